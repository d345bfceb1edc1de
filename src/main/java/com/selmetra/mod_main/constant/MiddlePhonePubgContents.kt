package com.selmetra.mod_main.constant

/**
 * Placeholders: the mid-range presets' text is not in this project, so each holds only its
 * section header.
 */
object MiddlePhonePubgContents {
    /**
     * All six hold the same text, the section header and a newline, so only their names tell them
     * apart.
     */
    const val Meters_Of_Trees_Are_Visible_And_The_Special_Effects_Are_Fully_Open = "[UserCustom DeviceProfile]\n"
    const val One_Resolution_Ultra_Far_View_HDR_Rendering = "[UserCustom DeviceProfile]\n"
    const val ONE_Shadow_Landscape_Special_Effects_Detailed_Characters = "[UserCustom DeviceProfile]\n"
    const val No_Dog_Teeth_Super_Long_Range_Vision = "[UserCustom DeviceProfile]\n"
    const val E_Sports_Tariff_Style_Ultra_Low_Anti_Aliasing = "[UserCustom DeviceProfile]\n"
    const val E_Sports_Style_Resistance_To_Sawtooth_Dog_Tooth_Removal = "[UserCustom DeviceProfile]\n"
}
