package com.obnovia.easypermission;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int rationale_ask = 2131558442;
        public static final int rationale_ask_again = 2131558443;
        public static final int title_settings_dialog = 2131558456;

        private string() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131034161;
        public static final int colorPrimary = 2131034165;
        public static final int colorPrimaryDark = 2131034166;

        private color() {
        }
    }

    public static final class style {
        public static final int EasyPermissions = 2131624098;
        public static final int EasyPermissions_Transparent = 2131624099;

        private style() {
        }
    }
}
