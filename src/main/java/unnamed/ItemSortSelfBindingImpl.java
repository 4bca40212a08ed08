/*
 * Concrete binding for the item_sort_self layout that pushes an InterestItemViewModel into its
 * views. Pending work is tracked in dirtyFlags. Bit 0x1 is set when the model is replaced, and bit
 * 0x2 when everything is invalidated. executeBindings takes and clears the flags under the lock.
 * If either bit was set, it sets the keyword text and the action image's click command. No field
 * inside the model is observed, so changes within the model show only after another setViewModel
 * or invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.fragment.viewmodel.InterestItemViewModel;

public class ItemSortSelfBindingImpl extends ItemSortSelfBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView actionImage;

    /**
     * Bit mask of pending updates. Every read and write is synchronized on this object because the
     * setters and executeBindings both touch it.
     */
    private long dirtyFlags;

    public ItemSortSelfBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        // mapBindings resolves 3 views by index: the root layout at 0, the keyword text at 1 and
        // the action image at 2, matching the casts below.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
    }

    private ItemSortSelfBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[1]);
        // Starts with every bit set; invalidateAll at the end of the constructor then replaces it
        // with 0x2.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)paramArrayOfObject[0];
        // Clears the tags on the resolved views once they have been mapped.
        this.rootLayout.setTag(null);
        this.actionImage = (ImageView)paramArrayOfObject[2];
        this.actionImage.setTag(null);
        this.keywordView.setTag(null);
        // Associates the root view with this binding.
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Copy and clear happen together under the lock. A setViewModel that runs during this
            // pass therefore sets a fresh bit for the next pass and is not lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InterestItemViewModel interestItemViewModel = this.mViewModel;
        Keyword keyword = null;
        String keywordText = null;
        ReplyCommand replyCommand = null;
        // 0x3 covers both the model bit and the invalidate bit; with neither set nothing is
        // re-read. A null model or null keyword leaves the command and text null.
        if ((l & 0x3L) != 0L) {
            if (interestItemViewModel != null)
                replyCommand = interestItemViewModel.clickCommand;
            if (interestItemViewModel != null)
                keyword = interestItemViewModel.keyword;
            if (keyword != null)
                keywordText = keyword.getKeyword();
        }
        // The null values are still applied, so views left from a previous model are cleared
        // rather than kept.
        if ((l & 0x3L) != 0L) {
            BindingAdapters.onClickCommand(this.actionImage, replyCommand, false);
            TextViewBindingAdapter.setText(this.keywordView, keywordText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Always false: with a local field count of 0 no observable field is registered, so no
        // field change triggers a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable InterestItemViewModel paramInterestItemViewModel) {
        this.mViewModel = paramInterestItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 3 is the same variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        boolean bool = true;
        // Only id 3 is accepted. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (3 == paramInt) {
            setViewModel((InterestItemViewModel)paramObject);
        } else {
            bool = false;
        }
        return bool;
    }
}
