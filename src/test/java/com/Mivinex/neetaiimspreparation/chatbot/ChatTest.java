/*
 * Drives the assistant chat screen against the stub server's socket and HTTP endpoints. Each test
 * signs in through preferences and opens the chat with two subjects and one test service in its
 * intent. The test then reads the chat's rows from its view model, or checks what the server
 * recorded. The helpers build on each other: openChat starts the screen, connected polls the
 * private socket client until it is open, say waits for that connection before typing and sending,
 * and hasRow and lastFrame poll the results. Most checks sit inside TestServer.await because
 * replies arrive asynchronously.
 */
package com.Mivinex.neetaiimspreparation.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.Mivinex.neetaiimspreparation.Dashboard.BaseActivityDashboard;
import com.Mivinex.neetaiimspreparation.Practice_Test.Models.ModelPracticeTestServices;
import com.Mivinex.neetaiimspreparation.R;
import com.Mivinex.neetaiimspreparation.TestServer;
import com.Mivinex.neetaiimspreparation.chatbot.adapter.ChatBotChapterNameListAdapter;
import com.Mivinex.neetaiimspreparation.chatbot.db.ChatModel;
import com.Mivinex.neetaiimspreparation.chatbot.model.ChatViewModel;
import com.Mivinex.neetaiimspreparation.constants.LanguageConstants;
import com.Mivinex.neetaiimspreparation.constants.PPUConstants;
import com.Mivinex.neetaiimspreparation.database.SharedPrefrences;
import com.Mivinex.neetaiimspreparation.doubtsession.RaisedRequestActivity;
import com.Mivinex.neetaiimspreparation.faq.ActivityFAQ;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The assistant chat: opening it, asking over the socket, suggestions, question of the day, photo doubts, mentor. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    static StubServer server;
    Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        // This runs before the stub server starts and fails the whole class early unless the chat
        // endpoint uses the unencrypted WebSocket scheme.
        assertTrue(PPUConstants.CHATBOTURL.startsWith("ws://"));     // as under the start host, the app's constants load before the server
        server = StubServer.start();
    }

    @Before
    public void signIn() {
        // The reply tone (raw/chat_bot_tone) as a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each test starts signed in as user 1001 with board 445 and class 12. The
        // question-of-the-day date is set to an old value, which the tests treat as a first
        // opening of the day.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USERNAME, "Asha")
                .putString(PPUConstants.USER_BOARD_ID, "445").putString(PPUConstants.USER_CLASS_ID, "12")
                .putString(PPUConstants.QUESTION_OF_THE_DAY_DATE, "01-01-2000").commit();
    }

    /**
     * Builds a bare model with only an id and a name set, which is all the intent extras here fill
     * in.
     */
    static ModelPracticeTestServices service(String id, String name) {
        ModelPracticeTestServices model = new ModelPracticeTestServices();
        model.setService_id(id);
        model.setService_name(name);
        return model;
    }

    TextActivity openChat() throws Exception {
        ArrayList<ModelPracticeTestServices> subjects = new ArrayList<>();
        subjects.add(service("101", "Physics"));
        subjects.add(service("102", "Chemistry"));
        ArrayList<ModelPracticeTestServices> tests = new ArrayList<>();
        tests.add(service("5", "Chapter Test"));
        Intent intent = new Intent(context, TextActivity.class).putExtra("serviceListNames", tests).putExtra("subjectList", subjects);
        // setup() runs create, start and resume, so the chat begins connecting and loading as soon
        // as it is built.
        ActivityController<TextActivity> chat = Robolectric.buildActivity(TextActivity.class, intent).setup();
        return chat.get();
    }

    static List<ChatModel> rows(TextActivity chat) {
        // The LiveData may have no value before the first load completes.
        List<ChatModel> rows = ViewModelProviders.of(chat).get(ChatViewModel.class).getmAllChat().getValue();
        // An empty list makes hasRow return false instead of throwing, so await keeps polling.
        return rows == null ? new ArrayList<>() : rows;
    }

    static boolean hasRow(TextActivity chat, int type, String text) {
        for (ChatModel row : rows(chat)) {
            // contains("") is true for any non-null text, so hasRow(chat, type, "") only checks
            // that a row of that type exists and has text.
            if (row.getMessageType() == type && row.getMessageText() != null && row.getMessageText().contains(text)) return true;
        }
        return false;
    }

    static void connected(TextActivity chat) throws Exception {
        assertTrue(TestServer.await(() -> {
            // The socket client is a private field, so reflection reads it on every poll. say
            // depends on this check, so typed text is only sent after the socket reports open.
            java.lang.reflect.Field client = TextActivity.class.getDeclaredField("mWebSocketClient");
            client.setAccessible(true);
            return ((org.java_websocket.client.WebSocketClient) client.get(chat)).isOpen();
        }));
    }

    static void say(TextActivity chat, String text) throws Exception {
        connected(chat);
        ((EditText) chat.findViewById(R.id.userInputEditText)).setText(text);
        chat.findViewById(R.id.imgSendIcon).performClick();
    }

    static JSONObject lastFrame() throws Exception {
        JSONArray frames = server.data("chat").getJSONArray("frames");
        // With no frames yet, this returns an object with an empty session_attributes. optInt on
        // that object gives 0, so a poll keeps waiting instead of throwing.
        return frames.length() == 0 ? new JSONObject().put("session_attributes", new JSONObject()) : frames.getJSONObject(frames.length() - 1);
    }

    @Test
    public void openTheChatMentorRepliesAndTheQuestionOfTheDay() throws Exception {
        TextActivity chat = openChat();
        // The unread mentor reply is shown and marked read on the server.
        assertTrue(TestServer.await(() -> hasRow(chat, 7, "Mentor reply")));
        // Tickets are keyed by user id, and "1001" matches the USERID set in signIn.
        JSONArray tickets = server.data("chat").getJSONObject("tickets").getJSONArray("1001");
        // Marking the reply read happens after the row appears, so this is polled separately.
        assertTrue(TestServer.await(() -> "1".equals(tickets.getJSONObject(0).getString("read_status"))));

        // Next opening (no unread reply left, first opening of the day): the question of the day.
        SharedPrefrences.setPreferences(context).putString(PPUConstants.QUESTION_OF_THE_DAY_DATE, "01-01-2000").commit();
        TextActivity again = openChat();
        assertTrue(TestServer.await(() -> {
            // webview1 is private and stays null until the question sheet is built, so it is
            // polled through reflection.
            java.lang.reflect.Field sheet = TextActivity.class.getDeclaredField("webview1");
            sheet.setAccessible(true);
            return sheet.get(again) != null;
        }));
        java.lang.reflect.Field field = TextActivity.class.getDeclaredField("webview1");
        field.setAccessible(true);
        WebView question = (WebView) field.get(again);
        // The object the page's script calls is fetched from the shadow and called directly, as
        // the script would call it when an option is tapped.
        Object bridge = shadowOf(question).getJavascriptInterface("AndroidMsg");
        bridge.getClass().getMethod("getvalue", String.class).invoke(bridge, "2"); // option id 3, the right one
        // The answer's result is posted to the main thread, so the looper is drained before the
        // card is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The result card is looked up from the web view's root view, not from the activity.
        View card = question.getRootView().findViewById(R.id.detail_card);
        assertEquals(LanguageConstants.well_done, ((TextView) card.findViewById(R.id.text_dialog)).getText().toString());
    }

    @Test
    public void theStatusTurnsOfflineWhenTheNetworkGoesOff() throws Exception {
        TextActivity chat = openChat();
        TextView status = chat.findViewById(R.id.txtAlexStatus);
        assertEquals(LanguageConstants.online, status.getText().toString());
        // With no active network, the shadow connectivity manager reports the device offline.
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));   // as Android announces it
        // Idling the main looper delivers the broadcast to the chat's receiver before the status
        // is read again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LanguageConstants.offline, status.getText().toString());
    }

    @Test
    public void askTheAssistantAndOpenTheScreenItNames() throws Exception {
        TextActivity chat = openChat();
        say(chat, "hello");
        assertTrue(TestServer.await(() -> hasRow(chat, 1, "hello")));
        assertTrue(TestServer.await(() -> hasRow(chat, 0, "Hello Asha!")));
        // The last frame the app sent over the socket must carry the signed-in user id taken from
        // preferences.
        assertEquals("1001", lastFrame().getJSONObject("session_attributes").getString("user_id"));

        say(chat, "show me the faq");
        assertTrue(TestServer.await(() -> {
            // peekNextStartedActivity leaves the intent in the queue, so each poll sees the same
            // intent once the FAQ screen has been started.
            Intent next = shadowOf(chat).peekNextStartedActivity();
            return next != null && ActivityFAQ.class.getName().equals(next.getComponent().getClassName());
        }));
        assertTrue(TestServer.await(() -> hasRow(chat, 18, "")));

        say(chat, "projectile range");
        assertTrue(TestServer.await(() -> hasRow(chat, 3, "")));
    }

    /** Scrolling a found list: the holder of a lesson page (.htm) reused for a video shows the video's play mark again. */
    @Test
    public void scrolledResultRowsKeepTheirPlayMark() throws Exception {
        // Each added item is a copy of the first seeded content item, parsed from its JSON string,
        // so editing it leaves the original untouched. For example, i=0 gives id "400" with the
        // .htm page, and i=3 gives id "403" with "/images/403.png".
        JSONArray content = server.data("chat").getJSONArray("content");
        for (int i = 0; i < 8; i++) {
            content.put(new JSONObject(content.getJSONObject(0).toString()).put("content_id", "40" + i).put("title", "Optics lesson " + i)
                    .put("keywords", "optics").put("group_name", "optics").put("icon_path", i == 0 ? "/lessons/400.htm" : "/images/40" + i + ".png"));
        }
        TextActivity chat = openChat();
        say(chat, "optics");
        RecyclerView conversation = chat.findViewById(R.id.conversationListView);
        // A one-element array lets the polling lambda hand the found list back out.
        RecyclerView[] found = new RecyclerView[1];
        assertTrue(TestServer.await(() -> {
            for (int i = 0; i < conversation.getChildCount(); i++) {
                RecyclerView inner = conversation.getChildAt(i).findViewById(R.id.my_recycler_view);
                // The conversation may hold other nested lists. The one with exactly eight items
                // is the search result built from the copies added above.
                if (inner != null && inner.getAdapter() != null && inner.getAdapter().getItemCount() == 8) found[0] = inner;
            }
            // Laid-out children are required too, because the scroll below uses the first child's
            // width.
            return found[0] != null && found[0].getChildCount() > 0;
        }));
        RecyclerView results = found[0];
        // Each step scrolls by one item width and drains the looper, so holders go off screen and
        // are bound again to other items. Position 0, the .htm page, is skipped. Every other
        // visible row must show the play mark.
        for (int step = 0; step < 8; step++) {
            results.scrollBy(results.getChildAt(0).getWidth(), 0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int i = 0; i < results.getChildCount(); i++) {
                View row = results.getChildAt(i);
                if (results.getChildAdapterPosition(row) > 0) assertEquals(View.VISIBLE, row.findViewById(R.id.video_play).getVisibility());
            }
        }
    }

    @Test
    public void chooseSubjectAndChapterThenTopicVideos() throws Exception {
        TextActivity chat = openChat();
        say(chat, "teach me");
        // The same list is reused: it shows subject chips first, then its adapter is swapped for
        // chapters.
        java.lang.reflect.Field chipList = TextActivity.class.getDeclaredField("mRecyclerView"); // rows hold views of the same id
        chipList.setAccessible(true);
        RecyclerView chips = (RecyclerView) chipList.get(chat);
        // The two subjects come from the subjectList extra that openChat puts in the intent.
        assertTrue(TestServer.await(() -> chips.getVisibility() == View.VISIBLE && chips.getChildCount() == 2)); // the two subjects
        chips.getChildAt(0).findViewById(R.id.rel_class_row).performClick(); // Physics
        assertTrue(TestServer.await(() -> chips.getAdapter() instanceof ChatBotChapterNameListAdapter
                && chips.getAdapter().getItemCount() == 2)); // Kinematics, Laws of Motion
        // lastCall returns the parameters of the latest chapter-list request. "101" is the id
        // openChat gave Physics.
        assertEquals("101", server.lastCall("/dashboard/advance", "recorded_session_chapter_list").param("subject_id"));
        chips.getChildAt(0).findViewById(R.id.rel_class_row).performClick(); // Kinematics
        assertTrue(TestServer.await(() -> hasRow(chat, 15, "")));
    }

    /** The assistant opened from the home screen gets the home screen's subjects, whose chapters it can then list. */
    @Test
    public void theHomeScreensSubjectsHaveChaptersInTheChat() throws Exception {
        // Background loads started by the dashboard are tracked here so they can be finished
        // before it is torn down.
        TestServer.trackTasks();
        SharedPrefrences.setPreferences(context).putString(PPUConstants.USER_OLD_BOARD_ID, "445").putString(PPUConstants.USER_OLD_CLASS_ID, "12")
                .putString(PPUConstants.USER_CLASS_NAME, "Class 12").putBoolean(PPUConstants.DASHBOARD_INSTRUCTION, true).commit();
        // Course preferences are set up before the dashboard is built, since it reads them while
        // loading.
        SharedPrefrences.setCoursePreferences(context);
        SharedPrefrences.setUserCourseId(1);
        ActivityController<BaseActivityDashboard> home = Robolectric.buildActivity(BaseActivityDashboard.class).setup();
        RecyclerView subjects = home.get().findViewById(R.id.rv_start_studying_items);   // Physics, Chemistry, Botany, Zoology
        assertTrue(TestServer.await(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 4));
        home.get().findViewById(R.id.imgAlex).performClick();
        // The click can start other screens first, so started intents are drained until the chat's
        // intent appears. That intent carries the dashboard's subjects.
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        while (!opened.getComponent().getClassName().equals(TextActivity.class.getName())) opened = shadowOf(home.get()).getNextStartedActivity();
        TestServer.finishTasks();
        // The dashboard is finished and destroyed before the chat is built from its intent, so
        // only the intent links the two.
        home.pause().stop().destroy();

        TextActivity chat = Robolectric.buildActivity(TextActivity.class, opened).setup().get();
        say(chat, "teach me");
        java.lang.reflect.Field chipList = TextActivity.class.getDeclaredField("mRecyclerView");
        chipList.setAccessible(true);
        RecyclerView chips = (RecyclerView) chipList.get(chat);
        // Four chips now come from the dashboard's subjects, not from openChat's two.
        assertTrue(TestServer.await(() -> chips.getVisibility() == View.VISIBLE && chips.getAdapter().getItemCount() == 4 && chips.getChildCount() > 0)); // the home screen's subjects
        chips.getChildAt(0).findViewById(R.id.rel_class_row).performClick(); // Physics
        assertTrue(TestServer.await(() -> chips.getAdapter() instanceof ChatBotChapterNameListAdapter
                && chips.getAdapter().getItemCount() == 2)); // Kinematics, Laws of Motion
        TestServer.finishTasks();
    }

    @Test
    public void typedTextSuggestionsAndKeywordSearch() throws Exception {
        TextActivity chat = openChat();
        RecyclerView suggestions = chat.findViewById(R.id.rv_suggestion);
        assertTrue(TestServer.await(() -> suggestions.getAdapter() != null));
        // 3 phrases x 3 top searches make the master list the suggestions are filtered from.
        ((EditText) chat.findViewById(R.id.userInputEditText)).setText("explain Pro");
        // The test asks for at least one suggestion, not an exact count, because how many entries
        // match "explain Pro" depends on the master list.
        assertTrue(TestServer.await(() -> suggestions.getAdapter().getItemCount() >= 1));

        // Calling the search method directly skips the typing path. The server must receive the
        // keyword and append it to user 1001's recent searches, where the newest entry is last.
        chat.getDataFromSolor("cell");
        assertTrue(TestServer.await(() -> server.lastCall("/api/v1.0/search", "keyword") != null));
        JSONArray recent = server.data("chat").getJSONObject("recent_searches").getJSONArray("1001");
        assertEquals("cell", recent.getJSONObject(recent.length() - 1).getString("search_keyword"));
    }

    @Test
    public void photoDoubtFindsSimilarQuestionsAndConnectsAMentor() throws Exception {
        TextActivity chat = openChat();
        connected(chat);
        // Text extracted from a photo is passed in directly. It must be sent in a frame marked
        // is_doubt 1 and shown as a type 2 row.
        chat.onTextExtracted("A ball is thrown horizontally from a cliff, what is its path?");
        assertTrue(TestServer.await(() -> lastFrame().getJSONObject("session_attributes").optInt("is_doubt") == 1));
        assertTrue(TestServer.await(() -> hasRow(chat, 2, "thrown horizontally")));
        assertTrue(TestServer.await(() -> hasRow(chat, 0, "similar question") && hasRow(chat, 5, "")));

        ChatModel similar = null;
        // If several type 5 rows exist, the last one is used.
        for (ChatModel row : rows(chat)) if (row.getMessageType() == 5) similar = row;
        // The newest app event must be connect_with_mentor, so this click is checked through the
        // server's event log rather than the screen.
        chat.onItemClick(5, "mentor", similar);
        assertTrue(TestServer.await(() -> {
            JSONArray events = server.data("appevents").getJSONArray("events");
            return events.length() > 0 && "connect_with_mentor".equals(events.getJSONObject(events.length() - 1).optString("log_type"));
        }));

        // A question the assistant cannot answer offers the mentor card; it opens the doubts screen.
        say(chat, "quantum entanglement paradox");
        assertTrue(TestServer.await(() -> hasRow(chat, 4, "")));
        ChatModel card = null;
        for (ChatModel row : rows(chat)) if (row.getMessageType() == 4) card = row;
        chat.onItemClick(4, "", card);
        // getNextStartedActivity removes the intent from the queue, so the first screen started
        // after the card click must be the doubts screen.
        assertEquals(RaisedRequestActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
