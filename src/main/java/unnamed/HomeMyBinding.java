/*
 * Binds the HomeMyBinding layout to a HomeMyViewModel and to the user bean held in
 * AppConfig.currentUser. Changes come in through setViewModel, invalidateAll or two observed
 * slots: slot 0 is the view model's messageVisible field and slot 1 is the user bean. Each change
 * ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings then
 * takes and clears those bits. For each mask group it reads only the affected values and pushes
 * them into the views: the avatar image, nick and learned text, course row visibility, and the
 * click commands on the rows and counters.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.UserBean;

public class HomeMyBinding extends BaseHomeMyBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds views that have an id but no binding expression; R.id.dot lands in slot 14 of the
     * 15-slot bindings array and is handed to the base class first.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.dot, 14);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout orderLayout;
    @NonNull
    private final android.widget.RelativeLayout courseLayout;
    @NonNull
    private final android.widget.RelativeLayout messageLayout;
    @NonNull
    private final android.widget.RelativeLayout settingsLayout;
    @NonNull
    private final android.widget.TextView followingText;
    @NonNull
    private final android.widget.TextView followerText;
    @NonNull
    private final android.widget.RelativeLayout favoriteLayout;
    @NonNull
    private final android.widget.RelativeLayout historyLayout;
    @NonNull
    private final android.widget.RelativeLayout downloadLayout;

    public HomeMyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-element array, with indexes 0 to 13
        // from the layout's binding tags and 14 from viewIdMap; the private constructor then only
        // casts entries out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    private HomeMyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes viewModel.messageVisible and slot 1 observes
        // AppConfig.user.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Each setTag(null) clears the marker tag the layout carried for mapBindings, now that the
        // view is held in a field.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderLayout = (android.widget.RelativeLayout) bindings[10];
        this.orderLayout.setTag(null);
        this.courseLayout = (android.widget.RelativeLayout) bindings[11];
        this.courseLayout.setTag(null);
        this.messageLayout = (android.widget.RelativeLayout) bindings[12];
        this.messageLayout.setTag(null);
        this.settingsLayout = (android.widget.RelativeLayout) bindings[13];
        this.settingsLayout.setTag(null);
        this.followingText = (android.widget.TextView) bindings[3];
        this.followingText.setTag(null);
        this.followerText = (android.widget.TextView) bindings[5];
        this.followerText.setTag(null);
        this.favoriteLayout = (android.widget.RelativeLayout) bindings[7];
        this.favoriteLayout.setTag(null);
        this.historyLayout = (android.widget.RelativeLayout) bindings[8];
        this.historyLayout.setTag(null);
        this.downloadLayout = (android.widget.RelativeLayout) bindings[9];
        this.downloadLayout.setTag(null);
        this.learnedText.setTag(null);
        this.nickText.setTag(null);
        this.teacherCourseText.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees every group dirty, with all the fields it
        // touches already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is part of every mask tested in executeBindings, so it alone forces
                // a full rebind; assigning instead of OR-ing drops older bits, which it covers
                // anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including an invalidateAll that has not executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3 so the caller can tell the variable is not part of
        // this layout; a value of another type for id 3 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.fragment.viewmodel.HomeMyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.fragment.viewmodel.HomeMyViewModel viewModel) {
        // Only bit 2 (0x4) is set, so the next pass redoes the messageVisible group (mask 0x45)
        // and the command groups (0x44) but leaves user-derived views alone; the rebind is
        // requested, not run here.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; returning true makes the base
        // class schedule a rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowMyCourse((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeConfigUtilsUser((UserBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowMyCourse(ObservableField<Boolean> viewModelShowMyCourse, int fieldId) {
        // Field id 0 is the only one handled; it sets bit 0, which reaches only the 0x45 group, so
        // the Boolean is re-read and course row visibility reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // property ids: 0 whole object, 4 photo, 1 nick, 2 learned
    private boolean onChangeConfigUtilsUser(UserBean configUtilsUser, int fieldId) {
        // Each property maps to its own bit so executeBindings redoes just the matching view. For
        // example, a nick change (id 1) sets 0x10, which hits masks 0x7a and 0x52 only: the user
        // is re-read and nickText updated, while the avatar and learned text are skipped. Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.velverex.study.velverex.entity.UserBean configUtilsUser = null;
        // Every value read below is guarded by the same mask as the setter that uses it, or a
        // wider one for the user, so no setter runs with a default left over from a skipped read.
        com.velverex.study.velverex.fragment.viewmodel.HomeMyViewModel viewModel = this.viewModel;
        int viewModelShowMyCourseBooleanVisibleViewGoneVisibility = 0;
        java.lang.String configUtilsUserNick = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowMyCourse = null;
        ReplyCommand viewModelOrderCommand = null;
        ReplyCommand viewModelFollowingCommand = null;
        ReplyCommand viewModelHistoryCommand = null;
        ReplyCommand viewModelMessageCommand = null;
        ReplyCommand viewModelSettingsCommand = null;
        ReplyCommand viewModelTeacherCourseCommand = null;
        ReplyCommand viewModelCourseCommand = null;
        ReplyCommand viewModelSuggestionCommand = null;
        ReplyCommand viewModelDownloadCommand = null;
        java.lang.String configUtilsUserLearned = null;
        java.lang.String configUtilsUserPhoto = null;

        // 0x7a is every user-related bit plus 0x40. The user is fetched from AppConfig.currentUser
        // each time, and re-registering slot 1 moves the listener to that instance if the static
        // reference now points at a different bean.
        if ((dirtyFlags & 0x7aL) != 0) {


                // read AppConfig.user
                configUtilsUser = AppConfig.currentUser;
                updateRegistration(1, configUtilsUser);
        }
        // Nick here, learned (0x62) and photo (0x4a) below are read null-safe; a null user leaves
        // them null, and the views are given null text or a null image path.
        if ((dirtyFlags & 0x52L) != 0) {



                // read AppConfig.user.nick
                configUtilsUserNick = ((configUtilsUser) != null) ? configUtilsUser.getNick() : null;
        }
        if ((dirtyFlags & 0x45L) != 0) {


            // A null view model leaves the field null; safeUnbox then yields false, so the course
            // row becomes GONE.
            if (viewModel != null) {
                // read viewModel.messageVisible
                viewModelShowMyCourse = viewModel.messageVisible;
            }
            // Registration runs even when the field is null, so after a view model swap the old
            // view model's field no longer feeds slot 0.
            updateRegistration(0, viewModelShowMyCourse);
            // Commands only change with the view model itself (bit 2) or a full invalidate, so a
            // messageVisible toggle alone (0x1) skips these reads.
            if ((dirtyFlags & 0x44L) != 0 && viewModel != null) {
                // read viewModel.myListType2Command
                viewModelOrderCommand = viewModel.myListType2Command;
                // read viewModel.pagerSwitchCommand
                viewModelFollowingCommand = viewModel.pagerSwitchCommand;
                // read viewModel.myListType3Command
                viewModelHistoryCommand = viewModel.myListType3Command;
                // read viewModel.openSuggestionCommand
                viewModelMessageCommand = viewModel.openSuggestionCommand;
                // read viewModel.settingClickCommand
                viewModelSettingsCommand = viewModel.settingClickCommand;
                // read viewModel.teacherCourseCommand
                viewModelTeacherCourseCommand = viewModel.teacherCourseCommand;
                // read viewModel.openTeacherCourseCommand
                viewModelCourseCommand = viewModel.openTeacherCourseCommand;
            }


            // read viewModel.messageVisible.get()
            java.lang.Boolean viewModelShowMyCourseGet = ((viewModelShowMyCourse) != null) ? viewModelShowMyCourse.get() : null;
            // safeUnbox maps a null Boolean to false.
            boolean viewModelShowMyCourseGetUnboxed = ViewDataBinding.safeUnbox(viewModelShowMyCourseGet);
            // Records the branch taken in the local flag copy, bit 8 for true and bit 7 for false,
            // matching the flag map below.
            if ((dirtyFlags & 0x45L) != 0) {
                if(viewModelShowMyCourseGetUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.messageVisible.get() ? View.VISIBLE : View.GONE
            viewModelShowMyCourseBooleanVisibleViewGoneVisibility = viewModelShowMyCourseGetUnboxed ? View.VISIBLE : View.GONE;
        }
        // suggestionCommand and openDownloadCommand are read here rather than with the other
        // commands, under the same 0x44 guard.
        if ((dirtyFlags & 0x44L) != 0) {


            if (viewModel != null) {
                // read viewModel.suggestionCommand
                viewModelSuggestionCommand = viewModel.suggestionCommand;
                // read viewModel.openDownloadCommand
                viewModelDownloadCommand = viewModel.openDownloadCommand;
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {



                // read AppConfig.user.learned
                configUtilsUserLearned = ((configUtilsUser) != null) ? configUtilsUser.getLearned() : null;
        }
        if ((dirtyFlags & 0x4aL) != 0) {



                // read AppConfig.user.photo
                configUtilsUserPhoto = ((configUtilsUser) != null) ? configUtilsUser.getPhoto() : null;
        }
        // A photo change (0x8), a new user object (0x2) or a full invalidate redraws the avatar;
        // R.mipmap.head is passed as the third argument to setImageUri.
        if ((dirtyFlags & 0x4aL) != 0) {

            ImageBindingAdapters.setImageUri(this.avatarImage, configUtilsUserPhoto, R.mipmap.head);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // learnedText shares pagerSwitchCommand with followingText, and followerText and
            // teacherCourseText both get teacherCourseCommand; messageLayout takes
            // openSuggestionCommand, favoriteLayout suggestionCommand and courseLayout
            // openTeacherCourseCommand. With no view model, every view gets a null command.
            BindingAdapters.onClickCommand(this.orderLayout, viewModelOrderCommand, false);
            BindingAdapters.onClickCommand(this.courseLayout, viewModelCourseCommand, false);
            BindingAdapters.onClickCommand(this.messageLayout, viewModelMessageCommand, false);
            BindingAdapters.onClickCommand(this.settingsLayout, viewModelSettingsCommand, false);
            BindingAdapters.onClickCommand(this.followingText, viewModelFollowingCommand, false);
            BindingAdapters.onClickCommand(this.followerText, viewModelTeacherCourseCommand, false);
            BindingAdapters.onClickCommand(this.favoriteLayout, viewModelSuggestionCommand, false);
            BindingAdapters.onClickCommand(this.historyLayout, viewModelHistoryCommand, false);
            BindingAdapters.onClickCommand(this.downloadLayout, viewModelDownloadCommand, false);
            BindingAdapters.onClickCommand(this.learnedText, viewModelFollowingCommand, false);
            BindingAdapters.onClickCommand(this.teacherCourseText, viewModelTeacherCourseCommand, false);
        }
        // Example: setting messageVisible to true fires slot 0 and sets 0x1; 0x1 & 0x45 is nonzero
        // but no other mask matches, so only this setter runs and courseLayout becomes VISIBLE.
        if ((dirtyFlags & 0x45L) != 0) {

            this.courseLayout.setVisibility(viewModelShowMyCourseBooleanVisibleViewGoneVisibility);
        }
        // Only nickText and learnedText receive text; teacherCourseText is bound for clicks alone.
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.learnedText, configUtilsUserLearned);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, configUtilsUserNick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showMyCourse
        flag 1 (0x2L): AppConfig.user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): AppConfig.user.photo
        flag 4 (0x10L): AppConfig.user.nick
        flag 5 (0x20L): AppConfig.user.learned
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showMyCourse.get() is false
        flag 8 (0x100L): viewModel.showMyCourse.get() is true
    flag mapping end*/
}
