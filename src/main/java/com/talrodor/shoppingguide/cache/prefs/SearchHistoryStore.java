package com.talrodor.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Keeps the search history (newest first, at most 20) and the last clipboard keyword. */
public final class SearchHistoryStore {

    private static final String FILE = "search_history";
    private static final String KEY_KEYWORD = "saved_keyword";
    private static final String KEY_HISTORY = "history";
    private static final int MAX_HISTORY = 20;

    private SearchHistoryStore() {
    }

    /** The last clipboard keyword, "" when none was saved. */
    public static String getSavedKeyword(Context context) {
        return prefs(context).getString(KEY_KEYWORD, "");
    }

    public static void saveKeyword(Context context, String keyword) {
        // null is stored as "", so getSavedKeyword never returns null.
        prefs(context).edit().putString(KEY_KEYWORD, keyword == null ? "" : keyword).apply();
    }

    /** Puts the word first; an earlier copy of it is removed and the list is cut to 20 words. */
    public static void addHistory(Context context, String word) {
        // Null or blank words are ignored. Words are stored trimmed, so " shoes " and "shoes" are
        // one entry.
        if (word == null || word.trim().length() == 0) {
            return;
        }
        String value = word.trim();
        List<String> history = getHistory(context);
        // Removing any earlier copy first keeps each word only once.
        history.remove(value);
        history.add(0, value);
        // Drops the oldest entries from the end.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        prefs(context).edit().putString(KEY_HISTORY, new Gson().toJson(history)).apply();
    }

    /** The history, newest first (a new list the caller may change). */
    public static List<String> getHistory(Context context) {
        String json = prefs(context).getString(KEY_HISTORY, null);
        List<String> history = null;
        if (json != null) {
            try {
                history = new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
            } catch (JsonParseException e) {
                // A broken entry reads as no history.
            }
        }
        // A null parse result or missing key gives an empty list. The result is always a new
        // ArrayList.
        return history == null ? new ArrayList<String>() : new ArrayList<>(history);
    }

    public static void clearHistory(Context context) {
        // Leaves the saved clipboard keyword in place.
        prefs(context).edit().remove(KEY_HISTORY).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
