package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.resource.ViewIds
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.data.model.PrivateAddr
import com.zalmevex.zanzan.util.ErrorHandler
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi

/**
 * 隐私地址管理：列出隐藏的地址，删除地址，添加新地址
 */
class ManagerAddrActivity : BasicContentActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ManagerAddrActivity::class.java))
        }
    }

    private val viewModel by lazy {
        // The access token is read once, when viewModel is first used, and kept for the activity's
        // life.
        MeRequester(ZanZanApplication.from(this).meRepository, UserCache.loadAccessToken(this).access_token)
    }
    val loadingDialog: AlertDialog by lazy(CreateDialogAction(this))
    /**
     * The adapter reads this same list, so it is changed in place and never reassigned.
     */
    private val addrs = ArrayList<PrivateAddr>()
    private val adapter = AddrAdapter(addrs, AddrItemClickAction(this))

    override fun setupContentViewId(): Int = R.layout.activity_manager_addr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("隐私地址")
        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ManagerAddrActivity)
            adapter = this@ManagerAddrActivity.adapter
        }
        bindSubscribeUntilDestroy(backView.clicks(), ManagerAddrBackBlock(this))
        bindSubscribeUntilDestroy(findViewById<View>(R.id.addAddrView).clicks()) {
            setOnNext {
                // Set before the start, so AddrAddActivity opens for adding an address, not for
                // picking one.
                AddrAddActivity.setPickMode(false)
                startActivity(Intent(this@ManagerAddrActivity, AddrAddActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This fetch runs on every resume, so an address added in AddrAddActivity shows on return.
        bindSubscribeUntilDestroy(viewModel.privateAddress.ioToUi()) {
            setOnNext {
                // Status 1 means success; any other status leaves the list unchanged and toasts
                // the server message.
                if (it.status == 1) {
                    addrs.clear()
                    addrs.addAll(it.data)
                    adapter.notifyDataSetChanged()
                } else {
                    Toast.makeText(this@ManagerAddrActivity, it.message, Toast.LENGTH_SHORT).show()
                }
            }
            setOnError { Toast.makeText(this@ManagerAddrActivity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show() }
        }
    }

    fun deleteAddr(id: Long, position: Int) {
        // The loading dialog opens on subscribe and closes on success, error or disposal alike.
        val observable = viewModel.deletePrivate(id).ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doFinally { loadingDialog.dismiss() }
        bindSubscribeUntilDestroy(observable) {
            setOnNext {
                if (it.status == 1) {
                    // Example: with 5 rows, deleting position 1 leaves 4 rows, and rows 1 to 3 are
                    // rebound.
                    addrs.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // Rebinding the later rows refreshes the positions their delete listeners
                    // captured.
                    adapter.notifyItemRangeChanged(position, addrs.size - position)
                } else {
                    Toast.makeText(this@ManagerAddrActivity, it.message, Toast.LENGTH_SHORT).show()
                }
            }
            setOnError { Toast.makeText(this@ManagerAddrActivity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show() }
        }
    }

    private class AddrAdapter(private val data: List<PrivateAddr>, private val onDelete: (PrivateAddr, Int) -> Unit) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_manager_addr, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tvAddrView).text = data[position].address
            // position is captured at bind time, so rows after a removal must be rebound to delete
            // the right item.
            holder.itemView.findViewById<View>(R.id.deleteView).setOnClickListener { onDelete(data[position], position) }
        }
    }
}
