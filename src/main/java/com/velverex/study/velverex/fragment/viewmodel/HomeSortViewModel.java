/*
 * Drives the two-level category screen. netRequest loads the top categories into subjects via
 * CategoryObserver, which selects the first one and calls setSub. setSub resets the more-arrow
 * icon, shows progress and loads the chosen category's children through HomeSortCategoryObserver.
 * setSubjectChange moves the selection to a tapped subject and reloads its children. setMore must
 * run before any setSub, because setSub draws on moreView.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.service.ISortLearnApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ReplyCommand;
import unnamed.SortSubItemBinder;
import unnamed.SortSubjectAdapter;

public class HomeSortViewModel extends BaseViewModel {
    public HomeSortViewModel(@NonNull Application application) {
        super(application);
    }


    public ItemBinding<CategoryPositionViewModel> subjectItemBinding = ItemBinding.of(3, R.layout.item_sort_subject);
    public SortSubjectAdapter subjectAdapter = new SortSubjectAdapter();
    public List<CategoryPositionViewModel> subjects = new ArrayList<>();
    boolean hasSelection = false;
    public ItemBinding<CategoryItemViewModel> subSubjectItemBinding = ItemBinding.of(3, R.layout.item_sort_subsubject);
    public SortSubItemBinder subSubjectAdapter = new SortSubItemBinder();
    public List<CategoryItemViewModel> subSubjects = new ArrayList<>();
    /**
     * Set only by setMore and used by setSub.
     */
    TextView moreView;

    public void netRequest() {
        // This request differs from the one in setSub only in passing 0 where setSub passes the
        // chosen categoryId.
        RetrofitClient.getInstance().create(ISortLearnApi.class).categoryList(AppConfig.shopType, 0, 0, DMD5.doubleMD5(AppConfig.shopType + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CategoryObserver(this));
    }

    /**
     * 显示更多
     *
     * @param view
     */
    public void setMore(TextView view) {
        moreView = view;
    }

    /**
     * 恢复原状
     */

    public void setNoSelect() {

        // Only the sub-subject flags are cleared, so the top-level subjects keep their selection.
        if (subjects != null && subSubjectAdapter != null) {
            for (int i = 0; i < subSubjects.size(); i++) {
                subSubjects.get(i).category.setSelect(false);
            }
            subSubjectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置二级分类
     */
    public void setSub(int categoryId) {

        // Resources come from the top activity returned by ActivityUtils.
        Drawable downDraw = com.blankj.utilcode.util.ActivityUtils.getTopActivity().getResources().getDrawable(R.mipmap.open_more);

        // Puts open_more at the right-hand position of moreView and clears the left, top and
        // bottom drawables.
        moreView.setCompoundDrawablesWithIntrinsicBounds(null, null, downDraw, null);

        showProgress();

        RetrofitClient.getInstance().create(ISortLearnApi.class).categoryList(AppConfig.shopType, categoryId, 0, DMD5.doubleMD5(AppConfig.shopType + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new HomeSortCategoryObserver(this));

    }

    public ReplyCommand subCommand = new ReplyCommand(new HomeSortToggleAction(this));

    /**
     * Marks only subjects[index] as selected and clears the rest, then requests the children of
     * subjectId. index and subjectId are passed separately, so the caller must pass a matching
     * pair; for example, index 2 of three subjects leaves the flags false, false, true.
     */
    public void setSubjectChange(int index, int subjectId) {
        for (int i = 0; i < subjects.size(); i++) {
            if (index == i) {
                subjects.get(i).category.setSelect(true);
            } else {
                subjects.get(i).category.setSelect(false);
            }

            subjectAdapter.notifyDataSetChanged();
        }
        setSub(subjectId);

    }
}
