/*
 * Turns raw training rows into numeric vectors keyed by an integer instance ID, for
 * nearest-neighbour scoring. The constructor picks the ID column and whether continuous inputs are
 * rescaled. getTrainData then drains the row iterator once: it encodes the inputs, tallies
 * categorical target categories and maps each ID to its row position, and finally rejects empty,
 * single-row or constant data. getTargetCount and getId2RowIndex are filled only by that call, and
 * a second call finds the iterator used up and fails as having no records.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class KNNDataPreparation {
	private VarList varList = null;
	private Iterator<DataVal[]> trainDataIter = null;
	private boolean fbNeedReScale = false;
	private String instanceIdVariable = null;
	private Variable caseIDVar = null;
	/**
	 * Stays true only while every input value read, across all variables and rows, equals the
	 * first value stored in previousValue.
	 */
	private boolean bIsConstant = true;
	private double previousValue = MissingValue.getMissing();
	private List<Variable> inputVars = null;
	private Variable target = null;
	private List<Variable> targets = null;
	private Map<String, int[]> targetCountMap = new HashMap<String, int[]>();
	private Map<Integer, Integer> id2RowIndex = new HashMap<Integer, Integer>();

	public KNNDataPreparation(KNNScoreSettings scoreSettings, VarList varList,
			List<Variable> inputVars, Variable target,
			List<Variable> targets, List<DataVal[]> trainData,
			String instIdVariable) {
		this.varList = varList;
		this.inputVars = inputVars;
		this.target = target;
		this.targets = targets;
		this.trainDataIter = trainData.iterator();
		// The case ID from scoreSettings is used when it names a variable in varList, and
		// otherwise instIdVariable is tried; a name left in instanceIdVariable with no matching
		// caseIDVar marks an extra trailing ID column.
		if (scoreSettings != null) {
			String caseId = scoreSettings.getCaseIDVar();
			if (caseId != null) {
				this.instanceIdVariable = caseId;
				caseIDVar = varList.getVar(instanceIdVariable);
			}

			if (caseIDVar == null && instIdVariable != null) {
				this.instanceIdVariable = instIdVariable;
				caseIDVar = varList.getVar(instanceIdVariable);
			}

			if (scoreSettings.getRescaleMethod() == RescaleMethod.Normalized)
				fbNeedReScale = true;

		} else {
			// Without settings, instanceIdVariable is kept only when instIdVariable is not found
			// in varList, so it then means the extra trailing column.
			if (instIdVariable != null)
				caseIDVar = varList.getVar(instIdVariable);
			if(caseIDVar == null)
				instanceIdVariable = instIdVariable;
		}
	}

	public Map<Integer, double[]> getTrainData() {
		// TreeMap keeps the prepared vectors sorted by ID.
		Map<Integer, double[]> trainData = new TreeMap<Integer, double[]>();
		processAndSaveData(trainData);
		// special check for the data validation.
		checkDataValidation(trainData);
		return trainData;
	}

	/*
	 * @param	trainData		: Output of the prepared training data, keyed by instance ID
	 * 
	 * Without an instance ID variable, the IDs are numbered from 1 in row order.
	 */
	private void processAndSaveData(Map<Integer, double[]> trainData) {
		double idIndex = 0;
		int targetInx = 0;
		Encoder tarEncoder = null;
		if (targets != null) {
			for (Variable t : targets) {
				if (t != null && t.isCategorical()) {
					tarEncoder = t.getEncoder();
					targetCountMap.put(t.getName(), new int[tarEncoder
							.getNumOfCategories()]);
				}
			}
		}
		
		int rowIndex = 0;
		// Save the training data
		while (trainDataIter.hasNext()) {
			DataVal[] data = trainDataIter.next();
			int varCount = 0;
			varCount = varList.size(); 
			// The ID adds one expected value only when it is not one of varList's variables; for
			// example, 4 variables plus an outside ID means every row must hold 5 values.
			if (instanceIdVariable != null && !instanceIdVariable.equals("")) {
				if (-1 == varList.indexOf(instanceIdVariable) )
					varCount++;
			}
			if (varCount != data.length) {
				throw new ACException(Messages.NO_VALID_RECORDS);
			}

			if (data != null) {
				if (targets != null) {
					// Counts per category code: a row whose target encodes to 2 increments slot 2
					// of that target's array, and missing values are not counted.
					for (Variable t : targets) {
						if (t != null && t.isCategorical()) {
							targetInx = varList.indexOf(t.getName());
							tarEncoder = t.getEncoder();
							double tarDataVal = tarEncoder.encode(data[targetInx]);
							if (!MissingValue.isMissing(tarDataVal)) {
								targetCountMap.get(t.getName())[new Double(
										tarDataVal).intValue()]++;
							}
						}
					}
				}

				// IDs come from a known ID variable (its number, or its category code if
				// categorical), then from the extra trailing column, and otherwise from a running
				// count starting at 1.
				if (caseIDVar != null) {
					int idx = varList.indexOf(caseIDVar.getName());
					if (caseIDVar.isContinuous())
						idIndex = getDataVal(data[idx]);
					else{
						Encoder encoder = caseIDVar.getEncoder();
						idIndex = encoder.encode(data[idx]);
					}
				} else if (instanceIdVariable != null && !instanceIdVariable.equals(""))
					idIndex = getDataVal(data[varList.size()]);
				else {
					idIndex++;
				}
				
				int index = 0;
				// The vector follows inputVars order, not varList order, and a variable that is
				// neither continuous nor categorical stays 0.0.
				double[] value = new double[inputVars.size()];
				for (Variable var : inputVars) {
					int varIndex = varList.indexOf(var.getName());
					double translateValue = 0.0;
					if (var.isContinuous()) {
						double dataVal = getDataVal(data[varIndex]);
						if (bIsConstant) {
							if (MissingValue.isMissing(previousValue))
								previousValue = dataVal;
							else {
								if (previousValue != dataVal) {
									bIsConstant = false;
								}
							}
						}
						// Only continuous values are rescaled under Normalized; categorical codes
						// are stored as encoded.
						if (fbNeedReScale)
							translateValue = KNNUtiles.reScaleContinuous(var,
									dataVal);
						else
							translateValue = dataVal;
					}
					if (var.isCategorical()) {
						Encoder encoder = var.getEncoder();
						double dataVal = encoder.encode(data[varIndex]);
						if (bIsConstant) {
							if (MissingValue.isMissing(previousValue))
								previousValue = dataVal;
							else {
								if (previousValue != dataVal) {
									bIsConstant = false;
								}
							}
						}
						translateValue = dataVal;
					}
					value[index++] = translateValue;
				}
				// The cast to int drops any fraction, and a repeated ID replaces the earlier row
				// in both this map and id2RowIndex.
				trainData.put((int) idIndex, value);
				// rowIndex advances for every stored row, so it gives the row's zero-based
				// position in the source list.
				id2RowIndex.put((int) idIndex, rowIndex++);
			}
		}
	}
	
	private void checkDataValidation(Map<Integer, double[]> trainData) {
		if (trainData.size() == 0) {
			throw new ACException(Messages.NO_VALID_RECORDS);
		}

		if (trainData.size() == 1) {
			throw new ACException(Messages.JUST_ONE_RECORD);
		}

		if (bIsConstant) {
			throw new ACException(Messages.FEATURE_IS_CONSTANT);
		}

	}
	
	/**
	 * Reads an IntVal, a RealVal or a numeric StringVal as a double; null or any other type gives
	 * 0.0, and a non-numeric string throws NumberFormatException.
	 */
	public static double getDataVal(DataVal val) {
		double value = 0.0;
		if (val != null) {
			if (val instanceof IntVal)
				value = ((IntVal) val).getVal();
			else if (val instanceof RealVal)
				value = ((RealVal) val).getVal();
			else if (val instanceof StringVal)
				value = Double.parseDouble(((StringVal) val).getVal());
		}
		return value;
	}

	/**
	 * Returns the live map, which stays empty until getTrainData has run.
	 */
	public Map<String, int[]> getTargetCount(){
		return this.targetCountMap;
	}
	
	public Map<Integer, Integer> getId2RowIndex(){
		return this.id2RowIndex;
	}
	
}
