/*
 * Binds a course video screen to a CourseVideoViewModel: five clickable views get the model's
 * commands, and one text view shows the model's observable title. Setting the model, invalidating,
 * and changing the title each set a bit in dirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits and re-applies only the parts they cover. The title field is watched
 * through local field 0, and its changes come back through onFieldChange.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CourseVideoViewModel;
import com.velverex.study.velverex.weight.VideoPlay;

public class CourseVideoBinding extends ActivityCourseVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids fill slots 7 to 13 of the 14-slot bindings array. Slots 0 to 6 hold the
        // layout's tagged views, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.videoPlay, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.iv_collect, 12);
        sViewsWithIds.put(R.id.tv_collect, 13);
    }

    private final ConstraintLayout constraintRoot;
    private final LinearLayout bottomCenterLayout;
    private final LinearLayout bottomLeftLayout;
    private final LinearLayout bottomRightLayout;
    /**
     * 0x1 marks a change to the title value, 0x2 a new view model, and 0x4 a full invalidation.
     * The starting value -1 sets every bit until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public CourseVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    private CourseVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields. Local field 0 is viewModel.titleText.
        super(bindingComponent, root, 1,
                (Button) bindings[6],
                (ImageView) bindings[1],
                (ImageView) bindings[12],
                (LinearLayout) bindings[11],
                (RelativeLayout) bindings[7],
                (TabLayout) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[2],
                (VideoPlay) bindings[8],
                (ViewPager) bindings[10]
        );
        // The tags on the bound views are cleared, then the root is tagged, which ties this
        // binding to the layout. The invalidateAll call at the end schedules the first full bind.
        this.actionButton.setTag(null);
        this.coverImage.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.bottomLeftLayout = (LinearLayout) bindings[3];
        this.bottomLeftLayout.setTag(null);
        this.bottomCenterLayout = (LinearLayout) bindings[4];
        this.bottomCenterLayout.setTag(null);
        this.bottomRightLayout = (LinearLayout) bindings[5];
        this.bottomRightLayout.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned here, not ORed. 0x4 alone passes both masks in
            // executeBindings, so everything is applied again.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, which is the same id that setViewModel announces. Any
        // other id returns false and changes nothing. A non-null value of the wrong type fails the
        // cast.
        if (3 == variableId) {
            setViewModel((CourseVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass read the click commands again as well as the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitle, int fieldId) {
        // Field id 0 is treated as a change of the title's value. Any other id returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps flags that are set while the views are
        // updating; they stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        CourseVideoViewModel ViewModel = this.viewModel;
        ReplyCommand ViewModelFloat3 = null;
        ReplyCommand ViewModelFloat5 = null;
        ReplyCommand ViewModelFloat4 = null;
        ReplyCommand ViewModelFloat2 = null;
        ReplyCommand ViewModelFloat6 = null;
        ObservableField<String> ViewModelTitle = null;


        // Example: a title change alone gives 0x1. That passes the 0x7 check but fails the 0x6
        // check, so only the text is rewritten and the click commands stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if (ViewModel != null) {
                        // read the click commands of the viewModel
                        ViewModelFloat4 = ViewModel.favoriteCommand;
                        ViewModelFloat2 = ViewModel.evaluateCommand;
                        ViewModelFloat6 = ViewModel.enrollCommand;
                        ViewModelFloat3 = ViewModel.backCommand;
                        ViewModelFloat5 = ViewModel.liveCommand;
                    }
                }

                if (ViewModel != null) {
                    // read viewModel.titleText
                    ViewModelTitle = ViewModel.titleText;
                }
                // Moves the watch on local field 0 to the current model's title field, so a
                // replaced model's field no longer triggers rebinds here.
                updateRegistration(0, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleGet = ViewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model every command stays null, and each of the five views gets a null
            // command.
            BindingAdapters.onClickCommand(this.actionButton, ViewModelFloat5, false);
            BindingAdapters.onClickCommand(this.bottomCenterLayout, ViewModelFloat4, false);
            BindingAdapters.onClickCommand(this.bottomLeftLayout, ViewModelFloat2, false);
            BindingAdapters.onClickCommand(this.bottomRightLayout, ViewModelFloat6, false);
            BindingAdapters.onClickCommand(this.coverImage, ViewModelFloat3, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title string is written to durationText. It is null when the model or its field
            // is null.
            TextViewBindingAdapter.setText(this.durationText, viewModelTitleGet);
        }
    }
}
