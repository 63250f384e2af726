package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The result provided by each reducer. To be emitted to reducer store.
 */
public class RefitRegRedResult implements ACSerializable, Mergeable<RefitRegRedResult> {
	private static final long serialVersionUID = 1273747191411423080L;
	// matrix information stored in each reducer.
	private ProvMeansState provMeansState = null;
	/**
	 * Keyed by time index; when two merged results hold the same key, the later one replaces the
	 * earlier.
	 */
	private Map<Integer, RefitRegRedMatrixes> matrixes = new HashMap<Integer, RefitRegRedMatrixes>();
	// finalize the regression by calculating the fullBeta, ryyAndVy and redun
	// members.
	private transient double[] fullBeta = null;
	private transient List<CCBitSet> redun = null;
	/**
	 * ryyAndVy is not transient but is not serialized either; it stays null until a beta is
	 * estimated.
	 */
	double[] ryyAndVy = null;
	private double yMax = 0.0;
	private double yMin = 0.0;

	// count of merged reducers.
	private transient int nMerged = 0;
	
	/**
	 * Constructor.
	 * @param provMeans Cross-products state of this reducer.
	 */
	public RefitRegRedResult(ProvMeansState provMeans) {
		provMeansState = provMeans;
	}
	
	public RefitRegRedResult() {
	}

	public ProvMeansState getProvMeanState() {
		return provMeansState;
	}

	public void setProvMeans(ProvMeansState provMeans) {
		this.provMeansState = provMeans;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Store localProvMeans first, fullBeta and redun are not needed as they
		// will be calculated at runtime when finalizer is called.
		provMeansState.writeObject(dataOutput);
		// iterate and write the key val
		dataOutput.writeInt(getMatrixes().size());
		Iterator<Map.Entry<Integer, RefitRegRedMatrixes>> iter = matrixes.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, RefitRegRedMatrixes> cur = iter.next();
			dataOutput.writeInt(cur.getKey());
			cur.getValue().writeObject(dataOutput);
		}
		dataOutput.writeDouble(yMax);
		dataOutput.writeDouble(yMin);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		provMeansState = new ProvMeansState();
		provMeansState.readObject(dataInput);
		// map read in.
		int validSize = dataInput.readInt();
		for (int i = 0; i < validSize; i++) {
			Integer timeIndex = dataInput.readInt();
			RefitRegRedMatrixes val = new RefitRegRedMatrixes();
			val.readObject(dataInput);
			// Entries are added to the existing map, so reading into a non-empty instance keeps
			// its old entries.
			matrixes.put(timeIndex, val);
		}
		yMax = dataInput.readDouble();
		yMin = dataInput.readDouble();
		return this;
	}

	@Override
	public void merge(RefitRegRedResult result) {
		// merge provMeanState.
		provMeansState.merge(result.getProvMeanState());
		if (result.getMatrixes().size() > 0) {
			// add all entries in result into this.
			for (Integer key : result.getMatrixes().keySet()) {
				matrixes.put(key, result.getMatrixes().get(key));
			}
		}
		// update yMax and yMin here.
		if (yMax < result.getyMax()) {
			yMax = result.getyMax();
		}
		if (yMin > result.getyMin()) {
			yMin = result.getyMin();
		}
		nMerged++;
	}
	
	@Override
	public int getNMerged() {
		return nMerged;
	}

	// default get/set functions
	public Map<Integer, RefitRegRedMatrixes> getMatrixes() {
		return matrixes;
	}

	public void setMatrixes(Map<Integer, RefitRegRedMatrixes> matrixes) {
		this.matrixes = matrixes;
	}

	/**
     * Get the beta values according to given length.
     * @param size length of beta to be returned.
     */
	public double[] getBeta(int size) {
		// The first call to either beta method runs the estimate and caches it; later calls reuse
		// it.
		if (fullBeta == null) {
			redun = new ArrayList<CCBitSet>();
			ryyAndVy = new double[2];
			fullBeta = PPMUtils.estimate(provMeansState.getProvMeans(), redun, ryyAndVy);
		}
		// return the subarray of beta to be generated in final reducer result.
		return Arrays.copyOf(fullBeta, size);
	}
	
	/**
	 * Get a copy of the full beta vector.
	 */
	public double[] getFullBeta() {
		if (fullBeta == null) {
			redun = new ArrayList<CCBitSet>();
			ryyAndVy = new double[2];
			fullBeta = PPMUtils.estimate(provMeansState.getProvMeans(), redun, ryyAndVy);
		}
		return Arrays.copyOf(fullBeta, fullBeta.length);
	}

	public CCBitSet getRedun() {
		// Valid only after a beta method has run; before that redun is null.
		if (redun.size() > 0)
			return redun.get(0);
		return null;
	}

	public double[] getRyyAndVy() {
		return ryyAndVy;
	}
	
	public double getyMax() {
		return yMax;
	}

	public void setyMax(double yMax) {
		this.yMax = yMax;
	}

	public double getyMin() {
		return yMin;
	}

	public void setyMin(double yMin) {
		this.yMin = yMin;
	}
}
