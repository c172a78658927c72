package com.Mivinex.neetaiimspreparation;
import androidx.annotation.StyleableRes;

/**
 * Every field here is a public static final int set from a literal, so Java treats it as a
 * compile-time constant. Callers get the value copied into their own class files. Changing a
 * number here therefore has no effect on code that has already been compiled until that code is
 * rebuilt.
 */
public final class R2 {
  /**
   * Every value in this class is distinct, and that has to stay true. A switch whose case labels
   * are drawn from these fields fails to compile if two of them are equal, so any new entry needs
   * a number not already used here. The fields are listed by name, not by value, so a value can't
   * be inferred from a field's place in the file.
   */
  public static final class styleable {

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x3486;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x3487;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x3488;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x3489;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x348a;

    @StyleableRes
    public static final int ConstraintLayout_placeholder_content = 0x348b;

    @StyleableRes
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x348c;

    /**
     * The 112 ConstraintSet_ fields fill the range 0x348d to 0x34fc exactly, since 0x34fc - 0x348d
     * + 1 = 112. Adding, removing or renumbering one of them leaves a gap or an overlap with the
     * blocks on either side.
     */
    @StyleableRes
    public static final int ConstraintSet_android_alpha = 0x349c;

    /**
     * Among the ConstraintSet_android_ fields, elevation has the highest value, 0x34a9. The
     * android_ entries hold 0x348d through 0x34a9, and the rest of the block starts at 0x34aa.
     */
    @StyleableRes
    public static final int ConstraintSet_android_elevation = 0x34a9;

    /**
     * id is 0x348e and orientation is 0x348d, although id comes first by name. This is one place
     * where name order and value order differ.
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
     * animate_relativeTo has 0x34aa, one past the last android_ value in this block. From here to
     * the end of the block, name order and value order agree, one step per field.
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
     * transitionPathRotate ends the ConstraintSet_ block at 0x34fc. CoordinatorLayout_keylines
     * takes the next value, 0x34fd.
     */
    @StyleableRes
    public static final int ConstraintSet_transitionPathRotate = 0x34fc;

    /**
     * The 110 Constraint_ fields fill 0x33c2 to 0x342f with no gap, since 0x342f - 0x33c2 + 1 =
     * 110. They mirror the ConstraintSet_ names but keep their own numbers, so the two prefixes
     * can't be swapped for each other even where the suffix matches.
     */
    @StyleableRes
    public static final int Constraint_android_alpha = 0x33cf;

    @StyleableRes
    public static final int Constraint_android_elevation = 0x33dc;

    /**
     * Constraint_android_id is 0x33c3. The lowest value in this block belongs to orientation at
     * 0x33c2.
     */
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

    /**
     * As in the ConstraintSet_ block, the non-android_ fields start one past the last android_
     * value. Here elevation is 0x33dc and animate_relativeTo is 0x33dd.
     */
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
     * visibilityMode is in the Constraint_ block but has no ConstraintSet_ field with the same
     * suffix. This is why Constraint_ has 110 entries, not 112; deriveConstraintsFrom exists only
     * in ConstraintSet_, and android_pivotX and android_pivotY exist only there too.
     */
    @StyleableRes
    public static final int Constraint_visibilityMode = 0x342f;

    /**
     * The CoordinatorLayout_Layout_ fields start at 0x34ff, after keylines (0x34fd) and
     * statusBarBackground (0x34fe) further down. Those two come later in the file but have lower
     * values.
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
     * keylines and statusBarBackground take the two values right after the ConstraintSet_ block.
     * The nine CoordinatorLayout_ fields together fill 0x34fd to 0x3505.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 0x34fd;

    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 0x34fe;

    /**
     * The 19 CountdownView_ fields fill 0x3506 to 0x3518, since 0x3518 - 0x3506 + 1 = 19. The
     * block starts right after the last CoordinatorLayout_ value, 0x3505. Within it, name order
     * and value order match one for one.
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

    /**
     * suffixHourRightMargin holds 0x3518, the highest value in this class. A new field placed
     * after it by name would take 0x3519 only if the numbering continues the same way.
     */
    @StyleableRes
    public static final int CountdownView_suffixHourRightMargin = 0x3518;
  }
}
