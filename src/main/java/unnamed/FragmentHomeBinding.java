/*
 * Binds a HomeFragmentViewModel to the home screen. Two ObservableFields, title and hotNews, are
 * watched under local ids 0 and 1, the live list gets its item binding, items and adapter, and
 * fourteen clickable views each get one ReplyCommand through BindingAdapters.onClickCommand.
 * setViewModel and invalidateAll mark mDirtyFlags and request a rebind, onFieldChange marks a
 * field's bit when one of the two fields is set, and executeBindings takes and clears the flags
 * and, for any set bit, rewrites both texts, the adapter and every click command in one pass. The
 * six views passed to the superclass are not bound here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.HomeFragmentViewModel;
import com.youth.banner.Banner;

/**
 * Binds HomeFragmentViewModel to fragment_home: the shop title, the headline's news title, the entry
 * buttons of the home page, and the live-notice list. HomeFragment fills the banner and the floors and
 * shows the student or teacher entries.
 */
public class FragmentHomeBinding extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 22 are views found by their ids and handed to the superclass; slots 0 to 16
        // are the root and the bound views, located by their binding tags.
        sViewsWithIds.put(R.id.ll_home_content, 17);
        sViewsWithIds.put(R.id.banner_home, 18);
        sViewsWithIds.put(R.id.ll_home_student, 19);
        sViewsWithIds.put(R.id.ll_home_teacher, 20);
        sViewsWithIds.put(R.id.ll_home_live_notice, 21);
        sViewsWithIds.put(R.id.ll_home_floor, 22);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView shopText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView searchImage;
    @NonNull
    private final TextView resourceCenterText;
    @NonNull
    private final TextView studyCenterText;
    @NonNull
    private final TextView centerInfoText;
    @NonNull
    private final TextView schoolCenterText;
    @NonNull
    private final TextView organizationText;
    @NonNull
    private final TextView interactionText;
    @NonNull
    private final TextView centerInfoPageText;
    @NonNull
    private final TextView livePreviewText;
    @NonNull
    private final TextView wonderfulVideoText;
    @NonNull
    private final TextView wonderfulCourseText;
    @NonNull
    private final TextView hotNewsText;
    @NonNull
    private final TextView liveNoticeText;
    @NonNull
    private final RecyclerView liveList;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, indexes 0 to 22, one per view that is either bound here or passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of tracked observable fields, matching local ids 0 (title) and 1
        // (hotNews) and the upper bound in onFieldChange.
        super(bindingComponent, root, 2
            , (Banner) bindings[18]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its tag cleared after mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.shopText = (TextView) bindings[1];
        this.shopText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.searchImage = (ImageView) bindings[3];
        this.searchImage.setTag(null);
        this.resourceCenterText = (TextView) bindings[4];
        this.resourceCenterText.setTag(null);
        this.studyCenterText = (TextView) bindings[5];
        this.studyCenterText.setTag(null);
        this.centerInfoText = (TextView) bindings[6];
        this.centerInfoText.setTag(null);
        this.schoolCenterText = (TextView) bindings[7];
        this.schoolCenterText.setTag(null);
        this.organizationText = (TextView) bindings[8];
        this.organizationText.setTag(null);
        this.interactionText = (TextView) bindings[9];
        this.interactionText.setTag(null);
        this.centerInfoPageText = (TextView) bindings[10];
        this.centerInfoPageText.setTag(null);
        this.livePreviewText = (TextView) bindings[11];
        this.livePreviewText.setTag(null);
        this.wonderfulVideoText = (TextView) bindings[12];
        this.wonderfulVideoText.setTag(null);
        this.wonderfulCourseText = (TextView) bindings[13];
        this.wonderfulCourseText.setTag(null);
        this.hotNewsText = (TextView) bindings[14];
        this.hotNewsText.setTag(null);
        this.liveNoticeText = (TextView) bindings[15];
        this.liveNoticeText.setTag(null);
        this.liveList = (RecyclerView) bindings[16];
        this.liveList.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned; it leaves mDirtyFlags at 0x8, so the first
        // pass also installs the live list's layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits just above the field bits 0x2 (title) and 0x4 (hotNews). It replaces rather
            // than ORs any pending bits, which loses nothing since any nonzero value rebinds
            // everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is handled; a value of another type fails the cast with a
            // ClassCastException, and any other id returns false.
            setViewModel((HomeFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only 0x1: the next pass rebinds texts, adapter and commands and re-registers both
            // fields, but keeps the layout manager.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: setting hotNews (local id 1) reports BR._all and ORs in 0x2 << 1 = 0x4. Local
        // ids of 2 and up, or any fieldId other than BR._all, are ignored and return false.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change during this pass sets new bits
            // and triggers a further pass.
            mDirtyFlags = 0;
        }
        HomeFragmentViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding liveItemBinding = null;
        java.util.List liveItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter liveAdapter = null;
        ReplyCommand focusShopCommand = null;
        ReplyCommand searchCommand = null;
        ReplyCommand openResourceCenterCommand = null;
        ReplyCommand openStudyCenterCommand = null;
        ReplyCommand openCenterInfoCommand = null;
        ReplyCommand openSchoolCenterCommand = null;
        ReplyCommand organizationCommand = null;
        ReplyCommand interactionListCommand = null;
        ReplyCommand openCenterInfoPageCommand = null;
        ReplyCommand openLivePreviewCommand = null;
        ReplyCommand openWonderfulVideoCommand = null;
        ReplyCommand openWonderfulCourseCommand = null;
        ReplyCommand openHotNewsCommand = null;
        ReplyCommand liveNoticeCommand = null;
        String title = null;
        // Without a view model the commands and the list parts stay null, and the views are still
        // bound with those nulls.
        if (viewModel != null) {
            liveItemBinding = viewModel.liveItemBinding;
            liveItems = viewModel.liveItems;
            liveAdapter = viewModel.liveItemBindings;
            focusShopCommand = viewModel.focusShopCommand;
            searchCommand = viewModel.searchCommand;
            openResourceCenterCommand = viewModel.openResourceCenterCommand;
            openStudyCenterCommand = viewModel.openStudyCenterCommand;
            openCenterInfoCommand = viewModel.openCenterInfoCommand;
            openSchoolCenterCommand = viewModel.openSchoolCenterCommand;
            organizationCommand = viewModel.organizationCommand;
            interactionListCommand = viewModel.interactionListCommand;
            openCenterInfoPageCommand = viewModel.openCenterInfoPageCommand;
            openLivePreviewCommand = viewModel.openLivePreviewCommand;
            openWonderfulVideoCommand = viewModel.openWonderfulVideoCommand;
            openWonderfulCourseCommand = viewModel.openWonderfulCourseCommand;
            openHotNewsCommand = viewModel.openHotNewsCommand;
            liveNoticeCommand = viewModel.liveNoticeCommand;
        }
        android.databinding.ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
        // Moves the title listener onto the current view model's field so later sets reach
        // onFieldChange with id 0; a null field only unregisters.
        updateRegistration(0, titleField);
        if (titleField != null) {
            title = titleField.get();
        }
        android.databinding.ObservableField<com.velverex.study.velverex.entity.HotNewsBean> hotNewsField = viewModel != null ? viewModel.hotNews : null;
        updateRegistration(1, hotNewsField);
        // Null when there is no field or it holds no bean; otherwise the bean's title.
        String hotNewsTitle = hotNewsField != null && hotNewsField.get() != null ? hotNewsField.get().getTitle() : null;
        // True only after invalidateAll, at construction or on an explicit call; setViewModel and
        // field changes never set 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.liveList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            // The hot-news title is shown in liveNoticeText; hotNewsText only gets a click command
            // below.
            TextViewBindingAdapter.setText(this.liveNoticeText, hotNewsTitle);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.liveList, liveItemBinding, liveItems, liveAdapter, null, null);
            // The same adapter call, always with false, attaches each of the fourteen commands to
            // its view; with no view model every command passed is null.
            BindingAdapters.onClickCommand(this.shopText, focusShopCommand, false);
            BindingAdapters.onClickCommand(this.searchImage, searchCommand, false);
            BindingAdapters.onClickCommand(this.resourceCenterText, openResourceCenterCommand, false);
            BindingAdapters.onClickCommand(this.studyCenterText, openStudyCenterCommand, false);
            BindingAdapters.onClickCommand(this.centerInfoText, openCenterInfoCommand, false);
            BindingAdapters.onClickCommand(this.schoolCenterText, openSchoolCenterCommand, false);
            BindingAdapters.onClickCommand(this.organizationText, organizationCommand, false);
            BindingAdapters.onClickCommand(this.interactionText, interactionListCommand, false);
            BindingAdapters.onClickCommand(this.centerInfoPageText, openCenterInfoPageCommand, false);
            BindingAdapters.onClickCommand(this.livePreviewText, openLivePreviewCommand, false);
            BindingAdapters.onClickCommand(this.wonderfulVideoText, openWonderfulVideoCommand, false);
            BindingAdapters.onClickCommand(this.wonderfulCourseText, openWonderfulCourseCommand, false);
            BindingAdapters.onClickCommand(this.hotNewsText, openHotNewsCommand, false);
            BindingAdapters.onClickCommand(this.liveNoticeText, liveNoticeCommand, false);
        }
    }
}
