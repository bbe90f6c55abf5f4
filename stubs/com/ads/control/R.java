// Stand-in for the ads SDK's R: the native-ad view ids, with the app R's values.
package com.ads.control;

public final class R {
    private R() {
    }

    public static final class id {
        public static int ad_app_icon = 2131361887;
        public static int ad_body = 2131361888;
        public static int ad_call_to_action = 2131361889;
        public static int ad_headline = 2131361894;

        private id() {
        }
    }
}
