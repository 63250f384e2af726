/*
 * Accumulates, for each mapper, the weighted cross-products of design-matrix rows, along with case
 * counts, the target range and per-variable statistics. initMapper reads the design matrix and
 * weight settings from shared data. When model selection uses the ASE criterion, it also prepares
 * test-side cross-products, a zPrimeZ matrix and an inner partition that splits each record's
 * weight between training and testing. processRecords routes each valid record to
 * processRecordForTraining or processRecordForTesting, and getMapperResults packages the finished
 * CorrMatResult under the task id.
 */
package com.qualara.ac.linear.correlationmatrix;

import com.qualara.ac.acbase.ACConstants.DataType;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmath.util.InnerPartition;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.linear.base.LinearUtils;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.ac.linear.settings.ModelSettings.SelectCriterion;
import com.qualara.ac.linear.settings.ModelSettings.SelectionMethod;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mapper class for linear cross-products matrix computation.
 */
public class CorrMatMapper implements Mapper {

	private static final Logger log = LogManager.getLogger(CorrMatMapper.class);
	
	private LiteDesignMatrix designMatrix = null;
	/**
	 * Column of the frequency weight in each record, or -1 when records are unweighted;
	 * regrWeightIndex follows the same rule.
	 */
	private int freqWeightIndex = -1;
	private int regrWeightIndex = -1;
	private boolean bUseIntercept = true;
	private boolean bUseASECrit = false;
	private double[] designRowValues = null;
	private int[] designIndices = null;
	private double[] designNonZeroValues = null;

	private CorrMatResult corrMatResult = null;
	private ProvMeans trainXProducts = null;
	private ProvMeans testXProducts = null;
	private DenseSymMatrix zPrimeZ = null;

	private VarList varList = null;

	private InnerPartition innerPartition = null;
	/**
	 * Set only by isASECriterionUsed, together with freqWeightSum, so both are filled before the
	 * inner partition is built from them.
	 */
	private int randomSeed;
	private String taskId;
	private double freqWeightSum = 0;

	@Override
	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {
		this.varList = varList;
		this.taskId = LinearUtils.getTaskId(parameters);

		// init mapper results
		corrMatResult = new CorrMatResult();

		// Without shared data the method stops after creating an empty result, leaving
		// designMatrix, the cross-products and the row buffers unset.
		if (sharedData == null) {
			return;
		}
		// read shared data
		CorrMatState theState = LinearUtils.readObject(CorrMatState.class, sharedData);

		designMatrix = theState.getDesignMatrix();
		freqWeightIndex = theState.getFrequencyWeightVar();
		regrWeightIndex = theState.getRegrWeightVar();
		bUseIntercept = theState.isInterceptUse();

		// initialize variables
		trainXProducts = corrMatResult.getTrainXProducts();
		trainXProducts.setNVars(designMatrix.getNParameters() + 1);
		trainXProducts.setIntercept(bUseIntercept);

		// AS Error criterion
		if (isASECriterionUsed(parameters)) {
			bUseASECrit = true;
			corrMatResult.prepare4ASE();
			zPrimeZ = new DenseSymMatrix(designMatrix.getNParameters() + 1);

			testXProducts = corrMatResult.getTestXProducts();
			testXProducts.setNVars(designMatrix.getNParameters() + 1);
			testXProducts.setIntercept(bUseIntercept);

			// A known frequency-weight total is split by count: a sum of 1000 passes floor(700.0)
			// = 700 as the first share. Otherwise the fractions 0.7 and 0.3 are passed.
			if (freqWeightSum > 0) {
				innerPartition = new InnerPartition(randomSeed, freqWeightSum,
						Math.floor(freqWeightSum * 0.7), 0);
			} else {
				innerPartition = new InnerPartition(randomSeed, 0.7, 0.3);
			}
		}

		// These buffers are reused for every record: the dense row serves the intercept case, and
		// the index/value pairs sized by effect count serve the case without an intercept.
		designRowValues = new double[designMatrix.getNParameters() + 1];
		designIndices = new int[designMatrix.getNEffects() + 1];
		designNonZeroValues = new double[designMatrix.getNEffects() + 1];
		// statistics
		corrMatResult.setUniStats(new CorrMatUniStats(varList));
	}

	@Override
	public void processRecords(RecordIterator iterator) {
		FilterRecordIterator recordIterator = new FilterRecordIterator(
				iterator, varList);
		while (recordIterator.hasNext()) {
			double[] record = recordIterator.next();
			double weight = 1;
			if (freqWeightIndex >= 0) {
				weight = record[freqWeightIndex];
			}
			// The partition splits this record's frequency weight, and the first positive share
			// wins. A record therefore goes to training or testing but never both, and a record
			// with both shares zero is skipped.
			if (innerPartition != null) {
				double[] partitionWeights = innerPartition
						.getPartitionWeights(weight);
				if (partitionWeights[0] > 0) {
					// The share replaces the frequency weight in the record itself, because
					// processRecord reads the weight back from that column; with no weight column,
					// the record keeps weight 1.
					if (freqWeightIndex >= 0) {
						record[freqWeightIndex] = partitionWeights[0];
					}
					processRecord(record, DataType.Training);
				} else if (partitionWeights[1] > 0) {
					if (freqWeightIndex >= 0) {
						record[freqWeightIndex] = partitionWeights[1];
					}
					processRecord(record, DataType.Testing);
				}
			} else {
				processRecord(record, DataType.Training);
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("Records = " + recordIterator.getNValidRecords());
		}

		corrMatResult
				.setUnweightedTotalRecords(recordIterator.getNTotalRecords());
		corrMatResult
				.setUnweightedValidRecords(recordIterator.getNValidRecords());
		corrMatResult.setWeightedTotalRecords(recordIterator
				.getNWeightedTotalRecords());
		corrMatResult.setWeightedValidRecords(recordIterator
				.getNWeightedValidRecords());
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// zPrimeZ is attached to the result once and then dropped, so a second call does not
		// attach it again; corrMatResult is likewise released after being packaged.
		if (bUseASECrit && corrMatResult != null) {
			if (zPrimeZ != null) {
				corrMatResult.setTestDataResultForASE(zPrimeZ);
				zPrimeZ = null;
			}
		}

		log.info("taskId=" + taskId);
		Map<String, ACSerializable> result = LinearUtils.createResults(taskId,
				corrMatResult);

		corrMatResult = null;
		return result;
	}

	/**
	 * Process a given record: i) get values and weight from the given record;
	 * ii) update records' x*x' matrix.
	 * 
	 * @param record
	 *            the given record
	 * @param dataType
	 *            type of data (Training/Testing)
	 */
	public void processRecord(double[] record, DataType dataType) {
		logTraceRecord(record, dataType);

		// get record case weight
		double weight = 1.0;
		if (freqWeightIndex >= 0) {
			weight = record[freqWeightIndex];
		}
		// freWeight keeps only the frequency weight, for the case counts, while weight also
		// carries the regression weight, for the cross-products and total counts. A frequency of 2
		// with a regression weight of 0.5 gives freWeight 2 and weight 1.0.
		double freWeight = weight;

		// weight on regression
		if (regrWeightIndex >= 0) {
			weight = weight * record[regrWeightIndex];
		}

		// process each record according to their type (training or testing)
		if (dataType == DataType.Training) {
			processRecordForTraining(record, freWeight, weight);
		} else if (dataType == DataType.Testing) {
			processRecordForTesting(record, freWeight, weight);
		}
	}

	private void processRecordForTraining(double[] record, double freWeight,
			double weight) {
		boolean res = false;
		// With an intercept the full dense row is built; without one, only the non-zero entries
		// and their indices are filled, and the matching update overload is used below.
		if (bUseIntercept) {
			// process all data, row of none redundant design matrix
			res = designMatrix.expandRowXY(record, designRowValues);
		} else {
			res = designMatrix.expandRowXY(record, designIndices,
					designNonZeroValues);
		}
		// A row that cannot be expanded stops the whole mapper with an internal error rather than
		// skipping the record.
		if (!res) {
			log.error("Error occured when getting the row of design matrix of this record");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		// update the cross-products with the design row
		if (bUseIntercept) {
			res = trainXProducts.update(designRowValues, weight);
		} else {
			res = trainXProducts.update(designNonZeroValues, designIndices,
					weight);
		}
		if (!res) {
			log.error("Failed to update cross-products matrix.");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		corrMatResult.updateTrainCaseCount(freWeight);
		corrMatResult.updateTrainCaseTotalCount(weight);
		// The target range uses the raw dependent-variable value from the record, not the expanded
		// row.
		corrMatResult.updateTargetRange(record[designMatrix.getDepVar()]);
		// statistics update
		corrMatResult.getUniStats().updateForRecord(record);
	}

	private void processRecordForTesting(double[] record, double freWeight,
			double weight) {
		boolean res = false;
		if (bUseIntercept) {
			// process all data, row of none redundant design matrix
			res = designMatrix.expandRowXY(record, designRowValues);
		} else {
			res = designMatrix.expandRowXY(record, designIndices,
					designNonZeroValues);
		}
		if (!res) {
			log.error("Error occured when getting the row of design matrix of this record");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		// update the cross-products with the design row
		if (bUseIntercept) {
			res = testXProducts.update(designRowValues, weight);
		} else {
			res = testXProducts.update(designNonZeroValues, designIndices,
					weight);
		}
		if (!res) {
			log.error("Failed to update cross-products matrix.");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		// update only when AS Error Criterion is used in model selection
		if (bUseASECrit) {
			if (bUseIntercept) {
				zPrimeZ.updateXX(designRowValues, weight);
			} else {
				zPrimeZ.updateXXSparse(designIndices.length, designIndices,
						designNonZeroValues, weight);
			}

			corrMatResult.updateTestCaseCount(freWeight);
			corrMatResult.updateTestCaseTotalCount(weight);
		} else {
			corrMatResult.updateTrainCaseCount(freWeight);
			corrMatResult.updateTrainCaseTotalCount(weight);
		}

		corrMatResult.updateTargetRange(record[designMatrix.getDepVar()]);
		// statistics update
		corrMatResult.getUniStats().updateForRecord(record);
	}

	private void logTraceRecord(double[] record, DataType dataType) {
		if (log.isTraceEnabled()) {
			// Writes the data type's ordinal followed by the record values separated by commas,
			// such as "1: 1.5, 2.0". The string is built only when trace logging is on.
			StringBuilder sb = new StringBuilder(2 + record.length * 2);
			sb.append(dataType.ordinal());
			sb.append(": ");
			sb.append(record[0]);
			for (int i = 1; i < record.length; ++i) {
				sb.append(", ");
				sb.append(record[i]);
			}
			log.trace(sb.toString());
		}
	}

	private boolean isASECriterionUsed(Parameters parameters) {
		boolean result = false;
		ModelSettings settings = new ModelSettings();
		settings.parseParameters(parameters, varList);

		// ASE applies only when a selection method is active and its criterion is ASE; only then
		// are the seed and the weight sum read.
		if (settings.getSelectionMethod() != SelectionMethod.None
				&& settings.getSelectCriterion() == SelectCriterion.ASE) {

			ParamParser parser = ParamParser.getParser(parameters);
			// The context seed is used by default and can be switched off, and the model settings'
			// seed is then added. A context seed of 5 with a settings seed of 7 gives 12, and with
			// the context seed off the result is 7.
			boolean isUseContextRandomSeed = true;
			if (parser.hasParam("isUseContextRandomSeed")) {
				isUseContextRandomSeed = parser.getBool("isUseContextRandomSeed");
			}
			if (isUseContextRandomSeed && parser.hasParam("contextRandomSeed")) {
				randomSeed = parser.getInt("contextRandomSeed");
			}
			if(parser.hasParam("freqWeightSum")) {
				freqWeightSum = parser.getDouble("freqWeightSum");
			}
			randomSeed += settings.getRandomSeed();
			result = true;
		}
		return result;
	}

}
