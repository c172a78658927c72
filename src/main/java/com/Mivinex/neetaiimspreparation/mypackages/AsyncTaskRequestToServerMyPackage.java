/*
 * Fetches a user's subscription list on a background thread and fills the My Packages screen from
 * it. The constructor keeps every view and the context behind WeakReferences and takes the two
 * caller-owned lists that checkValidationPackage appends into. onPreExecute shows a loader,
 * doInBackground builds the checksum-signed URL and hands the fetch to MySubscriptionModel, and
 * onPostExecute, on the UI thread, hides the loader, sorts the result by status and binds one
 * adapter per non-empty list. When nothing comes back, the package panel is hidden and a
 * no-subscription message is shown, with the subscribe button's visibility decided by the stored
 * user class.
 */
package com.Mivinex.neetaiimspreparation.mypackages;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.adapters.MyPackageSubjectBasedTestPrepAdapter;
import com.Mivinex.neetaiimspreparation.connection.WebUtils;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;
import com.Mivinex.neetaiimspreparation.utility.UtilCommon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * As with any AsyncTask, an instance can be executed only once, so each load needs a new task
 * object.
 */
class AsyncTaskRequestToServerMyPackage extends AsyncTask<String, Void, ArrayList<MySubscriptionModel>> {
    /**
     * Weak references let the task finish without keeping a destroyed Activity or its views alive;
     * any get() may return null, which onPostExecute checks before touching a view.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<TextView> showMessageTextViewWeakReference;
    private WeakReference<RecyclerView> rvActivePackagesWeakReference;
    private WeakReference<RecyclerView> rvInactivePackageWeakReference;
    private WeakReference<LinearLayout> llMainPkgWeakReference;
    private WeakReference<LinearLayout> llActivePkgWeakReference;
    private WeakReference<LinearLayout> llInactivePkgWeakReference;
    private WeakReference<LinearLayout>   layProgressWeakReference;
    private WeakReference<Button>   banSubscriptionWeakReference;
    private String user_id;
    private SharedPreferences pref;
    /**
     * These lists are shared with the caller, and checkValidationPackage appends to them, so lists
     * that already hold entries would mix old packages with the new result.
     */
    private ArrayList<MySubscriptionModel> activeList;
    private ArrayList<MySubscriptionModel> inActiveList;
    /**
     * Set in onPreExecute and dismissed at the start of onPostExecute, so it is null until the
     * task has started.
     */
    Dialog dialog;

    AsyncTaskRequestToServerMyPackage(Context mContext, TextView showMessageTextView,
                                      RecyclerView rvActivePackages, RecyclerView rvInactivePackage, LinearLayout llMainPkg,
                                      LinearLayout llActivePkg, LinearLayout llInactivePkg, LinearLayout layProgress,
                                      Button banSubscription,
                                      String user_id, SharedPreferences pref, ArrayList<MySubscriptionModel> activeList,
                                      ArrayList<MySubscriptionModel> inActiveList) {
        this.contextWeakReference = new WeakReference<>(mContext);

        this.showMessageTextViewWeakReference = new WeakReference<>(showMessageTextView);
        this.rvActivePackagesWeakReference = new WeakReference<>(rvActivePackages);
        this.rvInactivePackageWeakReference = new WeakReference<>(rvInactivePackage);
        this.llMainPkgWeakReference = new WeakReference<>(llMainPkg);
        this.llActivePkgWeakReference = new WeakReference<>(llActivePkg);
        this.llInactivePkgWeakReference = new WeakReference<>(llInactivePkg);
        this.layProgressWeakReference = new WeakReference<>(layProgress);
        this.banSubscriptionWeakReference = new WeakReference<>(banSubscription);
        this.user_id = user_id;
        this.pref = pref;
        this.activeList = activeList;
        this.inActiveList = inActiveList;
    }

    @Override
    protected ArrayList<MySubscriptionModel> doInBackground(String... strings) {
        // The URL is the domain for this context, then the mysubscriptionslist path with user_id,
        // apikey and a checksum returned by WebUtils.getMD5EncryptedString for user_id, API key
        // name and salt joined by colons.
        String url = PPUConstants.fetchDomainName(contextWeakReference.get()) + "mysubscriptionslist?user_id="
                + user_id + "&apikey=" + PPUConstants.API_KEY_NAME + "&checksum=" + WebUtils.getMD5EncryptedString(user_id
                + ":" + PPUConstants.API_KEY_NAME + ":" + PPUConstants.SALT_NAME);
        // Runs off the UI thread; whatever the model returns, null included, goes straight to
        // onPostExecute.
        return new MySubscriptionModel().getSubscriptionList(url, contextWeakReference.get(), user_id);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the loader is showing before the request
        // starts.
        dialog = UtilCommon.showProgressLoader(contextWeakReference.get());
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ArrayList<MySubscriptionModel> packageList) {
        Context mContext = contextWeakReference.get();
        // The loader is dismissed before the null checks, so it closes even when the method
        // returns early.
        UtilCommon.hideProgressLoader(dialog);
        // If the Activity or any of the views has been collected, there is nothing left to update
        // and the result is dropped.
        if (mContext == null || layProgressWeakReference.get() == null || llMainPkgWeakReference.get() == null
                || llActivePkgWeakReference.get() == null || llInactivePkgWeakReference.get() == null
                || rvActivePackagesWeakReference.get() == null || rvInactivePackageWeakReference.get() == null
                || banSubscriptionWeakReference.get() == null || showMessageTextViewWeakReference.get() == null) {
            return;
        }
        // A null list and an empty list both take the no-subscription branch below.
        if (packageList != null && packageList.size() > 0) {
            layProgressWeakReference.get().setVisibility(View.GONE);
            llMainPkgWeakReference.get().setVisibility(View.VISIBLE);
            // Must run before the size checks below, because it is what fills activeList and
            // inActiveList.
            checkValidationPackage(packageList);

            // Each section is shown only when its list has entries; an empty list hides that
            // section's LinearLayout.
            if (inActiveList.size() > 0) {
                llInactivePkgWeakReference.get().setVisibility(View.VISIBLE);
                rvInactivePackageWeakReference.get().setVisibility(View.VISIBLE);
                MyPackageSubjectBasedTestPrepAdapter myPackageInActiveAdapter = new MyPackageSubjectBasedTestPrepAdapter(mContext, inActiveList);
                rvInactivePackageWeakReference.get().setAdapter(myPackageInActiveAdapter);
            } else {
                llInactivePkgWeakReference.get().setVisibility(View.GONE);
            }

            if (activeList.size() > 0) {
                llActivePkgWeakReference.get().setVisibility(View.VISIBLE);
                rvActivePackagesWeakReference.get().setVisibility(View.VISIBLE);
                MyPackageSubjectBasedTestPrepAdapter myPackageAdapter = new MyPackageSubjectBasedTestPrepAdapter(mContext, activeList);
                rvActivePackagesWeakReference.get().setAdapter(myPackageAdapter);
            } else {
                llActivePkgWeakReference.get().setVisibility(View.GONE);
            }
        } else {
            // Reads the stored user class with an empty default; the subscribe button is hidden
            // only when it contains "advance" ignoring case, e.g. "Advance Batch" hides it while
            // "" or "Basic" shows it.
            StringBuilder sb = new StringBuilder();
            sb.append(pref.getString(PPUConstants.USER_CLASS_NAME, ""));
            if (!sb.toString().isEmpty() && sb.toString().toLowerCase().contains("Advance".toLowerCase())) {
                banSubscriptionWeakReference.get().setVisibility(View.GONE);
            } else {
                banSubscriptionWeakReference.get().setVisibility(View.VISIBLE);
            }
            sb.setLength(0);
            llMainPkgWeakReference.get().setVisibility(View.GONE);
            layProgressWeakReference.get().setVisibility(View.VISIBLE);
            showMessageTextViewWeakReference.get().setVisibility(View.VISIBLE);
            showMessageTextViewWeakReference.get().setText(LanguageConstants.you_have_not_subscribe_to_any_pkg);

        }
    }

    /**
     * Compares each status as a string, ignoring case: "1" goes to activeList, "3" to
     * inActiveList, and any other status is left out of both, e.g. statuses 1, 2, 3 yield one
     * active and one inactive entry. equalsIgnoreCase is called on getStatus(), so every entry
     * needs a non-null status.
     */
    private void checkValidationPackage(ArrayList<MySubscriptionModel> packageList) {
        if (packageList != null && packageList.size() > 0) {
            for (int i = 0; i < packageList.size(); i++) {
                if (packageList.get(i).getStatus().equalsIgnoreCase("1")) {
                    activeList.add(packageList.get(i));
                } else if (packageList.get(i).getStatus().equalsIgnoreCase("3")) {      // only status 3 counts as inactive
                    inActiveList.add(packageList.get(i));
                }
            }
        }
    }
}
