/*
 * Binds one course entry from a CourseItemViewModel to an image, three text views and a clickable
 * root layout. A long of dirty bits records what changed: setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2, and each then asks for a rebind. executeBindings takes and clears the
 * bits under the lock, reads the course fields once and pushes them into the views. Either bit
 * refreshes every view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.CourseBean;
import com.velverex.study.velverex.fragment.viewmodel.CourseItemViewModel;
import com.velverex.study.velverex.utils.DateUtils;

public class CourseItemBinding extends CourseItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it;
     * executeBindings resets it to zero once it has taken a snapshot.
     */
    private long dirtyFlags = -1L;

    public CourseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root to fill a five-slot view array. The private constructor casts
        // slots 1 to 4 to the views the base class holds and slot 0 to the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The tags that mapBindings used to locate these views are cleared once the views have
        // been found.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.beginText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any pending bits with
                // 0x2, which still passes the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id that setViewModel also passes to notifyPropertyChanged. Any other
        // id is ignored and reported with false.
        if (3 == variableId) {
            setViewModel((CourseItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Set under the same lock that executeBindings holds while it copies and clears the
            // bits, so no change can fall between its snapshot and its reset.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to the base is 0), so
        // every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen in one locked step, so bits set afterwards cause another pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object viewModelCoursegetProductdescriptions = null;
        CourseBean.StartTimeBean viewModelCourseStartTime = null;
        String viewModelCourseImagePath = null;
        String viewModelCoursegetStartTimeGetTime = null;
        String beginTextValue = null;
        CourseItemViewModel viewModel = this.viewModel;
        ReplyCommand viewModelClickCommand = null;
        String viewModelCourseProductName = null;
        CourseBean viewModelCourse = null;

        // The mask 0x3 covers both the viewModel bit and the invalidate bit, so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model or course leaves every value null and the start time at 0. The
                // views are then cleared rather than keeping an earlier course's data.
                if (viewModel != null) {
                    viewModelCourse = viewModel.course;
                    viewModelClickCommand = viewModel.clickCommand;
                }

                if (viewModelCourse != null) {
                    viewModelCoursegetProductdescriptions = viewModelCourse.getProductdescriptions();
                    viewModelCourseProductName = viewModelCourse.getProductName();
                    viewModelCourseStartTime = viewModelCourse.getStartTime();
                    viewModelCourseImagePath = viewModelCourse.getImagePath();
                }

                // a missing start time is shown as time 0
                viewModelCoursegetStartTimeGetTime = String.valueOf(viewModelCourseStartTime != null ? viewModelCourseStartTime.getTime() : 0L);

                // Joins the localized prefix with the formatted start time; for a missing start
                // time DateUtils.timedate receives "0".
                beginTextValue = this.beginText.getResources().getString(R.string.binding_course_begin2)
                        + DateUtils.timedate(viewModelCoursegetStartTimeGetTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.setImageUri(this.imageView, viewModelCourseImagePath, 0);
            BindingAdapters.onClickCommand(this.rootLayout, viewModelClickCommand, false);
            this.beginText.setText(beginTextValue);
            this.titleText.setText(viewModelCourseProductName);
            this.descriptionText.setText((CharSequence) viewModelCoursegetProductdescriptions);
        }
    }
    /**
     * flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
