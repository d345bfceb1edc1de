/*
 * Lists dark theme variants, each with a stored int code, a display name string and a color.
 * resolve maps a stored code back to its entry and returns null for unknown codes.
 */
package com.miririo.lib_repository.setting

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.miririo.lib_repository.R

enum class DarkThemeType(val value: Int, @StringRes val nameRes: Int, @ColorRes val colorRes: Int) {
    DEFAULT(0, R.string.module_setting_theme_default, android.R.color.transparent),
    DEEPDARK(1, R.string.module_setting_theme_deep_dark, android.R.color.transparent);

    companion object {
        fun resolve(value: Int): DarkThemeType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
