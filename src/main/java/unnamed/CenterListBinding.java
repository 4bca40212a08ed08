/*
 * Typed binding for the activity_center_list screen that exposes its views as public final fields
 * and holds a CenterListViewModel. The constructor takes every view in a fixed order and stores
 * each one. Callers then reach the search box, icons, toolbar, three RecyclerViews, three
 * SmartRefreshLayouts, the header, empty, loading and error panels and the text views directly
 * through the binding. Static inflate and bind overloads all resolve to the activity_center_list
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given. setViewModel
 * is left to a concrete subclass.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;

public abstract class CenterListBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final RecyclerView replyList;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final SmartRefreshLayout commentRefresh;
    @NonNull
    public final SmartRefreshLayout replyRefresh;
    @NonNull
    public final SmartRefreshLayout resultRefresh;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView emptyText;
    /**
     * Written by setViewModel implementations and read by getViewModel; it is null until a model
     * is set.
     */
    @Bindable
    protected CenterListViewModel viewModel;

    /**
     * Arguments are matched to fields purely by position. If callers reorder views of the same
     * type, such as the three RecyclerViews or the five TextViews, they are silently swapped.
     */
    protected CenterListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText searchInput,
        ImageView backIcon, ImageView searchIcon, ImageView clearIcon, LinearLayout toolbarLayout,
        RecyclerView commentList, RecyclerView replyList, RecyclerView resultList, RelativeLayout headerLayout,
        RelativeLayout emptyLayout, RelativeLayout loadingLayout, RelativeLayout errorLayout,
        SmartRefreshLayout commentRefresh, SmartRefreshLayout replyRefresh, SmartRefreshLayout resultRefresh,
        TextView titleText, TextView countText, TextView timeText, TextView statusText, TextView emptyText) {
        // _localFieldCount is how many observable fields the base ViewDataBinding tracks for
        // change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.toolbarLayout = toolbarLayout;
        this.commentList = commentList;
        this.replyList = replyList;
        this.resultList = resultList;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.commentRefresh = commentRefresh;
        this.replyRefresh = replyRefresh;
        this.resultRefresh = resultRefresh;
        this.titleText = titleText;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.emptyText = emptyText;
    }

    /**
     * Abstract so the concrete binding can store the model and schedule a rebind of its views.
     */
    public abstract void setViewModel(@Nullable CenterListViewModel viewModel);

    @Nullable
    public CenterListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CenterListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent view and without attaching, leaving layout parameters and
        // attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CenterListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Returns the binding DataBindingUtil creates for activity_center_list. The component may
        // be null and supplies binding adapter instances when given.
        return DataBindingUtil.<CenterListBinding>inflate(inflater, R.layout.activity_center_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CenterListBinding>inflate(inflater, R.layout.activity_center_list, null, false, component);
    }

    @Deprecated
    public static CenterListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Works only on a view inflated from activity_center_list, since the cast assumes bind
        // returned this binding type.
        return (CenterListBinding)bind(component, view, R.layout.activity_center_list);
    }
}
