/*
 * Shows homework attachments as cards with a type icon and file name, and opens or downloads one
 * when its card is tapped. Each entry is a string that is either a file name or a value holding
 * the name after a '~'. The name is resolved under the TestPrep directory of the public Downloads
 * folder. Binding picks an icon by matching extensions in the string. A tap opens an existing
 * local file with an ACTION_VIEW intent of the matching MIME type, or otherwise hands the raw
 * string to DownloadHomeworkFile. When no app can open the file, an alert offers the Play Store.
 */
package com.Mivinex.neetaiimspreparation.homework.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.homework.DownloadHomeworkFile;
import com.Mivinex.neetaiimspreparation.utility.FilePermission;

import java.io.File;
import java.util.ArrayList;

public class HomeworkDetailAdapter extends RecyclerView.Adapter<HomeworkDetailAdapter.SubActivityViewHolder> {

    private final LayoutInflater inflater;
    private ArrayList<String> subActivityData;
    private Context context;


    public HomeworkDetailAdapter(Context context, ArrayList<String> subActivityData) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.subActivityData = subActivityData;
    }

    @NonNull
    @Override
    public HomeworkDetailAdapter.SubActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.custom_detail_card, parent, false);
        // Sets each card's minimum width to the list's measured width at creation time. In the
        // horizontal list of ShowAttachments, a card then spans at least the visible width once
        // the list has been measured.
        view.setMinimumWidth(parent.getMeasuredWidth());
        HomeworkDetailAdapter.SubActivityViewHolder viewHolder = new HomeworkDetailAdapter.SubActivityViewHolder(view);
        // Runs once for each holder created, ahead of any tap that opens or downloads a file.
        FilePermission.checkPermission(context);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull HomeworkDetailAdapter.SubActivityViewHolder holder, int localposition) {

        String downloadFolder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/TestPrep";
        String filename = "";
        String attachment = subActivityData.get(localposition);

        // For an entry like abc~notes.pdf the text after the first '~' is used, giving notes.pdf.
        // For a~b~c split yields b, since index 1 is the second piece.
        if (attachment.contains("~")) {
            String filerequest = attachment.split("~")[1];
            String fullPath = downloadFolder + File.separator + filerequest;
            // Keeps only the last '/' segment, so hw/notes.pdf resolves to
            // .../TestPrep/hw/notes.pdf and the label becomes notes.pdf.
            filename = fullPath.split("/")[fullPath.split("/").length - 1];
        } else {
            String fullPath = downloadFolder + File.separator + attachment;
            filename = fullPath.split("/")[fullPath.split("/").length - 1];
        }

        File imgFile = new File(filename);
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            holder.title.setImageBitmap(myBitmap);
        }

        // Extension tests use contains on the whole string and the first match wins, so order
        // matters. .docx is caught by .doc, .pptx by .ppt, and x.pdf.txt shows the PDF icon. Word,
        // Excel and text files share the txt_type icon, and unmatched types fall back to the image
        // icon.
        if (attachment.contains(".doc") || attachment.contains(".docx")
                || attachment.contains(".xls")) {   ///  for word and excel
            holder.title.setImageResource( R.drawable.txt_type);
            holder.txtattachmentName.setText("" + filename);
        } else if (attachment.contains(".pdf")) {  /// for pdf
            holder.title.setImageResource( R.drawable.pdf);
            holder.txtattachmentName.setText("" + filename);
        } else if (attachment.contains(".ppt") || attachment.contains(".pptx")) {
            holder.title.setImageResource( R.drawable.ppt_type);  ////  for ppt
            holder.txtattachmentName.setText("" + filename);
        } else if (attachment.contains(".jpg") || attachment.contains(".jpeg")
                || attachment.contains(".png")) {
            holder.title.setImageResource(R.drawable.image_type);  ///  for image
            holder.txtattachmentName.setText("" + filename);
        } else if (attachment.contains(".txt")) {   ///  for  text files
            holder.title.setImageResource(R.drawable.txt_type);
            holder.txtattachmentName.setText("" + filename);
        } else if (attachment.contains(".3gp") || attachment.contains(".mpg") || attachment.contains(".mpeg")
                || attachment.contains(".mpe") || attachment.contains(".mp4") || attachment.contains(".avi")) {  //// for video
            holder.title.setImageResource( R.drawable.deafult_video_thum_withplay);
            holder.txtattachmentName.setText("" + filename);
        } else {
            holder.title.setImageResource(R.drawable.image_type);  ///  for any other type
            holder.txtattachmentName.setText("" + filename);
        }

        // The click handler rebuilds the path from the bind-time position, this time keeping the
        // full path including any subfolders instead of only the last segment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String downloadFolder = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) + "/TestPrep";
                String filename = "";
                String attachment = subActivityData.get(localposition);

                if (attachment.contains("~")) {
                    String filerequest = attachment.split("~")[1];
                    filename = downloadFolder + File.separator + filerequest;
                } else {
                    filename = downloadFolder + File.separator + attachment;
                }

                String filetitle = "";
                File file = new File(filename);
                Uri path = Uri.fromFile(file);

                // Only a file already present locally is opened; a missing one is downloaded in
                // the else branch.
                if (file.exists()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // MIME types follow the same contains order as the icons, except that .xls has
                    // its own branch and all images, PNG included, are sent as image/jpeg. An
                    // entry matching none of these leaves the intent without data or type and
                    // leaves filetitle empty.
                    if (attachment.contains(".doc") || attachment.contains(".docx")) {
                        // Word document
                        intent.setDataAndType(path, "application/msword");
                        filetitle = "MS-Word";
                    } else if (attachment.contains(".xls")) {
                        // Excel file
                        intent.setDataAndType(path, "application/vnd.ms-excel");
                        filetitle = "Excel";
                    } else if (attachment.contains(".pdf")) {
                        // PDF file
                        intent.setDataAndType(path, "application/pdf");
                        filetitle = "pdf";
                    } else if (attachment.contains(".ppt") || attachment.contains(".pptx")) {
                        // Powerpoint file
                        intent.setDataAndType(path, "application/vnd.ms-powerpoint");
                        filetitle = "MS-PowerPoint";
                    } else if (attachment.contains(".jpg") || attachment.contains(".jpeg")
                            || attachment.contains(".png")) {
                        // JPG file
                        intent.setDataAndType(path, "image/jpeg");
                        filetitle = "Image";
                    } else if (attachment.contains(".txt")) {
                        // Text file
                        intent.setDataAndType(path, "text/plain");
                        filetitle = "Text";
                    } else if (attachment.contains(".3gp") || attachment.contains(".mpg") || attachment.contains(".mpeg")
                            || attachment.contains(".mpe") || attachment.contains(".mp4") || attachment.contains(".avi")) {
                        // Video files
                        intent.setDataAndType(path, "video/*");
                        filetitle = "Video";
                    }

                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run when context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When no app can handle the intent, startActivity throws
                    // ActivityNotFoundException, which lands in this catch.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // If the alert itself cannot be built or shown with this context, a short
                        // toast is used instead.
                        try {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                            // filetitle names the type in the alert title, for example pdf
                            // appended to the no-application text.
                            alertDialogBuilder.setTitle(LanguageConstants.no_application_found + filetitle);
                            alertDialogBuilder.setMessage(LanguageConstants.download_application_from_android_market);
                            alertDialogBuilder.setPositiveButton(LanguageConstants.homework_yes_please, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The positive button opens the Play Store web address with
                                    // ACTION_VIEW.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store")));
                                }
                            });
                            // A null listener makes the negative button just dismiss the alert.
                            alertDialogBuilder.setNegativeButton(LanguageConstants.homework_no_thanks, null);
                            AlertDialog alert = alertDialogBuilder.create();
                            alert.show();
                        } catch (Exception e1) {
                            Toast.makeText(context, LanguageConstants.please_download_google_play_store, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // Passes the raw entry, including any part before '~', to a download task.
                    // ShowAttachments starts its tasks with different constructor arguments, false
                    // and 1.
                    DownloadHomeworkFile download = new DownloadHomeworkFile(context, true, 0);
                    download.execute(subActivityData.get(localposition));
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must be non-null.
        return subActivityData.size();
    }

    /**
     * title is the icon ImageView and txtattachmentName is the label showing the resolved file
     * name.
     */
    class SubActivityViewHolder extends RecyclerView.ViewHolder {
        private ImageView title;
        private TextView txtattachmentName;

        SubActivityViewHolder(View itemView) {
            super(itemView);
            title = (ImageView) itemView.findViewById(R.id.card_text1);
            txtattachmentName = (TextView) itemView.findViewById(R.id.txtattachmentName);

        }
    }
}
