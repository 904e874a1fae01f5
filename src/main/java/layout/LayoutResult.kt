/*
 * Measured size and alignment lines of a layout, plus a hook that places its children.
 */
package layout

interface LayoutResult {
    val width: Int

    val height: Int

    val alignmentLines: Map<AlignmentLine, Int>

    public abstract fun placeChildren()
}
