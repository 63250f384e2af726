/*
 * Pushes the orchestrator's shells and service implementations into the process-wide
 * ServiceRegistrar when the module boots, and takes part of that back down on release. boot()
 * registers two execution shells with a registrar it owns and publishes that registrar along with
 * the other services. Two steps wait for services other modules provide, through onService
 * listeners: default file and directory readers are attached once a ReadWriteInjector appears, and
 * local temp folders are emptied once a PathService appears. The shell registrar and both shells
 * live in fields, so release() can unregister the very instances boot() registered.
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

import org.apache.log4j.Logger;

public class OrchestratorModule implements ReleasableModule, PostBootListener {

	private static final Logger log = Logger.getLogger(OrchestratorModule.class);

	/**
	 * Created with the module and shared by boot and release; this same instance is the one
	 * published as the ExecutionShellRegistrar service.
	 */
	private ExecutionShellRegistrar envRegistrar = new ExecutionShellRegistrarImpl();
	private MapReduceRegistrar mapReduceRegistrar = new MapReduceRegistrarImpl();

	/**
	 * Held as fields because unRegisterShell in release has to be given the same objects that were
	 * registered here.
	 */
	private LocalExecutionShell localShell = new LocalExecutionShell();
	private DirectorControllerShell directorShell = new DirectorControllerShell();

	@Override
	public void boot() {
		// register local execution shell
		envRegistrar.registerShell(localShell);
		// Both shells are added before the registrar is published below, so any later lookup of
		// ExecutionShellRegistrar finds them already present.
		envRegistrar.registerShell(directorShell);

		if (log.isDebugEnabled()) {
			log.debug("Register local environment");
		}

		// Register services
		ServiceRegistrar.get().registerService(ExecutionShellRegistrar.class, envRegistrar);
		// Unlike the shell and map-reduce registrars, no field keeps this instance, so other code
		// can reach it only through the registrar.
		ServiceRegistrar.get().registerService(PushBackRegistrar.class, new PushBackRegistrar());
		ServiceRegistrar.get().registerService(MapReduceRegistrar.class, mapReduceRegistrar);
		ServiceRegistrar.get().registerService(MapReduceSelector.class, new MapReduceSelectorImpl());
		ServiceRegistrar.get().registerService(AnalyticEngine.class, new AnalyticEngine());
		ServiceRegistrar.get().registerService(DataReadProviderService.class, new DataReadProviderServiceImpl());
		ServiceRegistrar.get().registerService(DataReadOptimizerService.class, new DataReadOptimizerServiceImpl());
		ServiceRegistrar.get().registerService(NamedFileSystemProvider.class, new NamedFileSystemProviderImpl());
		ServiceRegistrar.get().registerService(DatabaseMetaService.class, new DatabaseMetaServiceImpl());
		ServiceRegistrar.get().registerService(ResumeService.class, new ResumeServiceImpl());
		ServiceRegistrar.get().registerService(SecurityService.class, new SecurityServiceImpl());

		// register the default input location info reader
		ServiceRegistrar.get().registerService(DefaultInputLocInfoReader.class, new DefaultInputLocInfoReaderImpl());
		// inject the default reader when the ReadWriteInjector become available
		ServiceRegistrar.get().onService(ReadWriteInjector.class, new ServiceRegistrar.ServiceListener() {
			@Override
			public void available() {
				// DefaultInputLocInfoReader was registered earlier in boot, so the lookups below
				// find it when this listener runs.
				ReadWriteInjector rwInjector = ServiceRegistrar.get().getService(ReadWriteInjector.class);
				// One builder is obtained and shared: FileLocInfo and DirFileLocInfo each get
				// their own provider object, but both wrap this same builder.
				ReadWriteInjector.ReadWriteBuilder rwBuilder = rwInjector.getBuilder();

				// add the default File Reader
				ServiceRegistrar.get().getService(DefaultInputLocInfoReader.class)
						.registerDefaultReader(FileLocInfo.class,
								new DefaultInputLocInfoReaderImpl.ReadWriteInjectorDataReadProvider(rwBuilder));
				// add the default Dir Reader
				ServiceRegistrar.get().getService(DefaultInputLocInfoReader.class)
						.registerDefaultReader(DirFileLocInfo.class,
								new DefaultInputLocInfoReaderImpl.ReadWriteInjectorDataReadProvider(rwBuilder));
			}
		});

		// The debug level is read once, at boot; turning debug on later does not add the cleanup
		// listener, and turning it off later does not remove it.
		if (!log.isDebugEnabled()) {
			// cleanup engine working dir, do it only when not in debug mode
			ServiceRegistrar.get().onService(PathService.class, new ServiceRegistrar.ServiceListener() {
				@Override
				public void available() {
					// The three temp locations are cleaned one after another with the same
					// cleanupLocalPath arguments, reusing cPath for each path string.
					PathService pathService = (PathService) ServiceRegistrar.get().getService(PathService.class);
					// cleanup the local work paths
					String cPath = pathService.getAnalyticEngineTempContainerPath().asString();
					if (log.isInfoEnabled()) {
						log.info("Cleanup local temp folder: " + cPath);
					}
					PathServiceHelper.cleanupLocalPath(new File(cPath), 1000);

					cPath = pathService.getAnalyticEngineTempPath().asString();
					if (log.isInfoEnabled()) {
						log.info("Cleanup local temp folder: " + cPath);
					}
					PathServiceHelper.cleanupLocalPath(new File(cPath), 1000);

					cPath = pathService.getAnalyticFrameworkTempPath().asString();
					if (log.isInfoEnabled()) {
						log.info("Cleanup local temp folder: " + cPath);
					}
					PathServiceHelper.cleanupLocalPath(new File(cPath), 1000);
				}
			});
		}
	}

	@Override
	public void postBoot() {
		// Nothing runs after boot; all wiring happens in boot itself or in the listeners it leaves
		// behind.
		return;
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		// A new descriptor object is built on each call, and every getter returns a fixed literal.
		return new ModuleDescriptor() {

			@Override
			public String getModuleName() {
				return "orchestrator";
			}

			@Override
			public String getVendor() {
				return "IBM";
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
				return "(c) Copyright IBM Corp. 2011, 2012";
			}
		};
	}

	@Override
	public void release() {

		// unregister local execution shell
		envRegistrar.unRegisterShell(localShell);
		// Mirrors the registrations at the start of boot, using the instances held in fields.
		envRegistrar.unRegisterShell(directorShell);

		if (log.isDebugEnabled()) {
			log.debug("Unregister local environment");
		}

		// The engine is looked up and closed while it is still registered, before removeService
		// for AnalyticEngine runs below.
		ServiceRegistrar.get().getService(AnalyticEngine.class).close();

		// Remove services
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
