/*
 * Lists activities that can create launcher shortcuts and saves the one picked for a gesture slot.
 * loadShortcuts asks PackageManager for every activity that handles ACTION_CREATE_SHORTCUT and
 * sorts them by display label. setupRecyclerView then hands that list to ShortcutAdapter. A click
 * stores the shortcut's label under key + "ActionName" and its component under key in
 * LauncherPrefs, then finishes the host activity, so setKey must be called before a row is
 * clicked.
 */
package com.android.launcher3.gesture;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.LauncherPrefs;

import java.util.Collections;
import java.util.List;

import me.craftsapp.pielauncher.R;

public class ShortcutFragment extends Fragment {

    private RecyclerView recyclerView;
    private ShortcutAdapter adapter;
    private String key;
    /**
     * 设置适配器
     */
    private void setupRecyclerView()
    {
        // 设置适配器
        adapter = new ShortcutAdapter(getContext(), shortcuts);
        recyclerView.setAdapter(adapter);
        recyclerView.setClickable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
    {
        recyclerView=new RecyclerView(getContext());
        // Runs before setupRecyclerView so the shortcuts field is filled when the adapter is
        // built.
        loadShortcuts();
        setupRecyclerView();
        return recyclerView;
    }


    public void setKey(String k){
        this.key=k;
    }
    List<ResolveInfo> shortcuts;
    private void loadShortcuts(){
        PackageManager pm = getActivity().getPackageManager();
        // The intent carries no data URI, so activities match on the action alone; GET_META_DATA
        // also loads each activity's meta-data into the results.
        List<ResolveInfo> shortcutInfos=pm.queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT, null),PackageManager.GET_META_DATA);
        // DisplayNameComparator orders entries by their loaded labels, so the list order matches
        // the titles shown.
        Collections.sort(shortcutInfos, new ResolveInfo.DisplayNameComparator(pm));
        shortcuts=shortcutInfos;
    }



    class ShortcutViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleView;
        ImageView iconView;

        public ShortcutViewHolder(View view)
        {
            super(view);
            titleView = (TextView) view.findViewById(R.id.item_title);
            iconView = (ImageView) view.findViewById(R.id.item_icon);
        }
    }


    private class ShortcutAdapter extends RecyclerView.Adapter<ShortcutViewHolder>
    {
        private LayoutInflater inflater;
        private List<ResolveInfo> shortcuts;
        PackageManager packageManager;

        public ShortcutAdapter(Context context, List<ResolveInfo> s)
        {
            this.shortcuts = s;
            this.inflater = LayoutInflater.from(context);
            // The PackageManager is kept to load labels and icons on each bind and when a row is
            // clicked.
            this.packageManager=context.getPackageManager();
        }

        @Override
        public int getItemCount()
        {
            return shortcuts.size();
        }

        @Override
        public void onBindViewHolder(ShortcutViewHolder holder, int position)
        {
            ResolveInfo resolveInfo=shortcuts.get(position);
            // Label and icon are loaded from the package each time a row is bound; they are not
            // cached.
            holder.titleView.setText(resolveInfo.loadLabel(packageManager));
            holder.iconView.setImageDrawable(resolveInfo.loadIcon(packageManager));
        }

        @Override
        public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int i)
        {
            View view = inflater.inflate(R.layout.gesture_recycleview_item, parent, false);
            ShortcutViewHolder viewHolder = new ShortcutViewHolder(view);
            view.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    int i=  viewHolder.getAdapterPosition();
                    // The adapter's list is the same one the fragment loaded, so position i
                    // matches the row tapped.
                    ResolveInfo resolveInfo=ShortcutAdapter.this.shortcuts.get(i);
                    LauncherPrefs.getPrefs(ShortcutFragment.this.getActivity()).edit().putString(ShortcutFragment.this.key + "ActionName", resolveInfo.loadLabel(ShortcutAdapter.this.packageManager).toString()).apply();
                    // The component is rebuilt from the activity's package and class name.
                    // flattenToShortString drops the package from the class when the class starts
                    // with it: package "com.example.app" with class
                    // "com.example.app.ShortcutActivity" gives
                    // "com.example.app/.ShortcutActivity".
                    ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    LauncherPrefs.getPrefs(ShortcutFragment.this.getActivity()).edit().putString(ShortcutFragment.this.key, componentName.flattenToShortString()).apply();
                    ShortcutFragment.this.getActivity().finish();
                }
            });
            return viewHolder;
        }



    }

}
