package btc.free.get.crane;

import code.junker.JunkProvider;

public class Shit {
    public static int junk() {
        JunkProvider.f();
        return 0;
    }

    public static int touch() { return junk(); }

    public static int f() { return junk(); }
}
