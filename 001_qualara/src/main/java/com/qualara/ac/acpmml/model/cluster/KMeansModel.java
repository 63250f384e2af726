/*
 * Assigns a record to the nearest k-means cluster center. score lets the parent class preprocess
 * the record, then encodes it through a missing/outlier handler. It builds a case vector laid out
 * like the cluster means and picks the cluster at the smallest Euclidean distance. finishSetup
 * must run first: it turns on missing/outlier handling and sizes the case vector. score writes
 * fields in the order getPossibleResultDescriptors lists them: cluster id at 0, then distance at 1
 * when enabled.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KMeansModel extends ClusteringModel {

	public KMeansModel(ScoreModel parent) {
		super(parent);
		modelType = ClusteringModelType.KMeans;
	}

	private static final Logger LOGGER = LogManager
			.getLogger(TwostepClusterModel.class);
	
	/**
	 * Value for the matching slot of a multi-category one-hot block; sqrt(2)/2 ≈ 0.7071, so two
	 * cases differing only in that variable have slots squaring to 0.5 + 0.5 and lie at distance
	 * exactly 1.
	 */
	private double setEncValue = Math.sqrt(2)/2;

	@Override
	public Record score(Record inputRecord, boolean isEncoded) {
		if (LOGGER.isTraceEnabled()) {
			++recordCount;
			LOGGER.trace("Score input record(" + isEncoded + ") "
					+ recordCount + ": " + ScoreUtils.toString(inputRecord));
		}
		
		// 1. Initialize the score output record
		OutputRecord outputRecord = getOutputRecord();

		// 2. base preprocess entry with sub-class calls it at the beginning
		inputRecord = super.score(inputRecord, isEncoded);

		// Case vector to compare against the cluster centers
		double[] caseMean = null;
		// numberOfContVars is the length of the first cluster's mean, set in finishSetup, so the
		// case vector matches the center layout slot for slot.
		if (numberOfContVars > 0) {
			caseMean = new double[numberOfContVars];
		}
		double[] distLists = new double[clusters.size()];

		// Write position in caseMean: one slot per continuous or two-category predictor, one slot
		// per category for the others.
		int iBase = 0;
		
		// 3. Do local preprocess for dataRecord
		// step 1: Missing Value Handling
		// step 2: Standarized the data
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
				inputVars, derivedVars, isHandleMissing, isHandleOutlier,
				isHandleFactorMissing, isHandleInvalidValue);
		
		// step 3: Encoding

		EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
		// The encoded array is read by each predictor's value index, not by its position in
		// predictorList.
		double[] record = encodedRecord.encode(inputRecord, isEncoded);
		
		for (int i = 0; i < predictorList.size(); i++) {
			Variable pred = predictorList.get(i);
			int index = pred.getValueIndex();
			if (pred.isContinuous()) {
				// A missing continuous value is filled with 0.5 instead of being skipped, so the
				// vector keeps its length.
				if (MissingValue.isMissing(record[index])) {
					caseMean[iBase] = 0.5;
				} else {
					caseMean[iBase] = record[index];
				}
				++iBase;
			} else {
				Encoder encoder = pred.getEncoder();
				// A categorical predictor without an encoder adds no slots.
				if (null != encoder) {
					if (MissingValue.isMissing(record[index])) {
						// A two-category variable uses one slot holding its encoded value, or 0
						// when missing.
						if (2 == encoder.getNumOfCategories()) {
							caseMean[iBase] = 0;
							++iBase;
						} else {
							// With another category count, a missing value leaves the whole block
							// at zero, equally far from every category.
							for (int j = 0; j < encoder.getNumOfCategories(); ++j) {
								caseMean[iBase + j] = 0;
							}
							iBase += encoder.getNumOfCategories();
						}
					} else {
						if (2 == encoder.getNumOfCategories()) {
							caseMean[iBase] = record[index];
							++iBase;
						} else {
							for (int j = 0; j < encoder.getNumOfCategories(); ++j) {
								// The encoded value is compared as a category index; e.g. 3
								// categories with value 1 gives [0, 0.7071, 0].
								caseMean[iBase + j] = (j == record[index]) ? setEncValue
										: 0;
							}
							iBase += encoder.getNumOfCategories();
						}
					}
				}
			}
		}

		int closest = 0;
		// Starting at MAX_VALUE makes the first cluster win at once; strict < keeps the lowest
		// index on ties.
		double leastDist = Double.MAX_VALUE;

		for (int i = 0; i < clusters.size(); ++i) {
			distLists[i] = getDistance(caseMean, clusters.get(i).getCfrecord()
					.getMean());

			if (distLists[i] < leastDist) {
				leastDist = distLists[i];
				closest = i;
			}
		}

		outputRecord.setField(0, clusterLabels[closest]);
		// The distance field is written under the same condition that adds the affinity
		// descriptor, keeping fields and descriptors aligned.
		if (settings.isOutputDistance() || settings.isOutputAll()) {
			outputRecord.setField(1, leastDist);
		}
		
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score output record: "
					+ ScoreUtils.toString(outputRecord));
		}
		return outputRecord;
	}

	/**
	 * Euclidean distance over meana's length, so meanb needs at least that many entries; e.g.
	 * (0,0) and (3,4) give sqrt(25) = 5.
	 */
	protected double getDistance(double[] meana, double[] meanb) {
		double sum = 0;
		for (int i = 0; i < meana.length; i++) {
			sum += (meana[i] - meanb[i]) * (meana[i] - meanb[i]);
		}

		return Math.sqrt(sum);
	}
	
	public Transformations getCenterFileds() {
		return null;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();

		// add predicted value output results first
		result.add(new ScoreResultDescriptor(ScoreResultType.ClusterId));

		// KMeans is always using Euclidean distance
		if (settings.isOutputDistance() || settings.isOutputAll()) {
			ScoreResultDescriptor scoreResultDes = new ScoreResultDescriptor(
					ScoreResultType.ClusterAffinity);
			result.add(scoreResultDes);
		}

		return result;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			// handle missing values and outliers by default
			isHandleMissing = true;
			isHandleOutlier = true;

			// With no clusters or no mean, numberOfContVars keeps its earlier value.
			if (clusters.size() > 0
					&& null != clusters.get(0).getCfrecord().getMean()) {
				numberOfContVars = clusters.get(0).getCfrecord().getMean().length;
			}

			return true;
		}
		return false;
	}

	@Override
	public String getModelName() {
		return "K-Means";
	}

	@Override
	public String getSubType() {
		return "CLUSTER_KMEANS";
	}
}
