package com.Mivinex.neetaiimspreparation;
import androidx.annotation.StyleableRes;

/**
 * Holds only static final int constants and has no instance state, so nothing here needs to be
 * created or set up before use. Each constant is a compile-time constant, so the Java compiler
 * copies its value into every class that reads it. If a value here changes, classes compiled
 * against the old value keep the old number until they are recompiled too.
 */
public final class R2 {

    public static final class styleable {
        /**
         * Source order is not numeric order. This entry is listed first but holds 12867, one past
         * ActionBar_titleTextStyle at 12866. Read a constant's value, never its position in the
         * file.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 12867;
        /**
         * The ActionBar_ entries take the run 12838 to 12866, which is 29 values in the same order
         * as their names. ActionBarLayout_ and ActionMenuItemView_ are separate prefixes and sit
         * just after this run.
         */
        @StyleableRes
        public static final int ActionBar_background = 12838;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 12839;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 12840;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 12841;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 12842;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 12843;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 12844;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 12845;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 12846;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 12847;
        @StyleableRes
        public static final int ActionBar_displayOptions = 12848;
        @StyleableRes
        public static final int ActionBar_divider = 12849;
        @StyleableRes
        public static final int ActionBar_elevation = 12850;
        @StyleableRes
        public static final int ActionBar_height = 12851;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 12852;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 12853;
        @StyleableRes
        public static final int ActionBar_homeLayout = 12854;
        @StyleableRes
        public static final int ActionBar_icon = 12855;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 12856;
        @StyleableRes
        public static final int ActionBar_itemPadding = 12857;
        @StyleableRes
        public static final int ActionBar_logo = 12858;
        @StyleableRes
        public static final int ActionBar_navigationMode = 12859;
        @StyleableRes
        public static final int ActionBar_popupTheme = 12860;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 12861;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 12862;
        @StyleableRes
        public static final int ActionBar_subtitle = 12863;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 12864;
        @StyleableRes
        public static final int ActionBar_title = 12865;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 12866;
        /**
         * This group has a single member, so it takes one value, 12868, between the
         * ActionBarLayout_ and ActionMode_ runs.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 12868;
        @StyleableRes
        public static final int ActionMode_background = 12869;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 12870;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 12871;
        @StyleableRes
        public static final int ActionMode_height = 12872;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 12873;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 12874;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 12875;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 12876;
        @StyleableRes
        public static final int AlertDialog_android_layout = 12877;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 12878;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 12879;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 12880;
        @StyleableRes
        public static final int AlertDialog_listLayout = 12881;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 12882;
        @StyleableRes
        public static final int AlertDialog_showTitle = 12883;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 12884;
        /**
         * Within this group the android_ entries are not in alphabetical order. dither (12885)
         * comes before visible, variablePadding, constantSize and the two fade durations. Anything
         * relying on these values must follow the numbers, not sorting by name.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 12885;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 12886;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 12887;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 12888;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 12889;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 12890;
        /**
         * The Item and Transition groups follow straight on from the Compat run. Item takes 12891
         * and 12892, and Transition takes 12893 to 12896. Within Transition, toId (12894) precedes
         * fromId (12895).
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 12891;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 12892;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 12893;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 12894;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 12895;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 12896;
        /**
         * The AppBarLayoutStates_ entries appear above the AppBarLayout_ entries in the file, but
         * their values are higher: 12905 to 12908, against 12897 to 12904. Again, position does
         * not imply value.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 12905;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 12906;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 12907;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 12908;
        /**
         * AppBarLayout_Layout_ is its own prefix, not part of AppBarLayout_. It takes 12909 and
         * 12910, after the States run.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 12909;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 12910;
        /**
         * Within AppBarLayout_ the three android_ entries come first numerically (12897 to 12899),
         * and the unprefixed names follow from 12900. Alphabetical order would not reproduce this.
         */
        @StyleableRes
        public static final int AppBarLayout_android_background = 12897;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 12898;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 12899;
        @StyleableRes
        public static final int AppBarLayout_elevation = 12900;
        @StyleableRes
        public static final int AppBarLayout_expanded = 12901;
        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 12902;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollTargetViewId = 12903;
        @StyleableRes
        public static final int AppBarLayout_statusBarForeground = 12904;
        /**
         * From here on, each AppCompat group follows directly after the previous one. ImageView
         * takes 12911 to 12914, SeekBar 12915 to 12918, TextHelper 12919 to 12925, and TextView
         * 12926 to 12946.
         */
        @StyleableRes
        public static final int AppCompatImageView_android_src = 12911;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 12912;
        @StyleableRes
        public static final int AppCompatImageView_tint = 12913;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 12914;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 12915;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 12916;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 12917;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 12918;
        /**
         * The android_ drawable entries here run Top, Bottom, Left, Right, Start, End (12920 to
         * 12925), which is not alphabetical. Their values follow that listed order.
         */
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 12919;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 12920;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 12921;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 12922;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 12923;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 12924;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 12925;
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 12926;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 12927;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 12928;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 12929;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 12930;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 12931;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 12932;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 12933;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 12934;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 12935;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 12936;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 12937;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 12938;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 12939;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 12940;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 12941;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 12942;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 12943;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 12944;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 12945;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 12946;
        /**
         * AppCompatTheme_ is the largest group, running from 12947 to 13071: 13071 minus 12947
         * plus 1 gives 125 entries. Its two android_ entries take the lowest values, 12947 and
         * 12948, and the rest follow in name order from actionBarDivider at 12949.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 12947;
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 12948;
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 12949;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 12950;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 12951;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 12952;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 12953;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 12954;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 12955;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 12956;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 12957;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 12958;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 12959;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 12960;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 12961;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 12962;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 12963;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 12964;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 12965;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 12966;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 12967;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 12968;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 12969;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 12970;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 12971;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 12972;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 12973;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 12974;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 12975;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 12976;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 12977;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 12978;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 12979;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 12980;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 12981;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 12982;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 12983;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 12984;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 12985;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 12986;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 12987;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 12988;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 12989;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 12990;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 12991;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 12992;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 12993;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 12994;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 12995;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 12996;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 12997;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 12998;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 12999;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 13000;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 13001;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 13002;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 13003;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 13004;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 13005;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 13006;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 13007;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 13008;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 13009;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 13010;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 13011;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 13012;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 13013;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 13014;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 13015;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 13016;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 13017;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 13018;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 13019;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 13020;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 13021;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 13022;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 13023;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 13024;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 13025;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 13026;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 13027;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 13028;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 13029;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 13030;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 13031;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 13032;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 13033;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 13034;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 13035;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 13036;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 13037;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 13038;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 13039;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 13040;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 13041;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 13042;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 13043;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 13044;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 13045;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 13046;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 13047;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 13048;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 13049;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 13050;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 13051;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 13052;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 13053;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 13054;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 13055;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 13056;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 13057;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 13058;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 13059;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 13060;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 13061;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 13062;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 13063;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 13064;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 13065;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 13066;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 13067;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 13068;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 13069;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 13070;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 13071;
        /**
         * The ArcProgress_ entries take 13072 to 13084, which is 13 values in name order. None of
         * them uses an android_ prefix.
         */
        @StyleableRes
        public static final int ArcProgress_arc_angle = 13072;
        @StyleableRes
        public static final int ArcProgress_arc_bottom_text = 13073;
        @StyleableRes
        public static final int ArcProgress_arc_bottom_text_size = 13074;
        @StyleableRes
        public static final int ArcProgress_arc_finished_color = 13075;
        @StyleableRes
        public static final int ArcProgress_arc_max = 13076;
        @StyleableRes
        public static final int ArcProgress_arc_progress = 13077;
        @StyleableRes
        public static final int ArcProgress_arc_stroke_width = 13078;
        @StyleableRes
        public static final int ArcProgress_arc_suffix_text = 13079;
        @StyleableRes
        public static final int ArcProgress_arc_suffix_text_padding = 13080;
        @StyleableRes
        public static final int ArcProgress_arc_suffix_text_size = 13081;
        @StyleableRes
        public static final int ArcProgress_arc_text_color = 13082;
        @StyleableRes
        public static final int ArcProgress_arc_text_size = 13083;
        @StyleableRes
        public static final int ArcProgress_arc_unfinished_color = 13084;
        /**
         * This group has a single member and takes 13085, between the ArcProgress_ and Badge_
         * runs.
         */
        @StyleableRes
        public static final int AspectRatioFrameLayout_resize_mode = 13085;
        /**
         * The Badge_ entries take 13086 to 13090, which is 5 values. maxCharacterCount at 13090 is
         * the highest value in this class.
         */
        @StyleableRes
        public static final int Badge_backgroundColor = 13086;
        @StyleableRes
        public static final int Badge_badgeGravity = 13087;
        @StyleableRes
        public static final int Badge_badgeTextColor = 13088;
        @StyleableRes
        public static final int Badge_horizontalOffset = 13089;
        @StyleableRes
        public static final int Badge_maxCharacterCount = 13090;
    }
}
