/*
 * Reads a login record stored as one Gson-encoded JSON object in private SharedPreferences and
 * exposes its fields through getters. get() is the only way an instance is made.
 */
package com.example.raccoon.dialogwidget.app.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/**
 * The login as app versions before v5 kept it: one JSON record under "login_info" in the
 * "login_info" preferences. App moves it into RaccoonComm once (need_update_data_v5).
 */
public class LoginInfo {
    private static final String PREFS_NAME = "login_info";
    private static final String KEY = "login_info";

    /**
     * Filled by Gson from the JSON keys that share these field names; a key that is absent leaves
     * null or 0.
     */
    private String token;
    private long userId;
    private String userNick;
    private String userPhone;
    private String wxHeadImgUrl;
    private String wxUserNick;
    private long vipExpiry;
    private long createTime;

    /**
     * The stored record, or null when there is none or it cannot be read.
     */
    public static LoginInfo get() {
        // Preferences come from the application context that UsageStatsUtils provides, not from a
        // caller-supplied context.
        SharedPreferences prefs = UsageStatsUtils.getAppContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY, null);
        // A missing or empty value means no record, and null is returned without trying to parse.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Malformed JSON is logged and also gives null, so callers see an unreadable record
            // the same as a missing one.
            return new Gson().fromJson(json, LoginInfo.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWxHeadImgUrl() {
        return wxHeadImgUrl;
    }

    public String getWxUserNick() {
        return wxUserNick;
    }

    public long getVipExpiry() {
        return vipExpiry;
    }

    public long getCreateTime() {
        return createTime;
    }
}
