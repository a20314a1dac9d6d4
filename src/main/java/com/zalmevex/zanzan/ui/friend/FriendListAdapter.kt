/*
 * Adapts a pageable list of LookUserBody entries to friend rows and sends every user action
 * through the one onClick callback. The base asks for more data through onLoadMore, which reports
 * the page with code 1 and a null item. ViewHolder.bindItem fills one row from its item. It also
 * attaches new click listeners for the avatar, the row and the delete view, built from the holder
 * and the item, plus the position for the row and delete.
 */
package com.zalmevex.zanzan.ui.friend

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicPageableRecyclerViewAdapter
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.util.ImageLoader
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_friend_list.*

class FriendListAdapter(val onClick:(LookUserBody?,Int,Int)->Unit): BasicPageableRecyclerViewAdapter<LookUserBody>(){

    override fun onBindBasicItemView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItem(getItem(position),position)
    }

    override fun onCreateBasicItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // and the RecyclerView attaches the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_friend_list,parent,false))
    }

    override fun onLoadMore(pages: Int) {
        // Code 1 with a null item marks a load-more request, with pages passed in the position
        // slot.
        onClick(null, pages, 1)
    }

    override fun getLoadCount(): Int {
        // Fixed at 20 for every page load.
        return 20
    }

    inner class ViewHolder(override val containerView:View):RecyclerView.ViewHolder(containerView),LayoutContainer{
        /**
         * Lets code that holds the holder reach the outer adapter.
         */
        val adapter get() = this@FriendListAdapter

        /**
         * Click codes passed to onClick: 2 for delete, 3 for opening an unread chat.
         */
        fun bindItem(item: LookUserBody, position: Int) {
            nameView.text = item.user.nickname
            signView.text = item.user.signature
            // Precondition: headimg must be non-null, or the !! throws during binding.
            val headimg = item.user.headimg!!
            ImageLoader.loadWithMangePlaceholder(headimg,headerView,item.user.headimg)
            // Only sex 1 gets the male icon and background; any other value, including 0, gets the
            // female ones.
            if (item.user.sex == 1){
                sexView.setImageResource(R.drawable.ic_meet_sex_man)
                ageView.setBackgroundResource(R.drawable.me_sex_man_bg)
            }else{
                sexView.setImageResource(R.drawable.ic_meet_sex_waman)
                ageView.setBackgroundResource(R.drawable.me_sex_waman_bg)
            }

            if (item.praise == 1){
                bindStateView.setImageResource(R.drawable.user_bind_me)
            }else{
                bindStateView.setImageResource(R.drawable.user_bind_she)
            }

            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between items.
            authView.visibility = if (item.user.FCstatus == 1) View.VISIBLE else View.INVISIBLE

            ageView.text = item.user.birthday_info?.age.toString()

            isReadView.visibility = if (item.unread == 1) View.VISIBLE else View.INVISIBLE

            // Listeners are replaced on each bind because recycled holders move between items; a
            // kept listener would act on the previous item and position.
            headerView.setOnClickListener(UserAvatarClickListener(this, item))

            friendItemView.setOnClickListener(ChatClickListener(this, item, position))

            deleteView.setOnClickListener(FriendClickListener(this, item, position))

        }
    }


}
