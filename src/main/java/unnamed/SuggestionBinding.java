/*
 * Binds the suggestion screen to a SuggestionViewModel: the edit text shows viewModel.content, the
 * image view runs submitCommand, and the button runs clearCommand. Edits flow back to content
 * through the inverse listener, which is attached as a text watcher. Setting the view model, a
 * content change or invalidateAll marks bits in mDirtyFlags, and executeBindings consumes them to
 * refresh only the affected views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SuggestionViewModel;

public class SuggestionBinding extends ActivitySuggestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The relative layout and title view have ids but no bindings; they go to slots 4 and 5
        // and are passed to the base class, while slots 0 to 3 hold the root, image view, edit
        // text and button.
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // Writes edits of editText back into viewModel.content
    private InverseBindingListener editTextandroidTextAttrChanged = new SuggestionContentListener(this);
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    final EditText editText;
    @NonNull
    private final Button button;

    public SuggestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            );
        // imageView is a base-class field, assigned from slot 1 by the super call above.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText = (EditText) bindings[2];
        this.editText.setTag(null);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher, so the watcher is attached
                // on the first pass after construction and after each invalidateAll, not on
                // ordinary content changes.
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
        // 3 is viewModel's variable id; other ids return false.
        if (3 == variableId) {
            setViewModel((SuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // fieldId 0 is a change of the whole field, such as set() with new text, including text
        // written back from the edit text. TextViewBindingAdapter.setText leaves the view alone
        // when the text already matches, so this round trip does not reset the cursor.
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
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.content.get()
        String viewModelContentGet = null;
        // viewModel.submitCommand
        ReplyCommand viewModelSubmitCommand = null;
        // viewModel
        SuggestionViewModel viewModel = mViewModel;
        // viewModel.clearCommand
        ReplyCommand viewModelClearCommand = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.content
        ObservableField<String> viewModelContent = null;

        // Commands are re-read only when the view model changed or everything is invalid; a
        // content-only change (0x1 & 0x6 = 0) leaves the click handlers as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.clearCommand
                    viewModelClearCommand = viewModel.clearCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }


                // Moves the local id 0 registration to the current model's content field, so
                // changes to it come back through onFieldChange.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.onClickCommand(this.imageView, viewModelSubmitCommand, false);
            BindingAdapters.onClickCommand(this.button, viewModelClearCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or null content field sets the text to null.
            TextViewBindingAdapter.setText(this.editText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
