package com.zalmevex.zanzan.util.im;

import android.widget.TextView;

/**
 * The chat row that UIKit shows for a tip message (a revoke note and the like): the tip text alone.
 */
public class TipMsgViewHolder {

    /**
     * Sets the tip text on the row, replacing whatever it showed before.
     */
    public void bind(TextView view, String tip) {
        view.setText(tip);
    }
}
