package com.lanrotro.basicmodule.utils

object RegexValidateUtil {
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    fun isChinaPhoneLegal(phone: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phone)
}
