/*
 * Wires the orchestrator into the shared ServiceRegistrar singleton. boot() registers the local
 * and director execution shells with a shell registrar, then publishes that registrar and the
 * map-reduce, read, file-system, database-metadata, resume, security and default-reader services,
 * each under its interface type. Two listeners defer work until other services appear: once a
 * ReadWriteInjector is published, its builder becomes the default reader for file and directory
 * locations, and once a PathService is published, the local temp folders are emptied unless debug
 * logging is on. release() unregisters both shells and closes the analytic engine before removing
 * services.
 */
package com.qualara.ae.orchestrator;

import com.qualara.ae.executionshelldef.ExecutionShellRegistrar;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.PostBootListener;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.director.locs.DirFileLocInfo;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.DefaultInputLocInfoReader;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.orchestrator.engine.impl.DatabaseMetaServiceImpl;
import com.qualara.ae.orchestrator.engine.impl.DefaultInputLocInfoReaderImpl;
import com.qualara.ae.orchestrator.engine.impl.NamedFileSystemProviderImpl;
import com.qualara.ae.orchestrator.mapreduce.MapReduceRegistrarImpl;
import com.qualara.ae.orchestrator.mapreduce.MapReduceSelectorImpl;
import com.qualara.ae.orchestrator.reader.DataReadOptimizerService;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.orchestrator.reader.impl.DataReadOptimizerServiceImpl;
import com.qualara.ae.orchestrator.reader.impl.DataReadProviderServiceImpl;
import com.qualara.ae.orchestrator.resume.ResumeService;
import com.qualara.ae.orchestrator.resume.impl.ResumeServiceImpl;
import com.qualara.ae.orchestrator.security.impl.SecurityServiceImpl;
import com.qualara.ae.orchestrator.shell.director.DirectorControllerShell;
import com.qualara.ae.orchestrator.shell.impl.ExecutionShellRegistrarImpl;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionShell;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.PathServiceHelper;
import com.qualara.ae.security.SecurityService;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;
import com.qualara.mapreduce.MapReduceRegistrar;
import com.qualara.mapreduce.MapReduceSelector;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Module for the AE orchestrator
 */
public class OrchestratorModule implements ReleasableModule, PostBootListener {

	/**
	 * Besides logging, the DEBUG setting of this logger decides at boot whether temp folders are
	 * cleaned.
	 */
	private static final Logger log = LogManager.getLogger(OrchestratorModule.class);
	
	/**
	 * The registrar and both shells are held in fields so that release() unregisters the same
	 * shell objects that boot() registered.
	 */
	private ExecutionShellRegistrar envRegistrar = new ExecutionShellRegistrarImpl();
	private MapReduceRegistrar mapReduceRegistrar = new MapReduceRegistrarImpl();
	private LocalExecutionShell localShell = new LocalExecutionShell();
	private DirectorControllerShell directorShell = new DirectorControllerShell();
	

    @Override
    public void boot() {
    	
		// Shells are added before the registrar is published below, so anyone who obtains
		// ExecutionShellRegistrar from the registry already sees both shells.
		envRegistrar.registerShell( localShell );
		envRegistrar.registerShell( directorShell );
    	if (log.isEnabled(Level.DEBUG))
    		log.debug("Register local environment");
       
        
        // Each service is keyed by its interface class, and lookups elsewhere in this module use
        // the same class keys through getService.
        ServiceRegistrar.get().registerService(ExecutionShellRegistrar.class,  envRegistrar );
        ServiceRegistrar.get().registerService(PushBackRegistrar.class,new PushBackRegistrar());
        ServiceRegistrar.get().registerService(MapReduceRegistrar.class,  mapReduceRegistrar );
        ServiceRegistrar.get().registerService(MapReduceSelector.class, new MapReduceSelectorImpl());
        ServiceRegistrar.get().registerService(AnalyticEngine.class, new AnalyticEngine());
        ServiceRegistrar.get().registerService(DataReadProviderService.class, new DataReadProviderServiceImpl());
        ServiceRegistrar.get().registerService(DataReadOptimizerService.class, new DataReadOptimizerServiceImpl());
        ServiceRegistrar.get().registerService(NamedFileSystemProvider.class, new NamedFileSystemProviderImpl());
        ServiceRegistrar.get().registerService(DatabaseMetaService.class, new DatabaseMetaServiceImpl());
        ServiceRegistrar.get().registerService(ResumeService.class, new ResumeServiceImpl());
        ServiceRegistrar.get().registerService(SecurityService.class, new SecurityServiceImpl());
        ServiceRegistrar.get().registerService(DefaultInputLocInfoReader.class, new DefaultInputLocInfoReaderImpl());
        
        // Reader registration waits for a ReadWriteInjector to be published.
        // DefaultInputLocInfoReader is registered above so that the callback can fetch it from the
        // registry.
        ServiceRegistrar.get().onService(ReadWriteInjector.class, new ServiceRegistrar.ServiceListener() {
			
			@Override
			public void available() {
				ReadWriteInjector rwInjector = ServiceRegistrar.get().getService(ReadWriteInjector.class);
				// A single builder from the injector is shared by both default readers registered
				// below.
				ReadWriteInjector.ReadWriteBuilder rwBuilder = rwInjector.getBuilder();
		        // Both FileLocInfo and DirFileLocInfo locations get a default read provider that
		        // wraps the injector's builder.
		        ServiceRegistrar.get().getService(DefaultInputLocInfoReader.class).registerDefaultReader(FileLocInfo.class, new DefaultInputLocInfoReaderImpl.ReadWriteInjectorDataReadProvider(rwBuilder));
		        ServiceRegistrar.get().getService(DefaultInputLocInfoReader.class).registerDefaultReader(DirFileLocInfo.class, new DefaultInputLocInfoReaderImpl.ReadWriteInjectorDataReadProvider(rwBuilder));
			}
		});
        
        // Cleanup is registered only when debug logging is off, so temp files stay on disk while
        // debugging.
        if (!log.isDebugEnabled()) {
        	//clean up temp folder
            ServiceRegistrar.get().onService(PathService.class, new ServiceRegistrar.ServiceListener() {
    			
    			@Override
    			public void available() {
    				PathService pathService = ServiceRegistrar.get().getService(PathService.class);
    				// Three temp locations are emptied in turn: the engine's temp container path,
    				// the engine temp path and the framework temp path. Each is passed to the same
    				// helper with the same second argument.
    				String cPath = pathService.getAnalyticEngineTempContainerPath().asString();
    				if (log.isEnabled(Level.INFO)) {
    					log.info("Cleanup local temp folder: "+cPath);
    				}
    				PathServiceHelper.cleanupLocalPath(new File(cPath), 1000);
    				cPath = pathService.getAnalyticEngineTempPath().asString();
    				if (log.isEnabled(Level.INFO)) {
    					log.info("Cleanup local temp folder: "+cPath);
    				}
    				PathServiceHelper.cleanupLocalPath(new File(cPath), 1000);
    				cPath = pathService.getAnalyticFrameworkTempPath().asString();
    				if (log.isEnabled(Level.INFO)) {
    					log.info("Cleanup local temp folder: "+cPath);
    				}
    				PathServiceHelper.cleanupLocalPath(new File(cPath), 1000);
    			}
    		});
        }
    }

	/**
	 * Nothing runs after boot; all setup happens in boot() and its service listeners.
	 */
	@Override
	public void postBoot() {
	}
	
	/**
	 * Each call builds a new anonymous descriptor whose getters return fixed strings, including
	 * the module name "orchestrator".
	 */
	@Override
	public ModuleDescriptor getModuleDescriptor() {

		return new ModuleDescriptor() {
			@Override
			public String getVendor() {
				return "Example Vendor";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright Example Vendor 2011, 2012";
			}

			@Override
			public String getModuleName() {
				return "orchestrator";
			}
			
			@Override
			public String getVersion() {
				return "3.2.3.0";
			}
			
			@Override
			public String getBuild () {
				return "4";
			}
			
		};
	}

	/**
	 * Order matters here: the shells are unregistered first, then the engine is looked up and
	 * closed while it is still in the registry, and only then are the registry entries removed.
	 */
	@Override
	public void release() {
		
		envRegistrar.unRegisterShell( localShell );
		envRegistrar.unRegisterShell( directorShell );
    	if (log.isEnabled(Level.DEBUG))
    		log.debug("Unregister local environment");
       
		ServiceRegistrar.get().getService( AnalyticEngine.class ).close();
		
        // Removal uses the same interface class keys that boot() registered with.
        ServiceRegistrar.get().removeService(ExecutionShellRegistrar.class);
        ServiceRegistrar.get().removeService(PushBackRegistrar.class);
        ServiceRegistrar.get().removeService(MapReduceRegistrar.class);
        ServiceRegistrar.get().removeService(MapReduceSelector.class);
        ServiceRegistrar.get().removeService(AnalyticEngine.class);
        ServiceRegistrar.get().removeService(DataReadProviderService.class);
        ServiceRegistrar.get().removeService(DataReadOptimizerService.class);
        ServiceRegistrar.get().removeService(NamedFileSystemProvider.class);
        ServiceRegistrar.get().removeService(DatabaseMetaService.class);
	}

}
