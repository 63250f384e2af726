/*
 * Turns a parsed JSON list of sub-layer maps into SubLayer objects, kept and iterated in list
 * order.
 */
package com.qualara.ae.esri.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The "subLayers" list of a layer's metadata.
 */
public class SubLayers implements Iterable<SubLayer> {

	private final List<SubLayer> subLayers = new ArrayList<SubLayer>();

	@SuppressWarnings("rawtypes")
	public SubLayers(List json) {
		// Each member must be a Map, or the cast throws.
		for (Object o : json) {
			subLayers.add(new SubLayer((Map) o));
		}
	}

	@Override
	public Iterator<SubLayer> iterator() {
		return subLayers.iterator();
	}
}
