/*
 * Lists the installed icon packs that answer the org.adw.launcher.THEMES intent and lets the user
 * apply one. onCreateView creates the themes list, has loadIconPacks fill it, and gives that same
 * list to an IconPackAdapter for the ListView. Tapping a row or the root layout waits 500 ms, then
 * shows a confirm dialog. OK starts the SET_THEME action with the pack's package and label as
 * extras, then finishes the activity. A banner ad loads unless the preference flag read by
 * isProVersion is true, and one instance is shared through getInstance until onDestroy clears it.
 */
package me.moreapps.library.theme.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.moreapps.library.theme.IconPackAdapter;
import me.moreapps.library.theme.IconPackItem;
import me.moreapps.library.theme.Ids;
import me.moreapps.library.theme.Layouts;
import me.moreapps.library.theme.Strings;
import me.moreapps.library.theme.Styles;

public class LocalThemeFragment
  extends Fragment
{
  /**
   * Static reference kept by getInstance and cleared in onDestroy.
   */
  private static LocalThemeFragment instance = null;
  private AdView adView;
  private RelativeLayout rootLayout;
  /**
   * Created anew in each onCreateView and filled in place, so the adapter built on it sees the
   * same entries; row positions index into it.
   */
  private List<IconPackItem> themes;
  private ListView themeList;
  private IconPackAdapter themeAdapter;
  
  private static String getPrefsName()
  {
    // Builds the SharedPreferences file name from three words joined by the dot that getSeparator
    // returns.
    return "pro" + getSeparator() + "version" + getSeparator() + "activity";
  }
  
  private void loadBannerAd(View paramView)
  {
    try
    {
      // Any exception in this block, such as a layout without this view, is caught and printed,
      // and the fragment carries on without a banner.
      this.adView = ((AdView)paramView.findViewById(Ids.theme_ad_view));
      this.adView.loadAd(new AdRequest.Builder().build());
      this.adView.setAdListener(new AdListener()
      {
        @Override
        public void onAdLoaded()
        {
          // The banner is made visible only once an ad arrives.
          LocalThemeFragment.this.adView.setVisibility(View.VISIBLE);
        }
      });
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  // When this flag is set no banner ad is loaded
  private static boolean isProVersion(Context paramContext)
  {
    // Mode 0 is private mode; a missing file or key reads as false, so the banner loads by
    // default.
    return paramContext.getSharedPreferences(getPrefsName(), 0).getBoolean("name", false);
  }
  
  private static String getSeparator()
  {
    return ".";
  }
  
  // Fills the list with installed icon packs, one per label, sorted by label
  private List<IconPackItem> loadIconPacks()
  {
    PackageManager localPackageManager = getActivity().getPackageManager();
    Intent localIntent = new Intent("android.intent.action.MAIN");
    // setAction replaces the MAIN action, so the query matches only activities that declare
    // org.adw.launcher.THEMES.
    localIntent.setAction("org.adw.launcher.THEMES");
    List<ResolveInfo> localList = localPackageManager.queryIntentActivities(localIntent, 0);
    ArrayList<String> localLabels = new ArrayList<>();
    int i = 0;
    while (i < localList.size())
    {
      // Each label is collected once, in query order; loadLabel is called again for the add
      // because the first result is not kept.
      if (!localLabels.contains(localList.get(i).loadLabel(localPackageManager).toString())) {
        localLabels.add(localList.get(i).loadLabel(localPackageManager).toString());
      }
      i += 1;
    }
    // Sorting uses the collation rules of Locale.CHINA, so the order can differ from plain String
    // order.
    Collections.sort(localLabels, Collator.getInstance(Locale.CHINA));
    ArrayList<ResolveInfo> localSortedInfos = new ArrayList<>();
    i = 0;
    while (i < localLabels.size())
    {
      // For each sorted label only the first query result with that label is taken, so of two
      // packs sharing a label the later one is dropped. For example, results labelled B, A, B give
      // the labels A, B and the entries for A and the first B.
      for (ResolveInfo localResolveInfo : localList)
      {
        if (localResolveInfo.loadLabel(localPackageManager).toString().equals(localLabels.get(i)))
        {
          localSortedInfos.add(localResolveInfo);
          break;
        }
      }
      i += 1;
    }
    // If themes is still null nothing is filled and null is returned. onCreateView sets the list
    // before calling and reads the field, not the return value.
    if (this.themes != null)
    {
      this.themes.clear();
      for (ResolveInfo localResolveInfo : localSortedInfos)
      {
        IconPackItem localIconPackItem = new IconPackItem();
        localIconPackItem.icon = localResolveInfo.loadIcon(localPackageManager);
        // This label is the one the list was sorted by, the one shown in the dialog and the one
        // sent as icon_pack_name.
        localIconPackItem.name = localResolveInfo.loadLabel(localPackageManager).toString();
        localIconPackItem.packageName = localResolveInfo.activityInfo.packageName;
        localIconPackItem.color = Color.parseColor("#f0f0f0");
        this.themes.add(localIconPackItem);
      }
    }
    return this.themes;
  }
  
  /**
   * Keeps one instance in a static field until it is destroyed with its activity, and returns it on
   * every call until then.
   */
  public static LocalThemeFragment getInstance()
  {
    if (instance == null) {
      instance = new LocalThemeFragment();
    }
    return instance;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The next activity gets a new instance rather than this one with the old views and banner.
    instance = null;
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(Layouts.theme_local_fragment, paramViewGroup, false);
    this.rootLayout = ((RelativeLayout)localView.findViewById(Ids.neizhi_rel));
    this.themes = new ArrayList<>();
    loadIconPacks();
    // Built after loadIconPacks has filled themes, so the first entries need no change notice.
    this.themeAdapter = new IconPackAdapter(getActivity(), this.themes);
    this.themeList = ((ListView)localView.findViewById(Ids.icon_pack_list_view));
    this.themeList.setAdapter(this.themeAdapter);
    this.rootLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        // The dialog is shown 500 ms after the tap, not at once.
        LocalThemeFragment.this.rootLayout.postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            // During the delay the fragment may lose its activity; the dialog is then not shown.
            if (LocalThemeFragment.this.getActivity() == null) {
              return;
            }
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(new ContextThemeWrapper(LocalThemeFragment.this.getActivity(), Styles.Lib_ThemeShop_AlertDialogCustom));
            localBuilder.setTitle(LocalThemeFragment.this.getResources().getString(Strings.lib_theme_shop_apply_icon_theme));
            localBuilder.setMessage(String.format(LocalThemeFragment.this.getResources().getString(Strings.lib_theme_shop_apply_icon_theme_long), LocalThemeFragment.this.getResources().getString(Strings.select_neizhi_theme)));
            localBuilder.setPositiveButton(LocalThemeFragment.this.getResources().getString(Strings.lib_theme_shop_ok), new DialogInterface.OnClickListener()
            {
              @Override
              public void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
              {
                Intent localIntent = new Intent();
                localIntent.setAction("me.craftsapp.pielauncher.SET_THEME");
                // For the root layout the extras name this app's own package and the
                // select_neizhi_theme string, instead of an installed pack from the list.
                localIntent.putExtra("icon_pack_package_name", LocalThemeFragment.this.getContext().getPackageName());
                localIntent.putExtra("icon_pack_name", LocalThemeFragment.this.getResources().getString(Strings.select_neizhi_theme));
                // Uses request code 101, and the activity finishes right after the launcher's
                // SET_THEME action is started. Where nothing handles it, the activity stays open.
                try
                {
                  LocalThemeFragment.this.getActivity().startActivityForResult(localIntent, 101);
                  LocalThemeFragment.this.getActivity().finish();
                }
                catch (ActivityNotFoundException localActivityNotFoundException)
                {
                  localActivityNotFoundException.printStackTrace();
                }
              }
            });
            localBuilder.setNegativeButton(LocalThemeFragment.this.getResources().getString(Strings.lib_theme_shop_cancel), new DialogInterface.OnClickListener()
            {
              @Override
              public void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
              {
                paramAnonymous2DialogInterface.dismiss();
              }
            });
            localBuilder.show();
          }
        }, 500L);
      }
    });
    this.themeList.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> paramAnonymousAdapterView, View paramAnonymousView, final int paramAnonymousInt, long paramAnonymousLong)
      {
        LocalThemeFragment.this.themeList.postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            // The row position indexes themes, which also backs the adapter, so the item matches
            // the tapped row; it is read before the activity check.
            final IconPackItem localIconPackItem = LocalThemeFragment.this.themes.get(paramAnonymousInt);
            if (LocalThemeFragment.this.getActivity() == null) {
              return;
            }
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(new ContextThemeWrapper(LocalThemeFragment.this.getActivity(), Styles.Lib_ThemeShop_AlertDialogCustom));
            localBuilder.setTitle(LocalThemeFragment.this.getResources().getString(Strings.lib_theme_shop_apply_icon_theme));
            localBuilder.setMessage(String.format(LocalThemeFragment.this.getResources().getString(Strings.lib_theme_shop_apply_icon_theme_long), localIconPackItem.name));
            localBuilder.setPositiveButton(LocalThemeFragment.this.getResources().getString(Strings.lib_theme_shop_ok), new DialogInterface.OnClickListener()
            {
              @Override
              public void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
              {
                Intent localIntent = new Intent();
                localIntent.setAction("me.craftsapp.pielauncher.SET_THEME");
                // Same launch and finish as the root layout's dialog, but with the tapped pack's
                // package and label.
                localIntent.putExtra("icon_pack_package_name", localIconPackItem.packageName);
                localIntent.putExtra("icon_pack_name", localIconPackItem.name);
                try
                {
                  LocalThemeFragment.this.getActivity().startActivityForResult(localIntent, 101);
                  LocalThemeFragment.this.getActivity().finish();
                }
                catch (ActivityNotFoundException localActivityNotFoundException)
                {
                  localActivityNotFoundException.printStackTrace();
                }
              }
            });
            localBuilder.setNegativeButton(LocalThemeFragment.this.getResources().getString(Strings.lib_theme_shop_cancel), new DialogInterface.OnClickListener()
            {
              @Override
              public void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
              {
                paramAnonymous2DialogInterface.dismiss();
              }
            });
            localBuilder.show();
          }
        }, 500L);
      }
    });
    // With the flag set the view is returned without loading the banner.
    if (isProVersion(getActivity())) {
      return localView;
    }
    loadBannerAd(localView);
    return localView;
  }
}
