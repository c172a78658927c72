/*
 * Shows the details of one subscription received as the serializable "packageDetail" extra: class,
 * reference number, price, order and expiry dates, and a three-level subject, chapter and topic
 * list. onCreate reads the model, binds the label texts, then calls setExpandableListViewData.
 * That method fills the value fields and builds the parallel lists that ThreeLevelListAdapter
 * consumes. An offset listener on the app bar hides the header image while the bar is fully
 * collapsed. parseDate reformats the server's timestamp strings for display.
 */
package com.Mivinex.neetaiimspreparation.mypackages;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;
import com.Mivinex.neetaiimspreparation.mypackages.myPkgModels.SubjectDetailsModel;
import com.Mivinex.neetaiimspreparation.mypackages.mypkgs_adapters.ThreeLevelListAdapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Topic;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.google.android.material.appbar.AppBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class PackageDetailsActivity extends AppCompatActivity {
    ExpandableListView expandableListView;
    MySubscriptionModel _mySubscriptionModel;
    ImageView back_btn_my_package;
    private TextView txt_title, tv_class_value, tv_ref_no_value,tv_cost_value, tv_order_date_value, tv_expired_value, class_name, cost, order_date,
             reference_number, package_details, sub_taken, expired_pkg;
    /**
     * Per-subject chapter-name lists, index-aligned with the group name and thumbnail lists built
     * in setExpandableListViewData.
     */
    List<ArrayList<String>> secondLevel1 = new ArrayList<>();
    /**
     * Per-subject maps from chapter name to topic names. LinkedHashMap keeps chapters in insertion
     * order.
     */
    List<LinkedHashMap<String, ArrayList<String>>> data1 = new ArrayList<>();
    LinearLayout linear_subject;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(this);
        setContentView(R.layout.pakg_detail_layout);

        back_btn_my_package =(ImageView)findViewById(R.id.back_btn_my_pckg);
        ImageView imageView = (ImageView)findViewById(R.id.imageview);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

        // scrollRange is cached on the first callback. The bar counts as fully collapsed when the
        // offset cancels the range, for example a range of 300 with an offset of -300. isShow
        // makes the image reappear only on the change from collapsed to not collapsed, rather than
        // on every scroll callback.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    isShow = true;
                    imageView.setVisibility(View.GONE);
                } else if (isShow) {
                    isShow = false;
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Without this extra, _mySubscriptionModel stays unset, yet setExpandableListViewData
        // reads it on every call.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
        _mySubscriptionModel = (MySubscriptionModel) bundle.getSerializable("packageDetail");

        tv_class_value = (TextView) findViewById(R.id.tv_class_value);
        tv_ref_no_value = (TextView) findViewById(R.id.tv_ref_no_value);
        tv_order_date_value = (TextView) findViewById(R.id.tv_order_date_value);
        tv_cost_value = (TextView) findViewById(R.id.tv_cost_value);
        tv_expired_value = (TextView) findViewById(R.id.tv_expired_value);

        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText(LanguageConstants.my_package);
        package_details = (TextView) findViewById(R.id.package_details);
        package_details.setText(LanguageConstants.package_details);
        reference_number = (TextView) findViewById(R.id.reference_number);
        linear_subject = findViewById(R.id.linear_subject);
        reference_number.setText(LanguageConstants.reference_number);

        cost = (TextView) findViewById(R.id.cost);
        cost.setText(LanguageConstants.cost);
        order_date = (TextView) findViewById(R.id.order_date);
        order_date.setText(LanguageConstants.order_date);
        expired_pkg = (TextView) findViewById(R.id.expired_pkg);
        expired_pkg.setText(LanguageConstants.expired_pkg);
        class_name = (TextView) findViewById(R.id.class_name);
        class_name.setText(LanguageConstants.class_name);
        sub_taken = (TextView) findViewById(R.id.sub_taken);
        sub_taken.setText(LanguageConstants.sub_taken);


        setExpandableListViewData();
        back_btn_my_package .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

          /**
           * Fills the detail values and then builds one entry per subject in each of four lists:
           * name, thumbnail, chapter names and chapter-to-topics map. Matching indexes tie a group
           * to its children in the adapter. When there are no subjects, the whole subject section
           * is hidden and no adapter is set.
           */
          private void setExpandableListViewData() {

        tv_class_value.setText(_mySubscriptionModel.getPackage_class());
        tv_ref_no_value.setText(_mySubscriptionModel.getReference_number());
              // The price is wrapped as text, so a price of "499" shows as "Rs. 499/-".
              tv_cost_value.setText(String.format("Rs. %s/-", _mySubscriptionModel.getPackage_price()));
        tv_order_date_value.setText(parseDate((_mySubscriptionModel.getOrder_date())));
        tv_expired_value.setText(parseDate(_mySubscriptionModel.getValid_till()));
        parseDate(_mySubscriptionModel.getOrder_date());

        ArrayList<String> groupItemList = new ArrayList<>();
        ArrayList<String> groupimgList = new ArrayList<>();

        ArrayList<SubjectDetailsModel> subjectDetailsModelArrayList = _mySubscriptionModel.getSubjectDetailsModels();
        if(subjectDetailsModelArrayList!=null && subjectDetailsModelArrayList.size() > 0) {
            linear_subject.setVisibility(View.VISIBLE);
            for (int i = 0; i < subjectDetailsModelArrayList.size(); i++) {
                groupItemList.add(subjectDetailsModelArrayList.get(i).getSubject_name());
                groupimgList.add(subjectDetailsModelArrayList.get(i).getSubject_Thumbnail());
                ArrayList<Chapter> chapterArrayList = subjectDetailsModelArrayList.get(i).getChapterArrayList();
                ArrayList<String> childItemList1 = new ArrayList<>();
                LinkedHashMap<String, ArrayList<String>> units1 = new LinkedHashMap();

                if(chapterArrayList!=null && chapterArrayList.size() > 0) {
                    for (int ii = 0; ii < chapterArrayList.size(); ii++) {
                        childItemList1.add(chapterArrayList.get(ii).getChapterName());
                        ArrayList<Topic> childs2 = chapterArrayList.get(ii).getTopic();
                        if (childs2 != null && childs2.size() > 0) {
                            ArrayList<String> SubChapterName = new ArrayList<>();
                            for (int nnn = 0; nnn < childs2.size(); nnn++) {
                                SubChapterName.add(childs2.get(nnn).getTopicName());

                            }
                            // If two chapters share a name, they share one map key, and the later
                            // chapter's topic list replaces the earlier one. Both names still
                            // appear in childItemList1.
                            units1.put(chapterArrayList.get(ii).getChapterName(), SubChapterName);
                        }
                        else {
                            // A chapter without topics still gets an empty list, so every chapter
                            // name has a key in the map.
                            ArrayList<String> SubChapterName = new ArrayList<>();
                            units1.put(chapterArrayList.get(ii).getChapterName(), SubChapterName);
                        }
                    }
                    data1.add(units1);
                    secondLevel1.add(childItemList1);
                }
                else {
                    // A subject with no chapters gets a single placeholder chapter named "Empty"
                    // with no topics. This keeps the secondLevel1 and data1 indexes aligned with
                    // the subject groups.
                    ArrayList<String> SubChapterName = new ArrayList<>();
                    childItemList1.add("Empty");
                    units1.put("Empty", SubChapterName);
                    data1.add(units1);
                    secondLevel1.add(childItemList1);
                }
            }

            expandableListView = findViewById(R.id.expandible_listview_mypkg);
            expandableListView.setFocusable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                expandableListView.setNestedScrollingEnabled(true);
            }

            ThreeLevelListAdapter adapter12 = new ThreeLevelListAdapter(this, groupimgList, groupItemList, secondLevel1, data1);
            expandableListView.setAdapter(adapter12);

            // Keep only one subject group expanded at a time
            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // previousGroup is -1 until the first expand. After that, expanding group 2 while
                // group 0 is open collapses group 0. Re-expanding the same group collapses
                // nothing.
                int previousGroup = -1;

                @Override
                public void onGroupExpand(int groupPosition) {
                    if (groupPosition != previousGroup)
                        expandableListView.collapseGroup(previousGroup);
                    previousGroup = groupPosition;
                }
            });
        }else{
            linear_subject.setVisibility(View.GONE);
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Parses the "yyyy-MM-dd hh:mm:ss" pattern and formats it as day, short month name and year in
     * the default locale. On a ParseException the trace is printed and null is returned.
     */
    private String parseDate(String time) {
        SimpleDateFormat inputPattern = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        SimpleDateFormat outputPattern = new SimpleDateFormat("dd MMM yyyy",Locale.getDefault());

        Date date = null;
        String formattedDate = null;

        try {
            date = inputPattern.parse(time);
            formattedDate = outputPattern.format(date);
        }  catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }
}
