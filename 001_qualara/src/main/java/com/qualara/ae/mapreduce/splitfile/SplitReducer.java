/*
 * Runs a reduce step over key-sorted records: it cuts the input into groups that share a key and
 * runs one local execution per group, either building split models or scoring with stored PMML
 * models. init must run first. It creates the user, opens object stores named by job properties,
 * loads the reducer execution stream, prepares the scoring output store and reads the input data
 * model. reduce then walks the groups, handing each one the tuple that the previous group read
 * past. release closes the stores and, when building, writes the data model gathered during the
 * run.
 */
package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.aslcodegen.GroupByExecution;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.hdfs.auth.impl.HdfsAuth;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.splitfile.impl.OutputStore;
import com.qualara.ae.mapreduce.splitfile.impl.SplitModelBuilding;
import com.qualara.ae.mapreduce.splitfile.impl.SplitScoring;
import com.qualara.ae.mapreduce.splitfile.impl.dmstore.DmExecutionStore;
import com.qualara.ae.mapreduce.splitfile.record.ComparableBinRecord;
import com.qualara.ae.mapreduce.splitfile.record.PushBackRecordIterable;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Streaming implementation of reducer task that runs the execution to build or
 * score the split model(s).
 */

public class SplitReducer implements
		PollReduce<ComparableBinRecord, BinRecord, NullWritable, NullWritable> {
	private static final Logger log = LogManager.getLogger(SplitReducer.class);
	private TaskContext taskContext;
	private RuntimeException error = null;
	private User user;
	/**
	 * Counts key groups seen by this instance; reduce uses the value 1 to mark the first group
	 * passed to a runner.
	 */
	private AtomicInteger keyIndex = new AtomicInteger(0);
	/**
	 * Keyed by the part of each container property name after its prefix; when scoring, the only
	 * key is "PMML".
	 */
	private Map<String, ObjectStore> objectStores;
	private FileSystemProvider fs;
	/**
	 * Only set when scoring; buildDataOutputStore returns null for model building.
	 */
	private OutputStore outputStore = null;
	private int taskId = -1;
	private JobProperties jobProps = null;
	private boolean isScoring = false;
	private LocalExecution execution = null;
	private DataModel inputDataModel = new DataModel();
	/**
	 * Starts empty and is replaced from the PMML store's metadata when a PMML container is opened
	 * in init.
	 */
	private DataModel mergedDataModel = new DataModel();
	private DmExecutionStore dmStore = null;

	@Override
	public void init(TaskContext taskContext) {
		JobProperties props = taskContext.getJobProperties();
		if(log.isEnabled(Level.DEBUG))
			log.debug("SplitReducer.init: props=" + props.toString());

		this.taskContext = taskContext;
		taskId = taskContext.getTaskId();
		jobProps = taskContext.getJobProperties();
		String splitType = jobProps.get("split.type");
		// Any other split type, including a missing property, is treated as model building.
		isScoring = "scoreGroupedBy".equals(splitType);
		if(log.isEnabled(Level.DEBUG))
			log.debug("Split Type:" + splitType + " isScoring: " + isScoring);

		try {

			MapReduceHelpers.initEngine(taskContext);
			fs = ServiceRegistrar.get().getService(FileSystemProvider.class);

			// Built only while still null, so the first user is kept if init runs again.
			if (user == null)
				user = new User(new Consumer(props.get("ae.consumer")),
						props.get("ae.user.name"))
						.withPermissions(
								Permissions
										.of(PermissionsDef.DEFAULT_USER_PERMISSIONS))
						.withRootPath(new Path(props.get("root.folder.path")));

			if (objectStores == null) {
				objectStores = new HashMap<String, ObjectStore>();
				Iterator<Pair<String, String>> properties = props.iterator();
				// Scoring reads existing model containers (container-in-), building writes new
				// ones (container-out-).
				String searchPrefix = isScoring ?
						"container-in-" : "container-out-";
				while (properties.hasNext()) {
					Pair<String, String> pair = properties.next();
					String key = pair.getKey();
					if(log.isEnabled(Level.DEBUG))
						log.debug("prop: "+ key);
					if (key.startsWith(searchPrefix)) {
						// For example, "container-out-modelA" with the 14-character prefix gives
						// the name "modelA".
						String name = pair.getKey().substring(
								searchPrefix.length());
						String uri = pair.getValue();
						if(log.isEnabled(Level.DEBUG))
							log.debug("Augment with ObjectStore container: "+ name +" uri: "+ uri);
						Path uriPath = new Path(uri);
						// A relative URI is resolved against context.path, so "models/a" becomes
						// context.path/models/a.
						Path logicalPath = uriPath.isAbsolute() ? uriPath :
							new Path(props.get("context.path")).concat(uriPath);

						// Scoring keeps only containers whose names end in PMML and stores each
						// under "PMML", so a later match replaces an earlier one in the map.
						if (isScoring) {
							if (name.endsWith("PMML")) {
								name = "PMML";
							} 
							else {
								continue;
							}
						}
						if(log.isEnabled(Level.DEBUG))
							log.debug("Opening ObjectStore "+ name +" from path: "+
								logicalPath.asString());
						ObjectStore objectStore = ServiceRegistrar
								.get()
								.getService(ObjectStoreProvider.class)
								.getObjectStore(user);
						objectStore.openStore(logicalPath);
						if(name.equals("PMML")) {
							mergedDataModel = initialiseMergedDataModel(objectStore);
						}
						objectStores.put(name, objectStore);
					}
				}
				// No matching container is treated as an error; the catch below reports it.
				if (objectStores.isEmpty()) {
					throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND);
				}
			}

			ExecutionStream stream = PropertyUtils.readFileExecutionStream(
					jobProps,
					"execution.xml.reducer",
					fs);
			execution = new LocalExecution(stream);
			if(log.isEnabled(Level.DEBUG))
				log.debug("Use final split execution: "+	execution.toExecutionStream().toXmlString());


			Path contextPath = new Path(jobProps.get("context.path"));
			String useKerberos = Config.getString("as.db.connect.method", null);
			// With Kerberos, the first two comma-separated values of hadoop.job.ugi are passed to
			// auth, and the output store is built inside its callback.
			if (useKerberos != null && useKerberos.equalsIgnoreCase("Kerberos")) {
				// Use kerberos
				String[] users = props.get("hadoop.job.ugi").split(",");
				ServiceRegistrar serviceRegistrar = ServiceRegistrar.get();
				if(serviceRegistrar.getServiceOrNull(FileSystemAuth.class) == null) {
					serviceRegistrar.registerService(FileSystemAuth.class, new HdfsAuth());
				}
				FileSystemAuth fsa = serviceRegistrar.getService(FileSystemAuth.class);
				ExecutionStream tmpStream = stream ;
				outputStore = fsa.auth(users[0], users[1], new FileSystemAuth.Callback<OutputStore>() {					
					@Override
					public OutputStore call() {						
						return buildDataOutputStore(tmpStream,taskId,contextPath);
					}
				});
			}
			else
			{
				outputStore = buildDataOutputStore(stream,taskId,contextPath);
			}
			// read the data model
			String inputDMReducer = props.get("input.data.model.reducer");
			// Falls back to the shared input.data.model path when no reducer-specific one is set.
			if (inputDMReducer == null) {
				inputDMReducer = props.get("input.data.model");
			}

			String readDM = PropertyUtils.readFileProperty(new Path(inputDMReducer), fs);
			inputDataModel.fromXMLString(readDM);
			log.debug("INPUT_DATA_MODEL : " + readDM );
			
			// The same seed default of 0 is used here and in reduce.
			dmStore = new DmExecutionStore(inputDataModel, contextPath, 
					jobProps.getInt("random.seed", 0),
					props.get("execution.id"), mergedDataModel);
		} catch (Exception ex) {
			if(log.isEnabled(Level.ERROR))
				log.error("Split reducer initialization failed", ex);

			if (taskContext != null) {
				taskContext.notifyMessage("", ex);
			}
		}
	}

	/**
	 * Starts from a model with no fields and fills it from the UTF-8 XML item .METADATA_DATAMODEL
	 * if present. If scoring.added.data.model is set, that file's model is reconciled into it.
	 * Relies on jobProps and fs being set earlier in init.
	 */
	private DataModel initialiseMergedDataModel(ObjectStore objectStore) {
		DataModel dm = new DataModel.Builder().setFields(new Fields.Builder().build()).build();
		if (objectStore.containsId(".METADATA_DATAMODEL")) {
			StoreItem item = objectStore.getItem(".METADATA_DATAMODEL");
			try {
				dm.fromXMLString(new String(item.getContent(), "UTF-8"));
			} catch (UnsupportedEncodingException use) {
				if (log.isEnabled(Level.ERROR))
					log.error("ERROR", use);
			}
		} else {
			if (log.isEnabled(Level.WARN))
				log.warn("Split model ObjectStore does NOT contain the merged data model: " +
						".METADATA_DATAMODEL");
		}

		String addedDMPath = (String) jobProps.get("scoring.added.data.model");
		if (addedDMPath != null) {
			DataModel expectedDm = new DataModel.Builder().setFields(new Fields.Builder().build()).build();
			String readDM = PropertyUtils.readFileProperty(new Path(addedDMPath), fs);
			expectedDm.fromXMLString(readDM);
			dm = GroupByExecution.reconcileMergedDataModels(dm, expectedDm);
		}

		return dm;
	}

	/**
	 * Returns null unless scoring. Components are scanned in order, and the first one with a
	 * dataDestination decides the store. Its path gets a per-task suffix, for example "/out" with
	 * task 3 gives "/out/part_3".
	 */
	private OutputStore buildDataOutputStore(ExecutionStream stream,int taskId,Path contextPath)
	{
		OutputStore outputStore = null;
		if (isScoring) {
			for (StreamComponent sc : stream.getComponents()) {
				Parameter writerParam = sc.getParameters().getParameter("writer");
				Parameter compressorClassParam = (writerParam != null) ?
						writerParam.getValueAs(StructParamValue.class).get("config").
							getValueAs(StructParamValue.class).get("compressor_class") :
							null;
				Parameter isSequenceFileParam = (writerParam != null) ?
						writerParam.getValueAs(StructParamValue.class).get("config").
							getValueAs(StructParamValue.class).get("is_sequence_file") :
							null;
				Parameter destination = sc.getParameters().getParameter("dataDestination");
				if (destination != null) {
					String newDestination = destination.getValueAs(StringParamValue.class)
							.getValue() +"/part_" +String.valueOf(taskId);
					// The compressor and sequence-file constructor is used only when both settings
					// exist; otherwise the default store is built.
					if (compressorClassParam != null && isSequenceFileParam != null) {
						String compressorClass = compressorClassParam.getValueAs
								(StringParamValue.class).getValue();
						boolean isSequenceFile = isSequenceFileParam.getValueAs
								(BoolParamValue.class).getValue();
						outputStore = new OutputStore(fs, new Path(newDestination), contextPath,
								compressorClass, isSequenceFile);
						break;
					} else
					{
						outputStore = new OutputStore(fs, new Path(newDestination), contextPath);
						break;
					}
				}
			}
			if (outputStore == null) {
				if (log.isEnabled(Level.WARN))
					log.warn("dataDestination parameter was not found in stream " +
							stream.toXmlString());
			}
		}
		return outputStore;
	}
	
	/**
	 * Keeps looping while input remains or a tuple from the last group is held back. Each pass
	 * wraps the input so that one runner sees exactly one key group.
	 */
	@Override
	public void reduce(Iterator<Tuple2<ComparableBinRecord, BinRecord>> input,
			Emitter<NullWritable, NullWritable> output) {
		Tuple2<ComparableBinRecord, BinRecord> lastRecord = null;
		while( input.hasNext() || lastRecord != null) {
			PushBackRecordIterable pbRi = new PushBackRecordIterable(input,lastRecord);
			try {
				keyIndex.incrementAndGet();
				String strKey = pbRi.getFirstRecordAskey();
				
				// Seeding with random.seed plus the key's hash gives a key the same seed on any
				// task; seed 0 and key "A" (hash 65) gives 65.
				RandomSeeder r = new RandomSeeder(jobProps.getInt("random.seed", 0) + strKey.hashCode());
				
				if(log.isEnabled(Level.DEBUG)) log.debug("Start reducer for key: " + strKey);

				ReduceRunner reduceSplit = makeRunner(jobProps, user,
						r.nextIntSeed(),isScoring);

				reduceSplit.setInputRecords(pbRi);
				// The first-group flag is true only for the first key handled by this reducer
				// instance.
				reduceSplit
						.execute(execution, strKey, taskId, keyIndex.get() == 1, output, outputStore);

				// Counts a model for each group whose execute returned without an exception while
				// output is non-null.
				if (output != null) {
					taskContext.getCounter("Split Models",
							"Models Build").increment(1);
				}
			} catch (Exception ex) {
				if(log.isEnabled(Level.ERROR))
					log.error("Split model building failed with reducer failed", ex);

				if (taskContext != null) {
					taskContext.notifyMessage("", ex);
				}
			}
			// Read after execute, when the iterable has stopped at the next key's first tuple;
			// that tuple is fed into the next group's iterable.
			lastRecord = pbRi.getLastTuple();
		}
	}

	/**
	 * Writes out the intermediate data model collected during model building.
	 */
	public void storeOutDataModel() {
		// Runs only for model building and needs dmStore from a successful init. Each task writes
		// its own DataModel_<taskId>.xml under DATA_MODEL_OUTPUT in the execution's temp location.
		// Nothing is written when the collected model has no fields.
		if (!isScoring) {
			final DataModel filteredDm = dmStore.get();
			final Fields fields = filteredDm.getFields();
			if (fields.getNumberOfFields() > 0) {
				Path contextPath = new Path(jobProps.get("context.path"));
				String executionId = jobProps.get("execution.id");
				Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
				Path inputDmPath = fullTempLocation.appendPart(
						"DATA_MODEL_OUTPUT")
						.appendPart("DataModel_" + taskContext.getTaskId() +".xml");
				if(log.isEnabled(Level.DEBUG))
					log.debug("Write intermediate data model in "+ inputDmPath.asString());

				String xmlString = filteredDm.toXmlString();
				PropertyUtils.writeFileProperty(xmlString,
						inputDmPath, fs);
			}
		}
	}

	@Override
	public void release() {
		// The output store is closed first, then the object stores, and the data model is written
		// last.
		if(outputStore != null) {
			outputStore.close();
		}

		if (error != null) {
			// Counter name has the form "taskId:ExceptionClass # message", so each distinct
			// failure gets its own counter.
			int taskId = taskContext.getTaskId();
			taskContext
					.getCounter(
							"Exceptions",
							taskId + ":" + error.getClass().getCanonicalName()
									+ " # " + error.getMessage()).increment(1);
		}

		for (ObjectStore objectStore : objectStores.values()) {
			objectStore.closeStore();
		}
		
		storeOutDataModel();

	}

	/**
	 * Scoring runners receive the merged data model read from the PMML store. Building runners
	 * receive dmStore, whose collected fields storeOutDataModel writes at release.
	 */
	private ReduceRunner makeRunner(JobProperties props, User user,
			int rndSeed, boolean isScoring) {
		if (isScoring) {
			if(log.isEnabled(Level.INFO))
				log.info("Execute scoring: ");
			return new SplitScoring(props, user, rndSeed, objectStores,
					inputDataModel,mergedDataModel);
		} else {
			if(log.isEnabled(Level.INFO))
				log.info("Execute model building: ");
			return new SplitModelBuilding(props, user, rndSeed, objectStores,
					inputDataModel,dmStore);
		}
	}
}
