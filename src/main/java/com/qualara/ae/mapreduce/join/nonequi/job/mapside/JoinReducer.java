/*
 * Runs the reduce side of the map-side join. init loads the reducer input data model when
 * "input.data.model.reducer" is set, which JoinMapper's task 0 writes. It also loads the reducer
 * execution stream, wrapping it so that its application input containers are made for "Reduce".
 * getInitExecutionStream then feeds the stream's first start node a data channel over the grouped
 * input plus a one-record shared-data channel, placed after any input the node already had.
 * getStream and getInputDataModel return the state set in init.
 */
package com.qualara.ae.mapreduce.join.nonequi.job.mapside;

import com.qualara.ae.mapreduce.common.PollReducerBase;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.commons.TraversableOperations;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JoinReducer extends PollReducerBase<Text, BinRecord> {

	private static final Logger log = Logger.getLogger(JoinReducer.class);
	private ExecutionStream stream;
	/**
	 * Stays null when no reducer data model property is set.
	 */
	private DataModel inputDataModel;
	
	@Override
	public void init(TaskContext context) {
		try {
			super.init(context);
			String dmPath = this.jobProperties.get("input.data.model.reducer");
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("dmPath:" + dmPath);
			}
			if (dmPath != null) {
				this.inputDataModel = PropertyUtils.readFileDataModel(this.jobProperties, "input.data.model.reducer", this.fs);
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("inputDataModel:" + inputDataModel);
				}
			}
			this.stream = PropertyUtils.readFileExecutionStream(this.jobProperties, "execution.xml.reducer", this.fs);
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("stream:" + stream);
			}
			this.stream = new ExecutionStream(this.stream) {{
				this.applicationInputContainers = JoinReducer.this.makeApplicationInputContainers("Reduce");
			}};
		} catch (Exception e){
			// Any failure while loading becomes an IllegalStateException, so init fails instead of
			// leaving the stream unset.
			throw new IllegalStateException(e);
		}
	}

	protected ExecutionStream getStream() {
		return this.stream;
	}

	protected DataModel getInputDataModel() {
		return this.inputDataModel;
	}

	protected ExecutionStream getInitExecutionStream(ExecutionStream stream,
			final Iterator<Tuple2<Text, BinRecord>> input, final DataModel inputDataModel, String channelName) {
		
		final RecordChannel dataChannel = makeDataChannel(input, inputDataModel, channelName, isMultiPass(stream));
		
		// Unlike the mapper, an existing start-node input comes first here, followed by the data
		// channel and then the shared-data channel.
		ExecutionStream s = new ExecutionStream(stream) {{
			final String dataId = getDataConnections().getStartNodes().iterator().next();
			applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>(applicationInputData) {{
				TraversableBuilder<RecordChannel> item = getItem(dataId);
				final RecordChannel shareDataRecordChannel = JoinReducer.this.createShareDataRecordChannel();
				if (item != null) {
					List<TraversableBuilder<RecordChannel>> l = new ArrayList<>();
					l.add(item);
					l.add(AFUtils.toTraversableBuilder(new RecordChannel[] {dataChannel, shareDataRecordChannel}));
					mapId(dataId, TraversableOperations.composeTraversableBuilders(l));
				} else {
					mapId(dataId, AFUtils.toTraversableBuilder(new RecordChannel[] {dataChannel, shareDataRecordChannel}));
				}
			}};
		}};
		
	
		return s;
	}
	
	private RecordChannel createShareDataRecordChannel() {
		final String name = jobProperties.get("@shareData");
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
						// Clearing the flag here makes this channel yield exactly one record.
						has = false;
						return new Record() {

							public int getNumFields() {
								return 1;
							}

							public DataVal getField(int pos) {
								try {
									InputStream file = JoinReducer.this.fs.readFile(new Path(name));
									return new StringVal(IOUtils.stringify(file));
								} catch (Exception e) {
									return StringVal.makeNull();
								}
							}
						};
					}

					// Progress moves from 0 to 1 once the single record has been taken.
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
}
