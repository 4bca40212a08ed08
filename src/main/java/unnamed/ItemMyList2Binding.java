/*
 * Fills one swipeable course row of the item_my_list_2 layout from a MyListItemViewModel, on top
 * of SwipeItemAltBinding. The checkbox cb_my_list_2 and the frame fl_my_list_2 are located by id
 * and passed to the superclass; the root, content row, title, description and delete text come
 * from layout tags. setViewModel writes the inherited viewModel, sets dirty bit 0x1 and schedules
 * a rebind, and executeBindings later reads the course strings and the two click commands into the
 * views. Nothing is observed, so only setViewModel or invalidateAll refresh the row.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

/**
 * Binds MyListItemViewModel to item_my_list_2: the course name and description, the row click and the
 * delete button revealed by swiping.
 */
public class ItemMyList2Binding extends SwipeItemAltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 5 for the checkbox and 6 for the frame sit after the five tagged views at 0 to 4,
        // which is why mapBindings is asked for 7 entries.
        sViewsWithIds.put(R.id.cb_my_list_2, 5);
        sViewsWithIds.put(R.id.fl_my_list_2, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout contentView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView deleteText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyList2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMyList2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps the checkbox and frame; this class keeps the other five views
        // itself.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[5]
            , (FrameLayout) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings found this view by, now that the reference is held in a
        // field.
        this.mboundView0.setTag(null);
        this.contentView = (LinearLayout) bindings[1];
        this.contentView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.deleteText = (TextView) bindings[4];
        this.deleteText.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Sets the flags to 0x2, so a pending binding exists from the start and the first pass
        // runs with a null view model, clearing both text views.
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
        if (BR.viewModel == variableId) {
            // A variable that is not a MyListItemViewModel fails the cast with ClassCastException;
            // other variable ids return false without any change.
            setViewModel((MyListItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // viewModel is @Bindable, so listeners on that property are told at once, while the views
        // wait for the scheduled rebind.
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
            // Snapshot and reset under the lock: a concurrent setViewModel sets a bit again after
            // this point and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyListItemViewModel viewModel = this.viewModel;
        String title = null;
        String description = null;
        ReplyCommand itemClickCommand = null;
        ReplyCommand deleteCommand = null;
        if (viewModel != null) {
            // Without a course both strings stay null; the commands are still taken from any
            // non-null model.
            title = viewModel.course != null ? viewModel.course.getProductName() : null;
            description = viewModel.course != null ? viewModel.course.getProductdescriptions() : null;
            itemClickCommand = viewModel.itemClickCommand;
            deleteCommand = viewModel.deleteCommand;
        }
        // One nonzero test covers every bit, so any change rebinds all four views.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.contentView, itemClickCommand, false);
            BindingAdapters.onClickCommand(this.deleteText, deleteCommand, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }
}
