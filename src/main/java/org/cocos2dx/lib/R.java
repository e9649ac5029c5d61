package org.cocos2dx.lib;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int done;
        public static final int go;
        public static final int next;
        public static final int search;
        public static final int send;

        static {
            done = 2131755099;
            go = 2131755120;
            next = 2131755156;
            search = 2131755174;
            send = 2131755175;
        }

        private string() {
        }
    }
}
