package com.zalmevex.zanzan.util

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.zalmevex.zanzan.R
import timber.log.Timber

/**
 * Loads images into views through the Picasso instance that NetworkModule sets up. Requests are
 * tagged with the view's context, so a screen can pause or resume its own. An empty path clears
 * the view.
 */
object ImageLoader {

    private lateinit var picasso: Picasso

    /**
     * Picasso.get() returns the singleton, so NetworkModule must install its instance before this
     * runs. Any load before init throws, since picasso is lateinit.
     */
    fun init(context: Context) {
        picasso = Picasso.get()
    }

    /**
     * Picasso throws on an empty path but accepts null; null cancels any pending request on the
     * view and shows the placeholder if one is set.
     */
    private fun request(path: String?, view: ImageView): RequestCreator =
        picasso.load(path?.takeIf { it.isNotEmpty() }).tag(view.context)

    fun resumeRequests(tag: Any) = picasso.resumeTag(tag)

    fun pauseRequests(tag: Any) = picasso.pauseTag(tag)

    /**
     * Neither reads nor writes the memory cache, and skips the HTTP cache when fetching.
     */
    fun loadWithoutCache(path: String?, view: ImageView) =
        request(path, view)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .into(view)

    fun loadWithPlaceholder(path: String?, view: ImageView) =
        request(path, view).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(view)

    /**
     * fit() defers the request until the view has a size, then scales to that size with a center
     * crop.
     */
    fun loadWithPlaceholderOptions(path: String?, view: ImageView) =
        request(path, view).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
            .fit().centerCrop().into(view)

    /**
     * Failures are logged with their path; a success needs no action.
     */
    fun loadWithCallback(path: String?, view: ImageView) =
        request(path, view).into(view, object : Callback {
            override fun onSuccess() {
            }

            override fun onError(e: Exception) {
                Timber.w(e, "image %s", path)
            }
        })

    /**
     * key identifies the image in the memory cache across URLs that differ only in parameters.
     */
    fun loadWithMangePlaceholder(path: String?, view: ImageView, key: String?) =
        request(path, view).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
            .apply { key?.let { stableKey(it) } }.into(view)
}
