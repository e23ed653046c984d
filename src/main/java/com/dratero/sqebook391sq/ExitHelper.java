/*
 * Killing its own pid stops the process at once, and no remaining lifecycle callbacks run.
 */
package com.dratero.sqebook391sq;

import android.os.Process;

/**
 * Ends the app on the second BACK: its own process is killed.
 */
public class ExitHelper {

    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
