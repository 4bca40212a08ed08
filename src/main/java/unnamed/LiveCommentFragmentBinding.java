/*
 * Holds the views of the live comment layout that code outside the binding reads: a refresh
 * container, four filter labels and a rate label. Each filter label is stored twice, once under
 * its layout name and once under a tab alias, so both fields point at the same view object. A
 * subclass fills in setViewModel and the binding pass, while the static inflate and bind methods
 * build the binding from the fragment_live_comment layout.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveCommentViewModel;

/**
 * Binding base for fragment_live_comment. FragmentLiveCommentBinding supplies setViewModel and the binding pass.
 */
public abstract class LiveCommentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView allCommentText;
    @NonNull
    public final TextView goodCommentText;
    @NonNull
    public final TextView mediumCommentText;
    @NonNull
    public final TextView badCommentText;
    @NonNull
    public final TextView goodRateText;
    /** The four filter tabs under the names LiveCommentTabColorObserver uses. */
    @NonNull
    public final TextView firstTab;
    /** See firstTab. */
    @NonNull
    public final TextView secondTab;
    /** See firstTab. */
    @NonNull
    public final TextView thirdTab;
    /** See firstTab. */
    @NonNull
    public final TextView fourthTab;
    /**
     * Stays null until the subclass stores a model in setViewModel, and getViewModel returns it as
     * is.
     */
    @Bindable
    protected LiveCommentViewModel viewModel;

    /**
     * The tab aliases are assigned from the same arguments as the named fields, so a text or color
     * set through secondTab also changes goodCommentText. goodRateText has no alias.
     * _localFieldCount is handed to ViewDataBinding to size its observable slots.
     */
    protected LiveCommentFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, TextView allCommentText, TextView goodCommentText, TextView mediumCommentText, TextView badCommentText, TextView goodRateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.allCommentText = allCommentText;
        this.goodCommentText = goodCommentText;
        this.mediumCommentText = mediumCommentText;
        this.badCommentText = badCommentText;
        this.goodRateText = goodRateText;
        this.firstTab = allCommentText;
        this.secondTab = goodCommentText;
        this.thirdTab = mediumCommentText;
        this.fourthTab = badCommentText;
    }

    public abstract void setViewModel(@Nullable LiveCommentViewModel viewModel);

    @Nullable
    public LiveCommentViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LiveCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LiveCommentFragmentBinding>inflate(inflater, R.layout.fragment_live_comment, root, attachToRoot, component);
    }

    @NonNull
    public static LiveCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the returned root is detached and the caller must
     * add it to a container itself.
     */
    @NonNull
    public static LiveCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LiveCommentFragmentBinding>inflate(inflater, R.layout.fragment_live_comment, null, false, component);
    }

    public static LiveCommentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from fragment_live_comment. The cast throws
     * ClassCastException if the binding returned for that layout is not a
     * LiveCommentFragmentBinding.
     */
    public static LiveCommentFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LiveCommentFragmentBinding) bind(component, view, R.layout.fragment_live_comment);
    }
}
