package com.qualara.ac.ppm.mr.estimatecovariance;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.mr.Finishable;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * During estimate s matrix covariance, the redResult result matrix s, matrix t,
 * with the epsilon value of each row of the same time stamp index sum up to the
 * final result.
 */
public class EstimateCovReduceResult extends PPMReduceResult
		implements Finishable {

	/**
	 * Epsilon vectors which not yet multiplyed;
	 */
	private transient Map<Long, Map<Integer, double[]>> epsilon = new HashMap<>();

	/**
	 * Log
	 */
	private static final Logger log = LogManager
			.getLogger(EstimateCovReduceResult.class);

	/**
	 * The maximum possible delay, which means one can only use information as
	 * early as timeIndex MaxLag when predicting a target.
	 */
	private transient int maxTimeLag = 0;

	/**
	 * This is Ar part in y = αy + βx.
	 */
	private transient double[] alphaArr = null;


	/**
	 * The number of locations, which affects the dimensions of the s and t
	 * matrix.
	 */
	private transient int locationSize;

	/**
	 * The default is 1e-12.
	 * The AR fit is not perfect when the max AR error divided by
	 * max(|timeSeries|) is greater than this
	 */
	private transient double comTol = 1e-12;

	/**
	 * Maximum time series. Maximum absolute value, used to check the AR
	 * solution is perfect
	 */
	private transient double absMaxTar = Double.MIN_VALUE;

	/**
	 * Max AR residuals. Maximum absolute value, used to check the AR solution
	 * is perfect.
	 */
	private transient double absMaxRes = Double.MIN_VALUE;

	/**
	 * The minimum time stamp of each reduce key. Epsilon vectors exist only
	 * for time stamps at least maxTimeLag after it.
	 */
	private transient Map<Long, Integer> minTimeStamp = new HashMap<>();
	
	/**
	 * The maximum time stamp of each reduce key. Its epsilon vector is
	 * accumulated when finishing.
	 */
	private transient Map<Long, Integer> maxTimeStamp = new HashMap<>();
	
	/**
	 * In order to calculate the s and t matrices for each redkey.
	 * It is necessary to save a row which has 
	 * the same time stamp when merging.
	 */
	private transient Map<Long, EstimateCovRedResult> redResult = new HashMap<>();
	
	/**
	 * final s and t matrix.
	 */
	private EstimateCovRedResult result = new EstimateCovRedResult();
	
	/**
	 * Reads the parameters and the shared data.
	 */
	@Override
	public void init(Parameters p, DataInput sharedData) {
		// step 1. init parameter
		super.init(p, sharedData);

		// step 2. read parameters
		ParamParser parser = ParamParser.getParser(p);
		// arLag is the number of lag steps, and alphaArr must hold one coefficient per lag.
		this.maxTimeLag = parser.getInt("arLag");
		this.comTol = parser.getDouble("compTolerance");

		// Step 3. read share data from buffer
		try {
			// alphaArr is read before locationSize; this order must match how the shared data is
			// written.
			this.alphaArr = ACSerializationUtils.readDoubleArray(sharedData);
			this.locationSize = sharedData.readInt();
		} catch (IOException e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}

		// check the length of alphaArr
		if (this.alphaArr == null
				|| this.maxTimeLag != this.alphaArr.length) {
			// A mismatch is only logged; mergeResult still indexes alphaArr.
			log.error("alphaArr should same length with MaxLag");
		}
	}

	/**
	 * This method is mainly used to obtain the epsilon value from all the
	 * multirecords that this reducer got, It also contains accumulation of
	 * epsilon col*Col for each subset
	 */
	@Override
	public void mergeResult(Record curVal) {
		// step 1.0 Read curVal to a MultiSortRecord
		// firstSort 1; second sort 2; associate 2;
		MultiSortRecord multiRecord = MultiSortRecord
				.readMultiSortRecord(1, 2, 2, curVal, null);
		// The time block index is the reduce key; each block collects its own epsilon vectors and
		// matrices.
		long redKey = ((IntVal) multiRecord.getSortingFields().get(0))
				.getVal();
		// Step 1.2 Obtain ZVal from the multiRecord
		double zValue = 0;
		if (((RealVal) multiRecord.getRealValueList().get(0)).isNull()) {
			// A missing Z becomes NaN, which then turns into NaN in every epsilon it touches.
			zValue = Double.NaN;
		} else {
			zValue = ((RealVal) multiRecord.getRealValueList().get(0))
					.getVal();
		}

		// Step 1.3 Obtain time index, which is the same as raw
		// data. key1 means time index.
		int timeIndex = (int) ((RealVal) multiRecord
				.getSecondarySortingFields().get(0)).getVal();

		// Step 1.4 location Index
		int locIndex = (int) ((IntVal) multiRecord
				.getSecondarySortingFields().get(1)).getVal();

		// Step 1.5 set absMaxTarget
		if (!((RealVal) multiRecord.getRealValueList().get(1)).isNull()
				&& Math.abs(((RealVal) multiRecord.getRealValueList().get(1))
						.getVal()) > this.absMaxTar) {
			this.absMaxTar = Math.abs(((RealVal) multiRecord
					.getRealValueList().get(1)).getVal());
		}

		// Step 2.set minTimeStamp for each reduKey
		if (minTimeStamp.get(redKey) == null) {
			minTimeStamp.put(redKey, timeIndex);
		}
		// Step 2.1 set maxTimeStamp for each reduKey
		maxTimeStamp.put(redKey, timeIndex);

		// Step 3. if epsilon is null, we need to create it as a empty map
		if (epsilon.get(redKey) == null) {
			epsilon.put(redKey, new HashMap<>());
			redResult.put(redKey, new EstimateCovRedResult(
					new DenseSymMatrix(locationSize),
					new DenseSymMatrix(locationSize)));
		}

		// the current row of position with the same time of the minimum
		// time stamp row difference
		int curInd = timeIndex - minTimeStamp.get(redKey);

		// Within the first maxTimeLag time stamps only the AR terms of the
		// later epsilon vectors are affected
		if (curInd < maxTimeLag) {

			for (int i = 0; i < (curInd + 1); i++) {

				double[] eps1st = epsilon.get(redKey)
						.get(minTimeStamp.get(redKey) + maxTimeLag + i);

				if (eps1st == null) {
					eps1st = new double[locationSize];
					epsilon.get(redKey).put(
							minTimeStamp.get(redKey) + maxTimeLag + i, eps1st);
				}

				eps1st[locIndex] -= alphaArr[minTimeStamp.get(redKey)
						+ maxTimeLag + i - 1 - timeIndex] * zValue;
			}

		} else {

			// Z at time t adds to its own epsilon and subtracts alpha[i-1]·Z from the epsilon i
			// steps later, which gives e_t = Z_t - Σ alpha_k Z_{t-k}.
			for (int i = 0; i <= maxTimeLag; i++) {

				double[] eps1st = epsilon.get(redKey).get(timeIndex + i);
				if (eps1st == null) {
					eps1st = new double[locationSize];
					epsilon.get(redKey).put(timeIndex + i, eps1st);
				}

				if (i == 0) {
					eps1st[locIndex] += zValue;
				} else {
					eps1st[locIndex] -= alphaArr[i - 1] * zValue;
				}

			}
		}

		// The epsilon of the previous time stamp is complete and can be
		// accumulated
		if (curInd > maxTimeLag) {

			double[] eps1low = epsilon.get(redKey).get(timeIndex-1);
			if (eps1low != null) {
				for (int i = 0; i < eps1low.length; i++) {
					if (Math.abs(eps1low[i]) > this.absMaxRes) {
						this.absMaxRes = Math.abs(eps1low[i]);
					}
				}

				// Epsilon * epsilon T, i.e. sij; tij counts the accumulated
				// entries; missing values are not accumulated
				DenseSymMatrix tmpSij = new DenseSymMatrix();
				tmpSij.setToVV(eps1low);

				for (int i = 0; i < locationSize * (locationSize + 1)
						/ 2; i++) {

					// Missing entries are skipped: a pair with a NaN epsilon adds nothing to s or
					// to its count in t.
					if (!MissingValue.isMissing(
							redResult.get(redKey).getsMatrix().getMatrix()[i])
							&& !MissingValue.isMissing(tmpSij.getMatrix()[i])) {

						redResult.get(redKey).getsMatrix().getMatrix()[i] = redResult
								.get(redKey).getsMatrix().getMatrix()[i]
										+ tmpSij.getMatrix()[i];

						redResult.get(redKey).gettMatrix().getMatrix()[i] = redResult
								.get(redKey).gettMatrix().getMatrix()[i]
										+ 1;

					}
				}

				// remove the epsilon has been completed.
				epsilon.get(redKey).remove(timeIndex-1);
			}
		}
	}

	/**
	 * Returns the accumulated s and t matrices.
	 */
	@Override
	public ACSerializable getReduceResult() {

		// Empty until finish() has run.
		return this.result;
	}

	/**
	 * Add the epsilon of the maximum time stamp of every key to its s and t matrices,
	 * and then add up all the s and t matrices together.
	 * Check whether the AR solution is good enough in order to
	 * decide later whether to execute the formal solution.
	 */
	@Override
	public boolean finish() {

		// The last time of each key never sees a later time, so its epsilon is accumulated here.
		Set<Map.Entry<Long, EstimateCovRedResult>> enSet = redResult
				.entrySet();

		for (Map.Entry<Long, EstimateCovRedResult> entry : enSet) {
			// Gets the key value.
			Long key = entry.getKey();
			// Get the epsilon of the maximum timeStamp value of the current key.
			double[] eps1low = epsilon.get(key).get(maxTimeStamp.get(key));
			if (eps1low != null) {
				for (int i = 0; i < eps1low.length; i++) {
					if (Math.abs(eps1low[i]) > this.absMaxRes) {
						this.absMaxRes = Math.abs(eps1low[i]);
					}
				}

				// Epsilon * epsilon T, i.e. sij; tij counts the accumulated
				// entries; missing values are not accumulated
				DenseSymMatrix tmpSij = new DenseSymMatrix();
				tmpSij.setToVV(eps1low);

				for (int i = 0; i < locationSize * (locationSize + 1)
						/ 2; i++) {
					if (!MissingValue.isMissing(
							entry.getValue().getsMatrix().getMatrix()[i])
							&& !MissingValue
									.isMissing(tmpSij.getMatrix()[i])) {
						entry.getValue().getsMatrix().getMatrix()[i] = entry
								.getValue().getsMatrix()
								.getMatrix()[i]
										+ tmpSij.getMatrix()[i];
						entry.getValue().gettMatrix().getMatrix()[i] = entry
								.getValue().gettMatrix().getMatrix()[i]
										+ 1;

					}
				}

				// remove the epsilon has been completed.
				epsilon.get(key).remove(maxTimeStamp.get(key));
			}
		}

		// Consolidate all the results for each key.
		for (Map.Entry<Long, EstimateCovRedResult> entry : enSet) {
			// All per-key results are summed into one s and t pair.
			result.merge(entry.getValue());
		}

		// Fit is flagged imperfect when the largest residual exceeds comTol times the largest
		// target; for example 1e-10 / 1.0 is greater than 1e-12. If every target is zero, no flag
		// is set.
		if (absMaxTar > 0
				&& (this.absMaxRes / this.absMaxTar > this.comTol)) {
			result.setArPerfectFit(false);
		}
		return true;
	}

	/**
	 * @param maxTimeLag
	 *            the maxLag to set
	 */
	public void setMaxTimeLag(int maxTimeLag) {
		this.maxTimeLag = maxTimeLag;
	}

	/**
	 * @param alphaArr
	 *            the alphaArr to set
	 */
	public void setAlphaArr(double[] alphaArr) {
		this.alphaArr = alphaArr;
	}

	/**
	 * @param locationSize
	 *            the locationSize to set
	 */
	public void setLocationSize(int locationSize) {
		this.locationSize = locationSize;
	}
}
