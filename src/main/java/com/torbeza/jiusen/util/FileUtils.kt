/*
 * Deletes a file or a whole directory tree; returns false if any part remains.
 */
package com.torbeza.jiusen.util

import java.io.File

object FileUtils {
    @JvmStatic
    fun deleteFile(filePath: String): Boolean = File(filePath).deleteRecursively()
}
