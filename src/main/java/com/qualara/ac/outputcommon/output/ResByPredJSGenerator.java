/*
 * Builds a Brunel scatter chart of residuals against predicted values, with point size driven by
 * frequency. getDataset reads the predictedValues, residualValues and frequencyValues arrays from
 * visualizationJSON into three columns. getCommandSyntax writes the Brunel command that plots
 * those columns. Both take field names from the same fixed name getters, so the command always
 * refers to the dataset's column names.
 */
package com.qualara.ac.outputcommon.output;

import com.ibm.json.java.JSONArray;
import com.qualara.ac.output.common.data.DataHelper;
import com.qualara.output.vis.brunel.BrunelGenerator;

import org.brunel.data.Dataset;
import org.brunel.data.Field;
import org.brunel.data.Fields;

public class ResByPredJSGenerator extends BrunelGenerator{
	
	public String getCommandSyntax()
	{  
		String commandSyntax = "";

		commandSyntax = "point x(" + getPredictedFieldName() +") y(" + getResidualFieldName() +") ";
		// Point size scales from 100% to 800% with frequency. Straight apostrophes in the y-axis
		// label become U+2019 so they cannot end the single-quoted axis title early. A null label
		// becomes the text null through String.valueOf.
		commandSyntax += "size(" + getFrequencyFieldName() + ":[100%, 800%]) axes(y:'" + String.valueOf(getYAxisLabel()).replace('\'', '\u2019') +"', x:auto) ";
		commandSyntax += getFreqToolTip(getPredictedFieldName(), getResidualFieldName(), getFrequencyFieldName()); 
		commandSyntax += "style('.element.point {size:4px; fill: #41D6C3; stroke-width: 0px; fill-opacity: 0.25} .element.point:hover {stroke: #41D6C3; stroke-width: 1px; } ";
		commandSyntax += getAxisLayoutSyntax() + "'";
		commandSyntax += ") ";
		
		// Do again at 100% to add simple transparency
		commandSyntax += " + point x(" + getPredictedFieldName() +") y(" + getResidualFieldName() + ") ";
		// The second layer repeats the same points at full opacity without a size mapping and
		// draws them on dashed grid axes.
		commandSyntax += "style('fill: #41D6C3; stroke-width: 0px; fill-opacity: 1.0') ";
		commandSyntax += getFreqToolTip(getPredictedFieldName(), getResidualFieldName(), getFrequencyFieldName()); 

		// Draw on simple X & Y axis
		commandSyntax += " axes(x:grid, y:grid) ";
		commandSyntax += "style('";
		commandSyntax += ".inner {stroke:#e0e0e0; stroke-width:1px} ";
		commandSyntax += ".grid{opacity:1}  ";
		commandSyntax += " .grid.x {stroke:#777677; stroke-dasharray:2,2} ";
		commandSyntax += ".grid.y {stroke:#777677; stroke-dasharray:2,2} ";
		commandSyntax += getAxisLayoutSyntax() + "'";
		commandSyntax += ") ";
		
		// Baseline
		commandSyntax += " + guide(y:0) style('stroke: #dfdfdf') effect(enter) ";
		
		// The command ends with a grey guide at y = 0 that marks zero residual.
		return commandSyntax;
	}

	/**
	 * The three arrays are read as parallel columns, so row i pairs predicted value i, residual i
	 * and frequency i. Frequencies are converted to integers and the other two arrays to doubles.
	 */
	public Dataset getDataset() {
		
		JSONArray predictedValuesJSONArray = (JSONArray) visualizationJSON.get("predictedValues");
		Double[] predictedValuesArray = DataHelper.jsonArrayToDoubleValuesArray(predictedValuesJSONArray);
		JSONArray residualValuesJSONArray = (JSONArray) visualizationJSON.get("residualValues");
		Double[] residualValuesArray = DataHelper.jsonArrayToDoubleValuesArray(residualValuesJSONArray);
		JSONArray frequencyValuesJSONArray = (JSONArray) visualizationJSON.get("frequencyValues");
		Integer[] frequencyValuesArray = DataHelper.jsonArrayToIntegerValuesArray(frequencyValuesJSONArray);
		
		Field predictedField = Fields.makeColumnField(getPredictedFieldName(), getPredictedFieldLabel(), predictedValuesArray);
		Field residualField = Fields.makeColumnField(getResidualFieldName(), getResidualFieldLabel(), residualValuesArray);
		Field frequencyField = Fields.makeColumnField(getFrequencyFieldName(), getFrequencyFieldLabel(), frequencyValuesArray);

		Dataset dataset = Dataset.make(new Field[]{ predictedField, residualField, frequencyField });
		
		return dataset;
	}
	
	/**
	 * The fixed names are what the command syntax refers to; the label getters only supply display
	 * text from visualizationJSON.
	 */
	public String getPredictedFieldName () {
		return "Predicted";
	}
	
	public String getPredictedFieldLabel () {
		return (String)visualizationJSON.get("predictedFieldLabel");
	}
	
	public String getResidualFieldName () {
		return "Residual";
	}
	
	public String getResidualFieldLabel () {
		return (String)visualizationJSON.get("residualFieldLabel");
	}
	
	public String getYAxisLabel() {
		return (String)visualizationJSON.get("yAxisLabel");
	}
	
	public String getFrequencyFieldName () {
		return "Frequency";
	}
	public String getFrequencyFieldLabel () {
		return (String)visualizationJSON.get("frequencyFieldLabel");
	}
	
	public String getTitle () {
		return (String)visualizationJSON.get("title");
	}
}
