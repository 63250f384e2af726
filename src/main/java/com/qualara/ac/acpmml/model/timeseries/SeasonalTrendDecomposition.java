/*
 * An empty class with no fields or methods, so instances carry no state.
 */
package com.qualara.ac.acpmml.model.timeseries;

public class SeasonalTrendDecomposition {

}
