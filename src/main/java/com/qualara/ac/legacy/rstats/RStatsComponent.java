/*
 * Runs an R script as an analytic component. init requires a non-blank syntax parameter, fills in
 * the home parameter with a located R engine root when home is missing or blank, and on linux or
 * ppc64le hosts makes the start script executable. setInputData wraps the first input record
 * channel in a translation cache, and setInputContainers keeps the first container holding a model
 * entry. getRecordChannels then joins these with the parameters, rendered as execution XML, into
 * an RStatsRecordChannel whose output is reverted through the same cache. The engine location is
 * searched for once and shared by all instances.
 */
package com.qualara.ac.legacy.rstats;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.translators.containers.AFToCFContainerTranslator;
import com.qualara.ac.afcfbridge.translators.records.RecordChannelCacheReverter;
import com.qualara.ac.afcfbridge.translators.records.RecordChannelCacheTranslator;
import com.qualara.ac.afcfbridge.translators.records.cache.TranslationCache;
import com.qualara.ac.legacy.rstats.i18n.Messages;
import com.qualara.ae.componentframework.NativeLibraryLoader;
import com.qualara.ae.componentframework.wrapper.impl.ComponentFrameworkHostingApplication;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RStatsComponent implements AnalyticComponent, RecordProducer {
	private static final Logger log = Logger
			.getLogger(RStatsComponent.class);
	/**
	 * Subclass constructors set this; the base constructor leaves it null, so getDescriptor
	 * returns null for a plain instance.
	 */
	protected RStatsComponentDescriptor componentDescriptor = null;
	private ComponentContext context;
	private Parameters parameters;
	private RecordChannel inputRecordChannel;
	/**
	 * Created in setInputData and passed to both the input translator and the output reverter,
	 * which must share one cache instance.
	 */
	private TranslationCache cache;
	private RStatsRecordChannel outputRecordChannel;
	/**
	 * Set only when setInputContainers finds a model entry; while it is null, no model bytes reach
	 * the record channel.
	 */
	private ReadableContainer inputContainer = null;

	static {
		// Static initializers run in textual order, so the native load happens before the OS
		// detection block further down.
		NativeLibraryLoader.load();// load the native code
	}

	public RStatsComponent() {
		if (log.isEnabledFor(Level.INFO)) {
			log.info("Load R stats component");
		}
	}

	/* @see AnalyticComponent#cancel() */
	public void cancel() {
		// The output channel is null until getRecordChannels has run, so an earlier cancel does
		// nothing.
		if (outputRecordChannel != null) {
			outputRecordChannel.cancel();
		}
	}

	/* @see AnalyticComponent#getRecordChannels() */
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Each call builds a new channel and replaces the one that cancel and release act on.
		// setInputData must have run first, because the channel constructor reads the input
		// channel's data model. Container bytes are null when no model container was chosen.
		outputRecordChannel = new RStatsRecordChannel(context,
				inputRecordChannel,
				BridgeHelpers.toCFExecutionXML(parameters, componentDescriptor),
				(inputContainer == null) ? null : new AFToCFContainerTranslator()
						.translate(inputContainer));
		// Creates the channel's single iterator now, rather than on the first getRecordIterator
		// call.
		outputRecordChannel.init();
		// The output is wrapped with the same cache used on input, and the returned traversable
		// holds exactly one channel.
		return AFUtils.toTraversable(new RecordChannel[] { new RecordChannelCacheReverter().translate(outputRecordChannel, new Object[]{cache}) });
	}

	/* @see AnalyticComponent#getDescriptor() */
	public ComponentDescriptor getDescriptor() {
		return componentDescriptor;
	}

	/* @see AnalyticComponent#init(ComponentContext, Parameters) */
	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;
		// Syntax is checked first, so a missing script fails before any engine search or parameter
		// copying.
		if (!hasSyntax(parameters)) {
			throw new ComponentException(new LocMsg(
					Messages.R_SYNTAX_NOT_DEFINED));
		}
		// Parameters are copied into a list because home may have to be added or replaced before a
		// new Parameters object is built.
		ArrayList<Parameter> array = new ArrayList<Parameter>();
		for (Parameter parameter : parameters) {
			array.add(parameter);
		}
		Parameter home = parameters.getParameter("home");
		if (home == null) {
			// With no home parameter, the located engine root becomes its value; locateEngine
			// throws if it finds no engine.
			array.add(Parameter.makeStringParam("home", locateEngine()));
		} else {
			// Home counts as unset when it has no value, holds a null string, or holds only
			// whitespace. For example, a value of "  " is replaced by the engine root.
			if (!home.hasValue()
					|| home.getValue() == null
					|| ((StringParamValue) home.getValue()).getValue() == null
					|| ((String) ((StringParamValue) home.getValue()).getValue())
							.trim().isEmpty()) {
				array.remove(home);
				array.add(Parameter.makeStringParam("home", locateEngine()));
			}
		}
		// Only this rebuilt set is stored, so after init returns normally the parameters always
		// carry a home entry.
		this.parameters = new Parameters(array);
		
		//add execute permission
		if (OS.equalsIgnoreCase("linux") || OS.equalsIgnoreCase("ppc64le")) {
			// Runs only when OS was detected as linux or ppc64le; windows, aix and zlinux skip the
			// permission step.
			addExePermission2RStart();
    	}
	}

	/**
	 * Returns true only when syntax is a string value whose raw text is non-blank. For example, "
	 * " gives false, and so does a non-string value.
	 */
	private boolean hasSyntax(Parameters parameters) {
		boolean success = false;
		Parameter syntaxParam = parameters.getParameter("syntax");
		if (syntaxParam != null) {
			ParamValue syntaxValue = syntaxParam.getValue();
			if (syntaxValue != null && syntaxValue instanceof StringParamValue) {
				String syntax = ((StringParamValue) syntaxValue).getRawValue();
				if (syntax != null) {
					success = !StringUtils.isEmpty(syntax.trim());
				}
			}
		}

		return success;
	}

	/* @see RecordProducer#setInputContainers(TraversableBuilder<ContainerChannel>) */
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		// A null argument leaves inputContainer unchanged and raises no error.
		if (inputContainers != null) {

			// only the first container channel is used
			ContainerChannel inputContainerchannel = inputContainers.build().next();
			// Only the first channel returned by build() is scanned, and build().next() assumes at
			// least one channel exists.
			ContainerIterator contIterator = inputContainerchannel
					.getContainerIterator();
			boolean found = false;
			// The loop stops at the first container with a usable entry; containers after it are
			// never opened.
			while (!found && contIterator.hasNext()) {
				ReadableContainer container = null;
				try {
					container = (ReadableContainer) contIterator.next();

					container.open();
					// Lookups run in this order: the PMML MIME type constant, the legacy PMML
					// string, application/xml, then an entry named MAIN. The first hit wins.
					ContainerReadEntry entry = container
							.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
					if (entry == null) {
						// application/vnd.spss.pmml+xml not found, trying
						// legacy approach
						entry = container
								.getEntryByMimeType(LEGACY_APPLICATION_VND_SPSS_PMML_XML);
					}
					if (entry == null) {
						entry = container.getEntryByMimeType("application/xml");
					}
					if (entry == null) {
						entry = container.getEntry("MAIN");
					}
					if (entry != null) {
						found = true;
						inputContainer = container;
					}
				} finally {
					// Every container opened here is closed after the check, including the one
					// kept; the kept reference is translated later, in getRecordChannels.
					IOUtils.close(container);
				}
			}			
			// Reached when the channel has no containers or none of them has a matching entry.
			if (!found) {
				throw new ComponentException(
						new LocMsg(
								Messages.INPUT_PMML_NOT_FOUND));
			}
		}
	}

	/* @see RecordProducer.setInputData(TraversableBuilder<RecordChannel>) */
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		if (inputData != null) {
			// only the first record channel is used
			RecordChannel inputRc = inputData.build().next();
			// The cache is sized to the input's field count, so a 12-field data model gives 12.
			cache = new TranslationCache(
					BridgeHelpers.getListPrimitiveFieldTranslator(),
					BridgeHelpers.getListFieldFilter(),
					BridgeHelpers.getListPrimitiveValTranslator(), inputRc
							.getDataModel().getFields().getNumberOfFields(),
					true);
			// Later reads go through this translating wrapper rather than through inputRc
			// directly.
			inputRecordChannel = new RecordChannelCacheTranslator().translate(inputRc, new Object[]{cache});
		}
	}

	/* @see AnalyticComponent#release() */
	public void release() {
		if (outputRecordChannel != null) {
			outputRecordChannel.release();
		}
	}

	/**
	 * Engine root shared by all instances; it is set by the first successful search and never
	 * reset.
	 */
	private static volatile String engineLocation = null;

	private static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";

	/**
	 * Picks the Windows binaries subfolder from os.arch: amd64 contains "64" and gives x64, while
	 * x86 gives i386.
	 */
	private static String BITS_FOLDER = System.getProperty("os.arch")
			.contains("64") ? "x64" : "i386";

	/**
	 * This default survives for unknown OS names, so an unrecognized system is treated as linux
	 * after a warning.
	 */
	private static String OS = "linux";
	static {
		if (log.isEnabledFor(Level.DEBUG)){
			log.debug("os.arc:" + System.getProperty("os.arch"));
		}
		String osName = System.getProperty("os.name");

		// zLinux, AIX and Linux need exact matches, while Windows is matched case-insensitively by
		// substring. A Linux host whose arch contains PPC maps to ppc64le.
		if (osName.equals("zLinux")) {
			OS = "zlinux";
		} else if (osName.toLowerCase().contains("windows")) {
			OS = "windows";
		} else if (osName.equals("AIX")) {
			OS = "aix";
		} else if (osName.equals("Linux")) {
			//check if it is ppc LE? 
			if (System.getProperty("os.arch").toUpperCase()
					.contains("PPC")) {
				OS = "ppc64le";
			} else
				OS = "linux";
		}else if (log.isEnabledFor(Level.WARN)){
			log.warn("Unknown OS: " + osName);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Binaries taken for OS " + OS + " full OS name: " + osName);
		}
	}

	/**
	 * Searches candidate R roots in this order: R_HOME, appFolder/R.zip/R,
	 * appFolder/archive.R.zip/R, the HOME value in config.ini, then a root unpacked by
	 * explodeOnDemand. The first root whose platform binary exists is cached and returned; if none
	 * has it, the method throws R_ENGINE_NOT_FOUND.
	 */
	private static String locateEngine() {
		// The class lock means concurrent first calls run the search only once, and later calls
		// return the cached value.
		synchronized (RStatsComponent.class) {
			if (engineLocation != null) {
				return engineLocation;
			}
			// Slots left null are skipped by the loop below.
			File[] locations = new File[5];
			String rHome = System.getenv("R_HOME");
			if (log.isEnabledFor(Level.INFO)) {
				String rHomeLog = StringUtils.isEmpty(rHome) ? "R_HOME is not set" : "R_HOME points to" + rHome;
				log.info(rHomeLog);
			}
			locations[0] = StringUtils.isEmpty(rHome) ? null : new File(
					rHome);

			String appFolder = ComponentFrameworkHostingApplication
					.getAppFolder();
			if (StringUtils.isEmpty(appFolder)) {
				locations[1] = null;
				locations[2] = null;
				if (log.isEnabledFor(Level.INFO)) {
					log.info("Expected R location in the distributed cache is not set");
				}
			} else {
				File cacheFolder = new File(appFolder);
				File hcacheRRoot = new File(cacheFolder.getAbsolutePath()
						+ File.separator + "R.zip" + File.separator + "R");
				locations[1] = hcacheRRoot;
				if (log.isEnabledFor(Level.INFO)) {
					log.info("Expected R location in the distributed cache is:"
							+ hcacheRRoot.getAbsolutePath());
				}
				
				// second expected location: archive.R.zip/R
				File lvcacheRRoot = new File(cacheFolder.getAbsolutePath()
						+ File.separator + "archive.R.zip" + File.separator + "R");
				locations[2] = lvcacheRRoot;
				if (log.isEnabledFor(Level.INFO)) {
					log.info("Expected R location 2 in the distributed cache is:"
							+ lvcacheRRoot.getAbsolutePath());
				}
			}

			String rootFolder = ComponentFrameworkHostingApplication
					.getExtFolder();
			File configFile = new File(rootFolder + File.separator + "bin"
					+ File.separator + "pasw.rstats" + File.separator
					+ "config.ini");
			if (log.isEnabledFor(Level.INFO)){
				log.info("Expected location of config.ini is:"
					+ configFile.getAbsolutePath());
			}
			
			// A missing config.ini only leaves slot 3 empty; it is not an error.
			if (configFile.exists()) {
				String home = getRHome(configFile);
				if (log.isEnabledFor(Level.INFO)){
					log.info("config.ini HOME property points to:" + home);
				}
				locations[3] = StringUtils.isEmpty(home) ? null : new File(
						home);
			} else {
				locations[3] = null;
				if (log.isEnabledFor(Level.INFO)){
					log.info("Cannot find the config.ini");
				}
			}
			// Slot 4 is filled only when none of the first four roots exists on disk.
			locations[4] = explodeOnDemand(locations);

			for (File root : locations) {
				File rEngine = null;
				// linux and ppc64le look for bin/exec/R, and windows looks for
				// bin/<x64|i386>/R.exe. On zlinux and aix rEngine stays null, so no root matches
				// and the search throws.
				if (OS.equalsIgnoreCase("linux") || OS.equalsIgnoreCase("ppc64le")) {
					rEngine = (root == null) ? null : new File(root, "bin"
							+ File.separator + "exec" + File.separator + "R");
				} else if (OS.equalsIgnoreCase("windows")) {
					rEngine = (root == null) ? null : new File(root, "bin"
							+ File.separator + BITS_FOLDER + File.separator
							+ "R.exe");
				}

				if (rEngine != null) {
					if (rEngine.exists()) {
						// The root directory is cached and returned as home, not the path of the
						// binary.
						engineLocation = root.getAbsolutePath();
						if (log.isEnabledFor(Level.INFO)){
							log.info("Found R Engine at " + engineLocation);
						}
						return engineLocation;
					}
					if (log.isEnabledFor(Level.INFO)){
						log.info(rEngine.toString()
								+ " does not exist or is not accessible");
					}
				}
			}
		}

		// Reached when no slot holds the platform binary.
		throw new ComponentException(new LocMsg(Messages.R_ENGINE_NOT_FOUND));
	}

	private static File explodeOnDemand(File[] locations) {
		// Any existing earlier root, even one without a binary, skips unpacking and leaves slot 4
		// null.
		for (File location : locations) {
			if (location != null && location.exists()) {
				return null;
			}
		}
		String appFolder = ComponentFrameworkHostingApplication.getAppFolder();
		if (!StringUtils.isEmpty(appFolder)) {
			File cacheFolder = new File(appFolder);
			File cacheRSource = new File(cacheFolder.getAbsolutePath()
					+ File.separator + "R.zip");
			// R.zip is unpacked into appFolder itself and appFolder/R is returned. If appFolder/R
			// already exists, it is reused without unpacking.
			if (cacheRSource.exists()) {
				File target = new File(cacheFolder.getAbsolutePath());
				File root = new File(cacheFolder.getAbsolutePath()
						+ File.separator + "R");
				try {
					if (!root.exists()) {
						if (log.isEnabledFor(Level.INFO)){
							log.info("Exploding R.zip at " + target.getAbsolutePath());
						}
						IOUtils.unzip(cacheRSource, target);
					} else {
						if (log.isEnabledFor(Level.INFO)){
							log.info("Reusing R Engine exploded at "
								+ target.getAbsolutePath());
						}
					}
					return root;
				} catch (Exception e) {
					// Any unzip failure becomes an IO_ERROR_OCCURED component exception, which
					// locateEngine passes on to init.
					throw new ComponentException(new LocMsg(
							Messages.IO_ERROR_OCCURED), e);
				}
			}
		}

		return null;
	}

	// Makes 'r_start' in the 'extensions/bin/pasw.rstats' folder executable,
	// trying sudo chmod first and plain chmod second.
	private static void addExePermission2RStart() {
		String rootFolder = ComponentFrameworkHostingApplication.getExtFolder();
		File rstart = new File(rootFolder + File.separator + "bin"
				+ File.separator + "pasw.rstats" + File.separator
				+ "r_start");
		
		String rsLogic = rstart.getAbsolutePath();
		if (log.isEnabledFor(Level.INFO)) {
			log.info("r_start file path: " + rsLogic);
		}		
		if (log.isEnabledFor(Level.INFO)) {
			log.info("Current User: " + System.getProperty("user.name"));
		}		
		// The class lock keeps concurrent inits from running chmod on the same file at once.
		synchronized (RStatsComponent.class) {
			if (rstart.exists()) {
				// Each later step runs only if the earlier one left the file non-executable. A
				// final failure is only logged, and init carries on.
				if (!rstart.canExecute()) {
					String[] cmds1 = { "sudo", "chmod", "ugo+x", rsLogic };
					String msg = callExternalCmd(cmds1);
					if (log.isEnabledFor(Level.INFO)) {
						log.info("command: sudo chmod ugo+x return msg:" + msg);
					}
				}	
				
				if (!rstart.canExecute()) {
					String[] cmds2 = { "chmod", "ugo+x", rsLogic };
					String msg = callExternalCmd(cmds2);
					if (log.isEnabledFor(Level.INFO)) {
						log.info("command: chmod ugo+x return msg:" + msg);
					}
				}
				
				if (!rstart.canExecute()) {
					if (log.isEnabledFor(Level.ERROR)) {
						log.error(rsLogic + " does not have execute permission!");
					}						
				} else {
					if (log.isEnabledFor(Level.INFO)) {
						log.info(rsLogic + " has execute permission");
					}
				}
			} else {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error(rsLogic + " does not exist!");
				}					
			}
		}		    	
	}
	
	private static String callExternalCmd(String[] cmd) {
		ProcessBuilder builder = new ProcessBuilder(cmd);
		Process process = null;
		try {
			process = builder.start();
			// Only the error stream is read and returned, decoded as UTF-8; standard output is
			// never read.
			byte[] bty = IOUtils.toRawBytes(process.getErrorStream(), 64, true);
			return new String(bty, "UTF-8");
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error(e);
			}
		} finally {
			// waitFor lets the command finish before destroy, and an interrupt during the wait is
			// ignored.
			if (process != null) {
				try {
					process.waitFor();
				} catch (InterruptedException e) {
				}
				process.destroy();
			}
		}
		// Returns null only when starting the process or reading its output throws.
		return null;
	}

	private static String getRHome(File configFile) {
		String rHomeStr = "";
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(configFile));
			String line = null;

			while ((line = reader.readLine()) != null) {
				String[] args = line.split("=");
				// The key is matched case-insensitively without trimming. "HOME=/usr/lib/R" gives
				// /usr/lib/R, but "HOME = x" is skipped (its key is "HOME ") and so is "HOME=a=b"
				// (three parts).
				if (args.length == 2 && args[0].equalsIgnoreCase("HOME")) {
					rHomeStr = args[1];
					break;
				}
			}
		} catch (IOException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail to read R home from config.ini");
			}
		} finally {
			IOUtils.close(reader);
		}
		// Empty when no HOME line matched or reading failed; locateEngine treats an empty value as
		// unset.
		return rHomeStr;
	}
}
