package com.qualara.ae.instrument;

/**
 * A metric that records values and describes how they are distributed.
 */
public interface DistributionMetric {

	void update(long value);

	void increment();

	void decrement();

	long getCount();

	DistributionSnapshot getDistributionSnapshot();
}
