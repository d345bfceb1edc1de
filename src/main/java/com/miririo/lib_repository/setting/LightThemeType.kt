/*
 * Lists light theme colors by stored codes 0 to 8, all with theme resource -1; resolve returns
 * null outside that range.
 */
package com.miririo.lib_repository.setting

import androidx.annotation.StyleRes

enum class LightThemeType(val value: Int, @StyleRes val themeRes: Int) {
    DEFAULT(0, -1),
    RED(1, -1),
    ORANGE(2, -1),
    YELLOW(3, -1),
    GREEN(4, -1),
    CYAN(5, -1),
    BLUE(6, -1),
    DARK_BLUE(7, -1),
    PURPLE(8, -1);

    companion object {
        fun resolve(value: Int): LightThemeType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
