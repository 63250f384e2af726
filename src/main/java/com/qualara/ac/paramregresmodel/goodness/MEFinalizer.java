/*
 * Folds the MESurResult records coming from the reducers into one result by merging each one in
 * turn, and skips any record that reads back as null. A null iterator yields an empty MESurResult.
 * mergeReducerResults must run before getFinalizerResult, which returns null until then.
 * initFinalizer does nothing.
 */
package com.qualara.ac.paramregresmodel.goodness;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;

/**
 * Model Evaluation : Finalizer. Merges the reducer results.
 * 
 * 
 */
public class MEFinalizer implements Finalizer {
	private ACSerializable meResult = null;
	@Override
	public void mergeReducerResults(RecordIterator reducerResults) {
		MESurResult res = new MESurResult();
		if (reducerResults != null) {
			while (reducerResults.hasNext()) {
				Record record = (Record) reducerResults.next();
				MESurResult other = ACSerializationUtils.readObject(MESurResult.class, record);
				if (other != null) {
					res.merge(other);
				}
			}
		}
		meResult = res;
	}
	
	@Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
	}

	@Override
	public ACSerializable getFinalizerResult() {
		return meResult;
	}
}
