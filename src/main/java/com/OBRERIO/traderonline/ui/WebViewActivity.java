package com.OBRERIO.traderonline.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page shown inside the app: the URL its IntentBuilder hands it.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Builds the only intent shape onCreate reads, with the page under the "url" extra. build
     * returns this same intent, so later calls still change it.
     */
    public static class IntentBuilder {

        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, WebViewActivity.class);
        }

        public IntentBuilder url(String url) {
            intent.putExtra("url", url);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Links the page opens stay in this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The "url" key must match the builder's; an intent started without that extra gives null
        // here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
