/*
 * Runs the reduce step of complex sampling. It takes the first non-custom input channel, builds
 * settings and record utilities from it, and exposes one output channel whose iterator samples the
 * input stratum by stratum. Input records must arrive grouped by stratum key, with a stratum's
 * summary records ahead of its data records, because the population size is summed from those
 * summaries before the stratum's sampler is built. Call init before setInputData, and setInputData
 * before reading the channel, since each step uses state set by the one before.
 */
package com.qualara.ac.complexSampling.reducer;

import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.ac.complexSampling.i18n.Messages;
import com.qualara.ac.complexSampling.sampler.SimpleExactSampler;
import com.qualara.ac.complexSampling.stratified.StratumCountSettings;
import com.qualara.ac.complexSampling.stratified.StratumKeyValue;
import com.qualara.ac.complexSampling.stratified.StratumRatioSettings;
import com.qualara.ac.complexSampling.stratified.StratumSettings;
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
import com.qualara.datarecord.Record;
import com.qualara.math.random.MCRNGUTwister;
import com.qualara.utilities.i18n.LocMsg;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 
 * This is the reduce component for complex sampling module, it is responsible
 * for using the data provided by the map component to execute sampling.
 * 
 * 
 */

public class ComplexSamplingReduceComponent implements AnalyticComponent,
		RecordProducer {
	private static final Logger log = Logger
			.getLogger(ComplexSamplingReduceComponent.class);

	private Parameters parameters;
	private ComplexSamplingSettings settings;
	private RecordChannel inputChannel;
	private ComponentContext context;
	private ReducerRecordUtilities recordUtilities;

	/**
	 * Volatile because cancel may be called from a thread other than the one iterating; hasNext
	 * reads it on every call.
	 */
	private volatile boolean canceled = false;

	public void cancel() {
		this.canceled = true;
	}

	public ComponentDescriptor getDescriptor() {
		return new ReducerComponentDescriptor();
	}

	/**
	 * Only stores the context and parameters; settings are built later in setInputData, once the
	 * input data model is known.
	 */
	public void init(ComponentContext ctx, Parameters params) {
		this.parameters = params;
		this.context = ctx;

		if (log.isEnabledFor(Level.DEBUG)) {
			log.debug("Init component : " + this.getClass().getName());
		}
	}

	public void release() {

	}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> containerChannels) {

	}

	/**
	 * Only the first non-custom channel is used and any further ones are ignored; with none, the
	 * component fails with a missing-input error.
	 */
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		Traversable<RecordChannel> it = AFUtils
				.filterOutCustomRecordChannels(inputData);
		if (it.hasNext()) {
			this.inputChannel = it.next();
			this.settings = new ComplexSamplingSettings(this.parameters,
					this.inputChannel.getDataModel(), this.context);
			this.recordUtilities = new ReducerRecordUtilities(this.settings);
		} else {
			throw new ComponentException(new LocMsg(
					Messages.MISSING_INPUT_DATA));
		}
	}

	/**
	 * Yields exactly one channel, because hasNext turns false after the first next.
	 */
	public Traversable<? extends RecordChannel> getRecordChannels() {
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			public boolean hasNext() {
				return hasNext;
			}

			public RecordChannel next() {
				hasNext = false;
				return makeRecordChannel();
			}
		};
	}

	private RecordChannel makeRecordChannel() {
		return new RecordChannel() {
			public DataModel getDataModel() {
				return ComplexSamplingReduceComponent.this.recordUtilities
						.getOutputDataModel();
			}

			public String getName() {
				return "ComplexSamplingReducerChannel_"
						+ ComplexSamplingReduceComponent.this.settings
								.getTaskKey();
			}

			// Each call wraps a fresh input iterator in a new sampling iterator with its own
			// generator seeded from the settings, so rereading with the same seed gives the same
			// sample.
			public RecordIterator getRecordIterator() {
				return makeReducerRecordIterator(ComplexSamplingReduceComponent.this.inputChannel
						.getRecordIterator());
			}
		};
	}

	private RecordIterator makeReducerRecordIterator(
			final RecordIterator recordIterator) {
		return new RecordIterator() {
			private final MCRNGUTwister rng = new MCRNGUTwister(
					ComplexSamplingReduceComponent.this.settings
							.getRandomSeed());

			private StratumKeyValue currentStratumKey = null;
			private SimpleExactSampler sampler;
			private long populationSize = 0;
			private boolean newStratum = true;
			// Declared last because field initializers run in order: fetchNext runs here during
			// construction, needs rng and the stratum fields already set, and primes a one-record
			// look-ahead.
			private Record nextRecord = fetchNext();

			public boolean hasNext() {
				// If the component was canceled, we pretend we're done.
				if (ComplexSamplingReduceComponent.this.canceled) {
					return false;
				}

				return this.nextRecord != null;
			}

			// Returns the look-ahead record and fetches the following one, so null comes back once
			// the input is exhausted.
			public Record next() {
				Record currentRecord = this.nextRecord;
				this.nextRecord = fetchNext();
				return currentRecord;
			}

			public float getProgress() {
				return recordIterator.getProgress();
			}

			// Skips summary records and unselected records, returning the next output record, or
			// null at the end of input.
			private Record fetchNext() {
				while (recordIterator.hasNext()) {
					Record record = recordIterator.next();
					StratumKeyValue stratumKey = ComplexSamplingReduceComponent.this.recordUtilities
							.makeStratumKey(record);

					// currentStratumKey starts null, so under the usual equals contract the first
					// record opens a stratum. A key change resets the population to the stratum's
					// configured record count when the settings have one, otherwise to 0 to be
					// summed from summary records.
					if (!stratumKey.equals(this.currentStratumKey)) {
						/* Fetch the stratum sampling params and init the sampler */
						this.newStratum = true;

						this.currentStratumKey = stratumKey;
						if (ComplexSamplingReduceComponent.this.settings
								.hasRecordCount()) {
							this.populationSize = ComplexSamplingReduceComponent.this.settings
									.getStratumSettings(currentStratumKey)
									.getRecordCount();
						} else {
							this.populationSize = 0;
						}
					}

					// A summary record has the integer 0 in its first field and a count in its
					// last; for example, summaries carrying 40 and 60 give a population of 100.
					if (ComplexSamplingReduceComponent.this.recordUtilities
							.isSummaryRecord(record)) {
						/*
						 * This is a summary record, we just extract the
						 * frequency and we skip (vs. returning) the record
						 */
						this.populationSize += ComplexSamplingReduceComponent.this.recordUtilities
								.getCountFieldValue(record);
					} else {
						// The sampler is built on the stratum's first data record so every summary
						// count ahead of it is already in populationSize; population 100 with
						// sampling count 10 gives a sampler that selects 10 units.
						if (this.newStratum) {
							StratumSettings stratumSettings = ComplexSamplingReduceComponent.this.settings
									.getStratumSettings(stratumKey);
							if (stratumSettings instanceof StratumCountSettings) {
								// num records stratum
								long sampleSize = ((StratumCountSettings) stratumSettings)
										.getSamplingCount();
								this.sampler = new SimpleExactSampler(this.rng,
										this.populationSize, sampleSize);

							} else if (stratumSettings instanceof StratumRatioSettings) {
								// percentage stratum
								this.sampler = null;
							} else {
								throw new ComponentException(
										new LocMsg(
												com.qualara.analyticframework.i18n.Messages.AEQAF0000E));
							}
							this.newStratum = false;
						}

						// Percentage strata pass every data record through, with no selection
						// weight.
						if (this.sampler == null) {
							/* we don't use a sampler for percentage strata */
							return ComplexSamplingReduceComponent.this.recordUtilities
									.makeOutputRecord(record);
						} else {
							/* apply the sampling algo */
							long selectionWeight = this.sampler
									.select(ComplexSamplingReduceComponent.this.recordUtilities
											.getFrequency(record));

							// A zero weight, which every record gets once the sample size is
							// reached, drops the record and the loop reads on.
							if (selectionWeight > 0) {
								return ComplexSamplingReduceComponent.this.recordUtilities
										.makeOutputRecord(record,
												selectionWeight);
							}
						}
					}
				}

				// Reached only when the input is exhausted; null makes hasNext report no more
				// records.
				return null;
			}

		};
	}
}
