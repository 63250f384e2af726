package com.qualara.ac.ppm.mr.refitarmodel;

import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovMapResult;
import com.qualara.datarecord.RealVal;

/**
 * Class that is responsible for providing results for the map phase of
 * refitting AR model.
 * 
 * This class is responsible for providing the {@link Record} to be output by
 * the mapper to the reducer, with missing values replaced by 0.0.
 * 
 * <ul>
 * <li>KEY: time block ID for grouping, then time index and location index of
 * the current record.</li>
 * <li>VALUE: one field representing value of current z<sub>i</sub>.</li>
 * </ul>.
 */
public class RefitArModelMapResult extends EstimateCovMapResult {

	@Override
	protected RealVal getMissRealVal() {
		return new RealVal(0.0);
	}
}
