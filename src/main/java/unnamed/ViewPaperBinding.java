/*
 * Binds the paper screen: a back image that runs a command, and three RecyclerViews that show the
 * view model's type3, type4 and type5 item lists through their own adapters. mapBindings places
 * sixteen views into an array, and slots 5 to 15 are located through the id table. The constructor
 * hands twelve of the views to the superclass and keeps the scroll view and the three recyclers
 * itself. mDirtyFlags uses bit 1 for a new view model and bit 2 for a full invalidate. No
 * observable field is watched, so only setViewModel and invalidateAll raise dirty bits, and
 * executeBindings reads the model's fields afresh each time.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ViewPaperViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ViewPaperBinding extends ActivityViewPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to the array slot mapBindings should put that view in; the
        // constructor reads slots 5 to 15 back by these numbers, so an id and its slot must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cv1, 7);
        sViewsWithIds.put(R.id.tv_single_title, 8);
        sViewsWithIds.put(R.id.tv_single_score, 9);
        sViewsWithIds.put(R.id.cv2, 10);
        sViewsWithIds.put(R.id.tv_multiple_title, 11);
        sViewsWithIds.put(R.id.tv_multiple_score, 12);
        sViewsWithIds.put(R.id.cv3, 13);
        sViewsWithIds.put(R.id.tv_judge_title, 14);
        sViewsWithIds.put(R.id.tv_judge_score, 15);
    }

    private long mDirtyFlags;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final RecyclerView singleRecycler;
    @NonNull
    private final RecyclerView multipleRecycler;
    @NonNull
    private final RecyclerView judgeRecycler;

    public ViewPaperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count, the highest index 15 plus one.
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewPaperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so each slot number must
        // match both the view's type and the position it is passed in.
        super(bindingComponent, root, 0, (CardView) bindings[7], (CardView) bindings[10], (CardView) bindings[13]
                , (ImageView) bindings[1], (RelativeLayout) bindings[5], (TextView) bindings[15]
                , (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[11]
                , (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        // backImage comes from slot 1 and is stored by the superclass; its tag is cleared like
        // those of the views kept here.
        this.backImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.singleRecycler = (RecyclerView) bindings[2];
        this.singleRecycler.setTag(null);
        this.multipleRecycler = (RecyclerView) bindings[3];
        this.multipleRecycler.setTag(null);
        this.judgeRecycler = (RecyclerView) bindings[4];
        this.judgeRecycler.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass binds the adapters and also installs the layout managers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that installs layout managers, so only this call, made by the
            // constructor and on any later full refresh, replaces them.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((ViewPaperViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ViewPaperViewModel viewModel) {
        // The new model is stored before bit 1 is raised, then the property change is reported and
        // a rebind requested; a null model clears the command and the adapters on that pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and this always reports
        // nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setViewModel call during
        // binding raises fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewPaperViewModel viewModel = this.viewModel;

        ReplyCommand backCommand = null;
        ItemBinding itemBinding = null;
        List type3Items = null;
        PaperItemAdapter type3Adapter = null;
        PaperItemAdapter type4Adapter = null;
        PaperItemAdapter type5Adapter = null;
        List type4Items = null;
        List type5Items = null;
        if ((dirtyFlags & 3) != 0) {

            // A null model leaves all eight values null, so every recycler gets null items and a
            // null adapter, and the back image gets a null command.
            if (viewModel != null) {
                // read viewModel.initCommand
                backCommand = viewModel.initCommand;
                // read viewModel.itemBinding
                itemBinding = viewModel.itemBinding;
                // read viewModel.type3Items
                type3Items = viewModel.type3Items;
                // read viewModel.type3Adapter
                type3Adapter = viewModel.type3Adapter;
                // read viewModel.type4Items
                type4Items = viewModel.type4Items;
                // read viewModel.type4Adapter
                type4Adapter = viewModel.type4Adapter;
                // read viewModel.type5Items
                type5Items = viewModel.type5Items;
                // read viewModel.type5Adapter
                type5Adapter = viewModel.type5Adapter;
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // Example: setViewModel alone gives flags 1, and 1 & 3 is nonzero, so the command and
            // adapters are rebound; 1 & 2 is 0, so the layout managers set earlier are kept.
            BindingAdapters.onClickCommand(this.backImage, backCommand, false);
            // All three recyclers share one itemBinding, but each gets its own list and its own
            // adapter.
            BindingRecyclerViewAdapters.setAdapter(this.singleRecycler, itemBinding, type3Items, type3Adapter, null, null);
            BindingRecyclerViewAdapters.setAdapter(this.multipleRecycler, itemBinding, type4Items, type4Adapter, null, null);
            BindingRecyclerViewAdapters.setAdapter(this.judgeRecycler, itemBinding, type5Items, type5Adapter, null, null);
        }
        if ((dirtyFlags & 2) != 0) {
            // Each list is laid out as a grid of 5 columns.
            BindingRecyclerViewAdapters.setLayoutManager(this.singleRecycler, LayoutManagers.grid(5));
            BindingRecyclerViewAdapters.setLayoutManager(this.multipleRecycler, LayoutManagers.grid(5));
            BindingRecyclerViewAdapters.setLayoutManager(this.judgeRecycler, LayoutManagers.grid(5));
        }
    }
}
