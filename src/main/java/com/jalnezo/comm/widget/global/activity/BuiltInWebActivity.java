/*
 * Shows a web page inside the app in a WebView with JavaScript and DOM storage on, a progress bar,
 * and the page title in the toolbar. open starts the screen with the url extra, and initData loads
 * that url after initView has set up the view. http and https links load in place, while other
 * schemes go to whatever app handles an ACTION_VIEW intent. Back steps through the page history
 * before closing the screen.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.raccoon.dialogwidget.R;

/**
 * 内置浏览器: shows the page of the "url" extra inside the app; links open in the same view.
 */
public class BuiltInWebActivity extends AppBaseActivity {

    public WebView webView;
    public ProgressBar progressBar;

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, BuiltInWebActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_built_in_web;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.settings_web_progress);
        webView = findViewById(R.id.settings_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Pages stay here; other schemes (app links) go to the app that handles them.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    return false;
                }
                // Some schemes may have no app to handle them; the error is then printed and the
                // link dropped. Returning true still stops the WebView from trying to load the
                // link itself.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when the next page
                // starts loading.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a url the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBtnClick(View v) {
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the WebView before the activity is destroyed.
        webView.destroy();
        super.onDestroy();
    }
}
