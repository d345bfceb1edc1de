/*
 * Binds each FunctionBean to an item_image_modify row. A single tap listener on fl_item forwards
 * clicks to onItemClick. The content text decides whether the row shows the title beside the
 * content or alone in the center.
 */
package com.selmetra.mod_main.module.exclusive_code

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.FunctionBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfessionImageAdapter :
    BaseQuickAdapter<FunctionBean, BaseViewHolder>(R.layout.item_image_modify) {
    var onItemClick: ((bean: FunctionBean, position: Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: FunctionBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_title_center, item.title)
        holder.setText(R.id.tv_content, item.content)

        // Ignores repeated clicks within 600 ms
        var isSingleClick = false
        holder.getView<View>(R.id.fl_item).setOnClickListener {
            // Each click launches a coroutine on the main thread, so the flag checks from rapid
            // taps run one after another.
            MainScope().launch {
                if (isSingleClick) return@launch
                // layoutPosition is read at click time, not at bind time.
                onItemClick?.invoke(item, holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

        val llTitle = holder.getView<LinearLayout>(R.id.ll_title)
        val titleCenter = holder.getView<TextView>(R.id.tv_title_center)
        // Both branches set both views because holders are recycled. Empty content hides ll_title
        // and shows the centered title, and any other text does the reverse.
        if (item.content == "") {
            llTitle.visibility = View.GONE
            titleCenter.visibility = View.VISIBLE
        } else {
            llTitle.visibility = View.VISIBLE
            titleCenter.visibility = View.GONE
        }
    }
}
