package app.logging

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogFiles {

    /**
     * Creates the directory at [path] together with its parents if it doesn't exist yet.
     * @return [File] that points to [path].
     */
    fun ensureDirectory(path: String): File {
        // The mkdirs result is ignored, so the returned File may name a missing directory.
        return File(path).also { dir ->
            if (!dir.exists()) dir.mkdirs()
        }
    }

    /**
     * 生成日志文件
     */
    fun createLogFile(path: String, date: Date, maxFiles: Int): File {
        // 日志命名规则：path/日期.txt
        val fileNameFormat = SimpleDateFormat(LogDatePatterns.fileNamePattern, Locale.CHINA)
        val fileName = fileNameFormat.format(date)

        // 文件个数越界，则删除最旧的日志文件
        val categoryDir = File(path)
        val logFiles = categoryDir.listFiles()
        logFiles?.run {
            // Only one entry is deleted per call, and none when today's file already exists.
            if (size >= maxFiles && !File(path, "$fileName.txt").exists()) {
                // Ascending lastModified puts the oldest entry first.
                if (size > 1) sortWith(LastModifiedComparator())
                deleteRecursively(this[0])
            }
        }

        // The file is only named here; RandomAccessFile in "rw" mode creates it.
        return File(path, "$fileName.txt")
    }

    /**
     * 删除文件或者目录以及所有子文件或子目录
     */
    fun deleteRecursively(file: File) {
        if (!file.exists()) {
            return
        }

        if (file.isDirectory) {
            val files = file.listFiles()
            for (f in files) {
                deleteRecursively(f)
            }
            // Children go first because File.delete fails on a non-empty directory.
            file.delete()
        }
        else if (file.isFile) {
            file.delete()
        }
    }

    /**
     * Compare two file `lastModified` values.
     */
    class LastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int =
                compareValues(o1.lastModified(), o2.lastModified())
    }

}
