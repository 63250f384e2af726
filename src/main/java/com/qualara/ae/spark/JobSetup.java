/*
 * Shared helpers for Spark job drivers, in two groups. One group prepares a job: it copies job
 * settings, Kerberos credentials and file system provider names into the JobProperties and the
 * Hadoop Configuration. The other group reads a finished job's AccumulatorV2, whose value is a map
 * of "group/name" integer counters, to check read errors, notify messages and disk quota and to
 * record storage usage. The storage steps run only when UserScope holds a user and a
 * StorageMetricsProvider is registered.
 */
package com.qualara.ae.spark;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.hadoopcommon.HdfsAuthenticator;
import com.qualara.ae.security.QuotaType;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.hadoop.ConfigurationAware;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.util.AccumulatorV2;

public abstract class JobSetup
{
    private static final Logger log              = LogManager.getLogger(JobSetup.class);

   

    private static final String  SPARK_CACHE = "spark.cache";


    /**
     * Returns false only when the job sets "readErrorThreshold" and the read-error counter exceeds
     * it; a threshold of -1 (the default), a null accumulator or a missing counter all pass. With
     * threshold 5, 5 errors pass and 6 fail.
     */
    protected boolean validateReadErrors(AccumulatorV2 accumulator, MapReduceJob job)
    {
        boolean bRet = true;

        int readErrorThreshold = job.getProperties().getInt("readErrorThreshold", -1);

        if ((accumulator != null) && (readErrorThreshold > -1)) {
            @SuppressWarnings ("unchecked")
            Map<String, Integer> accMap = (Map<String,Integer>) accumulator.value();
            Integer errors = accMap.get("Meta Counters/readErrors");

            if (errors != null) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Monitor read errors: " + errors);
                }

                if (errors > readErrorThreshold) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Map reduce read errors is " + errors + " while readErrorThreshold: " + readErrorThreshold);
                    }

                    bRet = false;
                }
            }
        }

        return bRet;
    }

    /**
     * Unlike the read-error check, true here means failure: the "Notify Message/Exist" counter is
     * above zero. The accumulator must not be null, since its value is read without a check.
     */
    protected boolean validateNotifyMessages(AccumulatorV2 accumulator)
    {
        boolean hasErrMsg = false;

        @SuppressWarnings ("unchecked")
        Map<String, Integer> accMap = (Map<String,Integer>) accumulator.value();
        Integer errors = accMap.get("Notify Message/Exist");

        if ((errors != null) && (errors > 0)) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Map reduce read errors is " + errors + " while has notify error messages.");
            }

            hasErrMsg = true;
        }

        return hasErrMsg;
    }

    /**
     * Reports a quota breach by returning the LocException instead of throwing it; null means the
     * check passed or was skipped because there is no user scope or no metrics provider.
     */
    protected LocException validateQuotas(AccumulatorV2 counters)
    {
        LocException quotaException = null;

        try {
            if ((UserScope.get() == null) || (UserScope.get().getValue() == null)) {
                if (log.isEnabled(Level.WARN)) {
                    log.warn("The operation is not in the user scope");
                }

                return null;
            }

            StorageMetricsProvider storageMetricProvider = (StorageMetricsProvider) ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);
            if (storageMetricProvider != null) {
                // With 500 added and 200 removed, verifyQuotas is asked about a net 300; a net of
                // 0 makes no call, and a negative net is passed as is.
                long mAds =  getMetricCounter(counters, QuotaType.DISK_SPACE_USAGE.name());
                // Added and removed space are kept under separate counters, the removed one named
                // with a leading minus and holding the amount removed, which is subtracted.
                long mSubs = getMetricCounter(counters, "-" + QuotaType.DISK_SPACE_USAGE.name());

                //we only have to update if storage changed
                if ((mAds - mSubs) != 0) {
                    // The scope value is cast to User, and the quota is checked against that
                    // user's consumer name.
                    storageMetricProvider.
                            verifyQuotas(
                                         ((User) UserScope.get().getValue()).getConsumer().getName(),
                                         mAds - mSubs,
                                         QuotaType.DISK_SPACE);

                }
            }
        } catch (LocException qEx) {
            quotaException = qEx;
        }

        return quotaException;
    }


    /**
     * Applies the same net disk change as validateQuotas, but records it as usage instead of
     * checking a limit.
     */
    protected void updateStorageMetrics(AccumulatorV2 accumulator) {


        if ((UserScope.get() == null) || (UserScope.get().getValue() == null)) {
            if (log.isEnabled(Level.WARN)) {
                log.warn("The operation is not in the user scope");
            }

            return;
        }

        StorageMetricsProvider storageMetricProvider = (StorageMetricsProvider) ServiceRegistrar.get().getServiceOrNull(StorageMetricsProvider.class);

        if (storageMetricProvider != null)
        {

            // The counters are read the same way as in validateQuotas, so both methods see the
            // same net change for one accumulator.
            long mAds =  getMetricCounter(accumulator, QuotaType.DISK_SPACE_USAGE.name());
            long mSubs = getMetricCounter(accumulator, "-" + QuotaType.DISK_SPACE_USAGE.name());
            //we only have to update if storage changed
            if ((mAds - mSubs) != 0) {
                storageMetricProvider.
                        updateDiskSpaceUsage(
                                             ((User) UserScope.get().getValue()).getConsumer().getName(),
                                             mAds - mSubs);
            }
          }
    }

    
    // Extracts long metric value from the metrics map, may return 0 if metric is not available.
    protected long getMetricCounter( AccumulatorV2 accumulator, String counterName) {
        long ret = 0;

        try {
            @SuppressWarnings ("unchecked")
            Map<String, Integer> accMap = (Map<String,Integer>) accumulator.value();
            Integer metricsCounter = accMap.get("Storage Metrics/" + counterName);
            // Missing, zero and negative counters all give 0, so a counter of -3 reads as 0, and
            // the Integer is widened to a long.
            ret = ((metricsCounter != null) && (metricsCounter > 0)) ?  metricsCounter : 0;
        } catch (Exception ex) {
            // Any failure while reading, such as a null accumulator or a value that is not a map,
            // is logged, and the method returns 0.
            if (log.isEnabled(Level.WARN)) {
                log.warn("Metric " + counterName + " is not available");
            }
        }

        return ret;
     }

    /**
     * Passes the Hadoop Configuration to every named file system provider that accepts it and
     * records each as "name@className" under "ae.named.file.systems" in both the configuration and
     * the job properties. A provider named "mapreduce" of class X gives the entry "mapreduce@X".
     */
    protected void loadFileSystemProviders(Configuration configuration, JobProperties props) {
        FileSystemProvider fileSystemProvider = null;
        NamedFileSystemProvider namedFileSystemProvider = ServiceRegistrar.get().
                getService(NamedFileSystemProvider.class);

        Iterable<String> names = namedFileSystemProvider.getAvailableNames();
        List<String> providers = new ArrayList<>();

        for (String name: names) {
            fileSystemProvider = namedFileSystemProvider.byName(name);

            if (fileSystemProvider instanceof ConfigurationAware) {
                ((ConfigurationAware) fileSystemProvider).setConfiguration(configuration);
            }
            providers.add(name + "@" + fileSystemProvider.getClass().getName());
        }
        configuration.setStrings("ae.named.file.systems",
                providers.toArray(new String[]{}));
        props.putArray("ae.named.file.systems",
                providers.toArray(new String[]{}));

       // The default provider is looked up on its own in the registrar, configured the same way,
       // and its class name is stored as "ae.primary.file.system".
       fileSystemProvider = ServiceRegistrar.get().getService(FileSystemProvider.class);
       if (fileSystemProvider instanceof ConfigurationAware) {
            ((ConfigurationAware) fileSystemProvider).setConfiguration(configuration);
        }

        configuration.set("ae.primary.file.system",
                fileSystemProvider.getClass().getName());
        props.put("ae.primary.file.system",
                fileSystemProvider.getClass().getName());
    }

    /**
     * Store Job properties in the hadoop configuration
     * @param conf The hadoop configuration
     * @param props The job properties
     */
    protected void toHadoopConf(Configuration conf, JobProperties props)
    {
        // Every job property is copied as a string, replacing any Hadoop setting with the same
        // key.
        Iterator<Pair<String, String>> aeIterator = props.iterator();

        while (aeIterator.hasNext()) {
            Pair<String, String> property = aeIterator.next();
            conf.set(property.getKey(), property.getValue());
        }
    }

    /**
     * Writes job-level class names and defaults into the job's own properties. A missing mapper or
     * reducer is stored as an empty string, while partitioner and output format keys are written
     * only when those are set.
     */
    protected void setExtraProps(MapReduceJob aeJob)
    {
        JobProperties config = aeJob.getProperties();

        config.put("ae.map.class",
                          aeJob.getMapperClass() == null ? "" : aeJob.getMapperClass().getName());
        config.put("ae.reduce.class",
                          aeJob.getReducerClass() == null ? "" : aeJob.getReducerClass().getName());

        if (aeJob.getPartitioner() != null) {
            config.put("ae.partitioner.class", aeJob.getPartitioner().getName());
        }

        if (aeJob.getOutputFormat() != null) {
            config.put("ae.outputFormat.class", aeJob.getOutputFormat().getName());
        }

        // Records are emitted only if the job allows its results to be cached and the
        // "spark.cache" setting is not false; it defaults to true.
        if (aeJob.canCacheResults() && Config.getBoolean(SPARK_CACHE, true)) {
            config.put("emit.records", true);
        }

        // The temporary output directory falls back to the job's output path only when no value is
        // already set, so an explicit value is kept.
        if (config.get("project.temp.output.dir") == null) {
            config.put("project.temp.output.dir", aeJob.getOutputPath());
        }

        // The two settings below are copied from global config only when they exist there, so
        // missing ones leave the job's properties untouched.
        String confEmitter = Config.getString("spark.default.emitter.class");
        if (confEmitter != null) {
            config.put("spark.default.emitter.class", confEmitter);
        }

        String childFirstPackages = Config.getString("classloader.spark.child.first.packages");
        if (childFirstPackages != null)
        {
            config.put("classloader.spark.child.first.packages", childFirstPackages);
        }

    }

    protected void setKerberosProps(Configuration hadoopConf, MapReduceJob aeJob)
    {
        // Does nothing unless the Hadoop configuration uses Kerberos.
        if (!HdfsAuthenticator.getInstance().isKerberos(hadoopConf)) {
            return;
        }

        JobProperties config = aeJob.getProperties();

        User user = aeJob.getUser();


        FileSystemAuth fsa = HdfsAuthenticator.getInstance().getFileSystemAuthenticator(hadoopConf);

        // The callback runs under the login made with the configured "hdfs.user" and
        // "hdfs.keytab". It takes the Kerberos ticket from the current Subject and returns
        // "userName,serializedToken", or null on any error or when there is no ticket.
        String ugi = (String)fsa.auth(Config.getString("hdfs.user"), Config.getString("hdfs.keytab"), new FileSystemAuth.Callback<String>()
        {
            @Override
            public String call()
            {
                try {
                    Subject subject = Subject.getSubject(AccessController.getContext());
                    KerberosTicket ticket = HdfsAuthenticator.getInstance().getKerberosTicket(subject);

                    if (ticket != null) {
                        KerberosAuthenticationToken kerberosAuthenticationToken = new KerberosAuthenticationToken(ticket);
                        return user.getName() + "," + kerberosAuthenticationToken.getSerializedKerberosAuthenticationToken();
                    }
                } catch (Exception e) {
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Submission of job " + aeJob.getName() + " failed because of kerberos authentication error for user " + user, e);
                    }
                    return null;
                }

                if (log.isEnabled(Level.ERROR)) {
                    log.error("Job submission failed because null kerberos ticket was returned");
                }

                return null;
            }
        });
        //hadoop.job.ugi is set to "user,kerberos_token"
        if (ugi != null) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("JobSetup.setKerberosProps: setting hadoop.job.ugi for user " + user + ", hdfs.user = " + Config.getString("hdfs.user") + ", and hdfs.keytab = " + Config.getString("hdfs.keytab"));
            }
            // The service user and keytab are stored only when a token was built, next to the ugi
            // value that depends on them.
            config.put("hadoop.job.ugi", ugi);
            config.put("hdfs.user", Config.getString("hdfs.user"));
            config.put("hdfs.keytab", Config.getString("hdfs.keytab"));
        }

        //propagate the hadoop security authentication mode
        String auth = hadoopConf.get("hadoop.security.authentication");
        if (auth != null) {
            // This is copied even when no token was obtained.
            config.put("hadoop.security.authentication", auth);
        }
    }
}
