/*
 * Declares int resource identifiers as public static final fields, grouped into nested classes by
 * kind: styleable, style, menu, plurals, string, layout, dimen, drawable, color, array, anim and
 * attr. There are no methods, no constructors and no mutable state, so nothing depends on call
 * order; a caller reads a value as R2.kind.name and passes the number on. Every field is a static
 * final int with a constant initializer. That makes each one a compile-time constant that javac
 * copies into the classes that read it, and those classes only see a changed value after they are
 * recompiled. Most fields carry an androidx.annotation qualifier such as @StyleRes or @DimenRes,
 * which lets lint flag an id of one kind passed where another kind is expected.
 */
package com.Mivinex.neetaiimspreparation;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * R2 is final and declares no fields of its own, only nested classes. No subclass can add or
 * shadow constants, and reading a value never needs an instance.
 */
public final class R2 {
    public static final class styleable {
        /**
         * Listed first because names compare character by character, and 'L' (76) in
         * ActionBarLayout sorts before '_' (95) in ActionBar_. Its value is 12867, one past
         * ActionBar_titleTextStyle at 12866, so listing order and numeric order already differ
         * here.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 12867;
        /**
         * The ActionBar_ constants fill 12838 through 12866: 29 names on 29 consecutive ints,
         * rising in the listed order from background to titleTextStyle.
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
        /**
         * ActionBar_title (12865) shares its attribute name with attr.title (1301) and
         * string.title (11840). Each nested class is its own namespace, so the qualifier
         * R2.styleable, R2.attr or R2.string alone decides which number a caller gets.
         */
        @StyleableRes
        public static final int ActionBar_title = 12865;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 12866;
        /**
         * Takes 12868, the value right after ActionBarLayout's 12867, which shows the numbering
         * carries on across prefixes instead of restarting for each group.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 12868;
        /**
         * The six ActionMode_ entries run from background at 12869 to titleTextStyle at 12874.
         * Their names repeat ActionBar_ attribute names, but every value is distinct, for example
         * ActionMode_background 12869 versus ActionBar_background 12838.
         */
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
        /**
         * The two ActivityChooserView_ entries take 12875 and 12876, directly after
         * ActionMode_titleTextStyle at 12874.
         */
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 12875;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 12876;
        /**
         * AlertDialog_ has eight entries, from android_layout at 12877 to singleChoiceItemLayout
         * at 12884. The android_-prefixed name comes first here both in the listing and in value.
         */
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
         * These six values follow the listed order, not the alphabet: dither 12885, visible 12886,
         * variablePadding 12887, constantSize 12888, enterFadeDuration 12889, exitFadeDuration
         * 12890. StateListDrawable_ further down is listed alphabetically but numbered in this
         * same relative order.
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
         * The item group has two entries: android_id at 12891 and android_drawable at 12892.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 12891;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 12892;
        /**
         * Numbered as listed, which is not alphabetical: drawable 12893, toId 12894, fromId 12895,
         * reversible 12896. So toId gets the lower value even though fromId sorts first.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 12893;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 12894;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 12895;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 12896;
        /**
         * AppBarLayoutStates_ is listed before AppBarLayout_ because 'S' (83) sorts before '_'
         * (95). Its values, 12905 to 12908, come after every plain AppBarLayout_ value (12897 to
         * 12904).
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
         * AppBarLayout_Layout_ sorts before AppBarLayout_android because 'L' (76) is lower than
         * 'a' (97). Even so, its two values, 12909 and 12910, are the highest of the three
         * AppBarLayout groups.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 12909;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 12910;
        /**
         * The plain AppBarLayout_ group runs from android_background at 12897 to
         * statusBarForeground at 12904. The three android_ names take the first three values,
         * 12897 to 12899.
         */
        @StyleableRes
        public static final int AppBarLayout_android_background = 12897;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 12898;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 12899;
        /**
         * AppBarLayout_elevation is 12900 and ActionBar_elevation is 12850. The same attribute
         * suffix under two prefixes gives two unrelated constants, so one cannot stand in for the
         * other.
         */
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
         * Runs 12911 to 12914 for android_src, srcCompat, tint and tintMode. This srcCompat
         * (12912) and attr.srcCompat (1136) name the same attribute but are far-apart numbers in
         * different classes.
         */
        @StyleableRes
        public static final int AppCompatImageView_android_src = 12911;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 12912;
        @StyleableRes
        public static final int AppCompatImageView_tint = 12913;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 12914;
        /**
         * AppCompatSeekBar_ runs 12915 to 12918, from android_thumb to tickMarkTintMode, in the
         * listed order.
         */
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 12915;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 12916;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 12917;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 12918;
        /**
         * Seven values, 12919 to 12925. After android_textAppearance they follow the listed order
         * Top, Bottom, Left, Right, Start, End rather than the alphabet. For example,
         * drawableBottom is 12921 and drawableEnd is 12925.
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
        /**
         * AppCompatTextView_ has 21 consecutive values, 12926 through 12946.
         * android_textAppearance is first, then names in character order up to textLocale.
         */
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
        /**
         * The drawable names interleave by spelling: BottomCompat 12932, EndCompat 12933,
         * LeftCompat 12934, RightCompat 12935, StartCompat 12936, drawableTint 12937,
         * drawableTintMode 12938, TopCompat 12939. TopCompat lands after the tint pair because
         * "Ti" sorts before "To".
         */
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
         * AppCompatTheme_ holds 125 consecutive values, 12947 through 13071. The two android_
         * names come first (windowIsFloating 12947, windowAnimationStyle 12948), then the rest in
         * name order from actionBarDivider at 12949 to windowNoTitle at 13071.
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
        /**
         * The color entries form a consecutive run from colorAccent at 12995 to
         * colorSwitchThumbNormal at 13004. colorPrimary is 13002 and colorPrimaryDark is 13003,
         * adjacent because "colorPrimary" is a prefix of "colorPrimaryDark".
         */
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
        /**
         * colorPrimary takes 13002. colorError, listed just above, is 13001 because "colorE" sorts
         * before "colorP".
         */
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
        /**
         * AppCompatTheme_homeAsUpIndicator is 13016 and ActionBar_homeAsUpIndicator is 12853. Both
         * spell the same attribute, but they are separate constants in separate groups.
         */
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
        /**
         * AppCompatTheme_windowActionBar is 13062, while attr.windowActionBar is 1383. The
         * styleable and attr entries for one attribute name are unrelated numbers in different
         * nested classes.
         */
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
        /**
         * windowNoTitle at 13071 closes the AppCompatTheme_ run. The next value, 13072, starts
         * ArcProgress_.
         */
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 13071;
        /**
         * ArcProgress_ has 13 consecutive values, 13072 to 13084, and every name after the prefix
         * begins with arc_, from arc_angle to arc_unfinished_color.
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
         * A single-entry group: AspectRatioFrameLayout_resize_mode is 13085, one past
         * ArcProgress_arc_unfinished_color at 13084.
         */
        @StyleableRes
        public static final int AspectRatioFrameLayout_resize_mode = 13085;
        /**
         * Badge_ begins at 13086 and runs in decimal to maxCharacterCount at 13090. The listing
         * then switches to hex literals for the remaining Badge_ entries.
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

// Holds the styleable attribute index constants.


		@StyleableRes
		public static final int Badge_number = 0x00003323;

		/**
		 * 0x00003324 is 3*4096 + 3*256 + 2*16 + 4 = 13092. Badge_number just above is 0x3323 =
		 * 13091, one past Badge_maxCharacterCount's 13090. Hex and decimal literals give the same
		 * int type, and leading zeros change nothing.
		 */
		@StyleableRes
		public static final int Badge_verticalOffset = 0x00003324;

		/**
		 * BottomAppBar_ covers 0x3325 to 0x332f, that is 13093 to 13103: eleven entries in name
		 * order from backgroundTint to paddingRightSystemWindowInsets.
		 */
		@StyleableRes
		public static final int BottomAppBar_backgroundTint = 0x00003325;

		/**
		 * BottomAppBar_elevation is 0x3326 (13094), another elevation constant alongside
		 * ActionBar_elevation 12850 and AppBarLayout_elevation 12900. Each prefix keeps its own
		 * id.
		 */
		@StyleableRes
		public static final int BottomAppBar_elevation = 0x00003326;

		@StyleableRes
		public static final int BottomAppBar_fabAlignmentMode = 0x00003327;

		@StyleableRes
		public static final int BottomAppBar_fabAnimationMode = 0x00003328;

		@StyleableRes
		public static final int BottomAppBar_fabCradleMargin = 0x00003329;

		@StyleableRes
		public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x0000332a;

		@StyleableRes
		public static final int BottomAppBar_fabCradleVerticalOffset = 0x0000332b;

		@StyleableRes
		public static final int BottomAppBar_hideOnScroll = 0x0000332c;

		@StyleableRes
		public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x0000332d;

		@StyleableRes
		public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x0000332e;

		@StyleableRes
		public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x0000332f;

		/**
		 * BottomNavigationView_ spans 0x3330 to 0x333b, 13104 to 13115: twelve entries in name
		 * order.
		 */
		@StyleableRes
		public static final int BottomNavigationView_backgroundTint = 0x00003330;

		@StyleableRes
		public static final int BottomNavigationView_elevation = 0x00003331;

		@StyleableRes
		public static final int BottomNavigationView_itemBackground = 0x00003332;

		@StyleableRes
		public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00003333;

		@StyleableRes
		public static final int BottomNavigationView_itemIconSize = 0x00003334;

		@StyleableRes
		public static final int BottomNavigationView_itemIconTint = 0x00003335;

		@StyleableRes
		public static final int BottomNavigationView_itemRippleColor = 0x00003336;

		@StyleableRes
		public static final int BottomNavigationView_itemTextAppearanceActive = 0x00003337;

		@StyleableRes
		public static final int BottomNavigationView_itemTextAppearanceInactive = 0x00003338;

		@StyleableRes
		public static final int BottomNavigationView_itemTextColor = 0x00003339;

		@StyleableRes
		public static final int BottomNavigationView_labelVisibilityMode = 0x0000333a;

		/**
		 * Despite the name, this is a styleable value, 0x333b (13115). It has no link to the
		 * R2.menu class, whose values run from 10941 to 10955.
		 */
		@StyleableRes
		public static final int BottomNavigationView_menu = 0x0000333b;

		/**
		 * BottomSheetBehavior_Layout_ has thirteen entries, 0x333c to 0x3348 (13116 to 13128). The
		 * android_elevation entry takes the lowest value.
		 */
		@StyleableRes
		public static final int BottomSheetBehavior_Layout_android_elevation = 0x0000333c;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_backgroundTint = 0x0000333d;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x0000333e;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x0000333f;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00003340;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x00003341;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00003342;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00003343;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x00003344;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00003345;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x00003346;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00003347;

		@StyleableRes
		public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00003348;

		/**
		 * A single-entry group at 0x3349 (13129), directly after
		 * BottomSheetBehavior_Layout_shapeAppearanceOverlay at 0x3348.
		 */
		@StyleableRes
		public static final int ButtonBarLayout_allowStacking = 0x00003349;

		/**
		 * minHeight is listed before minWidth ('H' sorts before 'W') but gets the higher value.
		 * minWidth is 0x334a (13130) and minHeight is 0x334b (13131).
		 */
		@StyleableRes
		public static final int CardView_android_minHeight = 0x0000334b;

		@StyleableRes
		public static final int CardView_android_minWidth = 0x0000334a;

		/**
		 * The non-android CardView_ entries continue from cardBackgroundColor at 0x334c to
		 * contentPaddingTop at 0x3356 (13142), in name order.
		 */
		@StyleableRes
		public static final int CardView_cardBackgroundColor = 0x0000334c;

		@StyleableRes
		public static final int CardView_cardCornerRadius = 0x0000334d;

		@StyleableRes
		public static final int CardView_cardElevation = 0x0000334e;

		@StyleableRes
		public static final int CardView_cardMaxElevation = 0x0000334f;

		@StyleableRes
		public static final int CardView_cardPreventCornerOverlap = 0x00003350;

		@StyleableRes
		public static final int CardView_cardUseCompatPadding = 0x00003351;

		@StyleableRes
		public static final int CardView_contentPadding = 0x00003352;

		@StyleableRes
		public static final int CardView_contentPaddingBottom = 0x00003353;

		@StyleableRes
		public static final int CardView_contentPaddingLeft = 0x00003354;

		@StyleableRes
		public static final int CardView_contentPaddingRight = 0x00003355;

		@StyleableRes
		public static final int CardView_contentPaddingTop = 0x00003356;

		/**
		 * ChipGroup_ is listed before Chip_ because 'G' (71) sorts before '_' (95). Its values,
		 * 0x3380 to 0x3386 (13184 to 13190), come after every Chip_ value, which end at
		 * Chip_textStartPadding 0x337f (13183).
		 */
		@StyleableRes
		public static final int ChipGroup_checkedChip = 0x00003380;

		@StyleableRes
		public static final int ChipGroup_chipSpacing = 0x00003381;

		@StyleableRes
		public static final int ChipGroup_chipSpacingHorizontal = 0x00003382;

		@StyleableRes
		public static final int ChipGroup_chipSpacingVertical = 0x00003383;

		@StyleableRes
		public static final int ChipGroup_selectionRequired = 0x00003384;

		@StyleableRes
		public static final int ChipGroup_singleLine = 0x00003385;

		@StyleableRes
		public static final int ChipGroup_singleSelection = 0x00003386;

		/**
		 * The six android_ entries are listed alphabetically but numbered as textAppearance
		 * 0x3357, textColor 0x3358, ellipsize 0x3359, maxWidth 0x335a, text 0x335b, checkable
		 * 0x335c. So checkable is listed first and valued last.
		 */
		@StyleableRes
		public static final int Chip_android_checkable = 0x0000335c;

		@StyleableRes
		public static final int Chip_android_ellipsize = 0x00003359;

		@StyleableRes
		public static final int Chip_android_maxWidth = 0x0000335a;

		@StyleableRes
		public static final int Chip_android_text = 0x0000335b;

		@StyleableRes
		public static final int Chip_android_textAppearance = 0x00003357;

		@StyleableRes
		public static final int Chip_android_textColor = 0x00003358;

		/**
		 * The non-android Chip_ entries run in name order from checkedIcon at 0x335d to
		 * textStartPadding at 0x337f: 0x337f - 0x335d + 1 = 35 consecutive values.
		 */
		@StyleableRes
		public static final int Chip_checkedIcon = 0x0000335d;

		@StyleableRes
		public static final int Chip_checkedIconEnabled = 0x0000335e;

		@StyleableRes
		public static final int Chip_checkedIconTint = 0x0000335f;

		@StyleableRes
		public static final int Chip_checkedIconVisible = 0x00003360;

		@StyleableRes
		public static final int Chip_chipBackgroundColor = 0x00003361;

		@StyleableRes
		public static final int Chip_chipCornerRadius = 0x00003362;

		@StyleableRes
		public static final int Chip_chipEndPadding = 0x00003363;

		@StyleableRes
		public static final int Chip_chipIcon = 0x00003364;

		@StyleableRes
		public static final int Chip_chipIconEnabled = 0x00003365;

		@StyleableRes
		public static final int Chip_chipIconSize = 0x00003366;

		@StyleableRes
		public static final int Chip_chipIconTint = 0x00003367;

		@StyleableRes
		public static final int Chip_chipIconVisible = 0x00003368;

		@StyleableRes
		public static final int Chip_chipMinHeight = 0x00003369;

		@StyleableRes
		public static final int Chip_chipMinTouchTargetSize = 0x0000336a;

		@StyleableRes
		public static final int Chip_chipStartPadding = 0x0000336b;

		@StyleableRes
		public static final int Chip_chipStrokeColor = 0x0000336c;

		@StyleableRes
		public static final int Chip_chipStrokeWidth = 0x0000336d;

		@StyleableRes
		public static final int Chip_chipSurfaceColor = 0x0000336e;

		/**
		 * Chip_closeIcon is 0x336f (13167) and SearchView_closeIcon is 14408. The same attribute
		 * name under two prefixes gives two constants.
		 */
		@StyleableRes
		public static final int Chip_closeIcon = 0x0000336f;

		@StyleableRes
		public static final int Chip_closeIconEnabled = 0x00003370;

		@StyleableRes
		public static final int Chip_closeIconEndPadding = 0x00003371;

		@StyleableRes
		public static final int Chip_closeIconSize = 0x00003372;

		@StyleableRes
		public static final int Chip_closeIconStartPadding = 0x00003373;

		@StyleableRes
		public static final int Chip_closeIconTint = 0x00003374;

		@StyleableRes
		public static final int Chip_closeIconVisible = 0x00003375;

		@StyleableRes
		public static final int Chip_ensureMinTouchTargetSize = 0x00003376;

		@StyleableRes
		public static final int Chip_hideMotionSpec = 0x00003377;

		@StyleableRes
		public static final int Chip_iconEndPadding = 0x00003378;

		@StyleableRes
		public static final int Chip_iconStartPadding = 0x00003379;

		/**
		 * Chip_rippleColor is 0x337a, which is 13056 + 122 = 13178.
		 * FloatingActionButton_rippleColor is 13818, again a distinct constant for the same
		 * attribute name.
		 */
		@StyleableRes
		public static final int Chip_rippleColor = 0x0000337a;

		@StyleableRes
		public static final int Chip_shapeAppearance = 0x0000337b;

		@StyleableRes
		public static final int Chip_shapeAppearanceOverlay = 0x0000337c;

		@StyleableRes
		public static final int Chip_showMotionSpec = 0x0000337d;

		@StyleableRes
		public static final int Chip_textEndPadding = 0x0000337e;

		@StyleableRes
		public static final int Chip_textStartPadding = 0x0000337f;

		/**
		 * CircleButton_ takes 0x3387 and 0x3388 (13191, 13192). This resumes right after
		 * ChipGroup_singleSelection at 0x3386, not after the last Chip_ entry.
		 */
		@StyleableRes
		public static final int CircleButton_cb_color = 0x00003387;

		@StyleableRes
		public static final int CircleButton_cb_pressedRingWidth = 0x00003388;

		/**
		 * The three CircleImageView_ entries run 0x3389 to 0x338b: border_color, border_overlay,
		 * border_width.
		 */
		@StyleableRes
		public static final int CircleImageView_border_color = 0x00003389;

		@StyleableRes
		public static final int CircleImageView_border_overlay = 0x0000338a;

		@StyleableRes
		public static final int CircleImageView_border_width = 0x0000338b;

		/**
		 * CircleProgress_ holds eight circle_-prefixed entries, 0x338c to 0x3393 (13196 to 13203).
		 */
		@StyleableRes
		public static final int CircleProgress_circle_finished_color = 0x0000338c;

		@StyleableRes
		public static final int CircleProgress_circle_max = 0x0000338d;

		@StyleableRes
		public static final int CircleProgress_circle_prefix_text = 0x0000338e;

		@StyleableRes
		public static final int CircleProgress_circle_progress = 0x0000338f;

		@StyleableRes
		public static final int CircleProgress_circle_suffix_text = 0x00003390;

		@StyleableRes
		public static final int CircleProgress_circle_text_color = 0x00003391;

		@StyleableRes
		public static final int CircleProgress_circle_text_size = 0x00003392;

		@StyleableRes
		public static final int CircleProgress_circle_unfinished_color = 0x00003393;

		/**
		 * CircularImageView_ has five civ_ entries, 0x3394 to 0x3398. They are distinct from
		 * CircleImageView_border_color at 0x3389 even though the attribute names look alike.
		 */
		@StyleableRes
		public static final int CircularImageView_civ_border_color = 0x00003394;

		@StyleableRes
		public static final int CircularImageView_civ_border_overlay = 0x00003395;

		@StyleableRes
		public static final int CircularImageView_civ_border_width = 0x00003396;

		@StyleableRes
		public static final int CircularImageView_civ_circle_background_color = 0x00003397;

		@StyleableRes
		public static final int CircularImageView_civ_fill_color = 0x00003398;

		/**
		 * CircularProgressIndicator_ has fifteen entries, 0x3399 to 0x33a7, in name order from
		 * direction to textSize.
		 */
		@StyleableRes
		public static final int CircularProgressIndicator_direction = 0x00003399;

		@StyleableRes
		public static final int CircularProgressIndicator_dotColor = 0x0000339a;

		@StyleableRes
		public static final int CircularProgressIndicator_dotWidth = 0x0000339b;

		@StyleableRes
		public static final int CircularProgressIndicator_drawDot = 0x0000339c;

		@StyleableRes
		public static final int CircularProgressIndicator_enableProgressAnimation = 0x0000339d;

		@StyleableRes
		public static final int CircularProgressIndicator_fillBackground = 0x0000339e;

		@StyleableRes
		public static final int CircularProgressIndicator_formattingPattern = 0x0000339f;

		@StyleableRes
		public static final int CircularProgressIndicator_progressBackgroundColor = 0x000033a0;

		@StyleableRes
		public static final int CircularProgressIndicator_progressBackgroundStrokeWidth = 0x000033a1;

		@StyleableRes
		public static final int CircularProgressIndicator_progressCap = 0x000033a2;

		@StyleableRes
		public static final int CircularProgressIndicator_progressColor = 0x000033a3;

		@StyleableRes
		public static final int CircularProgressIndicator_progressStrokeWidth = 0x000033a4;

		/**
		 * CircularProgressIndicator_startAngle is 0x33a5, while attr.startAngle is 1144 and
		 * SeekArc_startAngle1 is 14428. Each is its own constant.
		 */
		@StyleableRes
		public static final int CircularProgressIndicator_startAngle = 0x000033a5;

		@StyleableRes
		public static final int CircularProgressIndicator_textColor = 0x000033a6;

		@StyleableRes
		public static final int CircularProgressIndicator_textSize = 0x000033a7;

		/**
		 * CollapsingToolbarLayout_Layout_ is listed first because 'L' (76) sorts before 'c' (99)
		 * after the shared prefix. Its values, 0x33b9 and 0x33ba, follow every plain
		 * CollapsingToolbarLayout_ value.
		 */
		@StyleableRes
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x000033b9;

		@StyleableRes
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x000033ba;

		/**
		 * The plain CollapsingToolbarLayout_ entries run from collapsedTitleGravity at 0x33a8
		 * (13224) to toolbarId at 0x33b8 (13240): seventeen consecutive values.
		 */
		@StyleableRes
		public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x000033a8;

		@StyleableRes
		public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x000033a9;

		@StyleableRes
		public static final int CollapsingToolbarLayout_contentScrim = 0x000033aa;

		@StyleableRes
		public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x000033ab;

		@StyleableRes
		public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x000033ac;

		@StyleableRes
		public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x000033ad;

		@StyleableRes
		public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x000033ae;

		@StyleableRes
		public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x000033af;

		@StyleableRes
		public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x000033b0;

		@StyleableRes
		public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x000033b1;

		@StyleableRes
		public static final int CollapsingToolbarLayout_maxLines = 0x000033b2;

		@StyleableRes
		public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x000033b3;

		@StyleableRes
		public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x000033b4;

		@StyleableRes
		public static final int CollapsingToolbarLayout_statusBarScrim = 0x000033b5;

		/**
		 * CollapsingToolbarLayout_title is 0x33b6, another title constant alongside
		 * ActionBar_title 12865 and attr.title 1301.
		 */
		@StyleableRes
		public static final int CollapsingToolbarLayout_title = 0x000033b6;

		@StyleableRes
		public static final int CollapsingToolbarLayout_titleEnabled = 0x000033b7;

		@StyleableRes
		public static final int CollapsingToolbarLayout_toolbarId = 0x000033b8;

		/**
		 * Numbered in reverse of the listing: android_color 0x33bb, android_alpha 0x33bc, alpha
		 * 0x33bd. android_alpha and the plain alpha are two different constants one apart.
		 */
		@StyleableRes
		public static final int ColorStateListItem_alpha = 0x000033bd;

		@StyleableRes
		public static final int ColorStateListItem_android_alpha = 0x000033bc;

		@StyleableRes
		public static final int ColorStateListItem_android_color = 0x000033bb;

		/**
		 * CompoundButton_ holds four values, 0x33be to 0x33c1: android_button, buttonCompat,
		 * buttonTint, buttonTintMode.
		 */
		@StyleableRes
		public static final int CompoundButton_android_button = 0x000033be;

		@StyleableRes
		public static final int CompoundButton_buttonCompat = 0x000033bf;

		@StyleableRes
		public static final int CompoundButton_buttonTint = 0x000033c0;

		@StyleableRes
		public static final int CompoundButton_buttonTintMode = 0x000033c1;

		/**
		 * The fourteen android_ entries are listed alphabetically but numbered orientation 0x3430,
		 * padding, paddingLeft, paddingTop, paddingRight, paddingBottom 0x3435, visibility 0x3436,
		 * maxWidth, maxHeight, minWidth, minHeight 0x343a, paddingStart 0x343b, paddingEnd 0x343c.
		 * This elevation, at 0x343d, is the highest of them.
		 */
		@StyleableRes
		public static final int ConstraintLayout_Layout_android_elevation = 0x0000343d;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_maxHeight = 0x00003438;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_maxWidth = 0x00003437;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_minHeight = 0x0000343a;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_minWidth = 0x00003439;

		/**
		 * android_orientation is 0x3430, which is 13312 + 48 = 13360. That is one past
		 * Constraint_visibilityMode at 0x342f, so this block is numbered after the Constraint_
		 * block even though it is listed before it.
		 */
		@StyleableRes
		public static final int ConstraintLayout_Layout_android_orientation = 0x00003430;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_padding = 0x00003431;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_paddingBottom = 0x00003435;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_paddingEnd = 0x0000343c;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_paddingLeft = 0x00003432;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_paddingRight = 0x00003434;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_paddingStart = 0x0000343b;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_paddingTop = 0x00003433;

		@StyleableRes
		public static final int ConstraintLayout_Layout_android_visibility = 0x00003436;

		/**
		 * From barrierAllowsGoneWidgets at 0x343e, the non-android entries follow name order up to
		 * layout_optimizationLevel at 0x348a.
		 */
		@StyleableRes
		public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x0000343e;

		@StyleableRes
		public static final int ConstraintLayout_Layout_barrierDirection = 0x0000343f;

		@StyleableRes
		public static final int ConstraintLayout_Layout_barrierMargin = 0x00003440;

		@StyleableRes
		public static final int ConstraintLayout_Layout_chainUseRtl = 0x00003441;

		@StyleableRes
		public static final int ConstraintLayout_Layout_constraintSet = 0x00003442;

		@StyleableRes
		public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x00003443;

		@StyleableRes
		public static final int ConstraintLayout_Layout_constraint_referenced_tags = 0x00003444;

		/**
		 * The flow_ entries are eighteen consecutive values, 0x3445 to 0x3456, from
		 * flow_firstHorizontalBias to flow_wrapMode.
		 */
		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 0x00003445;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 0x00003446;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 0x00003447;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 0x00003448;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_horizontalAlign = 0x00003449;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_horizontalBias = 0x0000344a;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_horizontalGap = 0x0000344b;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_horizontalStyle = 0x0000344c;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 0x0000344d;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 0x0000344e;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 0x0000344f;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 0x00003450;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 0x00003451;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_verticalAlign = 0x00003452;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_verticalBias = 0x00003453;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_verticalGap = 0x00003454;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_verticalStyle = 0x00003455;

		@StyleableRes
		public static final int ConstraintLayout_Layout_flow_wrapMode = 0x00003456;

		/**
		 * layoutDescription (0x3457) comes before layout_constrainedHeight (0x3458) because 'D'
		 * (68) sorts before '_' (95).
		 */
		@StyleableRes
		public static final int ConstraintLayout_Layout_layoutDescription = 0x00003457;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x00003458;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x00003459;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x0000345a;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x0000345b;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x0000345c;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x0000345d;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x0000345e;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x0000345f;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x00003460;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x00003461;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x00003462;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x00003463;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x00003464;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00003465;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x00003466;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00003467;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x00003468;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x00003469;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x0000346a;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x0000346b;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x0000346c;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x0000346d;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x0000346e;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x0000346f;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x00003470;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x00003471;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x00003472;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x00003473;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x00003474;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00003475;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00003476;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintTag = 0x00003477;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00003478;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x00003479;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x0000347a;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x0000347b;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x0000347c;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x0000347d;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x0000347e;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x0000347f;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x00003480;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x00003481;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x00003482;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x00003483;

		/**
		 * The goneMargin entries run Bottom 0x3484 and End 0x3485 here, then Left 0x3486, Right
		 * 0x3487, Start 0x3488 and Top 0x3489 below, all in the same styleable class.
		 */
		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00003484;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00003485;



    /**
     * Written as 0x3486 without leading zeros, the same int as 0x00003486. The shallower
     * indentation from here on does not change nesting: braces decide it, and styleable only
     * closes after Themes_donutProgressStyle.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x3486;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x3487;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x3488;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x3489;

    /**
     * layout_optimizationLevel at 0x348a (13450) is the last ConstraintLayout_Layout_ value.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x348a;

    /**
     * ConstraintLayout_placeholder_ sorts after ConstraintLayout_Layout_ since 'p' (112) is higher
     * than 'L' (76). Its two values continue at 0x348b and 0x348c.
     */
    @StyleableRes
    public static final int ConstraintLayout_placeholder_content = 0x348b;

    @StyleableRes
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x348c;

    /**
     * The 29 android_ entries, 0x348d to 0x34a9, are numbered orientation, id, visibility,
     * layout_width, layout_height, the four margins, max and min sizes, pivotX, pivotY, alpha,
     * transformPivotX/Y, translationX/Y, scaleX/Y, the three rotations, marginStart, marginEnd,
     * translationZ, then elevation last.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha = 0x349c;

    @StyleableRes
    public static final int ConstraintSet_android_elevation = 0x34a9;

    /**
     * ConstraintSet_android_id (0x348e) is 203 above Constraint_android_id (0x33c3). The gap
     * between twin names is not constant, though: alpha is 0x349c here and 0x33cf there, 205
     * apart. So a ConstraintSet_ value cannot be derived from its Constraint_ twin.
     */
    @StyleableRes
    public static final int ConstraintSet_android_id = 0x348e;

    @StyleableRes
    public static final int ConstraintSet_android_layout_height = 0x3491;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginBottom = 0x3495;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginEnd = 0x34a7;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginLeft = 0x3492;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginRight = 0x3494;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginStart = 0x34a6;

    @StyleableRes
    public static final int ConstraintSet_android_layout_marginTop = 0x3493;

    @StyleableRes
    public static final int ConstraintSet_android_layout_width = 0x3490;

    @StyleableRes
    public static final int ConstraintSet_android_maxHeight = 0x3497;

    @StyleableRes
    public static final int ConstraintSet_android_maxWidth = 0x3496;

    @StyleableRes
    public static final int ConstraintSet_android_minHeight = 0x3499;

    @StyleableRes
    public static final int ConstraintSet_android_minWidth = 0x3498;

    @StyleableRes
    public static final int ConstraintSet_android_orientation = 0x348d;

    /**
     * pivotX (0x349a) and pivotY (0x349b) sit between android_minHeight 0x3499 and android_alpha
     * 0x349c in this group's numbering.
     */
    @StyleableRes
    public static final int ConstraintSet_android_pivotX = 0x349a;

    @StyleableRes
    public static final int ConstraintSet_android_pivotY = 0x349b;

    @StyleableRes
    public static final int ConstraintSet_android_rotation = 0x34a3;

    @StyleableRes
    public static final int ConstraintSet_android_rotationX = 0x34a4;

    @StyleableRes
    public static final int ConstraintSet_android_rotationY = 0x34a5;

    @StyleableRes
    public static final int ConstraintSet_android_scaleX = 0x34a1;

    @StyleableRes
    public static final int ConstraintSet_android_scaleY = 0x34a2;

    @StyleableRes
    public static final int ConstraintSet_android_transformPivotX = 0x349d;

    @StyleableRes
    public static final int ConstraintSet_android_transformPivotY = 0x349e;

    @StyleableRes
    public static final int ConstraintSet_android_translationX = 0x349f;

    @StyleableRes
    public static final int ConstraintSet_android_translationY = 0x34a0;

    @StyleableRes
    public static final int ConstraintSet_android_translationZ = 0x34a8;

    @StyleableRes
    public static final int ConstraintSet_android_visibility = 0x348f;

    /**
     * From animate_relativeTo at 0x34aa, the non-android ConstraintSet_ entries run in name order
     * to transitionPathRotate at 0x34fc: 0x34fc - 0x34aa + 1 = 83 values.
     */
    @StyleableRes
    public static final int ConstraintSet_animate_relativeTo = 0x34aa;

    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x34ab;

    @StyleableRes
    public static final int ConstraintSet_barrierDirection = 0x34ac;

    @StyleableRes
    public static final int ConstraintSet_barrierMargin = 0x34ad;

    @StyleableRes
    public static final int ConstraintSet_chainUseRtl = 0x34ae;

    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids = 0x34af;

    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_tags = 0x34b0;

    /**
     * deriveConstraintsFrom (0x34b1) sits between constraint_referenced_tags (0x34b0) and drawPath
     * (0x34b2). drawPath is 0x33e4 in the Constraint_ group, so the twin gap has grown to 206 at
     * this point.
     */
    @StyleableRes
    public static final int ConstraintSet_deriveConstraintsFrom = 0x34b1;

    @StyleableRes
    public static final int ConstraintSet_drawPath = 0x34b2;

    @StyleableRes
    public static final int ConstraintSet_flow_firstHorizontalBias = 0x34b3;

    @StyleableRes
    public static final int ConstraintSet_flow_firstHorizontalStyle = 0x34b4;

    @StyleableRes
    public static final int ConstraintSet_flow_firstVerticalBias = 0x34b5;

    @StyleableRes
    public static final int ConstraintSet_flow_firstVerticalStyle = 0x34b6;

    @StyleableRes
    public static final int ConstraintSet_flow_horizontalAlign = 0x34b7;

    @StyleableRes
    public static final int ConstraintSet_flow_horizontalBias = 0x34b8;

    @StyleableRes
    public static final int ConstraintSet_flow_horizontalGap = 0x34b9;

    @StyleableRes
    public static final int ConstraintSet_flow_horizontalStyle = 0x34ba;

    @StyleableRes
    public static final int ConstraintSet_flow_lastHorizontalBias = 0x34bb;

    @StyleableRes
    public static final int ConstraintSet_flow_lastHorizontalStyle = 0x34bc;

    @StyleableRes
    public static final int ConstraintSet_flow_lastVerticalBias = 0x34bd;

    @StyleableRes
    public static final int ConstraintSet_flow_lastVerticalStyle = 0x34be;

    @StyleableRes
    public static final int ConstraintSet_flow_maxElementsWrap = 0x34bf;

    @StyleableRes
    public static final int ConstraintSet_flow_verticalAlign = 0x34c0;

    @StyleableRes
    public static final int ConstraintSet_flow_verticalBias = 0x34c1;

    @StyleableRes
    public static final int ConstraintSet_flow_verticalGap = 0x34c2;

    @StyleableRes
    public static final int ConstraintSet_flow_verticalStyle = 0x34c3;

    @StyleableRes
    public static final int ConstraintSet_flow_wrapMode = 0x34c4;

    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight = 0x34c5;

    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth = 0x34c6;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator = 0x34c7;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x34c8;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator = 0x34c9;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x34ca;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x34cb;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle = 0x34cc;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle = 0x34cd;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius = 0x34ce;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio = 0x34cf;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x34d0;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x34d1;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin = 0x34d2;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end = 0x34d3;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent = 0x34d4;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default = 0x34d5;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max = 0x34d6;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min = 0x34d7;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent = 0x34d8;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x34d9;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x34da;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x34db;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator = 0x34dc;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x34dd;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x34de;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator = 0x34df;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x34e0;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x34e1;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x34e2;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x34e3;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTag = 0x34e4;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator = 0x34e5;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x34e6;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x34e7;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias = 0x34e8;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x34e9;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight = 0x34ea;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default = 0x34eb;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max = 0x34ec;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min = 0x34ed;

    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent = 0x34ee;

    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX = 0x34ef;

    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY = 0x34f0;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom = 0x34f1;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd = 0x34f2;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft = 0x34f3;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight = 0x34f4;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart = 0x34f5;

    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 0x34f6;

    @StyleableRes
    public static final int ConstraintSet_motionProgress = 0x34f7;

    @StyleableRes
    public static final int ConstraintSet_motionStagger = 0x34f8;

    @StyleableRes
    public static final int ConstraintSet_pathMotionArc = 0x34f9;

    @StyleableRes
    public static final int ConstraintSet_pivotAnchor = 0x34fa;

    @StyleableRes
    public static final int ConstraintSet_transitionEasing = 0x34fb;

    /**
     * transitionPathRotate at 0x34fc, which is 13312 + 252 = 13564, closes ConstraintSet_. The
     * next value, 13565, is CoordinatorLayout_keylines.
     */
    @StyleableRes
    public static final int ConstraintSet_transitionPathRotate = 0x34fc;

    /**
     * Constraint_ is listed after ConstraintLayout_ and ConstraintSet_ because '_' (95) sorts
     * after 'L' and 'S'. It is nevertheless the lowest-numbered of the three families, running
     * 0x33c2 to 0x342f: 110 consecutive values.
     */
    @StyleableRes
    public static final int Constraint_android_alpha = 0x33cf;

    @StyleableRes
    public static final int Constraint_android_elevation = 0x33dc;

    @StyleableRes
    public static final int Constraint_android_id = 0x33c3;

    @StyleableRes
    public static final int Constraint_android_layout_height = 0x33c6;

    @StyleableRes
    public static final int Constraint_android_layout_marginBottom = 0x33ca;

    @StyleableRes
    public static final int Constraint_android_layout_marginEnd = 0x33da;

    @StyleableRes
    public static final int Constraint_android_layout_marginLeft = 0x33c7;

    @StyleableRes
    public static final int Constraint_android_layout_marginRight = 0x33c9;

    @StyleableRes
    public static final int Constraint_android_layout_marginStart = 0x33d9;

    @StyleableRes
    public static final int Constraint_android_layout_marginTop = 0x33c8;

    @StyleableRes
    public static final int Constraint_android_layout_width = 0x33c5;

    @StyleableRes
    public static final int Constraint_android_maxHeight = 0x33cc;

    @StyleableRes
    public static final int Constraint_android_maxWidth = 0x33cb;

    @StyleableRes
    public static final int Constraint_android_minHeight = 0x33ce;

    @StyleableRes
    public static final int Constraint_android_minWidth = 0x33cd;

    /**
     * Constraint_android_orientation is 0x33c2 (13250), the lowest Constraint_ value and one past
     * CompoundButton_buttonTintMode at 0x33c1.
     */
    @StyleableRes
    public static final int Constraint_android_orientation = 0x33c2;

    @StyleableRes
    public static final int Constraint_android_rotation = 0x33d6;

    @StyleableRes
    public static final int Constraint_android_rotationX = 0x33d7;

    @StyleableRes
    public static final int Constraint_android_rotationY = 0x33d8;

    @StyleableRes
    public static final int Constraint_android_scaleX = 0x33d4;

    @StyleableRes
    public static final int Constraint_android_scaleY = 0x33d5;

    @StyleableRes
    public static final int Constraint_android_transformPivotX = 0x33d0;

    @StyleableRes
    public static final int Constraint_android_transformPivotY = 0x33d1;

    @StyleableRes
    public static final int Constraint_android_translationX = 0x33d2;

    @StyleableRes
    public static final int Constraint_android_translationY = 0x33d3;

    @StyleableRes
    public static final int Constraint_android_translationZ = 0x33db;

    @StyleableRes
    public static final int Constraint_android_visibility = 0x33c4;

    @StyleableRes
    public static final int Constraint_animate_relativeTo = 0x33dd;

    @StyleableRes
    public static final int Constraint_barrierAllowsGoneWidgets = 0x33de;

    @StyleableRes
    public static final int Constraint_barrierDirection = 0x33df;

    @StyleableRes
    public static final int Constraint_barrierMargin = 0x33e0;

    @StyleableRes
    public static final int Constraint_chainUseRtl = 0x33e1;

    @StyleableRes
    public static final int Constraint_constraint_referenced_ids = 0x33e2;

    @StyleableRes
    public static final int Constraint_constraint_referenced_tags = 0x33e3;

    @StyleableRes
    public static final int Constraint_drawPath = 0x33e4;

    @StyleableRes
    public static final int Constraint_flow_firstHorizontalBias = 0x33e5;

    @StyleableRes
    public static final int Constraint_flow_firstHorizontalStyle = 0x33e6;

    @StyleableRes
    public static final int Constraint_flow_firstVerticalBias = 0x33e7;

    @StyleableRes
    public static final int Constraint_flow_firstVerticalStyle = 0x33e8;

    @StyleableRes
    public static final int Constraint_flow_horizontalAlign = 0x33e9;

    @StyleableRes
    public static final int Constraint_flow_horizontalBias = 0x33ea;

    @StyleableRes
    public static final int Constraint_flow_horizontalGap = 0x33eb;

    @StyleableRes
    public static final int Constraint_flow_horizontalStyle = 0x33ec;

    @StyleableRes
    public static final int Constraint_flow_lastHorizontalBias = 0x33ed;

    @StyleableRes
    public static final int Constraint_flow_lastHorizontalStyle = 0x33ee;

    @StyleableRes
    public static final int Constraint_flow_lastVerticalBias = 0x33ef;

    @StyleableRes
    public static final int Constraint_flow_lastVerticalStyle = 0x33f0;

    @StyleableRes
    public static final int Constraint_flow_maxElementsWrap = 0x33f1;

    @StyleableRes
    public static final int Constraint_flow_verticalAlign = 0x33f2;

    @StyleableRes
    public static final int Constraint_flow_verticalBias = 0x33f3;

    @StyleableRes
    public static final int Constraint_flow_verticalGap = 0x33f4;

    @StyleableRes
    public static final int Constraint_flow_verticalStyle = 0x33f5;

    @StyleableRes
    public static final int Constraint_flow_wrapMode = 0x33f6;

    @StyleableRes
    public static final int Constraint_layout_constrainedHeight = 0x33f7;

    @StyleableRes
    public static final int Constraint_layout_constrainedWidth = 0x33f8;

    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_creator = 0x33f9;

    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x33fa;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_creator = 0x33fb;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toBottomOf = 0x33fc;

    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toTopOf = 0x33fd;

    @StyleableRes
    public static final int Constraint_layout_constraintCircle = 0x33fe;

    @StyleableRes
    public static final int Constraint_layout_constraintCircleAngle = 0x33ff;

    /**
     * 0x3400 is just 0x33ff + 1, so 13311 becomes 13312. The carry into the third hex digit is
     * ordinary counting and does not start a new group.
     */
    @StyleableRes
    public static final int Constraint_layout_constraintCircleRadius = 0x3400;

    @StyleableRes
    public static final int Constraint_layout_constraintDimensionRatio = 0x3401;

    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf = 0x3402;

    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf = 0x3403;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin = 0x3404;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end = 0x3405;

    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent = 0x3406;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default = 0x3407;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max = 0x3408;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min = 0x3409;

    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent = 0x340a;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias = 0x340b;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x340c;

    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight = 0x340d;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator = 0x340e;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf = 0x340f;

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf = 0x3410;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator = 0x3411;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf = 0x3412;

    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf = 0x3413;

    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf = 0x3414;

    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf = 0x3415;

    @StyleableRes
    public static final int Constraint_layout_constraintTag = 0x3416;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator = 0x3417;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf = 0x3418;

    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf = 0x3419;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias = 0x341a;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle = 0x341b;

    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight = 0x341c;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default = 0x341d;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max = 0x341e;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min = 0x341f;

    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent = 0x3420;

    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX = 0x3421;

    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY = 0x3422;

    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom = 0x3423;

    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd = 0x3424;

    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft = 0x3425;

    @StyleableRes
    public static final int Constraint_layout_goneMarginRight = 0x3426;

    @StyleableRes
    public static final int Constraint_layout_goneMarginStart = 0x3427;

    @StyleableRes
    public static final int Constraint_layout_goneMarginTop = 0x3428;

    @StyleableRes
    public static final int Constraint_motionProgress = 0x3429;

    @StyleableRes
    public static final int Constraint_motionStagger = 0x342a;

    @StyleableRes
    public static final int Constraint_pathMotionArc = 0x342b;

    @StyleableRes
    public static final int Constraint_pivotAnchor = 0x342c;

    @StyleableRes
    public static final int Constraint_transitionEasing = 0x342d;

    @StyleableRes
    public static final int Constraint_transitionPathRotate = 0x342e;

    /**
     * visibilityMode at 0x342f is the last Constraint_ value. attr.visibilityMode is a separate
     * constant, 1373.
     */
    @StyleableRes
    public static final int Constraint_visibilityMode = 0x342f;

    /**
     * CoordinatorLayout_Layout_ is listed before keylines and statusBarBackground because 'L'
     * sorts before 'k' and 's'. Its values, 0x34ff to 0x3505, follow those two.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x34ff;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x3500;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x3501;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x3502;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x3503;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x3504;

    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x3505;

    /**
     * keylines is 0x34fd, which is 13565: one past ConstraintSet_transitionPathRotate's 13564.
     * statusBarBackground follows at 0x34fe.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 0x34fd;

    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 0x34fe;

    /**
     * CountdownView_ starts here at 0x3506 (13574). The group continues in hex up to
     * suffixHourRightMargin and then in decimal through timeTextSize.
     */
    @StyleableRes
    public static final int CountdownView_isConvertDaysToHours = 0x3506;

    @StyleableRes
    public static final int CountdownView_isHideTimeBackground = 0x3507;

    @StyleableRes
    public static final int CountdownView_isShowDay = 0x3508;

    @StyleableRes
    public static final int CountdownView_isShowHour = 0x3509;

    @StyleableRes
    public static final int CountdownView_isShowMillisecond = 0x350a;

    @StyleableRes
    public static final int CountdownView_isShowMinute = 0x350b;

    @StyleableRes
    public static final int CountdownView_isShowSecond = 0x350c;

    @StyleableRes
    public static final int CountdownView_isShowTimeBgBorder = 0x350d;

    @StyleableRes
    public static final int CountdownView_isShowTimeBgDivisionLine = 0x350e;

    @StyleableRes
    public static final int CountdownView_isSuffixTextBold = 0x350f;

    @StyleableRes
    public static final int CountdownView_isTimeTextBold = 0x3510;

    @StyleableRes
    public static final int CountdownView_suffix = 0x3511;

    @StyleableRes
    public static final int CountdownView_suffixDay = 0x3512;

    @StyleableRes
    public static final int CountdownView_suffixDayLeftMargin = 0x3513;

    @StyleableRes
    public static final int CountdownView_suffixDayRightMargin = 0x3514;

    @StyleableRes
    public static final int CountdownView_suffixGravity = 0x3515;

    @StyleableRes
    public static final int CountdownView_suffixHour = 0x3516;

    @StyleableRes
    public static final int CountdownView_suffixHourLeftMargin = 0x3517;

    @StyleableRes
    public static final int CountdownView_suffixHourRightMargin = 0x3518;


    /**
     * The literal style changes to decimal here. 13593 follows suffixHourRightMargin at 0x3518,
     * which is 13568 + 24 = 13592. suffixLRMargin sorts after the Hour names because 'L' is higher
     * than 'H'.
     */
    @StyleableRes
    public static final int CountdownView_suffixLRMargin = 13593;
    @StyleableRes
    public static final int CountdownView_suffixMillisecond = 13594;
    @StyleableRes
    public static final int CountdownView_suffixMillisecondLeftMargin = 13595;
    @StyleableRes
    public static final int CountdownView_suffixMinute = 13596;
    @StyleableRes
    public static final int CountdownView_suffixMinuteLeftMargin = 13597;
    @StyleableRes
    public static final int CountdownView_suffixMinuteRightMargin = 13598;
    @StyleableRes
    public static final int CountdownView_suffixSecond = 13599;
    @StyleableRes
    public static final int CountdownView_suffixSecondLeftMargin = 13600;
    @StyleableRes
    public static final int CountdownView_suffixSecondRightMargin = 13601;
    /**
     * CountdownView_suffixTextColor is 13602 while attr.suffixTextColor is 1187. The styleable and
     * attr constants for one attribute name never share a value here.
     */
    @StyleableRes
    public static final int CountdownView_suffixTextColor = 13602;
    @StyleableRes
    public static final int CountdownView_suffixTextSize = 13603;
    @StyleableRes
    public static final int CountdownView_timeBgBorderColor = 13604;
    @StyleableRes
    public static final int CountdownView_timeBgBorderRadius = 13605;
    @StyleableRes
    public static final int CountdownView_timeBgBorderSize = 13606;
    @StyleableRes
    public static final int CountdownView_timeBgColor = 13607;
    @StyleableRes
    public static final int CountdownView_timeBgDivisionLineColor = 13608;
    @StyleableRes
    public static final int CountdownView_timeBgDivisionLineSize = 13609;
    @StyleableRes
    public static final int CountdownView_timeBgRadius = 13610;
    @StyleableRes
    public static final int CountdownView_timeBgSize = 13611;
    @StyleableRes
    public static final int CountdownView_timeTextColor = 13612;
    /**
     * timeTextSize at 13613 ends CountdownView_. The next value, 13614, starts CropImageView_.
     */
    @StyleableRes
    public static final int CountdownView_timeTextSize = 13613;
    /**
     * CropImageView_ holds 48 consecutive values, 13614 through 13661, from backgroundColor to
     * touchPadding.
     */
    @StyleableRes
    public static final int CropImageView_backgroundColor = 13614;
    @StyleableRes
    public static final int CropImageView_cropAspectRatioX = 13615;
    @StyleableRes
    public static final int CropImageView_cropAspectRatioY = 13616;
    @StyleableRes
    public static final int CropImageView_cropAutoZoomEnabled = 13617;
    /**
     * cropBackgroundColor (13618) and backgroundColor (13614) are two separate constants in the
     * same group, four apart.
     */
    @StyleableRes
    public static final int CropImageView_cropBackgroundColor = 13618;
    @StyleableRes
    public static final int CropImageView_cropBorderCornerColor = 13619;
    @StyleableRes
    public static final int CropImageView_cropBorderCornerLength = 13620;
    @StyleableRes
    public static final int CropImageView_cropBorderCornerOffset = 13621;
    @StyleableRes
    public static final int CropImageView_cropBorderCornerThickness = 13622;
    @StyleableRes
    public static final int CropImageView_cropBorderLineColor = 13623;
    @StyleableRes
    public static final int CropImageView_cropBorderLineThickness = 13624;
    @StyleableRes
    public static final int CropImageView_cropEnabled = 13625;
    @StyleableRes
    public static final int CropImageView_cropFixAspectRatio = 13626;
    @StyleableRes
    public static final int CropImageView_cropFlipHorizontally = 13627;
    @StyleableRes
    public static final int CropImageView_cropFlipVertically = 13628;
    @StyleableRes
    public static final int CropImageView_cropGuidelines = 13629;
    @StyleableRes
    public static final int CropImageView_cropGuidelinesColor = 13630;
    @StyleableRes
    public static final int CropImageView_cropGuidelinesThickness = 13631;
    @StyleableRes
    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 13632;
    @StyleableRes
    public static final int CropImageView_cropMaxCropResultHeightPX = 13633;
    @StyleableRes
    public static final int CropImageView_cropMaxCropResultWidthPX = 13634;
    @StyleableRes
    public static final int CropImageView_cropMaxZoom = 13635;
    @StyleableRes
    public static final int CropImageView_cropMinCropResultHeightPX = 13636;
    @StyleableRes
    public static final int CropImageView_cropMinCropResultWidthPX = 13637;
    @StyleableRes
    public static final int CropImageView_cropMinCropWindowHeight = 13638;
    @StyleableRes
    public static final int CropImageView_cropMinCropWindowWidth = 13639;
    @StyleableRes
    public static final int CropImageView_cropMode = 13640;
    @StyleableRes
    public static final int CropImageView_cropMultiTouchEnabled = 13641;
    @StyleableRes
    public static final int CropImageView_cropSaveBitmapToInstanceState = 13642;
    @StyleableRes
    public static final int CropImageView_cropScaleType = 13643;
    @StyleableRes
    public static final int CropImageView_cropShape = 13644;
    @StyleableRes
    public static final int CropImageView_cropShowCropOverlay = 13645;
    @StyleableRes
    public static final int CropImageView_cropShowProgressBar = 13646;
    @StyleableRes
    public static final int CropImageView_cropSnapRadius = 13647;
    @StyleableRes
    public static final int CropImageView_cropTouchRadius = 13648;
    /**
     * frameColor (13649) follows cropTouchRadius (13648) because names without the crop prefix
     * sort after it ('f' is higher than 'c').
     */
    @StyleableRes
    public static final int CropImageView_frameColor = 13649;
    @StyleableRes
    public static final int CropImageView_frameStrokeWeight = 13650;
    @StyleableRes
    public static final int CropImageView_guideColor = 13651;
    @StyleableRes
    public static final int CropImageView_guideShowMode = 13652;
    @StyleableRes
    public static final int CropImageView_guideStrokeWeight = 13653;
    @StyleableRes
    public static final int CropImageView_handleColor = 13654;
    @StyleableRes
    public static final int CropImageView_handleShowMode = 13655;
    @StyleableRes
    public static final int CropImageView_handleSize = 13656;
    @StyleableRes
    public static final int CropImageView_imgSrc = 13657;
    @StyleableRes
    public static final int CropImageView_initialFrameScale = 13658;
    @StyleableRes
    public static final int CropImageView_minFrameSize = 13659;
    @StyleableRes
    public static final int CropImageView_overlayColor = 13660;
    @StyleableRes
    public static final int CropImageView_touchPadding = 13661;
    /**
     * CropImageVieww_ is a separate prefix from CropImageView_ and takes 13662 to 13666. For
     * example, CropImageVieww_aspectRatioX is 13662 while CropImageView_cropAspectRatioX is 13615.
     */
    @StyleableRes
    public static final int CropImageVieww_aspectRatioX = 13662;
    @StyleableRes
    public static final int CropImageVieww_aspectRatioY = 13663;
    @StyleableRes
    public static final int CropImageVieww_fixAspectRatio = 13664;
    @StyleableRes
    public static final int CropImageVieww_guidelines = 13665;
    @StyleableRes
    public static final int CropImageVieww_imageResource = 13666;
    /**
     * CustomAttribute_ has nine entries, 13667 to 13675, from attributeName to customStringValue.
     */
    @StyleableRes
    public static final int CustomAttribute_attributeName = 13667;
    @StyleableRes
    public static final int CustomAttribute_customBoolean = 13668;
    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue = 13669;
    @StyleableRes
    public static final int CustomAttribute_customColorValue = 13670;
    @StyleableRes
    public static final int CustomAttribute_customDimension = 13671;
    @StyleableRes
    public static final int CustomAttribute_customFloatValue = 13672;
    @StyleableRes
    public static final int CustomAttribute_customIntegerValue = 13673;
    @StyleableRes
    public static final int CustomAttribute_customPixelDimension = 13674;
    @StyleableRes
    public static final int CustomAttribute_customStringValue = 13675;
    @StyleableRes
    public static final int CustomCircularImageViewTheme_circularImageViewStyle = 13676;
    /**
     * CustomRatingBar_ runs 13677 to 13684. starHalf here is 13680, while attr.starHalf is 1139.
     */
    @StyleableRes
    public static final int CustomRatingBar_halfStars = 13677;
    @StyleableRes
    public static final int CustomRatingBar_maxStars = 13678;
    @StyleableRes
    public static final int CustomRatingBar_onlyForDisplay = 13679;
    @StyleableRes
    public static final int CustomRatingBar_starHalf = 13680;
    @StyleableRes
    public static final int CustomRatingBar_starOff = 13681;
    @StyleableRes
    public static final int CustomRatingBar_starOn = 13682;
    @StyleableRes
    public static final int CustomRatingBar_starPadding = 13683;
    @StyleableRes
    public static final int CustomRatingBar_stars = 13684;
    /**
     * DateRangeMonthView_ has seventeen consecutive values, 13685 to 13701, from calendar_tag to
     * week_offset.
     */
    @StyleableRes
    public static final int DateRangeMonthView_calendar_tag = 13685;
    @StyleableRes
    public static final int DateRangeMonthView_default_date_color = 13686;
    @StyleableRes
    public static final int DateRangeMonthView_disable_date_color = 13687;
    @StyleableRes
    public static final int DateRangeMonthView_editable = 13688;
    @StyleableRes
    public static final int DateRangeMonthView_enable_past_date = 13689;
    @StyleableRes
    public static final int DateRangeMonthView_enable_time_selection = 13690;
    @StyleableRes
    public static final int DateRangeMonthView_header_bg = 13691;
    @StyleableRes
    public static final int DateRangeMonthView_range_color = 13692;
    @StyleableRes
    public static final int DateRangeMonthView_range_date_color = 13693;
    @StyleableRes
    public static final int DateRangeMonthView_selected_date_circle_color = 13694;
    @StyleableRes
    public static final int DateRangeMonthView_selected_date_color = 13695;
    /**
     * DateRangeMonthView_text_size_date is 13696 while attr.text_size_date is 1267, so the two
     * classes give different numbers for one attribute name.
     */
    @StyleableRes
    public static final int DateRangeMonthView_text_size_date = 13696;
    @StyleableRes
    public static final int DateRangeMonthView_text_size_title = 13697;
    @StyleableRes
    public static final int DateRangeMonthView_text_size_week = 13698;
    @StyleableRes
    public static final int DateRangeMonthView_title_color = 13699;
    @StyleableRes
    public static final int DateRangeMonthView_week_color = 13700;
    @StyleableRes
    public static final int DateRangeMonthView_week_offset = 13701;
    /**
     * DefaultTimeBar_ has thirteen values, 13702 to 13714, from ad_marker_color to unplayed_color.
     */
    @StyleableRes
    public static final int DefaultTimeBar_ad_marker_color = 13702;
    @StyleableRes
    public static final int DefaultTimeBar_ad_marker_width = 13703;
    @StyleableRes
    public static final int DefaultTimeBar_bar_height = 13704;
    @StyleableRes
    public static final int DefaultTimeBar_buffered_color = 13705;
    @StyleableRes
    public static final int DefaultTimeBar_played_ad_marker_color = 13706;
    @StyleableRes
    public static final int DefaultTimeBar_played_color = 13707;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_color = 13708;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_disabled_size = 13709;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_dragged_size = 13710;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_drawable = 13711;
    @StyleableRes
    public static final int DefaultTimeBar_scrubber_enabled_size = 13712;
    @StyleableRes
    public static final int DefaultTimeBar_touch_target_height = 13713;
    @StyleableRes
    public static final int DefaultTimeBar_unplayed_color = 13714;
    /**
     * DonutProgress_ holds eighteen donut_ entries, 13715 to 13732.
     */
    @StyleableRes
    public static final int DonutProgress_donut_background_color = 13715;
    @StyleableRes
    public static final int DonutProgress_donut_circle_starting_degree = 13716;
    @StyleableRes
    public static final int DonutProgress_donut_finished_color = 13717;
    @StyleableRes
    public static final int DonutProgress_donut_finished_stroke_width = 13718;
    @StyleableRes
    public static final int DonutProgress_donut_inner_bottom_text = 13719;
    @StyleableRes
    public static final int DonutProgress_donut_inner_bottom_text_color = 13720;
    @StyleableRes
    public static final int DonutProgress_donut_inner_bottom_text_size = 13721;
    @StyleableRes
    public static final int DonutProgress_donut_inner_drawable = 13722;
    @StyleableRes
    public static final int DonutProgress_donut_max = 13723;
    @StyleableRes
    public static final int DonutProgress_donut_prefix_text = 13724;
    @StyleableRes
    public static final int DonutProgress_donut_progress = 13725;
    @StyleableRes
    public static final int DonutProgress_donut_show_text = 13726;
    @StyleableRes
    public static final int DonutProgress_donut_suffix_text = 13727;
    @StyleableRes
    public static final int DonutProgress_donut_text = 13728;
    @StyleableRes
    public static final int DonutProgress_donut_text_color = 13729;
    @StyleableRes
    public static final int DonutProgress_donut_text_size = 13730;
    @StyleableRes
    public static final int DonutProgress_donut_unfinished_color = 13731;
    @StyleableRes
    public static final int DonutProgress_donut_unfinished_stroke_width = 13732;
    /**
     * DrawerArrowToggle_ runs 13733 to 13740: eight entries from arrowHeadLength to thickness.
     */
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 13733;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 13734;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 13735;
    @StyleableRes
    public static final int DrawerArrowToggle_color = 13736;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 13737;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 13738;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 13739;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 13740;
    /**
     * EditTag_ takes 13741 to 13744. EditTag_tag_layout (13744) and attr.tag_layout (1229) are
     * different constants.
     */
    @StyleableRes
    public static final int EditTag_colorForeground = 13741;
    @StyleableRes
    public static final int EditTag_delete_mode_bg = 13742;
    @StyleableRes
    public static final int EditTag_input_layout = 13743;
    @StyleableRes
    public static final int EditTag_tag_layout = 13744;
    /**
     * ExpandableCalendarLayout_ runs 13745 to 13748, and android_orientation gets the lowest of
     * the four.
     */
    @StyleableRes
    public static final int ExpandableCalendarLayout_android_orientation = 13745;
    @StyleableRes
    public static final int ExpandableCalendarLayout_el_duration = 13746;
    @StyleableRes
    public static final int ExpandableCalendarLayout_el_expanded = 13747;
    @StyleableRes
    public static final int ExpandableCalendarLayout_el_parallax = 13748;
    @StyleableRes
    public static final int ExpandableTextView_animation_duration = 13749;
    /**
     * ExtendedFloatingActionButton_ plain entries run 13750 to 13754, from elevation to
     * shrinkMotionSpec.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation = 13750;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 13751;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 13752;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec = 13753;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 13754;
    /**
     * Behavior_Layout is listed and numbered (13755, 13756) after the plain entries, even though
     * 'B' sorts before 'e' character by character. Listing order in this class is not a dependable
     * sort.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 13755;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 13756;
    /**
     * FlexboxLayout_ has twelve values, 13757 to 13768. FlexboxLayout_Layout_ follows with ten
     * more, 13769 to 13778.
     */
    @StyleableRes
    public static final int FlexboxLayout_alignContent = 13757;
    @StyleableRes
    public static final int FlexboxLayout_alignItems = 13758;
    @StyleableRes
    public static final int FlexboxLayout_dividerDrawable = 13759;
    @StyleableRes
    public static final int FlexboxLayout_dividerDrawableHorizontal = 13760;
    @StyleableRes
    public static final int FlexboxLayout_dividerDrawableVertical = 13761;
    @StyleableRes
    public static final int FlexboxLayout_flexDirection = 13762;
    @StyleableRes
    public static final int FlexboxLayout_flexWrap = 13763;
    @StyleableRes
    public static final int FlexboxLayout_justifyContent = 13764;
    @StyleableRes
    public static final int FlexboxLayout_maxLine = 13765;
    @StyleableRes
    public static final int FlexboxLayout_showDivider = 13766;
    @StyleableRes
    public static final int FlexboxLayout_showDividerHorizontal = 13767;
    @StyleableRes
    public static final int FlexboxLayout_showDividerVertical = 13768;
    /**
     * FlexboxLayout_Layout_layout_alignSelf is 13769, one past FlexboxLayout_showDividerVertical
     * at 13768.
     */
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_alignSelf = 13769;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 13770;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexGrow = 13771;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexShrink = 13772;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_maxHeight = 13773;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_maxWidth = 13774;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_minHeight = 13775;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_minWidth = 13776;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_order = 13777;
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 13778;
    /**
     * FloatLabeledEditText_ holds seven flet-prefixed entries, 13779 to 13785.
     */
    @StyleableRes
    public static final int FloatLabeledEditText_fletBackground = 13779;
    @StyleableRes
    public static final int FloatLabeledEditText_fletPadding = 13780;
    @StyleableRes
    public static final int FloatLabeledEditText_fletPaddingBottom = 13781;
    @StyleableRes
    public static final int FloatLabeledEditText_fletPaddingLeft = 13782;
    @StyleableRes
    public static final int FloatLabeledEditText_fletPaddingRight = 13783;
    @StyleableRes
    public static final int FloatLabeledEditText_fletPaddingTop = 13784;
    @StyleableRes
    public static final int FloatLabeledEditText_fletTextAppearance = 13785;
    /**
     * FloatingActionButton_ has 37 consecutive values, 13786 to 13822. android_enabled is first
     * and useCompatPadding is last.
     */
    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 13786;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 13787;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 13788;
    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 13789;
    @StyleableRes
    public static final int FloatingActionButton_elevation = 13790;
    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 13791;
    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize = 13792;
    @StyleableRes
    public static final int FloatingActionButton_fabSize = 13793;
    /**
     * The fab_ entries are twenty consecutive values, 13794 to 13813. They sit between fabSize at
     * 13793 and hideMotionSpec at 13814, because '_' sorts after 'S'.
     */
    @StyleableRes
    public static final int FloatingActionButton_fab_colorDisabled = 13794;
    @StyleableRes
    public static final int FloatingActionButton_fab_colorNormal = 13795;
    @StyleableRes
    public static final int FloatingActionButton_fab_colorPressed = 13796;
    @StyleableRes
    public static final int FloatingActionButton_fab_colorRipple = 13797;
    @StyleableRes
    public static final int FloatingActionButton_fab_elevationCompat = 13798;
    @StyleableRes
    public static final int FloatingActionButton_fab_hideAnimation = 13799;
    @StyleableRes
    public static final int FloatingActionButton_fab_label = 13800;
    @StyleableRes
    public static final int FloatingActionButton_fab_progress = 13801;
    @StyleableRes
    public static final int FloatingActionButton_fab_progress_backgroundColor = 13802;
    @StyleableRes
    public static final int FloatingActionButton_fab_progress_color = 13803;
    @StyleableRes
    public static final int FloatingActionButton_fab_progress_indeterminate = 13804;
    @StyleableRes
    public static final int FloatingActionButton_fab_progress_max = 13805;
    @StyleableRes
    public static final int FloatingActionButton_fab_progress_showBackground = 13806;
    @StyleableRes
    public static final int FloatingActionButton_fab_shadowColor = 13807;
    @StyleableRes
    public static final int FloatingActionButton_fab_shadowRadius = 13808;
    @StyleableRes
    public static final int FloatingActionButton_fab_shadowXOffset = 13809;
    @StyleableRes
    public static final int FloatingActionButton_fab_shadowYOffset = 13810;
    @StyleableRes
    public static final int FloatingActionButton_fab_showAnimation = 13811;
    @StyleableRes
    public static final int FloatingActionButton_fab_showShadow = 13812;
    /**
     * fab_size (13813) and fabSize (13793) are two separate constants in the same group, 20 apart.
     */
    @StyleableRes
    public static final int FloatingActionButton_fab_size = 13813;
    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec = 13814;
    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 13815;
    @StyleableRes
    public static final int FloatingActionButton_maxImageSize = 13816;
    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ = 13817;
    @StyleableRes
    public static final int FloatingActionButton_rippleColor = 13818;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearance = 13819;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearanceOverlay = 13820;
    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec = 13821;
    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding = 13822;
    /**
     * FloatingActionButton_Behavior_Layout_behavior_autoHide is 13823, and the extended button's
     * autoHide is 13755. Each button keeps its own id.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 13823;
    /**
     * FloatingActionMenu_ has 27 menu_-prefixed values, 13824 to 13850.
     */
    @StyleableRes
    public static final int FloatingActionMenu_menu_animationDelayPerItem = 13824;
    @StyleableRes
    public static final int FloatingActionMenu_menu_backgroundColor = 13825;
    @StyleableRes
    public static final int FloatingActionMenu_menu_buttonSpacing = 13826;
    @StyleableRes
    public static final int FloatingActionMenu_menu_buttonToggleAnimation = 13827;
    @StyleableRes
    public static final int FloatingActionMenu_menu_colorNormal = 13828;
    @StyleableRes
    public static final int FloatingActionMenu_menu_colorPressed = 13829;
    @StyleableRes
    public static final int FloatingActionMenu_menu_colorRipple = 13830;
    @StyleableRes
    public static final int FloatingActionMenu_menu_fab_hide_animation = 13831;
    @StyleableRes
    public static final int FloatingActionMenu_menu_fab_label = 13832;
    @StyleableRes
    public static final int FloatingActionMenu_menu_fab_show_animation = 13833;
    @StyleableRes
    public static final int FloatingActionMenu_menu_fab_size = 13834;
    @StyleableRes
    public static final int FloatingActionMenu_menu_icon = 13835;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_colorNormal = 13836;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_colorPressed = 13837;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_colorRipple = 13838;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_cornerRadius = 13839;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_customFont = 13840;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_ellipsize = 13841;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_hideAnimation = 13842;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_margin = 13843;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_maxLines = 13844;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_padding = 13845;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_paddingBottom = 13846;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_paddingLeft = 13847;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_paddingRight = 13848;
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_paddingTop = 13849;
    /**
     * menu_labels_position at 13850 closes the menu_labels_ run, which is fifteen values from
     * colorNormal at 13836 to this one.
     */
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_position = 13850;

// Resource ID constants for styleable attributes, covering the range from RecyclerView through Themes.

        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 14392;

        /**
         * RecyclerView_ runs from fastScrollEnabled at 14392 through stackFromEnd at 14400, nine
         * consecutive values.
         */
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 14393;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 14394;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 14395;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 14396;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 14397;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 14398;
        @StyleableRes
        public static final int RecyclerView_spanCount = 14399;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 14400;
        /**
         * SchoolAtHomeCalendarLayout_dateFormat (14401), ScrimInsetsFrameLayout_insetForeground
         * (14402) and ScrollingViewBehavior_Layout_behavior_overlapTop (14403) are single-entry
         * groups in a row.
         */
        @StyleableRes
        public static final int SchoolAtHomeCalendarLayout_dateFormat = 14401;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 14402;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 14403;
        /**
         * The android_ entries are numbered focusable 14404, maxWidth 14405, inputType 14406,
         * imeOptions 14407, which is not their listed order. The remaining SearchView_ names run
         * 14408 to 14420.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 14404;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 14407;
        @StyleableRes
        public static final int SearchView_android_inputType = 14406;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 14405;
        @StyleableRes
        public static final int SearchView_closeIcon = 14408;
        @StyleableRes
        public static final int SearchView_commitIcon = 14409;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 14410;
        @StyleableRes
        public static final int SearchView_goIcon = 14411;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 14412;
        @StyleableRes
        public static final int SearchView_layout = 14413;
        @StyleableRes
        public static final int SearchView_queryBackground = 14414;
        @StyleableRes
        public static final int SearchView_queryHint = 14415;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 14416;
        @StyleableRes
        public static final int SearchView_searchIcon = 14417;
        @StyleableRes
        public static final int SearchView_submitBackground = 14418;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 14419;
        @StyleableRes
        public static final int SearchView_voiceIcon = 14420;
        /**
         * SeekArcTheme_ is listed before SeekArc_ because 'T' sorts before '_', but its value,
         * 14433, follows SeekArc_touchInside at 14432.
         */
        @StyleableRes
        public static final int SeekArcTheme_seekArcStyle = 14433;
        /**
         * SeekArc_ has twelve values, 14421 to 14432. Names such as progressColor1 and startAngle1
         * are separate constants from any unsuffixed attr of similar name.
         */
        @StyleableRes
        public static final int SeekArc_arcColor = 14421;
        @StyleableRes
        public static final int SeekArc_arcWidth = 14422;
        @StyleableRes
        public static final int SeekArc_clockwise = 14423;
        @StyleableRes
        public static final int SeekArc_progressColor1 = 14424;
        @StyleableRes
        public static final int SeekArc_progressWidth = 14425;
        @StyleableRes
        public static final int SeekArc_rotation = 14426;
        @StyleableRes
        public static final int SeekArc_roundEdges = 14427;
        @StyleableRes
        public static final int SeekArc_startAngle1 = 14428;
        @StyleableRes
        public static final int SeekArc_sweepAngle = 14429;
        @StyleableRes
        public static final int SeekArc_thumb = 14430;
        @StyleableRes
        public static final int SeekArc_thumbOffset = 14431;
        @StyleableRes
        public static final int SeekArc_touchInside = 14432;
        /**
         * ShapeAppearance_ has ten values, 14434 to 14443: cornerFamily and its four corners, then
         * cornerSize and its four corners.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 14434;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 14435;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 14436;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 14437;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 14438;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 14439;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 14440;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 14441;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 14442;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 14443;
        /**
         * ShapeableImageView_ runs 14444 to 14447. strokeColor here is 14446, while
         * attr.strokeColor is 1160.
         */
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 14444;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 14445;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 14446;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 14447;
        /**
         * ShimmerFrameLayout_ has fifteen values, 14448 to 14462, from angle to tilt.
         */
        @StyleableRes
        public static final int ShimmerFrameLayout_angle = 14448;
        @StyleableRes
        public static final int ShimmerFrameLayout_auto_start = 14449;
        @StyleableRes
        public static final int ShimmerFrameLayout_base_alpha = 14450;
        @StyleableRes
        public static final int ShimmerFrameLayout_dropoff = 14451;
        @StyleableRes
        public static final int ShimmerFrameLayout_duration = 14452;
        @StyleableRes
        public static final int ShimmerFrameLayout_fixed_height = 14453;
        @StyleableRes
        public static final int ShimmerFrameLayout_fixed_width = 14454;
        @StyleableRes
        public static final int ShimmerFrameLayout_intensity = 14455;
        @StyleableRes
        public static final int ShimmerFrameLayout_relative_height = 14456;
        @StyleableRes
        public static final int ShimmerFrameLayout_relative_width = 14457;
        @StyleableRes
        public static final int ShimmerFrameLayout_repeat_count = 14458;
        @StyleableRes
        public static final int ShimmerFrameLayout_repeat_delay = 14459;
        @StyleableRes
        public static final int ShimmerFrameLayout_repeat_mode = 14460;
        @StyleableRes
        public static final int ShimmerFrameLayout_shape = 14461;
        @StyleableRes
        public static final int ShimmerFrameLayout_tilt = 14462;
        /**
         * ShimmerLayout_ takes seven shimmer_ values, 14463 to 14469. They are distinct from
         * ShimmerFrameLayout_angle at 14448 despite the similar names.
         */
        @StyleableRes
        public static final int ShimmerLayout_shimmer_angle = 14463;
        @StyleableRes
        public static final int ShimmerLayout_shimmer_animation_duration = 14464;
        @StyleableRes
        public static final int ShimmerLayout_shimmer_auto_start = 14465;
        @StyleableRes
        public static final int ShimmerLayout_shimmer_color = 14466;
        @StyleableRes
        public static final int ShimmerLayout_shimmer_gradient_center_color_width = 14467;
        @StyleableRes
        public static final int ShimmerLayout_shimmer_mask_width = 14468;
        @StyleableRes
        public static final int ShimmerLayout_shimmer_reverse_animation = 14469;
        /**
         * ShimmerRecyclerView_ holds nine shimmer_demo_ values, 14470 to 14478.
         */
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_angle = 14470;
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_child_count = 14471;
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_duration = 14472;
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_grid_child_count = 14473;
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_layout = 14474;
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_layout_manager_type = 14475;
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_reverse_animation = 14476;
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_shimmer_color = 14477;
        @StyleableRes
        public static final int ShimmerRecyclerView_shimmer_demo_view_holder_item_background = 14478;
        /**
         * SignInButton_ takes three values, 14479 to 14481.
         */
        @StyleableRes
        public static final int SignInButton_buttonSize = 14479;
        @StyleableRes
        public static final int SignInButton_colorScheme = 14480;
        @StyleableRes
        public static final int SignInButton_scopeUris = 14481;
        /**
         * The android_ entries are numbered enabled 14482, value 14483, stepSize 14484, valueFrom
         * 14485, valueTo 14486. So stepSize is listed before value but numbered after it.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 14482;
        @StyleableRes
        public static final int Slider_android_stepSize = 14484;
        @StyleableRes
        public static final int Slider_android_value = 14483;
        @StyleableRes
        public static final int Slider_android_valueFrom = 14485;
        @StyleableRes
        public static final int Slider_android_valueTo = 14486;
        @StyleableRes
        public static final int Slider_haloColor = 14487;
        @StyleableRes
        public static final int Slider_haloRadius = 14488;
        @StyleableRes
        public static final int Slider_labelBehavior = 14489;
        @StyleableRes
        public static final int Slider_labelStyle = 14490;
        @StyleableRes
        public static final int Slider_thumbColor = 14491;
        @StyleableRes
        public static final int Slider_thumbElevation = 14492;
        @StyleableRes
        public static final int Slider_thumbRadius = 14493;
        @StyleableRes
        public static final int Slider_tickColor = 14494;
        @StyleableRes
        public static final int Slider_tickColorActive = 14495;
        @StyleableRes
        public static final int Slider_tickColorInactive = 14496;
        @StyleableRes
        public static final int Slider_trackColor = 14497;
        @StyleableRes
        public static final int Slider_trackColorActive = 14498;
        @StyleableRes
        public static final int Slider_trackColorInactive = 14499;
        @StyleableRes
        public static final int Slider_trackHeight = 14500;

        /**
         * Snackbar_ holds three style entries, 14501 to 14503.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 14501;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 14502;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 14503;

        /**
         * SnackbarLayout_ is listed after Snackbar_ although 'L' sorts before '_', and it is
         * numbered after it too. Inside it, actionTextColorAlpha (14505) is listed above
         * android_maxWidth (14504).
         */
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 14505;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 14504;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 14506;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 14507;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 14508;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 14509;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 14510;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 14511;
        @StyleableRes
        public static final int SpinKitView_SpinKit_Color = 14512;
        @StyleableRes
        public static final int SpinKitView_SpinKit_Style = 14513;
        /**
         * Spinner_ entries are numbered entries 14514, popupBackground 14515, prompt 14516,
         * dropDownWidth 14517, popupTheme 14518. So dropDownWidth is listed first but numbered
         * fourth.
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 14517;
        @StyleableRes
        public static final int Spinner_android_entries = 14514;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 14515;
        @StyleableRes
        public static final int Spinner_android_prompt = 14516;
        @StyleableRes
        public static final int Spinner_popupTheme = 14518;
        /**
         * SquareLoading_ takes six values, 14519 to 14524. xCount and yCount here are unrelated to
         * attr.xCount 1393 and attr.yCount 1394.
         */
        @StyleableRes
        public static final int SquareLoading_dividerSize = 14519;
        @StyleableRes
        public static final int SquareLoading_squareColor = 14520;
        @StyleableRes
        public static final int SquareLoading_squareCorner = 14521;
        @StyleableRes
        public static final int SquareLoading_squareSize = 14522;
        @StyleableRes
        public static final int SquareLoading_xCount = 14523;
        @StyleableRes
        public static final int SquareLoading_yCount = 14524;

        /**
         * State_ holds android_id at 14525 and constraints at 14526.
         */
        @StyleableRes
        public static final int State_android_id = 14525;
        @StyleableRes
        public static final int State_constraints = 14526;
        /**
         * Listed alphabetically but numbered dither 14527, visible 14528, variablePadding 14529,
         * constantSize 14530, enterFadeDuration 14531, exitFadeDuration 14532. This is the same
         * relative order as AnimatedStateListDrawableCompat_ at 12885 to 12890.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 14530;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 14527;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 14531;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 14532;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 14529;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 14528;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 14533;
        @StyleableRes
        public static final int StateSet_defaultState = 14534;
        /**
         * textOn is 14535 and textOff is 14536, so they are listed in the reverse of their value
         * order. The SwitchCompat_ run continues to trackTintMode at 14548.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 14536;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 14535;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 14537;
        @StyleableRes
        public static final int SwitchCompat_showText = 14538;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 14539;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 14540;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 14541;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 14542;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 14543;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 14544;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 14545;
        @StyleableRes
        public static final int SwitchCompat_track = 14546;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 14547;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 14548;
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 14549;
        /**
         * TabItem_ takes android_icon 14550, android_layout 14551 and android_text 14552.
         */
        @StyleableRes
        public static final int TabItem_android_icon = 14550;
        @StyleableRes
        public static final int TabItem_android_layout = 14551;
        @StyleableRes
        public static final int TabItem_android_text = 14552;
        /**
         * TabLayout_ has 25 consecutive values, 14553 to 14577. attr.tabBackground is 1196 while
         * TabLayout_tabBackground is 14553, so the two classes share names but not numbers.
         */
        @StyleableRes
        public static final int TabLayout_tabBackground = 14553;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 14554;
        @StyleableRes
        public static final int TabLayout_tabGravity = 14555;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 14556;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 14557;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 14558;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 14559;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 14560;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 14561;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 14562;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 14563;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 14564;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 14565;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 14566;
        @StyleableRes
        public static final int TabLayout_tabMode = 14567;
        @StyleableRes
        public static final int TabLayout_tabPadding = 14568;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 14569;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 14570;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 14571;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 14572;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 14573;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 14574;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 14575;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 14576;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 14577;
        /**
         * The twelve android_ entries are numbered textSize 14578, typeface, textStyle, textColor,
         * textColorHint, textColorLink, shadowColor, shadowDx, shadowDy, shadowRadius, fontFamily
         * 14588, textFontWeight 14589. Listing them alphabetically hides that order.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 14588;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 14584;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 14585;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 14586;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 14587;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 14581;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 14582;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 14583;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 14589;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 14578;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 14580;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 14579;
        /**
         * TextAppearance_fontFamily (14590) and TextAppearance_android_fontFamily (14588) are two
         * constants two apart. AppCompatTextView_fontFamily is a third one, at 12941.
         */
        @StyleableRes
        public static final int TextAppearance_fontFamily = 14590;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 14591;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 14592;
        @StyleableRes
        public static final int TextAppearance_textLocale = 14593;
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 14594;
        /**
         * The android_ entries are numbered enabled 14595, textColorHint 14596, hint 14597. After
         * them, boxBackgroundColor through suffixTextColor fill 59 consecutive values, 14598 to
         * 14656.
         */
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 14595;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 14597;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 14596;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 14598;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 14599;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 14600;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 14601;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 14602;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 14603;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 14604;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 14605;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 14606;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 14607;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 14608;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 14609;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 14610;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 14611;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 14612;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 14613;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 14614;
        /**
         * The endIcon entries are six consecutive values, 14615 to 14620, from endIconCheckable to
         * endIconTintMode.
         */
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 14615;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 14616;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 14617;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 14618;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 14619;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 14620;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 14621;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 14622;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 14623;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 14624;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 14625;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 14626;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 14627;
        @StyleableRes
        public static final int TextInputLayout_helperText = 14628;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 14629;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 14630;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 14631;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 14632;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 14633;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 14634;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 14635;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 14636;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 14637;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 14638;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 14639;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 14640;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 14641;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 14642;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 14643;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 14644;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 14645;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 14646;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 14647;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 14648;
        /**
         * startIconCheckable through startIconTintMode are 14649 to 14653, while the attr entries
         * with the same names are 1146 to 1150. That is a gap of 13503 for each of the five, but
         * each field is declared independently.
         */
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 14649;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 14650;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 14651;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 14652;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 14653;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 14654;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 14655;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 14656;
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 14657;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 14658;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 14659;
        /**
         * Themes_ values 14660 to 14662 are the highest in styleable. The brace after
         * donutProgressStyle closes the styleable class.
         */
        @StyleableRes
        public static final int Themes_arcProgressStyle = 14660;
        @StyleableRes
        public static final int Themes_circleProgressStyle = 14661;
        @StyleableRes
        public static final int Themes_donutProgressStyle = 14662;
    }

    public static final class style {

        /**
         * DialogWhenLarge is listed before Dialog_Alert because 'W' (87) sorts before '_' (95).
         * Its value, 12065, follows Dialog_Alert 12061 through Dialog_MinWidth 12064.
         */
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 12065;
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 12061;
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 12062;
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 12063;
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 12064;
        /**
         * Base_V14_ThemeOverlay_ is listed before Base_V14_Theme_ because 'O' sorts before '_',
         * yet it takes 12087 to 12089, after the Theme_ entries end at 12086.
         */
        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 12087;
        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 12088;
        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 12089;
        /**
         * The Base_V14_Theme_ entries run 12078 to 12086, from MaterialComponents to
         * Light_Dialog_Bridge.
         */
        @StyleRes public static final int Base_V14_Theme_MaterialComponents = 12078;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Bridge = 12079;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Dialog = 12080;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 12081;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light = 12082;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 12083;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 12084;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 12085;
        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 12086;
        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog is 12098, numbered after the eight
         * Base_V21_Theme_ values 12090 to 12097 listed below it.
         */
        @StyleRes public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 12098;
        @StyleRes public static final int Base_V21_Theme_AppCompat = 12090;
        @StyleRes public static final int Base_V21_Theme_AppCompat_Dialog = 12091;
        @StyleRes public static final int Base_V21_Theme_AppCompat_Light = 12092;
        @StyleRes public static final int Base_V21_Theme_AppCompat_Light_Dialog = 12093;
        @StyleRes public static final int Base_V21_Theme_MaterialComponents = 12094;
        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Dialog = 12095;
        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Light = 12096;
        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 12097;
        /**
         * The V22, V23, V26 and V28 pairs continue the count without a break: 12099 to 12100,
         * 12101 to 12102, 12103 to 12105, 12106 to 12107.
         */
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
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 12112, after Base_V7_Theme_ 12108 to 12111, the
         * same listing-versus-value split as V14 and V21.
         */
        @StyleRes public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 12112;
        @StyleRes public static final int Base_V7_Theme_AppCompat = 12108;
        @StyleRes public static final int Base_V7_Theme_AppCompat_Dialog = 12109;
        @StyleRes public static final int Base_V7_Theme_AppCompat_Light = 12110;
        @StyleRes public static final int Base_V7_Theme_AppCompat_Light_Dialog = 12111;
        /**
         * The three Base_V7_Widget_ entries take 12113 to 12115, right after the V7 ThemeOverlay.
         */
        @StyleRes public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 12113;
        @StyleRes public static final int Base_V7_Widget_AppCompat_EditText = 12114;
        @StyleRes public static final int Base_V7_Widget_AppCompat_Toolbar = 12115;
        /**
         * Base_Widget_AppCompat_ starts at 12116. Each Widget_AppCompat_ name further down is 521
         * above its Base_ twin for ActionBar, Button and ButtonBar.
         */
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
         * ButtonBar is listed before Button_Borderless because 'B' (66) sorts before '_' (95). The
         * values go Button 12127, Button_Borderless 12128 through Button_Small 12132, then
         * ButtonBar 12133.
         */
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar = 12133;
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 12134;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless = 12128;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 12129;
        @StyleRes public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 12130;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Colored = 12131;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Small = 12132;
        /**
         * CompoundButton_CheckBox is 12135, continuing after ButtonBar_AlertDialog at 12134.
         */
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
        /**
         * Base_Widget_Design_TabLayout (12174) sits between
         * Base_Widget_AppCompat_Toolbar_Button_Navigation (12173) and the
         * Base_Widget_MaterialComponents_ entries.
         */
        @StyleRes public static final int Base_Widget_Design_TabLayout = 12174;
        /**
         * Base_Widget_MaterialComponents_ runs 12175 to 12185, from AutoCompleteTextView to
         * TextView.
         */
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
         * BottomSheetDialog is 12186, one past Base_Widget_MaterialComponents_TextView at 12185.
         */
        @StyleRes public static final int BottomSheetDialog = 12186;

        /**
         * style.CardView (12187) and styleable CardView_ (0x334a upward) share a word but live in
         * different classes with unrelated values.
         */
        @StyleRes public static final int CardView = 12187;
        @StyleRes public static final int CardView_Dark = 12188;
        @StyleRes public static final int CardView_Light = 12189;
        /**
         * CheckoutTheme through CustomVideoBar run 12190 to 12197 in listed order.
         */
        @StyleRes public static final int CheckoutTheme = 12190;
        @StyleRes public static final int CollapsedAppBar = 12191;
        @StyleRes public static final int CollapsedAppBar_indo = 12192;
        @StyleRes public static final int ContainerDayOfWeek = 12193;
        @StyleRes public static final int CustomCalenderThemeGTS = 12194;
        @StyleRes public static final int CustomDialogTheme = 12195;
        @StyleRes public static final int CustomTabText = 12196;
        @StyleRes public static final int CustomVideoBar = 12197;

        /**
         * DashboardInstructionDialogTheme starts a run from 12198 to Dialog_pre_fullscreen at
         * 12211.
         */
        @StyleRes public static final int DashboardInstructionDialogTheme = 12198;
        @StyleRes public static final int DatePickerButtonStyleNeg = 12199;
        @StyleRes public static final int DatePickerButtonStylePos = 12200;
        @StyleRes public static final int DayOfMonthStyle = 12201;
        @StyleRes public static final int DialogAnimation = 12202;
        @StyleRes public static final int DialogAnimationNew = 12203;
        /**
         * DialogAnimationNew (12203) comes before DialogAnimation_2 (12204) because 'N' sorts
         * before '_'. Here listing order and value order agree.
         */
        @StyleRes public static final int DialogAnimation_2 = 12204;
        @StyleRes public static final int DialogAnimation_Report = 12205;
        @StyleRes public static final int DialogSlideAnim = 12206;
        @StyleRes public static final int DialogTheme = 12207;
        @StyleRes public static final int DialogTheme1 = 12208;
        @StyleRes public static final int DialogThemefullScree = 12209;
        /**
         * Dialog_pre is 12210, after DialogThemefullScree at 12209. Unlike the Button and
         * ButtonBar case, the underscore name is numbered after the letter names here.
         */
        @StyleRes public static final int Dialog_pre = 12210;
        @StyleRes public static final int Dialog_pre_fullscreen = 12211;

        /**
         * EditTextLogin 12212 and EmptyTheme 12213 come before the ExoMediaButton entries, which
         * take 12214 to 12221.
         */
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

        /**
         * ImageRatingBar (12223) and the three Instruction_Dialog entries (12224 to 12226)
         * continue the count.
         */
        @StyleRes public static final int ImageRatingBar = 12223;

        @StyleRes public static final int Instruction_Dialog = 12224;
        @StyleRes public static final int Instruction_Dialog_tab = 12225;
        @StyleRes public static final int Instruction_Dialog_tab2 = 12226;

        /**
         * MaterialAlertDialog_MaterialComponents_ holds ten values, 12227 to 12236.
         */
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

        /**
         * MenuButtonsSmall is 12237 and MenuButtonsSmallNew is 12238. These are style ids,
         * unrelated to the R2.menu class.
         */
        @StyleRes public static final int MenuButtonsSmall = 12237;
        @StyleRes public static final int MenuButtonsSmallNew = 12238;

        /**
         * MessengerButton is 12239. The underscore variants MessengerButton_Blue through
         * MessengerButton_White_Small take 12240 to 12245.
         */
        @StyleRes public static final int MessengerButton = 12239;
        /**
         * MessengerButtonText is listed before MessengerButton_Blue because 'T' sorts before '_'.
         * Its values, 12246 to 12252, come after MessengerButton_White_Small at 12245.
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

        /**
         * MineCustomTabText2 through MineCustomTabTextBuy_tablet take 12253 to 12255.
         */
        @StyleRes public static final int MineCustomTabText2 = 12253;
        @StyleRes public static final int MineCustomTabTextBuy = 12254;
        @StyleRes public static final int MineCustomTabTextBuy_tablet = 12255;

        /**
         * MobileDialog is 12256 and MobileDialog_100 is 12257. The 100 in the name has no bearing
         * on the value.
         */
        @StyleRes public static final int MobileDialog = 12256;
        @StyleRes public static final int MobileDialog_100 = 12257;

        @StyleRes public static final int MyCheckBox = 12258;
        @StyleRes public static final int MyCustomTextAppearanceForCustomTest = 12259;
        @StyleRes public static final int MyCustomTextAppearanceHomework = 12260;
        @StyleRes public static final int MyCustomTextAppearanceNew = 12261;
        @StyleRes public static final int MyCustomTextAppearanceNewTablet = 12262;

        @StyleRes public static final int NavigationDrawerStyle = 12263;

        @StyleRes public static final int OpenSansBoldTextViewStyle = 12264;

        /**
         * PlacesAutocomplete_ runs 12265 to 12268. The Platform_ entries that follow take 12269 to
         * 12282.
         */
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
        /**
         * PopupMenuOverlapAnchor is 12283, one past Platform_Widget_AppCompat_Spinner at 12282.
         */
        @StyleRes public static final int PopupMenuOverlapAnchor = 12283;

        /**
         * RatingBar (12284) and RatingBar_height (12285) are two independent style constants; the
         * second is not a field of the first.
         */
        @StyleRes public static final int RatingBar = 12284;
        @StyleRes public static final int RatingBar_height = 12285;
        /**
         * RtlOverlay_ runs 12286 to 12300 and RtlUnderlay_ takes 12301 and 12302.
         */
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

        /**
         * style.ShapeAppearance_MaterialComponents (12303) is separate from styleable
         * ShapeAppearance_cornerFamily (14434).
         */
        @StyleRes public static final int ShapeAppearance_MaterialComponents = 12303;
        @StyleRes public static final int ShapeAppearance_MaterialComponents_LargeComponent = 12304;
        /**
         * ShapeAppearanceOverlay and its variants are fifteen consecutive values, 12309 to 12323.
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

// Holds the generated resource identifiers. The nested style class declares
// theme and widget style IDs.

        @StyleRes
        public static final int Theme_App_Base=12495;

        /**
         * Theme_AppCompat_Light_NoActionBar is 12516 and Theme_AppCompat_NoActionBar is 12517.
         * Writing = with or without spaces around it does not change anything.
         */
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 12516;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 12517;
        /**
         * Theme_Design_ runs 12518 to 12523, from Theme_Design to Theme_Design_NoActionBar.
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
         * Theme_Dialog is listed between Theme_Design and Theme_MaterialComponents by name, but
         * its three values, 12625 to 12627, follow Theme_Transparent_AppFullScreenTheme1 at 12574.
         * ToolTipAltStyle then continues at 12628.
         */
        @StyleRes
        public static final int Theme_Dialog=12625;
        @StyleRes
        public static final int Theme_Dialog_filter=12626;
        @StyleRes
        public static final int Theme_Dialog_home=12627;
        /**
         * Theme_MaterialComponents_ runs from 12524 to NoActionBar_Bridge at 12572.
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
         * DayNight_DialogWhenLarge is listed before Dialog_Alert but valued 12541, one past
         * DayNight_Dialog_MinWidth_Bridge at 12540.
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
         * Theme_MaterialComponents_DialogWhenLarge is 12552, after Dialog_MinWidth_Bridge at
         * 12551. This repeats the DayNight pattern.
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
         * Light_DialogWhenLarge is 12567, after Light_Dialog_MinWidth_Bridge at 12566, and
         * Light_LargeTouch follows at 12568.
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
        /**
         * Theme_MyDialog (12573) and Theme_Transparent_AppFullScreenTheme1 (12574) sit directly
         * after the MaterialComponents themes.
         */
        @StyleRes
        public static final int Theme_MyDialog=12573;
        @StyleRes
        public static final int Theme_Transparent_AppFullScreenTheme1=12574;
        /**
         * The six ToolTip entries take 12628 to 12633, continuing from Theme_Dialog_home at 12627.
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
        /**
         * WeekDayTitleStyle (12634), WeeklyTestSchedulesamm (12635) and WhiteCheck (12636) lead
         * into the Widget_ entries at 12637.
         */
        @StyleRes
        public static final int WeekDayTitleStyle=12634;
        @StyleRes
        public static final int WeeklyTestSchedulesamm=12635;
        @StyleRes
        public static final int WhiteCheck=12636;
        /**
         * Widget_AppCompat_ActionBar is 12637, which is 521 above Base_Widget_AppCompat_ActionBar
         * at 12116.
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
         * Widget_AppCompat_ButtonBar (12654) is listed before Button_Borderless (12649) for the
         * same character-order reason as its Base_ twin. It is 521 above
         * Base_Widget_AppCompat_ButtonBar at 12133.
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
        /**
         * Widget_AppCompat_Light_ActionBar is 12663, only 520 above
         * Base_Widget_AppCompat_Light_ActionBar at 12143. The offset from the Base_ twins is
         * therefore not constant.
         */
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
        /**
         * Widget_Compat_ takes 12710 and 12711, and Widget_Design_ follows at 12712 to 12722.
         */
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
        /**
         * Widget_MaterialComponents_ starts at 12723 and continues to TextInputEditText_FilledBox
         * at 12801.
         */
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
         * ChipGroup (12761) is listed before Chip_Action (12757) because 'G' sorts before '_'. It
         * is numbered after Chip_Filter at 12760.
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
         * MaterialCalendar_DayTextView (12775) is listed before Day_Invalid (12772) but numbered
         * after Day_Today at 12774.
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
        /**
         * TextInputEditText_FilledBox at 12801 is the last style value. The brace below closes the
         * style class.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=12801;

    }

    /**
     * The menu ids are plain static final ints with no resource-type annotation, so lint cannot
     * check their kind. They run 10941 to 10955, fifteen values.
     */
    public static final class menu {
        public static final int bottom_nav_menu = 10941;
        public static final int crop_image_menu = 10942;
        public static final int download_menu = 10943;
        public static final int drawer_layout_new_dashboard = 10944;
        public static final int drawer_view_new_design = 10945;
        /**
         * menu.main is 10946. Another menu field named main would not compile in this class, but a
         * main in a different nested class would.
         */
        public static final int main = 10946;
        public static final int menu_idle_time_out = 10947;
        public static final int paper_playlist_option = 10948;
        public static final int payment_failure = 10949;
        public static final int payment_success = 10950;
        public static final int playlist_menu = 10951;
        public static final int search_actions = 10952;
        public static final int topic_video_option = 10953;
        public static final int video_option = 10954;
        public static final int watch_later_option = 10955;
    }

    /**
     * A single constant, 10956, one past menu.watch_later_option at 10955. It is declared without
     * a resource-type annotation.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 10956;
    }

    /**
     * Holds 314 unannotated string ids, 11639 through 11952, in character order from present to
     * zxing_msg_default_status.
     */
    public static final class string {
        public static final int present = 11639;
        public static final int previous = 11640;
        public static final int previous_overlay = 11641;
        public static final int price_rs = 11642;
        public static final int proceed = 11643;
        public static final int proficient = 11644;
        public static final int project_id = 11645;
        public static final int purchase_id = 11646;
        public static final int query = 11647;
        public static final int question = 11648;
        public static final int question_answer = 11649;
        public static final int question_id = 11650;
        public static final int question_ids_not_in = 11651;
        public static final int question_index = 11652;
        public static final int question_state_desc = 11653;
        public static final int question_type = 11654;
        public static final int question_used = 11655;
        public static final int question_wise_analysis = 11656;
        public static final int questions = 11657;
        public static final int quiz = 11658;
        public static final int quiz_internet = 11659;
        public static final int rack_id = 11660;
        public static final int rack_info = 11661;
        public static final int rack_type_id = 11662;
        public static final int rank = 11663;
        public static final int rank_info_detail = 11664;
        public static final int rank_info_detail_after_complete_test = 11665;
        public static final int rate_txt = 11666;
        public static final int rate_us_text = 11667;
        public static final int recent = 11668;
        public static final int recomended = 11669;
        public static final int recorded_classes = 11670;
        public static final int redeem_voucher = 11671;
        public static final int refer_7days = 11672;
        public static final int refer_a_friend = 11673;
        public static final int refer_invite_iit_jee = 11674;
        public static final int refer_invite_neet_aiims = 11675;
        public static final int refer_your_friends = 11676;
        public static final int reference_number = 11677;
        public static final int remaining_time = 11678;
        public static final int replay = 11679;
        public static final int reply = 11680;
        public static final int report_awaited_txt = 11681;
        public static final int report_statistics_might_change = 11682;
        public static final int request_accepted = 11683;
        public static final int request_decline = 11684;
        public static final int request_demo_txt = 11685;
        public static final int request_demo_txt_tab = 11686;
        public static final int request_pending = 11687;
        public static final int request_type = 11688;
        /**
         * res_auto_id (11689) is a string id like its neighbours; only its name resembles other
         * identifiers.
         */
        public static final int res_auto_id = 11689;
        public static final int resource_id = 11690;
        public static final int resource_type_id = 11691;
        public static final int restricted_question_screen_section_over = 11692;
        public static final int result = 11693;
        public static final int result_pending = 11694;
        public static final int retake_quiz = 11695;
        public static final int retry = 11696;
        public static final int retry_english = 11697;
        public static final int retry_hindi = 11698;
        public static final int retype_password = 11699;
        public static final int review_later = 11700;
        public static final int rotate = 11701;
        public static final int same_batch_txt = 11702;
        public static final int satisfied_data = 11703;
        public static final int save_next = 11704;
        public static final int scheduled_date = 11705;
        public static final int score = 11706;
        public static final int screen_icon = 11707;
        public static final int search_here = 11708;
        public static final int search_menu_title = 11709;
        public static final int section = 11710;
        public static final int seems_like_you_are_not_connected = 11711;
        public static final int select = 11712;
        public static final int select_categories = 11713;
        public static final int select_chapter = 11714;
        public static final int select_chapter_prepare = 11715;
        public static final int select_chapter_topic = 11716;
        public static final int select_class = 11717;
        public static final int select_course = 11718;
        public static final int select_difficulty_level = 11719;
        public static final int select_duration = 11720;
        public static final int select_exam = 11721;
        public static final int select_frnd = 11722;
        public static final int select_month = 11723;
        public static final int select_percentage = 11724;
        public static final int select_reason = 11725;
        public static final int select_subject = 11726;
        public static final int select_subject_chapter = 11727;
        public static final int select_time = 11728;
        public static final int select_topic_prepare = 11729;
        public static final int select_valid_date = 11730;
        public static final int select_video_language = 11731;
        public static final int select_your_date_s = 11732;
        public static final int select_your_subject = 11733;
        public static final int self_study = 11734;
        public static final int send_request = 11735;
        public static final int sep = 11736;
        public static final int server_not_responding = 11737;
        public static final int service_id = 11738;
        public static final int session_id = 11739;
        public static final int seven_Hours = 11740;
        public static final int seventy_percent_range = 11741;
        public static final int share_on_social_media = 11742;
        public static final int sign = 11743;
        public static final int sign_up = 11744;
        public static final int single_choice = 11745;
        public static final int single_choice_question = 11746;
        public static final int sixty_percent_range = 11747;
        public static final int skip_demo_test_start_actual_test = 11748;
        public static final int skip_guide = 11749;
        public static final int skipped = 11750;
        public static final int something_went_wrong_text = 11751;
        /**
         * start (11752) and start_ (11753) differ only by a trailing underscore and are two
         * distinct constants.
         */
        public static final int start = 11752;
        public static final int start_ = 11753;
        public static final int start_challenge_text = 11754;
        public static final int start_challenge_text_tab = 11755;
        public static final int start_free_trial = 11756;
        public static final int start_free_trial_seven_days = 11757;
        public static final int start_index = 11758;
        public static final int start_learning = 11759;
        public static final int start_quiz = 11760;
        public static final int start_quiz_txt = 11761;
        public static final int start_quizz = 11762;
        public static final int start_quizzing = 11763;
        public static final int start_similar_test = 11764;
        public static final int start_test = 11765;
        public static final int startquiz = 11766;
        public static final int state_rank = 11767;
        public static final int status = 11768;
        public static final int status_bar_notification_info_overflow = 11769;
        /**
         * The str_ entries run consecutively from str_createprofile at 11770 to str_youremailid at
         * 11778.
         */
        public static final int str_createprofile = 11770;
        public static final int str_didnotreceiveotp = 11771;
        public static final int str_doitlater = 11772;
        public static final int str_name = 11773;
        public static final int str_otpsenttext = 11774;
        public static final int str_resendotp = 11775;
        public static final int str_samplemobilenumber = 11776;
        public static final int str_skip = 11777;
        public static final int str_youremailid = 11778;
        public static final int student_end_test_time = 11779;
        public static final int student_id = 11780;
        public static final int student_name = 11781;
        public static final int student_start_test_time = 11782;
        public static final int student_type = 11783;
        public static final int sub_heading_txt = 11784;
        public static final int sub_taken = 11785;
        public static final int sub_title = 11786;
        public static final int subject = 11787;
        public static final int subject_id = 11788;
        public static final int subject_name = 11789;
        public static final int subject_wise_analysis = 11790;
        public static final int submission_date = 11791;
        public static final int submission_in_progress = 11792;
        public static final int submit = 11793;
        public static final int submit_date = 11794;
        public static final int subscription_status = 11795;
        public static final int suggested_answer = 11796;
        public static final int suggestion_meter = 11797;
        public static final int suggestions = 11798;
        public static final int summary_info_sub_text = 11799;
        public static final int summary_info_text = 11800;
        public static final int swipe = 11801;
        public static final int swipe_right_to_view_questions = 11802;
        public static final int switch_to_practice_module = 11803;
        public static final int tablet_terms_refer = 11804;
        public static final int take_mock_test = 11805;
        public static final int take_mock_test_leader = 11806;
        public static final int take_quiz = 11807;
        public static final int take_test = 11808;
        public static final int take_test_txt = 11809;
        public static final int tap_a_star = 11810;
        public static final int technical_error = 11811;
        public static final int tell_us_issue = 11812;
        public static final int term_cond_text = 11813;
        public static final int terms_and_conditions = 11814;
        public static final int terms_refer = 11815;
        public static final int test_duration_over = 11816;
        public static final int test_name = 11817;
        public static final int test_submitted_successfully = 11818;
        public static final int test_submitted_sutomatically = 11819;
        public static final int test_summary = 11820;
        public static final int text = 11821;
        public static final int text_0 = 11822;
        public static final int text_invite_friend_text = 11823;
        public static final int thank_you = 11824;
        public static final int thanks_for_your_feedback = 11825;
        public static final int thanks_you_feedback = 11826;
        public static final int that_s_great = 11827;
        public static final int thermodynamics = 11828;
        public static final int this_might_help = 11829;
        public static final int this_score_is_calculated = 11830;
        public static final int this_week = 11831;
        public static final int thousand_pts = 11832;
        public static final int three_pts = 11833;
        public static final int time = 11834;
        public static final int time_out = 11835;
        public static final int time_taken = 11836;
        public static final int time_up = 11837;
        public static final int time_wise_question_analysis = 11838;
        public static final int timezone = 11839;
        /**
         * string.title is 11840. The same name in attr (1301) and in several styleable groups
         * refers to other constants.
         */
        public static final int title = 11840;
        public static final int title_activity_all_playlist_view = 11841;
        public static final int title_activity_idle_time_out = 11842;
        public static final int title_activity_mock_test_advanced = 11843;
        public static final int title_activity_my_attendance = 11844;
        public static final int title_activity_payment = 11845;
        public static final int title_activity_payment_detail = 11846;
        public static final int title_activity_payment_failure = 11847;
        public static final int title_activity_payment_success = 11848;
        public static final int title_activity_reply = 11849;
        public static final int title_activity_test__transaction_details = 11850;
        public static final int title_activity_webview = 11851;
        public static final int title_dashboard = 11852;
        public static final int title_home = 11853;
        public static final int title_notifications = 11854;
        public static final int title_surcharge = 11855;
        public static final int title_time_picker = 11856;
        public static final int to = 11857;
        public static final int to_date = 11858;
        public static final int to_me = 11859;
        public static final int today = 11860;
        public static final int todo = 11861;
        public static final int too_fast = 11862;
        public static final int topic_id = 11863;
        public static final int topic_ids = 11864;
        public static final int topic_name = 11865;
        public static final int total_absent = 11866;
        public static final int total_attempted_tests = 11867;
        public static final int total_no_of_questions = 11868;
        public static final int total_payment = 11869;
        public static final int total_present = 11870;
        public static final int track_friend = 11871;
        public static final int trans_description = 11872;
        public static final int trans_saleamt = 11873;
        public static final int trans_title = 11874;
        public static final int try_again = 11875;
        public static final int turn_on_device_location = 11876;
        public static final int turn_on_loc = 11877;
        public static final int tv_note = 11878;
        public static final int twitter = 11879;
        public static final int two_pts = 11880;
        public static final int two_thousand_five_hndrd_pts = 11881;
        public static final int txt_all = 11882;
        public static final int txt_continue = 11883;
        public static final int txt_detail_analysis_text_iit_string = 11884;
        public static final int txt_detail_analysis_text_neet_string = 11885;
        public static final int txt_might = 11886;
        public static final int type = 11887;
        public static final int type_old_pass = 11888;
        public static final int type_your_city = 11889;
        public static final int type_your_feedback_here_and_send = 11890;
        public static final int upcoming_classes = 11891;
        public static final int upcoming_session = 11892;
        public static final int update_my_profile = 11893;
        public static final int user_comment = 11894;
        public static final int user_id = 11895;
        public static final int user_name = 11896;
        public static final int user_status = 11897;
        public static final int using_gps = 11898;
        public static final int validity = 11899;
        public static final int version = 11900;
        public static final int version_flag = 11901;
        public static final int video = 11902;
        public static final int video_category = 11903;
        public static final int video_language_txt = 11904;
        public static final int video_overlay = 11905;
        public static final int video_thumbnail_overlay = 11906;
        public static final int view_answer_key = 11907;
        public static final int view_detail_session = 11908;
        public static final int view_detailed_subject_analysis = 11909;
        public static final int view_detailed_time_analysis = 11910;
        public static final int view_full_list = 11911;
        public static final int view_less = 11912;
        public static final int view_more = 11913;
        public static final int view_more_camel = 11914;
        public static final int view_more_session = 11915;
        public static final int view_more_txt = 11916;
        public static final int view_rank_list = 11917;
        public static final int view_report = 11918;
        public static final int view_syllabus = 11919;
        public static final int view_under_line = 11920;
        public static final int view_webinar_agenda = 11921;
        public static final int vouchers_would_be_distributed_n_based_on_your_results = 11922;
        public static final int vs = 11923;
        public static final int waiting = 11924;
        public static final int waiting_for_opponent = 11925;
        public static final int was_this_help_ = 11926;
        public static final int was_this_helpful = 11927;
        public static final int we_reommend = 11928;
        public static final int weekly_test = 11929;
        public static final int weekly_test_detail = 11930;
        public static final int weekly_test_series = 11931;
        public static final int whatsapp_invite_friend_text = 11932;
        public static final int worksheet = 11933;
        public static final int worksheet_detail = 11934;
        public static final int worksheet_txt = 11935;
        public static final int write_your_answer_here = 11936;
        public static final int wrong_taught = 11937;
        public static final int yes = 11938;
        public static final int you_earn = 11939;
        public static final int you_earn_txt = 11940;
        public static final int you_have_not_taken_any_test_yet_please_take_test = 11941;
        public static final int your_answer = 11942;
        public static final int your_moblie_registered = 11943;
        public static final int your_package_is_about_to_expire = 11944;
        public static final int your_rank = 11945;
        public static final int your_registered = 11946;
        public static final int your_trial_expired = 11947;
        public static final int zero_pt = 11948;
        /**
         * The four zxing_ strings take 11949 to 11952. attr has its own zxing_ entries, 1399 to
         * 1403.
         */
        public static final int zxing_app_name = 11949;
        public static final int zxing_button_ok = 11950;
        public static final int zxing_msg_camera_framework_bug = 11951;
        public static final int zxing_msg_default_status = 11952;
    }

    /**
     * Holds 47 unannotated layout ids, 10038 through 10084, from abc_action_bar_title_item to
     * activity_continue_watch_video.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 10038;
        public static final int abc_action_bar_up_container = 10039;
        public static final int abc_action_menu_item_layout = 10040;
        public static final int abc_action_menu_layout = 10041;
        public static final int abc_action_mode_bar = 10042;
        public static final int abc_action_mode_close_item_material = 10043;
        public static final int abc_activity_chooser_view = 10044;
        public static final int abc_activity_chooser_view_list_item = 10045;
        public static final int abc_alert_dialog_button_bar_material = 10046;
        public static final int abc_alert_dialog_material = 10047;
        public static final int abc_alert_dialog_title_material = 10048;
        public static final int abc_cascading_menu_item_layout = 10049;
        public static final int abc_dialog_title_material = 10050;
        public static final int abc_expanded_menu_layout = 10051;
        public static final int abc_list_menu_item_checkbox = 10052;
        public static final int abc_list_menu_item_icon = 10053;
        public static final int abc_list_menu_item_layout = 10054;
        public static final int abc_list_menu_item_radio = 10055;
        public static final int abc_popup_menu_header_item_layout = 10056;
        public static final int abc_popup_menu_item_layout = 10057;
        public static final int abc_screen_content_include = 10058;
        public static final int abc_screen_simple = 10059;
        public static final int abc_screen_simple_overlay_action_mode = 10060;
        public static final int abc_screen_toolbar = 10061;
        public static final int abc_search_dropdown_item_icons_2line = 10062;
        public static final int abc_search_view = 10063;
        public static final int abc_select_dialog_material = 10064;
        public static final int abc_tooltip = 10065;
        /**
         * act_webview is 10066, directly after abc_tooltip at 10065. "act" sorts after "abc"
         * because 'c' is higher than 'b'.
         */
        public static final int act_webview = 10066;
        public static final int activity_adaptive_test_report = 10067;
        public static final int activity_all_playlist = 10068;
        public static final int activity_answer_key = 10069;
        public static final int activity_answer_key_view_detail = 10070;
        public static final int activity_batch_switching_course = 10071;
        public static final int activity_bookmarks_question = 10072;
        public static final int activity_camera_homework = 10073;
        public static final int activity_categorization_report_question_detail = 10074;
        public static final int activity_challenge_friends_layout = 10075;
        public static final int activity_challenge_layout = 10076;
        public static final int activity_challenge_load_quiz_assessment = 10077;
        public static final int activity_change_board_class = 10078;
        public static final int activity_change_language = 10079;
        public static final int activity_change_number_new = 10080;
        public static final int activity_change_password_new = 10081;
        public static final int activity_chapter_selection = 10082;
        public static final int activity_continue_watch_filter = 10083;
        public static final int activity_continue_watch_video = 10084;
    }

/**
 * Generated resource-constant class holding drawable and dimension resource identifiers.
 */
    public static final class dimen {

        /**
         * The three LoadingDots_ entries take 2413 to 2415 and sort before the _-prefixed names
         * since 'L' (76) is lower than '_' (95).
         */
        @DimenRes public static final int LoadingDots_dots_size_default = 2413;

        @DimenRes public static final int LoadingDots_dots_space_default = 2414;

        @DimenRes public static final int LoadingDots_jump_height_default = 2415;

        /**
         * The number inside a dimen name is not its value: _100sdp holds 2416. The dimen ids run
         * consecutively from 2413 to 2758, 346 in all.
         */
        @DimenRes public static final int _100sdp = 2416;

        @DimenRes public static final int _100ssp = 2417;

        @DimenRes public static final int _101sdp = 2418;

        @DimenRes public static final int _102sdp = 2419;

        @DimenRes public static final int _103sdp = 2420;

        @DimenRes public static final int _104sdp = 2421;

        @DimenRes public static final int _105sdp = 2422;

        @DimenRes public static final int _106sdp = 2423;

        @DimenRes public static final int _107sdp = 2424;

        @DimenRes public static final int _108sdp = 2425;

        @DimenRes public static final int _109sdp = 2426;

        /**
         * _10sdp (2427) lands after _109sdp (2426) because '0' (48) sorts before 's' (115). The
         * next entries are _10sp at 2428 and _10ssp at 2429, since "sd" < "sp" < "ss".
         */
        @DimenRes public static final int _10sdp = 2427;

        /**
         * _10sp is 2428, the only sp name among the 10-series; it sorts between _10sdp and _10ssp
         * by character order.
         */
        @DimenRes public static final int _10sp = 2428;

        @DimenRes public static final int _10ssp = 2429;

        @DimenRes public static final int _110sdp = 2430;

        @DimenRes public static final int _111sdp = 2431;

        @DimenRes public static final int _112sdp = 2432;

        @DimenRes public static final int _113sdp = 2433;

        @DimenRes public static final int _114sdp = 2434;

        @DimenRes public static final int _115sdp = 2435;

        @DimenRes public static final int _116sdp = 2436;

        @DimenRes public static final int _117sdp = 2437;

        @DimenRes public static final int _118sdp = 2438;

        @DimenRes public static final int _119sdp = 2439;

        @DimenRes public static final int _11sdp = 2440;

        @DimenRes public static final int _11ssp = 2441;

        @DimenRes public static final int _120sdp = 2442;

        @DimenRes public static final int _121sdp = 2443;

        @DimenRes public static final int _122sdp = 2444;

        @DimenRes public static final int _123sdp = 2445;

        @DimenRes public static final int _124sdp = 2446;

        @DimenRes public static final int _125sdp = 2447;

        @DimenRes public static final int _126sdp = 2448;

        @DimenRes public static final int _127sdp = 2449;

        @DimenRes public static final int _128sdp = 2450;

        @DimenRes public static final int _129sdp = 2451;

        @DimenRes public static final int _12sdp = 2452;

        @DimenRes public static final int _12ssp = 2453;

        @DimenRes public static final int _130sdp = 2454;

        @DimenRes public static final int _131sdp = 2455;

        @DimenRes public static final int _132sdp = 2456;

        @DimenRes public static final int _133sdp = 2457;

        @DimenRes public static final int _134sdp = 2458;

        @DimenRes public static final int _135sdp = 2459;

        @DimenRes public static final int _136sdp = 2460;

        @DimenRes public static final int _137sdp = 2461;

        @DimenRes public static final int _138sdp = 2462;

        @DimenRes public static final int _139sdp = 2463;

        @DimenRes public static final int _13sdp = 2464;

        @DimenRes public static final int _13ssp = 2465;

        @DimenRes public static final int _140sdp = 2466;

        @DimenRes public static final int _141sdp = 2467;

        @DimenRes public static final int _142sdp = 2468;

        @DimenRes public static final int _143sdp = 2469;

        @DimenRes public static final int _144sdp = 2470;

        @DimenRes public static final int _145sdp = 2471;

        @DimenRes public static final int _146sdp = 2472;

        @DimenRes public static final int _147sdp = 2473;

        @DimenRes public static final int _148sdp = 2474;

        @DimenRes public static final int _149sdp = 2475;

        @DimenRes public static final int _14sdp = 2476;

        @DimenRes public static final int _14ssp = 2477;

        @DimenRes public static final int _150sdp = 2478;

        @DimenRes public static final int _151sdp = 2479;

        @DimenRes public static final int _152sdp = 2480;

        @DimenRes public static final int _153sdp = 2481;

        @DimenRes public static final int _154sdp = 2482;

        @DimenRes public static final int _155sdp = 2483;

        @DimenRes public static final int _156sdp = 2484;

        @DimenRes public static final int _157sdp = 2485;

        @DimenRes public static final int _158sdp = 2486;

        @DimenRes public static final int _159sdp = 2487;

        @DimenRes public static final int _15sdp = 2488;

        @DimenRes public static final int _15ssp = 2489;

        @DimenRes public static final int _160sdp = 2490;

        @DimenRes public static final int _161sdp = 2491;

        @DimenRes public static final int _162sdp = 2492;

        @DimenRes public static final int _163sdp = 2493;

        @DimenRes public static final int _164sdp = 2494;

        @DimenRes public static final int _165sdp = 2495;

        @DimenRes public static final int _166sdp = 2496;

        @DimenRes public static final int _167sdp = 2497;

        @DimenRes public static final int _168sdp = 2498;

        @DimenRes public static final int _169sdp = 2499;

        @DimenRes public static final int _16sdp = 2500;

        @DimenRes public static final int _16ssp = 2501;

        @DimenRes public static final int _170sdp = 2502;

        @DimenRes public static final int _171sdp = 2503;

        @DimenRes public static final int _172sdp = 2504;

        @DimenRes public static final int _173sdp = 2505;

        @DimenRes public static final int _174sdp = 2506;

        @DimenRes public static final int _175sdp = 2507;

        @DimenRes public static final int _176sdp = 2508;

        @DimenRes public static final int _177sdp = 2509;

        @DimenRes public static final int _178sdp = 2510;

        @DimenRes public static final int _179sdp = 2511;

        @DimenRes public static final int _17sdp = 2512;

        @DimenRes public static final int _17ssp = 2513;

        @DimenRes public static final int _180sdp = 2514;

        @DimenRes public static final int _181sdp = 2515;

        @DimenRes public static final int _182sdp = 2516;

        @DimenRes public static final int _183sdp = 2517;

        @DimenRes public static final int _184sdp = 2518;

        @DimenRes public static final int _185sdp = 2519;

        @DimenRes public static final int _186sdp = 2520;

        @DimenRes public static final int _187sdp = 2521;

        @DimenRes public static final int _188sdp = 2522;

        @DimenRes public static final int _189sdp = 2523;

        @DimenRes public static final int _18sdp = 2524;

        @DimenRes public static final int _18ssp = 2525;

        @DimenRes public static final int _190sdp = 2526;

        @DimenRes public static final int _191sdp = 2527;

        @DimenRes public static final int _192sdp = 2528;

        @DimenRes public static final int _193sdp = 2529;

        @DimenRes public static final int _194sdp = 2530;

        @DimenRes public static final int _195sdp = 2531;

        @DimenRes public static final int _196sdp = 2532;

        @DimenRes public static final int _197sdp = 2533;

        @DimenRes public static final int _198sdp = 2534;

        @DimenRes public static final int _199sdp = 2535;

        @DimenRes public static final int _19sdp = 2536;

        @DimenRes public static final int _19ssp = 2537;

        /**
         * _1sdp is 2538, after _19ssp at 2537 and before _1ssp at 2539. Character order keeps
         * every _1xx name ahead of the single-digit one.
         */
        @DimenRes public static final int _1sdp = 2538;

        @DimenRes public static final int _1ssp = 2539;

        /**
         * _200sdp at 2540 starts the 200-series right after _1ssp at 2539.
         */
        @DimenRes public static final int _200sdp = 2540;

        @DimenRes public static final int _201sdp = 2541;

        @DimenRes public static final int _202sdp = 2542;

        @DimenRes public static final int _203sdp = 2543;

        @DimenRes public static final int _204sdp = 2544;

        @DimenRes public static final int _205sdp = 2545;

        @DimenRes public static final int _206sdp = 2546;

        @DimenRes public static final int _207sdp = 2547;

        @DimenRes public static final int _208sdp = 2548;

        @DimenRes public static final int _209sdp = 2549;

        @DimenRes public static final int _20sdp = 2550;

        @DimenRes public static final int _20ssp = 2551;

        @DimenRes public static final int _210sdp = 2552;

        @DimenRes public static final int _211sdp = 2553;

        @DimenRes public static final int _212sdp = 2554;

        @DimenRes public static final int _213sdp = 2555;

        @DimenRes public static final int _214sdp = 2556;

        @DimenRes public static final int _215sdp = 2557;

        @DimenRes public static final int _216sdp = 2558;

        @DimenRes public static final int _217sdp = 2559;

        @DimenRes public static final int _218sdp = 2560;

        @DimenRes public static final int _219sdp = 2561;

        @DimenRes public static final int _21sdp = 2562;

        @DimenRes public static final int _21ssp = 2563;

        @DimenRes public static final int _220sdp = 2564;

        @DimenRes public static final int _221sdp = 2565;

        @DimenRes public static final int _222sdp = 2566;

        @DimenRes public static final int _223sdp = 2567;

        @DimenRes public static final int _224sdp = 2568;

        @DimenRes public static final int _225sdp = 2569;

        @DimenRes public static final int _226sdp = 2570;

        @DimenRes public static final int _227sdp = 2571;

        @DimenRes public static final int _228sdp = 2572;

        @DimenRes public static final int _229sdp = 2573;

        @DimenRes public static final int _22sdp = 2574;

        @DimenRes public static final int _22ssp = 2575;

        @DimenRes public static final int _230sdp = 2576;

        @DimenRes public static final int _231sdp = 2577;

        @DimenRes public static final int _232sdp = 2578;

        @DimenRes public static final int _233sdp = 2579;

        @DimenRes public static final int _234sdp = 2580;

        @DimenRes public static final int _235sdp = 2581;

        @DimenRes public static final int _236sdp = 2582;

        @DimenRes public static final int _237sdp = 2583;

        @DimenRes public static final int _238sdp = 2584;

        @DimenRes public static final int _239sdp = 2585;

        @DimenRes public static final int _23sdp = 2586;

        @DimenRes public static final int _23ssp = 2587;

        @DimenRes public static final int _240sdp = 2588;

        @DimenRes public static final int _241sdp = 2589;

        @DimenRes public static final int _242sdp = 2590;

        @DimenRes public static final int _243sdp = 2591;

        @DimenRes public static final int _244sdp = 2592;

        @DimenRes public static final int _245sdp = 2593;

        @DimenRes public static final int _246sdp = 2594;

        @DimenRes public static final int _247sdp = 2595;

        @DimenRes public static final int _248sdp = 2596;

        @DimenRes public static final int _249sdp = 2597;

        @DimenRes public static final int _24sdp = 2598;

        @DimenRes public static final int _24ssp = 2599;

        @DimenRes public static final int _250sdp = 2600;

        @DimenRes public static final int _251sdp = 2601;

        @DimenRes public static final int _252sdp = 2602;

        @DimenRes public static final int _253sdp = 2603;

        @DimenRes public static final int _254sdp = 2604;

        @DimenRes public static final int _255sdp = 2605;

        @DimenRes public static final int _256sdp = 2606;

        @DimenRes public static final int _257sdp = 2607;

        @DimenRes public static final int _258sdp = 2608;

        @DimenRes public static final int _259sdp = 2609;

        @DimenRes public static final int _25sdp = 2610;

        @DimenRes public static final int _25ssp = 2611;

        @DimenRes public static final int _260sdp = 2612;

        @DimenRes public static final int _261sdp = 2613;

        @DimenRes public static final int _262sdp = 2614;

        @DimenRes public static final int _263sdp = 2615;

        @DimenRes public static final int _264sdp = 2616;

        @DimenRes public static final int _265sdp = 2617;

        @DimenRes public static final int _266sdp = 2618;

        @DimenRes public static final int _267sdp = 2619;

        @DimenRes public static final int _268sdp = 2620;

        @DimenRes public static final int _269sdp = 2621;

        @DimenRes public static final int _26sdp = 2622;

        @DimenRes public static final int _26ssp = 2623;

        @DimenRes public static final int _270sdp = 2624;

        @DimenRes public static final int _271sdp = 2625;

        @DimenRes public static final int _272sdp = 2626;

        @DimenRes public static final int _273sdp = 2627;

        @DimenRes public static final int _274sdp = 2628;

        @DimenRes public static final int _275sdp = 2629;

        @DimenRes public static final int _276sdp = 2630;

        @DimenRes public static final int _277sdp = 2631;

        @DimenRes public static final int _278sdp = 2632;

        @DimenRes public static final int _279sdp = 2633;

        @DimenRes public static final int _27sdp = 2634;

        @DimenRes public static final int _27ssp = 2635;

        @DimenRes public static final int _280sdp = 2636;

        @DimenRes public static final int _281sdp = 2637;

        @DimenRes public static final int _282sdp = 2638;

        @DimenRes public static final int _283sdp = 2639;

        @DimenRes public static final int _284sdp = 2640;

        @DimenRes public static final int _285sdp = 2641;

        @DimenRes public static final int _286sdp = 2642;

        @DimenRes public static final int _287sdp = 2643;

        @DimenRes public static final int _288sdp = 2644;

        @DimenRes public static final int _289sdp = 2645;

        @DimenRes public static final int _28sdp = 2646;

        @DimenRes public static final int _28ssp = 2647;

        @DimenRes public static final int _290sdp = 2648;

        @DimenRes public static final int _291sdp = 2649;

        @DimenRes public static final int _292sdp = 2650;

        @DimenRes public static final int _293sdp = 2651;

        @DimenRes public static final int _294sdp = 2652;

        @DimenRes public static final int _295sdp = 2653;

        @DimenRes public static final int _296sdp = 2654;

        @DimenRes public static final int _297sdp = 2655;

        @DimenRes public static final int _298sdp = 2656;

        @DimenRes public static final int _299sdp = 2657;

        @DimenRes public static final int _29sdp = 2658;

        @DimenRes public static final int _29ssp = 2659;

        /**
         * _2sdp (2660) and _2ssp (2661) follow _29ssp (2659), the same rule that placed _1sdp
         * after the 19-series.
         */
        @DimenRes public static final int _2sdp = 2660;

        @DimenRes public static final int _2ssp = 2661;

        /**
         * _300sdp is 2662, immediately after _2ssp at 2661.
         */
        @DimenRes public static final int _300sdp = 2662;

        @DimenRes public static final int _301sdp = 2663;

        @DimenRes public static final int _302sdp = 2664;

        @DimenRes public static final int _303sdp = 2665;

        @DimenRes public static final int _304sdp = 2666;

        @DimenRes public static final int _305sdp = 2667;

        @DimenRes public static final int _306sdp = 2668;

        @DimenRes public static final int _307sdp = 2669;

        @DimenRes public static final int _308sdp = 2670;

        @DimenRes public static final int _309sdp = 2671;

        @DimenRes public static final int _30sdp = 2672;

        @DimenRes public static final int _30ssp = 2673;

        @DimenRes public static final int _310sdp = 2674;

        @DimenRes public static final int _311sdp = 2675;

        @DimenRes public static final int _312sdp = 2676;

        @DimenRes public static final int _313sdp = 2677;

        @DimenRes public static final int _314sdp = 2678;

        @DimenRes public static final int _315sdp = 2679;

        @DimenRes public static final int _316sdp = 2680;

        @DimenRes public static final int _317sdp = 2681;

        @DimenRes public static final int _318sdp = 2682;

        @DimenRes public static final int _319sdp = 2683;

        @DimenRes public static final int _31sdp = 2684;

        @DimenRes public static final int _31ssp = 2685;

        @DimenRes public static final int _320sdp = 2686;

        @DimenRes public static final int _321sdp = 2687;

        @DimenRes public static final int _322sdp = 2688;

        @DimenRes public static final int _323sdp = 2689;

        @DimenRes public static final int _324sdp = 2690;

        @DimenRes public static final int _325sdp = 2691;

        @DimenRes public static final int _326sdp = 2692;

        @DimenRes public static final int _327sdp = 2693;

        @DimenRes public static final int _328sdp = 2694;

        @DimenRes public static final int _329sdp = 2695;

        @DimenRes public static final int _32sdp = 2696;

        @DimenRes public static final int _32ssp = 2697;

        @DimenRes public static final int _330sdp = 2698;

        @DimenRes public static final int _331sdp = 2699;

        @DimenRes public static final int _332sdp = 2700;

        @DimenRes public static final int _333sdp = 2701;

        @DimenRes public static final int _334sdp = 2702;

        @DimenRes public static final int _335sdp = 2703;

        @DimenRes public static final int _336sdp = 2704;

        @DimenRes public static final int _337sdp = 2705;

        @DimenRes public static final int _338sdp = 2706;

        @DimenRes public static final int _339sdp = 2707;

        @DimenRes public static final int _33sdp = 2708;

        @DimenRes public static final int _33ssp = 2709;

        @DimenRes public static final int _340sdp = 2710;

        @DimenRes public static final int _341sdp = 2711;

        @DimenRes public static final int _342sdp = 2712;

        @DimenRes public static final int _343sdp = 2713;

        @DimenRes public static final int _344sdp = 2714;

        @DimenRes public static final int _345sdp = 2715;

        @DimenRes public static final int _346sdp = 2716;

        @DimenRes public static final int _347sdp = 2717;

        @DimenRes public static final int _348sdp = 2718;

        @DimenRes public static final int _349sdp = 2719;

        @DimenRes public static final int _34sdp = 2720;

        @DimenRes public static final int _34ssp = 2721;

        @DimenRes public static final int _350sdp = 2722;

        @DimenRes public static final int _351sdp = 2723;

        @DimenRes public static final int _352sdp = 2724;

        @DimenRes public static final int _353sdp = 2725;

        @DimenRes public static final int _354sdp = 2726;

        @DimenRes public static final int _355sdp = 2727;

        @DimenRes public static final int _356sdp = 2728;

        @DimenRes public static final int _357sdp = 2729;

        @DimenRes public static final int _358sdp = 2730;

        @DimenRes public static final int _359sdp = 2731;

        @DimenRes public static final int _35sdp = 2732;

        @DimenRes public static final int _35ssp = 2733;

        @DimenRes public static final int _360sdp = 2734;

        @DimenRes public static final int _361sdp = 2735;

        @DimenRes public static final int _362sdp = 2736;

        @DimenRes public static final int _363sdp = 2737;

        @DimenRes public static final int _364sdp = 2738;

        @DimenRes public static final int _365sdp = 2739;

        @DimenRes public static final int _366sdp = 2740;

        @DimenRes public static final int _367sdp = 2741;

        @DimenRes public static final int _368sdp = 2742;

        @DimenRes public static final int _369sdp = 2743;

        @DimenRes public static final int _36sdp = 2744;

        @DimenRes public static final int _36ssp = 2745;

        @DimenRes public static final int _370sdp = 2746;

        @DimenRes public static final int _371sdp = 2747;

        @DimenRes public static final int _372sdp = 2748;

        @DimenRes public static final int _373sdp = 2749;

        @DimenRes public static final int _374sdp = 2750;

        @DimenRes public static final int _375sdp = 2751;

        @DimenRes public static final int _376sdp = 2752;

        @DimenRes public static final int _377sdp = 2753;

        @DimenRes public static final int _378sdp = 2754;

        @DimenRes public static final int _379sdp = 2755;

        @DimenRes public static final int _37sdp = 2756;

        @DimenRes public static final int _37ssp = 2757;

        /**
         * _380sdp at 2758 is the last dimen value. The closing brace below ends the dimen class.
         */
        @DimenRes public static final int _380sdp = 2758;
    }

    public static final class drawable {

        /**
         * video_premimum_thumb is the lowest drawable value shown, 5248. Names are used exactly as
         * spelled.
         */
        @DrawableRes
        public static final int video_premimum_thumb = 5248;

        @DrawableRes
        public static final int view_nw = 5249;

        @DrawableRes
        public static final int virtual_class_gradient = 5250;

        @DrawableRes
        public static final int virtual_live_class_icon = 5251;

        @DrawableRes
        public static final int virtual_packages_bg = 5252;

        @DrawableRes
        public static final int virtual_session = 5253;

        @DrawableRes
        public static final int voucher_circle_n_in = 5254;

        @DrawableRes
        public static final int voucher_header_bg = 5255;

        @DrawableRes
        public static final int voucher_new = 5256;

        @DrawableRes
        public static final int voverlay_ideo = 5257;

        @DrawableRes
        public static final int watch_later = 5258;

        @DrawableRes
        public static final int watch_later_small = 5259;

        @DrawableRes
        public static final int weekly_start_test_icon = 5260;

        @DrawableRes
        public static final int weekly_test_header_tile = 5261;

        @DrawableRes
        public static final int weekly_test_icon = 5262;

        @DrawableRes
        public static final int weekly_test_icon_package = 5263;

        @DrawableRes
        public static final int weekly_test_shedule_header = 5264;

        @DrawableRes
        public static final int weekly_virtual_icon = 5265;

        @DrawableRes
        public static final int white_arrow = 5266;

        @DrawableRes
        public static final int white_box = 5267;

        @DrawableRes
        public static final int white_corner_bg = 5268;

        @DrawableRes
        public static final int white_corner_bg_test = 5269;

        @DrawableRes
        public static final int white_month_round_corner_gradient_buy_new = 5270;

        @DrawableRes
        public static final int white_round_corner_bg2 = 5271;

        @DrawableRes
        public static final int white_round_corner_gradient_buy_new = 5272;

        @DrawableRes
        public static final int won = 5273;

        @DrawableRes
        public static final int work_experience = 5274;

        @DrawableRes
        public static final int worksheet_homework_back = 5275;

        @DrawableRes
        public static final int worksheet_icon = 5276;

        @DrawableRes
        public static final int worksheet_school_icon = 5277;

        @DrawableRes
        public static final int write_m = 5278;

        @DrawableRes
        public static final int writing = 5279;

        @DrawableRes
        public static final int wrong_attempted = 5280;

        @DrawableRes
        public static final int xyz_test = 5281;

        @DrawableRes
        public static final int yellow_circle_close = 5282;

        @DrawableRes
        public static final int your_performance_circle = 5283;

        @DrawableRes
        public static final int zoology = 5284;

        /**
         * zoology_bg at 5285 follows zoology at 5284 because a longer name that begins with a
         * shorter one sorts after it.
         */
        @DrawableRes
        public static final int zoology_bg = 5285;
    }

    public static final class color {
        /**
         * mtrl_tabs_colored_ripple_color at 1860 starts the first run, which has 213 values and
         * ends with quantum_googred500 at 2072.
         */
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color=1860;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector=1861;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored=1862;

        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector=1863;

        @ColorRes
        public static final int mtrl_tabs_ripple_color=1864;

        @ColorRes
        public static final int mtrl_text_btn_text_color_selector=1865;

        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color=1866;

        @ColorRes
        public static final int mtrl_textinput_disabled_color=1867;

        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color=1868;

        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color=1869;

        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color=1870;

        /**
         * my_pkg_orange_text_color (1871) follows mtrl_textinput_hovered_box_stroke_color (1870),
         * so the numbering continues straight from mtrl_ into the my_ and nd_ names.
         */
        @ColorRes
        public static final int my_pkg_orange_text_color=1871;

        @ColorRes
        public static final int navigationBarColorSkipped=1872;

        @ColorRes
        public static final int nd_backe_new_buypackages=1873;

        @ColorRes
        public static final int nd_blue_new_buypackages=1874;

        @ColorRes
        public static final int nd_blue_new_mypackages=1875;

        @ColorRes
        public static final int nd_blue_text_login=1876;

        @ColorRes
        public static final int nd_default=1877;

        @ColorRes
        public static final int nd_gray_text_login1=1878;

        @ColorRes
        public static final int nd_gray_text_login2=1879;

        @ColorRes
        public static final int nd_grey_btn_login=1880;

        @ColorRes
        public static final int nd_grey_text_login=1881;

        @ColorRes
        public static final int nd_orange_text_login=1882;

        @ColorRes
        public static final int nd_orange_text_login1=1883;

        @ColorRes
        public static final int nd_skip_tab=1884;

        @ColorRes
        public static final int nd_wrong_answer=1885;

        @ColorRes
        public static final int near_black=1886;

        @ColorRes
        public static final int new_gray_packages=1887;

        @ColorRes
        public static final int nobel_color=1888;

        @ColorRes
        public static final int not_answered=1889;

        @ColorRes
        public static final int not_visited=1890;

        @ColorRes
        public static final int notification_action_color_filter=1891;

        @ColorRes
        public static final int notification_icon_bg_color=1892;

        @ColorRes
        public static final int notification_material_background_media_default_color=1893;

        @ColorRes
        public static final int off_white_bg=1894;

        @ColorRes
        public static final int off_white_oldpackage=1895;

        @ColorRes
        public static final int orange=1896;

        @ColorRes
        public static final int orange_buy_package=1897;

        @ColorRes
        public static final int orange_dark=1898;

        @ColorRes
        public static final int orange_light=1899;

        @ColorRes
        public static final int orange_package=1900;

        @ColorRes
        public static final int orange_playlist=1901;

        @ColorRes
        public static final int orange_text=1902;

        @ColorRes
        public static final int organge_lght_txt=1903;

        @ColorRes
        public static final int package_activated=1904;

        @ColorRes
        public static final int package_success=1905;

        @ColorRes
        public static final int peer_average_performance=1906;

        @ColorRes
        public static final int peer_average_wrong=1907;

        @ColorRes
        public static final int peer_wise_average=1908;

        @ColorRes
        public static final int peer_wise_average_bg=1909;

        @ColorRes
        public static final int peer_wise_me=1910;

        @ColorRes
        public static final int peer_wise_me_bg=1911;

        @ColorRes
        public static final int peer_wise_top=1912;

        @ColorRes
        public static final int peer_wise_top_bg=1913;

        @ColorRes
        public static final int performance_in_test=1914;

        @ColorRes
        public static final int physics=1915;

        @ColorRes
        public static final int placeholder_bg=1916;

        @ColorRes
        public static final int placeholder_bg_new=1917;

        @ColorRes
        public static final int places_autocomplete_error_button=1918;

        @ColorRes
        public static final int places_autocomplete_error_message=1919;

        @ColorRes
        public static final int places_autocomplete_fullscreen_background=1920;

        @ColorRes
        public static final int places_autocomplete_list_background=1921;

        @ColorRes
        public static final int places_autocomplete_prediction_primary_text=1922;

        @ColorRes
        public static final int places_autocomplete_prediction_primary_text_highlight=1923;

        @ColorRes
        public static final int places_autocomplete_prediction_secondary_text=1924;

        @ColorRes
        public static final int places_autocomplete_search_hint=1925;

        @ColorRes
        public static final int places_autocomplete_search_text=1926;

        @ColorRes
        public static final int places_autocomplete_separator=1927;

        @ColorRes
        public static final int places_text_black_alpha_26=1928;

        @ColorRes
        public static final int places_text_black_alpha_87=1929;

        @ColorRes
        public static final int places_text_white_alpha_26=1930;

        @ColorRes
        public static final int places_text_white_alpha_87=1931;

        @ColorRes
        public static final int places_ui_default_primary=1932;

        @ColorRes
        public static final int places_ui_default_primary_dark=1933;

        @ColorRes
        public static final int places_ui_default_text=1934;

        @ColorRes
        public static final int primary=1935;

        @ColorRes
        public static final int primary_dark_material_dark=1936;

        @ColorRes
        public static final int primary_dark_material_light=1937;

        @ColorRes
        public static final int primary_material_dark=1938;

        @ColorRes
        public static final int primary_material_light=1939;

        @ColorRes
        public static final int primary_text_default_material_dark=1940;

        @ColorRes
        public static final int primary_text_default_material_light=1941;

        @ColorRes
        public static final int primary_text_disabled_material_dark=1942;

        @ColorRes
        public static final int primary_text_disabled_material_light=1943;

        @ColorRes
        public static final int profile_complete_fill=1944;

        @ColorRes
        public static final int purple_heart_color=1945;

        @ColorRes
        public static final int purple_txt=1946;

        @ColorRes
        public static final int qna_bg_color=1947;

        /**
         * quantum_amber100 is 1948. The digits are part of the name, not the value.
         */
        @ColorRes
        public static final int quantum_amber100=1948;

        @ColorRes
        public static final int quantum_amber200=1949;

        @ColorRes
        public static final int quantum_amber300=1950;

        @ColorRes
        public static final int quantum_amber400=1951;

        /**
         * quantum_amber50 (1952) comes after amber400 (1951) because '5' sorts after '4'. amber500
         * at 1953 follows because "50" is a prefix of "500".
         */
        @ColorRes
        public static final int quantum_amber50=1952;

        @ColorRes
        public static final int quantum_amber500=1953;

        @ColorRes
        public static final int quantum_amber600=1954;

        @ColorRes
        public static final int quantum_amber700=1955;

        @ColorRes
        public static final int quantum_amber800=1956;

        @ColorRes
        public static final int quantum_amber900=1957;

        @ColorRes
        public static final int quantum_amberA100=1958;

        @ColorRes
        public static final int quantum_amberA200=1959;

        @ColorRes
        public static final int quantum_amberA400=1960;

        @ColorRes
        public static final int quantum_amberA700=1961;

        @ColorRes
        public static final int quantum_black_100=1962;

        @ColorRes
        public static final int quantum_black_divider=1963;

        @ColorRes
        public static final int quantum_black_hint_text=1964;

        @ColorRes
        public static final int quantum_black_secondary_text=1965;

        @ColorRes
        public static final int quantum_black_text=1966;

        @ColorRes
        public static final int quantum_bluegrey100=1967;

        @ColorRes
        public static final int quantum_bluegrey200=1968;

        @ColorRes
        public static final int quantum_bluegrey300=1969;

        @ColorRes
        public static final int quantum_bluegrey400=1970;

        @ColorRes
        public static final int quantum_bluegrey50=1971;

        @ColorRes
        public static final int quantum_bluegrey500=1972;

        @ColorRes
        public static final int quantum_bluegrey600=1973;

        @ColorRes
        public static final int quantum_bluegrey700=1974;

        @ColorRes
        public static final int quantum_bluegrey800=1975;

        @ColorRes
        public static final int quantum_bluegrey900=1976;

        @ColorRes
        public static final int quantum_bluegrey950=1977;

        @ColorRes
        public static final int quantum_brown=1978;

        @ColorRes
        public static final int quantum_brown100=1979;

        @ColorRes
        public static final int quantum_brown200=1980;

        @ColorRes
        public static final int quantum_brown300=1981;

        @ColorRes
        public static final int quantum_brown400=1982;

        @ColorRes
        public static final int quantum_brown50=1983;

        @ColorRes
        public static final int quantum_brown500=1984;

        @ColorRes
        public static final int quantum_brown600=1985;

        @ColorRes
        public static final int quantum_brown700=1986;

        @ColorRes
        public static final int quantum_brown800=1987;

        @ColorRes
        public static final int quantum_brown900=1988;

        @ColorRes
        public static final int quantum_cyan=1989;

        @ColorRes
        public static final int quantum_cyan100=1990;

        @ColorRes
        public static final int quantum_cyan200=1991;

        @ColorRes
        public static final int quantum_cyan300=1992;

        @ColorRes
        public static final int quantum_cyan400=1993;

        @ColorRes
        public static final int quantum_cyan50=1994;

        @ColorRes
        public static final int quantum_cyan500=1995;

        @ColorRes
        public static final int quantum_cyan600=1996;

        @ColorRes
        public static final int quantum_cyan700=1997;

        @ColorRes
        public static final int quantum_cyan800=1998;

        @ColorRes
        public static final int quantum_cyan900=1999;

        @ColorRes
        public static final int quantum_cyanA100=2000;

        @ColorRes
        public static final int quantum_cyanA200=2001;

        @ColorRes
        public static final int quantum_cyanA400=2002;

        @ColorRes
        public static final int quantum_cyanA700=2003;

        @ColorRes
        public static final int quantum_deeporange=2004;

        @ColorRes
        public static final int quantum_deeporange100=2005;

        @ColorRes
        public static final int quantum_deeporange200=2006;

        @ColorRes
        public static final int quantum_deeporange300=2007;

        @ColorRes
        public static final int quantum_deeporange400=2008;

        @ColorRes
        public static final int quantum_deeporange50=2009;

        @ColorRes
        public static final int quantum_deeporange500=2010;

        @ColorRes
        public static final int quantum_deeporange600=2011;

        @ColorRes
        public static final int quantum_deeporange700=2012;

        @ColorRes
        public static final int quantum_deeporange800=2013;

        @ColorRes
        public static final int quantum_deeporange900=2014;

        @ColorRes
        public static final int quantum_deeporangeA100=2015;

        @ColorRes
        public static final int quantum_deeporangeA200=2016;

        @ColorRes
        public static final int quantum_deeporangeA400=2017;

        @ColorRes
        public static final int quantum_deeporangeA700=2018;

        @ColorRes
        public static final int quantum_deeppurple=2019;

        @ColorRes
        public static final int quantum_deeppurple100=2020;

        @ColorRes
        public static final int quantum_deeppurple200=2021;

        @ColorRes
        public static final int quantum_deeppurple300=2022;

        @ColorRes
        public static final int quantum_deeppurple400=2023;

        @ColorRes
        public static final int quantum_deeppurple50=2024;

        @ColorRes
        public static final int quantum_deeppurple500=2025;

        @ColorRes
        public static final int quantum_deeppurple600=2026;

        @ColorRes
        public static final int quantum_deeppurple700=2027;

        @ColorRes
        public static final int quantum_deeppurple800=2028;

        @ColorRes
        public static final int quantum_deeppurple900=2029;

        @ColorRes
        public static final int quantum_deeppurpleA100=2030;

        @ColorRes
        public static final int quantum_deeppurpleA200=2031;

        @ColorRes
        public static final int quantum_deeppurpleA400=2032;

        @ColorRes
        public static final int quantum_deeppurpleA700=2033;

        @ColorRes
        public static final int quantum_error_dark=2034;

        @ColorRes
        public static final int quantum_error_light=2035;

        /**
         * quantum_googblue (2036) precedes googblue100 (2037): a name that is a prefix of another
         * sorts first.
         */
        @ColorRes
        public static final int quantum_googblue=2036;

        @ColorRes
        public static final int quantum_googblue100=2037;

        @ColorRes
        public static final int quantum_googblue200=2038;

        @ColorRes
        public static final int quantum_googblue300=2039;

        @ColorRes
        public static final int quantum_googblue400=2040;

        @ColorRes
        public static final int quantum_googblue50=2041;

        @ColorRes
        public static final int quantum_googblue500=2042;

        @ColorRes
        public static final int quantum_googblue600=2043;

        @ColorRes
        public static final int quantum_googblue700=2044;

        @ColorRes
        public static final int quantum_googblue800=2045;

        @ColorRes
        public static final int quantum_googblue900=2046;

        @ColorRes
        public static final int quantum_googblueA100=2047;

        @ColorRes
        public static final int quantum_googblueA200=2048;

        @ColorRes
        public static final int quantum_googblueA400=2049;

        @ColorRes
        public static final int quantum_googblueA700=2050;

        @ColorRes
        public static final int quantum_googgreen=2051;

        @ColorRes
        public static final int quantum_googgreen100=2052;

        @ColorRes
        public static final int quantum_googgreen200=2053;

        @ColorRes
        public static final int quantum_googgreen300=2054;

        @ColorRes
        public static final int quantum_googgreen400=2055;

        @ColorRes
        public static final int quantum_googgreen50=2056;

        @ColorRes
        public static final int quantum_googgreen500=2057;

        @ColorRes
        public static final int quantum_googgreen600=2058;

        @ColorRes
        public static final int quantum_googgreen700=2059;

        @ColorRes
        public static final int quantum_googgreen800=2060;

        @ColorRes
        public static final int quantum_googgreen900=2061;

        @ColorRes
        public static final int quantum_googgreenA100=2062;

        @ColorRes
        public static final int quantum_googgreenA200=2063;

        @ColorRes
        public static final int quantum_googgreenA400=2064;

        @ColorRes
        public static final int quantum_googgreenA700=2065;

        @ColorRes
        public static final int quantum_googred=2066;

        @ColorRes
        public static final int quantum_googred100=2067;

        @ColorRes
        public static final int quantum_googred200=2068;

        @ColorRes
        public static final int quantum_googred300=2069;

        @ColorRes
        public static final int quantum_googred400=2070;

        @ColorRes
        public static final int quantum_googred50=2071;

        /**
         * quantum_googred500 at 2072 is the last value of the first run.
         */
        @ColorRes
        public static final int quantum_googred500=2072;

        /**
         * grey_text_light_shade starts the second run at 1747, lower than every value above it.
         * That run ends at mtrl_scrim_color 1859, one below the 1860 that opens the class.
         */
        @ColorRes
        public static final int grey_text_light_shade=1747;

        @ColorRes
        public static final int greyed_out=1748;

        @ColorRes
        public static final int half_black=1749;

        @ColorRes
        public static final int havelock_blue_color=1750;

        @ColorRes
        public static final int header_end_bg=1751;

        @ColorRes
        public static final int header_start_bg=1752;

        @ColorRes
        public static final int highlighted_text_material_dark=1753;

        @ColorRes
        public static final int highlighted_text_material_light=1754;

        @ColorRes
        public static final int hint_color=1755;

        @ColorRes
        public static final int holo_purple_dark=1756;

        @ColorRes
        public static final int informative_message=1757;

        @ColorRes
        public static final int juvetus__light=1758;

        @ColorRes
        public static final int juvetus_bookmarks=1759;

        @ColorRes
        public static final int juvetus_fill=1760;

        @ColorRes
        public static final int juvetus_unfill=1761;

        @ColorRes
        public static final int leader_board_end=1762;

        @ColorRes
        public static final int leader_board_start=1763;

        @ColorRes
        public static final int left_btn_blue_color=1764;

        @ColorRes
        public static final int lht_grey_background=1765;

        /**
         * lightGray (1766) and lightGreen (1767) come before light_black (1768) because 'G' (71)
         * sorts before '_' (95).
         */
        @ColorRes
        public static final int lightGray=1766;

        @ColorRes
        public static final int lightGreen=1767;

        @ColorRes
        public static final int light_black=1768;

        @ColorRes
        public static final int light_blue=1769;

        @ColorRes
        public static final int light_blue_color=1770;

        @ColorRes
        public static final int light_dash_board=1771;

        @ColorRes
        public static final int light_gray_color=1772;

        @ColorRes
        public static final int light_green=1773;

        @ColorRes
        public static final int light_grey=1774;

        @ColorRes
        public static final int light_grey_view=1775;

        @ColorRes
        public static final int light_text_color=1776;

        @ColorRes
        public static final int light_text_terms=1777;

        /**
         * lightestGray (1778) follows light_text_terms (1777) because 'e' (101) sorts after '_'
         * (95).
         */
        @ColorRes
        public static final int lightestGray=1778;

        @ColorRes
        public static final int list_divider=1779;

        @ColorRes
        public static final int list_row_end_color=1780;

        @ColorRes
        public static final int list_row_hover_end_color=1781;

        @ColorRes
        public static final int list_row_hover_start_color=1782;

        @ColorRes
        public static final int list_row_start_color=1783;

        @ColorRes
        public static final int live_in=1784;

        @ColorRes
        public static final int mariner_blue_color=1785;

        @ColorRes
        public static final int marked_for_review=1786;

        @ColorRes
        public static final int material_blue_grey_800=1787;

        @ColorRes
        public static final int material_blue_grey_900=1788;

        @ColorRes
        public static final int material_blue_grey_950=1789;

        @ColorRes
        public static final int material_deep_teal_200=1790;

        @ColorRes
        public static final int material_deep_teal_500=1791;

        @ColorRes
        public static final int material_grey_100=1792;

        @ColorRes
        public static final int material_grey_300=1793;

        @ColorRes
        public static final int material_grey_50=1794;

        @ColorRes
        public static final int material_grey_600=1795;

        @ColorRes
        public static final int material_grey_800=1796;

        @ColorRes
        public static final int material_grey_850=1797;

        @ColorRes
        public static final int material_grey_900=1798;

        @ColorRes
        public static final int material_on_background_disabled=1799;

        @ColorRes
        public static final int material_on_background_emphasis_high_type=1800;

        @ColorRes
        public static final int material_on_background_emphasis_medium=1801;

        @ColorRes
        public static final int material_on_primary_disabled=1802;

        @ColorRes
        public static final int material_on_primary_emphasis_high_type=1803;

        @ColorRes
        public static final int material_on_primary_emphasis_medium=1804;

        @ColorRes
        public static final int material_on_surface_disabled=1805;

        @ColorRes
        public static final int material_on_surface_emphasis_high_type=1806;

        @ColorRes
        public static final int material_on_surface_emphasis_medium=1807;

        @ColorRes
        public static final int material_on_surface_stroke=1808;

        @ColorRes
        public static final int material_slider_active_tick_marks_color=1809;

        @ColorRes
        public static final int material_slider_active_track_color=1810;

        @ColorRes
        public static final int material_slider_halo_color=1811;

        @ColorRes
        public static final int material_slider_inactive_tick_marks_color=1812;

        @ColorRes
        public static final int material_slider_inactive_track_color=1813;

        @ColorRes
        public static final int material_slider_thumb_color=1814;

        @ColorRes
        public static final int mathematics=1815;

        @ColorRes
        public static final int mauve_color=1816;

        @ColorRes
        public static final int mcq_skipped_question_color=1817;

        /**
         * md__transparent, with its doubled underscore, is 1818. The name is used exactly as
         * written.
         */
        @ColorRes
        public static final int md__transparent=1818;

        @ColorRes
        public static final int mercury_color=1819;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint=1820;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color=1821;

        @ColorRes
        public static final int mtrl_bottom_nav_item_tint=1822;

        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color=1823;

        @ColorRes
        public static final int mtrl_btn_bg_color_selector=1824;

        @ColorRes
        public static final int mtrl_btn_ripple_color=1825;

        @ColorRes
        public static final int mtrl_btn_stroke_color_selector=1826;

        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector=1827;

        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color=1828;

        @ColorRes
        public static final int mtrl_btn_text_color_disabled=1829;

        @ColorRes
        public static final int mtrl_btn_text_color_selector=1830;

        @ColorRes
        public static final int mtrl_btn_transparent_bg_color=1831;

        @ColorRes
        public static final int mtrl_calendar_item_stroke_color=1832;

        @ColorRes
        public static final int mtrl_calendar_selected_range=1833;

        @ColorRes
        public static final int mtrl_card_view_foreground=1834;

        @ColorRes
        public static final int mtrl_card_view_ripple=1835;

        @ColorRes
        public static final int mtrl_chip_background_color=1836;

        @ColorRes
        public static final int mtrl_chip_close_icon_tint=1837;

        @ColorRes
        public static final int mtrl_chip_ripple_color=1838;

        @ColorRes
        public static final int mtrl_chip_surface_color=1839;

        @ColorRes
        public static final int mtrl_chip_text_color=1840;

        @ColorRes
        public static final int mtrl_choice_chip_background_color=1841;

        @ColorRes
        public static final int mtrl_choice_chip_ripple_color=1842;

        @ColorRes
        public static final int mtrl_choice_chip_text_color=1843;

        @ColorRes
        public static final int mtrl_error=1844;

        @ColorRes
        public static final int mtrl_fab_bg_color_selector=1845;

        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector=1846;

        @ColorRes
        public static final int mtrl_fab_ripple_color=1847;

        @ColorRes
        public static final int mtrl_filled_background_color=1848;

        @ColorRes
        public static final int mtrl_filled_icon_tint=1849;

        @ColorRes
        public static final int mtrl_filled_stroke_color=1850;

        @ColorRes
        public static final int mtrl_indicator_text_color=1851;

        @ColorRes
        public static final int mtrl_navigation_item_background_color=1852;

        @ColorRes
        public static final int mtrl_navigation_item_icon_tint=1853;

        @ColorRes
        public static final int mtrl_navigation_item_text_color=1854;

        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector=1855;

        @ColorRes
        public static final int mtrl_outlined_icon_tint=1856;

        @ColorRes
        public static final int mtrl_outlined_stroke_color=1857;

        @ColorRes
        public static final int mtrl_popupmenu_overlay_color=1858;

        /**
         * mtrl_scrim_color at 1859 closes the second run, one below mtrl_tabs_colored_ripple_color
         * at 1860.
         */
        @ColorRes
        public static final int mtrl_scrim_color=1859;
    }

    public static final class array {
        @ArrayRes
        public static final int array_dot_active = 65;
        @ArrayRes
        public static final int array_dot_inactive = 66;
        /**
         * boder_state_colors (67) and boder_state_colors_po (68) are separate ids, and the _po
         * suffix is part of the name.
         */
        @ArrayRes
        public static final int boder_state_colors = 67;
        @ArrayRes
        public static final int boder_state_colors_po = 68;
        @ArrayRes
        public static final int months_list = 69;
        @ArrayRes
        public static final int nd_step_indicator_colors = 70;
        @ArrayRes
        public static final int nd_step_text_state_colors = 71;
        @ArrayRes
        public static final int step_indicator_colors = 72;
        @ArrayRes
        public static final int step_indicator_colors_po = 73;
        @ArrayRes
        public static final int step_text_state_colors = 74;
        @ArrayRes
        public static final int step_text_state_colors_po = 75;
        @ArrayRes
        public static final int week_sun_sat = 76;
    }

    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int bounce_animation = 13;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 14;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 15;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 16;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 17;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 18;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 19;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 20;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 21;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 22;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 23;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 24;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 25;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 26;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 27;
        @AnimRes
        public static final int design_snackbar_in = 28;
        @AnimRes
        public static final int design_snackbar_out = 29;
        @AnimRes
        public static final int fab_scale_down = 30;
        @AnimRes
        public static final int fab_scale_up = 31;
        @AnimRes
        public static final int fab_slide_in_from_left = 32;
        @AnimRes
        public static final int fab_slide_in_from_right = 33;
        @AnimRes
        public static final int fab_slide_out_to_left = 34;
        @AnimRes
        public static final int fab_slide_out_to_right = 35;
        /**
         * fade_in is 36 while abc_fade_in is 1. These are two different anim ids, not aliases.
         */
        @AnimRes
        public static final int fade_in = 36;
        @AnimRes
        public static final int fade_out = 37;
        @AnimRes
        public static final int item_animation_fall_down = 38;
        @AnimRes
        public static final int jump_on_screen = 39;
        @AnimRes
        public static final int layout_animation_fall_down = 40;
        @AnimRes
        public static final int movetext = 41;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 42;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 43;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 44;
        @AnimRes
        public static final int rotate_clockwise = 45;
        @AnimRes
        public static final int rotate_clockwise_full = 46;
        @AnimRes
        public static final int shake = 47;
        @AnimRes
        public static final int slide_down = 48;
        @AnimRes
        public static final int slide_in = 49;
        @AnimRes
        public static final int slide_in_left = 50;
        @AnimRes
        public static final int slide_in_right = 51;
        @AnimRes
        public static final int slide_out = 52;
        @AnimRes
        public static final int slide_out_down = 53;
        @AnimRes
        public static final int slide_out_down_dailog = 54;
        @AnimRes
        public static final int slide_out_left = 55;
        @AnimRes
        public static final int slide_out_right = 56;
        /**
         * slide_up (57), slide_up1 (58) and slide_up_dialog (59) are ordered this way because '1'
         * (49) sorts before '_' (95).
         */
        @AnimRes
        public static final int slide_up = 57;
        @AnimRes
        public static final int slide_up1 = 58;
        @AnimRes
        public static final int slide_up_dialog = 59;
        @AnimRes
        public static final int slide_up_dilog_slow = 60;
        @AnimRes
        public static final int slide_up_new = 61;
        @AnimRes
        public static final int slideup_opp = 62;
        @AnimRes
        public static final int zoom_in_out = 63;
        /**
         * zoom_out_in at 64 is the last anim id. The brace below closes the anim class.
         */
        @AnimRes
        public static final int zoom_out_in = 64;
    }

    public static final class attr {
        /**
         * attr.squareCorner is 1134, while SquareLoading_squareCorner in styleable is 14521.
         */
        @AttrRes
        public static final int squareCorner = 1134;
        @AttrRes
        public static final int squareSize = 1135;
        @AttrRes
        public static final int srcCompat = 1136;
        @AttrRes
        public static final int stackFromEnd = 1137;
        @AttrRes
        public static final int staggered = 1138;
        @AttrRes
        public static final int starHalf = 1139;
        @AttrRes
        public static final int starOff = 1140;
        @AttrRes
        public static final int starOn = 1141;
        @AttrRes
        public static final int starPadding = 1142;
        @AttrRes
        public static final int stars = 1143;
        @AttrRes
        public static final int startAngle = 1144;
        @AttrRes
        public static final int startAngle1 = 1145;
        @AttrRes
        public static final int startIconCheckable = 1146;
        @AttrRes
        public static final int startIconContentDescription = 1147;
        @AttrRes
        public static final int startIconDrawable = 1148;
        @AttrRes
        public static final int startIconTint = 1149;
        @AttrRes
        public static final int startIconTintMode = 1150;
        @AttrRes
        public static final int state_above_anchor = 1151;
        @AttrRes
        public static final int state_collapsed = 1152;
        @AttrRes
        public static final int state_collapsible = 1153;
        @AttrRes
        public static final int state_dragged = 1154;
        @AttrRes
        public static final int state_liftable = 1155;
        @AttrRes
        public static final int state_lifted = 1156;
        @AttrRes
        public static final int statusBarBackground = 1157;
        @AttrRes
        public static final int statusBarForeground = 1158;
        @AttrRes
        public static final int statusBarScrim = 1159;
        @AttrRes
        public static final int strokeColor = 1160;
        @AttrRes
        public static final int strokeWidth = 1161;
        @AttrRes
        public static final int subMenuArrow = 1162;
        @AttrRes
        public static final int submitBackground = 1163;
        @AttrRes
        public static final int subtitle = 1164;
        @AttrRes
        public static final int subtitleTextAppearance = 1165;
        @AttrRes
        public static final int subtitleTextColor = 1166;
        @AttrRes
        public static final int subtitleTextStyle = 1167;
        @AttrRes
        public static final int suffix = 1168;
        @AttrRes
        public static final int suffixDay = 1169;
        @AttrRes
        public static final int suffixDayLeftMargin = 1170;
        @AttrRes
        public static final int suffixDayRightMargin = 1171;
        @AttrRes
        public static final int suffixGravity = 1172;
        @AttrRes
        public static final int suffixHour = 1173;
        @AttrRes
        public static final int suffixHourLeftMargin = 1174;
        @AttrRes
        public static final int suffixHourRightMargin = 1175;
        @AttrRes
        public static final int suffixLRMargin = 1176;
        @AttrRes
        public static final int suffixMillisecond = 1177;
        @AttrRes
        public static final int suffixMillisecondLeftMargin = 1178;
        @AttrRes
        public static final int suffixMinute = 1179;
        @AttrRes
        public static final int suffixMinuteLeftMargin = 1180;
        @AttrRes
        public static final int suffixMinuteRightMargin = 1181;
        @AttrRes
        public static final int suffixSecond = 1182;
        @AttrRes
        public static final int suffixSecondLeftMargin = 1183;
        @AttrRes
        public static final int suffixSecondRightMargin = 1184;
        @AttrRes
        public static final int suffixText = 1185;
        @AttrRes
        public static final int suffixTextAppearance = 1186;
        @AttrRes
        public static final int suffixTextColor = 1187;
        @AttrRes
        public static final int suffixTextSize = 1188;
        @AttrRes
        public static final int suggestionRowLayout = 1189;
        @AttrRes
        public static final int surface_type = 1190;
        @AttrRes
        public static final int sweepAngle = 1191;
        @AttrRes
        public static final int switchMinWidth = 1192;
        @AttrRes
        public static final int switchPadding = 1193;
        @AttrRes
        public static final int switchStyle = 1194;
        @AttrRes
        public static final int switchTextAppearance = 1195;
        @AttrRes
        public static final int tabBackground = 1196;
        @AttrRes
        public static final int tabContentStart = 1197;
        @AttrRes
        public static final int tabGravity = 1198;
        @AttrRes
        public static final int tabIconTint = 1199;
        @AttrRes
        public static final int tabIconTintMode = 1200;
        @AttrRes
        public static final int tabIndicator = 1201;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1202;
        @AttrRes
        public static final int tabIndicatorColor = 1203;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1204;
        @AttrRes
        public static final int tabIndicatorGravity = 1205;
        @AttrRes
        public static final int tabIndicatorHeight = 1206;
        @AttrRes
        public static final int tabInlineLabel = 1207;
        @AttrRes
        public static final int tabMaxWidth = 1208;
        @AttrRes
        public static final int tabMinWidth = 1209;
        @AttrRes
        public static final int tabMode = 1210;
        @AttrRes
        public static final int tabPadding = 1211;
        @AttrRes
        public static final int tabPaddingBottom = 1212;
        @AttrRes
        public static final int tabPaddingEnd = 1213;
        @AttrRes
        public static final int tabPaddingStart = 1214;
        @AttrRes
        public static final int tabPaddingTop = 1215;
        @AttrRes
        public static final int tabRippleColor = 1216;
        @AttrRes
        public static final int tabSelectedTextColor = 1217;
        @AttrRes
        public static final int tabStyle = 1218;
        @AttrRes
        public static final int tabTextAppearance = 1219;
        @AttrRes
        public static final int tabTextColor = 1220;
        @AttrRes
        public static final int tabUnboundedRipple = 1221;
        /**
         * tab_border_color_array (1222) follows tabUnboundedRipple (1221) because 'U' (85) sorts
         * before '_' (95).
         */
        @AttrRes
        public static final int tab_border_color_array = 1222;
        @AttrRes
        public static final int tab_color_array = 1223;
        @AttrRes
        public static final int tab_indicator_color = 1224;
        @AttrRes
        public static final int tab_padding = 1225;
        @AttrRes
        public static final int tab_strok_width = 1226;
        @AttrRes
        public static final int tab_text_color_array = 1227;
        @AttrRes
        public static final int tab_text_size = 1228;
        @AttrRes
        public static final int tag_layout = 1229;
        @AttrRes
        public static final int targetId = 1230;
        @AttrRes
        public static final int telltales_tailColor = 1231;
        @AttrRes
        public static final int telltales_tailScale = 1232;
        @AttrRes
        public static final int telltales_velocityMode = 1233;
        /**
         * attr.textAllCaps is 1234. The styleable groups have AppCompatTextView_textAllCaps at
         * 12945 and TextAppearance_textAllCaps at 14592.
         */
        @AttrRes
        public static final int textAllCaps = 1234;
        @AttrRes
        public static final int textAppearance = 1235;
        @AttrRes
        public static final int textAppearanceBody1 = 1236;
        @AttrRes
        public static final int textAppearanceBody2 = 1237;
        @AttrRes
        public static final int textAppearanceButton = 1238;
        @AttrRes
        public static final int textAppearanceCaption = 1239;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1240;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1241;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1242;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1243;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1244;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1245;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1246;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1247;
        @AttrRes
        public static final int textAppearanceListItem = 1248;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1249;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1250;
        @AttrRes
        public static final int textAppearanceOverline = 1251;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1252;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1253;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1254;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1255;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1256;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1257;
        @AttrRes
        public static final int textColor = 1258;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1259;
        @AttrRes
        public static final int textColorSearchUrl = 1260;
        @AttrRes
        public static final int textEndPadding = 1261;
        @AttrRes
        public static final int textInputLayoutFocusedRectEnabled = 1262;
        @AttrRes
        public static final int textInputStyle = 1263;
        @AttrRes
        public static final int textLocale = 1264;
        @AttrRes
        public static final int textSize = 1265;
        @AttrRes
        public static final int textStartPadding = 1266;
        /**
         * text_size_date (1267) comes after textStartPadding (1266) because 'S' (83) sorts before
         * '_' (95).
         */
        @AttrRes
        public static final int text_size_date = 1267;
        @AttrRes
        public static final int text_size_title = 1268;
        @AttrRes
        public static final int text_size_week = 1269;
        @AttrRes
        public static final int theme = 1270;
        @AttrRes
        public static final int themeLineHeight = 1271;
        @AttrRes
        public static final int thickness = 1272;
        @AttrRes
        public static final int thumb = 1273;
        @AttrRes
        public static final int thumbColor = 1274;
        @AttrRes
        public static final int thumbElevation = 1275;
        @AttrRes
        public static final int thumbOffset = 1276;
        @AttrRes
        public static final int thumbRadius = 1277;
        @AttrRes
        public static final int thumbTextPadding = 1278;
        @AttrRes
        public static final int thumbTint = 1279;
        @AttrRes
        public static final int thumbTintMode = 1280;
        @AttrRes
        public static final int tickColor = 1281;
        @AttrRes
        public static final int tickColorActive = 1282;
        @AttrRes
        public static final int tickColorInactive = 1283;
        @AttrRes
        public static final int tickMark = 1284;
        @AttrRes
        public static final int tickMarkTint = 1285;
        @AttrRes
        public static final int tickMarkTintMode = 1286;
        @AttrRes
        public static final int tilt = 1287;
        @AttrRes
        public static final int timeBgBorderColor = 1288;
        @AttrRes
        public static final int timeBgBorderRadius = 1289;
        @AttrRes
        public static final int timeBgBorderSize = 1290;
        @AttrRes
        public static final int timeBgColor = 1291;
        @AttrRes
        public static final int timeBgDivisionLineColor = 1292;
        @AttrRes
        public static final int timeBgDivisionLineSize = 1293;
        @AttrRes
        public static final int timeBgRadius = 1294;
        @AttrRes
        public static final int timeBgSize = 1295;
        @AttrRes
        public static final int timeTextColor = 1296;
        @AttrRes
        public static final int timeTextSize = 1297;
        @AttrRes
        public static final int time_bar_min_update_interval = 1298;
        @AttrRes
        public static final int tint = 1299;
        @AttrRes
        public static final int tintMode = 1300;
        /**
         * attr.title is 1301, a third title constant beside string.title 11840 and several
         * styleable *_title entries.
         */
        @AttrRes
        public static final int title = 1301;
        @AttrRes
        public static final int titleEnabled = 1302;
        @AttrRes
        public static final int titleMargin = 1303;
        @AttrRes
        public static final int titleMarginBottom = 1304;
        @AttrRes
        public static final int titleMarginEnd = 1305;
        @AttrRes
        public static final int titleMarginStart = 1306;
        @AttrRes
        public static final int titleMarginTop = 1307;
        @AttrRes
        public static final int titleMargins = 1308;
        @AttrRes
        public static final int titleTextAppearance = 1309;
        @AttrRes
        public static final int titleTextColor = 1310;
        @AttrRes
        public static final int titleTextStyle = 1311;
        @AttrRes
        public static final int title_color = 1312;
        @AttrRes
        public static final int tiv_rounding = 1313;
        @AttrRes
        public static final int toolbarId = 1314;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1315;
        @AttrRes
        public static final int toolbarStyle = 1316;
        @AttrRes
        public static final int tooltipForegroundColor = 1317;
        @AttrRes
        public static final int tooltipFrameBackground = 1318;
        @AttrRes
        public static final int tooltipStyle = 1319;
        @AttrRes
        public static final int tooltipText = 1320;
        @AttrRes
        public static final int touchAnchorId = 1321;
        @AttrRes
        public static final int touchAnchorSide = 1322;
        @AttrRes
        public static final int touchInside = 1323;
        @AttrRes
        public static final int touchPadding = 1324;
        @AttrRes
        public static final int touchRegionId = 1325;
        @AttrRes
        public static final int touch_target_height = 1326;
        @AttrRes
        public static final int track = 1327;
        @AttrRes
        public static final int trackColor = 1328;
        @AttrRes
        public static final int trackColorActive = 1329;
        @AttrRes
        public static final int trackColorInactive = 1330;
        @AttrRes
        public static final int trackHeight = 1331;
        @AttrRes
        public static final int trackTint = 1332;
        @AttrRes
        public static final int trackTintMode = 1333;
        @AttrRes
        public static final int transitionDisable = 1334;
        @AttrRes
        public static final int transitionEasing = 1335;
        @AttrRes
        public static final int transitionFlags = 1336;
        @AttrRes
        public static final int transitionPathRotate = 1337;
        @AttrRes
        public static final int transitionShapeAppearance = 1338;
        @AttrRes
        public static final int triggerId = 1339;
        @AttrRes
        public static final int triggerReceiver = 1340;
        @AttrRes
        public static final int triggerSlack = 1341;
        @AttrRes
        public static final int ttcIndex = 1342;
        /**
         * The ttlm_ entries are thirteen consecutive values, 1343 to 1355, from
         * ttlm_animationStyle to ttlm_textStyle.
         */
        @AttrRes
        public static final int ttlm_animationStyle = 1343;
        @AttrRes
        public static final int ttlm_arrowRatio = 1344;
        @AttrRes
        public static final int ttlm_backgroundColor = 1345;
        @AttrRes
        public static final int ttlm_cornerRadius = 1346;
        @AttrRes
        public static final int ttlm_defaultStyle = 1347;
        @AttrRes
        public static final int ttlm_duration = 1348;
        @AttrRes
        public static final int ttlm_font = 1349;
        @AttrRes
        public static final int ttlm_overlayStyle = 1350;
        @AttrRes
        public static final int ttlm_padding = 1351;
        @AttrRes
        public static final int ttlm_repeatCount = 1352;
        @AttrRes
        public static final int ttlm_strokeColor = 1353;
        @AttrRes
        public static final int ttlm_strokeWeight = 1354;
        @AttrRes
        public static final int ttlm_textStyle = 1355;
        /**
         * The ui entries take 1356 to 1363, from uiCompass to uiZoomGestures.
         */
        @AttrRes
        public static final int uiCompass = 1356;
        @AttrRes
        public static final int uiMapToolbar = 1357;
        @AttrRes
        public static final int uiRotateGestures = 1358;
        @AttrRes
        public static final int uiScrollGestures = 1359;
        @AttrRes
        public static final int uiScrollGesturesDuringRotateOrZoom = 1360;
        @AttrRes
        public static final int uiTiltGestures = 1361;
        @AttrRes
        public static final int uiZoomControls = 1362;
        @AttrRes
        public static final int uiZoomGestures = 1363;
        @AttrRes
        public static final int unplayed_color = 1364;
        @AttrRes
        public static final int useCompatPadding = 1365;
        @AttrRes
        public static final int useMaterialThemeColors = 1366;
        @AttrRes
        public static final int useViewLifecycle = 1367;
        @AttrRes
        public static final int use_artwork = 1368;
        @AttrRes
        public static final int use_controller = 1369;
        @AttrRes
        public static final int values = 1370;
        @AttrRes
        public static final int verticalOffset = 1371;
        @AttrRes
        public static final int viewInflaterClass = 1372;
        @AttrRes
        public static final int visibilityMode = 1373;
        @AttrRes
        public static final int voiceIcon = 1374;
        @AttrRes
        public static final int warmth = 1375;
        @AttrRes
        public static final int waveDecay = 1376;
        @AttrRes
        public static final int waveOffset = 1377;
        @AttrRes
        public static final int wavePeriod = 1378;
        @AttrRes
        public static final int waveShape = 1379;
        @AttrRes
        public static final int waveVariesBy = 1380;
        @AttrRes
        public static final int week_color = 1381;
        @AttrRes
        public static final int week_offset = 1382;
        @AttrRes
        public static final int windowActionBar = 1383;
        @AttrRes
        public static final int windowActionBarOverlay = 1384;
        @AttrRes
        public static final int windowActionModeOverlay = 1385;
        @AttrRes
        public static final int windowFixedHeightMajor = 1386;
        @AttrRes
        public static final int windowFixedHeightMinor = 1387;
        @AttrRes
        public static final int windowFixedWidthMajor = 1388;
        @AttrRes
        public static final int windowFixedWidthMinor = 1389;
        @AttrRes
        public static final int windowMinWidthMajor = 1390;
        @AttrRes
        public static final int windowMinWidthMinor = 1391;
        @AttrRes
        public static final int windowNoTitle = 1392;
        @AttrRes
        public static final int xCount = 1393;
        @AttrRes
        public static final int yCount = 1394;
        @AttrRes
        public static final int yearSelectedStyle = 1395;
        @AttrRes
        public static final int yearStyle = 1396;
        @AttrRes
        public static final int yearTodayStyle = 1397;
        @AttrRes
        public static final int zOrderOnTop = 1398;
        /**
         * The zxing_ attrs run 1399 to 1403, distinct from the zxing_ string ids 11949 to 11952.
         */
        @AttrRes
        public static final int zxing_possible_result_points = 1399;
        @AttrRes
        public static final int zxing_result_view = 1400;
        @AttrRes
        public static final int zxing_scanner_layout = 1401;
        @AttrRes
        public static final int zxing_viewfinder_laser = 1402;
        /**
         * zxing_viewfinder_mask at 1403 is the last attr. The two braces below close attr and then
         * R2.
         */
        @AttrRes
        public static final int zxing_viewfinder_mask = 1403;
    }
}
