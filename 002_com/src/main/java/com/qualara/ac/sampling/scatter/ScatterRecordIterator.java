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

import org.apache.log4j.Logger;

/**
 * A KeyedRecordIterator subclass to provide key labeled records.
 *
 */
public class ScatterRecordIterator extends KeyedRecordIterator {
	private static final Logger	log	= Logger.getLogger(ScatterRecordIterator.class);

	private RecordIterator		inputIterator	= null;
	private ScatterSampler		scatterSampler	= null;
	private KeyedRecord			keyedRecord		= null;
	private int					numberBaseModels = 0;
	private ScatterStats		scatterStats = null;

	/**
	 * ScatterRecordIterator labels the records of the input stream with keys drawn by the sampler
	 * (1 = holdout, 2 = validation, 3 and above = training partition of a base model).
	 * 
	 * @param scatterContext
	 */
	public ScatterRecordIterator(ScatterContext scatterContext) {
		inputIterator = scatterContext.getRecordChannel().getRecordIterator();
		scatterSampler = getScatterSampler(scatterContext);
		// The count is narrowed to int; it bounds the training keys to 3 .. numberBaseModels + 2.
		numberBaseModels = (int) scatterContext.getNumberBaseModels();
		// Statistics are collected only when debug logging is on at construction time, so counting
		// costs nothing otherwise.
		if (log.isDebugEnabled())
			this.scatterStats = new ScatterStats(numberBaseModels);
	}

	/**
	 * Builds a sampler choosing between holdout, validation and training.
	 */
	private ScatterSampler getScatterSampler(ScatterContext scatterContext) {
		int randomSeed = scatterContext.getRandomSeed();
		Randomizer randomizer = scatterContext.getComponentContext().getRandomizer(randomSeed);
		final TwisterRandom random = new TwisterRandom(randomizer);

		List<Double> probabilities = new ArrayList<Double>();
		double holdoutProb = scatterContext.getHoldoutRatio();
		probabilities.add(holdoutProb);
		double validationProb = scatterContext.getValidationRatio();
		probabilities.add(validationProb);
		// The training share is whatever the holdout and validation ratios leave, e.g. 0.1 and 0.2
		// give 0.7.
		probabilities.add(1 - holdoutProb - validationProb);
		// The sampler draws through this adapter, so the seeded randomizer sets the whole key
		// sequence and a repeated seed repeats it.
		return new ScatterSampler(probabilities, new RandomExt() {

			public double nextDouble() {
				return random.nextDouble();
			}

			public boolean nextBoolean(float beta) {
				return random.nextBoolean(beta);
			}

			public float nextFloat() {
				return random.nextFloat();
			}

			@Override
			public int nextInt(int n) {
				return random.nextInt(n);
			}

		});
	}

	public boolean hasNext() {
		
		if (keyedRecord == null) {
			keyedRecord = readRecord();
		}
		// Stats are dumped each time hasNext finds no more input, so repeated calls after the end
		// log them again.
		if (scatterStats != null && keyedRecord == null) scatterStats.dump();
		return (keyedRecord != null) ? true : false;
	}

	public KeyedRecord next() {
		if (this.keyedRecord != null) {
			KeyedRecord tmp = this.keyedRecord;
			keyedRecord = null;
			return tmp;
		}
		// Without a prior hasNext, next reads directly and returns the record without caching it.
		return readRecord();
	}

	private KeyedRecord readRecord() {
		KeyedRecord newKeyedRecord = null;
		// Get the next record from the input
		if (inputIterator != null && inputIterator.hasNext()) {
			Record inputRecord = (Record) inputIterator.next();
			// Get the next keyValue from the sampler
			int key = scatterSampler.next() + 1;
			// partition has multiple key where key > 2
			if (key == 3) { // training
				// Training records are spread over base models: nextInt(4) returning 2 gives key
				// 5, the third partition.
				key = scatterSampler.nextInt(numberBaseModels);
				key += 3;
			}
			if (scatterStats != null)
				switch (key) {
				case 1:
					scatterStats.incrementHoldout();
					break;
				case 2: 
					this.scatterStats.incrementValidation();
					break;
				default:
					this.scatterStats.incrementPartition(key-3);
				}
			newKeyedRecord = new KeyedRecord(Integer.toString(key), inputRecord);
		}
		return newKeyedRecord;
	}

	public float getProgress() {
		return inputIterator.getProgress();
	}
}
