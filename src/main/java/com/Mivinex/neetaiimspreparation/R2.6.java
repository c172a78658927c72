package com.Mivinex.neetaiimspreparation;

import androidx.annotation.StyleRes;

/**
 * Every field here is a static final int initialised with a literal, so each is a compile-time
 * constant. That lets it appear as an annotation argument or a switch case label, where a
 * non-final field is rejected. Java copies such constants into every class that reads them, so
 * changing a value here does not reach already-built callers until they are recompiled as well.
 */
public final class R2 {

    /**
     * The nested class name matches the Android resource type, so references read R2.style.Name,
     * the same shape as R.style.Name. Keep it lowercase and keep the name, since every such
     * reference depends on both.
     */
    public static final class style {

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 12065;
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 12061;
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 12062;
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 12063;
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 12064;
        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 12087;
        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 12088;
        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 12089;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents = 12078;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Bridge = 12079;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Dialog = 12080;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 12081;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light = 12082;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 12083;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 12084;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 12085;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 12086;
        @StyleRes public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 12098;
        @StyleRes public static final int Base_V21_Theme_AppCompat = 12090;
        @StyleRes public static final int Base_V21_Theme_AppCompat_Dialog = 12091;
        @StyleRes public static final int Base_V21_Theme_AppCompat_Light = 12092;
        @StyleRes public static final int Base_V21_Theme_AppCompat_Light_Dialog = 12093;
        @StyleRes public static final int Base_V21_Theme_MaterialComponents = 12094;
        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Dialog = 12095;
        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Light = 12096;
        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 12097;
        @StyleRes public static final int Base_V22_Theme_AppCompat = 12099;
        @StyleRes public static final int Base_V22_Theme_AppCompat_Light = 12100;
        @StyleRes public static final int Base_V23_Theme_AppCompat = 12101;
        @StyleRes public static final int Base_V23_Theme_AppCompat_Light = 12102;
        @StyleRes public static final int Base_V26_Theme_AppCompat = 12103;
        @StyleRes public static final int Base_V26_Theme_AppCompat_Light = 12104;
        @StyleRes public static final int Base_V26_Widget_AppCompat_Toolbar = 12105;
        @StyleRes public static final int Base_V28_Theme_AppCompat = 12106;
        @StyleRes public static final int Base_V28_Theme_AppCompat_Light = 12107;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 12112 but is listed ahead of
         * Base_V7_Theme_AppCompat at 12108. The listing puts ThemeOverlay before Theme_, while the
         * numbers run the other way.
         */
        @StyleRes public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 12112;
        @StyleRes public static final int Base_V7_Theme_AppCompat = 12108;
        @StyleRes public static final int Base_V7_Theme_AppCompat_Dialog = 12109;
        @StyleRes public static final int Base_V7_Theme_AppCompat_Light = 12110;
        @StyleRes public static final int Base_V7_Theme_AppCompat_Light_Dialog = 12111;
        @StyleRes public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 12113;
        @StyleRes public static final int Base_V7_Widget_AppCompat_EditText = 12114;
        @StyleRes public static final int Base_V7_Widget_AppCompat_Toolbar = 12115;
        @StyleRes public static final int Base_Widget_AppCompat_ActionBar = 12116;
        @StyleRes public static final int Base_Widget_AppCompat_ActionBar_Solid = 12117;
        @StyleRes public static final int Base_Widget_AppCompat_ActionBar_TabBar = 12118;
        @StyleRes public static final int Base_Widget_AppCompat_ActionBar_TabText = 12119;
        @StyleRes public static final int Base_Widget_AppCompat_ActionBar_TabView = 12120;
        @StyleRes public static final int Base_Widget_AppCompat_ActionButton = 12121;
        @StyleRes public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 12122;
        @StyleRes public static final int Base_Widget_AppCompat_ActionButton_Overflow = 12123;
        @StyleRes public static final int Base_Widget_AppCompat_ActionMode = 12124;
        @StyleRes public static final int Base_Widget_AppCompat_ActivityChooserView = 12125;
        @StyleRes public static final int Base_Widget_AppCompat_AutoCompleteTextView = 12126;
        @StyleRes public static final int Base_Widget_AppCompat_Button = 12127;
        /**
         * The same split happens here: ButtonBar (12133) and ButtonBar_AlertDialog (12134) come
         * before Button_Borderless (12128) through Button_Small (12132). A loop that walks these
         * fields expecting ascending numbers would read this block out of order.
         */
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar = 12133;
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 12134;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless = 12128;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 12129;
        @StyleRes public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 12130;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Colored = 12131;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Small = 12132;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 12135;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 12136;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_Switch = 12137;
        @StyleRes public static final int Base_Widget_AppCompat_DrawerArrowToggle = 12138;
        @StyleRes public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 12139;
        @StyleRes public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 12140;
        @StyleRes public static final int Base_Widget_AppCompat_EditText = 12141;
        @StyleRes public static final int Base_Widget_AppCompat_ImageButton = 12142;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar = 12143;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 12144;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 12145;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 12146;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 12147;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 12148;
        @StyleRes public static final int Base_Widget_AppCompat_Light_PopupMenu = 12149;
        @StyleRes public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 12150;
        @StyleRes public static final int Base_Widget_AppCompat_ListMenuView = 12151;
        @StyleRes public static final int Base_Widget_AppCompat_ListPopupWindow = 12152;
        @StyleRes public static final int Base_Widget_AppCompat_ListView = 12153;
        @StyleRes public static final int Base_Widget_AppCompat_ListView_DropDown = 12154;
        @StyleRes public static final int Base_Widget_AppCompat_ListView_Menu = 12155;
        @StyleRes public static final int Base_Widget_AppCompat_PopupMenu = 12156;
        @StyleRes public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 12157;
        @StyleRes public static final int Base_Widget_AppCompat_PopupWindow = 12158;
        @StyleRes public static final int Base_Widget_AppCompat_ProgressBar = 12159;
        @StyleRes public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 12160;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar = 12161;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar_Indicator = 12162;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar_Small = 12163;
        @StyleRes public static final int Base_Widget_AppCompat_SearchView = 12164;
        @StyleRes public static final int Base_Widget_AppCompat_SearchView_ActionBar = 12165;
        @StyleRes public static final int Base_Widget_AppCompat_SeekBar = 12166;
        @StyleRes public static final int Base_Widget_AppCompat_SeekBar_Discrete = 12167;
        @StyleRes public static final int Base_Widget_AppCompat_Spinner = 12168;
        @StyleRes public static final int Base_Widget_AppCompat_Spinner_Underlined = 12169;
        @StyleRes public static final int Base_Widget_AppCompat_TextView = 12170;
        @StyleRes public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 12171;
        @StyleRes public static final int Base_Widget_AppCompat_Toolbar = 12172;
        @StyleRes public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 12173;
        @StyleRes public static final int Base_Widget_Design_TabLayout = 12174;
        @StyleRes public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 12175;
        @StyleRes public static final int Base_Widget_MaterialComponents_CheckedTextView = 12176;
        @StyleRes public static final int Base_Widget_MaterialComponents_Chip = 12177;
        @StyleRes public static final int Base_Widget_MaterialComponents_PopupMenu = 12178;
        @StyleRes public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 12179;
        @StyleRes public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 12180;
        @StyleRes public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 12181;
        @StyleRes public static final int Base_Widget_MaterialComponents_Slider = 12182;
        @StyleRes public static final int Base_Widget_MaterialComponents_TextInputEditText = 12183;
        @StyleRes public static final int Base_Widget_MaterialComponents_TextInputLayout = 12184;
        @StyleRes public static final int Base_Widget_MaterialComponents_TextView = 12185;

        /**
         * Every value in this class is distinct, and that must stay true. Two styles sharing a
         * number could not be told apart at runtime, and a switch using both as case labels would
         * fail to compile with a duplicate label.
         */
        @StyleRes public static final int BottomSheetDialog = 12186;

        @StyleRes public static final int CardView = 12187;
        @StyleRes public static final int CardView_Dark = 12188;
        @StyleRes public static final int CardView_Light = 12189;
        @StyleRes public static final int CheckoutTheme = 12190;
        @StyleRes public static final int CollapsedAppBar = 12191;
        @StyleRes public static final int CollapsedAppBar_indo = 12192;
        @StyleRes public static final int ContainerDayOfWeek = 12193;
        @StyleRes public static final int CustomCalenderThemeGTS = 12194;
        @StyleRes public static final int CustomDialogTheme = 12195;
        @StyleRes public static final int CustomTabText = 12196;
        @StyleRes public static final int CustomVideoBar = 12197;

        @StyleRes public static final int DashboardInstructionDialogTheme = 12198;
        @StyleRes public static final int DatePickerButtonStyleNeg = 12199;
        @StyleRes public static final int DatePickerButtonStylePos = 12200;
        @StyleRes public static final int DayOfMonthStyle = 12201;
        @StyleRes public static final int DialogAnimation = 12202;
        @StyleRes public static final int DialogAnimationNew = 12203;
        @StyleRes public static final int DialogAnimation_2 = 12204;
        @StyleRes public static final int DialogAnimation_Report = 12205;
        @StyleRes public static final int DialogSlideAnim = 12206;
        @StyleRes public static final int DialogTheme = 12207;
        @StyleRes public static final int DialogTheme1 = 12208;
        @StyleRes public static final int DialogThemefullScree = 12209;
        @StyleRes public static final int Dialog_pre = 12210;
        @StyleRes public static final int Dialog_pre_fullscreen = 12211;

        @StyleRes public static final int EditTextLogin = 12212;
        @StyleRes public static final int EmptyTheme = 12213;
        @StyleRes public static final int ExoMediaButton = 12214;
        @StyleRes public static final int ExoMediaButton_FastForward = 12215;
        @StyleRes public static final int ExoMediaButton_Next = 12216;
        @StyleRes public static final int ExoMediaButton_Pause = 12217;
        @StyleRes public static final int ExoMediaButton_Play = 12218;
        @StyleRes public static final int ExoMediaButton_Previous = 12219;
        @StyleRes public static final int ExoMediaButton_Rewind = 12220;
        @StyleRes public static final int ExoMediaButton_VR = 12221;
        @StyleRes public static final int ExpandedAppBar = 12222;

        @StyleRes public static final int ImageRatingBar = 12223;

        @StyleRes public static final int Instruction_Dialog = 12224;
        @StyleRes public static final int Instruction_Dialog_tab = 12225;
        @StyleRes public static final int Instruction_Dialog_tab2 = 12226;

        @StyleRes public static final int MaterialAlertDialog_MaterialComponents = 12227;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 12228;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 12229;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 12230;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 12231;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 12232;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 12233;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 12234;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 12235;
        @StyleRes public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 12236;

        @StyleRes public static final int MenuButtonsSmall = 12237;
        @StyleRes public static final int MenuButtonsSmallNew = 12238;

        @StyleRes public static final int MessengerButton = 12239;
        /**
         * MessengerButtonText takes 12246, after the six MessengerButton_ variants listed below it
         * (12240 to 12245). The text styles run 12246 to 12252 and the button styles 12239 to
         * 12245, even though the two groups are interleaved here.
         */
        @StyleRes public static final int MessengerButtonText = 12246;
        @StyleRes public static final int MessengerButtonText_Blue = 12247;
        @StyleRes public static final int MessengerButtonText_Blue_Large = 12248;
        @StyleRes public static final int MessengerButtonText_Blue_Small = 12249;
        @StyleRes public static final int MessengerButtonText_White = 12250;
        @StyleRes public static final int MessengerButtonText_White_Large = 12251;
        @StyleRes public static final int MessengerButtonText_White_Small = 12252;
        @StyleRes public static final int MessengerButton_Blue = 12240;
        @StyleRes public static final int MessengerButton_Blue_Large = 12241;
        @StyleRes public static final int MessengerButton_Blue_Small = 12242;
        @StyleRes public static final int MessengerButton_White = 12243;
        @StyleRes public static final int MessengerButton_White_Large = 12244;
        @StyleRes public static final int MessengerButton_White_Small = 12245;

        @StyleRes public static final int MineCustomTabText2 = 12253;
        @StyleRes public static final int MineCustomTabTextBuy = 12254;
        @StyleRes public static final int MineCustomTabTextBuy_tablet = 12255;

        @StyleRes public static final int MobileDialog = 12256;
        @StyleRes public static final int MobileDialog_100 = 12257;

        @StyleRes public static final int MyCheckBox = 12258;
        @StyleRes public static final int MyCustomTextAppearanceForCustomTest = 12259;
        @StyleRes public static final int MyCustomTextAppearanceHomework = 12260;
        @StyleRes public static final int MyCustomTextAppearanceNew = 12261;
        @StyleRes public static final int MyCustomTextAppearanceNewTablet = 12262;

        @StyleRes public static final int NavigationDrawerStyle = 12263;

        @StyleRes public static final int OpenSansBoldTextViewStyle = 12264;

        @StyleRes public static final int PlacesAutocompleteErrorButtonText = 12265;
        @StyleRes public static final int PlacesAutocompleteErrorMessageText = 12266;
        @StyleRes public static final int PlacesAutocompleteThemeFullscreen = 12267;
        @StyleRes public static final int PlacesAutocompleteThemeOverlay = 12268;
        @StyleRes public static final int Platform_AppCompat = 12269;
        @StyleRes public static final int Platform_AppCompat_Light = 12270;
        @StyleRes public static final int Platform_MaterialComponents = 12271;
        @StyleRes public static final int Platform_MaterialComponents_Dialog = 12272;
        @StyleRes public static final int Platform_MaterialComponents_Light = 12273;
        @StyleRes public static final int Platform_MaterialComponents_Light_Dialog = 12274;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat = 12275;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat_Dark = 12276;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat_Light = 12277;
        @StyleRes public static final int Platform_V21_AppCompat = 12278;
        @StyleRes public static final int Platform_V21_AppCompat_Light = 12279;
        @StyleRes public static final int Platform_V25_AppCompat = 12280;
        @StyleRes public static final int Platform_V25_AppCompat_Light = 12281;
        @StyleRes public static final int Platform_Widget_AppCompat_Spinner = 12282;
        @StyleRes public static final int PopupMenuOverlapAnchor = 12283;

        @StyleRes public static final int RatingBar = 12284;
        @StyleRes public static final int RatingBar_height = 12285;
        @StyleRes public static final int RtlOverlay_DialogWindowTitle_AppCompat = 12286;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 12287;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 12288;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 12289;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 12290;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 12291;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 12292;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 12293;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 12294;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 12295;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 12296;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 12297;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 12298;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 12299;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 12300;
        @StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 12301;
        @StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 12302;

        @StyleRes public static final int ShapeAppearance_MaterialComponents = 12303;
        @StyleRes public static final int ShapeAppearance_MaterialComponents_LargeComponent = 12304;
        /**
         * Do not derive one ID from another by adding an offset. For example,
         * ShapeAppearance_MaterialComponents_LargeComponent is 12304, but the next field,
         * ShapeAppearanceOverlay, is 12309 rather than 12305.
         */
        @StyleRes public static final int ShapeAppearanceOverlay = 12309;
        @StyleRes public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 12310;
        @StyleRes public static final int ShapeAppearanceOverlay_BottomRightCut = 12311;
        @StyleRes public static final int ShapeAppearanceOverlay_Cut = 12312;
        @StyleRes public static final int ShapeAppearanceOverlay_DifferentCornerSize = 12313;
        @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 12314;
        @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 12315;
        @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 12316;
        @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 12317;
        @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 12318;
        @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 12319;
        @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 12320;
        @StyleRes public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 12321;
        @StyleRes public static final int ShapeAppearanceOverlay_TopLeftCut = 12322;
        @StyleRes public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 12323;

    }
}
