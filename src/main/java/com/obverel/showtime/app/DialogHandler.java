/*
 * Turns DialogProvider requests into AppCompat alert dialogs on the given activity and reports
 * positive-button presses to an OperationListener. Alerts pass through
 * showAlertDialog(AlertDialogData, Bundle), which skips a finishing activity and calls the
 * listener only when the data's Operation is not NONE. The progress dialog is deferred on a
 * main-looper Handler: showProgressDialog schedules it, while the immediate and dismiss calls
 * cancel that pending show.
 */
package com.obverel.showtime.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.obverel.showtime.R;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.widget.alert.model.AlertDialogData;

/** Shows the host's alerts and its progress dialog; positive buttons run an Operation. */
public class DialogHandler implements DialogProvider {

    /** What the positive button does. */
    public enum Operation {
        NONE,
        LOGIN,
    }

    /** INFO has one button, CONFIRM adds a cancel button. */
    public enum Type {
        INFO,
        CONFIRM,
    }

    public interface OperationListener {
        void onDialogOperation(Operation operation, Bundle extras);
    }

    /**
     * Milliseconds, as Handler.postDelayed reads it. Work that dismisses the progress dialog
     * within 400 ms never makes it appear.
     */
    private static final long PROGRESS_DELAY = 400;

    private final Activity mActivity;
    private final OperationListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mShowProgress = this::showProgressDialogImmediate;
    private AlertDialog mProgressDialog;

    public DialogHandler(Activity activity, OperationListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void showDialog(Operation operation, Type type) {
        // LOGIN picks the login-needed text; any other operation, NONE included, falls back to the
        // generic error text.
        showDialog(operation, type, mActivity.getString(
                operation == Operation.LOGIN ? R.string.dialog_loginNeeded : R.string.dialog_genericError));
    }

    /**
     * A LOGIN alert gets the sign-in positive label. Other operations keep the default OK label
     * that showAlertDialog applies when none is set.
     */
    void showDialog(Operation operation, Type type, String message) {
        AlertDialogData data = new AlertDialogData(null, message);
        data.setOperation(operation);
        if (operation == Operation.LOGIN) {
            data.setPositiveButton(mActivity.getString(R.string.dialog_signIn));
        }
        if (type == Type.CONFIRM) {
            data.setNegativeButton(mActivity.getString(android.R.string.cancel));
        }
        showAlertDialog(data, null);
    }

    @Override
    public void showAlertDialog(AlertDialogData data, Bundle extras) {
        // On a finishing activity the alert is dropped, and no listener callback can follow.
        if (mActivity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(data.getTitle())
                .setMessage(data.getMessage())
                .setPositiveButton(data.getPositiveButton() != null ? data.getPositiveButton()
                        : mActivity.getString(android.R.string.ok), (d, w) -> {
                    // extras is the Bundle given to this call, which may be null, and it is
                    // forwarded unchanged.
                    if (data.getOperation() != Operation.NONE) {
                        mListener.onDialogOperation(data.getOperation(), extras);
                    }
                });
        if (data.getNegativeButton() != null) {
            builder.setNegativeButton(data.getNegativeButton(), null);
        }
        builder.show();
    }

    @Override
    public void showAlertDialog(String message) {
        showAlertDialog(new AlertDialogData(null, message), null);
    }

    @Override
    public void showProgressDialog() {
        // Removing the pending show first means repeated calls restart the 400 ms wait instead of
        // stacking several shows.
        mHandler.removeCallbacks(mShowProgress);
        mHandler.postDelayed(mShowProgress, PROGRESS_DELAY);
    }

    @Override
    public void showProgressDialogImmediate() {
        mHandler.removeCallbacks(mShowProgress);
        // Created once and then reused. It is not cancelable, so only dismissProgressDialog closes
        // it.
        if (mProgressDialog == null) {
            mProgressDialog = new AlertDialog.Builder(mActivity)
                    .setView(new ProgressBar(mActivity))
                    .setCancelable(false)
                    .create();
        }
        if (!mProgressDialog.isShowing() && !mActivity.isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Also cancels a show still waiting, so a quick dismiss leaves nothing to appear later.
        mHandler.removeCallbacks(mShowProgress);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
