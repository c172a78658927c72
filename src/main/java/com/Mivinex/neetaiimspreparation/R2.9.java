package com.Mivinex.neetaiimspreparation;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Generated resource-constant class holding drawable and dimension resource identifiers.
 */
public final class R2 {
    /**
     * Dimension identifiers run as one unbroken block from 2413 to 2758, stepping by one per field
     * in name order. They never overlap the drawable block, which starts at 5248, so a dimension
     * number cannot be mistaken for a drawable number here. Code should use the field, never the
     * literal number: the number only stays right while this list of names stays exactly the same.
     */
    public static final class dimen {

        /**
         * Names are ordered by character code, not by meaning. 'L' (0x4C) sorts before '_' (0x5F),
         * so the three LoadingDots entries come first and take 2413 to 2415, ahead of every
         * underscore name.
         */
        @DimenRes public static final int LoadingDots_dots_size_default = 2413;

        @DimenRes public static final int LoadingDots_dots_space_default = 2414;

        @DimenRes public static final int LoadingDots_jump_height_default = 2415;

        /**
         * The number in a name says nothing about the value. _100sdp is 2416 and _1sdp is 2538, so
         * these values are only identifiers and must never be used as sizes or compared as if they
         * were. The leading underscore is needed because a Java identifier cannot start with a
         * digit.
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
         * _10sdp follows _109sdp (2426) rather than _9sdp, because the comparison is done one
         * character at a time. "_109" and "_10s" match up to the fourth character, and '9' (0x39)
         * sorts before 's' (0x73). So _10sdp gets 2427, after the whole run _100sdp to _109sdp.
         */
        @DimenRes public static final int _10sdp = 2427;

        /**
         * _10sp sorts before _10ssp because 'p' (0x70) comes before 's' (0x73) at the fifth
         * character. That gives _10sp 2428 and _10ssp 2429. It is the only name with this
         * spelling, so it must not be confused with _10ssp when picking a field.
         */
        @DimenRes public static final int _10sp = 2428;

        /**
         * Each numeric prefix can have up to three spellings: sdp, sp and ssp. They are told apart
         * only by these letters, and each keeps its own identifier.
         */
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
         * _1sdp comes only after every _19x name. "_19ssp" and "_1sdp" differ at the third
         * character, and '9' sorts before 's', so _1sdp gets 2538, right after _19ssp at 2537.
         * _2sdp (2660) likewise follows _29ssp (2659).
         */
        @DimenRes public static final int _1sdp = 2538;

        @DimenRes public static final int _1ssp = 2539;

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
         * Single-digit names always come after every longer name with the same first digit. So
         * they cannot be found by counting, only by the name.
         */
        @DimenRes public static final int _2sdp = 2660;

        @DimenRes public static final int _2ssp = 2661;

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
         * _380sdp (2758) is the highest dimension identifier. Names from _381sdp onward do not
         * exist in this class, and referring to them will not compile.
         */
        @DimenRes public static final int _380sdp = 2758;
    }
    /**
     * Drawable identifiers run from 5248 to 5285 in one step per field, ordered by the same
     * character-code rule as the dimensions. Every field is a compile-time constant.
     */
    public static final class drawable {

        /**
         * Each field is static final int with a literal value, so it is a constant variable. javac
         * copies the number into every class that reads it. If this file is regenerated with
         * different numbers, any class that is not recompiled keeps the old value. Being
         * constants, these fields can also be used in annotation arguments and switch case labels,
         * which a non-final field could not.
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

        /**
         * voverlay_ideo sits between voucher_new (5256) and watch_later (5258) because "vou" sorts
         * before "vov". Its number comes only from that position and from no other meaning.
         */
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
         * zoology_bg (5285) is the highest drawable identifier. It sorts after zoology because a
         * name always comes before any longer name that begins with it.
         */
        @DrawableRes
        public static final int zoology_bg = 5285;
    }
}
