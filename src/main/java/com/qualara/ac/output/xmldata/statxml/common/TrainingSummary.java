/*
 * Holds the lists read for a training summary (parameter estimates, messages, iteration history
 * and statistics) and looks up one statistic's value by its name. Each setter stores the list it
 * is given and each getter returns that same list, so callers and this object share it. Any list
 * stays null until its setter is called.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

public class TrainingSummary {
	private List<ParameterEstimate> parameterEstimates;
	private List<Message> messageList;
	private List<Iteration> iterationHistory;
	private List<Statistic> statisticList;

	public List<ParameterEstimate> getParameterEstimates() {
		return parameterEstimates;
	}

	@Path(xpath = "ParameterEstimates")
	public void setParameterEstimates(List<ParameterEstimate> parameterEstimates) {
		this.parameterEstimates = parameterEstimates;
	}

	public void setMessageList(List<Message> messageList) {
		this.messageList = messageList;
	}

	public List<Message> getMessageList() {
		return messageList;
	}

	public List<Iteration> getIteration() {
		return iterationHistory;
	}

	/**
	 * The getter and setter are named getIteration and setIteration, but the xpath tag here points
	 * one level deeper, at the Iteration elements under IterationHistory.
	 */
	@Path(xpath = "IterationHistory/Iteration")
	public void setIteration(List<Iteration> iterationHistory) {
		this.iterationHistory = iterationHistory;
	}

	public void setStatisticList(List<Statistic> statisticList) {
		this.statisticList = statisticList;
	}

	public List<Statistic> getStatisticList() {
		return statisticList;
	}

	/**
	 * Scans the statistics in order and returns the value of the first one whose name equals
	 * statName exactly, with case counted, so a duplicate name gives the earlier entry. A null or
	 * empty list, or no match, returns null. For example, with [AIC, BIC] and "BIC", the loop
	 * passes index 0 and returns the value of index 1.
	 */
	public Double getStatValue(String statName) {
		if (statisticList != null && statisticList.size() > 0) {
			for (int i = 0; i < statisticList.size(); i++) {
				Statistic stats = statisticList.get(i);
				if (stats.getName().equals(statName))
					return stats.getValue();
			}
		}
		return null;
	}

}
