/*
 * Binds each FunctionBean's title to a TextView and passes taps on it to onItemClick, with the
 * item and the holder's current layout position. Each bound view keeps its own debounce flag.
 */
package com.selmetra.mod_main.module.processor

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.FunctionBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProcessorAdapter : BaseQuickAdapter<FunctionBean, BaseViewHolder>(R.layout.item_cpu) {

    var onItemClick: ((FunctionBean, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FunctionBean) {
        holder.getView<TextView>(R.id.tv_title).apply {
            text = item.title
            // Ignores repeated taps within 600 ms
            var isSingleClick = false
            setOnClickListener {
                // A new coroutine starts on MainScope for each tap, so it runs on the main thread.
                // The flag is read and reset there, and the 600 ms delay suspends without blocking
                // the UI.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    onItemClick?.invoke(item, holder.layoutPosition)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }
    }
}
