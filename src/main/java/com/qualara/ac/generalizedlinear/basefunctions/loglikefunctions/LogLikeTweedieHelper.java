/*
 * Collects, from observations (y, omega), the smallest and largest log z and j values, where both
 * formulas depend on q, alpha and phi. It then turns those four bounds into an integer range
 * (jLower, jUpper) through findLU. update folds in one observation, and merge folds in another
 * helper's bounds so partial results can be combined. Only the four bounds are written and read by
 * writeObject/readObject; q, alpha, phi and the counters are not carried over. Each bound starts
 * at the opposite infinity, so the first value seen replaces it, and merging an empty helper
 * changes nothing.
 */
package com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LogLikeTweedieHelper implements ACSerializable, Mergeable<LogLikeTweedieHelper> {
	private static final long serialVersionUID = -6970501391272735769L;

	double maxLogz = Double.NEGATIVE_INFINITY;
	double minLogz = Double.POSITIVE_INFINITY;

	double maxj = Double.NEGATIVE_INFINITY;
	double minj = Double.POSITIVE_INFINITY;

	// transient variables
	private transient int numMerged = 0;

	private transient double q = MissingValue.getMissing();
	private transient double alpha = MissingValue.getMissing();
	private transient double phi = MissingValue.getMissing();

	private transient int jLower = -1;
	private transient int jUpper = -1;

	/**
	 * alpha is negative for every allowed q, e.g. q = 1.5 gives 0.5 / -0.5 = -1; phi defaults to 1
	 * here.
	 */
	public LogLikeTweedieHelper(double q) {
		this.phi = 1;
		this.q = q;
		if (q <= 1 || q >= 2) {
			throw new IllegalArgumentException();
		}
		alpha = (2.0 - q) / (1.0 - q);
	}

	/**
	 * Leaves q, alpha and phi missing, which suits readObject, since it fills only the bounds;
	 * computeLogZi and computeJi would use the missing values.
	 */
	public LogLikeTweedieHelper() {

	}

	public LogLikeTweedieHelper(double q, double Phi) {
		this.phi = Phi;
		this.q = q;
		if (q <= 1 || q >= 2) {
			throw new IllegalArgumentException();
		}
		alpha = (2.0 - q) / (1.0 - q);
	}

	@Override
	public void merge(LogLikeTweedieHelper other) {
		// sort of sufficient statistic computation, online style
		numMerged++;

		// compare
		if (other.maxLogz > maxLogz)
			maxLogz = other.maxLogz;

		if (other.minLogz < minLogz)
			minLogz = other.minLogz;

		if (other.maxj > maxj)
			maxj = other.maxj;

		if (other.minj < minj)
			minj = other.minj;
	}

	@Override
	public int getNMerged() {
		return numMerged;
	}

	public void update(double y, double omega) {
		// Missing whenever y <= 0 or omega <= 0, so such rows can still move the j bounds but
		// never the log z bounds.
		double zi = computeLogZi(y, omega);
		if (!MissingValue.isMissing(zi)) {
			if (zi > maxLogz)
				maxLogz = zi;

			if (zi < minLogz)
				minLogz = zi;
		}

		double ji = computeJi(y, omega);
		if (!MissingValue.isMissing(ji)) {
			if (ji > maxj)
				maxj = ji;

			if (ji < minj)
				minj = ji;
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(maxLogz);
		dataOutput.writeDouble(minLogz);
		dataOutput.writeDouble(maxj);
		dataOutput.writeDouble(minj);
	}

	@Override
	public LogLikeTweedieHelper readObject(DataInput dataInput) throws IOException {
		maxLogz = dataInput.readDouble();
		minLogz = dataInput.readDouble();
		maxj = dataInput.readDouble();
		minj = dataInput.readDouble();
		return this;
	}

	public int getjLower() {
		return jLower;
	}

	public int getjUpper() {
		return jUpper;
	}

	public double getMaxLogz() {
		return maxLogz;
	}

	public double getMinLogz() {
		return minLogz;
	}

	public double getMaxj() {
		return maxj;
	}

	public double getMinj() {
		return minj;
	}

	/**
	 * With q = 1.5 (alpha = -1) this is ln y + 2 ln omega - 2 ln 0.5 - 2 ln phi.
	 */
	double computeLogZi(double y, double omega) {
		double result = MissingValue.getMissing();

		if (y > 0 && omega > 0) {
			result = -alpha * Math.log(y) + (1 - alpha) * Math.log(omega) + alpha * Math.log(q - 1)
					- Math.log(2 - q) - (1 - alpha) * Math.log(phi);
		}

		return result;
	}

	/**
	 * omega * y^(2-q) / (phi * (2-q)); e.g. q = 1.5, y = 4, omega = 1, phi = 1 gives 2 / 0.5 = 4.
	 * A missing result from Power.pow makes the whole value missing.
	 */
	double computeJi(double y, double omega) {
		double Ji = MissingValue.getMissing();

		double yPower2P = Power.pow(y, 2 - q);

		if (MissingValue.isMissing(yPower2P)) {
			return MissingValue.getMissing();
		}

		Ji = omega * yPower2P / (phi * (2 - q));
		return Ji;
	}

	public static Tuple2<Integer, Integer> findLU(double maxLogzValue, double minLogzValue, 
			double maxJValue, double minJValue, double phi, double q) {
		
		if (MissingValue.isMissing(maxLogzValue) || MissingValue.isMissing(minLogzValue) || 
				MissingValue.isMissing(maxJValue) || MissingValue.isMissing(minJValue)) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		// A helper that never saw a value still has +infinity as minimum and -infinity as maximum,
		// so it fails here.
		if (minLogzValue > maxLogzValue||minJValue>maxJValue) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		if (q <= 1 || q >= 2) {
			throw new IllegalArgumentException();
		}
		double alpha = (2.0 - q) / (1.0 - q);
		// Shifts log z by -(1-alpha) ln phi and divides j by phi, the same phi terms the two
		// compute methods apply, so bounds collected with phi = 1 are evaluated at the given phi.
		double tmp = (1 - alpha) * Math.log(phi);
		double adjustMaxZ = maxLogzValue - tmp;
		double adjustMinZ = minLogzValue - tmp;
		double adjustMaxJ = maxJValue / phi;
		double adjustMinJ = minJValue / phi;
		return findLU(adjustMaxZ, adjustMinZ, adjustMaxJ, adjustMinJ, alpha);
	}

	private static Tuple2<Integer, Integer> findLU(double maxLogzValue, double minLogzValue, 
			double maxJValue, double minJValue, double alpha) {
		double limit = 37.0;
		int j;
		double estlnV;
		// ln(-alpha) is defined only because alpha < 0 for 1 < q < 2; with alpha = -1 this is 2.
		double tmp = 1 - alpha + alpha * Math.log(-alpha);
		double cpartU = maxLogzValue + tmp;
		double cpartL = minLogzValue + tmp;

		final double maxLogV = maxJValue * (1.0 - alpha);
		final double minLogV = minJValue * (1.0 - alpha);
		// jUpper
		double limitationU = maxLogV - limit;
		// Casting truncates, e.g. maxJ = 4.7 starts at 4; the loop runs at least once because
		// estlnV starts above the limit.
		j = (int) (maxJValue > 1 ? maxJValue : 1);
		estlnV = maxLogV;
		while (estlnV > limitationU) {
			j++;
			estlnV = j * (cpartU - (1.0 - alpha) * Math.log((double) j));
		}
		int jUpper = j;
		// jLower
		double limitationL;
		limitationL = minLogV - limit;
		// Starts at 1 when minJ <= 1, and then the loop does not run, so jLower is never below 1.
		j = (int) (minJValue > 1 ? minJValue : 1);
		estlnV = minLogV;
		while (estlnV > limitationL && j != 1) {
			j = j - 1 > 1 ? j - 1 : 1;
			estlnV = j * (cpartL - (1.0 - alpha) * Math.log((double) j));
		}
		int jLower = j;
		return new Tuple2<>(jLower,jUpper);
	}
}
