/*
 * Declares the bound views and the view-model slot for the course video screen layout, and leaves
 * setViewModel to a concrete subclass. Every inflate overload ends in the four-argument one, which
 * inflates R.layout.activity_course_video through DataBindingUtil with the chosen component and
 * casts the result. The shorter forms fill in the default component, a null parent or no
 * attachment. bind takes a view already inflated from that layout and returns its binding the same
 * way. The constructor only stores the ten view references, which are final and marked non-null,
 * and passes the observable slot count up to ViewDataBinding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CourseVideoViewModel;
import com.velverex.study.velverex.weight.VideoPlay;

public abstract class ActivityCourseVideoBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView fullscreenImage;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final VideoPlay videoPlayer;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected CourseVideoViewModel viewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, and it goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityCourseVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Button actionButton, ImageView coverImage, ImageView fullscreenImage, LinearLayout controlsLayout
            , RelativeLayout titleLayout, TabLayout tabLayout, TextView titleText, TextView durationText
            , VideoPlay videoPlayer, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.fullscreenImage = fullscreenImage;
        this.controlsLayout = controlsLayout;
        this.titleLayout = titleLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.durationText = durationText;
        this.videoPlayer = videoPlayer;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable CourseVideoViewModel viewModel);

    @Nullable
    public CourseVideoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is passed and attachToRoot is false, so the caller gets the layout's root view
        // unattached and must add it to a hierarchy itself.
        return (ActivityCourseVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_course_video, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityCourseVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_course_video, root, attachToRoot, component);
    }

    public static ActivityCourseVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCourseVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Uses the static ViewDataBinding.bind with this layout id, so the view must come from
        // R.layout.activity_course_video for the cast to hold.
        return (ActivityCourseVideoBinding)bind(component, view, R.layout.activity_course_video);
    }
}
