/*
 * Caches and releases Spark pair RDDs for a data source in the "global" cache of the "spark" cache
 * provider, keyed by the list of resolved input locations. cacheRDD and unCacheRDD both turn the
 * data source name and paths into LocInfo inputs through DataSourceReader and return early if none
 * resolve. On first use they look up the cache. To cache, a fresh Hadoop Configuration is filled
 * and the inputs are registered with JobInputKeeper under the same "global" id. Every named and
 * default file system gets that configuration, and the inputs are then read as a BinRecord RDD.
 * Failures are logged and swallowed, so callers never see an exception.
 */
package com.qualara.ae.spark;

import com.qualara.ae.aslfunctionsprovider.utils.DataSourceReader;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
import com.qualara.ae.spark.caching.RDDCache;
import com.qualara.ae.spark.functions.PairIdentityFunction;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.hadoop.ConfigurationAware;
import com.qualara.mapreduce.hadoop.job.JobInputKeeper;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;

public class RDDGlobalCacheImpl implements CacheService.RDDGlobalCache  {
	private static Logger log = LogManager.getLogger(RDDGlobalCacheImpl.class);
	/**
	 * Stays null until registerGloablCache finds a CacheService with a "spark" provider; if none
	 * is registered it remains null across calls.
	 */
	private RDDCache _rddGlobal;

	public RDDGlobalCacheImpl() {
	}
	@Override
	public void registerGloablCache() {
		CacheService.CacheProvider cacheProvider = getSparkCacheProvider();
		if (cacheProvider != null) {
			// The cast assumes the provider's "global" cache is an RDDCache; any other type throws
			// ClassCastException here.
			_rddGlobal = (RDDCache) cacheProvider.cacheOf("global");

		}
	}

	private CacheService.CacheProvider getSparkCacheProvider() {
		CacheService.CacheProvider cacheProvider = null;
		// getServiceOrNull gives null when no CacheService is registered, and then this method
		// returns null.
		CacheService cacheService = ServiceRegistrar.get().getServiceOrNull(
				CacheService.class);
		if (cacheService != null && cacheProvider == null) {
			cacheProvider = cacheService
					.getCacheProvider("spark");
		}
		return cacheProvider;
	}

	private JavaPairRDD<Binary, Binary> resolveRDD(User user, List<LocInfo> inputs) {
		// A new Configuration is built per call, so settings for one cached data source do not
		// leak into another.
		Configuration hadoopConf = ConfigUtils.buildConfiguration();
		prepareHadoopConf(hadoopConf, user,inputs);
		// INIT AND CONFIGURE THE INPUT FORMAT
		
		// SPARK
		JavaPairRDD<Binary, Binary> rdd = RDDResolver.resolve(SparkJobRunner.getSparkContext(), hadoopConf, BinRecord.class, BinRecord.class).mapToPair(new PairIdentityFunction());
		return rdd;
	}
	
	private void prepareHadoopConf(Configuration configuration, User user, List<LocInfo> inputs) {
		// Both ids use the same "global" literal as the JobInputKeeper entry set below, so the
		// configuration and the registered inputs share one execution id.
		configuration.set("execution.id", "global");
		configuration.set("root.execution.id", "global");
		configuration.set("ae.user.name", user.getName());
		configuration.set("ae.consumer", user.getConsumer().getName());
		configuration.set("root.folder.path", Config.getString("root.folder.path"));
		configuration.set("record.reader.class", "com.qualara.ae.mapreduce.common.input.rec.BinRecordReader");
		configuration.set("hadoop.security.authentication", Config.getString("hadoop.security.authentication",""));

		
		JobInputKeeper.get().set("global", inputs);

		/** Apply configuration for all the named FileSystems */
		FileSystemProvider fileSystemProvider = null;
		//Configure Data Sources
		NamedFileSystemProvider namedFileSystemProvider = ServiceRegistrar.get().getService(NamedFileSystemProvider.class);
		Iterable<String> names = namedFileSystemProvider.getAvailableNames();
		List<String> providers = new ArrayList<String>();
		for(String name : names) {
			fileSystemProvider = namedFileSystemProvider.byName(name);
			if (fileSystemProvider instanceof ConfigurationAware) {
				((ConfigurationAware) fileSystemProvider).setConfiguration(configuration);
			}
			providers.add(name + "@" + fileSystemProvider.getClass().getName());
		}
		// setStrings stores the entries as one comma-joined value.
		configuration.setStrings("ae.named.file.systems", providers.toArray(new String[]{}));

		
		// Configure default Data Source
        fileSystemProvider = ServiceRegistrar.get().getService(FileSystemProvider.class);
        if(fileSystemProvider instanceof ConfigurationAware) {
        	((ConfigurationAware)fileSystemProvider).setConfiguration(configuration);
        }
        configuration.set ("ae.primary.file.system", fileSystemProvider.getClass().getName());
	}
	

	private List<LocInfo> makeInputs(String dsName, User user, List<String> pathes) {
		DataSourceReader reader= new DataSourceReader();
		return reader.getLocations(dsName, user, pathes);
		
	}
	
	public void cacheRDD(String dsName, User user,
			List<String> pathes) {
		List<LocInfo> inputs = makeInputs(dsName, user, pathes);
		
		// A null or empty location list means nothing to cache, and the cache lookup is skipped
		// entirely.
		if (inputs == null || inputs.size() == 0) { return; }
		if (_rddGlobal == null) {
			registerGloablCache();
		}
		RDDCache rddGlobal = _rddGlobal;
		try {
			// resolveRDD runs before cache is called, so an error while building the RDD is caught
			// below along with a null cache or a caching failure; all are logged at INFO only.
			rddGlobal.cache(inputs, resolveRDD(user, inputs));
			if(log.isEnabled(Level.INFO)){
				 log.info("Cache datasource "+inputs+" RDD as global");
			 }
		} catch (Exception err) {
			 if(log.isEnabled(Level.INFO)){
				 log.info("Cannot cache datasource "+inputs+" RDD as global");
			 }
		}
	}
	/**
	 * Mirrors cacheRDD: resolves the same inputs so the key matches the one used when caching.
	 */
	public void unCacheRDD(String dsName, User user,
			List<String> pathes) {
		List<LocInfo> inputs = makeInputs(dsName, user, pathes);
		if (inputs == null || inputs.size() == 0) { return; }
		if (_rddGlobal == null) {
			registerGloablCache();
		}

		RDDCache rddGlobal = _rddGlobal;
		try {
			// A null result means no RDD is cached for exactly these inputs; the method logs and
			// returns without calling uncache.
			Object cached = rddGlobal.get(inputs);
			if ( cached== null) {
				 if(log.isEnabled(Level.INFO)){
					 log.info("No cache in global for atasource "+inputs);
				 }
				return;
			}
			
			JavaPairRDD<Binary, Binary> cachedObject = rddGlobal.get(inputs);
			
			cachedObject = null;
			// Removes the entry for these inputs from the global cache.
			rddGlobal.uncache(inputs);
			 if(log.isEnabled(Level.INFO)){
				 log.info("Uncache and release datasource "+inputs+" RDD from global");
			 }
		} catch (Exception err) {
			 if(log.isEnabled(Level.INFO)){
				 log.info("Cannot uncache datasource "+inputs+" RDD from global");
			 }
			 // Only the exception message is logged, not the stack trace.
			 if(log.isEnabled(Level.WARN)){
				 log.warn(err.getMessage());
			 }
		}
	}
}
