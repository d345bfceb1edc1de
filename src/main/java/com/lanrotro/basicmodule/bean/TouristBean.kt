/*
 * Holds a tourist login's user id and token, both unset by default.
 */
package com.lanrotro.basicmodule.bean

class TouristBean {
    var user_id: Long = 0L
    var token: String = ""
}
