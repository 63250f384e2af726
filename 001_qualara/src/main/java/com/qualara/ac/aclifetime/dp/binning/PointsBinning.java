package com.qualara.ac.aclifetime.dp.binning;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.BinningType;

import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PointsBinning implements Binning {

	private static final Logger log = LogManager.getLogger(PointsBinning.class);

	private int count;
	private double[] points;

	/**
	 * Construct binning from array of points.
	 * 
	 * @param points Array of points (double)
	 * @throws ACException if points are not strictly monotonically increasing.
	 */
	public PointsBinning(Object[] points) {
		// cast times to double and then check that they are strictly increasing.
		count = points.length + 1;
		// Each element is parsed from its toString(), so any object whose text form is a number is
		// accepted; a null element or non-numeric text throws before any range check runs.
		this.points = new double[points.length];
		int i = 0;
		for(Object obj : points) {
			this.points[i++] = Double.parseDouble(obj.toString());
		}
		// first cutpoint must be positive.
		if(this.points[0] <= 0) {
			log.error("PointsBinning: first cutpoint must be positive.");
			throw new ACException(ACMessages.SETTINGS_INVALID_TIME_POINT_RANGE);
		}
		// second and next cutpoints must be increasing one by one
		for(int ii = 1; ii < points.length; ii++) {
			if(this.points[ii] <= this.points[ii - 1]) {
				log.error("PointsBinning: cutpoints must be increasing.");
				throw new ACException(ACMessages.SETTINGS_INVALID_TIME_POINT_RANGE);
			}
		}
	}

	/**
	 * Construct binning from array of points, without validation.
	 * 
	 * @param points Array of points (double)
	 */
	public PointsBinning(double[] points) {
		// No check is done and the caller's array is kept, not copied, so later changes to it
		// alter the bins; the binary search needs it sorted ascending.
		count = points.length + 1;
		this.points = points;
	}

	@Override
	public BinningType Type() {
		return BinningType.CutPoints;
	}

	@Override
	public int indexOf(double value) {
		if (points.length == 0)
			return 0;

		int index = Arrays.binarySearch(
				this.points,
				value
				);

		// apply negative index rule for intervals - 
		// negative index is returned on value not in array.
		// we must calculate index as 0-based interval position (from the left side).
		if (index >= 0) {
			// An exact hit on cutpoint k falls into interval k+1, so each bin is closed at the
			// bottom and open at the top; with points {2,5}, value 2 gives 1 and 5 gives 2.
			index++;
		} else {
			// A miss returns -(insertion point)-1, so this recovers the insertion point; with
			// points {2,5}, value 3 gives -2 and becomes 1, and value 7 becomes 2, the last bin.
			index = -index - 1;
		}

		return index;
	}

	@Override
	public double[] getPoints() {

		return points;
	}

	@Override
	public double getBinTop (int i) {

		// The last bin, index count-1, has no upper cutpoint and is treated as open-ended.
		if(i >= count - 1) {
			return Double.POSITIVE_INFINITY;
		} else {
			return points[i];
		}
	}

	@Override
	public int Count() {

		return count;
	}
}
