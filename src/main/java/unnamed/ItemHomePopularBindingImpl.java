/*
 * Binds one popular-course list item: a container that runs the view model's click command, and an
 * image and a name taken from the view model's observed course. mDirtyFlags tracks what changed,
 * with bit 1 for a new value in viewModel.course, bit 2 for a new view model and bit 4 for a full
 * invalidate, and every write to it happens under the instance lock. Setters and the field
 * listener only raise bits and request a rebind. executeBindings later takes the bits, re-reads
 * the model and pushes values to the views. One observed slot, index 0, follows whichever
 * ObservableField viewModel.course currently holds.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.fragment.viewmodel.CourseCardViewModel;

public class ItemHomePopularBindingImpl extends ItemHomePopularBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView productImage;
    @NonNull
    private final TextView productName;

    public ItemHomePopularBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-entry array with the container and its two children; no
        // included layouts or id-only views take part.
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomePopularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first executeBindings fills all three
        // views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-refresh bit, and because the masks 6 and 7 both contain it,
            // every section of executeBindings runs on the next pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled, cast and passed to setViewModel; any other id returns
        // false.
        if (3 == variableId) {
            setViewModel((CourseCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CourseCardViewModel viewModel) {
        // The field is stored before bit 2 is raised, so the rebind scheduled below sees the new
        // model; notifyPropertyChanged then tells listeners on this binding that the viewModel
        // property changed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCourse((ObservableField<CourseBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCourse(ObservableField<CourseBean> viewModelCourse, int fieldId) {
        // fieldId 0 is the whole-object change id that ObservableField.set reports; other ids
        // return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change that arrives while
        // views are being updated raises fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CourseCardViewModel viewModel = this.viewModel;

        String viewModelCourseProductName = null;
        CourseBean viewModelCourseGet = null;
        String viewModelCourseProductImagePath = null;
        ObservableField<CourseBean> viewModelCourse = null;
        ReplyCommand viewModelClickCommand = null;
        if ((dirtyFlags & 7) != 0) {

            // The click command is read only when the model itself changed or everything was
            // invalidated; with only bit 1 set it stays null and is never applied.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
            }
            if (viewModel != null) {
                // read viewModel.course
                viewModelCourse = viewModel.course;
            }
            // Moves slot 0's listener to the current course field, dropping the one on a field an
            // earlier model held; a null field just removes the listener.
            updateRegistration(0, viewModelCourse);


            if (viewModelCourse != null) {
                // read viewModel.course.get()
                viewModelCourseGet = viewModelCourse.get();
            }


            // With a null model, field or course, both strings stay null.
            if (viewModelCourseGet != null) {
                // read viewModel.course.get().productName
                viewModelCourseProductName = viewModelCourseGet.getProductName();
                // read viewModel.course.get().imagePath
                viewModelCourseProductImagePath = viewModelCourseGet.getImagePath();
            }
        }
        // Example: a new course value gives flags 1, and 1 & 6 is 0, so the click handler is left
        // as it was while the image and name below are refreshed.
        if ((dirtyFlags & 6) != 0) {

            BindingAdapters.onClickCommand(this.container, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 7) != 0) {

            // A null path makes the image adapter show resource 0 instead of loading anything; a
            // null name is handed to setText as is.
            ImageBindingAdapters.setImageUri(this.productImage, viewModelCourseProductImagePath, 0);
            TextViewBindingAdapter.setText(this.productName, viewModelCourseProductName);
        }
    }
}
