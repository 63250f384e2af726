package com.qualara.ac.output.gsar.data;

import com.qualara.ac.output.xmldata.statxml.common.Array;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the columns of the association rules' multivariate diagnostics, where each column is a
 * Coordinates element named by its statistic and holding one array.
 */
public class MultivariateDataProcess {

	/**
	 * The values of the named column as the array's type gives them (whole numbers, reals or
	 * strings), missing numbers as null; null when the data has no such column.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getListValue(MultivariateData data, String statistic) {
		if (data.getCoordinatesList() == null) {
			return null;
		}
		for (Coordinates coordinates : data.getCoordinatesList()) {
			// The first column whose statistic equals the name wins. The match is case-sensitive,
			// and a null name throws.
			if (statistic.equals(coordinates.getStatistic())) {
				Array array = coordinates.getArray();
				// The array's declared type picks the list's element type. The caller's T has to
				// match it, or the cast fails only when an element is read.
				if (array.getType() == Array.Array_Type._int) {
					return (List<T>) array.asIntListArray();
				}
				if (array.getType() == Array.Array_Type.real) {
					return (List<T>) array.asDoubleListArray();
				}
				// Any other type, a missing one included, is read as strings.
				return (List<T>) Arrays.asList(array.asStringArray());
			}
		}
		return null;
	}
}
