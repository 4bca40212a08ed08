/*
 * Gives typed access to the activity_center_information views (a recycler view, a title layout,
 * title text and a SmartRefreshLayout) plus a bindable center-information view model. The four
 * views are final and set once by the constructor. All inflate overloads end in
 * DataBindingUtil.inflate with this layout id, and both bind overloads end in the base bind;
 * omitted arguments become the default component, a null parent and attachToRoot false. The view
 * model stays null until the subclass stores one.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterInformationViewModel;

/**
 * Binding base for the activity_center_information layout. CenterInformationBindingImpl supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class CenterInformationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    /**
     * May be null; getViewModel hands it back without a check.
     */
    @Bindable
    protected CenterInformationViewModel viewModel;

    /**
     * Views are stored after the super call; _localFieldCount tells the base class how many
     * observables the subclass can register.
     */
    protected CenterInformationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RelativeLayout titleLayout, SmartRefreshLayout refreshLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable CenterInformationViewModel viewModel);

    @Nullable
    public CenterInformationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CenterInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the component is defaulted here; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CenterInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CenterInformationBinding>inflate(inflater, R.layout.activity_center_information, root, attachToRoot, component);
    }

    @NonNull
    public static CenterInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CenterInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means root-element layout_ attributes are dropped, and false keeps the
        // inflated view unattached for the caller to add.
        return DataBindingUtil.<CenterInformationBinding>inflate(inflater, R.layout.activity_center_information, null, false, component);
    }

    public static CenterInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CenterInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view came from activity_center_information.
        return (CenterInformationBinding) bind(component, view, R.layout.activity_center_information);
    }
}
