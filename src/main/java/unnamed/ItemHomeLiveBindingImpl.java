/*
 * Concrete binding for a home live-notice row. It watches the view model's notice field and fills
 * the product name, start date and image from it. It wires the view model's command as the click
 * handler of the root row and of the action layout. Setters and field-change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and refreshes
 * just the views the set bits cover. Bit 0x1 marks a notice change, 0x2 a new view model and 0x4 a
 * full invalidate.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemHomeLiveBindingImpl extends ItemHomeLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final TextView productNameView;
    @NonNull
    private final TextView startTimeView;
    @NonNull
    private final CircleImageView imageView;

    public ItemHomeLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks root for 5 tagged views and returns them in the array slots the private
      // constructor unpacks.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 tracks viewModel.notice.
        super(bindingComponent, root, 1
            );
        // Each tag is cleared once its view is captured, so a later bind pass does not treat these
        // views as unbound.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.productNameView = (TextView) bindings[2];
        this.productNameView.setTag(null);
        this.startTimeView = (TextView) bindings[3];
        this.startTimeView.setTag(null);
        this.imageView = (CircleImageView) bindings[4];
        this.imageView.setTag(null);
        // Ties this binding to the root view so it can be found again from the view; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x7 and 0x6), so a full
                // invalidate refreshes the click command as well as the text and image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false, telling the caller the variable was not taken here.
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.fragment.viewmodel.HomeNoticeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.fragment.viewmodel.HomeNoticeItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new model rebinds the click command as well as the text
            // and image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the notice field registered by updateRegistration in executeBindings.
                return onChangeViewModelLiveNoticeBeanObservableField((ObservableField<LiveNoticeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveNoticeBeanObservableField(ObservableField<LiveNoticeBean> ViewModelLiveNoticeBeanObservableField, int fieldId) {
        // fieldId 0 means the whole observable changed. Only 0x1 is set, which lies outside mask
        // 0x6, so a notice change refreshes the text and image but leaves the click listener
        // untouched. Returning true asks the base class to rebind.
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
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLiveNoticeBeanProductName = null;
        android.databinding.ObservableField<LiveNoticeBean> viewModelLiveNoticeBean = null;
        long viewModelLiveNoticeBeanStartTimeTime = 0;
        java.lang.String viewModelLiveNoticeBeanImagePath = null;
        com.velverex.study.velverex.entity.LiveNoticeBean viewModelLiveNoticeBeanGet = null;
        com.velverex.study.velverex.entity.LiveNoticeBean.StartTimeBean viewModelLiveNoticeBeanStartTime = null;
        java.lang.String viewModelLiveNoticeBeanStartTimeTimeJavaLangString = null;
        java.lang.String viewModelLiveNoticeBeanStartTimeDate = null;
        ReplyCommand viewModelItemClickCommand = null;
        com.velverex.study.velverex.fragment.viewmodel.HomeNoticeItemViewModel viewModel = mViewModel;

        // Mask 0x7 covers every bit, so each kind of change recomputes the notice-derived values.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notice
                    viewModelLiveNoticeBean = viewModel.notice;
                }
                // Runs even when the model is null so the listener moves to the current notice
                // field, and a null field drops the old registration. Later notice.set calls then
                // reach onFieldChange slot 0.
                updateRegistration(0, viewModelLiveNoticeBean);

                // read viewModel.notice.get()
                if (viewModelLiveNoticeBean != null) {
                    viewModelLiveNoticeBeanGet = viewModelLiveNoticeBean.get();
                }

                if (viewModelLiveNoticeBeanGet != null) {
                    // read viewModel.notice.get().ImagePath
                    viewModelLiveNoticeBeanImagePath = viewModelLiveNoticeBeanGet.getImagePath();
                    // read viewModel.notice.get().ProductName
                    viewModelLiveNoticeBeanProductName = viewModelLiveNoticeBeanGet.getProductName();
                    // read viewModel.notice.get().StartTime
                    viewModelLiveNoticeBeanStartTime = viewModelLiveNoticeBeanGet.getStartTime();
                }

                // read viewModel.notice.get().StartTime.Time, 0 when there is no start time
                if (viewModelLiveNoticeBeanStartTime != null) {
                    // When there is no notice or no start time, the time stays 0.
                    viewModelLiveNoticeBeanStartTimeTime = viewModelLiveNoticeBeanStartTime.getTime();
                }
                // Example: a missing start time gives String.valueOf(0), so DateUtils.timedate
                // receives "0" instead of being skipped.
                viewModelLiveNoticeBeanStartTimeTimeJavaLangString = String.valueOf(viewModelLiveNoticeBeanStartTimeTime);
                viewModelLiveNoticeBeanStartTimeDate = DateUtils.timedate(viewModelLiveNoticeBeanStartTimeTimeJavaLangString);

                // A notice-only change (0x1) leaves the command null here, but the click binding
                // below is skipped for that case too, so the existing listener stays.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.command
                    viewModelItemClickCommand = viewModel.command;
                }
        }
        // Both the root row and the action layout get the same command.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.onClickCommand(this.rootLayout, viewModelItemClickCommand, false);
            BindingAdapters.onClickCommand(this.actionLayout, viewModelItemClickCommand, false);
        }
        // A null notice leaves the name, date input and image path at their defaults; the date
        // still comes from "0".
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameView, viewModelLiveNoticeBeanProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeView, viewModelLiveNoticeBeanStartTimeDate);
            ImageBindingAdapters.setImageUri(this.imageView, viewModelLiveNoticeBeanImagePath, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveNotice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
