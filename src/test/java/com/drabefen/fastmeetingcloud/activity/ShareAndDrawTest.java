/*
 * Robolectric tests that drive the meeting activity's share menu, screen-capture result,
 * whiteboard tool ball and mark pad. They check both the local views and what the InMeetingTest
 * room records: user states, window layout, strokes and board files. Tests that use the share menu
 * first give the local user data state STATE_DONE, open an entry with shareMenu() and look up the
 * resulting fragment with fragment(). Screen sharing relies on askToShareTheScreen() registering
 * the VncSendService binder before the menu click, and the capture request is answered through the
 * shadow activity's receiveResult. Strokes drawn with touch() on the mark pad are checked both on
 * WhiteBoardModel's active board and in the room's stroke list.
 */
package com.drabefen.fastmeetingcloud.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.fragment.FileListFragment;
import com.drabefen.fastmeetingcloud.fragment.MarkWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.ShareVncSendFragment;
import com.drabefen.fastmeetingcloud.view.WhiteBoardToolBall;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.share.WhiteBoardView;
import com.drabefen.fastmeetingcloud.fragment.WhiteBoardFragment;
import com.drabefen.manager.share.VncSendService;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.server.Room;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Sharing one's own screen and drawing on a whiteboard, driven from the meeting's menus. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndDrawTest extends InMeetingTest {

    /**
     * Clicks the bottom toolbar's shareButton field, then clicks item in the dialog that opened;
     * idle() after each click lets the dialog appear and the item's effect land before the caller
     * checks it.
     */
    private void shareMenu(int item) throws Exception {
        View bar = activity.findViewById(R.id.bottom_toolbar);
        ((View) ReflectionHelpers.getField(bar, "shareButton")).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        idle();
    }

    /**
     * Returns the first fragment of the given type among the support FragmentManager's fragments;
     * if none matches, it fails the test with an AssertionError naming the type instead of
     * returning null.
     */
    private <T> T fragment(Class<T> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Share menu, screen: the capture permission the program asks for. */
    private ShadowActivity.IntentForResult askToShareTheScreen() throws Exception {
        // The local user gets data state STATE_DONE in the room before the menu is used, as in
        // every test here that opens the share menu.
        room.setDataState(localUserId(), RoomUserInfo.STATE_DONE);
        idle();
        // what the system does on bindService: it hands the connection the service's binder
        Intent bind = new Intent(activity, VncSendService.class);
        // A real VncSendService is created so that its onBind binder can be registered on the
        // application shadow; a later bindService with an intent equal to bind then receives that
        // binder and component name.
        VncSendService service = Robolectric.buildService(VncSendService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(activity, VncSendService.class), service.onBind(bind));
        shareMenu(R.id.send_vnc_textview);
        // The menu click must have started an activity for result with request code 123; the
        // request is returned so each test can answer it with its own result.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, capture.requestCode);
        return capture;
    }

    @Test
    public void sharingTheOwnScreenTellsTheRoomUntilStopped() throws Exception {
        ShadowActivity.IntentForResult capture = askToShareTheScreen();
        // RESULT_OK with an empty Intent as data plays the user allowing the capture.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        idle();

        // The share is recorded in two places: the local user's vncState, and the room layout,
        // where tabArea.userData is used as the index into dataBlockList and that block's dataType
        // must be DATA_TYPE_APPSHARE.
        assertEquals(RoomUserInfo.STATE_DONE, room.find(localUserId()).vncState);
        RoomWndState shared = room.getWndState();
        assertEquals(RoomWndState.DataType.DATA_TYPE_APPSHARE.getValue(),
                shared.tabArea.dataBlockList[(int) shared.tabArea.userData].dataType);
        ShareVncSendFragment page = fragment(ShareVncSendFragment.class);
        assertTrue(page.isVisible());
        // After one second of main-looper time, fullArea.idSet is exactly {1} and the activity has
        // started an intent with CATEGORY_HOME.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertArrayEquals(new byte[]{1}, room.getWndState().fullArea.idSet);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // Stopping from the send page resets vncState to STATE_NONE, empties the tab area's block
        // list and brings the whiteboard page back.
        page.getView().findViewById(R.id.vnc_stop_button).performClick();
        idle();
        assertEquals(RoomUserInfo.STATE_NONE, room.find(localUserId()).vncState);
        assertEquals(0, room.getWndState().tabArea.dataBlockList.length);
        assertTrue(fragment(WhiteBoardFragment.class).isVisible());

        ((View) ReflectionHelpers.getField(activity.findViewById(R.id.bottom_toolbar), "shareButton")).performClick();
        idle();
        // After the stop, the share button opens a showing dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedCaptureTellsTheRoomNothingAndUnbinds() throws Exception {
        ShadowActivity.IntentForResult capture = askToShareTheScreen();
        // RESULT_CANCELED with null data is the refused capture: the vncState stays STATE_NONE,
        // exactly one service connection has been unbound, and a toast was shown.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(RoomUserInfo.STATE_NONE, room.find(localUserId()).vncState);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        assertTrue(ShadowToast.getLatestToast() != null);
    }

    /**
     * Dispatches one MotionEvent at (x, y) with down time, event time and meta state all 0;
     * callers send DOWN, then MOVE and/or UP, so the view sees a whole gesture.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void markFromTheToolBallDrawsOnTheBoardForTheRoom() throws Exception {
        room.setDataState(localUserId(), RoomUserInfo.STATE_DONE);
        idle();
        shareMenu(R.id.new_white_board_textview);
        WhiteBoardToolBall ball = activity.findViewById(R.id.white_board_tool_ball);
        assertEquals(View.VISIBLE, ball.getVisibility());
        // A DOWN and an UP on the ball view at (5, 5) act as a tap before the mark entry is
        // clicked.
        touch((View) ReflectionHelpers.getField(ball, "ballView"), MotionEvent.ACTION_DOWN, 5, 5);
        touch((View) ReflectionHelpers.getField(ball, "ballView"), MotionEvent.ACTION_UP, 5, 5);
        ((View) ReflectionHelpers.getField(ball, "markTextView")).performClick();
        idle();
        MarkWhiteBoardFragment mark = fragment(MarkWhiteBoardFragment.class);
        assertTrue(mark.isVisible());

        View pad = ReflectionHelpers.getField(mark, "markView");
        // One DOWN–MOVE–UP line from (10, 10) to (50, 60) must give one stroke of 4 points on
        // WhiteBoardModel's active board, and the room's first stroke must also have 4 points.
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 50, 60);
        touch(pad, MotionEvent.ACTION_UP, 50, 60);
        idle();
        WhiteBoard board = WhiteBoardModel.getInstance().getActiveWhiteBoard();
        assertEquals(1, board.getStrokes().size());
        assertEquals(4, board.getStrokes().get(0).points.size());
        // The room's first stroke carries the local user's id and the active board's id, which
        // ties the sent drawing to this board.
        Room.WbStroke sent = room.getWbStrokes().get(0);
        assertEquals(localUserId(), sent.userId);
        assertEquals(board.getId(), sent.wbId);
        assertEquals(4, sent.points.length);

    }

    @Test
    public void markRightTakenAwayStopsDrawingUntilItIsGivenBack() throws Exception {
        // bob joins with data state STATE_DONE, and the room gets a layout from
        // MeetingJobsTest.layoutShowing for DATA_TYPE_WHITEBOARD before the local user's
        // wbMarkState is set.
        RoomUserInfo bob = room.join("bob", false);
        room.setDataState(bob.userID, RoomUserInfo.STATE_DONE);
        room.setWndState(null, MeetingJobsTest.layoutShowing(RoomWndState.DataType.DATA_TYPE_WHITEBOARD));
        markRight(RoomUserInfo.STATE_DONE);
        openMarkAndDraw();
        assertEquals(1, room.getWbStrokes().size());
        // Setting STATE_NONE hides the mark panel; opening it and drawing again adds no stroke, so
        // the count stays at 1.
        markRight(RoomUserInfo.STATE_NONE);
        assertTrue(fragment(MarkWhiteBoardFragment.class).isHidden());
        openMarkAndDraw();
        assertEquals(1, room.getWbStrokes().size());
        ((View) ReflectionHelpers.getField(fragment(MarkWhiteBoardFragment.class), "closeTextView")).performClick();
        // The panel is closed through its closeTextView before STATE_DONE is set again; a fresh
        // open and draw then adds the second stroke.
        idle();
        markRight(RoomUserInfo.STATE_DONE);
        openMarkAndDraw();
        assertEquals(2, room.getWbStrokes().size());
    }

    /**
     * Sets the local user's wbMarkState to state through room.changeUser, then idles so the
     * activity has handled the change before the caller's next step.
     */
    private void markRight(final byte state) {
        room.changeUser(localUserId(), new Room.UserChange() {
            public void apply(RoomUserInfo u) {
                u.wbMarkState = state;
            }
        });
        idle();
    }

    /** Opens the mark panel from the tool ball and draws a line on it. */
    private void openMarkAndDraw() {
        WhiteBoardToolBall ball = activity.findViewById(R.id.white_board_tool_ball);
        touch((View) ReflectionHelpers.getField(ball, "ballView"), MotionEvent.ACTION_DOWN, 5, 5);
        touch((View) ReflectionHelpers.getField(ball, "ballView"), MotionEvent.ACTION_UP, 5, 5);
        ((View) ReflectionHelpers.getField(ball, "markTextView")).performClick();
        idle();
        // The panel must be visible on every call, including the one made under STATE_NONE, after
        // which the test expects no new stroke.
        MarkWhiteBoardFragment mark = fragment(MarkWhiteBoardFragment.class);
        assertTrue(mark.isVisible());
        View pad = ReflectionHelpers.getField(mark, "markView");
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 50, 60);
        touch(pad, MotionEvent.ACTION_UP, 50, 60);
        idle();
    }

    @Test
    public void aBoardTheMainSpeakerOpensShowsTheStrokesAndTheDocumentOnIt() throws Exception {
        RoomUserInfo bob = room.join("bob", false);
        room.setDataState(bob.userID, RoomUserInfo.STATE_DONE);
        RoomWndState layout = MeetingJobsTest.layoutShowing(RoomWndState.DataType.DATA_TYPE_WHITEBOARD);
        // The layout's first block gets dataID 7, the board id that bob's stroke and document then
        // name.
        layout.tabArea.dataBlockList[0].dataID = 7;
        room.setWndState(null, layout);
        // bob's stroke on board 7 is blue, has width 2 and six coordinate floats.
        room.wbStroke(bob.userID, 7, Color.BLUE, 2f, new float[]{1, 2, 3, 4, 5, 6});
        idle();

        // The page then shows board 7 with that single blue stroke.
        WhiteBoard shown = shownBoard();
        assertEquals(7, shown.getId());
        assertEquals(1, shown.getStrokes().size());
        assertEquals(Color.BLUE, shown.getStrokes().get(0).color);

        // bob adds document doc-1 and attaches it to board 7; the page title must become the
        // document's file name.
        room.addDoc(bob.userID, doc());
        room.wbFile(bob.userID, 7, "doc-1");
        idle();
        assertEquals("lesson.pdf", title());
    }

    /** The board the whiteboard page shows (the page is visible). */
    private WhiteBoard shownBoard() {
        // Fails through fragment() or the visibility assertion if the whiteboard page is missing
        // or hidden; the board is read from the page's whiteBoardView field.
        WhiteBoardFragment page = fragment(WhiteBoardFragment.class);
        assertTrue(page.isVisible());
        return ((WhiteBoardView) ReflectionHelpers.getField(page, "whiteBoardView")).getWhiteBoard();
    }

    private String title() {
        return ((TextView) fragment(WhiteBoardFragment.class).getView().findViewById(R.id.tv_title)).getText().toString();
    }

    /** The board the room's layout shows to every user. */
    private long roomsShownBoard() {
        RoomWndState layout = room.getWndState();
        // tabArea.userData is used as the index into dataBlockList, and the chosen block's dataID
        // is the board id the room shows.
        return layout.tabArea.dataBlockList[(int) layout.tabArea.userData].dataID;
    }

    /**
     * A file-list entry with fileType 2, guid doc-1 and name lesson.pdf; the tests expect doc-1 in
     * the room's board-file map and lesson.pdf as the title.
     */
    private static FileListItem doc() {
        FileListItem doc = new FileListItem();
        doc.fileType = 2;
        doc.guidFile = "doc-1";
        doc.fileName = "lesson.pdf";
        return doc;
    }

    @Test
    public void aPickedPictureOpensOnANewBoardHereAndForTheRoom() throws Exception {
        room.setDataState(localUserId(), RoomUserInfo.STATE_DONE);
        idle();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A 40x30 RGB PNG is written to the app cache so that the picked Uri points at a real
        // file; the width 40 is later checked on the board's picture.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shareMenu(R.id.picture_textview);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker request is answered with RESULT_OK and the file's Uri as data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();

        WhiteBoard shown = shownBoard();
        assertEquals(40, shown.getPicture().getWidth());
        // The new board must be both the board this page shows and the room layout's shown board,
        // and the room must map its id to the file's path.
        assertEquals(shown.getId(), roomsShownBoard());
        assertEquals(png.getPath(), room.getWbFiles().get(shown.getId()));
    }

    @Test
    public void aDocumentAnotherUserAddsIsListedAndOpensAsTheRoomsShownBoard() throws Exception {
        room.setDataState(localUserId(), RoomUserInfo.STATE_DONE);
        RoomUserInfo bob = room.join("bob", false);
        room.addDoc(bob.userID, doc());
        idle();
        // The document bob added before the menu opened must be the file list's first row, shown
        // as its file name.
        shareMenu(R.id.doc_textview);
        assertTrue(fragment(FileListFragment.class).isVisible());
        ListView list = ReflectionHelpers.getField(fragment(FileListFragment.class), "fileListView");
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("lesson.pdf", ((TextView) row).getText().toString());

        // Clicking row 0 opens the document on a board that is also the room's shown board, with
        // doc-1 recorded for that board.
        list.performItemClick(row, 0, 0);
        idle();
        long board = shownBoard().getId();
        assertEquals("lesson.pdf", title());
        assertEquals(board, roomsShownBoard());
        assertEquals("doc-1", room.getWbFiles().get(board));
    }
}
