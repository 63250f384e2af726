/*
 * Builds a MultivariateData from two statistic columns, one integer array and one real array, each
 * ending in a "." entry. MultivariateDataProcess.getListValue reads them back by statistic name,
 * and a name that has no column is also looked up.
 */
package com.qualara.ac.output.gsar.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualara.ac.output.xmldata.statxml.common.Array;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;

import java.util.Arrays;

import org.junit.Test;

/**
 * A diagnostics column is found by its statistic and read as its array's type, a missing number
 * as null; a column the data lacks gives null.
 */
public class MultivariateDataProcessTest {

	@Test
	public void columnsAreReadByStatisticAndType() {
		MultivariateData data = new MultivariateData();
		// Array texts are space-separated, so each column has three entries; the trailing "."
		// becomes a null.
		data.setCoordinatesList(Arrays.asList(column("ItemId", Array.Array_Type._int, "3 7 ."),
				column("PctOfTransactions", Array.Array_Type.real, "0.5 0.25 .")));

		assertEquals(Arrays.asList(3, 7, null), MultivariateDataProcess.getListValue(data, "ItemId"));
		assertEquals(Arrays.asList(0.5, 0.25, null), MultivariateDataProcess.getListValue(data, "PctOfTransactions"));
		// No column carries this statistic, so the result is null, not an empty list.
		assertNull(MultivariateDataProcess.getListValue(data, "PctOfAntecedents"));
	}

	/**
	 * Sets the feature to "statistic" and the given statistic name on the coordinates, with a
	 * typed array as their values.
	 */
	private static Coordinates column(String statistic, Array.Array_Type type, String values) {
		Array array = new Array();
		array.setType(type);
		array.setTextContent(values);
		Coordinates coordinates = new Coordinates();
		coordinates.setFeature("statistic");
		coordinates.setStatistic(statistic);
		coordinates.setArray(array);
		return coordinates;
	}
}
