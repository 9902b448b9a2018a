// Stand-in for Google Play services (not available here): settings that need the user's consent.
package com.google.android.gms.common.api;

import android.app.Activity;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode) {
        super(statusCode);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws android.content.IntentSender.SendIntentException {
        activity.startActivityForResult(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
