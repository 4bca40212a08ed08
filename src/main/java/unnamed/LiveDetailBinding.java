/*
 * Keeps a live detail screen's scroll view and eight text views in step with a
 * LiveDetailViewModel, whose eight ObservableField<String> properties each feed one text view.
 * Changes are recorded as bits in mDirtyFlags: 0x1 to 0x80 for the eight fields, 0x100 for a new
 * view model and 0x200 for invalidateAll. onFieldChange and setViewModel set bits and request a
 * rebind. executeBindings later takes and clears the bits under the lock and refreshes only the
 * views whose field bit, or 0x100 or 0x200, is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velverex.study.velverex.R;

/**
 * The base class receives the web view and holds mViewModel, which setViewModel writes and
 * executeBindings reads.
 */
public class LiveDetailBinding extends LiveDetailBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // There are no included layouts. web_detail carries no binding tag, so mapBindings finds
        // it by this id and stores it at slot 9 of the ten-slot array.
        sViewsWithIds.put(R.id.web_detail, 9);
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView tvOnlineCount;
    @NonNull
    private final TextView tvSignUpCount;
    @NonNull
    private final TextView tvEvaluateCount;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvVideoType;
    @NonNull
    private final TextView tvTeacher;
    @NonNull
    private final TextView tvBeginTime;
    @NonNull
    private final TextView tvEnrollCount;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x200.
     */
    private long mDirtyFlags = -1L;

    public LiveDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 10-element array: the tagged views land at
        // slots 0 to 8 and web_detail at slot 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
		sIncludes, sViewsWithIds));
    }
    private LiveDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, one per local field id 0 to 7, that
        // updateRegistration can use.
        super(bindingComponent, root, 8
            , (WebView) bindings[9]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag each view carried in the layout once mapBindings has picked the
        // view up.
        this.scrollView.setTag(null);
        this.tvOnlineCount = (android.widget.TextView) bindings[1];
        this.tvOnlineCount.setTag(null);
        this.tvSignUpCount = (android.widget.TextView) bindings[2];
        this.tvSignUpCount.setTag(null);
        this.tvEvaluateCount = (android.widget.TextView) bindings[3];
        this.tvEvaluateCount.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvVideoType = (android.widget.TextView) bindings[5];
        this.tvVideoType.setTag(null);
        this.tvTeacher = (android.widget.TextView) bindings[6];
        this.tvTeacher.setTag(null);
        this.tvBeginTime = (android.widget.TextView) bindings[7];
        this.tvBeginTime.setTag(null);
        this.tvEnrollCount = (android.widget.TextView) bindings[8];
        this.tvEnrollCount.setTag(null);
        // setRootTag links the root view to this binding so that DataBindingUtil can find the
        // binding from the view later.
        setRootTag(root);
        // Schedules the first full pass so every text view is filled from the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, because every update mask in
            // executeBindings includes 0x200, so this bit alone refreshes all views.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a recorded change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding-variable id for the view model. Any other id returns false, and an
        // object that is not a LiveDetailViewModel throws ClassCastException on the cast.
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.fragment.viewmodel.LiveDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.fragment.viewmodel.LiveDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every mask in executeBindings, so the next pass re-reads all eight
            // fields from the new model and moves each listener onto them.
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding hear that variable id 3 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slots 0 to 7
        // are liveButtonText, description, title, teacherName, progress, subtitle, visitCount and
        // likeCount, and each handler sets the matching bit 0x1 to 0x80. A true result tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnrollFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBeginFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEvaluateCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTeacherFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOnLineCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSignUpCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoType(android.databinding.ObservableField<java.lang.String> ViewModelVideoType, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; any other id sets no
        // bit and returns false, as in each handler below.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEnrollFiled(android.databinding.ObservableField<java.lang.String> ViewModelEnrollFiled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Example: setting title reports (2, field, 0), which lands here and sets 0x4. The next pass
     * then writes only tvTitle, since 0x4 is in mask 0x304 and in no other mask.
     */
    private boolean onChangeViewModelTitleFiled(android.databinding.ObservableField<java.lang.String> ViewModelTitleFiled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBeginFiled(android.databinding.ObservableField<java.lang.String> ViewModelBeginFiled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEvaluateCount(android.databinding.ObservableField<java.lang.String> ViewModelEvaluateCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTeacherFiled(android.databinding.ObservableField<java.lang.String> ViewModelTeacherFiled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOnLineCount(android.databinding.ObservableField<java.lang.String> ViewModelOnLineCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSignUpCount(android.databinding.ObservableField<java.lang.String> ViewModelSignUpCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change made while this pass runs
        // sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOnLineCountGet = null;
        // Reading mViewModel once into a local keeps the whole pass on a single model even if
        // setViewModel runs meanwhile.
        com.velverex.study.velverex.fragment.viewmodel.LiveDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelVideoTypeGet = null;
        java.lang.String viewModelEnrollFiledGet = null;
        java.lang.String viewModelTitleFiledGet = null;
        java.lang.String viewModelBeginFiledGet = null;
        java.lang.String viewModelEvaluateCountGet = null;
        java.lang.String viewModelTeacherFiledGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVideoType = null;
        android.databinding.ObservableField<java.lang.String> viewModelBeginFiled = null;
        android.databinding.ObservableField<java.lang.String> viewModelEvaluateCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleFiled = null;
        android.databinding.ObservableField<java.lang.String> viewModelOnLineCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelSignUpCount = null;
        java.lang.String viewModelSignUpCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTeacherFiled = null;
        android.databinding.ObservableField<java.lang.String> viewModelEnrollFiled = null;

        // 0x3ff is the union of all ten bits. Each inner mask is one field bit plus 0x100 and
        // 0x200; for example, 0x301 is used for liveButtonText.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // With a null view model the field is null, updateRegistration drops the listener on
            // slot 0, and the text value stays null.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel != null ? viewModel.liveButtonText : null
                    viewModelVideoType = ((viewModel != null) ? viewModel.liveButtonText : null);
                    // read viewModel.liveButtonText
                    updateRegistration(0, viewModelVideoType);


                if (viewModelVideoType != null) {
                    // read viewModel.liveButtonText.get()
                    viewModelVideoTypeGet = viewModelVideoType.get();
                }
            }
            // description, registered on slot 1 with bit 0x2, ends up in tvEnrollCount.
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel != null ? viewModel.description : null
                    viewModelEnrollFiled = ((viewModel != null) ? viewModel.description : null);
                    // read viewModel.description
                    updateRegistration(1, viewModelEnrollFiled);


                if (viewModelEnrollFiled != null) {
                    // read viewModel.description.get()
                    viewModelEnrollFiledGet = viewModelEnrollFiled.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel != null ? viewModel.title : null
                    viewModelTitleFiled = ((viewModel != null) ? viewModel.title : null);
                    // read viewModel.title
                    updateRegistration(2, viewModelTitleFiled);


                if (viewModelTitleFiled != null) {
                    // read viewModel.title.get()
                    viewModelTitleFiledGet = viewModelTitleFiled.get();
                }
            }
            // teacherName, registered on slot 3 with bit 0x8, ends up in tvBeginTime.
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel != null ? viewModel.teacherName : null
                    viewModelBeginFiled = ((viewModel != null) ? viewModel.teacherName : null);
                    // read viewModel.teacherName
                    updateRegistration(3, viewModelBeginFiled);


                if (viewModelBeginFiled != null) {
                    // read viewModel.teacherName.get()
                    viewModelBeginFiledGet = viewModelBeginFiled.get();
                }
            }
            // progress, registered on slot 4 with bit 0x10, ends up in tvEvaluateCount.
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel != null ? viewModel.progress : null
                    viewModelEvaluateCount = ((viewModel != null) ? viewModel.progress : null);
                    // read viewModel.progress
                    updateRegistration(4, viewModelEvaluateCount);


                if (viewModelEvaluateCount != null) {
                    // read viewModel.progress.get()
                    viewModelEvaluateCountGet = viewModelEvaluateCount.get();
                }
            }
            // subtitle, registered on slot 5 with bit 0x20, ends up in tvTeacher.
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel != null ? viewModel.subtitle : null
                    viewModelTeacherFiled = ((viewModel != null) ? viewModel.subtitle : null);
                    // read viewModel.subtitle
                    updateRegistration(5, viewModelTeacherFiled);


                if (viewModelTeacherFiled != null) {
                    // read viewModel.subtitle.get()
                    viewModelTeacherFiledGet = viewModelTeacherFiled.get();
                }
            }
            // visitCount feeds tvOnlineCount, and likeCount in the next block feeds tvSignUpCount.
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel != null ? viewModel.visitCount : null
                    viewModelOnLineCount = ((viewModel != null) ? viewModel.visitCount : null);
                    // read viewModel.visitCount
                    updateRegistration(6, viewModelOnLineCount);


                if (viewModelOnLineCount != null) {
                    // read viewModel.visitCount.get()
                    viewModelOnLineCountGet = viewModelOnLineCount.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel != null ? viewModel.likeCount : null
                    viewModelSignUpCount = ((viewModel != null) ? viewModel.likeCount : null);
                    // read viewModel.likeCount
                    updateRegistration(7, viewModelSignUpCount);


                if (viewModelSignUpCount != null) {
                    // read viewModel.likeCount.get()
                    viewModelSignUpCountGet = viewModelSignUpCount.get();
                }
            }
        }
        // The view writes come after all reads and use the same masks, so a view is written only
        // when its own field, the view model or the whole binding was marked dirty. A null value
        // is passed to setText as is.
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlineCount, viewModelOnLineCountGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignUpCount, viewModelSignUpCountGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluateCount, viewModelEvaluateCountGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFiledGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoType, viewModelVideoTypeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, viewModelTeacherFiledGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeginTime, viewModelBeginFiledGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Example: after invalidateAll only 0x200 is set, and 0x200 & 0x302 is nonzero, so
            // tvEnrollCount is written like every other view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnrollCount, viewModelEnrollFiledGet);
        }
    }
}
