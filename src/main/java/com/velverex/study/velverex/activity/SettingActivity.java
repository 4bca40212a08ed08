/*
 * Settings screen whose view model drives two popups through property callbacks on the message and
 * privacy switches. It also receives the picture selector's result to upload a new avatar:
 * onActivityResult picks one local file from the first selected item and passes it to the view
 * model's fileUpload.
 */
package com.velverex.study.velverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SettingViewModel;
import com.velverex.study.velverex.weight.popwindow.NickPopup;
import com.velverex.study.velverex.weight.popwindow.PhotoPickPopup;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.SettingActivityBinding;

public class SettingActivity extends BaseActivity<SettingActivityBinding, SettingViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.messageSwitch.addOnPropertyChangedCallback(new SettingPopupObserver(this));
        viewModel.privacySwitch.addOnPropertyChangedCallback(new NickNamePopCallback(this));
    }

    /**
     * 设置昵称pop
     */
    NickPopup popNickName;

    /**
     * 更改头像pop
     */
    PhotoPickPopup popTakePic;

    /**
     * 剪切头像
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is examined.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only request code 188 is handled; any other code falls through to default and does
        // nothing.
        switch (requestCode) {
            case 188:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = "";
                if (selectList != null && selectList.size() > 0) {
                    // Only the first item is used. A cropped path wins over a compressed one,
                    // which wins over the original, so an uncropped but compressed image uploads
                    // its compress path.
                    if (selectList.get(0).isCut()) {
                        //裁剪过
                        path = selectList.get(0).getCutPath();
                    } else {
                        if (selectList.get(0).isCompressed()) {
                            path = selectList.get(0).getCompressPath();
                        } else {
                            path = selectList.get(0).getPath();
                        }
                    }
                }
                viewModel.fileUpload(new File(path));
                break;
            default:
                break;
        }
    }

}
