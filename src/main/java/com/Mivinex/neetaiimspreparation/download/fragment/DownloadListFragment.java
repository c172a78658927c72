/*
 * Shows one subject's downloaded topic videos in a vertical list, lets the user delete an entry,
 * and filters the list on search text from the host activity. newInstance packs the subject id and
 * the video list into the arguments, and onCreate reads them back. onCreate also opens a DbManager
 * with the context saved in onAttach, so attach must come before create. onCreateView builds
 * either the list or an empty-state message and registers this fragment with DownloadActivity for
 * search. Deletes come back from the adapter through onDelete, which removes the database row, the
 * list item and the stored files.
 */
package com.Mivinex.neetaiimspreparation.download.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.DbManager;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.download.DownloadActivity;
import com.Mivinex.neetaiimspreparation.download.adapters.DownloadAdapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.StaticUtilCommon;
import com.gardenex.CheckForSDCard;

import java.util.ArrayList;
import java.util.Objects;

public class DownloadListFragment extends Fragment implements DownloadAdapter.OnlickListener, DownloadActivity.OnSearch {
    public String subject_id;
    private Context context;
    /**
     * The list handed to the adapter; deleteEntry removes items from it and then asks the adapter
     * to refresh.
     */
    private ArrayList<TopicVideo> modelTopicVideoArrayList;
    private DownloadAdapter downloadAdapter;
    /**
     * Created in onCreate only when arguments exist; deleteEntry uses it as its first step.
     */
    private DbManager dbhlpr;

    /**
     * Sets the arguments that onCreate and onCreateView read. Without them
     * modelTopicVideoArrayList stays null, and the size check in onCreateView throws.
     */
    public static DownloadListFragment newInstance(String subjectId, ArrayList<TopicVideo> modelDownloadTopicVideoArrayList) {
        DownloadListFragment fragment = new DownloadListFragment();
        Bundle args = new Bundle();
        args.putString("subject_id", subjectId);
        args.putSerializable("modelTopicVideoArrayList", modelDownloadTopicVideoArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved here because onCreate runs after onAttach and builds the DbManager from this
        // context.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subject_id = getArguments().getString("subject_id");
            modelTopicVideoArrayList = new ArrayList<>();
            modelTopicVideoArrayList.clear();
            // The list read back from the arguments replaces the empty list created just above.
            modelTopicVideoArrayList = ((ArrayList<TopicVideo>) getArguments().getSerializable("modelTopicVideoArrayList"));
            dbhlpr = new DbManager(context);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_chapter_rv_new_design, container, false);
        SharedPrefrences.getPreferences(getActivity());
        TextView tv_norecords = (TextView) view.findViewById(R.id.tv_norecords);
        RecyclerView rv_chapter = (RecyclerView) view.findViewById(R.id.rv_chapter);
        rv_chapter.setHasFixedSize(true);
        rv_chapter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A non-empty list gets an adapter. An empty one leaves downloadAdapter null, so onsearch
        // does no filtering.
        if (modelTopicVideoArrayList.size() > 0) {
            rv_chapter.setVisibility(View.VISIBLE);
            tv_norecords.setVisibility(View.GONE);
            downloadAdapter = new DownloadAdapter(context, modelTopicVideoArrayList, "", "", "", subject_id, this);
            rv_chapter.setAdapter(downloadAdapter);
        } else {
            tv_norecords.setVisibility(View.VISIBLE);
            rv_chapter.setVisibility(View.GONE);
        }
        // When online, the text is LanguageConstants.no_video_found. When offline, it follows the
        // stored app language: "1" picks the resource named no_video_english, "2" picks
        // no_video_hindi, and any other non-empty value falls back to English. An empty value
        // keeps the layout's own text.
        if (CheckConnection.checkingMyNetworkConncetion(getContext())) {

            tv_norecords.setText(LanguageConstants.no_video_found);

        } else {
            String language = SharedPrefrences.getPreferences(getContext()).getString(PPUConstants.USER_APP_LANGUAGE, "");

            if (language != null && !language.isEmpty()) {
                if (language.equalsIgnoreCase("1")) {
                    tv_norecords.setText(getActivity().getResources().getString(R.string.no_video_english));
                } else if (language.equalsIgnoreCase("2")) {

                    tv_norecords.setText(getActivity().getResources().getString(R.string.no_video_hindi));
                } else {
                    tv_norecords.setText(getActivity().getResources().getString(R.string.no_video_english));
                }
            }
        }
        ((DownloadActivity) getActivity()).passVal(this);
        return view;
    }

    /**
     * Adapter callback that passes the ids and PDF url straight on to deleteEntry.
     */
    @Override
    public void onDelete(String videoId, String subject_id, String pdfUrl) {
        deleteEntry(videoId, subject_id, pdfUrl);
    }

    /**
     * Removes the database record first, then the list items whose video id, compared as text
     * ignoring case, equals videoId, and then the stored video file. The PDF is deleted only when
     * the video deletion reports success and the PDF exists. Any exception is printed, and the
     * steps after it are skipped.
     */
    private void deleteEntry(String videoId, String subject_id, String pdfUrl) {
        try {
            dbhlpr.deletelecture(videoId, subject_id);
            for (int i = 0; i < modelTopicVideoArrayList.size(); i++) {
                if (String.valueOf(modelTopicVideoArrayList.get(i).getVideo_id()).equalsIgnoreCase(videoId)) {
                    modelTopicVideoArrayList.remove(i);
                }
            }
            downloadAdapter.notifyDataSetChanged();

            CheckForSDCard checkForSDCard = new CheckForSDCard();
            String filePathPkg = checkForSDCard.filePathWithNameString(Objects.requireNonNull(getActivity()).getPackageName(), String.valueOf(videoId), pdfUrl, true);
            StaticUtilCommon.printLoge("EM", "Download File path " + filePathPkg);
            // A null or empty path skips all file deletion, so only the database row and list item
            // are gone.
            if (filePathPkg != null && !filePathPkg.isEmpty()) {
                boolean delCheck = checkForSDCard.deleteFileDir(filePathPkg);
                if (delCheck) {
                    StaticUtilCommon.printLoge("EM", "Download File path Deleted");
                    boolean pdfFilePathExist = checkForSDCard.filePdfExists(context.getPackageName(), String.valueOf(videoId), pdfUrl);
                    if (pdfFilePathExist) {
                        String filePathPkgPdf = checkForSDCard.filePathWithNamePdfString(getActivity().getPackageName(), String.valueOf(videoId), pdfUrl);
                        if (filePathPkgPdf != null && !filePathPkgPdf.isEmpty()) {
                            checkForSDCard.deleteFile(filePathPkgPdf);
                        }
                    }
                } else {
                    StaticUtilCommon.printLoge("EM", "Download File path Not Deleted");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onsearch(String data, int subject_id) {
        StaticUtilCommon.printLog("searc_value", data + subject_id);
        if (downloadAdapter != null) {
            downloadAdapter.getFilter().filter(data);
            downloadAdapter.notifyDataSetChanged();
        }
    }
}
