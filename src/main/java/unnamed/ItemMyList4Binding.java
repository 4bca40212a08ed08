/*
 * Fills one followed-teacher row from a MyListItemViewModel on top of MyListItemBinding, which
 * receives the views at tag indices 1 and 2 as firstTextView and secondTextView. setViewModel
 * writes the inherited viewModel, marks bit 0x1 and requests a rebind; executeBindings then puts
 * the teacher's real name in the first view, the user name in the second, and attaches
 * deleteCommand to the unfollow text. Views are found only by layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

/**
 * Binds MyListItemViewModel to item_my_list_4 (a followed teacher): real name, user name and the
 * unfollow button.
 */
public class ItemMyList4Binding extends MyListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView unfollowText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyList4Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the root, the two name views, and the unfollow text at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMyList4Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name views are held by the superclass, so their tags are cleared through the
        // inherited fields.
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.unfollowText = (TextView) bindings[3];
        this.unfollowText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass runs before any model is set and leaves both
        // names empty.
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
        notifyPropertyChanged(BR.viewModel);
        // Example: flags go from 0x2 after construction to 0x3 here; executeBindings then rebinds
        // all views and resets them to 0.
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
            // Reading and clearing in one locked step means a model set during binding sets a bit
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyListItemViewModel viewModel = this.viewModel;
        String realName = null;
        String userName = null;
        ReplyCommand deleteCommand = null;
        if (viewModel != null) {
            // A null model or a null teacher leaves both names null, which clears both text views.
            realName = viewModel.teacher != null ? viewModel.teacher.getRealName() : null;
            userName = viewModel.teacher != null ? viewModel.teacher.getUserName() : null;
            deleteCommand = viewModel.deleteCommand;
        }
        // Every dirty bit leads to the same full rebind.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.unfollowText, deleteCommand, false);
            TextViewBindingAdapter.setText(this.firstTextView, realName);
            TextViewBindingAdapter.setText(this.secondTextView, userName);
        }
    }
}
