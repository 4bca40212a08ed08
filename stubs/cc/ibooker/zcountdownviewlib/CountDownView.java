// Stand-in for zcountdownview (cc.ibooker.zcountdownviewlib.CountDownView): not served; own small
// replacement written from the callers, on the platform CountDownTimer.
package cc.ibooker.zcountdownviewlib;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * hh:mm:ss count-down: three time texts with colons between them, counting the given seconds down
 * once a second; at zero the end listener is called. The setters return the view for chaining.
 */
public class CountDownView extends LinearLayout {

    /** Gravity of the time texts. */
    public enum CountDownViewGravity {
        GRAVITY_CENTER(Gravity.CENTER),
        GRAVITY_LEFT(Gravity.START | Gravity.CENTER_VERTICAL),
        GRAVITY_RIGHT(Gravity.END | Gravity.CENTER_VERTICAL),
        GRAVITY_TOP(Gravity.TOP | Gravity.CENTER_HORIZONTAL),
        GRAVITY_BOTTOM(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        final int gravity;

        CountDownViewGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    /** Called when the count reaches zero. */
    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private final TextView hourTv;
    private final TextView hourColonTv;
    private final TextView minuteTv;
    private final TextView minuteColonTv;
    private final TextView secondTv;
    private long countTimeSeconds;
    private CountDownTimer timer;
    private CountDownEndListener countDownEndListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hourTv = newText(context);
        hourColonTv = newText(context);
        minuteTv = newText(context);
        minuteColonTv = newText(context);
        secondTv = newText(context);
        hourColonTv.setText(":");
        minuteColonTv.setText(":");
        addView(hourTv);
        addView(hourColonTv);
        addView(minuteTv);
        addView(minuteColonTv);
        addView(secondTv);
        showTime(0);
    }

    private static TextView newText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void showTime(long seconds) {
        hourTv.setText(String.format(Locale.US, "%02d", seconds / 3600));
        minuteTv.setText(String.format(Locale.US, "%02d", (seconds / 60) % 60));
        secondTv.setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    /** Seconds to count down. */
    public CountDownView setCountTime(long seconds) {
        countTimeSeconds = Math.max(0, seconds);
        showTime(countTimeSeconds);
        return this;
    }

    /** Size of the time texts, in sp. */
    public CountDownView setTimeTvSize(float size) {
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        minuteTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        secondTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** Size of the colons, in sp. */
    public CountDownView setColonTvSize(float size) {
        hourColonTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        minuteColonTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public CountDownView setTimeTvBackgroundRes(int resId) {
        hourTv.setBackgroundResource(resId);
        minuteTv.setBackgroundResource(resId);
        secondTv.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setTimeTvGravity(CountDownViewGravity gravity) {
        hourTv.setGravity(gravity.gravity);
        minuteTv.setGravity(gravity.gravity);
        secondTv.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setColonTvTextColorHex(String colorHex) {
        int color = Color.parseColor(colorHex);
        hourColonTv.setTextColor(color);
        minuteColonTv.setTextColor(color);
        return this;
    }

    public CountDownView setTimeTvTextColorHex(String colorHex) {
        int color = Color.parseColor(colorHex);
        hourTv.setTextColor(color);
        minuteTv.setTextColor(color);
        secondTv.setTextColor(color);
        return this;
    }

    public CountDownView setHourTvPadding(int left, int top, int right, int bottom) {
        hourTv.setPadding(left, top, right, bottom);
        return this;
    }

    public CountDownView setMinuteTvPadding(int left, int top, int right, int bottom) {
        minuteTv.setPadding(left, top, right, bottom);
        return this;
    }

    public CountDownView setSecondTvPadding(int left, int top, int right, int bottom) {
        secondTv.setPadding(left, top, right, bottom);
        return this;
    }

    public CountDownView setHourColonTvMargins(int left, int top, int right, int bottom) {
        ((LayoutParams) hourColonTv.getLayoutParams()).setMargins(left, top, right, bottom);
        hourColonTv.requestLayout();
        return this;
    }

    public CountDownView setMinuteColonTvMargins(int left, int top, int right, int bottom) {
        ((LayoutParams) minuteColonTv.getLayoutParams()).setMargins(left, top, right, bottom);
        minuteColonTv.requestLayout();
        return this;
    }

    /** Starts (or restarts) counting down from the count time. */
    public CountDownView startCountDown() {
        stopCountDown();
        timer = new CountDownTimer(countTimeSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                showTime(0);
                timer = null;
                if (countDownEndListener != null) {
                    countDownEndListener.onCountDownEnd();
                }
            }
        };
        timer.start();
        return this;
    }

    /** Stops counting; the end listener is not called. */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public CountDownView setCountDownEndListener(CountDownEndListener listener) {
        countDownEndListener = listener;
        return this;
    }
}
