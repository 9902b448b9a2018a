/*
 * Dialog requests a screen can make: dialogs typed by DialogHandler, alerts built from data or
 * from a message, and a progress dialog shown normally, shown immediately, or dismissed.
 */
package com.obverel.showtime.common.misc;

import android.os.Bundle;

import com.obverel.showtime.app.DialogHandler;
import com.obverel.showtime.common.widget.alert.model.AlertDialogData;

public interface DialogProvider {

    void showDialog(DialogHandler.Operation operation, DialogHandler.Type type);

    void showAlertDialog(AlertDialogData alertDialogData, Bundle extras);

    void showAlertDialog(String message);

    void showProgressDialog();

    void showProgressDialogImmediate();

    void dismissProgressDialog();
}
