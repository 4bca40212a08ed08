/*
 * RecyclerView adapter from the binding-collection library that, after the normal binding,
 * rewrites each notice row's title as styled text. The notice content is colored by its read state
 * and followed by a blue prompt. Rows whose binding is not an ItemNoticeBinding get only the
 * default binding.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.NoticeItemViewModel;

public class NewsTitleBinder extends me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<NoticeItemViewModel> {
    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, NoticeItemViewModel item) {
        // The super call goes first so the item variable is bound before the title text is
        // replaced here.
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (binding instanceof ItemNoticeBinding) {
            ItemNoticeBinding noticeBinding = (ItemNoticeBinding) binding;
            // The content is followed by two spaces and a six-character prompt, eight characters
            // in all.
            SpannableStringBuilder titleText = new SpannableStringBuilder(
                    item.notice.getContent() + "  点击查看详情");
            // The colors come from the current top activity's resources.
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(ActivityUtils.getTopActivity().getResources().getColor(R.color.newsBlue));
            // start splits the text: the read-state color covers [0, start) and the prompt begins
            // at start.
            int start = item.notice.getContent().length();
            // Read notices use the subtitle color and unread ones use the title color.
            if (item.notice.isReadState()){
                titleText.setSpan(new ForegroundColorSpan(
                        ActivityUtils.getTopActivity().getResources().getColor(R.color.subTitleText)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                titleText.setSpan(new ForegroundColorSpan(
                        ActivityUtils.getTopActivity().getResources().getColor(R.color.titleText)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Covers exactly the eight appended characters. For example, content of length 10 gets
            // blue on [10, 18).
            titleText.setSpan(blueSpan,start, start+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeBinding.itemTitle.setText(titleText);
        }
    }
}
