/*
 * Puts a rewarded-video dialog in front of changes to the game's config files, then writes or
 * deletes those files. The public entry points are showSetImageDialog and showReSetImageDialog,
 * and each opens an ad prompt. The prompt's button skips the ad when the ks_code for
 * AD_POS_FUN_USE_REWARD_VIDEO is null or empty; otherwise it runs the reward-video chain with
 * codes copied from the AD_POS_REWARD_VIDEO bean. Closing that ad opens a retry dialog, which
 * reopens itself until an ad closes with a reward or fails, and only then calls the listener. The
 * listener shows a confirm dialog whose positive button calls onRewardSetGame or
 * onResetRewardSetGame. Each dialog call makes its own isRewarded flag, captured by the ad
 * callback, so a reward from one ad never carries into the next dialog.
 */
package com.selmetra.mod_main.help

import androidx.fragment.app.FragmentActivity
import com.selmetra.mod_main.constant.PubgContents
import com.selmetra.mod_main.module.dialog.SeeVideoUnlockDialog
import com.selmetra.mod_main.utils.ImageModifyUtils
import com.lanrotro.advertisement.bean.AdLocalBean
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.chain.AdChainHelper
import com.lanrotro.basicmodule.UserCenter
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.manager.AdManager
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.utils.FilesUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog

/**
 * Singleton with no fields: every method takes the activity and the target values as parameters,
 * so callers share nothing but the dialogs shown.
 */
object AdDialogHelper {



    /**
     * 恢复默认失败时的错误提示弹窗逻辑
     */
    fun showResetWrongDialog(title: String, activity: FragmentActivity,code: String? = null, position: Int, onRewardListener: ((String?, Int) -> Unit)? = null) {
        // 标记是否获得广告奖励
        var isRewarded = false
        // A new dialog instance is made per call, so each recursive reopen from onClose shows a
        // fresh dialog instead of reusing this one.
        val commonDialog = SeeVideoUnlockDialog()
        commonDialog.setNotifyString(
            "您好，您的操作有误，请<font color='#F5522B'>再尝试一次</font>，一定要进行以下<font color='#F5522B'>3步</font>操作哦："
        )
        commonDialog.setOnSeeVideoClick {



            // With no ks_code for the function-use slot, no ad is shown and the listener runs at
            // once, so the user still reaches the confirm step.
            if (SpUser.getAdConfig(AdManager.AD_POS_FUN_USE_REWARD_VIDEO).ks_code.isNullOrEmpty()) {
                onRewardListener?.invoke(code, position)
                return@setOnSeeVideoClick
            }
            var adBean: AdLocalBean? = null
            // Copies the five network codes from the remote bean into the local bean the ad chain
            // takes; the slot read here is AD_POS_REWARD_VIDEO, not the function-use slot checked
            // above.
            val adBeanRemote = AdManager.getAdBean(AdManager.AD_POS_REWARD_VIDEO)
            if (adBeanRemote != null) {
                adBean = AdLocalBean(
                    adBeanRemote.gromore_code,
                    adBeanRemote.csj_code,
                    adBeanRemote.ks_code,
                    adBeanRemote.ylh_code,
                    adBeanRemote.jh_code,
                )
            }

            // With no remote bean there is nothing to show, so the click returns without running
            // the ad or the listener.
            if(adBean == null){
                return@setOnSeeVideoClick
            }
            // The ad order comes from getSortArray for the same slot, and the ad permission,
            // install permission and KS id are read from UserCenter again on every click.
            AdChainHelper.showRewardVideoAd(
                activity,
                object : RewardVideoAdCallBack {

                // Only sets the flag; the choice between listener and retry waits for onClose,
                // which reads it after the ad is dismissed.
                override fun onReward() {
                    // 获得广告奖励
                    isRewarded = true
                }

                override fun onClose() {
                    // The retry loop ends only through this branch: a closed ad with a reward
                    // hands off to the listener (the confirm dialog), while a closed ad without one
                    // reopens this same dialog, so the user can go round until a reward arrives or
                    // the ad errors.
                    if (isRewarded) {
                        onRewardListener?.invoke(code, position)
                    } else {
                        showResetWrongDialog(title, activity,code, position, onRewardListener)
                    }
                }

                // An ad failure is treated as done: the listener runs as if rewarded, so a failing
                // ad does not keep the user in the retry loop.
                override fun onError(errorMessage: String) {
                    onRewardListener?.invoke(code, position)
                }

                override fun onAdClicked() {
                }

                override fun onAdShow() {
                }
            }, BaseApplication.getInstance(), AdManager.getSortArray(AdManager.AD_POS_REWARD_VIDEO), adBean,
            UserCenter.appSettings().adPermission,
                UserCenter.appSettings().installPermission, UserCenter.appSettings().getKSId())
        }
        // Only shows the dialog; everything above runs later, when the user taps the see-video
        // button.
        DialogHelper.show(commonDialog, activity)
    }


    /**
     * 还原游戏画质逻辑
     */
    fun onResetRewardSetGame(title: String, activity: FragmentActivity,code: String? = null,position: Int) {
        // Picks the restore action by position. For example, position 3 deletes the file at
        // pubgmdUserSettingsUri, and any value outside 1 to 3, such as 0 or 5, deletes the file at
        // pubgmdEnjoyCJZCUri.
        when (position) {
            // Positions 1 and 2 both rewrite the file at pubgmdUCiniUri from code through
            // ImageModifyUtils; the success toast appears only when its callback reports true.
            1 -> {
                ImageModifyUtils.inputFile(
                    title, activity, code,
                    PubgContents.pubgmdUCiniUri,
                    PubgContents.pubgmdUCiniFilesPath,
                    { isSuc ->
                        if (isSuc) {
                            ToastUtil.showToast("还原成功，请重启游戏")
                        }
                    }
                )
            }

            2 -> {
                ImageModifyUtils.inputFile(
                    title, activity,code,
                    PubgContents.pubgmdUCiniUri,
                    PubgContents.pubgmdUCiniFilesPath,
                    { isSuc ->
                        if (isSuc) {
                            ToastUtil.showToast("还原成功，请重启游戏")
                        }
                    }
                )
            }

            // The deletion cases show the success toast right after the call, without checking any
            // result from deleteFile.
            3 -> {
                FilesUtil.deleteFile(
                    activity,
                    PubgContents.pubgmdUserSettingsUri,
                    PubgContents.pubgmdUCiniFilesPath,
                )
                ToastUtil.showToast("还原成功，请重启游戏")
            }

            else -> {
                FilesUtil.deleteFile(
                    activity,
                    PubgContents.pubgmdEnjoyCJZCUri,
                    PubgContents.pubgmdUCiniFilesPath,
                )
                ToastUtil.showToast("还原成功，请重启游戏")
            }

        }
    }




    /**
     *恢复默认广告逻辑
     *包含弹窗UI呈现及广告加载流程。
     */
    private fun showResetRewardVideoDialog(title: String,
                                              activity: FragmentActivity,
                                              code: String? = null,
                                              position: Int,
                                              onRewardListener: ((String?, Int) -> Unit)? = null) {
        // 标记是否获得广告奖励
        var isRewarded = false
        // First prompt on the restore path; its handlers either apply the restore directly or hand
        // on to showResetWrongDialog.
        val commonDialog = SeeVideoUnlockDialog()
        commonDialog.setNotifyString(
            "尊敬的用户您好，我们的产品<font color='#F5522B'>所有功能均免费</font>，所以使用优化前需要先观看一次视频广告。并且观看广告时还需进行以下3步操作："
        )
        commonDialog.setOnSeeVideoClick {

            // Without a ks_code the restore is applied at once with no confirm dialog, unlike the
            // listener path taken after an ad.
            if (SpUser.getAdConfig(AdManager.AD_POS_FUN_USE_REWARD_VIDEO).ks_code.isNullOrEmpty()) {
                onResetRewardSetGame(title, activity,code, position)
                return@setOnSeeVideoClick
            }
            var adBean: AdLocalBean? = null
            val adBeanRemote = AdManager.getAdBean(AdManager.AD_POS_REWARD_VIDEO)
            if(adBeanRemote!=null){
                adBean = AdLocalBean(
                    adBeanRemote.gromore_code,
                    adBeanRemote.csj_code,
                    adBeanRemote.ks_code,
                    adBeanRemote.ylh_code,
                    adBeanRemote.jh_code,
                )
            }

            if(adBean==null){
                return@setOnSeeVideoClick
            }
            AdChainHelper.showRewardVideoAd(activity, object : RewardVideoAdCallBack {

                override fun onReward() {
                    // 获得广告奖励
                    isRewarded = true
                }

                // Closing this first ad always opens the retry dialog, whatever isRewarded holds,
                // so after this ad the confirm dialog is reached only from showResetWrongDialog.
                override fun onClose() {
                    showResetWrongDialog(title, activity,code, position,onRewardListener)
                }

                // An error here applies the restore directly, skipping both the retry dialog and
                // the confirm dialog.
                override fun onError(errorMessage: String) {
                    onResetRewardSetGame(title, activity,code, position)
                }

                override fun onAdClicked() {
                }

                override fun onAdShow() {
                }
            }, BaseApplication.getInstance(), AdManager.getSortArray(AdManager.AD_POS_REWARD_VIDEO), adBean,
                UserCenter.appSettings().adPermission,
                UserCenter.appSettings().installPermission,
                UserCenter.appSettings().getKSId())
        }
        DialogHelper.show(commonDialog, activity)
    }






    /**
     *恢复默认弹窗逻辑
     */
    fun showReSetImageDialog(title: String, activity: FragmentActivity, code: String?, position: Int) {
        // The lambda's code parameter shadows the outer one but carries the same value, since the
        // retry dialog passes back what it was given; it asks for confirmation before restoring.
        showResetRewardVideoDialog(title, activity,code, position){ code,p   ->
            val commonDialog = CommonDialog()
            commonDialog.setContentText("确定使用此画质？")
            // The restore runs only from the positive button; no other handler in this dialog
            // touches the files.
            commonDialog.setOnPositiveClickListener {
                //设置游戏画质
                onResetRewardSetGame(title,activity,code,p)
            }
            DialogHelper.show(commonDialog,activity)
        }
    }







    /**
     * 设置游戏画质逻辑
     */
    fun onRewardSetGame(title: String, activity: FragmentActivity,code: String? = null,  displayName: String = "UserCustom.ini") {
        // A null or empty code writes nothing, but the success toast is still shown before
        // returning.
        if (code.isNullOrEmpty()){
            ToastUtil.showToast("修改成功，请重启游戏")
            return
        }
        // displayName picks both the target uri and the name passed to inputFile; for example,
        // "GameUserSettings.ini" writes through pubgmdGameUserSettingsUri. Any name outside the
        // four cases does nothing and shows no toast.
        when (displayName) {
            "UserCustom.ini" -> {
                // This case omits the trailing name argument, so inputFile uses its own default
                // for that parameter.
                ImageModifyUtils.inputFile(
                    title, activity,code?:"",
                    PubgContents.pubgmdUCiniUri,
                    PubgContents.pubgmdUCiniFilesPath,
                    { isSuc ->
                        if (isSuc) {
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    }
                )
            }

            "UserSettings.ini" -> {
                // All four cases pass pubgmdUCiniFilesPath as the second location; only the uri
                // and the name change.
                ImageModifyUtils.inputFile(
                    title, activity,code?:"",
                    PubgContents.pubgmdUserSettingsUri,
                    PubgContents.pubgmdUCiniFilesPath,
                    { isSuc ->
                        if (isSuc) {
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    },
                    "UserSettings.ini"
                )
            }

            "EnjoyCJZC.ini" -> {
                ImageModifyUtils.inputFile(
                    title, activity,code?:"",
                    PubgContents.pubgmdEnjoyCJZCUri,
                    PubgContents.pubgmdUCiniFilesPath,
                    { isSuc ->
                        if (isSuc) {
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    },
                    "EnjoyCJZC.ini"
                )
            }

            "GameUserSettings.ini" -> {
                ImageModifyUtils.inputFile(
                    title, activity,code?:"",
                    PubgContents.pubgmdGameUserSettingsUri,
                    PubgContents.pubgmdUCiniFilesPath,
                    { isSuc ->
                        if (isSuc) {
                            ToastUtil.showToast("修改成功，请重启游戏")
                        }
                    },
                    "GameUserSettings.ini"
                )
            }

        }
    }


    /**
     * 设置游戏画质---显示广告逻辑
     * 包含弹窗UI呈现及广告加载流程。
     */
    private fun showRewardVideoDialog(title: String,
                                      activity: FragmentActivity,
                                      code: String? = null,
                                      displayName: String = "UserCustom.ini",
                                      onRewardListener: ((String?, String) -> Unit)? = null) {
        // 标记是否获得广告奖励
        var isRewarded = false
        // Same prompt as the restore path, but it carries displayName instead of a position
        // through to the retry dialog and the listener.
        val commonDialog = SeeVideoUnlockDialog()
        commonDialog.setNotifyString(
            "尊敬的用户您好，我们的产品<font color='#F5522B'>所有功能均免费</font>，所以使用优化前需要先观看一次视频广告。并且观看广告时还需进行以下3步操作："
        )
        commonDialog.setOnSeeVideoClick {

            // Skipping the ad here writes the settings directly, bypassing the confirm dialog.
            if (SpUser.getAdConfig(AdManager.AD_POS_FUN_USE_REWARD_VIDEO).ks_code.isNullOrEmpty()) {
                onRewardSetGame(title, activity,code, displayName)
                return@setOnSeeVideoClick
            }
            var adBean: AdLocalBean? = null
            val adBeanRemote = AdManager.getAdBean(AdManager.AD_POS_REWARD_VIDEO)
            if (adBeanRemote != null) {
                adBean = AdLocalBean(
                    adBeanRemote.gromore_code,
                    adBeanRemote.csj_code,
                    adBeanRemote.ks_code,
                    adBeanRemote.ylh_code,
                    adBeanRemote.jh_code,
                )
            }

            if (adBean == null) {
                return@setOnSeeVideoClick
            }
            AdChainHelper.showRewardVideoAd(activity, object : RewardVideoAdCallBack {

                override fun onReward() {
                    // 获得广告奖励
                    isRewarded = true
                }

                // As on the restore path, the first close always moves to showWrongDialog
                // regardless of isRewarded; the listener is passed along so the confirm dialog can
                // be shown from there.
                override fun onClose() {
                    showWrongDialog(activity,code, displayName,onRewardListener )
                }

                // On ad failure the settings are written immediately with the original code and
                // displayName.
                override fun onError(errorMessage: String) {
                    onRewardSetGame(title, activity,code, displayName)
                }

                override fun onAdClicked() {
                }

                override fun onAdShow() {
                }
            }, BaseApplication.getInstance(), AdManager.getSortArray(AdManager.AD_POS_REWARD_VIDEO), adBean,
                UserCenter.appSettings().adPermission,
                UserCenter.appSettings().installPermission,
                UserCenter.appSettings().getKSId())
        }
        DialogHelper.show(commonDialog, activity)
    }


    /**
     * 设置游戏画质逻辑---显示错误提示弹窗逻辑
     */
    private fun showWrongDialog(activity: FragmentActivity,code: String? = null, displayName: String = "UserCustom.ini",
                               onRewardListener: ((String?, String) -> Unit)? = null) {
        // 标记是否获得广告奖励
        var isRewarded = false
        // Retry dialog for the set path; it mirrors showResetWrongDialog but uses displayName in
        // place of position.
        val commonDialog = SeeVideoUnlockDialog()
        commonDialog.setNotifyString(
            "您好，您的操作有误，请<font color='#F5522B'>再尝试一次</font>，一定要进行以下<font color='#F5522B'>3步</font>操作哦："
        )
        commonDialog.setOnSeeVideoClick {

            // With no ks_code the listener runs at once, which leads straight to the confirm
            // dialog.
            if (SpUser.getAdConfig(AdManager.AD_POS_FUN_USE_REWARD_VIDEO).ks_code.isNullOrEmpty()) {
                onRewardListener?.invoke(code, displayName)
                return@setOnSeeVideoClick
            }
            var adBean: AdLocalBean? = null
            val adBeanRemote = AdManager.getAdBean(AdManager.AD_POS_REWARD_VIDEO)
            if (adBeanRemote != null) {
                adBean = AdLocalBean(
                    adBeanRemote.gromore_code,
                    adBeanRemote.csj_code,
                    adBeanRemote.ks_code,
                    adBeanRemote.ylh_code,
                    adBeanRemote.jh_code,
                )
            }

            if (adBean == null) {
                return@setOnSeeVideoClick
            }
            AdChainHelper.showRewardVideoAd(activity, object : RewardVideoAdCallBack {

                override fun onReward() {
                    // 获得广告奖励
                    isRewarded = true
                }

                // A rewarded close ends the loop through the listener. An unrewarded close opens a
                // new retry dialog with the same arguments, so the user can go round here any
                // number of times.
                override fun onClose() {
                    if (isRewarded) {
                        onRewardListener?.invoke(code, displayName)
                    } else {
                        showWrongDialog(activity,code, displayName,onRewardListener)
                    }
                }

                // Errors count like a reward, so a failing ad never traps the user in this loop.
                override fun onError(errorMessage: String) {
                    onRewardListener?.invoke(code, displayName)
                }

                override fun onAdClicked() {
                }

                override fun onAdShow() {
                }
            }, BaseApplication.getInstance(), AdManager.getSortArray(AdManager.AD_POS_REWARD_VIDEO), adBean,
                UserCenter.appSettings().adPermission,
                UserCenter.appSettings().installPermission,
                UserCenter.appSettings().getKSId())
        }
        DialogHelper.show(commonDialog, activity)
    }








    /**
     *设置游戏画质弹窗逻辑
     *包含弹窗UI呈现及广告加载流程。
     */
    fun showSetImageDialog(title: String, activity: FragmentActivity, code: String?, displayName: String = "UserCustom.ini") {
        // The lambda's code and displayName shadow the parameters but hold the values the retry
        // dialog passed back, which are the ones given here.
        showRewardVideoDialog(title, activity,code, displayName){ code,displayName ->
            val commonDialog = CommonDialog()
            commonDialog.setContentText("确定使用此画质？")
            // Settings are written only when the user confirms; onRewardSetGame then picks the
            // file by displayName.
            commonDialog.setOnPositiveClickListener {
                //设置游戏画质
                onRewardSetGame(title,activity,code,displayName)
            }
            DialogHelper.show(commonDialog,activity)
        }
    }


}
