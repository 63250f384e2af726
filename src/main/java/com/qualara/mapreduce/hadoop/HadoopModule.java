/*
 * Plugs a Hadoop job runner into the map-reduce registry and sets up the builders that turn
 * location descriptions into Hadoop input splits. boot only registers a listener, and the work
 * runs once the MapReduceRegistrar service is reported available. release drops the split-builder
 * registrar, removes the runner named "hadoop" and unregisters the health monitor's MBean. Whether
 * a monitor is created is fixed per module instance by a system property read in the field
 * initializers.
 */
package com.qualara.mapreduce.hadoop;

import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.monitoring.Monitoring;
import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.ModelLocInfo;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.hadoop.job.HadoopInputSplitBuilderRegistrar;
import com.qualara.mapreduce.hadoop.job.HadoopJobRunner;
import com.qualara.mapreduce.hadoop.job.input.CompositeInputSplitBuilder;
import com.qualara.mapreduce.hadoop.job.input.FileInputSplitBuilder;
import com.qualara.mapreduce.hadoop.job.input.ModelInputSplitBuilder;
import com.qualara.mapreduce.hadoop.monitoring.HadoopJobTrackerHealthStatusMonitor;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerBuilder;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * This is the Hadoop MapReduce module. It registers the "hadoop" runner type with the {@link MapReduceRegistrar}.
 * <p>
 * Health monitoring of the Hadoop cluster is controlled by the track.health property. If it's set to true, it means we track the health, otherwise we don't.
 */
public class HadoopModule implements ReleasableModule {

	@Override
	public void boot() {
		ServiceRegistrar.get().onService(MapReduceRegistrar.class, new ServiceRegistrar.ServiceListener() {
			public void available() {
				((MapReduceRegistrar)ServiceRegistrar.get().getService(MapReduceRegistrar.class)).registerMapReduceRunner(
						new JobRunnerBuilder() {
							@Override
							public JobRunner build() {
								return new HadoopJobRunner();
							}

							@Override
							public String getName() {
								return "hadoop";
							}
						}
				);
				
				ServiceRegistrar.get().registerService(HadoopInputSplitBuilderRegistrar.class, new HadoopInputSplitBuilderRegistrar());
				// The registrar is read back from the service registry, so the builders go into
				// whichever instance it holds under this class.
				HadoopInputSplitBuilderRegistrar h = (HadoopInputSplitBuilderRegistrar)ServiceRegistrar.get().getService(HadoopInputSplitBuilderRegistrar.class);
				// File and composite builders keep any builder already stored under their key,
				// while the model builder always replaces one.
				h.registerIfAbsent(FileLocInfo.class.getName(), new FileInputSplitBuilder());
				h.register(ModelLocInfo.class.getName(), new ModelInputSplitBuilder());
				h.registerIfAbsent(CompositeLocInfo.class.getName(), new CompositeInputSplitBuilder());
				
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
				return "Example";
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
	}
	
	@Override
	public void release() {
	    ServiceRegistrar.get().removeService(HadoopInputSplitBuilderRegistrar.class);
		// Runner and MBean cleanup happen only while a MapReduceRegistrar can still be found.
		MapReduceRegistrar service = (MapReduceRegistrar)ServiceRegistrar.get().getServiceOrNull(MapReduceRegistrar.class);
		if ( service != null ) {
			service.unRegisterMapReduceRunner("hadoop");

			// myMonitor is still null if release runs before the available() callback has created
			// it.
			if (trackHadoopHealth && myMonitor != null) {
				Monitoring.get().unregisterMBean(myMonitor.getObjectName());
			}
		}
	}
	
	// Members for controlling whether Hadoop health tracking is on or off.
	// By default, the health will be tracked.
	// The system property is read once, when the module is created.
	private static final String TRACK_HADOOP_HEALTH = "com.qualara.ae.hadoop.track.health";
	/**
	 * Any value other than a case-insensitive "true" turns tracking off: "TRUE" keeps it on, "yes"
	 * or "1" turns it off, and an unset property means on.
	 */
	private String trackHadoopHealthStr = System.getProperty(TRACK_HADOOP_HEALTH, "true");
	private boolean trackHadoopHealth = "true".equalsIgnoreCase(trackHadoopHealthStr);
	
	private HadoopJobTrackerHealthStatusMonitor myMonitor = null;
	
}
