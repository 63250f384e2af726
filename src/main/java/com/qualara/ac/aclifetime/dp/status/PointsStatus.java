/*
 * Looks up a StatusType for DataVal keys equal to the value, in the supplied map, which is kept by
 * reference.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsStatus implements DefinedStatus{

	private Map<DataVal,StatusType> valueMap;
	
	public PointsStatus(Map<DataVal,StatusType> valueMap){
		this.valueMap = new HashMap<DataVal,StatusType>();
		this.valueMap = valueMap;
	}
	
	/**
	 * A value absent from the map yields None rather than null, so callers never receive a null
	 * type; matching relies on DataVal equality and hashing.
	 */
	@Override
	public StatusType GetStatus(DataVal value){
		StatusType type = valueMap.get(value);
		if(type == null){
			return StatusType.None;
		}
		return type;
	}
	
	@Override
	public List<Object> getFValues(){
		List<Object> ret = new ArrayList<Object>();
		for(Map.Entry<DataVal,StatusType> entry : valueMap.entrySet()){
			if(entry.getValue().equals(StatusType.Failure)){
				ret.add(entry.getKey());
			}
		}
		return ret;
	}
}
