/*
 * Plays the sliding puzzle under Robolectric, starting each game from the intent the home screen's
 * Play sends, optionally restored from a saved-state bundle. A board is read as the tile number in
 * each cell's image tag, with the highest number as the blank. The helpers build that board, tap
 * or swipe tiles, and wait on the game clock in real time. The tests cover shuffling, moves,
 * solving and stored records, reset, tile numbers, hint, pause, exit, score and recreation.
 */
package com.velrerex.imagepuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Play screen jobs P1-P12, started as HomeActivity's Play starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * Kept so tests can recreate, pause, resume or destroy the same activity after start.
     */
    private ActivityController<PlayActivity> controller;

    @After
    public void noAds() {
        MobileAds.setFillForTest(false);
    }

    /** The intent that Play on the home screen sends, with the grid size chosen there. */
    private Intent playIntent(int size) throws Exception {
        HomeActivity home = HomeActivityTest.launch();
        // Sets the grid size directly on the home screen, bypassing the popup; Play then sends it
        // as numColumns.
        home.difficulty = size;
        return HomeActivityTest.play(home);
    }

    private PlayActivity start(int size, Bundle saved) throws Exception {
        controller = Robolectric.buildActivity(PlayActivity.class, playIntent(size));
        // setup(saved) runs creation with the bundle as saved instance state, so the game restores
        // from it.
        return (saved == null ? controller.setup() : controller.setup(saved)).get();
    }

    /** A saved 3x3 game one move from solved: tile 7 sits right of the blank. */
    private PlayActivity nearlySolved(int seconds, int moves, boolean paused) throws Exception {
        Bundle saved = new Bundle();
        // Cells 0 to 6 hold their own tiles, cell 7 holds the blank, 8, and cell 8 holds tile 7,
        // so clicking cell 8 solves the board.
        saved.putIntegerArrayList("cellStates", new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 8, 7)));
        saved.putInt("timer", seconds);
        saved.putInt("moves", moves);
        // With paused true the game starts behind the pause overlay, so tests click Resume before
        // they move a tile.
        saved.putBoolean("paused", paused);
        return start(3, saved);
    }

    private static int[] board(PlayActivity play) {
        // Index 1 of each cell's int[] tag is the tile now in that cell, so the array lists tiles
        // by cell index.
        return play.gridCells.stream().mapToInt(cell -> ((int[]) cell.imageView.getTag())[1]).toArray();
    }

    private static View cell(PlayActivity play, int index) {
        return play.gridCells.get(index).imageView;
    }

    private static String text(PlayActivity play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    private static int visibility(PlayActivity play, int id) {
        return play.findViewById(id).getVisibility();
    }

    /**
     * A drag from (100, 100) by (dx, dy), sent straight to the view, with a move at the halfway
     * point between down and up.
     */
    private static void swipe(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    /** A finger's tap at the view's centre, dispatched through the activity's window. */
    private static void tap(PlayActivity play, View view) {
        // Idles first so the view has been laid out and has a real position in the window.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent through the activity, the touch goes to whichever view is on top at that point, as
        // a finger's would, and not necessarily to the given view.
        play.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        play.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitOnClock(long millis) throws InterruptedException {
        // The sleep lets only real time pass and does not move the looper's clock, so idle() then
        // runs just the tasks already due, such as work posted from other threads during the
        // sleep.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int clock(PlayActivity play) {
        String shown = text(play, R.id.gameTimer);
        // The last two characters are the seconds, so "00 : 00 : 05" gives 5; minutes and hours
        // are ignored.
        return Integer.parseInt(shown.substring(shown.length() - 2));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("Pedal", Context.MODE_PRIVATE);
    }

    /**
     * Counts inversions over the whole board. With the blank as the highest number in the last
     * cell, the blank adds no inversions, and such a board is solvable exactly when the count is
     * even, on 3x3 and 4x4 alike. For example, swapping only tiles 0 and 1 gives one inversion,
     * which is unsolvable.
     */
    private static boolean solvable(int[] tiles) {
        int inversions = 0;
        for (int i = 0; i < tiles.length; i++)
            for (int j = i + 1; j < tiles.length; j++)
                if (tiles[i] > tiles[j]) inversions++;
        return inversions % 2 == 0;
    }

    @Test
    public void boardIsCutShuffledAndSolvable() throws Exception {
        PlayActivity play = start(3, null);
        assertEquals(9, play.gridCells.size());
        int[] tiles = board(play);
        // The blank, tile 8, stays in the last cell after shuffling.
        assertEquals(8, tiles[8]);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, Arrays.stream(tiles).sorted().toArray());
        assertTrue(solvable(tiles));
        // The blank cell has no image, and the tile in cell 0 holds a bitmap 100 px wide.
        assertNull(play.gridCells.get(8).imageView.getDrawable());
        assertEquals(100, ((BitmapDrawable) play.gridCells.get(0).imageView.getDrawable()).getBitmap().getWidth());
        assertEquals("00 : 00 : 00", text(play, R.id.gameTimer));
        assertEquals("0", text(play, R.id.moveCounter));
    }

    @Test
    public void everyShuffleKeepsTheBlankLastAndStaysSolvable() throws Exception {
        PlayActivity play = start(4, null);
        for (int i = 0; i < 30; i++) {
            // Thirty resets on 4x4, where the blank is tile 15; a failure message prints the
            // offending board.
            play.findViewById(R.id.btReset).performClick();
            int[] tiles = board(play);
            assertEquals(15, tiles[15]);
            assertTrue(Arrays.toString(tiles), solvable(tiles));
        }
    }

    @Test
    public void tapSlidesOnlyATileBesideTheBlank() throws Exception {
        PlayActivity play = start(3, null);
        int[] before = board(play);
        // On 3x3 the blank in cell 8 has only cells 5 and 7 as neighbours; cell 0 is neither, so
        // nothing moves and no move is counted.
        cell(play, 0).performClick();
        assertArrayEquals(before, board(play));
        assertEquals("0", text(play, R.id.moveCounter));

        cell(play, 5).performClick();
        assertEquals(before[5], board(play)[8]);
        assertEquals(8, board(play)[5]);
        assertEquals("1", text(play, R.id.moveCounter));
        // 2.5 s of real time after the first move should show 2 or 3 s; a clock running since the
        // start, or two clocks at once, would show more.
        waitOnClock(2500);
        int seconds = clock(play);
        assertTrue("one clock, started by the first move: " + seconds, seconds == 2 || seconds == 3);
    }

    @Test
    public void swipeTowardTheBlankSlidesEveryTileBetween() throws Exception {
        PlayActivity play = start(3, null);
        int[] before = board(play);
        // Swipes that point away from the blank move nothing.
        swipe(cell(play, 7), -200, 0);
        swipe(cell(play, 2), 0, -200);
        assertArrayEquals(before, board(play));

        // Swiping cell 6 right shifts tiles 6 and 7 one cell each and puts the blank in cell 6;
        // every tile moved counts, which gives two moves.
        swipe(cell(play, 6), 200, 0);
        assertArrayEquals(new int[] {8, before[6], before[7]}, Arrays.copyOfRange(board(play), 6, 9));
        assertEquals("2", text(play, R.id.moveCounter));
        // The blank now sits in cell 6, below cells 0 and 3 in the first column, so swiping cell 0
        // down moves 3 into cell 6 and 0 into cell 3, two more moves.
        swipe(cell(play, 0), 0, 200);
        assertEquals(before[3], board(play)[6]);
        assertEquals(8, board(play)[0]);
        assertEquals("4", text(play, R.id.moveCounter));
    }

    @Test
    public void solvingStoresRecordsAndShowsThePanel() throws Exception {
        PlayActivity play = nearlySolved(5, 3, true);
        play.findViewById(R.id.btResume).performClick();
        // The saved game had 3 moves at 5 s, so this solving click gives 4 moves at 5 s, both
        // first records for 3x3.
        cell(play, 8).performClick();
        // Solving reuses the pause overlay as the result panel, with its Resume button removed.
        assertEquals(View.VISIBLE, visibility(play, R.id.llPause));
        assertEquals(View.GONE, visibility(play, R.id.btResume));
        assertEquals("00 : 00 : 05", text(play, R.id.tvCompleteTimeSolved));
        assertEquals("00 : 00 : 05", text(play, R.id.tvBestTimeSolved));
        assertEquals("4", text(play, R.id.tvMoves));
        assertEquals("4", text(play, R.id.tvBestMoves));
        assertEquals("New Best 👍", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs(play).getInt(SharedPreferenceManager.GAMES_WON, 0));
        // Records are stored per grid size, under BEST_TIME or MOVES followed by the size, 3 here.
        assertEquals(5, prefs(play).getInt(SharedPreferenceManager.BEST_TIME + 3, 0));
        assertEquals(4, prefs(play).getInt(SharedPreferenceManager.MOVES + 3, 0));
        // The clock stops on solving, so after 1.3 s it still reads 5 s.
        waitOnClock(1300);
        assertEquals("00 : 00 : 05", text(play, R.id.gameTimer));

        // A fresh Play intent from home supplies the expected image, the first Animals image, to
        // compare with what Retry sends.
        Intent home = playIntent(3);
        play.findViewById(R.id.retryButton).performClick();
        Intent retry = shadowOf(play).getNextStartedActivity();
        assertEquals(home.getStringExtra("drawableId"), retry.getStringExtra("drawableId"));
        assertEquals(3, retry.getIntExtra("numColumns", 0));
        assertTrue(play.isFinishing());
    }

    @Test
    public void aTieOrBetterReplacesARecordAndAWorseOneDoesNot() throws Exception {
        prefs(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putInt(SharedPreferenceManager.BEST_TIME + 3, 5).putInt(SharedPreferenceManager.MOVES + 3, 2).commit();
        PlayActivity play = nearlySolved(5, 3, true);
        play.findViewById(R.id.btResume).performClick();
        cell(play, 8).performClick();
        // Time and moves are judged separately: the tie on time at 5 s is shown as best, while 4
        // moves do not beat the stored 2.
        assertEquals("00 : 00 : 05", text(play, R.id.tvBestTimeSolved));
        assertEquals("2", text(play, R.id.tvBestMoves));
        assertEquals(2, prefs(play).getInt(SharedPreferenceManager.MOVES + 3, 0));

        ShadowToast.reset();
        // With the best time cut to 4 s, the next 5 s game beats neither record.
        prefs(play).edit().putInt(SharedPreferenceManager.BEST_TIME + 3, 4).commit();
        PlayActivity worse = nearlySolved(5, 3, true);
        worse.findViewById(R.id.btResume).performClick();
        cell(worse, 8).performClick();
        assertEquals(4, prefs(play).getInt(SharedPreferenceManager.BEST_TIME + 3, 0));
        assertEquals(2, prefs(play).getInt(SharedPreferenceManager.MOVES + 3, 0));
        // Toasts were reset before this game, so null means no New Best toast was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        worse.findViewById(R.id.newButton).performClick();
        assertTrue(worse.isFinishing());
    }

    @Test
    public void withAnAdThePanelShowsAfterTheAdCloses() throws Exception {
        MobileAds.setFillForTest(true);
        PlayActivity play = nearlySolved(5, 3, true);
        play.findViewById(R.id.btResume).performClick();
        cell(play, 8).performClick();
        // With ad fill on, the panel is not built at once; it appears after the queued main-looper
        // work has run.
        assertNull(play.findViewById(R.id.retryButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(play.findViewById(R.id.retryButton));
        assertEquals("00 : 00 : 05", text(play, R.id.tvCompleteTimeSolved));
    }

    @Test
    public void resetReshufflesAndZeroesMovesAndClock() throws Exception {
        PlayActivity play = nearlySolved(5, 3, false);
        // Reset works on a running game: moves and clock go back to zero, and the board is
        // reshuffled with the blank last.
        play.findViewById(R.id.btReset).performClick();
        assertEquals("0", text(play, R.id.moveCounter));
        assertEquals("00 : 00 : 00", text(play, R.id.gameTimer));
        assertEquals(8, board(play)[8]);
        assertTrue(solvable(board(play)));
    }

    @Test
    public void numbersShowOnTilesForFiveSeconds() throws Exception {
        PlayActivity play = start(3, null);
        View numbers = play.findViewById(R.id.btAchive);
        // The numbers button labels every non-blank tile with its tile number plus one; a second
        // click hides the labels.
        numbers.performClick();
        for (ModelData cell : play.gridCells) {
            int tile = ((int[]) cell.imageView.getTag())[1];
            assertEquals(tile == 8 ? View.GONE : View.VISIBLE, cell.textView.getVisibility());
            if (tile != 8) assertEquals(String.valueOf(tile + 1), cell.textView.getText().toString());
        }
        numbers.performClick();
        for (ModelData cell : play.gridCells) assertEquals(View.GONE, cell.textView.getVisibility());
        numbers.performClick();
        // When shown a third time, the labels hide on their own after 5 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (ModelData cell : play.gridCells) assertEquals(View.GONE, cell.textView.getVisibility());
    }

    @Test
    public void hintShowsTheWholeImageForOneSecond() throws Exception {
        PlayActivity play = start(3, null);
        assertEquals(View.INVISIBLE, visibility(play, R.id.hintImage));
        play.findViewById(R.id.hintButton).performClick();
        assertEquals(View.VISIBLE, visibility(play, R.id.hintImage));
        // The hint image hides again after 1 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, visibility(play, R.id.hintImage));
    }

    /** On this screen Resume lies where the row of buttons under the board does. */
    @Test
    @Config(qualifiers = "w400dp-h760dp")
    public void pauseStopsTheClockUntilResumeOrBack() throws Exception {
        PlayActivity fresh = start(3, null);
        // A new game's clock does not run before the first move, and Pause at that point only
        // shows a toast.
        waitOnClock(1300);
        assertEquals("00 : 00 : 00", text(fresh, R.id.gameTimer));
        fresh.findViewById(R.id.pauseButton).performClick();
        assertEquals("You have not started the puzzle!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(fresh, R.id.llPause));

        PlayActivity play = nearlySolved(5, 3, true);
        play.findViewById(R.id.btResume).performClick();
        play.findViewById(R.id.pauseButton).performClick();
        assertEquals(View.VISIBLE, visibility(play, R.id.llPause));
        waitOnClock(1300);
        // While paused, the clock holds at 5 s.
        assertEquals("00 : 00 : 05", text(play, R.id.gameTimer));
        int[] board = board(play);
        // Tapped through the window because here Resume overlaps the button row; the unchanged
        // board shows the touch reached only Resume.
        tap(play, play.findViewById(R.id.btResume));
        assertArrayEquals(board, board(play));
        // Resume leaves the overlay INVISIBLE, unlike the GONE of a game never paused.
        assertEquals(View.INVISIBLE, visibility(play, R.id.llPause));
        play.findViewById(R.id.pauseButton).performClick();
        // Back while paused resumes the game instead of leaving the screen.
        play.onBackPressed();
        assertFalse(play.isFinishing());
        assertEquals(View.INVISIBLE, visibility(play, R.id.llPause));
        waitOnClock(1300);
        // The clock ran again after that back, from 5 to 6 s.
        assertEquals("00 : 00 : 06", text(play, R.id.gameTimer));

        // Back on a running game finishes the activity, and after destroy the clock no longer
        // ticks.
        play.onBackPressed();
        assertTrue(play.isFinishing());
        controller.pause().stop().destroy();
        waitOnClock(1300);
        assertEquals("00 : 00 : 06", text(play, R.id.gameTimer));
    }

    @Test
    public void exitAsksAndNoResumesTheGame() throws Exception {
        PlayActivity play = nearlySolved(5, 3, false);
        // The exit button pauses the game under its confirm prompt; No resumes the game, and Yes
        // finishes the activity.
        play.findViewById(R.id.btSetting).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to exit the game?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, visibility(play, R.id.llPause));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, visibility(play, R.id.llPause));
        assertFalse(play.isFinishing());

        play.findViewById(R.id.btSetting).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isFinishing());
    }

    @Test
    public void recreationKeepsBoardMovesClockAndLabels() throws Exception {
        PlayActivity play = nearlySolved(5, 3, true);
        play.findViewById(R.id.btResume).performClick();
        // Cell 6 is beside the blank in cell 7, so this is move 4 on a running game.
        cell(play, 6).performClick();
        int[] tiles = board(play);
        // recreate saves the state, destroys the activity and builds a new instance from that
        // bundle, which controller.get() then returns.
        controller.recreate();
        PlayActivity again = controller.get();
        assertArrayEquals(tiles, board(again));
        assertEquals("4", text(again, R.id.moveCounter));
        assertEquals("00 : 00 : 05", text(again, R.id.gameTimer));
        assertEquals(View.GONE, visibility(again, R.id.llPause));
        // The tile number labels are set again on the recreated cells.
        again.findViewById(R.id.btAchive).performClick();
        for (ModelData cell : again.gridCells) {
            int tile = ((int[]) cell.imageView.getTag())[1];
            if (tile != 8) assertEquals(String.valueOf(tile + 1), cell.textView.getText().toString());
        }
        waitOnClock(2500);
        // Resumed at 5 s, the clock should read 7 or 8 after 2.5 s; a second clock running
        // alongside would add extra seconds.
        assertTrue("one clock after recreation: " + clock(again), clock(again) == 7 || clock(again) == 8);
    }

    @Test
    public void recreationKeepsPausedAndSolvedStates() throws Exception {
        nearlySolved(5, 3, true);
        controller.recreate();
        PlayActivity paused = controller.get();
        // A game saved while paused comes back paused, with the clock held at 5 s.
        assertEquals(View.VISIBLE, visibility(paused, R.id.llPause));
        waitOnClock(1300);
        assertEquals("00 : 00 : 05", text(paused, R.id.gameTimer));

        paused.findViewById(R.id.btResume).performClick();
        cell(paused, 8).performClick();
        controller.recreate();
        PlayActivity solved = controller.get();
        assertEquals(View.VISIBLE, visibility(solved, R.id.llPause));
        assertEquals("00 : 00 : 05", text(solved, R.id.tvCompleteTimeSolved));
        assertEquals("4", text(solved, R.id.tvMoves));
        // Recreating the solved game does not count the win a second time.
        assertEquals(1, prefs(solved).getInt(SharedPreferenceManager.GAMES_WON, 0));
        waitOnClock(1300);
        assertEquals("00 : 00 : 05", text(solved, R.id.gameTimer));
    }

    @Test
    public void leavingTheScreenPausesARunningGame() throws Exception {
        PlayActivity play = nearlySolved(5, 3, true);
        play.findViewById(R.id.btResume).performClick();
        // Pausing the activity during a running game raises the pause overlay, and resuming the
        // activity leaves it up until Resume is clicked.
        controller.pause();
        assertEquals(View.VISIBLE, visibility(play, R.id.llPause));
        controller.resume();
        play.findViewById(R.id.btResume).performClick();
        assertEquals(View.INVISIBLE, visibility(play, R.id.llPause));
    }

    @Test
    public void scoreShowsTheStoredBestTimes() throws Exception {
        PlayActivity play = start(3, null);
        // BEST_TIME + 5 at 65 s reads as 00 : 01 : 05, and sizes with no record read zero.
        prefs(play).edit().putInt(SharedPreferenceManager.BEST_TIME + 5, 65).commit();
        // score() shows the records on the pause overlay, and ivClose hides it as GONE.
        play.score();
        assertEquals(View.VISIBLE, visibility(play, R.id.llPause));
        assertEquals("5X5       00 : 01 : 05", text(play, R.id.tvAchive5));
        assertEquals("3X3       00 : 00 : 00", text(play, R.id.tvAchive3));
        play.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, visibility(play, R.id.llPause));
    }
}
