/*
 * Tracks, for each consumer id, the set of execution ids currently counted as running, and reads
 * the consumer's maximum-concurrent-jobs quota from persistence. One process-wide instance serves
 * all callers. Callers add an id when an execution starts and delete it when the execution ends,
 * and getJobsCount reports the size of that set. The static quota method pairs the current count
 * with the stored limit so the caller can decide whether another job may start.
 */
package com.qualara.ae.client.local.quota.consumer;

import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.QuotaType;
import com.qualara.ae.security.Quotas;
import com.qualara.ae.security.User;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;

public class ConsumerQuotaInfoStore {
	
	private static ConsumerQuotaInfoStore instance = new ConsumerQuotaInfoStore();
	
	public static ConsumerQuotaInfoStore getInstance(){
		return instance;
	}
	
	/**
	 * Keyed by consumer id; each value is a concurrent set, so adding the same execution id twice
	 * still counts it once.
	 */
	private ConcurrentMap<Long, ConcurrentSkipListSet<String>> store;

	private ConsumerQuotaInfoStore(){
		this.store = new ConcurrentHashMap<>();
	}
	
	public void addJob(Consumer consumer, String executionId){
		if (executionId != null) {
			long consumerId = consumer.getConsumerId();
			// putIfAbsent keeps any set another thread already placed, so concurrent first adds
			// for a new consumer land in the same set.
			store.putIfAbsent(consumerId, new ConcurrentSkipListSet<String>());
			store.get(consumerId).add(executionId);
		}
	}
	
	public int getJobsCount(Consumer consumer){
		long consumerId = consumer.getConsumerId();
		// Reading a count also creates an empty set, so a consumer never seen before reports 0.
		store.putIfAbsent(consumerId, new ConcurrentSkipListSet<String>());
		return store.get(consumerId).size();
	}
	
	public void deleteJob(Consumer consumer, String executionId){	
		if (executionId != null) {
			long consumerId = consumer.getConsumerId();
			store.putIfAbsent(consumerId, new ConcurrentSkipListSet<String>());
			store.get(consumerId).remove(executionId);
		}
	}
	
	public void cleanConsumer(Consumer consumer) {
		long consumerId = consumer.getConsumerId();
		// Drops the whole set, so the consumer's count starts again from 0.
		store.remove(consumerId);
	}
	
	/**
	 * Returns (current count, MAX_CONCURRENT_JOBS limit), for example (3, 5) with three tracked
	 * jobs and a limit of 5; both values are null when the consumer has no quotas record or no
	 * such quota.
	 */
	public static Tuple2<Integer, Long> getConsumerMaxParallelExecutionQuotas(final User user){
		StoreProvider storageProvider =  (StoreProvider)ServiceRegistrar.get().getServiceOrNull(StoreProvider.class);
		
		// The provider is scoped to the user's consumer before the transaction reads that
		// consumer's quotas.
		storageProvider = storageProvider.createForConsumer(user.getConsumer());
		Transaction<Quotas> tx = storageProvider.getTransaction();
		Quotas quotas = tx.run(new TxScope<Quotas>(){
			@Override
			public Quotas wrap(Store store) {
				ConsumersStore consumersStore =  store.getConsumersStore();
				return consumersStore.getConsumerQuotas(user.getConsumer().getName());
			}});
		
		if (quotas != null) {
			Long maxParallelExecutionQuotas = quotas.getQuota(QuotaType.MAX_CONCURRENT_JOBS);
			if (maxParallelExecutionQuotas != null) {
				return new Tuple2<>(ConsumerQuotaInfoStore.getInstance().getJobsCount(user.getConsumer()), maxParallelExecutionQuotas);
			}
		}
		return new Tuple2<Integer, Long>(null, null);
	}
}
