/*
 * Map task for the scatter step. init loads the mapper execution stream named in the job
 * properties, swaps its final component for a no-op one, attaches the "psmModelBuilding"
 * application input containers, creates the sample-model-out folder and derives a per-task seed.
 * getStream hands the prepared stream to PollMapperBase, which calls drainChannel with record
 * channels. drainChannel writes the channel's data model to a uniquely named file and emits it
 * under key "0", then emits every record under its own key; jobProperties, taskId, contextSeed,
 * outputEmitter and jobContext are inherited fields used here.
 */
package com.qualara.ae.mapreduce.psm.scatter;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Emits the data model and the records of the channel.
 *
 */
public class ScatterMapper extends PollMapperBase<RecordKeyWritable, BinRecord> {
	private static final Logger log = LogManager.getLogger(ScatterMapper.class);
	/**
	 * Prepared stream returned by getStream; null until init has run.
	 */
	private ExecutionStream stream = null;
	/**
	 * Absolute folder context.path, then execution.temp.path, then the execution id, then
	 * sample-model-out, where data model XML files are written.
	 */
	private Path modelOutputPath = null;

	@Override
	public void init(TaskContext context) {
		try {
			super.init(context);

			if (log.isEnabled(Level.DEBUG)) log.debug("Setup mapper...");
			if (log.isEnabled(Level.DEBUG)) log.debug("ae.user.name: " + jobProperties.get("ae.user.name"));
			if (log.isEnabled(Level.DEBUG)) log.debug("ae.consumer: " + jobProperties.get("ae.consumer"));
			if (log.isEnabled(Level.DEBUG)) log.debug("context.path: " + jobProperties.get("context.path"));
			if (log.isEnabled(Level.DEBUG)) log.debug("EXECUTION ID: " + jobProperties.get("execution.id"));
			if (log.isEnabled(Level.DEBUG)) log.debug("EXECUTION XML MAPPER_PATH: " + jobProperties.get("execution.xml.mapper"));
			if (log.isEnabled(Level.DEBUG)) log.debug("EXECUTION_TEMP_PATH: " + jobProperties.get("execution.temp.path"));
			if (log.isEnabled(Level.DEBUG)) log.debug("INPUT_DATA_MODEL_PATH: " + jobProperties.get("input.data.model"));

			// Initialize Analytic engine
			MapReduceHelpers.initEngine(context);
			// Uses the inherited fs field; the local fs declared further down is not in scope yet.
			stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.mapper", fs);

			stream = augmentExecution(new LocalExecution(stream)).toExecutionStream();
			// The anonymous subclass copies the stream through its constructor and then sets
			// applicationInputContainers in an instance initializer, so the copy carries the
			// "psmModelBuilding" input containers.
			stream = new ExecutionStream(stream){
				{
					applicationInputContainers = ScatterMapper.this.makeApplicationInputContainers("psmModelBuilding");
				}
			};

			if (log.isEnabled(Level.INFO)) {
				log.info("Execution Stream = " + stream.toXmlString());
			}
			// taskId must be assigned before the seed loop below, which runs taskId + 1 times.
			taskId = context.getTaskId();

			// Data model output path
			modelOutputPath = new Path(jobProperties.get("context.path"))
					.concat(new Path(jobProperties.get("execution.temp.path")))
					.appendPart(jobProperties.get("execution.id"))
					.appendPart("sample-model-out")
					.asAbsolute();

			// Create the data model output folder
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			// Created during init, before any channel is drained, so emitDataModel can write into
			// it.
			fs.createFolder(modelOutputPath, true);

			//Calculate seed value for current context
			RandomSeeder randomSeeder = new RandomSeeder(jobProperties.getInt("psm.analytic.mapper.seed", 0));
			// The generator restarts from the same base seed in every task and is advanced taskId
			// + 1 times, so task 0 takes the first seed and task 2 the third; the same base seed
			// and task id always yield the same contextSeed.
			for (int taskIndex = 0; taskIndex <= taskId; taskIndex++) {
				this.contextSeed = randomSeeder.nextIntSeed();
			}

		} catch (Exception e) {
			// Any setup failure is reported to the job context when there is one and then rethrown
			// as IllegalStateException, so the task does not run half-initialised.
			if (jobContext != null) {
				jobContext.notifyMessage("", e);
			}

			throw new IllegalStateException(e);
		}
	}

	/**
	 * Replaces the last component of the execution with a no-op component
	 */
	private LocalExecution augmentExecution(LocalExecution in) throws IOException {
		// Components are matched by component id, so every component sharing the last one's id is
		// replaced, not only the final one.
		final ComponentCode last = in.getLastComponent();
		return new LocalExecution(new MonadicIterable<ComponentCode>(in.getComponents())
			.map(new Function1<ComponentCode, ComponentCode>(){
				@Override public ComponentCode apply(ComponentCode c) {
					if (c.getComponent().getComponentId().equals(last.getComponent().getComponentId())) {
						// The copy keeps the rest of the component code but wraps the component in
						// a StreamComponent whose componentId and moduleId are both "noop"; other
						// components pass through unchanged.
						return new ComponentCode(c) {
							{
								this.component = new StreamComponent(component){
									{
										componentId = "noop";
										moduleId = "noop";
									}
								};
							}
						};

					}
					return c;
				}
			})
		);
	}

	/*
	* @see com.qualara.ae.mapreduce.common.PollMapperBase#drainChannel(RecordChannel)
	*/
	@Override
	protected void drainChannel(RecordChannel recordChannel) {
		// The data model is emitted before any record, so within one channel the "0"-keyed model
		// entry precedes that channel's records.
		emitDataModel(recordChannel);
		emitRecords(recordChannel);
	}

	/**
	 * Data model is extracted and emitted as a single record under "0" key.
	 *
	 * @param recordChannel
	 */
	private void emitDataModel(RecordChannel recordChannel){
		final DataModel dataModel = recordChannel.getDataModel();

		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		try {
			// Each call writes the model XML as UTF-8 into a new file named by a random UUID, so
			// repeated channels never overwrite each other.
			fs.createFile(new ByteArrayInputStream(dataModel.toXmlString().getBytes("UTF-8")),
					modelOutputPath.appendPart(UUID.randomUUID().toString()), true, -1);
		} catch (Exception ignored) {
			// A write failure is only logged; the model is still emitted below.
			if (log.isEnabled(Level.ERROR)) {
				log.error(ignored);
			}
		}

		// The one-field record ignores pos and serialises the data model to XML again on each
		// getField call.
		outputEmitter.emit(new Text("0"), new BinRecord(new Record() {
			public DataVal getField(int pos) {
				return new StringVal(dataModel.toXmlString());
			}

			public int getNumFields() {
				return 1;
			}
		}));
	}

	/**
	 * Emits records one by one
	 */
	private void emitRecords(RecordChannel recordChannel){
		RecordIterator it = recordChannel.getRecordIterator();
		while (it.hasNext()) {
			// Every record must be a KeyedRecord, or the cast throws ClassCastException; its key
			// becomes the Text output key.
			Record record = (Record) it.next();
			outputEmitter.emit(new Text(((KeyedRecord) record).getKey()), new BinRecord(record));
		}
	}

	/*
	* @see com.qualara.ae.mapreduce.common.PollMapperBase#getStream()
	*/
	@Override
	protected ExecutionStream getStream() {
		return stream;
	}
}
