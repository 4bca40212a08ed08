/*
 * Splash and first-run screen. On the first launch, tracked by the guideFirst preference, it shows
 * the agreement panel and waits for the user to accept. On later launches it schedules navigation
 * three seconds out, then either logs in again with the saved credentials and user JSON or marks
 * the view model as logged in. Only firstEntry binds the agreement views, so those fields stay
 * null on later launches.
 */
package com.velverex.study.velverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.viewmodel.GuideViewModel;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.ShopUtils;

import java.lang.reflect.Type;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.GuideBindingBase;

public class GuideActivity extends BaseActivity<GuideBindingBase, GuideViewModel> {

    ImageView picGuide;
    LinearLayout llAgree;
    TextView textView1;
    TextView textView2;
    CheckBox checkBox;
    Button button;

    @Override
    public void initData() {
        picGuide = (ImageView) findViewById(R.id.pic_guide);
        picGuide.setImageResource(R.mipmap.pic_guide);
        // A missing guideFirst key reads as true, so a fresh install takes the agreement path.
        if (SPUtils.getInstance()
                .getBoolean("guideFirst", true)) {
            firstEntry();
        } else {
            entry();
            // 若存在账号密码，则直接登录
            if (SPUtils.getInstance()
                    .getString(AppConfig.usernameKey) != null
                    && !"".equals(SPUtils.getInstance()
                            .getString(AppConfig.usernameKey)) && !"".equals(SPUtils.getInstance()
                            .getString(AppConfig.passwordKey))) {
                // This branch runs only when a username is saved and both username and password
                // are non-empty. The stored user JSON is parsed with the type from
                // GuideUserTypeToken, and its first shop becomes current, so the saved user must
                // hold at least one shop.
                Type shopType = new GuideUserTypeToken(this)
                        .getType();
                AppConfig.currentUser = new Gson().fromJson(SPUtils.getInstance()
                        .getString(AppConfig.userKey), shopType);
                ShopUtils.setShop(AppConfig.currentUser.getShops()
                        .get(0));
                viewModel.login(SPUtils.getInstance()
                        .getString(AppConfig.usernameKey), SPUtils.getInstance()
                                .getString(AppConfig.passwordKey));
            } else {
                // Without saved credentials, the previously stored shop is applied again and the
                // view model is flagged as logged in, with no login request.
                ShopUtils.setShop(ShopUtils.getShop());
                viewModel.loggedIn = true;
            }
        }

    }

    /**
     * 进入程序
     */
    private void entry() {
        Handler mHandler = new Handler();
        // new Handler() binds to the looper of the thread calling initData, and
        // GuideNavigateRunnable runs 3000 ms after this post.
        mHandler.postDelayed(new GuideNavigateRunnable(this), 3000);

    }

    /**
     * 首次进入程序
     */
    private void firstEntry() {
        llAgree = (LinearLayout) findViewById(R.id.ll_agree);
        textView1 = (TextView) findViewById(R.id.tv_agreement1);
        textView2 = (TextView) findViewById(R.id.tv_agreement2);
        checkBox = (CheckBox) findViewById(R.id.cb);
        button = (Button) findViewById(R.id.btn_entry);
        checkBox.setOnCheckedChangeListener((button, b) -> {
            // The lambda parameter named button is the CheckBox and shadows the field, so
            // this.button is needed; the entry button is enabled only while the box is checked.
            this.button.setEnabled(b);
        });
        llAgree.setVisibility(View.VISIBLE);
        textView1.setOnClickListener((v) -> startActivity(new Intent(this, ProtocolUserActivity.class)));
        textView2.setOnClickListener((v) -> startActivity(new Intent(this, ProtocolActivity.class))
        );
        button.setOnClickListener(new GuideToHomeClickListener(this));

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
