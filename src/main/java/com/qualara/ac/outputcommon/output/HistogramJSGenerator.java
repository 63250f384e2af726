/*
 * Supplies the Brunel chart syntax, a one-column dataset and the title for a histogram, all read
 * from the inherited visualizationJSON under xAxisLabel, yAxisLabel, histogramValues and title.
 */
package com.qualara.ac.outputcommon.output;

import com.ibm.json.java.JSONArray;
import com.qualara.output.vis.brunel.BrunelGenerator;

import org.brunel.data.Dataset;
import org.brunel.data.Field;
import org.brunel.data.Fields;

public class HistogramJSGenerator extends BrunelGenerator {

	@Override
	public String getCommandSyntax() {
		String xAxisLabel = (String)visualizationJSON.get("xAxisLabel");
		String yAxisLabel = (String)visualizationJSON.get("yAxisLabel");
		// bin(x) with #count has Brunel group the raw values of column x into bins and count each
		// bin; the axis labels go between double quotes as they stand.
		String syntax = "x(x: linear) y(#count: linear) tooltip(#all) bin(x) bar axes(x: \"" + xAxisLabel + "\"" + ", y: \"" + yAxisLabel  + "\") effect(enter)";	
		syntax += " axes(x:grid, y) style('.element.bar{stroke-width: 1px; stroke: #264a60} .element.bar:hover{fill:#95fce8} .grid{opacity:1}   .grid.x {stroke:#777677; stroke-dasharray:2,2} ";
		// The axis layout syntax is appended inside the style string, before its closing quote.
		syntax += getAxisLayoutSyntax() + "') ";
		
		return syntax;
	}

	@Override
	public Dataset getDataset() {
		// reads the x-axis label and the histogram values from visualizationJSON
		String xAxisVarName = "x";
		String xAxisVarLabel = (String)visualizationJSON.get("xAxisLabel");
	
		JSONArray histogramValuesArray = (JSONArray)visualizationJSON.get("histogramValues");
		
		Double[] xAxisValues = new Double[histogramValuesArray.size()];
		
		for(int idx = 0; idx < histogramValuesArray.size(); idx++){
			// Each element must be a Double, or the cast fails.
			xAxisValues[idx] =  (Double)histogramValuesArray.get(idx);
		}
		
		// The column is named x to match x(x) in the command syntax.
		Field regionField = Fields.makeColumnField(xAxisVarName, xAxisVarLabel, xAxisValues);
		Dataset data = Dataset.make(new Field[] {regionField});	
		return data;
	}

	@Override
	public String getTitle() {
		return (String)this.visualizationJSON.get("title");
	}

}
