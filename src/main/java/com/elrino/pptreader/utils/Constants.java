/*
 * Holds constants that other classes read: language display names, sample asset names, integer
 * file-type and sort codes with tab titles, and MIME-type lists that group files into document,
 * presentation and PDF kinds. The rest are string keys for preferences and other lookups,
 * including ones with FIREBASE_REMOTE and FB_ prefixes. Nothing here is computed, so the values
 * matter only in that every writer and reader of a key or code must agree. Changing a key's text
 * leaves values already stored under the old text unreachable.
 */
package com.elrino.pptreader.utils;

import java.util.Arrays;
import java.util.List;

public class Constants {

    /**
     * Each language name is spelled in that language and its own script, not in English.
     */
    public static final String DANISH = "Dansk";
    public static final String ENGLISH = "English";
    public static final String PORTUGUESE = "Português";
    public static final String HINDI = "हिंदी";
    public static final String CHINESE = "简体中文";
    public static final String KOREAN = "한국인";
    public static final String JAPANESE = "日本";
    public static final String RUSSIAN = "Русский";
    public static final String GERMAN = "Deutsch";
    public static final String DUTCH = "Nederlands";
    public static final String FRENCH = "Français";
    public static final String SPANISH = "Española";
    public static final String INDONESIAN = "Bahasa Indonesia";
    public static final String VIETNAMESE = "Tiếng Việt";
    public static final String UKRAINIAN = "Y\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430";
    public static final String AFRIKAANS = "Afrikaans";
    public static final String ZULU = "Zulu";

    /**
     * The folder name ends in '/', so a file name can be appended directly, for example
     * Sample/file_sample.pdf.
     */
    public static final String FILE_SAMPLE_FOLDER = "Sample/";
    public static final String FILE_SAMPLE_PDF = "file_sample.pdf";
    public static final String FILE_SAMPLE_PPT = "file_sample.ppt";
    public static final String FILE_SAMPLE_DOCX = "file_sample.docx";

    /**
     * Codes 0 to 2 each name one file kind, and 3 means all kinds; because they are plain ints,
     * any switch on them must handle each value itself.
     */
    public static final int PDF_FILE_TYPE = 0;
    public static final int DOC_FILE_TYPE = 1;
    public static final int PPT_FILE_TYPE = 2;
    public static final int ALL_FILE_TYPE = 3;

    /**
     * Short titles for the file tabs, one for each type code above, ALL included.
     */
    public static final String ALL_FILE_TAB_TITLE = "ALL";
    public static final String PDF_FILE_TAB_TITLE = "PDF";
    public static final String DOC_FILE_TAB_TITLE = "DOC";
    public static final String PPT_FILE_TAB_TITLE = "PPT";

//    Extension and mime type
    public static final List<String> DOC_MIME_TYPE = Arrays.asList(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
            "application/vnd.ms-word.document.macroEnabled.12",
            "application/vnd.ms-word.template.macroEnabled.12");
    /**
     * Each list starts with the older binary type, followed by the Open XML forms and the
     * macro-enabled forms. Arrays.asList returns a fixed-size list, so add and remove throw
     * UnsupportedOperationException. contains compares with equals, so a lookup must use the exact
     * lowercase string.
     */
    public static final List<String> PPT_MIME_TYPE = Arrays.asList(
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.openxmlformats-officedocument.presentationml.template",
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
            "application/vnd.ms-powerpoint.addin.macroEnabled.12",
            "application/vnd.ms-powerpoint.presentation.macroEnabled.12",
            "application/vnd.ms-powerpoint.template.macroEnabled.12",
            "application/vnd.ms-powerpoint.slideshow.macroEnabled.12");
    /**
     * PDF has a single MIME type, held as a one-element list to match the shape of the other two
     * groups.
     */
    public static final List<String> PDF_MIME_TYPE = Arrays.asList(
            "application/pdf");

    /**
     * type sort and number view file
     */
    public static final String KEY_NUMBER_VIEW_FILE = "data_number_view_file";
    /**
     * Sort codes 0 to 2 select name, created time or last accessed time; KEY_TYPE_SORT is the key
     * name under which the chosen code is stored.
     */
    public static final String KEY_TYPE_SORT = "data_type_sort";
    public static final int TYPE_SORT_BY_NAME = 0;
    public static final int TYPE_SORT_BY_CREATED_TIME = 1;
    public static final int TYPE_SORT_BY_ACCESSED_TIME = 2;
    /**
     * hh is the 12-hour clock and a adds the AM/PM marker; MMM gives a short month name in the
     * formatter's locale.
     */
    public static final String DATE_TIME_FORMAT = "hh:mm a, dd MMM yyyy";

    public static final String KEY_PREFS_STAY_AWAKE = "prefs_stay_awake";
    public static final String KEY_PREFS_REMEMBER_LAST_PAGE = "prefs_remember_last_page";

    public static final String PDF_URI = "com.trustedapp.pdfreader.URI";
    public static final String PDF_LOCATION = "com.trustedapp.pdfreader.PDF_LOCATION";

    public static final String KEY_IS_SHOW_LANGUAGE_FIRST_OPEN = "is_show_language_first_open";
    public static final String KEY_PREFS_IS_START_SERVICE = "is_start_service";

    public static final String ALTERNATE = "alternate";
    public static final String NEW_UI_LANGUAGE = "new_ui_language";
    public static final String SHOULD_SHOW_UMP = "enable_ump";
    public static final String KEY_ENABLE_LANGUAGE_OPEN_APP = "enable_language_open_app";

    public static final String PRODUCT_ID = "no.ads_pdf.2209";

    public static final String OLD = "old";
    public static final String NEW = "new";
    public static final String NEW_1 = "new1";
    public static final String NEW_2 = "new2";

    public static final String SAMETIME = "sametime";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_JOIN = "join";
    public static final String UI_HOME = "ui_home";
    public static final String KEY_FIRST_OPEN_APP = "first_open_app";

//    Remote Config
    public static final String SPLASH_AD_LOADING = "splash_ad_loading";
    /**
     * These setting names must be spelled exactly as they are defined remotely, because the lookup
     * is made by this string.
     */
    public static final String REMOTE_INTER_FILE_STEP = "inter_file_step";
    public static final String REMOTE_INTER_FILE_1ST_SHOW = "inter_file_1stshow";

    public static final String FIREBASE_REMOTE_NOTIFY_DOWNLOAD_FILE = "notify_download_file";
    public static final String FIREBASE_REMOTE_UPDATE_APP = "update_app";
    public static final String FIREBASE_REMOTE_OPTIONAL_UPDATE_TIMES = "optional_update_times_show";
    public static final String FIREBASE_REMOTE_ADS_OPEN_RESUME = "firebase_remote_ads_open_resume";
    public static final String FIREBASE_REMOTE_ADS_INTER_SPLASH = "firebase_remote_ads_inter_splash";
    public static final String FIREBASE_REMOTE_ADS_INTER_SPLASH_OTHER = "firebase_remote_ads_inter_splash_other";
    public static final String FIREBASE_REMOTE_ADS_INTER_TUTORIAL = "firebase_remote_ads_inter_tutorial";
    public static final String FIREBASE_REMOTE_ADS_INTER_FILE = "firebase_remote_ads_inter_file";
    public static final String FIREBASE_REMOTE_ADS_BANNER_READ = "firebase_remote_ads_banner_read";
    public static final String FIREBASE_REMOTE_ADS_BANNER_MAIN = "firebase_remote_ads_banner_main";
    public static final String FIREBASE_REMOTE_ADS_NATIVE_LOADING = "native_ads_loading";
    public static final String FIREBASE_REMOTE_ADS_NATIVE_LIST_FILE = "Native_list_file";
    public static final String FIREBASE_REMOTE_ADS_NATIVE_LANGUAGE_OPEN_APP = "native_language_open_app";
    public static final String FIREBASE_REMOTE_READ_FILE_FULL_SCREEN = "read_file_full_screen";

    //    Firebase
    public static final String FB_EVENT_CLICK_ADS_LOADING = "click_ads_loading";
    public static final String FB_KEY_LOADING = "loading";
    public static final String FB_EVENT_TIMEOUT = "timeout";
    public static final String FB_EVENT_ADS_LOADING_IMEOUT = "ads_loading_timeout";
}
