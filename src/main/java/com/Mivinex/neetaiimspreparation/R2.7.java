package com.Mivinex.neetaiimspreparation;
import androidx.annotation.StyleRes;

// Holds the generated resource identifiers. The nested style class declares
// theme and widget style IDs.
public final class R2 {

    /**
     * Every field is a static final int set from a literal, which makes each one a compile-time
     * constant. The Java compiler copies the value into every class that reads it. A changed
     * number here reaches those classes only after they are recompiled. Being constants, the
     * fields can also serve as switch case labels and annotation arguments, where non-constant
     * ints are rejected. No two fields in this class share a value. Keep it that way, because a
     * switch with two case labels of equal value does not compile.
     */
    public static final class style {
        @StyleRes
        public static final int Theme_App_Base=12495;

        /**
         * The two Theme_AppCompat fields are 12516 and 12517. They start the run that continues
         * through the Theme_Design and Theme_MaterialComponents fields without a gap up to 12574.
         */
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 12516;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 12517;
        /**
         * The six Theme_Design fields take 12518 to 12523 in declaration order. In this small
         * block, numeric order and declaration order happen to agree.
         */
        @StyleRes
        public static final int Theme_Design=12518;
        @StyleRes
        public static final int Theme_Design_BottomSheetDialog=12519;
        @StyleRes
        public static final int Theme_Design_Light=12520;
        @StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog=12521;
        @StyleRes
        public static final int Theme_Design_Light_NoActionBar=12522;
        @StyleRes
        public static final int Theme_Design_NoActionBar=12523;
        /**
         * Theme_Dialog is 12625, yet it is declared between Theme_Design_NoActionBar (12523) and
         * Theme_MaterialComponents (12524). Declaration order is by name, while each value is
         * fixed on its own. Moving a field therefore never changes its number, and renumbering one
         * field does not require touching its neighbours.
         */
        @StyleRes
        public static final int Theme_Dialog=12625;
        @StyleRes
        public static final int Theme_Dialog_filter=12626;
        @StyleRes
        public static final int Theme_Dialog_home=12627;
        /**
         * Theme_MaterialComponents through Theme_MaterialComponents_NoActionBar_Bridge fill 12524
         * to 12572 with no gap. That is 49 values for 49 fields, numbered in their own order
         * rather than declaration order.
         */
        @StyleRes
        public static final int Theme_MaterialComponents=12524;
        @StyleRes
        public static final int Theme_MaterialComponents_BottomSheetDialog=12525;
        @StyleRes
        public static final int Theme_MaterialComponents_Bridge=12526;
        @StyleRes
        public static final int Theme_MaterialComponents_CompactMenu=12527;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight=12528;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=12529;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Bridge=12530;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=12531;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=12532;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog=12533;
        /**
         * The name comparison is by character code, and 'W' comes before '_', so DialogWhenLarge
         * is declared ahead of Dialog_Alert. The numbers follow a different order. Dialog is
         * 12533, Dialog_Alert through Dialog_MinWidth_Bridge take 12534 to 12540, and only then
         * does DialogWhenLarge get 12541. Code must not assume that declaration order and numeric
         * order agree.
         */
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=12541;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=12534;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=12535;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=12536;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=12537;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=12538;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=12539;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=12540;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=12542;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=12543;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog=12544;
        /**
         * This field follows the same ordering split as the DayNight dialogs. Dialog through
         * Dialog_MinWidth_Bridge take 12544 to 12551, and DialogWhenLarge comes after them at
         * 12552, even though it is declared before Dialog_Alert.
         */
        @StyleRes
        public static final int Theme_MaterialComponents_DialogWhenLarge=12552;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert=12545;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=12546;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Bridge=12547;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize=12548;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=12549;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth=12550;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=12551;
        @StyleRes
        public static final int Theme_MaterialComponents_Light=12553;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BarSize=12554;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=12555;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Bridge=12556;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar=12557;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=12558;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog=12559;
        /**
         * The pattern repeats for the Light dialogs. Light_Dialog through
         * Light_Dialog_MinWidth_Bridge take 12559 to 12566, and Light_DialogWhenLarge is 12567.
         */
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=12567;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=12560;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=12561;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=12562;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=12563;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=12564;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=12565;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=12566;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_LargeTouch=12568;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar=12569;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=12570;
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar=12571;
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=12572;
        @StyleRes
        public static final int Theme_MyDialog=12573;
        @StyleRes
        public static final int Theme_Transparent_AppFullScreenTheme1=12574;
        /**
         * ToolTipAltStyle is declared after Theme_Transparent_AppFullScreenTheme1 (12574).
         * Numerically, though, it continues from Theme_Dialog_home (12627), and the ToolTip fields
         * take 12628 to 12633.
         */
        @StyleRes
        public static final int ToolTipAltStyle=12628;
        @StyleRes
        public static final int ToolTipAltTextStyle=12629;
        @StyleRes
        public static final int ToolTipLayoutDefaultStyle=12630;
        @StyleRes
        public static final int ToolTipOverlayAltStyle=12631;
        @StyleRes
        public static final int ToolTipOverlayDefaultStyle=12632;
        @StyleRes
        public static final int ToolTipTextStyle=12633;
        @StyleRes
        public static final int WeekDayTitleStyle=12634;
        @StyleRes
        public static final int WeeklyTestSchedulesamm=12635;
        @StyleRes
        public static final int WhiteCheck=12636;
        /**
         * The Widget_ fields run without a gap from 12637 to 12801. That is 165 values for 165
         * fields. The block sits right after WhiteCheck at 12636, so a new field placed inside
         * this range would collide with an existing one.
         */
        @StyleRes
        public static final int Widget_AppCompat_ActionBar=12637;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid=12638;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar=12639;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText=12640;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView=12641;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton=12642;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode=12643;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow=12644;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode=12645;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView=12646;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView=12647;
        @StyleRes
        public static final int Widget_AppCompat_Button=12648;
        /**
         * ButtonBar is declared before Button_Borderless, but its number 12654 comes after the
         * whole Button_ group, which runs from Button at 12648 to Button_Small at 12653.
         */
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar=12654;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=12655;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless=12649;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored=12650;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=12651;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored=12652;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small=12653;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox=12656;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton=12657;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch=12658;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle=12659;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner=12660;
        @StyleRes
        public static final int Widget_AppCompat_EditText=12661;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton=12662;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar=12663;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid=12664;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=12665;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=12666;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=12667;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText=12668;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=12669;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView=12670;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=12671;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton=12672;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=12673;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=12674;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=12675;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView=12676;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=12677;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=12678;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow=12679;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown=12680;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu=12681;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=12682;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView=12683;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=12684;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView=12685;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow=12686;
        @StyleRes
        public static final int Widget_AppCompat_ListView=12687;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown=12688;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu=12689;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu=12690;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow=12691;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow=12692;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar=12693;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal=12694;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar=12695;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator=12696;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small=12697;
        @StyleRes
        public static final int Widget_AppCompat_SearchView=12698;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar=12699;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar=12700;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete=12701;
        @StyleRes
        public static final int Widget_AppCompat_Spinner=12702;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown=12703;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=12704;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined=12705;
        @StyleRes
        public static final int Widget_AppCompat_TextView=12706;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem=12707;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar=12708;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=12709;
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer=12710;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText=12711;
        @StyleRes
        public static final int Widget_Design_AppBarLayout=12712;
        @StyleRes
        public static final int Widget_Design_BottomNavigationView=12713;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal=12714;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar=12715;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton=12716;
        @StyleRes
        public static final int Widget_Design_NavigationView=12717;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout=12718;
        @StyleRes
        public static final int Widget_Design_Snackbar=12719;
        @StyleRes
        public static final int Widget_Design_TabLayout=12720;
        @StyleRes
        public static final int Widget_Design_TextInputEditText=12721;
        @StyleRes
        public static final int Widget_Design_TextInputLayout=12722;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Primary=12723;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=12724;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Solid=12725;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Surface=12726;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Primary=12727;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=12728;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Surface=12729;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=12730;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=12731;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=12732;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=12733;
        @StyleRes
        public static final int Widget_MaterialComponents_Badge=12734;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar=12735;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=12736;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=12737;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView=12738;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored=12739;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=12740;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet=12741;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet_Modal=12742;
        @StyleRes
        public static final int Widget_MaterialComponents_Button=12743;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_Icon=12744;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_OutlinedButton=12745;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=12746;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton=12747;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog=12748;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=12749;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=12750;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Icon=12751;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=12752;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_UnelevatedButton=12753;
        @StyleRes
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=12754;
        @StyleRes
        public static final int Widget_MaterialComponents_CardView=12755;
        @StyleRes
        public static final int Widget_MaterialComponents_CheckedTextView=12756;
        /**
         * ChipGroup is declared ahead of the Chip_ fields. Its value 12761 follows theirs, since
         * Chip_Action through Chip_Filter are 12757 to 12760.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_ChipGroup=12761;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Action=12757;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Choice=12758;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Entry=12759;
        @StyleRes
        public static final int Widget_MaterialComponents_Chip_Filter=12760;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox=12762;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton=12763;
        @StyleRes
        public static final int Widget_MaterialComponents_CompoundButton_Switch=12764;
        @StyleRes
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=12765;
        @StyleRes
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=12766;
        @StyleRes
        public static final int Widget_MaterialComponents_FloatingActionButton=12767;
        @StyleRes
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid=12768;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=12769;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar=12770;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day=12771;
        /**
         * DayTextView is 12775, one past Day_Today at 12774. The Day_ group (12771 to 12774) keeps
         * its numbers together, even though DayTextView sits between Day and Day_Invalid by name.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=12775;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=12772;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=12773;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=12774;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=12776;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=12777;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=12778;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=12779;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=12780;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=12781;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=12782;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=12783;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Item=12784;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year=12785;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=12786;
        @StyleRes
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=12787;
        @StyleRes
        public static final int Widget_MaterialComponents_NavigationView=12788;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu=12789;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=12790;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=12791;
        @StyleRes
        public static final int Widget_MaterialComponents_PopupMenu_Overflow=12792;
        @StyleRes
        public static final int Widget_MaterialComponents_ShapeableImageView=12793;
        @StyleRes
        public static final int Widget_MaterialComponents_Slider=12794;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar=12795;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=12796;
        @StyleRes
        public static final int Widget_MaterialComponents_Snackbar_TextView=12797;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout=12798;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout_Colored=12799;
        @StyleRes
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=12800;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=12801;

    }
}
