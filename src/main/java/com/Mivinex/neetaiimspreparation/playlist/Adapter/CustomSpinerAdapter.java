/*
 * Supplies spinner rows that each pair an icon resource with the label at the same index. The row
 * count comes from the icon array, so the label array must be at least as long.
 */
package com.Mivinex.neetaiimspreparation.playlist.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.neetaiimspreparation.R;

public class CustomSpinerAdapter extends BaseAdapter {
    private Context context;
    private int[] playlist_icon;
    private String[] playlist_type;
    private LayoutInflater inflter;

    public CustomSpinerAdapter(Context context, int[] playlist_icon, String[] playlist_type ) {

        this.context = context;
        this.playlist_icon = playlist_icon;
        this.playlist_type= playlist_type;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return playlist_icon.length;
    }

    @Override
    public Object getItem(int i) {
        // Rows expose no item object and no id; only getView carries data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call; the recycled view passed in is not reused.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_playlist_spn);
        TextView names = (TextView) view.findViewById(R.id.tv_playlist_spn);
        icon.setImageResource(playlist_icon[position]);
        names.setText(playlist_type[position]);
        return view;
    }
}
