/*
 * Runs two local analytic-framework executions, the ensembling of base models and the
 * model-evaluate phase, and rewrites "dataread" components so they read a given dataset path. It
 * also deletes files in bulk. Both run methods build a User and Locale from job properties and
 * read the reducer data model. They wrap the execution stream with a data-model channel on record
 * input "0" and with container channels keyed by component position counted from the end. They run
 * the stream to completion and report failure by returning false. A stream is decorated before
 * toExecutionStream is called, as modelEvaluate does, so the wiring and component count see the
 * rewritten components.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orchestrator.shell.local.EmptyDMChannel;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.time.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class EnsembleHelpers { 
	
	private static final Logger log = Logger.getLogger(EnsembleHelpers.class);
	
	/**
	 * Ensemble base models into single ensemble model
	 * @param execution - model ensemble execution
	 * @param config - mapReduce properties
	 * @param rndSeed - random seed
	 * @param projectPath - project path
	 * @param execId - execution id
	 * @param refPmmlPath - PMML reference model for model ensemble
	 * @param refStatXmlpath - StatXML reference model for model ensemble
	 * @param baseModels - PMML and StatXML paths of base models
	 * @param ensemblingListener - ensembling execution listener
	 * @return flag indicating if execution was successful
	 * @throws IOException 
	 */
	public static boolean ensembleResults(
			LocalExecution execution,
			final JobProperties config,
			final int rndSeed, 
			final Path projectPath,
			final String execId,
			final Path refPmmlPath,
			final Path refStatXmlpath,
			final Collection<Tuple2<String,String>> baseModels,
			final ModelingExecutionListener ensemblingListener) throws IOException{
		// Only an exception thrown by executeAndTerminate turns this false; the setup steps before
		// the try are outside it and leave the method by exception instead.
		boolean success = true;
		final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
		// The user gets EXECUTE and MANAGE_EXTERNAL_FILESYSTEM permissions and is rooted at
		// root.folder.path; the container channel below is opened as this user.
		final User user = new User(new Consumer(config.get("ae.consumer")), config.get("ae.user.name")).
				withPermissions(Permissions.of(PermissionsDef.EXECUTE, PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM)).withRootPath(new Path(config.get("root.folder.path")));
		
		final String loc = config.get("ae.locale");
		// With no ae.locale property the locale falls back to "en".
		final Locale locale = new Locale(loc != null ? loc : "en");		
		
		// The guard skips serializing the whole stream to XML when debug logging is off.
		if (log.isEnabledFor(Level.DEBUG)){
			log.debug("Ensemble execution: " + execution.toExecutionStream().toXmlString());
		}

		final ExecutionStream execStream = execution.toExecutionStream();
		// The container input is keyed by componentsNo-1, the last position; with 5 components the
		// channel is attached to id "4".
		final int componentsNo = execStream.getComponents().getSize();
		if (log.isEnabledFor(Level.DEBUG)){
			log.debug("Components No: " + componentsNo);
		}
		
		final ContainerReader rc = (ContainerReader)ServiceRegistrar.get().getService(ContainerReader.class);
		final DataModel dataModel = PropertyUtils.readFileDataModel(config, "input.data.model.reducer", fs);
		// The anonymous subclass copies execStream, and its instance initializer replaces only the
		// application inputs before the executor is built.
		final StreamExecutor executor = StreamExecutor.newExecutor(new ExecutionStream(execStream){{
			
			// Record input "0" gets a channel built from the reducer data model; the models
			// themselves arrive through the container channel.
			applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {{
		        RecordChannel t = new EmptyDMChannel(dataModel);
		        mapId ("0", AFUtils.toTraversableBuilder(t));
		    }};    			
			
			// prepare ensembling input connectors
		    Map<String, ContainerChannel> inCons = new HashMap<String, ContainerChannel>();
		    List<ContainerData> inputConts = new ArrayList<ContainerData>();
		    // The reference PMML and StatXML come first in the container list, named REFPMML and
		    // REFSTATXML.
		    inputConts.add(new ContainerData(new ContainerFileLocInfo(refPmmlPath), "REFPMML", false));
		    inputConts.add(new ContainerData(new ContainerFileLocInfo(refStatXmlpath), "REFSTATXML", false));
		    
		    // add base models to the same input container channel
		    int size = baseModels.size();
		    if (EnsembleHelpers.log.isEnabledFor(Level.DEBUG))
		    	EnsembleHelpers.log.debug("Adding "+ size +" base models for ensembling");
		    	
		    // Each base model adds a pair sharing index i: BASEPMML-i from the tuple's first path
		    // and BASESTATXML-i from its second. Three models give indices 0 to 2 and, with the
		    // two references, eight containers.
		    int i = 0;
		    for (Tuple2<String, String> tpl: baseModels) {
		    	inputConts.add(new ContainerData(new ContainerFileLocInfo(new Path(tpl._1())), "BASEPMML-" + i, false));
		    	inputConts.add(new ContainerData(new ContainerFileLocInfo(new Path(tpl._2())), "BASESTATXML-" + i, false));
		    	i++;
		    }
		    
			// All reference and base containers share this single channel.
			inCons.put(String.valueOf(componentsNo-1), rc.makeContainerChannel(user, locale, inputConts));
			applicationInputContainers = new IdMapping<ContainerChannel> (inCons);
			
		}}, new CommonExecutionContext(){{
			contextPath = projectPath;
			contextSeed = rndSeed;
			executionId = execId;
			executionListener = ensemblingListener;
		}}, new LocalExecutionConfig());
		
		// The elapsed time is logged in the finally block, so it is reported on failure as well as
		// success.
		long cfStart = System.currentTimeMillis();		
		try {
			// Any exception is caught and logged, and the caller sees it only as a false return.
			executor.executeAndTerminate();
		} catch (Exception e) {
			success = false;
			if (log.isEnabledFor(Level.ERROR)){
				log.error("Error ", e);
			}
		} finally{
			final long end = System.currentTimeMillis();
			if (log.isEnabledFor(Level.INFO)){
				log.info("Execution time: " + TimeUtils.toHumanTime(end - cfStart));
			}			
		}

		return success;
	}
	
	
	/**
	 * Execute model evaluate for base model
	 * @param execution - model evaluate execution
	 * @param ghdsPath - global hierarchical dataset
	 * @param mePmmlInputContainer - PMML model container
	 * @param meStatXmlInputContainer - StatXML model container
	 * @param scoringinputContainer - PMML scoring input container
	 * @param config - mapReduce properties
	 * @param rndSeed - random seed
	 * @param projectPath - project path
	 * @param execId - execution id
	 * @param modelExecListener - execution listener
	 * @return flag indicating if execution was successful
	 * @throws IOException 
	 */
	public static boolean modelEvaluate(
			LocalExecution execution,  
			final Path ghdsPath,
			final Path mePmmlInputContainer,
			final Path meStatXmlInputContainer,
			final Path scoringinputContainer,
			final JobProperties config,
			final int rndSeed, 
			final Path projectPath,
			final String execId,
			final ModelingExecutionListener modelExecListener) throws IOException{
		final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
		boolean success = true;
		final User user = new User(new Consumer(config.get("ae.consumer")), config.get("ae.user.name")).
				withPermissions(Permissions.of(PermissionsDef.EXECUTE, PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM)).withRootPath(new Path(config.get("root.folder.path")));
		final String loc = config.get("ae.locale");
		final Locale locale = new Locale(loc != null ? loc : "en");		
		
		final DataModel dm = PropertyUtils.readFileDataModel(config, "input.data.model.reducer", fs);
		// Decoration happens before toExecutionStream, so the stream and its component count
		// include the rewritten dataread component.
		execution = decorateMeExecutionStream(execution, ghdsPath);

		final ExecutionStream execStream = execution.toExecutionStream();
		// Two positions from the end receive containers. With 6 components, "4" gets the scoring
		// PMML and "5" gets the model PMML and StatXML.
		final int componentsNo = execStream.getComponents().getSize();
		if (log.isEnabledFor(Level.DEBUG)){
			log.debug("ME phase components No: " + componentsNo);
		}
		
		
		final ContainerReader rc = (ContainerReader)ServiceRegistrar.get().getService(ContainerReader.class);		
		final StreamExecutor executor = StreamExecutor.newExecutor(new ExecutionStream(execStream){{
			applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {{
		        RecordChannel t = new EmptyDMChannel(dm);
		        mapId ("0", AFUtils.toTraversableBuilder(t));
		    }};    			
			
		    Map<String, ContainerChannel> inConts = new HashMap<String, ContainerChannel>();
		    List<ContainerData> inputScoreConts = new ArrayList<ContainerData>();
		    List<ContainerData> inputMeConts = new ArrayList<ContainerData>();
			// Both channels name their PMML "InputPMML"; they are separate channels, so the names
			// do not collide.
			inputScoreConts.add(new ContainerData(new ContainerFileLocInfo(scoringinputContainer), "InputPMML", false));
			
			inputMeConts.add(new ContainerData(new ContainerFileLocInfo(mePmmlInputContainer), "InputPMML", false));
			inputMeConts.add(new ContainerData(new ContainerFileLocInfo(meStatXmlInputContainer), "InputStatXML", false));
		    
		    inConts.put(String.valueOf(componentsNo-2), rc.makeContainerChannel(user, locale, inputScoreConts));
		    inConts.put(String.valueOf(componentsNo-1), rc.makeContainerChannel(user, locale, inputMeConts));
		    
			applicationInputContainers = new IdMapping<ContainerChannel> (inConts);
			
		}}, new CommonExecutionContext(){{
			contextPath = projectPath;
			contextSeed = rndSeed;	
			executionId = execId;
			executionListener = modelExecListener;
		}}, new LocalExecutionConfig());
		
		long cfStart = System.currentTimeMillis();
		
		try {
			// As in ensembleResults, a failure is logged and turned into a false return.
			executor.executeAndTerminate();
		} catch (Exception e) {
			success=false;
			if (log.isEnabledFor(Level.ERROR)){
				log.error("Error ", e);
			}
		} finally{
			final long end = System.currentTimeMillis();
			if (log.isEnabledFor(Level.INFO)){
				log.info("Execution time: " + TimeUtils.toHumanTime(end - cfStart));
			}			
		}
		
		return success;
	}
	
	/**
	 * Returns a new LocalExecution in the same component order, where each component with id
	 * "dataread" has its parameters replaced by one inputData entry. That entry gives the dataset
	 * location, isAbsolute set to true, and the AsbfParser class with an empty config. All other
	 * components are passed through unchanged.
	 */
	@SuppressWarnings("serial")
	private static LocalExecution decorateMeExecutionStream(
			LocalExecution execution,  
			Path ghdsPath){
		// MergeJobSplit writes the dataset at this path, which already starts with the context
		// path, so it is used as it is and marked absolute below.
		final String hvdsPath =  ghdsPath.asString();
		
		return new LocalExecution(new MonadicIterable<>(execution.getComponents()).map(new Function1<ComponentCode, ComponentCode>(){
			public ComponentCode apply(ComponentCode c) {
				if (c.getComponent().getComponentId().equals("dataread")){
					// The double-brace initializer copies c and then overwrites its component with
					// a copy carrying new parameters.
					return new ComponentCode(c){{
						component = new StreamComponent(getComponent()){{
							Parameter parser = new Parameter("parser", new StructParamValue(new Parameter("class", new StringParamValue("com.qualara.ae.asbfparser.AsbfParser")), 
									                                                        new Parameter("config", new StructParamValue())));
							Parameter[] inputFiles = { new Parameter("location", new StringParamValue(hvdsPath)),  new Parameter("isAbsolute", new BoolParamValue(true)), parser };
							// Assigning parameters drops every parameter the dataread component
							// had before, keeping only inputData.
							parameters =  new Parameters(new Parameter("inputData", new ListParamValue(new StructParamValue(inputFiles))));
						}};						
					}};
				} 
				
				return c;
			}
		}));
	}
	
	/**
	 * Applies the same dataread rewrite as decorateMeExecutionStream, using gvdsPath exactly as
	 * passed and marking it absolute; components other than "dataread" are returned as they are.
	 */
	@SuppressWarnings("serial")
	public static LocalExecution decorateRankingExecutionXml(LocalExecution execution, final Path inputPmml, final Path inputStatXml, final String gvdsPath){
		if (log.isEnabledFor(Level.DEBUG)){
			log.debug("Decorate ranking with pmml: " + inputPmml + "; statxml: " + inputStatXml + "; GVDS: " + gvdsPath);
		}
		
		return new LocalExecution(new MonadicIterable<>(execution.getComponents()).map(new Function1<ComponentCode, ComponentCode>(){
			public ComponentCode apply(ComponentCode c) {
				if (c.getComponent().getComponentId().equals("dataread")){
					return new ComponentCode(c){{
						component = new StreamComponent(getComponent()){{
							Parameter parser = new Parameter("parser", new StructParamValue(new Parameter("class", new StringParamValue("com.qualara.ae.asbfparser.AsbfParser")), 
									                                                        new Parameter("config", new StructParamValue())));
							Parameter[] inputFiles = { new Parameter("location", new StringParamValue(gvdsPath)),  new Parameter("isAbsolute", new BoolParamValue(true)), parser };
							parameters =  new Parameters(new Parameter("inputData", new ListParamValue(new StructParamValue(inputFiles))));
						}};						
					}};
				} 
				
				return c;
			}
		}));	
	}
	
	/**
	 * Deletes each listed path that exists and returns how many were deleted. Missing paths are
	 * skipped. A failure on one path is logged at WARN, and the loop goes on to the next path. For
	 * example, three paths with one missing and one failing give 1; an empty list gives 0.
	 */
	public static int bulkDelete(List<String> paths){
		final FileSystemProvider fs  = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
		int itemsDeleted = 0;
		for (String item: paths){
			try{
				if (fs.exists(new Path(item))){
					if ( log.isEnabledFor(Level.DEBUG)){
						log.debug("delete file: " + item);
					}
					fs.delete(new Path(item));
					itemsDeleted++;
				}				
			}catch (Exception ex){
				if ( log.isEnabledFor(Level.WARN)){
					log.warn("Fail to delete: " + item + " - " + ex.getMessage());
				}
			}
		}
		
		return itemsDeleted;
	}
	
	/**
	 * Deletes the paths stored in the task output under the given key, with the same
	 * skip-and-count rules as bulkDelete.
	 */
	public static int deleteKeyFiles(String key, TaskOutput input){
		return bulkDelete(input.getItems(key));
	}
}
