/*
 * Binds the activity_add_interest layout. It holds the layout's two LinearLayout panels, two
 * RecyclerViews, the header RelativeLayout, the title TextView and a bindable
 * AddInterestViewModel. Every static bind and inflate overload ends in a DataBindingUtil or
 * ViewDataBinding call with R.layout.activity_add_interest, using the default DataBindingComponent
 * unless the caller passes one, and casts the result to this type. Subclasses implement
 * setViewModel. getViewModel only returns the protected viewModel field, so it is null until a
 * subclass assigns it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.AddInterestViewModel;

public abstract class ActivityAddInterestBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView titleText;
    /**
     * Marked bindable so the data binding library can raise change notifications for it; protected
     * so the implementing subclass can write it.
     */
    @Bindable
    protected AddInterestViewModel viewModel;

    /**
     * The implementing subclass calls this with views it has already located in the inflated
     * hierarchy, and each is stored once in a final field. _localFieldCount goes straight to
     * ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected ActivityAddInterestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView firstList, RecyclerView secondList, RelativeLayout header, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstList = firstList;
        this.secondList = secondList;
        this.header = header;
        this.titleText = titleText;
    }

    public static ActivityAddInterestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddInterestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivityAddInterestBinding) bind(component, view, R.layout.activity_add_interest);
    }

    @NonNull
    public static ActivityAddInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddInterestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAddInterestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_interest, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityAddInterestBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_interest, null, false, component);
    }

    public abstract void setViewModel(@Nullable AddInterestViewModel viewModel);

    @Nullable
    public AddInterestViewModel getViewModel() {
        return viewModel;
    }
}
