/*
 * Plugs a Hadoop-backed map-reduce engine into the module system. Once the map-reduce registrar
 * service becomes available, boot registers a runner builder named "hadoop" and publishes a
 * registry of input split builders for file and model locations. If tracking is enabled, it also
 * registers a job tracker health MBean. release removes these registrations again.
 */
package com.qualara.mapreduce.hadoop;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.monitoring.Monitoring;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.ModelLocInfo;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.hadoop.job.HadoopInputSplitBuilderRegistrar;
import com.qualara.mapreduce.hadoop.job.HadoopJobRunner;
import com.qualara.mapreduce.hadoop.job.input.FileInputSplitBuilder;
import com.qualara.mapreduce.hadoop.job.input.ModelInputSplitBuilder;
import com.qualara.mapreduce.hadoop.monitoring.HadoopJobTrackerHealthStatusMonitor;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerBuilder;
import com.qualara.utilities.services.ServiceRegistrar;

public class HadoopModule implements ReleasableModule {
	
	private static final String TRACK_HADOOP_HEALTH = "com.qualara.ae.hadoop.track.health";
	private String trackHadoopHealthStr =  System.getProperty(TRACK_HADOOP_HEALTH, "true");
	/**
	 * An absent property means tracking is enabled. Only a case-insensitive "true" enables it, so
	 * a value such as "yes" disables it.
	 */
	private boolean trackHadoopHealth = "true".equalsIgnoreCase(trackHadoopHealthStr);
	/**
	 * Assigned only inside the service callback, and only when tracking is on; release needs it
	 * for the MBean name.
	 */
	private HadoopJobTrackerHealthStatusMonitor myMonitor = null;

	public HadoopModule() {}

	@Override
	public void boot() {
		// Registration is deferred into this listener, so nothing is registered until the
		// map-reduce registrar service is available.
		ServiceRegistrar.get().onService(MapReduceRegistrar.class, new ServiceRegistrar.ServiceListener() {
			
			@Override
			public void available() {
				((MapReduceRegistrar) ServiceRegistrar.get().getService(MapReduceRegistrar.class)).registerMapReduceRunner(new JobRunnerBuilder() {
					@Override
					public JobRunner build() {
						return new HadoopJobRunner();
					}
					@Override
					public String getName() {
						return "hadoop";
					}
				});
			
				ServiceRegistrar.get().registerService(
						HadoopInputSplitBuilderRegistrar.class,
						new HadoopInputSplitBuilderRegistrar());
				HadoopInputSplitBuilderRegistrar h = (HadoopInputSplitBuilderRegistrar) ServiceRegistrar
						.get().getService(HadoopInputSplitBuilderRegistrar.class);
				// The file builder is added only if that key is free, while the model builder
				// always replaces an existing entry.
				h.registerIfAbsent(FileLocInfo.class.getName(), new FileInputSplitBuilder());
				h.register( ModelLocInfo.class.getName(), new ModelInputSplitBuilder());
				
				if (trackHadoopHealth) {
					myMonitor = new HadoopJobTrackerHealthStatusMonitor();
					Monitoring.get().registerMBean(myMonitor.getObjectName(), myMonitor.getMBean());
				}
			
			}
			
		});
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			@Override
			public String getModuleName() {
				return "hadoopmapreduce";
			}
			@Override
			public String getVendor() {
				return "Acme";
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
				return "(c) Copyright Acme 2012";
			}
		};
	}
	
	@Override
	public void release() {
		ServiceRegistrar.get().removeService(HadoopInputSplitBuilderRegistrar.class);
		MapReduceRegistrar service = (MapReduceRegistrar) ServiceRegistrar.get().getServiceOrNull(MapReduceRegistrar.class);
		// The runner and the MBean are unregistered only while the map-reduce registrar is still
		// present. The split builder registry is removed regardless.
		if (service != null) {
			service.unRegisterMapReduceRunner("hadoop");
			if (trackHadoopHealth && myMonitor != null) {
				Monitoring.get().unregisterMBean(myMonitor.getObjectName());
			}
		}
		
	}
}
