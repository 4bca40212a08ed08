/*
 * Centered popup from pop_login that outside touches cannot close. It shows either a main title
 * with a subtitle or a single center title, above a single-button bar or a cancel/sure bar. The
 * constructor looks up every view and wires cancel to dismiss. The set and show methods rewrite
 * text and visibility, and the getters let callers attach the sure and single actions and choose
 * which bottom layout is visible.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.velverex.study.velverex.R;

import unnamed.BasePopup;

public class LoginPopup extends BasePopup{

    TextView mainTitle;

    TextView subTitle;

    TextView centerTitle;

    TextView cancel;

    TextView sure;

    TextView single;

    RelativeLayout singleLayout;

    RelativeLayout doubleLayout;

    public LoginPopup(Context ctx) {
        super(ctx);
        setPopupGravity(Gravity.CENTER);
        setAllowDismissWhenTouchOutside(false);
        mainTitle = (TextView) findViewById(R.id.tv_main_title);
        subTitle = (TextView) findViewById(R.id.tv_sub_title);
        centerTitle = (TextView) findViewById(R.id.tv_center_title);
        cancel = (TextView) findViewById(R.id.tv_cancel);
        sure = (TextView) findViewById(R.id.tv_sure);
        single = (TextView) findViewById(R.id.tv_single);
        singleLayout = (RelativeLayout) findViewById(R.id.rl_bottom_single_tv);
        doubleLayout = (RelativeLayout) findViewById(R.id.rl_bottom_double_tv);
        cancel.setOnClickListener(new LoginPopupDismissListener(this));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_login);
    }

    public void setMainText(String text){
        mainTitle.setText(text);
    }

    public void setSubText(String text){
        subTitle.setText(text);
    }

    /**
     * Switches to the one-title form by hiding both stacked titles with GONE, so they take no
     * space. Nothing here switches back, so a reused popup keeps this form until a caller restores
     * visibility.
     */
    public void showCenterTitle(String title){
        mainTitle.setVisibility(View.GONE);
        subTitle.setVisibility(View.GONE);
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText(title);
    }

    /**
     * Fills the popup as a delete confirmation through the getters, so it writes to whichever
     * views the fields hold at call time. It leaves visibility alone, so after showCenterTitle the
     * main and sub titles stay hidden.
     */
    public void showDelete(){
        getTvMainTitle().setText("提示");
        getTvSubTitle().setText("是否删除");
        getTvCancel().setText("取消");
        getTvSure().setText("确认");
        // The color is resolved through the application from Utils, not the popup's own context.
        getTvSure().setTextColor(Utils.getApp().getResources().getColor(R.color.themeGreen));
    }

    public TextView getTvMainTitle() {
        return mainTitle;
    }

    public TextView getTvSubTitle() {
        return subTitle;
    }

    public TextView getTvCancel() {
        return cancel;
    }

    public TextView getTvSure() {
        return sure;
    }

    public TextView getTvSingle() {
        return single;
    }

    public void setTvSingle(TextView single) {
        this.single = single;
    }

    public RelativeLayout getRlSingleTv() {
        return singleLayout;
    }

    public void setRlSingleTv(RelativeLayout singleLayout) {
        this.singleLayout = singleLayout;
    }

    public RelativeLayout getRlDoubleTv() {
        return doubleLayout;
    }

    public void setRlDoubleTv(RelativeLayout doubleLayout) {
        this.doubleLayout = doubleLayout;
    }

    public TextView getTvCenterTitle() {
        return centerTitle;
    }
}
