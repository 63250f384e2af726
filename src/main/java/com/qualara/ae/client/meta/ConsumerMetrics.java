/*
 * Immutable record of one consumer's used space together with its quotas, with all three values
 * fixed by the constructor.
 */
package com.qualara.ae.client.meta;

/**
 * The disk space a consumer uses, with its quotas.
 */
public class ConsumerMetrics {

	private final String consumerName;
	private final long spaceUsed;
	/**
	 * Carried alongside spaceUsed so the usage can be compared with getDiskSpaceQuota, which is
	 * null when that quota was never added.
	 */
	private final ConsumerQuotas consumerQuotas;

	public ConsumerMetrics(String consumerName, long spaceUsed, ConsumerQuotas consumerQuotas) {
		this.consumerName = consumerName;
		this.spaceUsed = spaceUsed;
		this.consumerQuotas = consumerQuotas;
	}

	public String getConsumerName() {
		return consumerName;
	}

	public long getSpaceUsed() {
		return spaceUsed;
	}

	public ConsumerQuotas getConsumerQuotas() {
		return consumerQuotas;
	}
}
