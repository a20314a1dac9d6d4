/*
 * Shows images in a horizontal list. start passes a URL array and a start index as extras; the
 * activity reads both lazily through provider objects and scrolls to that index.
 */
package com.zalmevex.zanzan.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity
import kotlinx.android.synthetic.main.activity_image.*

class ImageActivity:BasicActivity() {
    val data by lazy(ImageDataProvider(this))
    val position by lazy(ImagePositionProvider(this))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        initRecycler()
    }

    fun initRecycler(){
        recyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        recyclerView.adapter=ImageAdapter(this,data)
        // scrollToPosition jumps without animation, so the chosen image is the first one visible.
        recyclerView.scrollToPosition(position)
    }

    companion object {
        fun start(context:Context,data:Array<String>?,position:Int){
            val start = Intent(context,ImageActivity::class.java)
            // data may be null.
            start.putExtra("data",data)
            start.putExtra("position",position)
            context.startActivity(start)
        }
    }
}
