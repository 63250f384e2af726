/*
 * Holds the settings of one field extraction rule as a plain bean with no logic of its own. Each
 * of the thirteen properties has a getter and a setter that store and return the value as given,
 * and nothing here checks that the manual and structured settings agree.
 */
package com.qualara.ae.client.meta;

/**
 * A rule that extracts one field with a regular expression; a manual rule gives the expression, a structured rule builds it from where the value starts and stops.
 */
public class RegexFieldRule {

	/**
	 * No constructor or initializer sets these fields, so every string starts as null and every
	 * flag as false until its setter is called.
	 */
	private String ruleName;
	private String fieldName;
	private String regex;
	private String description;
	private boolean manualRule;
	/**
	 * The structured settings below are stored independently of one another and of manualRule;
	 * nothing stops, for example, includeStop being true while stop is false, or startChars being
	 * null while skipToStart is true.
	 */
	private boolean skipToStart;
	private String startChars;
	private boolean includeStart;
	private String capture;
	private boolean stop;
	private boolean stopAtSpace;
	private String stopChars;
	private boolean includeStop;

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isManualRule() {
		return manualRule;
	}

	public void setManualRule(boolean manualRule) {
		this.manualRule = manualRule;
	}

	public boolean isSkipToStart() {
		return skipToStart;
	}

	public void setSkipToStart(boolean skipToStart) {
		this.skipToStart = skipToStart;
	}

	public String getStartChars() {
		return startChars;
	}

	public void setStartChars(String startChars) {
		this.startChars = startChars;
	}

	public boolean isIncludeStart() {
		return includeStart;
	}

	public void setIncludeStart(boolean includeStart) {
		this.includeStart = includeStart;
	}

	public String getCapture() {
		return capture;
	}

	public void setCapture(String capture) {
		this.capture = capture;
	}

	public boolean isStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	public boolean isStopAtSpace() {
		return stopAtSpace;
	}

	public void setStopAtSpace(boolean stopAtSpace) {
		this.stopAtSpace = stopAtSpace;
	}

	public String getStopChars() {
		return stopChars;
	}

	public void setStopChars(String stopChars) {
		this.stopChars = stopChars;
	}

	public boolean isIncludeStop() {
		return includeStop;
	}

	public void setIncludeStop(boolean includeStop) {
		this.includeStop = includeStop;
	}
}
