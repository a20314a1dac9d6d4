/*
 * Shows the app's cache size and lets the user clear it. The size text is filled from CacheCleaner
 * in onCreate. The back view's clicks go to CacheClearFinishSubscriber and the clear view's clicks
 * go to CacheClearSubscriber, both subscribed through bindSubscribeUntilDestroy.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.util.CacheCleaner
import kotlinx.android.synthetic.main.activity_cache.*

class CacheActivity : BasicContentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("数据和缓存")
        bindSubscribeUntilDestroy(backView.clicks(), CacheClearFinishSubscriber(this))
        // The size is read once here, and onCreate has no step that reloads it.
        tvCacheSize.text = CacheCleaner.getCacheSize(this)
        bindSubscribeUntilDestroy(tvClearCache.clicks(), CacheClearSubscriber(this))
    }

    override fun setupContentViewId(): Int = R.layout.activity_cache

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CacheActivity::class.java))
        }
    }
}
