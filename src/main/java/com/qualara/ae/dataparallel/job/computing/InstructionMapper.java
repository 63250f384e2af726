/*
 * Builds the map stream of a task parallel mapper from its split. The split's records are read
 * into a list up front, wrapped in a channel with the given name and data model, and preceded by
 * the shared data source channel only when the job properties carry its locations. These channels
 * are then composed, as one traversable builder, into the stream's input data for the first start
 * node of its data connections. Any builder already mapped to that node is kept after them.
 */
package com.qualara.ae.dataparallel.job.computing;

import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orchestrator.utils.ChannelsUtils;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.commons.TraversableOperations;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

/**
 * Mapper of a task parallel job: its split holds its instruction, which reaches the map stream in
 * the channel the plan names; when the plan's mappers share the data source, the records of the
 * director's input reach the map stream first, in the channel SharedDataSource.
 */
public class InstructionMapper extends ComputingMapper {

	/**
	 * The returned stream wraps the given one and differs only in the input data mapped to the
	 * first start node.
	 */
	@Override
	protected ExecutionStream getInitExecutionStream(ExecutionStream stream,
			Iterator<Tuple2<RecordKeyWritable, BinRecord>> input, final DataModel inputDataModel, final String channelName) {
		final List<RecordChannel> channels = new ArrayList<RecordChannel>();
		// Without this property there is no shared channel, so the map stream gets the
		// instructions alone.
		String locations = jobProperties.get("shared.data.source.locations");
		if (locations != null) {
			channels.add(sharedDataSource(locations));
		}
		// The input iterator is drained here, once. Each later call of getRecordIterator starts
		// over the same list, so the channel can be read more than once.
		final List<Record> instructions = new ArrayList<Record>();
		while (input.hasNext()) {
			instructions.add(input.next()._2().getRecord());
		}
		channels.add(new RecordChannel() {
			public String getName() {
				return channelName;
			}

			public DataModel getDataModel() {
				return inputDataModel;
			}

			public RecordIterator getRecordIterator() {
				return records(instructions.iterator());
			}
		});
		// The instance initializer runs when the wrapper is built. It takes whatever start node
		// the iterator gives first; an empty set of start nodes would make next() throw
		// NoSuchElementException.
		return new ExecutionStream(stream) {
			{
				final String dataId = getDataConnections().getStartNodes().iterator().next();
				applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>(applicationInputData) {
					{
						TraversableBuilder<RecordChannel> item = getItem(dataId);
						List<TraversableBuilder<RecordChannel>> l = new ArrayList<TraversableBuilder<RecordChannel>>();
						// The new channels go first in the list. The builder that was already
						// mapped to the node is added after them only when it is not null.
						l.add(AFUtils.toTraversableBuilder(channels));
						if (item != null) {
							l.add(item);
						}
						mapId(dataId, TraversableOperations.composeTraversableBuilders(l));
					}
				};
			}
		};
	}

	/**
	 * Unlike a plain Iterator, next() returns null once the records run out instead of throwing.
	 * Progress jumps from 0 to 1 only when the last record has been taken.
	 */
	private static RecordIterator records(final Iterator<Record> it) {
		return new RecordIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public Record next() {
				return it.hasNext() ? it.next() : null;
			}

			public float getProgress() {
				return it.hasNext() ? 0 : 1;
			}
		};
	}

	/** The records of every location of the director's input, one location after the other. */
	private RecordChannel sharedDataSource(String locations) {
		// The data model is read only when its property is set; otherwise every shared channel is
		// built with a null model.
		final DataModel dm = jobProperties.get("shared.data.source.model") != null
				? PropertyUtils.readFileDataModel(jobProperties, "shared.data.source.model", fs) : null;
		final List<RecordChannel> channels = new ArrayList<RecordChannel>();
		try {
			// The decoded bytes hold an int count followed by that many serialized FileLocInfo. A
			// count of 2 gives two channels; a count of zero or less gives none. A read failure
			// surfaces as an unchecked IllegalStateException.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(locations)));
			for (int i = in.readInt(); i > 0; i--) {
				FileLocInfo loc = new FileLocInfo(new Path("/"));
				loc.read(in);
				channels.add(ChannelsUtils.buildRecordChannelFileLocInfo(loc, dm, "SharedDataSource").getRecordChannel());
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return new RecordChannel() {
			public String getName() {
				return "SharedDataSource";
			}

			public DataModel getDataModel() {
				return dm;
			}

			public RecordIterator getRecordIterator() {
				// Each call walks the location channels afresh, one location after another.
				final Iterator<RecordChannel> it = channels.iterator();
				return new RecordIterator() {
					private RecordIterator current;

					public boolean hasNext() {
						// This loop skips locations that have no records. With A empty and B
						// holding three records, the first call moves past A and opens B.
						while ((current == null || !current.hasNext()) && it.hasNext()) {
							current = it.next().getRecordIterator();
						}
						return current != null && current.hasNext();
					}

					public Record next() {
						return hasNext() ? current.next() : null;
					}

					public float getProgress() {
						// Progress is that of the current location only, not of all locations
						// together.
						return current == null ? 0 : current.getProgress();
					}
				};
			}
		};
	}
}
