/*
 * Shows a titled page in a WebView with JavaScript enabled. The title and URL come from the intent
 * extras that start() fills in, along with an isPush flag.
 */
package com.zalmevex.zanzan.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import app.resource.ViewIds
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity

class WebActivity : BasicContentActivity() {

    override fun setupContentViewId(): Int = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launches must supply a title extra, because a missing one is null and fails this
        // non-null String declaration.
        val title: String = intent.getStringExtra("title")
        setTitle(title)

        //返回点击: from a push when home never ran, back opens home
        bindSubscribeUntilDestroy(getBackView().clicks(), PushExitSubscriber(this))

        // JavaScript is switched on before loadUrl, so the first page load already runs scripts.
        findViewById<WebView>(ViewIds.webView).settings.javaScriptEnabled = true
        val webUrl = intent.getStringExtra("webUrl")
        findViewById<WebView>(ViewIds.webView).loadUrl(webUrl)
    }


    companion object {

        /**
         * isPush defaults to false; PushExitSubscriber reads it when back is tapped.
         */
        fun start(context: Context, title: String, webUrl: String, isPush: Boolean = false) {
            // These extra keys must match the ones read in onCreate and in PushExitSubscriber.
            val intent: Intent = Intent(context, WebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("webUrl", webUrl)
            intent.putExtra("isPush",isPush)
            context.startActivity(intent)
        }
    }

}
