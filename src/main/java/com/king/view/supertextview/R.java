package com.king.view.supertextview;

public final class R {

    public static final class attr {
        public static final int duration = 2130772333;
        public static final int dynamicStyle = 2130772335;
        public static final int dynamicText = 2130772332;
        public static final int selectedColor = 2130772334;
    }

    public static final class id {
        public static final int changeColor = 2131820647;
        public static final int normal = 2131820582;
        public static final int typewriting = 2131820648;
    }

    public static final class string {
        public static final int app_name = 2131362123;
    }

    public static final class styleable {
        public static final int[] SuperTextView = {2130772332, 2130772333, 2130772334, 2130772335};
        public static final int SuperTextView_duration = 1;
        public static final int SuperTextView_dynamicStyle = 3;
        public static final int SuperTextView_dynamicText = 0;
        public static final int SuperTextView_selectedColor = 2;
    }
}
