/*
 * Accumulates statistics for one cluster of one clustering model. A CFEntry holds the model's
 * comparison fields. A grid of per-bin summaries covers each continuous field, and a second
 * CFEntry holds the evaluation fields. update folds in one record, and merge combines partial
 * results from other workers by adding entries and matching summaries. writeObject and readObject
 * carry the cluster ID, both entries, the encoders and the summaries in the same order.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.datarecord.RealVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExterEvalDSIIOneClusterResult implements Mergeable<ExterEvalDSIIOneClusterResult>, ACSerializable {
	private static final long serialVersionUID = -4306735749195761855L;

	private static final Logger log = LogManager.getLogger(ExterEvalDSIIOneClusterResult.class);
	
	private int clusterID = 0;
	
	/**
	 * Transient and not written by writeObject, so a deserialized instance never has this set.
	 */
	private transient OneModelFieldIndex oneModelFieldIndex;
	private CFEntry entry;
	private CFEntry entry4ContEvals;  // evaluation continuous fields
	/**
	 * Holds positions 0..n-1 in the evaluation record. It is built only when the evaluation
	 * continuous indexes and newCatEvaCntIndex have the same length.
	 */
	private int[] newCatEvaIndex = null; // corresponding to entry4ContEvals
	private int[] newCatEvaCntIndex = null;
	
	/**
	 * Counts calls to merge on this instance; it is not serialized.
	 */
	private int nMerged;
	private int[] contVarIndex;
	private int[] catVarIndex;
	
	private int[] catVarCntIndex;

	private BinningEncoder[] contBinningEncoders = null;
	
	/**
	 * Row i belongs to encoder i and has one summary per category of that encoder; a null encoder
	 * leaves its row null.
	 */
	private OneVarDataSummaryResult[][] dataSummaries = (OneVarDataSummaryResult[][])null;

	//evaluation measures
	private double[] purity = null;
	private double[] NMI = null;
	private double[] RI = null;
	private double[] FMeasure = null;
	
	private Settings settings;
	
	public ExterEvalDSIIOneClusterResult() { }
	
	public ExterEvalDSIIOneClusterResult(int clusterID, OneModelFieldIndex oneModelFieldIndex, 
			BinningEncoder[] binningEncoders, int[] newCatEvaCntIndex, Settings settings) {
		this.clusterID = clusterID;
		this.oneModelFieldIndex = oneModelFieldIndex;
		// The model's field indexes are read only after this call, and they are reused by every
		// later update.
		this.oneModelFieldIndex.createArrayIfNull();
		this.contVarIndex = this.oneModelFieldIndex.getContVarIndex();
		this.catVarIndex = this.oneModelFieldIndex.getCatVarIndex();
		this.catVarCntIndex = this.oneModelFieldIndex.getCatVarCntIndex();
		this.contBinningEncoders = binningEncoders;
		if (null != binningEncoders) {
			// For example, two encoders with 3 and 5 categories give rows of length 3 and 5.
			this.dataSummaries = new OneVarDataSummaryResult[binningEncoders.length][];
			for(int i = 0; i < binningEncoders.length; i++) {
				if (null != binningEncoders[i]) {
					dataSummaries[i] = new OneVarDataSummaryResult[binningEncoders[i].getNumOfCategories()];
					for(int j = 0; j < dataSummaries[i].length; j++) {
						dataSummaries[i][j] = new OneVarDataSummaryResult();
					}
				}
			}
		}
		if (log.isDebugEnabled()) { 
			log.debug("dataSummaries " + dataSummaries);
			if (null != dataSummaries) {
				log.debug("dataSummaries size is " + dataSummaries.length);
				for(int i = 0; i < dataSummaries.length; i++) {
					if (null != dataSummaries[i]) {
						log.debug("dataSummaries " + i + " is " + dataSummaries[i].length);
						log.debug(Arrays.toString(dataSummaries[i]));
					}
				}
			}
		} 
		this.entry = new CFEntry(this.contVarIndex, this.catVarIndex, this.catVarCntIndex);
		this.newCatEvaCntIndex = newCatEvaCntIndex;
		int[] contEvaInx = settings.getEvaluationContIndex();
		// With three evaluation fields, newCatEvaIndex becomes [0,1,2], and evaRec positions 0..2
		// are read as categorical slots sized by newCatEvaCntIndex. Otherwise entry4ContEvals
		// stays null and evaluation updates are skipped.
		if (null != contEvaInx && null != this.newCatEvaCntIndex && contEvaInx.length == this.newCatEvaCntIndex.length ) {
			this.newCatEvaIndex = new int[contEvaInx.length];
			int index = 0;
			for(int i = 0; i < this.newCatEvaIndex.length; i++) {
				this.newCatEvaIndex[i] = index++;
			}
			entry4ContEvals = new CFEntry(new int[0], this.newCatEvaIndex, this.newCatEvaCntIndex);
		}
		this.settings = settings;
	}

	public CFEntry getEntry(){
		return this.entry;
	}
	
	public CFEntry getEntry4ContEvals(){
		return this.entry4ContEvals;
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException { 
		clusterID = dataInput.readInt();
		entry = ACSerializationUtils.readObject(CFEntry.class, dataInput);
		contBinningEncoders = ACSerializationUtils.readObjectArray(BinningEncoder.class, dataInput);
		// The row count and each row array follow only when the writer flagged the summaries as
		// present.
		if(ACSerializationUtils.readObjectExistFlag("dataSummaries", dataInput)) {
			dataSummaries = new OneVarDataSummaryResult[dataInput.readInt()][];
			for(int i = 0; i < dataSummaries.length; i++) {
				dataSummaries[i] = ACSerializationUtils.readObjectArray(
						OneVarDataSummaryResult.class, dataInput);
			}
		}
		entry4ContEvals = ACSerializationUtils.readObject(CFEntry.class, dataInput);
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException { 
		dataOutput.writeInt(clusterID);
		ACSerializationUtils.writeObject(CFEntry.class, entry,dataOutput) ;
		ACSerializationUtils.writeObjectArray(BinningEncoder.class, contBinningEncoders, dataOutput);
		ACSerializationUtils.writeObjectExistFlag("dataSummaries", dataSummaries != null, dataOutput);
		if(null != dataSummaries) {
			dataOutput.writeInt(dataSummaries.length);
			for(int i = 0; i < dataSummaries.length; i++) {
				ACSerializationUtils.writeObjectArray(OneVarDataSummaryResult.class, dataSummaries[i], dataOutput);
			}
					 
		}
		ACSerializationUtils.writeObject(CFEntry.class, entry4ContEvals, dataOutput);
	}

	/**
	 * Summaries are matched by encoder and bin position, so both results must have been built from
	 * the same encoders for the indexes to line up.
	 */
	@Override
	public void merge(ExterEvalDSIIOneClusterResult r) {  
		if (log.isDebugEnabled()) {
			log.debug("merge " + nMerged);    
		}            
        entry.merge(r.getEntry()); 
		OneVarDataSummaryResult[][] rDataSummaries = r.getDataSummaries();
		if (null != dataSummaries && null != rDataSummaries) {
			for(int i = 0; i < dataSummaries.length; i++) {
				if (null != dataSummaries[i]) {
					for(int j = 0; j < dataSummaries[i].length; j++) {
						if (null != dataSummaries[i][j] && null != rDataSummaries[i][j]) {
							dataSummaries[i][j].merge(rDataSummaries[i][j]); 
						}
					}
				}
			}
		} 
		// The evaluation entries are merged only when both sides have one.
		if (null != entry4ContEvals && null != r.getEntry4ContEvals()) {
			entry4ContEvals.merge(r.getEntry4ContEvals());
		}
        nMerged++; 
	}

	/**
	 * 
	 * @param oneRec it contains fields which are used for compare
	 * @param evaRec it contains evaluation fields (continuous)
	 */
	public void update(final double[] oneRec, final double[] evaRec) {   
		// Each record becomes a one-record CFEntry that is merged into the running entry.
		CFEntry newOne = new CFEntry(this.contVarIndex, this.catVarIndex, this.catVarCntIndex);
		newOne.setValue(oneRec, this.contVarIndex, this.catVarIndex, this.catVarCntIndex);
		
		entry.merge(newOne);
		 
		if(this.contVarIndex != null ) { 
			if (null != contBinningEncoders && null != dataSummaries && 
					contBinningEncoders.length == this.contVarIndex.length) {
				for(int i = 0; i < this.contVarIndex.length; i++) {
					double oneField = oneRec[this.contVarIndex[i]];
					if (null != contBinningEncoders[i] && null != dataSummaries[i]) {
						// For example, with contVarIndex [5,9], if encoder 0 maps oneRec[5] = 3.2
						// to bin 1, then dataSummaries[0][1] is updated with 3.2. A bin at or
						// beyond the row length is skipped.
						int indexOfBins = (int)contBinningEncoders[i].encodeConst(new RealVal(oneField));
						if (indexOfBins < dataSummaries[i].length && null != dataSummaries[i][indexOfBins]) {
							dataSummaries[i][indexOfBins].update(oneField);
						}
					}
				}
			}
		}
		if (null != this.newCatEvaIndex && null != this.newCatEvaCntIndex && null != entry4ContEvals) {
			// Evaluation values use only categorical slots; the empty array means no continuous
			// part.
			newOne = new CFEntry(new int[0], this.newCatEvaIndex, this.newCatEvaCntIndex);
			newOne.setValue(evaRec, new int[0], this.newCatEvaIndex, this.newCatEvaCntIndex);
			entry4ContEvals.merge(newOne);
		}
	} 

	@Override
	public int getNMerged() { 
		return nMerged;
	}
	 
	/**
	 * Replaces only the encoders; dataSummaries keeps the shape it was built with in the
	 * constructor.
	 */
	public void setBinningEncoder(BinningEncoder[] binningEncoders) {
		this.contBinningEncoders = binningEncoders;
	}
	
	public OneVarDataSummaryResult[][] getDataSummaries() {
		return this.dataSummaries;
	}
}
