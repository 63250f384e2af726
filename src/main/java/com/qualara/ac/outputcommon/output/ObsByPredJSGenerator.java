/*
 * Turns an observed-versus-predicted payload into a Brunel chart. getDataset reads three parallel
 * arrays from the inherited visualizationJSON and builds a three-column Dataset, and
 * getCommandSyntax emits the Brunel command that plots those columns by name. Both methods reach
 * the columns through the same fixed name getters (Predicted, Observed, Frequency), so a column
 * name has to be changed in its getter to stay consistent across data and command. The labels and
 * the footnote come from string keys of the same JSON.
 */
package com.qualara.ac.outputcommon.output;

import com.ibm.json.java.JSONArray;
import com.qualara.ac.output.common.data.DataHelper;
import com.qualara.output.vis.brunel.BrunelGenerator;

import org.brunel.data.Dataset;
import org.brunel.data.Field;
import org.brunel.data.Fields;

public class ObsByPredJSGenerator extends BrunelGenerator {

	@Override
	public String getCommandSyntax() {
		String commandStatement = "";
		
		// First layer: a scatter with predicted on x and observed on y. Point area is scaled by
		// the frequency column between 100% and 800% of the base size, and the style below draws
		// these points at 0.25 fill opacity.
		commandStatement = "point x(" + getPredictedFieldName() + ") y(" + getObservedFieldName() + ") ";
		commandStatement = commandStatement + "size(" + getFrequencyFieldName() + ":[100%, 800%])  ";										// Size of points
		commandStatement = commandStatement + getFreqToolTip(getPredictedFieldName(), getObservedFieldName(), getFrequencyFieldName());
		commandStatement = commandStatement + "rectangular(aspect:1, square) ";																						// Rectangular
		commandStatement = commandStatement + "interaction(call) ";																								// Mouse Interaction
		commandStatement = commandStatement + "style('.element.point {size:4px; fill: #41D6C3; stroke-width: 0px; fill-opacity: 0.25}  .element.point:hover {stroke: #41D6C3; stroke-width: 1px} ') ";	//Overriding the property of particular visualization of point
		// The + starts a second layer. guide(y:x) draws the diagonal where observed equals
		// predicted, and then the same points are drawn again at full opacity, without size
		// scaling, on top of the sized translucent layer.
		commandStatement = commandStatement + " + guide(y:x) style('stroke: #dfdfdf') + point x(" + getPredictedFieldName() + ") y(" + getObservedFieldName() + ") interaction(call) style('fill: #41D6C3; stroke-width: 0px; fill-opacity: 1.0') ";  
		commandStatement = commandStatement + getFreqToolTip(getPredictedFieldName(), getObservedFieldName(), getFrequencyFieldName());
		// The footnote read from the JSON is shown as a footer title.
		commandStatement = commandStatement + "title(\"" + getFootnote() + "\":footer) effect(enter)";					// title and rendering
		// This style(' stays open across the next lines and is closed only after
		// getAxisLayoutSyntax below. The axis layout text therefore lands inside the same style
		// string, so anything appended between them must be style text.
		commandStatement = commandStatement + " axes(x:grid, y:grid) style('.inner {stroke:#e0e0e0; stroke-width:1px} ";												// Grid
		commandStatement = commandStatement + ".footer {fill: #e0e0e0;font-size:12px;label-location:right; padding-right:225px;} "; // Footer style
		commandStatement = commandStatement + ".axis {label-location:left} .grid{opacity:1} .grid.x {stroke:#777677; stroke-dasharray:2,2} .grid.y {stroke:#777677; stroke-dasharray:2,2} "; 			
		commandStatement = commandStatement +  getAxisLayoutSyntax() + "') ";
		
		return commandStatement;

	}

	@Override
	public Dataset getDataset() {
		
		 // Index i of the three arrays together forms one plotted point. Predicted and observed
		 // become Double columns, and frequency becomes an Integer column.
		 JSONArray predictedValuesJSONArray = (JSONArray) visualizationJSON.get("predictedValues");
		 Double [] predictedValuesArray = DataHelper.jsonArrayToDoubleValuesArray(predictedValuesJSONArray);
		 
		 JSONArray observedValuesJSONArray = (JSONArray) visualizationJSON.get("observedValues");
		 Double [] observedValuesArray = DataHelper.jsonArrayToDoubleValuesArray(observedValuesJSONArray);
		 
		 JSONArray frequencyValuesJSONArray = (JSONArray) visualizationJSON.get("frequencyValues");
		 Integer [] frequencyValuesArray = DataHelper.jsonArrayToIntegerValuesArray(frequencyValuesJSONArray);

		 
		// Add column for fit chart 
		Field predictedField = Fields.makeColumnField(getPredictedFieldName(),getPredictedFieldLabel(), predictedValuesArray);
		Field observedField = Fields.makeColumnField(getObservedFieldName (),getObservedFieldLabel(), observedValuesArray);
		Field frequencyField = Fields.makeColumnField(getFrequencyFieldName(), getFrequencyFieldLabel(), frequencyValuesArray);
		
		// Column order is predicted, observed, frequency, but the command addresses the columns by
		// name, not by position.
		Dataset dataset = Dataset.make(new Field[] { predictedField, observedField, frequencyField });
		return dataset;
	}

	/**
	 * Fixed column name shared by getDataset and getCommandSyntax; the text users see comes from
	 * getPredictedFieldLabel instead.
	 */
	public String getPredictedFieldName () {
		return "Predicted"; 
	}
	
	public String getPredictedFieldLabel () {
		return (String) visualizationJSON.get("predictedFieldLabel"); 
	}
	
	public String getObservedFieldName () {
		return "Observed";
	}
	
	public String getObservedFieldLabel () {
		return (String) visualizationJSON.get("observedFieldLabel");
	}

	public String getFrequencyFieldName () {
		return "Frequency";
	}
	
	public String getFrequencyFieldLabel () {
		return (String) visualizationJSON.get("frequencyFieldLabel");
	}
	
	public String getTitle () {
		return (String) visualizationJSON.get("title");
	}
	
	public String getFootnote () {
		return (String) visualizationJSON.get("footnote");
	}

	/**
	 * Replaces the base footer markup with an empty placeholder div whose id is footerImg.
	 */
	@Override
	protected String getFooterDiv (){
		String footerSrc = "";
		
		footerSrc = "<div id=\"footerImg\"></div>";
				
		return footerSrc;
	}

}
