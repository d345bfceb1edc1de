/*
 * Builds a tools screen whose buttons each open a confirmation dialog and, on confirm, write a
 * preset text block into one of three game settings files: UserSettings.ini for sound,
 * GameUserSettings.ini for visual presets, and EnjoyCJZC.ini for frame-rate, HD and repair codes.
 * Every click goes through one of three helper methods. Each helper picks a title, a message and
 * the content from its integer argument, then shares the same confirm step. On confirm, when the
 * reward-video ad position is enabled, the write is handed to AdDialogHelper. Otherwise
 * ImageModifyUtils.inputFile writes it at once and shows a toast only on success.
 */
package com.selmetra.mod_main.module.tool

import android.os.Bundle
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.constant.PubgContents
import com.selmetra.mod_main.constant.ToolPubgContents
import com.selmetra.mod_main.databinding.ActivityToolBinding
import com.selmetra.mod_main.module.main.click
import com.selmetra.mod_main.help.AdDialogHelper
import com.selmetra.mod_main.utils.ImageModifyUtils
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.manager.AdManager
import com.lanrotro.basicmodule.utils.StoragePermissionUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog

class ToolActivity : BaseViewMvvmActivity<ActivityToolBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityToolBinding {
        return ActivityToolBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Registers the storage permission result handling during data setup, before any button
        // below can start a file write.
        StoragePermissionUtil.registerForActivityResult(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("工具")
    }

    override fun initSuperData() {
    }

    override fun initListener() {
            // The integer passed to each helper is its preset index, so reordering the when
            // branches in a helper changes which preset a button writes.
            mBinding.tvLowVoice.click {
                 showUseSoundDialog(0)
            }

            mBinding.tvMiddleVoice.click {
                showUseSoundDialog(1)
            }

            mBinding.tvHighVoice.click {
                showUseSoundDialog(2)

            }

            mBinding.tvBlackMan.click {
                showUseSgDialog(0)
            }

            mBinding.tvGun.click {
                showUseSgDialog(1)
            }

            mBinding.tvHd.click {
               showUseSgDialog(2)

            }

            mBinding.tvHdr.click {
               showUseSgDialog(3)

            }

            mBinding.llFixBug.click {
                showConfirmUseDialog(FunctionBean("修复功能","闪退用户点此",ToolPubgContents.repair),2)

            }

            mBinding.llUnlock120.click {
                showConfirmUseDialog(FunctionBean("解锁90~120帧","手机配置好的强烈推荐",ToolPubgContents.unLock_90_120),0)
            }

            mBinding.llUnlockHdr.click {
                showConfirmUseDialog(FunctionBean("解锁超高清","手机配置好的强烈推荐",ToolPubgContents.unLock_High_hd),1)
        }
    }

    /**
     * Maps sound index 0, 1 or 2 to a preset from ToolPubgContents. Any other index leaves content
     * and message as empty strings, so the dialog still opens, with blank text. The title stays
     * "音质设置" for every index and is passed on to the write step.
     */
    private fun showUseSoundDialog(type:Int){

        var title = "音质设置"

        var content = ""
        var message = ""

        when(type){
            //低音质
            0->{
                content = ToolPubgContents.Low_Sound
                message = "确定使用低音质？"
            }
            //中音质
            1->{
                content = ToolPubgContents.Middle_Sound
                message = "确定使用高音质？"
            }
            //高音质
            2->{
                content = ToolPubgContents.High_Sound
                message = "确定使用超高音质？"
            }
        }

        val commonDialog = CommonDialog()
        commonDialog.setContentText(message)
        // The listener captures the content and title chosen above, so the text written is the one
        // fixed when the dialog was built.
        commonDialog.setOnPositiveClickListener {

            // When AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO) is true the preset goes through the ad dialog; otherwise it
            // is written directly into UserSettings.ini.
            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                AdDialogHelper.showSetImageDialog(title,this,content,"UserSettings.ini")
            }else{
                // The callback's Boolean reports success; on false no toast is shown.
                ImageModifyUtils.inputFile(title,this,content,PubgContents.pubgmdUserSettingsUri,PubgContents.pubgmdUCiniFilesPath,{
                    if (it){
                        ToastUtil.showToast("修改成功，请重启游戏")
                    }
                },"UserSettings.ini")
            }

        }
        DialogHelper.show(commonDialog,this)
    }

    /**
     * Maps visual index 0 to 3 to a title, a message and a preset, all written to
     * GameUserSettings.ini. An index outside 0..3 keeps the default title "设置" and empty content
     * and message.
     */
    private fun showUseSgDialog(type:Int){

        var content = ""
        var title = "设置"
        var message = ""

        when(type){
            //小黑人
            0->{
                title = "小黑人设置"
                content = ToolPubgContents.Black_Man
                message = "确定使用小黑人吗？"
            }
            //枪械优化
            1->{
                title = "钢枪优化"
                content = ToolPubgContents.Gun_Optimize
                message = "确定使用钢枪优化吗？"
            }
            //高清优化
            2->{
                title = "高清优化"
                content = ToolPubgContents.HD_Optimize
                message = "确定使用高清优化吗？"
            }
            //HDR优化
            3->{
                title = "HDR优化"
                content = ToolPubgContents.HDR_Optimize
                message = "确定使用HDR优化吗？"
            }
        }

        val commonDialog = CommonDialog()
        commonDialog.setContentText(message)
        commonDialog.setOnPositiveClickListener {

            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                AdDialogHelper.showSetImageDialog(title,this,content,"GameUserSettings.ini")
            }else{
                // Uses the GameUserSettings URI with the same shared ini directory path as the
                // sound presets; only the URI and the file name differ.
                ImageModifyUtils.inputFile(title,this,content,PubgContents.pubgmdGameUserSettingsUri,PubgContents.pubgmdUCiniFilesPath,{
                    if (it){
                        ToastUtil.showToast("修改成功，请重启游戏")
                    }
                },"GameUserSettings.ini")
            }

        }
        DialogHelper.show(commonDialog,this)
    }

    /**
     * Here position selects only the dialog title and warning text, while the data written comes
     * from item.code. The two must therefore agree, as at the call sites, where position 0, 1 and
     * 2 go with unLock_90_120, unLock_High_hd and repair. The other FunctionBean fields are not
     * read in this method.
     */
    private fun showConfirmUseDialog(item: FunctionBean, position:Int){
        var content = ""
        var title = ""

        when(position)
        {
            //90~120帧解锁代码
            0->{
                title = "解锁90~120帧"
                content = "确定要解锁90~120帧吗？\n\n注意：使用此功能后不要再去使用修复闪退功能！\n\n如需恢复，去还原即可"
            }
            //解锁超高清功能
            1->{
                title = "解锁超高清"
                content = "确定要解锁超高清吗？\n\n注意：使用此功能后不要再去使用修复闪退功能！\n\n如需恢复，去还原即可"
            }
            //修复功能
            2->{
                title = "修复功能"
                content = "使用软件闪退的用户请使用此代码\n\n写入一次即可解锁永久帧率\n\n如需恢复，去还原即可"
            }
        }

        val commonDialog = CommonDialog()
        commonDialog.setContentText(content)
        // Unlike the other two helpers, this dialog also sets tips text, showing the function
        // title above the warning.
        commonDialog.setTipsText(title)
        commonDialog.setOnPositiveClickListener {
            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                AdDialogHelper.showSetImageDialog(title,this,item.code,"EnjoyCJZC.ini")
            }else{
                ImageModifyUtils.inputFile(title,this,item.code,PubgContents.pubgmdEnjoyCJZCUri,PubgContents.pubgmdUCiniFilesPath,{
                    if (it){
                        // Position 2, the repair preset, gets a separate success message; indexes
                        // 0 and 1 share the generic one.
                        if (position == 2){
                            ToastUtil.showToast("修复成功，请重启游戏")
                        }else{
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    }
                },"EnjoyCJZC.ini")
            }

        }
        DialogHelper.show(commonDialog,this)
    }
}
