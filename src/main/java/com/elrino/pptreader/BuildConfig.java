package com.elrino.pptreader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pptx.viewer.ppt.reader.slides.viewer.free.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "appProduct";

  public static final int VERSION_CODE = 46;

  public static final String VERSION_NAME = "1.3.6";

  public static final boolean is_dev = false;

  public static final String banner = "YOUR_BANNER_AD_UNIT_ID";

  public static final String ads_inter_splash_other = "YOUR_INTER_SPLASH_OTHER_AD_UNIT_ID";

  public static final String ads_intersitial_splash_v2 = "YOUR_INTER_SPLASH_V2_AD_UNIT_ID";

  public static final String ads_intersitial_file_v2 = "YOUR_INTER_FILE_V2_AD_UNIT_ID";

  public static final String intersitial_tutorial = "YOUR_INTER_TUTORIAL_AD_UNIT_ID";

  public static final String ads_native_language_open_app = "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID";

  public static final String ads_native_list_file = "YOUR_NATIVE_LIST_FILE_AD_UNIT_ID";

  public static final String ads_appopen_resume = "YOUR_APPOPEN_RESUME_AD_UNIT_ID";

  public static final int style = 1;
}
