/*
 * Turns a File into a content Uri through the FileProvider whose authority is the package name
 * plus ".baseProvider"; the file must lie under a path that provider declares.
 */
package com.lanrotro.basicmodule.utils

import android.net.Uri
import androidx.core.content.FileProvider
import com.lanrotro.basicmodule.base.app.BaseApplication
import java.io.File

object FileProviderUtil {
    /**
     * 需要在AndroidManifest中配置provider和file文件路径
     *
     * @param file
     * @return uri
     */
    fun uriFromFile(file: File): Uri {
        return FileProvider.getUriForFile(BaseApplication.getInstance(), VersionUtils.getPackName() + ".baseProvider", file)
    }
}
