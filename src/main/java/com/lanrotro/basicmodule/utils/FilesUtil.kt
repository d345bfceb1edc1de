/*
 * Groups file-system helpers for recursive directory deletion, deleting a document by Uri, making
 * an app folder, reading standard storage directories, and creating a file together with its
 * missing parent directories. createFile uses createFileDir for the directory chain and calls
 * itself again once a blocking plain file is removed. createFile logs its failures and returns
 * null instead of throwing.
 */
package com.lanrotro.basicmodule.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.lanrotro.basicmodule.base.app.BaseApplication
import java.io.File

object FilesUtil {

    /**
     * 迭代删除 空文件夹
     * @param dir 将要删除的文件目录
     * @return boolean Returns "true" if all deletions were successful. If a deletion fails, the method stops attempting to delete and returns "false".
     */
    fun deleteDir(dir: File?): Boolean {
        // Children are removed depth-first, so a directory is deleted only after its contents, and
        // the first failure stops the walk with the rest left in place. A plain file skips the
        // loop and is deleted directly; null returns false.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            //递规的方式删除文件夹
            for (i in children.indices) {
                val isSuccess = deleteDir(File(dir, children[i]))
                if (!isSuccess) {
                    return false
                }
            }
        }
        return dir != null && dir.delete() // 目录此时为空，可以删除
    }


    /**
     * 删除文件
     *
     * @param context                c
     * @param fileUri                file uri
     * @param filesPath              android data path
     */
    fun deleteFile(context: Context, fileUri: Uri, filesPath: String) {
        val sourceDocumentFile = DocumentFile.fromSingleUri(context, fileUri)!!
        val targetDocumentFile = DocumentFile.fromTreeUri(context, Util.toAndroidDataUrl(filesPath))!!
        sourceDocumentFile.delete()
    }

    /**
     * 创建文件夹
     */
    fun copyFile() {
        //创建文件夹
        val appDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "dearxy")
        // mkdir creates only the last level, so this relies on the external storage root already
        // existing.
        if (!appDir.exists()) {
            appDir.mkdir()
        }
    }

    /**
     * 获取外部存储目录
     *
     * @return dir
     */
    val externalStorageDirectory: File
        get() = Environment.getExternalStorageDirectory()

    /**
     * 获取公共图片目录
     *
     * @return dir
     */
    val publicPictureDirectory: File
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    fun getPictureExternalFile(): File? {
        return BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    fun getPictureExternalFilePath(): String {
        // An unavailable external files directory yields an empty string rather than null.
        return getPictureExternalFile()?.absolutePath ?: ""
    }


    /**
     *  创建文件
     *  @param dirPath  文件夹路径
     *  @param fileName 文件名，包括扩展名
     */
    fun createFile(dirPath: String, fileName: String): File? {
        var outFile: File? = null
        try {
            val file = File(dirPath)
            if (!file.exists()) {
                if (!createFileDir(file)) {
                    Log.e("createFile", "createFile dirFile.mkdirs fail")
                    return null
                }
            } else {
                // A plain file at the directory path is deleted and the call retried, which then
                // takes the creation branch; if deletion fails, null is returned.
                if (!file.isDirectory) {
                    val result = file.delete()
                    if (result) {
                        return createFile(dirPath, fileName)
                    }
                    Log.e("createFile", "createFile dirFile !isDirectory and delete fail")
                    return outFile
                }
            }
            val newFile = File(dirPath, fileName)
            // An existing file is returned as is, not truncated.
            if (newFile.exists()) {
                return newFile
            }
            if (!newFile.createNewFile()) {
                Log.e("createFile", "createFile createNewFile fail")
                return null
            }
            outFile = newFile
        } catch (e: Exception) {
            Log.e("createFile", "createFile fail :" + e.message)
            e.printStackTrace()
        }
        return outFile
    }

    /**
     * 创建文件夹
     */
    fun createFileDir(dirFile: File?): Boolean {
        if (dirFile != null) {
            if (dirFile.exists()) {
                return true
            } else {
                val parentFile = dirFile.parentFile
                if (parentFile != null && !parentFile.exists()) {
                    // Missing ancestors are created top-down: for a/b/c with only a present, this
                    // call creates a/b first and then a/b/c.
                    return createFileDir(parentFile) && createFileDir(dirFile)
                } else {
                    // Checking exists after a failed mkdirs counts a directory made meanwhile by
                    // another caller as success.
                    val result = (dirFile.mkdirs() || dirFile.exists())
                    if (!result) {
                        Log.e("FileUtil", "createFileDir fail $dirFile")
                    }
                    return result
                }
            }
        } else {
            // A null directory counts as success.
            return true
        }
    }


}
