/*
 * Lists the selectable app languages, each with a stored code, a display name and a Locale.
 */
package com.miririo.lib_repository.setting

import androidx.annotation.StringRes
import com.miririo.lib_repository.R
import java.util.Locale

enum class Language(
    val value: Int,
    @StringRes val nameRes: Int,
    val locale: Locale?
) {
    /**
     * A null locale leaves the language choice to the system.
     */
    FOLLOW_SYSTEM(
        0,
        R.string.settings_follow_system,
        null
    ),
    SIMPLIFIED_CHINESE(
        1,
        R.string.settings_language_simplified_chinese,
        Locale.SIMPLIFIED_CHINESE
    ),
    ENGLISH(2, R.string.settings_language_english, Locale.ENGLISH);

    companion object {
        /**
         * Returns the entry with the matching code, or null; for example, 3 gives null.
         */
        fun resolve(value: Int): Language? {
            return Language.values().firstOrNull {
                it.value == value
            }
        }
    }
}
