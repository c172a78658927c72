/*
 * Shows one day's doubt sessions for one faculty member. The session list, faculty code, faculty
 * name and schedule date arrive as Intent extras. The list feeds a DoubtSessionAdapter in a
 * vertical RecyclerView, and the header shows the name and the reformatted date. Tapping the
 * faculty row starts AsyncTaskGetFacultyDetailTopicVideo with the faculty code, and the back
 * control returns through onBackPressed().
 */
package com.Mivinex.neetaiimspreparation.doubtsession;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.doubtsession.adapters.DoubtSessionAdapter;
import com.Mivinex.neetaiimspreparation.doubtsession.models.SessionDetailsModel;
import com.Mivinex.neetaiimspreparation.recordedLecture.Adapter.AsyncTaskGetFacultyDetailTopicVideo;
import com.Mivinex.neetaiimspreparation.utility.DateUtility;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class DoubtSessionDetailListActivity extends AppCompatActivity {

    RecyclerView recycler_doubt_session;
    List<SessionDetailsModel> doubtSessionModelList;
    DoubtSessionAdapter doubtSessionAdapter;
    TextView txt_facultyname,txt_schedule_date,tv_title;
    LinearLayout linear_faculty_detail,btn_back1;
    String faculty_code,faculty_name,schedule_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so these window calls stay ahead of
        // inflation. The fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_doubt_session_detail_list);

        btn_back1 = findViewById(R.id.btn_back1);
        tv_title = findViewById(R.id.tv_title);
        txt_schedule_date = findViewById(R.id.txt_schedule_date);
        txt_facultyname = findViewById(R.id.txt_facultyname);
        linear_faculty_detail = findViewById(R.id.linear_faculty_detail);

        recycler_doubt_session = findViewById(R.id.recycler_doubt_session);

        btn_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_title.setText("Doubt Session");

        // Starts empty so the adapter has a list when no extras arrive. When extras exist, it is
        // replaced by the "session_list" value, which is null if that key is absent.
        doubtSessionModelList=new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            doubtSessionModelList = (ArrayList<SessionDetailsModel>) getIntent().getSerializableExtra("session_list");
             faculty_code=extras.getString("faculty_code");
             faculty_name=extras.getString("faculty_name");
             schedule_date=extras.getString("schedule_date");
        }

        // A date that DateUtility cannot parse is only logged, and the date view keeps its
        // previous text.
        try {
            txt_schedule_date.setText(DateUtility.parseDateToddMMyyyy(schedule_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        txt_facultyname.setText(faculty_name);

        doubtSessionAdapter = new DoubtSessionAdapter(DoubtSessionDetailListActivity.this,doubtSessionModelList);

        // Initialize LinearLayoutManager.
        LinearLayoutManager playLinearLayoutManager = new LinearLayoutManager(DoubtSessionDetailListActivity.this, LinearLayoutManager.VERTICAL, false);
        // Vertical and not reversed, so sessions appear top to bottom in list order.
        recycler_doubt_session.setLayoutManager(playLinearLayoutManager);
        recycler_doubt_session.setAdapter(doubtSessionAdapter);
        doubtSessionAdapter.notifyDataSetChanged();

        linear_faculty_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a faculty code, such as when the activity started with no extras, a tap
                // on the faculty row does nothing.
                if (faculty_code != null) {
                    AsyncTaskGetFacultyDetailTopicVideo asyncTaskGetFacultyDetailTopicVideo = new AsyncTaskGetFacultyDetailTopicVideo(faculty_code, DoubtSessionDetailListActivity.this);
                    asyncTaskGetFacultyDetailTopicVideo.execute();
                }
            }
        });
    }
}
