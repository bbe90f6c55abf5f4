package com.elrino.inappupdate;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f060036;
        public static int colorAccent = 0x7f060052;
        public static int purple_200 = 0x7f06017b;
        public static int purple_500 = 0x7f06017c;
        public static int purple_700 = 0x7f06017d;
        public static int teal_200 = 0x7f060191;
        public static int teal_700 = 0x7f060192;
        public static int white = 0x7f06019d;
        private color() {}
    }

    public static final class drawable {
        public static int background_border_radius = 0x7f08009d;
        public static int ic_launcher_background = 0x7f0801ea;
        public static int ic_launcher_foreground = 0x7f0801eb;
        public static int img_dialog_update = 0x7f080229;
        public static int selector_update_green = 0x7f080301;
        public static int selector_update_transparent = 0x7f080302;
        private drawable() {}
    }

    public static final class layout {
        public static int dialog_downloading_update = 0x7f0d00fa;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0002;
        private mipmap() {}
    }

    public static final class raw {
        public static int loading = 0x7f110004;
        private raw() {}
    }

    public static final class string {
        public static int cancel = 0x7f120096;
        public static int content_dialog_force_update = 0x7f1200db;
        public static int content_dialog_optional_update = 0x7f1200dc;
        public static int downloading = 0x7f120101;
        public static int message_new_version_update = 0x7f1201d0;
        public static int new_version_available = 0x7f120202;
        public static int no_thanks = 0x7f12020d;
        public static int ok = 0x7f120220;
        public static int restart = 0x7f120257;
        public static int title_new_version_update = 0x7f1202a4;
        public static int update = 0x7f1202b3;
        public static int update_downloaded = 0x7f1202b4;
        private string() {}
    }

    public static final class style {
        public static int Theme_ElrinoInAppUpdate = 0x7f130210;
        private style() {}
    }
}
