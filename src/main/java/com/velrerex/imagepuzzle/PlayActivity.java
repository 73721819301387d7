/*
 * Runs one sliding-tile game: an asset image named by the intent is cut into an N×N grid of tiles,
 * the bottom-right cell is left blank, and the other tiles are shuffled into a solvable order.
 * Each cell's ImageView carries an int pair tag {cell position, tile shown}. That tag is the
 * shared state read by the move logic, the solved check and save/restore. Touches go through the
 * touch listener to SwipeCell or, as a click, to the click listener; both call MoveCells, which
 * shifts tiles toward the blank, starts the one-second clock on the first move and checks for a
 * solve. A solve stops the clock, shows an interstitial ad if one is loaded, then shows the solved
 * panel, which records stats in shared preferences.
 */
package com.velrerex.imagepuzzle;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * All game state lives in fields, so listeners, ad callbacks and the clock's runOnUiThread updates
 * all read and write the same grid, counters and flags on the main thread.
 */
public class PlayActivity extends AppCompatActivity {

    private static final String TAG = "PuzzleActivity";

    Button btReset;
    Button btSetting;
    Button btAchive;

    private TextView moveCounter;
    private TextView timer;


    private Timer time;
    private ImageView hintImage;
    /**
     * Elapsed seconds. Zero also means the game has not started: it decides whether a move starts
     * the clock, whether pausing is allowed and whether resume or back restarts the clock.
     */
    private int timerCount = 0;
    private int gameTimeVal;

    private int numRows;

    /**
     * Set just before a deliberate finish, so onPause skips its auto-pause and overlay.
     */
    private boolean returnMain = false;

    private boolean newBestData;
    /**
     * Final {seconds, moves} of a solve, kept in a field so the ad callbacks can hand it to
     * solvedPuzzleUI after the ad closes.
     */
    private int[] bestData;

    AdRequest adRequest;
    private InterstitialAd mInterstitialAd;

    private AdView mAdView;


    int numCols = 0;

    /**
     * Cells in row-major order, so a cell's list index equals the first value of its tag: row *
     * size + column.
     */
    ArrayList<ModelData> gridCells = new ArrayList<>();
    /**
     * cellRows.get(r) holds row r's cells in column order, and cellCols.get(c) holds column c's
     * cells in row order, so MoveCells can step through them by column or row index. Their
     * ModelData objects are separate from gridCells but wrap the same views, so tags and images
     * stay shared.
     */
    private ArrayList<ArrayList<ModelData>> cellRows;
    private ArrayList<ArrayList<ModelData>> cellCols;
    /**
     * Row-major index of the blank cell, whose tile value is size * size - 1.
     */
    private int emptyCellIndex;
    private int numMoves;

    private int puzzleNum;

    private long tickRemainder = 0;
    private long prevTickTime = 0;
    private ScheduledThreadPoolExecutor timerExecutor = new ScheduledThreadPoolExecutor(1);
    private Runnable timerRunnable;

    /**
     * One drawable per tile in row-major order, size * size in all. The last one is never drawn,
     * because that tile is the blank.
     */
    private ArrayList<Drawable> bitmaps = new ArrayList<>();

    private boolean isTextVisible =false;

    GridLayout puzzleGrid;
    private float xDown;
    private float yDown;
    /**
     * Obtained on ACTION_DOWN, then recycled and set back to null when the gesture ends.
     */
    private VelocityTracker mVelocityTracker = null;
    private ArrayList<String> savedDataList = new ArrayList<>();
    /**
     * Flipped together with the overlay by pauseFragment. It is also set directly on the first
     * move, on a solve and on restore.
     */
    private boolean gamePaused = false;
    private boolean hintShowing = false;
    /**
     * The value gamePaused had when onPause ran, before the auto-pause flipped it. This is what is
     * saved under "paused", so a game that was running resumes by itself after recreation.
     */
    private boolean wasGamePaused = true;
    private boolean gameSolved = false;
    /** A solve restored after recreation, already counted in games won when it happened. */
    private boolean solveRestored = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        mAdView = findViewById(R.id.bannerAdViewPlayscreen);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        createInterstitialAd();
        puzzleGrid = findViewById(R.id.gridLayout);
        btReset = findViewById(R.id.btReset);

        btSetting = findViewById(R.id.btSetting);
        btAchive = findViewById(R.id.btAchive);
        // The grid is square, so one extra sets both dimensions. It defaults to 8 when the extra
        // is absent.
        numRows = numCols = getIntent().getIntExtra("numColumns",8);
        // Needs puzzleGrid and the size set first. The shuffle it makes is overwritten further
        // down when saved state is restored.
        loadData();
        moveCounter = findViewById(R.id.moveCounter);
        timer = findViewById(R.id.gameTimer);
        // A stopped clock until the first move starts it in MoveCells.
        time = new Timer();

        // Reset stops the clock and rebuilds the grid with a fresh shuffle. Zeroing timerCount
        // makes the next move start the clock again.
        btReset.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                pauseTimer();
                loadData();
                timerCount = 0;
                numMoves = 0;
                timer.setText(getDurationString(timerCount));
                moveCounter.setText(String.valueOf(numMoves));
            }
        });
        // Created on the main thread, so the delayed hide runs where views may be touched.
        final Handler numHandler = new Handler();

        final Runnable numRunnable = new Runnable() {
            @Override
            public void run() {
                isTextVisible = false;
                for(ModelData md:gridCells){
                    md.textView.setVisibility(View.GONE);
                }
            }
        };


        btAchive.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Shows the tile numbers on every cell but the blank and schedules them to hide
                // after 5 seconds. A second tap hides them at once and cancels the pending hide,
                // so a later show is not cut short by an old one.
                if(isTextVisible== false){
                    isTextVisible = true;
                    for(ModelData md: gridCells){
                        if(!(((int[]) md.imageView.getTag())[0] == emptyCellIndex)){
                            md.textView.setVisibility(View.VISIBLE);
                        }
                        else{
                            md.textView.setVisibility(View.GONE);
                        }
                    }
                    numHandler.postDelayed(numRunnable,5000);
                }
                else{
                    isTextVisible = false;
                    numHandler.removeCallbacks(numRunnable);
                    for(ModelData md:gridCells){
                        md.textView.setVisibility(View.GONE);
                    }

                }
            }
        });


        // Restores the clock, moves, pause and solve flags, then redraws every cell from the saved
        // tile list on top of the grid loadData just built.
        if(savedInstanceState != null) {
            // The clock stands until the restored state says the game runs.
            pauseTimer();
            timerCount = savedInstanceState.getInt("timer");
            timer.setText(getDurationString(timerCount));
            tickRemainder = savedInstanceState.getLong("tickRemainder");
            numMoves = savedInstanceState.getInt("moves");

            gamePaused=savedInstanceState.getBoolean("paused");
            gameSolved = savedInstanceState.getBoolean("isSolved");
            ArrayList<Integer> cellStates = savedInstanceState.getIntegerArrayList("cellStates");

            if(numMoves!=0){
                moveCounter.setText(String.valueOf(numMoves));
            }

            LinearLayout pauseFrag = findViewById(R.id.llPause);

            // The overlay stays hidden unless a started, unsolved game was paused before
            // recreation. A started, unsolved game that was running gets its clock restarted here.
            if(!gamePaused || timerCount == 0 || gameSolved){
                pauseFrag.setVisibility(View.GONE);

                if(timerCount!=0 && !gameSolved){
                    startTimer();
                }

                if(gameSolved){
                    // the timer stopped when the puzzle was solved, so the restored values are the final stats
                    solveRestored = true;
                    bestData = new int[] {timerCount, numMoves};
                    if(mInterstitialAd != null) mInterstitialAd.show(this);
                    else solvedPuzzleUI(bestData);
                }
            }
            else{
                pauseFrag.setVisibility(View.VISIBLE);
                pauseFrag.setClickable(true);
            }

            // Starts at -1 and increments before use, so the first cell gets index 0. Each tag is
            // rebuilt as {position, saved tile}.
            int cellIndex = -1;
            for(ModelData md: gridCells){
                cellIndex++;
                ImageView image = md.imageView;
                int cellState = 0;
                if(cellStates != null)
                    cellState = cellStates.get(cellIndex);
                image.setTag(new int[] {cellIndex, cellState});
                md.textView.setText(String.valueOf(cellState+1));

                // The tile equal to bitmaps.size() - 1 is the blank, so that cell gets no image
                // and becomes emptyCellIndex.
                if(cellState != bitmaps.size() - 1) image.setImageDrawable(bitmaps.get(cellState));
                else {
                    emptyCellIndex = cellIndex;
                    image.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * Pausing before the first move only shows a toast. Otherwise the clock stops and
     * pauseFragment flips the overlay and gamePaused.
     */
    public void onPauseClick(View view) {
        if(timerCount!= 0) {
            pauseTimer();
            pauseFragment();
        }
        else Toast.makeText(getApplicationContext(), "You have not started the puzzle!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Pauses first, so the clock stands while the confirmation is open. The dialog cannot be
     * cancelled; it can only be answered.
     */
    public void onSettingClick(View view) {
        onPauseClick(null);

        //Exit Confirmation box
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to exit the game?").setTitle("Exit");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new
                DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Keeps onPause from pausing and showing the overlay during the finish.
                        returnMain = true;
                        finish();
                    }
                }
        );
        builder.setNegativeButton("No", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // "No" resumes only a started, unsolved game that is now paused, undoing
                        // the pause made on entry.
                        if(gamePaused && !gameSolved && timerCount != 0) {
                            pauseFragment();
                            startTimer();
                        }
                    }
                }
        );
        AlertDialog alert = builder.create();
        alert.setTitle("Exit");
        alert.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the tile shown in each cell, in gridCells order, which the restore loop in
        // onCreate reads back by index.
        ArrayList<Integer> cellStates = new ArrayList<>(numRows*numRows);
        for(ModelData md: gridCells){
            cellStates.add(((int[]) md.imageView.getTag())[1]);

        }
        savedInstanceState.putIntegerArrayList("cellStates", cellStates);
        savedInstanceState.putInt("timer", timerCount);
        savedInstanceState.putLong("tickRemainder", tickRemainder);
        savedInstanceState.putInt("moves", numMoves);
        // Stores wasGamePaused rather than gamePaused, because onPause has already auto-paused a
        // running game by this point.
        savedInstanceState.putBoolean("paused", wasGamePaused);
        savedInstanceState.putBoolean("isSolved", gameSolved);
    }

    /**
     * Resume flips the overlay off. The clock restarts only if the game had started.
     */
    public void onClickResume(View view) {
        pauseFragment();
        if(timerCount != 0){
            startTimer();
        }
    }

    /**
     * Back first resumes a paused, started, unsolved game. In any other state it leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if(gamePaused && !gameSolved && timerCount != 0) {
            pauseFragment();
            startTimer();
        }
        else{
            returnMain = true;
            finish();
        }
    }

    /**
     * A toggle: it hides the overlay and clears gamePaused when paused, and otherwise shows the
     * overlay and sets gamePaused. Callers must know the current state, because calling it twice
     * returns to the start.
     */
    private void pauseFragment(){
        LinearLayout pauseFrag = findViewById(R.id.llPause);
        pauseFrag.setVisibility(View.VISIBLE);
        if(gamePaused){
            pauseFrag.setVisibility(View.INVISIBLE);
        }
        else{
            pauseFrag.setVisibility(View.VISIBLE);
        }

        gamePaused = !gamePaused;
    }

    // code for Timer
    private void startTimer(){
        // One clock at a time: a restart replaces the running one.
        if(time != null) time.cancel();
        time=new Timer();
        // The first tick comes one second after start, then one every second. The work is posted
        // to the UI thread because the task runs on the Timer's own thread, so timerCount only
        // changes on the main thread.
        time.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                PlayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timerCount++;
                        timer.setText(getDurationString(timerCount));
                    }

                });
            }
        }, 1000, 1000);

    }
    private void pauseTimer(){
        // A cancelled Timer cannot be reused, which is why startTimer builds a new one.
        time.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // When leaving on purpose, nothing is paused. Otherwise a running game is stopped and
        // covered by the overlay, and its prior state is kept in wasGamePaused.
        if(returnMain) return;

        wasGamePaused = gamePaused;
        if(!wasGamePaused){
            pauseTimer();
            pauseFragment();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the clock so its thread stops posting updates to a destroyed screen.
        super.onDestroy();
        pauseTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Shuffles until the inversion count is even, so the puzzle can be solved.
    private ArrayList<Integer> randomiseGrid(int dim) {
        Random rand = new Random();
        boolean solvable = false;
        ArrayList<Integer> shuffledValues = new ArrayList<>(dim * dim);
        while(!solvable) {
            shuffledValues.clear();
            ArrayList<Integer> unplacedValues = new ArrayList<>(dim * dim - 1);
            for (int counter = 0; counter < dim * dim - 1; counter++)
                unplacedValues.add(counter);

            // The blank stays in its home cell, the last one, and carries the largest value, so it
            // never adds an inversion.
            int vacantCell = dim * dim - 1, position = vacantCell;

            for(int cellIndex = 0; cellIndex < dim * dim; cellIndex++) {
                if(cellIndex == vacantCell) shuffledValues.add(vacantCell);
                else {
                    // `position` starts at the count of tiles still unplaced and drops by one per
                    // pick, so the bound always matches `unplacedValues.size()`. For dim 3, the
                    // bounds run 8, 7, ... 1.
                    int valueIndex = rand.nextInt(position--);
                    int value = unplacedValues.get(valueIndex);
                    // The Integer cast selects remove(Object), which removes the value itself, not
                    // the element at that index.
                    unplacedValues.remove((Integer) value);
                    shuffledValues.add(value);
                }
            }

            int inversions = 0;
            // Counts pairs where an earlier cell holds a larger tile than a later one. For the
            // order 1,0,2,3,... there is exactly one inversion.
            for (int counted = 0; counted < vacantCell; counted++) {
                int countedValue = shuffledValues.get(counted);
                for (int counter = counted + 1; counter < dim * dim; counter++) {
                    if (countedValue > shuffledValues.get(counter)) {
                        inversions++;
                    }
                }
            }
            // With the blank in its home cell, an arrangement can be solved only when the tile
            // permutation is even. An odd count, like the example above, is reshuffled.
            if(inversions % 2 == 0) solvable = true;
        }

        return shuffledValues;
    }
    int dpToPx(float dp) {
        // Rounds to the nearest pixel. For example, 11 dp at density 2.625 is 28.875, which
        // becomes 29.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Cuts square tiles of length / dimX pixels from the top-left corner. For a 1000-pixel-wide
     * image and dim 3 the step is 333, tiles start at x = 0, 333 and 666, and the last pixel
     * column is dropped. The image must be at least dimY * step pixels tall, or createBitmap
     * throws.
     */
    private void createBitmapGrid(Bitmap bitmap, int dimX, int dimY, int length) {
        int step = length / dimX;
        bitmaps.clear();

        for(int heightCellsDone=0; heightCellsDone<dimY; heightCellsDone++) {
            float yPosition = heightCellsDone * step;
            for(int widthCellsDone=0; widthCellsDone<dimX; widthCellsDone++) {
                float xPosition = widthCellsDone * step;

                Bitmap croppedImage = Bitmap.createBitmap(bitmap, (int) xPosition, (int) yPosition, step, step);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), croppedImage);
                bitmaps.add(bitmapDrawable);
            }
        }
    }

    private boolean gridSolved() {
        for(ModelData md: gridCells){
            // Solved when every cell shows the tile with its own index. Since the blank's tile is
            // size * size - 1, this includes the blank sitting in the last cell.
            if(!(((int[]) md.imageView.getTag())[0] == ((int[]) md.imageView.getTag())[1])) return false;
        }
        return true;
    }

    private void createInterstitialAd(){
        // Loading is asynchronous, and mInterstitialAd stays null until onAdLoaded. A solve before
        // then goes straight to the solved panel.
        InterstitialAd.load(this, getString(R.string.ad_unit_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The reference is cleared once the ad is shown, so it cannot be shown twice.
                // After it is dismissed, the solved screen appears and the next ad is loaded; an ad
                // that fails to show leaves the solved screen to appear at once.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        solvedPuzzleUI(bestData);
                        mInterstitialAd = null;
                        createInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        solvedPuzzleUI(bestData);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }


    /**
     * Inflates the solved layout into the pause container and hides its resume button, so the
     * overlay can only be left through retry or new.
     */
    private void solvedPuzzleUI(int[] gameStats){
        LinearLayout pauseContainer = findViewById(R.id.llPause);
        getLayoutInflater().inflate(R.layout.puzzle_solved_ui,pauseContainer,true);
        pauseContainer.setClickable(true);
        pauseContainer.setVisibility(View.VISIBLE);
        View pause = findViewById(R.id.btResume);
        pause.setVisibility(View.GONE);

        SharedPreferenceManager spm = new SharedPreferenceManager(this);
        spm.connectDB();

        // Each solve adds one to the games-won count, once.
        int prev_won = spm.getInt(SharedPreferenceManager.GAMES_WON,0);
        // A solve restored after recreation was already counted when it happened, so it is not
        // counted again.
        if(!solveRestored) spm.setInt(SharedPreferenceManager.GAMES_WON, prev_won+1);

        // Best times are kept per grid size under a key built from the constant and numRows, and a
        // stored 0 means no record yet. A tie counts as a new best: with a best of 95 s and a 95 s
        // solve, the value is rewritten and the toast shows.
        if(spm.getInt(SharedPreferenceManager.BEST_TIME+ numRows, 0) == 0)
        {
            spm.setInt(SharedPreferenceManager.BEST_TIME+ numRows,gameStats[0]);
            newBestData = true;
        }
        else if(spm.getInt(SharedPreferenceManager.BEST_TIME+ numRows, 0) >= gameStats[0])
        {
            spm.setInt(SharedPreferenceManager.BEST_TIME+ numRows, gameStats[0]);
            newBestData = true;
        }
        // Best moves follow the same rules: 0 means unset, and a tie or fewer moves replaces the
        // stored value.
        if(spm.getInt(SharedPreferenceManager.MOVES+ numRows, 0) == 0)
        {
            spm.setInt(SharedPreferenceManager.MOVES+ numRows,gameStats[1]);
            newBestData = true;
        }
        else if(spm.getInt(SharedPreferenceManager.MOVES+ numRows, 0) >= gameStats[1])
        {
            spm.setInt(SharedPreferenceManager.MOVES+ numRows, gameStats[1]);
            newBestData = true;
        }
        spm.printString(numRows);

        TextView tvMoves = findViewById(R.id.tvMoves);
        TextView tvBestTime = findViewById(R.id.tvBestTimeSolved);
        TextView tvCompleteTime = findViewById(R.id.tvCompleteTimeSolved);
        TextView tvBestScore = findViewById(R.id.tvBestMoves);
        LinearLayout retryButton = findViewById(R.id.retryButton);
        LinearLayout newButton = findViewById(R.id.newButton);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relaunches with the same intent, so the same image and size come back with a new
                // shuffle. Finishing removes this instance.
                startActivity(getIntent());
                finish();
            }
        });
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCompleteTime.setText(getDurationString(gameStats[0]));
        // Reads the stored bests back after the updates, so the panel shows the new best when this
        // game set one.
        tvBestTime.setText(getDurationString(spm.getInt(spm.BEST_TIME+ numRows, 0)));
        tvMoves.setText(""+ gameStats[1]);
        tvBestScore.setText(""+spm.getInt(spm.MOVES+numRows,0));

        spm.closeDB();

        if(newBestData){
            Toast solvedToast = Toast.makeText(getApplicationContext(), "New Best 👍", Toast.LENGTH_LONG);
            solvedToast.setGravity(Gravity.TOP, 0, 150);
            solvedToast.show();
        }
    }

    /**
     * Fills the pause container with the best times for sizes 3 to 7, each row outlined in its own
     * color. The close icon hides the container.
     */
    public void score(){
        LinearLayout pauseContainer = findViewById(R.id.llPause);
        getLayoutInflater().inflate(R.layout.dialogue_leaderboard,pauseContainer,true);
        pauseContainer.setClickable(true);
        pauseContainer.setVisibility(View.VISIBLE);
        View pause = findViewById(R.id.btResume);
        pause.setVisibility(View.GONE);
        SharedPreferenceManager sp = new SharedPreferenceManager(this);
        sp.connectDB();

        TextView tvAchive3 = findViewById(R.id.tvAchive3);
        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseContainer.setVisibility(View.GONE);
            }
        });
        // The casts need each row's background to be a GradientDrawable, or they throw
        // ClassCastException.
        GradientDrawable gd3 = (GradientDrawable)tvAchive3.getBackground();
        gd3.setStroke(convertDpToPx(3),Color.parseColor("#FFDE00"));
        tvAchive3.setText("3X3       "+getDurationString(sp.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.THREE, 0)));
        TextView tvAchive4 = findViewById(R.id.tvAchive4);
        GradientDrawable gd4 = (GradientDrawable)tvAchive4.getBackground();
        gd4.setStroke(convertDpToPx(3),Color.parseColor("#22B24C"));
        tvAchive4.setText("4X4       "+getDurationString(sp.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.FOUR,0)));

        TextView tvAchive5 = findViewById(R.id.tvAchive5);
        GradientDrawable gd5 = (GradientDrawable)tvAchive5.getBackground();
        gd5.setStroke(convertDpToPx(3),Color.parseColor("#00ABCD"));
        tvAchive5.setText("5X5       "+getDurationString(sp.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.FIVE,0)));

        TextView tvAchive6 = findViewById(R.id.tvAchive6);
        GradientDrawable gd6 = (GradientDrawable)tvAchive6.getBackground();
        gd6.setStroke(convertDpToPx(3),Color.parseColor("#92278F"));
        tvAchive6.setText("6X6       "+getDurationString(sp.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.SIX,0)));

        TextView tvAchive7 = findViewById(R.id.tvAchive7);
        GradientDrawable gd7 = (GradientDrawable)tvAchive7.getBackground();
        gd7.setStroke(convertDpToPx(3),Color.parseColor("#ED1C24"));
        tvAchive7.setText("7X7       "+getDurationString(sp.getInt(SharedPreferenceManager.BEST_TIME+SharedPreferenceManager.SEVEN,0)));

        sp.closeDB();
    }
    public static int convertDpToPx(int dp){
        // Uses the system display density and truncates. For example, 3 dp at density 2.625 gives
        // 7.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }


    /**
     * Moves the blank transitions steps along dataList, starting at cellIndex and stepping by
     * element, one tile per step. For example, a row of 4 with the blank at column 3 and a swipe
     * from column 1 passes (2, 3, …, -1): column 2's tile goes to 3, then column 1's goes to 2.
     * The blank ends at the touched cell emptyCellNum.
     */
    void MoveCells(int transitions, int cellIndex, int puzzleSize, int emptyCellNum, int element, ArrayList<ModelData> dataList) {
        // The first move of a game clears the pause flag and starts the clock.
        if(timerCount == 0){
            gamePaused = false;
            startTimer();
        }
        for(int counter=0; counter<transitions; counter++) {
            int imgCellIndex = cellIndex + counter * element;
            int finalCellIndex = imgCellIndex + element;

            ImageView image2 = dataList.get(finalCellIndex).imageView;
            ImageView image1 = dataList.get(imgCellIndex).imageView;

            TextView text2 = dataList.get(finalCellIndex).textView;
            TextView text1 = dataList.get(imgCellIndex).textView;

            Drawable back = image2.getDrawable();

            // Tags are shared arrays, so writing into them updates the cells' state directly. The
            // tile in the next cell moves into the current one.
            int[] sourceTag = (int[]) image2.getTag();
            int[] targetTag = (int[]) image1.getTag();
            image1.setImageDrawable(back);
            targetTag[1] = sourceTag[1];

            if(isTextVisible ==true){
                text1.setVisibility(View.VISIBLE);
            }
            text1.setText(String.valueOf(targetTag[1]+1)); //code to set the text
            image2.setImageDrawable(null);
            // The vacated cell takes the blank's tile value and hides its number.
            sourceTag[1] = puzzleSize;
            text2.setVisibility(View.GONE);
        }

        emptyCellIndex = emptyCellNum;
        // Each tile shifted counts as one move, so a three-tile swipe adds 3.
        numMoves += transitions;
        moveCounter.setText(String.valueOf(numMoves));
        int[] gameStats = {timerCount, numMoves};

        // A solve stops the clock and marks the game paused and solved, so back, resume and
        // restore do not restart it.
        if(gridSolved()) {
            pauseTimer();
            gamePaused = true;
            gameSolved = true;
            bestData = gameStats;
            if(mInterstitialAd != null) mInterstitialAd.show(this);
            else solvedPuzzleUI(gameStats);
        }
    }

    /**
     * Finds the touched cell's row and column from its position tag and those of the blank. It
     * moves tiles only when the blank lies in the swipe's direction on the same row or column;
     * otherwise nothing happens.
     */
    void SwipeCell(View v, int dim, int direction) {
        int imgTag = ((int[]) v.getTag())[0];
        // Float division floors to the row. For example, position 7 in a size-3 grid is row 2,
        // column 1.
        int row = (int) Math.floor(imgTag / (float) dim);
        int col = imgTag - (row * dim);
        ArrayList<ModelData> dataRow = cellRows.get(row);
        ArrayList<ModelData> dataCol = cellCols.get(col);

        int puzzleSize = dim * dim - 1;
        int emptyRow = (int) Math.floor(emptyCellIndex / (float) dim);
        int emptyCol = emptyCellIndex - (emptyRow * dim);
        int moveRow = Math.abs(emptyRow - row);
        int moveCol = Math.abs(emptyCol - col);

        switch(direction) {
            // A right swipe needs the blank to the right. Step -1 walks the blank left toward the
            // touched tile, so the tiles slide right.
            case 1: // Right
                if(emptyRow == row && emptyCol > col)
                    MoveCells(moveCol, emptyCol, puzzleSize, imgTag, -1, dataRow);
                break;

            case 2: // Left
                if(emptyRow == row && emptyCol < col)
                    MoveCells(moveCol, emptyCol, puzzleSize, imgTag, 1, dataRow);
                break;

            case 3: // Down
                if(emptyCol == col && emptyRow > row)
                    MoveCells(moveRow, emptyRow, puzzleSize, imgTag, -1, dataCol);
                break;

            case 4: // Up
                if(emptyCol == col && emptyRow < row)
                    MoveCells(moveRow, emptyRow, puzzleSize, imgTag, 1, dataCol);
                break;
        }
    }
    /**
     * Multiplies by density and adds 0.5 before truncating, which rounds to the nearest value. For
     * example, 10 at density 2.75 gives 28.
     */
    int inDp(int pixel) {
        return (int) (pixel * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Handles both swipes and taps on each tile. It consumes every event, so the click listener
     * only runs through performClick below.
     */
    private View.OnTouchListener swipeListener = new View.OnTouchListener() {
        // Swipe and Click were configured as one in this.

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int imgTag = ((int[]) view.getTag())[0];

            // Touches on the blank cell are ignored.
            if(imgTag== emptyCellIndex) return true;

            int action = event.getActionMasked();
            int pointerId = event.getPointerId(event.getActionIndex());

            // Only the first finger is followed.
            if(pointerId != 0) return true;

            int triggerDis = dpToPx(11);
            // The grid is square, so the side length is the square root of the cell count.
            int dim = (int) Math.sqrt(gridCells.size());

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain();
                    } else {
                        mVelocityTracker.clear();
                    }
                    mVelocityTracker.addMovement(event);
                    xDown = event.getRawX();
                    yDown = event.getRawY();
                    break;
                }
                // UP and CANCEL have empty blocks and fall through to ACTION_OUTSIDE, so all three
                // end the gesture the same way.
                case MotionEvent.ACTION_UP: {
                }
                case MotionEvent.ACTION_CANCEL: {
                }
                case MotionEvent.ACTION_OUTSIDE: {
                    mVelocityTracker.addMovement(event);
                    // Velocities are measured in pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float xUp = event.getRawX();
                    float yUp = event.getRawY();
                    float xDiff = xUp - xDown;
                    float yDiff = yUp - yDown;

                    float xVel = mVelocityTracker.getXVelocity(pointerId);
                    float yVel = mVelocityTracker.getYVelocity(pointerId);

                    // The larger of the two movements picks the axis. A swipe needs more than 11
                    // dp of travel and more than 200 px/s of speed. Anything less, or equal
                    // movement on both axes, counts as a tap.
                    if(Math.abs(xDiff) > Math.abs(yDiff)) {
                        if(Math.abs(xDiff) > triggerDis && Math.abs(xVel) > 200) {
                            if(xDiff > 0) {
                                SwipeCell(view, dim, 1);
                            } else {
                                SwipeCell(view, dim, 2);
                            }
                        } else view.performClick();
                    } else if(Math.abs(xDiff) < Math.abs(yDiff)) {
                        if(Math.abs(yDiff) > triggerDis && Math.abs(yVel) > 200) {
                            if(yDiff > 0) {
                                SwipeCell(view, dim, 3);
                            } else {
                                SwipeCell(view, dim, 4);
                            }
                        } else view.performClick();
                    } else view.performClick();
                    // Kill the velocity tracker.
                    mVelocityTracker.recycle();
                    // Clearing the field lets the next ACTION_DOWN obtain a fresh tracker.
                    mVelocityTracker = null;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    mVelocityTracker.addMovement(event);
                    mVelocityTracker.computeCurrentVelocity(1000);
                    break;
                }
            }
            return true;
        }
    };

    /**
     * Formats seconds as hours : minutes : seconds. For example, 3725 becomes "01 : 02 : 05".
     */
    public static String getDurationString(int seconds) {

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        return twoDigitString(hours) + " : " + twoDigitString(minutes) + " : " + twoDigitString(seconds);
    }

    /**
     * Pads 0 to 9 with a leading zero. Larger values are returned unchanged, so 100 hours prints
     * as "100".
     */
    private static String twoDigitString(int number) {
        if (number == 0) {
            return "00";
        }
        if (number / 10 == 0) {
            return "0" + number;
        }
        return String.valueOf(number);
    }
    /**
     * Builds a fresh, shuffled grid from the asset image and rewires the cell and hint listeners.
     * It runs on create and on reset.
     */
    public void loadData()
    {
        ArrayList<Integer> shuffledValues;
        String assetImageFileName = getIntent().getStringExtra("drawableId");
        AssetManager assetManager = getAssets();
        InputStream stream = null;
        try {
            stream = assetManager.open(assetImageFileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap's width sets the tile size.
        int bitmapLength = bitmap.getWidth();
        createBitmapGrid(bitmap, numCols, numCols, bitmapLength);
        puzzleGrid.removeAllViews();
        puzzleGrid.setColumnCount(numCols);
        puzzleGrid.setRowCount(numCols);
        emptyCellIndex = numCols * numCols - 1;
        gridCells = new ArrayList<>(numCols * numCols);
        cellRows = new ArrayList<>(numRows);
        cellCols = new ArrayList<>(numCols);
        for(int counter=0; counter<numCols; counter++) {
            cellRows.add(new ArrayList<ModelData>());
            cellCols.add(new ArrayList<ModelData>());
        }
        // Reads the width declared in the layout, not a measured one, because this runs from
        // onCreate before measurement. Each cell is gridWidth / numCols pixels square.
        int gridWidth = puzzleGrid.getLayoutParams().width;
        shuffledValues = randomiseGrid(numCols);
        int textSize=0;
        // Bigger grids get smaller number text. Sizes outside 3 to 8 use 25.
        switch (numCols){
            case 8:
                textSize= 18;
                break;
            case 7:
                textSize= 20;
                break;
            case 6:
                textSize = 22;
                break;
            case 5:
                textSize = 24;
                break;
            case 4:
                textSize = 28;
                break;
            case 3:
                textSize = 32;
                break;
            default:
                textSize = 25;
                break;
        }
        for(int finishedRows = 0; finishedRows < numCols; finishedRows++) {
            for(int colsDone = 0; colsDone < numCols; colsDone++) {
                final int CELL_INDEX = (finishedRows * numCols) + colsDone;
                RelativeLayout relativeLayout = new RelativeLayout(this);
                ImageView image = new ImageView(this);
                TextView  text = new TextView(this);
                text.setTextColor(Color.WHITE);
                text.setTextSize(textSize);
                int length = gridWidth / numCols;
                ViewGroup.LayoutParams layoutParameters =
                        new ViewGroup.LayoutParams(length, length);
                relativeLayout.setLayoutParams(layoutParameters);
                RelativeLayout.LayoutParams imageParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                imageParameters.setMargins(5,5,5,5);
                image.setLayoutParams(imageParameters);
                relativeLayout.addView(image);
                relativeLayout.addView(text);
                // Adding at CELL_INDEX keeps the GridLayout's child order row-major, matching
                // gridCells.
                puzzleGrid.addView(relativeLayout,CELL_INDEX);
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/GOTHIC.TTF");
                text.setTypeface(font);
                gridCells.add(new ModelData(image, text));
                // Row and column lists get their own ModelData objects around the same views.
                cellRows.get(finishedRows).add(new ModelData(image, text));
                cellCols.get(colsDone).add(new ModelData(image, text));
                text.setVisibility(View.GONE);

                // tag holds {cell position, tile currently shown}
                if(CELL_INDEX == emptyCellIndex) {
                    image.setTag(new int[] {CELL_INDEX, CELL_INDEX});
                    text.setVisibility(View.GONE);
                } else {
                    int iconIndex = shuffledValues.get(CELL_INDEX);
                    image.setImageDrawable(bitmaps.get(iconIndex));
                    image.setTag(new int[] {CELL_INDEX, iconIndex});
                    text.setText(String.valueOf(iconIndex+1)); //code to set text
                }
                // Both listeners are set because the touch listener consumes events and calls
                // performClick for taps.
                image.setOnTouchListener(swipeListener);
                image.setOnClickListener(cellClickListener);
            }
        }

        LinearLayout hintButton = findViewById(R.id.hintButton);

        hintImage = findViewById(R.id.hintImage);
        hintImage.setImageBitmap(bitmap);
        hintImage.setClickable(false);
        hintImage.setVisibility(View.INVISIBLE);

        // Shows the full image for one second. Taps while it is showing are ignored, so delayed
        // hides never stack up.
        final Handler handler = new Handler();
        final Runnable future = new Runnable() {
            @Override
            public void run() {
                hintImage.setVisibility(View.INVISIBLE);
                hintShowing = false;
                hintImage.setClickable(false);
            }
        };

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!hintShowing) {
                    hintShowing = true;
                    hintImage.setVisibility(View.VISIBLE);
                    hintImage.setClickable(true);
                    handler.postDelayed(future,1000);
                }
            }
        });

    }
    /**
     * A tap moves one tile, and only when it is directly next to the blank. The row or column
     * offset is +1 or -1 and becomes the step MoveCells walks the blank toward the tile.
     */
    private View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int imgTag = ((int[]) view.getTag())[0];

            int puzzleSize = numRows * numRows - 1;
            int emptyRow = (int) Math.floor(emptyCellIndex / (float) numRows);
            int emptyCol = emptyCellIndex - (emptyRow * numRows);

            int imgRow = (int) Math.floor(imgTag / (float) numRows);
            int imgCol = imgTag - (imgRow * numRows);

            int disRow = imgRow - emptyRow;
            int disCol = imgCol - emptyCol;

            // Checking the square of the offset accepts both -1 and +1. The row and column tests
            // cannot both pass, because that would need a zero offset.
            if(imgRow == emptyRow)
                if(disCol * disCol == 1)
                    MoveCells(1, emptyCol, puzzleSize, imgTag, disCol, cellRows.get(imgRow));
            if(imgCol == emptyCol)
                if(disRow * disRow == 1)
                    MoveCells(1, emptyRow, puzzleSize, imgTag, disRow, cellCols.get(imgCol));
        }
    };
}
