/*
 * Fills one comment row from a LiveCommentItemViewModel: avatar, nick, content, star rating and
 * date all come from its comment. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings then takes and clears the bits under the object's lock and writes the comment
 * values into the views. No observable fields are tracked, so edits inside the comment reach the
 * views only after setViewModel or invalidateAll.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveCommentItemViewModel;

public class CommentItemBinding extends LiveCommentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final com.velverex.study.velverex.weight.StartView ratingView;
    @NonNull
    private final android.widget.TextView dateText;

    public CommentItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 root, 1 avatar, 2 commentText, 3 content, 4 rating, 5
        // date; no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each bound view carried for mapBindings to locate it.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.contentText.setTag(null);
        this.ratingView = (com.velverex.study.velverex.weight.StartView) bindings[4];
        this.ratingView.setTag(null);
        this.dateText = (android.widget.TextView) bindings[5];
        this.dateText.setTag(null);
        this.commentText.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((LiveCommentItemViewModel) variable);
        }
        else {
            // Any id other than 3 returns false and changes nothing; a wrong type for id 3 throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveCommentItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the model as changed; notifyPropertyChanged(3) then reports the viewModel
            // property to listeners of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set by a concurrent setViewModel cause
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScore = 0;
        java.lang.String viewModelDateFormat = null;
        java.lang.String viewModelNick = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelUserImg = null;
        com.velverex.study.velverex.fragment.viewmodel.LiveCommentItemViewModel viewModel = this.viewModel;
        com.velverex.study.velverex.entity.CommentBean viewModelComment = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or comment leaves score at 0 and all strings null, and these
                // defaults are still written to the views.
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelComment = viewModel.comment;
                }


                if (viewModelComment != null) {
                    // read viewModelComment.score
                    viewModelScore = viewModelComment.getScore();
                    // read viewModelComment.createDateFormat
                    viewModelDateFormat = viewModelComment.getCreateDateFormat();
                    // read viewModelComment.nick
                    viewModelNick = viewModelComment.getNick();
                    // read viewModelComment.content
                    viewModelContent = viewModelComment.getContent();
                    // read viewModelComment.userImg
                    viewModelUserImg = viewModelComment.getUserImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 rewrites all five views for either bit: after setViewModel the flags are
            // 0x1, and 0x1 & 0x3 is nonzero. The nick goes into commentText.
            ImageBindingAdapters.setImageUri(this.avatarImage, viewModelUserImg, R.mipmap.head);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContent);
            com.velverex.study.velverex.weight.StartViewBindings.setStartData(this.ratingView, viewModelScore, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDateFormat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, viewModelNick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
