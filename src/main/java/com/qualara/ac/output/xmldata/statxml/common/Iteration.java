/*
 * Holds one iteration step: its number and the statistics recorded at it.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * One step of an iteration history.
 */
@Copyright
public class Iteration {
	private Integer iterationNumber;
	private List<Statistic> statisticList;

	public Integer getIterationNumber() {
		return iterationNumber;
	}

	public void setIterationNumber(Integer iterationNumber) {
		this.iterationNumber = iterationNumber;
	}

	public List<Statistic> getStatisticList() {
		return statisticList;
	}

	/**
	 * Because a path is given, the setter runs even with no Statistic child and passes an empty
	 * list.
	 */
	@Path(xpath = "Statistic")
	public void setStatisticList(List<Statistic> statisticList) {
		this.statisticList = statisticList;
	}
}
