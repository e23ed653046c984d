/*
 * Click listener whose only action is to dismiss the dialog it was built with; it starts nothing
 * and writes no preference.
 */
package com.ebook.helpers;

import android.app.Dialog;
import android.view.View;

/**
 * Only closes the rate dialog: MainActivity has already marked the launch count for a reset.
 */
public class RemindLaterClickListener implements View.OnClickListener {

    public Dialog dialog;

    public RemindLaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
