/*
 * Rename dialog: it fills the text field with the current file name minus its extension, taken
 * from either a Bookmark or a FilePdf path. It reports a trimmed, non-empty new name through the
 * callback. setObjectFile must be called before the dialog is first shown, since onCreate reads
 * both the object and the flag.
 */
package com.elrino.pptreader.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.elrino.pptreader.R;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.model.FilePdf;
import com.elrino.pptreader.view.OnActionCallback;

import java.io.File;

public class RenameDialog extends Dialog {
    private OnActionCallback callback;
    private EditText edtName;
    private Object file;
    private boolean isBookmark = false;
    private Context mContext;

    public RenameDialog(Context context) {
        super(context);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rename);
    }

    public void setCallback(OnActionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String fileName;
        super.onCreate(savedInstanceState);
        this.edtName = findViewById(R.id.edt_name);
        // The flag decides the cast. If the flag does not match the object's type, this throws
        // ClassCastException.
        if (this.isBookmark) {
            fileName = new File(((Bookmark) this.file).getPath()).getName();
        } else {
            fileName = new File(((FilePdf) this.file).getPath()).getName();
        }
        // The name is cut at its last dot: "notes.v2.pptx" shows as "notes.v2".
        this.edtName.setText(fileName.substring(0, fileName.lastIndexOf('.')));
        // Puts the cursor after the pre-filled name so the user can type at the end.
        this.edtName.setSelection(this.edtName.getText().length());
        findViewById(R.id.tv_done).setOnClickListener(view -> {
            // For example, input "  report " is passed as "report", with an empty string as the
            // first argument. Input made only of spaces shows the toast instead. Neither path
            // dismisses the dialog in this handler.
            if (!edtName.getText().toString().trim().isEmpty()) {
                callback.callback("", edtName.getText().toString().trim());
                return;
            }
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.not_empty_this), Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
    }

    /**
     * Both values are stored for onCreate, which reads them when the dialog is first shown.
     */
    public void setObjectFile(Object file, Boolean isBookmark) {
        this.file = file;
        this.isBookmark = isBookmark;
    }
}
