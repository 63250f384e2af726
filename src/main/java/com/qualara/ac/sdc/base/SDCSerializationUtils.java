/*
 * Writes and reads a list of integer lists as a presence flag, then an outer count, then each
 * inner list through the AC helpers; reading must follow the same order as writing.
 */
package com.qualara.ac.sdc.base;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serialization utilities for sdc
 */
public class SDCSerializationUtils {
	
	public static void writeNestIntegerList(List<List<Integer>> nestList, DataOutput dataOutput) throws IOException {
		// A null outer list is written as only the absent flag, and reading it back returns null,
		// not an empty list.
		ACSerializationUtils.writeObjectExistFlag("nestIntegerList", nestList != null, dataOutput);
		if (nestList != null) {
			dataOutput.writeInt(nestList.size());
			for (List<Integer> subList : nestList) {
				ACSerializationUtils.writeIntList(subList, dataOutput);
			}			
		}
	}
	
	public static List<List<Integer>> readNestIntegerList(DataInput dataInput) throws IOException {
		List<List<Integer>> result = null;
		if (ACSerializationUtils.readObjectExistFlag("nestIntegerList", dataInput)) {
			int size = dataInput.readInt();
			result = new ArrayList<List<Integer>>(size);
			for (int i = 0; i < size; i++) {
				List<Integer> subList = ACSerializationUtils.readIntArrayList(dataInput);
				result.add(subList);
			}
		}
		return result;		
	}
}
