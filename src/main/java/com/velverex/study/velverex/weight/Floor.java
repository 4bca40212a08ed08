/*
 * Builds one home-page section from a FloorBean: a header with icon and title, a list area, and a
 * "more" row. The constructors only inflate view_floor and look up those child views. initView
 * then sets the title, styles the header by the bean's data module, and for modules 2 to 4 starts
 * an asynchronous request whose results go to FloorDataObserver along with this view. The "more"
 * row gets a FloorJumpListener holding the same bean.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.utils.RxUtils;

public class Floor extends LinearLayout {
    Context context;

    public BaseQuickAdapter adapter;
    ImageView leftImg;
    TextView leftText;
    RelativeLayout rlMore;
    RecyclerView rcv;
    int index;
    int floorType;
    public Floor(Context context) {
        super(context);
        init(context);
    }

    public Floor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Floor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so the lookups below search inside this view.
        View view = LinearLayout.inflate(getContext(), R.layout.view_floor, this);
        leftImg = view.findViewById(R.id.img_left);
        leftText = view.findViewById(R.id.tv_left);
        rlMore = view.findViewById(R.id.rl_more);
        rcv = view.findViewById(R.id.rcv);
    }

    /**
     * 初始化第二级
     *
     */
    private void initRcv(FloorBean itemBean) {
        // Only data modules 2, 3 and 4 trigger a request; any other module leaves the list area
        // untouched.
        if (itemBean.getDataModule() == 2 || itemBean.getDataModule() == 3 || itemBean.getDataModule() == 4) {
            // Integer.valueOf throws NumberFormatException if any of these string fields is not a
            // plain integer, so such a bean fails here before the request is sent; the response
            // passes through RxUtils' scheduler transformer before reaching the observer.
            RetrofitClient.getInstance().create(ApiService.class)
                    .getSlideadsSetDataList(AppConfig.shopType, itemBean.getId(), itemBean.getDataModule(), Integer.valueOf(itemBean.getShowType()), Integer.valueOf(itemBean.getResourceType()), Integer.valueOf(itemBean.getResourceFormat()), Integer.valueOf(itemBean.getResourceUse()), Integer.valueOf(itemBean.getCourseType()), Integer.valueOf(itemBean.getCategoryId()),4, 1, DMD5.doubleMD5(AppConfig.keySeed))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new FloorDataObserver(this,itemBean));
        }
    }

    /**
     * 初始化第一级
     *
     */
    private void initTop(int type) {
        // The same module numbers as initRcv pick the header icon and title color; other values
        // keep the layout's defaults.
        if (type == 2) {
            leftImg.setImageResource(R.mipmap.home_popular_title);
            leftText.setTextColor(context.getResources().getColor(R.color.hotRecourse));
        } else if (type == 3) {
            leftImg.setImageResource(R.mipmap.home_marvellous_title);
            leftText.setTextColor(context.getResources().getColor(R.color.hotVideo));
        } else if (type == 4) {
            leftImg.setImageResource(R.mipmap.icon_handpick);
            leftText.setTextColor(context.getResources().getColor(R.color.hotCourse));
        }
    }


    public ImageView getLeftImg() {
        return leftImg;
    }

    public TextView getLeftText() {
        return leftText;
    }

    public RecyclerView getRcv() {
        return rcv;
    }

    public RelativeLayout getRlMore() {
        return rlMore;
    }

    public void initView(FloorBean itemBean) {
        // A null bean leaves the header text, list and click listener as they were.
        if (itemBean == null) {
            return;
        }

        leftText.setText(itemBean.getFloorName());
        initTop(itemBean.getDataModule());
        initRcv(itemBean);

        getRlMore().setOnClickListener(new FloorJumpListener(this, itemBean));
    }

}
