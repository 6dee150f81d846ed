/*
 * Gives typed references to the views of the express-list widget layout. Both inflate variants
 * create the layout and hand its root to bind, which looks up each required child by id and builds
 * the holder. The root view itself also serves as parentLayout. bind throws a NullPointerException
 * naming the first required id it cannot find.
 */
package com.jalnezo.widget.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetExpressListBinding implements BindingHolder {
    private final RelativeLayout rootView;

    public final RelativeLayout actionLayout;

    public final ImageView bgImg;

    public final FrameLayout dividingLine;

    public final ImageView expressImg;

    public final ImageButton expressItemAddBtn;

    public final ImageButton expressItemRefreshBtn;

    public final ListView expressList;

    public final TextView expressTitle;

    public final RelativeLayout parentLayout;

    /**
     * Private, so instances only come from bind, after every view has been found.
     */
    private AppwidgetExpressListBinding(RelativeLayout rootView,
            RelativeLayout actionLayout, ImageView bgImg,
            FrameLayout dividingLine, ImageView expressImg,
            ImageButton expressItemAddBtn, ImageButton expressItemRefreshBtn,
            ListView expressList, TextView expressTitle,
            RelativeLayout parentLayout) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.bgImg = bgImg;
        this.dividingLine = dividingLine;
        this.expressImg = expressImg;
        this.expressItemAddBtn = expressItemAddBtn;
        this.expressItemRefreshBtn = expressItemRefreshBtn;
        this.expressList = expressList;
        this.expressTitle = expressTitle;
        this.parentLayout = parentLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetExpressListBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static AppwidgetExpressListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand, so root is the inflated view rather
        // than the parent. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.appwidget_express_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetExpressListBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any break leaves this labelled block and skips the return, landing on the error path
        // below.
        missingId: {
            id = R.id.action_layout;
            RelativeLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.bg_img;
            ImageView bgImg = rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.dividing_line;
            FrameLayout dividingLine = rootView.findViewById(id);
            if (dividingLine == null) {
                break missingId;
            }

            id = R.id.express_img;
            ImageView expressImg = rootView.findViewById(id);
            if (expressImg == null) {
                break missingId;
            }

            id = R.id.express_item_add_btn;
            ImageButton expressItemAddBtn = rootView.findViewById(id);
            if (expressItemAddBtn == null) {
                break missingId;
            }

            id = R.id.express_item_refresh_btn;
            ImageButton expressItemRefreshBtn = rootView.findViewById(id);
            if (expressItemRefreshBtn == null) {
                break missingId;
            }

            id = R.id.express_list;
            ListView expressList = rootView.findViewById(id);
            if (expressList == null) {
                break missingId;
            }

            id = R.id.express_title;
            TextView expressTitle = rootView.findViewById(id);
            if (expressTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up by id; a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            return new AppwidgetExpressListBinding((RelativeLayout) rootView, actionLayout, bgImg,
                    dividingLine, expressImg, expressItemAddBtn, expressItemRefreshBtn,
                    expressList, expressTitle, parentLayout);
        }
        // Turns the numeric id into its resource name for the message. Only the first missing
        // view, in lookup order, is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
