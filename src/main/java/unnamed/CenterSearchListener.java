/*
 * Reverse half of a two-way text binding: when the search input's text changes, onChange reads it
 * as a String and writes it into the bound view model's keyword field. The write is skipped if no
 * view model is bound or keyword is null.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

class CenterSearchListener implements InverseBindingListener{
        final CenterListBinding owner;
        CenterSearchListener(CenterListBinding owner){
        this.owner=owner;
        }

        @Override
        public void onChange(){
        String value0=TextViewBindingAdapter.getTextString(owner.searchInput);
        com.velverex.study.velverex.activity.viewmodel.CenterListViewModel viewModel=owner.viewModel;
        // Both null checks guard the write, so a text change before a view model is set is simply
        // dropped.
        if((viewModel!=null?true:false)){
        android.databinding.ObservableField<String> centerSearch=viewModel.keyword;
        if((centerSearch==null?false:true)){
        centerSearch.set(value0);
        }
        }
        }
       }
