/*
 * Maps a record to the nearest node of a Kohonen map and reports that node's grid position.
 * Preprocessing and encoding follow the same path as k-means, but a multi-category match is
 * encoded as 1. The distance is squared Euclidean. finishSetup must run before score: it turns on
 * missing/outlier handling, sizes the case vector and copies each cluster's position into a list.
 * score indexes that list with the winning cluster's index and writes optional X and Y fields plus
 * an always-present "X=…, Y=…" string, in the order getPossibleResultDescriptors lists them.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acbase.tuple.IIPair;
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

public class KohonenModel extends ClusteringModel {

	/**
	 * Filled in finishSetup in cluster order; score reads entry i as the position of cluster i,
	 * which holds when each cluster carries a position.
	 */
	private ArrayList<IIPair> positions = new ArrayList<IIPair>();

	public KohonenModel(ScoreModel parent) {
		super(parent);
		modelType = ClusteringModelType.Kohonen;
	}

	private static final Logger LOGGER = LogManager
			.getLogger(TwostepClusterModel.class);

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
		// Length equals the first cluster mean's length, taken in finishSetup.
		if (numberOfContVars > 0) {
			caseMean = new double[numberOfContVars];
		}
		double[] distLists = new double[clusters.size()];

		// Write position in caseMean; advances by one for continuous or two-category predictors
		// and by the category count otherwise.
		int iBase = 0;

		// 3. Do local preprocess for dataRecord
		// step 1: Missing Value Handling
		// step 2: Standarized the data
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
				inputVars, derivedVars, isHandleMissing, isHandleOutlier,
				isHandleFactorMissing, isHandleInvalidValue);

		// step 3: Encoding

		EncodedRecord encodedRecord = createEncoder(missingOutlierHandler);
		double[] record = encodedRecord.encode(inputRecord, isEncoded);

		for (int i = 0; i < predictorList.size(); ++i) {
			Variable pred = predictorList.get(i);
			int index = pred.getValueIndex();
			if (pred.isContinuous()) {
				if (MissingValue.isMissing(record[index])) {
					// A missing continuous value becomes 0.5 so the vector length stays fixed.
					caseMean[iBase] = 0.5;
				} else {
					caseMean[iBase] = record[index];
				}
				++iBase;
			} else {
				Encoder encoder = pred.getEncoder();
				if (null != encoder) {
					if (MissingValue.isMissing(record[index])) {
						// A two-category variable takes one slot: its encoded value, or 0 if
						// missing.
						if (2 == encoder.getNumOfCategories()) {
							caseMean[iBase] = 0;
							++iBase;
						} else {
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
								// A full one-hot block with 1 at the category index; e.g. 3
								// categories with value 2 gives [0, 0, 1].
								caseMean[iBase + j] = (j == record[index]) ? 1
										: 0;
							}
							iBase += encoder.getNumOfCategories();
						}
					}
				}
			}
		}

		int closest = 0;
		// The first cluster always wins the first comparison; strict < keeps the lowest index on
		// ties.
		double leastDist = Double.MAX_VALUE;

		for (int i = 0; i < clusters.size(); ++i) {
			distLists[i] = getDistance(caseMean, clusters.get(i).getCfrecord()
					.getMean());

			if (distLists[i] < leastDist) {
				leastDist = distLists[i];
				closest = i;
			}
		}

		// k is the next output field; e.g. with only Y enabled, Y goes to field 0 and the text to
		// field 1.
		int k = 0;
		if (settings.isOutputAll() || settings.isOutputKohonenX()) {
			outputRecord.setField(k++, positions.get(closest).first);
		}
		if (settings.isOutputAll() || settings.isOutputKohonenY()) {
			outputRecord.setField(k++, positions.get(closest).second);
		}

		// The combined text is written unconditionally as the last field, matching the descriptor
		// that is always added.
		String xy = "X=" + positions.get(closest).first + ", Y="
				+ positions.get(closest).second;
		outputRecord.setField(k++, xy);
		
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score output record: "
					+ ScoreUtils.toString(outputRecord));
		}
		return outputRecord;
	}

	/**
	 * Squared distance without a root; the nearest cluster is the same since sqrt keeps order.
	 * E.g. (0,0) and (3,4) give 25.
	 */
	protected double getDistance(double[] meana, double[] meanb) {
		double sum = 0;
		for (int i = 0; i < meana.length; i++) {
			sum += (meana[i] - meanb[i]) * (meana[i] - meanb[i]);
		}

		return sum;
	}

	public Transformations getCenterFileds() {
		return null;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();

		// Descriptors are added in the same order and under the same conditions as score writes
		// fields, so tags line up with values.
		if (settings.isOutputAll() || settings.isOutputKohonenX()) {
			ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(
					ScoreResultType.ClusterId);
			scoreResult.setTag("clustering-kohonen-x");
			result.add(scoreResult);
		}

		if (settings.isOutputAll() || settings.isOutputKohonenY()) {
			ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(
					ScoreResultType.ClusterId);
			scoreResult.setTag("clustering-kohonen-y");
			result.add(scoreResult);
		}

		// Always added, matching the X/Y text that score always writes.
		ScoreResultDescriptor scoreResult = new ScoreResultDescriptor(
				ScoreResultType.ClusterId);
		scoreResult.setTag("clustering-kohonen-xy");
		result.add(scoreResult);

		return result;
	}

	@Override
	public boolean finishSetup() {
		if (super.finishSetup()) {
			// handle missing values and outliers by default
			isHandleMissing = true;
			isHandleOutlier = true;
			if (clusters.size() > 0
					&& null != clusters.get(0).getCfrecord().getMean()) {
				numberOfContVars = clusters.get(0).getCfrecord().getMean().length;
			}

			// Clusters without a position are skipped, so the list can be shorter than clusters.
			for (int k = 0; k < clusters.size(); ++k) {
				if (null != clusters.get(k).getPosition()) {
					positions.add(clusters.get(k).getPosition());
				}
			}
			return true;
		}
		// Returns false when super.finishSetup fails, as KMeansModel does.
		return false;
	}

	@Override
	public String getModelName() {
		return "Kohonen";
	}
	
	@Override
	public String getSubType() {
		return "CLUSTER_KOHONEN";
	}
}
