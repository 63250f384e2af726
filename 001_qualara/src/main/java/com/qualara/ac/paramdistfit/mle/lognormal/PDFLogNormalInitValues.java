package com.qualara.ac.paramdistfit.mle.lognormal;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramdistfit.mle.PDFInitValues;
import com.qualara.ac.paramdistfit.mr.PDFUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class to store and compute initial values of the parameters for Parametric
 * Distribution fitting for Log-normal.
 * 
 */

public class PDFLogNormalInitValues implements PDFInitValues, ACSerializable {

	private static final Logger log = LogManager.getLogger(PDFLogNormalInitValues.class);

	private double totalLogTime = 0.0;
	private double totalWeight = 0.0;
	private double totalSumSquaresLogT = 0.0;
	private double[] initValues = null;
	private boolean hasCensored = false;
	private double totalCount = 0.0;

	/**
	 * Update for one record of input data. It is assumed that all the data
	 * are from one group and no weighting variable is used.
	 * 
	 * @param record
	 *            - record of the data double[0] - startTime
	 *            double[1] - endTime double[2] - frequency
	 *            double[3] - status
	 */
	@Override
	public void updateForRecord(double[] record) {

		if (record[2] > 0) { // skip if the frequency is nonpositive

			// Counts records rather than weights, e.g. one record with frequency 5 adds 1 here and
			// 5 to totalWeight.
			totalCount++;
			StatusType status = PDFUtils.doubleToStatus(record[3]);
			switch (status) {
			case RightCensored:
				updateStats(record[0], record[2]);
				hasCensored = true;
				break;
			case Failure:
				updateStats(record[0], record[2]);
				break;
			case LeftCensored:
				// Left-censored records use half the end time, e.g. end 10 gives 5; a start-time
				// value for these records is not used.
				updateStats(record[1] * .5, record[2]);
				hasCensored = true;
				break;
			case IntervalCensored:
				// Interval-censored records use the midpoint of start and end.
				updateStats((record[0] + record[1]) * 0.5, record[2]);
				hasCensored = true;
				break;
			// Any other status adds to totalCount but not to the sums and does not set
			// hasCensored.
			default:
			}
		}
	}

	/**
	 * Compute initial values of the parameters for mu and sigma in Log-normal
	 * distribution.
	 * 
	 * @return true if set of initial values has been correctly set otherwise
	 *         false.
	 */
	@Override
	public boolean computeInitValues() {
		log.debug("Compute Initial values for LogNormal!");
		// A total weight of 1 or less returns false, and initValues stays null.
		if (totalWeight <= 1) {
			return false;
		}

		double mu = totalLogTime / totalWeight;
		// Expands the weighted sum of (ln t - mu)^2; the result divided by weight is the
		// population variance of the log times.
		double numerator = totalSumSquaresLogT - 2.0 * totalLogTime * mu + mu * mu * totalWeight;
		double sigma = Math.sqrt(numerator / totalWeight);
		initValues = new double[2];
		initValues[0] = mu;
		initValues[1] = sigma;

		log.debug("Initial values for LogNormal are " + Arrays.toString(initValues));

		return true;
	}

	/**
	 * A time of zero or below gives -Infinity or NaN from Math.log and puts it into the sums.
	 */
	private void updateStats(double t, double f) {
		totalWeight += f;
		double logT = Math.log(t);
		double ft = f * logT;
		totalLogTime += ft;
		totalSumSquaresLogT += ft * logT;
	}

	/*
	 * (non-JavaDoc)
	 * 
	 * @see
	 * com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.
	 * DataOutput )
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {

		dataOutput.writeDouble(totalLogTime);
		dataOutput.writeDouble(totalWeight);
		dataOutput.writeDouble(totalSumSquaresLogT);
		ACSerializationUtils.writeDoubleArray(this.initValues, dataOutput);
		// The two fields after initValues must be read back in this same order.
		dataOutput.writeBoolean(hasCensored);
		dataOutput.writeDouble(totalCount);
	}

	/*
	 * (non-JavaDoc)
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.
	 * DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		totalLogTime = dataInput.readDouble();
		totalWeight = dataInput.readDouble();
		totalSumSquaresLogT = dataInput.readDouble();
		initValues = ACSerializationUtils.readDoubleArray(dataInput);
		hasCensored = dataInput.readBoolean();
		totalCount = dataInput.readDouble();
		return this;
	}

	/*
	 * (non-JavaDoc)
	 * 
	 * @see
	 * com.qualara.ac.paramdistfit.mle.PDFInitValues#merge(com.qualara.ac.paramdistfit
	 * .mle.PDFInitValues)
	 */

	@Override
	public void merge(final PDFInitValues other) {

		if (!(other instanceof PDFLogNormalInitValues)) {
			// Log text names the Weibull class, but the check is for PDFLogNormalInitValues.
			log.error("Wrong object type in PDFWeibullInitValues.merge()");
			throw new ACException(ACMessages.UNKNOWN_ERROR);
		}

		PDFLogNormalInitValues theOther = (PDFLogNormalInitValues) other;
		totalLogTime += theOther.totalLogTime;
		totalWeight += theOther.totalWeight;
		totalSumSquaresLogT += theOther.totalSumSquaresLogT;
		// Censoring in either part marks the merged result as censored.
		hasCensored = hasCensored || theOther.hasCensored;
		this.totalCount += theOther.totalCount;
	}

	/*
	 * (non-JavaDoc)
	 * 
	 * @see com.qualara.ac.paramdistfit.mle.PDFInitValues#getNMerged()
	 */
	@Override
	public int getNMerged() {
		return 0;
	}

	public double getTotalLogTime() {
		return totalLogTime;
	}

	public double getTotalWeight() {
		return totalWeight;
	}

	public double getTotalSumSquaresLogT() {
		return totalSumSquaresLogT;
	}

	/*
	 * (non-JavaDoc)
	 * 
	 * @see com.qualara.ac.paramdistfit.mle.PDFInitValues#getInitValues()
	 */
	@Override
	public double[] getInitValues() {
		return initValues;
	}

	/**
	 * @return the hasCensored
	 */
	public boolean isHasCensored() {
		return hasCensored;
	}

	/**
	 * @return the totalCount
	 */
	public double getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount
	 *            the totalCount to set
	 */
	public void setTotalCount(double totalCount) {
		this.totalCount = totalCount;
	}

}
