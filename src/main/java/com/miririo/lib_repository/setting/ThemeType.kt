/*
 * Maps stored theme mode codes 0 to 2 to follow-system, light and dark with display names; resolve
 * returns null otherwise.
 */
package com.miririo.lib_repository.setting

import androidx.annotation.StringRes
import com.miririo.lib_repository.R

enum class ThemeType(val value: Int, @StringRes val nameRes: Int) {
    FOLLOW_SYSTEM(0, R.string.setting_theme_system),
    LIGHT(1, R.string.setting_theme_light),
    DARK(2, R.string.setting_theme_dark)
    ;

    companion object {
        fun resolve(value: Int): ThemeType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
