/*
 * Maps semantics nodes onto Android accessibility collection info. Explicit collectionInfo and
 * collectionItemInfo values are copied across as they are. When a parent is a selectableGroup, its
 * children that carry a selected property count as the items, and the centres of those items
 * decide whether they form one row or one column. setCollectionInfo describes the container and
 * setCollectionItemInfo gives one child's position. Both use the same item filter and the same
 * isLinearArrangement check, so counts and indices agree.
 */
package accessibility.semantics

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import geometry.Offset
import semantics.CollectionInfo
import semantics.CollectionItemInfo
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.getOrNull
import kotlin.math.abs

/**
 * True if the summed distances between the centers of neighbouring items are wider than they are tall.
 */
private fun List<SemanticsNode>.isLinearArrangement(): Boolean {
	// Zero or one item has no spread to measure, so it counts as a row.
	if (size < 2) return true

	// Each delta is the absolute offset between the centres of consecutive items in list order;
	// centres at (10,5), (50,5) and (90,6) give (40,0) and (40,1).
	val deltas = zipWithNext { previous, next ->
		Offset(abs(previous.boundsInRoot.center.x - next.boundsInRoot.center.x),
				abs(previous.boundsInRoot.center.y - next.boundsInRoot.center.y))
	}
	// Summing that example gives (80,1), so deltaX is larger and the items form a row; a single
	// delta is used as it is.
	val (deltaX, deltaY) = if (deltas.size == 1) deltas.first() else deltas.reduce { sum, delta -> sum + delta }

	// A tie, including when all centres are equal, counts as vertical.
	return deltaY < deltaX
}

/**
 * Check the semantics values of a node to determine if it's a collection of items.
 */
val SemanticsNode.isCollectionNode: Boolean
	get() = config.getOrNull(SemanticsProperties.collectionInfo) != null
			|| config.getOrNull(SemanticsProperties.selectableGroup) != null

/**
 * A negative count in the parent's explicit info makes setCollectionItemInfo skip deriving a
 * position.
 */
private fun CollectionInfo.hasNegativeIndex() = rowCount < 0 || columnCount < 0

/**
 * Explicit collection info wins; otherwise a selectable group becomes a one-row or one-column grid
 * sized by its selectable children, and any other node is left unchanged.
 */
fun setCollectionInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {

	val collectionInfo: CollectionInfo? = node.config.getOrNull(SemanticsProperties.collectionInfo)
	if (collectionInfo != null) {
		info.setCollectionInfo(collectionInfo.toAccessibilityCollectionInfo())
		return
	}

	val items = mutableListOf<SemanticsNode>()

	// A child counts whenever it has a selected property at all, true or false.
	val isSelectableGroup = node.config.getOrNull(SemanticsProperties.selectableGroup) != null
	if (isSelectableGroup) {
		node.children.forEach { child ->
			if (child.config.contains(SemanticsProperties.selected)) items.add(child)
		}
	}

	// A selectable group with no such children gets no collection info.
	val shouldDefineCollectionInfo = items.isNotEmpty()
	if (shouldDefineCollectionInfo) {

		val isLinearArrangement = items.isLinearArrangement()
		// Three items laid out across give 1 row by 3 columns; three laid out down give 3 rows by
		// 1 column.
		val columnCount = if (isLinearArrangement) items.size else 1
		val rowCount = if (isLinearArrangement) 1 else items.size

		// The collection is non-hierarchical, with selection mode 0.
		info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rowCount, columnCount, false, 0))
	}

}

/**
 * Explicit item info is set first, but a selectable child of a selectable group has it replaced by
 * the position derived below.
 */
fun			setCollectionItemInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {

	node.config.getOrNull(SemanticsProperties.collectionItemInfo)?.let { itemInfo ->
		info.setCollectionItemInfo(itemInfo.toCollectionItemInfo(node))
	}

	// A position is derived only when the parent is a selectable group, the parent's explicit
	// counts are not negative, and this node has a selected property.
	val parentNode = node.parent ?: return
	if (parentNode.config.getOrNull(SemanticsProperties.selectableGroup) == null)							return
	if (parentNode.config.getOrNull(SemanticsProperties.collectionInfo)?.hasNegativeIndex() == true)	return
	if (!node.config.contains(SemanticsProperties.selected))									return

	val items = mutableListOf<SemanticsNode>()
	var index = 0

	parentNode.children.forEach { child ->
		if (child.config.contains(SemanticsProperties.selected)) {
			items.add(child)
			// The index counts the selectable siblings placed before this node, so the third
			// placed of three gets index 2.
			if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) index++
		}
	}

	if (items.isEmpty())	return

	val isLinearArrangement = items.isLinearArrangement()
	// In a row the index becomes the column, and in a column it becomes the row, matching the grid
	// shape that setCollectionInfo derives.
	val rowIndex = if (isLinearArrangement) 0 else index
	val rowCount = 1
	val colIndex = if (isLinearArrangement) index else 0
	val colCount = 1
	val isHeading = false
	// A missing selected value counts as not selected.
	val isSelected = node.config.getOrElse(SemanticsProperties.selected) { false }

	AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, rowCount, colIndex, colCount, isHeading, isSelected)
			?.let { info.setCollectionItemInfo(it) }
}

/**
 * The explicit row and column counts pass through unchanged.
 */
private fun CollectionInfo.toAccessibilityCollectionInfo(): AccessibilityNodeInfoCompat.CollectionInfoCompat =
		AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(this.rowCount, this.columnCount,
												false, 0)

/**
 * Indices and spans come from the item info; only the selection state is read from the node.
 */
private fun		CollectionItemInfo.toCollectionItemInfo(node: SemanticsNode): AccessibilityNodeInfoCompat.CollectionItemInfoCompat {
	val selected = node.config.getOrElse(SemanticsProperties.selected) { false }
	return AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
			rowIndex, rowSpan, columnIndex, columnSpan,
			false, selected
	)
}
