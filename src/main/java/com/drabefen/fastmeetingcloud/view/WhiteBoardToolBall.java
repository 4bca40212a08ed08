package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Floating ball over the data area. A tap opens its tools: switch whiteboard/share (202),
 * documents (203) and mark (205). The mark tool is offered only while the current data can be
 * marked (not a screen share, not a media share). The ball can be dragged up and down.
 */
public class WhiteBoardToolBall extends RelativeLayout implements View.OnClickListener {

    private TextView ballView;
    private LinearLayout toolLayout;
    private TextView switchTextView;
    private TextView docTextView;
    private TextView markTextView;

    private boolean shareScreenIsMark = true;
    private boolean mediaShareIsMark = true;

    private float downRawY;
    private float downTranslationY;
    private boolean isDragging;
    private int touchSlop;

    public WhiteBoardToolBall(Context context) {
        this(context, null);
    }

    public WhiteBoardToolBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = dp(8);
        initViews(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        ballView = new TextView(context);
        ballView.setId(R.id.meetui_tool_ball);
        ballView.setText("+");
        ballView.setTextColor(Color.WHITE);
        ballView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        ballView.setGravity(Gravity.CENTER);
        GradientDrawable ballBackground = new GradientDrawable();
        ballBackground.setShape(GradientDrawable.OVAL);
        ballBackground.setColor(0xB3000000);
        ballView.setBackgroundDrawable(ballBackground);
        LayoutParams ballParams = new LayoutParams(dp(48), dp(48));
        ballParams.addRule(ALIGN_PARENT_RIGHT);
        ballParams.addRule(CENTER_VERTICAL);
        addView(ballView, ballParams);

        toolLayout = new LinearLayout(context);
        toolLayout.setOrientation(LinearLayout.VERTICAL);
        toolLayout.setBackgroundColor(0xB3000000);
        toolLayout.setVisibility(GONE);
        switchTextView = addTool(context, R.string.meetui_tool_switch);
        docTextView = addTool(context, R.string.meetui_tool_doc);
        markTextView = addTool(context, R.string.meetui_tool_mark);
        LayoutParams toolParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolParams.addRule(LEFT_OF, R.id.meetui_tool_ball);
        toolParams.addRule(CENTER_VERTICAL);
        addView(toolLayout, toolParams);

        ballView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onBallTouch(event);
            }
        });
    }

    private TextView addTool(Context context, int textRes) {
        TextView textView = new TextView(context);
        textView.setText(textRes);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(dp(12), dp(8), dp(12), dp(8));
        textView.setOnClickListener(this);
        toolLayout.addView(textView);
        return textView;
    }

    private boolean onBallTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                downTranslationY = getTranslationY();
                isDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downRawY;
                if (Math.abs(dy) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    setTranslationY(clampTranslation(downTranslationY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    toggleTools();
                }
                return true;
            default:
                return true;
        }
    }

    private float clampTranslation(float translationY) {
        View parent = (View) getParent();
        if (parent == null || getHeight() == 0) {
            return translationY;
        }
        // The view is centred vertically in its parent, so it may move half the free space each way.
        float limit = Math.max(0, (parent.getHeight() - getHeight()) / 2f);
        return Math.max(-limit, Math.min(limit, translationY));
    }

    private void toggleTools() {
        if (toolLayout.getVisibility() == VISIBLE) {
            toolLayout.setVisibility(GONE);
        } else {
            updateMarkTool();
            toolLayout.setVisibility(VISIBLE);
        }
    }

    private void updateMarkTool() {
        markTextView.setVisibility(shareScreenIsMark && mediaShareIsMark ? VISIBLE : GONE);
    }

    /**
     * Puts the ball back to the vertical centre of its parent and closes the tools.
     */
    public void setVerticalCenter() {
        setTranslationY(0);
        toolLayout.setVisibility(GONE);
    }

    public void setShareScreenIsMark(boolean isMark) {
        shareScreenIsMark = isMark;
        updateMarkTool();
    }

    public void setMediaShareIsMark(boolean isMark) {
        mediaShareIsMark = isMark;
        updateMarkTool();
    }

    @Override
    public void onClick(View v) {
        toolLayout.setVisibility(GONE);
        if (v == switchTextView) {
            EventBus.getDefault().post(new BaseDto(202));
        } else if (v == docTextView) {
            EventBus.getDefault().post(new BaseDto(203));
        } else if (v == markTextView) {
            EventBus.getDefault().post(new BaseDto(205));
        }
    }
}
