package com.Mivinex.neetaiimspreparation.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Shows one page of a PDF at a time, with previous and next buttons. The file path comes from the
 * intent extra "file_name" and the title from the extra "file_title".
 */
public class PdfRendererBasicActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    private static String FILENAME="sample.pdf";


    /**
     * File descriptor of the PDF.
     */
    private ParcelFileDescriptor mFileDescriptor;

    /**
     * {@link android.graphics.pdf.PdfRenderer} to render the PDF.
     */
    private PdfRenderer mPdfRenderer;

    /**
     * Page that is currently shown on the screen.
     */
    private PdfRenderer.Page mCurrentPage;

    /**
     * {@link android.widget.ImageView} that shows a PDF page as a {@link android.graphics.Bitmap}
     */
    private TouchImageView mImageView;

    /**
     * Button to move to the previous page.
     */
    private Button mButtonPrevious;

    /**
     * Button to move to the next page.
     */
    private Button mButtonNext;

    private TextView tvFileName;

    /**
     * PdfRenderer cannot handle the multiple pages simultaneously. You cannot open second page,
     * for example before the first page is closed.
     * <p>
     * This property stores a currently opened page to prevent an error when you rotate the screen
     * and Activity is recreated.
     */
    private int mPageIndex;

    /**
     * Only restores the page index here. The renderer is opened in onStart, so the page at
     * mPageIndex (the last one shown, kept in onStop) is drawn each time the activity becomes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.Mivinex.neetaiimspreparation.R.layout.activity_pdf_renderer_basic);

// Constructing this sets FLAG_SECURE on this window and locks the orientation. The object itself
// is not kept.
PreventScreenCapture preventScreenCapture=new PreventScreenCapture(this);
        mImageView = (TouchImageView) findViewById(com.Mivinex.neetaiimspreparation.R.id.image);
        tvFileName =  findViewById(com.Mivinex.neetaiimspreparation.R.id.tvFileName);
        mButtonPrevious = (Button) findViewById(com.Mivinex.neetaiimspreparation.R.id.previous);
        mButtonNext = (Button) findViewById(com.Mivinex.neetaiimspreparation.R.id.next);
        ImageView btn_back = (ImageView) findViewById(com.Mivinex.neetaiimspreparation.R.id.btn_back);

        mButtonPrevious.setOnClickListener(this);
        mButtonNext.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        try{

            // On API 19 and 20 only, the status bar is made translucent through the window flag.
            // From Lollipop the flag is cleared again and a transparent status bar colour is used
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(PdfRendererBasicActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View decorView = getWindow().getDecorView();
                // Lets the layout extend under the status bar.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(PdfRendererBasicActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Without saved state the viewer starts on page 0.
        mPageIndex = 0;
        // If there is a savedInstanceState (screen orientations, etc.), we restore the page index.
        if (null != savedInstanceState) {
            mPageIndex = savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0);
        }
    }

    /**
     * Opens the renderer and shows mPageIndex. If the file can't be opened, mPdfRenderer stays
     * null and showPage returns without drawing.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onStart() {
        super.onStart();
        try {
            openRenderer(PdfRendererBasicActivity.this);
            showPage(mPageIndex);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets or clears only the given bits and keeps every other window flag. For example,
     * FLAG_TRANSLUCENT_STATUS with on=false clears just that bit.
     */
    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onStop() {
        try {
            if (null != mCurrentPage) {
                mPageIndex = mCurrentPage.getIndex();
            }
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the open page, or the last page index kept when the renderer was closed.
        if (null != mCurrentPage) {
            outState.putInt(STATE_CURRENT_PAGE_INDEX, mCurrentPage.getIndex());
        } else {
            outState.putInt(STATE_CURRENT_PAGE_INDEX, mPageIndex);
        }
    }

    /**
     * Sets up a {@link android.graphics.pdf.PdfRenderer} and related resources.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void openRenderer(Context context) throws IOException {
        // Title falls back to "Pdf Viewer" when the extra is absent or empty. Any failure to open
        // the file is caught here and leaves mPdfRenderer null.
        try{
        // Create a new [file descriptor] for the file
        if(getIntent()!=null){

            // title and file path come from the intent
            if(getIntent().hasExtra("file_title")){

             String string_file_title=getIntent().getStringExtra("file_title");
              if(string_file_title!=null&&!string_file_title.isEmpty()){
                  tvFileName.setText(string_file_title);
              }else {
                  tvFileName.setText("Pdf Viewer");
              }

            }else {
                tvFileName.setText("Pdf Viewer");
            }

            // FILENAME is static, so the path from the latest intent replaces it for every
            // instance. A missing extra leaves it null and no renderer is created.
            FILENAME =getIntent().getStringExtra("file_name");

            File file=null;
            if(FILENAME!=null){
                file = new File(FILENAME);
            }

            if (file != null){
                mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }
            // PdfRenderer
            if(mFileDescriptor!=null){
            mPdfRenderer = new PdfRenderer(mFileDescriptor);}

        }
        }catch (FileNotFoundException e) {
            e.printStackTrace();

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the {@link android.graphics.pdf.PdfRenderer} and related resources.
     */
    private void closeRenderer() throws IOException {
        // Order matters: the page is closed before its renderer, and the renderer before the
        // descriptor it reads from.
        try{

        if (null != mCurrentPage) {
            mCurrentPage.close();
            mCurrentPage = null;
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
            mPdfRenderer = null;
        }
        if (null != mFileDescriptor) {
            mFileDescriptor.close();
            mFileDescriptor = null;
        }
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the specified page of PDF to the screen.
     *
     * @param index The page index.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showPage(int index) {
        // Returns without change when no document is open or when index is at or past the page
        // count, so "next" on the last page does nothing. The bitmap uses the page's own size in
        // points: a 595x842 page needs 595*842*4 = 2,003,960 bytes.
        if (mPdfRenderer == null) return;

        if (mPdfRenderer.getPageCount() <= index) {
            return;
        }
        // Close the current page before opening another one.
        if (null != mCurrentPage) {
            // Only one page may be open at a time, so the previous page must be closed first.
            mCurrentPage.close();
        }
        // Use `openPage` to open a specific page in PDF.
        mCurrentPage = mPdfRenderer.openPage(index);

        // Important: the destination bitmap must be ARGB (not RGB).
        Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);

        // Here, we render the page onto the Bitmap.
        // To render a portion of the page, use the second and third parameter. Pass nulls to get the default result.
        // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
        mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        // Display the page
        mImageView.setImageBitmap(bitmap);
        // Caps pinch zoom at four times the rendered size.
        mImageView.setMaxZoom(4);
        updateUi();
    }

    /**
     * Updates the state of 2 control buttons in response to the current page index.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void updateUi() {
        // Needs an open page, which holds when called from showPage right after openPage.
        int index = mCurrentPage.getIndex();
        if (mPdfRenderer != null){
        int pageCount = mPdfRenderer.getPageCount();
        // For example, with 3 pages: on index 0 previous is disabled; on index 2 (2 + 1 = 3, not <
        // 3) next is disabled.
        mButtonPrevious.setEnabled(0 != index);
        mButtonNext.setEnabled(index + 1 < pageCount);
    }}

    /**
     * Gets the number of pages in the PDF.
     *
     * @return The number of pages.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int getPageCount() {
        // Returns 0 when no document is open.
        if (mPdfRenderer != null){
        return mPdfRenderer.getPageCount();}else
            return 0;
    }

    /**
     * Exceptions from page changes, such as no page being open yet, are caught and logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.previous: {
                    // Move to the previous page
                    showPage(mCurrentPage.getIndex() - 1);
                    break;
                }
                case R.id.next: {
                    // Move to the next page
                    showPage(mCurrentPage.getIndex() + 1);
                    break;
                }
                case R.id.btn_back: {
                    finish();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
