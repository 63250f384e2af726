package com.qualara.ac.output.cluster.data;

import com.qualara.ac.outputdeprecated.common.data.vm.StringDataText;

import java.util.List;

/**
 * The center of a cluster as the view shows it, field by field in display order: a continuous
 * field holds its center value, a categorical one the position of its center among the
 * categorical centers; the categorical positions in the list and whether each is tied go with
 * them.
 */
public class ClusterCenterForVM {
	private List<StringDataText> categoricalCenters;
	/**
	 * One entry per field in display order. A continuous field holds its value, and a categorical
	 * field holds its position among categoricalCenters.
	 */
	private List<Object> centerValues;
	/**
	 * The positions in centerValues that hold categorical fields.
	 */
	private List<Integer> categoricalFormatIndex;
	/**
	 * One flag per categorical center, telling whether its most frequent category is tied.
	 */
	private List<Boolean> categoricalIsTied;

	public ClusterCenterForVM(List<StringDataText> categoricalCenters, List<Object> centerValues,
			List<Integer> categoricalFormatIndex, List<Boolean> categoricalIsTied) {
		this.categoricalCenters = categoricalCenters;
		this.centerValues = centerValues;
		this.categoricalFormatIndex = categoricalFormatIndex;
		this.categoricalIsTied = categoricalIsTied;
	}

	public List<StringDataText> getCategoricalCenters() {
		return categoricalCenters;
	}

	public List<Object> getCenterValues() {
		return centerValues;
	}

	public List<Integer> getCategoricalFormatIndex() {
		return categoricalFormatIndex;
	}

	public List<Boolean> getCategoricalIsTied() {
		return categoricalIsTied;
	}
}
