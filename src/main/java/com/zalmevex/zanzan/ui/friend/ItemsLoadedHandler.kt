package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.ui.me.data.model.LookUserBody

/**
 * Hands each loaded LookUserBody list to the fragment adapter's addItems; a null adapter throws.
 */
class ItemsLoadedHandler(private val owner: ListLoadBinder) : (List<LookUserBody>) -> Unit{
    override fun invoke(it: List<LookUserBody>) {
        owner.fragment.adapter!!.addItems(it)
    }
}
