package com.Mivinex.neetaiimspreparation;

import androidx.annotation.ColorRes;

/**
 * Holds resource ids as plain int constants, grouped by kind in nested classes. The class is final
 * and every field is static final, so each id is a compile-time constant. That lets it appear
 * where Java requires constants, such as annotation arguments and switch case labels.
 */
public final class R2 {
    public static final class color {
        /**
         * Because the field is static final and set to a literal, Java copies its value into each
         * class that reads it. If a number here changes, the classes that use it must be
         * recompiled. Otherwise they keep the old id, for example 1860 instead of the new one.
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

        @ColorRes
        public static final int quantum_amber100=1948;

        @ColorRes
        public static final int quantum_amber200=1949;

        @ColorRes
        public static final int quantum_amber300=1950;

        @ColorRes
        public static final int quantum_amber400=1951;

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
         * Last field of the higher run, which climbs one step per field from 1860 to 2072 (213
         * values). The next field starts the lower run.
         */
        @ColorRes
        public static final int quantum_googred500=2072;

        /**
         * The values drop back here from 2072 to 1747, so the fields are not declared in numeric
         * order. Taken together the two runs cover 1747 to 2072 with no gaps and no repeats: 1747
         * to 1859 below, and 1860 to 2072 above. A value added to either run must not reuse any
         * number already in the class. Two colors sharing one id could not be told apart by a
         * lookup or a switch on the id.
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
         * This closes the lower run at 1859, one below 1860, where the first field in the class
         * begins. Adding a field with 1860 or any higher value up to 2072 would collide with an
         * existing id. Appending here therefore calls for a number above 2072 or below 1747,
         * unless the other fields are renumbered as well.
         */
        @ColorRes
        public static final int mtrl_scrim_color=1859;
    }
}
