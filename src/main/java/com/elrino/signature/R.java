package com.elrino.signature;

public final class R {

  private R() {
  }

  public static final class drawable {
    public static int ic_error_integrity = 2131231178;
    public static int ic_warning_integrity = 2131231268;
    public static int selector_accept = 2131231483;
    public static int selector_decline = 2131231488;
    public static int shap_bg_white = 2131231491;

    private drawable() {
    }
  }

  public static final class id {
    public static int imageView = 2131362230;
    public static int txtAccept = 2131363094;
    public static int txtContent = 2131363097;
    public static int txtDecline = 2131363100;
    public static int txtLinkStore = 2131363104;
    public static int txtTitle = 2131363112;
    public static int txtWarning = 2131363114;

    private id() {
    }
  }

  public static final class layout {
    public static int dialog_error = 2131558651;
    public static int dialog_warning = 2131558659;

    private layout() {
    }
  }

  public static final class string {
    public static int accept = 2131886115;
    public static int decline = 2131886315;
    public static int desc_error_google_play = 2131886320;
    public static int desc_error_google_play_service = 2131886321;
    public static int desc_error_network = 2131886322;
    public static int desc_error_unknown = 2131886323;
    public static int desc_invalid_app_identifier = 2131886324;
    public static int desc_unauthorized_modification_services = 2131886325;
    public static int desc_unstable_network = 2131886326;
    public static int desc_warning_google_play = 2131886327;
    public static int title_error_google_play = 2131886747;
    public static int title_error_unknown = 2131886748;
    public static int unauthorized_modification_services = 2131886766;
    public static int undefined_error = 2131886767;
    public static int warning = 2131886781;
    public static int warning_google_play = 2131886782;

    private string() {
    }
  }

  public static final class style {
    public static int ButtonAcceptStyle = 2131951854;
    public static int ButtonDeclineStyle = 2131951855;

    private style() {
    }
  }
}
