/*
 * Backs one row of the special list: either a course entry (SpecialEntity) or a topic entry
 * (FloorDetailBean). isVideoItem decides which field the tap handler reads. A course tap opens a
 * screen chosen by course type, carrying the id and image path. A topic tap reopens the special
 * list for that topic id with isList set to true.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;
import com.velverex.study.velverex.activity.ResourceVideoActivity;
import com.velverex.study.velverex.activity.SpecialListActivity;
import com.velverex.study.velverex.entity.FloorDetailBean;
import com.velverex.study.velverex.entity.SpecialEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class SpecialItemViewModel extends ItemViewModel<SpecialListViewModel> {
    public SpecialEntity specialEntity;
    public FloorDetailBean floorDetail;
    /**
     * The field initializer runs before the constructor body, so this default is always replaced
     * by the constructor argument.
     */
    public boolean isVideoItem = true;
    public ReplyCommand clickCommand = new ReplyCommand<>(() -> {
        Bundle bundle = new Bundle();
        if (isVideoItem) {
            // videoId and imageUrl are added for every course type, including type 0, which also
            // adds the id as resourceId.
            bundle.putSerializable("videoId", specialEntity.getId());
            bundle.putSerializable("imageUrl", specialEntity.getImagePath());
            // Type 1 opens the course video screen, types 2 and 3 open the live broadcast screen,
            // and type 0 opens the resource video screen with the course URL. Any other value
            // matches no case and starts nothing.
            switch (specialEntity.getCourseType()) {
                case 1:
                    viewModel.startActivity(CourseVideoActivity.class, bundle);
                    break;
                case 2:
                case 3:
                    viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                    break;
                case 0:
                    bundle.putInt("resourceId", specialEntity.getId());
                    bundle.putString("resourceUrl", specialEntity.getCourseUrl());
                    viewModel.startActivity(ResourceVideoActivity.class, bundle);
                    break;
            }
        } else {
            bundle.putInt("topicId", floorDetail.getId());
            bundle.putBoolean("isList",true);
            viewModel.startActivity(SpecialListActivity.class, bundle);
        }

    });

    /**
     * Each constructor sets only one entity. isVideoItem must match the one passed, or the tap
     * reads a null field.
     */
    public SpecialItemViewModel(@NonNull SpecialListViewModel viewModel, SpecialEntity specialEntity, boolean isVideoItem) {
        super(viewModel);
        this.isVideoItem = isVideoItem;
        this.specialEntity = specialEntity;

    }

    public SpecialItemViewModel(@NonNull SpecialListViewModel viewModel, FloorDetailBean floorDetail, boolean isVideoItem) {
        super(viewModel);
        this.isVideoItem = isVideoItem;
        this.floorDetail = floorDetail;
    }

}
