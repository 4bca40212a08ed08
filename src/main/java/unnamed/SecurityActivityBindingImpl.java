/*
 * Concrete binding for activity_security. It wires the view model's four commands to clicks on the
 * icon and the three rows, and shows the current user's cell phone in title. Pending work is kept
 * as bits in mDirtyFlags: 0x1 for a whole-user change, 0x2 for a new view model, 0x4 for user
 * field id 5, and 0x8 for invalidateAll. executeBindings takes and clears the flags under the lock
 * and updates only the views whose sources are dirty. The user is read from the static
 * AppConfig.currentUser and observed as local field 0.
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
import android.widget.RelativeLayout;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.viewmodel.SecurityViewModel;
import com.velverex.study.velverex.entity.UserBean;

public class SecurityActivityBindingImpl extends SecurityActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so everything counts as dirty before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final RelativeLayout firstRow;

    @NonNull
    private final RelativeLayout secondRow;

    @NonNull
    private final RelativeLayout thirdRow;

    public SecurityActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 7 views found in the layout fill bindings[0] to bindings[6].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfigUtilsUser((UserBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, meaning all properties, sets 0x1, and field id 5 sets 0x4. Any other id returns
     * false and schedules no rebind.
     */
    private boolean onChangeConfigUtilsUser(UserBean ConfigUtilsUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velverex.study.velverex.activity.viewmodel.SecurityViewModel viewModel = this.viewModel;
        ReplyCommand viewModelUnbindQqCommand = null;
        ReplyCommand viewModelBindQqCommand = null;
        com.velverex.study.velverex.entity.UserBean configUtilsUser = null;
        ReplyCommand viewModelUnbindWechatCommand = null;
        ReplyCommand viewModelBindWechatCommand = null;
        java.lang.String configUtilsUserCellPhoneViewModelCellPhone = null;

        // 0xd is 0x1, 0x4 and 0x8 combined. Example: after only setViewModel the flags are 0x2,
        // and 0x2 & 0xd is 0, so the user is not re-read and title is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // read AppConfig.currentUser
            configUtilsUser = AppConfig.currentUser;
            // This re-points local field 0 at the current user, so change callbacks come from
            // whichever object is current; a null user registers nothing.
            updateRegistration(0, configUtilsUser);


            if (configUtilsUser != null) {
                // read AppConfig.currentUser.cellPhone
                configUtilsUserCellPhoneViewModelCellPhone = configUtilsUser.getCellPhone();
            }
        }
        // 0xa is 0x2 and 0x8 combined, so the commands are re-read after setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null view model leaves all four commands null, and null is then passed to each
                // click binding.
                if (viewModel != null) {
                    // read viewModel.unbindQqCommand
                    viewModelUnbindQqCommand = viewModel.unbindQqCommand;
                    // read viewModel.bindQqCommand
                    viewModelBindQqCommand = viewModel.bindQqCommand;
                    // read viewModel.unbindWechatCommand
                    viewModelUnbindWechatCommand = viewModel.unbindWechatCommand;
                    // read viewModel.bindWechatCommand
                    viewModelBindWechatCommand = viewModel.bindWechatCommand;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.onClickCommand(this.icon, viewModelBindWechatCommand, false);
            BindingAdapters.onClickCommand(this.firstRow, viewModelUnbindWechatCommand, false);
            BindingAdapters.onClickCommand(this.secondRow, viewModelBindQqCommand, false);
            BindingAdapters.onClickCommand(this.thirdRow, viewModelUnbindQqCommand, false);
        }
        // With no current user the title is set to null text.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.title, configUtilsUserCellPhoneViewModelCellPhone);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit rather than adding to them.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for viewModel, the same id that setViewModel announces.
        if (3 == variableId) {
            setViewModel((SecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecurityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * bindings holds 0 container, 1 icon, 2 to 5 the rows and title, and 6 the view with id
     * tv_third from sViewsWithIds. Clearing the tags removes the markers that were used to find
     * these views.
     */
    private SecurityActivityBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // One local observable field: the current user, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.icon.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstRow = (android.widget.RelativeLayout) bindings[2];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.RelativeLayout) bindings[3];
        this.secondRow.setTag(null);
        this.thirdRow = (android.widget.RelativeLayout) bindings[5];
        this.thirdRow.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings fill every view.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_third, 6);
    }
}
