/*
 * Runs the per-group execution for split model building and captures each group's output
 * containers. The constructor collects "container-out-" properties into a name-to-URI map. For
 * each key, execute runs the local execution over split data, with a listener bound to that key.
 * The listener stores mapped containers in the object store of the same name, using the key as the
 * item id, records errors, signals progress to the emitter, and runs the data-model execution for
 * PMML containers.
 */
package com.qualara.ae.mapreduce.splitfile.impl;

import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.splitfile.ReduceRunner;
import com.qualara.ae.mapreduce.splitfile.impl.dmstore.DmExecutionStore;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.objectstore.impl.StoreItemImpl;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.strings.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Runs split model building for each group key
 */
public class SplitModelBuilding extends ReduceRunner {
	/** logger for this class */
	private static final Logger log = LogManager.getLogger(SplitModelBuilding.class);

	/** out containers */
	private Map<String, String> outContainersMap = new HashMap<String, String>();
	
	/**
	 * This supplies the DmExecution that is run on every container whose name contains "PMML".
	 */
	private DmExecutionStore execStore;

	public SplitModelBuilding(JobProperties props, User user, int rndSeed,
			Map<String, ObjectStore> objectStores, DataModel inputDataModel, DmExecutionStore execStore) {
		super(props, user, rndSeed, objectStores, inputDataModel);
		this.execStore = execStore;
		// A property "container-out-model" with value u becomes the map entry "model" mapped to u.
		Iterator<Pair<String, String>> properties = props.iterator();
		while(properties.hasNext())
		{
			Pair<String, String> pair = properties.next();
			if(pair.getKey().startsWith("container-out-"))
			{
				String name = pair.getKey().substring("container-out-".length());
				String uri = pair.getValue();
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("Augment with container: " + name + " uri: " + uri);
				}
				outContainersMap.put(name, uri);
			}
		}
	}

	@Override
	public void execute(LocalExecution execution, String keyValue,
			int taskId, boolean isFirstKey, Emitter<NullWritable, NullWritable> emmiter, OutputStore outStore) {
		final ExecutionStream executionStr = execution.toExecutionStream();
		// The anonymous subclass copies the execution stream but replaces its application input
		// with this key's split data, passing on whether the stream is multi-pass.
		StreamExecutor executor = StreamExecutor.newExecutor(new ExecutionStream(executionStr) {
			{
				applicationInputData = makeSplitData(isMultiPass(executionStr));
			}
		}, new CommonExecutionContext() {
			{
				contextPath = SplitModelBuilding.this.contextPath;
				contextSeed = rndSeed;
				// The GUID suffix gives each key's run a distinct execution id under the shared
				// base id.
				executionId = SplitModelBuilding.this.executionId + "_" + StringUtils.generateGUID();
				executionListener = new SplitModelBuildingExecutionListener(emmiter, keyValue);
			}
		}, new LocalExecutionConfig());
		
		// A failure is logged, reported via notifyMessage and rethrown unchecked, which ends this
		// task.
		try {
			executor.executeAndTerminate();
		} catch (Exception ex) {
			if (log.isEnabled(Level.ERROR)) { log.error("ERROR", ex); }
			notifyMessage("Split model ", ex);
			throw new IllegalStateException(ex);
		}
	}
	
	private class SplitModelBuildingExecutionListener implements ContainerListener, ErrorListener, ProgressListener {
		/**
		 * When the emitter is null, progress callbacks do nothing.
		 */
		private Emitter<NullWritable, NullWritable> emmiter; // may be null
		private String keyValue;
		
		SplitModelBuildingExecutionListener(Emitter<NullWritable, NullWritable> emmiter, String keyValue) {
			this.emmiter = emmiter;
			this.keyValue = keyValue;
		}
		
		@Override
		public void onProgress(float progress) {
			// Each progress callback signals the emitter that the task is still alive.
			if (emmiter != null) { emmiter.inProgress(); }
		}
		
		@Override
		public void onError(Throwable t) {
			// The throwable is kept in the inherited error field; a later error overwrites an
			// earlier one.
			error = t;
			notifyMessage("Split model " + keyValue, t);
			if (log.isEnabled(Level.ERROR)) { log.error("ERROR during execution for key: " + keyValue, t); }
		}
		
		@Override
		public void onContainer(String id, String channelName, ReadableContainer container) {
			String name = container.getName();
			// Only containers with a "container-out-" mapping are stored; the object store is
			// looked up by container name, not by URI.
			String uri = outContainersMap.get(name);
	
			if (uri != null) {
				ObjectStore objectStore = objectStores.get(name);
				if (objectStore != null) {
					// The group key is the item id, so each store holds one item per group, and a
					// repeat for the same key updates that item.
					StoreItem item = new StoreItemImpl(keyValue, null, asAttributes(container.getMetaData()), container.asInputStream());
	
					if (objectStore.containsId(keyValue)) {
						objectStore.updateItem(item);
					} else {
						objectStore.createItem(item);
					}
				} else {
					if (log.isEnabled(Level.DEBUG)) {
						log.debug("Can't locate ObjectStore for container: " + id + ", name: " + name + ", uri: " + uri );
					}
				}
			} else if(log.isEnabled(Level.DEBUG)){
				log.debug("Ignore container id: " + id + " name: " + name);
			}
			
			// This check is case-sensitive and runs whether or not the container was stored above.
			if(name!=null && name.contains("PMML")) {
				execStore.getDmExecution().setContainer(container).execute();
			}
		}
		
		/**
		 * The mime type is always set; "name" is copied only when the container metadata has one.
		 */
		private Map<String, String> asAttributes(MetaData metaData) {
			Map<String, String> attributes = new HashMap<String, String>();
			attributes.put("mime-type", MimeType.APPLICATION_VND_SPSS_CONTAINER.getMimeType());
			if (metaData.getAttribute("name") != null) {
				attributes.put("name", metaData.getAttribute("name"));
			}
			return attributes;
		}
	}
}
