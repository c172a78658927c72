package com.Mivinex.neetaiimspreparation;

import androidx.annotation.StyleableRes;

/**
 * The class holds only compile-time int constants, so javac copies each value into every class
 * that reads it. After any value here changes, every class that uses it must be recompiled, or it
 * keeps the old number.
 */
public final class R2 {
  /**
   * Each entry is named Group_attribute, and the values run one apart in name order, with no gaps
   * or repeats from 13593 to 13850 (258 names). Adding or removing a name renumbers every later
   * entry, so callers must use the constant's name, never its literal value.
   */
  public static final class styleable {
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
    @StyleableRes
    public static final int CountdownView_timeTextSize = 13613;
    /**
     * The CountdownView group ends above at 13613, so it covers 13593 to 13613, which is 21
     * attributes. The CropImageView group starts here at 13614 and runs to 13661, which is 48
     * attributes.
     */
    @StyleableRes
    public static final int CropImageView_backgroundColor = 13614;
    @StyleableRes
    public static final int CropImageView_cropAspectRatioX = 13615;
    @StyleableRes
    public static final int CropImageView_cropAspectRatioY = 13616;
    @StyleableRes
    public static final int CropImageView_cropAutoZoomEnabled = 13617;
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
     * CropImageVieww is its own group, separate from CropImageView. It sorts right after it only
     * because of the extra letter. A constant from one group cannot stand in for the same
     * attribute name in the other, for example aspectRatioX here against cropAspectRatioX above.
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
    @StyleableRes
    public static final int EditTag_colorForeground = 13741;
    @StyleableRes
    public static final int EditTag_delete_mode_bg = 13742;
    @StyleableRes
    public static final int EditTag_input_layout = 13743;
    @StyleableRes
    public static final int EditTag_tag_layout = 13744;
    /**
     * The android_ part belongs to the attribute name, not the group. It sorts ahead of the el_
     * entries because of its first letter.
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
     * The group name here runs up to Behavior_Layout, so these two entries are not attributes of
     * ExtendedFloatingActionButton itself. Splitting the name at the first underscore would put
     * them in the wrong group.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 13755;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 13756;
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
     * As with the Behavior_Layout entries, the group here is FlexboxLayout_Layout. These entries
     * are separate from the FlexboxLayout attributes above, and their numbers continue straight on
     * from them at 13769.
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
     * The FloatingActionButton group runs from 13786 to 13822, plus its Behavior_Layout entry at
     * 13823. It mixes camelCase names and fab_ names, and both kinds are plain separate entries in
     * the one sorted run.
     */
    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 13786;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 13787;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 13788;
    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 13789;
    /**
     * elevation also appears in the ExtendedFloatingActionButton group as 13750. Each group has
     * its own constant for the same attribute name, so use the one whose group matches the view
     * being read.
     */
    @StyleableRes
    public static final int FloatingActionButton_elevation = 13790;
    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 13791;
    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize = 13792;
    @StyleableRes
    public static final int FloatingActionButton_fabSize = 13793;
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
     * fab_size (13813) and fabSize (13793 above) are two distinct constants that differ only by
     * the underscore. Swapping one for the other reads a different entry.
     */
    @StyleableRes
    public static final int FloatingActionButton_fab_size = 13813;
    /**
     * hideMotionSpec here is 13814, and in the ExtendedFloatingActionButton group it is 13752. The
     * same holds for showMotionSpec, 13821 here against 13753 there.
     */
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
     * Like the other Behavior_Layout entries, this one has the group
     * FloatingActionButton_Behavior_Layout. It takes the next number after the last plain
     * FloatingActionButton entry, 13822 + 1 = 13823.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 13823;
    /**
     * The FloatingActionMenu group runs from 13824 to 13850. All of its names carry the menu_
     * part, which is part of each attribute name and has no effect on the group.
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
    @StyleableRes
    public static final int FloatingActionMenu_menu_labels_position = 13850;
  }
}
