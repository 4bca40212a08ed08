/*
 * Binds one live-notice list item. The constructor picks the layout's four views out of the mapped
 * array. executeBindings copies fields of the CenterItemViewModel's LiveNoticeBean into the image,
 * the product name and the learned-count text, and sets the container's click command. Changes are
 * tracked in dirtyFlags: setViewModel sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the object lock before reading the model.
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

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.LiveNoticeBean;

public class LiveNoticeItemBinding extends ItemCenterLearnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final TextView learnedCountText;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final LinearLayout container;
    public LiveNoticeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views. The private constructor relies on their order: 0
        // container, 1 image, 2 product name, 3 learned count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private LiveNoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        // Each tag is cleared once its view has been taken from the bindings array.
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.productNameText = (TextView) bindings[2];
        this.productNameText.setTag(null);
        this.learnedCountText = (TextView) bindings[3];
        this.learnedCountText.setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setViewModel arriving during
        // binding sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String learnedCountTextAndroidStringBindingLearned = null;
        com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel viewModel = this.viewModel;
        String productNameText = null;
        String imagePath = null;
        ReplyCommand openCourseCommand = null;
        // Mask 0x3 covers both setViewModel (0x1) and invalidateAll (0x2). Either one causes
        // everything to be recomputed, because the model is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {
            LiveNoticeBean viewModelLiveNotice = null;

            if (viewModel != null) {
                // read viewModel.openCourseCommand
                openCourseCommand = viewModel.openCourseCommand;
                // read viewModel.liveNotice
                viewModelLiveNotice = viewModel.liveNotice;
            }

            // With visitCount 12 the count text becomes "12" followed by the binding_learned
            // string. If the model or notice is null, it starts with 0 and the name, image path
            // and command stay null.
            int viewModelLiveNoticeVisitCount = 0;
            if (viewModelLiveNotice != null) {
                // read viewModel.liveNotice.productName
                productNameText = viewModelLiveNotice.getProductName();
                // read viewModel.liveNotice.imagePath
                imagePath = viewModelLiveNotice.getImagePath();
                // read viewModel.liveNotice.visitCount
                viewModelLiveNoticeVisitCount = viewModelLiveNotice.getVisitCount();
            }

            // read viewModel.liveNotice.visitCount + R.string.binding_learned
            learnedCountTextAndroidStringBindingLearned = (viewModelLiveNoticeVisitCount) + (this.learnedCountText.getResources().getString(R.string.binding_learned));
        }
        // Views are updated outside the lock and use only the snapshot and locals.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setImageUri(this.imageView, imagePath, 0);
            BindingAdapters.onClickCommand(this.container, openCourseCommand, false);
            TextViewBindingAdapter.setText(this.productNameText, productNameText);
            TextViewBindingAdapter.setText(this.learnedCountText, learnedCountTextAndroidStringBindingLearned);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which drops bit 0x1. That does no harm because
            // executeBindings treats both bits alike.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model. Any other id returns false so the caller knows it was not
        // handled.
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of the view-model property, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
