/*
 * Sums the file sizes under both cache folders into readable text, and deletes the folders'
 * contents while keeping the folders themselves.
 */
package com.lanrotro.basicmodule.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's cache: its internal and external cache folders.
 */
object DataCleanManagerUtils {

    fun getTotalCacheSize(context: Context): String =
        formatSize(cacheDirs(context).sumOf { folderSize(it) })

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { FilesUtil.deleteDir(it) } }
    }

    /**
     * externalCacheDir can be null when external storage is unavailable, and listOfNotNull drops
     * it.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * A folder whose listFiles returns null counts as 0 bytes.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()

    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        // Units are 1024-based: 500 bytes give 500B, 1536 give 1.50KB, and 3145728 give 3.00MB.
        return when {
            kb < 1 -> "${size}B"
            kb < 1024 -> String.format(Locale.CHINA, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.CHINA, "%.2fMB", kb / 1024)
            else -> String.format(Locale.CHINA, "%.2fGB", kb / 1024 / 1024)
        }
    }
}
