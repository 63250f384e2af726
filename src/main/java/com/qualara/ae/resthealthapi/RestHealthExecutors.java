/*
 * Keeps the health executors in one static array, hands that same array to a RuleDispatcher to add
 * or remove them, or returns it as a list.
 */
package com.qualara.ae.resthealthapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.resthealthapi.executors.GetServicesHealth;

import java.util.Arrays;
import java.util.List;

public class RestHealthExecutors
{
	/**
	 * This GetServicesHealth is created here, separate from the shared instance its newInstance
	 * returns.
	 */
	private static RequestExecutor[] executors =
		{
			new GetServicesHealth()
		};

	private RestHealthExecutors()
	{
	}

	public static List<RequestExecutor> getExecutors()
	{
		return Arrays.asList(executors);
	}

	public static void registerExecutors(RuleDispatcher dispatcher)
	{
		dispatcher.addExecutors(executors);
	}

	public static void unregisterAll(RuleDispatcher dispatcher)
	{
		dispatcher.removeExecutors(executors);
	}
}
