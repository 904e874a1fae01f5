package app.logging

/**
 * Logger interface.
 */
interface Logger {

	/**
	 * Log the [msg]s.
	 *
	 * @param category [String]
	 * @param msg      message parts; arrays among them are written element by element
	 */
	fun log(category: String, vararg msg: Any)

	/**
	 * Compress the log directory of [category], or the whole log directory if [category] is empty.
	 *
	 * @param path     [String] file path handed to the compression
	 * @param category [String] log category
	 * @param complete success：true
	 *                 failure：false
	 */
	fun compress(path: String, category: String, complete: (Boolean) -> Unit)

	/**
	 * set the Logger enabled.
	 *
	 * @param enabled [Boolean]
	 */
	fun setEnabled(enabled: Boolean)

}
