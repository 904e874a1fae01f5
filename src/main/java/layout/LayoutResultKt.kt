/*
 * Wraps a measured size, alignment lines and a placement lambda into a LayoutResult. Placement
 * runs against the shared PlacementScope object, so placeChildren swaps in this result's width and
 * direction and restores the earlier values afterwards. Because of that restore, results can be
 * placed inside one another.
 */
package layout

import node.LookaheadPlaceable
import placement.PlacementScope

fun createResult(
    measureScope: LayoutScope,
    measuredWidth: Int,
    measuredHeight: Int,
    alignmentLines: Map<AlignmentLine, Int> = emptyMap(),
    placementBlock: PlacementScope.() -> Unit
): LayoutResult = object : LayoutResult {
    override val width: Int
        get() = measuredWidth

    override val height: Int
        get() = measuredHeight

    override val alignmentLines: Map<AlignmentLine, Int> = alignmentLines

    override fun placeChildren() {
        val layoutDirection = measureScope.layoutDirection
        // This is null when the scope is not a LookaheadPlaceable, and the alignment flag restore
        // below is then skipped.
        val lookaheadPlaceable = measureScope as? LookaheadPlaceable
        with(PlacementScope) {
            // Save the shared placement state, place with this result's values, then restore it
            val previousCoordinates = coordinates
            val previousParentWidth = parentWidth
            val previousParentLayoutDirection = parentLayoutDirection
            val previousLayoutDelegate = layoutDelegate
            parentWidth = measuredWidth
            parentLayoutDirection = layoutDirection
            // The returned prior alignment flag is put back once the block has run.
            val wasPlacingForAlignment = configureForAlignment(lookaheadPlaceable)
            placementBlock()
            lookaheadPlaceable?.isPlacingForAlignment = wasPlacingForAlignment
            parentWidth = previousParentWidth
            parentLayoutDirection = previousParentLayoutDirection
            coordinates = previousCoordinates
            layoutDelegate = previousLayoutDelegate
        }
    }
}
