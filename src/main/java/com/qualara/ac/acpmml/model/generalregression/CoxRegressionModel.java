/*
 * Scores one record under a Cox proportional hazards model, giving a survival probability and a
 * cumulative hazard at the record's end time. score first runs the parent's scoring and encodes
 * the record into predictors. It then picks baseline cells, from the whole table or from the
 * stratum matching the record's strata value, and looks up the baseline cumulative hazard at the
 * end time. That hazard is scaled by exp of the record's linear predictor minus that of the
 * reference point x0. Each variable role is kept as an index plus a flag choosing transDict or
 * varList, and finishSetup must run before scoring because it sizes indexes_X and values_X.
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
import com.qualara.ac.acpmml.transformations.Expression;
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

public class CoxRegressionModel extends GeneralRegressionModel
{
	/**
	 * Each role below pairs a flag with an index: the flag picks whether the index is looked up in
	 * transDict or in varList, and -1 means the role is not set; score checks the strata index and
	 * getInputDataModel checks the start time index against 0.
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
	protected int baselineStrataVariableIndex = -1;

	protected List<Double> eventValues = null;
	
	/**
	 * Holds the baseline cells and max time for the unstratified case, plus a map from strata
	 * value to BaselineStratum used when a strata variable is set.
	 */
	protected BaseCumHazardTables baseCumHazardTables;
	// data for x 0
    protected double x0[];
    /**
     * Positions paired element by element with x0; both go to XMultiplyBeta in score to give the
     * reference linear predictor s.
     */
    protected int x0_indexes[];
    
	protected HashMap<String, Double> refrencePointExtension = new HashMap<String, Double>();
	
	public static String subModelType = "COXREG";

	public CoxRegressionModel( ScoreModel parent )
	{
		super( parent );
		// Starts with an empty holder rather than null, because score reads its stratum map and
		// max time without a null check.
		baseCumHazardTables = new BaseCumHazardTables();
	}

	/**
	 * Returns (survival, cumulative hazard) for endTimeVal from cells of (time, cumulative
	 * hazard). It expects a non-empty list in ascending time order. Survival stays missing
	 * whenever a hazard is found in the table, leaving score to adjust it for the covariates.
	 */
	private Tuple2<Double,Double> getSuvivalAndCumHazardFromBaselineCells(double endTimeVal, double maxTime, List<Tuple2<Double, Double>> baselineCells) {
		double suvival = MissingValue.getMissing();
		double cumHazard = MissingValue.getMissing();
		int size = baselineCells.size();
		Tuple2<Double, Double> firstCell = baselineCells.get(0);
		
		// No event has happened before the first cell time, so the result is final here: survival
		// 1 and hazard 0, and score outputs them without the covariate step.
		if( endTimeVal < firstCell.first )
		{
			suvival = 1;
			cumHazard = 0;
		}
		else if( endTimeVal > maxTime )
		{
			// cumHazard == missing, survival == missing
		}
		else
		{
			// Finds the first cell whose time is at or after endTimeVal. With cells
			// (1,0.1),(3,0.4),(5,0.9): end time 4 stops at time 5 and takes the previous cell's
			// 0.4, and end time 3 matches exactly and also takes 0.4. i never stops at 0 by the
			// greater-than branch, because endTimeVal is at least the first time here.
			int i = 0;
			for( ; i < size; i++ )
			{
				Tuple2<Double, Double> cell = baselineCells.get(i);
				// find right(<=) cell
				if( !(cell.first < endTimeVal) )
				{
					if( cell.first > endTimeVal )
					{
						// left
						cumHazard = baselineCells.get(i-1).second;
						break;
					}
					if( cell.first == endTimeVal )
					{
						cumHazard = baselineCells.get(i).second;
						break;
					}
				}
			}
			// Every cell time was below endTimeVal, which can happen when maxTime exceeds the last
			// cell time, so the last cell's hazard carries forward; i equals size only when the
			// loop did not break.
			if( i >= size )
			{
				cumHazard = baselineCells.get(i-1).second;
			}
		}
		return new Tuple2<Double,Double>(suvival,cumHazard);
	}

	/**
	 * isEncoded means every categorical value is represented
	 * by an integer that is the index of that value in the data dictionary.
	 * If false, means every cat value is represented by string.
	 */
	private DataVal getBaselineStrataValue( Record record, boolean isEncoded ) {
		DataVal retVal = null;
		Variable var = getBaselineStatraVariable();
		// An untransformed value is read from its field and rebuilt from its text by
		// var.toDataVal, and that rebuilt value is the key for the stratum map lookup in score. A
		// null field leaves retVal null, and score then outputs missing values.
		if( !isBaselineStrataVariableIndexTransformed() )
		{
			int index = var.getValueIndex();			
			DataVal inputVal = record.getField( index );
			if( !inputVal.isNull() ) {
				retVal = var.toDataVal( inputVal.toString() );
			}
		}
		else
		{
			// A transformed strata variable has no input field, so its value is computed by
			// evaluating its expression against the record.
			TransformVar transVar = (TransformVar)transDict.getVar( baselineStrataVariableIndex );
			Expression expression = transVar.getExpression();
			retVal = expression.getValue( record );
		}
		return retVal;
	}
	
	private DataVal getEndTimeValue( Record record, boolean isEncoded ) {
		DataVal retVal = null;		
		Variable var = getEndTimeVariable();
		if( !isEndTimeVariableIndexTransformed() )
		{
			int index = var.getValueIndex();
			retVal = record.getField( index );
			// Returning null here makes score emit the missing-value output instead of converting
			// an empty field.
			if( retVal.isNull() ) {
				return null;
			}
			retVal = var.toDataVal( retVal.toString() );
		}
		else
		{
			TransformVar transVar = (TransformVar)transDict.getVar( endTimeVariableIndex );
			Expression expression = transVar.getExpression();
			retVal = expression.getValue( record );
		}
		return retVal;
	}

	@Override
	public Record score( Record inputRecord, boolean isEncoded )
	{
		// Later steps work on the record returned by the parent's scoring, not on the caller's
		// original record.
		inputRecord = super.score(inputRecord, isEncoded);
		double[] record = encodedRecord.encode( inputRecord, isEncoded );
		// convert record to predictors
		double[] predictors = convertRecordToPredictor( inputRecord, true, record );
		// Predictors that cannot be formed from this record give an all-missing output rather than
		// a partial score.
		if( null == predictors ) {
			return getOutputRecordWihtMissingValue();
		}
		
		// baseline data
		int baselineStrataVarIndex = getBaselineStrataVariableIndex();
		double maxTime = MissingValue.getMissing();
		BaselineStratum baselineStratum = null;
		// Stratified path: an empty or absent stratum map, a missing strata value, or a value with
		// no matching stratum each end in the missing-value output, and maxTime then comes from
		// that stratum.
		if( 0 <= baselineStrataVarIndex ) {
			Map<DataVal, BaselineStratum> baselineStratumMap = baseCumHazardTables.getBaselineStratumMap();
			if( null == baselineStratumMap || 0 >= baselineStratumMap.size() ) {
				return getOutputRecordWihtMissingValue();
			}
			DataVal baselineStrataValue = getBaselineStrataValue( inputRecord, isEncoded );
			if( null == baselineStrataValue ) {
				return getOutputRecordWihtMissingValue();
			}
			baselineStratum = baselineStratumMap.get( baselineStrataValue );
			if( null == baselineStratum ) {
				return getOutputRecordWihtMissingValue();
			}
			maxTime = baselineStratum.getMaxTime();
		}
		else {
			// Unstratified path: without a known max time there is no range check for the end
			// time, so scoring stops.
			maxTime = baseCumHazardTables.getMaxTime();
			if( MissingValue.isMissing( maxTime ) ) {
				return getOutputRecordWihtMissingValue();
			}
		}

		// endtime or end events data, cumulative hazard
		DataVal endTimeDataVal = getEndTimeValue( inputRecord, isEncoded );
		if( null == endTimeDataVal ) {
			return getOutputRecordWihtMissingValue();
		}
		
		// baseline cells of the stratum, or of the whole table when not stratified
		List<Tuple2<Double, Double>> baselineCells = baseCumHazardTables.getBaselineCellSortedList();
		if( null != baselineStratum ) {
			baselineCells = baselineStratum.getBaselineCellSortedList();
		}

		// get value
		double suvial = MissingValue.getMissing(),
				cumHazard = MissingValue.getMissing();
		
		{
			Double endTimeVal = null;
			// Only real and integer end times are accepted; any other value type is treated as an
			// internal error and raises ACException.
			if( endTimeDataVal instanceof RealVal )
			{
				endTimeVal = ((RealVal) endTimeDataVal).getVal();
			}
			else if( endTimeDataVal instanceof IntVal )
			{
				endTimeVal = new Double( ((IntVal) endTimeDataVal).getVal() );
			}
			else
			{
				throw new ACException( ACMessages.INTERNAL_ERROR );
			}
			Tuple2<Double, Double> temp = getSuvivalAndCumHazardFromBaselineCells( endTimeVal, maxTime, baselineCells );
			suvial = temp.first;
			cumHazard = temp.second;
		}
		
		// baseline cumulative hazard at the end time
		double H0_t = cumHazard;
		
		// Both are missing only when the end time lies beyond maxTime.
		if( MissingValue.isMissing( suvial ) && MissingValue.isMissing( cumHazard ) ) {
			return getOutputRecordWihtMissingValue();
		}
		
		// Survival is missing only when a baseline hazard was found, so the covariate adjustment
		// runs here. An end time before the first cell skips this block and keeps survival 1 and
		// hazard 0.
		if( MissingValue.isMissing( suvial ) )
		{
			// need to compute
			double r = 0,
				s = 0;

			if( !getXVector( predictors ) ) {
				return getOutputRecordWihtMissingValue();
			}
			
			// compute r
			r = GeneralRegressionModel.XMultiplyBeta( indexes_X, values_X, betaArray[0] );
			if( MissingValue.isMissing( r ) ) {
				return getOutputRecordWihtMissingValue();
			}
			
			// initialized value of XB when predictors equal to x0 ( reference predictors ) 
			if( null != x0 && x0.length > 0 ) {
				s = GeneralRegressionModel.XMultiplyBeta( x0_indexes, x0, betaArray[0] );
			}
			
			// Example: H0_t 0.4, r 1.2, s 0.5 gives exp(0.7) ≈ 2.0138, cumulative hazard ≈ 0.8055
			// and survival exp(-0.8055) ≈ 0.4469.
			cumHazard = H0_t * Math.exp( (r - s) );
			suvial = Math.exp( -1 * cumHazard );
		}

		BasicScoreResult bsr = new BasicScoreResult();

		// Survival is written as the target's predicted value, and the cumulative hazard goes into
		// its own result slot.
		bsr.setPredictedValueOfTarget( getTarget().getName(), new RealVal(suvial) );
		bsr.setCumHazard( cumHazard );

		return getScoreRecord( inputRecord, bsr );
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
	{
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();

		Variable target = getTarget();
		VariableStorage targetStorage = null;
		String targetName = null;
		{
			targetStorage = target.getStorage();
			targetName = target.getName();
		}

		// Each output is added only if its own setting or output-all is on; both are declared
		// continuous and stored as real whatever the target's storage is.
		if( settings.isOutputAll() || settings.isOutputPrediction() )
		{
			ScoreResultDescriptor des = new ScoreResultDescriptor( ScoreResultType.PredictedValue, targetName, targetStorage );
			des.setMearureLevel( MeasureLevel.Continuous );
			des.setStorage( VariableStorage.Real );

			result.add( des );
		}
		if( settings.isOutputAll() || settings.isOutputCumHazard() )
		{
			ScoreResultDescriptor des = new ScoreResultDescriptor( ScoreResultType.CumulativeHazard, targetName, targetStorage );
			// The tag tells this cumulative hazard output apart from other result descriptors.
			des.setTag("cox-cumhazard");
			des.setMearureLevel( MeasureLevel.Continuous );
			des.setStorage( VariableStorage.Real );
			result.add( des );
		}
		return result;
	}

	public int getEndTimeVariableIndex()
	{
		return endTimeVariableIndex;
	}

	public void setEndTimeVariableIndex( int endTimeVariableIndex )
	{
		this.endTimeVariableIndex = endTimeVariableIndex;
	}

	public int getStartTimeVariableIndex()
	{
		return startTimeVariableIndex;
	}

	public void setStartTimeVariableIndex( int startTimeVariableIndex )
	{
		this.startTimeVariableIndex = startTimeVariableIndex;
	}

	public int getSubjectIDVarialeIndex()
	{
		return subjectIDVarialeIndex;
	}

	public void setSubjectIDVarialeIndex( int subjectIDvarialeIndex )
	{
		this.subjectIDVarialeIndex = subjectIDvarialeIndex;
	}

	public int getStatusVariableIndex()
	{
		return statusVariableIndex;
	}

	public void setStatusVariableIndex( int statusVariableIndex )
	{
		this.statusVariableIndex = statusVariableIndex;
	}

	public int getBaselineStrataVariableIndex()
	{
		return baselineStrataVariableIndex;
	}

	public void setBaselineStrataVariableIndex( int baselineStrataVariableIndex )
	{
		this.baselineStrataVariableIndex = baselineStrataVariableIndex;
	}

	public List<Double> getEventValues()
	{
		return eventValues;
	}

	public void setEventValues( List<Double> eventValues )
	{
		this.eventValues = eventValues;
	}

	public BaseCumHazardTables getBaseCumHazardTables()
	{
		return baseCumHazardTables;
	}

	public void setBaseCumHazardTables( BaseCumHazardTables baseCumHazardTables )
	{
		this.baseCumHazardTables = baseCumHazardTables;
	}


	public double[] getX0()
	{
		return x0;
	}

	public void setX0( double[] x0 )
	{
		this.x0 = x0;
	}

	public int[] getX0_indexes()
	{
		return x0_indexes;
	}

	public void setX0_indexes( int[] x0_indexes )
	{
		this.x0_indexes = x0_indexes;
	}

	// now it's very similar as linear model
	@Override
	public boolean finishSetup()
	{
        Variable target = getTarget();
        if( null == target )
        {
        	// A Cox model may carry no target, so a continuous real "Survival" target is created
        	// before the parent setup, which runs with a target in place.
        	makeUpTarget("Survival", MeasureLevel.Continuous, VariableStorage.Real);
        }

		if( super.finishSetup() )
		{
			int size = 0;
			// Buffer length is parameterCount when contrast matrices exist, otherwise the effect
			// count of ppMatrix, and 0 when neither is present.
			if( null != contrastMatricesMap )
			{
				size = parameterCount;
			}
			else if( null != ppMatrix )
			{
				size = ppMatrix.getNEffects();
			}
			indexes_X = new int[size];
			values_X = new double[size];

			return true;
		}
		return false;
	}

	public boolean isEndTimeVariableIndexTransformed()
	{
		return endTimeVariableIndexTransformed;
	}

	public void setEndTimeVariableIndexTransformed( boolean endTimeVariableIndexTransformed )
	{
		this.endTimeVariableIndexTransformed = endTimeVariableIndexTransformed;
	}

	public boolean isStartTimeVariableIndexTransformed()
	{
		return startTimeVariableIndexTransformed;
	}

	public void setStartTimeVariableIndexTransformed( boolean startTimeVariableIndexTransformed )
	{
		this.startTimeVariableIndexTransformed = startTimeVariableIndexTransformed;
	}

	public boolean isSubjectIDvarialeIndexTransformed()
	{
		return subjectIDvarialeIndexTransformed;
	}

	public void setSubjectIDvarialeIndexTransformed( boolean subjectIDvarialeIndexTransformed )
	{
		this.subjectIDvarialeIndexTransformed = subjectIDvarialeIndexTransformed;
	}

	public boolean isStatusVariableIndexTransformed()
	{
		return statusVariableIndexTransformed;
	}

	public void setStatusVariableIndexTransformed( boolean statusVariableIndexTransformed )
	{
		this.statusVariableIndexTransformed = statusVariableIndexTransformed;
	}

	public boolean isBaselineStrataVariableIndexTransformed()
	{
		return baselineStrataVariableIndexTransformed;
	}

	public void setBaselineStrataVariableIndexTransformed( boolean baselineStrataVariableIndexTransformed ) {
		this.baselineStrataVariableIndexTransformed = baselineStrataVariableIndexTransformed;
	}

	/**
	 * get baseline strata variable object no matter it's original or transform
	 */
	public Variable getBaselineStatraVariable()
	{
		Variable var = null;
		// The flag decides which dictionary the index refers to, so flag and index must be set as
		// a pair. The four getters below follow the same rule for their own roles.
		if( isBaselineStrataVariableIndexTransformed() )
		{
			var = (TransformVar) transDict.getVar( baselineStrataVariableIndex );
		}
		else
			var = varList.getVar( baselineStrataVariableIndex );
		return var;
	}

	/**
	 * get status  variable object no matter it's original or transform
	 */
	public Variable getStatusVariable()
	{
		Variable var = null;
		if( isStatusVariableIndexTransformed() )
		{
			var = (TransformVar) transDict.getVar( statusVariableIndex );
		}
		else
			var = varList.getVar( statusVariableIndex );
		return var;
	}

	/**
	 * get subject ID variable object no matter it's original or transform
	 */
	public Variable getSubjectIDvariale()
	{
		Variable var = null;
		if( isSubjectIDvarialeIndexTransformed() )
		{
			var = (TransformVar) transDict.getVar( subjectIDVarialeIndex );
		}
		else
			var = varList.getVar( subjectIDVarialeIndex );
		return var;
	}

	/**
	 * get start time  variable object no matter it's original or transform
	 */
	public Variable getStartTimeVariable()
	{
		Variable var = null;
		if( isStartTimeVariableIndexTransformed() )
		{
			var = (TransformVar) transDict.getVar( startTimeVariableIndex );
		}
		else
			var = varList.getVar( startTimeVariableIndex );
		return var;
	}

	/**
	 * get end time  variable object no matter it's original or transform
	 */
	public Variable getEndTimeVariable()
	{
		Variable var = null;
		if( isEndTimeVariableIndexTransformed() )
		{
			var = (TransformVar) transDict.getVar( endTimeVariableIndex );
		}
		else
			var = varList.getVar( endTimeVariableIndex );
		return var;
	}

	@Override
	public String getSubType() {
		return subModelType;
	}

	
	public HashMap<String, Double> getRefrencePointExtension() {
		return refrencePointExtension;
	}

	public void setRefrencePointExtension( HashMap<String, Double> refrencePointExtension ) {
		this.refrencePointExtension = refrencePointExtension;
	}

	@Override
	public DataModel getInputDataModel() {
        // The input model is the predictor list, with the start time variable from varList
        // appended when its index is non-negative.
        VarList predictors = new VarList( this.getPredictors() );

        if( startTimeVariableIndex >= 0 ) {
        	Variable startTimeVariable = varList.getVar( startTimeVariableIndex );
        	predictors.addVar(startTimeVariable);
        }
		return VarListHelper.createDataModel( predictors );
	}
}
