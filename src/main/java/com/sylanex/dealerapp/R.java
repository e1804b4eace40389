package com.sylanex.dealerapp;

/** @noinspection ALL*/
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int error_frame_in = 0x7f01001c;

    public static int error_x_in = 0x7f01001d;

    public static int modal_in = 0x7f01002b;

    public static int modal_out = 0x7f01002c;

    public static int slide_in_left = 0x7f010030;

    public static int slide_in_right = 0x7f010031;

    public static int slide_out_left = 0x7f010032;

    public static int slide_out_right = 0x7f010033;

    public static int success_bow_roate = 0x7f010034;

    public static int success_mask_layout = 0x7f010035;
  }

  public static final class array {
    private array() {}

    public static int financeTypeArray = 0x7f030000;

    public static int noOfEmiArray = 0x7f030001;

    public static int statusArray = 0x7f030002;
  }

  public static final class attr {
    private attr() {}

    public static int arcColor = 0x7f040038;

    public static int arcWidth = 0x7f04003a;

    public static int circleSize = 0x7f0400d7;

    public static int finalIcon = 0x7f0401de;

    public static int fromDeg = 0x7f040212;

    public static int hintText = 0x7f040231;

    public static int matProg_barColor = 0x7f0402f6;

    public static int matProg_barSpinCycleTime = 0x7f0402f7;

    public static int matProg_barWidth = 0x7f0402f8;

    public static int matProg_circleRadius = 0x7f0402f9;

    public static int matProg_fillRadius = 0x7f0402fa;

    public static int matProg_linearProgress = 0x7f0402fb;

    public static int matProg_progressIndeterminate = 0x7f0402fc;

    public static int matProg_rimColor = 0x7f0402fd;

    public static int matProg_rimWidth = 0x7f0402fe;

    public static int matProg_spinSpeed = 0x7f0402ff;

    public static int met_accentTypeface = 0x7f040350;

    public static int met_autoValidate = 0x7f040351;

    public static int met_baseColor = 0x7f040352;

    public static int met_bottomTextSize = 0x7f040353;

    public static int met_checkCharactersCountAtBeginning = 0x7f040354;

    public static int met_clearButton = 0x7f040355;

    public static int met_errorColor = 0x7f040356;

    public static int met_floatingLabel = 0x7f040357;

    public static int met_floatingLabelAlwaysShown = 0x7f040358;

    public static int met_floatingLabelAnimating = 0x7f040359;

    public static int met_floatingLabelPadding = 0x7f04035a;

    public static int met_floatingLabelText = 0x7f04035b;

    public static int met_floatingLabelTextColor = 0x7f04035c;

    public static int met_floatingLabelTextSize = 0x7f04035d;

    public static int met_helperText = 0x7f04035e;

    public static int met_helperTextAlwaysShown = 0x7f04035f;

    public static int met_helperTextColor = 0x7f040360;

    public static int met_hideUnderline = 0x7f040361;

    public static int met_iconLeft = 0x7f040362;

    public static int met_iconPadding = 0x7f040363;

    public static int met_iconRight = 0x7f040364;

    public static int met_maxCharacters = 0x7f040365;

    public static int met_minBottomTextLines = 0x7f040366;

    public static int met_minCharacters = 0x7f040367;

    public static int met_primaryColor = 0x7f040368;

    public static int met_singleLineEllipsis = 0x7f040369;

    public static int met_textColor = 0x7f04036a;

    public static int met_textColorHint = 0x7f04036b;

    public static int met_typeface = 0x7f04036c;

    public static int met_underlineColor = 0x7f04036d;

    public static int met_validateOnFocusLost = 0x7f04036e;

    public static int pivotX = 0x7f0403d8;

    public static int pivotY = 0x7f0403d9;

    public static int reusable = 0x7f0403ff;

    public static int rollType = 0x7f040402;

    public static int roundedStroke = 0x7f040406;

    public static int showcaseViewStyle = 0x7f04042e;

    public static int sv_backgroundColor = 0x7f040470;

    public static int sv_buttonBackgroundColor = 0x7f040471;

    public static int sv_buttonForegroundColor = 0x7f040472;

    public static int sv_buttonText = 0x7f040473;

    public static int sv_detailTextAppearance = 0x7f040474;

    public static int sv_detailTextColor = 0x7f040475;

    public static int sv_showcaseColor = 0x7f040476;

    public static int sv_tintButtonColor = 0x7f040477;

    public static int sv_titleTextAppearance = 0x7f040478;

    public static int sv_titleTextColor = 0x7f040479;

    public static int toDeg = 0x7f04050d;
  }

  public static final class color {
    private color() {}

    public static int backgroundColor = 0x7f06001d;

    public static int black = 0x7f060022;

    public static int blue = 0x7f060023;

    public static int blue_btn_bg_color = 0x7f060024;

    public static int blue_btn_bg_pressed_color = 0x7f060025;

    public static int button_text_color = 0x7f06002e;

    public static int colorPrimary = 0x7f060035;

    public static int colorPrimaryDark = 0x7f060036;

    public static int colorSurface = 0x7f060037;

    public static int dark_green = 0x7f060043;

    public static int dark_greens = 0x7f060044;

    public static int error_stroke_color = 0x7f060071;

    public static int fab_pink_dark = 0x7f060072;

    public static int float_transparent = 0x7f060073;

    public static int gray_btn_bg_color = 0x7f060076;

    public static int gray_btn_bg_pressed_color = 0x7f060077;

    public static int graydark = 0x7f060078;

    public static int green_btn_bg_color = 0x7f060079;

    public static int green_btn_bg_pressed_color = 0x7f06007a;

    public static int ic_launcher_background = 0x7f06007e;

    public static int info_stroke_color = 0x7f06007f;

    public static int lightGrey = 0x7f060080;

    public static int off_white = 0x7f060315;

    public static int orange = 0x7f060316;

    public static int purple = 0x7f06031f;

    public static int red = 0x7f060320;

    public static int red_btn_bg_color = 0x7f060321;

    public static int red_btn_bg_pressed_color = 0x7f060322;

    public static int statusUnlocked = 0x7f060329;

    public static int success_stroke_color = 0x7f06032a;

    public static int sweet_dialog_bg_color = 0x7f06032b;

    public static int textColorPrimary = 0x7f060332;

    public static int trans_success_stroke_color = 0x7f060337;

    public static int warning_stroke_color = 0x7f060338;

    public static int white = 0x7f060339;

    public static int yellow = 0x7f06033a;

    public static int yellow_color = 0x7f06033b;
  }

  public static final class dimen {
    private dimen() {}

    public static int _100sdp = 0x7f070000;

    public static int _101sdp = 0x7f070001;

    public static int _102sdp = 0x7f070002;

    public static int _103sdp = 0x7f070003;

    public static int _104sdp = 0x7f070004;

    public static int _105sdp = 0x7f070005;

    public static int _106sdp = 0x7f070006;

    public static int _107sdp = 0x7f070007;

    public static int _108sdp = 0x7f070008;

    public static int _109sdp = 0x7f070009;

    public static int _10sdp = 0x7f07000a;

    public static int _110sdp = 0x7f07000b;

    public static int _111sdp = 0x7f07000c;

    public static int _112sdp = 0x7f07000d;

    public static int _113sdp = 0x7f07000e;

    public static int _114sdp = 0x7f07000f;

    public static int _115sdp = 0x7f070010;

    public static int _116sdp = 0x7f070011;

    public static int _117sdp = 0x7f070012;

    public static int _118sdp = 0x7f070013;

    public static int _119sdp = 0x7f070014;

    public static int _11sdp = 0x7f070015;

    public static int _120sdp = 0x7f070016;

    public static int _121sdp = 0x7f070017;

    public static int _122sdp = 0x7f070018;

    public static int _123sdp = 0x7f070019;

    public static int _124sdp = 0x7f07001a;

    public static int _125sdp = 0x7f07001b;

    public static int _126sdp = 0x7f07001c;

    public static int _127sdp = 0x7f07001d;

    public static int _128sdp = 0x7f07001e;

    public static int _129sdp = 0x7f07001f;

    public static int _12sdp = 0x7f070020;

    public static int _130sdp = 0x7f070021;

    public static int _131sdp = 0x7f070022;

    public static int _132sdp = 0x7f070023;

    public static int _133sdp = 0x7f070024;

    public static int _134sdp = 0x7f070025;

    public static int _135sdp = 0x7f070026;

    public static int _136sdp = 0x7f070027;

    public static int _137sdp = 0x7f070028;

    public static int _138sdp = 0x7f070029;

    public static int _139sdp = 0x7f07002a;

    public static int _13sdp = 0x7f07002b;

    public static int _140sdp = 0x7f07002c;

    public static int _141sdp = 0x7f07002d;

    public static int _142sdp = 0x7f07002e;

    public static int _143sdp = 0x7f07002f;

    public static int _144sdp = 0x7f070030;

    public static int _145sdp = 0x7f070031;

    public static int _146sdp = 0x7f070032;

    public static int _147sdp = 0x7f070033;

    public static int _148sdp = 0x7f070034;

    public static int _149sdp = 0x7f070035;

    public static int _14sdp = 0x7f070036;

    public static int _150sdp = 0x7f070037;

    public static int _151sdp = 0x7f070038;

    public static int _152sdp = 0x7f070039;

    public static int _153sdp = 0x7f07003a;

    public static int _154sdp = 0x7f07003b;

    public static int _155sdp = 0x7f07003c;

    public static int _156sdp = 0x7f07003d;

    public static int _157sdp = 0x7f07003e;

    public static int _158sdp = 0x7f07003f;

    public static int _159sdp = 0x7f070040;

    public static int _15sdp = 0x7f070041;

    public static int _160sdp = 0x7f070042;

    public static int _161sdp = 0x7f070043;

    public static int _162sdp = 0x7f070044;

    public static int _163sdp = 0x7f070045;

    public static int _164sdp = 0x7f070046;

    public static int _165sdp = 0x7f070047;

    public static int _166sdp = 0x7f070048;

    public static int _167sdp = 0x7f070049;

    public static int _168sdp = 0x7f07004a;

    public static int _169sdp = 0x7f07004b;

    public static int _16sdp = 0x7f07004c;

    public static int _170sdp = 0x7f07004d;

    public static int _171sdp = 0x7f07004e;

    public static int _172sdp = 0x7f07004f;

    public static int _173sdp = 0x7f070050;

    public static int _174sdp = 0x7f070051;

    public static int _175sdp = 0x7f070052;

    public static int _176sdp = 0x7f070053;

    public static int _177sdp = 0x7f070054;

    public static int _178sdp = 0x7f070055;

    public static int _179sdp = 0x7f070056;

    public static int _17sdp = 0x7f070057;

    public static int _180sdp = 0x7f070058;

    public static int _181sdp = 0x7f070059;

    public static int _182sdp = 0x7f07005a;

    public static int _183sdp = 0x7f07005b;

    public static int _184sdp = 0x7f07005c;

    public static int _185sdp = 0x7f07005d;

    public static int _186sdp = 0x7f07005e;

    public static int _187sdp = 0x7f07005f;

    public static int _188sdp = 0x7f070060;

    public static int _189sdp = 0x7f070061;

    public static int _18sdp = 0x7f070062;

    public static int _190sdp = 0x7f070063;

    public static int _191sdp = 0x7f070064;

    public static int _192sdp = 0x7f070065;

    public static int _193sdp = 0x7f070066;

    public static int _194sdp = 0x7f070067;

    public static int _195sdp = 0x7f070068;

    public static int _196sdp = 0x7f070069;

    public static int _197sdp = 0x7f07006a;

    public static int _198sdp = 0x7f07006b;

    public static int _199sdp = 0x7f07006c;

    public static int _19sdp = 0x7f07006d;

    public static int _1sdp = 0x7f07006e;

    public static int _200sdp = 0x7f07006f;

    public static int _201sdp = 0x7f070070;

    public static int _202sdp = 0x7f070071;

    public static int _203sdp = 0x7f070072;

    public static int _204sdp = 0x7f070073;

    public static int _205sdp = 0x7f070074;

    public static int _206sdp = 0x7f070075;

    public static int _207sdp = 0x7f070076;

    public static int _208sdp = 0x7f070077;

    public static int _209sdp = 0x7f070078;

    public static int _20sdp = 0x7f070079;

    public static int _210sdp = 0x7f07007a;

    public static int _211sdp = 0x7f07007b;

    public static int _212sdp = 0x7f07007c;

    public static int _213sdp = 0x7f07007d;

    public static int _214sdp = 0x7f07007e;

    public static int _215sdp = 0x7f07007f;

    public static int _216sdp = 0x7f070080;

    public static int _217sdp = 0x7f070081;

    public static int _218sdp = 0x7f070082;

    public static int _219sdp = 0x7f070083;

    public static int _21sdp = 0x7f070084;

    public static int _220sdp = 0x7f070085;

    public static int _221sdp = 0x7f070086;

    public static int _222sdp = 0x7f070087;

    public static int _223sdp = 0x7f070088;

    public static int _224sdp = 0x7f070089;

    public static int _225sdp = 0x7f07008a;

    public static int _226sdp = 0x7f07008b;

    public static int _227sdp = 0x7f07008c;

    public static int _228sdp = 0x7f07008d;

    public static int _229sdp = 0x7f07008e;

    public static int _22sdp = 0x7f07008f;

    public static int _230sdp = 0x7f070090;

    public static int _231sdp = 0x7f070091;

    public static int _232sdp = 0x7f070092;

    public static int _233sdp = 0x7f070093;

    public static int _234sdp = 0x7f070094;

    public static int _235sdp = 0x7f070095;

    public static int _236sdp = 0x7f070096;

    public static int _237sdp = 0x7f070097;

    public static int _238sdp = 0x7f070098;

    public static int _239sdp = 0x7f070099;

    public static int _23sdp = 0x7f07009a;

    public static int _240sdp = 0x7f07009b;

    public static int _241sdp = 0x7f07009c;

    public static int _242sdp = 0x7f07009d;

    public static int _243sdp = 0x7f07009e;

    public static int _244sdp = 0x7f07009f;

    public static int _245sdp = 0x7f0700a0;

    public static int _246sdp = 0x7f0700a1;

    public static int _247sdp = 0x7f0700a2;

    public static int _248sdp = 0x7f0700a3;

    public static int _249sdp = 0x7f0700a4;

    public static int _24sdp = 0x7f0700a5;

    public static int _250sdp = 0x7f0700a6;

    public static int _251sdp = 0x7f0700a7;

    public static int _252sdp = 0x7f0700a8;

    public static int _253sdp = 0x7f0700a9;

    public static int _254sdp = 0x7f0700aa;

    public static int _255sdp = 0x7f0700ab;

    public static int _256sdp = 0x7f0700ac;

    public static int _257sdp = 0x7f0700ad;

    public static int _258sdp = 0x7f0700ae;

    public static int _259sdp = 0x7f0700af;

    public static int _25sdp = 0x7f0700b0;

    public static int _260sdp = 0x7f0700b1;

    public static int _261sdp = 0x7f0700b2;

    public static int _262sdp = 0x7f0700b3;

    public static int _263sdp = 0x7f0700b4;

    public static int _264sdp = 0x7f0700b5;

    public static int _265sdp = 0x7f0700b6;

    public static int _266sdp = 0x7f0700b7;

    public static int _267sdp = 0x7f0700b8;

    public static int _268sdp = 0x7f0700b9;

    public static int _269sdp = 0x7f0700ba;

    public static int _26sdp = 0x7f0700bb;

    public static int _270sdp = 0x7f0700bc;

    public static int _271sdp = 0x7f0700bd;

    public static int _272sdp = 0x7f0700be;

    public static int _273sdp = 0x7f0700bf;

    public static int _274sdp = 0x7f0700c0;

    public static int _275sdp = 0x7f0700c1;

    public static int _276sdp = 0x7f0700c2;

    public static int _277sdp = 0x7f0700c3;

    public static int _278sdp = 0x7f0700c4;

    public static int _279sdp = 0x7f0700c5;

    public static int _27sdp = 0x7f0700c6;

    public static int _280sdp = 0x7f0700c7;

    public static int _281sdp = 0x7f0700c8;

    public static int _282sdp = 0x7f0700c9;

    public static int _283sdp = 0x7f0700ca;

    public static int _284sdp = 0x7f0700cb;

    public static int _285sdp = 0x7f0700cc;

    public static int _286sdp = 0x7f0700cd;

    public static int _287sdp = 0x7f0700ce;

    public static int _288sdp = 0x7f0700cf;

    public static int _289sdp = 0x7f0700d0;

    public static int _28sdp = 0x7f0700d1;

    public static int _290sdp = 0x7f0700d2;

    public static int _291sdp = 0x7f0700d3;

    public static int _292sdp = 0x7f0700d4;

    public static int _293sdp = 0x7f0700d5;

    public static int _294sdp = 0x7f0700d6;

    public static int _295sdp = 0x7f0700d7;

    public static int _296sdp = 0x7f0700d8;

    public static int _297sdp = 0x7f0700d9;

    public static int _298sdp = 0x7f0700da;

    public static int _299sdp = 0x7f0700db;

    public static int _29sdp = 0x7f0700dc;

    public static int _2sdp = 0x7f0700dd;

    public static int _300sdp = 0x7f0700de;

    public static int _30sdp = 0x7f0700df;

    public static int _31sdp = 0x7f0700e0;

    public static int _32sdp = 0x7f0700e1;

    public static int _33sdp = 0x7f0700e2;

    public static int _34sdp = 0x7f0700e3;

    public static int _35sdp = 0x7f0700e4;

    public static int _36sdp = 0x7f0700e5;

    public static int _37sdp = 0x7f0700e6;

    public static int _38sdp = 0x7f0700e7;

    public static int _39sdp = 0x7f0700e8;

    public static int _3sdp = 0x7f0700e9;

    public static int _40sdp = 0x7f0700ea;

    public static int _41sdp = 0x7f0700eb;

    public static int _42sdp = 0x7f0700ec;

    public static int _43sdp = 0x7f0700ed;

    public static int _44sdp = 0x7f0700ee;

    public static int _45sdp = 0x7f0700ef;

    public static int _46sdp = 0x7f0700f0;

    public static int _47sdp = 0x7f0700f1;

    public static int _48sdp = 0x7f0700f2;

    public static int _49sdp = 0x7f0700f3;

    public static int _4sdp = 0x7f0700f4;

    public static int _50sdp = 0x7f0700f5;

    public static int _51sdp = 0x7f0700f6;

    public static int _52sdp = 0x7f0700f7;

    public static int _53sdp = 0x7f0700f8;

    public static int _54sdp = 0x7f0700f9;

    public static int _55sdp = 0x7f0700fa;

    public static int _56sdp = 0x7f0700fb;

    public static int _57sdp = 0x7f0700fc;

    public static int _58sdp = 0x7f0700fd;

    public static int _59sdp = 0x7f0700fe;

    public static int _5sdp = 0x7f0700ff;

    public static int _60sdp = 0x7f070100;

    public static int _61sdp = 0x7f070101;

    public static int _62sdp = 0x7f070102;

    public static int _63sdp = 0x7f070103;

    public static int _64sdp = 0x7f070104;

    public static int _65sdp = 0x7f070105;

    public static int _66sdp = 0x7f070106;

    public static int _67sdp = 0x7f070107;

    public static int _68sdp = 0x7f070108;

    public static int _69sdp = 0x7f070109;

    public static int _6sdp = 0x7f07010a;

    public static int _70sdp = 0x7f07010b;

    public static int _71sdp = 0x7f07010c;

    public static int _72sdp = 0x7f07010d;

    public static int _73sdp = 0x7f07010e;

    public static int _74sdp = 0x7f07010f;

    public static int _75sdp = 0x7f070110;

    public static int _76sdp = 0x7f070111;

    public static int _77sdp = 0x7f070112;

    public static int _78sdp = 0x7f070113;

    public static int _79sdp = 0x7f070114;

    public static int _7sdp = 0x7f070115;

    public static int _80sdp = 0x7f070116;

    public static int _81sdp = 0x7f070117;

    public static int _82sdp = 0x7f070118;

    public static int _83sdp = 0x7f070119;

    public static int _84sdp = 0x7f07011a;

    public static int _85sdp = 0x7f07011b;

    public static int _86sdp = 0x7f07011c;

    public static int _87sdp = 0x7f07011d;

    public static int _88sdp = 0x7f07011e;

    public static int _89sdp = 0x7f07011f;

    public static int _8sdp = 0x7f070120;

    public static int _90sdp = 0x7f070121;

    public static int _91sdp = 0x7f070122;

    public static int _92sdp = 0x7f070123;

    public static int _93sdp = 0x7f070124;

    public static int _94sdp = 0x7f070125;

    public static int _95sdp = 0x7f070126;

    public static int _96sdp = 0x7f070127;

    public static int _97sdp = 0x7f070128;

    public static int _98sdp = 0x7f070129;

    public static int _99sdp = 0x7f07012a;

    public static int _9sdp = 0x7f07012b;

    public static int activity_horizontal_margin = 0x7f07017d;

    public static int activity_vertical_margin = 0x7f07017e;

    public static int alert_width = 0x7f07017f;

    public static int circle_height = 0x7f070184;

    public static int circle_width = 0x7f070185;

    public static int common_circle_width = 0x7f070187;

    public static int fab_elevation = 0x7f0701c2;

    public static int fab_margin = 0x7f0701c3;

    public static int fab_top_margin = 0x7f0701c4;

    public static int item_offset = 0x7f0701cf;

    public static int margin_10 = 0x7f070357;

    public static int margin_15 = 0x7f070358;

    public static int margin_20 = 0x7f070359;

    public static int margin_5 = 0x7f07035a;

    public static int margin_50 = 0x7f07035b;

    public static int margin_top = 0x7f07035c;

    public static int nav_drawer_width = 0x7f07044a;

    public static int progress_circle_radius = 0x7f07045a;

    public static int rbar_height = 0x7f07045b;

    public static int rbar_width = 0x7f07045c;

    public static int textsize_medium = 0x7f070461;

    public static int textsize_small = 0x7f070462;

    public static int upperimgheight = 0x7f07046b;

    public static int upperimgwidth = 0x7f07046c;
  }

  public static final class drawable {
    private drawable() {}

    public static int active_devices = 0x7f080078;

    public static int active_today = 0x7f080079;

    public static int add_friend = 0x7f08007a;

    public static int add_user = 0x7f08007b;

    public static int app_curve_bg = 0x7f08007c;

    public static int app_inner_logo = 0x7f08007d;

    public static int app_lock = 0x7f08007e;

    public static int app_logo = 0x7f08007f;

    public static int available_key = 0x7f080080;

    public static int balance_keys = 0x7f080083;

    public static int baseline_more_vert_24 = 0x7f080084;

    public static int bg_blue_radius_border = 0x7f080085;

    public static int bg_buttons = 0x7f080086;

    public static int bg_gray_radius_border = 0x7f080087;

    public static int bg_gray_radius_semi_border = 0x7f080088;

    public static int blue_button_background = 0x7f080089;

    public static int bottom_navigation_background = 0x7f08008a;

    public static int bottom_navigation_item_selector = 0x7f08008b;

    public static int call_lock = 0x7f080094;

    public static int call_unlock = 0x7f080095;

    public static int camera_lock = 0x7f080096;

    public static int camera_unlock = 0x7f080097;

    public static int caution_image = 0x7f080098;

    public static int cell_shape_blue = 0x7f080099;

    public static int circle = 0x7f08009a;

    public static int circle_image = 0x7f08009b;

    public static int copy = 0x7f0800af;

    public static int copy_bg = 0x7f0800b0;

    public static int curve_button_bg = 0x7f0800b1;

    public static int delete_vector = 0x7f0800b8;

    public static int details = 0x7f0800be;

    public static int device_list_bg = 0x7f0800bf;

    public static int dialog_background = 0x7f0800c0;

    public static int edit_profile_icon = 0x7f0800c1;

    public static int error_center_x = 0x7f0800c2;

    public static int error_circle = 0x7f0800c3;

    public static int error_image = 0x7f0800c4;

    public static int eye = 0x7f0800c5;

    public static int get_location = 0x7f0800c6;

    public static int gray_button_background = 0x7f0800c9;

    public static int green_button_background = 0x7f0800ca;

    public static int green_circle = 0x7f0800cb;

    public static int home = 0x7f0800cc;

    public static int ic_activate = 0x7f0800cd;

    public static int ic_app_hide = 0x7f0800ce;

    public static int ic_arrow_back = 0x7f0800cf;

    public static int ic_audio_reminder = 0x7f0800d1;

    public static int ic_bullet_point = 0x7f0800d2;

    public static int ic_city = 0x7f0800d9;

    public static int ic_deactivate = 0x7f0800dc;

    public static int ic_delete = 0x7f0800dd;

    public static int ic_device = 0x7f0800de;

    public static int ic_device_list = 0x7f0800df;

    public static int ic_download = 0x7f0800e0;

    public static int ic_email = 0x7f0800e1;

    public static int ic_eye = 0x7f0800e2;

    public static int ic_forward = 0x7f0800e3;

    public static int ic_home = 0x7f0800e4;

    public static int ic_info = 0x7f0800e5;

    public static int ic_launcher_background = 0x7f0800e7;

    public static int ic_launcher_foreground = 0x7f0800e8;

    public static int ic_list = 0x7f0800e9;

    public static int ic_location = 0x7f0800ea;

    public static int ic_lock = 0x7f0800eb;

    public static int ic_logout = 0x7f0800ec;

    public static int ic_mail = 0x7f0800f0;

    public static int ic_more = 0x7f0800f1;

    public static int ic_notification = 0x7f0800f6;

    public static int ic_offline_lock = 0x7f0800f7;

    public static int ic_password = 0x7f0800f8;

    public static int ic_pending = 0x7f0800f9;

    public static int ic_phone = 0x7f0800fa;

    public static int ic_pincode = 0x7f0800fb;

    public static int ic_profile = 0x7f0800fc;

    public static int ic_qr_code = 0x7f0800fd;

    public static int ic_reboot = 0x7f0800fe;

    public static int ic_refresh = 0x7f0800ff;

    public static int ic_remove_device = 0x7f080100;

    public static int ic_reset_password = 0x7f080101;

    public static int ic_rupee = 0x7f080102;

    public static int ic_share = 0x7f080104;

    public static int ic_shop = 0x7f080105;

    public static int ic_store = 0x7f080106;

    public static int ic_uclock = 0x7f080107;

    public static int ic_unhide = 0x7f080108;

    public static int ic_video = 0x7f080109;

    public static int ic_youtube = 0x7f08010a;

    public static int img = 0x7f08010b;

    public static int img_1 = 0x7f08010c;

    public static int img_2 = 0x7f08010d;

    public static int inactive = 0x7f08010e;

    public static int info_circle = 0x7f080110;

    public static int info_sign = 0x7f080111;

    public static int install_app = 0x7f080112;

    public static int installation_video_bg = 0x7f080113;

    public static int is_agreement = 0x7f080114;

    public static int list = 0x7f080115;

    public static int loading_placeholder = 0x7f080116;

    public static int loan_details_bg = 0x7f080117;

    public static int lock = 0x7f080118;

    public static int locked_devices = 0x7f080119;

    public static int lockify_qr = 0x7f08011a;

    public static int my_transaction = 0x7f080157;

    public static int my_transaction_bg = 0x7f080158;

    public static int note = 0x7f08015a;

    public static int offile_unlock = 0x7f080168;

    public static int offline_unlock_image = 0x7f080169;

    public static int password_reset = 0x7f08016a;

    public static int pay = 0x7f08016b;

    public static int pending_devices = 0x7f08016c;

    public static int photo = 0x7f08016d;

    public static int red_button_background = 0x7f08016e;

    public static int red_circle = 0x7f08016f;

    public static int remove = 0x7f080170;

    public static int remove_devices = 0x7f080171;

    public static int remove_devices_bg = 0x7f080172;

    public static int remove_password = 0x7f080173;

    public static int remove_wallpaper = 0x7f080174;

    public static int removed_devices_bg = 0x7f080175;

    public static int right_arrow = 0x7f080176;

    public static int ring_shape = 0x7f080177;

    public static int rounded_background = 0x7f080178;

    public static int running_qr = 0x7f080179;

    public static int spinner_normal = 0x7f08017a;

    public static int spinner_selected = 0x7f08017b;

    public static int spinner_selector = 0x7f08017c;

    public static int success_bow = 0x7f08017d;

    public static int success_circle = 0x7f08017e;

    public static int support = 0x7f08017f;

    public static int support_img = 0x7f080180;

    public static int support_vector = 0x7f080181;

    public static int total = 0x7f080185;

    public static int uninstall = 0x7f080186;

    public static int uninstall_app = 0x7f080187;

    public static int usb_lock = 0x7f080188;

    public static int usb_unlock = 0x7f080189;

    public static int used_key = 0x7f08018a;

    public static int user = 0x7f08018b;

    public static int user_image = 0x7f08018c;

    public static int users = 0x7f08018d;

    public static int vector = 0x7f08018e;

    public static int video = 0x7f08018f;

    public static int video_image = 0x7f080190;

    public static int wallpaper_on = 0x7f080191;

    public static int warning_circle = 0x7f080192;

    public static int warning_sigh = 0x7f080193;
  }

  public static final class font {
    private font() {}

    public static int figtree_medium = 0x7f090000;

    public static int figtree_regular = 0x7f090001;

    public static int figtree_semi_bold = 0x7f090002;

    public static int gilroy_bold = 0x7f090003;

    public static int gilroy_medium = 0x7f090004;

    public static int gilroy_regular = 0x7f090005;

    public static int inter = 0x7f090006;

    public static int inter_bold = 0x7f090007;

    public static int inter_light = 0x7f090008;

    public static int inter_medium = 0x7f090009;

    public static int inter_semibold = 0x7f09000a;

    public static int poppinsbold = 0x7f09000b;

    public static int poppinslight = 0x7f09000c;

    public static int poppinsmedium = 0x7f09000d;

    public static int poppinsregular = 0x7f09000e;

    public static int poppinssemibold = 0x7f09000f;

    public static int rochesterregular = 0x7f090010;

    public static int sf_pro_display_bold = 0x7f090011;
  }

  public static final class id {
    private id() {}

    public static int action_download = 0x7f0a003f;

    public static int action_mark_paid = 0x7f0a0041;

    public static int action_mark_paid_cash = 0x7f0a0042;

    public static int action_mark_paid_online = 0x7f0a0043;

    public static int action_share = 0x7f0a0049;

    public static int avatarBg = 0x7f0a0060;

    public static int barcode_text = 0x7f0a0062;

    public static int bottom_navigation = 0x7f0a006b;

    public static int btnCancel = 0x7f0a0070;

    public static int btnClose = 0x7f0a0071;

    public static int btnCreateLoan = 0x7f0a0072;

    public static int btnDownload = 0x7f0a0073;

    public static int btnEmiDetails = 0x7f0a0074;

    public static int btnPaymentQr = 0x7f0a0075;

    public static int btnProceed = 0x7f0a0076;

    public static int btnRefresh = 0x7f0a0077;

    public static int btnRefresh2 = 0x7f0a0078;

    public static int btnRemove = 0x7f0a0079;

    public static int btnReset = 0x7f0a007a;

    public static int btnSave = 0x7f0a007b;

    public static int btnScan = 0x7f0a007c;

    public static int btnScanSecond = 0x7f0a007d;

    public static int btnSubmit = 0x7f0a007e;

    public static int btnUpdate = 0x7f0a007f;

    public static int btnUserAgreement = 0x7f0a0080;

    public static int btnVerify = 0x7f0a0081;

    public static int btnViewContactNo = 0x7f0a0082;

    public static int btnViewInfo = 0x7f0a0083;

    public static int btnViewLocation = 0x7f0a0084;

    public static int btn_clear = 0x7f0a0085;

    public static int btn_submit = 0x7f0a0086;

    public static int cancel_button = 0x7f0a008b;

    public static int cardInstallationVideo = 0x7f0a008c;

    public static int cardLogout = 0x7f0a008d;

    public static int cardPendingDevices = 0x7f0a008e;

    public static int cardQrCode = 0x7f0a008f;

    public static int cardRegisterDevice = 0x7f0a0090;

    public static int cardRemoveDevices = 0x7f0a0091;

    public static int cardRunningQr = 0x7f0a0092;

    public static int cardSupport = 0x7f0a0093;

    public static int cardViewInfo = 0x7f0a0094;

    public static int checkbox = 0x7f0a009e;

    public static int confirm_button = 0x7f0a00aa;

    public static int container = 0x7f0a00ac;

    public static int content_text = 0x7f0a00af;

    public static int custom_image = 0x7f0a00b9;

    public static int divider = 0x7f0a00d2;

    public static int drawerlayout = 0x7f0a00db;

    public static int emiAmount = 0x7f0a00e6;

    public static int error_frame = 0x7f0a00ec;

    public static int error_x = 0x7f0a00ed;

    public static int highlight = 0x7f0a0114;

    public static int imageViewBack = 0x7f0a0121;

    public static int imageViewProfile = 0x7f0a0122;

    public static int imageViewQr = 0x7f0a0123;

    public static int imageViewQr2 = 0x7f0a0124;

    public static int image_slider = 0x7f0a0125;

    public static int imgBack = 0x7f0a0127;

    public static int imgCopy = 0x7f0a0128;

    public static int imgCopyLatitude = 0x7f0a0129;

    public static int imgCopyLongitude = 0x7f0a012a;

    public static int imgFull = 0x7f0a012b;

    public static int imgLogo = 0x7f0a012c;

    public static int imgLogout = 0x7f0a012d;

    public static int imgPaymentQr = 0x7f0a012e;

    public static int imgProfilePhoto = 0x7f0a012f;

    public static int imgRefresh = 0x7f0a0130;

    public static int imgViewRefresh = 0x7f0a0131;

    public static int imgView_delete = 0x7f0a0132;

    public static int info_frame = 0x7f0a0137;

    public static int item_value = 0x7f0a013c;

    public static int ivAadharBack = 0x7f0a013d;

    public static int ivAadharFront = 0x7f0a013e;

    public static int ivMore = 0x7f0a013f;

    public static int ivUserImage = 0x7f0a0140;

    public static int lblActiveDeviceCount = 0x7f0a0145;

    public static int lblAddress = 0x7f0a0146;

    public static int lblAvailableKey = 0x7f0a0147;

    public static int lblBalanceKeyCount = 0x7f0a0148;

    public static int lblCity = 0x7f0a0149;

    public static int lblContactNo = 0x7f0a014a;

    public static int lblCreateLoan = 0x7f0a014b;

    public static int lblDate = 0x7f0a014c;

    public static int lblDistributorName = 0x7f0a014d;

    public static int lblDistributorNo = 0x7f0a014e;

    public static int lblDownPayment = 0x7f0a014f;

    public static int lblEmailId = 0x7f0a0150;

    public static int lblEmailOrMobileNo = 0x7f0a0151;

    public static int lblEmi = 0x7f0a0152;

    public static int lblEmiDate = 0x7f0a0153;

    public static int lblEmiStartDate = 0x7f0a0154;

    public static int lblFinanceBy = 0x7f0a0155;

    public static int lblFirstLetter = 0x7f0a0156;

    public static int lblImeiNo1 = 0x7f0a0157;

    public static int lblImeiNo2 = 0x7f0a0158;

    public static int lblLatitude = 0x7f0a0159;

    public static int lblLoanAcNo = 0x7f0a015a;

    public static int lblLoanAmount = 0x7f0a015b;

    public static int lblLoanBy = 0x7f0a015c;

    public static int lblLoanNo = 0x7f0a015d;

    public static int lblLockScreenNumber = 0x7f0a015e;

    public static int lblLockedDeviceCount = 0x7f0a015f;

    public static int lblLongitude = 0x7f0a0160;

    public static int lblMobileNo = 0x7f0a0161;

    public static int lblName = 0x7f0a0162;

    public static int lblNoOfEmi = 0x7f0a0163;

    public static int lblPayMode = 0x7f0a0164;

    public static int lblPendingDevicesCount = 0x7f0a0165;

    public static int lblPincode = 0x7f0a0166;

    public static int lblProcessingFees = 0x7f0a0167;

    public static int lblProductName = 0x7f0a0168;

    public static int lblProductPrice = 0x7f0a0169;

    public static int lblRemovedDeviceCount = 0x7f0a016a;

    public static int lblShop = 0x7f0a016b;

    public static int lblSignUp = 0x7f0a016c;

    public static int lblState = 0x7f0a016d;

    public static int lblStatus = 0x7f0a016e;

    public static int lblSuperName = 0x7f0a016f;

    public static int lblSuperNo = 0x7f0a0170;

    public static int lblSupportContactNo = 0x7f0a0171;

    public static int lblSupportContactNo2 = 0x7f0a0172;

    public static int lblSupportEmail = 0x7f0a0173;

    public static int lblTodayActivationCount = 0x7f0a0174;

    public static int lblTotalKeyCount = 0x7f0a0175;

    public static int lblUnlockCode = 0x7f0a0176;

    public static int lblUpdateSignature = 0x7f0a0177;

    public static int lblUsedKeyCount = 0x7f0a0178;

    public static int lblUserAgreement = 0x7f0a0179;

    public static int lblUserMobile = 0x7f0a017a;

    public static int lblUserName = 0x7f0a017b;

    public static int linlayAadhaarBack = 0x7f0a0184;

    public static int linlayAadhaarFront = 0x7f0a0185;

    public static int linlayAadharBack = 0x7f0a0186;

    public static int linlayActivateApp = 0x7f0a0187;

    public static int linlayAppHide = 0x7f0a0188;

    public static int linlayAppLock = 0x7f0a0189;

    public static int linlayAppUnHide = 0x7f0a018a;

    public static int linlayAppUnLock = 0x7f0a018b;

    public static int linlayCall = 0x7f0a018c;

    public static int linlayCall2 = 0x7f0a018d;

    public static int linlayCallLock = 0x7f0a018e;

    public static int linlayCallUnLock = 0x7f0a018f;

    public static int linlayCameraLock = 0x7f0a0190;

    public static int linlayCameraUnLock = 0x7f0a0191;

    public static int linlayDeActivateApp = 0x7f0a0192;

    public static int linlayEmail = 0x7f0a0193;

    public static int linlayEmiReminder = 0x7f0a0194;

    public static int linlayGetLocation = 0x7f0a0195;

    public static int linlayGetPhoneNumber = 0x7f0a0196;

    public static int linlayInstallationVideo = 0x7f0a0197;

    public static int linlayLock = 0x7f0a0198;

    public static int linlayOffileLock = 0x7f0a0199;

    public static int linlayOffileUnLock = 0x7f0a019a;

    public static int linlayOfflineAppHide = 0x7f0a019b;

    public static int linlayOfflineAppLock = 0x7f0a019c;

    public static int linlayOfflineAppUnHide = 0x7f0a019d;

    public static int linlayOfflineAppUnLock = 0x7f0a019e;

    public static int linlayOfflineCallLock = 0x7f0a019f;

    public static int linlayOfflineCallUnLock = 0x7f0a01a0;

    public static int linlayOfflineCameraLock = 0x7f0a01a1;

    public static int linlayOfflineCameraUnLock = 0x7f0a01a2;

    public static int linlayOfflineEmiReminder = 0x7f0a01a3;

    public static int linlayOfflineLock = 0x7f0a01a4;

    public static int linlayOfflineUnLock = 0x7f0a01a5;

    public static int linlayRemoveDevice = 0x7f0a01a6;

    public static int linlayResetPassword = 0x7f0a01a7;

    public static int linlayRunningInstallationVideo = 0x7f0a01a8;

    public static int linlayUnInstallApp = 0x7f0a01a9;

    public static int linlayUnLock = 0x7f0a01aa;

    public static int linlayUserImage = 0x7f0a01ab;

    public static int linlayViewMore = 0x7f0a01ac;

    public static int linlaylocCon = 0x7f0a01ad;

    public static int listItems = 0x7f0a01ae;

    public static int ll = 0x7f0a01b1;

    public static int llActionButtons = 0x7f0a01b2;

    public static int llDelete = 0x7f0a01b3;

    public static int llEmailOrMobileNo = 0x7f0a01b4;

    public static int llImages = 0x7f0a01b5;

    public static int llLoanAcNo = 0x7f0a01b6;

    public static int llLoanDetails = 0x7f0a01b7;

    public static int llLocationOff = 0x7f0a01b8;

    public static int llLocationOn = 0x7f0a01b9;

    public static int llOfflineReboot = 0x7f0a01ba;

    public static int llOfflineRemovePassword = 0x7f0a01bb;

    public static int llOfflineRemoveWallpaper = 0x7f0a01bc;

    public static int llOfflineUsbLock = 0x7f0a01bd;

    public static int llOfflineUsbUnlock = 0x7f0a01be;

    public static int llOfflineWallpaperOn = 0x7f0a01bf;

    public static int llPendingDevice = 0x7f0a01c0;

    public static int llReboot = 0x7f0a01c1;

    public static int llRemovePassword = 0x7f0a01c2;

    public static int llRemoveWallpaper = 0x7f0a01c3;

    public static int llStatus = 0x7f0a01c4;

    public static int llUsbLock = 0x7f0a01c5;

    public static int llUsbUnlock = 0x7f0a01c6;

    public static int llWallpaperOn = 0x7f0a01c7;

    public static int loading = 0x7f0a01c8;

    public static int loadingLayout = 0x7f0a01c9;

    public static int main = 0x7f0a01cb;

    public static int mask_left = 0x7f0a01cd;

    public static int mask_right = 0x7f0a01ce;

    public static int mini = 0x7f0a01eb;

    public static int msvLoginSignupRoot = 0x7f0a01f6;

    public static int nav_device_list = 0x7f0a0210;

    public static int nav_home = 0x7f0a0211;

    public static int nav_support = 0x7f0a0212;

    public static int none = 0x7f0a0220;

    public static int normal = 0x7f0a0221;

    public static int profileEdit = 0x7f0a024e;

    public static int profileImageContainer = 0x7f0a024f;

    public static int profileView = 0x7f0a0250;

    public static int progressBar = 0x7f0a0251;

    public static int progressWheel = 0x7f0a0252;

    public static int progress_dialog = 0x7f0a0254;

    public static int recyclerView = 0x7f0a025a;

    public static int rvEmiDetails = 0x7f0a0263;

    public static int scrollView = 0x7f0a026d;

    public static int search = 0x7f0a026f;

    public static int secToolbar = 0x7f0a027a;

    public static int signature_view = 0x7f0a0284;

    public static int spinFinanceBy = 0x7f0a0291;

    public static int spinStatus = 0x7f0a0292;

    public static int success_frame = 0x7f0a02a8;

    public static int success_tick = 0x7f0a02a9;

    public static int supportImageView = 0x7f0a02ab;

    public static int surface_view = 0x7f0a02ad;

    public static int swipeRefreshLayout = 0x7f0a02ae;

    public static int titleDate = 0x7f0a02d1;

    public static int titleImei1 = 0x7f0a02d3;

    public static int titleImei2 = 0x7f0a02d4;

    public static int titleLoan = 0x7f0a02d5;

    public static int titleMob = 0x7f0a02d6;

    public static int titleNew = 0x7f0a02d7;

    public static int titleRunning = 0x7f0a02d8;

    public static int titleUnlockCode = 0x7f0a02d9;

    public static int title_text = 0x7f0a02db;

    public static int toolbar = 0x7f0a02dd;

    public static int tvLoadingDetail = 0x7f0a02ed;

    public static int tvLoadingMessage = 0x7f0a02ee;

    public static int tvTitle = 0x7f0a02ef;

    public static int txtAddress = 0x7f0a02f0;

    public static int txtCity = 0x7f0a02f1;

    public static int txtConfirmPassword = 0x7f0a02f2;

    public static int txtDisplayPhone = 0x7f0a02f3;

    public static int txtDownPayment = 0x7f0a02f4;

    public static int txtDynamicMessage = 0x7f0a02f5;

    public static int txtEmail = 0x7f0a02f6;

    public static int txtEmiAmount = 0x7f0a02f7;

    public static int txtEmiStartDate = 0x7f0a02f8;

    public static int txtFirstIMEI = 0x7f0a02f9;

    public static int txtGstNumber = 0x7f0a02fa;

    public static int txtLoanAcNo = 0x7f0a02fb;

    public static int txtLoanAmount = 0x7f0a02fc;

    public static int txtMobileNo = 0x7f0a02fd;

    public static int txtName = 0x7f0a02fe;

    public static int txtNoOfEmi = 0x7f0a02ff;

    public static int txtPassword = 0x7f0a0300;

    public static int txtPincode = 0x7f0a0301;

    public static int txtProcessingFees = 0x7f0a0302;

    public static int txtProductName = 0x7f0a0303;

    public static int txtProductPrice = 0x7f0a0304;

    public static int txtSearch = 0x7f0a0305;

    public static int txtSecondImeiNo = 0x7f0a0306;

    public static int txtShopName = 0x7f0a0307;

    public static int txtState = 0x7f0a0308;

    public static int video = 0x7f0a0310;

    public static int view = 0x7f0a0311;

    public static int warning_frame = 0x7f0a031b;

    public static int webView = 0x7f0a031c;

    public static int x = 0x7f0a0327;

    public static int y = 0x7f0a032a;

    public static int z = 0x7f0a032b;
  }

  public static final class layout {
    private layout() {}

    public static int activity_dashboard = 0x7f0d001c;

    public static int activity_device_detail = 0x7f0d001d;

    public static int activity_device_list = 0x7f0d001e;

    public static int activity_emi_details = 0x7f0d001f;

    public static int activity_installation_video = 0x7f0d0020;

    public static int activity_lock_app_test = 0x7f0d0021;

    public static int activity_login = 0x7f0d0022;

    public static int activity_pending_devices = 0x7f0d0023;

    public static int activity_profile = 0x7f0d0024;

    public static int activity_qr_code = 0x7f0d0025;

    public static int activity_register_device = 0x7f0d0026;

    public static int activity_register_loan_detail = 0x7f0d0027;

    public static int activity_removed_users = 0x7f0d0028;

    public static int activity_running_device_detail = 0x7f0d0029;

    public static int activity_running_device_qr = 0x7f0d002a;

    public static int activity_sign_in = 0x7f0d002b;

    public static int activity_signature_view = 0x7f0d002c;

    public static int activity_splash = 0x7f0d002d;

    public static int activity_support = 0x7f0d002e;

    public static int activity_upload_payment_qr = 0x7f0d002f;

    public static int activity_view_reports = 0x7f0d0030;

    public static int alert_dialog = 0x7f0d0031;

    public static int contact_info_dialogue = 0x7f0d0033;

    public static int device_list = 0x7f0d0044;

    public static int dialog_barcode = 0x7f0d0045;

    public static int dialog_for_agreement = 0x7f0d0046;

    public static int dialog_for_offline_lock = 0x7f0d0047;

    public static int dialog_for_reset_or_remove_pass = 0x7f0d0048;

    public static int dialog_for_reset_pass = 0x7f0d0049;

    public static int dialog_full_image = 0x7f0d004a;

    public static int emi_list = 0x7f0d004b;

    public static int fragment_device_list = 0x7f0d004c;

    public static int fragment_home = 0x7f0d004d;

    public static int fragment_support = 0x7f0d004e;

    public static int location_info_dialogue = 0x7f0d0052;

    public static int pending_device_list = 0x7f0d0096;

    public static int removed_device_list = 0x7f0d0097;

    public static int searchable_list_dialog = 0x7f0d0098;

    public static int simple_list_item = 0x7f0d009c;

    public static int spinner_dropdown_item = 0x7f0d009d;

    public static int spinner_item = 0x7f0d009e;

    public static int user_device_list = 0x7f0d00a0;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation_menu = 0x7f0f0000;

    public static int menu_emi_options = 0x7f0f0001;

    public static int pdf_menu = 0x7f0f0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;
  }

  public static final class string {
    private string() {}

    public static int LOADING = 0x7f130000;

    public static int LockScreenNumber = 0x7f130001;

    public static int NeedsCameraAndFoldierPermission = 0x7f130002;

    public static int NeedsMultiplePermission = 0x7f130003;

    public static int app_name = 0x7f130020;

    public static int btnCancel = 0x7f130028;

    public static int btnLogin = 0x7f130029;

    public static int btnNo = 0x7f13002a;

    public static int btnOk = 0x7f13002b;

    public static int btnProceed = 0x7f13002c;

    public static int btnRefreshQr = 0x7f13002d;

    public static int btnRegister = 0x7f13002e;

    public static int btnRemove = 0x7f13002f;

    public static int btnReset = 0x7f130030;

    public static int btnSave = 0x7f130031;

    public static int btnScan = 0x7f130032;

    public static int btnSignIn = 0x7f130033;

    public static int btnSubmit = 0x7f130034;

    public static int btnUpdate = 0x7f130035;

    public static int btnVerify = 0x7f130036;

    public static int btnViewInfo = 0x7f130037;

    public static int btnYes = 0x7f130038;

    public static int comingSoon = 0x7f130045;

    public static int contentAadhaar = 0x7f130058;

    public static int contentActivateApp = 0x7f130059;

    public static int contentAddress = 0x7f13005a;

    public static int contentAppActivated = 0x7f13005b;

    public static int contentAppDeActivated = 0x7f13005c;

    public static int contentAppHide = 0x7f13005d;

    public static int contentAppLock = 0x7f13005e;

    public static int contentAppLocked = 0x7f13005f;

    public static int contentAppUnHide = 0x7f130060;

    public static int contentAppUnLock = 0x7f130061;

    public static int contentAppUnLocked = 0x7f130062;

    public static int contentCallLock = 0x7f130063;

    public static int contentCallLocked = 0x7f130064;

    public static int contentCallUnLock = 0x7f130065;

    public static int contentCallUnLocked = 0x7f130066;

    public static int contentCamera = 0x7f130067;

    public static int contentCameraLock = 0x7f130068;

    public static int contentCameraLocked = 0x7f130069;

    public static int contentCameraUnLock = 0x7f13006a;

    public static int contentCameraUnLocked = 0x7f13006b;

    public static int contentCity = 0x7f13006c;

    public static int contentConfirmPasswrord = 0x7f13006d;

    public static int contentContactNo = 0x7f13006e;

    public static int contentDeActivateApp = 0x7f13006f;

    public static int contentDelete = 0x7f130070;

    public static int contentDeviceLocked = 0x7f130071;

    public static int contentDeviceUnLocked = 0x7f130072;

    public static int contentDisplayPhoneNumber = 0x7f130073;

    public static int contentDownPayment = 0x7f130074;

    public static int contentDynamicMessage = 0x7f130075;

    public static int contentEmail = 0x7f130076;

    public static int contentEmiAmount = 0x7f130077;

    public static int contentEmiStartDate = 0x7f130078;

    public static int contentFileFormat = 0x7f130079;

    public static int contentFileNotFound = 0x7f13007a;

    public static int contentFileSize = 0x7f13007b;

    public static int contentFinanceBy = 0x7f13007c;

    public static int contentFirstIMEINo = 0x7f13007d;

    public static int contentGallery = 0x7f13007e;

    public static int contentGetLocation = 0x7f13007f;

    public static int contentGstNumber = 0x7f130080;

    public static int contentHideApp = 0x7f130081;

    public static int contentInternetConnection = 0x7f130082;

    public static int contentLoanAcNo = 0x7f130083;

    public static int contentLoanAmount = 0x7f130084;

    public static int contentLocation = 0x7f130085;

    public static int contentLocationOff = 0x7f130086;

    public static int contentLocationOn = 0x7f130087;

    public static int contentLock = 0x7f130088;

    public static int contentLogout = 0x7f130089;

    public static int contentMobileNo = 0x7f13008a;

    public static int contentName = 0x7f13008b;

    public static int contentNoOfEmi = 0x7f13008c;

    public static int contentOfflineLock = 0x7f13008d;

    public static int contentOfflineUnLock = 0x7f13008e;

    public static int contentPanNo = 0x7f13008f;

    public static int contentPassword = 0x7f130090;

    public static int contentPasswordEqual = 0x7f130091;

    public static int contentPasswordNotEqual = 0x7f130092;

    public static int contentPasswordReset = 0x7f130093;

    public static int contentPendingDevice = 0x7f130094;

    public static int contentPermission = 0x7f130095;

    public static int contentPhoneNumber = 0x7f130096;

    public static int contentPinCode = 0x7f130097;

    public static int contentProcessingFees = 0x7f130098;

    public static int contentProductPrice = 0x7f130099;

    public static int contentProfilePhoto = 0x7f13009a;

    public static int contentQrPhoto = 0x7f13009b;

    public static int contentRebootDevice = 0x7f13009c;

    public static int contentRemindApp = 0x7f13009d;

    public static int contentRemoveDevice = 0x7f13009e;

    public static int contentRemovePassword = 0x7f13009f;

    public static int contentRemoveWallpaper = 0x7f1300a0;

    public static int contentResetPassword = 0x7f1300a1;

    public static int contentSecondIMEINo = 0x7f1300a2;

    public static int contentSetWallpaper = 0x7f1300a3;

    public static int contentShopName = 0x7f1300a4;

    public static int contentSomethingWentWrongMsg = 0x7f1300a5;

    public static int contentState = 0x7f1300a6;

    public static int contentTermsAndCondition = 0x7f1300a7;

    public static int contentUnHideApp = 0x7f1300a8;

    public static int contentUnInstallApp = 0x7f1300a9;

    public static int contentUnLock = 0x7f1300aa;

    public static int contentUninstallAppMsg = 0x7f1300ab;

    public static int contentUsbLock = 0x7f1300ac;

    public static int contentUsbUnlock = 0x7f1300ad;

    public static int contentnoData = 0x7f1300ae;

    public static int dialog_cancel = 0x7f1300af;

    public static int dialog_default_title = 0x7f1300b0;

    public static int dialog_ok = 0x7f1300b1;

    public static int dialog_searchableSpinnerClose = 0x7f1300b2;

    public static int dialog_searchableSpinnerSelectItem = 0x7f1300b3;

    public static int financeTypeSelect = 0x7f1300ba;

    public static int gcm_defaultSenderId = 0x7f1300bb;

    public static int google_api_key = 0x7f1300bc;

    public static int google_app_id = 0x7f1300bd;

    public static int google_crash_reporting_api_key = 0x7f1300be;

    public static int google_storage_bucket = 0x7f1300bf;

    public static int grant = 0x7f1300c0;

    public static int hello_blank_fragment = 0x7f1300c1;

    public static int hintMobileNo = 0x7f1300c3;

    public static int hintName = 0x7f1300c4;

    public static int hint_product_name = 0x7f1300c5;

    public static int lblAadhaar = 0x7f1300c8;

    public static int lblAadhaarBack = 0x7f1300c9;

    public static int lblAadhaarFront = 0x7f1300ca;

    public static int lblActivateApp = 0x7f1300cb;

    public static int lblActivationDate = 0x7f1300cc;

    public static int lblActiveDevices = 0x7f1300cd;

    public static int lblAddCity = 0x7f1300ce;

    public static int lblAddState = 0x7f1300cf;

    public static int lblAddress = 0x7f1300d0;

    public static int lblAppHide = 0x7f1300d1;

    public static int lblAppLock = 0x7f1300d2;

    public static int lblAppUnHide = 0x7f1300d3;

    public static int lblAppUnlock = 0x7f1300d4;

    public static int lblAvailableKeyCount = 0x7f1300d5;

    public static int lblBalanceKeys = 0x7f1300d6;

    public static int lblCallLock = 0x7f1300d7;

    public static int lblCallUnLock = 0x7f1300d8;

    public static int lblCameraFolderGpsPermission = 0x7f1300d9;

    public static int lblCameraFolderLocationPermission = 0x7f1300da;

    public static int lblCameraFolderPermission = 0x7f1300db;

    public static int lblCameraLock = 0x7f1300dc;

    public static int lblCameraUnlock = 0x7f1300dd;

    public static int lblCardFees = 0x7f1300de;

    public static int lblCity = 0x7f1300df;

    public static int lblConfirm = 0x7f1300e0;

    public static int lblConfirmPassword = 0x7f1300e1;

    public static int lblContactNo = 0x7f1300e2;

    public static int lblCreateLoan = 0x7f1300e3;

    public static int lblDP = 0x7f1300e4;

    public static int lblDeActivate = 0x7f1300e5;

    public static int lblDescription = 0x7f1300e6;

    public static int lblDeviceDetails = 0x7f1300e7;

    public static int lblDeviceInfo = 0x7f1300e8;

    public static int lblDeviceList = 0x7f1300e9;

    public static int lblDisplayPhone = 0x7f1300ea;

    public static int lblDistributorName = 0x7f1300eb;

    public static int lblDistributorNo = 0x7f1300ec;

    public static int lblDownPayment = 0x7f1300ed;

    public static int lblEMI = 0x7f1300ee;

    public static int lblEmail = 0x7f1300ef;

    public static int lblEmailId = 0x7f1300f0;

    public static int lblEmailOrMobile = 0x7f1300f1;

    public static int lblEmiAmount = 0x7f1300f2;

    public static int lblEmiDetails = 0x7f1300f3;

    public static int lblEmiReminderByAudio = 0x7f1300f4;

    public static int lblEnterAddress = 0x7f1300f5;

    public static int lblEnterCity = 0x7f1300f6;

    public static int lblEnterCustomerName = 0x7f1300f7;

    public static int lblEnterDynamicMessage = 0x7f1300f8;

    public static int lblEnterFirstIMEI = 0x7f1300f9;

    public static int lblEnterName = 0x7f1300fa;

    public static int lblEnterPassword = 0x7f1300fb;

    public static int lblEnterPincode = 0x7f1300fc;

    public static int lblEnterProcessingFees = 0x7f1300fd;

    public static int lblEnterProductName = 0x7f1300fe;

    public static int lblEnterProductprice = 0x7f1300ff;

    public static int lblEnterSecondIMEI = 0x7f130100;

    public static int lblEnterShopName = 0x7f130101;

    public static int lblEnterState = 0x7f130102;

    public static int lblFinanceBy = 0x7f130103;

    public static int lblForgotPassword = 0x7f130104;

    public static int lblGetLocation = 0x7f130105;

    public static int lblGetPhoneNumber = 0x7f130106;

    public static int lblGotoPermissionstoGrantCameraFolderandGps = 0x7f130107;

    public static int lblGpsPermission = 0x7f130108;

    public static int lblGrant = 0x7f130109;

    public static int lblGstNumber = 0x7f13010a;

    public static int lblHintLoanAcNo = 0x7f13010b;

    public static int lblHintLoanAmount = 0x7f13010c;

    public static int lblHintNoOfEmi = 0x7f13010d;

    public static int lblHome = 0x7f13010e;

    public static int lblImage1 = 0x7f13010f;

    public static int lblImage3 = 0x7f130110;

    public static int lblImeiNo1 = 0x7f130111;

    public static int lblImeiNo2 = 0x7f130112;

    public static int lblInactive = 0x7f130113;

    public static int lblInstallApp = 0x7f130114;

    public static int lblInstallationVideo = 0x7f130115;

    public static int lblInterestIn = 0x7f130116;

    public static int lblInvoice = 0x7f130117;

    public static int lblListShopOwner = 0x7f130118;

    public static int lblLoan = 0x7f130119;

    public static int lblLoanAcNo = 0x7f13011a;

    public static int lblLoanAmount = 0x7f13011b;

    public static int lblLoanBy = 0x7f13011c;

    public static int lblLoanDetails = 0x7f13011d;

    public static int lblLoanStatement = 0x7f13011e;

    public static int lblLoanSummary = 0x7f13011f;

    public static int lblLocation = 0x7f130120;

    public static int lblLocationOff = 0x7f130121;

    public static int lblLocationOn = 0x7f130122;

    public static int lblLock = 0x7f130123;

    public static int lblLocked = 0x7f130124;

    public static int lblLockedDevices = 0x7f130125;

    public static int lblLogin = 0x7f130126;

    public static int lblLoginDetails = 0x7f130127;

    public static int lblLogout = 0x7f130128;

    public static int lblMobNo = 0x7f130129;

    public static int lblMobile = 0x7f13012a;

    public static int lblMobileNo = 0x7f13012b;

    public static int lblMore = 0x7f13012c;

    public static int lblMyTransaction = 0x7f13012d;

    public static int lblName = 0x7f13012e;

    public static int lblNeedMultiplePermission = 0x7f13012f;

    public static int lblNeedMultiplePermissions = 0x7f130130;

    public static int lblNoAccount = 0x7f130131;

    public static int lblNoOfEmi = 0x7f130132;

    public static int lblOfflineLock = 0x7f130133;

    public static int lblOfflineLockMessage = 0x7f130134;

    public static int lblOfflineLockMessageHindi = 0x7f130135;

    public static int lblOfflineLockNote = 0x7f130136;

    public static int lblOfflineLockNoteHindi = 0x7f130137;

    public static int lblOfflineLockUnLock = 0x7f130138;

    public static int lblOfflineUnLockMessage = 0x7f130139;

    public static int lblOfflineUnLockMessageHindi = 0x7f13013a;

    public static int lblOfflineUnlock = 0x7f13013b;

    public static int lblOtp = 0x7f13013c;

    public static int lblPN = 0x7f13013d;

    public static int lblPanNo = 0x7f13013e;

    public static int lblPassword = 0x7f13013f;

    public static int lblPasswordReset = 0x7f130140;

    public static int lblPaymentQr = 0x7f130141;

    public static int lblPendingDevice = 0x7f130142;

    public static int lblPendingDevices = 0x7f130143;

    public static int lblPinCodes = 0x7f130144;

    public static int lblPincode = 0x7f130145;

    public static int lblPleaseNote = 0x7f130146;

    public static int lblPrice = 0x7f130147;

    public static int lblProcessingFees = 0x7f130148;

    public static int lblProductName = 0x7f130149;

    public static int lblProductPrice = 0x7f13014a;

    public static int lblProfile = 0x7f13014b;

    public static int lblProfilePhoto = 0x7f13014c;

    public static int lblQrCode = 0x7f13014d;

    public static int lblReboot = 0x7f13014e;

    public static int lblRegisterDevices = 0x7f13014f;

    public static int lblRegisterLoan = 0x7f130150;

    public static int lblRemoveDevice = 0x7f130151;

    public static int lblRemoveDevices = 0x7f130152;

    public static int lblRemovePassword = 0x7f130153;

    public static int lblRemoveWallpaper = 0x7f130154;

    public static int lblRemovedUserList = 0x7f130155;

    public static int lblRunningAppQr = 0x7f130156;

    public static int lblRunningDeviceQrCode = 0x7f130157;

    public static int lblSearchUser = 0x7f130158;

    public static int lblSelect = 0x7f130159;

    public static int lblSelectEmiStartDate = 0x7f13015a;

    public static int lblSetWallpaper = 0x7f13015b;

    public static int lblSfLoanId = 0x7f13015c;

    public static int lblShop = 0x7f13015d;

    public static int lblShopName = 0x7f13015e;

    public static int lblSignIn = 0x7f13015f;

    public static int lblSignInDetails = 0x7f130160;

    public static int lblSignUp = 0x7f130161;

    public static int lblSignup = 0x7f130162;

    public static int lblSpecification = 0x7f130163;

    public static int lblState = 0x7f130164;

    public static int lblStatus = 0x7f130165;

    public static int lblSuperName = 0x7f130166;

    public static int lblSuperNo = 0x7f130167;

    public static int lblSupport = 0x7f130168;

    public static int lblTenture = 0x7f130169;

    public static int lblTenure = 0x7f13016a;

    public static int lblTodayActivation = 0x7f13016b;

    public static int lblTotal = 0x7f13016c;

    public static int lblTotalAmount = 0x7f13016d;

    public static int lblTotalKey = 0x7f13016e;

    public static int lblUnInstallApp = 0x7f13016f;

    public static int lblUnLock = 0x7f130170;

    public static int lblUnabletogetPermission = 0x7f130171;

    public static int lblUninstall = 0x7f130172;

    public static int lblUnlockCode = 0x7f130173;

    public static int lblUpdateSignature = 0x7f130174;

    public static int lblUsbLock = 0x7f130175;

    public static int lblUsbUnlock = 0x7f130176;

    public static int lblUsedKey = 0x7f130177;

    public static int lblUserAddress = 0x7f130178;

    public static int lblUserAgreement = 0x7f130179;

    public static int lblUserImage = 0x7f13017a;

    public static int lblUserLocation = 0x7f13017b;

    public static int lblUserName = 0x7f13017c;

    public static int lblUserPhoneNo = 0x7f13017d;

    public static int lblViewContactNo = 0x7f13017e;

    public static int lblViewLoan = 0x7f13017f;

    public static int lblViewLocation = 0x7f130180;

    public static int lbl_mobile_number = 0x7f130181;

    public static int menuDeviceList = 0x7f1301a9;

    public static int menuProfile = 0x7f1301aa;

    public static int project_id = 0x7f1301f0;

    public static int titleActivateApp = 0x7f1301f8;

    public static int titleAddress = 0x7f1301f9;

    public static int titleAppHide = 0x7f1301fa;

    public static int titleAppLock = 0x7f1301fb;

    public static int titleAppUnHide = 0x7f1301fc;

    public static int titleAppUnLock = 0x7f1301fd;

    public static int titleCallLock = 0x7f1301fe;

    public static int titleCallUnLock = 0x7f1301ff;

    public static int titleCameraLock = 0x7f130200;

    public static int titleCameraUnLock = 0x7f130201;

    public static int titleCity = 0x7f130202;

    public static int titleConfirmPaasword = 0x7f130203;

    public static int titleContactNo = 0x7f130204;

    public static int titleCounts = 0x7f130205;

    public static int titleDeActivateApp = 0x7f130206;

    public static int titleDelete = 0x7f130207;

    public static int titleDeviceList = 0x7f130208;

    public static int titleDeviceLock = 0x7f130209;

    public static int titleDisplayPhoneNumber = 0x7f13020a;

    public static int titleDownPayment = 0x7f13020b;

    public static int titleDynamicMessage = 0x7f13020c;

    public static int titleEmail = 0x7f13020d;

    public static int titleEmiAmount = 0x7f13020e;

    public static int titleEmiDetails = 0x7f13020f;

    public static int titleEmiRemind = 0x7f130210;

    public static int titleEmiStartDate = 0x7f130211;

    public static int titleFile = 0x7f130212;

    public static int titleFinanceBy = 0x7f130213;

    public static int titleFirstImei = 0x7f130214;

    public static int titleGetLocation = 0x7f130215;

    public static int titleGetPhoneNumber = 0x7f130216;

    public static int titleGstNumber = 0x7f130217;

    public static int titleInstallationVideo = 0x7f130218;

    public static int titleInternetConnection = 0x7f130219;

    public static int titleLoanAcNo = 0x7f13021a;

    public static int titleLoanAmount = 0x7f13021b;

    public static int titleLocation = 0x7f13021c;

    public static int titleLocationOff = 0x7f13021d;

    public static int titleLocationOn = 0x7f13021e;

    public static int titleLock = 0x7f13021f;

    public static int titleLogin = 0x7f130220;

    public static int titleLogout = 0x7f130221;

    public static int titleMobileNo = 0x7f130222;

    public static int titleName = 0x7f130223;

    public static int titleNoOfEmi = 0x7f130224;

    public static int titleOfflineLock = 0x7f130225;

    public static int titleOfflineUnLock = 0x7f130226;

    public static int titlePassword = 0x7f130227;

    public static int titlePasswordReset = 0x7f130228;

    public static int titlePendingDevice = 0x7f130229;

    public static int titlePermission = 0x7f13022a;

    public static int titlePincode = 0x7f13022b;

    public static int titleProcessingFees = 0x7f13022c;

    public static int titleProductPrice = 0x7f13022d;

    public static int titleProfile = 0x7f13022e;

    public static int titleProfilePhoto = 0x7f13022f;

    public static int titleQrPhoto = 0x7f130230;

    public static int titleReboot = 0x7f130231;

    public static int titleRegisterDevice = 0x7f130232;

    public static int titleRegisterLoan = 0x7f130233;

    public static int titleRemoveDevice = 0x7f130234;

    public static int titleRemovePassword = 0x7f130235;

    public static int titleRemoveUser = 0x7f130236;

    public static int titleRemoveWallpaper = 0x7f130237;

    public static int titleRemovedUser = 0x7f130238;

    public static int titleSecondImei = 0x7f130239;

    public static int titleSelect = 0x7f13023a;

    public static int titleSelectNoOfEmi = 0x7f13023b;

    public static int titleSetWallpaper = 0x7f13023c;

    public static int titleShopName = 0x7f13023d;

    public static int titleSignUp = 0x7f13023e;

    public static int titleSignature = 0x7f13023f;

    public static int titleState = 0x7f130240;

    public static int titleStatus = 0x7f130241;

    public static int titleTermsAndCondition = 0x7f130242;

    public static int titleUnInstallApp = 0x7f130243;

    public static int titleUnLock = 0x7f130244;

    public static int titleUploadQr = 0x7f130245;

    public static int titleUsbLock = 0x7f130246;

    public static int titleUsbUnlock = 0x7f130247;

    public static int titleUserContactNo = 0x7f130248;

    public static int titleUserLocation = 0x7f130249;

    public static int todo = 0x7f13024a;

    public static int typeBajajFinance = 0x7f13024b;

    public static int typeOthers = 0x7f13024c;

    public static int typeTataFinance = 0x7f13024d;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Lockify = 0x7f140059;

    public static int Theme_Lockify = 0x7f140230;

    public static int alert_dialog = 0x7f140470;

    public static int dialog_blue_button = 0x7f140471;

    public static int imgIcon = 0x7f140472;

    public static int simpleSpinnerItemStyle = 0x7f140473;

    public static int spinnerDropDownItemStyle = 0x7f140474;

    public static int tvFontReguler = 0x7f140475;

    public static int tvFontSemiBold = 0x7f140476;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CustomTheme = {
      0x7f04042e
    };

    public static int CustomTheme_showcaseViewStyle = 0;

    public static int[] FABProgressCircle = {
      0x7f040038, 0x7f04003a, 0x7f0400d7, 0x7f0401de, 0x7f0403ff, 0x7f040406
    };

    public static int FABProgressCircle_arcColor = 0;

    public static int FABProgressCircle_arcWidth = 1;

    public static int FABProgressCircle_circleSize = 2;

    public static int FABProgressCircle_finalIcon = 3;

    public static int FABProgressCircle_reusable = 4;

    public static int FABProgressCircle_roundedStroke = 5;

    public static int[] MaterialEditText = {
      0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359,
      0x7f04035a, 0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363,
      0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369, 0x7f04036a, 0x7f04036b, 0x7f04036c, 0x7f04036d,
      0x7f04036e
    };

    public static int MaterialEditText_met_accentTypeface = 0;

    public static int MaterialEditText_met_autoValidate = 1;

    public static int MaterialEditText_met_baseColor = 2;

    public static int MaterialEditText_met_bottomTextSize = 3;

    public static int MaterialEditText_met_checkCharactersCountAtBeginning = 4;

    public static int MaterialEditText_met_clearButton = 5;

    public static int MaterialEditText_met_errorColor = 6;

    public static int MaterialEditText_met_floatingLabel = 7;

    public static int MaterialEditText_met_floatingLabelAlwaysShown = 8;

    public static int MaterialEditText_met_floatingLabelAnimating = 9;

    public static int MaterialEditText_met_floatingLabelPadding = 10;

    public static int MaterialEditText_met_floatingLabelText = 11;

    public static int MaterialEditText_met_floatingLabelTextColor = 12;

    public static int MaterialEditText_met_floatingLabelTextSize = 13;

    public static int MaterialEditText_met_helperText = 14;

    public static int MaterialEditText_met_helperTextAlwaysShown = 15;

    public static int MaterialEditText_met_helperTextColor = 16;

    public static int MaterialEditText_met_hideUnderline = 17;

    public static int MaterialEditText_met_iconLeft = 18;

    public static int MaterialEditText_met_iconPadding = 19;

    public static int MaterialEditText_met_iconRight = 20;

    public static int MaterialEditText_met_maxCharacters = 21;

    public static int MaterialEditText_met_minBottomTextLines = 22;

    public static int MaterialEditText_met_minCharacters = 23;

    public static int MaterialEditText_met_primaryColor = 24;

    public static int MaterialEditText_met_singleLineEllipsis = 25;

    public static int MaterialEditText_met_textColor = 26;

    public static int MaterialEditText_met_textColorHint = 27;

    public static int MaterialEditText_met_typeface = 28;

    public static int MaterialEditText_met_underlineColor = 29;

    public static int MaterialEditText_met_validateOnFocusLost = 30;

    public static int[] ProgressWheel = {
      0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff
    };

    public static int ProgressWheel_matProg_barColor = 0;

    public static int ProgressWheel_matProg_barSpinCycleTime = 1;

    public static int ProgressWheel_matProg_barWidth = 2;

    public static int ProgressWheel_matProg_circleRadius = 3;

    public static int ProgressWheel_matProg_fillRadius = 4;

    public static int ProgressWheel_matProg_linearProgress = 5;

    public static int ProgressWheel_matProg_progressIndeterminate = 6;

    public static int ProgressWheel_matProg_rimColor = 7;

    public static int ProgressWheel_matProg_rimWidth = 8;

    public static int ProgressWheel_matProg_spinSpeed = 9;

    public static int[] Rotate3dAnimation = {
      0x7f040212, 0x7f0403d8, 0x7f0403d9, 0x7f040402, 0x7f04050d
    };

    public static int Rotate3dAnimation_fromDeg = 0;

    public static int Rotate3dAnimation_pivotX = 1;

    public static int Rotate3dAnimation_pivotY = 2;

    public static int Rotate3dAnimation_rollType = 3;

    public static int Rotate3dAnimation_toDeg = 4;

    public static int[] SearchableSpinner = {
      0x7f040231
    };

    public static int SearchableSpinner_hintText = 0;

    public static int[] ShowcaseView = {
      0x7f040470, 0x7f040471, 0x7f040472, 0x7f040473, 0x7f040474, 0x7f040475, 0x7f040476, 0x7f040477, 0x7f040478, 0x7f040479
    };

    public static int ShowcaseView_sv_backgroundColor = 0;

    public static int ShowcaseView_sv_buttonBackgroundColor = 1;

    public static int ShowcaseView_sv_buttonForegroundColor = 2;

    public static int ShowcaseView_sv_buttonText = 3;

    public static int ShowcaseView_sv_detailTextAppearance = 4;

    public static int ShowcaseView_sv_detailTextColor = 5;

    public static int ShowcaseView_sv_showcaseColor = 6;

    public static int ShowcaseView_sv_tintButtonColor = 7;

    public static int ShowcaseView_sv_titleTextAppearance = 8;

    public static int ShowcaseView_sv_titleTextColor = 9;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_paths = 0x7f160002;

    public static int network_security_config = 0x7f160003;

    public static int provider_paths = 0x7f160004;
  }
}
