/*
 * Shows a two-column grid of processor presets for one of three processor families, picked by an
 * integer type from the router bundle. The type is read in initSuperData and must be set before
 * initData uses it to choose the title and the view-model list request. The list arrives through
 * listResult and replaces the adapter contents. Tapping an item either opens an ad dialog with the
 * item's title and code, or, when that ad position is off, writes the code straight into the
 * game's config file through ImageModifyUtils.
 */
package com.selmetra.mod_main.module.processor

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsanor.commonmodule.decoration.GridItemDecoration
import com.selmetra.mod_main.constant.PubgContents
import com.selmetra.mod_main.databinding.ActivityCpuBinding
import com.selmetra.mod_main.help.AdDialogHelper
import com.selmetra.mod_main.utils.ImageModifyUtils
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.manager.AdManager
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil

class ProcessorActivity : BaseViewMvvmActivity<ActivityCpuBinding, ProcessorViewModel>() {

    private lateinit var mAdapter: ProcessorAdapter
    /**
     * Only 0, 1 and 2 are handled; any other value sets no title and requests no list.
     */
    private var type : Int = 0

    override fun getViewBinding(): ActivityCpuBinding = ActivityCpuBinding.inflate(layoutInflater)

    override fun initSuperData() {
        // If the key is missing, getInt returns 0, so the first family is shown.
        intent?.extras?.getBundle("therouter_bundle")?.let {
            type = it.getInt("type")
        }
    }

    override fun initData() {
        when(type) {
            0 -> {
                setTitle("骁龙处理器")
                viewModel.getXiaoLongList()
            }
            1 -> {
                setTitle("麒麟处理器")
                viewModel.getQiLinList()
            }
            2 -> {
                setTitle("联发科处理器")
                viewModel.getLianFaKeList()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }

    override fun initListener() {

    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.listResult.observe(this) {
            // mAdapter must already be assigned by initList; reading the lateinit field earlier
            // throws.
            mAdapter.setList(it)
        }
    }

    private fun initList() {
        mAdapter = ProcessorAdapter()
        mBinding.rvList.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridItemDecoration(
                    verNum = 2,
                    space = DpAndPx.dip2px(15f),
                    horSpace = DpAndPx.dip2px(7f)
                )
            )
        }
        mAdapter.onItemClick = { data, _ ->
            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)) {
                AdDialogHelper.showSetImageDialog(
                    data.title,
                    this,
                    data.code
                )
            } else {
                // data.code is the preset text written to UserCustom.ini; the toast
                // shows only on success.
                ImageModifyUtils.inputFile(
                    title = data.title,
                    activity = this,
                    ucTextLine = data.code,
                    pubgmdUCiniUri = PubgContents.pubgmdUCiniUri,
                    pubgmdUCiniFilesPath = PubgContents.pubgmdUCiniFilesPath,
                    onCallBack = { value ->
                        if (value) {
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    }
                )
            }
        }
    }
}
