/*
 * Binds one MyListItemViewModel to a list row: a click command on the root ConstraintLayout, the
 * item title, and a subtitle built from two string resources around the item's owner name. Pending
 * work is tracked in the bit mask mDirtyFlags under synchronized(this). setViewModel sets bit 0x1
 * and invalidateAll sets 0x2; executeBindings takes and clears the mask in one step and redoes all
 * three bindings when either bit is set. The constructor maps four views from the root, hands
 * three to the superclass, keeps the root layout and calls invalidateAll, so the first pass always
 * runs.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

/**
 * The view fields tvItemTitle, tvItemSubtitle and mViewModel come from ItemMyList6Binding.
 */
public class InterestShareBinding extends ItemMyList6Binding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts iv_subresource in slot 3, which the private constructor casts to the ImageView.
        // Slots 0 to 2 are cast there as the root layout and the two TextViews.
        sViewsWithIds.put(R.id.iv_subresource, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction onward.
     */
    private long mDirtyFlags = -1L;

    public InterestShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots match the highest index used by the private constructor (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A setViewModel call made while this method
        // runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one consistent view model.
        MyListItemViewModel viewModel = mViewModel;
        java.lang.String tvItemTitleAndroidStringBindingInterestFromViewModelMarvellousItemOwnerName = null;
        java.lang.String tvItemTitleViewModelMarvellousItemTitle = null;
        ReplyCommand viewModelSecondClickCommand = null;
        MarvellousBean viewModelMarvellousItem = null;

        // 0x3 covers both bits: a new view model (0x1) or invalidateAll (0x2) leads to the same
        // full recompute.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model, the command and the item stay null and the views below are given
            // nulls.
            if (viewModel != null) {
                // read viewModel.secondClickCommand
                viewModelSecondClickCommand = viewModel.secondClickCommand;
                // read viewModel.marvellousItem
                viewModelMarvellousItem = viewModel.marvellousItem;
            }

            // Declared here so it stays null when the item is null.
            java.lang.String viewModelMarvellousItemOwnerName = null;
            // Title and owner name are only read from a present item.
            if (viewModelMarvellousItem != null) {
                // read viewModel.marvellousItem.title
                tvItemTitleViewModelMarvellousItemTitle = viewModelMarvellousItem.getTitle();
                // read viewModel.marvellousItem.ownerName
                viewModelMarvellousItemOwnerName = viewModelMarvellousItem.getOwnerName();
            }

            // read @string/binding_interest_from
            java.lang.String androidStringBindingInterestFrom = tvItemSubtitle.getResources().getString(R.string.binding_interest_from);
            // read (@string/binding_interest_from) + (viewModel.marvellousItem.ownerName)
            tvItemTitleAndroidStringBindingInterestFromViewModelMarvellousItemOwnerName = androidStringBindingInterestFrom + viewModelMarvellousItemOwnerName;
            // read @string/binding_interest_share
            java.lang.String tvItemTitleAndroidStringBindingInterestShare = tvItemSubtitle.getResources().getString(R.string.binding_interest_share);
            // read ((@string/binding_interest_from) + (viewModel.marvellousItem.ownerName)) + (@string/binding_interest_share)
            tvItemTitleAndroidStringBindingInterestFromViewModelMarvellousItemOwnerName = tvItemTitleAndroidStringBindingInterestFromViewModelMarvellousItemOwnerName + tvItemTitleAndroidStringBindingInterestShare;
        }
        // Same mask test as above, so views are written exactly when values were computed. For
        // example, with the subtitle resources A and B and owner name N, the subtitle becomes A +
        // N + B.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.onClickCommand(this.rootLayout, viewModelSecondClickCommand, false);
            TextViewBindingAdapter.setText(this.tvItemTitle, tvItemTitleViewModelMarvellousItemTitle);
            TextViewBindingAdapter.setText(this.tvItemSubtitle, tvItemTitleAndroidStringBindingInterestFromViewModelMarvellousItemOwnerName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a concurrent flag change is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it, which drops any 0x1. executeBindings treats both
            // bits alike, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so changes inside the view
        // model appear only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id this class uses for viewModel, the same id passed to notifyPropertyChanged.
        // Any other id returns false. A value of the wrong type fails the cast.
        if (3 == variableId) {
            setViewModel((MyListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyListItemViewModel ViewModel) {
        // Stored before the flag is set, so the pass the flag triggers reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of property 3 that the view model changed.
        notifyPropertyChanged(3);
        // Queues a rebind; the flag set above makes executeBindings apply it.
        super.requestRebind();
    }

    private InterestShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match sViewsWithIds: slot 3 is the image, and slots 1 and 2 are
        // the title and subtitle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the mapped views so no lookup marker stays on them.
        this.rootLayout.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvItemSubtitle.setTag(null);
        // Links this binding to its root view so DataBindingUtil can later find it from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all three views.
        invalidateAll();
    }

}
