package com.qualara.ae.mapreduce.join.nonequi.job.mapside;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.utilities.strings.StringUtils;

import java.util.Comparator;

/**
 * Key grouping comparator for join job to group records by their key
 * For both file branch, we aims to put records in same key together in the same group
 * Normally, one branch records may by grouped in several groups for this is a one-to-many relationship
 * For example
 * left record   key:1
 * right record1  key:1
 * right record2  key:0
 * then left and right record1 should be grouped into the same group, but right record2 should be grouped in a separate group
 */
public class JoinKeyGroupingComparator implements Comparator<Text> {

	@Override
	public int compare(Text object1, Text object2) {
		// Keys are colon-separated numbers that are compared field by field. A field that is not
		// numeric counts as -1.
		String[] objArr1 = object1.getValue().split(":");
		String[] objArr2 = object2.getValue().split(":");
		int len = Math.min(objArr1.length, objArr2.length);
		// Only the shared prefix is compared numerically. For example, "1:0" and "1:0:5" tie here
		// and fall through to the full compare.
		for (int i = 0; i < len; i++) {
			int objInt1 = StringUtils.toInt(objArr1[i], -1);
			int objInt2 = StringUtils.toInt(objArr2[i], -1);

			if(objInt1 != objInt2)
				return objInt1 - objInt2;
		}

		return object1.compareTo(object2);
	}
}
