/*
 * One shared instance, reachable only through the static field because the constructor is private;
 * it classifies every value as None and reports no Failure values.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.datarecord.DataVal;

import java.util.Collections;
import java.util.List;

public class EmptyStatus implements DefinedStatus {
	
	public static EmptyStatus emptyStatus = new EmptyStatus();
	
	private EmptyStatus(){
		
	}
	@Override
	public StatusType GetStatus(DataVal value) {
		return StatusType.None;
	}

	@Override
	public List<Object> getFValues() {
		return Collections.emptyList();
	}
}
