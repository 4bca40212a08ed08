/*
 * Binds the live teacher screen's ScrollView, name TextView and Button to a LiveTeacherViewModel.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views. Bit 0x1 marks a change in teacherIntro, 0x2 in focusButtonText, 0x4 a new
 * view model and 0x8 a full invalidation, so each view's mask combines its own observable bit with
 * 0x4 and 0x8.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velverex.study.velverex.R;

public class LiveTeacherBindingImpl extends LiveTeacherBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids land at indices 3 and 4 of the bindings array and are handed to the
        // superclass; indices 0 to 2 are the views this class keeps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_teacher_name, 3);
        sViewsWithIds.put(R.id.web_teacher, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, which
     * still matches every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.Button button;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.TextView tvName;
    public LiveTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock so a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherIntroGetValue = null;
        android.databinding.ObservableField<java.lang.String> teacherIntro = null;
        com.velverex.study.velverex.fragment.viewmodel.LiveTeacherViewModel viewModel = this.viewModel;
        java.lang.String focusButtonTextGetValue = null;
        ReplyCommand focusCommand = null;
        android.databinding.ObservableField<java.lang.String> focusButtonText = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.teacherIntro
                            teacherIntro = viewModel.teacherIntro;
                        }
                        // Registers teacherIntro as local field 0 so its later changes come back
                        // through onFieldChange as bit 0x1.
                        updateRegistration(0, teacherIntro);

                        if (teacherIntro != null) {
                            // read viewModel.teacherIntro.get()
                            teacherIntroGetValue = teacherIntro.get();
                        }
                }
                // Example: only focusButtonText changed, so flags are 0x2; 0xd & 0x2 is 0, 0xe &
                // 0x2 is 2 and 0xc & 0x2 is 0, so only the button text is reread and set while the
                // intro and click command stay untouched.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.focusButtonText
                            focusButtonText = viewModel.focusButtonText;
                        }
                        updateRegistration(1, focusButtonText);

                        if (focusButtonText != null) {
                            // read viewModel.focusButtonText.get()
                            focusButtonTextGetValue = focusButtonText.get();
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.focusCommand
                            focusCommand = viewModel.focusCommand;
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, teacherIntroGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, focusButtonTextGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The click command is rebound only when the view model is replaced or everything is
            // invalidated, since it is a plain field with no observer.
            BindingAdapters.onClickCommand(this.button, focusCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 alone is enough because it is part of every mask
            // checked in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelBtnText(android.databinding.ObservableField<java.lang.String> ViewModelBtnText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTeacherName(android.databinding.ObservableField<java.lang.String> ViewModelTeacherName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 0 is teacherIntro and 1 is focusButtonText, matching the updateRegistration
     * indices; each handler reacts only to fieldId 0 and returns true to ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeacherName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts; any other id returns false without
        // touching state.
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.fragment.viewmodel.LiveTeacherViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.fragment.viewmodel.LiveTeacherViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private LiveTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields registered in executeBindings.
        super(bindingComponent, root, 2
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (com.tencent.smtt.sdk.WebView) bindings[4]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // The tags are cleared once the views have been found in the bindings array.
        this.scrollView.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.button = (android.widget.Button) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
