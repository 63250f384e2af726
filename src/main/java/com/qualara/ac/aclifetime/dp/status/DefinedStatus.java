/*
 * Contract for classifying a value as a StatusType and listing what counts as Failure.
 */
package com.qualara.ac.aclifetime.dp.status;

import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.datarecord.DataVal;

import java.util.List;

public interface DefinedStatus {
	StatusType GetStatus(DataVal value);
	List<Object> getFValues();
}
