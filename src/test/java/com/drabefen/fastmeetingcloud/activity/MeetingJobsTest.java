/*
 * Drives MeetingActivity features from the screen: it clicks bottom-bar buttons and dialog views,
 * reached through private fields or view IDs, then checks both the visible texts and the room's
 * state on the MeetingServer. Events from other users, such as joining, chatting, kicking or
 * sharing, are pushed through the Room, and the main looper is drained before each assertion.
 * Helpers gather TextView texts from view trees and list adapters, find a fragment by type, and
 * find a VideoScreenView by user. Another helper builds a layout whose tab area holds one block of
 * a given type. The click helper always idles afterwards, so posted results are visible.
 */
package com.drabefen.fastmeetingcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.RadioButton;
import android.view.View;
import android.view.MotionEvent;
import android.os.Looper;
import java.time.Duration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.fragment.ChatFragment;
import com.drabefen.fastmeetingcloud.fragment.UserFragment;
import com.drabefen.fastmeetingcloud.fragment.ShareScreenFragment;
import com.drabefen.fastmeetingcloud.fragment.MediaShareFragment;
import com.drabefen.fastmeetingcloud.fragment.VideoFullScreenFragment;
import com.drabefen.nativeapi.interfaces.VncViewMP;
import com.drabefen.fastmeetingcloud.fragment.MoreFragment;
import com.drabefen.fastmeetingcloud.fragment.WhiteBoardFragment;
import com.drabefen.fastmeetingcloud.view.ShareMenuDialog;
import com.drabefen.fastmeetingcloud.view.VideoChannelListDialog;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.fastmeetingcloud.view.ExitMeetingDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The jobs inside MeetingActivity, each driven from its button, checked on the screen and at the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeetingJobsTest extends InMeetingTest {

    private BottomToolBar bottomBar() {
        return activity.findViewById(com.drabefen.fastmeetingcloud.R.id.bottom_toolbar);
    }

    /**
     * Reads a private View field by name from the owner and clicks it; a renamed field fails here
     * through reflection.
     */
    private void click(Object owner, String field) throws Exception {
        View v = ReflectionHelpers.getField(owner, field);
        v.performClick();
        idle();
    }

    /**
     * Joins texts depth-first with '|' after each: a row holding TextViews "a" and "b" yields
     * "a|b|".
     */
    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /**
     * Each row is built with getView(i, null, list), so rows that are not laid out on screen are
     * read too.
     */
    private static String texts(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A TextView, including an EditText or Button, ends the descent; only other ViewGroups are
        // searched further.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private <T> T fragment(Class<T> type) {
        // Returns the first fragment of the type in the support manager, or throws an
        // AssertionError naming the type.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void chatSendsToTheRoomAndShowsWhatOthersSend() throws Exception {
        click(bottomBar(), "chatButton");
        ChatFragment chat = fragment(ChatFragment.class);
        assertTrue(chat.isVisible());
        EditText input = ReflectionHelpers.getField(chat, "inputEditText");
        input.setText("hello all");
        click(chat, "sendButton");
        // The sent text becomes the room's first chat entry, with the local user as sender, and
        // the input box is cleared.
        assertEquals("hello all", room.getChats().get(0).text);
        assertEquals(localUserId(), room.getChats().get(0).srcUserId);
        assertEquals("", input.getText().toString());

        RoomUserInfo bob = room.join("bob", false);
        // A second user joins and sends; after idle, the list must show both the own message and
        // the other user's message.
        room.chat(bob.userID, 0, "hi alice");
        idle();
        String shown = texts((ListView) ReflectionHelpers.getField(chat, "msgListView"));
        assertTrue(shown, shown.contains("hello all") && shown.contains("hi alice"));
    }

    @Test
    public void chatShowsOwnMessagesOnTheRight() throws Exception {
        click(bottomBar(), "chatButton");
        ChatFragment chat = fragment(ChatFragment.class);
        ((EditText) ReflectionHelpers.getField(chat, "inputEditText")).setText("hi");
        click(chat, "sendButton");
        android.view.ViewGroup row = (android.view.ViewGroup) ((ListView) ReflectionHelpers.getField(chat, "msgListView")).getChildAt(0);
        // The message view is the row's second child; it starting past the row's left padding is
        // what places own messages on the right.
        assertTrue(row.getChildAt(1).getLeft() > row.getPaddingLeft());
    }

    @Test
    public void attendeesShowWhoEntersAndAreFoundBySearch() throws Exception {
        RoomUserInfo bob = room.join("bob", false);
        idle();
        click(bottomBar(), "usersButton");
        UserFragment users = fragment(UserFragment.class);
        String shown = texts((ListView) ReflectionHelpers.getField(users, "userListView"));
        assertTrue(shown, shown.contains("bob") && shown.contains("alice"));

        click(users, "searchTextView");
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(com.drabefen.fastmeetingcloud.R.id.search_keyword_edittext)).setText("bo");
        search.findViewById(com.drabefen.fastmeetingcloud.R.id.right_one_imageview).performClick();
        idle();
        String found = texts((ListView) search.findViewById(com.drabefen.fastmeetingcloud.R.id.attend_listview));
        assertTrue(found, found.contains("bob") && !found.contains("alice"));
    }

    @Test
    public void turningThePhoneKeepsTheMeetingOpen() throws Exception {
        long me = localUserId();
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        // The landscape qualifier plus configurationChange delivers the change to the activity;
        // the same instance must stay open and still be in the room.
        controller.configurationChange();
        idle();
        // the screen handles the turn itself (onConfigurationChanged); a re-created one quits the room
        assertTrue(controller.get() == activity && !activity.isFinishing());
        assertEquals(me, room.find(me).userID);
    }

    @Test
    public void micButtonOpensAndClosesTheMicAtTheStandIn() throws Exception {
        // The audio state byte is read before the clicks; one click must change it, and a second
        // must restore it.
        byte before = room.find(localUserId()).audioChannel.state;
        click(bottomBar(), "speechButton");
        byte opened = room.find(localUserId()).audioChannel.state;
        assertNotEquals(before, opened);
        click(bottomBar(), "speechButton");
        assertEquals(before, room.find(localUserId()).audioChannel.state);
    }

    @Test
    public void moreMenuAppliesForMainSpeaker() throws Exception {
        click(bottomBar(), "moreButton");
        MoreFragment more = fragment(MoreFragment.class);
        assertTrue(more.isVisible());
        more.getView().findViewById(com.drabefen.fastmeetingcloud.R.id.layout_main).performClick();
        idle();
        // Choosing the main-speaker entry must set the local user's data state to DONE on the
        // server.
        assertEquals(RoomUserInfo.STATE_DONE, room.find(localUserId()).dataState);
    }

    @Test
    public void shareMenuOpensANewWhiteBoard() throws Exception {
        // Gives the local user the data state DONE on the server first; the share menu is then
        // opened from that state.
        room.setDataState(localUserId(), RoomUserInfo.STATE_DONE);
        idle();
        click(bottomBar(), "shareButton");
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ShareMenuDialog && menu.isShowing());
        menu.findViewById(com.drabefen.fastmeetingcloud.R.id.new_white_board_textview).performClick();
        idle();
        assertTrue(fragment(WhiteBoardFragment.class).isVisible());
        RoomWndState shared = room.getWndState();
        // The server's window state must now carry a whiteboard as the first tab-area block.
        assertEquals(RoomWndState.DataType.DATA_TYPE_WHITEBOARD.getValue(), shared.tabArea.dataBlockList[0].dataType);
    }

    @Test
    public void cameraButtonBroadcastsTheLocalCamera() throws Exception {
        click(bottomBar(), "cameraButton");
        assertEquals(RoomUserInfo.STATE_DONE, room.find(localUserId()).vclmgr.getChannelState((byte) 0));
    }

    @Test
    public void kickedByTheChairLeavesTheRoom() throws Exception {
        RoomUserInfo bob = room.join("bob", false);
        // The second user becomes chair and the local user attender, so the kick is allowed and
        // returns true.
        room.changeUser(bob.userID, u -> u.userRight = RoomUserInfo.RIGHT_CHAIR);
        room.changeUser(localUserId(), u -> u.userRight = RoomUserInfo.RIGHT_ATTENDER);
        assertTrue(room.kick(bob.userID, localUserId()));
        idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // A notice dialog is shown, and the local user is gone from the server's room.
        assertNull(room.find(localUserId()));
    }

    @Test
    public void phoneCallMutesTheMeetingUntilItEnds() throws Exception {
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        // The shadow's call state is set and the PHONE_STATE broadcast sent: ringing must mute the
        // mic and stop playback, and idle must restore both.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        activity.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        idle();
        assertTrue(ConfDataContainer.getInstance().isAudioMute());
        assertTrue(!ConfDataContainer.getInstance().isAudioPlay());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        activity.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        idle();
        assertTrue(!ConfDataContainer.getInstance().isAudioMute());
        assertTrue(ConfDataContainer.getInstance().isAudioPlay());
    }

    @Test
    public void receiveVideoRuleSetInTheSettingDialogStopsTheCamera() throws Exception {
        click(bottomBar(), "moreButton");
        fragment(MoreFragment.class).getView().findViewById(com.drabefen.fastmeetingcloud.R.id.layout_setting).performClick();
        idle();
        Dialog setting = ShadowDialog.getLatestDialog();
        setting.findViewById(com.drabefen.fastmeetingcloud.R.id.rl_receive_video).performClick();
        idle();
        Dialog rule = ShadowDialog.getLatestDialog();
        ((RadioButton) rule.findViewById(com.drabefen.fastmeetingcloud.R.id.rb_receive_video_no)).setChecked(true);
        idle();
        assertEquals(0, ReceiveDataRules.getReceiveType());
        assertTrue(!rule.isShowing());
        click(bottomBar(), "cameraButton");
        assertEquals(RoomUserInfo.STATE_NONE, room.find(localUserId()).vclmgr.getChannelState((byte) 0));
    }

    @Test
    public void feedbackInTheSettingDialogOpensTheFeedbackScreen() throws Exception {
        click(bottomBar(), "moreButton");
        fragment(MoreFragment.class).getView().findViewById(com.drabefen.fastmeetingcloud.R.id.layout_setting).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(com.drabefen.fastmeetingcloud.R.id.rl_feedback).performClick();
        idle();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenSharedByTheMainSpeakerIsShown() throws Exception {
        RoomUserInfo bob = room.join("bob", false);
        room.setDataState(bob.userID, RoomUserInfo.STATE_DONE);
        room.changeUser(bob.userID, u -> u.vncState = RoomUserInfo.STATE_DONE);
        // The second user is made data owner with screen sharing DONE, then a layout with one
        // app-share block is sent; the share fragment must appear for that user.
        room.setWndState(null, layoutShowing(RoomWndState.DataType.DATA_TYPE_APPSHARE));
        idle();
        assertTrue(fragment(ShareScreenFragment.class).isVisible());
        assertEquals(bob.userID, (long) ReflectionHelpers.getField(VncViewMP.getInstance(), "userId"));
    }

    @Test
    public void moreMenuShowsTheRoomAndInvites() throws Exception {
        click(bottomBar(), "moreButton");
        View more = fragment(MoreFragment.class).getView();
        more.findViewById(com.drabefen.fastmeetingcloud.R.id.layout_info).performClick();
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        // The info dialog's whole window tree is read, so the room name and ID may sit in any
        // TextView in it.
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Maths") && shown.contains(String.valueOf(ROOM_ID)));
        info.dismiss();
        more.findViewById(com.drabefen.fastmeetingcloud.R.id.layout_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share entry starts a chooser; the wrapped intent in EXTRA_INTENT must carry text
        // containing the room ID.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(String.valueOf(ROOM_ID)));
    }

    @Test
    public void exitButtonLeavesTheRoomAtTheStandIn() throws Exception {
        long localUserId = localUserId();
        activity.findViewById(com.drabefen.fastmeetingcloud.R.id.meeting_exit_textview).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ExitMeetingDialog && ask.isShowing());
        // Confirming with rightButton must finish the activity and remove the local user from the
        // server's room.
        click(ask, "rightButton");
        assertTrue(activity.isFinishing());
        assertNull(room.find(localUserId));
    }

    @Test
    public void chairOpensAnAttendeesCameraItsVideoIsShownAndGoesFullScreen() throws Exception {
        RoomUserInfo bob = room.join("bob", false);
        idle();
        click(bottomBar(), "usersButton");
        ListView users = ReflectionHelpers.getField(fragment(UserFragment.class), "userListView");
        for (int i = 0; i < users.getAdapter().getCount(); i++) {
            if (texts(users.getAdapter().getView(i, null, users)).contains("bob")) {
                // Clicks every row whose texts contain the second user's name, passing a null view
                // with position and id both set to i.
                users.performItemClick(null, i, i);
            }
        }
        idle();
        Dialog cameras = ShadowDialog.getLatestDialog();
        assertTrue(cameras instanceof VideoChannelListDialog && cameras.isShowing());
        ListView channels = cameras.findViewById(com.drabefen.fastmeetingcloud.R.id.listview_videoChannle);
        // The first camera channel is chosen; its state on the server must become DONE, and a
        // video view for that user must exist in the window.
        channels.performItemClick(null, 0, 0);
        idle();
        assertEquals(RoomUserInfo.STATE_DONE, room.find(bob.userID).vclmgr.getChannelState((byte) 0));
        VideoScreenView video = videoOf(activity.getWindow().getDecorView(), bob.userID);
        assertTrue(video != null);

        // onDoubleClick is called through reflection rather than through a touch sequence, and
        // must open the full-screen fragment.
        ReflectionHelpers.callInstanceMethod(video, "onDoubleClick");
        idle();
        assertTrue(fragment(VideoFullScreenFragment.class).isVisible());
    }

    @Test
    public void camerasListStaysOpenWhenSomeoneElseJoins() throws Exception {
        room.join("bob", false);
        idle();
        click(bottomBar(), "usersButton");
        ListView users = ReflectionHelpers.getField(fragment(UserFragment.class), "userListView");
        for (int i = 0; i < users.getAdapter().getCount(); i++) {
            if (texts(users.getAdapter().getView(i, null, users)).contains("bob")) {
                users.performItemClick(null, i, i);
            }
        }
        idle();
        Dialog cameras = ShadowDialog.getLatestDialog();
        // A third user joining must not dismiss or replace the open cameras list.
        room.join("carol", false);
        idle();
        assertTrue(cameras instanceof VideoChannelListDialog && cameras.isShowing());
    }

    @Test
    public void videoBallStaysWhereItIsDragged() throws Exception {
        room.setDataState(localUserId(), RoomUserInfo.STATE_DONE);
        idle();
        click(bottomBar(), "shareButton");
        ShadowDialog.getLatestDialog().findViewById(com.drabefen.fastmeetingcloud.R.id.new_white_board_textview).performClick();
        idle();
        activity.findViewById(com.drabefen.fastmeetingcloud.R.id.iv_video_hide).performClick();
        // idleFor lets delayed tasks after hiding run, so the ball is placed before its position
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View ball = activity.findViewById(com.drabefen.fastmeetingcloud.R.id.iv_video_ball);
        int x = ball.getLeft();
        int y = ball.getTop();
        // The ball is dragged by (-100, -100) from its own left and top: with left 500 and top
        // 300, it must end at 400 and 200.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 100, y - 100, 0));
        // 300 ms pass between the move and the release, so delayed handling of the drag runs
        // before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - 100, y - 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(x - 100, ball.getLeft());
        assertEquals(y - 100, ball.getTop());
    }

    private static VideoScreenView videoOf(View v, long userId) {
        // A VideoScreenView ends the search on its branch; it is returned only when its info is
        // non-null and the user ID matches.
        if (v instanceof VideoScreenView) {
            VideoInfo info = ((VideoScreenView) v).getVideoInfo();
            return info != null && info.userId == userId ? (VideoScreenView) v : null;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                VideoScreenView found = videoOf(((android.view.ViewGroup) v).getChildAt(i), userId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mediaSharedByTheMainSpeakerIsShown() throws Exception {
        RoomUserInfo bob = room.join("bob", false);
        room.setDataState(bob.userID, RoomUserInfo.STATE_DONE);
        // Both media share fields are set to DONE for the second user, who also owns the data
        // state, before the media-share layout is sent.
        room.changeUser(bob.userID, u -> {
            u.mediaShareState = RoomUserInfo.STATE_DONE;
            u.mediaShareVideo = RoomUserInfo.STATE_DONE;
        });
        room.setWndState(null, layoutShowing(RoomWndState.DataType.DATA_TYPE_MEDIASHARE));
        idle();
        assertTrue(fragment(MediaShareFragment.class).isVisible());
    }

    /** The data area layout a main speaker sends when one share takes it. */
    static RoomWndState layoutShowing(RoomWndState.DataType type) {
        // Every area gets an empty array or a fresh object rather than null, so tabArea's single
        // block is the only content of the layout.
        RoomWndState layout = new RoomWndState();
        layout.fullArea = new RoomWndState.FullArea();
        layout.fullArea.idSet = new byte[0];
        layout.fullDataBlock = new RoomWndState.DataBlock();
        layout.splitArea = new RoomWndState.AreaData();
        layout.splitArea.dataBlockList = new RoomWndState.DataBlock[0];
        layout.tabArea = new RoomWndState.AreaData();
        RoomWndState.DataBlock block = new RoomWndState.DataBlock();
        block.dataType = type.getValue();
        layout.tabArea.dataBlockList = new RoomWndState.DataBlock[]{block};
        return layout;
    }
}
