/*
 * Offers a fixed list of launcher actions for a gesture slot and saves the one chosen.
 * onCreateView fills two parallel lists, names from the action_names string array and icon
 * resources added in code, then shows them through ActionAdapter. A click stores the action's name
 * under key + "ActionName" and its row position, as a string, under key, then finishes the host
 * activity, so setKey must come first.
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

import com.android.launcher3.LauncherPrefs;

import java.util.ArrayList;
import java.util.List;

import me.craftsapp.pielauncher.R;

public class PieActionFragment extends Fragment
{


    private RecyclerView recyclerView;
    private ActionAdapter adapter;
    private ArrayList<Integer> iconResIds; // 存储要显示的图标
    private ArrayList<String> actionNames;

    private String key;

    /**
     * 设置适配器
     */
    private void setupRecyclerView()
    {
        // 设置适配器
        adapter = new ActionAdapter(getContext(), actionNames,iconResIds);
        recyclerView.setAdapter(adapter);
        recyclerView.setClickable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
    {
        recyclerView=new RecyclerView(getContext());
        loadActions();
        // loadActions must run first because setupRecyclerView passes both lists to the adapter.
        setupRecyclerView();
        return recyclerView;
    }


    public void setKey(String k){
        this.key=k;
    }


    private void loadActions(){

        //add name
        actionNames = new ArrayList<>();
        // An entry's index here becomes the number saved when it is picked, so reordering the
        // array changes the number stored for each action.
        String[] names= getActivity().getResources().getStringArray(R.array.action_names);
        for (int i=0;i<names.length;i++)
            actionNames.add(names[i]);

        // 添加图标 resId 数据
        iconResIds = new ArrayList<>();
        iconResIds.add(R.drawable.ic_cancel);
        iconResIds.add(R.drawable.ic_search_24dp);
        iconResIds.add(R.drawable.ic_mic_24dp);
        iconResIds.add(R.drawable.ic_app_drawer);

        iconResIds.add(R.drawable.ic_allapps_search);
        iconResIds.add(R.drawable.ic_shape);
        iconResIds.add(R.drawable.ic_smartphone);


        // Two neighbouring entries share the notification icon, and the last two share the
        // settings icon.
        iconResIds.add(R.drawable.ic_notification_24dp);
        iconResIds.add(R.drawable.ic_notification_24dp);


        iconResIds.add(R.drawable.ic_google);
        iconResIds.add(R.drawable.ic_assistant_accent);


        iconResIds.add(R.drawable.ic_settings);
        iconResIds.add(R.drawable.ic_settings);
    }


    class ActionViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleView;
        ImageView iconView;

        public ActionViewHolder(View view)
        {
            super(view);
            titleView = (TextView) view.findViewById(R.id.item_title);
            iconView = (ImageView) view.findViewById(R.id.item_icon);
        }
    }


    public  class ActionAdapter extends RecyclerView.Adapter<ActionViewHolder>
    {
        private LayoutInflater inflater;
        private List<String> actionNames;
        private List<Integer> iconResIds; // 存储要显示的图标

        /**
         * 初始化
         */
        public ActionAdapter(Context context, List<String> actionNames, List<Integer> iconResIds)
        {
            this.actionNames = actionNames;
            this.iconResIds = iconResIds;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount()
        {
            // The row count follows the names; the icon list is only read by position.
            return actionNames.size();
        }

        @Override
        public void onBindViewHolder(ActionViewHolder holder, int position)
        {
            holder.titleView.setText(actionNames.get(position));
            holder.iconView.setImageResource(iconResIds.get(position));
        }

        @Override
        public ActionViewHolder onCreateViewHolder(ViewGroup parent, int i)
        {
            View view = inflater.inflate(R.layout.gesture_recycleview_item_action, parent, false);
            ActionViewHolder viewHolder = new ActionViewHolder(view);
            view.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    int i=  viewHolder.getAdapterPosition();
                    // Name and index come from the same position: the third row, for example,
                    // saves its name under key + "ActionName" and "2" under key.
                    LauncherPrefs.getPrefs(PieActionFragment.this.getActivity()).edit().putString(PieActionFragment.this.key + "ActionName", actionNames.get(i)).apply();
                    // i + "" turns the int into its decimal string, since the preference is stored
                    // as a String.
                    LauncherPrefs.getPrefs(PieActionFragment.this.getActivity()).edit().putString(PieActionFragment.this.key, i+"").apply();
                    PieActionFragment.this.getActivity().finish();
                }
            });
            return viewHolder;
        }



    }

}
