/*
 * Builds a confusion-matrix pivot table from the model's PMML or, when the PMML has no general
 * regression model, from the first StatXML PMML model's classification table. extract fills labels
 * and cells and sets the validity flag, validate reports that flag, and generate transposes cells
 * and renders them through a template into a leaf node. extract must run before generate on the
 * same instance. cells is only appended to and never cleared, so a second extract call stacks
 * another table onto the first.
 */
package com.qualara.ac.outputcommon.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.cluster.ClassLabels;
import com.qualara.ac.output.xmldata.pmml.cluster.Matrix;
import com.qualara.ac.output.xmldata.pmml.common.Array;
import com.qualara.ac.output.xmldata.pmml.generalregression.GeneralRegressionModel;
import com.qualara.ac.output.xmldata.pmml.modelexplanation.ModelExplanation;
import com.qualara.ac.output.xmldata.pmml.modelexplanation.PredictiveModelQuality;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class ConfusionMatrix implements GeneratorBase {

	private List<String> warningMsgKeys = new ArrayList<String>();
	private ClassLabels classLabels;
	private Matrix matrix;
	/**
	 * For an n-class matrix this holds n rows of n counts, each followed by that row's diagonal
	 * share, then a final row of each column's diagonal share followed by the overall diagonal
	 * share, giving an (n+1) by (n+1) grid.
	 */
	private ArrayList<ArrayList<Double>> cells = new ArrayList<ArrayList<Double>>();
	/**
	 * Class labels in row order; when this is empty, generate returns a node with no JSON.
	 */
	private List<String> labels = new ArrayList<String>();

	// indicate if validation is successful
	private boolean isValid = false;

	/**
	 * Returns false only when the PMML container is missing or, on the StatXML path, the StatXML
	 * container is missing. Every other outcome returns true, and validate reports whether a table
	 * was actually built.
	 */
	@Override
	public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
			throws OutputMessageException {

		////////////////////////////////////////
		// - PMML contents
		// - PMML
		// - GeneralRegressionModel
		// - ModelExplanation
		// - PredictiveModelQuality
		// - ConfusionMatrix
		/////////////////////////////////////////
		
		
		PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);

		if(pmml == null) {
			return false;
		}
		
		
		///////////////////////////////////////
		//
		// Get entries from PMML
		//
		///////////////////////////////////////

		// 1 . GeneralRegressionModel
		GeneralRegressionModel grm = pmml.getGeneralRegressionModel();
		// The do-while(false) lets each missing level of the PMML chain break out early, leaving
		// isValid false.
		do {
			if (grm != null) {

				// 2 . ModelExplanation
				ModelExplanation modelExplanation = grm.getModelExplanation();
				if (modelExplanation == null) {
					break;
				}

				// 3 . PredictiveModelQuality
				PredictiveModelQuality pmq = modelExplanation.getPredictiveModelQuality();
				if (pmq == null) {
					break;
				}

				// 4 . ConfusionMatrix
				com.qualara.ac.output.xmldata.pmml.modelexplanation.ConfusionMatrix cm = pmq.getConfusionMatrix();
				if (cm == null) {
					break;
				}
				
				//5 . ClassLabels
				classLabels = cm.getClassLabels();
				
				Array clarr = classLabels.getArray();
				
				String[] classLabelsStrArray = clarr.asStringArray();
				
				for (int i = 0; i < classLabelsStrArray.length; i++) {
					String classLabel = classLabelsStrArray[i];
					// Labels written as quoted strings lose their outer double quotes; a label of
					// just two quotes is kept, because the check needs more than two characters.
					if(classLabel.startsWith("\"") && classLabel.endsWith("\"") && classLabel.length() > 2){
						classLabel = classLabel.substring(1, classLabel.length() - 1);
					}
					labels.add(classLabel);
				}
				
				//6. Matrix				
				matrix= cm.getMatrix();
				if (matrix == null) {
					break;
				}
				
				List<Array> contents = matrix.getArrayList();
				double totalSum = 0;
				// Example with counts [[8,2],[1,9]]: row 0 sums to 10 and gains 8/10 = 0.8, row 1
				// sums to 10 and gains 9/10 = 0.9, so cells becomes [[8,2,0.8],[1,9,0.9]] and
				// totalSum ends at 20. A zero row sum adds 0.0 instead of dividing.
				for( int rowIdx = 0; rowIdx < contents.size(); rowIdx++) {
					ArrayList<Double> cellRow = new ArrayList<Double>();
					double rowSum = 0;
					Array arr = contents.get(rowIdx);
					double[] curRow = arr.asDoubleArray();
					for(double x:curRow) {
						cellRow.add(x);
						rowSum += x;		
					}
					
					totalSum += rowSum;
					
					//if rowSum is 0, put 0 at the second column
					if(rowSum != 0.0)
						cellRow.add(curRow[rowIdx]/rowSum);
					else
						cellRow.add(0.0);
					cells.add(cellRow);					
				}
				
				double diagSum = 0;
				//add last row
				ArrayList<Double> lastRow = new ArrayList<Double>();
				// The row count is also used as the column count, so the matrix is treated as
				// square. In the example, column 0 sums to 9 giving 8/9, column 1 sums to 11
				// giving 9/11, and the diagonal total is 17.
				for(int colIdx = 0; colIdx < contents.size(); colIdx++) {
					double colSum = 0;
					for( int rowIdx = 0; rowIdx < contents.size(); rowIdx++) {
						Array arr = contents.get(rowIdx);
						double[] curRow = arr.asDoubleArray();
						colSum += curRow[colIdx];
						if(rowIdx == colIdx) {
							diagSum += curRow[colIdx];
						}
					}
					
					//if colSum is 0, put 0 at the last row
					if(colSum != 0.0)
						lastRow.add(contents.get(colIdx).asDoubleArray()[colIdx]/colSum);
					else
						lastRow.add(0.0);	
				}
				
				// This overall share closes the final row: 17/20 = 0.85 in the example, or 0.0
				// when the total is zero.
				if(totalSum != 0.0)
					lastRow.add(diagSum/totalSum);
				else
					lastRow.add(0.0);
				
				cells.add(lastRow);
				
				isValid = true;
			}
		} while (false);
		
		// This path runs only when the PMML has no general regression model; when that model
		// exists but lacks part of the chain, there is no fallback to StatXML.
		if(grm == null) {
		// 1 . StatXML
			do {
				StatXML statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
				if (statXML == null) {
					return false;
				}
				
				// 2 . PMMLModels
				List<PMMLModel> pmmlModels = statXML.getPMMLModelList();
				if (pmmlModels == null || pmmlModels.isEmpty()) {
					break;
				}
				
				// We always consider 1st PMML model in the list for the time being.
				PMMLModel pmmlModel = pmmlModels.get(0);
				if (pmmlModel == null) {
					break;
				}
				
				// 3 . ModelDiagnostics
				ModelDiagnostics modelDiagnostics = pmmlModel.getModelDiagnostics();
				if (modelDiagnostics == null) {
					break;
				}
	
				// 4 . Matrix
				List<com.qualara.ac.output.xmldata.statxml.common.Matrix> matrixList = modelDiagnostics.getMatrixList();
				
				for(com.qualara.ac.output.xmldata.statxml.common.Matrix matrix: matrixList)
				{			
					// Only the first matrix described as classificationTable is used; the break
					// below ends the loop after it.
					if(matrix.getDescription().equals("classificationTable"))
					{
						labels = matrix.getRowLabels();
						int rowCount = matrix.getRows();
						int colCount = matrix.getCols(); 
						// The values arrive as one flat row-major array, so cell (i, j) sits at i
						// * colCount + j and row i's diagonal entry at i * colCount + i.
						Double[] arr = matrix.getArray().asDoubleArray();
						double totalSum = 0;
						int index = 0;
						for(int i = 0; i < rowCount; i++) 
						{
							ArrayList<Double> cellRow = new ArrayList<Double>();
							double rowSum = 0;
							for(int j = 0; j < colCount; j++)
							{
								cellRow.add(arr[index]);
								rowSum += arr[index];
								index++;
							}
							totalSum += rowSum;
							//if rowSum is 0, put 0 at the second column
							if(rowSum != 0.0)
								cellRow.add(arr[i * colCount + i] / rowSum);
							else
								cellRow.add(0.0);
							cells.add(cellRow);
						}
						
						double diagSum = 0;
						//add last row
						ArrayList<Double> lastRow = new ArrayList<Double>();
						// Same final-row arithmetic as the PMML path, indexed into the flat array;
						// the diagonal lookups assume matching row and column indices, as in a
						// square table.
						for(int colIdx = 0; colIdx < colCount; colIdx++) 
						{
							double colSum = 0;
							for( int rowIdx = 0; rowIdx < rowCount; rowIdx++) 
							{			
								colSum += arr[rowIdx * colCount + colIdx];
								if(rowIdx == colIdx) 
								{
									diagSum += arr[rowIdx * colCount + colIdx];
								}
							}
							
							//if colSum is 0, put 0 at the last row
							if(colSum != 0.0)
								lastRow.add(arr[colIdx * colCount + colIdx] / colSum);
							else
								lastRow.add(0.0);	
						}
						
						if(totalSum != 0.0)
							lastRow.add(diagSum/ totalSum);
						else
							lastRow.add(0.0);
						
						cells.add(lastRow);
						
						isValid = true;
						break;
					}
				}
			} while (false);
		}
		
		return true;
	}
	
	
	/**
	 * True only after extract has built a table on either path.
	 */
	@Override
	public Boolean validate() {
		return isValid;
	}

	
	/**
	 * Swaps rows and columns. The outer bound is the row count and the inner bound is each row's
	 * length, so the input must be square, which cells is when the source matrix is square. In the
	 * example, [[8,2,0.8],[1,9,0.9],[0.889,0.818,0.85]] becomes
	 * [[8,1,0.889],[2,9,0.818],[0.8,0.9,0.85]].
	 */
	private ArrayList<ArrayList<Double>> transpose(ArrayList<ArrayList<Double>> inputList) {
		ArrayList<ArrayList<Double>> retval = new ArrayList<ArrayList<Double>>();
		
		for (int rowIdx = 0; rowIdx < inputList.size(); rowIdx++) {
			ArrayList<Double> newRow = new ArrayList<Double>(inputList.size());
			for (int colIdx = 0; colIdx < inputList.get(rowIdx).size(); colIdx++) {
				newRow.add(inputList.get(colIdx).get(rowIdx));
			}
			retval.add(newRow);
		}
		
		return retval;
	}
	
	
	@Override
	public NodeBase generate(OutputSettingBase outputSettings) {
		
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(outputSettings.getClientLocale());
		OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
		
		Map<String, Object> output = new HashMap<String, Object>();

		// No labels means extract found no table, so the node carries null JSON and no messages.
		if(labels.size() == 0){
			return new LeafJson ("ConfusionMatrix", LeafJson.JSON_TYPE.pivotTable, "ConfusionMatrix", null, null);
		}
		
		// escape a trailing backslash in labels
		List<String> newLabels = new ArrayList<String>();
		// For example, a label ending in one backslash is passed on ending in two.
		for(String label : labels){
			if(label.endsWith("\\"))
				label+="\\";
			newLabels.add(label);
		}
		output.put("labels", newLabels);
		output.put("values", this.transpose(cells));		

		String json = generator.Generator("com/qualara/ac/outputcommon/vm/ConfusionMatrix.vm", output);
		
		// Any warning keys are localized through the generator's processor and attached to the
		// node as a key-to-text map.
		if (warningMsgKeys.size() > 0) {
			Map<String, String> msgMap = new HashMap<String, String>();
			for (String key : warningMsgKeys) {
				msgMap.put(key,	generator.getProcessor().process(key));
			}
			return new LeafJson("ConfusionMatrix", LeafJson.JSON_TYPE.pivotTable, "ConfusionMatrix", json, msgMap);
		} else {
			return new LeafJson("ConfusionMatrix", LeafJson.JSON_TYPE.pivotTable, "ConfusionMatrix", json, null);
		}
	}
}
