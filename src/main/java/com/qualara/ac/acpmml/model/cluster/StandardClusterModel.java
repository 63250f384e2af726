/*
 * Assigns each scored record to its nearest cluster. score runs the parent scoring and encodes the
 * record. It copies the clustering values into caseMean and measures caseMean against every
 * cluster mean with the configured comparison. It then writes the winning label and, if requested,
 * the winning distance or similarity. finishSetup must run first, since it sizes caseMean,
 * distLists and the per-field weight, scale and compare-function arrays from the first cluster's
 * mean length. Every score call overwrites caseMean, distLists and adjustM, and getDistance reads
 * them through to StandardDist.
 */
package com.qualara.ac.acpmml.model.cluster;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class StandardClusterModel extends ClusteringModel {
	private static final Logger LOGGER = Logger.getLogger(TwostepClusterModel.class);
	private StandardDist distAlgorithm = new StandardDist();
	/**
	 * One slot per cluster, sized in finishSetup and refilled with that cluster's distance or
	 * similarity on each score call.
	 */
	private double[] distLists = null;			
	/**
	 * The current record's clustering values, laid out like a cluster mean; missing values are
	 * stored as 0.0.
	 */
	private double[] caseMean = null;
	/**
	 * Total of all missing weights, summed in finishSetup and used as the numerator of adjustM.
	 */
	private double sumOfMissingWeights = 0.0;
	/**
	 * Per-record scale for the weighted distances, recomputed by convertRecordToCFRecord when
	 * missing weights exist and left at 1.0 otherwise.
	 */
	private double adjustM = 1.0;
	/**
	 * Per-field compare function, defaulting to absDiff in finishSetup unless a clustering field
	 * supplies one.
	 */
	private CompareFunctionType[] compFuncs = null;	
	/**
	 * Per-field weights, defaulting to 1.0; the Minkowski measure does not use them.
	 */
	private double[] filedWeights = null;		
	/**
	 * Per-field scale passed to gaussSim, defaulting to 0 unless a clustering field supplies one.
	 */
	private double[] similarityScale = null;	
	/**
	 * Minkowski exponent; with the default 1 the Minkowski measure is a plain sum of the per-field
	 * terms times adjustM.
	 */
	private double param = 1.0;						
	/**
	 * Coefficient tables indexed by [centre bit][case bit]; binarySimilarity divides the
	 * paramC-weighted counts by the paramD-weighted counts, and getDistance yields 0.0 unless both
	 * are set.
	 */
	private double[][] paramC = (double[][]) null;	
	private double[][] paramD = (double[][]) null;	

	/**
	 * Only sets modelType here; all arrays and weights are built later in finishSetup.
	 */
	public StandardClusterModel(ScoreModel parent) {
		super(parent);
		modelType = ClusteringModelType.StandardCluster;
	}
	
	@Override
	public Record score(Record inputRecord, boolean isEncoded) {	
		if (LOGGER.isTraceEnabled()) {
			recordCount++;
			LOGGER.trace("Score input record(" + isEncoded + ") " + recordCount + ": " + ScoreUtils.toString(inputRecord));
		}
		// The parent's result replaces the input before encoding, so encoding works on whatever
		// super.score returned.
		inputRecord = super.score(inputRecord, isEncoded);
		double[] record = encodedRecord.encode(inputRecord, isEncoded);

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score input encoded record: " + ScoreUtils.toString(encodedRecord));
		}
		OutputRecord outputRecord = getOutputRecord();
		if (null != record) {
			// A false result returns the output record cleared, with no cluster assigned.
			if (!convertRecordToCFRecord(record)) {				
				outputRecord.clear();
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("Score all missing record: " + ScoreUtils.toString(outputRecord));
				}
				return outputRecord;
			}	
		}
		// Both comparisons below are strict, so ties keep the lower cluster index; with euclidean
		// distances 2.0, 1.5 and 1.5, cluster 1 wins with 1.5.
		int closest = 0;
		double leastDist = Double.MAX_VALUE;
		for (int i = 0; i < clusters.size(); i++) {			
			distLists[i] = getDistance(caseMean, clusters.get(i).getCfrecord().getMean());
			switch(getComparsionType()) {			
			case euclidean:
			case squaredEuclidean:
			case chebychev:			
			case cityBlock:
			case minkowski:
				// distance measures: the smallest value is the closest cluster
				if (distLists[i] < leastDist) {
					leastDist = distLists[i];
					closest = i;
				}
				break;
			case simpleMatching:
			case jaccard:
			case tanimoto:
			case binarySimilarity:
				// similarity measures: the largest value is the closest cluster
				if (0 == i) {
					// The start value is replaced at the first cluster so that the largest
					// similarity wins; similarities 0.5, 0.75 and 0.25 pick cluster 1.
					leastDist = Double.MIN_VALUE;
				}
				if (distLists[i] > leastDist) {
					leastDist = distLists[i];
					closest = i;
				}
				break;
			default:
				break;
			}
		}
			
		// Field 0 gets the winner's label and field 1 its distance or similarity, in the same
		// order as getPossibleResultDescriptors lists them.
		outputRecord.setField(0, clusterLabels[closest]);
		if (settings.isOutputDistance() || settings.isOutputAll()) {
			outputRecord.setField(1, leastDist);
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Score output record: " + ScoreUtils.toString(outputRecord));
		}
		return outputRecord;
	}

	/**
	 * The first four weighted measures receive the field weights, scales and compare functions
	 * built in finishSetup plus adjustM; Minkowski gets param instead of weights; the binary
	 * measures use the raw values only. Unknown types, and binarySimilarity without both parameter
	 * tables, return 0.0.
	 */
	public double getDistance(double[] center, double[] scorecase) {
		double dist = 0.0;
		switch (getComparsionType()) {
		case euclidean:
			dist = distAlgorithm.eDistance(center, scorecase, compFuncs, filedWeights, similarityScale, adjustM);
			break;
		case squaredEuclidean:
			dist = distAlgorithm.squaredEDistance(center, scorecase, compFuncs, filedWeights, similarityScale, adjustM);
			break;
		case chebychev:			
			dist = distAlgorithm.chebychev(center, scorecase, compFuncs, filedWeights, similarityScale, adjustM);
			break;
		case cityBlock:
			dist = distAlgorithm.cityBlock(center, scorecase, compFuncs, filedWeights, similarityScale, adjustM);
			break;
		case minkowski:
			dist = distAlgorithm.minkowski(center, scorecase, compFuncs, similarityScale, param, adjustM);
			break;
		case simpleMatching:
			dist = distAlgorithm.simpleMatching(center, scorecase);
			break;
		case jaccard:
			dist = distAlgorithm.jaccard(center, scorecase);
			break;
		case tanimoto:
			dist = distAlgorithm.tanimoto(center, scorecase);
			break;
		case binarySimilarity:
			if (null!= paramC && null != paramD) {
				dist = distAlgorithm.binarySimilarity(center, scorecase, paramC, paramD);
			}
			break;
		default:
			break;
		}
		return dist;
	}
	
	/**
	 * Fills caseMean from the encoded record and sums the missing weights of the present fields to
	 * derive adjustM; returns false only for a null record.
	 */
	public boolean convertRecordToCFRecord(double[] record) {
		if (null != record) {
			double sumOfnoMissing = 0.0;
			int base = 0;
			// When the clustering fields match the centre length, caseMean follows their key order,
			// as the weight arrays do in finishSetup; otherwise it follows the continuous predictors.
			if (numberOfContVars == clusteringFields.size()) {
				Set<String> clusterNames = clusteringFields.keySet();
				int i = 0;
				for (String clusterName : clusterNames) {
					Variable variable = getVar(clusterName);
					int index = variable.getValueIndex();
					// An index of -1 means the field is not in the encoded record; it is treated
					// like a missing value, storing 0.0 and adding no weight.
					if (index != -1 && !MissingValue.isMissing(record[index])) {
						caseMean[base++] = record[index];
						if (null != missingWeights && i < missingWeights.length) {
							sumOfnoMissing += missingWeights[i];
						}
					} else {
						caseMean[base++] = 0.0;
					}
					i++;
				}				
			} else {
				// Here i walks all predictors and indexes missingWeights by predictor position,
				// while base advances only when a continuous predictor writes into caseMean.
				for (int i = 0; i < predictorList.size(); i++) {
					Variable pred = predictorList.get(i);
					int index = pred.getValueIndex();	
					if (pred.isContinuous()) {
						if (MissingValue.isMissing(record[index])) {
							caseMean[base++] = 0.0;
						} else {
							// getCenterFileds returns null in this class, so trans comes from
							// getLocalTransformations, and the value is copied only when that is
							// null as well.
							Transformations trans = getCenterFileds();
							if (null == trans) {
								trans = getLocalTransformations();
							} else {
								trans = getTransformations();
							}
							if (null == trans) {
								caseMean[base++] = record[index];
								if (null != missingWeights && i < missingWeights.length) {
									sumOfnoMissing += missingWeights[i];
								}								
							}						
						}
					} else {
						Encoder encoder = pred.getEncoder();
						if (null != encoder && !MissingValue.isMissing(record[index])) {
							if (null != missingWeights && i < missingWeights.length) {
							}						
						}
					}				
				}
			}		
			// scale distances up by the share of weight carried by non-missing fields
			if (null != missingWeights) {
				// Example: total weights 4.0 and present weights 3.0 give adjustM 4/3, so
				// distances are scaled up by a third. If nothing is present adjustM is 1.
				adjustM = sumOfnoMissing > 0 ? sumOfMissingWeights / sumOfnoMissing : 1.0;
			}	
			return true;
		}
		return false;
	}

	/**
	 * ClusterId is always offered; ClusterAffinity is added when distance or full output is
	 * requested, matching the fields score writes.
	 */
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		result.add(new ScoreResultDescriptor(ScoreResultType.ClusterId));
		if (settings.isOutputDistance() || settings.isOutputAll()) {
			ScoreResultDescriptor scoreResultDes = new ScoreResultDescriptor(ScoreResultType.ClusterAffinity);
			result.add(scoreResultDes);
		}
		return result;
	}
		
	@Override
	public boolean finishSetup() {
		// Everything below runs only when the base setup succeeds; otherwise the arrays stay null
		// and false is returned.
		if (super.finishSetup()) {
			// Turns on missing and outlier handling before the encoder is built with this handler.
			missingOutlierHandler.setHandleMissing(true).setHandleOutlier(true);
			encodedRecord = new EncodedRecord(getPossiblePredictors(), missingOutlierHandler);
			// Without clusters or a mean, numberOfContVars keeps the value it already had.
			if (clusters.size() > 0 && null != clusters.get(0).getCfrecord().getMean()) {
				numberOfContVars = clusters.get(0).getCfrecord().getMean().length;
			}
			if (numberOfContVars > 0) {
				caseMean = new double[numberOfContVars];
			}
			if (null != missingWeights) {
				for (int k = 0; k < missingWeights.length; k++) {
					sumOfMissingWeights += missingWeights[k];
				}
			}	
			// With these defaults, a field that has no clustering entry is compared by plain
			// absolute difference with weight 1.0.
			filedWeights = new double[numberOfContVars];
			for (int k = 0; k < filedWeights.length; k++) {
				filedWeights[k] = 1.0;
			}
			similarityScale = new double[numberOfContVars];
			for (int k = 0; k < similarityScale.length; k++) {
				similarityScale[k] = 0;
			}
			compFuncs = new CompareFunctionType[numberOfContVars];
			for (int k = 0; k < compFuncs.length; k++) {
				compFuncs[k] = CompareFunctionType.absDiff;
			}		
			predictorList = getPredictors();
			Transformations trans = getCenterFileds();
			if (null == trans) {
				trans = getLocalTransformations();
			} else {
				trans = getTransformations();
			}
			// Fields are matched by position when their count equals the centre length; otherwise
			// they are matched by predictor name, where i counts the continuous predictors only,
			// as the centre holds them.
			if (numberOfContVars == clusteringFields.size()) {
				int j = 0;
				Set<String> clusterNames = clusteringFields.keySet();
				for (String clusterName : clusterNames) {					
					ClusteringField clusterfield = getClusteringField(clusterName);
					// A name without a clustering field keeps the defaults but still uses up its
					// position.
					if (null != clusterfield) {						
						filedWeights[j] = clusterfield.getFieldWeight();
						similarityScale[j] = clusterfield.getSimilarityScale();
						compFuncs[j] = clusterfield.getCompareType();
					}
					j++;
				}
			} else {				
				int i = 0;
				for (Iterator<Variable> it = predictorList.iterator(); it.hasNext();) {
					Variable pred = it.next();
					if (pred.isContinuous()) {
						ClusteringField clusterfield = getClusteringField(pred.getName());
						if (null != clusterfield) {
							filedWeights[i] = clusterfield.getFieldWeight();
							similarityScale[i] = clusterfield.getSimilarityScale();
							compFuncs[i] = clusterfield.getCompareType();
						}
						i++;
					}
				}				
			}					
			// Sized to the cluster count at setup, matching the loop in score.
			distLists = new double[clusters.size()];			
			return true;
		}
		return false;
	}
	
	/**
	 * Always null here, so callers fall back to getLocalTransformations.
	 */
	public Transformations getCenterFileds() {
		return null;
	}

	public void setParam(double param) {
		this.param = param;
	}

	public void setParamC(double[][] paramC) {
		this.paramC = paramC;
	}
	
	public void setParamD(double[][] paramD) {
		this.paramD = paramD;
	}
	
	/**
	 * Hands the lookup table to the table compare function; without a table, table terms are -1.0.
	 */
	public void setMatrix(double[][] matrix) {
		distAlgorithm.setTableMatrix(matrix);
	}

	@Override
	public String getModelName() {
		// Falls back to "ClusterModel" when the base class has no name.
		if (null != super.getModelName()) {
			return super.getModelName();
		} else {
			return "ClusterModel";
		}
	}
	
	@Override
	public String getSubType() {
		return "CLUSTER_STANDARD";
	}	
}
