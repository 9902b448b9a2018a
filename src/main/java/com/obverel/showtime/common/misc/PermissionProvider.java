package com.obverel.showtime.common.misc;

public interface PermissionProvider {

    boolean hasPermission(String permission);

    /** Asks for the permission when not granted yet; the callback gets the outcome. */
    void requestPermission(String permission, PermissionCallback callback);

    interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }
}
