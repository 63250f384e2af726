package com.qualara.ac.smartreports.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

/**
 * SRRecordIterator is a decoded iterator over records. It shields encoding details for iterator user. 
 */
public class SRRecordIterator implements Traversable<double[]>, Progressable {

	private final RecordIterator recordIterator;
	int targetIndex;
	Encoder targetEncoder = null;
	
	List<Integer> inputFields = null;
	List<Encoder> inputsEncoder = null;
	
	int freWeightIndex;
	Encoder freWeightEncoder = null;
	
	/**
	 * One buffer is reused for every record, so each array returned by next is overwritten by the
	 * following call.
	 */
	double[] recVals = null;
	
	/**
	 * Creates a decoded iterator
	 * @param recordIterator input iterator will be decoded here
	 * @param varList variable model
	 */
	public SRRecordIterator(RecordIterator recordIterator, VarList varList) {
		this.recordIterator = recordIterator;
		//target
		targetIndex = varList.indexOfTarget();
		targetEncoder = varList.getVar(targetIndex).getEncoder();
		//input
		inputFields = varList.indexesOfInputs();
		inputsEncoder = new ArrayList<Encoder>();
		for(Integer ind : inputFields) {
			inputsEncoder.add(varList.getVar(ind).getEncoder());
		}
		//buffer to hold real value
		recVals = new double[varList.size()];
		
		// -1 means there is no frequency weight field, and then no weight encoder is set.
		freWeightIndex = varList.indexOfFrequenceWeight();
		if(freWeightIndex != -1)
		    freWeightEncoder = varList.getVar(freWeightIndex).getEncoder();
	}

	@Override
	public boolean hasNext() {
		return recordIterator.hasNext();
	}

	@Override
	public double[] next() {
		//convert a record to double array
		Record record = recordIterator.next();
		//target
		recVals[targetIndex] = targetEncoder.encodeConst(record.getField(targetIndex));
		//inputs
		for(int i=0; i<inputFields.size(); i++) {
			// The record field index and the buffer slot are the same, so fields not in the model
			// keep stale or zero values.
			int index = inputFields.get(i); 
			recVals[index] = inputsEncoder.get(i).encodeConst(record.getField(index));
		}
		
		if(freWeightIndex != -1) {
		    // The weight field uses encode, whereas the target and inputs use encodeConst.
		    recVals[freWeightIndex] = freWeightEncoder.encode(record.getField(freWeightIndex));
		}
		
		// Callers must copy the array before calling next again if they need to keep these values.
		return recVals;
	}
	
	@Override
	public float getProgress() {
		return recordIterator.getProgress();
	}

}
