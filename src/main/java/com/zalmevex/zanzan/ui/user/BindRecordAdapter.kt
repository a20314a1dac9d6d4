/*
 * Binds records into list rows on top of a pageable base adapter. Each row shows the record's
 * create_time, a weekday that DateUtils derives from it, and an address. When the base class
 * requests more, the page number goes to the callback passed in the constructor.
 */
package com.zalmevex.zanzan.ui.user

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicPageableRecyclerViewAdapter
import com.zalmevex.zanzan.ui.user.data.model.BindRecord
import com.zalmevex.zanzan.util.DateUtils
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_bind_record_list.*

class BindRecordAdapter(private val context: Context,
                        private val onLoadMore:(page:Int)->Unit):BasicPageableRecyclerViewAdapter<BindRecord>(){
    override fun onBindBasicItemView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(context,getItem(position))
    }

    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bind_record_list,parent,false))
    }

    override fun onLoadMore(page: Int) {
        onLoadMore.invoke(page)
    }

    // The load count is fixed at 20 for every page.
    override fun getLoadCount(): Int {
        return 20
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer{
        fun bind(context: Context,data: BindRecord) {
            tvTimmeView.text = data.create_time
            tvWeekView.text = DateUtils.getWeekday(data.create_time)
            // A null address and a blank one both become the placeholder text. For example, "  "
            // fails isNotBlank, so let yields null and the elvis operator supplies the
            // placeholder.
            tvAddrView.text = data.address?.let { if(it.isNotBlank()) it else "未知" }?:"未知"

        }
    }

}
