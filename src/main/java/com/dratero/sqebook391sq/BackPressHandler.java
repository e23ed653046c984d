/*
 * An empty static hook: calling it changes no state and has no effect.
 */
package com.dratero.sqebook391sq;

/**
 * Called when BACK finds the reader's drawer closed. The navigateUpTo that follows it does the
 * leaving, so it keeps no state and shows nothing.
 */
public class BackPressHandler {

    public static void handle() {
    }
}
