/*
 * Robolectric tests for the theme shop activity. They cover its toolbar, three tabs and banner;
 * the icon pack list built from packages that answer the org.adw.launcher.THEMES intent; the
 * confirm dialog that sends the SET_THEME request; and the AppFragment page of native ads. A pick
 * posts the dialog 500 ms later, so confirm() advances the main looper, presses OK and reads the
 * request the activity started for a result. Registered packages, the pro flag and the offline
 * state are set before start() or before the fragment is added, because they are read as the
 * screens are built. The stub NativeAdsManager keeps its ads in a static field, which tearDown
 * clears after each test.
 */
package me.moreapps.library.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launcher3.TestPackages;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;

import me.moreapps.library.theme.activities.BaseThemeActivity;
import me.moreapps.library.theme.fragments.AppFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseThemeActivityTest
{
  private ActivityController<BaseThemeActivity> controller;
  
  private BaseThemeActivity start()
  {
    this.controller = Robolectric.buildActivity(BaseThemeActivity.class).setup();
    return this.controller.get();
  }
  
  @After
  public void tearDown()
  {
    // One test destroys the activity itself, and this guard keeps tearDown from driving that
    // destroyed activity through its lifecycle a second time.
    if (!this.controller.get().isDestroyed()) {
      this.controller.pause().stop().destroy();
    }
    // adsToDeliver is static and every later loadAds uses it, so without this reset one test's ads
    // would reach the next. Null is also the state appFragmentAdError relies on for the error
    // path.
    NativeAdsManager.setAdsToDeliver(null);
  }
  
  private static void setOnline(Context paramContext, boolean paramBoolean)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Only the offline case does anything; true leaves Robolectric's default network info in
    // place, which these tests treat as online.
    if (!paramBoolean) {
      shadowOf(localConnectivityManager).setActiveNetworkInfo(null);
    }
  }
  
  /** Waits out the 500 ms before the dialog, presses OK and returns the SET_THEME request. */
  private static ShadowActivity.IntentForResult confirm(BaseThemeActivity paramActivity)
  {
    // Runs the delayed post that opens the dialog. With less than 500 ms, getLatestAlertDialog
    // would not find it yet.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    AlertDialog localDialog = ShadowAlertDialog.getLatestAlertDialog();
    localDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs anything the OK handler posted before the started request is read.
    shadowOf(Looper.getMainLooper()).idle();
    // Null when nothing was started, as in okWithNoSetThemeHandlerKeepsTheShopOpen, which ignores
    // the result.
    return shadowOf(paramActivity).getNextStartedActivityForResult();
  }
  
  @Test
  public void showsToolbarTitleThreeTabsAndRequestsBanner()
  {
    BaseThemeActivity localActivity = start();
    assertEquals("Theme shop", ((Toolbar)localActivity.findViewById(Ids.toolbar_tabbar)).getTitle());
    TabLayout localTabLayout = (TabLayout)localActivity.findViewById(Ids.tab_layout);
    assertEquals(3, localTabLayout.getTabCount());
    assertEquals("Themes", localTabLayout.getTabAt(0).getText());
    assertEquals("Wallpapers", localTabLayout.getTabAt(1).getText());
    assertEquals("Local", localTabLayout.getTabAt(2).getText());
    // The stub AdView reports loading from the moment loadAd is called, because it never finishes.
    assertTrue(((AdView)localActivity.findViewById(Ids.theme_ad_view)).isLoading());
  }
  
  @Test
  public void listsPacksOncePerLabelInCollatorOrderAndOkSetsTheChosenPack()
  {
    Intent localIntent = new Intent("org.adw.launcher.THEMES");
    TestPackages.register(localIntent, "com.example.beta", "com.example.beta.Icons", "Beta");
    TestPackages.register(localIntent, "com.example.alpha", "com.example.alpha.Icons", "alpha");
    // Three packs registered in this order, two of them labelled "Beta".
    TestPackages.register(localIntent, "com.example.beta2", "com.example.beta2.Icons", "Beta");
    BaseThemeActivity localActivity = start();
    ListView localListView = (ListView)localActivity.findViewById(Ids.icon_pack_list_view);
    // Packs with the same label collapse to one row: 3 registered, 2 listed.
    assertEquals(2, localListView.getAdapter().getCount());
    // Collator order puts lowercase "alpha" first. A plain String comparison would have put "Beta"
    // first, since 'B' sorts before 'a'.
    assertEquals("alpha", ((IconPackItem)localListView.getAdapter().getItem(0)).name);
    // Index 1 is the remaining "Beta" row. The click only picks it; the dialog still has to be
    // confirmed.
    localListView.performItemClick(null, 1, 1L);
    ShadowActivity.IntentForResult localResult = confirm(localActivity);
    assertEquals("me.craftsapp.pielauncher.SET_THEME", localResult.intent.getAction());
    // Of the two "Beta" packs, the request names the one registered first.
    assertEquals("com.example.beta", localResult.intent.getStringExtra("icon_pack_package_name"));
    assertEquals("Beta", localResult.intent.getStringExtra("icon_pack_name"));
    // The request goes out with code 101, and the shop finishes once it has started.
    assertEquals(101, localResult.requestCode);
    assertTrue(localActivity.isFinishing());
  }
  
  @Test
  public void builtInRowSendsTheAppsOwnPackage()
  {
    BaseThemeActivity localActivity = start();
    // The built-in row follows the same confirm path as a list pick, but its request names the
    // app's own package.
    localActivity.findViewById(Ids.neizhi_rel).performClick();
    Intent localIntent = confirm(localActivity).intent;
    assertEquals("me.craftsapp.pielauncher", localIntent.getStringExtra("icon_pack_package_name"));
    assertEquals("Built-in icons", localIntent.getStringExtra("icon_pack_name"));
  }
  
  @Test
  public void okWithNoSetThemeHandlerKeepsTheShopOpen()
  {
    BaseThemeActivity localActivity = start();
    // Robolectric now throws for the SET_THEME request, because nothing here handles that action.
    shadowOf(localActivity.getApplication()).checkActivities(true);
    localActivity.findViewById(Ids.neizhi_rel).performClick();
    confirm(localActivity);
    // The shop finishes only after the request has started, so a failed start leaves it open.
    assertFalse(localActivity.isFinishing());
  }
  
  @Test
  public void leavingBeforeTheDialogOpensShowsNoDialog()
  {
    // The pick schedules the dialog, and the activity is then destroyed before the 500 ms pass.
    start().findViewById(Ids.neizhi_rel).performClick();
    this.controller.pause().stop().destroy();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // Once the activity is gone, the delayed post shows no dialog.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
  
  @Test
  public void proFlagRequestsNoBanner()
  {
    Context localContext = org.robolectric.RuntimeEnvironment.getApplication();
    // Mode 0 is Context.MODE_PRIVATE. This is the same file and key as in ThemesGridTest's
    // compact-grid test.
    localContext.getSharedPreferences("pro.version.activity", 0).edit().putBoolean("name", true).commit();
    BaseThemeActivity localActivity = start();
    // With the flag set, loadAd is never called on the banner.
    assertFalse(((AdView)localActivity.findViewById(Ids.theme_ad_view)).isLoading());
  }
  
  private View showAppFragment(boolean paramBoolean)
  {
    BaseThemeActivity localActivity = start();
    // Applied before the fragment is added, because the fragment checks the network as it builds
    // its view.
    setOnline(localActivity, paramBoolean);
    AppFragment localAppFragment = new AppFragment();
    // commitNow creates the fragment and its view at once, so getView() below is not null.
    localActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, localAppFragment).commitNow();
    return localAppFragment.getView();
  }
  
  @Test
  public void appFragmentOfflineShowsNoNetworkAndRequestsNothing()
  {
    // Ads are available here, so only the offline state can account for the empty list.
    NativeAdsManager.setAdsToDeliver(Arrays.asList(new NativeAd("Ad", "Body", "Install", null, null)));
    View localView = showAppFragment(false);
    assertEquals(View.VISIBLE, localView.findViewById(Ids.have_no_network_layout).getVisibility());
    // Offline, the fragment sets no adapter on the list.
    assertEquals(null, ((RecyclerView)localView.findViewById(Ids.recycler_view)).getAdapter());
  }
  
  @Test
  public void appFragmentAdErrorHidesSpinnerAndShowsNoNetwork()
  {
    // Online with no ads to deliver (tearDown leaves them null), the stub calls onAdError at once.
    // The spinner goes, and the no-network layout shows.
    View localView = showAppFragment(true);
    assertEquals(View.GONE, localView.findViewById(Ids.progress_wheel).getVisibility());
    assertEquals(View.VISIBLE, localView.findViewById(Ids.have_no_network_layout).getVisibility());
  }
  
  @Test
  public void appFragmentBindsDeliveredAds()
  {
    // Kept so the test can check, by identity, which ad the second row's choices view is tagged
    // with.
    NativeAd localSecondAd = new NativeAd("Second", "Body two", "Open", null, new NativeAd.Image(1200, 1200));
    // The covers are 1200 × 300 and 1200 × 1200, so the rows' media heights differ.
    NativeAdsManager.setAdsToDeliver(Arrays.asList(new NativeAd("First", "Body one", "Install", null, new NativeAd.Image(1200, 300)), localSecondAd));
    View localView = showAppFragment(true);
    assertEquals(View.GONE, localView.findViewById(Ids.progress_wheel).getVisibility());
    assertEquals(View.GONE, localView.findViewById(Ids.have_no_network_layout).getVisibility());
    RecyclerView localRecyclerView = (RecyclerView)localView.findViewById(Ids.recycler_view);
    // One item per delivered ad: 2 ads, 2 items.
    assertEquals(2, localRecyclerView.getAdapter().getItemCount());
    // Measuring and laying out by hand gives the list view holders to read below. The media
    // heights still follow the 320 × 470 screen, not these 1080 × 1920 bounds.
    localRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    localRecyclerView.layout(0, 0, 1080, 1920);
    View localRow = localRecyclerView.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("First", ((TextView)localRow.findViewById(Ids.native_ad_title)).getText().toString());
    assertEquals("Install", ((TextView)localRow.findViewById(Ids.native_ad_call_to_action)).getText().toString());
    // The cover keeps its aspect ratio at the screen's width (320 px), at most a third of its height (470 px).
    assertEquals(80, localRow.findViewById(Ids.native_ad_media).getLayoutParams().height);
    // The first cover is 1200 × 300, so 320 × 300 / 1200 = 80, under the cap. localRow now moves
    // to the second row, which the checks below read.
    localRow = localRecyclerView.findViewHolderForAdapterPosition(1).itemView;
    // A square cover at 320 px wide would be 320 px high. That is over the cap of 470 / 3 =
    // 156.67, so the cap applies and gives 156.
    assertEquals(156, localRow.findViewById(Ids.native_ad_media).getLayoutParams().height);
    // Each row's AdChoicesView, first in the row, belongs to the ad bound there.
    assertSame(localSecondAd, ((ViewGroup)localRow).getChildAt(0).getTag());
  }
}
