package com.elletra.mod_vip.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * getClientIp takes the first non-loopback IPv4 address in interface enumeration order and skips
 * IPv6.
 */
object CommonUtils {
    /** The device's own IPv4 address on its network, or an empty string without one. */
    fun getClientIp(context: Context): String =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: ""
}
