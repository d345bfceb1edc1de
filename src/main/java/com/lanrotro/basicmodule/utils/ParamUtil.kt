/*
 * Adds common request fields to the given map, which is changed in place, or to a new one when it
 * is null. The fields are the channel, the version code, the Unix time in seconds, an MD5 of that
 * time plus a fixed salt, and the device id.
 */
package com.lanrotro.basicmodule.utils

import com.lanrotro.basicmodule.base.app.BaseApplication

object ParamUtil {

    fun sign(map: HashMap<String, Any>?): HashMap<String, Any> {
        val params = map ?: HashMap()
        val time = (System.currentTimeMillis() / 1000).toString()
        params["ext"] = ChannelHelper.getChannel()
        params["versioncode"] = VersionUtils.getVersionCode()
        params["timestamp"] = time
        params["sign"] = MD5Util.getMd5(time + "YOUR_SIGN_SALT")
        params["unique_id"] = DeviceIdUtil.getDeviceId(BaseApplication.getInstance())
        return params
    }
}
