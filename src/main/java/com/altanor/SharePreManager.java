package com.altanor;

import android.content.Context;
import android.content.SharedPreferences;

import com.altanor.Authantication.Model.Member;
import com.google.gson.Gson;

/**
 * Keeps the signed-in member as JSON in the SharedPreferences that the caller hands in.
 */
public class SharePreManager {
    private static final String KEY_MEMBER = "Member";
    private static SharePreManager instance;

    public static SharePreManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreManager();
        }
        return instance;
    }

    /**
     * Returns null when no member has been saved.
     */
    public static Member getUser(SharedPreferences preferences) {
        String json = preferences.getString(KEY_MEMBER, null);
        return json == null ? null : new Gson().fromJson(json, Member.class);
    }

    public void saveUser(Member member, SharedPreferences preferences) {
        preferences.edit().putString(KEY_MEMBER, new Gson().toJson(member)).apply();
    }
}
