/*
 * Scores a Cox regression model. For each record it finds the baseline cumulative hazard at the
 * record's end time and turns it into a survival probability and a cumulative hazard. score()
 * first lets the parent model process the record. It then takes the cell list of the baseline
 * stratum matching the record's strata value, or the table-wide list when there is no strata
 * variable, and looks up the hazard at the end time. When the lookup returns only a hazard,
 * score() scales it by exp(r - s), where r comes from the record's effects and s from the
 * reference point x0. Each special variable is stored as an index plus a flag that picks between
 * transDict and varList, and finishSetup must run before scoring because it supplies a target and
 * sets nEffectSize, which sizes the effect arrays.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.BasicScoreResult;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.transformations.Apply;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.ExpressionType;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.InlineTable;
import com.qualara.ac.acpmml.transformations.MapValues;
import com.qualara.ac.acpmml.transformations.NormContinuous;
import com.qualara.ac.acpmml.transformations.NormDiscrete;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoxRegressionModel extends GeneralRegressionModel {
	
	/**
	 * Each index/flag pair names one special variable: the flag true means the index points into
	 * transDict, false means it points into varList, and -1 means unset.
	 */
	protected boolean endTimeVariableIndexTransformed = false;
	protected int endTimeVariableIndex = -1;
	protected boolean startTimeVariableIndexTransformed = false;
	protected int startTimeVariableIndex = -1;
	protected boolean subjectIDvarialeIndexTransformed = false;
	protected int subjectIDVarialeIndex = -1;
	protected boolean statusVariableIndexTransformed = false;
	protected int statusVariableIndex = -1;
	protected boolean baselineStrataVariableIndexTransformed = false;
	/**
	 * score() treats any value of 0 or more here as the switch to stratified baselines looked up
	 * through baseCumHazardTables' stratum map.
	 */
	protected int baselineStrataVariableIndex = -1;
	protected List<Double> eventValues = null;
	
	/**
	 * Created empty in the constructor, so score() can query it before any tables are loaded and
	 * will then return missing output.
	 */
	protected BaseCumHazardTables baseCumHazardTables;	
	
	/**
	 * Reference-point effect values and their effect indexes, multiplied with the first beta row
	 * to get s in score(). When x0 is null or empty, s stays 0.
	 */
	protected double[] x0;
	protected int[] x0_indexes;
	protected HashMap<String, Double> refrencePointExtension = new HashMap<String, Double>();
	
	/**
	 * Returned by getSubType(). It is public, static and not final, so an assignment anywhere
	 * changes it for every instance.
	 */
	public static String subModelType = "COXREG";
	
	public CoxRegressionModel(ScoreModel parent) {
		super(parent);
		baseCumHazardTables = new BaseCumHazardTables();
	}
	
	
	/**
	 * Returns (survival, cumHazard) for an end time. The cells must be non-empty and in ascending
	 * time order, since the search stops at the first cell at or after the end time. For cells
	 * (1,0.1),(3,0.4),(5,0.9) and maxTime 6: 0.5 gives (1,0); 3 gives (missing,0.4); 4 gives
	 * (missing,0.4) from the previous cell; 5.5 gives (missing,0.9) from the last cell; 7 gives
	 * (missing, missing). A missing survival tells score() to derive survival from the hazard.
	 */
	private Tuple2<Double, Double> getSuvivalAndCumHazardFromBaselineCells(double endTimeVal, double maxTime, 
			List<Tuple2<Double, Double>> baselineCells) {
		double suvival = MissingValue.getMissing(); 	
		double cumHazard = MissingValue.getMissing();
		int size = baselineCells.size();
		Tuple2<Double, Double> firstCell = baselineCells.get(0);
		if (endTimeVal < firstCell.first) {
			//What if the end time is lower than the first value in Baseline Cell Hazard Table?
			//suvival is 1, and the hazard is 0
			suvival = 1;
			cumHazard = 0;
		} else if (endTimeVal > maxTime) {
			//What if the end time is more than the maximum time?
			//suvival is missing; the hazard is missing
		} else {
			int i = 0;
			for(i = 0; i < size; i ++) {
				Tuple2<Double, Double> cell = baselineCells.get(i);
				// i-1 cannot be -1 here. The else-if above already ensured endTimeVal >= first
				// cell time, so at i=0 a match can only be an equal time.
				if (cell.first >= endTimeVal) {
					if (cell.first > endTimeVal) {
						cumHazard = baselineCells.get(i - 1).second;
						break;
					}
					if (cell.first == endTimeVal) {
						cumHazard = baselineCells.get(i).second;
						break;
					}
				} 
			}
			// The loop ran past every cell, so the end time lies between the last cell and maxTime
			// and takes the last cell's hazard.
			if (i >= size) {
				cumHazard = baselineCells.get(i - 1).second;
			}			
		}
		
		return new Tuple2<Double, Double>(suvival, cumHazard);
	}
	
	/**
	 * Without a transform, reads the raw field and rebuilds it through the variable's toDataVal
	 * from its string form; a null field stays null. With a transform, evaluates the transform
	 * expression on the record. The result is used as a map key, so it must equal the stratum
	 * map's key under equals/hashCode.
	 */
	private DataVal getBaselineStrataValue(Record record, boolean isEncoded) {
		DataVal retVal = null;
		Variable var = this.getBaselineStatraVariable();
		if (!this.isBaselineStrataVariableIndexTransformed()) { //UP				
			int index = var.getValueIndex();
			DataVal inputVal = record.getField(index);
			if (!inputVal.isNull()) {
				retVal = var.toDataVal(inputVal.toString());
			}
		} else { //TV
			TransformVar transVar = transDict.getVar(this.baselineStrataVariableIndex);
			Expression expression = transVar.getExpression(); 
			retVal = expression.getValue(record);
		}
		return retVal;
	}
	
	/**
	 * Same read as getBaselineStrataValue but for the end time; a null raw field yields null,
	 * which score() maps to missing output.
	 */
	private DataVal getEndTimeValue(Record record, boolean isEncoded) {
		DataVal retVal = null;
		Variable var = this.getEndTimeVariable();
		if (!this.isEndTimeVariableIndexTransformed()) { //UP				
			int index = var.getValueIndex();
			retVal = record.getField(index);
			if (retVal.isNull()) {
				return null;
			} else {
				retVal = var.toDataVal(retVal.toString());
			}
		} else { //TV
			TransformVar transVar = transDict.getVar(this.endTimeVariableIndex);
			Expression expression = transVar.getExpression(); 
			retVal = expression.getValue(record);
		}
		return retVal;
	}
	
	@Override
	public Record score(Record inputRecord, final boolean isEncoded) {
		// The parent's score runs first, and every later read uses the record it returns rather
		// than the caller's original.
		inputRecord = super.score(inputRecord, isEncoded);
		double[] predictors = convertRecordToPredictor(inputRecord, true, null);
		// A null predictor array means the record's predictors could not be converted, so every
		// output is missing.
		if (null == predictors) {
			return getOutputRecordWihtMissingValue();
		}		
		int baselineStrataVarIndex = this.getBaselineStrataVariableIndex();
		double maxTime = MissingValue.getMissing();
		BaselineStratum baselineStratum = null;
		// Stratified path: the stratum map must be non-empty, the record must have a strata value,
		// and that value must match a stratum; any failure gives missing output, and on success
		// the stratum's own maxTime applies.
		if (0 <= baselineStrataVarIndex) { //There is a baseline strata specified in PMML doc				
			Map<DataVal, BaselineStratum> baselineStratumMap = baseCumHazardTables.getBaselineStratumMap();
			if (null == baselineStratumMap || 0 >= baselineStratumMap.size()) { 
				//Baseline cells need to be specified when the baseline strata variable is over a field in PMML doc 
				return getOutputRecordWihtMissingValue();
			}
			DataVal baselineStrataValue = getBaselineStrataValue(inputRecord, isEncoded);
			if (null == baselineStrataValue) {
				return getOutputRecordWihtMissingValue();
			}
			baselineStratum = baselineStratumMap.get(baselineStrataValue);
			if (null == baselineStratum) { 
				//No baseline stratum that corresponds to the baseline strata variable is found
				return getOutputRecordWihtMissingValue();
			} else {
				maxTime = baselineStratum.getMaxTime();
			}						
		} else { //There is not a baseline strata variable specified in PMML doc, 
			// Unstratified path: the table-wide maxTime must be set, since missing is its initial
			// value in BaseCumHazardTables.
			maxTime = baseCumHazardTables.getMaxTime();
			if (MissingValue.isMissing(maxTime)) {
				//maxTime could not be missing when there is no baseline strata
				return getOutputRecordWihtMissingValue();
			}
		}  
		
    	DataVal endTimeDataVal = getEndTimeValue(inputRecord, isEncoded);
    	if (null == endTimeDataVal) { //end time is missing
    		return getOutputRecordWihtMissingValue();
    	}

		// Defaults to the table-wide cells and switches to the stratum's cells only on the
		// stratified path.
		List<Tuple2<Double, Double>> baselineCells = this.baseCumHazardTables.getBaselineCellSortedList();
		if (null != baselineStratum) {
			baselineCells = baselineStratum.getBaselineCellSortedList();
		}
		
		double suvial = MissingValue.getMissing();
		double cumHazard = MissingValue.getMissing();
		Double endTimeVal = null;
		// Only real and integer end times are accepted; any other value type raises an internal
		// error rather than giving missing output.
		if (endTimeDataVal instanceof RealVal) {
			 endTimeVal = ((RealVal)endTimeDataVal).getVal();		         
		} else if (endTimeDataVal instanceof IntVal) {
			endTimeVal = (double)(((IntVal)endTimeDataVal).getVal());		         
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		Tuple2<Double, Double> temp = getSuvivalAndCumHazardFromBaselineCells(endTimeVal, maxTime, baselineCells);
		suvial = temp.first;
		cumHazard = temp.second;
		
		// Keeps the looked-up baseline hazard, because cumHazard is overwritten with the
		// record-specific value below.
		double H0_t  = temp.second;
		// Both missing means the end time is beyond maxTime. Survival alone missing means a
		// baseline hazard was found and must be adjusted for the record. Otherwise the lookup
		// returned survival 1 and hazard 0 (end time before the first cell), and those are output
		// unchanged.
		if (MissingValue.isMissing(suvial) && MissingValue.isMissing(cumHazard)) {
			return getOutputRecordWihtMissingValue();
		} else if (MissingValue.isMissing(suvial)) {
			double r = 0;
			double s = 0;
			// Both arrays are sized by nEffectSize, which finishSetup sets; getXVector fills them
			// and returns false when the effect vector cannot be built.
			int[] indexes_X = new int[nEffectSize];
    		double[] values_X = new double[nEffectSize];
    		if (!getXVector(predictors, indexes_X, values_X)) {
    			return getOutputRecordWihtMissingValue();
    		}
			r = GeneralRegressionModel.XMultiplyBeta(indexes_X, values_X, betaArray[0]);
			
			if (MissingValue.isMissing(r)) {
				return getOutputRecordWihtMissingValue();
			}
			
			if (null != x0 && x0.length > 0) {
				s = GeneralRegressionModel.XMultiplyBeta(x0_indexes, x0, betaArray[0]);
			}
			
			// Example: H0_t=0.2, r=1.0, s=0.5 gives cumHazard = 0.2*e^0.5 ≈ 0.330 and survival =
			// e^-0.330 ≈ 0.719.
			cumHazard = H0_t * Math.exp(r - s);
			suvial = Math.exp(-1.0 * cumHazard);
		}

		BasicScoreResult bsr = new BasicScoreResult();
		// The target's predicted value is the survival probability, and the cumulative hazard
		// travels separately in the result.
		bsr.setPredictedValueOfTarget(this.getTarget().getName(), new RealVal(suvial));
		bsr.setCumHazard(cumHazard);
		
		return getScoreRecord(inputRecord, bsr);		
	}
	
	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		Variable target = getTarget();
		VariableStorage targetStorage = null;
		String targetName = null;
		targetStorage = target.getStorage();
		targetName = target.getName();
		
    	if (settings.isOutputAll() || settings.isOutputPrediction()) {
			ScoreResultDescriptor des = new ScoreResultDescriptor(
					ScoreResultType.PredictedValue, targetName, targetStorage);
			des.setMearureLevel(MeasureLevel.Continuous);
			des.setStorage(VariableStorage.Real);
			result.add(des);
		}
    	
    	if (settings.isOutputAll() || settings.isOutputCumHazard()) {
			ScoreResultDescriptor des = new ScoreResultDescriptor(
					ScoreResultType.CumulativeHazard, targetName, targetStorage);
			des.setTag("cox-cumhazard");
			des.setMearureLevel(MeasureLevel.Continuous);
			des.setStorage(VariableStorage.Real);
			result.add(des);
		}
		
		return result;
	}
	
	
	/**
	 * @return the endTimeVariableIndex
	 */
	public int getEndTimeVariableIndex() {
		return endTimeVariableIndex;
	}


	/**
	 * @param endTimeVariableIndex the endTimeVariableIndex to set
	 */
	public void setEndTimeVariableIndex(int endTimeVariableIndex) {
		this.endTimeVariableIndex = endTimeVariableIndex;
	}


	/**
	 * @return the startTimeVariableIndex
	 */
	public int getStartTimeVariableIndex() {
		return startTimeVariableIndex;
	}


	/**
	 * @param startTimeVariableIndex the startTimeVariableIndex to set
	 */
	public void setStartTimeVariableIndex(int startTimeVariableIndex) {
		this.startTimeVariableIndex = startTimeVariableIndex;
	}


	/**
	 * @return the subjectIDvarialeIndex
	 */
	public int getSubjectIDVarialeIndex() {
		return subjectIDVarialeIndex;
	}


	/**
	 * @param subjectIDvarialeIndex the subjectIDvarialeIndex to set
	 */
	public void setSubjectIDVarialeIndex(int subjectIDvarialeIndex) {
		this.subjectIDVarialeIndex = subjectIDvarialeIndex;
	}


	/**
	 * @return the statusVariableIndex
	 */
	public int getStatusVariableIndex() {
		return statusVariableIndex;
	}


	/**
	 * @param statusVariableIndex the statusVariableIndex to set
	 */
	public void setStatusVariableIndex(int statusVariableIndex) {
		this.statusVariableIndex = statusVariableIndex;
	}


	/**
	 * @return the baselineStrataVariableIndex
	 */
	public int getBaselineStrataVariableIndex() {
		return baselineStrataVariableIndex;
	}


	/**
	 * @param baselineStrataVariableIndex the baselineStrataVariableIndex to set
	 */
	public void setBaselineStrataVariableIndex(int baselineStrataVariableIndex) {
		this.baselineStrataVariableIndex = baselineStrataVariableIndex;
	}


	/**
	 * @return the eventValues
	 */
	public List<Double> getEventValues() {
		return eventValues;
	}


	/**
	 * @param eventValues the eventValues to set
	 */
	public void setEventValues(List<Double> eventValues) {
		this.eventValues = eventValues;
	}


	/**
	 * @return the baseCumHazardTables
	 */
	public BaseCumHazardTables getBaseCumHazardTables() {
		return baseCumHazardTables;
	}

	/**
	 * @param baseCumHazardTables the baseCumHazardTables to set
	 */
	public void setBaseCumHazardTables(BaseCumHazardTables baseCumHazardTables) {
		this.baseCumHazardTables = baseCumHazardTables;
	}
	
	
	/**
	 * @return the x0
	 */
	public double[] getX0() {
		return x0;
	}


	/**
	 * @param x0 the x0 to set
	 */
	public void setX0(double[] x0) {
		this.x0 = x0;
	}


	/**
	 * @return the x0_indexes
	 */
	public int[] getX0_indexes() {
		return x0_indexes;
	}


	/**
	 * @param x0_indexes the x0_indexes to set
	 */
	public void setX0_indexes(int[] x0_indexes) {
		this.x0_indexes = x0_indexes;
	}

	@Override
	public boolean finishSetup() {
		// Without a target in the model, a real, continuous one named "Survival" is made up so
		// that predicted values have somewhere to go.
		Variable target = getTarget();
		if (null == target) {			
			this.makeUpTarget("Survival", MeasureLevel.Continuous, VariableStorage.Real);
		} 
		
		if (super.finishSetup()) {	
			// nEffectSize is parameterCount when contrast matrices are present, otherwise the
			// ppMatrix effect count, and stays 0 when neither exists.
			nEffectSize = 0;
			if(null != this.contrastMatricesMap) {
				//contrast matrices exist in PMML
				nEffectSize = parameterCount; 
			} else if (null != this.ppMatrix) {
				nEffectSize = ppMatrix.getNEffects();
			}			
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return the endTimeVariableIndexTransformed
	 */
	public boolean isEndTimeVariableIndexTransformed() {
		return endTimeVariableIndexTransformed;
	}




	/**
	 * @param endTimeVariableIndexTransformed the endTimeVariableIndexTransformed to set
	 */
	public void setEndTimeVariableIndexTransformed(
			boolean endTimeVariableIndexTransformed) {
		this.endTimeVariableIndexTransformed = endTimeVariableIndexTransformed;
	}




	/**
	 * @return the startTimeVariableIndexTransformed
	 */
	public boolean isStartTimeVariableIndexTransformed() {
		return startTimeVariableIndexTransformed;
	}




	/**
	 * @param startTimeVariableIndexTransformed the startTimeVariableIndexTransformed to set
	 */
	public void setStartTimeVariableIndexTransformed(
			boolean startTimeVariableIndexTransformed) {
		this.startTimeVariableIndexTransformed = startTimeVariableIndexTransformed;
	}




	/**
	 * @return the subjectIDvarialeIndexTransformed
	 */
	public boolean isSubjectIDvarialeIndexTransformed() {
		return subjectIDvarialeIndexTransformed;
	}




	/**
	 * @param subjectIDvarialeIndexTransformed the subjectIDvarialeIndexTransformed to set
	 */
	public void setSubjectIDvarialeIndexTransformed(
			boolean subjectIDvarialeIndexTransformed) {
		this.subjectIDvarialeIndexTransformed = subjectIDvarialeIndexTransformed;
	}




	/**
	 * @return the statusVariableIndexTransformed
	 */
	public boolean isStatusVariableIndexTransformed() {
		return statusVariableIndexTransformed;
	}




	/**
	 * @param statusVariableIndexTransformed the statusVariableIndexTransformed to set
	 */
	public void setStatusVariableIndexTransformed(
			boolean statusVariableIndexTransformed) {
		this.statusVariableIndexTransformed = statusVariableIndexTransformed;
	}




	/**
	 * @return the baselineStrataVariableIndexTransformed
	 */
	public boolean isBaselineStrataVariableIndexTransformed() {
		return baselineStrataVariableIndexTransformed;
	}




	/**
	 * @param baselineStrataVariableIndexTransformed the baselineStrataVariableIndexTransformed to set
	 */
	public void setBaselineStrataVariableIndexTransformed(
			boolean baselineStrataVariableIndexTransformed) {
		this.baselineStrataVariableIndexTransformed = baselineStrataVariableIndexTransformed;
	}
	
	
	/**
	 * Each of these variable getters resolves its index the same way: through transDict when its
	 * transformed flag is set (TV), otherwise through varList (UP).
	 */
	public Variable getBaselineStatraVariable() {
		Variable var = null;
		if (this.isBaselineStrataVariableIndexTransformed()) { //TV
			var = this.transDict.getVar(this.baselineStrataVariableIndex);
		} else { //UP
			var = this.varList.getVar(this.baselineStrataVariableIndex);
		}	
		return var;
	}
	
	public Variable getStatusVariable() {
		Variable var = null;
		if (this.isStatusVariableIndexTransformed()) { //TV
			var = this.transDict.getVar(this.statusVariableIndex);
		} else { //UP
			var = this.varList.getVar(this.statusVariableIndex);
		}	
		return var;
	}
	
	public Variable getSubjectIDvariale() {
		Variable var = null;
		if (this.isSubjectIDvarialeIndexTransformed()) { //TV
			var = this.transDict.getVar(subjectIDVarialeIndex);
		} else { //UP
			var = this.varList.getVar(subjectIDVarialeIndex);
		}	
		return var;
	}
	

	public Variable getStartTimeVariable() {
		Variable var = null;
		if (this.isStartTimeVariableIndexTransformed()) { //TV
			var = this.transDict.getVar(startTimeVariableIndex);
		} else { //UP
			var = this.varList.getVar(startTimeVariableIndex);
		}	
		return var;
	}
	
	public Variable getEndTimeVariable() {
		Variable var = null;
		if (this.isEndTimeVariableIndexTransformed()) { //TV
			var = this.transDict.getVar(endTimeVariableIndex);
		} else { //UP
			var = this.varList.getVar(endTimeVariableIndex);
		}	
		return var;
	}
	
	@Override
	public String getSubType(){
		return subModelType;
	}
	

	public HashMap<String, Double> getRefrencePointExtension() {
		return refrencePointExtension;
	}


	public void setRefrencePointExtension(
			HashMap<String, Double> refrencePointExtension) {
		this.refrencePointExtension = refrencePointExtension;
	}


	@Override
	public DataModel getInputDataModel() {
		// Starts from the model predictors and adds the start-time variable from varList only when
		// its index is greater than 0.
		VarList predictors = new VarList(getPredictors());
		if (this.startTimeVariableIndex > 0) {
			Variable startTimeVariable = varList.getVar(this.startTimeVariableIndex);
			predictors.addVar(startTimeVariable);
		}
		return VarListHelper.createDataModel(predictors);
	}


	@Override
	public List<Variable> getRealPredictors() {
		List<Variable> predictors = new ArrayList<Variable>();
		for(Variable variable : getPredictors()){
			if (!predictors.contains(variable)){
				predictors.add(variable);
			}
		}
    	if (transDict != null) {
    		for(Variable variable : transDict) {
        		Expression expression = ((TransformVar)variable).getExpression();
    			if (expression != null) {
    	    		if(ExpressionType.FieldRef == expression.getType()) {
        				Variable source = ((FieldRef)expression).getVar();
        				// Sources that are themselves transform variables are skipped, so only
        				// underlying fields are added.
        				if(!predictors.contains(source) && ! (source instanceof TransformVar)) {
        					predictors.add(source);
        				}
        			} else if (ExpressionType.NormContinuous == expression.getType()) {
        				Variable source = ((NormContinuous)expression).getOrigVar();
        				if(!predictors.contains(source) && ! (source instanceof TransformVar)) {
        					predictors.add(source);
        				}	
        				
        			} else if (ExpressionType.NormDiscrete == expression.getType()) {
        				Variable source = ((NormDiscrete)expression).getOrigVar();
        				if(!predictors.contains(source) && ! (source instanceof TransformVar)) {
        					predictors.add(source);
        				}
        			} else if (ExpressionType.MapValues == expression.getType()) {
        				// For a value-mapping expression, every input field of its inline table is
        				// a source.
        				InlineTable inlineTable = ((MapValues)expression).getInlineTable();
        				if(inlineTable != null) {
        					Variable[] inputs = inlineTable.getInputFields();
        					if(inputs != null) {
        						for(Variable source : inputs) {
		        					if(!predictors.contains(source) && ! (source instanceof TransformVar)) {
		        						predictors.add(source);
		        					}	
								}
        					}
        				}  				
        			} else if (ExpressionType.Apply == expression.getType()) {
        				// Apply parameters may be nested expressions, so each is handed to
        				// updatePredictors instead of being inspected here.
        				List<Expression> expressions = ((Apply)expression).getParameters();
        				if(expressions != null) {
        					for(Expression parameter : expressions){
        						updatePredictors(parameter, predictors);
        					}
        				}
        			}
    			}

        	}
    	}
		
		if (localTransDict != null) {
			for(Variable variable : localTransDict) {
				Expression expression = ((TransformVar)variable).getExpression();
    			if (expression != null) {
    	    		if(ExpressionType.FieldRef == expression.getType()) {
        				Variable source = ((FieldRef)expression).getVar();
        				if(!predictors.contains(source) && ! (source instanceof TransformVar)) {
        					predictors.add(source);
        				}
        			} else if (ExpressionType.NormContinuous == expression.getType()) {
        				Variable source = ((NormContinuous)expression).getOrigVar();
        				if(!predictors.contains(source) && ! (source instanceof TransformVar)) {
        					predictors.add(source);
        				}	
        			} else if (ExpressionType.NormDiscrete == expression.getType()) {
        				Variable source = ((NormDiscrete)expression).getOrigVar();
        				if(!predictors.contains(source) && ! (source instanceof TransformVar)) {
        					predictors.add(source);
        				}
        			} else if (ExpressionType.MapValues == expression.getType()) {
        				InlineTable inlineTable = ((MapValues)expression).getInlineTable();
        				if(inlineTable != null) {
        					Variable[] inputs = inlineTable.getInputFields();
        					if(inputs != null) {
        						for(Variable source : inputs) {
		        					if(!predictors.contains(source) && ! (source instanceof TransformVar)) {
		        						predictors.add(source);
		        					}	
								}
        					}
        				}
        			} else if (ExpressionType.Apply == expression.getType()) {
        				List<Expression> expressions = ((Apply)expression).getParameters();
        				if(expressions != null) {
        					for(Expression parameter : expressions){
        						updatePredictors(parameter,predictors);
        					}
        				}
        			}
    			}
        	}
    	}
		
		// Start and end time are appended last and only when absent, so they keep their earlier
		// position if a transform already added them.
		Variable startTime = getStartTimeVariable();
		if(startTime != null && !predictors.contains(startTime)){
			predictors.add(startTime);
		}
		Variable endTime = getEndTimeVariable();
		if(endTime != null && !predictors.contains(endTime)){
			predictors.add(endTime);
		}
		Variable eventTtme = getEndTimeVariable();
		if(eventTtme != null && !predictors.contains(eventTtme)){
			predictors.add(eventTtme);
		}
    	return predictors;
	}
	
	
	
	
	
}
