package com.Mivinex.neetaiimspreparation;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Every field here is a static final int with a constant initializer, so Java copies the number
 * into each class that reads it. Changing a value here only reaches callers once they are
 * recompiled as well.
 */
public final class R2 {
    /**
     * This class is declared before anim but numbered after it. Its first value, 65, is one past
     * anim's last value, 64. Declaration order in this file has no effect on the numbers.
     */
    public static final class array {
        @ArrayRes
        public static final int array_dot_active = 65;
        @ArrayRes
        public static final int array_dot_inactive = 66;
        @ArrayRes
        public static final int boder_state_colors = 67;
        /**
         * The _po variants have values separate from their plain counterparts: 68 against 67 here,
         * and 73 and 75 against 72 and 74 below. Code that switches on these values treats each
         * pair as two distinct cases.
         */
        @ArrayRes
        public static final int boder_state_colors_po = 68;
        @ArrayRes
        public static final int months_list = 69;
        /**
         * The nd_ entries, 70 and 71, are separate constants from step_indicator_colors (72) and
         * step_text_state_colors (74), even though the names overlap.
         */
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

    /**
     * The sixty-four entries run from 1 to 64 with no gaps, sorted alphabetically by name. The
     * first, abc_fade_in, is 1 and the last, zoom_out_in, is 64.
     */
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
        /**
         * The checkbox and radio animation names are long but still ordinary identifiers. Each
         * maps to its own number, from 14 up to 25.
         */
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
        /**
         * movetext sits between layout_animation_fall_down (40) and mtrl_bottom_sheet_slide_in
         * (42) only because of alphabetical order. Its value, 41, follows from that position and
         * nothing else.
         */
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
        @AnimRes
        public static final int slide_up = 57;
        /**
         * slide_up1 (58) is a separate constant from slide_up (57). Swapping one for the other
         * compiles and passes lint, because both carry the same annotation.
         */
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
        @AnimRes
        public static final int zoom_out_in = 64;
    }

    /**
     * The 270 entries run from 1134 to 1403, one apart, sorted alphabetically by name. That count
     * is 1403 − 1134 + 1. The range starts well above array's last value, 76, and nothing in these
     * three classes uses the numbers in between.
     */
    public static final class attr {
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
        /**
         * startAngle1 (1145) and startAngle (1144) are separate constants. Code reading one does
         * not see the other.
         */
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
        /**
         * Each suffix* name has its own value, from 1168 to 1188. Every unit and margin variant is
         * a separate constant, and no entry covers a whole family.
         */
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
         * The tab_* snake_case names (1222 to 1228) are separate from the tab* camelCase names
         * (1196 to 1221). For example, tab_indicator_color is 1224 while tabIndicatorColor is
         * 1203, so the two spellings can't be used interchangeably.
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
        @AttrRes
        public static final int text_size_date = 1267;
        @AttrRes
        public static final int text_size_title = 1268;
        @AttrRes
        public static final int text_size_week = 1269;
        /**
         * theme is a plain attribute constant like its neighbours, with the value 1270. Nothing in
         * this class gives it special handling.
         */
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
         * The ttlm_* entries form an alphabetical run from 1343 to 1355. A new ttlm_ name would
         * land inside this run and renumber everything after it.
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
         * The ui* entries (1356 to 1363) carry no grouping in code. They are simply consecutive
         * because their names sort together.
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
         * The zxing_* entries close the class at 1399 to 1403. zxing_viewfinder_mask, at 1403, is
         * the highest value in R2.
         */
        @AttrRes
        public static final int zxing_possible_result_points = 1399;
        @AttrRes
        public static final int zxing_result_view = 1400;
        @AttrRes
        public static final int zxing_scanner_layout = 1401;
        @AttrRes
        public static final int zxing_viewfinder_laser = 1402;
        @AttrRes
        public static final int zxing_viewfinder_mask = 1403;
    }
}
