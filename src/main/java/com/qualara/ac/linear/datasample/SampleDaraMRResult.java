package com.qualara.ac.linear.datasample;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.base.LEFilterRecordIterator;
import com.qualara.ac.linear.prepare.FindParams;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * MapReduce request result of sampling data
 */
public class SampleDaraMRResult implements ACSerializable, Cloneable, Mergeable<SampleDaraMRResult>{

	private static final long serialVersionUID = -4678793399047646929L;

	/**
	 * Parameters accumulated over the valid records
	 */	
	private FindParams findAllParams = null;

	private long nValidRecords = 0;
	private long nTotalRecords = 0;
	private long nValidFreqRecords = 0;
	private long nTotalFreqRecords = 0;
	private double targetSum = 0;
	private double totalFreq = 0;

	/**
	 * For serialization into MR.
	 * Should not be used by application directly. 
	 */
	public SampleDaraMRResult() {
		super();			
	}

	/**
	 * Constructs default mapper result
	 * @param olsSettings linear settings
	 */
	public SampleDaraMRResult(LinearSettings olsSettings) {
		super();

		this.findAllParams = new FindParams(olsSettings);
		this.targetSum = 0;
		this.totalFreq = 0;
	}

	/**
	 * Reads back findAllParams, the counters and the sums.
	 */
	public Object readObject(DataInput dataInput) throws IOException {
		this.findAllParams = new FindParams();
		findAllParams.readObject(dataInput);
		this.nValidRecords = dataInput.readLong();
		this.nTotalRecords = dataInput.readLong();
		this.nValidFreqRecords = dataInput.readLong();
		this.nTotalFreqRecords = dataInput.readLong();
		this.targetSum = dataInput.readDouble();
		this.totalFreq = dataInput.readDouble();
		return this;
	}

	public void writeObject(DataOutput dataOutput) throws IOException {
		// The counters, targetSum and totalFreq are written after findAllParams.
		findAllParams.writeObject(dataOutput);
		dataOutput.writeLong(nValidRecords);
		dataOutput.writeLong(nTotalRecords);
		dataOutput.writeLong(nValidFreqRecords);
		dataOutput.writeLong(nTotalFreqRecords);
		dataOutput.writeDouble(targetSum);
		dataOutput.writeDouble(totalFreq);
	}

	/**
	 * Accumulates parameters over the filtered records, plus the weighted target sum and total
	 * frequency.
	 */
	public void updateForIterator(RecordIterator iter, VarList varList, LinearSettings settings) {

		// Looping  the records
		LEFilterRecordIterator filterRecordIterator = new LEFilterRecordIterator(iter,varList, settings);
		while (filterRecordIterator.hasNext()) {
			double[] record = filterRecordIterator.next();
			// scan DependentVar and IndependentVars
			findAllParams.updateForRecord(record);

			// compute total frequency and target * frequency
			if (varList.indexOfFrequenceWeight()!=-1){
				// With weights, each row contributes target times weight; for example, a target of
				// 4 with a weight of 3 adds 12 to targetSum and 3 to totalFreq.
				targetSum += record[varList.indexOfTarget()] * record[varList.indexOfFrequenceWeight()];
				totalFreq += record[varList.indexOfFrequenceWeight()];
			}
			//if not present, assume frequency is 1
			else{
				// Without a frequency weight, each row counts as weight 1.
				totalFreq += 1;
				targetSum += record[varList.indexOfTarget()];
			}
		} //for Records
	}

	public void merge(SampleDaraMRResult other) {   
		SampleDaraMRResult obj = other;

		// targetSum and totalFreq are merged along with the counters.
		this.findAllParams.merge(obj.getFindAllParams());
		this.targetSum += obj.getTargetSum();
		this.totalFreq += obj.getTotalFreq();
		this.nTotalRecords += obj.getNTotalRecords();
		this.nValidRecords += obj.getNValidRecords();

		this.nTotalFreqRecords += obj.getNTotalFreqRecords();
		this.nValidFreqRecords += obj.getNValidFreqRecords();

	}

	public FindParams getFindAllParams() {
		return findAllParams;
	}

	public long getNTotalRecords() {
		return nTotalRecords;
	}

	public long getNValidRecords() {
		return nValidRecords;
	}

	public long getNValidFreqRecords() {
		return nValidFreqRecords;
	}

	public long getNTotalFreqRecords() {
		return nTotalFreqRecords;
	}

	@Override
	public int getNMerged() {
		// Always zero, since merges are not counted.
		return 0;
	}

	public double getTotalFreq() {
		return this.totalFreq;
	}

	public double getTargetSum() {
		return this.targetSum;
	}

}
