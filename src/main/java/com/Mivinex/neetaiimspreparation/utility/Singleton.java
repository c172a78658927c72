/*
 * Holds state passed between screens, kept in one shared object and in many static fields:
 * checkout and coupon details, package and class selections, test progress maps, navigation flags
 * and cached lists. getInstance returns an object created when the class loads, and setInstance
 * can swap that object. Static fields live on the class and are untouched by such a swap, while
 * instance fields belong to whichever object is current.
 */
package com.Mivinex.neetaiimspreparation.utility;

import android.graphics.Color;

import com.Mivinex.neetaiimspreparation.TakeTest.models.ModelReviewQuestion;
import com.Mivinex.neetaiimspreparation.challengefriends.model.FriendModel;
import com.Mivinex.neetaiimspreparation.models.ModelMostWatchedVideos;
import com.Mivinex.neetaiimspreparation.models.ModelpaymentGaetway;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class Singleton {

    /**
     * Created eagerly when the class loads, so getInstance returns non-null unless setInstance was
     * given null.
     */
    private static Singleton instance = new Singleton();
    public static Singleton getInstance() {
        return instance;
    }

    /**
     * These static strings start empty rather than null, so callers can compare or concatenate
     * them without null checks. Being static, they are shared no matter which instance is current.
     */
    public static String ebs_coupon_code="";
    public static String ebs_transaction_discount="";
    public static String ebs_coupun_id="";
    public static String ebs_transaction_amount="";
    public static String ebs_board_id="";
    public static String ebs_USER_CLASS_ID="";
    public static String ebs_subject_id="";
    public static String ebsunique_package_id="";
    public static String ebs_user_id="";
    public static String ebs_email="";
    public static String ebs_user_name="";
    public static String ebs_mobile_nu="";
    public static String ebs_address="";
    public static String ebs_postal_code="";
    public static String ebs_city="";
    public static String firebase_payment_source="";

    public static String select_batch_date="";


    /**
     * Instance strings default to empty; the few declared without a value, such as package_id,
     * email_id, buy_topic_id and rackId, start as null.
     */
    public String packageDetails="";
    public String packageUniqeDetails="";
    public String crashcoursedetail="";
    public String package_id;
    public String package_image="";
    public String email_id;
    public String getGradient_color="";
    public String weekly_test_paper_idd ="";
    public String payment_mode="";

    public static String ebs_transaction_discount_eyse="";
    public static String ebs_transaction_amount_eyse="";
    public static String ebs_email_eyse="";
    public static String eyse_package_amount="";
    public static String eyse_coupon_code="";
    public static String eyse_coupon_id="";
    public static String eyse_school_name="";
    public static String eyse_school_id="";

    public static String open_slot_start_date="";
    public static String open_slot_start_time="";


    public boolean is_from_letsStart =false;

    /**
     * Each of these static flags starts false and keeps whatever value a caller last set until
     * another caller changes it.
     */
    public static boolean is_from_payment_success = false;
    public static boolean is_from_Learn_video = false;
    public static boolean is_from_PlayerActivity = false;
    public static boolean is_from_sct_mct_test_count = false;

    public static boolean package_update =false;




    public String buy_topic_id;
    public String package_type;


    public int class_position =0;
    public int changeTabNo =0;
    public int categoryId = 0;

    // Loader Colour
    public int loading_color_ = Color.parseColor("#3F51B5");

    /**
     * Starts at -1, below any zero-based position, until a caller stores a real one.
     */
    public static int leaderboard_pager_position =-1;

    public String city_selected_id = "";

    /**
     * Both maps start empty and belong to the current instance, so replacing the instance through
     * setInstance leaves their contents behind.
     */
    public HashMap<String, String> city_id = new HashMap<String, String>();
    public HashMap<String, String> city_targetable = new HashMap<String, String>();


    public boolean previousSelection = false;

    public boolean changeTab = false;

    public boolean from_practise =false;

    public ArrayList<String> arr_lpt_nav = new ArrayList<String>();

    public int icon_color;

    public boolean isupdate =false ;
    public boolean user_pic = false;


    public String otp_value ="";

    public String package_subject_id ="";

    public String profile_url ="";
    public boolean is_edittext_empty = false;

    // HashMap For Store All Attempted Question ID
    public HashMap<Integer,String> attempted_question_id = new LinkedHashMap<Integer,String>();



    public String mcq_level ="";

    public String coupun_id ="";

    public String order_id ="";

    public String package_valid_till ="";

    public String package_price ="";
    public String package_amount ="";


    public boolean isendTest = false;

    public boolean isend = false;
    public boolean isImageUpdate = false;
    public boolean img_update = false;

    public boolean is_class_selected = false;

    public boolean is_boardSelected = false;
    public boolean is_register_2 = false;

    public String selected_class = "";

    public String package_days ="";

    public String package_name ="";

    public String subject_is_for_ppu="";
    public String category_ppu="";
    public String dummy_board_id="";
    public String dummy_class_id="";
    public String dummy_class_name="";
    public String dummy_board_name="";

    public String verify_email_mobile_no="";

    public boolean is_practice = false;


    public boolean is_erp_app = false;


    public String rackId;
    public String board_id;

    public String chapter_id_ppu;

    /**
     * The declared type is HashMap, but the object is a LinkedHashMap, so iteration follows the
     * order in which question keys were first inserted; putting an existing key again replaces its
     * value but keeps its position.
     */
    public HashMap<Integer,String> attempted_question_id_for_previous = new LinkedHashMap<Integer,String>();


    public boolean isChapterTestIITAdvance =false;

    public HashMap<Integer,String> visited_Question = new LinkedHashMap<Integer,String>();

    public HashMap<Integer,String> attempted_review_question = new LinkedHashMap<Integer,String>();


    public boolean edit_profile_btn_click = false;

    public HashMap<String,String> has_subject_id = new HashMap<String,String>();

    public HashMap<String,Boolean> riviewStatus = new HashMap<String,Boolean>();
    /**
     * Also insertion-ordered; the values are review question models keyed by an integer.
     */
    public HashMap<Integer,ModelReviewQuestion> modelReviewQuestionArrayList = new LinkedHashMap<Integer, ModelReviewQuestion>();

    /**
     * Stays null until assigned, unlike the other lists here, which start empty.
     */
    public ArrayList<ModelpaymentGaetway> list_data_getway;


    public ArrayList<ModelMostWatchedVideos> dashboard_watched_video_list = new ArrayList<>();
    public boolean is_from_class = false;

    public ArrayList<FriendModel> selected_friend_list = new ArrayList<FriendModel>();




    /**
     * Package-private, so classes in this package can build a fresh instance to pass to
     * setInstance.
     */
    Singleton(){

    }
    /**
     * Swaps the shared object. Later getInstance calls return the new one, references fetched
     * earlier still point to the old one, and static fields keep their values.
     */
    public static void setInstance(Singleton instance) {
        Singleton.instance = instance;
    }
}
