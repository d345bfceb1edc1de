/*
 * Decides whether an ad slot may be shown by finding the entry in the shared mAdList whose number
 * equals the slot, then checking its show flag against the stored user type or a nightly time
 * window. isShow only reads mAdList, so the list must be filled before the call. An empty list or
 * an unmatched slot gives false. isTimeInRange turns each clock time into minutes since midnight,
 * and both window ends are inclusive.
 */
package com.norsanor.commonmodule.network.ad

import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.sp.user.SpUser
import java.util.ArrayList
import java.util.Calendar

object AdManager {
    const val AD_POS_SPLASH = 1 //开屏
    const val AD_POS_MAIN_INSERT = 2 //首页插页
    const val AD_POS_FUN_USE_REWARD_VIDEO = 3 //激励视频

    var mAdList = ArrayList<AdBean>()

    /**
     *
     * position 广告位置
     * 1 开屏
     * 2 首页插页
     * 3 激励视频
     * */
    //isShow true显示 false 不显示(不同位置在对应规则下不展示广告)
    fun isShow(asPos: Int): Boolean {
        mAdList.forEach {
            if (it.number == asPos) {
                // show == 1 allows the ad only while the stored user_type is 0, which is the
                // opposite of SpUser.checkVip.
                if (it.show == 1 && SpUser.getUserInfo().user_type == 0) {
                    return true
                }

                // show == 0 still allows the ad between 22:00 and 08:00 in the device's local
                // time.
                if (it.show == 0 && isTimeInRange(
                        22, 0, 8, 0, System.currentTimeMillis()
                    )
                ) {
                    return true
                }
            }
        }

        return false

    }


    /**
     *1.如果开始时间大于结束时间，则时间区间为从开始时间到次日的结束时间，即跨夜时间段
     * 2.如果开始时间等于结束时间，则时间区间为全天 0-24，
     * */
    fun isTimeInRange(
        startTimeHour: Int,
        startTimeMinute: Int,
        endTimeHour: Int,
        endTimeMinute: Int,
        currentTimestamp: Long
    ): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimestamp
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        val startTimeTotalMinutes = startTimeHour * 60 + startTimeMinute
        val endTimeTotalMinutes = endTimeHour * 60 + endTimeMinute
        val currentTimeTotalMinutes = currentHour * 60 + currentMinute

        // Example: 22:00 becomes 1320 and 08:00 becomes 480, so the window crosses midnight and
        // takes the else branch. 23:30 (1410) is at or after 1320, so it is inside; 12:00 (720)
        // fails both tests. Equal bounds also take the else branch, which matches every minute of
        // the day.
        return if (startTimeTotalMinutes < endTimeTotalMinutes) {
            currentTimeTotalMinutes in startTimeTotalMinutes..endTimeTotalMinutes
        } else {
            currentTimeTotalMinutes >= startTimeTotalMinutes || currentTimeTotalMinutes <= endTimeTotalMinutes
        }
    }
}
