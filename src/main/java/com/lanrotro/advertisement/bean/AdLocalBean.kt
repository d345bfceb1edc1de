/*
 * Holds one nullable list of ad slot codes for each ad network; it is Serializable so it can go
 * through Java serialization.
 */
package com.lanrotro.advertisement.bean

import java.io.Serializable
import java.util.ArrayList

data class AdLocalBean(
    val gromore_code: ArrayList<String>?,
    val csj_code: ArrayList<String>?,
    val ks_code: ArrayList<String>?,
    val ylh_code: ArrayList<String>?,
    val jh_code: ArrayList<String>?
) : Serializable
