package com.qualara.ae.storagemetricsdef;

import com.qualara.ae.security.Consumer;
import com.qualara.utilities.thread.ThreadScope;

/**
 * Holds a thread-scoped consumer for thread-scoped recording of consumer metrics
 */
public class ConsumerMetricScope extends ThreadScope<Consumer>
{
	/**
	 * This is the only instance, so every caller shares the same thread scope through get().
	 */
	private static final ConsumerMetricScope THIS = new ConsumerMetricScope();
	
	private ConsumerMetricScope()
	{
		//--Hide
	}
	
	/**
	 * Returns singleton instance of ConsumerMetricScope.
	 * @return consumer metric scope
	 */
	public static ConsumerMetricScope get()
	{
		return THIS;
	}
}
