/*
 * Reduce component for the aggregate plan. init stores the parameters, and setInputData takes the
 * first non-custom input channel and builds the Aggregation from that channel's data model. Both
 * must happen before a record iterator is requested. getRecordChannels exposes one channel named
 * "aggregate". Each request for its iterator wraps a new GroupIterator around the input and
 * records it, so cancel can reach every open iterator. release then forgets them.
 */
package com.qualara.ac.aggregate;

import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.utilities.control.Cancelable;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Reduce side of the aggregate director's plan (aggregate:reducer): its input holds the records
 * sorted on the key fields, and it gives one record for each run of records with the same key
 * values, aggregated as the director's parameters ask.
 */
public class AggregateReduceComponent implements AnalyticComponent, RecordProducer {

	public static final String MODULE_ID = "aggregate";
	public static final String COMPONENT_ID = "reducer";

	private static final ComponentDescriptor DESCRIPTOR = new ComponentDescriptor() {
		public String getDescription() {
			return "Aggregate Reducer Component";
		}

		public String getVendor() {
			return "IBM";
		}

		public String getCopyright() {
			return "(c) Copyright IBM Corp. 2012";
		}

		public String getVersion() {
			return "1.0.0.0";
		}

		public Parameters getSupportedParameters() {
			return Aggregation.supportedParameters();
		}

		public String getComponentId() {
			return COMPONENT_ID;
		}

		public String getModuleId() {
			return MODULE_ID;
		}
	};

	private Parameters parameters;
	private RecordChannel inputChannel;
	private Aggregation aggregation;
	/**
	 * Holds every GroupIterator handed out, so that cancel flags each one.
	 */
	private final List<Cancelable> cancelables = new ArrayList<Cancelable>();

	public ComponentDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	public void init(ComponentContext context, Parameters parameters) {
		this.parameters = parameters;
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		// no containers
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Custom channels are dropped first, and only the first remaining channel is read. Any
		// others are ignored.
		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
		if (!it.hasNext()) {
			throw new ComponentException(AslFunctionsProviderMessages.NO_INPUT_DATA);
		}
		inputChannel = it.next();
		// Built here because the key and field positions depend on the input fields. A bad field
		// name therefore fails at this point, with INVALID_FIELD_NAME.
		aggregation = new Aggregation(parameters, inputChannel.getDataModel());
	}

	public Traversable<? extends RecordChannel> getRecordChannels() {
		return AFUtils.toTraversable(new RecordChannel[] { new RecordChannel() {
			public String getName() {
				return "aggregate";
			}

			// Each call opens a fresh pass over the input channel.
			public RecordIterator getRecordIterator() {
				GroupIterator it = new GroupIterator(inputChannel.getRecordIterator());
				cancelables.add(it);
				return it;
			}

			public DataModel getDataModel() {
				// Output fields are the key fields first, then one field for each output.
				return aggregation.getOutputDataModel();
			}
		} });
	}

	public void cancel() {
		for (Cancelable c : cancelables) {
			c.cancel();
		}
	}

	public void release() {
		cancelables.clear();
	}

	/**
	 * Gives the aggregate of each run of input records with the same key values.
	 */
	private class GroupIterator implements RecordIterator, Cancelable {
		private final RecordIterator in;
		/** The first record of the next group, read ahead; null at the end. */
		private Record ahead;
		/**
		 * Volatile so that a cancel made from another thread is seen by hasNext.
		 */
		private volatile boolean canceled = false;

		GroupIterator(RecordIterator in) {
			this.in = in;
			// Reads the first record ahead. Empty input leaves ahead null, so hasNext is false
			// from the start.
			ahead = in.hasNext() ? copy(in.next()) : null;
		}

		/*
		 * The record's values in a record of their own: the input may give the same record object
		 * again with the next values.
		 */
		private Record copy(Record r) {
			DataVal[] vals = new DataVal[r.getNumFields()];
			for (int i = 0; i < vals.length; i++) {
				vals[i] = r.getField(i);
			}
			return new RecordBinary.ArrayRecord(vals);
		}

		public boolean hasNext() {
			// Cancelling stops output only between groups; a group already being built in next
			// still completes.
			return ahead != null && !canceled;
		}

		public Record next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			// Example: with sorted keys A, A, B, the first call starts with A1, adds A2, then
			// stores B in ahead and returns the aggregate of A1 and A2. The second call takes B,
			// finds the input exhausted, and leaves ahead null.
			List<Record> group = new ArrayList<Record>();
			group.add(ahead);
			ahead = null;
			while (in.hasNext()) {
				Record r = copy(in.next());
				// Compares against the group's first record. Runs form correctly only because the
				// shuffle sorts on the keys; unsorted input would split one key into several
				// groups.
				if (!aggregation.sameKey(group.get(0), r)) {
					ahead = r;
					break;
				}
				group.add(r);
			}
			return new RecordBinary.ArrayRecord(aggregation.aggregate(group));
		}

		/**
		 * Reports the progress of the underlying input.
		 */
		public float getProgress() {
			return in.getProgress();
		}

		public void cancel() {
			canceled = true;
		}
	}
}
