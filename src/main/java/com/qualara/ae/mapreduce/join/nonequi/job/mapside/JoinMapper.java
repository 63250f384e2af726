/*
 * Runs the map side of a non-equi join: map() loads one data model per branch named by the
 * numbered "join_branch-N" properties, builds a DataDecomposition over the input tuples, then
 * either runs the configured mapper execution stream or drains a plain data channel. When the
 * stream has components, getOutput feeds it four record channels (larger branch, smaller branches,
 * shared data file, small-branch data models) ahead of the stream's own start-node input. Output
 * goes through the emitter captured on the first map call. With a reducer stream configured,
 * drainChannel keys each record for the reducer, and task 0 writes the reducer's input data model.
 * Failures are logged and published through onError instead of escaping map.
 */
package com.qualara.ae.mapreduce.join.nonequi.job.mapside;

import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.MapReduceTask;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.mapside.BinRecordsContainer;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.commons.TraversableOperations;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollMap;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Mapper implementation to do the mapper side join of the larger input branch
 * with the other (smaller) input branches.
 * 
 */
public class JoinMapper extends MapReduceTask<BinRecord, Record> implements
		PollMap<BinRecord, BinRecordsContainer, Binary, Binary>, ErrorListener {

	private static final Logger log = Logger.getLogger(JoinMapper.class);
	/**
	 * Branch name to data model. It is rebuilt by loadDataModels on every map call and read lazily
	 * by the small-branch channel.
	 */
	private Map<String, DataModel> dataModels = new HashMap<>();
	private ExecutionStream stream;
	/**
	 * Set in map before executePostStream runs, so getOutput and the small-branch filter rely on
	 * map having run first.
	 */
	private DataDecomposition dataDecomposition;
	/**
	 * True when a reducer execution stream is configured; drainChannel uses it to choose between
	 * emitting keyed records for the reducer and the superclass behaviour.
	 */
	private boolean hasReducer;

	public JoinMapper() {
		super(true);
	}
	
	public void init(TaskContext taskContext) {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Init map side join mapper");
		}
		super.init(taskContext);
		this.hasReducer = this.jobProperties.get("execution.xml.reducer") != null;
	}

	@SuppressWarnings("unchecked")
	public void map(Iterator<Tuple2<BinRecord, BinRecordsContainer>> input,
			Emitter<Binary, Binary> output) {
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Do the map side join mapper");
		}
		// Only the first emitter is kept; later map calls keep using it.
		if (this.outputEmitter == null) {
			this.outputEmitter = output;
		}
		try {
			// Models are loaded before the decomposition is built because DataDecomposition
			// receives the filled map.
			loadDataModels();
			this.dataDecomposition = new DataDecomposition(jobContext, input, dataModels);
			executePostStream(this.dataDecomposition);
		} catch (Exception ex) {
			onError(ex);
		}
	}

	private void executePostStream(DataDecomposition dataDecomposition) {
		try {
			FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get()
					.getService(FileSystemProvider.class);
			String thisExecutionId = this.jobProperties.get("execution.id");
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Execution id : " + thisExecutionId);
			}

			// Seeds are derived in two stages: "random.seed" (default 0) yields a task seed, which
			// seeds a second generator. The loop then draws taskId+1 values, so task 2 keeps the
			// third draw, giving each task a distinct but repeatable contextSeed.
			RandomSeeder r = new RandomSeeder(this.jobProperties.getInt("random.seed", 0));
			int taskSeed = r.nextIntSeed();
			r = new RandomSeeder(taskSeed);
			for (int i = 0; i <= this.jobContext.getTaskId(); i++) {
				this.contextSeed = r.nextIntSeed();
			}
			boolean isStreamExecution = false;
			String strStream = this.jobProperties.get("execution.xml.mapper");
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Execution stream path : " + strStream);
			}

			// Without a mapper stream path the else branch drains a plain channel, and stream is
			// still null there.
			if (strStream != null) {
				stream = PropertyUtils.readFileExecutionStream(this.jobProperties, "execution.xml.mapper", fs);
				// Wraps the loaded stream so that its application input containers are the ones
				// made for "Reduce".
				stream = new ExecutionStream(stream) {{
					this.applicationInputContainers = JoinMapper.this.makeApplicationInputContainers("Reduce");
				}};

				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Execution isStreamExec str: " + (stream != null ? stream.toXmlString() : "null"));
				}
				// A stream with no components is not executed, and nothing is drained or emitted
				// in that case.
				isStreamExecution = this.stream.getComponents().getSize() > 0;
				
				if (isStreamExecution) {
					StreamExecutor af = null;
					try {
						// The input and data model arguments are null because getOutput builds its
						// channels from dataDecomposition.
						af = getOutput(this.stream, null, null, "out");
						drain(af.getOutputs());
					} catch (Exception e) {
						if (log.isEnabledFor(Level.ERROR)) {
							log.error("Failure : ", e);
						}
						jobContext.notifyMessage("Execution error ", e);
						// The finally block terminates the executor before this exception reaches
						// the outer catch, which hands it to onError.
						throw new IllegalStateException(e);
					} finally {
						if (af != null) {
							af.terminate();
						}
					}
				}
			} else {
				drainChannel(makeDataChannel(null, null, "out", isMultiPass(stream)));
			}
		} catch (Exception e) {
			onError(e);
		}
	}
	
	/**
	 * With a reducer, a KeyedRecord is emitted under its own key with its inner record; any other
	 * record is keyed by this task's id, so the records of one task share a key. Without a
	 * reducer, the superclass drains the channel.
	 */
	protected void drainChannel(RecordChannel rch) {
		if (this.hasReducer) {
			// Only task 0 writes the reducer's input data model, so it is written once. A write
			// failure is logged and emission still continues.
			if (this.taskId == 0) {
				try {
					PropertyUtils.writeFileDataModel(rch.getDataModel(), "input.data.model.reducer", this.jobProperties,
									this.projectPath, this.executionId, this.fs);
				} catch (Exception e) {
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Error on writing Reducer DM", e);
					}
				}
			}
			RecordIterator it = rch.getRecordIterator();
			while (it.hasNext()) {
				Record r = it.next();
				if (r instanceof KeyedRecord) {
					String key = ((KeyedRecord) r).getKey();
					this.outputEmitter.emit(new Text(key), new BinRecord(((KeyedRecord) r).getRecord()));
				} else {
					this.outputEmitter.emit(new Text(String.valueOf(taskId)), new BinRecord(r));
				}
			}
			// Records the channel name for the reducer side after all records have been emitted.
			this.jobProperties.put("reducer.execution.name", rch.getName());
		} else {
			super.drainChannel(rch);
		}
	}

	public void release() {
		if (this.sharedContainers != null)
			this.sharedContainers.closeStore();
	}

	/**
	 * Builds the message from the root cause's localized text with a "MapSide join - " prefix and
	 * publishes it to the job. Nothing is rethrown, so callers carry on after it returns.
	 */
	public void onError(Throwable t) {
		String msg = "MapSide join - " + ExceptionUtils.getRootCause(t).getLocalizedMessage();
		if (log.isEnabledFor(Level.ERROR)) {
			log.error("Join mapping failed ", t);
		}
		JobHelpers.publishMessage(jobProperties, msg);
	}

	protected StreamExecutor getOutput(ExecutionStream stream,
			Iterator<Tuple2<BinRecord, Record>> input, DataModel inputDataModel, String channelName) {
		
		// Fixed channel order: 0 is the larger branch, 1 the smaller branches, 2 the shared data
		// file contents, 3 the small-branch data models.
		final RecordChannel[] recordChannels = new RecordChannel[4];
		recordChannels[0] = dataDecomposition.createLargerRecordChannel();
		recordChannels[1] = dataDecomposition.createSmallerRecordChannel();
		recordChannels[2] = createShareDataRecordChannel(dataDecomposition.getShareDataPath());
		recordChannels[3] = createSmallBranchDataModelsChannel();
		
		// Shared data may first be added by withSharedData. The first start node's input is then
		// replaced: if it already had input, the four channels are composed ahead of it; otherwise
		// the four channels alone become its input.
		ExecutionStream s = new ExecutionStream(withSharedData(stream)) {{
			final String dataId = getDataConnections().getStartNodes().iterator().next();
			this.applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>(this.applicationInputData) {{
				TraversableBuilder<RecordChannel> item = getItem(dataId);
				if (item != null) {
					List<TraversableBuilder<RecordChannel>> l = new ArrayList<>();
					l.add(AFUtils.toTraversableBuilder(recordChannels));
					l.add(item);
					mapId(dataId, TraversableOperations.composeTraversableBuilders(l));
				} else {
					mapId(dataId, AFUtils.toTraversableBuilder(recordChannels));
				}
			}};
		}};
		
		return getAFExecutor(s);
	}
	
	/**
	 * Builds a channel yielding exactly one record whose single field is the text of the file at
	 * name. The file is read on each getField call, and any read failure gives a null string
	 * value. The channel declares no data model.
	 */
	private RecordChannel createShareDataRecordChannel(final String name) {
		return new RecordChannel() {

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {

					boolean has = true;

					@Override
					public boolean hasNext() {
						return has;
					}

					@Override
					public Record next() {
						// Clearing the flag on the first next makes the iterator yield exactly one
						// record.
						has = false;
						return new Record() {

							public int getNumFields() {
								return 1;
							}

							public DataVal getField(int pos) {
								try {
									InputStream file = JoinMapper.this.fs.readFile(new Path(name));
									return new StringVal(IOUtils.stringify(file));
								} catch (Exception e) {
									return StringVal.makeNull();
								}
							}
						};
					}

					// Progress jumps from 0 to 1 once the single record has been taken.
					public float getProgress() {
						return has ? 0.f : 1.f;
					}
				};
			}

			@Override
			public String getName() {
				return "shareData";
			}

			@Override
			public DataModel getDataModel() {
				return null;
			}
		};
	}
	
	/**
	 * Yields one two-field record per branch other than the large one: field 0 is the branch name
	 * and field 1 is its data model as XML.
	 */
	private RecordChannel createSmallBranchDataModelsChannel() {
		return new RecordChannel() {
			@Override
			public String getName() {
				return "smallBranchDataModels";
			}

			@Override
			public RecordIterator getRecordIterator() {	
				return new RecordIterator() {
					// The filter runs when the iterator is created, so each getRecordIterator call
					// reflects the current dataModels and large branch.
					private Map<String, DataModel> smallBranchDataModels = filterLargeDataModel(dataModels);
					final Iterator<Entry<String, DataModel>> iter = smallBranchDataModels.entrySet().iterator();

					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public Record next() {
						// Returns null once exhausted instead of throwing.
						Record rec = null;
						if (iter.hasNext()) {
							final Entry<String, DataModel> entry = iter.next();
							if (entry != null) {
								rec = new Record() {

									public DataVal getField(int pos) {
										if (pos == 0) {
											return new StringVal(entry.getKey());
										} else if (pos == 1) {
											return new StringVal((entry.getValue()).toXmlString());
										}
										// Any position other than 0 or 1 gives a null string
										// value.
										return StringVal.makeNull();
									}

									public int getNumFields() {
										return 2;
									}
								};
							}
						}
						return rec;
					}

					public float getProgress() {
						return hasNext() ? 0.f : 1.f;
					}
					
					private Map<String, DataModel> filterLargeDataModel(Map<String, DataModel> inDataModels) {
						Map<String, DataModel> outDataModels = new HashMap<>();
						for (Entry<String, DataModel> entry : inDataModels.entrySet()) {
							// Drops only the entry named as the large branch; for branches A, B
							// and C with B large, the result holds A and C.
							if (!entry.getKey().equals(dataDecomposition.getLargeBranch())) {
								outDataModels.put(entry.getKey(), entry.getValue());
							}
						}
						return outDataModels;
					}
					
				};
			}
			
			@Override
			public DataModel getDataModel() {
				//metadata
				return new DataModel() {{ 
					this.fields = new Fields() {{ 
						this.addField(new Field() {{ name = "smallBranchName"; storage = Storage.STRING; }});
						this.addField(new Field() {{ name = "smallBranchDataModel"; storage = Storage.STRING; }});
					}};
				}};
			}
		};
	}
	/**
	 * Reads join_branch-1, join_branch-2 and so on until the first missing number. Each branch's
	 * model comes from "input.reducer.branch.dm.<branch>". For example, join_branch-1=L and
	 * join_branch-2=S with no join_branch-3 give two models. A gap in the numbering ends the scan,
	 * and a repeated branch name overwrites the earlier model.
	 */
	private void loadDataModels() {
		dataModels = new HashMap<String, DataModel>();

		boolean hasOutputs = true;
		int streamCount = 0;
		DataModel dm = null;
		String streamDMPath = null;
		String outStreamOrdered = null;

		try {
			while (hasOutputs) {
				streamCount++;
				outStreamOrdered = this.jobProperties.get("join_branch-" + streamCount);

				if (outStreamOrdered != null) {
					streamDMPath = this.jobProperties.get("input.reducer.branch.dm." + outStreamOrdered);

					// A branch without a model path aborts the scan through onError, leaving only
					// the models loaded so far.
					if (streamDMPath == null) {
						if (log.isEnabledFor(Level.ERROR)) {
							log.error("Invalid reducer input DataModel for branch " + outStreamOrdered);
						}
						throw new IOException("Invalid reducer input DataModel for branch " + outStreamOrdered);
					}

					dm = PropertyUtils.readFileDataModel(this.jobProperties, "input.reducer.branch.dm." + outStreamOrdered, fs);
			
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("outStreamOrdered: " + outStreamOrdered);
					}
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("DM: : " + dm.toXmlString());
					}
					dataModels.put(outStreamOrdered, dm);
				} else {
					hasOutputs = false;
				}
			}
		} catch (IOException e) {
			onError(e);
		}
	}

	private ExecutionStream withSharedData(ExecutionStream stream) {
		// Augment the stream with shared data
		String sharedData = jobProperties.get("mapper.shared.data.path");
		String sharedName = jobProperties.get("mapper.shared.data.name");
		String sharedDataComponent = jobProperties.get("mapper.shared.data.component");
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("sharedData:" + sharedData);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("sharedName:" + sharedName);
		}
		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("sharedDataComponent:" + sharedDataComponent);
		}
		// Only an existing non-directory path adds shared data to the stream; an unset path or a
		// directory leaves the stream unchanged.
		Path sharedDataPath = sharedData != null ? new Path(sharedData) : null;
		if (sharedDataPath != null) {
			FileSystemMeta metaData = fs.getMetaData(sharedDataPath);
			if (!metaData.isDir()) {
				RecordChannel sharedChannel = MapReduceHelpers.makeSharedDataChannel(sharedDataPath, sharedName, fs);
				stream = augmentStreamWithSharedData(stream, sharedChannel, sharedDataComponent);
			}
		}
		return stream;
	}
	
}
