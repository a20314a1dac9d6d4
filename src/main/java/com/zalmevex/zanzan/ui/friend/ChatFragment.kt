/*
 * Chat tab page: it only inflates fragment_chat and adds no behavior of its own.
 */
package com.zalmevex.zanzan.ui.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicFragment

class ChatFragment : BasicFragment() {

    companion object {
        fun newInstance(): ChatFragment = ChatFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_chat, container, false)


}
