/*
 * Defines distinct integer codes one through four, one per ad platform.
 */
package com.lanrotro.advertisement.config

object AdType {
    val TYPE_GRO_MORE: Int = 1

    val TYPE_CSJ: Int = 2

    val TYPE_KS: Int = 3

    val TYPE_GDT: Int = 4
}
