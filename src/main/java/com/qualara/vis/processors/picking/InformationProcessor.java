package com.qualara.vis.processors.picking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.qualara.vis.ItemInfo;

/**
 * Gathers what a visualization drew for one specification (by id): run it with
 * Visualization.runProcessor, then read getItems().
 */
public class InformationProcessor {

	private final String id;
	private final Map<?, ?> options;
	private final List<ItemInfo> items = new ArrayList<ItemInfo>();

	protected InformationProcessor(String id, Map<?, ?> options) {
		this.id = id;
		this.options = options;
	}

	public static InformationProcessor getInfoProcessor(String id) {
		return new InformationProcessor(id, null);
	}

	/** A processor for a specification, such as an axis, whose items take options. */
	public static InformationProcessor getInfoProcessor(String id, Map<?, ?> options) {
		return new InformationProcessor(id, options);
	}

	public String getId() {
		return id;
	}

	public Map<?, ?> getOptions() {
		return options;
	}

	/** Called by the visualization for each drawn item; keeps those of this processor's id. */
	public void process(ItemInfo item) {
		// id must not be null, or this throws. Items of other ids are ignored.
		if (id.equals(item.getId())) {
			items.add(item);
		}
	}

	public Collection<ItemInfo> getItems() {
		// A read-only view of the live list, so it also shows items processed after this call.
		return Collections.unmodifiableList(items);
	}
}
