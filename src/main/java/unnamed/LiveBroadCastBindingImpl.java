/*
 * Binds the live-broadcast screen's views to a LiveBroadCastViewModel through Android data
 * binding. The constructor maps 22 view slots, passes most of them to the base class, keeps the
 * root and three LinearLayouts itself, and invalidates everything. Three dirty bits drive updates:
 * setViewModel raises 0x2, a change in the observed title field raises 0x1 through onFieldChange,
 * and invalidateAll sets 0x4. executeBindings snapshots and clears the bits under the lock. It
 * then rewires six click commands when a new model or a full invalidate is pending, and refreshes
 * the title text whenever any bit is set.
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
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.LiveBroadCastViewModel;
import com.velverex.study.velverex.weight.VideoPlay;

/**
 * 直播界面
 */
public class LiveBroadCastBindingImpl extends LiveBroadCastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Untagged ids take slots 8 to 21, while slots 0 to 7 hold the root and the tagged views
        // read in the constructor, so mapBindings needs 22.
        sViewsWithIds.put(R.id.relativeLayout, 8);
        sViewsWithIds.put(R.id.rl_center, 9);
        sViewsWithIds.put(R.id.videoPlay, 10);
        sViewsWithIds.put(R.id.iv_living, 11);
        sViewsWithIds.put(R.id.tv_finish, 12);
        sViewsWithIds.put(R.id.tv_error, 13);
        sViewsWithIds.put(R.id.rl_cdv_living, 14);
        sViewsWithIds.put(R.id.cdv_living, 15);
        sViewsWithIds.put(R.id.surface_view, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
        sViewsWithIds.put(R.id.iv_collect, 20);
        sViewsWithIds.put(R.id.tv_collect, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout firstLinearLayout;
    @NonNull
    private final LinearLayout secondLinearLayout;
    @NonNull
    private final LinearLayout thirdLinearLayout;

    public LiveBroadCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LiveBroadCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title ObservableField, registered as
        // field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (CountDownView) bindings[15]
            , (ImageView) bindings[1]
            , (ImageView) bindings[20]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[9]
            , (SurfaceView) bindings[16]
            , (TabLayout) bindings[17]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (VideoPlay) bindings[10]
            , (ViewPager) bindings[18]
            );
        // Views found through a layout tag have it cleared; slots 3 to 5 become private fields
        // here rather than base-class fields.
        this.refreshButton.setTag(null);
        this.finishImage.setTag(null);
        this.enrollImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLinearLayout = (LinearLayout) bindings[3];
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout = (LinearLayout) bindings[4];
        this.secondLinearLayout.setTag(null);
        this.thirdLinearLayout = (LinearLayout) bindings[5];
        this.thirdLinearLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Because executeBindings tests masks 0x6 and 0x7,
                // it triggers every update step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((LiveBroadCastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveBroadCastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Raising 0x2 reruns the command wiring and the title step for the new model.
            // notifyPropertyChanged(3) reports the change of variable 3 to its observers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title ObservableField registered in executeBindings; any other
            // local field reports no change.
            case 0 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets the title bit 0x1 and reports a change; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one synchronized block means a flag set later in the
        // pass is kept for the next pass rather than wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        LiveBroadCastViewModel viewModel = this.viewModel;
        ObservableField<String> liveBroadCastViewModelTitle = null;
        ReplyCommand evaluateCommandCommand = null;
        ReplyCommand finishCommandCommand = null;
        ReplyCommand favoriteCommandCommand = null;
        ReplyCommand shareCommandCommand = null;
        ReplyCommand enrollCommandCommand = null;
        ReplyCommand refreshCommandCommand = null;

        // 0x7 means any bit at all, and 0x6 means a new model or a full invalidate. A title-only
        // change (0x1) skips the command reads and click wiring and just re-reads the text.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model all six commands stay null and are passed to the click
                    // adapters as null.
                    if (viewModel != null) {
                        // read viewModel.favoriteCommand
                        favoriteCommandCommand = viewModel.favoriteCommand;
                        // read viewModel.evaluateCommand
                        evaluateCommandCommand = viewModel.evaluateCommand;
                        // read viewModel.finishCommand
                        finishCommandCommand = viewModel.finishCommand;
                        // read viewModel.shareCommand
                        shareCommandCommand = viewModel.shareCommand;
                        // read viewModel.enrollCommand
                        enrollCommandCommand = viewModel.enrollCommand;
                        // read viewModel.refreshCommand
                        refreshCommandCommand = viewModel.refreshCommand;
                    }
            }


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        liveBroadCastViewModelTitle = viewModel.title;
                    }
                    // Points local field 0 at the current model's title field, so changes to that
                    // field reach onFieldChange as field 0.
                    updateRegistration(0, liveBroadCastViewModelTitle);


                    // A null model or a null title field leaves the text null.
                    if (liveBroadCastViewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = liveBroadCastViewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each command goes to one clickable view: refresh to the button, finish and enroll to
            // the images, and favorite, share and evaluate to the three LinearLayouts.
            BindingAdapters.onClickCommand(this.refreshButton, refreshCommandCommand, false);
            BindingAdapters.onClickCommand(this.finishImage, finishCommandCommand, false);
            BindingAdapters.onClickCommand(this.enrollImage, enrollCommandCommand, false);
            BindingAdapters.onClickCommand(this.firstLinearLayout, favoriteCommandCommand, false);
            BindingAdapters.onClickCommand(this.secondLinearLayout, shareCommandCommand, false);
            BindingAdapters.onClickCommand(this.thirdLinearLayout, evaluateCommandCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, so the title is rewritten after a model swap, a full invalidate or
            // a title change.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
