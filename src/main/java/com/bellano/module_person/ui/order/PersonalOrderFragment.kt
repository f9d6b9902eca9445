/*
 * Shows the user's orders in a swipe-to-refresh list that loads more pages when scrolled to the
 * bottom, backed by PersonalOrderVModel, and sends a tapped order to a different screen depending
 * on its strokeStatus. A broadcast receiver registered in init passes location fixes into the view
 * model and updates single orders in place when an "updateStatus" broadcast arrives.
 * onActivityResult applies the status returned by the detail screen in the same way. The receiver
 * is unregistered and the media player released in onDestroy.
 */
package com.bellano.module_person.ui.order

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.media.MediaPlayer
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.base.common.bean.IBean
import app.sdk.callback.PushSdk
import app.sdk.callback.ShareListener
import app.base.common.util.ToastUtils

import cn.seldenor.lpublic.base.RecycleNestedScrollView
import cn.seldenor.lpublic.data.entry.data.person.OrderItemEntity
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter

import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonFragmentOrderListBinding

import io.github.prototypez.appjoint.AppJoint

class PersonalOrderFragment : PersonalBaseFragment<PersonalOrderVModel, PersonFragmentOrderListBinding>(),
    RecycleNestedScrollView.OnBottomScrollListener, BindingRecycleViewAdapter.OnItemSelectedListener {

    /**
     * This is created on first use. It is accessed only from the refresh listener, onPause and
     * onDestroy, all on the main thread, so no lazy locking is needed.
     */
    private val musicPlayer: MediaPlayer by lazy(LazyThreadSafetyMode.NONE) {
        MediaPlayer()
    }
    /**
     * Kept so that onDestroy unregisters the same instance; registerOrderReceiver replaces it with
     * a new one each time it runs.
     */
    var statusReceiver: OrderStatusReceiver? = null

    /**
     * One receiver handles both the location service action and "updateStatus";
     * RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to it.
     */
    private fun registerOrderReceiver() {
        statusReceiver = OrderStatusReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(LocationForegroundService.ACTION)
        intentFilter.addAction("updateStatus")
        ContextCompat.registerReceiver(
            requireActivity(),
            statusReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun getViewModelClass(): Class<PersonalOrderVModel> {
        return PersonalOrderVModel::class.java
    }

    override fun onEvent(requestCode: Int) {
        // Request code 36865 turns off the refresh spinner that init switches on, before the base
        // class handles the event.
        if (requestCode == 36865) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_load)!!.isRefreshing = false
        }
        super.onEvent(requestCode)
    }

    override fun getLayout(): Int {
        return R.layout.person_fragment_order_list
    }

    override fun init() {
        registerOrderReceiver()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_load)!!.isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_load)!!.setOnRefreshListener {
            // page is reset to 0 before vm.refresh() so the reload counts pages from the start,
            // and any playback is stopped.
            vm.page = 0
            musicPlayer.stop()
            vm.refresh()
        }
        requireView().findViewById<RecycleNestedScrollView>(R.id.nsv_load)!!.setBottomScrollListener(this)

        val recyclerView = requireView().findViewById<BindingRecycleView>(R.id.brv_load)!!
        (recyclerView.adapter as? BindingRecycleViewAdapter)?.setOnItemSelectedListener(this)
    }

    /**
     * 根据返回结果，更新列表中对应订单的状态
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8192 is the request code that onItemSelected passes to openOrderDetail, so only an OK
        // result from that screen changes the list; a missing orderStatus extra becomes 0.
        if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            val orderStatus = data!!.getIntExtra("orderStatus", 0)
            val orderId = data.getStringExtra("mOrderId") ?: ""

            val len = vm.dataList.size
            // Every item whose id matches is updated, so duplicate ids all get the new status;
            // each element is cast to OrderItemEntity, and an element of any other type throws
            // ClassCastException.
            for (i in 0 until len) {
                val itemEntity = vm.dataList[i] as OrderItemEntity
                if (itemEntity.id == orderId) {
                    itemEntity.orderStatus = orderStatus
                }
                val recyclerView = requireView().findViewById<BindingRecycleView>(R.id.brv_load)!!
                recyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        requireActivity().unregisterReceiver(statusReceiver)
        // After release the player must not be used again, so this comes last, after the receiver
        // is removed.
        musicPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        musicPlayer.stop()
        // page goes back to 0 so the next load does not continue from the last page fetched.
        vm.page = 0
    }

    override fun setupTitleAndLoad() {
        setTitle("订单列表")
        vm.refresh()
    }

    override fun onLoadMore() {
        // Called by RecycleNestedScrollView when it is scrolled to the bottom, through the
        // listener set in init.
        vm.loadMore()
    }

    override fun bindViewModel(bundle: Bundle?) {
        mBinding.viewModel = vm
    }

    override fun onItemSelected(iBean: IBean) {
        if(iBean is OrderItemEntity){
            // Taps on orders with orderStatus 8 do nothing.
            if (iBean.orderStatus == 8) {
                return
            }
            val shareListener = AppJoint.service(ShareListener::class.java)
            val push = AppJoint.service(PushSdk::class.java)

            // 按行程状态分别处理
            when (iBean.strokeStatus) {
                in 0..129 -> {
                    if (vm.location == null) {
                        ToastUtils.show(requireActivity(), getString(R.string.person_not_location))
                    } else {
                        // Detail opens only when the stored page size equals 2 (the preference
                        // default), and it uses request code 8192 so that onActivityResult can
                        // apply the status it returns.
                        if (vm.pageSize == 2) {
                            shareListener?.openOrderDetail(requireActivity(), iBean.id ?: "", vm.location!!, 8192)
                        }
                    }
                }
                130 -> {
                    if (vm.location == null) {
                        ToastUtils.show(requireActivity(), getString(R.string.person_not_location))
                    } else {
                        // The boolean argument is true only for carType 2 with oneButtonFlag 0; a
                        // null isAppointment is sent as 0 and a null carType as 1.
                        push?.openConfirmBill(requireContext(), iBean.id?: "", iBean.isAppointment?:0,
                            iBean.carType == 2 && iBean.oneButtonFlag == 0, iBean.carType?:1, vm.location!!)
                    }
                } 133 -> {
                    push?.openEvaluation(requireContext(), iBean.isAppointment?:0, iBean.id?:"")
                } 134 -> {
                    push?.openOrderOver(requireContext(), iBean.isAppointment?:0, iBean.id?:"")
                }
            }
        }

    }

    inner class OrderStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each fix replaces vm.location, which the first two strokeStatus branches in
            // onItemSelected require; a broadcast without the extra sets it back to null.
            if (intent.action == LocationForegroundService.ACTION) {
                val location = intent.getParcelableExtra<Location>("location")
                vm.location = location
            } else if (intent.action == "updateStatus") {
                // Missing extras default to 0 for both status values.
                val orderStatus = intent.getIntExtra("orderStatus", 0)
                val orderId = intent.getStringExtra("mOrderId") ?: ""
                val strokeStatus = intent.getIntExtra("strokeStatus", 0)

                val len = vm.dataList.size
                // Unlike onActivityResult, this stops at the first match and redraws only that
                // row; it also copies strokeStatus, so the next tap on the order follows the new
                // branch.
                for (i in 0 until len) {
                    val itemEntity = vm.dataList[i] as OrderItemEntity
                    if (itemEntity.id == orderId) {
                        itemEntity.orderStatus = orderStatus
                        itemEntity.strokeStatus = strokeStatus
                        val recyclerView = requireView().findViewById<BindingRecycleView>(R.id.brv_load)!!
                        recyclerView.adapter!!.notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }
}
