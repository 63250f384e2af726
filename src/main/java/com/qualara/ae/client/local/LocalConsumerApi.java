/*
 * Reads and changes per-consumer quotas, disk usage and upload size limits through the persistence
 * store. Each public method opens a store for a consumer and runs its store work inside
 * transaction scopes, raising SECURITY_CONSUMER_NOT_FOUND when a named consumer is absent. Metrics
 * combine the stored quotas with a scan of the consumer's folder under the configured root.
 * Methods that change settings first require the manage-any-consumer permission. Failures inside
 * the try blocks are funnelled through wrapException, so callers see an ApiException.
 */
package com.qualara.ae.client.local;

import com.qualara.ae.client.ConsumerApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ConsumerApiException;
import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.client.meta.ConsumerMetrics;
import com.qualara.ae.client.meta.ConsumerQuotas;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permission;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.QuotaType;
import com.qualara.ae.security.Quotas;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalConsumerApi implements ConsumerApi {
    /**
     * The caller; its consumer selects the store used by most methods, and its permissions gate
     * the setters.
     */
    private final User      user;
    private static final Logger log = LogManager.getLogger(LocalConsumerApi.class);

    public LocalConsumerApi(User   user,
                            Locale locale) {
        this.user = user;
    }

    /**
     * A null or empty name collection means all consumers. The first transaction only resolves the
     * names; each name then gets its own transaction and folder scan through the single-name
     * overload, so the cost grows with the number of consumers. For example, with no names given
     * and consumers a and b stored, the map gets the keys a and b.
     */
    public Map<String, ConsumerMetrics> getConsumerMetrics(Collection<String> consumerNames) throws ApiException {
        try {
            // The store is opened for the calling user's consumer, whichever names are requested.
            StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer()); 
                Transaction<Collection<String>> tx = storage.getTransaction();

                Collection<String> consumerNameList = tx.run(new TxScope<Collection<String>>(){
                    @Override
                    public Collection<String> wrap(Store store) {
                        Collection<String> consumerNameList = consumerNames;

                        if (consumerNameList == null || consumerNameList.isEmpty()){
                            ConsumersStore consumersStore = store.getConsumersStore();
                            Collection<Consumer> consumers = consumersStore.getConsumers();
                            consumerNameList = new ArrayList<String>();
                            for (Consumer consumer : consumers){
                                consumerNameList.add(consumer.getName());
                            }
                        }
                        return consumerNameList;
                    }
                });

                // Keyed by consumer name; a name repeated in the input overwrites its earlier
                // entry, so duplicates yield one entry.
                Map<String, ConsumerMetrics> cMetrics = new HashMap();
                for (String consumerName : consumerNameList){
                    ConsumerMetrics metrics = getConsumerMetrics(consumerName);
                    cMetrics.put(consumerName, metrics);
                }
                return cMetrics;
        } catch (Exception e) {
            throw wrapException(e);
        }
    }
    
    
    /**
     * The existence check runs inside the transaction before any disk scan, so an unknown name
     * fails without reading the file system.
     */
    public ConsumerMetrics getConsumerMetrics(String consumerName) throws ApiException {
        try {
            StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer());
                Transaction<Quotas> tx = storage.getTransaction();
                Quotas cQuota = tx.run(new TxScope<Quotas>(){
                    @Override
                    public Quotas wrap(Store store) {
                        ConsumersStore consumersStore = store.getConsumersStore();
                        Consumer consumer = consumersStore.getConsumer(consumerName);
                        if (consumer == null){
                            throw new ConsumerApiException(com.qualara.ae.codes.ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
                        }
                        return consumersStore.getConsumerQuotas(consumerName);
                    }
                    
                });
            
            // The consumer's folder is the configured root.folder.path with the consumer name
            // concatenated as a further path part.
            Path consumerPath = new Path(Config.getString("root.folder.path")).concat(new Path(consumerName));
            ConsumerQuotas cq = null;
            // Stored quotas may be absent; the metrics then carry null quotas while disk usage is
            // still computed.
            if (cQuota != null){
                ConsumerQuotas.Builder cqNuilder = new ConsumerQuotas.Builder();
                // Quota type keys are converted to their string form via get(), so the client-side
                // quotas are keyed by string.
                for (Map.Entry<QuotaType, Long> entry : cQuota.getQuotas().entrySet()){
                    cqNuilder.addQuota(entry.getKey().get(), entry.getValue());
                }
                cq = cqNuilder.build();
            }
            return new ConsumerMetrics(consumerName, getConsumerDiskSpaceUsage(consumerPath), cq);
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Does the same lookup as the single-name metrics method but without the disk scan, and
     * returns null when the store holds no quotas for an existing consumer.
     */
    @Override
    public ConsumerQuotas getConsumerQuotas(String consumerName) throws ApiException {
        
        try {
            StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer()); 
                Transaction<Quotas> tx = storage.getTransaction();
                
                Quotas cQuota = tx.run(new TxScope<Quotas>(){
                    @Override
                    public Quotas wrap(Store store) {
                        ConsumersStore consumersStore = store.getConsumersStore();
                        Consumer consumer = consumersStore.getConsumer(consumerName);
                        if (consumer == null){
                            throw new ConsumerApiException(com.qualara.ae.codes.ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
                        }
                        
                        return consumersStore.getConsumerQuotas(consumerName);
                    }
                    
                });
            ConsumerQuotas cq = null;
            if (cQuota != null){
                ConsumerQuotas.Builder cqNuilder = new ConsumerQuotas.Builder();
                for (Map.Entry<QuotaType, Long> entry : cQuota.getQuotas().entrySet()){
                    cqNuilder.addQuota(entry.getKey().get(), entry.getValue());
                }
                cq = cqNuilder.build();
            }
            return cq;
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Sums the sizes of the top-level entries of the consumer folder only, using each directory's
     * reported folder size rather than walking it here. For example, a 100-byte file, a directory
     * reporting 400 and an .executions folder give 500, because .executions is skipped by its last
     * path part.
     */
    private Long getConsumerDiskSpaceUsage(Path consumerFolderPath) {
        final String[] excludedFolders = {".executions"};
        long fsSpaceInUse = 0;
        // Start time used only for the debug timing log.
        long now = System.currentTimeMillis();
        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        List<Path> content = fs.readFolder(consumerFolderPath);
        HashSet<String> exclusions = new HashSet<String>();
        exclusions.addAll(Arrays.asList(excludedFolders));
        for (Path item : content) {
            if (exclusions.contains(item.lastPart())) {
                continue;
            }
            // Rebuilt from the consumer path and the entry's last part, so the metadata lookup
            // uses a path under the folder being scanned.
            Path child = consumerFolderPath.appendPart(item.lastPart());
            try {
                FileSystemMeta md = fs.getMetaData(child);
                long itemSize = md.isDir() ? md.getFolderSize() : md.getSize();
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("quoted item " + item + " of size " + itemSize);
                }
                fsSpaceInUse += itemSize;
            } catch (FileSystemException fse) {
                // Only not-found errors are tolerated, because entries can vanish between the
                // listing and the metadata call. Any other file-system error propagates and fails
                // the whole metrics request.
                if(ApplicationCode.FILESYSTEM_FILE_NOT_FOUND.getCode().equals(fse.getError().getCode()) ) {
                    if (log.isEnabled(Level.WARN)) {
                        /*As this quota calculation do a scan, another concurrent user may delete it while it get this meta data
                         * causing a not found error. In this case, just ignore this error
                         */
                        log.warn(child.toString() + " not found. It maybe deleted by other user");
                    }
                } else {
                    throw fse;
                }
            }
        }
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Complete scaning disk space usage for " + consumerFolderPath + " in " + (System.currentTimeMillis() - now) + " ms");
        }
        return fsSpaceInUse;
    }

    /**
     * Throws before any parsing or store access when the caller lacks manage-any-consumer. Only
     * keys that QuotaType recognises are kept, while unknown keys are logged at WARN and dropped.
     * A null consumerQuota raises NullPointerException before the try block, so it is not wrapped.
     */
    public void updateconsumerQuotas(String consumerName, ConsumerQuotas consumerQuota) throws ApiException {
        checkManageAnyConsumer();// requires the manage-any-consumer permission
        // Filled before the transaction and built inside it, so the store receives only recognised
        // quota types.
        final Quotas.Builder quotaBuilder = new Quotas.Builder();
        
        if (log.isEnabled(Level.INFO)) {
            log.info("Trying to update consumer quotas in LocalConsumerApi....");
        }
        for (Map.Entry<String, Long> entry : consumerQuota.getQuotas().entrySet()){

            if (QuotaType.contains(entry.getKey())){
                if (log.isEnabled(Level.INFO)) {
                    log.info("quota: " + QuotaType.get(entry.getKey()) + "  key: " + entry.getValue());
                }
                quotaBuilder.addQuota(QuotaType.get(entry.getKey()), entry.getValue());
            } else {// ignore keys that are not known quota types
                if (log.isEnabled(Level.WARN)) {
                    log.warn("Unknown quota setting " + entry.getKey() + " with value " + entry.getValue());
                }
            }            
        }

        try {
            StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(user.getConsumer()); 
                Transaction<Boolean> tx = storage.getTransaction();
                
                tx.run(new TxScope<Boolean>(){
                    @Override
                    public Boolean wrap(Store store) {
                        ConsumersStore consumersStore = store.getConsumersStore();
                        Consumer consumer = consumersStore.getConsumer(consumerName);
                        if (consumer == null) {
                            throw new ConsumerApiException(com.qualara.ae.codes.ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
                        }
                        // Replaces the quotas only after confirming, in the same transaction, that
                        // the consumer exists.
                        consumersStore.updateConsumerQuotas(consumerName, quotaBuilder.build());
                        return true;
                    }
                    
                });
            
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Unlike the quota methods, this opens the store for the named consumer rather than the
     * caller's consumer, and no permission is required to read the limit.
     */
    public Long getMaxUploadFileSize(String consumerName) throws ApiException
    {
        final String consumerNameFinal = consumerName;
        try {
            StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName)); 
                Transaction<Long> tx = storage.getTransaction();
                return tx.run(new TxScope<Long>(){
                    @Override
                    public Long wrap(Store store) {
                        ConsumersStore consumersStore = store.getConsumersStore();
                        Consumer consumer = consumersStore.getConsumer(consumerNameFinal);
                        if (consumer == null){
                            throw new ConsumerApiException(com.qualara.ae.codes.ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
                        }
                        
                        // Whatever the store returns, including null, is passed straight to the
                        // caller.
                        Long maxUploadFileSize = consumersStore.getMaxUploadFileSize(consumerNameFinal);
                        return maxUploadFileSize;
                    }
                    
                });
            
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Requires manage-any-consumer and, like the getter, opens the store for the target consumer.
     * No range check is made here, so a null or negative value reaches the store unchanged.
     */
    public void setMaxUploadFileSize(String consumerName, Long maxUploadFileSize) throws ApiException
    {
        checkManageAnyConsumer();
        final String consumerNameFinal = consumerName;
        final Long maxUploadFileSizeFin = maxUploadFileSize;

        try {
            StoreProvider storage = ServiceRegistrar.get().getService(StoreProvider.class).createForConsumer(new Consumer(consumerName)); 
                Transaction<Boolean> tx = storage.getTransaction();
                
                tx.run(new TxScope<Boolean>(){
                    @Override
                    public Boolean wrap(Store store) {
                        ConsumersStore consumersStore = store.getConsumersStore();
                        Consumer consumer = consumersStore.getConsumer(consumerNameFinal);
                        if (consumer == null) {
                            throw new ConsumerApiException(com.qualara.ae.codes.ApplicationCode.SECURITY_CONSUMER_NOT_FOUND);
                        }
                        consumersStore.setMaxUploadFileSize(consumerNameFinal, maxUploadFileSizeFin);
                        return true;
                    }
                    
                });
            
        } catch (Exception e) {
            throw wrapException(e);
        }
    }

    /**
     * Returns rather than throws, so callers write throw wrapException(e). An ApiException passes
     * through unchanged, a LocException keeps its localized message inside a ConsumerApiException,
     * and anything else becomes UNKNOWN_ERROR_WITH_REASON with the best available text.
     */
    private ApiException wrapException(Exception e) throws ApiException {
 
        if (e instanceof ApiException) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error at LocalConsumerApi: " + e);
            }
            return (ApiException) e;
        }
 
        if (e instanceof LocException) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Error at LocalConsumerApi: " + e);
            }
            LocException locCause = (LocException) e;
            return new ConsumerApiException (locCause.getLocMsg(), e);
        }
        if (log.isEnabled(Level.ERROR)) {
            log.error("Unknown error occurred with root cause: " + ExceptionUtils.getRootCause(e), e);
        }
        // Falls back from the localized message to the message to toString. For example, a
        // NullPointerException with no message yields its class name as the reason.
        String reason = e.getLocalizedMessage();
        if (reason == null || reason.isEmpty()) {
            reason = e.getMessage();
        }
        if (reason == null || reason.isEmpty()) {
            reason = e.toString();
        }
        return new ConsumerApiException(new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, reason), e);
    }
    
    /**
     * Any exception while evaluating the permission, such as a NullPointerException when user is
     * null, is reported as a missing permission rather than as an internal error.
     */
    private void checkManageAnyConsumer() {
        boolean permitted;
        try {
            permitted = this.user.implies(Permissions.of(PermissionsDef.MANAGE_ANY_CONSUMER));
        } catch (Exception e) {
            throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }
        if (!permitted) {
            throw new SecurityApiException(ApplicationCode.SECURITY_PERMISSION_REQUIRED);
        }

    }
}
