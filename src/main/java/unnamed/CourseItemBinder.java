/*
 * Binds each course row through the RecyclerView binding adapter, then sets the row's cover image
 * from the item's marvellous data. It uses the numeric resource type first and then the course
 * URL. Rows whose binding is not a BaseDataBinding keep only what the superclass binding wrote.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;
import com.velverex.study.velverex.utils.GetResourceType;

public class CourseItemBinder extends me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CenterItemViewModel> {
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, CenterItemViewModel item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Only a BaseDataBinding exposes ivCover, so other binding types skip the cover step
        // entirely.
        if(binding  instanceof BaseDataBinding){
            BaseDataBinding baseDataBinding = (BaseDataBinding) binding;
            baseDataBinding.ivCover.setImageResource(getResourceId(item.marvellous.getResourceType()));
            // This call runs after the resource-type one, so its resource is the one left on
            // ivCover.
            baseDataBinding.ivCover.setImageResource(GetResourceType.getResourceType(item.marvellous.getCourseUrl()));
        }

    }

    /**
     * Maps a resource type code to a mipmap icon. Codes 3 and 4 both give jpg, and code 1 as well
     * as any unlisted code, such as 0 or 9, gives aiv.
     */
    public int getResourceId(int resourceType) {
        switch (resourceType) {
            case 1:
                return R.mipmap.aiv;
            case 2:
                return R.mipmap.doc;
            case 3:
                return R.mipmap.jpg;
            case 4:
                return R.mipmap.jpg;
            case 5:
                return R.mipmap.mp3;
            default:
                return R.mipmap.aiv;
        }
    }
}
