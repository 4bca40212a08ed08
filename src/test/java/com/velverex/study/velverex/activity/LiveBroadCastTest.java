/*
 * Exercises LiveBroadCastActivity against courses on the test server. Each test signs in or stays
 * a guest, then opens a course through open(). open() passes the course id and image URL as extras
 * and waits until the view model holds a live status. The tests then drive the status button, the
 * bottom bar, the replay list and popups. Results are checked on the screen and in the view model;
 * for favourites, comments and chat they are also checked by querying the same server through
 * IVideoApi, with request signatures built from DMD5 and AppConfig.keySeed. The static field
 * opened keeps the last controller, so tests can drive lifecycle and configuration changes on it.
 */
package com.velverex.study.velverex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveDetailViewModel;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

/** The live course screen as a live card opens it, against the backend stand-in's courses. */
@RunWith(RobolectricTestRunner.class)
public class LiveBroadCastTest extends BackendTest {

    /**
     * Each open() call replaces this field; tests use it to drive lifecycle and configuration
     * changes on the screen they opened last.
     */
    static org.robolectric.android.controller.ActivityController<LiveBroadCastActivity> opened;

    /** Opens the live screen as CourseItemClickAction does and waits for the live status. */
    static LiveBroadCastActivity open(int courseId) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoId", courseId);
        bundle.putSerializable("imageUrl", server.baseUrl() + "files/course-" + courseId + ".png");
        opened = Robolectric.buildActivity(LiveBroadCastActivity.class, new Intent().putExtras(bundle)).setup();
        LiveBroadCastActivity activity = opened.get();
        // The live status arrives from the server after setup, and most assertions depend on it,
        // so open() waits for it.
        idleUntil(() -> activity.viewModel.liveStatus.get() != null);
        return activity;
    }

    /** The favourite, comment, home, speak and status buttons under the player, by position. */
    static View bottom(LiveBroadCastActivity activity, int index) {
        // Indexes count from 0 in layout order; index 0 is the favourite button.
        return ((ViewGroup) activity.findViewById(R.id.ll_bottom)).getChildAt(index);
    }

    /**
     * findViewsWithText matches views whose text contains the given text; the first match is
     * returned, and an empty result throws IndexOutOfBoundsException.
     */
    static View pushButton(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Clicks the first row of the replay tab. */
    static void clickFirstReplay(LiveBroadCastActivity activity) throws Exception {
        RecyclerView list = activity.liveRecordFragment.binding.recyclerView;
        // Waits until the adapter holds exactly one row from the server.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is not laid out by the test environment, so measuring it and laying it out at
        // 480x800 creates the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
    }

    /** The text of the latest toast (utilcode's toasts carry their text in their own view). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown, which lets idleUntil poll this method.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String playerUrl(LiveBroadCastActivity activity) {
        // Reads the URL from the player's private field; it stays null until the screen hands the
        // player a URL.
        return ReflectionHelpers.getField(activity.binding.videoPlayer, "mUrl");
    }

    @Test
    public void enrolledViewerWatchesTheRunningLive() throws Exception {
        signIn("student", "123456");
        LiveBroadCastActivity activity = open(103);

        assertEquals("英语口语直播课", activity.binding.titleText.getText().toString());
        LiveDetailViewModel detail = activity.liveDetailFragment.viewModel;
        assertEquals("授课老师: 王芳", detail.subtitle.get());
        // The like count comes as a string from the server's course data.
        assertEquals("1", detail.likeCount.get());
        assertTrue(detail.teacherName.get().startsWith("直播时间: "));
        assertEquals("观看直播", activity.binding.statusButton.getText().toString());
        // The player URL is set after the status load, so the wait covers both the play state and
        // the URL.
        idleUntil(() -> activity.viewModel.playState.get() == 1 && playerUrl(activity) != null);
        assertEquals(server.baseUrl() + "live/103.m3u8", playerUrl(activity));
        idleUntil(() -> activity.viewModel.playState.get() == 1 && playerUrl(activity) != null);
        assertEquals(View.VISIBLE, activity.binding.liveLayout.getVisibility());
        assertTrue(activity.binding.videoPlayer.isInPlayingState());

        // turning the phone reaches the screen's own onConfigurationChanged: the same screen plays on
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        // configurationChange() keeps the same instance when the activity handles the change
        // itself; a recreated activity would fail the identity check below.
        opened.configurationChange();
        assertTrue(opened.get() == activity && activity.binding.videoPlayer.isInPlayingState());
    }

    @Test
    public void runningLivePlaysOnWhenTheViewerComesBack() throws Exception {
        signIn("student", "123456");
        LiveBroadCastActivity activity = open(103);
        idleUntil(() -> activity.binding.videoPlayer.isInPlayingState());
        // Walks the lifecycle of leaving and returning, then reads the player's private state
        // directly.
        opened.pause().stop().restart().start().resume(); // another app in front, then back
        assertEquals(2, (int) ReflectionHelpers.getField(activity.binding.videoPlayer, "mCurrentState")); // playing, not paused
    }

    @Test
    public void viewerEnrolsInAComingLive() throws Exception {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        LiveBroadCastActivity activity = open(104);
        // For a coming live, the status button offers enrolment and the player gets no URL.
        assertEquals("立即报名", activity.binding.statusButton.getText().toString());
        assertNull(playerUrl(activity));

        activity.binding.statusButton.performClick();
        idleUntil(() -> "已报名".equals(activity.binding.statusButton.getText().toString()));
        assertEquals("已报名", activity.binding.statusButton.getText().toString());
        // After enrolling, the button can no longer be clicked and no countdown is shown.
        assertFalse(activity.binding.statusButton.isClickable());
        assertEquals(View.GONE, activity.binding.countDownLayout.getVisibility());
        idleUntil(() -> activity.viewModel.playState.get() == 0);
        assertEquals(View.GONE, activity.binding.liveLayout.getVisibility());
        assertFalse(activity.binding.videoPlayer.isInPlayingState());
    }

    @Test
    public void viewerEnrolsInAnEndedLiveAndWatchesItsReplay() throws Exception {
        signIn("student", "123456");
        LiveBroadCastActivity activity = open(105);
        activity.binding.statusButton.performClick();
        idleUntil(() -> "观看回放".equals(activity.binding.statusButton.getText().toString()));
        // Play state 3 goes with the replay layout being visible.
        idleUntil(() -> activity.viewModel.playState.get() == 3);
        assertEquals(View.VISIBLE, activity.binding.replayLayout.getVisibility());

        clickFirstReplay(activity);
        // The replay row plays the server's replay file for course 105.
        assertEquals(server.baseUrl() + "files/writing-replay.mp4", playerUrl(activity));
        assertTrue(activity.binding.videoPlayer.isInPlayingState());
    }

    @Test
    public void guestsEnrolmentIsRefusedByTheServer() throws Exception {
        // Without signIn the screen is opened as a guest.
        LiveBroadCastActivity activity = open(105);
        // The speak button is hidden for guests.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_speak).getVisibility());
        assertEquals("立即报名", activity.binding.statusButton.getText().toString());
        activity.binding.statusButton.performClick();
        idleUntil(() -> "请先登录".equals(toastText()));
        assertEquals("请先登录", toastText());

        clickFirstReplay(activity);
        // As a guest, clicking a replay shows the enrol label as a toast and plays nothing.
        assertEquals("立即报名", toastText());
        assertFalse(activity.binding.videoPlayer.isInPlayingState());
    }

    @Test
    public void teacherStartsTheBroadcastOnThePusher() throws Exception {
        signIn("teacher", "123456");
        LiveBroadCastActivity activity = open(103);
        assertEquals("开始上课", activity.binding.statusButton.getText().toString());

        activity.binding.statusButton.performClick();
        Intent[] started = new Intent[1];
        // The intent is kept through the array because getNextStartedActivity() removes it from
        // the queue on each call, so a second call could not read it again.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AlivcLiveActivity.class.getName(), started[0].getComponent().getClassName());

        // Starts the pusher with the very intent the live screen sent.
        AlivcLiveActivity push = Robolectric.buildActivity(AlivcLiveActivity.class, started[0]).setup().get();
        View root = push.binding.getRoot();
        pushButton(root, "开始直播").performClick();
        assertTrue(push.mAlivcLivePusher.isPushing());
        // The push URL ends with the course id.
        assertEquals("rtmp://127.0.0.1/live/course-103", push.mPushUrl);
        pushButton(root, "结束直播").performClick();
        assertFalse(push.mAlivcLivePusher.isPushing());
    }

    @Test
    public void studentJoinsTheInteractiveClass() throws Exception {
        signIn("student", "123456");
        // The stored password is the value the meeting screen receives as userPwd.
        SPUtils.getInstance().put(AppConfig.passwordKey, "123456");
        // Robolectric denies these until granted, so the classroom start is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveBroadCastActivity activity = open(106);
        assertEquals("立即报名", activity.binding.statusButton.getText().toString());
        activity.binding.statusButton.performClick();
        idleUntil(() -> "进入教室".equals(activity.binding.statusButton.getText().toString()));

        activity.binding.statusButton.performClick();
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(StartTheMiddleTierActivity.class.getName(), started[0].getComponent().getClassName());
        Bundle extras = started[0].getExtras();
        // The extras carry the user's credentials and the meeting server's room, port and address.
        assertEquals("student", extras.getString("userName"));
        assertEquals("123456", extras.getString("userPwd"));
        assertEquals(String.valueOf(BackendServer.MEETING_ROOM_ID), extras.getString("roomId"));
        assertEquals(BackendServer.MEETING_PORT, extras.getString("svrPort"));
        assertEquals(BackendServer.MEETING_ADDRESS, extras.getString("svrAddress"));
    }

    @Test
    public void favouriteAndCommentReachTheServer() throws Exception {
        signIn("student", "123456");
        LiveBroadCastActivity activity = open(103);
        bottom(activity, 0).performClick();
        idleUntil(() -> activity.viewModel.isFavorite.get());
        assertEquals("已收藏", activity.binding.collectText.getText().toString());
        IVideoApi api = RetrofitClient.getInstance().create(IVideoApi.class);
        // The signature is the double MD5 of course id, user name and key seed joined as a string;
        // for example, 103 + "student" gives "103student", and the seed follows.
        assertTrue(api.favoriteExist(103, "student", DMD5.doubleMD5(103 + "student" + AppConfig.keySeed))
                .blockingFirst().getObj().isFavoriteExist());

        View comment = pushButton(activity.findViewById(R.id.ll_bottom), "评价");
        while (!comment.hasOnClickListeners()) comment = (View) comment.getParent();
        comment.performClick();
        activity.popComment.getEtComment().setText("口语课很生动");
        activity.popComment.getBtnSure().performClick();
        // Polls the server until the comment is stored; this signature covers only the course id
        // and the key seed.
        idleUntil(() -> api.evaluateList(10, 1, 103, 1, AppConfig.shopType, 1, 5, "student",
                DMD5.doubleMD5(103 + AppConfig.keySeed)).blockingFirst().getRows().size() == 1);
        idleUntil(() -> activity.liveCommentFragment.viewModel.comments.size() == 1);
        assertEquals("好评 1", activity.liveCommentFragment.binding.goodCommentText.getText().toString());
        // The single comment counts as good, so the rate reads 100.0%.
        assertEquals("100.0%", activity.liveDetailFragment.viewModel.progress.get());
        assertEquals("口语课很生动", api.evaluateList(10, 1, 103, 1, AppConfig.shopType, 1, 5, "student",
                DMD5.doubleMD5(103 + AppConfig.keySeed)).blockingFirst().getRows().get(0).getContent());
    }

    @Test
    public void viewerChatsInTheLiveCourse() throws Exception {
        signIn("student", "123456");
        LiveBroadCastActivity activity = open(103);
        pushButton(activity.findViewById(R.id.ll_bottom), "发言").performClick();
        View chat = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = chat.findViewById(R.id.rcv_speak);
        // Moves the main-looper clock 1000 ms ahead before waiting for the first message to show
        // in the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("同学们好，直播马上开始", activity.listPopup.speakAdapter.getData().get(0).getSpeakContent());

        IVideoApi api = RetrofitClient.getInstance().create(IVideoApi.class);
        String url = server.baseUrl() + "ClientApi/";
        chat.findViewById(R.id.btn_speak).performClick();
        idleUntil(() -> "发言内容不能为空".equals(toastText()));
        assertEquals("发言内容不能为空", toastText());
        ((EditText) chat.findViewById(R.id.et_speak)).setText("老师好");
        chat.findViewById(R.id.btn_speak).performClick();
        idleUntil(() -> ((EditText) chat.findViewById(R.id.et_speak)).getText().length() == 0);
        // Java adds 1 + 103 as numbers before the seed is appended, so the signed string begins
        // with 104.
        assertEquals("老师好", api.GetProduct_SpeakInfo(url + "GetProduct_SpeakInfo", 103, 1,
                DMD5.doubleMD5(1 + 103 + AppConfig.keySeed)).blockingFirst().getRows().get(0).getSpeakContent());

        // Posts a message from a second speaker straight to the server. Here 2 + 103 gives 105,
        // followed by the text, 1 and the seed. The list must then show all three messages.
        api.AddProduct_speakInfo(url + "AddProduct_speakInfo", "2", 103, 1, "请打开课本",
                DMD5.doubleMD5(2 + 103 + "请打开课本" + 1 + AppConfig.keySeed)).blockingFirst();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("老师好", activity.listPopup.speakAdapter.getData().get(1).getSpeakContent());
        assertEquals("请打开课本", activity.listPopup.speakAdapter.getData().get(2).getSpeakContent());
    }

    @Test
    public void timeSettingPopupBringsTheStartNearAndTheCountdownRunsToIt() throws Exception {
        signIn("student", "123456");
        LiveBroadCastActivity activity = open(104);
        // The start is set two minutes ahead of now.
        long start = System.currentTimeMillis() + 120_000L;
        long end = activity.viewModel.videoDetails.getEndTime().getTime();
        ArrayList<View> timeButton = new ArrayList<>();
        // The time button is found by its content description, not by its text.
        activity.binding.getRoot().findViewsWithText(timeButton, "直播时间", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        timeButton.get(0).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et1)).setText(String.valueOf(start));
        ((EditText) popup.findViewById(R.id.et3)).setText("2");
        // et1 holds the start in milliseconds and et3 the index 2; confirming applies both and
        // leaves the end time unchanged.
        popup.findViewById(R.id.btn).performClick();
        assertEquals(start, activity.viewModel.videoDetails.getStartTime().getTime());
        assertEquals(end, activity.viewModel.videoDetails.getEndTime().getTime());
        assertEquals(2, activity.viewModel.selectedIndex);

        activity.binding.statusButton.performClick();
        idleUntil(() -> activity.binding.countDownLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.binding.countDownLayout.getVisibility());
        // Moving the clock 121 s passes the 120 s start by one second, after which the countdown
        // is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.GONE, activity.binding.countDownLayout.getVisibility());
    }
}
