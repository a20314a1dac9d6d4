/*
 * Binds people-met rows in a pageable list, showing each user's name, signature, avatar, praise
 * count, unread dot, sex, verification icon and age. All row actions go through the single
 * onItemClick callback, and an opAction code tells them apart: 1 is load more (null data, with the
 * page number in the position slot), 2 is add friend and 3 is delete. getLoadCount sets the page
 * size at 20.
 */
package com.zalmevex.zanzan.ui.friend

import android.support.annotation.IdRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resource.ViewIds
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicPageableRecyclerViewAdapter
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.ui.user.UserCenterActivity
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.widget.CircleImageView
import kotlinx.android.extensions.LayoutContainer

class LookListAdapter(internal val onItemClick: (data: LookUserBody?, position: Int, opAction: Int) -> Unit) : BasicPageableRecyclerViewAdapter<LookUserBody>() {


    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.item_look_list, parent, false)
        )
    }


    override fun onBindBasicItemView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position), position)
    }

    override fun onLoadMore(page: Int) {
            onItemClick(null,page,1)
    }

    override fun getLoadCount(): Int = 20


    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val viewCache by lazy {
            hashMapOf<Int, View>()
        }

        /**
         * Each id is looked up once per holder and then cached, so rebinding a recycled row skips
         * findViewById.
         */
        fun findChildView(@IdRes id: Int): View? {
            return viewCache[id] ?: containerView.findViewById<View>(id).let {
                viewCache[id] = it
                it
            }
        }

        /**
         * Every view is set on each bind, with both sex branches and each visibility covered, so a
         * recycled holder doesn't keep the previous row's values. The unread dot and auth icon
         * become INVISIBLE and keep their space. The click listeners are replaced on each bind and
         * capture that bind's data and position.
         */
        fun bind(data: LookUserBody, position: Int) {
            (findChildView(ViewIds.nameView) as TextView).text = data.user.nickname
            (findChildView(ViewIds.signView) as TextView).text = data.user.signature
            ImageLoader.loadWithMangePlaceholder(data.user.headimg!!,
                    findChildView(ViewIds.headerView) as CircleImageView,
                    data.user.headimg)
            (findChildView(ViewIds.zanNumber) as TextView).text = data.user.praise_num.toString()
            (findChildView(ViewIds.isReadView) as CircleImageView).visibility = if (data.unread == 1)View.VISIBLE else View.INVISIBLE
            // Sex 1 selects the male icon and age badge, and any other value selects the female
            // ones.
            if (data.user.sex==1){
                (findChildView(ViewIds.sexView) as ImageView).setImageResource(R.drawable.ic_meet_sex_man)
                (findChildView(ViewIds.ageView) as TextView).setBackgroundResource(R.drawable.me_sex_man_bg)
            }else{
                (findChildView(ViewIds.sexView) as ImageView).setImageResource(R.drawable.ic_meet_sex_waman)
                (findChildView(ViewIds.ageView) as TextView).setBackgroundResource(R.drawable.me_sex_waman_bg)

            }

            (findChildView(ViewIds.authView) as ImageView).visibility = if (data.user.FCstatus==1)View.VISIBLE else View.INVISIBLE

            (findChildView(ViewIds.ageView) as TextView).text = data.user.birthday_info?.age.toString()


            (findChildView(ViewIds.addFriend) as TextView).setOnClickListener { onItemClick(data, position, 2) }
            (findChildView(ViewIds.deleteView) as TextView).setOnClickListener { onItemClick(data, position, 3) }
            (findChildView(ViewIds.lookListItemView) as LinearLayout).setOnClickListener { UserCenterActivity.start(it.context, MainUser(id = data.user.id, headimg = data.user.headimg ?: "", im_id = data.user.im_id)) }
        }
    }

}
