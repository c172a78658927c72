package com.Mivinex.neetaiimspreparation;

import androidx.annotation.StyleableRes;

// Resource ID constants for styleable attributes, covering the range from RecyclerView through Themes.
public final class R2 {
    /**
     * Every constant here is static final and set from an int literal, so each is a compile-time
     * constant. A class that reads one gets the number copied into its own bytecode. After a value
     * changes, those classes must be recompiled, or they keep the old number. Being constant
     * expressions is also what lets these names appear as switch case labels and annotation
     * arguments.
     */
    public static final class styleable {
        /**
         * The values form one unbroken run from 14392 here to 14662 at the end of the class. No
         * number repeats and none is skipped. A duplicate would put two equal case labels in any
         * switch over these names, and that switch would not compile.
         */
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 14392;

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
         * SchoolAtHomeCalendarLayout, ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout each
         * hold a single entry here, at 14401, 14402 and 14403, which fill the gap between
         * RecyclerView and SearchView.
         */
        @StyleableRes
        public static final int SchoolAtHomeCalendarLayout_dateFormat = 14401;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 14402;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 14403;
        /**
         * The SearchView platform attributes are declared alphabetically, but their values run
         * focusable 14404, maxWidth 14405, inputType 14406, imeOptions 14407. Look each value up
         * by its name. Copying a neighbour's value and adding one by position gives the wrong
         * number.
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
         * Declared before the SeekArc_ entries, since the full names sort that way, but numbered
         * after them: the SeekArc group ends at 14432 and this entry is 14433. Values follow group
         * order, where SeekArc comes before SeekArcTheme, not the order of declaration.
         */
        @StyleableRes
        public static final int SeekArcTheme_seekArcStyle = 14433;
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
         * ShapeableImageView_shapeAppearance and TextInputLayout_shapeAppearance share an
         * attribute name but belong to different groups. They have distinct values, 14444 and
         * 14647, and cannot be used in place of each other.
         */
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 14444;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 14445;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 14446;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 14447;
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
        @StyleableRes
        public static final int SignInButton_buttonSize = 14479;
        @StyleableRes
        public static final int SignInButton_colorScheme = 14480;
        @StyleableRes
        public static final int SignInButton_scopeUris = 14481;
        /**
         * Within each group, entries with the android_ prefix take the lowest numbers, then the
         * rest follow in name order. Here enabled 14482, value 14483, stepSize 14484, valueFrom
         * 14485 and valueTo 14486 come before haloColor 14487, even though value is declared after
         * stepSize.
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
         * Snackbar takes 14501 to 14503, and SnackbarLayout starts right after at 14504. Each
         * group is numbered as a block, so Snackbar_ and SnackbarLayout_ entries never share or
         * interleave values.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 14501;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 14502;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 14503;

        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 14505;
        /**
         * Declared second but numbered first: maxWidth is 14504 and actionTextColorAlpha, declared
         * above it, is 14505. This is the same android_-first numbering used across the class.
         */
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
         * The Spinner platform attributes run entries 14514, popupBackground 14515, prompt 14516,
         * dropDownWidth 14517. dropDownWidth is declared first but has the highest of the four
         * values. popupTheme then takes 14518.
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
         * State, StateListDrawable, StateListDrawableItem and StateSet are four separate groups
         * with adjoining blocks: 14525 to 14526, 14527 to 14532, 14533, and 14534. The shared name
         * prefix does not make them one group.
         */
        @StyleableRes
        public static final int State_android_id = 14525;
        @StyleableRes
        public static final int State_constraints = 14526;
        /**
         * The six StateListDrawable platform entries are numbered dither 14527, visible 14528,
         * variablePadding 14529, constantSize 14530, enterFadeDuration 14531, exitFadeDuration
         * 14532. That order does not match their declaration order, so check each value against
         * its name.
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
         * textOn is 14535 and textOff is 14536, the reverse of their declaration order. The other
         * SwitchCompat entries continue in name order up to trackTintMode at 14548.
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
        @StyleableRes
        public static final int TabItem_android_icon = 14550;
        @StyleableRes
        public static final int TabItem_android_layout = 14551;
        @StyleableRes
        public static final int TabItem_android_text = 14552;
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
         * The TextAppearance platform attributes are numbered in an order of their own: textSize
         * 14578, typeface 14579, textStyle 14580, textColor 14581 through shadowRadius 14587, then
         * fontFamily 14588 and textFontWeight 14589. That is neither the order they are declared
         * in nor alphabetical. The non-platform entries fontFamily, fontVariationSettings,
         * textAllCaps and textLocale follow at 14590 to 14593. Note that TextAppearance_fontFamily
         * and TextAppearance_android_fontFamily are two separate entries with different values.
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
         * The three TextInputLayout platform entries are enabled 14595, textColorHint 14596, hint
         * 14597, so hint is last although it is declared second. The remaining entries run in name
         * order from boxBackgroundColor at 14598 to suffixTextColor at 14656.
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
        /**
         * ThemeEnforcement follows the same rule: the android_ entry takes the group's first
         * value, 14657, ahead of enforceMaterialTheme 14658 and enforceTextAppearance 14659.
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 14657;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 14658;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 14659;
        @StyleableRes
        public static final int Themes_arcProgressStyle = 14660;
        @StyleableRes
        public static final int Themes_circleProgressStyle = 14661;
        /**
         * This is the highest value in the class. A new entry appended to the run would take
         * 14663, but one placed inside the range collides with an existing name.
         */
        @StyleableRes
        public static final int Themes_donutProgressStyle = 14662;
    }
}
