/*
 * Builds a two-tab list screen whose variant comes from the integer "type" extra. Types 1, 2 and 3
 * set the title, both tab labels, the tab icons and a pair of MyListFragment pages (codes 1 and 2,
 * 3 and 4, or 5 and 6) in a ViewPager. setSelectFragment restyles both tab headers for the chosen
 * tab, setSelectStatus syncs the select-all checkbox and the subtitle text with a selection, and
 * showNormal leaves edit mode on both the header and the visible page. Clicks and view-model
 * events go to helper classes that receive this activity.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.MyListViewModel;
import com.velverex.study.velverex.fragment.MyListFragment;
import com.velverex.study.velverex.weight.popwindow.WarningPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityMyListBinding;
import unnamed.LivePagerAdapter;

public class MyListActivity extends BaseActivity<ActivityMyListBinding, MyListViewModel> {


    private LivePagerAdapter pagerAdapter;

    /**
     * Pages in pager order; filled once in initData and indexed by pager position in showNormal.
     */
    List<me.goldze.mvvmhabit.base.BaseFragment> fragmentList = new ArrayList<>();

    WarningPopup deletePop;

    /**
     * Screen variant from the intent, of which only 1, 2 and 3 are handled; setImage reads it on
     * every tab change.
     */
    int type;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }



    /**
     * Selected 1 gives the center tab the coloured icon and the right tab the grey one; any other
     * value swaps them. For example, type 2 with selected 2 shows my_list_school_grey and
     * my_list_teacher. A type outside 1 to 3 changes no icon.
     */
    private void setImage(int selected){
        switch (type){
            case 1:
                if (selected==1){
                    binding.centerImage.setImageResource(R.mipmap.my_list_live);
                    binding.rightImage.setImageResource(R.mipmap.my_list_course_grey);
                }else {
                    binding.centerImage.setImageResource(R.mipmap.my_list_live_grey);
                    binding.rightImage.setImageResource(R.mipmap.my_list_course);
                }
                break;
            case 2:
                if (selected==1){
                    binding.centerImage.setImageResource(R.mipmap.my_list_shcool);
                    binding.rightImage.setImageResource(R.mipmap.my_list_teacher_grey);
                }else {
                    binding.centerImage.setImageResource(R.mipmap.my_list_school_grey);
                    binding.rightImage.setImageResource(R.mipmap.my_list_teacher);
                }
                break;
            case 3:
                if (selected==1){
                    binding.centerImage.setImageResource(R.mipmap.my_list_course);
                    binding.rightImage.setImageResource(R.mipmap.my_list_resourse_grey);
                }else {
                    binding.centerImage.setImageResource(R.mipmap.my_list_course_grey);
                    binding.rightImage.setImageResource(R.mipmap.my_list_recourse);
                }
                break;
        }
    }



    /**
     * Tab 1 gets a white background and a textGrey label while tab 2 gets backGrey and
     * subTitleText; any other value reverses this. setImage runs last so the icons match the
     * colours.
     */
    final void setSelectFragment(int selected){
        if (selected==1){
            binding.centerLayout.setBackgroundColor(getResources().getColor(R.color.white));
            binding.timeText.setTextColor(getResources().getColor(R.color.textGrey));
            binding.rightLayout.setBackgroundColor(getResources().getColor(R.color.backGrey));
            binding.statusText.setTextColor(getResources().getColor(R.color.subTitleText));
        }else {
            binding.rightLayout.setBackgroundColor(getResources().getColor(R.color.white));
            binding.statusText.setTextColor(getResources().getColor(R.color.textGrey));
            binding.centerLayout.setBackgroundColor(getResources().getColor(R.color.backGrey));
            binding.timeText.setTextColor(getResources().getColor(R.color.subTitleText));
        }
        setImage(selected);
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras() must be non-null; a missing "type" yields 0, which no case below handles, so
        // the pager would get no pages.
        type=getIntent().getExtras().getInt("type");
        // Opens with the first tab's icons highlighted, matching the pager's starting item 0.
        setImage(1);
        switch (type){
            case 1:
                binding.nameText.setText("课程收藏");
                binding.timeText.setText("直播");
                binding.statusText.setText("课程");
                fragmentList.add(new MyListFragment(1));
                fragmentList.add(new MyListFragment(2));
                break;
            case 2:
                binding.nameText.setText("我的关注");
                binding.timeText.setText("学校");
                binding.statusText.setText("老师");
                fragmentList.add(new MyListFragment(3));
                fragmentList.add(new MyListFragment(4));
                // Only type 1 keeps thumbImage visible; type 3 also shows countText.
                binding.thumbImage.setVisibility(View.GONE);
                break;
            case 3:
                binding.nameText.setText("我的兴趣");
                binding.timeText.setText("课程");
                binding.statusText.setText("资源");
                fragmentList.add(new MyListFragment(5));
                fragmentList.add(new MyListFragment(6));
                binding.thumbImage.setVisibility(View.GONE);
                binding.countText.setVisibility(View.VISIBLE);
                break;
        }
        // Built after the switch so the adapter receives both pages.
        pagerAdapter=new LivePagerAdapter(getSupportFragmentManager(),fragmentList);
        binding.pager.setAdapter(pagerAdapter);

        binding.checkBox.setOnClickListener(new SelectAllClickListener(this));

        binding.subtitleText.setOnClickListener(new DeletePopClickListener(this));


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Integer events from the view model go to MyListEventObserver, which acts on this
        // activity.
        viewModel.uiEvents.intEvent.observe(this,new MyListEventObserver(this));
    }



    /**
     * Checks the checkbox only when isSelectAll. When isAllCancel, the subtitle text is made
     * unclickable and coloured subTitleText; otherwise it is made clickable and coloured
     * themeGreen.
     */
    public void setSelectStatus(boolean isSelectAll,boolean isAllCancel){
        if (isSelectAll){
            binding.checkBox.setChecked(true);
        }else {
            binding.checkBox.setChecked(false);
        }
        if (isAllCancel){
            binding.subtitleText.setClickable(false);
            binding.subtitleText.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.subTitleText));
        }else {
            binding.subtitleText.setClickable(true);
            binding.subtitleText.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.themeGreen));
        }
    }

    public void showNormal(){
        binding.titleText.setVisibility(View.GONE);
        binding.leftImage.setVisibility(View.VISIBLE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.checkBox.setVisibility(View.GONE);
        binding.thumbImage.setVisibility(View.VISIBLE);
        // The cast relies on initData adding only MyListFragment pages.
        MyListFragment fragment=(MyListFragment) fragmentList.get(binding.pager.getCurrentItem());
        fragment.showNormal();
    }

}
