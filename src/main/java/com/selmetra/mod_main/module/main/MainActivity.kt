/*
 * Serves as the app's main screen. At startup it requests a guest account, an update check and a
 * notice, and it may show an interstitial ad. Its buttons open list dialogs of FunctionBean
 * entries, each holding a title and a config code from the constant objects. Picking an entry
 * either hands it to an AdDialogHelper dialog, when the AD_POS_FUN_USE_REWARD_VIDEO switch is on,
 * or writes or deletes the target file straight away through ImageModifyUtils or FilesUtil.
 * View-model results come back through LiveData observers, which store guest credentials in
 * SpUser, post a login event or start UpdateHelper.
 */
package com.selmetra.mod_main.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.view.GravityCompat
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.constant.HighPhonePubgContents
import com.selmetra.mod_main.constant.LowPhonePubgContents
import com.selmetra.mod_main.constant.MiddlePhonePubgContents
import com.selmetra.mod_main.constant.OneKeyOptimizePubgContents
import com.selmetra.mod_main.constant.PubgContents
import com.selmetra.mod_main.constant.UnLockPubgContents
import com.selmetra.mod_main.databinding.ActivityMain2Binding
import com.selmetra.mod_main.help.AdDialogHelper
import com.selmetra.mod_main.module.dialog.InsertAdDialog
import com.selmetra.mod_main.module.dialog.OperateDialog
import com.selmetra.mod_main.module.main.vm.MainViewModel
import com.selmetra.mod_main.utils.ImageModifyUtils
import com.lanrotro.advertisement.bean.AdLocalBean
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.chain.AdChainHelper
import com.lanrotro.basicmodule.UserCenter
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.manager.AdManager
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.update.UpdateHelper
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.FilesUtil
import com.lanrotro.basicmodule.utils.StoragePermissionUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.umeng.UmengHelper
import java.util.ArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 防重复点击：点击后在 delayMillis 毫秒内忽略再次点击
 */
inline fun <T : View> T.click(delayMillis: Long = 600, crossinline onClick: (T) -> Unit) {
    // The flag is captured by the listener lambda, so it lives as long as the listener. Every
    // coroutine launched from that listener shares it, which is what lets a later tap see that an
    // earlier one just ran.
    var isSingleClick = false
    setOnClickListener {
        // Each tap starts its own coroutine on the main dispatcher, so the flag is only read and
        // written on the main thread.
        MainScope().launch {
            // A tap that arrives while the flag is set is dropped, not queued, so it never runs
            // later.
            if (isSingleClick) return@launch
            onClick(this@click)
            // The flag is set only after onClick returns, so the quiet window starts when the
            // handler finishes. With the default 600 ms and a quick handler, a tap at 0 ms runs,
            // one at 300 ms is dropped and one at 700 ms runs.
            isSingleClick = true
            delay(delayMillis)
            // Clearing after the delay reopens the view for clicks; nothing else resets the flag.
            isSingleClick = false
        }
    }
}

/**
 * 主页面
 */
class MainActivity : BaseViewMvvmActivity<ActivityMain2Binding, MainViewModel>(){
    var mInsertAdDialog: InsertAdDialog? = null

    /**
     * Builds a fresh binding from this activity's layoutInflater on every call; the rest of the
     * class reaches views through mBinding.
     */
    override fun getViewBinding(): ActivityMain2Binding {
        return ActivityMain2Binding.inflate(layoutInflater)
    }

    /**
     * Each call here only starts work: guest creation, the update check and the notice request all
     * deliver their results through the observers registered in initResponseListener.
     */
    override fun initData() {
        StoragePermissionUtil.registerForActivityResult(this)
        //创建游客
        createTourist()
        //检查更新
        viewModel.updateIndex()
        //通知
        viewModel.mainNotify()
    }

    /**
     * The drawer fragment is attached before the interstitial ad is requested; both run during
     * view setup rather than on a click.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initDrawerFragment()
        //显示插屏广告
        showMainInsertAd()


    }

    override fun initListener() {
        // GravityCompat.START follows layout direction, so in a right-to-left layout the drawer
        // opens from the right edge.
        mBinding.ivDrawer.click {
            mBinding.mDrawerLayout.openDrawer(GravityCompat.START)
        }

        // Codes 0 to 3 select the title and list in showPhoneOptimizeDialog; any other value would
        // produce an empty title and an empty list, but the dialog would still be shown.
        mBinding.clLowPhone.click {
            showPhoneOptimizeDialog(0)
        }
        mBinding.clMiddleLowPhone.click {
            showPhoneOptimizeDialog(1)
        }
        mBinding.clMiddleHighPhone.click {
            showPhoneOptimizeDialog(2)
        }
        mBinding.clHighPhone.click {
            showPhoneOptimizeDialog(3)
        }
        // Codes 0, 1 and 2 select the unlock, restore and modify lists in showOneKeyOperateDialog,
        // and the same code later picks how a chosen item is applied.
        mBinding.llOneKeyUnlock.click {
            showOneKeyOperateDialog(0)
        }
        mBinding.llOneKeyReset.click {
            showOneKeyOperateDialog(1)
        }
        mBinding.llOneKeyFix.click {
            showOneKeyOperateDialog(2)
        }
        mBinding.ivMoney.click {
            showSponsorDialog()
        }

        // The sponsor icon is shown only while the reward-video position is enabled. It is checked
        // once here, so a later change to that switch does not update the icon in the code shown.
        if (AdManager.isShow(AdManager.AD_POS_REWARD_VIDEO)){
            mBinding.ivMoney.visibility = View.VISIBLE
        }else{
            mBinding.ivMoney.visibility = View.GONE
        }
    }

    /**
     * The super call runs first so that any observers the base class registers are kept alongside
     * these.
     */
    override fun initResponseListener() {
        super.initResponseListener()
        // An empty remark hides the notice bar completely; any other remark is shown as its text.
        viewModel.mainNotifyResult.observe(this){
            if (it.remark.isEmpty()){
                mBinding.tvNotify.visibility = View.GONE
            }else{
                mBinding.tvNotify.visibility = View.VISIBLE
                mBinding.tvNotify.text = it.remark
            }
        }
        // A null result is ignored and leaves the stored user untouched. A non-null one marks the
        // stored user as a guest who is not logged in and copies in its user_id and token.
        viewModel.touristBeanResult.observe(this) {
            if (it != null) {
                // The fields are changed on the object returned by getUserInfo and then passed
                // back to saveUserInfo inside the same run block; that save is what persists them.
                SpUser.getUserInfo().run {
                    is_tourist = true
                    is_login = false
                    user_id = it.user_id
                    token = it.token
                    SpUser.saveUserInfo(this)
                }
                // Posted only after saveUserInfo, so subscribers that read SpUser on this event
                // already find the new guest token.
                EventBusHelper.post(LoginStatusEvent(true))

            }
        }
        // Only type 1 or 2 starts the update flow; any other type, including 0, is ignored.
        viewModel.updateIndexResult.observe(this){
            if (it.type == 1 || it.type ==2){
                // A new UpdateHelper is created for each qualifying result and given the whole
                // result object.
                val updateHelper = UpdateHelper(this)
                updateHelper.update(it)
            }
        }
    }

    /**
     * 初始化侧边栏fragment
     */
    private fun initDrawerFragment() {
        // replace swaps out whatever is in fl_drawer, so repeated calls leave one drawer fragment
        // there. commitAllowingStateLoss lets the commit go through even after the state has been
        // saved, at the cost of that transaction possibly being lost on restore.
        val mFragment = DrawerFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_drawer, mFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Shows a two-button prompt; only the positive button leads to a reward video request, and the
     * negative button has no listener here.
     */
    fun showSponsorDialog() {
        val dialog = CommonDialog()
        dialog.setContentSpannableString(SpannableString("如您觉得我们的产品很好，观看视频广告给予支持，谢谢~"))
        dialog.setNegativeText("下次再看")
        dialog.setPositiveText("立即观看")
        dialog.setOnPositiveClickListener {
            // getAdBean may return null; ?.run then skips the mapping and adBean stays null.
            // Otherwise its gromore_code, csj_code, ks_code, ylh_code and jh_code are copied into
            // AdLocalBean in that order.
            val adBean = AdManager.getAdBean(AdManager.AD_POS_REWARD_VIDEO)?.run {
                AdLocalBean(
                    gromore_code,
                    csj_code,
                    ks_code,
                    ylh_code,
                    jh_code
                )
            }
            // With no config for the reward-video position, the positive click requests no ad.
            if (adBean!=null){
                // Passes both this activity and the application instance, the sort array for the
                // same position, the built bean and three values from UserCenter.appSettings().
                // The callbacks have empty bodies, so nothing in this class reacts to the ad's
                // outcome.
                AdChainHelper.showRewardVideoAd(this, object : RewardVideoAdCallBack{
                    override fun onAdShow() {
                    }

                    override fun onError(errorMessage: String) {
                    }

                    override fun onReward() {

                    }

                    override fun onClose() {

                    }

                    override fun onAdClicked() {

                    }

                }, BaseApplication.getInstance(),AdManager.getSortArray(AdManager.AD_POS_REWARD_VIDEO),
                    adBean,
                    UserCenter.appSettings().getAdPermission(),
                    UserCenter.appSettings().getInstallPermission(),
                    UserCenter.appSettings().getKSId())

            }
        }
        // DialogHelper shows the dialog with this activity as host; the listener above runs later,
        // on the positive click.
        DialogHelper.show(dialog, this)
    }


    /**
     * Builds a six-item list for the chosen device tier; each FunctionBean takes a display title,
     * an empty second argument and a code constant. The chosen item's title and code then drive
     * the write.
     */
    fun showPhoneOptimizeDialog(type: Int) {
        var mTitle = ""
        // The list is filled inside the when and handed to the dialog afterwards, so an unmatched
        // type leaves it empty.
        val mData = ArrayList<FunctionBean>()
        when (type) {
            0 -> {
                mTitle = "低端机配置选择"
                mData.add(
                    FunctionBean(
                        "中纹理·均衡·低反光",
                        "",
                        LowPhonePubgContents.Medium_Texture_Balance_Low_Reflection
                    )
                )
                mData.add(
                    FunctionBean(
                        "抗锯齿4x·鲜艳风格",
                        "",
                        LowPhonePubgContents.Anti_Aliasing_4x_Bright_Style
                    )
                )
                mData.add(
                    FunctionBean(
                        "流畅鲜艳·看人清楚",
                        "",
                        LowPhonePubgContents.Silky_Picture_Quality_Extremely_Smooth
                    )
                )
                mData.add(
                    FunctionBean(
                        "流畅钢枪·开镜不卡",
                        "", LowPhonePubgContents.Smooth_Steel_Gun_Opening_Without_Jamming
                    )
                )
                mData.add(
                    FunctionBean(
                        "无特效·强化游戏体验",
                        "", LowPhonePubgContents.No_Special_Effects_Enhanced_Game_Experience
                    )
                )
                mData.add(
                    FunctionBean(
                        "柔和画质·视距增强",
                        "", LowPhonePubgContents.Soft_Image_Quality_And_Sight_Distance_Enhancement
                    )
                )
            }

            // Types 1 and 2 use the same six MiddlePhonePubgContents codes with the same titles;
            // only the dialog title differs.
            1 -> {
                mTitle = "中低端机配置选择"
                mData.add(
                    FunctionBean(
                        "600米树木可见·特效全开",
                        "",
                        MiddlePhonePubgContents.Meters_Of_Trees_Are_Visible_And_The_Special_Effects_Are_Fully_Open
                    )
                )
                mData.add(
                    FunctionBean(
                        "1K分辨率·超远视距·HDR渲染",
                        "",
                        MiddlePhonePubgContents.One_Resolution_Ultra_Far_View_HDR_Rendering
                    )
                )
                mData.add(
                    FunctionBean(
                        "1k阴影·风景特效·人物细致",
                        "",
                        MiddlePhonePubgContents.ONE_Shadow_Landscape_Special_Effects_Detailed_Characters
                    )
                )
                mData.add(
                    FunctionBean(
                        "无狗牙·超强远视距",
                        "",
                        MiddlePhonePubgContents.No_Dog_Teeth_Super_Long_Range_Vision
                    )
                )
                mData.add(
                    FunctionBean(
                        "电竞电费风格·超低抗锯齿",
                        "",
                        MiddlePhonePubgContents.E_Sports_Tariff_Style_Ultra_Low_Anti_Aliasing
                    )
                )
                mData.add(
                    FunctionBean(
                        "电竞风格·抵抗锯齿·去狗牙",
                        "",
                        MiddlePhonePubgContents.E_Sports_Style_Resistance_To_Sawtooth_Dog_Tooth_Removal
                    )
                )
            }

            // These entries are copies of the type 1 list, so editing one tier does not change the
            // other.
            2 -> {
                mTitle = "中高端机配置选择"

                mData.add(
                    FunctionBean(
                        "600米树木可见·特效全开",
                        "",
                        MiddlePhonePubgContents.Meters_Of_Trees_Are_Visible_And_The_Special_Effects_Are_Fully_Open
                    )
                )
                mData.add(
                    FunctionBean(
                        "1K分辨率·超远视距·HDR渲染",
                        "",
                        MiddlePhonePubgContents.One_Resolution_Ultra_Far_View_HDR_Rendering
                    )
                )
                mData.add(
                    FunctionBean(
                        "1k阴影·风景特效·人物细致",
                        "",
                        MiddlePhonePubgContents.ONE_Shadow_Landscape_Special_Effects_Detailed_Characters
                    )
                )
                mData.add(
                    FunctionBean(
                        "无狗牙·超强远视距",
                        "",
                        MiddlePhonePubgContents.No_Dog_Teeth_Super_Long_Range_Vision
                    )
                )
                mData.add(
                    FunctionBean(
                        "电竞电费风格·超低抗锯齿",
                        "",
                        MiddlePhonePubgContents.E_Sports_Tariff_Style_Ultra_Low_Anti_Aliasing
                    )
                )
                mData.add(
                    FunctionBean(
                        "电竞风格·抵抗锯齿·去狗牙",
                        "",
                        MiddlePhonePubgContents.E_Sports_Style_Resistance_To_Sawtooth_Dog_Tooth_Removal
                    )
                )
            }

            3 -> {
                mTitle = "高端机配置选择"

                mData.add(
                    FunctionBean(
                        "HDR高清钢枪",
                        "",
                        HighPhonePubgContents.HDR_Steel_Gun
                    )
                )
                mData.add(
                    FunctionBean(
                        "极限画质·顶级处理器使用",
                        "",
                        HighPhonePubgContents.Extreme_Image_Quality_Top_Processor_Usage
                    )
                )
                mData.add(
                    FunctionBean(
                        "HDR高清·高纹理·高阴影·高反光",
                        "",
                        HighPhonePubgContents.HDR_HD_High_Texture_High_Shadow_High_Reflection
                    )
                )
                mData.add(
                    FunctionBean(
                        "高反光·高远视·2K分辨率·流畅",
                        "",
                        HighPhonePubgContents.High_Reflection_High_Distant_Vision_2K_Resolution_And_Fluency
                    )
                )
                mData.add(
                    FunctionBean(
                        "2K极致·高阴影·高反光",
                        "",
                        HighPhonePubgContents.TWO_K_Ultimate_High_Shadow_High_Reflection
                    )
                )
                mData.add(
                    FunctionBean(
                        "HDR极致·高反光·高阴影",
                        "",
                        HighPhonePubgContents.HDR_Extreme_High_Reflection_High_Shadow
                    )
                )
            }
        }

        val dialog = OperateDialog()
        dialog.setList(mData)
        dialog.setTitle(mTitle)
        // The index i is not used here; every item goes through the same switch. When the switch
        // is on, AdDialogHelper gets the title and code. When it is off, the code is written
        // straight to pubgmdUCiniUri under pubgmdUCiniFilesPath.
        dialog.onItemClick = { dataBean, i ->
            //广告开关开启，走广告设置弹窗
            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                AdDialogHelper.showSetImageDialog(
                    dataBean.title,
                    this,
                    dataBean.code
                )
            } else{
                //广告开关关闭，直接写入配置文件
                ImageModifyUtils.inputFile(dataBean.title,this, dataBean.code, PubgContents.pubgmdUCiniUri, PubgContents.pubgmdUCiniFilesPath, {
                    // The callback's boolean decides the toast: true shows the restart hint, false
                    // shows nothing.
                    if (it) ToastUtil.showToast("修改成功，请重启游戏")
                })
            }
        }
        DialogHelper.show(dialog, this)
    }

    /**
     * The click handler below dispatches on both type and list index, so positions in these lists
     * are significant. Reordering or inserting an entry changes which file, helper and toast it
     * gets.
     */
    fun showOneKeyOperateDialog(type: Int) {
        var mTitle = ""
        val mData = ArrayList<FunctionBean>()
        when (type) {
            0 -> {
                mTitle = "一键解锁"
                // Unlock list, indexes 0 to 6: index 5 goes to UserSettings.ini, while index 6 and
                // every other index go to the UCini file.
                mData.add(
                    FunctionBean(
                        "解锁通用画质",
                        "",
                        PubgContents.defaultUserCustom
                    )
                )
                mData.add(
                    FunctionBean(
                        "解锁流畅画质",
                        "",
                        MiddlePhonePubgContents.E_Sports_Tariff_Style_Ultra_Low_Anti_Aliasing
                    )
                )
                mData.add(
                    FunctionBean(
                        "解锁超清画质",
                        "",
                        HighPhonePubgContents.Extreme_Image_Quality_Top_Processor_Usage
                    )
                )
                mData.add(
                    FunctionBean(
                        "解锁极限帧",
                        "", UnLockPubgContents.Unlock_Limit_Frame
                    )
                )
                mData.add(
                    FunctionBean(
                        "解锁通用抗锯齿",
                        "",
                        UnLockPubgContents.Unlock_Universal_Anti_Aliasing
                    )
                )
                mData.add(
                    FunctionBean(
                        "解锁超音质",
                        "",
                        UnLockPubgContents.Unlock_Super_Sound_Quality
                    )
                )
                // This entry's code is the empty string, and it is passed on unchanged through the
                // index 6 branch below.
                mData.add(
                    FunctionBean(
                        "修复闪退",
                        "",
                        ""
                    )
                )
            }

            // Restore list, indexes 0 to 4. When the ad switch is off, only indexes 1 and 2 write
            // their code; index 3 deletes the user settings file, and indexes 0 and 4 take the
            // else branch.
            1 -> {
                mTitle = "一键还原"
                // Although it carries defaultUserCustom, with the ad switch off index 0 lands in
                // the else branch, which deletes pubgmdEnjoyCJZCUri and never uses this code.
                mData.add(
                    FunctionBean(
                        "还原所有画质",
                        "",
                        PubgContents.defaultUserCustom
                    )
                )
                mData.add(
                    FunctionBean(
                        "还原所有帧数",
                        "", UnLockPubgContents.Restore_All_Frames
                    )
                )
                mData.add(
                    FunctionBean(
                        "还原抗锯齿",
                        "", UnLockPubgContents.Antialiasing_Reduction
                    )
                )
                mData.add(
                    FunctionBean(
                        "还原音质",
                        "",
                        ""
                    )
                )
                mData.add(
                    FunctionBean(
                        "还原SG",
                        "",
                        ""
                    )
                )
            }

            // Every entry in the modify list is applied to UserSettings.ini, whatever its index.
            2 -> {
                mTitle = "一键修改"
                mData.add(
                    FunctionBean(
                        "低端机专属",
                        "",
                        OneKeyOptimizePubgContents.Exclusive_For_Low_End_Machine
                    )
                )
                mData.add(
                    FunctionBean(
                        "流畅画质",
                        "",
                        OneKeyOptimizePubgContents.Smooth_Picture_Quality
                    )
                )
                mData.add(
                    FunctionBean(
                        "均衡画质",
                        "",
                        OneKeyOptimizePubgContents.Balanced_Image_Quality
                    )
                )
                mData.add(
                    FunctionBean(
                        "低反光+均衡+中纹理",
                        "",
                        OneKeyOptimizePubgContents.Low_Reflection_Balanced_Medium_Texture
                    )
                )
                mData.add(
                    FunctionBean(
                        "中端机专属优化",
                        "",
                        OneKeyOptimizePubgContents.Midrange_Exclusive_Optimization
                    )
                )
                mData.add(
                    FunctionBean(
                        "高清画质",
                        "",
                        OneKeyOptimizePubgContents.HD_Image_Quality
                    )
                )
                mData.add(
                    FunctionBean(
                        "HDR画质",
                        "",
                        OneKeyOptimizePubgContents.HDR_Image_Quality
                    )
                )
                mData.add(
                    FunctionBean(
                        "中反光+高清+高纹理",
                        "",
                        OneKeyOptimizePubgContents.Medium_Reflection_HD_High_Texture
                    )
                )
                mData.add(
                    FunctionBean(
                        "中反光+HDR高清+中纹理",
                        "", OneKeyOptimizePubgContents.Medium_Reflective_HDR_HD_Medium_Texture
                    )
                )
                mData.add(
                    FunctionBean(
                        "HDR全高清",
                        "",
                        OneKeyOptimizePubgContents.HDR_Full_HD
                    )
                )
                mData.add(
                    FunctionBean(
                        "高端机专属优化",
                        "",
                        OneKeyOptimizePubgContents.Exclusive_Optimization_Of_High_End_Machine
                    )
                )
                mData.add(
                    FunctionBean(
                        "HDR高清+全最高特效+画面处理",
                        "", OneKeyOptimizePubgContents.HDR_HD_Full_Max_Special_Effects
                    )
                )
                mData.add(
                    FunctionBean(
                        "全极致画质+特效",
                        "", OneKeyOptimizePubgContents.Full_Ultimate_Image_Quality_Special_Effects
                    )
                )
            }
        }

        val dialog = OperateDialog()
        dialog.setTitle(mTitle)
        dialog.setList(mData)
        // The outer when repeats the type that built the list, so a type with no branch here gives
        // a dialog whose clicks do nothing.
        dialog.onItemClick = { dataBean, i ->
            when (type) {
                0 -> {
                    when (i) {
                        // Index 5 differs from the rest of the unlock list: it passes
                        // "UserSettings.ini" to the helpers and uses pubgmdUserSettingsUri, while
                        // still using the UCini files path.
                        5 -> {
                            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                                AdDialogHelper.showSetImageDialog(dataBean.title,
                                    this,
                                    dataBean.code,
                                    "UserSettings.ini")
                            }else{
                                //广告开关关闭，直接写入配置文件
                                ImageModifyUtils.inputFile(dataBean.title,this, dataBean.code, PubgContents.pubgmdUserSettingsUri,PubgContents.pubgmdUCiniFilesPath,{
                                    if (it) ToastUtil.showToast("修改成功，请重启游戏")
                                },"UserSettings.ini")
                            }
                        }
                        // Index 6 and the else branch make the same calls with the same "修复成功"
                        // toast, so every unlock item except index 5 behaves alike.
                        6 -> {
                            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                                AdDialogHelper.showSetImageDialog(dataBean.title, this, dataBean.code)
                            }else{
                                ImageModifyUtils.inputFile(dataBean.title,this, dataBean.code, PubgContents.pubgmdUCiniUri,PubgContents.pubgmdUCiniFilesPath,{
                                    if (it) ToastUtil.showToast("修复成功")
                                })
                            }
                        }
                        else -> {
                            if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                                AdDialogHelper.showSetImageDialog(dataBean.title, this, dataBean.code)
                            }else{
                                ImageModifyUtils.inputFile(dataBean.title,this, dataBean.code, PubgContents.pubgmdUCiniUri,PubgContents.pubgmdUCiniFilesPath,{
                                    if (it) ToastUtil.showToast("修复成功")
                                })
                            }
                        }
                    }
                }

                // When the ad switch is on, the index itself is forwarded to showReSetImageDialog,
                // leaving that helper to choose per item; when it is off, the local when below
                // chooses.
                1 -> {
                    if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                        AdDialogHelper.showReSetImageDialog(dataBean.title, this, dataBean.code,i)
                    }else{
                        // Indexes 1 and 2 overwrite the UCini file with their codes and toast only
                        // on a true callback.
                        when (i) {
                            //还原帧数、抗锯齿
                            1, 2 -> {
                                //走ini文件覆盖
                                ImageModifyUtils.inputFile(dataBean.title,this, dataBean.code, PubgContents.pubgmdUCiniUri,PubgContents.pubgmdUCiniFilesPath,{
                                    if (it) ToastUtil.showToast("还原成功，请重启游戏")
                                })
                            }

                            // Index 3 deletes the file at pubgmdUserSettingsUri under
                            // pubgmdUCiniFilesPath instead of writing anything.
                            3 -> {
                                //删除user文件
                                FilesUtil.deleteFile(
                                    this,
                                    PubgContents.pubgmdUserSettingsUri,
                                    PubgContents.pubgmdUCiniFilesPath
                                )
                                // This toast is not tied to any result from deleteFile; it follows
                                // the call directly.
                                ToastUtil.showToast("还原成功，请重启游戏")
                            }

                            else -> {
                                // Indexes 0 and 4, and any other index, delete the file at
                                // pubgmdEnjoyCJZCUri under the same files path.
                                FilesUtil.deleteFile(
                                    this,
                                    PubgContents.pubgmdEnjoyCJZCUri,
                                    PubgContents.pubgmdUCiniFilesPath
                                )
                                ToastUtil.showToast("还原成功，请重启游戏")
                            }
                        }

                    }
                }

                // Every modify item goes to UserSettings.ini, either through the ad dialog with
                // that file name or by a direct write to pubgmdUserSettingsUri.
                2 -> {
                    if (AdManager.isShow(AdManager.AD_POS_FUN_USE_REWARD_VIDEO)){
                        AdDialogHelper.showSetImageDialog(dataBean.title, this, dataBean.code, "UserSettings.ini")
                    }else{
                        ImageModifyUtils.inputFile(dataBean.title,this, dataBean.code, PubgContents.pubgmdUserSettingsUri,PubgContents.pubgmdUCiniFilesPath,{
                            if (it) ToastUtil.showToast("修改成功，请重启游戏")
                        },"UserSettings.ini")
                    }
                }
            }
        }
        // The dialog is shown after onItemClick is set, so the handler is in place before any item
        // can be tapped.
        DialogHelper.show(dialog, this)

    }

    /**
     * 创建游客
     */
    private fun createTourist(){
        // A guest account is requested only when no user is logged in and the Umeng id is both
        // non-null and non-empty. Otherwise nothing happens, and the code shown does not try
        // again.
        val umengId = UmengHelper.getUmengId(BaseApplication.getInstance())
        // The null check comes first, so umengId != "" is only compared for a non-null value.
        if (!SpUser.checkLogin() && umengId !=null && umengId!="") {
            viewModel.createTourist()
        }
    }

    /**
     * 显示插屏广告
     */
    private fun showMainInsertAd(){

        //vivo渠道不显示插屏广告
        val channel = ChannelHelper.getChannel()
        // The interstitial needs its position switch on and a channel other than the one excluded
        // by the fixed string; either condition failing skips the ad entirely.
        if (AdManager.isShow(AdManager.AD_POS_MAIN_INSERT) && channel != "vivo") {

                // ks_code is read from the SpUser config for the same position; a null or empty
                // value skips the ad request.
                val ksCode = SpUser.getAdConfig(AdManager.AD_POS_MAIN_INSERT).ks_code
                //获取广告
                if (ksCode !=null && !ksCode.isEmpty() ){
                    // This bean is built from AdManager.getAdBean(AdManager.AD_POS_MAIN_INSERT), not from the SpUser config
                    // checked above. It can still be null here, and it is passed on as is.
                    val adBean = AdManager.getAdBean(AdManager.AD_POS_MAIN_INSERT)?.run {
                        AdLocalBean(
                            gromore_code,
                            csj_code,
                            ks_code,
                            ylh_code,
                            jh_code
                        )
                    }

                    // Unlike the reward call, no application instance is passed here. All three
                    // callbacks have empty bodies, so shows, clicks and errors are not acted on in
                    // this class.
                    AdChainHelper.showInsertAd(this,object : InsertAdCallBack{
                        override fun onAdShow() {
                        }

                        override fun onError(errorMessage: String) {
                        }

                        override fun onAdClicked() {
                        }

                    }, AdManager.getSortArray(AdManager.AD_POS_MAIN_INSERT),
                        adBean,UserCenter.appSettings().getAdPermission(),
                        UserCenter.appSettings().getInstallPermission(),
                        UserCenter.appSettings().getKSId())
                }
        }
    }

    /**
     * This override is empty, so nothing is added at this step of the base class setup.
     */
    override fun initSuperData() {}

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts this activity with a plain intent and no extra flags, so the caller is
            // expected to pass an Activity context; a non-Activity context would need
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

}
