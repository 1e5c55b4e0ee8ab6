/*
 * Stand-in for the Fabric SDK (crash reporting set-up), which no package registry here serves.
 * It takes the kits handed to it and reports nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
