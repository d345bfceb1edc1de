/*
 * Shows a bottom-sheet menu of FunctionBean items with an optional title. Callers set the list,
 * title and onItemClick before the dialog is shown, because onViewCreated reads them once to fill
 * the adapter and header. A tap forwards the item and its position to onItemClick and then
 * dismisses the sheet. onStart pins the window to the bottom at full width.
 */
package com.selmetra.mod_main.module.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.databinding.DialogOperateBinding
import com.selmetra.mod_main.module.dialog.adapter.OperateAdapter

class OperateDialog : BottomSheetDialogFragment() {

    private lateinit var mBinding: DialogOperateBinding
    private var mAdapter: OperateAdapter = OperateAdapter()

    /**
     * Optional: when it is null, a tap still dismisses the sheet.
     */
    var onItemClick: ((item: FunctionBean, position: Int) -> Unit)? = null
    /**
     * setList stores the caller's list object itself, and that object is what gets handed to the
     * adapter.
     */
    private var list = ArrayList<FunctionBean>()
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogOperateBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            rvList.apply {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(context)
            }
            mAdapter.apply {
                setList(this@OperateDialog.list)
                setOnItemClick { item, position ->
                    this@OperateDialog.onItemClick?.invoke(item, position)
                    dismissAllowingStateLoss()
                }
            }
            // An empty title leaves the header text from the layout unchanged.
            if (title != "") tvTitle.text = title
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val win = dialog!!.window
        win?.setGravity(Gravity.BOTTOM)
        win?.setWindowAnimations(R.style.DialogBottomAnim)
        // Full width, with the height wrapping the list, so the sheet grows with the number of
        // items.
        win?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Takes effect only when called before the view is created, because later calls do not refresh
     * the adapter.
     */
    fun setList(list: ArrayList<FunctionBean>) {
        this.list = list
    }

    fun setTitle(title: String) {
        this.title = title
    }

}
