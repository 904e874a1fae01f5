/*
 * Appends timestamped lines to per-category log files under rootPath/logger and can also echo them
 * to logcat. log joins the message parts, creates the directories it needs, gets the dated file
 * from LogFiles, which may delete the oldest file when maxFiles is reached, and appends the line.
 * compress zips one category folder, or the whole logger folder, to the given path and reports the
 * outcome through the callback.
 */
package app.logging

import android.text.TextUtils
import android.util.Log
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [Logger] implementation.
 */
class LoggerImpl(/**
				  * Each log path max file number.
				  */
				 val maxFiles: Int,
				 /**
				  * All log file directory path.
				  */
				 val rootPath: String
				) : Logger {

	override fun compress(path: String, category: String, complete: (Boolean) -> Unit) {

		// An empty category selects the whole logger directory, which covers every category.
		val categoryPath = if (TextUtils.isEmpty(category)) rootPath + "/logger"
							else rootPath + "/logger/" + category

		try {
			ZipUtils.zip(categoryPath, path)
			complete(true)
		}
		catch (e: Exception) {
			Log.e("logger", "文件压缩出错：$e")
			// Any exception thrown while zipping is reported as false.
			complete(false)
		}
	}

	override fun log(category: String, vararg msg: Any) {

		// ("a", arrayOf(1, 2)) becomes "a 1 2 ", with a trailing space.
		val message = formatMessages(msg)

		// 创建文件目录，日志文件目录规则：rootPath/logger/category
		val dirPath = "$rootPath/logger"
		LogFiles.ensureDirectory(dirPath)
		val categoryDirPath = "$dirPath/$category"
		LogFiles.ensureDirectory(categoryDirPath)

		val now = Date()
		// The same now is used for the file name and the line's timestamp, so the two match.
		val logFile = LogFiles.createLogFile(categoryDirPath, now, maxFiles)
		try {
			// 写入文件
			synchronized(LoggerImpl::class.java) {
			// Seeking to the current length makes each write an append.
			RandomAccessFile(logFile, "rw").use { randomAccessFile ->
			randomAccessFile.seek(logFile.length())

			val channel = randomAccessFile.channel
			channel.force(true)

			// The file lock keeps other processes out, while the synchronized block keeps out
			// other threads in this one.
			val lock = channel.lock()

			val format = SimpleDateFormat(LogDatePatterns.logTimePattern, Locale.CHINA)

			val data = "[${format.format(now)}] : $message\n".toByteArray(Charsets.UTF_8)

			// 写入文件
			channel.write(ByteBuffer.wrap(data))

			lock.release()
			channel.close()
			}
			}
		}
		catch (e: Exception) {
			// A write failure is logged and swallowed, so the logcat echo below still runs.
			Log.e("LoggerImpl", "写文件出错：$e")
		}

		// 控制打印功能是否生效
		if (isLogEnabled) Log.d(category, message)
	}

	override fun setEnabled(enabled: Boolean) {
		isLogEnabled = enabled
	}

	/**
	 * 拼接log内容，数组按元素拼接，各部分以空格分隔
	 */
	fun formatMessages(messages: Array<out Any>): String {
		val stringBuilder = StringBuilder()
		for (any: Any in messages) {
			if (any is Array<*>) any.forEach {
				stringBuilder.append(it.toString())
				stringBuilder.append(' ')
			}
			else {
				stringBuilder.append(any.toString())
				stringBuilder.append(' ')
			}
		}
		return stringBuilder.toString()
	}

	// <editor-fold defaultstate="collapsed" desc="properties and fields">

	/**
	 * 当前是否允许打印Log
	 */
	var isLogEnabled: Boolean = true
		/**
		 * Changed only through setEnabled.
		 */
		private set

	// </editor-fold>

}
