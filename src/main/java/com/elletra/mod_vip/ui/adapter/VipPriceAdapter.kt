/*
 * Binds VIP price items into list rows, showing the price and title plus either a per-second
 * countdown with a struck-through cost or a static remark and marker. A single Timer held by the
 * adapter drives the countdown. The first bound row whose title contains the keyword and whose
 * remain_time is positive starts it, and each tick decrements that item's remain_time in place. At
 * zero, onRefreshData lets the owner reload, and selectPosition marks one row as selected.
 */
package com.elletra.mod_vip.ui.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.lanrotro.basicmodule.utils.TimeUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipPriceAdapter : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.item_vip_price) {

    /**
     * Shared by every row; it is created only while null and is not cleared after cancel, so at
     * most one countdown runs per adapter instance.
     */
    var timer: Timer? = null
    /**
     * Compared with layoutPosition on each bind, so a change only shows once the affected rows are
     * rebound; the default 0 selects the first row.
     */
    var selectPosition: Int = 0
    /**
     * Invoked on the main thread when the countdown reaches zero.
     */
    var onRefreshData: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: VipPriceBean) {
        val clItem = holder.getView<ConstraintLayout>(R.id.cl_item)
        val tvYouhui = holder.getView<TextView>(R.id.tv_youhui)
        val tvOriginMoney = holder.getView<TextView>(R.id.tv_origin_money)
        val tvRealMoney = holder.getView<TextView>(R.id.tv_real_money)
        val time = holder.getView<TextView>(R.id.tv_time)

        tvRealMoney.text = item.money
        time.text = item.title

        // A remain_time of 0 or less falls through to the else branch even when the title matches.
        if (item.title.contains("永久") && item.remain_time > 0) {
            if (item.remain_time != 0L) {
                if (timer == null) {
                    timer = Timer()
                    // Ticks the offer countdown once per second on the main thread
                    timer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so each tick hops to the
                            // main thread before touching views.
                            MainScope().launch {
                                withContext(Dispatchers.Main) {
                                    // Once the remaining seconds reach zero, the timer stops, the
                                    // marker text is shown and the owner is asked to reload the
                                    // data; the countdown below is then skipped.
                                    if (item.remain_time == 0L) {
                                        timer?.cancel()
                                        tvYouhui.text = item.marker
                                        onRefreshData?.invoke()
                                        return@withContext
                                    }
                                    tvYouhui.text =
                                        "新人礼： " + TimeUtils.getCountDown(item.remain_time)
                                    // Mutating the bean lets the countdown survive rebinding; for
                                    // example, starting from 3 it shows 3, 2 and 1, and the fourth
                                    // tick sees 0.
                                    item.remain_time -= 1

                                }
                            }
                        }
                    }, 0, 1000)
                }
            }
            // OR keeps the existing flags and adds strike-through.
            tvOriginMoney.paintFlags = tvOriginMoney.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOriginMoney.text = item.cost

        } else {
            tvOriginMoney.text = item.remark
            tvYouhui.text = item.marker
            // Assigns a fixed flag value instead of OR-ing, replacing whatever flags a recycled
            // view carried.
            tvOriginMoney.paintFlags = 32
        }
        // Both views get the selected state so their selectors can style the chosen row.
        if (selectPosition == holder.layoutPosition) {
            tvYouhui.isSelected = true
            clItem.isSelected = true
        } else {
            tvYouhui.isSelected = false
            clItem.isSelected = false
        }
    }
}
