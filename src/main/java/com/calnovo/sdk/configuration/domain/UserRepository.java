/*
 * Reads and writes the reader's settings in SharedPreferences, one key per setting, and each
 * setter commits its edit with apply. Getters fall back to fixed values for the user id, the
 * numeric id, the font size and the brightness. For the auto-delete mode, the reader mode and the
 * theme, they fall back to the configuration's defaults. The bookmark code treats the stored user
 * id as the sign-in state.
 */
package com.calnovo.sdk.configuration.domain;

import android.content.SharedPreferences;

import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode;

/**
 * The reader's per-user settings, kept in the given preferences. Values never set come from the
 * configuration; the theme's default is asked from it on every read.
 */
public class UserRepository {
    /**
     * These key strings are what is stored on disk, so renaming one loses the value saved under
     * it.
     */
    private static final String KEY_USER_ID = "READER_USER_ID";
    private static final String KEY_CYDENEX_ID = "READER_CYDENEX_ID";
    private static final String KEY_AUTO_DELETE_MODE = "READER_AUTO_DELETE_MODE";
    private static final String KEY_READER_MODE = "READER_DEFAULT_MODE";
    private static final String KEY_READER_THEME = "READER_THEME";
    private static final String KEY_FONT_SIZE = "READER_FONT_SIZE";
    private static final String KEY_SCREEN_BRIGHTNESS = "READER_SCREEN_BRIGHTNESS";

    private final SharedPreferences preferences;
    private final CalnovoConfiguration configuration;

    public UserRepository(SharedPreferences preferences, CalnovoConfiguration configuration) {
        this.preferences = preferences;
        this.configuration = configuration;
    }

    /** -1 while no user is signed in. */
    public long getUserId() {
        return preferences.getLong(KEY_USER_ID, -1L);
    }

    public void setUserId(long userId) {
        // apply writes to disk in the background, but a later get in the same process already sees
        // the new value.
        preferences.edit().putLong(KEY_USER_ID, userId).apply();
    }

    public int getCydenexId() {
        return preferences.getInt(KEY_CYDENEX_ID, 0);
    }

    public void setCydenexId(int cydenexId) {
        preferences.edit().putInt(KEY_CYDENEX_ID, cydenexId).apply();
    }

    public AutoDeleteMode getDefaultAutoDeleteMode() {
        // The stored name is turned back into the enum; valueOf throws IllegalArgumentException
        // when the name matches no constant.
        return AutoDeleteMode.valueOf(
                preferences.getString(KEY_AUTO_DELETE_MODE, configuration.getDefaultAutoDeleteMode().name()));
    }

    public void setDefaultAutoDeleteMode(AutoDeleteMode mode) {
        preferences.edit().putString(KEY_AUTO_DELETE_MODE, mode.name()).apply();
    }

    /** A ReadMode value. */
    public int getDefaultReaderMode() {
        // When nothing is stored, the numeric value of the configuration's default mode is
        // returned.
        return preferences.getInt(KEY_READER_MODE, configuration.getDefaultReaderMode().getValue());
    }

    public void setDefaultReaderMode(int readerMode) {
        preferences.edit().putInt(KEY_READER_MODE, readerMode).apply();
    }

    /** A ReaderTheme value. */
    public int getReaderTheme() {
        // While no theme is stored, the provider is invoked on every read, so a changing default
        // is followed until the user picks a theme.
        return preferences.getInt(KEY_READER_THEME, configuration.getDefaultThemeProvider().invoke().getValue());
    }

    public void setReaderTheme(int readerTheme) {
        preferences.edit().putInt(KEY_READER_THEME, readerTheme).apply();
    }

    /** A ReaderFontSize value; 0 until the user picks one. */
    public int getReaderFontSize() {
        return preferences.getInt(KEY_FONT_SIZE, 0);
    }

    public void setReaderFontSize(int fontSize) {
        preferences.edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    /** -1 follows the system brightness. */
    public int getReaderScreenBrightness() {
        return preferences.getInt(KEY_SCREEN_BRIGHTNESS, -1);
    }

    public void setReaderScreenBrightness(int brightness) {
        preferences.edit().putInt(KEY_SCREEN_BRIGHTNESS, brightness).apply();
    }
}
