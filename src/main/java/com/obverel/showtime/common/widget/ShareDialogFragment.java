/*
 * Dialog that lists sharing platforms and reports the picked one to its target fragment's
 * onActivityResult with the target request code and RESULT_OK. Cancelling sends nothing.
 */
package com.obverel.showtime.common.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.showtime.R;

/**
 * Lets the user choose where to share; the choice goes to the target fragment's
 * onActivityResult as the "sharingPlatform" extra.
 */
public class ShareDialogFragment extends DialogFragment {

    public static final String TAG = ShareDialogFragment.class.getSimpleName();

    /**
     * This order must match the sharing_platforms string array, because the tapped row index
     * selects the entry here.
     */
    private static final ShareManager.Platform[] PLATFORMS = {ShareManager.Platform.FACEBOOK,
            ShareManager.Platform.TWITTER, ShareManager.Platform.WHATSAPP,
            ShareManager.Platform.URL, ShareManager.Platform.EMAIL};

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sharing_title)
                .setItems(R.array.sharing_platforms, (dialog, which) -> {
                    Intent data = new Intent();
                    data.putExtra("sharingPlatform", PLATFORMS[which]);
                    // A target fragment must be set before the dialog is shown, because its result
                    // is delivered here.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                })
                .setNegativeButton(R.string.sharing_cancel, null)
                .create();
    }
}
