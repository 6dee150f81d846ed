/*
 * Wraps a platform AlertDialog around the DialogCommLayoutBinding layout and exposes setters that
 * fill and reveal its parts. The constructor inflates the layout and creates the dialog with a
 * transparent window background. It also gives the first button the plain style and the second the
 * filled one. Callers then set the title, message or a content view, the buttons and their
 * listeners, and call show. Many setters only forward to one another, so the visible state lives
 * in the bound views alone.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommLayoutBinding;

import unnamed.ClickPositionListener;
import unnamed.SecondlyBtnClickListener;

/**
 * The app's common alert: an optional title, a message or an input box (or a custom content
 * view), and up to two buttons. Title, message, input and each button stay hidden until set.
 * dialog and alertDialog are the same window; callers show and dismiss it.
 */
public class CommAlertDialog {

    /**
     * Looks of a button: filled with the primary colour, plain text, or a red warning.
     */
    public enum BtnStyle {
        SOLID, TRANSPARENT, DELETE
    }

    /**
     * A button tap; the dialog is not dismissed unless the listener does it.
     */
    public interface DialogClickListener {
        /**
         * Receives the wrapping CommAlertDialog as well as the tapped view, so a listener can read
         * getInputText or call dismiss itself.
         */
        void onClick(CommAlertDialog dialog, View view);
    }

    public final Context context;
    public final DialogCommLayoutBinding binding;
    public final AlertDialog dialog;
    public final AlertDialog alertDialog;

    public CommAlertDialog(Context context) {
        this.context = context;
        this.binding = DialogCommLayoutBinding.inflate(LayoutInflater.from(context));
        // The builder gets only the custom view and no builder buttons or text, so all content
        // comes from the binding.
        this.dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        this.alertDialog = dialog;
        if (dialog.getWindow() != null) {
            // Only the layout's own card is visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // These defaults are applied at construction; setSingleButton and setBtnStyle can override
        // them later.
        setFirstButtonStyle(BtnStyle.TRANSPARENT);
        setSecondButtonStyle(BtnStyle.SOLID);
    }

    // ---- title ----

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
        binding.title.setVisibility(View.VISIBLE);
    }

    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    public void setTitle2(CharSequence title) {
        setTitle(title);
    }

    public void setTitle2(int resId) {
        setTitle(resId);
    }

    // ---- message ----

    public void setMessage(CharSequence message) {
        binding.msg.setText(message);
        binding.msg.setVisibility(View.VISIBLE);
    }

    public void setMessage(int resId) {
        setMessage(context.getString(resId));
    }

    public void setMessage2(CharSequence message) {
        setMessage(message);
    }

    public void setMessage2(int resId) {
        setMessage(resId);
    }

    public void setMessageRes(int resId) {
        setMessage(resId);
    }

    public void setContentText(int resId) {
        setMessage(resId);
    }

    public void setContentText(CharSequence message) {
        setMessage(message);
    }

    public void setMessageGravity(int gravity) {
        // Takes android.view.Gravity constants and applies them to the message text view only.
        binding.msg.setGravity(gravity);
    }

    /**
     * Puts view in place of the message and input box.
     */
    public void setContentView(View view) {
        // Both the message and the input are hidden, and the view is appended to contentLayout
        // after whatever it already holds; calling this twice adds two views.
        binding.msg.setVisibility(View.GONE);
        binding.txtEt.setVisibility(View.GONE);
        binding.contentLayout.addView(view);
    }

    // ---- input ----

    public void setInputVisible(boolean visible) {
        binding.txtEt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShowInput(boolean visible) {
        setInputVisible(visible);
    }

    public void setEditMode(boolean editMode) {
        setInputVisible(editMode);
    }

    public String getInputText() {
        // Reads txtEt whatever its visibility, so a hidden box still returns its current text.
        return binding.txtEt.getText().toString();
    }

    // ---- buttons ----

    public void setFirstButtonText(CharSequence text) {
        binding.firstBtn.setText(text);
        binding.firstBtn.setVisibility(View.VISIBLE);
    }

    public void setFirstButtonText(int resId) {
        setFirstButtonText(context.getString(resId));
    }

    public void setSecondButtonText(CharSequence text) {
        binding.secondlyBtn.setText(text);
        binding.secondlyBtn.setVisibility(View.VISIBLE);
    }

    public void setSecondButtonText(int resId) {
        setSecondButtonText(context.getString(resId));
    }

    public void setFirstButtonListener(DialogClickListener listener) {
        // The listener is wrapped together with this dialog so it can be handed the dialog on a
        // tap; a later call replaces the previous click listener.
        binding.firstBtn.setOnClickListener(new ClickPositionListener(this, listener));
    }

    public void setSecondButtonListener(DialogClickListener listener) {
        // Same pattern for the second button, through SecondlyBtnClickListener.
        binding.secondlyBtn.setOnClickListener(new SecondlyBtnClickListener(this, listener));
    }

    public void setFirstButton(CharSequence text, DialogClickListener listener) {
        setFirstButtonText(text);
        setFirstButtonListener(listener);
    }

    public void setFirstButton(int resId, DialogClickListener listener) {
        setFirstButton(context.getString(resId), listener);
    }

    public void setSecondButton(CharSequence text, DialogClickListener listener) {
        setSecondButtonText(text);
        setSecondButtonListener(listener);
    }

    public void setSecondButton(int resId, DialogClickListener listener) {
        setSecondButton(context.getString(resId), listener);
    }

    /**
     * One filled button, the second one hidden.
     */
    public void setSingleButton(int resId, DialogClickListener listener) {
        // Order matters: setFirstButton shows the first button and the style change then fills it,
        // while the second button is hidden even if it was shown earlier.
        setFirstButton(resId, listener);
        setFirstButtonStyle(BtnStyle.SOLID);
        binding.secondlyBtn.setVisibility(View.GONE);
    }

    /**
     * The confirming (second) button.
     */
    public void setPrimaryButton(int resId, DialogClickListener listener) {
        // Only the second button is touched, so it keeps its default filled style unless
        // setBtnStyle changed it.
        setSecondButton(resId, listener);
    }

    public void setFirstButtonTextColor(int color) {
        binding.firstBtn.setTextColor(color);
    }

    public void setFirstButtonStyle(BtnStyle style) {
        applyStyle(binding.firstBtn, style);
    }

    public void setSecondButtonStyle(BtnStyle style) {
        applyStyle(binding.secondlyBtn, style);
    }

    /**
     * Style of the confirming button, e.g. DELETE for a destructive action.
     */
    public void setBtnStyle(BtnStyle style) {
        setSecondButtonStyle(style);
    }

    /**
     * LinearLayout.HORIZONTAL puts the buttons side by side, VERTICAL stacks them.
     */
    public void setButtonOrientation(int orientation) {
        binding.btnLayout.setOrientation(orientation);
        // In a vertical stack each button spans the full width with no weight. Side by side each
        // gets width 0 and weight 1, so the two split the row equally. The cast assumes both
        // buttons sit directly in a LinearLayout.
        boolean vertical = orientation == LinearLayout.VERTICAL;
        for (Button button : new Button[]{binding.firstBtn, binding.secondlyBtn}) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
            params.width = vertical ? LinearLayout.LayoutParams.MATCH_PARENT : 0;
            params.weight = vertical ? 0 : 1;
            button.setLayoutParams(params);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void applyStyle(Button button, BtnStyle style) {
        // SOLID fills with colorPrimary and white text, and DELETE fills with red_500 and white
        // text. Any other value, TRANSPARENT or null, clears the tint and uses colorPrimary as the
        // text colour.
        int primary = context.getResources().getColor(R.color.colorPrimary);
        if (style == BtnStyle.SOLID) {
            button.setBackgroundTintList(ColorStateList.valueOf(primary));
            button.setTextColor(Color.WHITE);
        } else if (style == BtnStyle.DELETE) {
            button.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_500)));
            button.setTextColor(Color.WHITE);
        } else {
            button.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            button.setTextColor(primary);
        }
    }
}
