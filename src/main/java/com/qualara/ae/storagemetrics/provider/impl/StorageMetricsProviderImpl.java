/*
 * Tracks each tenant's stored disk usage and enforces its storage quotas. updateDiskSpaceUsage
 * applies a usage delta to the database, either directly or through a MetricEvent given to the
 * NotificationProducer, and records the tenant in activeTenants. verifyQuotas compares stored
 * usage plus an incoming size against the tenant's limits, throws on excess, and otherwise returns
 * how much more may be written before the next check; it also starts a background scheduler once.
 * That scheduler periodically walks activeTenants, re-measures each tenant's folder, overwrites
 * the stored usage with the measured total and removes the tenant from the set.
 */
package com.qualara.ae.storagemetrics.provider.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.persistence.ConsumersStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.QuotaType;
import com.qualara.ae.security.Quotas;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.storagemetricsdef.ConsumerMetricScope;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.ae.storagemetricsdef.UploadScope;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class StorageMetricsProviderImpl implements StorageMetricsProvider {

    private static final Logger log = Logger.getLogger(StorageMetricsProviderImpl.class);
    /**
     * Read and written only inside the synchronized ensureTenantDiskUsageThreadRunning, so at most
     * one scheduler is created per instance.
     */
    private boolean isStarted = false;
    /**
     * Names of tenants whose usage changed since their last resync. Request threads add to it and
     * the scheduler thread snapshots and removes from it, hence the synchronized wrapper; the
     * linked set drops duplicates and keeps first-change order.
     */
    private Set<String> activeTenants = Collections.synchronizedSet(new LinkedHashSet<String>());
    
    @Override
    public void updateDiskSpaceUsage(String consumer, long usage) {
        
        // fUsage is a final copy so the anonymous MetricEvent below can capture the value.
        final Consumer storeConsumer = this.getConsumer(consumer);
        final long fUsage = usage;
        // A zero delta does nothing at all, not even marking the tenant active; any other value,
        // negative included, is applied.
        if (usage != 0) {
           if (storeConsumer != null) {
              // The tenant is marked before the write, so even if the write later fails, the next
              // scheduled resync recomputes its usage from the file system.
              this.activeTenants.add(storeConsumer.getName());      
              // Defaults to true when the key is not configured.
              if (Config.getBoolean("quota.diskspace.async", true)) {
                  NotificationProducer notifService = ServiceRegistrar.get().getService(NotificationProducer.class);
                  notifService.notify(new MetricEvent() {
                      @Override
                     public void updateMetric() {
                          StorageMetricsProviderImpl.this.updateDiskSpaceUsageInDB(storeConsumer, fUsage);
                     }
                  });
              }
              else {
                  this.updateDiskSpaceUsageInDB(storeConsumer, fUsage);
              }
           }
           else {
              // Reached only when no name was passed and neither scope supplies a consumer,
              // because getConsumer builds a Consumer for any non-null name.
              if (log.isEnabledFor(Level.WARN)) {
                 log.warn("Unscoped quota on thread " + Thread.currentThread().getName());
              }
           }
        }
    }    
    
    /**
     * Skips the write when no StoreProvider is registered; a consumer-not-found error from the
     * store is caught and logged at warn level.
     */
    private void updateDiskSpaceUsageInDB(final Consumer consumer, final Long usage) {
        
        try {
           StoreProvider storageProvider = ServiceRegistrar.get().getServiceOrNull(StoreProvider.class);
           if (storageProvider == null) {
               return;
           }
           storageProvider = storageProvider.createForConsumer(consumer);
           Transaction<Void> tx = storageProvider.getTransaction();
           tx.run(new TxScope<Void>(){

             @Override
              public Void wrap(Store store) {
                 ConsumersStore consumersStore = store.getConsumersStore();
                 // Passes the delta, whereas the resync path calls resetConsumerDiskSpaceUsage
                 // with a complete measured total.
                 consumersStore.updateConsumerDiskSpaceUsage(consumer.getName(), usage);
                 return null;
               }
           });
        }
        catch (LocException locCause) {
            if (locCause.getLocMsg().getCode() ==  ApplicationCode.SECURITY_CONSUMER_NOT_FOUND.getCode()) {
                if (log.isEnabledFor(Level.WARN)) {
                   log.warn("Consumer is not found: " + consumer);
                }
            }
        }
    }
    
    
    // Periodically resynchronizes the stored disk usage of tenants that had changes
    protected final Runnable  updateTenantDiskSpaceUsageTask = new Runnable() {
        public void run() {
           // A snapshot of the set is iterated, so tenants added or removed by other threads
           // during the run do not disturb the loop.
           for (String consumerName : StorageMetricsProviderImpl.this.activeTenants.toArray(new String[0])) {
               try {
                   if (log.isEnabledFor(Level.DEBUG)) {
                      log.debug("Synchronize disk space usage for " + consumerName);
                   }
                   // Goes through the public overload, so the folder scan and reset run in the
                   // queued MetricEvent rather than on this scheduler thread.
                   StorageMetricsProviderImpl.this.synchronizeDiskSpaceUsage(consumerName);
               }
               catch (Exception e){
                  if (log.isEnabledFor(Level.WARN)) {
                     log.warn("Fail to update quota by schedule for consumer " + consumerName, e);
                  }
               }
           }
        }
    };

    @Override
    public long synchronizeDiskSpaceUsage(String consumer) {

        // The real total is computed later by the private overload inside the event, so this
        // method always returns 0 to its caller.
        final Consumer storeConsumer = this.getConsumer(consumer);
        if (storeConsumer != null) {
            NotificationProducer notifService = ServiceRegistrar.get().getService(NotificationProducer.class);
            notifService.notify(new MetricEvent() {
               public void updateMetric() {
                   StorageMetricsProviderImpl.this.synchronizeDiskSpaceUsage(storeConsumer);
                }                
            });
        } else {
            if (log.isEnabledFor(Level.WARN)) {
                log.warn("Unscoped synchronization on thread " + Thread.currentThread().getName());
            }
        }
        return 0L;
    }

    /**
     * Measures the tenant folder and overwrites the stored usage. Returns the measured size, or 0
     * when the consumer is null, the folder is missing or a LocException is caught.
     */
    private long synchronizeDiskSpaceUsage(final Consumer storeConsumer) {

        long fsSpaceInUse = 0L;
        try {
            if (storeConsumer != null) {

                // For example, a root of /data and consumer acme give /data/acme.
                Path consumerFolderPath = (new Path(Config.getString("root.folder.path"))).appendPart(storeConsumer.getName());
                FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
                if (fs.exists(consumerFolderPath)) {
                    // Also keeps the total in fsSpaceInUse so that it becomes the return value.
                    final Long usage = this.getConsumerDiskSpaceUsage(consumerFolderPath);
                    fsSpaceInUse = usage;
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info("Reset the DB disk space usage for " + storeConsumer.getName() + " to " + usage);
                    }
                    StoreProvider storageProvider = ServiceRegistrar.get().getServiceOrNull(StoreProvider.class);
                    storageProvider = storageProvider.createForConsumer(storeConsumer);
                    Transaction<Void> tx = storageProvider.getTransaction();
                    tx.run(new TxScope<Void>() {

                        @Override
                        public Void wrap(Store store) {
                            ConsumersStore consumersStore = store.getConsumersStore();
                            consumersStore.resetConsumerDiskSpaceUsage(storeConsumer.getName(), usage);
                            return null;
                        }
                    });

                } else {
                    if (log.isEnabledFor(Level.WARN)) {
                        log.warn("Invalid consumer folder " + consumerFolderPath + ". Unavailable update quota");
                    }
                }
                // Runs whether or not the folder existed, so a tenant without a folder is not
                // rescanned on every run until it changes again; it is skipped when a LocException
                // interrupts the method earlier.
                this.activeTenants.remove(storeConsumer.getName());
            }
        } catch (LocException locCause) {
            if (locCause.getLocMsg().getCode() ==  ApplicationCode.SECURITY_CONSUMER_NOT_FOUND.getCode()) {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Consumer is not found: " + storeConsumer);
                }
            }            
        }
        return fsSpaceInUse;
        
    }

    /**
     * Sums only the direct children of the folder: a directory counts as its getFolderSize and a
     * file as its size. Children named in FSMetricsProvider.excludedFolders are skipped, e.g. a
     * 100-byte file, a 400-byte directory and an excluded directory give 500.
     */
    private Long getConsumerDiskSpaceUsage(Path consumerFolderPath) {

        long fsSpaceInUse = 0;
        long now = System.currentTimeMillis();
        FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);

        List<Path> content = fs.readFolder(consumerFolderPath);
        HashSet<String> exclusions = new HashSet<>();
        exclusions.addAll(Arrays.asList(FSMetricsProvider.excludedFolders));
        for (Path item : content) {
            if (exclusions.contains(item.lastPart()) )  {
               continue;
            }
             
            // The child path is rebuilt from the folder and the child's last part, the same name
            // the exclusion test used.
            FileSystemMeta md = fs.getMetaData(consumerFolderPath.appendPart(item.lastPart()));
            long itemSize = (md.isDir()) ? md.getFolderSize() : md.getSize();
            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("quoted item " + item + " of size " + itemSize);
            }
            fsSpaceInUse += itemSize;            
        }
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Complete scaning disk space usage for " + consumerFolderPath + " in " + (System.currentTimeMillis() - now) + " ms");
        }

        return fsSpaceInUse;
    }

    @Override
    public long verifyQuotas(String consumer, long extra, QuotaType... qType) throws LocException {
        
        Consumer storedConsumer = this.getConsumer(consumer);
        
        // Without a resolvable consumer or a StoreProvider, no check happens and the configured
        // default interval is returned.
        if (storedConsumer != null && this.hasDBAccess()) {
            Quotas allQuotas = this.getQuotasFromDB(storedConsumer);
            // The unfiltered set is kept because stored usage is read from it below even when
            // qType does not ask for usage.
            Quotas q = allQuotas.filter(qType);
            long configInterval = Config.getLong("quota.update.part.size", 1048576L);
            if (q.getQuotas().isEmpty()) {
                 return configInterval;
            }
            try {
                 UploadScope uploadScope = UploadScope.get();
                 Boolean isUpload = uploadScope != null ? (Boolean) uploadScope.getValue() : Boolean.FALSE;                
                 // The per-file upload limit applies only when the UploadScope flag is set.
                 if (isUpload == Boolean.TRUE && q.getQuotas().containsKey(QuotaType.MAX_UPLOAD_FILE_SIZE)) {
                     Long maxUploadFileSize =  q.getQuota(QuotaType.MAX_UPLOAD_FILE_SIZE);
                     // A limit of zero or below means no limit; an extra exactly equal to the
                     // limit passes.
                     if (maxUploadFileSize != null && extra > maxUploadFileSize && maxUploadFileSize > 0) { 
                         throw new LocException(ApplicationCode.CONSUMER_UPLOAD_FILE_QUOTA_EXCEEDED);
                     }
                 }
                 // With neither disk limit present, stored usage is not needed and the scheduler
                 // is not started.
                 if (q.getQuota(QuotaType.DISK_SPACE) == null && q.getQuota(QuotaType.DISK_SPACE_WARNING_JOBS) == null) {
                     return configInterval;
                 }
                 // The resync scheduler starts on the first check that involves a disk limit.
                 this.ensureTenantDiskUsageThreadRunning();
                 Long usage =  (allQuotas.getQuota(QuotaType.DISK_SPACE_USAGE) != null) ? allQuotas.getQuota(QuotaType.DISK_SPACE_USAGE) : this.getDiskSpaceUsageFromDB(storedConsumer);
                 if (usage == null) {
                     if (log.isEnabledFor(Level.WARN)) {
                         log.warn("Disk space usage has not stored in DB for consumer: " + storedConsumer.getName());
                     }
                     // With no stored usage, the raw limits themselves become the interval:
                     // warning 500 and hard 300 give 300; only a hard limit of 2097152 with the
                     // default interval gives 1048576.
                     long nextCheck = (q.getQuota(QuotaType.DISK_SPACE_WARNING_JOBS) == null) ? configInterval : q.getQuota(QuotaType.DISK_SPACE_WARNING_JOBS);
                     nextCheck = (q.getQuota(QuotaType.DISK_SPACE) == null) ? nextCheck : Math.min(nextCheck, q.getQuota(QuotaType.DISK_SPACE));
                     return nextCheck;
                 }
                 if (log.isEnabledFor(Level.INFO)) {
                     log.info("Disk space usage for consumer " + storedConsumer + ": " + usage + " + " + extra);
                 }
                 usage += extra;
                 Long diskSpaceWarning = q.getQuota(QuotaType.DISK_SPACE_WARNING_JOBS);
                 Long diskSpace = q.getQuota(QuotaType.DISK_SPACE); 
                 // The warning limit is tested first, so when both are exceeded the warning code
                 // is thrown; usage exactly equal to a limit passes.
                 if (diskSpaceWarning != null && diskSpaceWarning < usage) {
                     throw new LocException(ApplicationCode.CONSUMER_QUOTA_DISK_SPACE_WARNING_EXCEED);                     
                 }
                 if (diskSpace != null && diskSpace < usage) {
                     throw new LocException(ApplicationCode.CONSUMER_QUOTA_DISK_SPACE_EXCEED);
                 }
                 // the next check is due halfway to the hard limit, or at the warning limit if that comes first
                 long freeToQuota = (diskSpace != null) ? Math.round((diskSpace - usage) / 2) : configInterval;                 
                 // For example, hard limit 1000, usage plus extra 400 and warning 650: half of 600
                 // is 300, and 650 minus 400 is 250, so 250 is returned.
                 freeToQuota = (diskSpaceWarning != null) ? Math.min(diskSpaceWarning - usage, freeToQuota) : freeToQuota;
                 return freeToQuota;
            }
            catch (LocException e) {
                if (log.isEnabledFor(Level.WARN)) {
                   log.warn("A quota for " + storedConsumer + " has been exeeded: ", e);
                }
                throw e;
            }
        }
        else {
            if (log.isEnabledFor(Level.WARN)) {
               log.warn("Unable to verify quota for consumer " + storedConsumer);
            }
        }
        return Config.getLong("quota.update.part.size", 1048576L);        
    }
    
    /**
     * Prefers the metric-scope consumer, then the user-scope consumer, each only when no name was
     * passed or the name matches. Otherwise it builds a Consumer from the name alone, e.g. name
     * acme with metric scope beta and user scope acme returns the user's consumer; null comes back
     * only for a null name with no scope.
     */
    private Consumer getConsumer(String consumer) {
        ConsumerMetricScope consumerScope = ConsumerMetricScope.get();
        if (consumerScope != null && consumerScope.getValue() != null) { 
            if (consumer == null || consumer.equals(consumerScope.getValue().getName())) {
                return consumerScope.getValue();
            }
        }
        Consumer scopedUserConsumer =  (UserScope.get().getValue() == null) ? null : UserScope.get().getValue().getConsumer();
        if (scopedUserConsumer != null && (consumer == null || scopedUserConsumer.getName().equals(consumer))) {
            return scopedUserConsumer;
        }
        if (consumer != null) return  new Consumer(consumer);
        return null;        
    }

    /**
     * May return null when nothing is stored; verifyQuotas handles that case.
     */
    private Long getDiskSpaceUsageFromDB(final Consumer consumer) {
        
        StoreProvider storageProvider = ServiceRegistrar.get().getServiceOrNull(StoreProvider.class);
        storageProvider = storageProvider.createForConsumer(consumer);
        Transaction<Long> tx = storageProvider.getTransaction();
        return tx.run(new TxScope<Long>(){

          @Override
          public Long wrap(Store store) {
             ConsumersStore consumersStore = store.getConsumersStore();
             return consumersStore.getConsumerDiskSpaceUsage(consumer.getName());
          }
        });
    }

    private Quotas getQuotasFromDB(final Consumer consumer) {

        StoreProvider storageProvider = ServiceRegistrar.get().getServiceOrNull(StoreProvider.class);
        storageProvider = storageProvider.createForConsumer(consumer);
        Transaction<Quotas> tx = storageProvider.getTransaction();
        return tx.run(new TxScope<Quotas>() {

            @Override
            public Quotas wrap(Store store) {
                ConsumersStore consumersStore = store.getConsumersStore();
                return consumersStore.getConsumerQuotas(consumer.getName());
            }
        });
    }

    /**
     * Tests only that a StoreProvider is registered.
     */
    private boolean hasDBAccess() {
        
        StoreProvider storageProvider = ServiceRegistrar.get().getServiceOrNull(StoreProvider.class);
        return storageProvider != null;
        
    }
    
    /**
     * Synchronized so two first checks cannot both create executors. When there is no DB access
     * the flag stays false, so a later call tries again.
     */
    private synchronized void ensureTenantDiskUsageThreadRunning() {
        
        if (!this.isStarted && hasDBAccess()) {
            // Default 1440 minutes, used as the first delay and as the gap between the end of one
            // run and the start of the next.
            long delay = Config.getInt("tenant.folder.size.save.delay", 1440);            
            if (log.isEnabledFor(Level.INFO)) {
               log.info("Scheduling saving tenant disk space usage thread to run in " + delay + " minute(s) and repeat every " + delay + " minute(s).");
            }
            ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
         
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "Tenant disk space usage");
                    // A daemon thread does not keep the JVM alive at shutdown, and the minimum
                    // priority keeps folder scans behind request threads.
                    thread.setDaemon(true);
                    thread.setPriority(Thread.MIN_PRIORITY);
                    return thread;
                }
            });            
            ex.scheduleWithFixedDelay(this.updateTenantDiskSpaceUsageTask, delay, delay, TimeUnit.MINUTES);
            this.isStarted = true;
        }
    }    
}
