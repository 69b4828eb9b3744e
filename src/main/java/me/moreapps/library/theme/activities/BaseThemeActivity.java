/*
 * Entry screen of the theme shop. onCreate first refills ThemesDataSource's shared theme and
 * wallpaper lists from the raw JSON resource, then, on a fresh start only, shows a
 * ThemeMainFragment. The grids read those shared lists, so loading must come first. A read or
 * parse error is only logged, and a list may be left partly filled.
 */
package me.moreapps.library.theme.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import garronix.iconshowcase.holders.lists.ThemesDataSource;
import garronix.iconshowcase.models.ThemeItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import me.moreapps.library.theme.R;
import me.moreapps.library.theme.fragments.OnlineThemeFragment;
import me.moreapps.library.theme.fragments.OnlineWallpaperFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The theme shop: fills the theme and wallpaper lists from the shipped data file (res/raw/themes)
 * and shows ThemeMainFragment, which brings its own toolbar.
 */
public class BaseThemeActivity
  extends AppCompatActivity
{
  private OnlineThemeFragment onlineThemeFragment;
  private OnlineWallpaperFragment onlineWallpaperFragment;
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // This runs on every create, including after rotation, so the lists are rebuilt each time.
    loadThemeData();
    // After recreation the fragment manager restores ThemeMainFragment itself; replacing again
    // would throw away the restored state.
    if (paramBundle == null) {
      getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ThemeMainFragment()).commit();
    }
  }
  
  private void loadThemeData()
  {
    try (InputStream localInputStream = getResources().openRawResource(R.raw.themes))
    {
      // The \A delimiter matches only at the start of the input, so next() returns the whole
      // resource as one token.
      JSONObject localJSONObject = new JSONObject(new Scanner(localInputStream, "UTF-8").useDelimiter("\\A").next());
      fillList(ThemesDataSource.getInstance().getThemesList().getList(), localJSONObject.getJSONArray("themes"));
      fillList(ThemesDataSource.getInstance().getWallpapersList().getList(), localJSONObject.getJSONArray("wallpapers"));
    }
    catch (IOException | JSONException localException)
    {
      localException.printStackTrace();
    }
  }
  
  private static void fillList(ArrayList<ThemeItem> paramList, JSONArray paramJSONArray)
    throws JSONException
  {
    // The lists outlive the activity, so clearing first makes each load replace its entries
    // instead of appending. If entry 3 of 5 fails to parse, the list keeps only entries 0 to 2.
    paramList.clear();
    int i = 0;
    while (i < paramJSONArray.length())
    {
      JSONObject localJSONObject = paramJSONArray.getJSONObject(i);
      // name and preview are required: getString throws JSONException when they are missing, which
      // ends the load. package and author use optString, which yields "" when absent.
      paramList.add(new ThemeItem(localJSONObject.getString("name"), localJSONObject.optString("package"), localJSONObject.getString("preview"), localJSONObject.optString("author")));
      i += 1;
    }
  }
  
  public void setOnlineThemeFragment(OnlineThemeFragment paramOnlineThemeFragment)
  {
    this.onlineThemeFragment = paramOnlineThemeFragment;
  }
  
  public void setOnlineWallpaperFragment(OnlineWallpaperFragment paramOnlineWallpaperFragment)
  {
    this.onlineWallpaperFragment = paramOnlineWallpaperFragment;
  }
}
