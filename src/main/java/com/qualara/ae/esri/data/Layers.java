package com.qualara.ae.esri.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The "layers" list of a map service's metadata, in the order the service gives.
 */
public class Layers implements Iterable<Layer> {

	private final List<Layer> layers = new ArrayList<Layer>();

	@SuppressWarnings("rawtypes")
	public Layers(List json) {
		// An entry that is no json object, or has no numeric id, makes construction throw. An
		// empty list gives an empty Layers.
		for (Object o : json) {
			layers.add(new Layer((Map) o));
		}
	}

	public int size() {
		return layers.size();
	}

	public Layer get(int index) {
		return layers.get(index);
	}

	@Override
	public Iterator<Layer> iterator() {
		return layers.iterator();
	}
}
