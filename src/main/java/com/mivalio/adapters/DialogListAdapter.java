/*
 * Fills rows of a list widget from a list of strings, inflating each row from dialog_list_item
 * only when no recycled row is offered and keeping its TextView in a ViewHolder stored as the
 * row's tag. setData swaps in a new list and asks the widget to redraw.
 */
package com.mivalio.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivalio.R;

import java.util.ArrayList;

/**
 * Simple list adapter that shows each string of the list in a single text view.
 */

public class DialogListAdapter extends BaseAdapter {

    private ArrayList<String> array = new ArrayList<>();
    private LayoutInflater mInflater;

    public DialogListAdapter(Activity activity) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<String> array) {
        // The list is kept by reference, not copied, so the caller's list and this adapter share
        // the same items.
        this.array = array;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return array.size();
    }

    @Override
    public Object getItem(int position) {
        return array.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow order and change whenever setData reorders
        // the strings.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dialog_list_item, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.pos = position;
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.tvName.setText(array.get(position));

        return convertView;
    }


    private class ViewHolder {
        private TextView tvName;
        private int pos;

        private ViewHolder() {
        }
    }
}
