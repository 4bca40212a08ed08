/*
 * Binds list rows for MyListItemViewModel items. For one row layout it swaps in an icon chosen
 * from the item's course URL.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;
import com.velverex.study.velverex.utils.GetResourceType;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ItemBindingResolver extends BindingRecyclerViewAdapter<MyListItemViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, MyListItemViewModel item) {
        // The default binding runs first, so the icon set below overrides whatever the layout
        // bound to ivCover.
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // Only ItemMyList6Binding rows get an icon from the course URL's resource type. Other
        // layouts keep what the default binding set.
        if(binding instanceof ItemMyList6Binding) {
            ((ItemMyList6Binding)binding).ivCover.setImageResource(GetResourceType.getResourceType(item.marvellousItem.getCourseUrl()));
        }
    }


    // maps a resource type to its icon
    public int getResourceId(int type){
        int resourceId ;
        // Types 3 and 4 share the jpg icon. Type 1 and any value outside 1 to 5, such as 0 or 6,
        // get aiv.
        switch (type) {
            case 1:
                resourceId = R.mipmap.aiv;
                break;
            case 2:
                resourceId = R.mipmap.doc;
                break;
            case 3:
                resourceId = R.mipmap.jpg;
                break;
            case 4:
                resourceId = R.mipmap.jpg;
                break;
            case 5:
                resourceId = R.mipmap.mp3;
                break;

            default:
                resourceId = R.mipmap.aiv;
                break;
        }
        return resourceId;
    }
}
