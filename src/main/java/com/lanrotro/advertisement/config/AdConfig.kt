/*
 * Holds ad platform app IDs as open properties that a subclass overrides.
 */
package com.lanrotro.advertisement.config

open class AdConfig {
    open val ksAppId: String = "YOUR_KS_APP_ID"
    open val groMoreAppId: String = "YOUR_GROMORE_APP_ID"
    open val gdtAppId: String = ""
    open val hwAppId: String = ""
}
