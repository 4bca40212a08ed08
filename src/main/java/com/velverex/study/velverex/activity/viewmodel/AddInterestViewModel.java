/*
 * Drives a screen for choosing interest keywords: top-level subjects, their sub-subjects and the
 * user's own keyword list, each shown through its own adapter and list. netRequest loads the
 * top-level categories, then the user's interests. setSubjectChange either reuses the sub-subjects
 * cached for a position or fetches them through setSub. Keyword fetch, add and delete calls go
 * through ISortLearnApi, signed with a double MD5 of user name, id and keySeed, and observer
 * classes holding this model handle the replies. setLL and setMore must supply their views before
 * isShowSelf or setSub uses them.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.fragment.viewmodel.CategoryItemViewModel;
import com.velverex.study.velverex.fragment.viewmodel.CategoryPositionViewModel;
import com.velverex.study.velverex.fragment.viewmodel.InterestItemViewModel;
import com.velverex.study.velverex.service.ISortLearnApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.weight.popwindow.DeletePopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import unnamed.ReplyCommand;
import unnamed.SortSubItemBinder;
import unnamed.SortSubjectAdapter;

public class AddInterestViewModel extends BaseViewModel {

    //科目标签
    public ItemBinding<CategoryPositionViewModel> subjectItemBinding = ItemBinding.of(3, R.layout.item_sort_subject);
    public SortSubjectAdapter subjectAdapter = new SortSubjectAdapter();
    public List<CategoryPositionViewModel> subjectItems = new ArrayList<>();
    boolean subjectSelected = false;//是否选择过

    //子科目标签
    public ItemBinding<CategoryItemViewModel> subSubjectItemBinding = ItemBinding.of(3, R.layout.item_sort_subsubject);
    public SortSubItemBinder subSubjectAdapter = new SortSubItemBinder();
    public List<CategoryItemViewModel> subSubjectItems = new ArrayList<>();
    /**
     * Holds one sub-subject list per top-level subject position; an empty inner list means that
     * position has not been loaded. setSubjectChange reads this by position, so an entry must
     * exist for each subject.
     */
    public List<List<CategoryItemViewModel>> subSubjectItemsByIndex = new ArrayList<>();

    //自己关注列表
    public ItemBinding<InterestItemViewModel> selfItemBinding = ItemBinding.of(3, R.layout.item_sort_self);
    public BindingRecyclerViewAdapter<InterestItemViewModel> selfAdapter = new BindingRecyclerViewAdapter<>();
    public List<InterestItemViewModel> selfItems = new ArrayList<>();

    public ReplyCommand addCommand = new ReplyCommand(new ToggleMoreAction(AddInterestViewModel.this));
    //完成提交
    public ReplyCommand netCommand = new ReplyCommand(new FinishAddInterestAction(AddInterestViewModel.this));
    //添加自定义按钮
    public ReplyCommand selfCommand = new ReplyCommand(new AddInterestPopupCallback(this));
    com.velverex.study.velverex.weight.popwindow.NickPopup commentPopWindow;
    com.velverex.study.velverex.weight.popwindow.DeletePopup deletePopWindow;
    /**
     * Starts empty and is replaced only by a non-empty list passed to setOrginKeyword.
     */
    public List<Keyword> keywords = new ArrayList<>();//默认订阅
    //下滑布局
    TextView moreView;
    /**
     * Supplied through setLL; isShowSelf toggles these two layouts against each other.
     */
    LinearLayout otherLayout;
    LinearLayout selfLayout;

    public AddInterestViewModel(@NonNull Application application) {
        super(application);
    }

    //添加感兴趣
    public void addInterest(String keyword) {
        // The signature covers only user name, id and keySeed, not the keyword. The reply goes to
        // AddKeywordObserver, tied to the lifecycle and run through the shared scheduler
        // transformer.
        RetrofitClient.getInstance().create(ISortLearnApi.class)
                .addInterest(AppConfig.currentUser.getUserName(), AppConfig.currentUser.getId(), keyword, DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new AddKeywordObserver(this));
    }

    //删除感兴趣
    public void delInterest(InterestItemViewModel itemViewModel) {
        // Both the keyword text and its id are sent. AddInterestRemoveObserver also receives the
        // item view model that was acted on.
        Keyword bean = itemViewModel.keyword;
        RetrofitClient.getInstance().create(ISortLearnApi.class)
                .delMyInterest(AppConfig.currentUser.getUserName(), AppConfig.currentUser.getId(), bean.getKeyword(), bean.getId(), DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new AddInterestRemoveObserver(this, itemViewModel));
    }

    //删除关注弹框
    public void deleteInterest(InterestItemViewModel itemViewModel) {
        // Builds a new DeletePopup on the current top activity on each call. Only its confirm
        // button leads to delInterest, and the popup is dismissed before the request is sent.
        deletePopWindow = new DeletePopup(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        deletePopWindow.getTvSure().setOnClickListener(v -> {
            deletePopWindow.dismiss();
            delInterest(itemViewModel);
        });
        deletePopWindow.showPopupWindow();
    }

    //获取默认关注信息
    public void getInterest() {
        // Fetches the user's saved interests, signed like the add and delete calls. The reply goes
        // to AddInterestKeywordObserver.
        RetrofitClient.getInstance().create(ISortLearnApi.class)
                .getMyInterest(AppConfig.currentUser.getUserName(), AppConfig.currentUser.getId(), DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new AddInterestKeywordObserver(this));
    }

    //切换自己的和默认的布局
    public void isShowSelf(boolean isSelf) {
        // true shows the custom keyword layout and hides the default one; false does the reverse.
        if (isSelf) {
            //自定义
            otherLayout.setVisibility(View.GONE);
            selfLayout.setVisibility(View.VISIBLE);
        } else {
            //默认
            otherLayout.setVisibility(View.VISIBLE);
            selfLayout.setVisibility(View.GONE);
        }
    }

    //获取一级科目列表
    public void netRequest() {
        // Parent id 0 asks for top-level subjects. This signature uses only shopType and keySeed.
        RetrofitClient.getInstance().create(ISortLearnApi.class).categoryList(AppConfig.shopType, 0, 0, DMD5.doubleMD5(AppConfig.shopType + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CategoryListObserver(this));

        //获取已有标签
        getInterest();
    }

    public void setLL(LinearLayout otherLayout, LinearLayout selfLayout) {
        this.otherLayout = otherLayout;
        this.selfLayout = selfLayout;
    }

    public void setMore(TextView moreView) {
        this.moreView = moreView;
    }

    public void setOrginKeyword(List<Keyword> keywords) {
        // selfItems is cleared before the check. Null or empty input therefore leaves the self
        // list empty, while keywords keeps its previous value.
        selfItems.clear();
        if (keywords == null || keywords.size() <= 0)
            return;

        this.keywords = keywords;

        //自己关注列表
        for (int i = 0; i < keywords.size(); i++) {
            // Each keyword is wrapped in an InterestItemViewModel that holds this model, so the
            // item can call back into it.
            InterestItemViewModel categoryPositionViewModel = new InterestItemViewModel(this, keywords.get(i));
            selfItems.add(categoryPositionViewModel);
            selfAdapter.notifyDataSetChanged();
        }
    }

    public void setSub(int position, int parentId) {
        // Sets the open_more icon on moreView and shows progress, then requests the children of
        // parentId. CategoryLoadObserver is given position so the reply can be matched to that
        // subject.
        Drawable drawable = com.blankj.utilcode.util.ActivityUtils.getTopActivity().getResources().getDrawable(R.mipmap.open_more);
        moreView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        showProgress();
        RetrofitClient.getInstance().create(ISortLearnApi.class).categoryList(AppConfig.shopType, parentId, 0, DMD5.doubleMD5(AppConfig.shopType + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CategoryLoadObserver(this, position));
    }

    public void setSubjectChange(int position, int parentId) {
        // Only the chosen position ends up selected. For three subjects and position 1, the flags
        // become false, true, false.
        for (int i = 0; i < subjectItems.size(); i++) {
            if (position == i) {
                subjectItems.get(i).category.setSelect(true);
            } else {
                subjectItems.get(i).category.setSelect(false);
            }
            subjectAdapter.notifyDataSetChanged();
        }

        // A subject named 自定义 only changes the selection and loads no sub-subjects.
        if (!subjectItems.get(position).category.getName().equals("自定义")){
            // A filled cache for this position is copied into the displayed list without a
            // request; an empty one triggers setSub.
            if (subSubjectItemsByIndex.get(position).size() > 0) {
                subSubjectItems.clear();
                subSubjectItems.addAll(subSubjectItemsByIndex.get(position));
                subSubjectAdapter.notifyDataSetChanged();
            } else {
                setSub(position, parentId);
            }
        }
    }
}
