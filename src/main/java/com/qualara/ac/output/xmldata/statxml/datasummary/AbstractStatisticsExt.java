package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;

import java.util.HashMap;
import java.util.Map;

/**
 * The statistics of a continuous or discrete field summary, by name.
 */
@Copyright
public abstract class AbstractStatisticsExt {
	protected final Map<StatisticName, Double> statMap = new HashMap<StatisticName, Double>();

	/**
	 * Null both for a statistic never stored and for one stored without a value.
	 */
	public Double getStatistic(StatisticName name) {
		return statMap.get(name);
	}
}
