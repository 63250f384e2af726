package com.qualara.ae.mapreduce.join.job;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollReducerBase;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinBinCache;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.impl.RecordsBuffer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.utils.DMMergeUtils;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Join reducer
 */
public abstract class JoinReducer extends PollReducerBase<Text, JoinBinRecord> {

	/** Log */
	private static final Logger log = LogManager.getLogger(JoinReducer.class);

	/** Joined output data model */
	protected DataModel joinedDataModel;
	/** Stream names */
	protected Set<String> streamNames;
	/** Non matching sources names */
	protected Set<String> nonMatchingSources;
	/** Input data stream models */
	protected Map<String, DataModel> dataModels = new LinkedHashMap<String, DataModel>();
	/** Output fields by stream name */
	protected Map<String, Collection<String>> outputFields = new LinkedHashMap<String, Collection<String>>();
	/** Output fields positions for joined records */
	protected List<Tuple3<String, Integer, Field>> outputFieldPositions = new ArrayList<Tuple3<String, Integer, Field>>();
	/** Output streams order */
	protected List<String> outputStreamOrder = new ArrayList<String>();
	/** Execution stream */
	protected ExecutionStream stream;
	/** Joined records */
	protected Iterable<Record> joinedRecordsBuffer = null;
	/** Iterator over the joined records */
	protected Iterator<Record> joinedRecords = null;
	/** Branch number */
	protected int branchNumber;

	/**
	 * @see PollReducerBase#init(TaskContext)
	 */
	@Override
	public void init(TaskContext context) {
		try {
			super.init(context);
			if (log.isEnabled(Level.DEBUG))
				log.debug("Setup join reducer...");
			// The engine and file system are set up before anything reads data models or execution
			// streams through fs.
			MapReduceHelpers.initEngine(context);
			fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
			// readOutputFields must run before getOutputFiledInfo, since the latter indexes into
			// joinedDataModel, which the former builds.
			readOutputFields(jobProperties);
			getOutputFiledInfo();
			streamNames = new HashSet<String>(getJoinStreams(jobProperties));
			nonMatchingSources = getnonMatchingSources(jobProperties);
			branchNumber = jobProperties.getInt("@branchNumber", 0);
			String strStream = jobProperties
					.get("execution.xml.reducer");
			if (log.isEnabled(Level.DEBUG))
				log.debug("Execution stream path : " + strStream);
			if (strStream != null) {
				stream = PropertyUtils.readFileExecutionStream(jobProperties,
						"execution.xml.reducer", fs);
				// The anonymous subclass installs the reducer's input containers as the stream's
				// application inputs, so the stream pulls from the joined records.
				stream = new ExecutionStream(stream) {
					{
						applicationInputContainers = JoinReducer.this.makeApplicationInputContainers("Reduce");
					}
				};
				if (log.isEnabled(Level.DEBUG))
					log.debug("Execution stream xml : " + stream.toXmlString());
			}
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Fail initializing join job reducer", e);
			if (jobContext != null)
				jobContext.notifyMessage(
						"Fail initializing join job reducer", e);
			// Any setup failure is logged, reported to the job context when one exists, and
			// rethrown so the task never runs half-initialised.
			throw new IllegalStateException(e);
		}
	}

	private Set<String> getnonMatchingSources(JobProperties jobProperties) {
		Set<String> sources = new HashSet<>();
		Iterator<Pair<String, String>> props = jobProperties.iterator();
		while (props.hasNext()) {
			Pair<String, String> prop = props.next();
			if (prop.getKey().startsWith("@nonMatchingSources-")) {
				sources.add(prop.getValue());
			}
		}
		return sources;
	}

	/**
	 * @see PollReducerBase#reduce(Iterator, Emitter)
	 */
	@Override
	public void reduce(Iterator<Tuple2<Text, JoinBinRecord>> input,
			Emitter<Binary, Binary> output) {
		if (this.outputEmitter == null)
			this.outputEmitter = output;
		// With no execution stream configured, joined records are drained straight to the "out"
		// channel.
		if (this.stream != null) {
			// Run execution stream
			super.reduce(input, output);
		} else {
			// Join only
			drainChannel(makeDataChannel(input, this.joinedDataModel, "out",
					isMultiPass(this.stream)));
		}
	}

	/**
	 * Clear joins
	 */
	private void clearJoins() {
		// Closes and empties a disk-backed buffer before dropping it, so the previous key's joined
		// records release their resources.
		if (joinedRecordsBuffer != null
				&& joinedRecordsBuffer instanceof RecordsBuffer) {
			IOUtils.close(((RecordsBuffer) joinedRecordsBuffer));
			((RecordsBuffer) joinedRecordsBuffer).clear();
		}
		this.joinedRecordsBuffer = null;
		this.joinedRecords = null;
	}

	/**
	 * Create a record iterator that joins the input records grouped by key
	 */
	protected RecordIterator makeRecordIterator(
			final Iterator<Tuple2<Text, JoinBinRecord>> input) {
		// Leftover joins from an earlier call are discarded before a new pass over the input
		// starts.
		clearJoins();
		return new RecordIterator() {
			/** Current oldkey */
			String oldKey = null;
			/** Holds grouped values */
			Map<String, RecordsBuffer> groupedValues = new HashMap<String, RecordsBuffer>();
			/** Current record */
			Record current;
			/** Progress */
			long recProgressCount = 0;

			@Override
			public boolean hasNext() {
				// Update current value if needed
				move();
				return current != null;
			}

			@Override
			public Record next() {
				// Update current value if needed
				move();
				// Return current value
				Record r = current;
				// Clean current value
				current = null;
				return r;
			}

			/**
			 * Progress is not tracked
			 */
			public float getProgress() {
				return 0;
			}

			/**
			 * Move to next record (if needed)
			 */
			private void move() {
				// Calls are idempotent until next() consumes current, so repeated hasNext() calls
				// never skip a record.
				if (current == null) {
					// Process input
					try {
						// Check if has more joined records
						if (joinedRecords != null && joinedRecords.hasNext()) {
							// Advance to next joined record
							recProgressCount++;
							// Reports progress once every 1000 joined records, so a long join over
							// one key is not treated as a stalled task.
							if (recProgressCount % 1000 == 0
									&& outputEmitter != null)
								outputEmitter.inProgress();
							current = joinedRecords.next();
						} else {
							// Make sure finished this record
							boolean done = false;
							// Iterate
							if (outputEmitter != null)
								outputEmitter.inProgress();
							boolean hasNext = false;
							// The input is sorted by key. Records are buffered per dataset until
							// the key changes, then the buffered group is joined. hasNext is read
							// before done, so it stays true when the loop stops on a key jump.
							while ((hasNext = input.hasNext()) && !done) {
								// Get current input
								Tuple2<Text, JoinBinRecord> t = input.next();
								// Get key
								String key = t._1().toString();
								// Get bins record
								JoinBinRecord record = t._2();
								if (oldKey == null)
									oldKey = key;
								// On a key change the record that triggered it has not been
								// buffered yet. It is added to a fresh cache further down, once
								// oldKey is updated.
								if (!key.equals(oldKey)) {
									// Key jump
									// Join already cached records
									clearJoins();
									joinedRecordsBuffer = joinRecords(groupedValues);
									joinedRecords = joinedRecordsBuffer
											.iterator();
									// A group can join to zero records, for example when the outer
									// join filters it out. The loop then goes on to the next key
									// instead of stopping.
									if (joinedRecords.hasNext()) {
										// Move to next joined record
										current = joinedRecords.next();
										done = true;
									}
									// The counter restarts with each new group so that its
									// progress pings line up with the new group.
									recProgressCount = 0;
									// Clean caches and clear entries
									clear(groupedValues);
									// Set new key
									oldKey = key;
								}
								if (key.equals(oldKey)) {
									// Same key
									// Add to caches
									if (!groupedValues.containsKey(record
											.getRecordDataSet())) {
										groupedValues.put(record
												.getRecordDataSet(), makeCache(
												record.getRecordDataSet(),
												JoinBinCache.class));
									}
									groupedValues.get(record.getRecordDataSet())
											.push(record);
								}
							}
							// The input is exhausted, so the final group never sees a key jump and
							// has to be joined here.
							if (!hasNext && !groupedValues.isEmpty() && !done) {
								// Last record; join groupedValues
								clearJoins();
								joinedRecordsBuffer = joinRecords(groupedValues);
								joinedRecords = joinedRecordsBuffer.iterator();
								// Move forward
								current = joinedRecords.hasNext() ? joinedRecords
										.next() : null;
								// Clean caches and clear entries
								clear(groupedValues);
								recProgressCount = 0;
							}
						}
					} catch (Exception ex) {
						// Errors are logged, reported and rethrown after cached resources are
						// released, so the task fails instead of producing partial output.
						if (log.isEnabled(Level.ERROR))
							log.error("Joining failed ", ex);
						// Make sure all cached resources released
						clearJoins();
						clear(groupedValues);
						current = null;
						if (jobContext != null)
							jobContext.notifyMessage(ex.getLocalizedMessage(),
									ex);
						throw new IllegalStateException(ex);
					}
				}
			}
		};
	}

	/**
	 * Clean and clear caches
	 * 
	 * @param caches
	 */
	protected void clear(Map<String, RecordsBuffer> caches) {
		// Clean caches
		for (Map.Entry<String, RecordsBuffer> cache : caches.entrySet()) {
			IOUtils.close(cache.getValue());
		}
		// Clear
		caches.clear();
	}

	/**
	 * Get cache size
	 * 
	 * @param inputDM
	 * @param splits
	 * 
	 * @return cache size
	 */
	protected int getCacheSize(DataModel inputDM, int splits) {
		// Get buffer size
		int buffersSize = jobProperties.getInt(
				"task.records.cache.size", -1);
		// A value of -1 or any other negative property value means the size is derived from free
		// heap memory and per-row estimates.
		if (buffersSize < 0) {
			// Calculate max buffer size by record type
			int rowSizeMem = 256;
			if (inputDM != null) {
				for (Field field : inputDM.getFields()) {
					// Fixed-width storages count 16 bytes each and every other storage counts 256.
					// For example, 2 INT fields plus 1 string field give 256+16+16+256 = 544 bytes
					// per row.
					if (Storage.INT.equals(field.getStorage())) {
						rowSizeMem += 16;
						continue;
					}
					if (Storage.REAL.equals(field.getStorage())) {
						rowSizeMem += 16;
						continue;
					}
					if (Storage.DATE.equals(field.getStorage())) {
						rowSizeMem += 16;
						continue;
					}
					if (Storage.TIMESTAMP.equals(field.getStorage())) {
						rowSizeMem += 16;
						continue;
					}
					if (Storage.TIMESTAMP.equals(field.getStorage())) {
						rowSizeMem += 16;
						continue;
					}
					rowSizeMem += 256;
				}
			} else {
				// With no model, a row is assumed to take 25600 bytes.
				rowSizeMem *= 100;
			}
			// Free memory is shared evenly across splits. For example, 544000000 bytes free with 4
			// splits at 544 bytes per row gives 250000 records.
			buffersSize = Math.round(Runtime.getRuntime().freeMemory()
					/ (rowSizeMem * splits));
		}
		return buffersSize;
	}

	/**
	 * Create new cache
	 * 
	 * @param name
	 * @param type
	 * 
	 * @return cache, instance of type
	 */
	protected RecordsBuffer makeCache(String name, Class<? extends RecordsBuffer> type) {
		// Calculate max buffer size by record type
		int buffersSize = Math.round(Runtime.getRuntime().freeMemory()
				/ 153600L);
		if (dataModels != null) {
			DataModel inputDM = dataModels.get(name);
			// Calculate max buffer size by record type
			buffersSize = getCacheSize(inputDM, dataModels.size());
		}
		if (log.isEnabled(Level.DEBUG))
			log.debug("JoinBinCache " + name + " of " + buffersSize
					+ " records");
		// Create cache
		if (JoinBinCache.class == type) {
			// Each cache gets a unique file under the working directory, so concurrent caches do
			// not collide.
			return new JoinBinCache(new File("./" + StringUtils.generateGUID())
					.getAbsolutePath(), buffersSize, name);
		} else {
			return new RecordsBuffer(new File("./" + StringUtils.generateGUID())
					.getAbsolutePath(), buffersSize, name);
		}
	}

	/**
	 * Join records
	 * 
	 * @param keyGroupedRecords
	 * 
	 * @return joined records
	 * 
	 * @throws IOException
	 */
	protected abstract Iterable<Record> joinRecords(
			Map<String, RecordsBuffer> keyGroupedRecords) throws IOException;

	private void getOutputFiledInfo() {
		this.outputFieldPositions.clear();
		for (String streamName : outputFields.keySet()) {
			// The cast holds because readOutputFields stores every entry as an ArrayList.
			List<String> fields = (List<String>) outputFields.get(streamName);
			for (int i = 0; i < fields.size(); i++) {
				// Fields of the merged model are taken in stream order and then in the order of
				// each stream's fields. Each entry maps an output position to its source stream
				// and that stream's field index.
				Field field = joinedDataModel.getFields().getField(
						outputFieldPositions.size());
				outputFieldPositions.add(new Tuple3(streamName, Integer
						.valueOf(i), field));
			}
		}
	}

	private void readOutputFields(JobProperties jobProperties)
			throws IOException {
		boolean hasOutputs = true;
		int streamCount = 0;
		List<Field> dmOutputFields = new ArrayList<Field>();
		DataModel dm;
		// Streams are numbered from 1 and read until the first missing "@outputStream-N"; a gap in
		// the numbering ends the scan.
		while (hasOutputs) {
			streamCount++;
			String outStreamOrdered = jobProperties.get("@outputStream-"
					+ streamCount);
			if (outStreamOrdered != null) {
				outputStreamOrder.add(outStreamOrdered);
				String streamDMPath = jobProperties
						.get("input.reducer.branch.dm." + outStreamOrdered);
				if (streamDMPath != null) {
					// DM set for this stream
					dm = PropertyUtils.readFileDataModel(jobProperties,
							"input.reducer.branch.dm." + outStreamOrdered, fs);
				} else {
					// No DM for this stream
					if (log.isEnabled(Level.ERROR))
						log.error("Invalid reducer input DataModel for branch "
								+ outStreamOrdered);
					// Every listed output stream must have its own data model, otherwise setup
					// fails.
					throw new IOException(
							"Invalid reducer input DataModel for branch "
									+ outStreamOrdered);
				}
				if (log.isEnabled(Level.DEBUG))
					log.debug("outStreamOrdered: " + outStreamOrdered);
				if (log.isEnabled(Level.DEBUG))
					log.debug("DM: : " + dm.toXmlString());
				dataModels.put(outStreamOrdered, dm);
				// The count property must be present and numeric. Otherwise parsing throws, and
				// setup fails.
				int items = Integer.valueOf(jobProperties
						.get("@outputStreamFieldsOf-" + outStreamOrdered));
				List<String> fields = new ArrayList<String>();
				for (int i = 0; i < items; i++) {
					String field = jobProperties.get("@outputField-"
							+ (i + 1) + "-" + outStreamOrdered);
					// A missing field entry is skipped, so the list can be shorter than the
					// declared count.
					if (field != null) {
						fields.add(field);
						Field outputDMField = dm.getFields().getField(field);
						dmOutputFields.add(outputDMField);
					}
				}
				outputFields.put(outStreamOrdered, fields);
			} else {
				hasOutputs = false;
			}
		}
		DataModel mergedDM = DMMergeUtils.getOutputDataModel(outputFields,
				dataModels);
		joinedDataModel = mergedDM;
		if (log.isEnabled(Level.DEBUG))
			log.debug("Reducer DM: " + joinedDataModel.toXmlString());
	}

	/**
	 * @see PollReducerBase#release()
	 */
	@Override
	public void release() {
		super.release();
		// Clear
		dataModels.clear();
		// Runs after the base release so that any buffer still held by the last group is closed.
		clearJoins();
	}

	/**
	 * @return execution stream
	 */
	protected ExecutionStream getStream() {
		return stream;
	}

	/**
	 * @return joined input data model
	 */
	protected DataModel getInputDataModel() {
		return joinedDataModel;
	}

	protected static ArrayList<String> getJoinStreams(
			JobProperties jobProperties) {
		ArrayList<String> joinStreams = new ArrayList<String>();
		Iterator<Pair<String, String>> props = jobProperties.iterator();
		while (props.hasNext()) {
			Pair<String, String> prop = props.next();
			// Collects every value whose key starts with "join_branch-"; duplicates collapse once
			// placed in the set.
			if (prop.getKey().startsWith("join_branch-")) {
				joinStreams.add(prop.getValue());
			}
		}
		return joinStreams;
	}

}
