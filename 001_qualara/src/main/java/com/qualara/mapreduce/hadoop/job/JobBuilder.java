/*
 * Turns an Analytics Engine MapReduceJob into a Hadoop Job. The job is wired to HadoopMapper and
 * HadoopReducer, the blob key and value classes, the task output format, the custom partitioner
 * and optional comparators. buildHadoopJob first calls buildHadoopConfiguration, which copies the
 * shared base configuration and records the AE task class names and job properties for the tasks
 * to read back. It also adds a Kerberos user string and the global mapreduce settings.
 * buildHadoopJob then creates the output folder and, when enabled, sets up compression. The static
 * helpers propsFromConfiguration and makeInstance are used on the task side to rebuild job
 * properties and load task classes by name.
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
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds a {@link Job} description of a map reduce job.
 * 
 */
public class JobBuilder {

	/** The logger. */
	private static final Logger log = LogManager.getLogger(JobBuilder.class);

	/** The job to adapt to a Hadoop job. */
	@SuppressWarnings("rawtypes")
	private final MapReduceJob aeJob;

	/**
	 * Built once when the class loads and shared by every builder; buildHadoopConfiguration copies
	 * it, but changes made through getHadoopconfig affect all later jobs in the JVM.
	 */
	private static Configuration hadoopconfig = ConfigUtils
			.buildConfiguration();

	protected JobBuilder() {
		// An instance made this way has no job, so only members that do not touch aeJob can be
		// used on it.
		aeJob = null;
	}

	/**
	 * Creates a job builder with the job to adapt.
	 * 
	 * @param job
	 *            the map reduce job
	 */
	public JobBuilder(MapReduceJob job) {
		this.aeJob = job;
	}

	public Configuration getHadoopconfig() {
		return hadoopconfig;
	}

	/**
	 * Builds a {@link Job} ready to submit.
	 * 
	 * @param jobOutputPath
	 *            temporarily output path
	 * @return a job
	 */
	public Job buildHadoopJob(String jobOutputPath) {
		// On IOException the failure is logged and null is returned, so callers must check
		// the result.
		Job hadoopJob = null;
		try {
			// Create a newly configured job for Hadoop.
			hadoopJob = Job.getInstance(buildHadoopConfiguration(),
					aeJob.getName());
			hadoopJob.setJarByClass(HadoopJobRunner.class);
			hadoopJob.setInputFormatClass(GeneralizedInputFormat.class);
			hadoopJob.setMapperClass(HadoopMapper.class);
			hadoopJob.setReducerClass(HadoopReducer.class);
			hadoopJob.setMapOutputKeyClass(BlobKey.class);
			hadoopJob.setMapOutputValueClass(BlobValue.class);
			hadoopJob.setOutputKeyClass(BlobKey.class);
			hadoopJob.setOutputValueClass(BlobValue.class);

			// Always use the task output format
			hadoopJob.setOutputFormatClass(TaskOutputFormat.class);

			// Set custom Partitioner
			hadoopJob.setPartitionerClass(HadoopPartitioner.class);
			// The AE comparator class names travel as configuration strings, while Hadoop is given
			// the HadoopGroupingComparator and HadoopSortingComparator classes; when a comparator
			// is not set, Hadoop's default for BlobKey applies.
			if (aeJob.getKeyGroupingComparator() != null) {
				hadoopJob
						.getConfiguration()
						.set("mapReduce.group.comparator.class",
								aeJob.getKeyGroupingComparator().getName());
				hadoopJob
						.setGroupingComparatorClass(HadoopGroupingComparator.class);
			}
			if (aeJob.getSortComparator() != null) {
				hadoopJob.getConfiguration().set(
						"mapReduce.sort.comparator.class",
						aeJob.getSortComparator().getName());
				hadoopJob.setSortComparatorClass(HadoopSortingComparator.class);
			}

			// add extra configurations
			if (hadoopJob.getConfiguration().get(
					"project.temp.output.dir") == null) {
				if (log.isEnabled(Level.DEBUG))
					log.debug("Set hadoop job output path: "
							+ aeJob.getOutputPath());

				hadoopJob.getConfiguration().set(
						"project.temp.output.dir",
						aeJob.getOutputPath());
			}

			FileSystemProvider fs = ServiceRegistrar.get().getService(
					FileSystemProvider.class);

			// Creates the folder given by dropLast on the job output path before the job is
			// submitted.
			Path outputPath = new Path(aeJob.getOutputPath());
			fs.createFolder(outputPath.dropLast(), true);

			hadoopJob.getConfiguration().set("hadoop.job.history.user.location",
					"none");
			// Task output goes to jobOutputPath, which is separate from the aeJob output path
			// stored in project.temp.output.dir.
			TaskOutputFormat.setOutputPath(hadoopJob,
					new org.apache.hadoop.fs.Path(jobOutputPath));

			// Compared case-insensitively: TRUE keeps compression on, while yes or false turns it
			// off.
			final boolean isCompressed = Config
					.getString(
							"intermediate.data.compressed",
							"true")// default is true.
					.equalsIgnoreCase("true");
			if (isCompressed) {
				setupCompressedData(hadoopJob);
			}
		} catch (IOException e) {
			// Only IOException is caught here; other exceptions reach the caller.
			if (log.isEnabled(Level.ERROR))
				log.error("Fail to build hadoop job ", e);
			hadoopJob = null;
		}

		return hadoopJob;
	}

	/**
	 * Builds a Hadoop {@link Configuration} configured with the supplied
	 * properties.
	 * 
	 * @return a new configuration
	 */
	public Configuration buildHadoopConfiguration() {
		// Works on a copy of the shared base, so the keys set below stay with this job.
		final Configuration config = new Configuration(hadoopconfig);

		// HadoopReducer.setup reads ae.reduce.class; a missing class is stored as an empty string,
		// which that setup treats as having no task.
		config.set("ae.map.class",
				aeJob.getMapperClass() == null ? "" : aeJob.getMapperClass()
						.getName());
		config.set("ae.reduce.class",
				aeJob.getReducerClass() == null ? "" : aeJob.getReducerClass()
						.getName());
		if (aeJob.getPartitioner() != null)
			config.set("ae.partitioner.class", aeJob.getPartitioner().getName());
		if (aeJob.getOutputFormat() != null)
			config.set("ae.outputFormat.class", aeJob.getOutputFormat()
					.getName());

		// Job properties are applied after the ae.* keys, so one with the same name replaces them;
		// hadoop.job.ugi and the global mapreduce settings come later and override job properties
		// in turn.
		for (Iterator<Pair<String, String>> aeIterator = aeJob.getProperties()
				.iterator(); aeIterator.hasNext();) {
			Pair<String, String> property = aeIterator.next();
			config.set(property.getKey(), property.getValue());
		}

		// hadoop.job.ugi is filled in only on a Kerberos setup, from the string fsa.auth returns.
		if (HdfsAuthenticator.getInstance().isKerberos(hadoopconfig)) {
			FileSystemAuth fsa = ServiceRegistrar.get().getService(
					FileSystemAuth.class);
			String ugi = fsa.auth(Config.getString("hdfs.user"),
					Config.getString("hdfs.keytab"),
					new FileSystemAuth.Callback<String>() {

						@Override
						public String call() {
							try {
								// Reads the Subject of the current access-control context. With a
								// ticket, the result is the job user's name and the serialized
								// token joined by a comma. Without a ticket, or on any exception,
								// it is hdfs.user and hdfs.keytab joined by a comma.
								final Subject subject = Subject
										.getSubject(AccessController
												.getContext());
								final KerberosTicket ticket = HdfsAuthenticator
										.getInstance()
										.getKerberosTicket(subject);
								if (log.isEnabled(Level.DEBUG))
									log.debug("JobBuilder.buildHadoopConfiguration: ticket="
											+ ticket);
								if (ticket != null) {
									final KerberosAuthenticationToken kerberosAuthenticationToken = new KerberosAuthenticationToken(
											ticket);
									final String serializedKerberosToken = kerberosAuthenticationToken
											.getSerializedKerberosAuthenticationToken();

									if (log.isEnabled(Level.DEBUG))
										log.debug("JobBuilder.buildHadoopConfiguration: returning serialized kerberos token"
												+ ", for hdfs.user="
												+ Config.getString("hdfs.user"));

									return aeJob.getUser().getName() + ","
											+ serializedKerberosToken;
								}
							} catch (Exception e) {
								if (log.isEnabled(Level.DEBUG))
									log.debug(
											"JobBuilder.buildHadoopConfiguration: exception=>",
											e);
								return Config.getString("hdfs.user") + ","
										+ Config.getString("hdfs.keytab");
							}
							return Config.getString("hdfs.user") + ","
									+ Config.getString("hdfs.keytab");
						}
					});

			config.set("hadoop.job.ugi", ugi);
		}

		// Copy the "mapreduce" properties of the global configuration
		Config.filter(new Function1Unit<Tuple2<String, String>>() {

			@Override
			public void apply(Tuple2<String, String> arg) {
				// startsWith is case-sensitive, so only keys beginning with lowercase mapreduce
				// are copied.
				if (arg._1().startsWith("mapreduce")) {
					config.set(arg._1(), arg._2());
				}
			}
		});

		return config;
	}

	/**
	 * Create the compressor for map output
	 * 
	 * 
	 * @param hadoopJob
	 *            Hadoop job object to set the compressor to
	 */
	private void setupCompressedData(Job hadoopJob){
		
		// Without a registered compressor service, no compression keys are set.
		DataCompressorService service = ServiceRegistrar.get().getServiceOrNull(
				DataCompressorService.class);
		if (service == null)
			return;

		DataCompressorCodec dataCompressorCodec = null;
		List<String> listCompressors = service.listAvailableCompressors();
		
		// cmx is used whenever listed; otherwise os.name decides: bz2 when it contains windows in
		// any letter case, gz elsewhere.
		if (listCompressors.contains("cmx"))
			dataCompressorCodec = service.createCompressor("cmx");
		else {
			final String osName = System.getProperty("os.name").toLowerCase();
			if (osName.contains("windows"))
				dataCompressorCodec = service.createCompressor("bz2");
			else
				dataCompressorCodec = service.createCompressor("gz");
		}
		// A null codec from createCompressor leaves all compression settings untouched.
		if (dataCompressorCodec != null) {
			
			// The same codec class compresses both the final task output and the intermediate map
			// output.
			TaskOutputFormat.setCompressOutput(hadoopJob, true);
			TaskOutputFormat.setOutputCompressorClass(hadoopJob,
					dataCompressorCodec.getCodecClass());
			hadoopJob.getConfiguration().setBoolean(
					"mapred.compress.map.output", true);
			hadoopJob.getConfiguration().setClass(
					"mapred.map.output.compression.codec",
					dataCompressorCodec.getCodecClass(),
					CompressionCodec.class);
			hadoopJob.getConfiguration().set("mapred.output.compression.type",
					"BLOCK");

			hadoopJob
					.getConfiguration()
					.set("io.compression.codecs",
							"org.apache.hadoop.io.compress.DefaultCodec," +
							"org.apache.hadoop.io.compress.GzipCodec," +
							"org.apache.hadoop.io.compress.BZip2Codec," +
							"org.apache.hadoop.io.compress.SnappyCodec," +
							"org.apache.hadoop.io.compress.CmxCodec");

		}
	}

	/**
	 * Creates a properties instance from properties stored in a Hadoop
	 * {@link Configuration}.
	 * 
	 * @param config
	 *            the configuration
	 * @return the properties
	 */
	public static JobProperties propsFromConfiguration(Configuration config) {
		List<Pair<String, String>> propsList = new ArrayList<>();
		// Hadoop's Configuration iterator yields every resolved key, including defaults from
		// loaded resources, so the result holds all of them and not only the AE job properties.
		Iterator<Map.Entry<String, String>> jobProps = config.iterator();
		while (jobProps.hasNext()) {
			Map.Entry<String, String> item = jobProps.next();
			propsList.add(new Pair<String, String>(item.getKey(), item
					.getValue()));
		}
		return new JobProperties(propsList);
	}

	/**
	 * Instantiates the back-end map reduce library class.
	 * 
	 * @param <T>
	 *            the type to instantiate
	 * @param classWithName
	 *            the exact name to make as an instance
	 * @param forClass
	 *            the {@link Class} for the apparent type
	 * @return the instance
	 */
	public static <T> T makeInstance(String classWithName, Class<T> forClass) {
		Class<T> loadClass;
		try {
			// A null or empty name skips loading and goes straight to the error log and a null
			// result.
			if (classWithName != null && !classWithName.equals("")) {
				// Because of erasure, this cast is not checked at runtime; a class of the wrong
				// type fails with ClassCastException where the caller assigns the result.
				// newInstance needs an accessible no-argument constructor.
				loadClass = (Class<T>) Class.forName(classWithName);
				return loadClass.newInstance();
			}
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Fail to load real class: " + classWithName, e);
		}
		if (log.isEnabled(Level.ERROR))
			log.error("Fail to instantiate class: " + classWithName);
		return null;
	}

	public static <T> T makeInstance(Class arg, Class<T> forClass) {
		try {
			// A null class, or one whose newInstance fails, is logged and yields null.
			if (arg != null) {
				return (T) arg.newInstance();
			}
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Fail to instantiete real class: ", e);
		}
		if (log.isEnabled(Level.ERROR))
			log.error("Fail to instantiate class: " + arg);
		return null;
	}

}
