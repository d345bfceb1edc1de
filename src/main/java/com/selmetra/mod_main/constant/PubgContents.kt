package com.selmetra.mod_main.constant

import android.net.Uri
import android.provider.DocumentsContract
import com.lanrotro.basicmodule.utils.Util

/**
 * The game's config folder and its ini files, as documents under the Android/data tree that the
 * user grants.
 *
 * defaultUserCustom and backUpIni are placeholders: their preset text is not in this project, so
 * each holds only its section header.
 */
object PubgContents {

    /**
     * Fixed to primary shared storage; the game's package and folder path are part of it.
     */
    const val pubgmdUCiniFilesPath =
        "/storage/emulated/0/Android/data/com.tencent.tmgp.pubgmhd/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android"

    /**
     * Built once, on first use of this object, from Util.androidDataTreeUri as it is then.
     */
    val pubgmdUCiniUri: Uri = iniUri("UserCustom.ini")
    val pubgmdUserSettingsUri: Uri = iniUri("UserSettings.ini")
    val pubgmdGameUserSettingsUri: Uri = iniUri("GameUserSettings.ini")
    val pubgmdEnjoyCJZCUri: Uri = iniUri("EnjoyCJZC.ini")

    /** Placeholder: section header only. */
    const val defaultUserCustom = "[UserCustom DeviceProfile]\n"

    /** Placeholder: section header only. */
    const val backUpIni = "[BackUp DeviceProfile]\n"

    /**
     * The file's document id is the folder's document id, a slash and the name, e.g. folder id +
     * "/UserCustom.ini".
     */
    private fun iniUri(name: String): Uri = DocumentsContract.buildDocumentUriUsingTree(
        Util.androidDataTreeUri,
        DocumentsContract.getDocumentId(Util.toAndroidDataUrl(pubgmdUCiniFilesPath)) + "/" + name
    )
}
