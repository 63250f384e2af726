/*
 * Declares the execution calls of the client API, each of which can throw ApiException. Apart from
 * the submit, list, component and file calls, each call names an execution by its string ID.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.Component;
import com.qualara.ae.client.meta.ExecutionInfo;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.client.meta.ExtendedExecutionStatus;
import com.qualara.ae.client.meta.records.RecordChannelSpec;
import com.qualara.datarecord.Record;
import com.qualara.utilities.http.MessageTransportSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The analytic executions of the client API: submit an execution, follow its status and read its results.
 */
public interface AnalyticApi {

	/**
	 * Registers a listener for an execution that already exists, unlike the submit overloads,
	 * which take the listener along with the execution.
	 */
	void monitorExecution(String executionId, ExecutionListener listener) throws ApiException;

	Iterable<Component> getComponents() throws ApiException;

	/**
	 * Takes an iterator of records for the given execution and returns a RecordChannelSpec.
	 */
	RecordChannelSpec feedRealTimeData(String executionId, Iterator<Record> data) throws ApiException;

	/**
	 * This submit overload also takes a MessageTransportSession; the overload at the end of the
	 * interface has the same parameters except the session.
	 */
	ExecutionStatus submitExecution(MessageTransportSession session, ExecutionInfo execution, ExecutionListener executionListener) throws ApiException;

	ExecutionStatus getExecutionStatus(String executionId) throws ApiException;

	Collection<ExecutionStatus> getExecutionStatuses() throws ApiException;

	/**
	 * Paged form of the call above, returning the statuses in a PagedResult.
	 */
	PagedResult<Collection<ExecutionStatus>> getExecutionStatuses(Page page) throws ApiException;

	/**
	 * Also paged, and filtered by a consumer name, returning ExtendedExecutionStatus instead of
	 * ExecutionStatus.
	 */
	PagedResult<Collection<ExtendedExecutionStatus>> getAllExecutionStatuses(Page page, String consumerName) throws ApiException;

	void cancelExecution(String executionId) throws ApiException;

	boolean removeHistoryItem(String executionId) throws ApiException;

	String getASLstream(String executionId) throws ApiException;

	String getExecutionDetails(String executionId) throws ApiException;

	/**
	 * The kind of pushback is passed as a plain string.
	 */
	List<String> getExecutionPushbacks(String executionId, String pushbackType) throws ApiException;

	String getASLFromFile(String path) throws ApiException;

	ExecutionStatus submitExecution(ExecutionInfo execution, ExecutionListener executionListener) throws ApiException;
}

