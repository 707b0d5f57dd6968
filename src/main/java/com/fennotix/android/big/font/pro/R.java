package com.fennotix.android.big.font.pro;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int icon_gp=0x7f020001;
    }
    public static final class id {
        public static final int btnAdd=0x7f060007;
        public static final int btnApply=0x7f060006;
        public static final int btnNormal=0x7f060005;
        public static final int llBtn=0x7f060004;
        public static final int seekBar=0x7f060003;
        public static final int tvCurrentContent=0x7f060009;
        public static final int tvCurrentTitle=0x7f060008;
        public static final int tvPercent=0x7f060002;
        public static final int tvPreviewContent=0x7f060001;
        public static final int tvPreviewTitle=0x7f060000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int rate_dialog=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int content=0x7f040004;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int rate_cancel=0x7f040007;
        public static final int rate_confirm=0x7f040006;
        public static final int rate_dialog=0x7f040005;
        public static final int title_activity_main=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
