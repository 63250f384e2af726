package com.qualara.ac.outputcommon.timeseries.data;

import com.qualara.ac.acjson.annotation.Persistence;

import java.util.List;

/**
 * The settings the time series data preparation ran with, as its output document gives them.
 */
@Persistence(props = { "dateTimeField", "outputInterval", "increments", "cyclicFieldList", "cycPeriodList",
		"numOfDaysPerWeek", "startDayOfWeek", "numOfHoursPerDay", "startHourOfDay", "numOfValidPointsPerDay" })
public class TSDPSettings {

	private String dateTimeField;

	private String outputInterval;

	private Integer increments;

	private List<String> cyclicFieldList;

	private List<Integer> cycPeriodList;

	private int numOfDaysPerWeek;

	private String startDayOfWeek;

	private int numOfHoursPerDay;

	private int startHourOfDay;

	private int numOfValidPointsPerDay;

	public String getDateTimeField() {
		return dateTimeField;
	}

	public void setDateTimeField(String dateTimeField) {
		this.dateTimeField = dateTimeField;
	}

	public String getOutputInterval() {
		return outputInterval;
	}

	public void setOutputInterval(String outputInterval) {
		this.outputInterval = outputInterval;
	}

	public Integer getIncrements() {
		return increments;
	}

	public void setIncrements(Integer increments) {
		this.increments = increments;
	}

	public List<String> getCyclicFieldList() {
		return cyclicFieldList;
	}

	public void setCyclicFieldList(List<String> cyclicFieldList) {
		this.cyclicFieldList = cyclicFieldList;
	}

	public List<Integer> getCycPeriodList() {
		return cycPeriodList;
	}

	public void setCycPeriodList(List<Integer> cycPeriodList) {
		this.cycPeriodList = cycPeriodList;
	}

	public int getNumOfDaysPerWeek() {
		return numOfDaysPerWeek;
	}

	public void setNumOfDaysPerWeek(int numOfDaysPerWeek) {
		this.numOfDaysPerWeek = numOfDaysPerWeek;
	}

	public String getStartDayOfWeek() {
		return startDayOfWeek;
	}

	public void setStartDayOfWeek(String startDayOfWeek) {
		this.startDayOfWeek = startDayOfWeek;
	}

	public int getNumOfHoursPerDay() {
		return numOfHoursPerDay;
	}

	public void setNumOfHoursPerDay(int numOfHoursPerDay) {
		this.numOfHoursPerDay = numOfHoursPerDay;
	}

	public int getStartHourOfDay() {
		return startHourOfDay;
	}

	public void setStartHourOfDay(int startHourOfDay) {
		this.startHourOfDay = startHourOfDay;
	}

	public int getNumOfValidPointsPerDay() {
		return numOfValidPointsPerDay;
	}

	public void setNumOfValidPointsPerDay(int numOfValidPointsPerDay) {
		this.numOfValidPointsPerDay = numOfValidPointsPerDay;
	}
}
