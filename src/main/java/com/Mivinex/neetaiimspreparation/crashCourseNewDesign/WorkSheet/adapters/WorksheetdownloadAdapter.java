/*
 * Shows a list of worksheet attachments as thumbnails and lets the user open them.
 * onBindViewHolder picks a thumbnail route from each item's media type. Images load through Glide,
 * Word and PowerPoint files get fixed icons, and PDFs are downloaded by DownloadTaskImagePDF so
 * their first page can be drawn as the thumbnail. Tapping an image starts
 * ShowImageDetailsActivity, while tapping the view-more label downloads the file again and hands
 * it to UtilCommon to open. Every download task writes its saved path into the adapter's shared
 * filelocalpath field, and onPostExecute reads that field.
 */
package com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.HomeWork.models.FileDetailWorksheetEvaluated;
import com.Mivinex.neetaiimspreparation.crashCourseNewDesign.WorkSheet.activities.ShowImageDetailsActivity;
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

public class WorksheetdownloadAdapter extends RecyclerView.Adapter<WorksheetdownloadAdapter.MyViewHolder> {
    private Context context;
    private List<FileDetailWorksheetEvaluated> fileDetails;


    /**
     * Path of the file most recently written by any DownloadTaskImagePDF of this adapter. An empty
     * string means no download has set it yet, and onPostExecute treats empty as a failure when
     * asked to open the file.
     */
    private String filelocalpath = "";
    /**
     * Passed to the image viewer and to UtilCommon when a file is opened; every row uses the same
     * title.
     */
    private String title = "";


    public WorksheetdownloadAdapter(Context context, List<FileDetailWorksheetEvaluated> fileDetails, String title) {
        this.context = context;
        this.fileDetails = fileDetails;
        this.title = title;

    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_show_all_images, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
         // Holders are recycled, so the spinner is shown again on each bind, and each branch below
         // hides it once its thumbnail is settled.
         holder.progress.setVisibility(View.VISIBLE);
        // Only "pdf" is compared ignoring case; the other types are matched by substring against
        // the listed cases only. So "PDF" takes the PDF branch and "docx" matches the first doc
        // test. "JPEG" matches no branch, which leaves the spinner showing and the image unset.
        String type = fileDetails.get(position).getMediaType();
        if (type.equalsIgnoreCase("pdf")) {
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            // Downloads in the background with openapp false, so onPostExecute draws page one into
            // this row's image view instead of opening the file.
            new DownloadTaskImagePDF(context, false, 0, holder.imageView, position, holder.progress).execute(fileDetails.get(position).getDownloadUrl());

        } else if (type.contains("doc") || type.contains("docx")) {
            holder.tv_viewmore.setText(LanguageConstants.txt_view);
            holder.imageView.setImageResource(R.drawable.ic_thumbnail_word);
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
        } else if (type.contains("ppt") || type.contains("pptx")) {
            holder.tv_viewmore.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.ic_thumbnail_ppt);
            holder.progress.setVisibility(View.GONE);
        } else if (type.contains("jpg") || type.contains("JPG") || type.contains("jpeg") || type.contains("png") || type.contains("PNG")) {
            holder.tv_viewmore.setVisibility(View.GONE);
            // Both callbacks return false, so Glide still sets the image or the error itself; the
            // callbacks only hide the spinner.
            Glide.with(context)
                    .load(fileDetails.get(position).getDownloadUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.imageView);
        }
        // Image taps act only for image types; for other types the listener is attached but does
        // nothing.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type.contains("jpg") || type.contains("JPG") || type.contains("jpeg") || type.contains("png") || type.contains("PNG")) {
                    Intent intent = new Intent(context, ShowImageDetailsActivity.class);
                    intent.putExtra("image", fileDetails.get(position).getDownloadUrl());
                    intent.putExtra("title", title);
                    context.startActivity(intent);
                }
            }
        });
        // Downloads the file again with openapp true, so when it finishes it is opened through
        // UtilCommon instead of being drawn as a thumbnail.
        holder.tv_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadTaskImagePDF(context, true, 0, holder.imageView, position, holder.progress).execute(fileDetails.get(position).getDownloadUrl());
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (fileDetails != null && fileDetails.size() > 0)
            return fileDetails.size();
        else
            return 0;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tv_viewmore;
        private ProgressBar progress;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.galleryImageView);
            tv_viewmore = view.findViewById(R.id.tv_viewmore);
            progress = view.findViewById(R.id.progress);
            // Typeface.create with a family name falls back to a default font if that family is
            // not available on the device.
            tv_viewmore.setTypeface(Typeface.create("roboto_medium", Typeface.NORMAL));
        }
    }


    /**
     * A non-static inner class, so it can write the adapter's filelocalpath and read its title. It
     * returns null on success or cancellation and the exception text on failure.
     */
    public class DownloadTaskImagePDF extends AsyncTask<String, Integer, String> {

        private Context context;
        private Boolean openapp;
        private ImageView imageView;
        private ProgressDialog pDialog;
        private PowerManager.WakeLock mWakeLock;
        private int downtype;
        private int position;
        private ProgressBar progress;

        /**
         * imageView and progress belong to the row that started the task and are updated when it
         * finishes.
         */
        public DownloadTaskImagePDF(Context context, Boolean openapp, int type, ImageView imageView, int position, ProgressBar progress) {
            this.context = context;
            this.openapp = openapp;
            downtype = type;
            this.imageView = imageView;
            this.progress = progress;
            this.position = position;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                String filename = "";
                // The local file name is the last segment after "/". For example,
                // ".../uploads/sheet1.pdf" becomes "sheet1.pdf", and ".../sheet1.pdf?x=1" keeps
                // the "?x=1" in the name.
                String path = sUrl[0];
                String[] pat = path.split("/");
                filename = pat[pat.length - 1];
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                connection.getPermission();

                // Is -1 when the server sends no length, in which case no progress is published.
                int fileLength = connection.getContentLength();

                input = connection.getInputStream();

                // Files go into a fixed subfolder of the public Downloads directory. mkdir creates
                // only that last level.
                String extStorageDirectory = Environment.
                        getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "SchoolErp";
                File dir = new File(extStorageDirectory);
                if (!dir.exists()) {
                    dir.mkdir();
                }

                // Set before writing starts, so the path is recorded even if the copy fails
                // partway.
                filelocalpath = extStorageDirectory + File.separator + filename;

                File file = new File(filelocalpath);

                // An existing file with the same name is reused, and FileOutputStream truncates
                // it, so a later download replaces an earlier one.
                if (!file.exists() && !file.isFile()) {
                    file.createNewFile();
                }
                output = new FileOutputStream(file);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Copies in chunks of up to 4096 bytes. Progress is the integer percentage of
                // bytes read so far; for example, 2048 of 8192 bytes gives 25.
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                return e.toString();
            } finally {
                // Streams are closed before disconnecting, and close errors are swallowed so that
                // disconnect still runs.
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
            // A partial wake lock keeps the CPU running while the screen is off; the 10-minute
            // timeout releases it if onPostExecute does not.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        protected void onPostExecute(String result) {
            // Releases the lock taken in onPreExecute; AsyncTask calls this method only when the
            // task was not cancelled.
            mWakeLock.release();
            // The error toast does not stop the steps below, which still try to use whatever path
            // was recorded.
            if (result != null)
                Toast.makeText(context, LanguageConstants.download_errer, Toast.LENGTH_LONG).show();

            try {
                if (openapp) {

                    // With openapp set, a non-empty path is handed to UtilCommon; an empty path
                    // shows a generic error instead.
                    if (filelocalpath != null && !filelocalpath.isEmpty()) {
                        UtilCommon utilCommon = new UtilCommon();
                        utilCommon.openDownlodedFile(context, filelocalpath, title);
                    } else {
                        Toast.makeText(context, LanguageConstants.Something_went_wrong_message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        File file = new File(filelocalpath);
                        // Only paths containing ".pdf" are drawn; if drawing throws, the row gets
                        // the PDF placeholder icon instead.
                        if (file.toString().contains(".pdf"))
                            openPDF(filelocalpath);

                    } catch (Exception e) {
                        imageView.setImageResource(R.drawable.ic_thumbnail_pdf);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        void openPDF(String path) throws IOException {
            File file = new File(path);
            ParcelFileDescriptor parcelFileDescriptor = null;
            parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(parcelFileDescriptor);
            Bitmap bitmap;
            renderer.getPageCount();
            // openPage(0) throws for a document with no pages. PdfRenderer allows only one open
            // page at a time, so the page is closed before the renderer and the descriptor.
            PdfRenderer.Page page = renderer.openPage(0);
            int width = page.getWidth();
            int height = page.getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            imageView.setImageBitmap(bitmap);
            page.close();
            renderer.close();
            parcelFileDescriptor.close();
            // Hides the spinner of the row that started this task.
            progress.setVisibility(View.GONE);

        }
    }
}
