/*
 * Shows a popup with a count text, a blinking toFriendView link and a spinning bgView, and closes
 * itself 5 seconds after each show. Tapping toFriendView calls the DialogActionListener, if any,
 * and then dismisses; tapping dialogView only dismisses. setNumText must be called before the
 * first show, because onCreate copies numText into numView once and later calls only update the
 * field.
 */
package com.zalmevex.zanzan.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.zanzan.R;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;

public class ZanNoticeDialog extends Dialog {

    private String numText;
    DialogActionListener listener;

    public interface DialogActionListener {
        void onAction();
    }

    public ZanNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    // 开始渐层闪烁动画
    private void startAlphaBlink(View targetView) {
        // Fades from 0.2 to full opacity in 500 ms, and RESTART jumps back to 0.2, so the view
        // flashes twice a second with no end.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(targetView, "alpha", 0.2f, 1.0f);
        alphaAnim.setDuration(500); // 500ms周期
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatMode(ValueAnimator.RESTART);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_noew_zan);
        TextView numView = findViewById(R.id.numView);
        // A null numText leaves numView empty, since setText(null) shows no text.
        numView.setText(numText);

        //点击添加好友
        findViewById(R.id.toFriendView).setOnClickListener(new ToFriendClickListener(this));

        //点击弹层
        findViewById(R.id.dialogView).setOnClickListener(new DialogDismissClickListener(this));

        // 开始旋转
        ImageView bgView = findViewById(R.id.bgView);
        startRotation(bgView);

        // 开始闪烁
        ImageView linkView = findViewById(R.id.toFriendView);
        startAlphaBlink(linkView);
    }

    @Override
    public void show() {
        super.show();
        // Each show schedules its own dismissal. timer emits a single 0L after 5000 ms and then
        // completes, and AutoDismissObserver acts on that completion.
        Observable
                .timer(5000, TimeUnit.MILLISECONDS)
                .subscribe(new AutoDismissObserver(this));
    }

    public void setNumText(String str) {
        this.numText = str;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    // 开始旋转动画
    private void startRotation(View targetView) {
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(targetView, "rotation", 0, 360);
        // One full turn every 15000 ms. Since 360 degrees looks the same as 0, RESTART gives a
        // seamless spin, and the linear interpolator keeps the speed even.
        rotationAnim.setDuration(15000); // 15秒完成一次旋转
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim.setRepeatMode(ValueAnimator.RESTART);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.start();
    }
}
