package com.qualara.ac.actimeseries.meta;

import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A default implementation of the {@link SeriesFilter}.
 */
public class DefaultSeriesFilter implements SeriesFilter {
	/**
	 * Each map is one filter, keyed by position in the ID: dimension values first, then the metric
	 * value. A series passes when any one map accepts every position.
	 */
	protected List<Map<Integer, Set<DataVal>>> filterDataList = null;
	
	// The fields as list. This is only used for internal temporary purpose.
	protected List<DataVal> idList = new ArrayList<DataVal>();

	public DefaultSeriesFilter(Map<Integer, Set<DataVal>> filterData) {
		filterDataList = new ArrayList<>(1);
		filterDataList.add(filterData);
	}

	public DefaultSeriesFilter(List<Map<Integer, Set<DataVal>>> filterDataList) {
		this.filterDataList = filterDataList;
	}

	@Override
	public boolean accept(final SeriesID id) {
		// A null field means it's not allowed to occur.
		if (id.getDimValueList() != null) {
			for (DataVal data : id.getDimValueList()) {
				if (data == null || data.isNull()) {
					return false;
				}
			}
		}
		if (id.getMetricValue() != null && id.getMetricValue().isNull()) {
			return false;
		}

		if (filterDataList == null || filterDataList.isEmpty()) {
			return true;
		}

		// Null dimension or metric values have already been rejected above, so the lists are only
		// built for IDs that can still pass.
		idList.clear();
		
		// A filter field without a value set means everything is allowed.
		if (id.getDimValueList() != null) {
			idList.addAll(id.getDimValueList());
		}
		if (id.getMetricValue() != null) {
			idList.add(id.getMetricValue());
		}
		
		// Accepted if any of the filters matches.
		boolean result = true;

		// Iterate on filterDataList;
		for (Map<Integer, Set<DataVal>> filterData : filterDataList) {
			int i = 0;
			// Reset for each filter; the last filter's outcome is returned when none matches.
			result = true;
			for (DataVal val : idList) {
				// A position with no set in this map is unconstrained.
				Set<DataVal> fvals = filterData.get(i);
				if (fvals != null && !fvals.contains(val)) {
					result = false;
					break;
				}
				i++;
			}

			if (result) {
				return result;
			}
		}

		return result;
	}
}
