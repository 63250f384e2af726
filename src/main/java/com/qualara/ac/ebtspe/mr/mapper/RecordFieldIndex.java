/*
 * Fixed positions of the entity, time, type and value roles.
 */
package com.qualara.ac.ebtspe.mr.mapper;

public interface RecordFieldIndex {
	int entityIDIndex = 0;
	int eventTimeIndex = 1;
	int eventTypeIndex = 2;
	int eventValueIndex = 3;
}
