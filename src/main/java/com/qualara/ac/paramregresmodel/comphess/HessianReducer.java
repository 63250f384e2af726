package com.qualara.ac.paramregresmodel.comphess;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramregresmodel.accumstats.AFTAccumStats;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

/**
 * The Hessian reducer.
 */
public class HessianReducer implements Reducer {

	/** The total LL */
	private double ll = Double.NaN;

	/** The gradient array. */
	private double[] gradient = null;

	/** The hessian matrix. */
	private DenseSymMatrix hessian = null;

	/** The reported total LL */
	private double reportedLL = Double.NaN;

	/** Whether the totals have been seeded from a record. */
	private boolean seeded = false;

	/*
	 * (non-Javadoc)
	 *
	 * @see com.qualara.ac.acmapreduce.Reducer#initReducer(com.qualara.analyticframework .api.parameters.Parameters,
	 * com.qualara.ac.acmetadata.VarList, java.io.DataInput)
	 */
	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput ctx) {

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.qualara.ac.acmapreduce.Reducer#mergeMapperResults(com.qualara.analyticframework
	 * .api.pull.RecordIterator)
	 */
	@Override
	public void mergeMapperResults(RecordIterator records) {
		// Each record carries one mapper's partial statistics; the totals are built by adding them
		// element by element.
		while (records.hasNext()) {
			Record record = (Record) records.next();
			AFTAccumStats stats = ACSerializationUtils.readObject(AFTAccumStats.class, record);
			// The first record seeds all four totals by taking its arrays directly,
			// so later records add into those same arrays.
			if (!seeded) {
				seeded = true;
				ll = stats.getObjFun();
				gradient = stats.getGradient();
				hessian = stats.getHessian();
				reportedLL = stats.getReportedObjFun();
			} else {
				ll += stats.getObjFun();
				reportedLL += stats.getReportedObjFun();
				// A record with no gradient still adds its log-likelihood terms and simply skips
				// the gradient sum.
				if (stats.getGradient() != null) {
					if (gradient == null) {
						gradient = stats.getGradient();
					} else {
						for (int i = 0; i < gradient.length; i++) {
							gradient[i] += stats.getGradient()[i];
						}
					}
				}
				if (stats.getHessian() != null) {
					if (hessian == null) {
						hessian = stats.getHessian();
					} else {
						// The packed storage of the symmetric matrix is summed entry by entry, so every
						// mapper must use the same dimension.
						for (int i = 0; i < hessian.getMatrix().length; i++) {
							hessian.getMatrix()[i] += stats.getHessian().getMatrix()[i];
						}
					}
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.qualara.ac.acmapreduce.Reducer#getReduceResults()
	 */
	@Override
	public Map<String, ACSerializable> getReduceResults() {
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		// A single result is returned under the key "0" for the caller to look up.
		result.put("0", new HessianResult(ll, gradient, hessian, reportedLL));
		return result;
	}


}
