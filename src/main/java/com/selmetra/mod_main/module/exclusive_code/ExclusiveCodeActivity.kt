/*
 * Shows a vertical list of code items loaded by the view model and lets the user apply one to a
 * file. initData starts the fetch, and initView builds the adapter. The observer in
 * initResponseListener then pushes each loaded list into that adapter, so mAdapter, which is
 * lateinit, must exist before a value arrives. A tap first asks for storage permission and then
 * shows a confirmation dialog. It then takes one of four write paths, chosen by the ad flag and by
 * whether the item's filename is exactly "EnjoyCJZC.ini".
 */
package com.selmetra.mod_main.module.exclusive_code

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.constant.PubgContents
import com.selmetra.mod_main.databinding.ActivityExclusiveCodeBinding
import com.selmetra.mod_main.help.AdDialogHelper
import com.selmetra.mod_main.utils.ImageModifyUtils
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.manager.AdManager
import com.lanrotro.basicmodule.utils.StoragePermissionUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog

class ExclusiveCodeActivity :
    BaseViewMvvmActivity<ActivityExclusiveCodeBinding, ExclusiveCodeViewModel>() {

    private lateinit var mAdapter: ProfessionImageAdapter

    override fun getViewBinding(): ActivityExclusiveCodeBinding =
        ActivityExclusiveCodeBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.getExclusiveCodeList()
        StoragePermissionUtil.registerForActivityResult(this@ExclusiveCodeActivity)
    }

    override fun initSuperData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("专属代码")
        initList()
    }

    override fun initListener() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.listResult.observe(this) {
            // setList replaces the whole adapter data set with each emitted list rather than
            // appending to it.
            mAdapter.setList(it)
        }
    }

    private fun initList() {
        mAdapter = ProfessionImageAdapter()
        val manager = LinearLayoutManager(this)
        mBinding.rvList.apply {
            adapter = mAdapter
            layoutManager = manager
            // Tells the RecyclerView that its own size does not change when the adapter contents
            // change.
            setHasFixedSize(true)
        }
        // The position argument is ignored, and the confirmation dialog opens only from inside the
        // permission callback.
        mAdapter.onItemClick = { item, _ ->
            StoragePermissionUtil.requestStoragePermission(this@ExclusiveCodeActivity) {
                showConfirmUseDialog(item)
            }
        }
    }

    private fun showConfirmUseDialog(item: FunctionBean) {
        val dialog = CommonDialog()
        dialog.setContentText("确定使用此画质吗？")
        dialog.setOnPositiveClickListener {
            // AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO) decides the route: the ad dialog path, or writing the file
            // straight away.
            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)) {
                // Only the exact filename "EnjoyCJZC.ini" passes the filename on to the ad dialog;
                // every other item uses the overload without it.
                if (item.filename == "EnjoyCJZC.ini") {
                    AdDialogHelper.showSetImageDialog(item.title, this@ExclusiveCodeActivity, item.code,item.filename)
                } else {
                    AdDialogHelper.showSetImageDialog(item.title, this@ExclusiveCodeActivity, item.code)
                }
            } else {
                if (item.filename == "EnjoyCJZC.ini") {
                    // EnjoyCJZC.ini items target pubgmdEnjoyCJZCUri and pass the filename as the
                    // trailing argument, while others target pubgmdUCiniUri. Both share the same
                    // files path.
                    ImageModifyUtils.inputFile(
                        item.title, this@ExclusiveCodeActivity,  item.code,PubgContents.pubgmdEnjoyCJZCUri, PubgContents.pubgmdUCiniFilesPath,
                        { isSuccess ->
                            if (isSuccess) {
                                // Only a successful write shows a toast; a failed write gives no
                                // feedback from this callback.
                                ToastUtil.showToast("修改成功，请重启游戏")
                            }
                        },"EnjoyCJZC.ini"
                    )
                } else {
                    ImageModifyUtils.inputFile(
                        item.title, this@ExclusiveCodeActivity,  item.code,PubgContents.pubgmdUCiniUri, PubgContents.pubgmdUCiniFilesPath,
                        { isSuccess ->
                            if (isSuccess) {
                                ToastUtil.showToast("修改成功，请重启游戏")
                            }
                        }
                    )
                }
            }
        }

        DialogHelper.show(dialog, this@ExclusiveCodeActivity)
    }
}
