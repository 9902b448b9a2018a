// Stand-in for Fabric (kit host, not served here): the kits need no start-up here.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
