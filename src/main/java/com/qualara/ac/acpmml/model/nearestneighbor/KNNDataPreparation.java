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

/**
 * This class is contained KNN data preparation methods, such as getting train data 
 * and input data.
 */
public class KNNDataPreparation {

	private VarList varList = null;
	private Iterator<DataVal[]> trainDataIter = null;
	private boolean fbNeedReScale = false;
	private String instanceIdVariable = null;
	private Variable caseIDVar = null;
	private boolean bIsConstant = true;
	private double previousValue = MissingValue.getMissing();
	private List<Variable> inputVars;

	/**
	 * Constructor, init all fields. 
	 * @param settings
	 * @param varList
	 * @param inputVars
	 * @param trainData
	 * @param instIdVariable Value of KNNModel instanceIdVariable
	 */
	public KNNDataPreparation(KNNScoreSettings settings, VarList varList, List<Variable> inputVars, List<DataVal[]> trainData, String instIdVariable) {
		this.varList = varList;
		this.inputVars = inputVars;
		this.trainDataIter = trainData.iterator();
		// Without settings, only instIdVariable is considered and no rescaling happens.
		if (settings != null) {
			//KNNScoreSettings
			String caseId = settings.getCaseIDVar();
			// The settings case ID wins; the model's instance ID variable is used only when that
			// name is absent or not found in varList.
			if (caseId != null) {
				this.instanceIdVariable = caseId;
				this.caseIDVar = varList.getVar(this.instanceIdVariable);
			}
			if (this.caseIDVar == null && instIdVariable != null) {
				this.instanceIdVariable = instIdVariable;
				this.caseIDVar = varList.getVar(this.instanceIdVariable);
			}
			if (settings.getRescaleMethod() == RescaleMethod.Normalized) {
				this.fbNeedReScale = true;
			}
		} else {
			if (instIdVariable != null) {
				this.caseIDVar = varList.getVar(instIdVariable);
			}
			// A name not found in varList is kept so its value can be read from the trailing
			// column.
			if (this.caseIDVar == null) {
				this.instanceIdVariable = instIdVariable;
			}
		}
	}

	/**
	 * Get train data
	 * @return train data
	 */
	public Map<Integer, double[]> getTrainData() {
		Map<Integer, double[]> trainData = new HashMap<Integer, double[]>();
		this.processAndSaveData(trainData);
		this.checkDataValidation(trainData);

		return trainData;
	}

	/**
	 * Convert the output values to doubles and save them into map with their key values
	 * @param trainData
	 */
	private void processAndSaveData(Map<Integer, double[]> trainData) {
		
		// Starts at 0, so generated IDs run 1, 2, 3 when no ID column exists.
		double idIndex = 0; // ID index
		while(trainDataIter.hasNext()) {
			DataVal[] data = trainDataIter.next();
			// a record may carry the instance ID as an extra trailing column
			int varCount = this.varList.size();
            // An ID name not in varList means each record carries one extra column after the
            // variables, e.g. 4 variables give length 5.
            if(instanceIdVariable!=null && !instanceIdVariable.equals("") && this.varList.indexOf(instanceIdVariable)==-1){
                varCount++;
            }
			// Any record of the wrong width aborts the whole load.
			if(varCount != data.length) {
				throw new ACException(Messages.NO_VALID_RECORDS);
			}
			if (data != null) {
				if (this.caseIDVar != null) {
					int idx = this.varList.indexOf(caseIDVar.getName());
					if (caseIDVar.isContinuous()) { // continuous
						// A continuous ID is truncated to int when stored, so 3.7 and 3.2 both
						// become key 3.
						idIndex = KNNDataPreparation.getDataVal(data[idx]);
					} else { // categorical
						Encoder encoder = caseIDVar.getEncoder();
						idIndex = encoder.encode(data[idx]);
					}
				} else if (instanceIdVariable != null && !instanceIdVariable.equals("")) {
					// The extra ID column sits at index varList.size(), just past the variables.
					idIndex = KNNDataPreparation.getDataVal(data[this.varList.size()]);
				} else {
					idIndex = idIndex + 1;
				}
				
				int index = 0;
				double[] value = new double[this.inputVars.size()];
				
				for (Variable var : this.inputVars) {
					int varIndex = this.varList.indexOf(var.getName());
					double translateValue = 0;
					if (var.isContinuous()) {
						double dataVal = KNNDataPreparation.getDataVal(data[varIndex]);
						// Constancy is tracked across all input values of all records together,
						// not per variable; one differing value anywhere clears the flag.
						if (this.bIsConstant) {
							if (MissingValue.isMissing(this.previousValue)) {
								this.previousValue = dataVal;
							} else if (this.previousValue != dataVal) {
								this.bIsConstant = false;
							}
						}
						if (this.fbNeedReScale) {
							translateValue = KNNUtiles.reScaleContinuous(var, dataVal);
						} else {
							translateValue = dataVal;
						}
					} 
					// A variable both continuous and categorical would have its categorical code
					// overwrite the continuous value.
					if (var.isCategorical()) {
						Encoder encoder = var.getEncoder();
						double dataVal = encoder.encode(data[varIndex]);
						if (this.bIsConstant) {
							if (MissingValue.isMissing(this.previousValue)) {
								this.previousValue = dataVal;
							} else if (this.previousValue != dataVal) {
								this.bIsConstant = false;
							}
						}
						translateValue = dataVal;
					}
					value[index++] = translateValue;
				}
				// Records with the same ID overwrite each other, so duplicates shrink the map.
				trainData.put((int)idIndex, value);
			}

		}
	}

	/**
	 * Reject train data that is empty, has a single record or is constant
	 * @param trainData
	 */
	private void checkDataValidation(Map<Integer, double[]> trainData) {
		// Order matters: size checks come first, so one record reports JUST_ONE_RECORD even when
		// it is also constant.
		if (trainData.size() == 0) {
			throw new ACException(Messages.NO_VALID_RECORDS);
		} else if (trainData.size() == 1) {
			throw new ACException(Messages.JUST_ONE_RECORD);
		} else if (this.bIsConstant) {
			throw new ACException(Messages.FEATURE_IS_CONSTANT);
		}
	}
	
	/**
	 * Change Datavals into doubles and return them
	 * @param val
	 * @return the numeric value, or 0 if it cannot be converted
	 */
	public static double getDataVal(DataVal val) {
		// Null and unsupported types map to 0; a non-numeric StringVal throws
		// NumberFormatException.
		double value = 0.0d;
		if (val != null) {
			if (val instanceof IntVal) {
				value = ((IntVal) val).getVal();
			} else if (val instanceof RealVal)
				value = ((RealVal) val).getVal();
			else if (val instanceof StringVal)
				value = Double.parseDouble(((StringVal) val).getVal());
		}
		return value;
	}
}
