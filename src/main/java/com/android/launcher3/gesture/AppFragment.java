/*
 * Lists the apps in AppRegistry, sorted by title, and lets the user pick one for a gesture slot.
 * onCreateView loads the list, then builds an adapter over that same list. A click on a row writes
 * the app's title under key + "ActionName" and its short component name under key to
 * LauncherPrefs, then finishes the host activity. setKey must therefore be called before any row
 * is clicked.
 */
package com.android.launcher3.gesture;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.android.launcher3.AppRegistry;
import com.android.launcher3.IconCacheProvider;
import com.android.launcher3.LauncherPrefs;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.craftsapp.pielauncher.R;

public class AppFragment extends Fragment {


    private RecyclerView recyclerView;
    private AppAdapter adapter;
    private String key;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        this.recyclerView = new RecyclerView(getContext());
        // Must run before setupRecyclerView, which hands the apps field to the adapter.
        loadApps();
        setupRecyclerView();
        return this.recyclerView;
    }

    private void setupRecyclerView() {
        this.adapter = new AppAdapter(getContext(), apps);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setClickable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
    }

    public void setKey(String k) {
        this.key = k;
    }

    private class AppAdapter extends RecyclerView.Adapter<AppViewHolder>
    {
        private LayoutInflater inflater;
        private List<AppInfo> apps;

        public AppAdapter(Context context, List<AppInfo> apps)
        {
            this.apps = apps;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position)
        {
            AppInfo appInfo=apps.get(position);
            holder.titleView.setText(appInfo.title);
            // updateIcon refreshes appInfo.iconBitmap before it is shown; when no provider
            // instance is returned, only the title is bound.
            IconCacheProvider iconCache = IconCacheProvider.getInstance(getActivity());
            if (iconCache != null) {
                iconCache.getIconCache().updateIcon(appInfo, false);
                holder.iconView.setImageBitmap(appInfo.iconBitmap);
            }

        }

        @Override
        public int getItemCount()
        {
            return apps.size();
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int i)
        {
            View view = inflater.inflate(R.layout.gesture_recycleview_item, parent, false);
            AppViewHolder viewHolder = new AppViewHolder(view);
            view.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    int i =  viewHolder.getAdapterPosition();
                    // The fragment and the adapter share one list, so this position indexes the
                    // row that was shown.
                    AppInfo appInfo = AppFragment.this.apps.get(i);
                    // Two entries are written: the title under key plus the suffix "ActionName",
                    // and the component under key itself. For example, package "com.example.app"
                    // with class "com.example.app.MainActivity" is stored as
                    // "com.example.app/.MainActivity".
                    LauncherPrefs.getPrefs(AppFragment.this.getActivity()).edit().putString(AppFragment.this.key + "ActionName", appInfo.title.toString()).apply();
                    LauncherPrefs.getPrefs(AppFragment.this.getActivity()).edit().putString(AppFragment.this.key, appInfo.componentName.flattenToShortString()).apply();
                    // Closing the activity ends the picker once the choice is saved.
                    AppFragment.this.getActivity().finish();
                }
            });
            return viewHolder;
        }



    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        public AppViewHolder(View view) {
            super(view);
            this.titleView = ((TextView)view.findViewById(R.id.item_title));
            this.iconView = ((ImageView)view.findViewById(R.id.item_icon));
        }
    }

    private List<AppInfo> apps;

    private void loadApps() {
        // The reference is not copied, so the sort below reorders the registry's own list, and
        // anything else reading AppRegistry.apps sees the new order.
        this.apps = AppRegistry.apps;
        Collections.sort(this.apps, new Comparator<AppInfo>() {
            public int compare(AppInfo appInfo1, AppInfo appInfo2) {
                // Titles compare with String.compareTo, which is case-sensitive: "Zoom" sorts
                // before "apple" because uppercase letters have lower code points.
                return ((String)appInfo1.title).compareTo((String)appInfo2.title);
            }
        });
    }
}
