/*
 * Static helpers shared by the account tests. signIn composes them: it makes sure the server runs,
 * asks LoginViewModel to send a code, waits on the main looper for the callback, then logs in with
 * the code the server recorded. Every helper blocks the calling thread while driving the main
 * looper itself, so tests call them from the test thread.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.AccountHandler;
import standin.StandInServer;
import unnamed.LoginViewModel;

/**
 * What the account tests share: the stand-in server, waiting for replies on the main looper, and
 * signing in through LoginViewModel with the code the server sent to the phone.
 */
public final class AccountTestSupport {
    private AccountTestSupport() {
    }

    public static StandInServer server() {
        try {
            // The checked IOException becomes an AssertionError, so tests calling this need no
            // throws clause.
            return StandInServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies are delivered there), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is tested before the deadline, so one that already holds returns at once.
        // One that never holds fails with "timed out" after 10000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last login code the server sent to the phone (zone 86). */
    public static String sentCode(String phone) {
        // Codes are keyed by zone and phone joined by a space, for example "86 13800000001". Null
        // means no code has been sent yet, which callers poll for.
        return AccountHandler.of(server()).sentCodes.get("86 " + phone);
    }

    public static void signIn(String phone) {
        // Called only for its effect, so the server is up before the view model sends anything.
        server();
        LoginViewModel viewModel = new LoginViewModel();
        AtomicBoolean sent = new AtomicBoolean();
        // The callbacks record only ok; a failed send leaves the flag false, and waitFor then
        // times out.
        viewModel.sendCode("86", phone, false, (ok, error, msg) -> sent.set(ok));
        waitFor(sent::get);
        AtomicBoolean done = new AtomicBoolean();
        viewModel.loginByCode("86", phone, sentCode(phone), false, (ok, error, msg) -> done.set(ok));
        waitFor(done::get);
    }

    /** Types the text into the latest dialog's input and presses its second button. */
    public static Dialog answerLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null skips typing, so the dialog is submitted with whatever its input already holds; an
        // empty string clears the input instead.
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.txt_et)).setText(text);
        }
        dialog.findViewById(R.id.secondly_btn).performClick();
        return dialog;
    }
}
