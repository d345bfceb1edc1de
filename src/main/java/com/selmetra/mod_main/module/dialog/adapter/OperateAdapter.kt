/*
 * Binds each FunctionBean's title into an item_operate row. Taps on a row go, with the bean and
 * its position, to the one listener set through setOnItemClick.
 */
package com.selmetra.mod_main.module.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.FunctionBean

/**
 * The presets of an OperateDialog, one row each.
 */
class OperateAdapter : BaseQuickAdapter<FunctionBean, BaseViewHolder>(R.layout.item_operate) {

    private var onItemClick: ((FunctionBean, Int) -> Unit)? = null

    fun setOnItemClick(listener: (FunctionBean, Int) -> Unit) {
        onItemClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: FunctionBean) {
        holder.setText(R.id.tv_title, item.title)
        // layoutPosition is read when the row is tapped, not when it was bound.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, holder.layoutPosition) }
    }
}
