package util.counter

/**
 * Store for a count that may be increased or decreased.
 */
data class DeltaCounter(var count: Int = 0) {

	/**
	 * Adds the amount given to the current count.
	 *
	 * @param i [Int] a positive or negative integer to adjust the current count by.
	 */
	fun add(i: Int) {
		// Int addition wraps without a check, e.g. Int.MAX_VALUE + 1 gives Int.MIN_VALUE.
		count += i
	}

}
