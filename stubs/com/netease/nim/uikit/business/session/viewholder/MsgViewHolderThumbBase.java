/*
 * Stand-in for NIM UIKit's image message row: the thumbnail edge it draws at.
 */
package com.netease.nim.uikit.business.session.viewholder;

public abstract class MsgViewHolderThumbBase {
    /**
     * The edge is fixed at 165 dp here, while UIKit's scales with the screen width.
     */
    public static int getImageMaxEdge() {
        return (int) (165.0 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }
}
