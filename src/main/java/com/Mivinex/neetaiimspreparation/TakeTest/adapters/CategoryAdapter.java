/*
 * Adapts a list of map entries for a spinner: each row shows the entry's value in title case, and
 * tapping a row reports the entry's key to the listener. getView reuses inflated rows through a
 * ViewHolder stored in the view's tag. Because each reused row may now show a different entry, the
 * click listener is replaced on every bind.
 */
package com.Mivinex.neetaiimspreparation.TakeTest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Mivinex.neetaiimspreparation.R;

import java.util.List;
import java.util.Map;

/**
 * Category Spinner custom adapter
 */
public class CategoryAdapter extends ArrayAdapter {

    public interface CategoryListener {
        void onCategorySelected(String category);
    }

    /**
     * Receives the key of the tapped entry. It is stored as given and called on every tap of a row
     * with a non-null entry.
     */
    private CategoryListener listener;

    public CategoryAdapter(Context context, int textViewResourceId, List<Map.Entry<String, Object>> objects, CategoryListener listener) {
        super(context, textViewResourceId, objects);
        this.listener = listener;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.nd_spinner_item_subject, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The adapter is raw, so items come back as Object and are cast. The list passed to the
        // constructor must hold only Map.Entry<String, Object> items.
        final Map.Entry<String, Object> categoryEntry = (Map.Entry<String, Object>) getItem(position);

        if(categoryEntry != null) {
            String category = categoryEntry.getValue().toString().trim();
            StringBuilder builder = new StringBuilder();
            // The value is trimmed and split on single spaces, then each word gets an upper-case
            // first letter and a lower-case remainder, for example "HUMAN physiology" → "Human
            // Physiology". An empty value leaves the builder empty, so the row shows "".
            String[] categoryArr = category.split(" ");
            if (categoryArr[0].length() > 0) {
                builder.append(Character.toUpperCase(categoryArr[0].charAt(0)) + categoryArr[0].subSequence(1, categoryArr[0].length()).toString().toLowerCase());
                for (int i = 1; i < categoryArr.length; i++) {
                    builder.append(" ");
                    builder.append(Character.toUpperCase(categoryArr[i].charAt(0)) + categoryArr[i].subSequence(1, categoryArr[i].length()).toString().toLowerCase());
                }
            }

            category = builder.toString();

            viewHolder.textView.setText(category);
        }else {
            viewHolder.textView.setText("");
        }

        // A new listener is set on each bind so a reused row reports the entry it shows now, not
        // the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(categoryEntry != null) {
                    listener.onCategorySelected(categoryEntry.getKey());
                }
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        TextView textView;
    }

}
