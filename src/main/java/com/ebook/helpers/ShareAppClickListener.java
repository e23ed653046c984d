/*
 * Puts a store link built from the dialog context's package name into an ACTION_SEND text intent,
 * wraps it in a chooser titled Share App, starts that and then closes the dialog.
 */
package com.ebook.helpers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Offers this app's store link as plain text through the share chooser, then closes the rate
 * dialog.
 */
public class ShareAppClickListener implements View.OnClickListener {

    public Dialog dialog;

    public ShareAppClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + dialog.getContext().getPackageName());
        // Wrapping the intent in a chooser makes the system list the targets each time instead of
        // reusing a default handler.
        dialog.getContext().startActivity(Intent.createChooser(share, "Share App"));
        dialog.dismiss();
    }
}
