/*
 * Shows one notice's time and content, and makes the back image run the view model's
 * finishCommand. Four views are found by binding tag and their tags cleared. setViewModel sets bit
 * 0x1 and requests a rebind, and executeBindings snapshots and clears the bits, then sets the
 * click and both texts when any bit was set. The notice is read as a plain value with no
 * registration, so a changed notice appears only after setViewModel or invalidateAll. The static
 * inflate and bind methods go through DataBindingUtil with the activity_notice_detail layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.NoticeDetailViewModel;

/**
 * Binding of activity_notice_detail: the notice's time and content, and the back button.
 */
public class ActivityNoticeDetailBinding extends ViewDataBinding {

    /**
     * Both are null: all four views are located by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Bindable
    protected NoticeDetailViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView contentText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNoticeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: the root, the back image, the time and the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNoticeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        // Stores the binding on the root so bind can return it for the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so the first pass sets the click and both texts.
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
        // Any other variable id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((NoticeDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NoticeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeDetailViewModel viewModel = this.viewModel;
        ReplyCommand finishCommand = null;
        String content = null;
        String time = null;
        if (viewModel != null) {
            finishCommand = viewModel.finishCommand;
            // A null view model or a null notice leaves both texts null, which empties those
            // views.
            content = viewModel.notice != null ? viewModel.notice.getContent() : null;
            time = viewModel.notice != null ? viewModel.notice.getTime() : null;
        }
        // Either bit (0x1 or 0x2) rebinds all three views together.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.backImage, finishCommand, false);
            TextViewBindingAdapter.setText(this.timeText, time);
            TextViewBindingAdapter.setText(this.contentText, content);
        }
    }

    @Nullable
    public NoticeDetailViewModel getViewModel() {
        // Null until a view model is set.
        return viewModel;
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated layout is added to root or root only supplies
        // layout parameters.
        return DataBindingUtil.<ActivityNoticeDetailBinding>inflate(inflater, R.layout.activity_notice_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return DataBindingUtil.<ActivityNoticeDetailBinding>inflate(inflater, R.layout.activity_notice_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoticeDetailBinding bind(@NonNull View view) {
        // Binds an existing view; the cast needs that view to come from activity_notice_detail.
        return (ActivityNoticeDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_notice_detail);
    }
}
