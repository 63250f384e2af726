/*
 * One-field record: setField wraps a long in an IntVal at position 0 only, ignoring other
 * positions; getField returns null until then.
 */
package com.qualara.ac.association.record;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;

public class GSARRecord implements Record{
	private DataVal[] values= new DataVal[1];	
	
	public GSARRecord(){
		
	}
	
	public DataVal getField(int pos) {				
		return values[pos];
	}

	public int getNumFields() {		
		return 1;
	}
	
	public void setField(int pos,Long val){
		if( pos == 0)
			values[pos] = new IntVal(val.longValue());
	}

}
