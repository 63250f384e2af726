/*
 * Collects four parallel lists of rule geo info (for rules, antecedents, consequents and a diff
 * list) plus transaction and exclusion counts, and supports merging partial results and binary
 * round-trips. The lists are treated as index-aligned. writeObject stores one length for all four,
 * readObject builds each list with that length, and merge combines entries at the same index.
 * sortData asks every entry in all four lists to sort its data.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GeoInfoMRResult implements ACSerializable,Mergeable<GeoInfoMRResult> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Serialization and merge keep index i in ruleInfo, antInfo, consInfo and diffInfo aligned
	 * with index i in the others.
	 */
	private List<RuleGeoInfo> ruleInfo = null;
	private List<RuleGeoInfo> antInfo = null;
	private List<RuleGeoInfo> consInfo = null;
	private List<RuleGeoInfo> diffInfo = null;
	private int transCount = 0;
	private int excluded = 0;
	private int nMerged = 0;
	
	public List<RuleGeoInfo> getRuleInfo() {
		return ruleInfo;
	}

	public void setRuleInfo(List<RuleGeoInfo> ruleInfo) {
		this.ruleInfo = ruleInfo;
	}

	public List<RuleGeoInfo> getAntInfo() {
		return antInfo;
	}

	public void setAntInfo(List<RuleGeoInfo> antInfo) {
		this.antInfo = antInfo;
	}

	public List<RuleGeoInfo> getConsInfo() {
		return consInfo;
	}

	public void setConsInfo(List<RuleGeoInfo> consInfo) {
		this.consInfo = consInfo;
	}

	public List<RuleGeoInfo> getDiffInfo() {
		return diffInfo;
	}

	public void setDiffInfo(List<RuleGeoInfo> diffInfo) {
		this.diffInfo = diffInfo;
	}

	public int getTransCount() {
		return transCount;
	}

	public void setTransCount(int transCount) {
		this.transCount = transCount;
	}

	public int getExcluded() {
		return excluded;
	}

	public void setExcluded(int excluded) {
		this.excluded = excluded;
	}
	

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		//Assumption: all rule structures have the same length
		dataOutput.writeInt(this.transCount);
		dataOutput.writeInt(this.excluded);
		// A null ruleInfo is written as length zero, and the other three lists are then not
		// written at all.
		if ( this.ruleInfo == null )
			dataOutput.writeInt(0);
		else {
			dataOutput.writeInt(this.ruleInfo.size());
			for ( RuleGeoInfo ruleInf : this.ruleInfo) 
				ruleInf.writeObject(dataOutput);
			for ( RuleGeoInfo ruleInf : this.antInfo) 
				ruleInf.writeObject(dataOutput);
			for ( RuleGeoInfo ruleInf : this.consInfo) 
				ruleInf.writeObject(dataOutput);
			for ( RuleGeoInfo ruleInf : this.diffInfo) 
				ruleInf.writeObject(dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.transCount = dataInput.readInt();
		this.excluded = dataInput.readInt();
		int len = dataInput.readInt();
		// With a positive length, all four lists are read in the written order, each with exactly
		// len entries.
		if ( len > 0 ) {
			this.ruleInfo = new ArrayList<RuleGeoInfo>(len);
			for (int i=0; i<len; i++ ) {
				RuleGeoInfo set = new RuleGeoInfo();
				set.readObject(dataInput);
				this.ruleInfo.add(set);
			}
			this.antInfo = new ArrayList<RuleGeoInfo>(len);
			for (int i=0; i<len; i++ ) {
				RuleGeoInfo set = new RuleGeoInfo();
				set.readObject(dataInput);
				this.antInfo.add(set);
			}
			this.consInfo = new ArrayList<RuleGeoInfo>(len);
			for (int i=0; i<len; i++ ) {
				RuleGeoInfo set = new RuleGeoInfo();
				set.readObject(dataInput);
				this.consInfo.add(set);
			}
			this.diffInfo = new ArrayList<RuleGeoInfo>(len);
			for (int i=0; i<len; i++ ) {
				RuleGeoInfo set = new RuleGeoInfo();
				set.readObject(dataInput);
				this.diffInfo.add(set);
			}
		}
		return this;
	}
	
	public void incrementExcluded() {
		this.excluded++;
	}

	@Override
	public void merge(GeoInfoMRResult other) {
		// Counters are summed before any list check, so they are combined even when the other
		// result has no lists.
		this.excluded += other.excluded;
		this.transCount += other.transCount;
		this.nMerged += other.nMerged;
		if ( other.ruleInfo == null )
			return;
		// When this result has no lists yet, it takes the other's four list objects themselves, so
		// both results then share the same lists and entries.
		if ( this.ruleInfo == null ) {
			this.ruleInfo = other.ruleInfo;
			this.antInfo = other.antInfo;
			this.consInfo = other.consInfo;
			this.diffInfo = other.diffInfo;
			return;
		}
		int index = 0;
		// Entries are merged pairwise by index, so the other lists need at least as many entries
		// as this one; for example, this entry 2 merges with the other's entry 2.
		for ( RuleGeoInfo rgi :this.ruleInfo) {
			rgi.merge(other.ruleInfo.get(index++));
		}
		index = 0;
		for ( RuleGeoInfo rgi :this.antInfo) {
			rgi.merge(other.antInfo.get(index++));
		}
		index = 0;
		for ( RuleGeoInfo rgi :this.consInfo) {
			rgi.merge(other.consInfo.get(index++));
		}
		index = 0;
		for ( RuleGeoInfo rgi :this.diffInfo) {
			rgi.merge(other.diffInfo.get(index++));
		}
	}

	@Override
	public int getNMerged() {
		return this.nMerged;
	}

	public void sortData() {
		// All four lists must be non-null here; each entry's sortData is called in turn.
		for ( RuleGeoInfo rgi :this.ruleInfo) {
			rgi.sortData();
		}
		for ( RuleGeoInfo rgi :this.antInfo) {
			rgi.sortData();
		}
		for ( RuleGeoInfo rgi :this.consInfo) {
			rgi.sortData();
		}
		for ( RuleGeoInfo rgi :this.diffInfo) {
			rgi.sortData();
		}
	}
	
}
