/*
 * Provides the shared plumbing for Spark ML wrappers, while subclasses supply the dataset
 * conversion, encoders, parameter map, schema, result and output data model. Input arrives as a
 * Binary pair RDD, taken from a per-root-execution Spark cache when one holds it and otherwise
 * read through a freshly built Hadoop Configuration. Output is either persisted into that cache or
 * written as Hadoop files. That configuration carries execution, user, Kerberos and file-system
 * settings. Most helpers read the protected settings field, so it must be set before they run.
 * Label and feature positions come from the "label" and "features" parameters.
 */
package com.qualara.ae.sparkmlshell.rt;

import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.ae.hadoopcommon.HdfsAuthenticator;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
import com.qualara.ae.spark.RDDResolver;
import com.qualara.ae.spark.SparkJobRunner;
import com.qualara.ae.spark.caching.RDDCache;
import com.qualara.ae.spark.functions.PairIdentityFunction;
import com.qualara.ae.spark.io.AsFileOutputFormat;
import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.ae.sparkmlshell.SparkMLException;
import com.qualara.ae.sparkmlshell.SparkMLResult;
import com.qualara.ae.sparkmlshell.encoder.Encoder;
import com.qualara.ae.sparkmlshell.i18n.Messages;
import com.qualara.ae.sparkmlshell.missingvalues.MissingValuesHandler;
import com.qualara.ae.sparkmlshell.missingvalues.MissingValuesHandlersSelector;
import com.qualara.ae.sparkmlshell.rt.func.Row2IntListPair;
import com.qualara.ae.sparkmlshell.service.SparkFunctionDef;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.hadoop.ConfigurationAware;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.IntWritable;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;
import org.apache.spark.ml.Estimator;
import org.apache.spark.ml.Model;
import org.apache.spark.sql.Dataset;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.types.StructType;
import org.apache.spark.storage.StorageLevel;

/**
 * Common base for all wrappers of spark ml.
 */
abstract public class SparkExecution implements SparkFunctionDef, Cloneable, Cancelable {
	protected final static Logger log = LogManager.getLogger(SparkExecution.class);
	/**
	 * Read by most helpers here but never assigned in this class; it must be set before any helper
	 * that reads it, or those calls fail with a NullPointerException.
	 */
	protected Settings settings;
	/**
	 * Filled once at construction by initDefinedParams.
	 */
	protected Map<String, MLlibParam> definedParams = null;
	/**
	 * Set by cancel and read through isCancled; nothing in this class clears it.
	 */
	private boolean isCancled = false;

	public SparkExecution() {
		// The abstract method runs before subclass field initializers, so an override must not
		// depend on the subclass's own instance fields.
		definedParams = initDefinedParams();
	}

	@Override
	public void cancel() {
		isCancled = true;
	}

	public boolean isCancled() {
		return isCancled;
	}

	/**
	 * Converts the input data to Dataset&lt;Row&gt;.
	 */
	abstract protected Dataset<Row> toDataset();

	/**
	 * Create encoders by indices of label if available and features.
	 * 
	 * @param labelIndex
	 * @param featuresIndex
	 */
	abstract protected Encoder[] makeEncoders(int[] labelIndex, int[] featuresIndex);

	/**
	 * write data to a location or cache it.
	 * 
	 * @param rdd
	 */
	protected JavaPairRDD<Binary, Binary> cacheRdd(JavaPairRDD<Binary, Binary> rdd) {
		// Caching needs both a registered CacheService and settings that allow it; otherwise the
		// rows go to Hadoop files at the output path.
		CacheService cacheService = (CacheService) ServiceRegistrar.get().getService(CacheService.class);
		if (cacheService != null && settings.canCacheResult()) {
			// keep the data serialized in memory and on disk while it is cached
			rdd.persist(StorageLevel.MEMORY_AND_DISK_SER());
			// The cache is scoped by root execution id, so a later step under the same root can
			// find this RDD through resolveRdd or getJobResultsCallback.
			RDDCache rddCache = (RDDCache) cacheService.getCacheProvider("spark")
					.cacheOf(settings.getRootExecutionId());
			if (log.isEnabled(Level.INFO)) {
				log.info("cacheRdd path: " + settings.getOutputLocationPath() + ",ROOT " + settings.getRootExecutionId());
			}
			// Keyed by the output path as a single location, which is the key a later resolveRdd
			// uses when its input locations match this path.
			rddCache.cache(Collections.singleton(new FileLocInfo(settings.getOutputLocationPath())), rdd);

			// write an empty property file at the output location of the cached data
			PropertyUtils.writeFileProperty("", settings.getOutputLocationPath().appendPart("part-m-0000"),
			
					settings.getFs());

		} else {
			if (log.isEnabled(Level.INFO)) {
				log.info("write data to " + settings.getOutputLocationPath());
			}
			try {
				// Keys become IntWritable through Row2IntListPair, and the value class is loaded
				// by the name in the "valueClass" output property; an unknown name surfaces as a
				// RuntimeException.
				rdd.mapToPair(new Row2IntListPair()).saveAsNewAPIHadoopFile(settings.getOutputLocationPath().toString(),
						IntWritable.class, Class.forName((String) settings.getOutputProps().get("valueClass")),
						AsFileOutputFormat.class, prepareHadoopConf());
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("Failed to write data", e);
			}
		}
		// Both branches return the same RDD; in the cache branch it is now persisted, so later
		// actions reuse the stored partitions.
		return rdd;
	}

	/**
	 * look up the index of label if available.
	 */
	protected int[] lookupLabelIndex() {
		// The label is optional, so the result is a one-element array or an empty one, letting
		// supervised and unsupervised callers share one code path.
		Parameter p = settings.getParameters().getParameter("label");
		if (p != null) {
			String labelName = ((StringParamValue) p.getValueAs(StringParamValue.class)).getValue();
			if (labelName != null) {
				return new int[] {settings.getInputDataModel().getFields().getFieldPos(labelName)};
			}
		}
		return new int[0];
	}

	/**
	 * look up the indices of features.
	 */
	protected int[] lookupFeaturesIndex() {
		List<String> names = new ArrayList<String>();
		// Every list element is cast to StringParamValue, and the order of the list is kept:
		// features [b, a] over fields a, b, c give {1, 0}.
		Iterator<ParamValue> its = ((ListParamValue) settings.getParameters().getParameter("features")
				.getValueAs(ListParamValue.class)).iterator();
		while (its.hasNext()) {
			ParamValue pv = its.next();
			names.add(((StringParamValue) pv).getValue());
		}
		int[] index = new int[names.size()];
		int i = 0;
		Fields fields = settings.getInputDataModel().getFields();
		for (String name : names) {
			index[i++] = fields.getFieldPos(name);
		}
		return index;
	}

	protected int[] getRemaindsIndex(int[] featuresIndex) {
		// A model-building step keeps no pass-through columns.
		if((getType() == Constants.FuncType.buildmodel)) {
			return new int[0];
		}
		// Indices of all input fields that are not features.
		Fields fields = settings.getInputDataModel().getFields();
		// The size assumes featuresIndex holds distinct positions that exist in the input model.
		int remaindsCount = fields.getNumberOfFields() - featuresIndex.length;
		if(remaindsCount <= 0) {
			return new int[0]; 
		}
		int [] remainds = new int[remaindsCount];
		
		// Sorting a copy leaves the caller's feature order intact while giving binarySearch the
		// sorted array it requires.
		int [] lf = new int[featuresIndex.length];
		System.arraycopy(featuresIndex, 0, lf, 0, featuresIndex.length);
	    Arrays.sort(lf);
		int count = 0;
		// Example: five fields with features {3, 1} sort to {1, 3}, and the loop collects {0, 2,
		// 4} in ascending order.
		for(int i=0; i<fields.getNumberOfFields(); i++) {
		     if(Arrays.binarySearch(lf, i) < 0 ) {
		    	 remainds[count++] = i;
		     }
		}
		return remainds;
	}
	
	/**
	 * Make an array of storage for all fields of DataModel.
	 */
	protected Storage[] getStorages() {
		// Storages describe the transformed output model, not the input; a null model yields null
		// rather than an empty array.
		DataModel dm = transformDataModel(settings);
		if (dm != null) {
			Fields fields = dm.getFields();
			Storage[] storages = new Storage[fields.getNumberOfFields()];
			for (int i = 0; i < fields.getNumberOfFields(); i++) {
				storages[i] = fields.getField(i).getStorage();
			}
			return storages;
		}
		return null;
	}

	/**
	 * resolve RDD whatever it is on disk or in cache.
	 */
	protected JavaPairRDD<Binary, Binary> resolveRdd() {
		JavaPairRDD<Binary, Binary> rdd = null;
		CacheService cacheService = (CacheService) ServiceRegistrar.get().getService(CacheService.class);
		if (cacheService != null) {
			// Looked up by the input locations under the root execution id, matching the key that
			// cacheRdd stores output under.
			rdd = (JavaPairRDD<Binary, Binary>) cacheService.getCacheProvider("spark")
					.cacheOf(settings.getRootExecutionId()).get(settings.getInputLocations());
			if (log.isEnabled(Level.INFO)) {
				log.info("resolveRdd path: " + settings.getInputLocations() + ",ROOT" + settings.getRootExecutionId());
			}
		}
		// When there is no cache service or no cached entry, the input is read from files through
		// a Hadoop configuration; PairIdentityFunction makes the result a plain pair RDD.
		if (rdd == null) {
			Configuration hadoopConf = prepareHadoopConf();
			rdd = RDDResolver.resolve(SparkJobRunner.getSparkContext(), hadoopConf, BinRecord.class, BinRecord.class)
					.mapToPair(new PairIdentityFunction());
		}
		return rdd;
	}

	/**
	 * do preparation for Hadoop Configuration. 
	 */
	protected Configuration prepareHadoopConf() {
		// Each call builds a new configuration and also has side effects: it registers the input
		// locations with JobInputKeeper under the execution id written into the configuration, and
		// rebinds each configuration-aware provider to this newest configuration.
		Configuration configuration = ConfigUtils.buildConfiguration();
		configuration.set("execution.id", settings.getExecutionId());
		configuration.set("root.execution.id", settings.getRootExecutionId());
		configuration.set("ae.user.name", settings.getUser().getName());
		configuration.set("ae.consumer", settings.getUser().getConsumer().getName());
		configuration.set("root.folder.path", Config.getString("root.folder.path"));
		// name the record reader used to read the input records
		configuration.set("record.reader.class", "com.qualara.ae.mapreduce.common.input.rec.BinRecordReader");

		JobInputKeeper.get().set(settings.getExecutionId(), settings.getInputLocations());
		// Kerberos settings are added before the providers receive the configuration.
		setKerberosProps(configuration);
		FileSystemProvider fileSystemProvider = null;
		NamedFileSystemProvider namedFileSystemProvider = (NamedFileSystemProvider) ServiceRegistrar.get()
				.getService(NamedFileSystemProvider.class);
		Iterable<String> names = namedFileSystemProvider.getAvailableNames();
		List<String> providers = new ArrayList<String>();
		for (String name : names) {
			fileSystemProvider = namedFileSystemProvider.byName(name);
			if (fileSystemProvider instanceof ConfigurationAware) {
				((ConfigurationAware) fileSystemProvider).setConfiguration(configuration);
			}
			providers.add(name + "@" + fileSystemProvider.getClass().getName());
		}
		configuration.setStrings("ae.named.file.systems", providers.toArray(new String[0]));
		// The primary provider is bound and recorded separately from the named ones.
		fileSystemProvider = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
		if (fileSystemProvider instanceof ConfigurationAware) {
			((ConfigurationAware) fileSystemProvider).setConfiguration(configuration);
		}
		configuration.set("ae.primary.file.system", fileSystemProvider.getClass().getName());
		return configuration;
	}

	protected void setKerberosProps(Configuration configuration) {
		// Without Kerberos the configuration is left untouched.
		if (!HdfsAuthenticator.getInstance().isKerberos(configuration)) {
			return;
		}
		FileSystemAuth fsa = HdfsAuthenticator.getInstance().getFileSystemAuthenticator(configuration);
		// The callback's string, the user name, a comma and the serialized token, becomes
		// hadoop.job.ugi.
		String ugi = fsa.auth(Config.getString("hdfs.user"), Config.getString("hdfs.keytab"),
				new FileSystemAuth.Callback<String>() {
					@Override
					public String call() {
						try {

							// The Subject is read from the access-control context in which
							// fsa.auth runs the callback.
							Subject subject = Subject.getSubject(AccessController.getContext());
							KerberosTicket ticket = HdfsAuthenticator.getInstance().getKerberosTicket(subject);
							// With no ticket, or any exception below, the callback returns null
							// and hadoop.job.ugi stays unset.
							if (ticket == null) {
								return null;
							}
							KerberosAuthenticationToken kerberosAuthenticationToken = new KerberosAuthenticationToken(
									ticket);
							return settings.getUser().getName() + ","
									+ kerberosAuthenticationToken.getSerializedKerberosAuthenticationToken();
						} catch (Exception e) {

						}
						return null;
					}
				});

		if (ugi != null) {
			configuration.set("hadoop.job.ugi", ugi);
		}

	}

	/**
	 * Get the name of label-column, "label" if no parameter sets it.
	 */
	protected String getLabelCol() {
		Parameter p = settings.getParameters().getParameter("labelCol");
		if (p != null) {
			return ((StringParamValue) p.getValueAs(StringParamValue.class)).getValue();
		}
		return "label";
	}

	/**
	 * Get the name of features-column, "features" if no parameter sets it.
	 */
	protected String getFeaturesCol() {
		Parameter p = settings.getParameters().getParameter("featuresCol");
		if (p != null) {
			return ((StringParamValue) p.getValueAs(StringParamValue.class)).getValue();
		}
		return "features";
	}

	/**
	 * Get the name of prediction-column, "prediction" if no parameter sets it.
	 */
	protected String getPredictionCol() {
		Parameter p = settings.getParameters().getParameter("predictionCol");
		if (p != null) {
			return ((StringParamValue) p.getValueAs(StringParamValue.class)).getValue();
		}
		return "prediction";
	}

	/**
	 * Just let inherit class return their MLLib params.
	 */
	abstract protected Map<String, MLlibParam> initDefinedParams();

	abstract protected StructType toStructType();

	@Override
	public SparkFunctionDef clone() {
		// Object.clone copies fields shallowly, so a clone shares settings, the definedParams map
		// and the error with the original and copies the cancel flag's current value.
		SparkFunctionDef newInstance = null;
		try {
			// Because this class implements Cloneable, the catch branch cannot be reached by a
			// subclass instance.
			newInstance = (SparkFunctionDef) super.clone();
		} catch (CloneNotSupportedException e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("", e);
			}
		}
		return newInstance;
	}

	abstract public SparkMLResult getResult();

	/**
	 * Stored through setError; this class never reads it.
	 */
	protected Throwable error; 
	 protected void setError(Throwable e) {
		 this.error = e;
	 }
	@Override
	abstract public DataModel transformDataModel(Settings settings);

	public Function1Unit<Collection<? extends LocInfo>> getJobResultsCallback() {
		// Only scoring steps get a callback; every other type gets null.
		if (getType() == Constants.FuncType.applymodel) {
			RDDCache _rddCache = null;
			JavaPairRDD<Binary, Binary> _outRDD = null;
			CacheService serivce = (CacheService) ServiceRegistrar.get().getServiceOrNull(CacheService.class);
			if (serivce != null && settings.canCacheResult()) {
				_rddCache = (RDDCache) serivce.getCacheProvider("spark")
						.cacheOf(settings.getRootExecutionId());
				// The output RDD is fetched now, so this must run after cacheRdd has cached it, or
				// the callback does nothing.
				_outRDD = _rddCache.get(Collections.singleton(new FileLocInfo(settings.getOutputLocationPath())));
			}

			final RDDCache rddCache = _rddCache;
			final JavaPairRDD<Binary, Binary> outRDD = _outRDD;
			return new Function1Unit<Collection<? extends LocInfo>>() {
				@Override
				public void apply(Collection<? extends LocInfo> locations) {
					if (rddCache != null && outRDD != null) {
						// Re-registers the cached output under the locations the finished job
						// reports, so later steps can resolve it by those keys.
						rddCache.cache(locations, outRDD);
						if (log.isEnabled(Level.INFO)) {
							log.info("Cached scoring result " + outRDD + " for [ " + locations + " ]");
						}
					}
				}
			};
		}
		return null;
	}

	protected Estimator<?> createEstimator(String name) {
		try {
			Class<?> c = Class.forName(name);
			// The class needs a public constructor taking a uid string; a random 8-character uid
			// is passed.
			Constructor<?> con = c.getConstructor(String.class);
			Estimator<?> o = (Estimator<?>) con.newInstance(StringUtils.randomString(8));
			return o;
		} catch (Exception e) {
			if(log.isEnabled(Level.WARN)) {
				log.warn("Error on creating estimator:" + name, e);
			}
		}
		throw new SparkMLException(Messages.NO_SUPPORTED_ESTIMATOR, "estimator", name);
	}

	protected Model<?> loadModel(String name, String path) {
		try {
			// Loaded through the context class loader, and the static load(String) method is
			// invoked with a null receiver to read the saved model at path.
			Class<?> cls = Thread.currentThread().getContextClassLoader().loadClass(name);
			Method loadMethod = cls.getMethod("load", new Class<?>[] { String.class });
			return (Model<?>) loadMethod.invoke(null, new Object[] { path });

		} catch (Exception e) {
			if(log.isEnabled(Level.WARN)) {
				log.warn("Error on loading model:" + name, e);
			}
		}
		// Failures reuse the unsupported-estimator message, tagged as "model".
		throw new SparkMLException(Messages.NO_SUPPORTED_ESTIMATOR, "model", name);
	}

	protected MissingValuesHandler selectMissingValuesHandler() {
		// A missing parameter or an unknown handler name falls back to the default handler.
		Parameter p = settings.getParameters().getParameter("missingValuesHandler");
		if (p != null) {
			String handlerName = ((StringParamValue) p.getValueAs(StringParamValue.class)).getValue();
			MissingValuesHandler handler = MissingValuesHandlersSelector.select(handlerName);
			if (handler != null) {
				return handler;
			}
		}
		return MissingValuesHandlersSelector.getDefaultHandler();
	}

}
