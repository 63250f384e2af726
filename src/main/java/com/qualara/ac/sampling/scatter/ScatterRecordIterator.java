package com.qualara.ac.sampling.scatter;

import com.qualara.ac.sampling.util.TwisterRandom;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.random.RandomExt;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * KeyedRecordIterator for the scatter sampling component
 */

public class ScatterRecordIterator extends KeyedRecordIterator {
	/**
	 * Debug level is checked once, at construction, to decide whether statistics are gathered.
	 */
	private static final Logger log = LogManager.getLogger(ScatterRecordIterator.class);

	private RecordIterator inputIterator = null;
	private ScatterSampler scatterSampler = null;
	private KeyedRecord keyedRecord = null; //buffered
	private int numberBaseModels = 0;
	private ScatterStats scatterStats = null;
	
	/**
	 * Initialize with the input record iterator and sampler to apply to the output records
	 * @param scatterContext
	 */
	public ScatterRecordIterator(ScatterContext scatterContext) {
		this.inputIterator = scatterContext.getRecordChannel().getRecordIterator();
		this.scatterSampler = getScatterSampler(scatterContext);
		// Narrowed to int for nextInt. This must be at least 1, or drawing a partition key fails.
		this.numberBaseModels = (int)scatterContext.getNumberBaseModels();
		if(log.isDebugEnabled()){
			this.scatterStats = new ScatterStats(this.numberBaseModels);
		}
	}
	
	private ScatterSampler getScatterSampler(ScatterContext scatterContext) {
		//TODO FIXME Maybe refactor scatterContext to precompute the sampling probabilities? Might still
		//be generic enough to support all ScatterSampling
		int randomSeed = scatterContext.getRandomSeed();
		final Randomizer randomizer = scatterContext.getComponentContext().getRandomizer(randomSeed);
		final TwisterRandom random = new TwisterRandom(randomizer);
		List<Double> samplingProbabilities = new ArrayList<Double>();
		double holdoutRatio = scatterContext.getHoldoutRatio();
		samplingProbabilities.add(holdoutRatio);
		double validationRatio = scatterContext.getValidationRatio();
		samplingProbabilities.add(validationRatio);
		// Category order fixes the keys: index 0 is holdout (key 1), index 1 is validation (key
		// 2), and index 2 is training (key 3 and above).
		samplingProbabilities.add(1.0-holdoutRatio-validationRatio);
		
		return new ScatterSampler(samplingProbabilities, new RandomExt() {
			public double nextDouble() {
				return random.nextDouble();
			}
			public boolean nextBoolean(float probTrue) {
				return random.nextBoolean(probTrue);
			}
			public float nextFloat() {
				return random.nextFloat();
			}
			public int nextInt(int upper) {
				return random.nextInt(upper);
			}
		});

	}

	@Override
	public boolean hasNext() {
		// A record read ahead here is kept so that next() returns it rather than skipping it.
		if(this.keyedRecord == null){
			this.keyedRecord = readRecord();
		}
		// The stats summary is logged each time hasNext finds the input exhausted.
		if(this.scatterStats != null && this.keyedRecord == null) //TODO: Move this into its own location and logging category
			this.scatterStats.dump();
		return this.keyedRecord != null;//TODO: Check correct model (-1, 0 => including 0)
	}

	@Override
	public KeyedRecord next() {
		if (this.keyedRecord != null) {
			KeyedRecord n = this.keyedRecord;
			this.keyedRecord = null;
			return n;
		}
		// Without a prior hasNext, this reads directly and returns the record without buffering it.
		return readRecord();
	}

	private KeyedRecord readRecord() {
		KeyedRecord result = null;
		if(this.inputIterator != null && this.inputIterator.hasNext()){
			Record record = this.inputIterator.next();
			// Sampler indices start at 0, so 1 is added to make keys start at 1.
			int key = this.scatterSampler.next() + 1;
			if(key == 3){//an actual submodel not validation or holdout
				// Training records are spread uniformly over base models: model m gets key m+3, so
				// with 3 models the keys are 3, 4 and 5.
				key = this.scatterSampler.nextInt(this.numberBaseModels);
				key += 3;
			}
			if(this.scatterStats != null){
				switch(key){
				case 1:
					this.scatterStats.incrementHoldout();
					break;
				case 2:
					this.scatterStats.incrementValidation();
					break;
				default:
					this.scatterStats.incrementPartition(key-3);
				}
			}
			// The key is emitted as a decimal string label for downstream grouping.
			result = new KeyedRecord(Integer.toString(key), record);
		}
		return result;
	}

	@Override
	public float getProgress() {
		// Progress is that of the input, since exactly one output is produced per input record.
		return inputIterator.getProgress();
	}
}
