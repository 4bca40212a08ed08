package unnamed;

import android.databinding.ViewDataBinding;

import com.velverex.study.velverex.fragment.viewmodel.ResourceCardViewModel;
import com.velverex.study.velverex.utils.GetResourceType;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Adapter of the learner's resource cards. After the default binding, each card's image shows the
 * icon of its file type, taken from the course URL.
 */
public class ResourceListAdapter extends BindingRecyclerViewAdapter<ResourceCardViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, ResourceCardViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (binding instanceof MarvellousItemBindingBase && item.resource.get() != null) {
            ((MarvellousItemBindingBase) binding).marvellousImage.setImageResource(
                    GetResourceType.getResourceType(item.resource.get().getCourseUrl()));
        }
    }
}
