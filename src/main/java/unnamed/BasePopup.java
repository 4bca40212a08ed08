package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Popup over the current screen. Subclasses give the content (onCreateContentView, usually
 * createPopupById) and may give show/dismiss animations; the content is made in this constructor,
 * so subclass field initializers can already look views up with findViewById.
 *
 * The content sits on a dimmed background (setBackground changes or removes it). showPopupWindow()
 * places it by the popup gravity on the whole screen, showPopupWindow(anchor) just below the
 * anchor, showPopupWindow(x, y) at that point. A tap on the background dismisses the popup when
 * allowed; with setAllowInterceptTouchEvent(false) the screen around the popup stays usable.
 */
public abstract class BasePopup {

    private static final int DEFAULT_BACKGROUND = Color.parseColor("#8f000000");

    private final Context context;
    private final FrameLayout popupRoot;
    private final View contentView;
    private final PopupWindow popupWindow;

    private int popupGravity = Gravity.CENTER;
    private boolean allowDismissWhenTouchOutside = true;
    private boolean allowInterceptTouchEvent = true;
    private boolean alignBackground = false;
    private int alignBackgroundGravity = Gravity.TOP;
    private boolean fullScreen = true;
    private boolean dismissing = false;
    private OnDismissListener onDismissListener;

    /** Set while content is still being loaded; loadListener hears when it is done. */
    boolean loading;
    LoadListener loadListener;

    public BasePopup(Context context) {
        this.context = context;
        popupRoot = new FrameLayout(context);
        popupRoot.setBackground(new ColorDrawable(DEFAULT_BACKGROUND));
        contentView = onCreateContentView();
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            FrameLayout.LayoutParams params = contentView.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) contentView.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupRoot.addView(contentView, params);
        }
        popupRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a tap on the background, outside the content
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !isInContent(event)) {
                    if (allowDismissWhenTouchOutside) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        popupWindow = new PopupWindow(popupRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissing = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                    onDismissListener.onDismissCallBack();
                }
            }
        });
    }

    /** The content view of the popup; null for an empty popup. */
    public abstract View onCreateContentView();

    /** Inflates a layout as the content (with its own layout params). */
    public View createPopupById(@LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, popupRoot, false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.<T>findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /** The view the show and dismiss animations move: the content. */
    public View getDisplayAnimateView() {
        return contentView;
    }

    public View getContentView() {
        return contentView;
    }

    // ---- animations (none by default) ----

    public Animator onCreateShowAnimator() {
        return null;
    }

    public Animator onCreateDismissAnimator() {
        return null;
    }

    protected Animation initShowAnimation() {
        return null;
    }

    protected Animation initExitAnimation() {
        return null;
    }

    // ---- settings ----

    /** Where the content sits: Gravity.CENTER, BOTTOM, ... */
    public BasePopup setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    public BasePopup setAllowDismissWhenTouchOutside(boolean allow) {
        allowDismissWhenTouchOutside = allow;
        return this;
    }

    /**
     * false: the popup takes only its own area, and touches around it reach the screen below
     * (and no key input goes to the popup).
     */
    public BasePopup setAllowInterceptTouchEvent(boolean allow) {
        allowInterceptTouchEvent = allow;
        return this;
    }

    /** true: when shown at an anchor, the background starts at the anchor instead of covering the screen. */
    public BasePopup setAlignBackground(boolean align) {
        alignBackground = align;
        return this;
    }

    /** Gravity of the content within an aligned background (TOP: right under the anchor). */
    public BasePopup setAlignBackgroundGravity(int gravity) {
        alignBackgroundGravity = gravity;
        return this;
    }

    public BasePopup setClipChildren(boolean clipChildren) {
        popupRoot.setClipChildren(clipChildren);
        return this;
    }

    /** true: the popup may also cover the status bar. */
    public BasePopup setPopupWindowFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Height of the content in pixels. */
    public BasePopup setHeight(int height) {
        if (contentView != null) {
            contentView.getLayoutParams().height = height;
            contentView.requestLayout();
        }
        return this;
    }

    /** Background behind the content; 0 for none. */
    public BasePopup setBackground(@DrawableRes int drawableRes) {
        if (drawableRes == 0) {
            popupRoot.setBackground(null);
        } else {
            popupRoot.setBackgroundResource(drawableRes);
        }
        return this;
    }

    /** Width of the content in pixels (measured if it has not been laid out yet). */
    public int getWidth() {
        if (contentView == null) {
            return 0;
        }
        if (contentView.getWidth() > 0) {
            return contentView.getWidth();
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return contentView.getMeasuredWidth();
    }

    public BasePopup setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    // ---- show / dismiss ----

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the content on the whole screen, placed by the popup gravity. */
    public void showPopupWindow() {
        layoutContent(popupGravity, 0, 0);
        showAt(0, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Shows the content just below the anchor. */
    public void showPopupWindow(View anchor) {
        if (anchor == null) {
            showPopupWindow();
            return;
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorBottom = location[1] + anchor.getHeight();
        int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == 0) {
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        if (alignBackground) {
            // the window (and the dimmed background) starts at the anchor's bottom edge
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            layoutContent(horizontal | (alignBackgroundGravity & Gravity.VERTICAL_GRAVITY_MASK), 0, 0);
            showAt(0, anchorBottom, Math.max(0, screenHeight - anchorBottom));
        } else {
            layoutContent(horizontal | Gravity.TOP, 0, anchorBottom);
            showAt(0, 0, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Shows the content with its top-left corner at (x, y) of the screen. */
    public void showPopupWindow(int x, int y) {
        layoutContent(Gravity.TOP | Gravity.START, x, y);
        showAt(0, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Runs the dismiss animation, if any, then closes the popup; the dismiss listener follows. */
    public void dismiss() {
        if (!popupWindow.isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animator animator = onCreateDismissAnimator();
        Animation animation = animator == null ? initExitAnimation() : null;
        if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    dismissNow();
                }
            });
            animator.start();
        } else if (animation != null && contentView != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    dismissNow();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            contentView.startAnimation(animation);
        } else {
            dismissNow();
        }
    }

    private void dismissNow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            dismissing = false;
        }
    }

    private void layoutContent(int gravity, int leftMargin, int topMargin) {
        if (contentView == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = gravity;
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        contentView.setLayoutParams(params);
    }

    private void showAt(final int x, final int y, final int height) {
        if (popupWindow.isShowing()) {
            return;
        }
        final View parent = findWindowView();
        if (parent == null) {
            return;
        }
        if (parent.getWindowToken() == null) {
            // the screen has no window yet: show once it is attached
            parent.post(new Runnable() {
                @Override
                public void run() {
                    if (parent.getWindowToken() != null) {
                        showAt(x, y, height);
                    }
                }
            });
            return;
        }
        int left = x;
        int top = y;
        int windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int windowHeight = height;
        if (!allowInterceptTouchEvent && contentView != null) {
            // the window covers only the content, so touches around it reach the screen below
            Rect bounds = contentBounds(height);
            left += bounds.left;
            top += bounds.top;
            windowWidth = bounds.width();
            windowHeight = bounds.height();
            layoutContent(Gravity.TOP | Gravity.START, 0, 0);
        }
        popupWindow.setWidth(windowWidth);
        popupWindow.setHeight(windowHeight);
        popupWindow.setFocusable(allowInterceptTouchEvent);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(allowInterceptTouchEvent && allowDismissWhenTouchOutside);
        popupWindow.setClippingEnabled(!fullScreen);
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, left, top);
        startShowAnimation();
    }

    private Rect contentBounds(int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int areaHeight = height == ViewGroup.LayoutParams.MATCH_PARENT ? screenHeight : height;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.measure(
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                        params.leftMargin + params.rightMargin, params.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(areaHeight, View.MeasureSpec.EXACTLY),
                        params.topMargin + params.bottomMargin, params.height));
        Rect bounds = new Rect();
        Gravity.apply(params.gravity, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(),
                new Rect(0, 0, screenWidth, areaHeight), params.leftMargin, params.topMargin, bounds);
        return bounds;
    }

    private void startShowAnimation() {
        Animator animator = onCreateShowAnimator();
        if (animator != null) {
            animator.start();
            return;
        }
        Animation animation = initShowAnimation();
        if (animation != null && contentView != null) {
            contentView.startAnimation(animation);
        }
    }

    private View findWindowView() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).getWindow().getDecorView();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private boolean isInContent(MotionEvent event) {
        if (contentView == null) {
            return false;
        }
        Rect rect = new Rect();
        contentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    /** Told after the popup has closed, however it was closed; override either method. */
    public abstract static class OnDismissListener {
        public void onDismiss() {
        }

        public void onDismissCallBack() {
        }
    }

    /** Told when the content has finished loading. */
    interface LoadListener {
        void onLoadFinished();
    }
}
