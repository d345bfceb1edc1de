/*
 * Drives a 60-second resend countdown on an SMS code view. The constructor picks one of three
 * styles and builds a CountDownTimer that ticks every second; each tick disables the view and
 * shows the remaining seconds, and finishing re-enables it with a resend label. Callers use start
 * to begin and release to cancel, after which start does nothing.
 */
package com.lanrotro.basicmodule.utils

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanrotro.basicmodule.R

/**
 * 获取验证码倒计时
 */
class CountDownTimerHelper(getSmsCodeView: TextView, type: Int? = TYPE_DEFAULT) {

    /**
     * Style codes for the type argument. A null or unlisted type builds no timer, so start and
     * release then do nothing.
     */
    companion object {
        val TYPE_DEFAULT = 0
        val TYPE_ONLY_TEXT = 1
        val TYPE_GREEN = 2
    }

    /**
     * 验证码发送剩余时间
     */
    private var resendTime: Long = 0

    /**
     * 倒计时间隔60s,每个1s回调1次
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * 验证码已经发送了(%s)
     */
    private var resendContent: String = "已发送(%s)"

    init {
        when (type) {
            TYPE_DEFAULT -> {
                initCountDownTimer(getSmsCodeView)
            }
            TYPE_ONLY_TEXT -> {
                initCountDownTimerText(getSmsCodeView)
            }

            TYPE_GREEN -> {
                initCountDownTimerGreen(getSmsCodeView)
            }
        }
    }


    fun start() {
        // Calling onTick directly paints the first state at once, showing 60, instead of waiting
        // for the timer's first callback.
        mCountDownTimer?.onTick(60000)
        mCountDownTimer?.start()

    }

    private fun initCountDownTimer(getSmsCodeView: TextView) {
        mCountDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendTime = millisUntilFinished
                // Remaining milliseconds are truncated to whole seconds, so 59,400 ms shows as 59.
                getSmsCodeView.text = String.format(resendContent, millisUntilFinished / 1000)
                getSmsCodeView.isEnabled = false
                getSmsCodeView.background = null
                // The text colour is only set when it is not already grey; the background is
                // cleared on every tick above regardless.
                if (getSmsCodeView.currentTextColor != ContextCompat.getColor(getSmsCodeView.context, R.color.gray_c4c4cf)) {
                    getSmsCodeView.setTextColor(ContextCompat.getColor(getSmsCodeView.context, R.color.gray_c4c4cf))
                    getSmsCodeView.background = null
                }
            }

            override fun onFinish() {
                resendTime = 0
                // Finishing restores the background, white text and enabled state that the ticks
                // removed.
                getSmsCodeView.setBackgroundResource(R.drawable.shape_phone_code_get_bg)
                getSmsCodeView.text = "重新发送"
                getSmsCodeView.isEnabled = true
                getSmsCodeView.setTextColor(ContextCompat.getColor(getSmsCodeView.context, R.color.white))
            }
        }
    }

    private fun initCountDownTimerGreen(getSmsCodeView: TextView) {
        mCountDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendTime = millisUntilFinished
                getSmsCodeView.text = String.format(resendContent, millisUntilFinished / 1000)
                getSmsCodeView.isEnabled = false
                // The grey stroke background is set together with the grey colour, so it changes
                // on the first tick of each run, after onFinish has set the green colour.
                if (getSmsCodeView.currentTextColor != ContextCompat.getColor(getSmsCodeView.context, R.color.gray_c4c4cf)) {
                    getSmsCodeView.setTextColor(ContextCompat.getColor(getSmsCodeView.context, R.color.gray_c4c4cf))
                    getSmsCodeView.setBackgroundResource(R.drawable.shape_rect_stroke_gray_c4c4cf_corners11)
                }
            }

            override fun onFinish() {
                resendTime = 0
                getSmsCodeView.text = "重新发送"
                getSmsCodeView.isEnabled = true
                getSmsCodeView.setTextColor(ContextCompat.getColor(getSmsCodeView.context, R.color.color_63f1ab))
                getSmsCodeView.setBackgroundResource(R.drawable.shape_rect_stroke_green_38cce2_corners_12)
            }
        }
    }

    private fun initCountDownTimerText(getSmsCodeView: TextView) {
        mCountDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendTime = millisUntilFinished
                // The text-only style uses its own format rather than resendContent and leaves
                // colours and backgrounds untouched.
                getSmsCodeView.text = String.format("重新发送(%s)", millisUntilFinished / 1000)
                getSmsCodeView.isEnabled = false
            }

            override fun onFinish() {
                resendTime = 0
                getSmsCodeView.text = "重新发送"
                getSmsCodeView.isEnabled = true
            }
        }
    }

    /**
     * Without this call the timer keeps ticking and writing to the view until the 60 seconds run
     * out.
     */
    fun release() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
