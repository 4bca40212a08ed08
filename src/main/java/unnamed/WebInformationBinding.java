/*
 * Data binding that maps six views of a layout and fills them from a WebInformationViewModel.
 * Three dirty bits in mDirtyFlags, guarded by synchronized(this), record why a rebind is needed.
 * setViewModel sets 0x2, a change of the observed information field sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears those bits,
 * re-observes information, sets the title and date texts, and binds finishCommand to the image
 * click only when bit 0x2 or 0x4 is set.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.WebInformationViewModel;
import com.velverex.study.velverex.entity.InformationBean;

public class WebInformationBinding extends BindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.web_information, 5);
    }

    /**
     * Bit 0x1 means information changed, 0x2 a new view model and 0x4 full invalidation. It starts
     * at -1 (all bits set) until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mDateView;

    public WebInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: slots 0 to 3 hold tagged bound views, and slots 4 and 5 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (ImageView) bindings[1], (RelativeLayout) bindings[4], (WebView) bindings[5]);
        // Tags on bound views are cleared once the views have been looked up.
        imageView.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        mTitleView = (TextView) bindings[2];
        mTitleView.setTag(null);
        mDateView = (TextView) bindings[3];
        mDateView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, yet 0x4 lies in both masks 0x7 and 0x6, so every branch
            // still runs.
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
        // Returns false for any id other than 3, so the caller learns the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((WebInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebInformationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only observation slot 0, the information field, is registered by executeBindings.
            case 0 :
                return onChangeViewModelInformationBean((ObservableField<InformationBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInformationBean(ObservableField<InformationBean> ViewModelInformationBean, int fieldId) {
        // 0 means every property changed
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
        // Takes and clears the bits under the lock; changes arriving mid-pass set fresh bits for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringAddDate = null;
        ReplyCommand ViewModelClickCommand = null;
        java.lang.String javaLangStringTitle = null;
        com.velverex.study.velverex.entity.InformationBean ViewModelInformationBeanGet = null;
        com.velverex.study.velverex.activity.viewmodel.WebInformationViewModel ViewModel = viewModel;
        android.databinding.ObservableField<com.velverex.study.velverex.entity.InformationBean> ViewModelInformationBean = null;

        // Any of the three bits triggers this. For example, information.set(...) gives 0x1, and
        // 0x1 & 0x7 is nonzero while 0x1 & 0x6 is zero, so only the texts are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.information
                    ViewModelInformationBean = ViewModel.information;
                }
                // Re-points slot 0 at the current information field, or clears it when null, so a
                // replaced view model's field no longer triggers rebinds.
                updateRegistration(0, ViewModelInformationBean);


                if (ViewModelInformationBean != null) {
                    // read ViewModel.information.get()
                    ViewModelInformationBeanGet = ViewModelInformationBean.get();
                }


                // A null bean leaves both strings null, so both text views are set to null.
                if (ViewModelInformationBeanGet != null) {
                    // read ViewModel.information.get().addDate
                    javaLangStringAddDate = ViewModelInformationBeanGet.getAddDate();
                    // read ViewModel.information.get().title
                    javaLangStringTitle = ViewModelInformationBeanGet.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.finishCommand
                    ViewModelClickCommand = ViewModel.finishCommand;
                }


                // This runs even without a view model, passing a null command.
                BindingAdapters.onClickCommand(this.imageView, ViewModelClickCommand, false);
        }
        // Uses the same mask as the read above, so the texts are written exactly when they were
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mTitleView, javaLangStringTitle);
            TextViewBindingAdapter.setText(this.mDateView, javaLangStringAddDate);
        }
    }
}
