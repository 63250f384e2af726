/*
 * Plugs Spark support into the service registrar. boot adds a Spark map-reduce runner, a
 * cached-locations service, a "spark" provider on the shared CacheService and a global RDD cache.
 * Each step that needs another service is deferred to a listener on that service. release stops
 * Spark jobs and removes the module. It also removes the runner and the cache provider by the same
 * "spark" name, and tolerates services that are already gone.
 */
package com.qualara.ae.spark;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.cache.CachedLocationsService;
import com.qualara.ae.sharedobjectmodel.services.CacheService;
import com.qualara.ae.sharedobjectmodel.services.impl.CacheServiceImpl;
import com.qualara.ae.spark.caching.CachedLocationsImpl;
import com.qualara.ae.spark.caching.services.SparkCacheProvider;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerBuilder;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.IOException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.SparkConf;

/**
 * Spot module for Spark Map Reduce.
 * <p>Register Map Reduce execution impl provider for Spark.</p>
 * <p>When module is released MapReduce provider should be unregistered too</p>
 */
public class SparkModule implements ReleasableModule, Closeable {

	private static Logger log = LogManager.getLogger(SparkModule.class);

	@Override
	public void boot() {

		// register the spark runner once the map reduce registrar is available
		ServiceRegistrar.get().onService(MapReduceRegistrar.class, new ServiceRegistrar.ServiceListener() {
            @Override
			public void available() {
				// Catching Throwable rather than Exception lets a missing class, which surfaces as
				// an Error such as NoClassDefFoundError, be logged instead of aborting boot. The
				// module itself stays registered either way.
				try {
                    // fails when the spark dependencies are missing
                    SparkConf ignored = new SparkConf();
                    ((MapReduceRegistrar) ServiceRegistrar.get().getService(MapReduceRegistrar.class)).registerMapReduceRunner(new JobRunnerBuilder() {

                        @Override
                        public JobRunner build() {
                            return new SparkJobRunner();
                        }

                        @Override
                        public String getName() {
                            // release passes this same name to unRegisterMapReduceRunner, so the
                            // two must stay equal.
                            return "spark";
                        }
                    });
                    // This sits inside the same try, so if the runner could not be registered, the
                    // cached-locations service is not registered either.
                    ServiceRegistrar.get().registerService(CachedLocationsService.class, new CachedLocationsImpl());
                } catch (Throwable thr) {
                    if (log.isEnabled(Level.INFO)) {
                        log.info("Unable to register spark map reduce runner due to the missing of spark dependencies.", thr);
                    }
                }
			}
		});

		ServiceRegistrar.get().registerService(SparkModule.class, this);


        // IfMissing keeps any CacheService already registered, and the listener then adds the
        // "spark" provider to whichever instance is live. CloseableRDDLocations and release both
        // look the provider up by that name.
        ServiceRegistrar.get().registerServiceIfMissing(CacheService.class, new CacheServiceImpl());
        ServiceRegistrar.get().onService(CacheService.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                ((CacheService)ServiceRegistrar.get().getService(CacheService.class)).registerCacheProvider("spark", new SparkCacheProvider());
            }
        });

        // Unlike CacheService, the global RDD cache is registered unconditionally, and its
        // listener calls registerGloablCache on the registered instance.
        ServiceRegistrar.get().registerService(CacheService.RDDGlobalCache.class, new RDDGlobalCacheImpl());
        ServiceRegistrar.get().onService(CacheService.RDDGlobalCache.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                ((CacheService.RDDGlobalCache)ServiceRegistrar.get().getService(CacheService.RDDGlobalCache.class)).registerGloablCache();
            }
        });
    }

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {

						@Override
			public String getModuleName() {
				return "sparkmapreduce";
			}

			@Override
			public String getVendor() {
				return "IBM";
			}

			@Override
			public String getVersion() {
				return "3.2.3.0";
			}

			@Override
			public String getBuild() {
				return "4";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2015";
			}
		};
	}

	@Override
	public void close() throws IOException {
	}

	@Override
	public void release() {
		// Spark jobs are stopped before the runner is unregistered. getServiceOrNull and the null
		// checks let release run even when boot's deferred registrations never happened.
		SparkJobRunner.stop();

		ServiceRegistrar.get().removeService(SparkModule.class);

		MapReduceRegistrar mrService = (MapReduceRegistrar) ServiceRegistrar.get().getServiceOrNull(MapReduceRegistrar.class);
		if (mrService != null) {
			mrService.unRegisterMapReduceRunner("spark");
		}
        CacheService cacheService = (CacheService) ServiceRegistrar.get().getServiceOrNull(CacheService.class);
        if (cacheService != null) {
            cacheService.unregisterCacheProvider("spark");
        }
	}
}
