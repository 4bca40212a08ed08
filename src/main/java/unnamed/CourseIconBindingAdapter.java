/*
 * Adapts a RecyclerView list of LearnResourceItemViewModel items. After the library's normal
 * binding of each row, it overrides the icon of ItemSublearnResourceBinding rows with a resource
 * chosen by GetResourceType from the item's course URL. getResourceId maps a numeric type to an
 * icon, but onBindBinding does not call it.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LearnResourceItemViewModel;
import com.velverex.study.velverex.utils.GetResourceType;

/**
 * 课程资料
 */
public class CourseIconBindingAdapter extends me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<LearnResourceItemViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, LearnResourceItemViewModel item) {
        // Runs the library binding first, so the icon set below is not overwritten by the bound
        // variable.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Rows bound through any other binding class keep whatever the library set.
        if (binding instanceof ItemSublearnResourceBinding) {
            ItemSublearnResourceBinding itemBinding = (ItemSublearnResourceBinding) binding;
            // Reads item.resource directly, so each item must carry a resource.
            itemBinding.imageView.setImageResource(GetResourceType.getResourceType(item.resource.getCourseUrl()));
        }

    }

    /**
     * 根据返回的类型，获取图标
     */
    public int getResourceId(int type) {
        // Default for unlisted types: 0 or 6, for example, fall through the switch and return the
        // same icon as type 1.
        int courseType = R.mipmap.aiv;
        switch (type) {
            case 1:
                courseType = R.mipmap.aiv;
                break;
            case 2:
                courseType = R.mipmap.doc;
                break;
            // Types 3 and 4 share one icon.
            case 3:
            case 4:
                courseType = R.mipmap.jpg;
                break;
            case 5:
                courseType = R.mipmap.mp3;
                break;

        }
        return courseType;
    }
}
