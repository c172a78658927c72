/*
 * Binds each path in the list to a row inflated from item_homework_attachment, showing the file's
 * name and a reduced thumbnail decoded straight from disk. The list reference is kept as given, so
 * rows follow its current contents when the adapter is refreshed.
 */
package com.Mivinex.neetaiimspreparation.homework.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The photos picked for a homework reply: a thumbnail and the file name per path.
 */
public class AttachmentListAdapter extends RecyclerView.Adapter<AttachmentListAdapter.AttachmentViewHolder> {

    private FragmentActivity context;
    private ArrayList<String> paths;

    public AttachmentListAdapter(FragmentActivity context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homework_attachment, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, int position) {
        File file = new File(paths.get(position));
        // The name comes from the path alone, so it shows even when the file is missing.
        holder.txtattachmentName.setText(file.getName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one eighth of width and height: a 4000x3000 photo loads as 500x375, 1/64 of
        // the pixels.
        options.inSampleSize = 8;
        if (file.exists()) {
            holder.imgAttachment.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        } else {
            // A missing file gets the generic image icon instead of a decoded bitmap.
            holder.imgAttachment.setImageResource(R.drawable.image_type);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return paths != null ? paths.size() : 0;
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgAttachment;
        private TextView txtattachmentName;

        AttachmentViewHolder(View itemView) {
            super(itemView);
            imgAttachment = itemView.findViewById(R.id.card_text1);
            txtattachmentName = itemView.findViewById(R.id.txtattachmentName);
        }
    }
}
