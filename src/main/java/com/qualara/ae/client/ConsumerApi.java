/*
 * Declares the per-consumer calls on quotas, metrics and the maximum upload size; each consumer is
 * named by a string.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ConsumerMetrics;
import com.qualara.ae.client.meta.ConsumerQuotas;

import java.util.Collection;
import java.util.Map;

/**
 * The consumers (tenants) of the client API: their quotas and metrics.
 */
public interface ConsumerApi {

	/**
	 * The collection form returns a map with String keys, while the overload below returns a
	 * single ConsumerMetrics.
	 */
	Map<String, ConsumerMetrics> getConsumerMetrics(Collection<String> consumerNames) throws ApiException;

	ConsumerMetrics getConsumerMetrics(String consumerName) throws ApiException;

	ConsumerQuotas getConsumerQuotas(String consumerName) throws ApiException;

	void updateconsumerQuotas(String consumerName, ConsumerQuotas consumerQuota) throws ApiException;

	/**
	 * The upload limit is read and written as a boxed Long.
	 */
	Long getMaxUploadFileSize(String consumerName) throws ApiException;

	void setMaxUploadFileSize(String consumerName, Long maxUploadFileSize) throws ApiException;
}

