/*
 * Contract for turning a record's stratum and group values into integer indexes, rendering an
 * index pair as text, and mapping a pair to a shared instance.
 */
package com.qualara.ac.km.slice;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.List;

public interface SliceManager
{
	
	Integer encodeStratum(Record data);

	Integer encodeGroup(Record data);

	List<DataVal> decodeStratum(Integer valueToDecode);

	List<DataVal> decodeGroup(Integer valueToDecode);

	IIPair replace(IIPair curKey);
	String toString(IIPair key);
	String toString(int index); 

}
