// Stand-in for the ads SDK's R: the native-ad view ids, with the app R's values.
package com.ads.control;

public final class R {
    private R() {
    }

    public static final class id {
        public static int ad_app_icon = com.elrino.pptreader.R.id.ad_app_icon;
        public static int ad_body = com.elrino.pptreader.R.id.ad_body;
        public static int ad_call_to_action = com.elrino.pptreader.R.id.ad_call_to_action;
        public static int ad_headline = com.elrino.pptreader.R.id.ad_headline;

        private id() {
        }
    }
}
