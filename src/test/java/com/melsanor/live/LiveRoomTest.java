package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.sophon.HomeActivity;
import com.melsanor.study.StudyFragment;
import com.melsanor.testing.AppTest;
import com.melsanor.testing.Looping;
import com.melsanor.testing.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The live room, joined from the study tab's lesson of today, against the live stand-in. */
public class LiveRoomTest extends AppTest {

    /**
     * Used by every test here except the replay, which opens row 2 itself.
     */
    private static ActivityController<LiveActivity> joinTodaysLesson() throws Exception {
        return openTodaysLesson("13900001111", 0); // lesson 701 is given live
    }

    /** Opens the room of one of today's lessons on the study tab of the phone's user. */
    static ActivityController<LiveActivity> openTodaysLesson(String phone, int row) throws Exception {
        // The login comes before HomeActivity is built, so the home page and its study tab load
        // this phone's lessons.
        StandIn.login(phone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the study tab is what makes its fragment load the lesson list that the loop
        // below waits for.
        home.findViewById(com.melsanor.sophon.hr.R.id.tab_study).performClick();
        StudyFragment study = home.studyFragment;
        // The list is filled from an asynchronous request, so the wait needs the recycler, its
        // adapter and at least one item before any row is touched.
        Looping.until(() -> study.courseRecycler != null && study.courseRecycler.getAdapter() != null
                && study.courseRecycler.getAdapter().getItemCount() > 0);
        // Without an explicit measure and layout the recycler may have no bound children, and
        // findViewHolderForAdapterPosition would return null for the row.
        study.courseRecycler.measure(0, 0);
        study.courseRecycler.layout(0, 0, 1000, 3000);
        study.courseRecycler.findViewHolderForAdapterPosition(row).itemView
                .findViewById(com.melsanor.study.R.id.item_lesson_state).performClick();
        // The one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] room = new Intent[1];
        // Each getNextStartedActivity call removes the intent it returns. Intents for other
        // activities are therefore used up and skipped until one names LiveActivity.
        Looping.until(() -> (room[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && LiveActivity.class.getName().equals(room[0].getComponent().getClassName()));
        // The room is built from the exact intent the tap produced, so it gets whatever that tap
        // put in it. The controller is returned so that callers can drive the lifecycle.
        return Robolectric.buildActivity(LiveActivity.class, room[0]).setup();
    }

    /**
     * Waits until the user is in the room and its IM: the teacher's welcome shows, so the room's
     * login is through (before it, moving the clock five seconds makes the room log in again).
     * Tests push to the room and move the clock only after this.
     */
    static LiveActivity inTheRoom(ActivityController<LiveActivity> room) throws InterruptedException {
        // room.get() is read again on every pass, so the wait always looks at the controller's
        // current activity.
        Looping.until(() -> "课程暂未开始~".equals(room.get().pptView.pptText.getText().toString())
                && room.get().videoView.messageRecycler.getAdapter().getItemCount() == 1);
        return room.get();
    }

    @Test
    public void joiningShowsTheRoomsStateItsPageAndTheTeachersWelcome() throws Exception {
        LiveActivity live = joinTodaysLesson().get();
        // The not-started text is the room's state before any class-begin push, so seeing it shows
        // the room has been joined.
        Looping.until(() -> "课程暂未开始~".equals(live.pptView.pptText.getText().toString()));
        RecyclerView chat = live.videoView.messageRecycler;
        Looping.until(() -> chat.getAdapter().getItemCount() == 1);
        // Lays out the chat so that row 0 has a bound view holder to read the message from.
        chat.measure(0, 0);
        chat.layout(0, 0, 1000, 1000);
        assertEquals("同学们好，今天讲人力资源规划。",
                ((TextView) chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message)).getText().toString());

        // tracesOnPage gives -1 until the courseware view exists, so the loop keeps waiting
        // through that state too.
        Looping.until(() -> tracesOnPage(live) == 1); // the line drawn on the page before the user came

        // These state pushes carry an empty body; the command number alone decides what the room
        // does.
        com.melsanor.stub.BackendServer.live.pushRoom(10003, new com.google.gson.JsonObject()); // the teacher begins
        Looping.until(() -> live.pptView.getPPTContainer().getVisibility() == View.VISIBLE);

        com.melsanor.stub.BackendServer.live.pushRoom(10018, new com.google.gson.JsonObject()); // a classroom exam
        // This event changes nothing on screen that the test could wait for, so it waits for the
        // hub's log line instead.
        Looping.until(() -> logged("onReceiveSuiTangKaoNotify()")); // reaches the room's hub as the SDK dispatches it

        // The pause and end pushes each replace the page text, and the order matters: the ended
        // text has to win after the paused one.
        com.melsanor.stub.BackendServer.live.pushRoom(10016, new com.google.gson.JsonObject()); // paused
        Looping.until(() -> "课程已暂停~".equals(live.pptView.pptText.getText().toString()));
        com.melsanor.stub.BackendServer.live.pushRoom(10004, new com.google.gson.JsonObject()); // ended
        Looping.until(() -> "课程已结束~".equals(live.pptView.pptText.getText().toString()));

        com.google.gson.JsonObject elsewhere = new com.google.gson.JsonParser()
                .parse("{\"cmd\":9,\"result\":0,\"data\":{\"liveId\":5001}}").getAsJsonObject();
        com.melsanor.stub.BackendServer.live.pushIm(elsewhere); // the same user logs in on another device
        // The duplicate-login text replaces the page text even after the class has ended.
        Looping.until(() -> "重复登录".equals(live.pptView.pptText.getText().toString()));
    }

    /** The id of the courseware page shown. */
    private static int currentPage(LiveActivity live) {
        // Reads the private mCurPage of the PPT container's first child. A null page gives -1, so
        // a caller polling for a page id keeps waiting. A missing field becomes an AssertionError,
        // so the test fails with its cause instead of a checked exception.
        try {
            View courseware = live.pptView.getPPTContainer().getChildAt(0);
            java.lang.reflect.Field page = courseware.getClass().getDeclaredField("mCurPage");
            page.setAccessible(true);
            Object current = page.get(courseware);
            return current == null ? -1 : ((com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page) current).iPageId;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The strokes the page's drawing board holds. */
    private static int tracesOnPage(LiveActivity live) {
        try {
            return boardTraces(live);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Follows two private fields: the courseware's tabulaView, then traces, which is looked up on
     * that field's declared type. The result is -1 when the container has no child, 0 when the
     * list is null, and otherwise its size; one stroke drawn before the user joined gives 1.
     */
    private static int boardTraces(LiveActivity live) throws ReflectiveOperationException {
        View courseware = live.pptView.getPPTContainer().getChildAt(0);
        if (courseware == null) {
            return -1;
        }
        java.lang.reflect.Field board = courseware.getClass().getDeclaredField("tabulaView");
        board.setAccessible(true);
        java.lang.reflect.Field traces = board.getType().getDeclaredField("traces");
        traces.setAccessible(true);
        java.util.List<?> list = (java.util.List<?>) traces.get(board.get(courseware));
        return list == null ? 0 : list.size();
    }

    @Test
    public void leavingClosesTheSocketsAndLosingTheNetworkIsTold() throws Exception {
        ActivityController<LiveActivity> room = joinTodaysLesson();
        RecyclerView chat = room.get().videoView.messageRecycler;
        Looping.until(() -> chat.getAdapter().getItemCount() == 1); // in the room and the IM
        // The count is taken once both the room and the IM are connected, so it includes both of
        // this user's sockets.
        int connected = com.melsanor.stub.BackendServer.live.connectedUsers();

        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION is how the room learns
        // the network is gone; the toast is the visible sign of it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        Looping.until(() -> "网络异常，请检查您的网络设置".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        room.pause().stop().destroy();
        // Destroying the room has to close both its sockets, which is why the count must drop by
        // 2.
        Looping.until(() -> com.melsanor.stub.BackendServer.live.connectedUsers() == connected - 2);
    }

    @Test
    public void theUsersMessageIsSentAndShownAndOneTooSoonOrMutedIsRefused() throws Exception {
        LiveActivity live = joinTodaysLesson().get();
        RecyclerView chat = live.videoView.messageRecycler;
        Looping.until(() -> chat.getAdapter().getItemCount() == 1); // the IM is logged in: the teacher's welcome
        live.inputEdit.setText("老师好");
        live.sendButton.performClick();
        // A second chat item appears only after the IM confirms the message.
        Looping.until(() -> chat.getAdapter().getItemCount() == 2);
        assertEquals("", live.inputEdit.getText().toString()); // cleared once the IM confirms

        live.inputEdit.setText("再问一个问题");
        live.sendButton.performClick(); // within two seconds: the IM refuses it (result 14)
        // The test idles a second of main-looper time, sleeps so the socket threads can deliver
        // the refusal, then idles again to handle it. An unchanged count and the kept text are the
        // proof of the refusal.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals("再问一个问题", live.inputEdit.getText().toString()); // kept for another try

        com.melsanor.stub.BackendServer.live.mute(true); // the teacher mutes the room
        // A real two-second sleep means the next send is no longer too soon, so its refusal comes
        // from the mute alone.
        Thread.sleep(2000);
        live.sendButton.performClick(); // refused (result 9)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals("再问一个问题", live.inputEdit.getText().toString());
        com.melsanor.stub.BackendServer.live.mute(false);
    }

    @Test
    public void aClassroomQuizIsAnsweredOnItsCardAndARaffleTellsTheWinner() throws Exception {
        LiveActivity live = inTheRoom(joinTodaysLesson());
        // The class begins before the question is pushed, as in the joining test.
        com.melsanor.stub.BackendServer.live.pushRoom(10003, new com.google.gson.JsonObject());
        // The question has four options and answer B.
        com.melsanor.stub.BackendServer.live.pushRoom(10040, new com.google.gson.JsonParser()
                .parse("{\"lSequence\":0,\"qtype\":1,\"optionCount\":4,\"answer\":\"B\"}").getAsJsonObject());
        // The card can be absent until it is inflated, so the check rules out null before calling
        // isShown.
        Looping.until(() -> live.findViewById(com.melsanor.melsanor_live_sdk.R.id.cl_question_card) != null
                && live.findViewById(com.melsanor.melsanor_live_sdk.R.id.cl_question_card).isShown());
        // the user closes the card; the teacher's next question opens it again
        live.findViewById(com.melsanor.melsanor_live_sdk.R.id.iv_close_answer).performClick();
        assertFalse(live.findViewById(com.melsanor.melsanor_live_sdk.R.id.cl_question_card).isShown());
        // Pushing the same question again reopens the card the user closed.
        com.melsanor.stub.BackendServer.live.pushRoom(10040, new com.google.gson.JsonParser()
                .parse("{\"lSequence\":0,\"qtype\":1,\"optionCount\":4,\"answer\":\"B\"}").getAsJsonObject());
        Looping.until(() -> live.findViewById(com.melsanor.melsanor_live_sdk.R.id.cl_question_card).isShown());
        RecyclerView options = live.findViewById(com.melsanor.melsanor_live_sdk.R.id.rv_option_list);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        assertEquals(4, options.getAdapter().getItemCount());
        options.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.melsanor.melsanor_live_sdk.R.id.tv_option_content).performClick();
        live.findViewById(com.melsanor.melsanor_live_sdk.R.id.btn_submit_answer).performClick();
        Looping.until(() -> com.melsanor.stub.BackendServer.live.answers.contains("B"));

        // Starts the raffle and then pushes its result; the test expects the win dialog for this
        // user.
        com.melsanor.stub.BackendServer.live.pushRoom(10027, new com.google.gson.JsonParser()
                .parse("{\"lSequence\":0,\"name\":\"课堂抽奖\"}").getAsJsonObject());
        com.melsanor.stub.BackendServer.live.pushRoom(10028, new com.google.gson.JsonParser()
                .parse("{\"lSequence\":0,\"name\":\"课堂抽奖\",\"winners\":[10001]}").getAsJsonObject());
        Looping.until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && "恭喜你中奖了！".equals(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void aPastLessonReplaysWithItsLengthPauseAndSpeed() throws Exception {
        LiveActivity replay = openTodaysLesson("13900001111", 2).get(); // lesson 703 can be watched again
        LiveBottomSheet sheet = replay.bottomSheet;
        // A max of 12000 means the seek bar counts milliseconds of the twelve-second recording.
        Looping.until(() -> sheet.seekBar.getMax() == 12000); // the recording is twelve seconds long
        RecyclerView chat = replay.videoView.messageRecycler;
        Looping.until(() -> chat.getAdapter().getItemCount() == 1); // the lesson's chat, from the IM host's history
        // setProgress alone does not seek. Calling onStopTrackingTouch, as a finished drag does,
        // makes the sheet seek the player to 6000.
        sheet.seekBar.setProgress(6000); // the user drags to the middle
        sheet.onStopTrackingTouch(sheet.seekBar);
        Looping.until(() -> unnamed.LivePlayerManager.getInstance().getPlayer().getCurrentPosition() >= 6000);
        // 6000 ms shows as 00:06 and the 12000 ms length as 00:12.
        assertEquals("00:06 / 00:12", sheet.replayTimeView.getText().toString());
        Looping.until(() -> currentPage(replay) == 2); // at seven seconds the recording turns to page 2

        sheet.replayButton.performClick(); // pause
        // Runs the queued pause before the player state is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(false, unnamed.LivePlayerManager.getInstance().getPlayer().isPlaying());

        sheet.speedView.performClick();
        RecyclerView speeds = replay.settingSlideBar.speedRecycler;
        speeds.measure(0, 0);
        speeds.layout(0, 0, 1000, 1000);
        // Row 3 of the speed list is the 1.5X entry, which the sheet's speed text then shows.
        speeds.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("1.5X", sheet.speedView.getText().toString());
    }
}
