/*
 * Robolectric tests that drive three screens in turn: the reference-book list and its detail
 * screen, the PDF viewer reached through UtilCommon.openDownlodedFile, and OfflinePdfView. Each
 * test builds a real activity and lays out or clicks its views. It then takes the intent the
 * shadow recorded as started and builds the next activity from that intent, so the second half of
 * each test depends on the first half having fired it. The layout helper forces a measure and
 * layout pass so that RecyclerView rows exist before they are read.
 */
package com.Mivinex.neetaiimspreparation.refrence_book_solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.Practice_Test.Fragments.OfflinePdfView;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.view.RefrenceBookSolutionActivity;
import com.Mivinex.neetaiimspreparation.refrence_book_solution.view.RefrenceBookSolutionDetailActivity;
import com.Mivinex.neetaiimspreparation.utility.PdfRendererBasicActivity;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Reference-book solutions (fixed sample data), the in-app PDF viewer and the offline PDF opener. */
@RunWith(RobolectricTestRunner.class)
public class BooksAndPdfTest {

    Application app = ApplicationProvider.getApplicationContext();

    /**
     * Measures the view at exactly 1080 by 1920 pixels and lays it out at that size, so the
     * RecyclerView creates its rows before getChildAt is called on it.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aBookOpensItsChaptersAndExercises() {
        RefrenceBookSolutionActivity books = Robolectric.buildActivity(RefrenceBookSolutionActivity.class).setup().get();
        RecyclerView list = books.findViewById(R.id.rv_book_list);
        layout(list);
        // The first row's title comes from the screen's fixed sample data, so this checks both the
        // order of the books and the binding of the title.
        assertEquals("Rd Sharma", ((TextView) list.getChildAt(0).findViewById(R.id.book_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.card).performClick();
        // getNextStartedActivity removes the recorded intent from the shadow's queue, and the
        // detail screen below is built from that same intent so any extras it carries reach it.
        Intent next = shadowOf(books).getNextStartedActivity();
        assertEquals(RefrenceBookSolutionDetailActivity.class.getName(), next.getComponent().getClassName());

        RefrenceBookSolutionDetailActivity detail = Robolectric.buildActivity(RefrenceBookSolutionDetailActivity.class, next).setup().get();
        RecyclerView chapters = detail.findViewById(R.id.rv_book_list);
        layout(chapters);
        // Two rows for the first book; the count comes from the adapter rather than from the
        // laid-out children, so it does not depend on screen height.
        assertEquals(2, chapters.getAdapter().getItemCount());
        assertEquals("Exercise1.1", ((TextView) chapters.getChildAt(0).findViewById(R.id.exercise_name)).getText().toString());
    }

    @Test
    public void aDownloadedPdfOpensInTheViewerWithItsTitle() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File pdf = new File(app.getFilesDir(), "worksheet.pdf");
        // An empty file is enough here, because the test checks only which screen opens and the
        // title it shows.
        new FileOutputStream(pdf).close();
        new UtilCommon(host).openDownlodedFile(host, pdf.getPath(), "Worksheet 3");
        Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(PdfRendererBasicActivity.class.getName(), viewer.getComponent().getClassName());
        PdfRendererBasicActivity screen = Robolectric.buildActivity(PdfRendererBasicActivity.class, viewer).setup().get();
        assertEquals("Worksheet 3", ((TextView) screen.findViewById(R.id.tvFileName)).getText().toString());
    }

    @Test
    public void anOfflinePdfGoesToAViewerAndAMissingOneIsReported() throws Exception {
        File folder = new File(app.getFilesDir(), "notes/801");
        folder.mkdirs();
        // The bytes go into notes.dat while notes.pdf itself is never written by the test; the
        // assertTrue(pdf.exists()) below shows the .pdf is present once OfflinePdfView has run.
        FileOutputStream stored = new FileOutputStream(new File(folder, "notes.dat"));
        stored.write("%PDF-1.4".getBytes());
        stored.close();
        File pdf = new File(folder, "notes.pdf");
        Activity downloads = Robolectric.buildActivity(Activity.class).setup().get();
        new OfflinePdfView(downloads, pdf, pdf.getPath(), app.getPackageName());
        Intent chooser = shadowOf(downloads).getNextStartedActivity();
        // The file is offered through a chooser, and the real view intent sits inside it under
        // EXTRA_INTENT with a content URI whose authority is the package name plus .provider.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals(app.getPackageName() + ".provider", view.getData().getAuthority());
        assertTrue(pdf.exists());

        // Folder 802 is never created, so neither a .pdf nor a stored file exists there and the
        // only visible result is the not-found toast.
        File missing = new File(app.getFilesDir(), "notes/802/notes.pdf");
        new OfflinePdfView(downloads, missing, missing.getPath(), app.getPackageName());
        assertEquals(LanguageConstants.file_not_found, ShadowToast.getTextOfLatestToast());
    }
}
