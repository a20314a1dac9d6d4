package com.zalmevex.zanzan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalmevex.zanzan.R;

/**
 * A message dialog with a close button.
 */
public class CloseableDialog extends Dialog {

    public CloseableDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_closeable);
        // findViewById works only after setContentView. dialog_closeable must contain closeView,
        // or this line throws.
        findViewById(R.id.closeView).setOnClickListener(new DialogCloseListener(this));
    }
}
