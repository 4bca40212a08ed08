/*
 * Fills one course-of-interest row from a MyListItemViewModel and holds its own viewModel field
 * plus the static inflate and bind entry points for item_my_list_5. setViewModel stores the model,
 * sets dirty bit 0x1 and schedules a rebind; executeBindings then writes the course name and
 * description into two text views and attaches thirdClickCommand to the root layout, so a tap
 * anywhere on the row goes to that command. The three views are found by their layout tags alone.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

/**
 * Binding of item_my_list_5 (a course of interest): its name and description, and the row click.
 */
public class ItemMyList5Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Bindable
    protected MyListItemViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyList5Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views: the root at index 0, the title at 1 and the description at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMyList5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings located the root by; the root is also the click target below.
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        // Records this binding on the root so bind can return it later.
        setRootTag(root);
        // Leaves the flags at 0x2, so a first pass runs with a null model, clearing both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other variable ids return false and change nothing; a value that is not a
        // MyListItemViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MyListItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MyListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: 0x2 after construction becomes 0x3; the next executeBindings rebinds and
            // resets it to 0, so hasPendingBindings turns false.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags inside the same lock that reads them keeps a model set during
            // binding from being lost; its bit is set again and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyListItemViewModel viewModel = this.viewModel;
        String title = null;
        String description = null;
        ReplyCommand thirdClickCommand = null;
        if (viewModel != null) {
            // Without a model or course both strings stay null; thirdClickCommand is read from any
            // non-null model, even one with no course.
            title = viewModel.course != null ? viewModel.course.getProductName() : null;
            description = viewModel.course != null ? viewModel.course.getProductdescriptions() : null;
            thirdClickCommand = viewModel.thirdClickCommand;
        }
        if (dirtyFlags != 0) {
            // Any nonzero flag rebinds all three views; the click command is set on the row root
            // rather than on a child view.
            BindingAdapters.onClickCommand(this.mboundView0, thirdClickCommand, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Nullable
    public MyListItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemMyList5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyList5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The layout id decides which binding class DataBindingUtil builds; the type argument only
        // fixes the return type.
        return DataBindingUtil.<ItemMyList5Binding>inflate(inflater, R.layout.item_my_list_5, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyList5Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and gets no parent layout params.
        return DataBindingUtil.<ItemMyList5Binding>inflate(inflater, R.layout.item_my_list_5, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyList5Binding bind(@NonNull View view) {
        // The cast holds only when view is the root of an item_my_list_5 layout.
        return (ItemMyList5Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_list_5);
    }
}
