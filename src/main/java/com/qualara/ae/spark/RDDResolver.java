/*
 * Builds Spark pair RDDs over Hadoop inputs through GeneralizedInputFormat or a subclass, and
 * counts input splits for a job's locations. Split counting looks up an InputSplitBuilder for each
 * location from the HadoopInputSplitBuilderRegistrar service and adds up the sizes of their split
 * collections. When hadoop.security.authentication is "kerberos", the counting runs inside
 * FileSystemAuth.auth, using the first two values of hadoop.job.ugi; otherwise it runs directly.
 * getPartitions picks a partition count from configuration, task capacity and the given RDDs.
 */
package com.qualara.ae.spark;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.hadoop.job.HadoopInputSplitBuilderRegistrar;
import com.qualara.mapreduce.hadoop.job.input.GeneralizedInputFormat;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.api.java.JavaSparkContext;

public class RDDResolver {
	private static final Logger log = LogManager.getLogger(RDDResolver.class);
	private static final String KERBEROS_SECURITY_AUTHENTICATION = "kerberos";
	private static final String HADOOP_SECURITY_AUTHENTICATION = "hadoop.security.authentication";

	/**
	 * Key and value classes come from the job's map output classes, and the default
	 * GeneralizedInputFormat reads the input.
	 */
	public static JavaPairRDD<Binary, Binary> resolve(JavaSparkContext sc,
			MapReduceJob job, Configuration hadoopConf) {
		// SPARK
		return sc.newAPIHadoopRDD(hadoopConf, GeneralizedInputFormat.class,
				binaryClass(job.getMapOutputKeyClass()), binaryClass(job.getMapOutputValueClass()));
	}

	/**
	 * The caller names the key and value classes directly, as the global cache does with BinRecord
	 * for both.
	 */
	public static JavaPairRDD<Binary, Binary> resolve(JavaSparkContext sc,
			Configuration hadoopConf, Class<? extends Binary> key,
			Class<? extends Binary> value) {
		// SPARK
		return sc.newAPIHadoopRDD(hadoopConf, GeneralizedInputFormat.class, binaryClass(key),
				binaryClass(value));
	}

	/**
	 * Uses the shared context from SparkJobRunner and a caller-chosen GeneralizedInputFormat
	 * subclass.
	 */
	public static JavaPairRDD<Binary, Binary> resolve(MapReduceJob job,
			Configuration hadoopConf,
			Class<? extends GeneralizedInputFormat> inputFormatter) {
		// SPARK
		return SparkJobRunner.getSparkContext().newAPIHadoopRDD(
				hadoopConf, inputFormatter, binaryClass(job.getMapOutputKeyClass()),
				binaryClass(job.getMapOutputValueClass()));
	}

	/**
	 * The input format reads Binary keys and values, so the RDD is typed by Binary whatever
	 * subclass the job names.
	 */
	@SuppressWarnings("unchecked")
	private static Class<Binary> binaryClass(Class<? extends Binary> c) {
		// Class<? extends Binary> cannot be cast straight to Class<Binary>, so it passes through
		// Class<?>; the cast is unchecked and erased at runtime.
		return (Class<Binary>) (Class<?>) c;
	}

	public static int getSplitsNumber(MapReduceJob job, Configuration hadoopConf) {

		return getSplitsNumber(job.getInputLocations(), hadoopConf);
	}

	/**
	 * Locations whose builder throws are logged and add nothing, so with three locations giving 4
	 * splits, 2 splits and a failure, the result is 6.
	 */
	public static int getSplitsNumber(
			final Collection<? extends LocInfo> locs, final Configuration hadoopConf) {

		int ret = 0;

		final HadoopInputSplitBuilderRegistrar service = ServiceRegistrar
				.get()
				.getService(HadoopInputSplitBuilderRegistrar.class);
		// The kerberos branch reads the first two values here, so it needs at least two
		// comma-separated entries in hadoop.job.ugi.
		String[] users=hadoopConf.getStrings("hadoop.job.ugi");
		// The match is an exact, case-sensitive comparison with "kerberos"; any other value, or
		// none, takes the direct path.
		if (RDDResolver.KERBEROS_SECURITY_AUTHENTICATION.equals(hadoopConf.get(HADOOP_SECURITY_AUTHENTICATION))) {
			final FileSystemAuth fsa = ServiceRegistrar.get().getService(
					FileSystemAuth.class);
			// The callback keeps its own ret, shadowing the outer one, and auth's return value
			// becomes the method's result.
			return fsa.auth(users[0],users[1],new FileSystemAuth.Callback<Integer>() {
				public Integer call() {
					int ret=0;
					for (LocInfo locInfo : locs) {

						final InputSplitBuilder<Configuration> setup = service
								.get(locInfo);
						try {
							Collection<InputSplit> mrSplits = setup
									.getInputSplits(locInfo, hadoopConf);
							ret += mrSplits.size();
						} catch (Exception ex) {
							if (log.isEnabled(Level.WARN)) {
								log.warn("Unable to create input splits for "
										+ locInfo);
							}
							if (log.isEnabled(Level.ERROR)) {
								log.error("Exception details: " +  ex);
							}
						}
					}
					return ret;
				}
			});
		}else {
			
			// The direct path runs the same counting loop without wrapping it in FileSystemAuth.
			for (LocInfo locInfo : locs) {
	
				final InputSplitBuilder<Configuration> setup = service
						.get(locInfo);
				try {
					Collection<InputSplit> mrSplits = setup
							.getInputSplits(locInfo, hadoopConf);
					ret += mrSplits.size();
				} catch (Exception ex) {
					if (log.isEnabled(Level.WARN)) {
						log.warn("Unable to create input splits for "
								+ locInfo);
					}
					if (log.isEnabled(Level.ERROR)) {
						log.error("Exception details: " +  ex);
					}
				}
			}
		}
			
		return ret;
	}
	/**
	 * Counts only locations whose branch equals branchName; locations with a null branch are
	 * skipped. With branches "a", null and "a" and the name "a", the first and third are counted.
	 */
	public static int getBranchSplitsNumber(MapReduceJob job, Configuration configuration, String branchName) {

		final Collection<? extends LocInfo> locs = job.getInputLocations();
		int ret = 0;
		final HadoopInputSplitBuilderRegistrar service = ServiceRegistrar
				.get()
				.getService(HadoopInputSplitBuilderRegistrar.class);
		String[] users=configuration.getStrings("hadoop.job.ugi");
		if (RDDResolver.KERBEROS_SECURITY_AUTHENTICATION.equals(configuration.get(HADOOP_SECURITY_AUTHENTICATION))) {
			final FileSystemAuth fsa = ServiceRegistrar.get().getService(
					FileSystemAuth.class);
			return fsa.auth(users[0], users[1], new FileSystemAuth.Callback<Integer>() {
				public Integer call() {
					int ret=0;
					for (LocInfo locInfo : locs) {
						if(locInfo.getBranch()!=null && locInfo.getBranch().equals(branchName)){
							final InputSplitBuilder<Configuration> setup = service
									.get(locInfo);
							try {
								Collection<InputSplit> mrSplits = setup
										.getInputSplits(locInfo, configuration);
								ret += mrSplits.size();
							} catch (Exception ex) {
								if (log.isEnabled(Level.WARN)) {
									log.warn("Unable to create input splits for "
											+ locInfo);
								}
								if (log.isEnabled(Level.ERROR)) {
									log.error("Exception details: " +  ex);
								}
							}
						}	
					}
					return ret;
				}
			});
		}else {
			for (LocInfo locInfo : locs) {
				if(locInfo.getBranch()!=null && locInfo.getBranch().equals(branchName)){
					final InputSplitBuilder<Configuration> setup = service
							.get(locInfo);
					try {
						Collection<InputSplit> mrSplits = setup
								.getInputSplits(locInfo, configuration);
						ret += mrSplits.size();
					} catch (Exception ex) {
						if (log.isEnabled(Level.WARN)) {
							log.warn("Unable to create input splits for "
									+ locInfo);
						}
						if (log.isEnabled(Level.ERROR)) {
							log.error("Exception details: " +  ex);
						}
					}
				}
			}
		}
		return ret;
	}

	@SuppressWarnings("unchecked")
	public static int getPartitions(MapReduceSystemInfo systemInfo, JavaPairRDD<Binary, Binary>...streams){
		int partitionsNo = Config.getInt("spark.partitions", systemInfo.getTasksCapacity());
		int rddPartitions = 0;
		if(streams!=null) {
			for (JavaPairRDD<Binary, Binary> stream : streams) {
				rddPartitions = Math.max(rddPartitions, stream.partitions().size());
			}
		}
		partitionsNo = Math.max(rddPartitions, partitionsNo);
		if(log.isEnabled(Level.DEBUG)) {
			log.debug("Using in " + partitionsNo + " partitions");
		}
		return partitionsNo;
	}

}
