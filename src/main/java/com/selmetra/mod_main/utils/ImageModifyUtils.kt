/*
 * Writes caller-supplied config text into a document on shared storage through the Storage Access
 * Framework, replacing the existing file, and reads such a file back as one string. inputFile
 * first checks storage access. With access, it deletes the document at the single URI, creates a
 * new document named displayName in the tree built from the folder path, and writes the text,
 * appending PubgContents.backUpIni when the backup section header is missing. Without access, it
 * shows a dialog whose positive button requests permission and then runs the same steps. Both
 * methods report results only through callbacks.
 */
package com.selmetra.mod_main.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import com.selmetra.mod_main.constant.PubgContents
import com.lanrotro.basicmodule.utils.StoragePermissionUtil
import com.lanrotro.basicmodule.utils.Util
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object ImageModifyUtils {

    /**
     * 写入ini文件
     * @param title 标题
     * @param activity Activity
     * @param ucTextLine 写入内容
     * @param pubgmdUCiniUri 文件路径
     * @param pubgmdUCiniFilesPath Pubgmd文件夹路径
     * @param onCallBack 回调方法 结果Boolean
     * @param displayName 文件名称，默认为UserCustom.ini
     */
    fun inputFile(
        title: String,
        activity: FragmentActivity,
        ucTextLine: String?,
        pubgmdUCiniUri: Uri,
        pubgmdUCiniFilesPath: String,
        onCallBack: ((Boolean) -> Unit)? = null,
        displayName: String = "UserCustom.ini"
    ) {
        // The granted branch and the permission-request lambda run the same write sequence, so a
        // change to one must be mirrored in the other.
        if (StoragePermissionUtil.isGrantAndroidData(activity)) {
            // Null or empty text reports success without touching storage, so the existing file is
            // kept.
            if (ucTextLine == null || ucTextLine == "") {
                onCallBack?.invoke(true)
                return
            }
            // This !! is outside the try, so an unusable URI throws to the caller instead of
            // reaching onCallBack(false).
            val file = DocumentFile.fromSingleUri(activity, pubgmdUCiniUri)!!
            Util.logD("${file.type}")
            // The new file is created in the folder given by pubgmdUCiniFilesPath, not at
            // pubgmdUCiniUri itself.
            val configDir = DocumentFile.fromTreeUri(
                activity,
                Util.toAndroidDataUrl(pubgmdUCiniFilesPath)
            )!!
            // The old document is removed before the new one is created, so a failure later in
            // this method leaves no file with the old contents.
            file.delete()
            val ucFile = configDir.createFile("application/octet-stream", displayName)
            Log.e("ucFile", "$ucFile")
            var outputWriter: BufferedWriter? = null
            try {
                // 内容中没有备份段时，在末尾追加备份配置
                val isReplace = ucTextLine.indexOf("[BackUp DeviceProfile]") <= -1

                // ucFile is null if the provider could not create the file, so the !! throws here
                // inside the try and the failure is reported.
                val outputStream = activity.contentResolver.openOutputStream(ucFile!!.uri)!!
                outputWriter = BufferedWriter(OutputStreamWriter(outputStream))
                // For example, "[UserCustom]\nA=1" lacks "[BackUp DeviceProfile]", so indexOf
                // gives -1 and the text is written with a newline and backUpIni after it; text
                // that already holds the header is written unchanged.
                if (isReplace) outputWriter.write(ucTextLine + "\n" + PubgContents.backUpIni)
                else outputWriter.write(ucTextLine)
                outputWriter.flush()
                outputWriter.close()
                // Success is reported only after flush and close have both returned without
                // throwing.
                onCallBack?.invoke(true)
            } catch (e: Exception) {
                // Any exception in the try reports false, including a null from openOutputStream;
                // the writer is closed only if it was created.
                onCallBack?.invoke(false)
                outputWriter?.close()
            }
        } else {
            // On API 30 (R) and later the message asks for all-files access, and below that for
            // storage permission, with title inserted in either case.
            val dialog = CommonDialog().apply {
                setContentText(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "使用《$title》功能前，需要先获取访问所有文件权限。"
                    else "使用《$title》功能前，需要先获取存储权限。")
                setPositiveText("去申请")
                setOnPositiveClickListener {
                    StoragePermissionUtil.requestStoragePermission(activity) {
                        if (ucTextLine == null || ucTextLine == "") {
                            onCallBack?.invoke(true)
                            // This label leaves only the permission lambda, not inputFile.
                            return@requestStoragePermission
                        }
                        val file = DocumentFile.fromSingleUri(activity, pubgmdUCiniUri)!!
                        Util.logD("${file.type}")
                        val configDir = DocumentFile.fromTreeUri(
                            activity,
                            Util.toAndroidDataUrl(pubgmdUCiniFilesPath)
                        )!!
                        file.delete()
                        val ucFile = configDir.createFile("application/octet-stream", displayName)
                        Log.e("ucFile", "$ucFile")
                        var outputWriter: BufferedWriter? = null
                        try {
                            // 内容中没有备份段时，在末尾追加备份配置
                            val isReplace = ucTextLine.indexOf("[BackUp DeviceProfile]") <= -1

                            val outputStream = activity.contentResolver.openOutputStream(ucFile!!.uri)!!
                            outputWriter = BufferedWriter(OutputStreamWriter(outputStream))
                            if (isReplace) outputWriter.write(ucTextLine + "\n" + PubgContents.backUpIni)
                            else outputWriter.write(ucTextLine)
                            outputWriter.flush()
                            outputWriter.close()
                            onCallBack?.invoke(true)
                        } catch (e: Exception) {
                            onCallBack?.invoke(false)
                            outputWriter?.close()
                        }
                    }
                }
            }
            // inputFile returns as soon as the dialog is shown, so onCallBack runs later, or never
            // if the positive button is not pressed.
            DialogHelper.show(dialog, activity)
        }
    }

    /**
     * 读取ini文件
     * @param pubgmdUCiniUri 文件路径
     * @param context Activity
     * @param onCallBack 回调方法，结果String
     * @throws IOException
     */
    @Throws(IOException::class)
    fun readUCText(pubgmdUCiniUri: Uri, context: Context, onCallBack: ((String) -> Unit)? = null) {
        // The !! here throws a NullPointerException outside the try, which @Throws(IOException)
        // does not cover.
        val file = DocumentFile.fromSingleUri(context, pubgmdUCiniUri)!!
        var outputReader: BufferedReader? = null
        try {
            // A null stream throws a NullPointerException, which the IOException catch does not
            // handle.
            val inputStream = context.contentResolver.openInputStream(file.uri)!!
            outputReader = BufferedReader(InputStreamReader(inputStream))
            // readLines drops line terminators, so "a\r\nb\n" becomes "a\nb" after the join: CRLF
            // becomes LF and the trailing newline is lost.
            val readText: List<String> = outputReader.readLines()
            outputReader.close()
            // The callback gets the file text, its lines joined with line breaks.
            onCallBack?.invoke(readText.joinToString("\n"))
        } catch (e: IOException) {
            outputReader?.close()
            e.printStackTrace()
            // If the read fails, the caller gets "", and inputFile treats that as nothing to
            // write.
            onCallBack?.invoke("")
        }
    }
}
