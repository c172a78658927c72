package com.Mivinex.neetaiimspreparation;

import androidx.annotation.StyleableRes;

// Holds the styleable attribute index constants.
public final class R2 {

	/**
	 * Every field here is a static final int with a constant initializer, so the compiler copies
	 * each value into any class that reads it. Changing a value here does not reach a caller until
	 * that caller is recompiled too. Each value is distinct from every other one in this class, so
	 * a new entry must not reuse one.
	 */
	public static final class styleable {

		/**
		 * Badge takes two consecutive values, 0x3323 and 0x3324. BottomAppBar continues directly
		 * at 0x3325.
		 */
		@StyleableRes
		public static final int Badge_number = 0x00003323;

		@StyleableRes
		public static final int Badge_verticalOffset = 0x00003324;

		/**
		 * The eleven BottomAppBar entries take 0x3325 through 0x332f in declaration order with no
		 * gap (0x332f - 0x3325 + 1 = 11). The next group starts at 0x3330.
		 */
		@StyleableRes
		public static final int BottomAppBar_backgroundTint = 0x00003325;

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
		 * The twelve BottomNavigationView entries run from 0x3330 to 0x333b in declaration order.
		 * menu, the last of them, is 0x333b.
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

		@StyleableRes
		public static final int BottomNavigationView_menu = 0x0000333b;

		/**
		 * The thirteen BottomSheetBehavior_Layout entries run from 0x333c to 0x3348 in declaration
		 * order, starting with android_elevation and ending with shapeAppearanceOverlay.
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
		 * ButtonBarLayout has one entry, 0x3349. It sits between the last
		 * BottomSheetBehavior_Layout value, 0x3348, and the first CardView value, 0x334a.
		 */
		@StyleableRes
		public static final int ButtonBarLayout_allowStacking = 0x00003349;

		/**
		 * The two CardView android entries are numbered against their declaration order: minHeight
		 * is 0x334b and minWidth is 0x334a. A value belongs to its name, not to its place in the
		 * file, so moving a declaration must carry its value with it.
		 */
		@StyleableRes
		public static final int CardView_android_minHeight = 0x0000334b;

		@StyleableRes
		public static final int CardView_android_minWidth = 0x0000334a;

		/**
		 * After the two android entries, the CardView entries rise by one in declaration order,
		 * from cardBackgroundColor at 0x334c to contentPaddingTop at 0x3356. Chip's lowest value,
		 * 0x3357, follows directly.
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
		 * ChipGroup is declared before Chip, but its values, 0x3380 to 0x3386, come right after
		 * Chip's last value, 0x337f. Sorting by value would put these seven entries after all of
		 * Chip's.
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
		 * The six Chip android entries take 0x3357 to 0x335c in an order of their own.
		 * textAppearance is lowest at 0x3357, textColor follows at 0x3358, and checkable is
		 * highest at 0x335c. After them the remaining Chip entries rise by one each in declaration
		 * order, from checkedIcon at 0x335d to textStartPadding at 0x337f.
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
		 * From here to CircularProgressIndicator_textSize, the values form one unbroken sequence,
		 * 0x3387 to 0x33a7, in declaration order. CircleButton has 2 entries, CircleImageView 3,
		 * CircleProgress 8, CircularImageView 5 and CircularProgressIndicator 15. That makes 33
		 * values in all (0x33a7 - 0x3387 + 1 = 33).
		 */
		@StyleableRes
		public static final int CircleButton_cb_color = 0x00003387;

		@StyleableRes
		public static final int CircleButton_cb_pressedRingWidth = 0x00003388;

		@StyleableRes
		public static final int CircleImageView_border_color = 0x00003389;

		@StyleableRes
		public static final int CircleImageView_border_overlay = 0x0000338a;

		@StyleableRes
		public static final int CircleImageView_border_width = 0x0000338b;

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
		 * The fifteen CircularProgressIndicator entries take 0x3399 through 0x33a7, from direction
		 * to textSize. CollapsingToolbarLayout continues at 0x33a8.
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

		@StyleableRes
		public static final int CircularProgressIndicator_startAngle = 0x000033a5;

		@StyleableRes
		public static final int CircularProgressIndicator_textColor = 0x000033a6;

		@StyleableRes
		public static final int CircularProgressIndicator_textSize = 0x000033a7;

		/**
		 * These two Layout entries are declared first but take 0x33b9 and 0x33ba, just after
		 * toolbarId at 0x33b8, the last of the plain CollapsingToolbarLayout entries below.
		 */
		@StyleableRes
		public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x000033b9;

		@StyleableRes
		public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x000033ba;

		/**
		 * The seventeen plain CollapsingToolbarLayout entries run without a gap from
		 * collapsedTitleGravity at 0x33a8 to toolbarId at 0x33b8, one per entry in declaration
		 * order (0x33b8 - 0x33a8 + 1 = 17).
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

		@StyleableRes
		public static final int CollapsingToolbarLayout_title = 0x000033b6;

		@StyleableRes
		public static final int CollapsingToolbarLayout_titleEnabled = 0x000033b7;

		@StyleableRes
		public static final int CollapsingToolbarLayout_toolbarId = 0x000033b8;

		/**
		 * This group runs opposite to its declaration order: android_color is 0x33bb,
		 * android_alpha is 0x33bc, and alpha is 0x33bd.
		 */
		@StyleableRes
		public static final int ColorStateListItem_alpha = 0x000033bd;

		@StyleableRes
		public static final int ColorStateListItem_android_alpha = 0x000033bc;

		@StyleableRes
		public static final int ColorStateListItem_android_color = 0x000033bb;

		/**
		 * The four CompoundButton entries take 0x33be to 0x33c1 in declaration order.
		 * android_button comes first here, unlike the android entries of CardView, Chip and
		 * ColorStateListItem, which do not follow their declaration order.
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
		 * The android entries of ConstraintLayout_Layout fill 0x3430 to 0x343d in an order
		 * unrelated to their names. For example, orientation is 0x3430, visibility is 0x3436, and
		 * elevation is 0x343d. From barrierAllowsGoneWidgets at 0x343e on, values rise by one per
		 * entry in declaration order, up to layout_goneMarginEnd at 0x3485.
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

		@StyleableRes
		public static final int ConstraintLayout_Layout_layoutDescription = 0x00003457;

		/**
		 * From layout_constrainedHeight at 0x3458 onward, each entry is exactly one above the one
		 * before. Inserting a value inside this run would clash with an existing field.
		 */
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

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00003484;

		@StyleableRes
		public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00003485;
	}
}
