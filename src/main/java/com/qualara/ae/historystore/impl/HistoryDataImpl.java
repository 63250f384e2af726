/*
 * Carries the outcome of one execution (start and end times, error details, explain text,
 * execution info and results, cancel flag) as a mutable History. It is built either empty and
 * filled through its setters, or by copying every value another History reports.
 */
package com.qualara.ae.historystore.impl;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.orchestrator.history.History;

/**
 * The history of one execution as stored and read back: an object filled through setters, or a
 * copy of another history.
 */
public class HistoryDataImpl implements History {

	private long startTime;
	private long endTime;
	private String errorMessage;
	private String explain;
	private ExecutionInfo executionInfo;
	private String errorId;
	private String subCode;
	private ExecutionResults results;
	private boolean canceled;

	/**
	 * All fields start at zero, null or false until the setters fill them.
	 */
	public HistoryDataImpl() {
	}

	/**
	 * The execution info and results are the objects that the other history's getters return; no
	 * new ones are made here.
	 */
	public HistoryDataImpl(History other) {
		this.startTime = other.getStartTime();
		this.endTime = other.getEndTime();
		this.errorMessage = other.getErrorMessage();
		// In History the explain text is read through explain(), not through a get-style getter.
		this.explain = other.explain();
		this.executionInfo = other.getExecutionInfo();
		this.errorId = other.getErrorId();
		this.subCode = other.getSubCode();
		this.results = other.getResults();
		this.canceled = other.isCanceled();
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Returns the stored text as set; nothing is computed here.
	 */
	@Override
	public String explain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	@Override
	public ExecutionInfo getExecutionInfo() {
		return executionInfo;
	}

	public void setExecutionInfo(ExecutionInfo executionInfo) {
		this.executionInfo = executionInfo;
	}

	@Override
	public String getErrorId() {
		return errorId;
	}

	public void setErrorId(String errorId) {
		this.errorId = errorId;
	}

	@Override
	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	@Override
	public ExecutionResults getResults() {
		return results;
	}

	public void setResults(ExecutionResults results) {
		this.results = results;
	}

	@Override
	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}
}
