package com.talroza.elrino.languageopen;

public final class R {

  private R() {
  }

  public static final class color {
    public static int colorPrimary = 2131099749;
    public static int colorTitle = 2131099757;
    public static int gntBlack = 2131099839;
    public static int grey_66 = 2131099859;
    public static int lightTransparent = 2131099865;
    public static int red_EC = 2131100034;
    public static int white = 2131100061;

    private color() {
    }
  }

  public static final class drawable {
    public static int background_ads_install_new_ui_language = 2131230876;
    public static int bg_ads_corner_8dp = 2131230881;
    public static int bg_border_10dp = 2131230882;
    public static int bg_corner_5sdp = 2131230889;
    public static int bg_grey_border_10dp = 2131230891;
    public static int bg_native_ads = 2131230893;
    public static int border_radius_ad = 2131231046;
    public static int border_radius_ad_new_2 = 2131231047;
    public static int ic_arrow_back = 2131231143;
    public static int ic_check_language = 2131231156;
    public static int ic_check_white = 2131231157;
    public static int ic_checked = 2131231158;
    public static int ic_language_cn = 2131231193;
    public static int ic_language_de = 2131231194;
    public static int ic_language_en = 2131231195;
    public static int ic_language_es = 2131231196;
    public static int ic_language_fr = 2131231197;
    public static int ic_language_hi = 2131231198;
    public static int ic_language_indo = 2131231199;
    public static int ic_language_ita = 2131231200;
    public static int ic_language_ja = 2131231201;
    public static int ic_language_ko = 2131231202;
    public static int ic_language_ma = 2131231203;
    public static int ic_language_nl = 2131231204;
    public static int ic_language_phi = 2131231205;
    public static int ic_language_pt = 2131231206;
    public static int ic_language_ru = 2131231207;
    public static int selector_btn_native_language = 2131231485;
    public static int shape_bg_toolbar = 2131231495;
    public static int shape_bg_toolbar_v2 = 2131231496;

    private drawable() {
    }
  }

  public static final class id {
    public static int ad_app_icon = 2131361887;
    public static int ad_body = 2131361888;
    public static int ad_call_to_action = 2131361889;
    public static int ad_choices_container_load = 2131361891;
    public static int ad_headline = 2131361894;
    public static int ad_media = 2131361896;
    public static int ctlItem = 2131362109;
    public static int flAdNative = 2131362175;
    public static int flToolbar = 2131362177;
    public static int imgChooseLanguage = 2131362236;
    public static int imgDone = 2131362238;
    public static int imgIconLanguage = 2131362241;
    public static int imgNavigateUp = 2131362242;
    public static int layoutToolbarV1 = 2131362518;
    public static int layoutToolbarV2 = 2131362519;
    public static int linearLayout3 = 2131362538;
    public static int linearLayout4 = 2131362539;
    public static int native_ad_icon_load = 2131362820;
    public static int native_ad_sponsored_label_load = 2131362824;
    public static int native_ad_title = 2131362825;
    public static int recyclerView = 2131362905;
    public static int shimmerContainerNative = 2131362955;
    public static int textView4 = 2131363044;
    public static int txtNameLanguage = 2131363107;
    public static int txtTitleLanguage = 2131363113;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_language_first_open = 2131558430;
    public static int custom_native_ads_language_first = 2131558628;
    public static int item_language_first_open_app = 2131558676;
    public static int layout_loading_ads_native = 2131558681;
    public static int layout_toolbar_v1 = 2131558689;
    public static int layout_toolbar_v2 = 2131558690;
    public static int native_admob_language_new_1 = 2131558820;
    public static int native_admob_language_new_2 = 2131558821;
    public static int view_native_ads_language_first = 2131558883;

    private layout() {
    }
  }

  public static final class string {
    public static int language_china = 2131886439;
    public static int language_english = 2131886440;
    public static int language_filipina = 2131886441;
    public static int language_french = 2131886442;
    public static int language_hindi = 2131886443;
    public static int language_indo = 2131886444;
    public static int language_italia = 2131886445;
    public static int language_japan = 2131886446;
    public static int language_korean = 2131886447;
    public static int language_malaysia = 2131886448;
    public static int language_nederlands = 2131886449;
    public static int language_portuguese = 2131886450;
    public static int language_rusian = 2131886451;
    public static int language_spanish = 2131886452;

    private string() {
    }
  }
}
