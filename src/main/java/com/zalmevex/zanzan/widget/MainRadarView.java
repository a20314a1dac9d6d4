/*
 * Draws a radar of three concentric rings and shows each nearby user as a round avatar in a child
 * container. Each avatar sits on the ring of the user's level, at an angle taken from the user's
 * random value. The container turns against the compass heading and is dimmed in any mode but 1,
 * while a separate overlay spins during a scan and a top hint reports clicks through the listener.
 * setUsers rebuilds the avatars at once, and updateUsers first fades the current ones, keeping the
 * newest incoming set in pendingUsers. Avatar radii come from getWidth and getHeight, so placement
 * assumes the view has been laid out.
 */
package com.zalmevex.zanzan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.zanzan.ui.home.data.model.MainUser;
import com.zalmevex.zanzan.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The home radar: three rings around the user, the users met nearby as avatars on the ring of their
 * distance level, a sweep while scanning, a compass rotation, and a hint that opens the look list.
 * Mode 1 is the phone held flat (radar), mode 0 upright.
 */
public class MainRadarView extends FrameLayout {

    public interface OnRadarClickListener {
        void onUserClick(MainUser user);

        void onLookListClick();
    }

    final Context context;
    final FrameLayout containerLayout;
    final List<MainUser> shownUsers = new ArrayList<>();
    final List<MainUser> pendingUsers = new ArrayList<>();
    private final View sweepView;
    private final TextView lookHintView;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator sweepAnimator;
    private OnRadarClickListener listener;
    private double myLat;
    private double myLng;
    private int mode;
    private boolean initUser;
    private boolean meetUnread;
    /**
     * The last heading given to rotateCompass; the container carries its negation, and
     * getCompassAngle reports that negation.
     */
    private float compassAngle;
    /**
     * True from the start of a fade in updateUsers until the fade of child 0 ends; while true,
     * updateUsers only records the new set.
     */
    private boolean fading;

    public MainRadarView(Context context) {
        this(context, null);
    }

    public MainRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // FrameLayout skips onDraw by default; without this call the rings would not be drawn.
        setWillNotDraw(false);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#F48FB1"));
        // Two dp in pixels, e.g. 4 px at density 2.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        sweepView = new View(context);
        sweepView.setBackgroundColor(Color.parseColor("#33E91E63"));
        sweepView.setVisibility(INVISIBLE);
        // Children are added in drawing order: the sweep lies under the avatar container, and the
        // hint, added last, lies on top and gets touches before the avatars.
        addView(sweepView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        containerLayout = new FrameLayout(context);
        addView(containerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lookHintView = new TextView(context);
        lookHintView.setText("有人遇到了你");
        lookHintView.setTextColor(Color.WHITE);
        lookHintView.setBackgroundColor(Color.parseColor("#E91E63"));
        lookHintView.setVisibility(GONE);
        lookHintView.setOnClickListener(v -> {
            if (listener != null) listener.onLookListClick();
        });
        addView(lookHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Rings sit at one, two and three thirds of half the shorter side: for a 600 x 800 view the
     * centre is (300, 400) and the radii are 100, 200 and 300. They are drawn before the children,
     * so the sweep and avatars cover them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        for (int level = 1; level <= 3; level++) {
            canvas.drawCircle(cx, cy, max * level / 3f, ringPaint);
        }
    }

    public void setOnRadarClickListener(OnRadarClickListener radarClickListener) {
        listener = radarClickListener;
    }

    public double getMyLat() {
        return myLat;
    }

    public void setMyLat(double lat) {
        myLat = lat;
    }

    public double getMyLng() {
        return myLng;
    }

    public void setMyLng(double lng) {
        myLng = lng;
    }

    public int getMode() {
        return mode;
    }

    public void switchMode(int newMode) {
        mode = newMode;
        // Only mode 1 shows the avatars fully; any other value, such as 0, leaves them at half
        // opacity.
        containerLayout.setAlpha(newMode == 1 ? 1f : 0.5f);
    }

    public void startScan() {
        sweepView.setVisibility(VISIBLE);
        // The animator is built once and reused; start begins again from 0 degrees each time.
        if (sweepAnimator == null) {
            sweepAnimator = ObjectAnimator.ofFloat(sweepView, "rotation", 0f, 360f);
            sweepAnimator.setDuration(3000);
            sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
            sweepAnimator.setInterpolator(new LinearInterpolator());
        }
        sweepAnimator.start();
    }

    public void stopScan() {
        // cancel leaves the sweep at its current angle; hiding it covers that.
        if (sweepAnimator != null) sweepAnimator.cancel();
        sweepView.setVisibility(INVISIBLE);
    }

    public void showLookHint(boolean show) {
        lookHintView.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean getMeetUnread() {
        return meetUnread;
    }

    public void setMeetUnread(boolean unread) {
        meetUnread = unread;
        // The unread flag and the hint are kept in step: setting the flag shows or hides the hint.
        showLookHint(unread);
    }

    /** True once the first nearby users are shown; false again when a move asks for a refresh. */
    public boolean getInitUser() {
        return initUser;
    }

    /** The user moved: the next tick fetches the nearby users again. */
    public void refreshNearby() {
        initUser = false;
    }

    /** The rotation applied to the avatars: the negated heading. */
    public float getCompassAngle() {
        return -compassAngle;
    }

    public void rotateCompass(float angle) {
        compassAngle = angle;
        // Turning the container by the negated heading keeps avatars fixed to the world as the
        // device turns: heading 90 gives rotation -90, which getCompassAngle also returns.
        containerLayout.setRotation(-angle);
    }

    public void setUsers(List<MainUser> users) {
        // Marks the first load done, then rebuilds from scratch: old avatar views and the old list
        // are both dropped before adding, so repeated calls do not duplicate avatars.
        initUser = true;
        containerLayout.removeAllViews();
        shownUsers.clear();
        shownUsers.addAll(users);
        for (int i = 0; i < shownUsers.size(); i++) {
            addUserView(context, shownUsers.get(i), i);
        }
    }

    /**
     * The current avatars fade out, then the new set is shown. A set that comes during the fade
     * only replaces the one the fade will show, so no avatar is shown twice.
     */
    public void updateUsers(List<MainUser> users) {
        initUser = true;
        // initUser is set before the early returns, so a set held back by a running fade still
        // counts as loaded. Clearing before copying makes a second call during a fade replace the
        // pending set rather than extend it.
        pendingUsers.clear();
        pendingUsers.addAll(users);
        if (fading) {
            return;
        }
        int count = containerLayout.getChildCount();
        // With no avatars there is nothing to fade, so the set is shown at once.
        if (count == 0) {
            setUsers(users);
            return;
        }
        fading = true;
        // Counting down starts child 0 last. Only its animator passes true in both flags to
        // RadarViewRemoveListener and clears fading, so the flag drops when the last-started fade
        // ends.
        for (int i = count - 1; i >= 0; i--) {
            View view = containerLayout.getChildAt(i);
            // Each child fades from opaque to clear over 300 ms.
            ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300);
            fade.addListener(new RadarViewRemoveListener(this, view, i == 0, i == 0));
            if (i == 0) {
                fade.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        fading = false;
                    }
                });
            }
            fade.start();
        }
    }

    void addUserView(Context context, MainUser user, int position) {
        // Avatars are 40 dp square, e.g. 80 px at density 2.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        CircleImageView avatar = new CircleImageView(context);
        // The user is kept as the tag, which is how code walking the radar's views finds the user
        // behind an avatar.
        avatar.setTag(user);
        avatar.setOnClickListener(v -> {
            if (listener != null) listener.onUserClick(user);
        });
        // Puts the avatar centre half an avatar inside the ring of its level, so the avatar's
        // outer edge meets the ring. In a 600 x 800 view at density 2, level 2 gives 300 * 2 / 3 -
        // 40 = 160 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f * user.getLevel() / 3f - size / 2f;
        // The random value gives the angle in degrees, e.g. 450 gives 90. With screen y pointing
        // down, this places the avatar straight below the centre at translation (0, 160).
        double angle = Math.toRadians(user.getRandom() % 360);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        avatar.setTranslationX((float) (radius * Math.cos(angle)));
        avatar.setTranslationY((float) (radius * Math.sin(angle)));
        containerLayout.addView(avatar, params);
        ImageLoader.INSTANCE.loadWithPlaceholder(user.getHeadimg(), avatar);
    }
}
