/*
 * Runs a graphics settings screen where tapping a card opens a small popup list of fixed options,
 * and picking one copies its text into that card's value label. At startup the view model is asked
 * for the game versions, and when the result arrives the two radio buttons are relabelled with the
 * domestic and international version strings. Each show…Pop method builds a new popup anchored to
 * its card, binds the inflated view, and registers option listeners that write the label and then
 * dismiss that same popup. Selections are written only into the label texts, so the current
 * configuration has to be read back from those TextViews.
 */
package com.selmetra.mod_main.module.gfx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.selmetra.mod_main.utils.PopupWindowUtils
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.ActivityGfxBinding
import com.selmetra.mod_main.databinding.PopAntiAlaisBinding
import com.selmetra.mod_main.databinding.PopFixBgBinding
import com.selmetra.mod_main.databinding.PopGameFrameBinding
import com.selmetra.mod_main.databinding.PopQualtityBinding
import com.selmetra.mod_main.databinding.PopResolvingPowerBinding
import com.selmetra.mod_main.databinding.PopShadowBinding
import com.selmetra.mod_main.databinding.PopShadowQualtityBinding
import com.selmetra.mod_main.databinding.PopStyleBinding
import com.selmetra.mod_main.module.main.click
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.utils.DpAndPx

/**
 * Screen class on the MVVM base activity; the base class supplies mBinding and viewModel from the
 * two type arguments and calls the init hooks below.
 */
class GfxActivity : BaseViewMvvmActivity<ActivityGfxBinding, GfxViewModel>() {

    /**
     * The binding inflated here becomes mBinding, which every listener and popup method below
     * reads or writes.
     */
    override fun getViewBinding(): ActivityGfxBinding {
        return ActivityGfxBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts the version request; its result is delivered through getGameVersionResult, which
        // initResponseListener observes.
        viewModel.getGameVersion()
        setTitle("GFX自定义画质")
    }

    override fun initData() {

    }

    /**
     * The superclass hook runs first so that its base setup is in place before this screen adds
     * its own observer.
     */
    override fun initResponseListener() {
        super.initResponseListener()
        // rb1 is checked before any result arrives, so one option is already selected even if the
        // version request never returns.
        mBinding.rb1.isChecked = true
        viewModel.getGameVersionResult().observe(this) {
            // Only the labels change when a result arrives; the checked state set above stays as
            // it is. For example, a domestic value of 1.2 makes the label read 国服1.2.
            mBinding.rb1.text = "国服${it.domestic}"
            mBinding.rb2.text = "国际服${it.international}"
        }
    }

    override fun initSuperData() {

    }

    /**
     * Each card gets one listener, and each call to its show method builds a separate popup. The
     * save-config row (tvModify) has a listener with an empty body.
     */
    override fun initListener() {
        //保存配置
        mBinding.tvModify.click {
        }
        //分辨率
        mBinding.cvResolvingPower.click {
            showResolvingPowerPop()
        }
        //游戏帧数
        mBinding.cvGameFrames.click {
            showGameFramePop()
        }
        //修复纹理
        mBinding.cvFixBug.click {
            showFixBugPop()
        }
        //画质
        mBinding.cvQuality.click {
            showQualityPop()
        }
        //抗锯齿
        mBinding.cvAntiAliasingMultiple.click {
            showAntiAliasingMultiplePop()
        }
        //画风
        mBinding.cvStyle.click {
            showStylePop()
        }
        //阴影
        mBinding.cvShadow.click {
            showShadowPop()
        }
        //阴影画质
        mBinding.cvShadowQualtity.click {
            showShadowQualityPop()
        }
        //阴影距离
        mBinding.cvShadowDistance.click {
            showShadowDistancePop()
        }

    }


    /**
     * 分辨率
     */
    fun showResolvingPowerPop() {
        // A null parent means the root's layout_width and layout_height from the XML are not
        // applied, so the popup's size is set only by the width and height passed below.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop_resolving_power, null)
        // Popup sizes follow a pattern of 30dp per option in height: six resolutions give 180dp,
        // five frame rates 150dp, two texture options 60dp, three quality levels 90dp and four
        // anti-aliasing levels 120dp. Width is 100dp for every popup, and both offsets are the
        // negated result of dip2px(0f).
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvResolvingPower,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(180f)
        )
        // bind attaches to the view inflated just above, so the option views found here belong to
        // this popup's own layout.
        val popBinding = PopResolvingPowerBinding.bind(view)
        // Every option handler captures this call's window. Dismissing it closes only the popup
        // created by this call, even if an earlier popup is still in memory.
        popBinding.tv960.click {
            mBinding.tvResolution.text = it.text
            window.dismiss()
        }
        popBinding.tv1280.click {
            mBinding.tvResolution.text = it.text
            window.dismiss()
        }
        popBinding.tv1440.click {
            mBinding.tvResolution.text = it.text
            window.dismiss()
        }
        popBinding.tv1600.click {
            mBinding.tvResolution.text = it.text
            window.dismiss()
        }
        popBinding.tv1920.click {
            mBinding.tvResolution.text = it.text
            window.dismiss()
        }
        popBinding.tv2560.click {
            mBinding.tvResolution.text = it.text
            window.dismiss()
        }
    }

    /**
     * 游戏帧数
     */
    fun showGameFramePop() {
        // Same build, bind and listen steps as the resolution popup, with five options at 150dp.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop_game_frame, null)
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvGameFrames,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(150f)
        )
        // Whichever frame option is tapped, its own text is what tvGameFrames ends up showing; the
        // option is not mapped to a separate stored value.
        val popBinding = PopGameFrameBinding.bind(view)
        popBinding.tv30.click {
            mBinding.tvGameFrames.text = it.text
            window.dismiss()
        }
        popBinding.tv40.click {
            mBinding.tvGameFrames.text = it.text
            window.dismiss()
        }
        popBinding.tv60.click {
            mBinding.tvGameFrames.text = it.text
            window.dismiss()
        }
        popBinding.tv90.click {
            mBinding.tvGameFrames.text = it.text
            window.dismiss()
        }
        popBinding.tv120.click {
            mBinding.tvGameFrames.text = it.text
            window.dismiss()
        }
    }


    /**
     * 修复纹理
     */
    fun showFixBugPop() {
        // Two-option popup for the texture-fix row. At 30dp per option its height is 60dp.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop_fix_bg, null)
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvFixBug,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(60f)
        )
        // tvClose and tvOpen both follow the same copy-then-dismiss pattern as every other option
        // in this class.
        val popBinding = PopFixBgBinding.bind(view)
        popBinding.tvClose.click {
            mBinding.tvFixBug.text = it.text
            window.dismiss()
        }
        popBinding.tvOpen.click {
            mBinding.tvFixBug.text = it.text
            window.dismiss()
        }
    }


    /**
     * 画质
     */
    fun showQualityPop() {
        // Three quality levels, so the popup is 90dp tall.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop_qualtity, null)
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvQuality,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(90f)
        )
        // The bound option ids (tvLiuchang, tvJunheng, tvGaoqing) come from the pop_qualtity
        // layout and are used here as they appear there.
        val popBinding = PopQualtityBinding.bind(view)
        popBinding.tvLiuchang.click {
            mBinding.tvQuality.text = it.text
            window.dismiss()
        }
        popBinding.tvJunheng.click {
            mBinding.tvQuality.text = it.text
            window.dismiss()
        }
        popBinding.tvGaoqing.click {
            mBinding.tvQuality.text = it.text
            window.dismiss()
        }
    }

    /**
     * 抗锯齿
     */
    fun showAntiAliasingMultiplePop() {
        // Four options, including an off entry (tvClose), give a 120dp popup.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop_anti_alais, null)
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvAntiAliasingMultiple,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(120f)
        )
        // The label shows exactly the text of the tapped option, so a multiplier option writes its
        // own text into tvAntiAliasingMultiple.
        val popBinding = PopAntiAlaisBinding.bind(view)
        popBinding.tvClose.click {
            mBinding.tvAntiAliasingMultiple.text = it.text
            window.dismiss()
        }
        popBinding.tv1x.click {
            mBinding.tvAntiAliasingMultiple.text = it.text
            window.dismiss()
        }
        popBinding.tv2x.click {
            mBinding.tvAntiAliasingMultiple.text = it.text
            window.dismiss()
        }
        popBinding.tv4x.click {
            mBinding.tvAntiAliasingMultiple.text = it.text
            window.dismiss()
        }
    }

    /**
     * 画风
     */
    fun showStylePop() {
        // Five style options at 30dp each give 150dp.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop_style, null)
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvStyle,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(150f)
        )
        // tv1 to tv5 carry no meaning in code; what each one shows comes only from pop_style's
        // text.
        val popBinding = PopStyleBinding.bind(view)
        popBinding.tv1.click {
            mBinding.tvStyle.text = it.text
            window.dismiss()
        }
        popBinding.tv2.click {
            mBinding.tvStyle.text = it.text
            window.dismiss()
        }
        popBinding.tv3.click {
            mBinding.tvStyle.text = it.text
            window.dismiss()
        }
        popBinding.tv4.click {
            mBinding.tvStyle.text = it.text
            window.dismiss()
        }
        popBinding.tv5.click {
            mBinding.tvStyle.text = it.text
            window.dismiss()
        }
    }

    /**
     * 阴影
     */
    fun showShadowPop() {
        // Four shadow options, the first being tvClose, give 120dp.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop_shadow, null)
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvShadow,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(120f)
        )
        // Like the other popups, choosing an option does not reload or reapply anything; it only
        // changes tvShadow's text.
        val popBinding = PopShadowBinding.bind(view)
        popBinding.tvClose.click {
            mBinding.tvShadow.text = it.text
            window.dismiss()
        }
        popBinding.tv1.click {
            mBinding.tvShadow.text = it.text
            window.dismiss()
        }
        popBinding.tv2.click {
            mBinding.tvShadow.text = it.text
            window.dismiss()
        }
        popBinding.tv3.click {
            mBinding.tvShadow.text = it.text
            window.dismiss()
        }
    }

    /**
     * 阴影画质
     */
    fun showShadowQualityPop() {
        // Shadow quality uses the pop__shadow_qualtity layout, with three options at 90dp.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop__shadow_qualtity, null)
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvShadowQualtity,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(90f)
        )
        // The three handlers differ only in the option view they are attached to; all of them
        // write tvShadowQualtity.
        val popBinding = PopShadowQualtityBinding.bind(view)
        popBinding.tv1.click {
            mBinding.tvShadowQualtity.text = it.text
            window.dismiss()
        }
        popBinding.tv2.click {
            mBinding.tvShadowQualtity.text = it.text
            window.dismiss()
        }
        popBinding.tv3.click {
            mBinding.tvShadowQualtity.text = it.text
            window.dismiss()
        }
    }


    /**
     * 阴影距离
     */
    fun showShadowDistancePop() {
        // Inflates the same pop__shadow_qualtity layout used by showShadowQualityPop, so both
        // popups offer identical option texts but are anchored to different cards.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop__shadow_qualtity, null)
        val window = PopupWindowUtils.makePopupWindow(
            this,
            mBinding.cvShadowDistance,
            view,
            R.color.transparent,
            -DpAndPx.dip2px(0f),
            -DpAndPx.dip2px(0f),
            width = DpAndPx.dip2px(100f),
            height = DpAndPx.dip2px(90f)
        )
        // The binding type is shared with the shadow quality popup, but these handlers write
        // tvShadowDistance instead, so the two rows are set independently.
        val popBinding = PopShadowQualtityBinding.bind(view)
        popBinding.tv1.click {
            mBinding.tvShadowDistance.text = it.text
            window.dismiss()
        }
        popBinding.tv2.click {
            mBinding.tvShadowDistance.text = it.text
            window.dismiss()
        }
        popBinding.tv3.click {
            mBinding.tvShadowDistance.text = it.text
            window.dismiss()
        }
    }
}
