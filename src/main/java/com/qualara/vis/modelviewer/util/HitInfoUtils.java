package com.qualara.vis.modelviewer.util;

import com.qualara.vis.ItemInfo;
import com.qualara.vis.modelviewer.copyright.Copyright;

import java.awt.Shape;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Finds the shapes a chart drew for cases.
 */
@Copyright
public class HitInfoUtils {

	private HitInfoUtils() {
	}

	/** The shapes of the items drawn for the cases (an item's shapes are in case order). */
	public static List<Shape> getCellTargetShape(Collection<ItemInfo> items, List<Integer> cases) {
		List<Shape> shapes = new ArrayList<Shape>();
		for (ItemInfo item : items) {
			// Items that drew no shapes are skipped.
			Shape[] drawn = (Shape[]) item.get(ItemInfo.SHAPE_KEY);
			if (drawn == null) {
				continue;
			}
			for (Integer c : cases) {
				// Cases outside an item's shape array are skipped, so the list may hold fewer
				// shapes than items times cases.
				if (c.intValue() >= 0 && c.intValue() < drawn.length) {
					shapes.add(drawn[c.intValue()]);
				}
			}
		}
		return shapes;
	}
}
