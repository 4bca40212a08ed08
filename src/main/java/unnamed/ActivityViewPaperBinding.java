/*
 * Declares the view fields and the view-model slot for the activity_view_paper layout, plus static
 * ways to obtain a binding. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which inflates
 * R.layout.activity_view_paper through DataBindingUtil. The two bind methods attach to a view that
 * is already inflated. Subclasses fill the view fields through the constructor and store the view
 * model in setViewModel, and getViewModel reads it back.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ViewPaperViewModel;

/**
 * Binding base for the activity_view_paper layout. ViewPaperBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class ActivityViewPaperBinding extends ViewDataBinding {
    @NonNull
    public final CardView type3Layout;
    @NonNull
    public final CardView type4Layout;
    @NonNull
    public final CardView type5Layout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView type5Text;
    @NonNull
    public final TextView type5TitleText;
    @NonNull
    public final TextView type4Text;
    @NonNull
    public final TextView type4TitleText;
    @NonNull
    public final TextView type3Text;
    @NonNull
    public final TextView type3TitleText;
    @NonNull
    public final TextView totalScoreText;
    @Bindable
    protected ViewPaperViewModel viewModel;

    /**
     * The views arrive in the order the subclass pulls them from its mapped bindings.
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ActivityViewPaperBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CardView type3Layout, CardView type4Layout, CardView type5Layout, ImageView backImage, RelativeLayout titleLayout, TextView type5Text, TextView type5TitleText, TextView type4Text, TextView type4TitleText, TextView type3Text, TextView type3TitleText, TextView totalScoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.type3Layout = type3Layout;
        this.type4Layout = type4Layout;
        this.type5Layout = type5Layout;
        this.backImage = backImage;
        this.titleLayout = titleLayout;
        this.type5Text = type5Text;
        this.type5TitleText = type5TitleText;
        this.type4Text = type4Text;
        this.type4TitleText = type4TitleText;
        this.type3Text = type3Text;
        this.type3TitleText = type3TitleText;
        this.totalScoreText = totalScoreText;
    }

    /**
     * getViewModel returns the viewModel field, which stays null until an implementation of this
     * method assigns it.
     */
    public abstract void setViewModel(@Nullable ViewPaperViewModel viewModel);

    @Nullable
    public ViewPaperViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityViewPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityViewPaperBinding>inflate(inflater, R.layout.activity_view_paper, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityViewPaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityViewPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityViewPaperBinding>inflate(inflater, R.layout.activity_view_paper, null, false, component);
    }

    public static ActivityViewPaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the binding lookup which generated class to build, and the result is
     * cast to this abstract type.
     */
    public static ActivityViewPaperBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityViewPaperBinding) bind(component, view, R.layout.activity_view_paper);
    }
}
