/*
 * Drives the home screen under Robolectric from launch to Play: category and image lists,
 * selection highlights, the difficulty popup, ad-gated unlocks stored in the "Pedal" preferences,
 * the records and settings dialogs, and the exit prompt. Shared helpers launch the app, advance
 * the paused main looper, fetch row bindings and capture the intent Play sends, and PartsTest and
 * PlayActivityTest reuse them. Most checks follow settle(), because lists, dialogs and fragments
 * change through queued main-thread work.
 */
package com.velrerex.imagepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.velrerex.imagepuzzle.databinding.DialogueLeaderboardBinding;
import com.velrerex.imagepuzzle.databinding.RowItemBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Home screen jobs H1-H9, each from the activity that the launcher intent names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w700dp-h900dp")
public class HomeActivityTest {

    /**
     * Turns test ad fill back off after every test, since the locked-image test expects a failed
     * ad load and a test that switched fill on must not carry that into the next.
     */
    @After
    public void noAds() {
        MobileAds.setFillForTest(false);
    }

    /** Starts the app as a launcher does: the package manager's launch intent for this package. */
    static HomeActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest decides which activity this names; the cast below fails if it is not
        // HomeActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts, resumes and shows the activity; settle then runs the work those
        // steps queued on the main looper.
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(start, intent).setup().get();
        settle();
        return home;
    }

    static void settle() {
        // Moves the paused main looper's clock forward 100 ms and runs every task that falls due,
        // which is enough for layout passes, posted adapter updates and dialog dismissals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RowItemBinding row(RecyclerView list, int position) {
        // Settles first because a position without a laid-out holder has no holder, and the lookup
        // below would then throw.
        settle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Returns the binding attached to the row's root view, so the row's named children can be
        // read directly.
        return (RowItemBinding) androidx.databinding.DataBindingUtil.getBinding(item);
    }

    static Intent play(HomeActivity home) {
        home.binding.llPlay.performClick();
        // Consumes the recorded start; a second call finds nothing unless another activity was
        // started in between.
        return shadowOf(home).getNextStartedActivity();
    }

    static void assertLocked(HomeActivity home, int position, boolean locked) {
        // A locked row shows both the lock icon and its backing, and a free row hides both as GONE
        // rather than INVISIBLE.
        assertEquals(locked ? View.VISIBLE : View.GONE, row(home.binding.rvImages, position).ivlock.getVisibility());
        assertEquals(locked ? View.VISIBLE : View.GONE, row(home.binding.rvImages, position).ivlockBg.getVisibility());
    }

    @Test
    public void startFromLauncherShowsCategoriesImagesAndDifficulty() throws Exception {
        HomeActivity home = launch();
        assertEquals(Lifecycle.State.RESUMED, home.getLifecycle().getCurrentState());
        Typeface title = home.binding.tvGameTitle.getTypeface();
        // Robolectric's legacy typeface shadow keeps the asset path a typeface was created from,
        // so the title font is checked by that path.
        assertEquals("fonts/Wendy.ttf", ((ShadowLegacyTypeface) org.robolectric.shadow.api.Shadow.extract(title)).getFontDescription().getFamilyName());

        assertEquals(2, home.binding.rvCatogery.getAdapter().getItemCount());
        assertEquals("Animals", row(home.binding.rvCatogery, 0).tvTitle.getText().toString());
        assertEquals("Shapes", row(home.binding.rvCatogery, 1).tvTitle.getText().toString());
        RowItemBinding thumb = row(home.binding.rvCatogery, 0);
        // The thumbnail arrives asynchronously, so this polls up to 200 times with 10 ms real
        // sleeps, about two seconds, before it requires a drawable.
        for (int i = 0; i < 200 && thumb.ivImage.getDrawable() == null; i++) {
            Thread.sleep(10);
            settle();
        }
        assertNotNull(thumb.ivImage.getDrawable());

        assertEquals(6, home.binding.rvImages.getAdapter().getItemCount());
        // The six Animals images have positions 0 to 3 free and positions 4 and 5 locked.
        for (int i = 0; i < 6; i++) assertLocked(home, i, i >= 4);
        assertEquals("3x3", home.binding.spDiff.getText().toString());
        assertNotNull(home.binding.bannerAdViewPlayscreen);
    }

    @Test
    public void choosingACategoryLoadsItsImagesAndSelectsTheFirst() throws Exception {
        HomeActivity home = launch();
        // Image 2 is selected first to show that a category change resets the image selection to
        // position 0.
        row(home.binding.rvImages, 2).getRoot().performClick();
        row(home.binding.rvCatogery, 1).getRoot().performClick();
        assertEquals(3, home.binding.rvImages.getAdapter().getItemCount());
        // A selected card is marked by its content padding: 17 for a category, 10 for an image,
        // and 0 when unselected.
        assertEquals(17, row(home.binding.rvCatogery, 1).mainCard.getContentPaddingLeft());
        assertEquals(0, row(home.binding.rvCatogery, 0).mainCard.getContentPaddingLeft());
        assertEquals(10, row(home.binding.rvImages, 0).mainCard.getContentPaddingLeft());
        // The extra carries the asset path of the chosen image: position 0 of Shapes gives a.jpg,
        // just as position 2 of Animals gives c.jpg below.
        assertEquals("img/2.Shapes/a.jpg", play(home).getStringExtra("drawableId"));
    }

    @Test
    public void choosingAFreeImageSelectsIt() throws Exception {
        HomeActivity home = launch();
        row(home.binding.rvImages, 2).getRoot().performClick();
        assertEquals(10, row(home.binding.rvImages, 2).mainCard.getContentPaddingLeft());
        assertEquals(0, row(home.binding.rvImages, 0).mainCard.getContentPaddingLeft());
        assertEquals("img/1.Animals/c.jpg", play(home).getStringExtra("drawableId"));
    }

    @Test
    public void difficultyPopupSetsTextAndGridSize() throws Exception {
        HomeActivity home = launch();
        home.binding.spDiff.performClick();
        // The difficulty control opens a popup window, not a dialog, and the popup's content view
        // is the list of six sizes.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("8x8", ((TextView) list.getAdapter().getView(5, null, list).findViewById(R.id.tvName)).getText().toString());
        // Position 2 is 5x5, because the list runs from 3x3 at position 0 up to 8x8 at position 5,
        // so the size is the position plus 3.
        list.performItemClick(null, 2, 2);
        assertEquals("5x5", home.binding.spDiff.getText().toString());
        assertEquals(5, play(home).getIntExtra("numColumns", 0));
    }

    @Test
    public void playStartsThePuzzleWithImageAndSize() throws Exception {
        Intent intent = play(launch());
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("img/1.Animals/a.jpg", intent.getStringExtra("drawableId"));
        // With nothing chosen, Play sends the first Animals image and 3 columns.
        assertEquals(3, intent.getIntExtra("numColumns", 0));
    }

    @Test
    public void lockedImageStaysLockedWithoutAnAd() throws Exception {
        HomeActivity home = launch();
        // Position 4 is the first locked image, so tapping it opens the unlock dialog instead of
        // selecting the image.
        row(home.binding.rvImages, 4).getRoot().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());

        row(home.binding.rvImages, 5).getRoot().performClick();
        dialog = ShadowDialog.getLatestDialog();
        // With ad fill off the load fails: the dialog closes, a toast explains, and both the lock
        // and the earlier selection stay as they were.
        dialog.findViewById(R.id.ivWatchAd).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("Cannot Load Ad Now. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertLocked(home, 5, true);
        assertEquals(10, row(home.binding.rvImages, 0).mainCard.getContentPaddingLeft());
        assertEquals("img/1.Animals/a.jpg", play(home).getStringExtra("drawableId"));
    }

    @Test
    public void watchedAdUnlocksTheImageForGood() throws Exception {
        HomeActivity home = launch();
        // Unlocks persist under the category index and the image index joined by a dash, so "0-4"
        // is Animals image 4.
        SharedPreferences prefs = home.getSharedPreferences("Pedal", Context.MODE_PRIVATE);
        // Fill goes on before the tap, so the ad requested from the dialog can load.
        MobileAds.setFillForTest(true);
        row(home.binding.rvImages, 4).getRoot().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // From here on the looper is stepped rather than settled, so the test controls the order
        // of the ad callbacks.
        dialog.findViewById(R.id.ivWatchAd).performClick();
        // The ad arrives, is watched and closes; the next ad is then loading.
        for (int i = 0; i < 50 && !prefs.getBoolean("0-4", false); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(prefs.getBoolean("0-4", false));
        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("0-5", false));

        // Asked for while that load is pending, the ad it brings unlocks this image.
        home.binding.rvImages.getLayoutManager().findViewByPosition(5).performClick();
        // The tap above reached the row through the layout manager, not through row(), because
        // row() settles and would let the pending ad load finish before the tap.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivWatchAd).performClick();
        // Settling now lets the pending load complete; the ad it brings stores "0-5" and dismisses
        // the dialog.
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("0-5", false));
        assertLocked(home, 4, false);
        assertLocked(home, 5, false);
        // An unlocked image is also selected, so Play sends f.jpg for position 5.
        assertEquals(10, row(home.binding.rvImages, 5).mainCard.getContentPaddingLeft());
        assertEquals("img/1.Animals/f.jpg", play(home).getStringExtra("drawableId"));

        MobileAds.setFillForTest(false);
        // A fresh launch with fill off reads both unlocks back from preferences.
        HomeActivity again = launch();
        assertLocked(again, 4, false);
        assertLocked(again, 5, false);
    }

    @Test
    public void achievementsShowStoredRecordsPerSize() throws Exception {
        HomeActivity home = launch();
        // Records are keyed by a prefix plus the grid size; 3725 s is 1 h 2 min 5 s, shown as 01 :
        // 02 : 05.
        home.getSharedPreferences("Pedal", Context.MODE_PRIVATE).edit()
                .putInt(SharedPreferenceManager.BEST_TIME + 4, 3725).putInt(SharedPreferenceManager.MOVES + 4, 40).commit();
        home.binding.llAchivements.performClick();
        settle();
        // Both the records dialog and the settings dialog are added under the tag
        // "fragment_alert".
        DialogFragment shown = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        DialogueLeaderboardBinding board = DialogueLeaderboardBinding.bind(shown.requireView());
        assertEquals("4X4       01 : 02 : 05       40", board.tvAchive4.getText().toString());
        assertEquals("8X8       00 : 00 : 00       0", board.tvAchive8.getText().toString());
        board.ivClose.performClick();
        settle();
        // Closing removes the fragment itself, not just its dialog, so the tag lookup comes back
        // empty.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("fragment_alert"));
    }

    @Test
    public void settingsDialogOpensAndCloses() throws Exception {
        HomeActivity home = launch();
        home.binding.llSetting.performClick();
        settle();
        DialogFragment shown = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        assertTrue(shown.getDialog().isShowing());
        shown.requireView().findViewById(R.id.ivClose).performClick();
        settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("fragment_alert"));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        HomeActivity home = launch();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No dismisses the prompt and keeps the activity; Yes, after a second back, finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(home.isFinishing());
    }
}
