/*
 * Shows a worksheet's attached files as thumbnails and opens or downloads them on tap.
 * onBindViewHolder picks a thumbnail from the media type string. Images load through Glide, and
 * Word and PowerPoint types get fixed icons. PDFs are downloaded at once by DownloadTaskImagePDF
 * so that their first page can be drawn as the thumbnail. Tapping the view-more text runs the same
 * task with openapp set, which hands the saved file to UtilCommon instead of rendering it. Each
 * task writes the saved path into the adapter's shared filelocalpath field, then copies it onto
 * the list item in onPostExecute.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities.ShowImageDetailsActivity;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.models.FileDetailWorksheetAssigned;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class AssignedworksheetAdapter extends RecyclerView.Adapter<AssignedworksheetAdapter.MyViewHolder> {
    private List<FileDetailWorksheetAssigned> fileDetails;
    private Context context;
    /**
     * Path built by the latest download task to reach that step. Every DownloadTaskImagePDF writes
     * and reads this one adapter field, and it stays empty until some download builds a path.
     */
    private String filelocalpath = "";
    private String title="";

    public AssignedworksheetAdapter(Context context, List<FileDetailWorksheetAssigned> fileDetails,String title) {
        this.context = context;
        this.fileDetails = fileDetails;
        this.title=title;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_show_all_images, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The spinner is shown first, and each branch hides it once it has set a thumbnail. For
        // images it stays up until Glide reports success or failure.
        holder.progress.setVisibility(View.VISIBLE);
        final String mediaType = fileDetails.get(position).getMediaType();
        if (mediaType.equalsIgnoreCase("pdf")) // check file type
        {
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            // With openapp false, the task draws the PDF's first page into this row's ImageView
            // once the file is saved, rather than opening the file.
            DownloadTaskImagePDF downloadTaskImagePDF = new DownloadTaskImagePDF(context, false, 0, holder.imageView, position, holder.progress);
            downloadTaskImagePDF.execute(fileDetails.get(position).getDownloadUrl());

        } else if (mediaType.contains("doc") || mediaType.contains("docx")) // check file type
        {
            holder.tv_viewmore.setText(LanguageConstants.txt_view);
            holder.imageView.setImageResource(R.drawable.ic_thumbnail_word);
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);

        } else if (mediaType.contains("ppt") || mediaType.contains("pptx")) // check file type
        {
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.ic_thumbnail_ppt);
            holder.progress.setVisibility(View.GONE);

        } else if (mediaType.contains("jpg") || mediaType.contains("JPG") || mediaType.contains("jpeg") || mediaType.contains("png") || mediaType.contains("PNG")) // check file type
        {
            // Matching uses contains, so a type such as "image/jpeg" qualifies as well as a bare
            // "png". Images get no view-more link because tapping the image itself opens them.
            holder.tv_viewmore.setVisibility(View.GONE);
            Glide.with(context).load(fileDetails.get(position).getDownloadUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            // Returning false lets Glide go on with its normal handling, so the
                            // listener only hides the spinner and Glide still sets the loaded or
                            // error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.imageView);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only image types react to a tap on the thumbnail; for other types the listener
                // is set but does nothing.
                if (mediaType.contains("jpg") || mediaType.contains("JPG") || mediaType.contains("jpeg") || mediaType.contains("png") || mediaType.contains("PNG")) // check file type
                {
                    Intent intent = new Intent(context, ShowImageDetailsActivity.class);
                    // The detail screen receives the remote URL, not a local file, together with
                    // the adapter's title.
                    intent.putExtra("image", fileDetails.get(position).getDownloadUrl());
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                }
            }
        });
        holder.tv_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With openapp true, the task opens the saved file through UtilCommon after the
                // download. Each tap downloads the file again.
                DownloadTaskImagePDF downloadTaskImagePDF = new DownloadTaskImagePDF(context, true, 0, holder.imageView, position, holder.progress);
                downloadTaskImagePDF.execute(fileDetails.get(position).getDownloadUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return fileDetails != null && fileDetails.size() > 0 ? fileDetails.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tv_viewmore;
        private ProgressBar progress;

        public MyViewHolder(View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.galleryImageView);
            tv_viewmore = (TextView) view.findViewById(R.id.tv_viewmore);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            // Default link text, set once per holder. The Word branch of onBindViewHolder replaces
            // it with txt_view.
            tv_viewmore.setText(LanguageConstants.view_more);
        }
    }


    /**
     * Downloads one URL into a SchoolErp folder under public Downloads on a background thread,
     * holding a partial wake lock meanwhile. Back on the main thread, it then either opens the
     * saved file or renders its first page into the row's ImageView. The String result is null on
     * success and the exception text on failure.
     */
    public class DownloadTaskImagePDF extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;
        private Boolean openapp;
        private int downtype;

        private ProgressDialog pDialog;
        private ProgressBar progressBar;

        private ImageView imageView;
        private int position;

        DownloadTaskImagePDF(Context context, Boolean openapp, int downtype, ImageView imageView, int position, ProgressBar progressBar) {
            this.context = context;
            this.openapp = openapp;
            this.downtype = downtype;
            this.imageView = imageView;
            this.progressBar = progressBar;
            this.position = position;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {

                // The file name is the text after the last slash, e.g. ".../files/sheet1.pdf"
                // gives "sheet1.pdf".
                String[] url_name = sUrl[0].split("/");
                String file_name = url_name[url_name.length - 1];

                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                connection.getPermission();

                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();

                // Files go to a SchoolErp folder under the public Downloads directory; mkdir
                // creates only that last folder.
                String location = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SchoolErp";
                File dir = new File(location);

                if (!dir.exists()) {
                    dir.mkdir();
                }
                // A file with the same name is reused, and the FileOutputStream below overwrites
                // it, so repeated downloads of one item replace the earlier copy.
                filelocalpath = location + File.separator + file_name;
                File file = new File(filelocalpath);
                if (!file.exists()) {
                    if (!file.isFile()) {
                        file.createNewFile();
                    }
                }
                output = new FileOutputStream(file);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        // After cancel, AsyncTask calls onCancelled rather than onPostExecute, so
                        // nothing is opened or rendered. The finally block still closes the
                        // streams and the connection.
                        return null;
                    }
                    // The percentage is total*100/fileLength, e.g. 2048 of 8192 bytes gives 25.
                    // Because total is a long, the product does not overflow before the int cast.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, such as a bad URL or a folder that cannot be written, becomes a
                // non-null result, which onPostExecute shows as a download error toast.
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // keep the CPU awake during the download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            // The lock times out after 10 minutes even if onPostExecute never runs to release it.
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Published percentages are not shown anywhere; only the base call runs.
            super.onProgressUpdate(progress);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        protected void onPostExecute(String result) {
            // Releases the lock taken in onPreExecute. This runs on the main thread after
            // doInBackground returns.
            mWakeLock.release();
            if (result != null)
                Toast.makeText(context, LanguageConstants.download_errer, Toast.LENGTH_LONG).show();

            // Stores the adapter's current filelocalpath on the item at this row, whatever the
            // result was, so the error toast above does not stop the steps below.
            fileDetails.get(position).setFilePath(filelocalpath);

            try {
                if (openapp) {
                    if (filelocalpath != null && !filelocalpath.isEmpty()) {
                        // Opening is handed to UtilCommon together with the adapter title.
                        new UtilCommon().openDownlodedFile(context, filelocalpath, title);
                    } else {
                        Toast.makeText(context, LanguageConstants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    File file = new File(filelocalpath);
                    try {

                        // Only paths containing ".pdf" are rendered. If rendering throws, the row
                        // falls back to the generic PDF icon.
                        if (file.toString().contains(".pdf")) {
                            openPDF(filelocalpath);

                        }
                    } catch (Exception e) {
                        imageView.setImageResource(R.drawable.ic_thumbnail_pdf);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Draws page 0 of the saved PDF, at its own size in points, into an ARGB_8888 bitmap,
         * shows it in this task's ImageView and hides the row spinner. The page is closed before
         * the renderer, and the renderer before the file descriptor it reads from. Any IOException
         * or renderer error propagates to the catch in onPostExecute.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        void openPDF(String path) throws IOException {
            ParcelFileDescriptor mFileDescriptor;
            mFileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer mPdfRenderer = new PdfRenderer(mFileDescriptor);
            mPdfRenderer.getPageCount();
            PdfRenderer.Page mCurrentPage = mPdfRenderer.openPage(0);
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            imageView.setImageBitmap(bitmap);

            progressBar.setVisibility(View.GONE);
            mCurrentPage.close();
            mPdfRenderer.close();
            mFileDescriptor.close();
        }


    }

}
