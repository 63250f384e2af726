/*
 * Plugs the M3R runner into the platform. boot registers a JobRunnerBuilder named m3r and a
 * registrar mapping location types to split builders, starts X10Engine, and publishes the module
 * as a service. release undoes these steps, while close only stops the engine. The runner name m3r
 * registered in boot is the one release unregisters.
 */
package com.qualara.ae.m3r;

import com.ibm.m3r.java.impl.X10Engine;
import com.qualara.ae.geo.datareadprovider.reader.GeoLocInfo;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.ModelLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.ae.transform.sql.reader.SqlLocInfo;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerBuilder;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * M3R module registration.
 */
public class M3RModule implements ReleasableModule, Closeable { 

    private static Logger log = Logger.getLogger(M3RModule.class);
    
    @Override
    public void boot() {
        
    	// The builder is added from the listener's available callback rather than directly on
    	// MapReduceRegistrar; each build returns a new M3RJobRunner.
    	ServiceRegistrar.get().onService(MapReduceRegistrar.class, new ServiceRegistrar.ServiceListener() {
    		@Override
            public void available() {
                ((MapReduceRegistrar)ServiceRegistrar.get().getService(MapReduceRegistrar.class))
                        .registerMapReduceRunner(new JobRunnerBuilder() {
                    @Override
                    public JobRunner build() {
                        return new M3RJobRunner();
                    }                    
                    @Override
                    public String getName() {
                        return "m3r";
                    }
                });
            }
        });
       
    	// The registrar is registered first and then read back from the registry, so the mappings
    	// below go into the instance the registry holds.
    	ServiceRegistrar.get().registerService(M3RInputSplitBuilderRegistrar.class, new M3RInputSplitBuilderRegistrar());
        
        M3RInputSplitBuilderRegistrar registrar = ServiceRegistrar.get().getService(M3RInputSplitBuilderRegistrar.class);
        // Keys are full class names of LocInfo types; record channels get a builder with fresh
        // iterators turned on.
        registrar.register(FileLocInfo.class.getName(), new M3RFileSplit());
        registrar.register(ModelLocInfo.class.getName(), new M3RModelInputSplit());
        registrar.register(SqlLocInfo.class.getName(), new M3RSqlInputSplitBuilder());
        registrar.register(CompositeLocInfo.class.getName(), new M3RCompositeInputSplitBuilder());
        registrar.register(RecordChannelLocInfo.class.getName(), new RecordChannelInputSplitBuilder(true));
        registrar.register(GeoLocInfo.class.getName(), new M3RGeometrySplit());
        
        if (log.isEnabledFor(Level.INFO)) {
            // Only logs the X10_NTHREADS environment variable; its value is not used here.
            log.info("X10_NTHREADS " + System.getenv().get("X10_NTHREADS"));
        }
        X10Engine.start();    
        // Set after start, on the running engine; the count comes from mmr.threads with default 2.
        X10Engine.getEngine().setNativeThreadsPerPlace(Config.getInt("mmr.threads", 2));
        

        // Registered last, so the module appears as a service only after the engine has started.
        ServiceRegistrar.get().registerService(M3RModule.class, this);
    }

    public ModuleDescriptor getModuleDescriptor() {
        ModuleDescriptor descr = new ModuleDescriptor() {
            @Override
            public String getModuleName() {
                return "m3rmapreduce";
            }

            @Override
            public String getVendor() {
                return "Example Corp";
            }

            @Override
            public String getVersion() {
                return "3.1.1.0";
            }

            @Override
            public String getBuild() {
                return "41";
            }

            @Override
            public String getCopyright() {
                return "(c) Copyright Example Corp. 2012";
            }
        };
        return descr;
    }
    
    @Override
	public void close() throws IOException {
		X10Engine.stop();		
	}

    @Override
    public void release() {
    	// Removes services in roughly the reverse order of boot. The runner is unregistered only
    	// when MapReduceRegistrar is still present, because getServiceOrNull can return null.
    	ServiceRegistrar.get().removeService(M3RModule.class);
    	X10Engine.stop();
        ServiceRegistrar.get().removeService(M3RInputSplitBuilderRegistrar.class);
        MapReduceRegistrar mrService = (MapReduceRegistrar)ServiceRegistrar.get().getServiceOrNull(MapReduceRegistrar.class);
        if(mrService != null) {
            mrService.unRegisterMapReduceRunner("m3r");
        }
    }    
}
