/*
 * Turns one MapReduceJob into a runnable Hadoop Job. buildHadoopConfiguration copies the shared
 * base configuration and layers on top of it, in order: the job's class names under ae.* keys, the
 * job's own properties, an optional Kerberos hadoop.job.ugi value, and global config entries whose
 * keys start with "mapreduce". buildHadoopJob then installs the adapter classes (input format,
 * mapper, reducer, partitioner, optional comparators, output format) on that configuration. It
 * also creates the output path's parent folder and may turn on compression. On the task side the
 * adapters read the ae.* names back, for example HadoopPartitioner through propsFromConfiguration
 * and makeInstance.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.ae.hadoopcommon.HdfsAuthenticator;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.hadoop.job.input.GeneralizedInputFormat;
import com.qualara.mapreduce.hadoop.job.input.HadoopPartitioner;
import com.qualara.mapreduce.hadoop.job.output.TaskOutputFormat;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.mapreduce.Job;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/** This class provides builders to run AE MR job on Hadoop execution engine */
public class JobBuilder {

    /**
     * Static, so the static helpers propsFromConfiguration and makeInstance log through it too.
     */
    private static final Logger LOG_HADOOP_JOB_BUILDER = Logger.getLogger(JobBuilder.class);

    /**
     * Stays null when the protected constructor is used, and both build methods dereference it, so
     * only a builder made with the public constructor can build a job.
     */
    private final MapReduceJob aeJob;

    /**
     * Built once when the class loads and shared by every builder. Each build copies it with new
     * Configuration(hadoopconfig), so per-job settings never reach this shared base.
     */
    private static Configuration hadoopconfig = ConfigUtils.buildConfiguration(); //cached base configuration

    /**Protected empty constructor*/
    protected JobBuilder() {
        aeJob = null;
    }

    /**Public contructor
     * @param job MR job to build over Hadoop
     */
    public JobBuilder(MapReduceJob job){
        aeJob = job;
    }

    public Configuration getHadoopconfig() {
        // Returns the shared instance itself, not a copy, so any change made through it shows up
        // in every later build.
        return hadoopconfig;
    }
    
    /**Builds hadoop job*/
    public Job buildHadoopJob(String jobOutputPath) {
        // Stays null when an IOException occurs, so callers must check for null. Unchecked
        // exceptions are not caught here and propagate.
        Job hadoopJob = null;
        try {
            // The configuration passed in already holds the ae.* keys and job properties that the
            // adapter classes set below depend on.
            hadoopJob = Job.getInstance(buildHadoopConfiguration(), this.aeJob.getName());

            hadoopJob.setJarByClass(HadoopJobRunner.class);

            // GeneralizedInputFormat computes its splits from the locations JobInputKeeper holds
            // for this configuration's execution.id.
            hadoopJob.setInputFormatClass(GeneralizedInputFormat.class);

            hadoopJob.setMapperClass(HadoopMapper.class);
            hadoopJob.setReducerClass(HadoopReducer.class);
            // BlobKey and BlobValue serve as both the intermediate types and the final output
            // types, so the map, shuffle and output stages all use one pair of wrappers.
            hadoopJob.setMapOutputKeyClass(BlobKey.class);
            hadoopJob.setMapOutputValueClass(BlobValue.class);
            hadoopJob.setOutputKeyClass(BlobKey.class);
            hadoopJob.setOutputValueClass(BlobValue.class);
            hadoopJob.setOutputFormatClass(TaskOutputFormat.class);
            // HadoopPartitioner delegates to the class named under ae.partitioner.class, which
            // buildHadoopConfiguration sets only when the job has a partitioner. Without it,
            // HadoopPartitioner falls back to a hash.
            hadoopJob.setPartitionerClass(HadoopPartitioner.class);

            // The Hadoop comparator is replaced only when the job supplies one, and its class name
            // is stored beside it in the configuration; otherwise Hadoop's default grouping
            // applies.
            if (this.aeJob.getKeyGroupingComparator() != null) {
                hadoopJob.getConfiguration()
                        .set("mapReduce.group.comparator.class", this.aeJob.getKeyGroupingComparator().getName());
                hadoopJob.setGroupingComparatorClass(HadoopGroupingComparator.class);
            }
            // Same pattern as grouping: the sort comparator and its recorded class name are set
            // only when the job defines one.
            if (this.aeJob.getSortComparator() != null) {
                hadoopJob.getConfiguration().set("mapReduce.sort.comparator.class", this.aeJob.getSortComparator().getName());
                hadoopJob.setSortComparatorClass(HadoopSortingComparator.class);
            }

            // Set only when missing, so a value from the base configuration or from a job property
            // wins over aeJob.getOutputPath().
            if (hadoopJob.getConfiguration().get("project.temp.output.dir") == null) {
                if (LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.DEBUG)) {
                    LOG_HADOOP_JOB_BUILDER.debug("Set hadoop job output path: " + this.aeJob.getOutputPath());
                }
                hadoopJob.getConfiguration().set("project.temp.output.dir", this.aeJob.getOutputPath());
            }

            FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
            // The same job output path that seeds the temp dir is used here to create
            // outputPath.dropLast() before the job runs.
            Path outputPath = new Path(this.aeJob.getOutputPath());
            fs.createFolder(outputPath.dropLast(), true);

            hadoopJob.getConfiguration().set("hadoop.job.history.user.location", "none");
            // The final output goes to the jobOutputPath argument, which is separate from
            // aeJob.getOutputPath() used above for the temp dir.
            TaskOutputFormat.setOutputPath(hadoopJob, new org.apache.hadoop.fs.Path(jobOutputPath));

            // Setup job output to store in compress format as default.
            boolean isCompressed = Config.getString("intermediate.data.compressed", "true").equalsIgnoreCase("true");
            // Any value other than a case-insensitive "true" disables compression, and the default
            // is "true". For example, "TRUE" enables it and "yes" disables it.
            if (isCompressed) {
                setupCompressedData(hadoopJob);
            }


        } catch (IOException e) {
            if (LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.ERROR)) {
                LOG_HADOOP_JOB_BUILDER.error("Fail to build hadoop job ", e);
            }
            // Discards a Job that may be partly configured, so an IOException after
            // Job.getInstance still yields null.
            hadoopJob = null;
        }
        return hadoopJob;
    }

    /**Builds Hadoop configuration from AE job and hadoop base */
    public Configuration buildHadoopConfiguration() {
        final Configuration config;
        // Copying keeps every change below out of the shared base.
        config = new Configuration(hadoopconfig);

        // Stores an empty string when the class is absent. makeInstance treats "" as absent: it
        // logs and returns null.
        config.set("ae.map.class", aeJob.getMapperClass() == null ? "" :  aeJob.getMapperClass().getName());
        config.set("ae.reduce.class", aeJob.getReducerClass() == null ? "" :  aeJob.getReducerClass().getName());

        if(aeJob.getPartitioner() != null) {
            config.set("ae.partitioner.class",  aeJob.getPartitioner().getName());
        }

        if(aeJob.getOutputFormat() != null) {
            config.set("ae.outputFormat.class", aeJob.getOutputFormat().getName());
        }

        // Properties are applied after the ae.* keys, so a property with the same key overrides
        // them. Among duplicate keys, the later one wins.
        final Iterator<Pair<String, String>> aeIterator = aeJob.getProperties().iterator();
        while(aeIterator.hasNext()) {
            final Pair<String, String> property = aeIterator.next();
            config.set(property.getKey(), property.getValue());
        }

        // The check reads the shared base, not config, so a job property cannot switch Kerberos
        // handling on or off.
        if (HdfsAuthenticator.getInstance().isKerberos(hadoopconfig)) {
            final FileSystemAuth fsa = ServiceRegistrar.get().getService(FileSystemAuth.class);
            // fsa.auth runs the callback with the configured user and keytab, and its return value
            // becomes hadoop.job.ugi in the form "user,second".
            final String ugi = fsa.auth(
                    Config.getString("hdfs.user"),
                    Config.getString("hdfs.keytab"),
                    new FileSystemAuth.Callback<String>() {
                        @Override
                        public String call() {
                            try {
                                // Takes the Subject bound to the current access-control context.
                                // If no ticket is found there, execution falls through to the
                                // keytab form.
                                Subject subject = Subject.getSubject(AccessController.getContext());
                                KerberosTicket ticket = HdfsAuthenticator.getInstance().getKerberosTicket(subject);
                                if (LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.DEBUG)) {
                                    LOG_HADOOP_JOB_BUILDER.debug("JobBuilder.buildHadoopConfiguration: ticket client=" + (ticket != null ? ticket.getClient() : null));
                                }

                                if (ticket != null) {

                                    KerberosAuthenticationToken kerberosAuthenticationToken;
                                    kerberosAuthenticationToken = new KerberosAuthenticationToken(ticket);
                                    String serializedKerberosToken = kerberosAuthenticationToken.getSerializedKerberosAuthenticationToken();

                                    if (LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.DEBUG)) {
                                        LOG_HADOOP_JOB_BUILDER.debug("JobBuilder.buildHadoopConfiguration: returning serialized kerberos token for hdfs.user=" + Config.getString("hdfs.user"));
                                    }
                                    // The serialized token is the second comma-separated part,
                                    // e.g. "alice,<token>".
                                    return Config.getString("hdfs.user") + "," + serializedKerberosToken;
                                }
                            } catch (Exception e) {
                                if (LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.DEBUG)) {
                                    LOG_HADOOP_JOB_BUILDER.debug("JobBuilder.buildHadoopConfiguration: exception=>", e);
                                }
                                // Any failure while reading or serializing the ticket yields the
                                // same "user,keytab" pair as the no-ticket case.
                                return Config.getString("hdfs.user") + "," + Config.getString("hdfs.keytab");
                            }
                            return Config.getString("hdfs.user") + "," + Config.getString("hdfs.keytab");
                        }
                    }
            );
            // FileInputSplitBuilder reads this value back with getStrings, taking element 0 as the
            // user and element 1 as the second argument to fsa.auth.
            config.set("hadoop.job.ugi", ugi);
        }

        // Applied last, so a global "mapreduce..." entry overrides a job property with the same
        // key. The prefix test is case-sensitive: "mapreduce.x" is copied, while a "mapReduce.x"
        // entry is not.
        Config.filter(new Function1Unit<Tuple2<String, String>>() {
            @Override
            public void apply(Tuple2<String, String> arg) {
                if (arg._1().startsWith("mapreduce")) {
                    config.set(arg._1(), arg._2());
                }

            }
        });

        return config;
    }


    private void setupCompressedData(Job hadoopJob){
        // Without a registered compressor service, compression stays off even when requested.
        DataCompressorService service = ServiceRegistrar.get().getServiceOrNull(DataCompressorService.class);
        if (service == null){
            return;
        }

        DataCompressorCodec dataCompressorCodec = null;
        // Only cmx is looked up in the available list. bz2 or gz is requested directly, and a null
        // codec leaves the job uncompressed.
        List<String> listCompressors = service.listAvailableCompressors();

        // Default the order to be: cmx, bz2 (windows), gz (other systems)
        if (listCompressors.contains("cmx")) {
            dataCompressorCodec = service.createCompressor("cmx");
        }
        else {
            // Matches os.name case-insensitively, so "Windows 10" selects bz2 and "Linux" selects
            // gz.
            if (System.getProperty("os.name").toLowerCase().contains("windows")) {
                dataCompressorCodec = service.createCompressor("bz2");
            }
            else {
                dataCompressorCodec = service.createCompressor("gz");
            }
        }

        if (dataCompressorCodec != null) {
            // One codec class serves both the final task output and the intermediate map output.
            TaskOutputFormat.setCompressOutput(hadoopJob, true);
            TaskOutputFormat.setOutputCompressorClass(hadoopJob, dataCompressorCodec.getCodecClass());

            hadoopJob.getConfiguration().setBoolean("mapred.compress.map.output", true);
            hadoopJob.getConfiguration().setClass("mapred.map.output.compression.codec", dataCompressorCodec.getCodecClass(), CompressionCodec.class);
            hadoopJob.getConfiguration().set("mapred.output.compression.type", "BLOCK");

            // This fixed codec list replaces whatever io.compression.codecs value the base
            // configuration held.
            hadoopJob.getConfiguration().set("io.compression.codecs", "org.apache.hadoop.io.compress.DefaultCodec," +
                                                                      "org.apache.hadoop.io.compress.GzipCodec," +
                                                                      "org.apache.hadoop.io.compress.BZip2Codec," +
                                                                      "org.apache.hadoop.io.compress.SnappyCodec," +
                                                                      "org.apache.hadoop.io.compress.CmxCodec");
        }
    }

    /**Converts settings contained in hadoop configuration to AE job properties*/
    public static JobProperties propsFromConfiguration(Configuration config) {
        // Copies every configuration entry, not just the ae.* keys, so a partitioner's init sees
        // all Hadoop and job settings.
        final List<Pair<String, String>> propsList = new ArrayList<Pair<String, String>>();
        final Iterator<Map.Entry<String, String>> jobProps = config.iterator();
        while(jobProps.hasNext()) {
            final Map.Entry<String, String> item = jobProps.next();
            propsList.add(new Pair(item.getKey(), item.getValue()));
        }

        return new JobProperties(propsList);
    }

    /**Instantiates class by its name*/
    public static <T> T makeInstance(String className, Class<T> forClass) {
        try {
            // A null or empty name skips loading and returns null. A load failure logs twice
            // (exception, then the generic message) and also returns null. forClass only fixes T:
            // the cast is unchecked, so a class of the wrong type surfaces as a ClassCastException
            // where the caller uses the result.
            if (className != null && !className.equals("")) {
                final Class<T> loadClass = (Class<T>) Class.forName(className);
                return loadClass.newInstance();
            }
        } catch (Exception e) {
            if(LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.ERROR)) {
                LOG_HADOOP_JOB_BUILDER.error("Fail to load real class: " + className, e);
            }
        }
        if(LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.ERROR)) {
            LOG_HADOOP_JOB_BUILDER.error("Fail to instantiate class: " + className);
        }
        return null;
    }

    /**Instantiates a class by class object*/
    public static <T> T makeInstance(Class classs, Class<T> forClass) {
        try {
            // Behaves like the name-based overload: a null class, or one whose no-argument
            // construction throws, logs and returns null.
            if (classs != null) {
                return (T) classs.newInstance();
            }
        } catch (Exception e) {
            if(LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.ERROR)) {
                LOG_HADOOP_JOB_BUILDER.error("Fail to instantiete real class: ", e);
            }
        }
        if(LOG_HADOOP_JOB_BUILDER.isEnabledFor(Level.ERROR)) {
            LOG_HADOOP_JOB_BUILDER.error("Fail to instantiate class: " + classs);
        }
        return null;
    }

}
