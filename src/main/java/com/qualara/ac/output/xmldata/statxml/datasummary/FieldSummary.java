package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.StatisticNameMapping;
import com.qualara.ac.output.xmldata.statxml.common.Statistic;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmlhelper.annotation.ChoicePath;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
/**
 * Contains the summary information of the specific field.
 */
public class FieldSummary {
	/**
	 * A mapping of {@code StatisticName} to statistic value(as double type).
	 */
	private final Map<StatisticName, Double> statMap = new HashMap<StatisticName, Double>();

	/**
	 * The variable name for this field.
	 */
	private String fieldName;

	/**
	 * Represent the continuous or categorical statistics extended from basic
	 * statistics in this element.
	 */
	private AbstractStatisticsExt statisticExt;

	/**
	 * 
	 * @return continuous or categorical statistics depending on whether current
	 *         field is of {@code DiscreteStatisticsExt} or
	 *         {@code ContinuousStatisticsExt} type.
	 */
	public AbstractStatisticsExt getStatisticExt() {
		return statisticExt;
	}

	/**
	 * Whether current field is of {@code ContinuousStatisticsExt} type.
	 * 
	 * @return
	 */
	public boolean isContinuous() {
		return statisticExt != null
				&& statisticExt instanceof ContinuousStatisticsExt;
	}

	@ChoicePath(xpaths = { "ContinuousStatisticsExt", "DiscreteStatisticsExt" }, subClasses = {
			ContinuousStatisticsExt.class, DiscreteStatisticsExt.class })
	public void setStatisticExt(AbstractStatisticsExt statisticExt) {
		this.statisticExt = statisticExt;
	}

	/**
	 * Sets the variable name for this field.
	 * 
	 * @param fieldName
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * Sets the number of cases that contained invalid values.
	 * 
	 * @param invalid
	 */
	public void setInvalidCount(long invalid) {
		statMap.put(StatisticName.invalid, (double) invalid);
	}

	/**
	 * Sets the number of cases that contained valid values.
	 * 
	 * @param valid
	 */
	public void setValidCount(long valid) {
		statMap.put(StatisticName.valid, (double) valid);
	}

	/**
	 * Sets the number of cases that contained missing values.
	 * 
	 * @param missing
	 */
	public void setMissingCount(long missing) {
		statMap.put(StatisticName.missing, (double) missing);
	}

	public void setStatistic(List<Statistic> statList) {
		if (null != statList) {
			for (Statistic s : statList) {
				try {
					// Names are first translated by StatisticNameMapping and then must match an
					// enum constant exactly; any name that fails either step is skipped silently.
					StatisticName enumValue = StatisticName.valueOf(StatisticNameMapping
							.map(s.getName()));
					// A later statistic with the same mapped name overwrites an earlier one,
					// including the valid, invalid and missing counts.
					statMap.put(enumValue, s.getValue());
				} catch (Exception e) {
					// do nothing
				}
			}
		}
	}

	/**
	 * Gets the variable name for this field.
	 * 
	 * @return the variable name
	 */
	public String getFieldName() {
		return fieldName;
	}

	public Double getStatistic(StatisticName statsName) {
		// Values held here take precedence; only when absent is the extended statistics object
		// asked, and null is returned if there is none.
		if (statMap.get(statsName) == null && statisticExt == null) {
			return null;
		}
		// Example: if statMap has mean but not median for a continuous field, mean comes from here
		// and median from ContinuousStatisticsExt.
		return statMap.get(statsName) == null ? statisticExt
				.getStatistic(statsName) : statMap.get(statsName);
	}
}
