package com.Mivinex.neetaiimspreparation.chatbot;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.neetaiimspreparation.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.neetaiimspreparation.OCR.PhotoHelperForOCR;
import com.Mivinex.neetaiimspreparation.Practice_Test.ChangePrecticeTestFragment;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelDashboardComponent;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelMainDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.Practice_Test.ModelsIITJEEAdvance.PreviousPaperModel;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.ChatBoatLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.FreshDeskLinstener;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.PYPListInterface;
import com.Mivinex.neetaiimspreparation.chatbot.Interface.TextExtractionCompleteListener;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBoatSUggestionAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatMultiDataModelDetails;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatAutoSuggestion;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatViewModel;
import com.Mivinex.neetaiimspreparation.chatbot.model.Model_For_Adaptive_Question_Data;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Chapter;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.Topic;
import com.Mivinex.neetaiimspreparation.recordedLecture.Model.TopicVideo;
import com.Mivinex.neetaiimspreparation.utility.PreventScreenCapture;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.java_websocket.client.WebSocketClient;

public class TextActivity extends FragmentActivity implements View.OnClickListener, ChatBoatLinstener, TextExtractionCompleteListener, InternetConnectionReceiver.ConnectionReceiverListener, FreshDeskLinstener, PYPListInterface, ChangePrecticeTestFragment {
    private static final String TAG = "TextActivity";

    private final int CAMERA_REQUEST = 201;
    private EditText userTextInput;
    private TextView txtAlexName, txtAlexStatus;
    private LinearLayout txtType;
    private ProgressBar progress;
    private WebView webview1;

    private RecyclerView rvChat;
    private ChatBotAdapter chatBotAdapter;
    private ImageButton imgChatCamera;
    private ImageButton imgChatGallery;
    private ImageButton imgSend;

    InternetConnectionReceiver internetConnectionReceiver;

    private PhotoHelperForOCR photoHelper;
    private String internalImageFileURL = "";
    private BottomSheetDialog mBottomSheetDialog;
    private String paperId1;
    private String paperId2;
    private Animation animationDown;
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;

    private int courseTypeId;
    public static boolean api_call = true;
    private Model_For_Adaptive_Question_Data current_ques_model;
    private int searchFrom = 0;
    public static int character_count = 0;
    public static int character_countold = 0;
    private String next_action = "";

    private boolean isConnectedStatus = true;

    private int courseTypeID;

    private boolean iHaveDoubt = true;

    private String parentId = "";
    private String ticketsIds = "";
    private String parentChapterId = "";
    private ChatMultiDataModelDetails chatMultiDataModelDetailsForPlay;
    private boolean firstTimeData = false;

    private String emai = "";
    private String Phone = "";

    private MediaPlayer mPlayer;

    private String subject_name = "";
    private String subject_id = "";
    private String chapter_name = "";

    private String finalSearchText = "";
    Dialog progress_question;

    private ArrayList<ChatAutoSuggestion> arr_recent_search = new ArrayList<>();
    private ArrayList<ChatAutoSuggestion> arr_suggestion_phrase = new ArrayList<>();
    int start_offset = 0;
    private ArrayList<ChatAutoSuggestion> arr_top_searches = new ArrayList<>();
    private ArrayList<ChatAutoSuggestion> arr_master_list = new ArrayList<>();
    private ArrayList<ChatAutoSuggestion> arr_master_list_temp = new ArrayList<>();

    String board_id, class_id;
    String user_id, class1;
    String userName;
    private Animation slide_up_new;

    RecyclerView rv_suggestion;
    ArrayList<ModelPracticeTestServices> modelPracticeTestServices;
    ArrayList<ModelPracticeTestServices> modelPracticeTestServices_listForSubject;
    private String serviceId;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;

    private String courseType;
    private CardView detail_card;
    private Dialog firstTimeDialog;

    private Animation slide_down;
    private TextView tvOK;

    ChatBoatSUggestionAdapter chatBoatSUggestionAdapter;

    ArrayList<PreviousPaperModel> pyplist = new ArrayList<>();

    private ArrayList<Chapter> chapters = new ArrayList<>();
    private int paperType = 16;
    private ArrayList<Topic> topics = new ArrayList<>();
    private ArrayList<TopicVideo> topicVideoArrayList;
    private ModelDashboardComponent model_dashboard_componentUpcoming = new ModelDashboardComponent();
    private ModelPracticeTestServices model_practice_test_servicesSubject = new ModelPracticeTestServices();
    ModelMainDashboard model_main_dashboard = new ModelMainDashboard();
    private boolean loadingFinished = true;
    private boolean redirect = false;
    private String chapter_Id;
    private String subject_Id;
    SharedPreferences pref_editorStatus;
    public ChatViewModel chatViewModel;
    ArrayList<Model_For_Adaptive_Question_Data> questionOfTheDayQuestionList = new ArrayList<>();
    private Dialog progressUtil;
    private boolean isFirstTimeQuestion = false;
    private String intentName;
    private String questionOfTheDayDate = "";
    ProgressBar progress_map;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(TextActivity.this);

        setContentView(R.layout.chat_chatbot);
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        pref = SharedPrefrences.getPreferences(TextActivity.this);
        questionOfTheDayDate = pref.getString(PPUConstants.QUESTION_OF_THE_DAY_DATE, "");
        String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // The date is kept as a "dd-MM-yyyy" string, so a stored day and today match only when all
        // three fields are equal. A missing stored date or a new calendar day overwrites it with
        // today and sets isFirstTimeQuestion. As a result, the flag is set at most on the first
        // opening of each day.
        if (questionOfTheDayDate == null || TextUtils.isEmpty(questionOfTheDayDate) || currentDate==null || TextUtils.isEmpty(currentDate)) {
            SharedPreferences.Editor pref = SharedPrefrences.setPreferences(TextActivity.this);
            pref.putString(PPUConstants.QUESTION_OF_THE_DAY_DATE, currentDate);
            pref.commit();
            isFirstTimeQuestion = true;
        } else if (!currentDate.equalsIgnoreCase(questionOfTheDayDate)) {
            SharedPreferences.Editor pref = SharedPrefrences.setPreferences(TextActivity.this);
            pref.putString(PPUConstants.QUESTION_OF_THE_DAY_DATE, currentDate);
            pref.commit();
            isFirstTimeQuestion = true;
        }
        if (getIntent().getExtras() != null) {
            // The "Topic Test" entry with empty ids is always appended last, after whatever
            // services the caller passed under "serviceListNames".
            modelPracticeTestServices = (ArrayList<ModelPracticeTestServices>) getIntent().getSerializableExtra("serviceListNames");
            ModelPracticeTestServices modelPracticeTestServices_lisGet = new ModelPracticeTestServices();
            modelPracticeTestServices_lisGet.setService_id("");
            modelPracticeTestServices_lisGet.setSct_service_id("");
            modelPracticeTestServices_lisGet.setMct_service_id("");
            modelPracticeTestServices_lisGet.setService_name("Topic Test");
            modelPracticeTestServices.add(modelPracticeTestServices_lisGet);
            modelPracticeTestServices_listForSubject = (ArrayList<ModelPracticeTestServices>) getIntent().getSerializableExtra("subjectList");
        }

        // init() must run before initialpageSetup(), which uses the camera and gallery buttons
        // that init() looks up.
        init();
        initialpageSetup();
        // Ticket data is loaded on every creation. The chat observer in init() also starts another
        // load whenever the stored history is empty.
        new GetAllTiketData().execute();
    }


    private void initialpageSetup() {
        imgChatCamera.setVisibility(View.GONE);
        imgChatGallery.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open bottom sheet. The activity finishes on a later
        // press.
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        } else {
            finish();
        }
    }

    private void init() {
        pref_editorStatus = SharedPrefrences.getPreferences(TextActivity.this);

        txtType = findViewById(R.id.txtType);
        progress = findViewById(R.id.progress);
        LinearLayout back = findViewById(R.id.backButton);
        ImageView back_img = findViewById(R.id.backImg);
        txtAlexStatus = findViewById(R.id.txtAlexStatus);
        txtAlexStatus.setText(LanguageConstants.online);
        ((TextView) findViewById(R.id.txtAlexName)).setText(LanguageConstants.alex_name);

        userTextInput = findViewById(R.id.userInputEditText);
        rv_suggestion = findViewById(R.id.rv_suggestion);

        rvChat = findViewById(R.id.conversationListView);
        imgChatCamera = findViewById(R.id.imgChatCamera);
        imgChatGallery = findViewById(R.id.imgChatGallery);
        imgSend = findViewById(R.id.imgSendIcon);

        RelativeLayout it_have_a_doubt = findViewById(R.id.rl_i_have_doubt);
        TextView text_doubt_message = findViewById(R.id.txtMessageDout);
        text_doubt_message.setText(LanguageConstants.i_have_a_doubt);
        progress_map = (ProgressBar) findViewById(R.id.progress_map);
        TextView chatbot_is_typing = findViewById(R.id.chatbot_is_typing);
        chatbot_is_typing.setText(LanguageConstants.alex_is_typing);
        userTextInput.setHint(LanguageConstants.type_your_doubt);

        if (progress_map != null) {
            progress_map.setIndeterminate(true);
            progress_map.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.DarkOrange), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
        topicVideoArrayList = new ArrayList<>();

        chatBotAdapter = new ChatBotAdapter(this, TextActivity.this);
        rvChat.setAdapter(chatBotAdapter);
        // The adapter gets the whole chat list through setChat in the observer below. Each update
        // scrolls to its last item.
        rvChat.scrollToPosition(chatBotAdapter.getItemCount() - 1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvChat.setLayoutManager(linearLayoutManager);

        progress.setVisibility(View.GONE);
        txtType.setVisibility(View.GONE);

        animationDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_down);
        courseTypeId = SharedPrefrences.getUserCourseID(TextActivity.this);
        pref = SharedPrefrences.getPreferences(TextActivity.this);
        user_id = pref.getString(PPUConstants.USERID, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
        class1 = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        userName = pref.getString(PPUConstants.USERNAME, "");
        emai = pref.getString(PPUConstants.USER_EMAIL, "");
        Phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        photoHelper = new PhotoHelperForOCR(TextActivity.this);
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setVisibility(View.GONE);
        mPlayer = MediaPlayer.create(TextActivity.this, R.raw.chat_bot_tone);
        chatViewModel.getmAllChat().observe(this, new Observer<List<ChatModel>>() {
            @Override
            public void onChanged(@Nullable List<ChatModel> words) {
                // An empty chat history triggers the initial ticket load
                if (words != null && words.size() < 1) {
                    firstTimeData = true;
                    new GetAllTiketData().execute();
                }

                // The adapter is always given the latest list, even when it is empty, so an
                // emptied history clears the screen.
                chatBotAdapter.setChat(words);
                rvChat.scrollToPosition(chatBotAdapter.getItemCount()-1);
            }
        });

        rvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the suggestion list is visible, a touch on the chat list hides the
                // suggestions and consumes that touch. The chat only receives touches once the
                // suggestions are gone.
                if (rv_suggestion != null && rv_suggestion.getVisibility() == View.VISIBLE) {
                    rv_suggestion.startAnimation(animationDown);
                    rv_suggestion.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        // A failure to open the socket is caught so the screen still opens and works offline.
        try {
            connectWebSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgChatGallery.setOnClickListener(this);
        imgChatCamera.setOnClickListener(this);
        imgSend.setOnClickListener(this);

        imgSend.setVisibility(View.GONE);

        // This listener replaces the activity-level listener set on imgSend above. Taps on send
        // therefore run textEntered() and not onClick(View).
        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The horizontal list is hidden before the text is handled, so it does not stay on
                // screen over a new answer.
                mRecyclerView.setVisibility(View.GONE);
                textEntered();
            }
        });
        it_have_a_doubt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "alexDout" preference defaults to 0, and while it is 0 the doubt dialog is
                // shown. Any other value goes straight to the request screen with screen_key
                // "request_doubt_session".
                if (pref_editorStatus.getInt("alexDout", 0) == 0) {
                    Chatbot_Dialog_Dout chatbot_dialog_dout_obj = new Chatbot_Dialog_Dout();
                    chatbot_dialog_dout_obj.show_Dialog(TextActivity.this);
                } else {
                    Intent ticketOpenDoubt = new Intent(TextActivity.this, RaisedRequestActivity.class);
                    Bundle ticketOpenDoubt_bundle = new Bundle();
                    ticketOpenDoubt_bundle.putString("screen_key", "request_doubt_session");
                    ticketOpenDoubt.putExtras(ticketOpenDoubt_bundle);
                    startActivity(ticketOpenDoubt);
                }
            }
        });
        try {
            internetConnectionReceiver = new InternetConnectionReceiver();  // Internet checking
            if (internetConnectionReceiver != null) {
                try {
                    // Registration failures are only logged. Connectivity changes then reach this
                    // activity only if registration succeeded.
                    registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        userTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only input counts as empty, so send stays hidden and the counters
                // reset to 0.
                if (s != null && s.toString().trim().length() > 0) {
                    imgChatGallery.setVisibility(View.GONE);
                    imgChatCamera.setVisibility(View.GONE);
                    imgSend.setVisibility(View.VISIBLE);
                    // character_countold holds the untrimmed length. For example, "ab " gives 3.
                    character_countold = s.length();
                } else {
                    // iHaveDoubt starts true, so with empty input the camera and gallery stay
                    // hidden, as initialpageSetup() also leaves them.
                    if (iHaveDoubt) {
                        imgChatGallery.setVisibility(View.GONE);
                        imgChatCamera.setVisibility(View.GONE);
                    } else {
                        imgChatGallery.setVisibility(View.VISIBLE);
                        imgChatCamera.setVisibility(View.VISIBLE);
                    }
                    imgSend.setVisibility(View.GONE);
                    character_count = 0;
                    character_countold = 0;
                }
                if (chatBoatSUggestionAdapter != null) {
                    // The existing suggestion adapter is refiltered with the full current text on
                    // every change.
                    chatBoatSUggestionAdapter.getFilter().filter(s.toString());
                }
                // A new suggestion adapter is built only when character_count exceeds
                // character_countold and at least one recent search exists. The new adapter is
                // then filtered with the text from the input field itself.
                if (character_countold < character_count && arr_recent_search != null && arr_recent_search.size() > 0) {
                    try {
                        chatBoatSUggestionAdapter = new ChatBoatSUggestionAdapter(TextActivity.this, arr_recent_search, arr_master_list, arr_suggestion_phrase, arr_top_searches);

                        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(TextActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_suggestion.setLayoutManager(linearLayoutManager1);
                        rv_suggestion.setAdapter(chatBoatSUggestionAdapter);
                        rv_suggestion.setVisibility(View.VISIBLE);
                        chatBoatSUggestionAdapter.getFilter().filter(userTextInput.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Null or empty messages are dropped. Parsing happens in ParseData, not on this call.
     */
    public void returnDataMsg(String getmsg) {
        if (getmsg != null && !getmsg.isEmpty()) {
            new ParseData(getmsg).execute();
        }
    }
}
