/*
 * Static helpers that prepare a map-reduce job's JobProperties on the client and read back what
 * its tasks leave behind. setMapReduceProperties copies the user, context path, execution ids,
 * configured paths, injector mimetype and compressor into the properties, then layers
 * decorateWithBasicInfo and the feature flags on top. For a GroupByExecution it also opens each
 * container output store and writes the mapper and reducer execution streams through
 * PropertyUtils. Tasks report text through publishMessage, which writes files under the
 * ".as_messages" subfolder of "project.temp.output.dir"; getPublishedMessages reads that folder
 * back, and notifyJobMessages and notifyJobMessage turn the texts into tracker warnings or a
 * single error.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Collection of helper methods likes setting parameters to job that are used more than once
 */
public class JobHelpers {
	
    private static final Logger log = LogManager.getLogger(JobHelpers.class);
    
	/**
	 * init remote job settings with those from current (client) machine 
	 */
    public static JobProperties setMapReduceProperties(JobProperties props, ShellContext setting, String executionId) {
    	User user = setting.getExecutionInfo().getUser();
		// The file system is resolved for this user and is only used below, in the
		// GroupByExecution branch, to write the execution streams.
		FileSystemProvider fs = ((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(user);
		
		props.put("ae.user.name", user.getName());
		Path contextPath = setting.getExecutionInfo().getContextPath();
		props.put("ae.consumer", user.getConsumer().getName());
		props.put("context.path", contextPath.asUri());
		props.put("execution.id", executionId);
		// The root id comes from the AnalyticEngine through getParentExecutionId, so every call to
		// this method queries the engine once.
		props.put("root.execution.id", getParentExecutionId(user, executionId));
		ExecutionCode execution = setting.getExecution();
        // Only PsmExecution and GroupByExecution add execution-specific properties; any other
        // ExecutionCode gets only the common settings below.
        if (execution instanceof PsmExecution) {
        	PsmExecution psmE = (PsmExecution) execution;
        	props.put("execution.temp.path", psmE.getTempPath());
		} else if (execution instanceof GroupByExecution) {
			GroupByExecution smbE = (GroupByExecution) execution;
			for (LocInfo locInfo: smbE.getOutputLocations()) {
				// Only ContainerFileLocInfo outputs have their object store opened here; other
				// output location types are skipped.
				if (locInfo instanceof ContainerFileLocInfo) {
					Path uriPath = ((FileLocInfo) locInfo).getPath();
					// A relative output path is joined onto the "context.path" value put above and
					// made absolute, so that put must stay before this loop.
					Path logicalPath = uriPath.isAbsolute() ? 
							uriPath : new Path(props.get("context.path")).concat(uriPath).asAbsolute();
					ObjectStore objectStore = 
							((ObjectStoreProvider) ServiceRegistrar.get().getService(ObjectStoreProvider.class)).getObjectStore(user);
					objectStore.openStore(logicalPath);
				}
			}

			LocalExecution preSplitExecution = smbE.getPreSplitExecution();
			// The mapper stream is written only when a pre-split execution exists, while the
			// reducer stream is always written, so getPostSplitExecution must not return null
			// here.
			if (preSplitExecution != null) {
				PropertyUtils.writeFileExecutionStream(preSplitExecution.toExecutionStream(), 
						"execution.xml.mapper", props, contextPath, executionId, fs);
			}
			PropertyUtils.writeFileExecutionStream(smbE.getPostSplitExecution().toExecutionStream(), 
					"execution.xml.reducer", props, contextPath, executionId, fs);
		}
		props.put("root.folder.path", Config.getString("root.folder.path"));
		props.put("af.components.path", Config.getString("af.components.path"));		
		props.put("component.framework.bin.path", Config.getString("component.framework.bin.path"));
		props.put("component.framework.temp.path", Config.getString("component.framework.temp.path"));
		// JobProperties holds strings, so integer settings are converted; the defaults are 1
		// thread and a cache of 64.
		props.put("component.framework.max.threads", String.valueOf(Config.getInt("component.framework.max.threads", 1)));
		props.put("component.framework.max.cache", String.valueOf(Config.getInt("component.framework.max.cache", 64)));
		props.put("read.buffer.size", Config.getString("read.buffer.size", "32768"));
		props.put("ae.locale", setting.getLocale().getLanguage());

        ReadWriteInjector.ReadWriteBuilder rwbuilder = ((ReadWriteInjector) ServiceRegistrar.get().getService(ReadWriteInjector.class)).getBuilder();
        props.put("read.write.injector.mimetype", rwbuilder.getMimeType());
        if (log.isEnabled(Level.INFO)) {
            log.info("WriteRead injector mimetype set: "+ rwbuilder.getMimeType());        	
        }
        
        // Prefer the cmx compressor when it is available, otherwise use gz
        DataCompressorService dataCompressorService = (DataCompressorService) ServiceRegistrar.get()
        		.getServiceOrNull(DataCompressorService.class);
        
        // getServiceOrNull is used because the compressor service is optional; when it is absent
        // no compressor name property is set at all.
        if (dataCompressorService != null) {

        	List<String> compressorList = dataCompressorService.listAvailableCompressors();
        	// For example, available ["gz", "cmx"] gives "cmx", while ["gz"] or an empty list
        	// gives "gz"; "gz" is chosen without checking that it is listed.
        	String compressorName = compressorList.contains("cmx") ? "cmx" : "gz";
        	props.put("read.write.injector.compressor.name", compressorName);
        }        

		// These two run last, so their keys overwrite any same-named values put above, and feature
		// flags in turn overwrite the basic settings.
		decorateWithBasicInfo(props);
		decorateWithFeatureFlags(props);
		return props;
	}
    
    
    /**
     * Basic initialization
     */
    public static JobProperties decorateWithBasicInfo(JobProperties props) {
    	// Each value comes from Config with the shown default and replaces any value already in
    	// props, except the JVM reuse setting below.
    	props.put("mapred.child.java.opts", Config.getString("mapred.child.java.opts", "-server"));
        //if the property is passed from the user, then we don't override it
        if (props.get("mapred.job.reuse.jvm.num.tasks") == null) {
			props.put("mapred.job.reuse.jvm.num.tasks", Config.getString("mapred.job.reuse.jvm.num.tasks", "1"));
		}
		props.put("mapred.reduce.max.attempts", Config.getString("mapred.reduce.max.attempts", "2"));        
		props.put("mapred.map.max.attempts", Config.getString("mapred.map.max.attempts", "2"));   
		props.put("io.sort.mb", Config.getString("io.sort.mb", "10"));        
		// The default of 1800000 is thirty minutes, since Hadoop reads this timeout in
		// milliseconds.
		props.put("mapred.task.timeout", Config.getString("mapred.task.timeout", "1800000"));        
		props.put("mapred.map.tasks.speculative.execution", Config.getString("mapred.map.tasks.speculative.execution", "false"));        
		props.put("mapred.reduce.tasks.speculative.execution", Config.getString("mapred.reduce.tasks.speculative.execution", "false"));        
		// With the default 0.05, reducers may start once 5 percent of the map tasks have finished.
		props.put("mapred.reduce.slowstart.completed.maps", Config.getString("mapred.reduce.slowstart.completed.maps", "0.05"));
		props.put("mapred.max.map.failures.percent", String.valueOf(Config.getInt("mapred.max.map.failures.percent", 0)));
		props.put("mapred.max.reduce.failures.percent", String.valueOf(Config.getInt("mapred.max.reduce.failures.percent", 0)));
		props.put("task.records.cache.size", String.valueOf(Config.getInt("task.records.cache.size", -1)));

		return props;
	}
    

    /**
     * Copies all feature flags into the job properties
     */
    private static  JobProperties decorateWithFeatureFlags(JobProperties props) {
    	// Every flag is copied as a plain key/value pair, so a flag named like an existing
    	// property overwrites it.
    	for( Tuple2<String,String> tuple: FeatureFlags.getAllFeatureFlags() ){
			props.put(tuple._1(), tuple._2());
		}
    	return props;
    }
    
    
	/**
	 * count split elements (blocks/lines etc.)
	 */
	public static int getTotalBlocks(JobProperties conf, Collection<LocInfo> inputFiles) throws IOException {
		// Sums getTotalSplits over all inputs, so two files with 3 and 5 splits give 8 and an
		// empty collection gives 0; file inputs also get their header property set as a side
		// effect.
		int totalBlocks = 0;
		for (LocInfo info : inputFiles) {
			totalBlocks += info.getTotalSplits();
			// Non-file locations are counted but setFileProps is not called for them, so its "not
			// a file" warning is not logged from here.
			if (info instanceof FileLocInfo) {
				setFileProps(info, conf);	
			}
		}
		return totalBlocks;		
	}
	

	/**
	 * @param key - property to return
	 * @param values - list of map-reduce output values
	 * @return property value
	 */
	public static String getFirstValue (String key, List<TaskOutput> values) {
		// Scans outputs in list order and returns the first non-null value for the key; null when
		// the list is empty or no output has the key.
		for (TaskOutput out : values) {
			String value = out.getFirstItem(key);
			if (value != null) return value;
		}
		
		return null;
	}

	/**
	 * @param key - property to return
	 * @param values - list of map-reduce output values
	 * @return list of property values
	 */
	public static List<String> getFirstValues (String key, List<TaskOutput> values) {
		// Returns the first output's list that is non-empty, or null rather than an empty list
		// when none has items; getItems is expected never to return null.
		for (TaskOutput out : values) {
			List<String> value = out.getItems(key);
			if (value.size() > 0) return value;
		}
		
		return null;
	}

    /**
     * Marks file locations whose attributes declare a header row
     */
    public static void setFileProps(LocInfo loc, JobProperties props) {
        // A null props only logs a warning and returns, so the caller gets no header mark and no
        // exception.
        if (props == null) {
            if (log.isEnabled(Level.WARN)) {
                log.warn("JobProperties props is null");
            }
            return;
        }

        if (loc instanceof FileLocInfo) {
            FileLocInfo fileLoc = (FileLocInfo) loc;

            // Example of usage of location attributes
            String hasHeader = fileLoc.getAttributes() != null ? 
            			(String) fileLoc.getAttributes().get("hasHeader") : null;
            // Only the exact string "true" counts; the mark is stored with the file's path string
            // as key and "hasHeader:true" as value.
            if (hasHeader != null && hasHeader.equals("true")) {
                props.put(fileLoc.getPath().asString(), "hasHeader:true");
            } 
        } else {
            if (log.isEnabled(Level.WARN)) {
                log.warn("Location info is not a file ...");
            }
        }
    }
    
	/**
	 * Gets indexes from inputModel that
	 * belongs to the groups specified in grouping fields 
	 *
	 * @param inputDataModel - Input Data Model
	 * @param groupingFields - From operation node
	 * @return the column indexes, or null if some field is missing
	 */
	public static int[] getColumnIndexesFromDataModel(DataModel inputDataModel, String[] groupingFields) {
		// Result slot i holds the model position of groupingFields[i]; for example fields [a, b,
		// c] with grouping [c, a] give [2, 0].
		int[] groupsIndex = new int[groupingFields.length];
		// A one-element array serves as the counter of fields matched.
		int[] fieldsCount = {0};
		
		if (inputDataModel != null) {
			int index = 0;
			for (Field f : inputDataModel.getFields()) {
				for (int i = 0; i < groupingFields.length;i++ ) {
					if (groupingFields[i].equals(f.getName())) {
						groupsIndex[i] = index;
						fieldsCount[0] = fieldsCount[0]+1;
						// The break lets one model field fill at most one slot, so a duplicate
						// grouping name such as [a, a] fills only slot 0, counts 1 of 2, and the
						// method returns null.
						break;
					}
				}
				index++;
			}
		}

		// recheck if all fields were found in the data model
		if (fieldsCount[0] != groupingFields.length) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Some of the fields specified in the grouping criteria were not found in the data model. " +
                		"Fields found "+ fieldsCount[0] + " of " + groupingFields.length);
            }
			return null;
		}
		
		return groupsIndex;
	}


    /**
     * Copies the container locations of the execution into the job properties
     */
    public static void addContainerInformation(ExecutionCode execution, MapReduceJob mapReduceJob) {
        // Outputs are copied only when flagged for export, under "container-out-" plus the name;
        // every input is copied under "container-in-" plus the name, and a repeated name keeps the
        // last location.
        Collection<ContainerData> containerOutputs = execution.getOutputContainers();
        //examine the container outputs and add the outputs that need to be exported
        if (containerOutputs != null && containerOutputs.size() > 0) {
            for (ContainerData containerData: containerOutputs) {
                if (containerData.isExport()) {
                    mapReduceJob.getProperties().put("container-out-" + containerData.getName(), containerData.locationAsString());
                }
            }
        }

        Collection<ContainerData> containerInputs = execution.getInputContainers();
        //examine the container inputs and add the inputs that need to be imported
        if (containerInputs != null && containerInputs.size() > 0) {
            for (ContainerData containerData : containerInputs) {
                mapReduceJob.getProperties().put("container-in-" + containerData.getName(), containerData.locationAsString());
            }
        }
    }


    /**
     * Checks that there are input containers and each holds at least minEntries entries
     */
    public static boolean isValidInputObjStrContainer(ExecutionCode execution, User user, Path projectName, int minEntries) {
        // Every input container's store is opened, counted and closed in turn; the first with
        // fewer than minEntries entries makes the result false, so minEntries 1 with an empty
        // store gives false.
        Collection<ContainerData> containerInputs = execution.getInputContainers();
        ObjectStore objectStore = ((ObjectStoreProvider) ServiceRegistrar.get()
                .getService(ObjectStoreProvider.class)).getObjectStore(user);
        if (containerInputs != null && containerInputs.size() > 0) {
            for (ContainerData containerData : containerInputs) {
                Path path = new Path(containerData.locationAsString());
                objectStore.openStore(path);
                int inputContainers = objectStore.getEntriesSet().size();
                // The store is closed before the count is tested, so the early return below does
                // not leave it open.
                objectStore.closeStore();
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("The input objectStored container (" + path + ") has: " + inputContainers + " entries");
                }

                boolean isEmpty = (inputContainers < minEntries);
                if (isEmpty) {
                    if (log.isEnabled(Level.WARN)) {
                        log.warn("The input objectStored container (" + path + ") has: " + inputContainers + " entries");
                    }
                    return false;
                }
            }
        } else {
            if (log.isEnabled(Level.WARN)) {
                log.warn("No container inputs found");
            }
            // Having no input containers at all also counts as invalid.
            return false;
        }
        return true;
    }


    /**
     * Publish a message by a hidden temporary file with specific file extension in output folder.
     */
    public static void publishMessage(JobProperties props, String message) {
        // Every failure, including a missing FileSystemProvider or a write error, is caught and
        // logged, so publishing never throws to the task.
        try {
            FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get()
                    .getService(FileSystemProvider.class);
            String messageRepo = props.get("project.temp.output.dir");
            if (messageRepo == null) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Fail to publish message: " + message + ". No messages repository found");
                }
                return;
            }

            if (message != null) {
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Publish task message " + message);
                }
                // Each message goes to its own file named from the current time in milliseconds
                // plus ".err" inside the ".as_messages" subfolder, which getPublishedMessages
                // later lists.
                OutputStream out = new BufferedOutputStream(
                        fs.createFile(new Path(messageRepo).appendPart(".as_messages")
                        .appendPart("" + System.currentTimeMillis() + ".err"), false));
                // The text is written as UTF-8 bytes.
                out.write(message.getBytes("UTF-8"));
                IOUtils.close(out);
            }
        } catch (Exception ex) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Fail to publish message " + message, ex);
            }
        }
    }


    /**
     * Reads the messages published under the given repository folder
     */
    public static Collection<String> getPublishedMessages(String messageRepo) {
        // A LinkedHashSet keeps the order files are read and drops identical texts, so two tasks
        // publishing the same message yield one entry.
        Set<String> messages = new LinkedHashSet<String>();
        try {
        	FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get()
                    .getService(FileSystemProvider.class);

        	// A null repository returns the empty set instead of throwing.
        	if (messageRepo == null) {
        		if (log.isEnabled(Level.ERROR)) {
        			log.error("Fail to read published message. No messages repository found");
        		}
        		return messages;
        	}

        	Path messagesRepo = new Path(messageRepo).appendPart(".as_messages");
        	if (log.isEnabled(Level.DEBUG)) {
        		log.debug("messagesRepo " + messagesRepo);
        	}
        	if (fs.exists(messagesRepo)) {
        		List<Path> msgs = fs.readFolder(messagesRepo);
        		for (Path msg : msgs) {
        			// Each listed entry's string is appended to the folder path, so entries are
        			// used as names within that folder.
        			String fileName = msg.asString();
        			Path actualPath =
        					messagesRepo.appendPart(fileName);
        			if (log.isEnabled(Level.DEBUG)) {
        				log.debug("read message path" + actualPath);
        			}
        			messages.add(IOUtils.stringify(fs.readFile(actualPath)));
        		}
        	} else {
        		if (log.isEnabled(Level.DEBUG)) {
        			log.debug("No messages were published in this job");
        		}
        	}
        } catch (Exception ex) {
        	if (log.isEnabled(Level.ERROR)) {
        		log.error("Fail to read published messages ", ex);
        	}
        }
        return messages;
    }


    /**
     * Forwards the published messages of the job to the tracker as warnings
     */
    public static void notifyJobMessages(String jobPath, ExecutionTracker tracker) {
        // jobPath is used as the folder whose ".as_messages" subfolder holds the published files.
        Collection<String> messages = getPublishedMessages(jobPath);
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("JobHelpers.notifyMessage with tracker: messages size = " + messages.size() + ", messages=" + messages);
        }
        if (tracker != null) {
            for (String message : messages) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Notify job message: " + message);
                }
                // Each message is reported as a warning to the tracker, although it is logged at
                // ERROR level.
                tracker.notifyMessage(new LocMsg(
                        ApplicationCode.UNKNOWN_WARNING_WITH_REASON, message));
            }
        } else if (log.isEnabled(Level.ERROR)) {
            log.error("No tracker to notify messages: " + messages);
        }
    }


    /**
     * Returns the first published message of the job as an error message,
     * or null if no messages were published.
     */
    public static LocMsg notifyJobMessage(String jobPath) {
        Collection<String> messages = getPublishedMessages(jobPath);
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("JobHelpers.notifyMessage: messages size = " + messages.size() + ", messages=" + messages);
        }
        LocMsg msg = null;
        // Only the first message, in the set's read order, becomes the error; the loop breaks
        // straight after it.
        for (String message : messages) {
            if (msg == null) {
                msg = new LocMsg(ApplicationCode.UNKNOWN_ERROR_WITH_REASON, message);
                break;
            }
        }
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("JobHelpers.notifyMessage: returning msg= " + msg);
        }
        return msg;
    }


    /**
     * Returns the id of the root execution of the given execution
     */
    public static String getParentExecutionId(User user, String executionId) {
    	// Delegates to AnalyticEngine.getRootExecution, which the caller above stores as
    	// "root.execution.id".
    	AnalyticEngine engine = (AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class);
        String rootExecutionId = engine.getRootExecution(user, executionId);
        return rootExecutionId;
    }


}
