// Stand-in for the call SDK's manager: hands on to IMManager, which keeps the IM and call state.
package com.test;

public class qq {
    private static final qq sInstance = new qq();

    public static qq f() {
        return sInstance;
    }

    /** Connected to IM. */
    public boolean j() {
        return IMManager.getInstance().isConnected();
    }

    /** Signed in to IM. */
    public boolean m() {
        return IMManager.getInstance().isLogin();
    }

    /** A call is going on. */
    public boolean k() {
        return IMManager.getInstance().isCalling();
    }

    /** Hangs up, or refuses a translator's call back. */
    public void g() {
        IMManager.getInstance().hangup();
    }
}
