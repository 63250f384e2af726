/*
 * Carries two results out of StatusChecker: the StatusType written by deriveStatus and the
 * time-point validity flag written by conformStatus; these start as null and false.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.enums.StatusType;

public class CorrectedStatus 
{
	private StatusType type;
	private boolean isValideTimePoint;
	
	public StatusType getType() {
		return type;
	}
	public void setType(StatusType type) {
		this.type = type;
	}
	
	public boolean isValideTimePoint() {
		return isValideTimePoint;
	}
	public void setIsValideTimePoint(boolean isValideTimePoint) {
		this.isValideTimePoint = isValideTimePoint;
	}
}
