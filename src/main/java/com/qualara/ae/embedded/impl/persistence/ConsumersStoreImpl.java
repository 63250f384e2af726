/*
 * Keeps consumers and their per-consumer settings in memory as a process-wide singleton. There are
 * five concurrent maps keyed by consumer name: consumers, quotas, disk usage, principal stores and
 * maximum upload size. The maps are independent, so removing a consumer leaves its other entries
 * in place. The update methods use replace, which only changes an existing entry. Updating a name
 * with no entry in that map throws SECURITY_CONSUMER_NOT_FOUND instead of adding one.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.PrincipalsStore;
import com.qualara.ae.persistence.data.Principal;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Quotas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ConsumersStoreImpl implements ConsumersStore {

    /**
     * The holder class is loaded on the first call to getConsumersStoreImpl, which gives lazy,
     * thread-safe creation of the single store.
     */
    private static class ConsumersStoreImplHolder {

        public static ConsumersStoreImpl store = new ConsumersStoreImpl();
    }

    public static ConsumersStoreImpl getConsumersStoreImpl() {
        return ConsumersStoreImplHolder.store;
    }

    /**
     * Each map starts with capacity 8, load factor 0.9 and a concurrency hint of 2.
     * ConcurrentHashMap rejects null keys and values, so a null name or value throws
     * NullPointerException.
     */
    private ConcurrentHashMap<String, Consumer> consumerStore = new ConcurrentHashMap<>(8, 0.9f, 2);

    private ConcurrentHashMap<String, Quotas> consumerQuotaStore = new ConcurrentHashMap<>(8, 0.9f, 2);

    private ConcurrentHashMap<String, Long> consumerDiskSpaceUsageStore = new ConcurrentHashMap<>(8, 0.9f, 2);

    private ConcurrentHashMap<String, PrincipalsStore> consumerPrincipals = new ConcurrentHashMap<>(8, 0.9f, 2);

    private ConcurrentHashMap<String, Long> consumerMaxFileUploadStore = new ConcurrentHashMap<>(8, 0.9f, 2);

    @Override
    public void createConsumer(Consumer consumer) throws PersistenceException {
        // putIfAbsent checks and inserts in one atomic step. When two callers race on the same
        // name, exactly one wins and the other gets SECURITY_CONSUMER_ALREADY_EXISTS. The stored
        // consumer is left untouched.
        Consumer consumerAlreadyThere = consumerStore.putIfAbsent(consumer.getName(), consumer);
        if (consumerAlreadyThere != null) {
            throw new PersistenceException(ApplicationCode.SECURITY_CONSUMER_ALREADY_EXISTS);
        }
    }

    @Override
    public Consumer getConsumer(String consumerName) throws PersistenceException {
        // An unknown name returns null; no exception is thrown.
        return consumerStore.get(consumerName);
    }

    @Override
    public Collection<Consumer> getConsumers() throws PersistenceException {
        // Returns the map's live values view, so later creates and deletes show up in it.
        return consumerStore.values();
    }

    @Override
    public void updateConsumer(String consumerName, Consumer newConsumer) throws PersistenceException {
        Consumer replacedConsumer = consumerStore.replace(consumerName, newConsumer);
        if (replacedConsumer == null) {
            throw new PersistenceException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND, new Object[]{consumerName});
        }
    }

    @Override
    public void deleteConsumer(String consumerName) throws PersistenceException {
        Consumer deletedConsumer = consumerStore.remove(consumerName);
        if (deletedConsumer == null) {
            throw new PersistenceException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND, new Object[]{consumerName});
        }
    }

    @Override
    public Collection<Principal> getPrincipals(String consumerName) throws PersistenceException {
        List<Principal> dbPrincipals = new ArrayList<>();
        // The consumer must exist, otherwise SECURITY_CONSUMER_CANNOT_GET is thrown. A known
        // consumer with no principal store yields an empty list.
        Consumer curConsumer = getConsumer(consumerName);
        if (curConsumer == null) {
            throw new PersistenceException(ApplicationCode.SECURITY_CONSUMER_CANNOT_GET, new Object[]{consumerName});
        }
        PrincipalsStore principals = consumerPrincipals.get(consumerName);
        if (principals == null) {
            return dbPrincipals;
        }
        return principals.getConsumerPrincipals();
    }

    void addPrincipalsStore(Consumer consumer, PrincipalsStore principals) {
        // Package-private; a second call for the same consumer name replaces the earlier store.
        consumerPrincipals.put(consumer.getName(), principals);
    }

    @Override
    public void updateConsumerQuotas(String consumerName, Quotas quotas) throws PersistenceException {
        // Quotas only change if this name already has a quota entry. Creating a consumer does not
        // add one.
        Quotas replacedConsumerQuota = consumerQuotaStore.replace(consumerName, quotas);
        if (replacedConsumerQuota == null) {
            throw new PersistenceException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND, new Object[]{consumerName});
        }
    }

    @Override
    public Quotas getConsumerQuotas(String consumerName) throws PersistenceException {
        return consumerQuotaStore.get(consumerName);
    }

    @Override
    public void updateConsumerDiskSpaceUsage(String consumerName, Long usage) throws PersistenceException {
        Long replacedConsumerUsage = consumerDiskSpaceUsageStore.replace(consumerName, usage);
        if (replacedConsumerUsage == null) {
            throw new PersistenceException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND, new Object[]{consumerName});
        }
    }

    @Override
    public Long getConsumerDiskSpaceUsage(String consumerName) throws PersistenceException {
        return consumerDiskSpaceUsageStore.get(consumerName);
    }

    @Override
    public void resetConsumerDiskSpaceUsage(String consumerName, Long usage) throws PersistenceException {
        // Behaves the same as updateConsumerDiskSpaceUsage: the usage value is replaced, never
        // added.
        Long replacedConsumerUsage = consumerDiskSpaceUsageStore.replace(consumerName, usage);
        if (replacedConsumerUsage == null) {
            throw new PersistenceException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND, new Object[]{consumerName});
        }
    }

    @Override
    public void setMaxUploadFileSize(String consumerName, Long value) throws PersistenceException {
        // Like the other setters, this fails with SECURITY_CONSUMER_NOT_FOUND unless a max-upload
        // entry already exists for the name.
        Long replacedConsumerMaxFileSize = consumerMaxFileUploadStore.replace(consumerName, value);
        if (replacedConsumerMaxFileSize == null) {
            throw new PersistenceException(ApplicationCode.SECURITY_CONSUMER_NOT_FOUND, new Object[]{consumerName});
        }
    }

    @Override
    public Long getMaxUploadFileSize(String consumerName) throws PersistenceException {
        return consumerMaxFileUploadStore.get(consumerName);
    }

}
