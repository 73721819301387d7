/*
 * Wraps one private SharedPreferences file whose keys are a stat prefix plus a board-size suffix,
 * e.g. MOVES+FIVE gives "moves5". connectDB must run before any get or set, because it creates
 * both the reader and the editor. setFloat, setBoolean, setString and clear only stage changes
 * until closeDB commits them.
 */
package com.velrerex.imagepuzzle;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPreferenceManager {


    public static String BEST_TIME="time_taken";
    public static String MOVES="moves";
    public static String GAMES_WON="game_won";

    public static String THREE="3";
    public static String FOUR="4";
    public static String FIVE="5";
    public static String SIX="6";
    public static String SEVEN="7";
    public static String EIGHT="8";

    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private static final String PREFS_NAME = "Pedal";
    private Context context;

    /**
     * Leaves context null, so connectDB cannot work on an instance built this way.
     */
    public SharedPreferenceManager() {
    }

    public SharedPreferenceManager(Context _context) {
        this.context = _context;

    }

    public void connectDB() {

        this.prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        this.editor = prefs.edit();

    }

    public void closeDB() {
        this.editor.commit();
    }

    public void clear() {

        this.editor.clear();
    }

    public void setInt(String name, int value) {
        this.editor.putInt(name, value);
        // This commit also writes any values staged earlier by the other setters, and connectDB
        // then hands out a fresh editor.
        this.closeDB();
        this.connectDB();
    }

    public int getInt(String name, int default_value) {
        return this.prefs.getInt(name, default_value);
    }

    public void setFloat(String name, float value) {
        this.editor.putFloat(name, value);
    }

    public float getFloat(String name) {
        return this.prefs.getFloat(name, 0);
    }

    public void setBoolean(String name, boolean value) {
        this.editor.putBoolean(name, value);
    }
    public boolean getBoolean(String name) {
        return this.prefs.getBoolean(name, false);
    }
    public void setString(String name, String value) {
        this.editor.putString(name, value);
    }
    public String getString(String name) {
        return this.prefs.getString(name, "");
    }

    public void printString(int level) {

        // Logs at error level; for example, level 4 reads "time_taken4" and "moves4", while the
        // games-won key has no size suffix.
        Log.e("Shared "+BEST_TIME,""+getInt(BEST_TIME+level,0));
        Log.e("Shared "+MOVES,""+getInt(MOVES+level,0));
        Log.e("Shared "+GAMES_WON,""+getInt(GAMES_WON,0));
    }

}
