/*
 * Holds statistics covering all fields as name and value pairs in the order matched; with no
 * Statistic child the list is empty, not null.
 */
package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.common.Statistic;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * Statistics over all fields.
 */
@Copyright
public class OverallSummaries {
	private List<Statistic> statisticList;

	public List<Statistic> getStatisticList() {
		return statisticList;
	}

	@Path(xpath = "Statistic")
	public void setStatisticList(List<Statistic> statisticList) {
		this.statisticList = statisticList;
	}
}
