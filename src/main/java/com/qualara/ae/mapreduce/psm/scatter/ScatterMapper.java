/*
 * Runs the mapper side of scatter model building. It loads the mapper's analytic stream, replaces
 * the stream's final component with a no-op, and polls its output channels. Each drained channel
 * first yields its data model, which is written to a uniquely named file and emitted once under
 * key "0"; every record then follows under its own record key. init must run before any channel is
 * drained, since it sets the stream, the model output folder and the per-task seed. Setup failures
 * are reported to the job context and rethrown as IllegalStateException.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ScatterMapper extends PollMapperBase<RecordKeyWritable, BinRecord> {

	private static final Logger log = Logger.getLogger(ScatterMapper.class);
	private ExecutionStream stream = null;
	/**
	 * Folder made of the context path, temp path, execution id and "sample-model-out", created
	 * during init, where each data model file is written.
	 */
	private Path modelOutputPath = null;

	@Override
	public void init(TaskContext context) {
		try {
			// Set the context
			super.init(context);

			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Setup mapper...");
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("ae.user.name: " + jobProperties.get("ae.user.name"));
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("ae.consumer: " + jobProperties.get("ae.consumer"));
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("context.path: " + jobProperties.get("context.path"));
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("EXECUTION ID: " + jobProperties.get("execution.id"));
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("EXECUTION XML MAPPER_PATH: " + jobProperties.get("execution.xml.mapper"));
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("EXECUTION_TEMP_PATH: " + jobProperties.get("execution.temp.path"));
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("INPUT_DATA_MODEL_PATH: " + jobProperties.get("input.data.model"));
			}
			// Initialize the mapreduce engine
			MapReduceHelpers.initEngine(context);

			// Load the analytics execution stream

			stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.mapper", this.fs);
			stream = augmentExecution(new LocalExecution(stream)).toExecutionStream();
			// A copy of the stream is made so that its application input containers can be
			// replaced by those built for "psmModelBuilding".
			stream = new ExecutionStream(stream) {
				{
					applicationInputContainers = makeApplicationInputContainers("psmModelBuilding");
				}
			};

			if (log.isEnabledFor(Level.INFO)) {
				log.info("Execution Stream = " + stream.toXmlString());
			}

			// Set the id based on the task id
			this.taskId = context.getTaskId();

			modelOutputPath = new Path(jobProperties.get("context.path")).concat(new Path(jobProperties.get("execution.temp.path")))
			        .appendPart(jobProperties.get("execution.id")).appendPart("sample-model-out").asAbsolute();
			final FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			fs.createFolder(modelOutputPath, true);

			// Advance the seeder once per task so that each task gets its own seed
			RandomSeeder randomSeeder = new RandomSeeder(jobProperties.getInt("psm.analytic.mapper.seed", 0));
			// The loop draws taskId + 1 seeds and keeps the last, giving each task id its own
			// position in the same seeded sequence. Task 0 takes the first seed and task 2 the
			// third, and larger task ids cost more draws.
			for (int taskIndex = 0; taskIndex <= taskId; taskIndex++) {
				contextSeed = randomSeeder.nextIntSeed();
			}

		} catch (Exception e) {
			// Unexpected exception. Notify engine
			if (jobContext != null) {
				jobContext.notifyMessage("", e);
			}

			throw new IllegalStateException(e);
		}
	}

	private LocalExecution augmentExecution(final LocalExecution in) throws IOException {
		// Components are matched by id, so any component sharing the last component's id is
		// replaced as well.
		final ComponentCode last = in.getLastComponent();

		// Replace the last component of the stream with a no-op component
		return new LocalExecution(new MonadicIterable<ComponentCode>(in.getComponents()).map(new Function1<ComponentCode, ComponentCode>() {
			@Override
			public ComponentCode apply(ComponentCode c) {
				if (c.getComponent().getComponentId().equals(last.getComponent().getComponentId())) {
					return new ComponentCode(c) {
						{
							component = new StreamComponent(component) {
								{
									// Only the component and module ids change, and the copy keeps
									// everything else from the original component.
									componentId = "noop";
									moduleId = "noop";
								}
							};
						}
					};
				} else {
					return c;
				}
			}
		}));
	}

	@Override
	protected void drainChannel(final RecordChannel recordChannel) {
		// The data model is emitted before the records of the same channel.
		emitDataModel(recordChannel);
		emitRecords(recordChannel);
	}

	private void emitDataModel(final RecordChannel recordChannel) {
		final DataModel dataModel = recordChannel.getDataModel();

		FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
		try {
			// Each call writes a new file named by a random UUID, so repeated channels never
			// overwrite each other. A write failure is only logged, and the model is still emitted
			// below.
			fs.createFile(new ByteArrayInputStream(dataModel.toXmlString().getBytes("UTF-8")), modelOutputPath.appendPart(UUID.randomUUID().toString()), true, -1L);
		} catch (Exception ignored) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error(ignored);
			}
		}

		// The data model travels under the fixed key "0" as a one-field record whose field is the
		// model XML. getField returns that same XML for any position.
		outputEmitter.emit(new Text("0"),
		        new BinRecord(new Record() {

			        @Override
			        public DataVal getField(int pos) {
				        return new StringVal(dataModel.toXmlString());
			        }

			        @Override
			        public int getNumFields() {
				        return 1;
			        }
		        }));
	}

	private void emitRecords(final RecordChannel recordChannel) {
		for (RecordIterator it = recordChannel.getRecordIterator(); it.hasNext();) {
			final Record record = it.next();

			// Every record is cast to KeyedRecord, so a channel yielding any other kind fails with
			// ClassCastException; the record key becomes the map output key.
			outputEmitter.emit(new Text(((KeyedRecord) record).getKey()), new BinRecord(record));
		}
	}

	@Override
	protected ExecutionStream getStream() {
		return stream;
	}
}
