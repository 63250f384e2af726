package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.util.Map;

/**
 * The parent class of all mappers.
 *  The processData() method should be called more than 1 time if the data cannot be processed in one single round.
 *
 */
public abstract class Mapper {
	protected Settings setting = null;
	protected VarList varList = null;
	/**
	 * Set by processData and read by getResult. An empty input gives an empty result.
	 */
	protected boolean hasRecordInIterator = false;

	/**
	 * init the mapper. currently can use it to get information from previous rounds
	 * @param mapperSharedData
	 */
	public abstract void init(RecordIterator mapperSharedData);

	/**
	 * process data in the record iterators. It can be called more than once for a mapper
	 * @param recordIterator the input data for this round of processing
	 */
	public abstract void processData(RecordIterator recordIterator);

	/**
	 * get the result. it is called after processData() is called
	 * @return the result of this round
	 */
	public abstract Map<String,ACSerializable> getResult();
	
}
