/*
 * Runs the meeting's "More" menu: rows for applying to be main speaker, meeting info, sharing an
 * invitation and settings, plus a back button. Clicks go to the presenter, except settings, which
 * opens the SettingDialog directly; the presenter answers through contract methods that show, hide
 * or enable rows, switch the speaker row among three states, open meeting info or launch a share
 * chooser. Dialogs are laid out by orientation, so a configuration change recomputes the toolbar
 * height, rebuilds an open meeting-info dialog and only resizes an open settings dialog. The
 * presenter also hears about resume and visibility changes.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IMoreContract;
import com.drabefen.fastmeetingcloud.util.ResUtils;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.view.MeetingInfoDialog;
import com.drabefen.fastmeetingcloud.view.SettingDialog;

public class MoreFragment extends BaseFragment implements IMoreContract.IMoreView, View.OnClickListener {

    /**
     * 开启主讲人Layout
     */
    RelativeLayout mainSpeakerLayout;

    /**
     * 主讲人标题
     */
    TextView mainTextView;

    /**
     * 主讲人图标
     */
    ImageView mainImageView;

    /**
     * 会议信息Dialog
     */
    MeetingInfoDialog meetingInfoDialog;

    /**
     * 设置Dialog
     */
    SettingDialog settingDialog;

    /**
     * 会议信息
     */
    RelativeLayout meetingInfoLayout;

    /**
     * 设置
     */
    RelativeLayout settingLayout;

    /**
     * 分享
     */
    RelativeLayout shareLayout;

    /**
     * 返回
     */
    ImageView backImageView;

    /**
     * title
     */
    TextView titleTextView;

    /**
     * toolBar
     */
    Toolbar moreToolBar;

    private IMoreContract.IMorePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        backImageView = (ImageView) view.findViewById(R.id.back_imageview);
        mainImageView = (ImageView) view.findViewById(R.id.iv_more_main);
        mainTextView = (TextView) view.findViewById(R.id.tv_more_main);
        mainSpeakerLayout = (RelativeLayout) view.findViewById(R.id.layout_main);
        meetingInfoLayout = (RelativeLayout) view.findViewById(R.id.layout_info);
        shareLayout = (RelativeLayout) view.findViewById(R.id.layout_share);
        titleTextView = (TextView) view.findViewById(R.id.title_textview);
        moreToolBar = (Toolbar) view.findViewById(R.id.toolbar_more);
        settingLayout = (RelativeLayout) view.findViewById(R.id.layout_setting);

        titleTextView.setText(R.string.title_more);

        // Called at the end of initViews, after every view field is set but before initValues and
        // initListeners, so the presenter's first calls can update rows while settingDialog does
        // not exist yet and no click listeners are attached.
        presenter.start();
    }

    @Override
    protected void initValues() {
        // At creation only phones get the orientation-specific toolbar height;
        // onConfigurationChanged applies it on every device.
        if (ScreenUtils.isPhone()) {
            setToolBarHeight();
        }
        // Built once with the orientation at creation and reused; rotation never recreates it, it
        // only updates its toolbar height.
        settingDialog = new SettingDialog(getContext(), ScreenUtils.isPortrait(getContext()));
    }

    @Override
    protected void initListeners() {
        mainSpeakerLayout.setOnClickListener(this);
        meetingInfoLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_more, null);
    }

    @Override
    public void setPresenter(IMoreContract.IMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setShareLayoutVisibility(boolean isVisible) {
        shareLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMainSpeakerLayoutVisibility(boolean isVisible) {
        mainSpeakerLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMainSpeakerLayoutNone() {
        // The three speaker states differ in icon, title and colour; setMainSpeakerState picks the
        // colour from the title string.
        setMainSpeakerState(R.drawable.more_speaker, R.string.title_mainspeck);
    }

    @Override
    public void setMainSpeakerLayoutWait() {
        setMainSpeakerState(R.drawable.more_speaker_applying, R.string.title_mainspeck_appling);
    }

    @Override
    public void setMainSpeakerLayoutDone() {
        setMainSpeakerState(R.drawable.more_speaker_applied, R.string.title_mainspeck_applied);
    }

    @Override
    public void setShareLayoutEnable(boolean isEnable) {
        shareLayout.setEnabled(isEnable);
    }

    /**
     * @return true:会议信息Dialog已显示 false：Dialog未显示
     */
    private boolean isMeetingInfoDialogShowing() {
        // A dialog that was never built or has been dismissed both count as not showing.
        return meetingInfoDialog != null && meetingInfoDialog.isShowing();
    }

    private boolean isSettingDialogShowing() {
        return settingDialog != null && settingDialog.isShowing();
    }

    private void setMainSpeakerState(int drawableId, int stringId) {
        mainImageView.setImageResource(drawableId);
        mainTextView.setText(stringId);
        // Only the idle title title_mainspeck keeps the normal row colour; the applying and
        // applied states both use attend_speak_color, so setMainSpeakerLayoutWait gives applying
        // text in the highlight colour.
        if (stringId == R.string.title_mainspeck) {
            mainTextView.setTextColor(ResUtils.getColor(R.color.more_text_color));
        } else {
            mainTextView.setTextColor(ResUtils.getColor(R.color.attend_speak_color));
        }
    }

    /**
     * 设置标题头高度
     */
    private void setToolBarHeight() {
        // Portrait uses toolbarHeight and landscape toolbarHeightLand; the change only takes
        // effect once the params are set back on the toolbar.
        if (ScreenUtils.isPortrait(getContext())) {
            ViewGroup.LayoutParams lp = moreToolBar.getLayoutParams();
            lp.height = (int) (getResources().getDimension(R.dimen.toolbarHeight));
            moreToolBar.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = moreToolBar.getLayoutParams();
            lp.height = (int) (getResources().getDimension(R.dimen.toolbarHeightLand));
            moreToolBar.setLayoutParams(lp);
        }
    }

    /**
     * 显示会议信息Dialog
     */
    private void showMeetingInfoDialog() {
        // The guard stops a second meeting-info dialog from stacking on one already open.
        if (isMeetingInfoDialogShowing()) {
            return;
        }
        // A new dialog is built on every show, so its layout always matches the orientation at
        // that moment.
        meetingInfoDialog = new MeetingInfoDialog(getContext(), ScreenUtils
                .isPortrait(getContext()));

        meetingInfoDialog.setOnDismissListener(new DialogInterface
                .OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // 清空引用
                if (dialogInterface == meetingInfoDialog) {
                    // The identity check matters because rotation dismisses the old dialog and
                    // builds a new one straight away; when the old dialog reports its dismissal,
                    // the field may already hold the new dialog, which must not be cleared.
                    meetingInfoDialog = null;
                }
            }
        });

        // Toolbar height is set before show so the dialog first appears at the right size.
        meetingInfoDialog.setToolBarHeight();
        meetingInfoDialog.show();
    }

    private void showSettingDialog() {
        if (isSettingDialogShowing()) {
            return;
        }
        settingDialog.setToolBarHeight();
        settingDialog.show();
    }

    @Override
    public void showMeetingInfo() {
        showMeetingInfoDialog();
    }

    @Override
    public void showShare(String shareContent) {
        // The invite text and shareContent are joined directly with no separator; the whole string
        // goes as plain text through a chooser titled share_to, so the user picks the target app
        // each time.
        String smsBody = getString(R.string.invite_msg) + shareContent;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, smsBody);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)));
    }

    @Override
    public void onClick(View view) {
        // Settings is the only row handled locally; the other rows and the back button only report
        // the click and let the presenter decide.
        switch (view.getId()) {
            case R.id.layout_main:
                presenter.onMainSpeaker();
                break;

            case R.id.layout_info:
                presenter.onMeetingInfo();
                break;

            case R.id.layout_share:
                presenter.onShare();
                break;

            case R.id.back_imageview:
                presenter.onBack();
                break;

            case R.id.layout_setting:
                showSettingDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setToolBarHeight();
        if (isMeetingInfoDialogShowing()) {
            // 当横竖屏切换时，MeetingInfoDialog布局样式需要修改，将旧的Dialog删除，新生成新的Dialog
            meetingInfoDialog.dismiss();
            meetingInfoDialog = null;
            showMeetingInfoDialog();
        }

        if (isSettingDialogShowing()) {
            // 横竖屏切换时,更新标题头高度
            settingDialog.setToolBarHeight();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter receives visibility rather than hidden state, so the flag is inverted.
        presenter.onMoreViewVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
