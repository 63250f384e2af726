/*
 * Handles the categorical-input, continuous-target pairing by wrapping a ConCatBivStat and
 * swapping the arguments, so the categorical value selects a per-category variance accumulator and
 * the continuous value is accumulated into it. Every statistic, merge and serialization step
 * delegates to the wrapped instance; readObject first replaces that instance with a fresh empty
 * one.
 */
package com.qualara.ac.sdp.stat.corr;

import com.qualara.ac.sdp.stat.InputUniStatDeriver;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.UniStat;
import com.qualara.ac.sdp.stat.core.VarianceStat;
import com.qualara.ac.sdp.stat.uni.DataQualityResults;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CatConBivStat implements SDPBivStat, InputUniStatDeriver {

	private static final long serialVersionUID = 6852082678289498500L;

	/**
	 * Holds all state; its number of category slots is fixed by the count passed to the
	 * constructor.
	 */
	protected ConCatBivStat bivStat; 
	
	public CatConBivStat() {
		this(0);
	}
	
	public CatConBivStat(int numCat) {
		bivStat = new ConCatBivStat(numCat);
	}
	
	@Override
	public void update(double catInVal, double conTagVal, double frqWgt) {
		// The order is swapped because ConCatBivStat takes the continuous value first and the
		// category as the tag.
		bivStat.update(conTagVal, catInVal, frqWgt);
	}

	@Override
	public void merge(SDPBivStat result) {
		CatConBivStat other = (CatConBivStat) result;
		// Merges the wrapped stats directly, so the argument must be a CatConBivStat, and the
		// merge count reported is the wrapped one's.
		bivStat.merge(other.bivStat);
	}

	@Override
	public int getNMerged() {
		return bivStat.getNMerged();
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		bivStat.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// A fresh wrapped instance makes the category list and total come only from the stream,
		// not from this object's earlier state.
		bivStat = new ConCatBivStat();
		bivStat.readObject(dataInput);
		return this;
	}

	@Override
	public CorrStat getCorrStat() {
		CorrStat stat = bivStat.getCorrStat();
		
		// Passes through the wrapped result's eta and F-test p-value unchanged, rebuilt as a MIXED
		// correlation.
		return new CorrStat(CorrStat.CorrType.MIXED, stat.getCorrelation(), stat.getpValue()); 
	}	

	@Override
	public double getTotalCount() {
		return bivStat.getTotalCount();
	}

	@Override
	public double getValidCount() {
		return bivStat.getValidCount();
	}

	public VarianceStat getPairwisedConStat() {
		return bivStat.getPairwisedConStat();
	}

	public int getNumOfCats() {
		return bivStat.getNumOfCats();
	}

	public VarianceStat getVarStatAt(int i) {
		return bivStat.getVarStatAt(i);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((bivStat == null) ? 0 : bivStat.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CatConBivStat other = (CatConBivStat) obj;
		if (bivStat == null) {
			if (other.bivStat != null)
				return false;
		} else if (!bivStat.equals(other.bivStat))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CatConBivStat [bivStat=" + bivStat + "]";
	}
	
	/**
	 * It will create new Cat UniStat object.
	 * @return resulting CatUniStat object
	 */
	@Override
	public UniStat deriveUniStat() {
		return bivStat.deriveUniStat();
	}
	
	@Override
	public DataQualityResults getDataQualityInfo() {
		
		DataQualityResults dqInfo = new DataQualityResults(getValidCount(), getTotalCount());
		
		return dqInfo;
	}
	
	public static int getByteLength(int numCats) {
		return 17 + numCats * (4 + 16);
	}
}
