/*
 * Accepts log text from the SDK through the ExternalLog callback and hands it to LogWriter.
 * Separately, it keeps the shared log directory at no more than seven entries by deleting the
 * oldest by modification time. It also removes leftover zip archives from the root of external
 * storage. Messages about this cleanup are appended to a dated text file in the same directory
 * through newOnlyWrite.
 */
package com.torravel.health.util

import android.os.Environment
import logging.LogContext
import logging.LogWriter
import sdk.ExternalLog
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExternalLogImpl : ExternalLog {
    private val logFileNameFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * Null text is dropped; non-null text goes to LogWriter and not to the dated file.
     */
    override fun onExternalLog(logText: String?) {
        if (logText != null) {
            LogWriter.instance.log(LogContext.instance.getContext(), logText)
        }
    }

    /**
     * Appends one "time:text" line to filePath/yyyy-MM-dd.txt for the current day, creating the
     * directory first when it is missing; an IOException is printed and otherwise ignored.
     */
    private fun newOnlyWrite(logText: String?) {
        logText ?: return

        try {
            val dateTime = Date()
            val fileName = logFileNameFormat.format(dateTime)

            val file = java.io.File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            val logFile = java.io.File(filePath, fileName + LOG_FILE_SUFFIX)
            val timeStr = SimpleDateFormat(FORMAT_LONG, Locale.CHINA).format(dateTime)
            val fileWriter = FileWriter(logFile, true) //append
            fileWriter.use {
                fileWriter.write(timeStr + ":" + logText + "\n")
                fileWriter.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Number of entries deleteFile leaves in the log directory.
     */
    fun maxFileSave(): Int {
        return 7
    }

    private val FORMAT_LONG = "yyyy-MM-dd HH:mm:ss"
    private val LOG_FILE_SUFFIX = ".txt"

    /**
     * With 10 entries, deleteCount is 10 - 7 = 3, so the three smallest lastModified values in the
     * sorted list are deleted. Errors from the whole pass are written through newOnlyWrite.
     */
    fun deleteFile() {
        try {
            val rootFile = java.io.File(filePath)
            if (rootFile.exists() && rootFile.isDirectory) {
                //对当前文件中的文件进行排序，找到最早的一个文件
                val files = rootFile.listFiles()
                val currentFileCount = files.size
                if (currentFileCount > maxFileSave()) {
                    val fileHashMap = HashMap<Long, ArrayList<File>>()
                    val fileList = ArrayList<Long>()
                    for (file in files) {
                        try {
                            val lastModified = file.lastModified()
                            newOnlyWrite("文件最后修改时间：" + lastModified)
                            fileHashMap.getOrPut(lastModified) { ArrayList() }.add(file)
                            fileList.add(lastModified)
                        } catch (e: Exception) {
                            newOnlyWrite("文件最后修改时间时失败：" + e)
                        }
                    }
                    fileList.sort()
                    val deleteCount = currentFileCount - maxFileSave()
                    for (i in 0..deleteCount - 1) {
                        // Equal timestamps appear once in fileList for each file, and removeAt(0)
                        // takes a different file from the shared bucket on each visit, so every
                        // tied file can be deleted.
                        val deleteFile = fileHashMap.get(fileList.get(i))?.removeAt(0)
                        if (deleteFile != null && deleteFile.exists()) {
                            deleteFile.delete()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            newOnlyWrite("删除文件过程时失败异常：" + e)
        }
    }

    /**
     * Checks only the top level of external storage, logs the name of each matching zip before
     * deleting it, and ignores any exception.
     */
    fun deleteSpareZip() {
        try {
            val files = Environment.getExternalStorageDirectory().listFiles()
            if (files != null) {
                for (file in files) {
                    val fileName = file.getName()
                    if (fileName.startsWith("DravaNexPlus") && fileName.endsWith(".zip")) {
                        LogWriter.instance.log(LogContext.instance.getContext(), "多余日志压缩包存在", fileName)
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    companion object {
        /**
         * Shared directory for the dated log files and for the pruning in deleteFile.
         */
        val filePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "qnpBleSdk"
    }
}
