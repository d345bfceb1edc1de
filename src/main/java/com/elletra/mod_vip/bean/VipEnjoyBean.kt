/*
 * Holds the list of VIP rights, empty until filled from data.
 */
package com.elletra.mod_vip.bean

class VipEnjoyBean {
    var list: List<VipRightBean> = emptyList()
}
