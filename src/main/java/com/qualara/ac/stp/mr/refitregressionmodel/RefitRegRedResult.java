/*
 * Carries the reduced output of the refit: a cross-products accumulator, one set of matrices per
 * time index, and the range of the response. Results from several reducers are combined with
 * merge. Afterwards getBeta or getFullBeta estimates the coefficients from the accumulator once.
 * The coefficients, the redundancy list and the two-value array ryyAndVy are kept in fields that
 * are never written by writeObject.
 */
package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.base.STPUtils;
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

public class RefitRegRedResult implements ACSerializable,Mergeable<RefitRegRedResult>{

	private static final long serialVersionUID = 1273747191411423080L;
	
	private ProvMeansState provMeansState=null;
	
	/**
	 * Maps each time index to its matrix set; writeObject and readObject use the key as that
	 * index.
	 */
	private Map<Integer, RefitRegRedMatrixes> matrixes = new HashMap<Integer, RefitRegRedMatrixes>();

	/**
	 * Filled on the first call to getBeta or getFullBeta. It is transient, so a deserialized
	 * result runs the estimation again.
	 */
	transient private double[] fullBeta=null;
	
	transient private List<CCBitSet> redun=null;
	
	double[] ryyAndVy=null;
	
	private double yMax=0;
	private double yMin=0;
	
	transient private int nMerged = 0;
	
	public RefitRegRedResult(ProvMeansState provMeans) {
		this.provMeansState = provMeans;
	}
	
	public RefitRegRedResult() {
		
	}
	
	public ProvMeansState getProvMeanState() {
		return provMeansState;
	}
	
	public void setProvMeans(ProvMeansState provMeans){
		this.provMeansState=provMeans;
	}
	
	/**
	 * The stream layout is: the accumulator state, the entry count, then each entry's key followed
	 * by its matrices, then yMax and yMin. HashMap iteration makes the entry order arbitrary,
	 * which readObject tolerates because it rebuilds a map.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		provMeansState.writeObject(dataOutput);
		
		
		dataOutput.writeInt(getMatrixes().size());
		Iterator<Map.Entry<Integer, RefitRegRedMatrixes>> iter=matrixes.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, RefitRegRedMatrixes> cur=iter.next();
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
		
		// Entries are added to the existing map without clearing it first.
		int validSize = dataInput.readInt();
		for (int i = 0; i < validSize; i++) {
			Integer timeIndex = dataInput.readInt();
			RefitRegRedMatrixes val = new RefitRegRedMatrixes();
			val.readObject(dataInput);
			matrixes.put(timeIndex, val);
		}
		
		yMax = dataInput.readDouble();
		yMin = dataInput.readDouble();
		return this;
	}

	@Override
	public void merge(RefitRegRedResult result) {
		provMeansState.merge(result.getProvMeanState());
		if (result.getMatrixes().size()>0) {
			for(Integer key : result.getMatrixes().keySet())
			{
				this.matrixes.put(key, result.getMatrixes().get(key));
			}
		}
		if(yMax < result.getyMax()){
			yMax = result.getyMax();
		}
		if(yMin > result.getyMin()){
			yMin = result.getyMin();
		}
		
		nMerged++;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}


	public Map<Integer, RefitRegRedMatrixes> getMatrixes() {
		return matrixes;
	}

	public void setMatrixes(Map<Integer, RefitRegRedMatrixes> matrixes) {
		this.matrixes = matrixes;
	}
	
	
	
	
	/**
	 * Arrays.copyOf truncates or pads with zeros. With 4 estimated coefficients, size 2 returns
	 * the first two, and size 6 returns all four followed by two zeros.
	 */
	public double[] getBeta(int size) {
		if (fullBeta==null) {
			redun=new ArrayList<>();
			ryyAndVy=new double[2];
			fullBeta=STPUtils.estimate(provMeansState.getProvMeans(), redun, ryyAndVy);
		}
		return Arrays.copyOf(fullBeta, size);
	}

	public double[] getFullBeta() {
		if (fullBeta==null) {
			redun=new ArrayList<>();
			ryyAndVy=new double[2];
			fullBeta=STPUtils.estimate(provMeansState.getProvMeans(), redun, ryyAndVy);
		}
		// Returns a copy, so callers cannot change the cached coefficients.
		return Arrays.copyOf(fullBeta, fullBeta.length);
	}

	/**
	 * redun is created only by getBeta or getFullBeta, so one of them must run before this method.
	 * It returns null when the estimation recorded no entry.
	 */
	public CCBitSet getRedun() {
		if (redun.size()>0) {
			return redun.get(0);
		}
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
