/*
 * Concrete binding for a notice list row: it shows the notice's time in one text view and routes
 * clicks on the row container to the view model's click command. Dirty bits record pending work:
 * 0x1 means a new view model was set and 0x2 means a full refresh was asked for. setViewModel and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the bits
 * under the object's lock, then rereads the view model and updates both views. The content text
 * view is handed to the superclass and is not updated here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.NoticeItemViewModel;
import com.velverex.study.velverex.entity.NoticeBean;

public class NoticeItemBinding extends ItemNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the content view's id to slot 2 of the bindings array; slots 0 and 1 hold the root
        // container and the time text.
        sViewsWithIds.put(R.id.tv_notice_content, 2);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView noticeTimeText;

    // dirty flag
    private  long dirtyFlags = -1L;

    public NoticeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and fills an array of three slots that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        // Clears the tag on each view once it is located, since the view is now held directly in a
        // field.
        this.container.setTag(null);
        this.noticeTimeText = (TextView) bindings[1];
        this.noticeTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so bits set before this call are dropped; 0x2 is
                // enough, since any nonzero mask inside 0x3 rebinds everything.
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
        // Only variable id 3 is accepted; any other id returns false so the caller knows this
        // binding ignored it.
        if (3 == variableId) {
            setViewModel((NoticeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoticeItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 under the lock so a concurrent executeBindings either sees the bit or
            // clears it before this write. Example: after construction the flags are 0x2, and
            // setting a view model makes them 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them in one locked step, so changes arriving during the
            // update are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticeItemViewModel viewModel = this.viewModel;
        String viewModelNoticeTime = null;
        ReplyCommand viewModelItemClickCommand = null;
        NoticeBean viewModelNotice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command and notice stay null, so the click handler is
                // cleared and the time text is set to null.
                if (viewModel != null) {
                    // read viewModel.notice
                    viewModelNotice = viewModel.notice;
                    // read viewModel.clickCommand
                    viewModelItemClickCommand = viewModel.clickCommand;
                }


                if (viewModelNotice != null) {
                    // read viewModel.notice.time
                    viewModelNoticeTime = viewModelNotice.getTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with flags 0x3, 0x3 & 0x3 is nonzero and both views are updated; with flags
            // 0 neither is touched.
            BindingAdapters.onClickCommand(this.container, viewModelItemClickCommand, false);
            TextViewBindingAdapter.setText(this.noticeTimeText, viewModelNoticeTime);
        }
    }
}
