/*
 * Accumulates the partial results of a correlation-matrix pass: cross-product accumulators for
 * training data and, optionally, for test data, plus the test-data X'X, X'y and y'y sums, the
 * target range, weighted and total case counts, univariate stats and record counters. Partial
 * results are combined with merge, which folds another instance's sums and counts into this one
 * and counts the merges. They move between processes through writeObject and readObject, which
 * must keep the same field order. Whether testXProducts is null decides if the test block is
 * serialized, merged and counted in the total getters.
 */
package com.qualara.ac.linear.correlationmatrix;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.log4j.Logger;

public class CorrMatResult implements ACSerializable, Cloneable, Mergeable<CorrMatResult> {
	private static Logger log = Logger.getLogger(CorrMatResult.class);

	private ProvMeans trainXProducts = new ProvMeans();			// cross-products for training data
	/**
	 * Stays null until prepare4ASE, setTestXProducts, merge or readObject sets it, and its
	 * nullness is the only signal that test data are present.
	 */
	private ProvMeans testXProducts;			// cross-products for test data
	private DenseSymMatrix testXPrimeX;			// required for ASE
	private double[] testXPrimeY = new double[0];// required for ASE
	private double testYPrimeY = 0D;			// required for ASE
	/**
	 * The two bounds start at opposite infinities, so the first non-missing target replaces both;
	 * with no targets at all min stays above max.
	 */
	private double minTargetVal = Double.POSITIVE_INFINITY;	// min value for dependent variable
	private double maxTargetVal = Double.NEGATIVE_INFINITY;	// max value for dependent variable
	private double nCasesTrain = 0D;			// number of (weighted) training cases
	private double nCasesTest = 0D;				// number of (weighted) test cases
	private double nTotalCasesTrain = 0D;		// the total number of training cases.
	private double nTotalCasesTest = 0D;		// the total number of test cases.
	private CorrMatUniStats uniStats = null;	// used for univariate tests for coefficients
	// record counters
	private long nUnweightedTotalRecords = 0L;
	private long nUnweightedValidRecords = 0L;
	private long nWeightedTotalRecords = 0L;
	private long nWeightedValidRecords = 0L;
	/**
	 * Not part of the serialized form, so a deserialized copy keeps whatever count it already had.
	 */
	private int nResults = 0;

	@Override
	public void merge(final CorrMatResult result) {
		// Cloning rather than sharing keeps later merges from changing the other result's
		// accumulator.
		if (trainXProducts == null) {
			trainXProducts = result.getTrainXProducts().clone();
		} else if (!trainXProducts.merge(result.getTrainXProducts())) {
			log.error("Error occured on merging cross-products for training data");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		updateTrainCaseCount(result.getFreqCountForTrainData());
		updateTrainCaseTotalCount(result.getTotalCountForTrainData());

		// A result without test accumulators adds nothing to the test sums or test counts, even if
		// its test counters are non-zero.
		if (result.getTestXProducts() != null) {
			if (testXProducts == null) {
				testXProducts = result.getTestXProducts().clone();
			} else if (!testXProducts.merge(result.getTestXProducts())) {
				log.error("Error occured on merging cross-products for testing data");
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			addToXTransWXForASE(result.getXTransWXForASE());
			addToXTransWYForASE(result.getXTransWYForASE());
			addToYTransWYForASE(result.getYTransWYForASE());
			updateTestCaseCount(result.getFreqCountForTestData());
			updateTestCaseTotalCount(result.getTotalCountForTestData());
		}

		// analyzing results of univariate descriptive stats

		minTargetVal = Math.min(minTargetVal, result.getMinTargetValue());
		maxTargetVal = Math.max(maxTargetVal, result.getMaxTargetValue());

		// Requires uniStats to be non-null on this instance, set through setUniStats, readObject
		// or clone.
		uniStats.merge(result.getUniStats());

		// Merging adds the counters, whereas the setters below overwrite them.
		nUnweightedTotalRecords += result.getUnweightedTotalRecords();
		nUnweightedValidRecords += result.getUnweightedValidRecords();
		nWeightedTotalRecords += result.getWeightedTotalRecords();
		nWeightedValidRecords += result.getWeightedValidRecords();
		++nResults;
	}

	@Override
	public int getNMerged() {
		return nResults;
	}

	@Override
	public Object readObject(final DataInput dataInput) throws IOException {
		// The read order must match writeObject field for field, or every later value is misread.
		trainXProducts = (ProvMeans) ACSerializationUtils.readObject(ProvMeans.class,dataInput);
		testXProducts = (ProvMeans) ACSerializationUtils.readObject(ProvMeans.class,dataInput);
		// Cleared first so that a stream without a test block leaves no matrix from earlier
		// contents.
		testXPrimeX = null;

		// The test block exists in the stream only if testXProducts was non-null when it was
		// written.
		if (testXProducts != null) {
			testXPrimeX = ACSerializationUtils.readDenseSymMatrix(dataInput);
			testXPrimeY = ACSerializationUtils.readDoubleArray(dataInput);
			testYPrimeY = dataInput.readDouble();
		}
		minTargetVal = dataInput.readDouble();
		maxTargetVal = dataInput.readDouble();
		nCasesTrain = dataInput.readDouble();
		nCasesTest = dataInput.readDouble();
		nTotalCasesTrain = dataInput.readDouble();
		nTotalCasesTest = dataInput.readDouble();
		uniStats = (CorrMatUniStats) ACSerializationUtils.readObject(CorrMatUniStats.class, dataInput);
		nUnweightedTotalRecords = dataInput.readLong();
		nUnweightedValidRecords = dataInput.readLong();
		nWeightedTotalRecords = dataInput.readLong();
		nWeightedValidRecords = dataInput.readLong();

		return this;
	}

	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(ProvMeans.class, trainXProducts, dataOutput);
		ACSerializationUtils.writeObject(ProvMeans.class,testXProducts, dataOutput);
		// Same condition as in readObject; the two must stay in step.
		if (testXProducts != null) {
			ACSerializationUtils.writeDenseSymMatrix(testXPrimeX, dataOutput);
			ACSerializationUtils.writeDoubleArray(testXPrimeY,dataOutput);
			dataOutput.writeDouble(testYPrimeY);
		}
		dataOutput.writeDouble(minTargetVal);
		dataOutput.writeDouble(maxTargetVal);
		dataOutput.writeDouble(nCasesTrain);
		dataOutput.writeDouble(nCasesTest);
		dataOutput.writeDouble(nTotalCasesTrain);
		dataOutput.writeDouble(nTotalCasesTest);
		ACSerializationUtils.writeObject(CorrMatUniStats.class, uniStats,dataOutput);
		dataOutput.writeLong(nUnweightedTotalRecords);
		dataOutput.writeLong(nUnweightedValidRecords);
		dataOutput.writeLong(nWeightedTotalRecords);
		dataOutput.writeLong(nWeightedValidRecords);
	}

	// to be called before receiving test data results via the addTo*ForASE() methods
	public void prepare4ASE() {
		// Creating testXProducts here is what makes merge, serialization and the total getters
		// treat this result as having test data.
		testXProducts = new ProvMeans();
		testXPrimeX = new DenseSymMatrix();
	}

	public void setTestDataResultForASE(final DenseSymMatrix matZPrimeZ) {
		// The last row and column of the augmented matrix hold the target terms: with a 4x4 input
		// nParams is 3, X'y is elements 0 to 2 of row 3 and y'y is element (3,3).
		int nParams = matZPrimeZ.getNRows() - 1;
		testXPrimeX = matZPrimeZ.extractFirstNRows();

		// The array is only replaced when it is too short, so it can end up longer than nParams.
		if (testXPrimeY.length < nParams) {
			testXPrimeY = new double[nParams];
		}
		matZPrimeZ.extractPartOfLastRow(0, nParams, testXPrimeY);
		testYPrimeY = matZPrimeZ.getElem(nParams, nParams);
	}

	public void addToXTransWXForASE(final DenseSymMatrix matXPrimeX) {
		int nRows = matXPrimeX.getNRows();
		// An empty incoming matrix is ignored, so merging a result without test sums leaves the
		// current ones untouched.
		if (nRows > 0) {
			if (testXPrimeX == null) {
				testXPrimeX = new DenseSymMatrix();
			}
			if (nRows != testXPrimeX.getNRows()) {
				// on a size mismatch the old content is discarded, not copied
				testXPrimeX.resize(nRows);
				testXPrimeX.clear();
			}
			// With a scale of 1 this adds the incoming matrix element by element into the running
			// sum.
			testXPrimeX.computeAXpY(1D, matXPrimeX);
		}
	}

	public void addToXTransWYForASE(final double[] vecXPrimeY) {
		int nElems = vecXPrimeY.length;

		if (nElems > 0) {
			// As with the matrix, a length change drops the earlier sums; for example, a length-3
			// sum receiving a length-4 vector restarts from four zeros and ends equal to the
			// incoming vector.
			if (nElems != testXPrimeY.length) {
				testXPrimeY = new double[nElems];
				Arrays.fill(testXPrimeY, 0D);
			}

			for (int i = 0; i < nElems; ++i) {
				testXPrimeY[i] += vecXPrimeY[i];
			}
		}
	}

	/**
	 * Unlike the matrix and vector sums this scalar has no size check and always adds.
	 */
	public void addToYTransWYForASE(final double valYPrimeY) {
		testYPrimeY += valYPrimeY;
	}

	public ProvMeans getTrainXProducts() {
		return trainXProducts;
	}

	public void setTrainXProducts(final ProvMeans provMeans) {
		trainXProducts = provMeans;
	}

	public ProvMeans getTestXProducts() {
		return testXProducts;
	}

	public void setTestXProducts(final ProvMeans provMeans) {
		testXProducts = provMeans;
	}

	public DenseSymMatrix getXTransWXForASE() {
		return testXPrimeX;
	}

	public double[] getXTransWYForASE() {
		return testXPrimeY;
	}

	public double getYTransWYForASE() {
		return testYPrimeY;
	}

	/**
	 * Test counts are added only when test accumulators exist, so test counts recorded without
	 * prepare4ASE are left out of the total.
	 */
	public double getTotalWeightedCaseCount() {
		if (testXProducts != null) {
			return nCasesTest + nCasesTrain;
		}
		return nCasesTrain;
	}

	public double getTotalCaseCount() {
		if (testXProducts != null) {
			return nTotalCasesTest + nTotalCasesTrain;
		}
		return nTotalCasesTrain;
	}

	public double getFreqCountForTestData() {
		return nCasesTest;
	}

	public double getTotalCountForTestData() {
		return nTotalCasesTest;
	}

	public double getFreqCountForTrainData() {
		return nCasesTrain;
	}

	public double getTotalCountForTrainData() {
		return nTotalCasesTrain;
	}

	public void updateTargetRange(final double tarVal) {
		// Missing targets are skipped, so they never widen the range.
		if (!MissingValue.isMissing(tarVal)) {
			if (tarVal < minTargetVal) {
				minTargetVal = tarVal;
			}

			if (tarVal > maxTargetVal) {
				maxTargetVal = tarVal;
			}
		}
	}

	public double getMaxTargetValue() {
		return maxTargetVal;
	}

	public double getMinTargetValue() {
		return minTargetVal;
	}

	/**
	 * The update* methods add to the running counts, so they can be called once per record or per
	 * partial result.
	 */
	public void updateTrainCaseCount(final double n) {
		nCasesTrain += n;
	}

	public void updateTrainCaseTotalCount(final double n) {
		nTotalCasesTrain += n;
	}

	public void updateTestCaseCount(final double n) {
		nCasesTest += n;
	}

	public void updateTestCaseTotalCount(final double n) {
		nTotalCasesTest += n;
	}

	public void setUniStats(final CorrMatUniStats univariateStats) {
		uniStats = univariateStats;
	}

	public CorrMatUniStats getUniStats() {
		return uniStats;
	}

	/**
	 * Overwrites the counter; merge is the path that sums counters across results.
	 */
	public void setUnweightedTotalRecords(final long cnt) {
		nUnweightedTotalRecords = cnt;
	}

	public void setUnweightedValidRecords(final long cnt) {
		nUnweightedValidRecords = cnt;
	}

	public void setWeightedTotalRecords(final long cnt) {
		nWeightedTotalRecords = cnt;
	}

	public void setWeightedValidRecords(final long cnt) {
		nWeightedValidRecords = cnt;
	}

	public long getUnweightedTotalRecords() {
		return nUnweightedTotalRecords;
	}

	public long getUnweightedValidRecords() {
		return nUnweightedValidRecords;
	}

	public long getWeightedTotalRecords() {
		return nWeightedTotalRecords;
	}

	public long getWeightedValidRecords() {
		return nWeightedValidRecords;
	}

	@Override
	public CorrMatResult clone() {
		try {
			// super.clone copies scalars and references, so each mutable member is then cloned so
			// that merging into the copy does not change this instance.
			CorrMatResult result = (CorrMatResult) super.clone();

			if (trainXProducts != null) {
				result.trainXProducts = trainXProducts.clone();
			}

			if (testXProducts != null) {
				result.testXProducts = testXProducts.clone();
			}

			if (testXPrimeX != null) {
				result.testXPrimeX = testXPrimeX.clone();
			}

			if (testXPrimeY != null) {
				result.testXPrimeY = testXPrimeY.clone();
			}

			if (uniStats != null) {
				result.uniStats = uniStats.clone();
			}

			return result;
		} catch (CloneNotSupportedException e) {
			// Nothing will ever be thrown.
		}

		return null;
	}

	@Override
	public String toString() {
		// The total case counts are not included in this text.
		return "CorrMatResult [trainXProducts=" + trainXProducts
				+ ", testXProducts=" + testXProducts + ", testXPrimeX="
				+ testXPrimeX + ", testXPrimeY=" + Arrays.toString(testXPrimeY)
				+ ", testYPrimeY=" + testYPrimeY + ", minTargetVal="
				+ minTargetVal + ", maxTargetVal=" + maxTargetVal
				+ ", nCasesTrain=" + nCasesTrain + ", nCasesTest=" + nCasesTest
				+ ", uniStats=" + uniStats + ", nUnweightedTotalRecords="
				+ nUnweightedTotalRecords + ", nUnweightedValidRecords="
				+ nUnweightedValidRecords + ", nWeightedTotalRecords="
				+ nWeightedTotalRecords + ", nWeightedValidRecords="
				+ nWeightedValidRecords + ", nResults=" + nResults + "]";
	}

}
