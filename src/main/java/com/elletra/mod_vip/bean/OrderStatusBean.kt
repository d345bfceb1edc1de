package com.elletra.mod_vip.bean

/** An order's state: status 1 paid; msg says why not. */
class OrderStatusBean {
    /**
     * Starts at 0, which is not the paid value 1, so an unset order reads as unpaid.
     */
    var status: Int = 0
    var msg: String = ""
}
