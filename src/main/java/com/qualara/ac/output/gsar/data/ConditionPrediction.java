package com.qualara.ac.output.gsar.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One side of an association rule (its antecedent or its consequent): the ids of the items it holds.
 */
public class ConditionPrediction {

	private List<Integer> items = new ArrayList<Integer>();

	public List<Integer> getItems() {
		return items;
	}

	/**
	 * The given list is kept, not copied.
	 */
	public void setItems(List<Integer> items) {
		this.items = items;
	}

	/** The labels of its items, from the rule output's items by id. */
	public List<String> getStringItems(Map<Integer, String> itemLabels) {
		List<String> labels = new ArrayList<String>(items.size());
		for (Integer item : items) {
			// An id without a label adds null, so the labels keep the same size and order as the
			// items.
			labels.add(itemLabels.get(item));
		}
		return labels;
	}
}
