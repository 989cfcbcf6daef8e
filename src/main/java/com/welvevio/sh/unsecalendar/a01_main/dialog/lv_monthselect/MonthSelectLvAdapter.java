/*
 * Feeds a ListView from an in-memory list of labels: addItem appends, getCount and getItem read
 * the list, and getView inflates a row or reuses a recycled one, then writes the label into its
 * dateText view. Item ids are simply the positions.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog.lv_monthselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the month choice list. Each row is a CheckableLinearLayout, so the ListView's check
 * state switches its radio image and text colour.
 */
public class MonthSelectLvAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> itemList = new ArrayList<>();

    public MonthSelectLvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; the parent only
            // supplies the layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_monthselect_item, parent, false);
        }
        TextView dateText = convertView.findViewById(R.id.dateText);
        dateText.setText(itemList.get(position));
        return convertView;
    }

    /**
     * No change notification is sent here, so items go in before the list is shown or the caller
     * notifies it.
     */
    public void addItem(String date) {
        itemList.add(date);
    }
}
