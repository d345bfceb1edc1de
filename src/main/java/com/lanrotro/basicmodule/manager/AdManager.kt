/*
 * Decides per ad slot whether an ad may be shown, from the ad config list that SpUser keeps, the
 * stored user's type, the app channel and the local time. isShow scans every config entry whose id
 * matches the slot. getAdBean and getSortArray read only the first matching entry.
 */
package com.lanrotro.basicmodule.manager

import com.miririo.lib_repository.bean.AdBean
import com.lanrotro.basicmodule.utils.ChannelHelper
import java.util.Calendar

object AdManager {

    const val AD_POS_SPLASH = 1 // 开屏广告位
    const val AD_POS_MAIN_INSERT = 2 // 主界面插页广告位
    const val AD_POS_FUN_USE_REWARD_VIDEO = 3 // 功能使用激励视频广告位
    const val AD_POS_REWARD_VIDEO = 4 // 激励视频广告位
    const val AD_POS_SPLASH_HOT = 5 // 热启动广告位

    /**
     * An entry with is_show 1 shows only to a user_type 0 user. An entry with is_show 0 shows only
     * from 22:00 to 08:00, and never on the "vivo" or "huawei" channel, where the loop stops at
     * once. Any other is_show value, no matching entry or an empty config gives false.
     */
    fun isShow(asPos: Int): Boolean {
        for (bean in SpUser.getAdConfigList()) {
            if (bean.id != asPos) continue
            if (bean.is_show == 1 && SpUser.getUserInfo().user_type == 0) return true
            if (bean.is_show != 0) continue
            // The window crosses midnight, so isTimeInRange takes its else branch: 23:30 gives
            // 1410 >= 1320, which is true; 12:00 gives 720, which is false.
            val isTime = isTimeInRange(22, 0, 8, 0, System.currentTimeMillis())
            when (ChannelHelper.getChannel()) {
                // 这些渠道直接不展示
                "vivo", "huawei" -> break
                else -> if (isTime) return true
            }
        }
        return false
    }

    fun isTimeInRange(
        startTimeHour: Int,
        startTimeMinute: Int,
        endTimeHour: Int,
        endTimeMinute: Int,
        currentTimestamp: Long
    ): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimestamp

        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        val currentMinute = calendar[Calendar.MINUTE]

        // 将时分转换为分钟数，用来进行比较
        val startTimeValue = startTimeHour * 60 + startTimeMinute
        val endTimeValue = endTimeHour * 60 + endTimeMinute
        val currentTimeValue = currentHour * 60 + currentMinute

        // Start equal to end also falls to the else branch, which is then true for every minute of
        // the day.
        return if (startTimeValue < endTimeValue) {
            // 正常情况，起始时间在结束时间之前
            currentTimeValue in startTimeValue..endTimeValue
        } else {
            // 跨越午夜的情况，起始时间在结束时间之后
            currentTimeValue >= startTimeValue || currentTimeValue <= endTimeValue
        }
    }

    fun getAdBean(asPos: Int): AdBean? = SpUser.getAdConfigList()
        .firstOrNull { it.id == asPos }

    fun getSortArray(asPos: Int): ArrayList<Int> {
        SpUser.getAdConfigList()
            .firstOrNull { it.id == asPos }?.let { return it.sdk_sort!! }
        return arrayListOf(1)
    }
}
