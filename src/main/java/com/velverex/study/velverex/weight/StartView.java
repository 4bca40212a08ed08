/*
 * A five-star rating widget. The constructors inflate view_start and wire each star so that, when
 * clicking is enabled, a tap sets score to that star's number and marks stars up to it. The
 * attribute constructor reads an initial rank and a clickable flag from the Start_View styleable.
 * selectScore only repaints the stars; getStartRank reports score, which changes only on a tap.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velverex.study.velverex.R;

public class StartView extends RelativeLayout {
    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;
    /**
     * Starts at 5 whatever the stars show, until a tap changes it.
     */
    int score = 5;
    /**
     * Defaults to false, so taps are ignored until setCanClick(true) or the XML flag enables them.
     */
    private boolean canClick=false;

    public int getStartRank() {
        return score;
    }

    public StartView(Context context) {
        super(context);
        initData(context);
    }

    public StartView(Context context, AttributeSet attrs) {
        // Routes through the three-argument constructor so XML-inflated instances read the
        // styleable attributes.
        this(context, attrs, 0);
    }

    public StartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Start_View);
        // Reads styleable entries by index: index 1 is the initial rank (default 5) and index 0
        // the clickable flag (default false), so this depends on the attribute order in
        // Start_View.
        int resId = array.getInt(1, 5);
        boolean cc = array.getBoolean(0, false);
        setCanClick(cc);
        selectScore(resId);
        // The TypedArray must be recycled once read, since it comes from a shared pool.
        array.recycle();
    }

    public void initData(Context context) {
        View view = View.inflate(context, R.layout.view_start, this);
        star1 = view.findViewById(R.id.iv_start1);
        star2 = view.findViewById(R.id.iv_start2);
        star3 = view.findViewById(R.id.iv_start3);
        star4 = view.findViewById(R.id.iv_start4);
        star5 = view.findViewById(R.id.iv_start5);
        // Each listener checks canClick at tap time, so setCanClick takes effect on listeners
        // already attached. icon_star marks stars up to the tapped one and icon_star1 the rest,
        // the same pattern selectScore uses.
        star1.setOnClickListener((v) -> {
            if (canClick) {
                score = 1;
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star1);
                star3.setImageResource(R.mipmap.icon_star1);
                star4.setImageResource(R.mipmap.icon_star1);
                star5.setImageResource(R.mipmap.icon_star1);
            }
        });
        star2.setOnClickListener((v) -> {
            if (canClick) {
                score = 2;
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star);
                star3.setImageResource(R.mipmap.icon_star1);
                star4.setImageResource(R.mipmap.icon_star1);
                star5.setImageResource(R.mipmap.icon_star1);
            }
        });
        star3.setOnClickListener((v) -> {
            if (canClick) {
                score = 3;
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star);
                star3.setImageResource(R.mipmap.icon_star);
                star4.setImageResource(R.mipmap.icon_star1);
                star5.setImageResource(R.mipmap.icon_star1);
            }
        });
        star4.setOnClickListener((v) -> {
            if (canClick) {
                score = 4;
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star);
                star3.setImageResource(R.mipmap.icon_star);
                star4.setImageResource(R.mipmap.icon_star);
                star5.setImageResource(R.mipmap.icon_star1);
            }
        });
        star5.setOnClickListener((v) -> {
            if (canClick) {
                score = 5;
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star);
                star3.setImageResource(R.mipmap.icon_star);
                star4.setImageResource(R.mipmap.icon_star);
                star5.setImageResource(R.mipmap.icon_star);
            }
        });
    }

    /**
     * The parameter shadows the field, so this updates only the images; values other than 1 to 5
     * change nothing. Example: selectScore(3) shows stars 1 to 3 with icon_star and 4 to 5 with
     * icon_star1, while getStartRank still returns the earlier score.
     */
    public void selectScore(int score) {
        switch (score) {
            case 1:
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star1);
                star3.setImageResource(R.mipmap.icon_star1);
                star4.setImageResource(R.mipmap.icon_star1);
                star5.setImageResource(R.mipmap.icon_star1);
                break;
            case 2:
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star);
                star3.setImageResource(R.mipmap.icon_star1);
                star4.setImageResource(R.mipmap.icon_star1);
                star5.setImageResource(R.mipmap.icon_star1);
                break;
            case 3:
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star);
                star3.setImageResource(R.mipmap.icon_star);
                star4.setImageResource(R.mipmap.icon_star1);
                star5.setImageResource(R.mipmap.icon_star1);
                break;
            case 4:
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star);
                star3.setImageResource(R.mipmap.icon_star);
                star4.setImageResource(R.mipmap.icon_star);
                star5.setImageResource(R.mipmap.icon_star1);
                break;
            case 5:
                star1.setImageResource(R.mipmap.icon_star);
                star2.setImageResource(R.mipmap.icon_star);
                star3.setImageResource(R.mipmap.icon_star);
                star4.setImageResource(R.mipmap.icon_star);
                star5.setImageResource(R.mipmap.icon_star);
                break;
        }

    }

    /**
     * Only gates the tap listeners; it does not repaint the stars.
     */
    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

}
