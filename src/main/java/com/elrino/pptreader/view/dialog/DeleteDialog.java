/*
 * Confirmation dialog for deleting: Done reports confirmation through the callback and closes, and
 * Cancel only closes. setCallback must be called before the user can tap Done.
 */
package com.elrino.pptreader.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.elrino.pptreader.R;
import com.elrino.pptreader.view.OnActionCallback;

public class DeleteDialog extends Dialog {
    private OnActionCallback callback;
    private final Context mContext;

    public void setCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    public DeleteDialog(Context context) {
        super(context);
        this.mContext = context;
        // The title feature must be requested before setContentView. The transparent background
        // lets the layout draw its own shape.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_delete);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are wired in onCreate, which runs when the dialog is first shown, after the
        // constructor has set the content view.
        findViewById(R.id.tv_done).setOnClickListener(view -> {
            // Both arguments are null, so the receiver learns only that the deletion was
            // confirmed. The callback runs before the dialog closes.
            callback.callback(null, null);
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
    }
}
