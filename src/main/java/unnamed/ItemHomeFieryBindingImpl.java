/*
 * Binds one course card item: clicks on the root LinearLayout go to the view model's clickCommand,
 * and the image, product name and join-count text come from the course held in the view model's
 * observable course field. setVariable or setViewModel stores the view model, and changes to the
 * course field arrive in onFieldChange through the slot-0 registration; each path sets a bit in
 * mDirtyFlags. executeBindings takes and clears the flags under the lock and updates only the
 * views whose inputs changed.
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

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.fragment.viewmodel.CourseCardViewModel;

public class ItemHomeFieryBindingImpl extends ItemHomeFieryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the course field changed, 0x2 the view model was replaced, 0x4 rebind
     * everything; -1 sets all bits until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemHomeFieryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 4 bound views into an array indexed 0 to 3, which the
        // private constructor casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeFieryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots, matching slot 0 registered for viewModel.course.
        super(bindingComponent, root, 1);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit, which both masks in executeBindings include, so the first pass fills
        // every view.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourseBeanObservableField(((ObservableField<CourseBean>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCourseBeanObservableField(ObservableField<CourseBean> ViewModelCourseBeanObservableField, int fieldId) {
        // Only fieldId 0, a change of the whole field value, sets the course bit; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is routed to setViewModel; any other id returns false as not handled.
        if (3 == variableId) {
            setViewModel((CourseCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes arriving during this pass set fresh
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseBean viewModelCourseBean = null;
        CourseCardViewModel viewModel = this.viewModel;
        int viewModelCourseIntegerJoinNumBindingLearned = 0;
        String joinNumText = null;
        ObservableField<CourseBean> viewModelCourse = null;
        String viewModelCourseImagePath = null;
        String viewModelCourseProductName = null;
        ReplyCommand viewModelClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.course
                    viewModelCourse = viewModel.course;
                }
                // Registering the current field, possibly null, moves observation off any earlier
                // course field so its set() calls reach onFieldChange.
                updateRegistration(0, viewModelCourse);


                if (viewModelCourse != null) {
                    // read viewModel.course.get()
                    viewModelCourseBean = viewModelCourse.get();
                }


                if (viewModelCourseBean != null) {
                    // read viewModel.course.get().productName
                    viewModelCourseProductName = viewModelCourseBean.getProductName();
                    // read viewModel.course.get().joinNum
                    viewModelCourseIntegerJoinNumBindingLearned = viewModelCourseBean.getJoinNum();
                    // read viewModel.course.get().imagePath
                    viewModelCourseImagePath = viewModelCourseBean.getImagePath();
                }

                // With no course the count stays 0; e.g. joinNum 12 gives "12" directly followed
                // by the binding_learned string.
                joinNumText = viewModelCourseIntegerJoinNumBindingLearned + mboundView3.getResources().getString(R.string.binding_learned);

                // Mask 0x6 excludes the course bit, so a course change alone leaves the click
                // binding untouched.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.onClickCommand(mboundView0, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapters.setImageUri(mboundView1, viewModelCourseImagePath, 0);
            TextViewBindingAdapter.setText(mboundView2, viewModelCourseProductName);
            TextViewBindingAdapter.setText(mboundView3, joinNumText);
        }
    }
}
