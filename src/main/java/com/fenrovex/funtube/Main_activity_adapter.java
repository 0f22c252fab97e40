package com.fenrovex.funtube;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The list adapter of both activities: a row a video, showing its title. For search results
 * (search true) the row also shows the description, where the search text may have matched.
 */
public class Main_activity_adapter extends BaseAdapter {
    Context context;
    String[] vid;
    String[] title;
    boolean search;
    String[] description;

    /**
     * vid, title and description are parallel arrays, and row i uses index i of each. getCount
     * follows title, so vid and description must be at least as long.
     */
    public Main_activity_adapter(Context context, String[] vid, String[] title, boolean search, String[] description) {
        this.context = context;
        this.vid = vid;
        this.title = title;
        this.search = search;
        this.description = description;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public Object getItem(int position) {
        return title[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(title[position]);
        TextView descriptionView = (TextView) convertView.findViewById(R.id.description);
        descriptionView.setText(description[position]);
        // Set on every bind rather than only on inflate, so a recycled row never keeps another
        // row's visibility. The description text is set even when it stays hidden.
        descriptionView.setVisibility(search ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
