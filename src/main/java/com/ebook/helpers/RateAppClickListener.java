/*
 * Builds a market-scheme details URI from the dialog context's own package name, starts it and
 * then closes the dialog.
 */
package com.ebook.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page, then closes the rate dialog.
 */
public class RateAppClickListener implements View.OnClickListener {

    public Dialog dialog;

    public RateAppClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String packageName = dialog.getContext().getPackageName();
        dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)));
        // Dismissal comes after the launch, which still uses the dialog's context.
        dialog.dismiss();
    }
}
