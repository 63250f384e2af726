package com.qualara.ac.ebtspe.mr.reducer;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ebtspe.base.MessageCollector;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The Reducer result. which encapsulates the serializable result and other miscellaneous information.
 *
 */
public abstract class ReducerResult implements ACSerializable {


	/** The msg. */
	protected MessageCollector msg = new MessageCollector();
	
	/**
	 * Merges the messages of the other result into this one.
	 *
	 * @param other the other ReducerResult
	 */
	public void merge(ReducerResult other)
	{
		// Only messages are merged; subclasses that hold results must merge those themselves.
		msg.merge(other.msg);
	}
	
	/** 
	 * get Message Collector in this ReducerResult.
	 */
	public MessageCollector getMessage()
	{
		return msg;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {  
		ACSerializationUtils.writeObject(MessageCollector.class, msg,dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Replaces the collector instead of merging into it, and returns this so the call can be
		// chained.
		msg = ACSerializationUtils.readObject(MessageCollector.class,dataInput);
		return this;
	}
}
