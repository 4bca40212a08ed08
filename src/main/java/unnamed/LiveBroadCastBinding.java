/*
 * Typed handle for the activity_live_broad_cast screen. It exposes the buttons, images, layouts,
 * push SurfaceView, video player, tabs and pager as public final fields for the screen code to
 * drive directly. All the inflate and bind factories go through DataBindingUtil with that layout
 * id, and the overloads without a component use the default one. The view model sits in a
 * protected @Bindable field that the subclass's setViewModel fills. One Button is published under
 * three names, so refreshButton, statusButton and pushButton refer to the same view, and text,
 * visibility or listeners set through one show through the others.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.ibooker.zcountdownviewlib.CountDownView;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.LiveBroadCastViewModel;
import com.velverex.study.velverex.weight.VideoPlay;

/**
 * Binding base for the activity_live_broad_cast layout. LiveBroadCastBindingImpl supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class LiveBroadCastBinding extends ViewDataBinding {
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final CountDownView countDownView;
    @NonNull
    public final ImageView finishImage;
    @NonNull
    public final ImageView collectImage;
    @NonNull
    public final ImageView livingTip;
    @NonNull
    public final ImageView enrollImage;
    @NonNull
    public final LinearLayout courseTypeLayout;
    @NonNull
    public final RelativeLayout replayLayout;
    @NonNull
    public final LinearLayout countDownLayout;
    @NonNull
    public final RelativeLayout liveLayout;
    @NonNull
    public final SurfaceView pushSurfaceView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final TextView errorLayout;
    @NonNull
    public final TextView liveStatusView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final VideoPlay videoPlayer;
    @NonNull
    public final ViewPager viewPager;
    /** The status button under the name the live-status callbacks use. */
    @NonNull
    public final Button statusButton;
    /** The status button under the name the push (teacher) side uses. */
    @NonNull
    public final Button pushButton;
    /**
     * Null until setViewModel runs; getViewModel returns it as it is.
     */
    @Bindable
    protected LiveBroadCastViewModel viewModel;

    /**
     * Each view argument after the three base parameters is stored unchanged, in the order the
     * subclass passes them.
     */
    protected LiveBroadCastBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button refreshButton, CountDownView countDownView, ImageView finishImage, ImageView collectImage, ImageView livingTip, ImageView enrollImage, LinearLayout courseTypeLayout, RelativeLayout replayLayout, LinearLayout countDownLayout, RelativeLayout liveLayout, SurfaceView pushSurfaceView, TabLayout tabLayout, TextView collectText, TextView errorLayout, TextView liveStatusView, TextView titleText, VideoPlay videoPlayer, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshButton = refreshButton;
        this.countDownView = countDownView;
        this.finishImage = finishImage;
        this.collectImage = collectImage;
        this.livingTip = livingTip;
        this.enrollImage = enrollImage;
        this.courseTypeLayout = courseTypeLayout;
        this.replayLayout = replayLayout;
        this.countDownLayout = countDownLayout;
        this.liveLayout = liveLayout;
        this.pushSurfaceView = pushSurfaceView;
        this.tabLayout = tabLayout;
        this.collectText = collectText;
        this.errorLayout = errorLayout;
        this.liveStatusView = liveStatusView;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
        this.viewPager = viewPager;
        // An alias, not a second button: statusButton is refreshButton.
        this.statusButton = refreshButton;
        // pushButton is the same Button as well, so a click listener set through pushButton
        // replaces one set through statusButton or refreshButton.
        this.pushButton = refreshButton;
    }

    public abstract void setViewModel(@Nullable LiveBroadCastViewModel viewModel);

    @Nullable
    public LiveBroadCastViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LiveBroadCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveBroadCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot true the screen is added to root; with false, root only supplies
        // layout params.
        return DataBindingUtil.<LiveBroadCastBinding>inflate(inflater, R.layout.activity_live_broad_cast, root, attachToRoot, component);
    }

    @NonNull
    public static LiveBroadCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveBroadCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root view gets no layout params from one.
        return DataBindingUtil.<LiveBroadCastBinding>inflate(inflater, R.layout.activity_live_broad_cast, null, false, component);
    }

    public static LiveBroadCastBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveBroadCastBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from activity_live_broad_cast, because the library picks the binding
        // class by that layout id before the cast.
        return (LiveBroadCastBinding) bind(component, view, R.layout.activity_live_broad_cast);
    }
}
