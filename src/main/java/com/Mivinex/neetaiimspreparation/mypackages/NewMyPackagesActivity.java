/*
 * Shows the signed-in user's package subscriptions and routes them to the purchase screen.
 * onCreate styles the status bar and then calls inItView, which looks up every view, wires the
 * buttons and reads the user id from shared preferences. If the connectivity check passes,
 * inItView hands the views, two empty lists and the preferences to
 * AsyncTaskRequestToServerMyPackageNew. Otherwise it shows the internet-problem message instead.
 * It then reads an optional "redeem_msg" extra holding JSON and may open a SuccessfulRedeemDialog.
 * Clicks on the back view and the subscribe button are routed through this activity's own onClick.
 */
package com.Mivinex.neetaiimspreparation.mypackages;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.buymodel.NewPackageActivity;
import com.Mivinex.neetaiimspreparation.connection.CheckConnection;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.customView.SuccessfulRedeemDialog;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.models.MySubscriptionModel;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.torvirix.utils.UtilsFunction;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMyPackagesActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The white status bar set here is later overridden on Lollipop and above, because the
        // block at the end of onCreate makes the bar transparent.
        setStatusBarGradiant(NewMyPackagesActivity.this,"#FFFFFF");
        setContentView(R.layout.new_nd_tab_validity_based_for_testprep);
        UtilsFunction.setStatusBarGradiant(this,R.color.white_color);

        // On API 19 and 20 only, the translucent-status flag is added so content can sit under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // Stable, fullscreen layout flags let the layout draw behind the status bar from KitKat
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // From Lollipop on, the translucent flag is cleared again and the bar made transparent
        // instead, so this step must run after the two above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        inItView();
    }

    /**
     * The parameter named Color hides android.graphics.Color, which is why the class is written
     * out in full below. A string such as "#FFFFFF" goes through parseColor, which throws
     * IllegalArgumentException on a malformed value.
     */
    private void setStatusBarGradiant(Activity activity,String Color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = activity.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.parseColor(Color));
        }
    }
    /**
     * Sets or clears the given bits in the window's flags and writes the attributes back. For
     * example, on=true ORs FLAG_TRANSLUCENT_STATUS in, and on=false ANDs with its complement so
     * only those bits drop. Changes take effect only through setAttributes.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void inItView()
    {
        LinearLayout ll_mainpkg = (LinearLayout)findViewById(R.id.ll_main_pkg);
        LinearLayout ll_inactivepkg = (LinearLayout)findViewById(R.id.ll_inactive_pkg);
        LinearLayout ll_activepkg = (LinearLayout)findViewById(R.id.ll_active_pkg);
        // Both the active and inactive sections start hidden, and only the background task
        // receives references to them.
        ll_activepkg.setVisibility(View.GONE);
        ll_inactivepkg.setVisibility(View.GONE);
        LinearLayout layProgress = (LinearLayout)findViewById(R.id.lay_progress);
        TextView showMessage = (TextView)findViewById(R.id.show_message);
        TextView tvHeader = (TextView)findViewById(R.id.tvHeader);
        TextView tvSubHeader = (TextView)findViewById(R.id.tvSubHeader);
        Button btnBuyNow = (Button)findViewById(R.id.btnBuy);
        Button btnBuyPkg = (Button)findViewById(R.id.btnBuyNew);
        tvSubHeader.setVisibility(View.VISIBLE);

        TextView tveActivePkg = (TextView)findViewById(R.id.active_package);
        TextView tveInactivePkg= (TextView)findViewById(R.id.inactive_package);

        tveActivePkg.setText(LanguageConstants.active_package);
        tveInactivePkg.setText(LanguageConstants.inactive_package);

        tvHeader.setText(LanguageConstants.my_package);
        tvSubHeader.setText("Scroll through your package subscription history");

        final RecyclerView myPackageListView = (RecyclerView)findViewById(R.id.tab_validity_recycler);
        myPackageListView.setLayoutManager(new LinearLayoutManager(this));
        myPackageListView.setItemAnimator(new DefaultItemAnimator());


        final RecyclerView inList_recycleview = (RecyclerView)findViewById(R.id.rv_inactive_package);
        inList_recycleview.setLayoutManager(new LinearLayoutManager(this));
        inList_recycleview.setItemAnimator(new DefaultItemAnimator());


        Button subscriptionBtn = (Button) findViewById(R.id.btn_subscrption);

        // These two lists start empty and are passed to the task, one for active subscriptions and
        // one for inactive ones.
        final ArrayList<MySubscriptionModel> mySubscriptionModels = new ArrayList<>();

        final ArrayList<MySubscriptionModel> mySubscriptionInactiveModels = new ArrayList<>();

        subscriptionBtn.setText(LanguageConstants.click_here_to_subscribe);
        subscriptionBtn.setOnClickListener(this);
        // The subscribe button starts hidden, but its click listener is still registered, so
        // onClick can handle it once it is shown.
        subscriptionBtn.setVisibility(View.GONE);
        // Nested scrolling is turned off for both lists, so they do not take part in nested scroll
        // dispatch with an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(myPackageListView, false);
        ViewCompat.setNestedScrollingEnabled(inList_recycleview, false);

        findViewById(R.id.back).setOnClickListener(this);

        final SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(this);
        // The user id falls back to an empty string when none is stored, and it is passed on to
        // the request unchanged.
        final String userId = sharedPreferences.getString(PPUConstants.USERID, "");
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent packageIntent = new Intent(NewMyPackagesActivity.this, NewPackageActivity.class);
                startActivity(packageIntent);
            }
        });

        btnBuyPkg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent packageIntent = new Intent(NewMyPackagesActivity.this, NewPackageActivity.class);
                startActivity(packageIntent);
            }
        });
        // When there is no connection, no request is made. The progress layout is reused to show
        // the internet-problem text in place of results.
        if (CheckConnection.checkingMyNetworkConncetion(this)) {
            AsyncTaskRequestToServerMyPackageNew myPackageTask = new AsyncTaskRequestToServerMyPackageNew(this, showMessage, myPackageListView,inList_recycleview,ll_mainpkg,ll_activepkg,ll_inactivepkg, layProgress, subscriptionBtn, userId, sharedPreferences, mySubscriptionModels,mySubscriptionInactiveModels,btnBuyNow);
            myPackageTask.execute();
        } else {
            subscriptionBtn.setVisibility(View.GONE);
            layProgress.setVisibility(View.VISIBLE);
            showMessage.setVisibility(View.VISIBLE);
            showMessage.setText(LanguageConstants.internet_problem);
        }

        // The extra is treated as a JSON object string, and a JSONException from bad content is
        // only printed.
        if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey("redeem_msg"))
        {
            String redeem_msg = getIntent().getExtras().getString("redeem_msg");
            try {
                JSONObject jsonObject = new JSONObject(redeem_msg);
                String str_status = jsonObject.optString("status");
                String str_msg = "";
                // The "message" key is preferred, and "msg_text" is read only when "message" is
                // absent. optString yields an empty string for a missing key.
                if (jsonObject.has("message"))
                    str_msg = jsonObject.optString("message");
                else
                    str_msg = jsonObject.optString("msg_text");

                String str_order_id = jsonObject.optString("order_id");
                // A dialog appears only for status "1" with a non-empty message. The third
                // argument is "order_id_null" when the order id is missing or empty, and an empty
                // string otherwise.
                if(str_status.equalsIgnoreCase("1"))
                {
                    if(str_order_id.isEmpty())
                    {
                        if(str_msg!=null && !str_msg.equalsIgnoreCase(""))
                        new SuccessfulRedeemDialog().show_create_new_password_Dialog(this, str_msg,"order_id_null");
                    }
                    else
                    {
                        if(str_msg!=null && !str_msg.equalsIgnoreCase(""))
                        new SuccessfulRedeemDialog().show_create_new_password_Dialog(this, str_msg,"");
                    }
                }
            }catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-left and slide-right animation replaces the default exit transition after the
        // activity finishes.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.back:
                onBackPressed();
                break;
            // Unlike the two buy buttons, which open NewPackageActivity with no extras, this path
            // passes "pos" set to 1 and uses slide animations.
            case R.id.btn_subscrption:
                Intent pkg_intent = new Intent(this, NewPackageActivity.class);
                pkg_intent.putExtra("pos",1);
                startActivity(pkg_intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }
}
