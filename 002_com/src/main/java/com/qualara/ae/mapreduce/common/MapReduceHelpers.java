/*
 * Prepares a task JVM for the analytic engine and offers small helpers for map-reduce tasks.
 * initEngine boots each missing service into the shared ServiceRegistrar; a static flag limits
 * this to the first call. On every call it also makes sure a PathService with a
 * component-framework archive path exists, and reloads Config from the job properties. The path
 * and R-engine setup read the task's local cache files and archives to find the CF archive, the
 * component folder, the application archives and an R archive, whose native libraries are
 * symlinked into the working directory. The other helpers build a one-record shared-data channel,
 * temp-data paths, job names and the process id.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.afcomponentloader.AFComponentLoaderModule;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsModule;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.esri.metastore.EsriMetaStoreModule;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.geospatial.GeoSpatialModule;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodata.impl.IODataServiceImpl;
import com.qualara.ae.localclient.LocalClientModule;
import com.qualara.ae.locking.LockManager;
import com.qualara.ae.objectstore.ObjectStoreModule;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.projectversioning.filesystem.FSProjectVersioningModule;
import com.qualara.ae.servicedefs.ServiceDefsModule;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.impl.EsriGeometryImpl;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MapReduceHelpers
{
	private static final Logger log = Logger.getLogger(MapReduceHelpers.class);
	private static final String R_ZIP = "R.zip";
	/**
	 * Set once by the static block and used to pick the symlink command and the R library folder
	 * and suffix; an unknown OS name keeps "linux" and only logs a warning.
	 */
	private static String OS = "linux";
	static 
	{
		String osName = System.getProperty("os.name");
		if ( osName.equals("zLinux") ) 
			OS = "zlinux";
		else if ( osName.toLowerCase().contains("windows") ) 
			OS = "windows";
		else if ( osName.equals("AIX") )
			OS = "aix";
		else if ( osName.equals("Linux") )
		{
			// On Linux, an os.arch containing "PPC" in any case maps to "ppc64le"; any other arch
			// stays "linux".
			if ( System.getProperty("os.arch").toUpperCase().contains("PPC") )
				OS = "ppc64le"; 
			else
				OS = "linux";
		}
		else
		{
			if ( log.isEnabledFor(Level.WARN) )
				log.warn("Unknown OS: " + osName); 
		}
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("Binaries taken for OS " + OS + " full OS name: " + osName);
	}
	
	private static void createSymLink(File sourceFile, File targetFolder) throws IOException
	{
		String targetFileStr = targetFolder.getAbsolutePath() + File.separatorChar + sourceFile.getName();
		String sourceFileStr = sourceFile.getAbsolutePath();
		// The two commands take their paths in opposite orders: ln -s takes the existing file
		// first, while mklink takes the new link first.
		String[] commands = new String[] { "ln", "-s", sourceFileStr, targetFileStr }; 
		if ( OS.equalsIgnoreCase("windows") )
		{
			commands = new String[] { "cmd.exe", "/C", "mklink", targetFileStr, sourceFileStr };	
		}
		Process p = Runtime.getRuntime().exec(commands);
		try
		{
			// Waits for the command to finish before returning; an interrupt is only logged, and
			// the method returns without confirming the link.
			p.waitFor();
		}
		catch (InterruptedException e)
		{
			if ( log.isEnabledFor(Level.ERROR) ) 	
				log.error(e);
		}
	}

	/**
	 * Static, so the boot block in initEngine runs once per JVM across tasks; markAsInitialized
	 * lets a caller that has already set up the services skip it.
	 */
	private static boolean asInitialized = false;
	public static void markAsInitialized()
	{
		asInitialized = true;
	}

	public static void initEngine(TaskContext context) throws IOException
	{
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Current pid:" + getTaskPid());
		JobProperties props = context.getJobProperties();

		ServiceRegistrar reg = ServiceRegistrar.get();

		// Each module is booted only when its service is missing, so services that are already
		// registered are kept.
		if (!asInitialized)
		{
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Register factories on context " + context);

			//when Lock manager is null we try to init all other services
			if (reg.getServiceOrNull(LockManager.class) == null)
				new ServiceDefsModule().boot();

			if (reg.getServiceOrNull(PathService.class) == null)
				registerNewPathService(context);
			else
			{
				if (log.isEnabledFor(Level.INFO))
					log.info("Not null PathService");
			}

			if (reg.getServiceOrNull(ComponentProvider.class) == null
					|| reg.getServiceOrNull(DirectorProvider.class) == null)
				new AFComponentLoaderModule().boot();

			if (reg.getServiceOrNull(ProjectFileResolver.class) == null)
				new FSProjectVersioningModule().boot();

			if (reg.getServiceOrNull(FunctionHolder.class) == null)
				new AslFunctionsModule().boot();

			if (reg.getServiceOrNull(ObjectStoreProvider.class) == null)
				new ObjectStoreModule().boot();

			if (reg.getServiceOrNull(LocalClientService.class) == null)
				new LocalClientModule().boot();

			//boot AE to provide for asl engine interface
			if (reg.getServiceOrNull(AnalyticEngine.class) == null)
				ServiceRegistrar.get().registerService(AnalyticEngine.class, new AnalyticEngine());

			// this module requires native ESRI dependencies, lets load carefully
			if (reg.getServiceOrNull(GeometryAPI.class) == null)
			{
				// Throwable is caught because a missing native library can surface as an Error
				// rather than an Exception; the failure only logs a warning and the rest of the
				// boot goes on.
				try
				{
					ServiceRegistrar.get().registerService(GeometryAPI.class, new EsriGeometryImpl());
					new GeoSpatialModule().boot();
				}
				catch (Throwable e)
				{
					if (log.isEnabledFor(Level.WARN))
						log.warn("Fail to boot GeometryAPI ", e);
				}
			}

			//boot IODataService
			if (reg.getServiceOrNull(IODataService.class) == null)
				ServiceRegistrar.get().registerService(IODataService.class, new IODataServiceImpl());

			// this module requires native ESRI dependencies, lets load carefully
			if (reg.getServiceOrNull(CoordinateSystemSearchService.class) == null)
			{
				try
				{
					new EsriMetaStoreModule().boot();
				}
				catch (Throwable e)
				{
					if (log.isEnabledFor(Level.WARN))
						log.warn("Unable to load ESRI dependencies", e);
				}
			}
			
			// Install custom StorageMetricsProvider to keep track of number of bytes stored for this task
			if (reg.getServiceOrNull(StorageMetricsProvider.class) == null)
				ServiceRegistrar.get().registerService(StorageMetricsProvider.class, new MRStorageMetricsProvider(context));
			else
			{
				// A provider from this package is kept but pointed at the current task's context,
				// so its counters go to this task; a provider of another type is left as is.
				if (reg.getService(StorageMetricsProvider.class) instanceof MRStorageMetricsProvider)
				{
					MRStorageMetricsProvider storageMetrics = (MRStorageMetricsProvider) reg.getServiceOrNull(StorageMetricsProvider.class);
					storageMetrics.setContext(context);
				}
			}

			// Links the R native libraries into the working directory before the engine
			// environment is initialized from the job properties.
			prepareREngine(context);

			AEMapReduceConfig frameworkConfig = new AEMapReduceConfig(props);
			ServiceRegistrar.get().getService(AnalyticEngine.class).initEnvironment(frameworkConfig);
			asInitialized = true;
		}
		// Runs on every call, outside the once-only block, so a PathService left without a CF
		// archive path is replaced. Locking on the class stops two threads from registering at the
		// same time.
		synchronized (PathService.class)
		{
			if (reg.getServiceOrNull(PathService.class) == null
					|| reg.getServiceOrNull(PathService.class).getComponentFrameworkArchivePath() == null)
			{
				//PathService has no CF archive path,
				//so we need to register new PathService with all required archive names
				registerNewPathService(context);
			}
		}

		//Load application properties 
		Properties configProperties = new Properties();
		// Config is reloaded from the job properties on every call, so each task gets its own
		// job's settings.
		for (Pair<String, String> pair : props)
			configProperties.put(pair.getKey(), pair.getValue());
		Config.load(configProperties);
	}

	private static void registerNewPathService(TaskContext context)
	{
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Register path service in context " + context);

		Map<String, String> applications = getApplications(context);
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("Applications mapping " + applications);

		// May be null when no local cache file ends in "cf.zip"; the service is still registered,
		// and the check in initEngine retries on the next call.
		Path cfArchivePath = getCFArchivePath(context);
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("CfArchivePAth " + cfArchivePath);

		ServiceRegistrar
				.get()
				.registerService(
						PathService.class,
						new MRPathService(
								new Path(getLocalAFComponentsPath(context)),
								cfArchivePath,
								applications));
	}

	private static void prepareREngine(TaskContext context) throws IOException
	{
		String path = null;
		Collection<String> caches = context.getLocalCacheArchives();
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("catches:" +caches);
		
		if ((caches != null) && (caches.size() > 0))
		{
			// The first archive whose name ends in "R.zip" wins; with no such archive, nothing is
			// linked.
			for (String cache : caches)
			{
				if (cache.endsWith(R_ZIP))
				{
					path = cache;
					break;
				}
			}
		}
		if ( log.isEnabledFor(Level.DEBUG) )
			log.debug("path:" +path);
		if (path != null)
		{
			// The R tree is looked for inside the archive path, e.g. "/cache/R.zip" gives
			// "/cache/R.zip/R"; if that folder is absent, the step is skipped.
			String source = path + File.separatorChar + "R";

			if (new File(source).exists())
			{
				String[] shared = null;
				File lib = null;
				if ( OS.equalsIgnoreCase("windows") )
				{
					// On Windows the DLLs are taken from bin/x64 when os.arch contains "64",
					// otherwise from bin/i386; on other systems the shared objects are taken from
					// lib. The filters match the suffix anywhere in the name, so a versioned file
					// such as "libR.so.1" is linked too.
					String bitsFolder = System.getProperty("os.arch").contains("64") ? "x64" : "i386";
					lib = new File (source + File.separatorChar + "bin" + File.separatorChar + bitsFolder);
					shared = lib.list(new FilenameFilter()
					{ 				
						@Override
						public boolean accept(File dir, String name)
						{
							return name.indexOf(".dll") != -1;
						}
					});
				}
				else
				{
					lib = new File(source, "lib");
					shared = lib.list(new FilenameFilter()
					{ 				
						@Override
						public boolean accept(File dir, String name)
						{
							return name.indexOf(".so") != -1;
						}
					});
				}
					
				// File.list returns null when the folder is missing or unreadable; in that case
				// nothing is linked.
				if (shared != null)
				{
					File cwd = new File(".");

					for (String libFileName : shared)
					{
						createSymLink(new File(lib, libFileName), cwd);
					}
				}
			}
		}
	}

	private static Map<String, String> getApplications(TaskContext context)
	{
		String path = null;
		String name = null;
		Map<String, String> applications = new HashMap<String, String>();

		Collection<String> caches = context.getLocalCacheArchives();
		if ((caches != null) && (caches.size() > 0))
		{
			for (String cachePathFile : caches)
			{
				// Every local archive ending in ".zip", an R.zip included, becomes an entry keyed
				// by its last path part, with its parent folder as the value; when a name repeats,
				// the last one seen wins.
				if (cachePathFile.endsWith(".zip"))
				{
					Path outputPath = new Path(cachePathFile);
					path = outputPath.dropLast().asString();
					name = outputPath.lastPart();
					applications.put(name, path);
				}
			}
		}

		return applications;
	}

	private static Path getCFArchivePath(TaskContext context)
	{
		Collection<String> caches = context.getLocalCacheFiles();
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("CF archive taken from context " + context);

		if ((caches != null) && (caches.size() > 0))
		{
			for (String cachePathFile : caches)
			{
				// Returns the first local cache file ending in "cf.zip"; the suffix test also
				// matches longer names that end that way.
				if (cachePathFile.endsWith("cf.zip"))
					return new Path(cachePathFile);
			}
		}
		if (log.isEnabledFor(Level.WARN))
			log.warn("Unable to find CF archive in hadoop cache " + caches);
		return null;
	}

	private static String getLocalAFComponentsPath(TaskContext context)
	{
		String afPath = "";
		// The last part of the "af.components.path" job property is the name looked for; the first
		// local cache file ending with it is returned. With no cache files at all, "." is used;
		// with cache files but no match, afPath keeps its initial value.
		Path p = new Path(context.getJobProperties().get("af.components.path"));

		Collection<String> caches = context.getLocalCacheFiles();
		if (log.isEnabledFor(Level.DEBUG))
			log.debug("ANALYTIC_FRAMEWORK_BIN_PATH: " + p);

		if ((caches != null) && (caches.size() > 0))
		{
			for (String cachePathFile : caches)
			{
				if (cachePathFile.endsWith(p.lastPart()))
				{
					return cachePathFile;
				}
			}
		}
		else
		{
			if (log.isEnabledFor(Level.WARN))
				log.warn("Fail to get AF components path. Use process lounch path (pwd) ");
			afPath = ".";
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("ANALYTIC_FRAMEWORK_BIN_PATH: " + afPath);
		}
		return afPath;
	}

	public static RecordChannel makeSharedDataChannel(Path sharedDataPath, final String sharedName,
			FileSystemProvider fs)
	{
		// A null path gives a null channel. Otherwise the whole file is read into memory up front
		// and the stream is closed in finally, so the channel holds only the bytes.
		if (sharedDataPath != null)
		{
			InputStream in = null;
			try
			{
				in = new BufferedInputStream(fs.readFile(sharedDataPath));

				final byte[] buf = IOUtils.toRawBytes(in);
				return new RecordChannel()
				{
					@Override
					public DataModel getDataModel()
					{
						return new DataModel()
						{
							{
								fields = new Fields()
								{
									{
										addField(new Field()
										{
											{
												name = sharedName;
												storage = Storage.UNKNOWN;
												measure = Measure.TYPELESS;
											}
										});
									}
								};
							}
						};
					}

					@Override
					public String getName()
					{
						return sharedName;
					}

					@Override
					public KeyedRecordIterator getRecordIterator()
					{
						// Each call builds a fresh iterator, so the channel can be read more than
						// once. hasNext turns false after the first next, which yields a record
						// keyed "mapperSharedData", and progress goes from 0 to 1.
						return new KeyedRecordIterator()
						{
							boolean hasNext = true;

							@Override
							public boolean hasNext()
							{
								return hasNext;
							}

							@Override
							public KeyedRecord next()
							{
								hasNext = false;
								return new KeyedRecord("mapperSharedData", new Record()
								{
									@Override
									public DataVal getField(int index)
									{
										// Every field index returns the same bytes in a new
										// ByteBuffer view over the shared array, so reading one
										// view does not move another.
										return new OpaqueVal(ByteBuffer.wrap(buf));
									}

									@Override
									public int getNumFields()
									{
										return 1;
									}
								});

							}

							public float getProgress()
							{
								return hasNext ? 0f : 1f;
							}
						};
					}
				};
			}
			finally
			{
				IOUtils.close(in);
			}
		}
		return null;
	}

	public static Path makeTempDataLocation(String executionId)
	{
		// Needs a PathService in the registrar, such as the one initEngine registers.
		return ServiceRegistrar.get().getService(PathService.class)
				.getProjectTempDataLocation(executionId);
	}

	public static Path makeTempDataModelLocation(String executionId)
	{
		return ServiceRegistrar.get().getService(PathService.class)
				.getProjectTempDataModelLocation(executionId);
	}

	public static String jobName(String consumer, String user, String name)
	{
		// Example: jobName("c", "u", "n") gives "AS/c/u/n".
		return "AS/" + consumer + "/" + user + "/" + name;
	}

	public static String getTaskPid()
	{
		RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
		String name = runtime.getName();
		try
		{
			// The runtime name is cut at '@', e.g. "1234@node1" gives "1234"; with no '@', indexOf
			// returns -1, substring throws, and null is returned.
			return name.substring(0, name.indexOf('@'));
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
