package com.garnoza.ascribe;

public final class  R {

    public static final class drawable{
        private drawable() {}

        public static int ic_launcher_background = 0x7f0802ef;
        public static int ic_launcher_foreground = 0x7f0802f0;
    }
}
