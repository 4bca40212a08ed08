/*
 * Popup that shows a vertical RecyclerView list of category entries with dividers, plus an
 * optional back image above the list. Callers supply the list adapter through setAdapter and set
 * the back image's state with the setIV methods. The two callback variants differ only in image
 * and listener class. Both forward a click to the caller's BackClickCallback. The back image
 * starts hidden, and setIVGONE hides it again.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.weight.ItemDividerDecoration;

import unnamed.BasePopup;

public class CategoryPopup extends BasePopup {
    private Context context;
    private ImageView ivSelectBack;
    /**
     * Looked up in a field initializer, which runs right after super(context) returns and before
     * the constructor body, so the list already exists when the constructor configures it.
     */
    private RecyclerView rcvPopList = findViewById(R.id.rcv_pop_list);
    public CategoryPopup(Context context) {
        super(context);
        rcvPopList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcvPopList.addItemDecoration(new ItemDividerDecoration(context, 0));
        ivSelectBack = findViewById(R.id.iv_select_back);
        ivSelectBack.setVisibility(View.GONE);
        this.context = context;
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.TOP);
        setClipChildren(false);
        setAllowInterceptTouchEvent(false);
        setPopupWindowFullScreen(false);
        //点击空白处不消失
        setAllowDismissWhenTouchOutside(false);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_recycleview);
    }

    public void setAdapter(BaseQuickAdapter<CategoryBean.CategorysBean, BaseViewHolder> adapter){
        rcvPopList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // The constructor already added one divider, so this check stops repeated setAdapter calls
        // from stacking extra dividers.
        if (rcvPopList.getItemDecorationCount() == 0) {
            rcvPopList.addItemDecoration(new ItemDividerDecoration(context,0));
        }
        rcvPopList.setAdapter(adapter);
    }

    public void setIV1(BackClickCallback callback){
        ivSelectBack.setVisibility(View.VISIBLE);
        ivSelectBack.setImageResource(R.mipmap.select_back1);
        ivSelectBack.setOnClickListener(new SelectBackOneClickListener(this,callback));
    }
    public void setIV2(BackClickCallback callback){
        ivSelectBack.setVisibility(View.VISIBLE);
        ivSelectBack.setImageResource(R.mipmap.select_back2);
        ivSelectBack.setOnClickListener(new SelectBackTwoClickListener(this,callback));
    }
    public void setIVGONE(){
        ivSelectBack.setVisibility(View.GONE);
    }

    /**
     * Shows the first back image without attaching a listener, so any listener set earlier by
     * setIV1(callback) or setIV2 stays in place.
     */
    public void setIV1(){
        ivSelectBack.setVisibility(View.VISIBLE);
        ivSelectBack.setImageResource(R.mipmap.select_back1);
    }
    public interface BackClickCallback{
        void iClickBack();
    }
}
