/*
 * Starts and stops the server's modules as one process-wide sequence, guarded by the class lock
 * and the static started flag. bootstrap loads configuration, fills ae.modules and the cluster
 * string from XML files when present, discovers modules on the context class loader and in each
 * external module folder, then boots them in three phases: auto-start-before modules, modules
 * listed in ae.modules, and auto-start-after modules. Each module that boots without throwing and
 * is releasable is recorded in startedModules, so shutDown can release them in reverse order.
 * After the phases come feature flags, log4j watching, post-boot listeners, engine initialization
 * and the failure callback.
 */
package com.qualara.ae.boot;

import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.encryption.provider.EncryptKeystorePassword;
import com.qualara.ae.encryption.provider.ZookeeperKeystoreWrapper;
import com.qualara.ae.helpers.ConfigHelper;
import com.qualara.ae.module.AutoStart;
import com.qualara.ae.module.AutoStartAfter;
import com.qualara.ae.module.AutoStartBefore;
import com.qualara.ae.module.Module;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.PostBootListener;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.persistence.FeaturesStore;
import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.classloading.dynamicclassloader.ChildFirstDynamicClassLoader;
import com.qualara.utilities.classloading.dynamicclassloader.loaders.folder.FolderLoader;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.config.ConfigDefaults;
import com.qualara.utilities.config.ConfigurationProvider;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.utilities.perf.TimeQuantifier;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

public class Boot {

	private static final Logger log = Logger.getLogger(Boot.class);
	
	/**
	 * Set true only as the last step of a completed doBootStrap and false by shutDown, so a
	 * repeated bootstrap does nothing and shutDown releases modules only after a full start.
	 */
	private static boolean started = false;

	// ordered list of started modules;
	private static List<ReleasableModule> startedModules = new ArrayList<ReleasableModule>();
	
	private Boot() {
	}
	
	/**
	 * Options for bootstrap: profile picks which profile-bound modules start, a non-null config
	 * replaces loading from the file system, and failFunc receives the collected module failures.
	 */
	public static class Setup {
		
		private String profile;
		private Properties config;
		private Function1Unit<Set<ModuleFailure>> failFunc;
		
		public Setup() {
		}
		
		/**
		 * Copies the Properties entries into a new object, so changes a caller makes to its own
		 * Properties after build() do not reach this Setup; failFunc is shared by reference.
		 */
		public Setup(Setup other) {
			profile = other.profile;
			if (other.config != null) {
				config = new Properties();
				config.putAll(other.config);
			}
			failFunc = other.failFunc;
		}
		
		public String getProfile() {
			return profile;
		}
		
		public Properties getConfig() {
			return config;
		}
		
		public Function1Unit<Set<ModuleFailure>> getFailFunc() {
			return failFunc;
		}
		
		/**
		 * All setters write into one private Setup and build() returns a copy of it, so one
		 * builder can produce several independent Setups.
		 */
		public static class Builder {
			
			private Setup setup = new Setup();
			
			public Builder setProfile(String profile) {
				setup.profile = profile;
				return this;
			}
			
			public Builder setConfig(Properties config) {
				setup.config = config;
				return this;
			}
			
			public Builder setFailFunc(Function1Unit<Set<ModuleFailure>> failFunc) {
				setup.failFunc = failFunc;
				return this;
			}
			
			public Setup build() {
				return new Setup(setup);
			}
		}
	}
	
	/**
	 * Equality and hash use only name, so in the HashSet of failures a later failure for an
	 * already recorded module name is dropped and the first reason kept.
	 */
	public static class ModuleFailure {

		private String name;
		private Throwable reason;

		public ModuleFailure(String name, Throwable reason) {
			this.name = name;
			this.reason = reason;
		}

		public String getName() {
			return name;
		}

		public Throwable getReason() {
			return reason;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ModuleFailure other = (ModuleFailure) obj;
			if (name == null) {
				if (other.name != null)
					return false;
			} else if (!name.equals(other.name))
				return false;
			return true;
		}
	}

	/**
	 * Runs under the class lock as a fixed boot user; once started is true, a further call only
	 * does nothing.
	 */
	public synchronized static void bootstrap(final Setup setup) {
		
		User bootUser = new User(new Consumer("ibm"), "start-boot");
		
		UserScope.get().doWith(bootUser, new ThreadScope.Scope<Void>() {
			
			@Override
			public Void apply() {
				if (!started) {
					CustomerLog.info(BootMessages.SERVER_STARTING);

					doBootStrap(setup);
				}
				
				return null;
			}
		});
	}
	
	/**
	 * Shares the class lock with bootstrap, so a shutdown cannot interleave with a boot in
	 * progress.
	 */
	public synchronized static void shutDown(boolean doExit) {
		
		User bootUser = new User(new Consumer("ibm"), "start-boot");
		
		final boolean doExitFin = doExit;
		
		UserScope.get().doWith(bootUser, new ThreadScope.Scope<Void>() {
			
			@Override
			public Void apply() {
				if (started) {
					// Releases run on a reversed copy, so modules are released in the opposite
					// order to their start, the latest started first.
					ArrayList<ReleasableModule> reversedOrderedStartedModules = new ArrayList<ReleasableModule>();
					reversedOrderedStartedModules.addAll(startedModules);
					Collections.reverse(reversedOrderedStartedModules);
					for (ReleasableModule releaseableStartedModule: reversedOrderedStartedModules) {
						if (log.isEnabledFor(Level.DEBUG)){
							log.debug("Calling release on module " + releaseableStartedModule.getModuleDescriptor().getModuleName());
						}
						// Each release is wrapped, so one module throwing does not stop the others
						// from being released.
						try {
							releaseableStartedModule.release();
						} catch (Throwable t) {
						}
					}
					started = false;
				}
				
				if (doExitFin) {
					
					// Runtime.halt ends the JVM at once with status -1 without running shutdown
					// hooks, and this happens whether or not any modules were started.
					Runtime.getRuntime().halt(-1);
				}
				
				return null;
			}
		});
	}	
	
	/**
	 * Must run after Config is loaded: it hands Config.getProperties() to ASConfigDefaults before
	 * the default map is built and installed in ConfigDefaults.
	 */
	private static void updateASConfigDefaults() {
		ASConfigDefaults.props = Config.getProperties();
		ConfigDefaults.setDefaultMap(ASConfigDefaults.buildASConfigDefaults());
	}

	/**
	 * Failures come from two places, modules that throw in start() and ae.modules entries with no
	 * matching module; both end up in failedModules for failFunc.
	 */
	private static void doBootStrap(final Setup setup) {
		
		final List<PostBootListener> postBoots = new ArrayList<PostBootListener>();
		final Set<ModuleFailure> failedModules = new HashSet<Boot.ModuleFailure>();
		
		TimeQuantifier timeQuantifier = new TimeQuantifier();
		
		timeQuantifier.run(new Function0<Void>() {
			
			@Override
			public Void apply() {
				Properties config = setup.getConfig();
				String profile = setup.getProfile();
				Function1Unit<Set<ModuleFailure>> failFunc = setup.getFailFunc();
				
				// Load properties into Config
				if (config == null) {
					// With no config given, properties come from the file system, and the root
					// folder path is refreshed afterwards.
					Config.initFromFileSystem();
					updateASConfigDefaults();
					ConfigHelper.updateRootFolderPath(); // Update ROOT_FOLDER_PATH in case it wasn't previously set
				} else {
					// A given Properties replaces file system loading; the root folder path is not
					// refreshed on this branch.
					Config.load(config);
					updateASConfigDefaults();
				}

				//  If zooKeeperConnections config var is defined, try to get keystore and store is as the main keystore.
				loadKeyStore();
				
				// LinkedHashMap keeps the ae.modules order, so phase two starts modules in the
				// listed order; a name listed twice keeps its first position but takes the last
				// profile.
				Map<String,String> modules = new LinkedHashMap<String,String>();
				
				updateAEModulesFromASModulesXmlFile();
				generateClusterDefinitionStringFromXMLFile();
				
				// Example: "core, web@prod" gives core mapped to "" (any profile) and web mapped
				// to "prod"; an entry with two @ signs such as "a@b@c" is treated as a mapped to
				// "".
				for (String name : Config.getString("ae.modules").split(",")) {
					String[] parts = name.trim().split("@");
					
					if (parts.length == 2) {
						modules.put(parts[0], parts[1]);
					} else {
						modules.put(parts[0], "");
					}
				}
				
				// External modules are added after the classpath ones, so an external module with
				// the same name replaces the classpath one.
				Map<String,Module> foundModules = lookupModules(Thread.currentThread().getContextClassLoader());
				
				foundModules.putAll(lookupExternal());
				
				// A HashSet, so phase three starts its modules in hash iteration order, not
				// discovery order.
				Set<Module> startAfter = new HashSet<Module>();
				
				// Phase one starts AutoStartBefore modules. When a profile is given, a module is
				// skipped if its own profile differs or if ae.modules lists it, so that listed
				// modules start only once, in phase two. With no profile, every such module
				// starts, except one that ae.modules lists without a profile, which phase two
				// starts.
				for (Module m : foundModules.values()) {
					if (m instanceof AutoStartBefore) {
						String autoProfile = ((AutoStartBefore)m).getProfile();
						if (skipAutoStart(profile, autoProfile, modules.get(m.getModuleDescriptor().getModuleName()))) {
							continue;
						}
						start(postBoots, m);
					} else if (m instanceof AutoStartAfter) {
						startAfter.add(m);
					}
				}
				
				for (Map.Entry<String,String> entry : modules.entrySet()) {
					String name = entry.getKey();
					String value = entry.getValue();
					// Phase two rule: an entry listed without a profile always starts; one with a
					// profile starts only when it equals the Setup profile. With profile "dev",
					// web@prod is skipped; with no profile, every profile-bound entry is skipped.
					if (!value.isEmpty() && !value.equals(profile)) {
						continue;
					}
					Module m = foundModules.get(name);
					if (m != null) {
						start(postBoots, m);
					} else {
						// A listed module that was not discovered is warned about and recorded as
						// a failure, and the boot continues.
						CustomerLog.warn(new LocMsg(BootMessages.MODULE_NOT_FOUND, new Object[]{name}));
						failedModules.add(new ModuleFailure(name, 
								new ModuleNotFound("Module " + name + " was not found")));
					}
				}
				
				for (Module m : startAfter) {
					String autoProfile = ((AutoStart)m).getProfile();
					// Same skip rule as phase one, for modules that start after the listed ones.
					if (skipAutoStart(profile, autoProfile, modules.get(m.getModuleDescriptor().getModuleName()))) {
						continue;
					}
					start(postBoots, m);
				}

				if (log.isEnabledFor(Level.INFO)) {
					log.info(":> " + foundModules.size() + " modules started.");
				}

				// Registers a listener rather than reading flags now; see loadFeatureFlags.
				loadFeatureFlags();

				String log4jConfig = System.getProperty("log4j.configuration");

				if (log4jConfig != null) {
					try {
						// Backslashes become slashes and spaces become %20 so the value parses as
						// a URI, for example "file:/opt/conf/log 4j.xml" becomes
						// "file:/opt/conf/log%204j.xml"; a value that is not an absolute file URI
						// throws and only leads to the warning below.
						String log4jConfigURI = log4jConfig.replace('\\', '/').replace(" ", "%20");
						File log4jConfigFile = new File(new URI(log4jConfigURI));
						DOMConfigurator.configureAndWatch(log4jConfigFile.getAbsolutePath());
						if (log.isEnabledFor(Level.INFO)) {
							log.info("Watching " + log4jConfigFile.getAbsolutePath() + " for log4j changes.");
						}
					} catch (Exception e) {
						CustomerLog.warn(new LocMsg(
								BootMessages.LOG4J_CONFIG_MANUAL, new Object[]{log4jConfig}), e);
					}
				}
				
				long maxBytes = Runtime.getRuntime().maxMemory();
				
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Registered services");
				}
				
				// The loop only logs; it skips each class when INFO is disabled.
				for (Class<?> serv : ServiceRegistrar.get().getRegisteredServiceClasses()) {
					if (!log.isEnabledFor(Level.INFO)) {
						continue;
					}
					
					log.info("\t" + serv.getName());
				}
				
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Running post boot phase: (" + postBoots.size() + ") post boot listener");
				}
				
				// Listeners run in the order their modules booted, and only modules whose boot()
				// returned normally are here; a listener's exception is not caught here and ends
				// the sequence before started is set.
				for (PostBootListener postBootListener: postBoots) {
					postBootListener.postBoot();
				}
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Post boot completed");
				}
				
				// Expects a module to have registered the engine and LocalClientService by this
				// point, since both are used directly.
				AnalyticEngine engine = ServiceRegistrar
						.get()
						.getService(AnalyticEngine.class);
				
				engine.init(new ConfigFileEngineConfig());
				LocalClientService localClientService = ServiceRegistrar
						.get().getService(LocalClientService.class);
				localClientService.bootComplete();
				CustomerLog.info(new LocMsg(BootMessages.CONFIG_READ_FROM_PROPERTIES, 
						new Object[]{Config.stringify()}));

				CustomerLog.info(new LocMsg(BootMessages.SERVER_STARTUP_COMPLETE, 
						new Object[]{(maxBytes / 1024 / 1024) + "M"}));
				
				// started is set before failFunc runs, so the callback sees a started server; it
				// receives an empty set when nothing failed.
				started = true;

				if (failFunc != null) {
					failFunc.apply(failedModules);
				}				
				
				return null;
			}
			
			/**
			 *  Ask Zookeeper for its keyStore and set the properties - "encryption.keystore.base64" and		
			 *  "encryption.keystore.password"
			 */
			private void loadKeyStore() {
				// Only when a ZooKeeper connect string is configured are the keystore and its
				// encrypted password written into the live Config properties; an encryption
				// failure is logged.
				String zooKeeperConnections =  Config.getString("ae.cluster.zookeeper.connect.string");
				if (zooKeeperConnections != null) {
					ZookeeperKeystoreWrapper keyStore = new ZookeeperKeystoreWrapper(zooKeeperConnections);
					keyStore.initialize();
					String base64Keystore = keyStore.getBase64Keystore();
					char[] keyArray = keyStore.getKeystorePassword();
					String base64Password = null;
					try {
						base64Password = EncryptKeystorePassword.encryptKeystorePassword(new String(keyArray));
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) {
							log.error("Encryption failure", e);
						}
					}
					Config.getProperties().setProperty("encryption.keystore.base64", base64Keystore);
					Config.getProperties().setProperty("encryption.keystore.password", base64Password);
				}
			}
			
			/**
			 * Read moduleList from ASModules.xml and update AEModule configuration properties
			 */
			private void updateAEModulesFromASModulesXmlFile() {
				// Don't attempt to read ASModules.xml if ae.modules has already been set.
				if(!Config.getProperties().containsKey("ae.modules")) {
					String path = System.getProperty("config.folder.path");
					String modulesFileName = "ASModules.xml";
					if (path != null) {
						File modulesFile = new File(path + "/" + modulesFileName);
						if (modulesFile.exists()) {
							try {
								// ae.modules becomes the enabled module names joined by commas,
								// for example keys core and web give "core,web"; this only happens
								// when ae.modules is unset and config.folder.path is set.
								Config.getProperties().put("ae.modules", toStringCommaSplit((new ASModuleList(modulesFile)).getEnableModuleMap().keySet()));
								ASModuleList modules = new ASModuleList(modulesFile);
							} catch (Exception e) {
								// Any failure reading the file is rethrown unchecked and aborts
								// the bootstrap.
								throw new IllegalStateException(e);
							}
						} else {
							if (log.isEnabledFor(Level.WARN)) {
								log.warn("ASModules.xml file not found: " + path + "/" + modulesFile);
							}
						}
					}
				}
			}

			// Unlike the modules file, this runs even when ae.cluster.name is already set and
			// replaces it whenever analytics-cluster.xml exists under config.folder.path.
			private void generateClusterDefinitionStringFromXMLFile() {
				String path = System.getProperty("config.folder.path");
				String analyticClusterConfigFileName = "analytics-cluster.xml";
				if (path != null) {
					File analyticClusterConfigFile = new File(path + "/" + analyticClusterConfigFileName);
					if (analyticClusterConfigFile.exists()) {
						try {
							ASGroupsList groupDefinitionsList = new ASGroupsList(analyticClusterConfigFile);
							Config.getProperties().put("ae.cluster.name", toStringifiedFlatField(groupDefinitionsList.getClusterMap()));
						} catch (Exception e) {
							throw new IllegalStateException(e);
						}
					} else {
						if (log.isEnabledFor(Level.WARN)) {
							log.warn("analytics-cluster.xml file not found: " + path + "/" + analyticClusterConfigFile);
						}
					}
				}
			}

			/**
			 * Convert a Map of Strings to ArrayList<Strings> to a string in the format
			 * clusterName1=[value1,value2,value3];clusterName2=[value4,value5,value6];
			 * clusterName3=[value7,value8,value9]
			 * A single cluster is written as clusterName=[*].
			 */
			private String toStringifiedFlatField(Map<String,ArrayList<String>> groupDefinitions) {
				// Examples: {a=[x,y], b=[z]} gives "a=[x,y];b=[z]"; one cluster {a=[x]} gives
				// "a=[*]" with its members ignored; an empty map gives "". Cluster order follows
				// the map's key iteration.
				String clusterSpec = null;
				Iterator<String> clusterNameIterator = groupDefinitions.keySet().iterator();
				if (groupDefinitions.size() == 1) {
					String clusterName = clusterNameIterator.next();
					clusterSpec = clusterName + "=[*]";
				} else {
					boolean isFirstCluster = true;
					StringBuffer sb = new StringBuffer();
					while(clusterNameIterator.hasNext()) {
						String clusterName = clusterNameIterator.next();
						ArrayList<String> clusterMembers = groupDefinitions.get(clusterName);
						if (isFirstCluster) {
							sb.append(clusterName + "=[");
						} else {
							sb.append(";" + clusterName + "=[");
						}
						boolean isFirstClusterMember = true;
						for (String clusterMember : clusterMembers) {
							if(isFirstClusterMember) {
								sb.append(clusterMember);
							} else {
								sb.append("," + clusterMember);
							}
							isFirstClusterMember = false;
						}
						sb.append("]");
						isFirstCluster = false;
					}
					clusterSpec = sb.toString();
				}
				if(log.isEnabledFor(Level.DEBUG)) {
					log.debug("Boot.doBootStrap: cluster-config = " + clusterSpec);
				}
				return clusterSpec;
			}

			private String toStringCommaSplit(Collection<String> values) {
			    List<String> listValue = new ArrayList<String>(values);
			    StringBuilder builder = new StringBuilder();
			    // Separators go between elements only: [a, b, c] gives "a,b,c", one element gives
			    // "a", an empty collection gives "".
			    for(int index = 0; index < values.size(); index++) {
			        if(index == values.size() - 1) {
			            builder.append(listValue.get(index));
			        }
			        else {
			            builder.append(listValue.get(index));
			            builder.append(",");
			        }
			    }
			    return builder.toString();
			}

			private void loadFeatureFlags() {
				// The flags are read in available(), when the registrar reports a StoreProvider,
				// inside one store transaction.
				ServiceRegistrar.get().onService(StoreProvider.class, new ServiceRegistrar.ServiceListener() {
					
					@Override
					public void available() {
						Properties featureFlags = null;
						try {

							StoreProvider store = ServiceRegistrar.get().getService(StoreProvider.class);
							Transaction<Properties> tx = store.getTransaction();
							featureFlags = tx.run(new TxScope<Properties>() {

								@Override
								public Properties wrap(Store storage) {
									Properties props = new Properties();
									FeaturesStore dbFeatures = (FeaturesStore)storage.getFeaturesStore();
									Collection<Tuple2<String, String>> featuresList = dbFeatures.getFeatureFlags();
									for (Tuple2<String, String> tuple: featuresList) {
										// Each stored flag (name, value) becomes the property
										// "feature." + name, for example ("beta", "true") gives
										// feature.beta=true.
										props.setProperty("feature." + tuple._1(), tuple._2());
									}
									return props;
								}
							});
						} catch (Exception e) {
							if (log.isEnabledFor(Level.WARN)) {
								log.warn("Cannot load feature flags from persistent storage", e);
							}
							// Any failure while reading flags is logged and an empty Properties is
							// loaded instead, so the boot is not interrupted.
							featureFlags = new Properties();
						}
						if (featureFlags != null ) {
							Config.load(featureFlags);
						}						
					}
				});
			}

			// Boots one module and records its outcome; a Throwable from boot() is caught and
			// stored as a failure, so the remaining modules still start.
			private void start(List<PostBootListener> postBoots, Module m) {
				ModuleDescriptor desc = m.getModuleDescriptor();
				
				String moduleName = desc.getModuleName();
				
				try {
					m.boot();
					// Listeners and releasable modules are recorded only after boot() returns, so
					// a module that failed to boot gets no postBoot or release call.
					if (m instanceof PostBootListener) {
						postBoots.add((PostBootListener)m);
					}					
	
					if (log.isEnabledFor(Level.INFO)) {
						log.info(":> Loaded module " + moduleName + " ( "
								+ desc.getVendor() + " | " + desc.getVersion()
								+ "-" + desc.getBuild() + " | "
								+ desc.getCopyright() + " )");
					}
					if (!(m instanceof ReleasableModule)) {
						if (log.isEnabledFor(Level.WARN)) {
							log.warn("Warning - " + moduleName + " is not a ReleasableModule.");
						}
					} else {
						startedModules.add((ReleasableModule)m);
					}
				} catch (Throwable e) {
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Module failure", e);
					}
					
					if (log.isEnabledFor(Level.INFO)) {
						log.info(":> Failed loading module " + moduleName);
					}
					failedModules.add(new ModuleFailure(moduleName, e));
				}
			}			
		});
		
		long elapsedTime = timeQuantifier.getElapsedTime();
		
		if (log.isEnabledFor(Level.INFO)) {
			log.info("Initialization completed in " + elapsedTime + " ms");
		}
	}
	
	public static boolean isStarted() {
		return started;
	}
	
	/** Whether an auto-start module of profile autoProfile, listed in ae.modules under listedProfile (null if unlisted), is skipped. */
	private static boolean skipAutoStart(String profile, String autoProfile, String listedProfile) {
		// && binds tighter than ||. Traces: profile "prod", auto profile "dev", unlisted gives
		// true; profile "prod", listed under any profile gives true; no profile, listed with ""
		// gives true; no profile, listed with "prod" gives false, so phase one starts it and phase
		// two skips it.
		return profile != null && (autoProfile != null && !autoProfile.equals(profile) || listedProfile != null) || "".equals(listedProfile);
	}
	
	private static Map<String, Module> lookupExternal() {
		// The folder defaults to "modules", resolved against the working directory when relative.
		File f = new File(Config.getString("external.modules.path", "modules"));
		
		File[] listFiles = f.listFiles();
		
		Map<String,Module> foundModules = new HashMap<String, Module>();
		
		// listFiles returns null when the path is not a readable directory, which yields an empty
		// map; plain files in the folder are ignored.
		if (listFiles != null) {
			for (File file : listFiles) {
				if (file.isDirectory()) {
					
					String absolutePath = file.getAbsolutePath();
					
					// Each subdirectory gets its own child-first loader with Boot's loader as
					// parent; modules from later folders replace same-named ones from earlier
					// folders, in listFiles order.
					ChildFirstDynamicClassLoader cl = new ChildFirstDynamicClassLoader(Boot.class.getClassLoader(), new FolderLoader(absolutePath));
	
					foundModules.putAll(lookupModules(cl));
				}
			}
		}
		return foundModules;
	}
	
	private static Map<String, Module> lookupModules(ClassLoader cl) {
		
		Map<String,Module> foundModules = new HashMap<String, Module>();
		
		Iterable<Module> modules = ClassLoadingUtils.loadClasses("AE-Module-Class", Module.class, cl);
		for (Module module : modules) {
			ModuleDescriptor desc = module.getModuleDescriptor();
			// Modules are keyed by descriptor name; two modules with the same name leave only the
			// later one.
			foundModules.put(desc.getModuleName(), module);
		}
		return foundModules;
	}

	private static ConfigurationProvider loadClusterConfigurationProvider(
			ClassLoader cl) {
		// Only the first provider found is registered; the registrar's instance is returned, or
		// null when none is found.
		Iterable<ConfigurationProvider> instances = ClassLoadingUtils.loadClasses(
				"ClusterConfigurationProvider-Class",
				ConfigurationProvider.class, cl);
		Iterator<ConfigurationProvider> instanceIterator = instances.iterator();
		if (instanceIterator.hasNext()) {
			ConfigurationProvider instance = instanceIterator.next();
			ServiceRegistrar.get().registerService(
					ConfigurationProvider.class, instance);
			return ServiceRegistrar.get().getService(
					ConfigurationProvider.class);
		}
		return null;
	}

	

	public static void main(String[] args) {
		// Starts with an empty Setup: no profile, configuration from the file system and no
		// failure callback.
		bootstrap(new Setup.Builder().build());
	}
}
