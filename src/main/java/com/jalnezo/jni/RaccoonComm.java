/*
 * Reads and writes the signed-in account as a whole file of PbData.AccountInfo bytes, and derives
 * login and VIP state by parsing that file afresh on every call. saveAccount, getAccount, logout
 * and updateNick share the class lock, so within one process a read never overlaps a write and
 * updateNick's read-then-save is not interleaved. Across processes only the temporary-file rename
 * keeps readers from seeing a partial file. getGrey stands apart from the account and measures a
 * bitmap's brightness.
 */
package com.jalnezo.jni;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.proto.PbData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The app's own account module (a native library in the shipped app), written in Java. It keeps
 * the signed-in account, a serialized PbData.AccountInfo, in one file of the app's files dir, so
 * every process of the app reads the same account. No file means nobody is logged in.
 */
public class RaccoonComm {

    private static final String ACCOUNT_FILE = "raccoon_comm_account.pb";

    private static File accountFile() {
        // Resolved on each call from UsageStatsUtils' application context, which must already be
        // set when any account method runs.
        return new File(UsageStatsUtils.getAppContext().getFilesDir(), ACCOUNT_FILE);
    }

    /**
     * Replaces the stored account. The bytes go to a temporary file first, so a reader never sees
     * half an account.
     */
    public static synchronized void saveAccount(byte[] account) {
        File file = accountFile();
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(account);
            // sync forces the bytes to storage before the rename, so a crash right after it cannot
            // leave a renamed but empty file.
            out.getFD().sync();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the temporary file is removed and the old account stays as it
            // was.
            tmp.delete();
            return;
        }
        // The rename swaps the account in one step; if it fails the old account is kept and the
        // call still returns normally.
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    /**
     * The stored account's bytes, or null when nobody is logged in.
     */
    public static synchronized byte[] getAccount() {
        File file = accountFile();
        // A missing file, or a directory of that name, reads as logged out.
        if (!file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            // A read error is treated the same as no account.
            return null;
        }
    }

    public static synchronized void logout() {
        accountFile().delete();
    }

    /**
     * Not synchronized itself, but getAccount takes the lock; bytes that fail to parse are
     * reported as no account.
     */
    private static PbData.AccountInfo readAccount() {
        byte[] bytes = getAccount();
        if (bytes == null) {
            return null;
        }
        try {
            return PbData.AccountInfo.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Logged in means a stored account that holds a token.
     */
    public static boolean isLogin() {
        PbData.AccountInfo accountInfo = readAccount();
        // A stored account with an empty token counts as logged out.
        return accountInfo != null && !TextUtils.isEmpty(accountInfo.getStrToken());
    }

    /**
     * VIP means a logged-in account whose VIP expiry date (ms) lies after now.
     */
    public static boolean isVip() {
        PbData.AccountInfo accountInfo = readAccount();
        // The expiry is compared with the device clock in milliseconds, so an account whose expiry
        // was never set (0) is never VIP.
        return accountInfo != null && !TextUtils.isEmpty(accountInfo.getStrToken())
                && accountInfo.getInt64VipExpiryDate() > System.currentTimeMillis();
    }

    /**
     * Writes a new nickname into the stored account; without an account nothing changes.
     */
    public static synchronized void updateNick(String nick) {
        // getAccount and saveAccount re-enter the class lock already held here, so the whole
        // read-modify-write runs under one hold.
        PbData.AccountInfo accountInfo = readAccount();
        if (accountInfo == null) {
            return;
        }
        // A null nick is stored as empty, because the builder's setters reject null.
        saveAccount(accountInfo.toBuilder().setStrUserNick(nick == null ? "" : nick).build().toByteArray());
    }

    /**
     * The request signature the server checks. The native module made it with a key that this
     * project does not hold, and none is made here, so requests carry an empty value.
     */
    public static String getServerAuth() {
        return "";
    }

    /**
     * 1 when the bitmap is light (its mean grey, 0.299 R + 0.587 G + 0.114 B, is above 127), 0 when
     * it is dark or missing. Large bitmaps are sampled on a grid of at most 64 x 64 pixels.
     */
    public static int getGrey(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: a 640 x 640 bitmap gives steps of 10, so 64 x 64 = 4096 pixels are read; a 50 x
        // 50 bitmap gives steps of 1 and every pixel is read.
        int stepX = Math.max(1, width / 64);
        int stepY = Math.max(1, height / 64);
        double sum = 0;
        int count = 0;
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                // Alpha is ignored, so a transparent pixel counts by its colour channels alone.
                sum += 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
                count++;
            }
        }
        // count is at least 1 because both sizes are positive; a mean of exactly 127 returns 0.
        return sum / count > 127 ? 1 : 0;
    }
}
