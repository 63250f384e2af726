/*
 * Builds the JobProperties handed to map reduce jobs and offers small helpers around those jobs.
 * setMapReduceProperties gathers user, context path, execution ids, execution-type specifics and
 * Config values, then layers decorateWithBasicInfo and decorateWithFeatureFlags on top. Other
 * helpers sum input splits while tagging header files, map grouping field names to column
 * positions, copy container locations into a job's properties and check input container entry
 * counts. Tasks report text through timestamped files under a .as_messages folder via
 * publishMessage, and getPublishedMessages reads them back so they can be sent to a tracker or
 * turned into a LocMsg.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.GroupByExecution;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.featureflags.FeatureFlags;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Perform basic common essential tasks to all Spss map reduce jobs
 */
public class JobHelpers
{
	private static final Logger log = Logger.getLogger(JobHelpers.class);
	
	/**
	 * Utility method to initialize the new interfaces of the mapreduce framework. This method adds properties such as
	 * (root.folder.path, component.framework.bin.path, component.framework.temp.path, component.framework.max.threads) to the 
	 * JobProperties parameter.
	 * 
	 * @param props Properties to be set
	 * @param setting The shell context
	 * @param executionId The id of the execution
	 * @return The set properties.
	 */
	public static JobProperties setMapReduceProperties(JobProperties props, ShellContext setting, String executionId)
	{
		// The user decides both the per-user file system passed to the execution stream writes
		// below and the object store opened for container outputs.
		User user = setting.getExecutionInfo().getUser();
		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user); 
		
		props.put("ae.user.name", user.getName());
		
		Path contextPath = setting.getExecutionInfo().getContextPath(); 
		
		props.put("ae.consumer", user.getConsumer().getName());
		
		props.put("context.path", contextPath.asUri());
		props.put("execution.id", executionId);
		// Asks the AnalyticEngine for the root execution of executionId, so the job carries that
		// root id alongside its own.
		props.put("root.execution.id", getParentExecutionId(user, executionId));
		ExecutionCode execution = setting.getExecution();

		// Only PsmExecution and GroupByExecution add type-specific keys; any other execution type
		// gets just the common keys below.
		if(execution instanceof PsmExecution)
		{
			PsmExecution psmE = (PsmExecution) execution;

			props.put("execution.temp.path", psmE.getTempPath());
		}
		else if(execution instanceof GroupByExecution)
		{
			GroupByExecution smbE = (GroupByExecution) execution;
			
			for (LocInfo locInfo : smbE.getOutputLocations())
			{
				// Only container file outputs get their object store opened here; other output
				// location types are skipped.
				if(locInfo instanceof ContainerFileLocInfo)
				{
					Path uriPath = ((FileLocInfo) locInfo).getPath();
					// Relative paths are resolved against context.path, which is why that key must
					// be put before this loop: the relative path is concatenated onto the context
					// path and then made absolute.
					Path logicalPath = uriPath.isAbsolute() ? 
							uriPath :
							new Path(props.get("context.path")).concat(uriPath).asAbsolute();
					ObjectStore objectStore = ServiceRegistrar.get().getService(ObjectStoreProvider.class).getObjectStore(user);
					objectStore.openStore(logicalPath);
				}
			}
	
			// The mapper stream is optional and written only when a pre-split execution exists,
			// while the reducer stream from the post-split execution is always written under
			// execution.xml.reducer.
			LocalExecution preSplitExecution = smbE.getPreSplitExecution();
			if(preSplitExecution != null)
				PropertyUtils.writeFileExecutionStream(preSplitExecution.toExecutionStream(), "execution.xml.mapper", props, contextPath, executionId, fs);
			PropertyUtils.writeFileExecutionStream(smbE.getPostSplitExecution().toExecutionStream(), "execution.xml.reducer", props, contextPath, executionId, fs);
		}
		
		props.put("root.folder.path", Config.getString("root.folder.path"));
		props.put("af.components.path", Config.getString("af.components.path"));
		props.put("component.framework.bin.path", Config.getString("component.framework.bin.path"));
		props.put("component.framework.temp.path", Config.getString("component.framework.temp.path"));
		// Numeric settings are read as ints and stored as strings, falling back to 1 thread and 64
		// for the cache when Config has no value.
		props.put("component.framework.max.threads", String.valueOf(Config.getInt("component.framework.max.threads", 1)));
		props.put("component.framework.max.cache", String.valueOf(Config.getInt("component.framework.max.cache", 64)));
		props.put("read.buffer.size", Config.getString("read.buffer.size", "32768"));
		props.put("ae.locale", setting.getLocale().getLanguage()); // To specify the locale from ShellContext to mapreduce jobs through JobProperties
		
		// To specify the rw buffer type from injector to mapreduce jobs through JobProperties
        ReadWriteInjector.ReadWriteBuilder rwbuilder = ServiceRegistrar.get()
        							 .getService(ReadWriteInjector.class)
        							 .getBuilder();
		
        props.put("read.write.injector.mimetype", rwbuilder.getMimeType());

		
        if(log.isEnabledFor(Level.INFO))
        	log.info("WriteRead injector mimetype set: " + rwbuilder.getMimeType());

        // The compressor key is set only when a DataCompressorService is registered; it names cmx
        // when that compressor is listed and gz otherwise.
        DataCompressorService dataCompressorService = (DataCompressorService) ServiceRegistrar.get().getServiceOrNull(DataCompressorService.class);
        if(dataCompressorService != null)
        {
        	List<String> compressorList = dataCompressorService.listAvailableCompressors();
        	String compressorName = compressorList.contains("cmx") ? "cmx" : "gz";
        	props.put("read.write.injector.compressor.name", compressorName);
        }
		// Basic Hadoop settings and then feature flags are applied after every key set above, so a
		// flag sharing a key with an earlier entry is put after it.
		decorateWithBasicInfo(props);
		decorateWithFeatureFlags(props);
		return props;
	}
	
	/**
	 * Add basic common info to the hadoop jobs
	 * @param props
	 * @return the customized Job properties
	 */
	public static JobProperties decorateWithBasicInfo(JobProperties props)
	{
		// Every key here except the JVM reuse count is taken from Config with a fixed fallback and
		// written unconditionally.
		props.put("mapred.child.java.opts", Config.getString("mapred.child.java.opts", "-server"));		
		// The JVM reuse count keeps a value already present in props and only falls back to
		// Config, default 1, when none is set.
		if (props.get("mapred.job.reuse.jvm.num.tasks") == null) {
			props.put("mapred.job.reuse.jvm.num.tasks", Config.getString("mapred.job.reuse.jvm.num.tasks", "1"));
		}
		props.put("mapred.reduce.max.attempts", Config.getString("mapred.reduce.max.attempts", "2"));
		props.put("mapred.map.max.attempts", Config.getString("mapred.map.max.attempts", "2"));
		props.put("io.sort.mb", Config.getString("io.sort.mb", "10"));
        props.put("mapred.task.timeout", Config.getString("mapred.task.timeout", "1800000"));//30 minutes
        props.put("mapred.map.tasks.speculative.execution", Config.getString("mapred.map.tasks.speculative.execution", "false"));        
        props.put("mapred.reduce.tasks.speculative.execution", Config.getString("mapred.reduce.tasks.speculative.execution", "false"));        
        props.put("mapred.reduce.slowstart.completed.maps", Config.getString("mapred.reduce.slowstart.completed.maps", "0.05"));    
        props.put("mapred.max.map.failures.percent",String.valueOf(Config.getInt("mapred.max.map.failures.percent", 0)));
        props.put("mapred.max.reduce.failures.percent", String.valueOf(Config.getInt("mapred.max.reduce.failures.percent", 0)));
        props.put("task.records.cache.size", String.valueOf(Config.getInt("task.records.cache.size", -1)));
        return props;
	}
	
	/**
	 * Copies every feature flag name and value pair from FeatureFlags into props as a plain key
	 * and value.
	 */
	private static JobProperties decorateWithFeatureFlags(JobProperties props)
	{
		for(Tuple2<String, String> tuple : FeatureFlags.getAllFeatureFlags())
			props.put(tuple._1(), tuple._2());
		return props;
	}
	
	/**
	 * Get the total amount of blocks in a list of input files
	 * @param conf - Job configuration
	 * @param inputFiles - The list of files
	 * @return total amount of blocks
	 * @throws IOException if there is a problem reading data
	 */
	public static int getTotalBlocks(JobProperties conf, Collection<LocInfo> inputFiles) throws IOException
	{
		// Sums getTotalSplits over all inputs, giving 0 for an empty collection, and records the
		// header flag of each file input in conf along the way; two files with 3 and 4 splits give
		// 7.
		int totalBlocks = 0;

		for(LocInfo info : inputFiles)
		{
			totalBlocks += info.getTotalSplits();
			if(info instanceof FileLocInfo)
			  setFileProps(info,conf);
		}
		return totalBlocks;
	}
	/*
	* Return the first value from the list of task outputs with the following key
	* @param key - The key to search
	* @param values - The list of task output
	* @return The first value which match the key (or null)
	*/
	public static String getFirstValue(String key,List<TaskOutput> values)
	  {
		// Outputs are scanned in list order and the first non-null item for the key wins, so
		// earlier task outputs take precedence; null when no output holds the key.
		for (TaskOutput out : values)
			{
		      String value = out.getFirstItem(key);
		      if(value != null)
		    	  return value;
			}
		return null;
	  }
	/*
	* Return the first non-empty list of values from the list of task outputs with the following key
	* @param key - The key to search
	* @param values - The list of task output
	* @return The first non-empty list of values which match the key (or null)
	*/
	public static List<String> getFirstValues(String key,List<TaskOutput> values)
	  {
		for (TaskOutput out : values)
		{
		      List<String> value = out.getItems(key);
		      // An output whose list for the key is empty is skipped, and null rather than an
		      // empty list comes back when every list is empty.
		      if(value.size()>0)
		    	  return value;
		}
		return null;
	  }
/**
 * Set file properties (hasHeader)
 * @param loc The location info
 * @param props The job properties (to be set)
 */
	public static void setFileProps(LocInfo loc,JobProperties props)
	{
		// A null props is logged and ignored instead of failing.
		if(props == null)
		{
			if(log.isEnabledFor(Level.WARN))
				log.warn("JobProperties props is null");
			
			return;
		}
		
	    // add if-hasHeader
 	    if (loc instanceof FileLocInfo) // only allowed support of file
 	    {
 	    	FileLocInfo fileLoc=(FileLocInfo) loc;

 	    	String hasHeader=null;

 	    	if(fileLoc.getAttributes()!=null)
 	    		hasHeader = (String) fileLoc.getAttributes().get("hasHeader");
 	    	
			// Only the exact, case-sensitive string true marks a header; the file's path string
			// becomes the key with value hasHeader:true, and nothing is written for other values
			// or a missing attribute.
			if(hasHeader!=null && hasHeader.equals("true")) {
				props.put(fileLoc.getPath().asString(), "hasHeader:true");
			}
 	    }
 	    else {
 	    	if(log.isEnabledFor(Level.WARN))
 	    		log.warn("Location info is not a file ...");
 	    }		
	}
	
	/**
	 * Get the column indexes for the grouped columns. Column indexes are extracted of the provided columns to be grouped.
	 * 
	 * @param inputDataModel
	 * @param groupingFields
	 * @return column indexes for the grouped columns. Column indexes are extracted of the provided columns to be grouped.
	 */
	public static int[] getColumnIndexesFromDataModel(DataModel inputDataModel, String[] groupingFields)
	{
		// groupsIndex is positional with groupingFields: slot i receives the model column index of
		// groupingFields[i]. For model fields a, b, c and grouping c, a the result is {2, 0}.
		int [] groupsIndex = new int[groupingFields.length];
		final int [] fieldsCount = {0};
		
		if(inputDataModel != null)
		{
			int index = 0;
			for (Field f : inputDataModel.getFields())
			{
				for(int i = 0; i < groupingFields.length; i++)
				{
					// The break stops after the first grouping name matching this field, so a name
					// repeated in groupingFields fills only one slot and the count then falls
					// short.
					if(groupingFields[i].equals(f.getName()))
					{
						groupsIndex[i] = index;
						fieldsCount[0]++;
						break;
					}
				}
				index++;
			}
		}
		
		// Any unresolved name, or a null data model with at least one grouping field, turns the
		// whole result into null; an empty groupingFields gives an empty array even for a null
		// model.
		if(fieldsCount[0] != groupingFields.length)
		{
			if(log.isEnabledFor(Level.ERROR))
				log.error("Some of the fields specified in the grouping criteria were not found in the data model. Fields found " + fieldsCount[0] + " of " + groupingFields.length);
			
			groupsIndex = null;
		}

		return groupsIndex;
	}
	
	public static void addContainerInformation(ExecutionCode execution, MapReduceJob mapReduceJob)
	{
		// here is to populate the output container from the AS package.
		Collection<ContainerData> containerOutputs = execution.getOutputContainers();
		
		// Only exported output containers are published, each as container-out- plus its name
		// mapped to its location string.
		if(containerOutputs!=null&&containerOutputs.size()>0){
			for(ContainerData containerData : containerOutputs){
				if(containerData.isExport())	{
					mapReduceJob.getProperties().put("container-out-" + containerData.getName(), containerData.locationAsString());
				}
			}
		}

		Collection<ContainerData> containerInputs = execution.getInputContainers();
		if(containerInputs!=null&&containerInputs.size()>0){
			for(ContainerData containerData : containerInputs){
				// Every input container is published as container-in- plus its name, with no
				// export filter.
				mapReduceJob.getProperties().put("container-in-" + containerData.getName(), containerData.locationAsString());
			}
		}
	}
	
	public static boolean isValidInputObjStrContainer(ExecutionCode execution, User user, Path projectName, int minEntries)
	{
		Collection<ContainerData> containerInputs = execution.getInputContainers();
		ObjectStore store = ServiceRegistrar.get()
										.getService(ObjectStoreProvider.class)
										.getObjectStore(user);
		if(containerInputs != null && containerInputs.size() > 0)
		{
			for(ContainerData containerData : containerInputs)
			{
				// Each store is opened, its entry count read and the store closed before the count
				// is checked, so the early return below leaves no store open.
				Path path = new Path(containerData.locationAsString());
				store.openStore(path);
				int inputContainers = store.getEntriesSet().size();
				store.closeStore();
				if(log.isEnabledFor(Level.DEBUG))
					log.debug("The input objectStored container (" + path + ") has: " + inputContainers + " entries");
				// A container with fewer than minEntries entries fails the whole check at once;
				// with minEntries 1 a container of 0 entries returns false, while minEntries 0
				// never fails on count.
				boolean isEmpty = inputContainers < minEntries ? true : false;
				if(isEmpty)
				{
				
					if(log.isEnabledFor(Level.WARN))
						log.warn("The input objectStored container (" + path + ") has: " + inputContainers + " entries");
					return false;
				}
			}
			return true;
		}
		else
		{
			if(log.isEnabledFor(Level.WARN))
				log.warn("No container inputs found");
			// Having no input containers at all also counts as invalid.
			return false;
		}
	}
	
	public static void publishMessage(JobProperties props, String message) {
		
		try 
		{
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			// The message folder comes from project.temp.output.dir; without it, or with a null
			// message, nothing is written.
			String messageRepo = props.get("project.temp.output.dir");
			if(messageRepo == null)
			{
				if(log.isEnabledFor(Level.ERROR))
					log.error("Fail to publish message: " + message + ". No messages repository found");
				return;
			}

			if(message != null)
			{
				if(log.isEnabledFor(Level.DEBUG))
					log.debug("Publish task message " + message);
				
				// write the message to a timestamped file in the messages folder
				OutputStream out = new BufferedOutputStream( fs.createFile(
					new Path(messageRepo).appendPart(".as_messages").appendPart("" + System.currentTimeMillis() + ".err"), false));
			
				// The message is written as UTF-8 bytes into a new file named by the current time
				// in milliseconds plus .err under the .as_messages folder, so each call normally
				// gets its own file.
				out.write(message.getBytes("UTF-8"));
				IOUtils.close(out);
			}	
		}
		catch (Exception ex) 
		{
			// Any failure while creating or writing the file is only logged, so callers never see
			// an exception.
			if(log.isEnabledFor(Level.ERROR))
				log.error("Fail to publish message " + message, ex);
		}
	}
	
	public static Collection<String> getPublishedMessages(String messageRepo) {
		
		// A LinkedHashSet keeps messages in read order and drops identical texts, so two tasks
		// publishing the same text yield one entry.
		Set<String> messages = new LinkedHashSet<>();
		try 
		{
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			if(messageRepo == null)
			{
				if(log.isEnabledFor(Level.ERROR))
					log.error("Fail to read published message. No messages repository found");
				// A null repository returns the empty set instead of throwing.
				return messages;
			}
			Path messagesRepo = new Path(messageRepo).appendPart(".as_messages");
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("messagesRepo " + messagesRepo);

			
			if(fs.exists(messagesRepo)) {
				List<Path> msgs = fs.readFolder(messagesRepo);
				for (Path msg : msgs) {
					String fileName = msg.asString();
					// Each folder entry's string form is appended to the .as_messages path to
					// build the file to read.
					Path actualPath = messagesRepo.appendPart(fileName);
					if(log.isEnabledFor(Level.DEBUG))
						log.debug("read message path" + actualPath);
					messages.add(IOUtils.stringify(fs.readFile(actualPath)));
				} //for
			} else {
			
				if(log.isEnabledFor(Level.DEBUG))
					log.debug("No messages were published in this job");
			}
		}
		catch (Exception ex) 
		{
			// A read failure is logged and the messages gathered so far are still returned.
			if(log.isEnabledFor(Level.ERROR))		
				log.error("Fail to read published messages ", ex);
		}
		
		return messages;
	}


	public static void notifyJobMessages(String jobPath, ExecutionTracker tracker)
	{
		// jobPath is read the same way publishMessage writes, with .as_messages appended, and each
		// message found is reported to the tracker as a warning.
		Collection<String> messages =  getPublishedMessages(jobPath);
		if(log.isEnabledFor(Level.DEBUG))
			log.debug("JobHelpers.notifyMessage with tracker: messages size = " + messages.size() + ", messages=" + messages);
		if(tracker != null)
		{
			for(String message : messages)
			{
				if(log.isEnabledFor(Level.ERROR))
					log.error("Notify job message: " + message);
				tracker.notifyMessage(new LocMsg(ApplicationCode.UNKNOWN_WARNING_WITH_REASON, new Object[] {message}));
			}
		}
		else
		{
			if(log.isEnabledFor(Level.ERROR))
				log.error("No tracker to notify messages: " + messages);
		}
	}

	
	/**
	 * Create a LocMsg instance from the job message
	 */
	public static LocMsg notifyJobMessage(String jobPath)
	{
		Collection<String> messages =  getPublishedMessages(jobPath);
		if(log.isEnabledFor(Level.DEBUG))
			log.debug("JobHelpers.notifyMessage: messages size = " + messages.size() + ", messages=" + messages);
		LocMsg msg = null;
		
		Thread.currentThread();
		Thread.dumpStack();

		
		// Only the first message read becomes the result, as an error LocMsg; null is returned
		// when no messages were published.
		for(String message : messages)
		{
			if (msg == null)
			{
				msg = new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, new Object[] {message});
				break;
			}
		}
		if(log.isEnabledFor(Level.DEBUG))
			log.debug("JobHelpers.notifyMessage: returning msg= " + msg);
		return msg;
	}
	
	public static String getParentExecutionId(User user, String executionId)
	{
		// Delegates to the registered AnalyticEngine to find the root execution of executionId for
		// this user.
		AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
		String rootExecutionId = engine.getRootExecution(user, executionId);
		return rootExecutionId;
	}

}
