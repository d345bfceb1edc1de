package com.selmetra.mod_main.constant

/**
 * Placeholders: the low-end presets' text is not in this project, so each holds only its
 * section header.
 */
object LowPhonePubgContents {
    /**
     * All six are equal: the section header and a newline, with no settings under it.
     */
    const val Medium_Texture_Balance_Low_Reflection = "[UserCustom DeviceProfile]\n"
    const val Anti_Aliasing_4x_Bright_Style = "[UserCustom DeviceProfile]\n"
    const val Silky_Picture_Quality_Extremely_Smooth = "[UserCustom DeviceProfile]\n"
    const val Smooth_Steel_Gun_Opening_Without_Jamming = "[UserCustom DeviceProfile]\n"
    const val No_Special_Effects_Enhanced_Game_Experience = "[UserCustom DeviceProfile]\n"
    const val Soft_Image_Quality_And_Sight_Distance_Enhancement = "[UserCustom DeviceProfile]\n"
}
