package com.qualara.ae.restanalyticapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.executors.CancelExecution;
import com.qualara.ae.restanalyticapi.executors.FeedRealTimeData;
import com.qualara.ae.restanalyticapi.executors.GetExecutionDetails;
import com.qualara.ae.restanalyticapi.executors.GetExecutionStatus;
import com.qualara.ae.restanalyticapi.executors.GetStreamExecution;
import com.qualara.ae.restanalyticapi.executors.ListAllExecutions;
import com.qualara.ae.restanalyticapi.executors.ListExecutions;
import com.qualara.ae.restanalyticapi.executors.RemoveHistoryItem;
import com.qualara.ae.restanalyticapi.executors.SubmitAslExecution;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the REST executors of the analytic API (ASL executions, their status, streams, details,
 * cancellation, history and real-time data), so that one call can register them with a dispatcher
 * and another can remove them.
 */
public class RestExecutors {

	/**
	 * Built once when the class loads; the same instances go out through getExecutors and are
	 * passed to both registerExecutors and unregisterAll, so removal targets exactly the objects
	 * that were added.
	 */
	private static RequestExecutor[] executors = {
			new SubmitAslExecution(),
			new GetExecutionStatus(),
			new GetStreamExecution(),
			new GetExecutionDetails(),
			new CancelExecution(),
			new RemoveHistoryItem(),
			new ListExecutions(),
			new ListAllExecutions(),
			new FeedRealTimeData()
	};

	private RestExecutors() {
	}

	public static List<RequestExecutor> getExecutors() {
		// The list is backed by the static array: set writes through to it, while add and remove
		// throw UnsupportedOperationException.
		return Arrays.asList(executors);
	}

	public static void registerExecutors(RuleDispatcher dispatcher) {
		dispatcher.addExecutors(executors);
	}

	public static void unregisterAll(RuleDispatcher dispatcher) {
		dispatcher.removeExecutors(executors);
	}
}
