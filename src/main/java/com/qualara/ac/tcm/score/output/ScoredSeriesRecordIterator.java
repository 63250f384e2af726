package com.qualara.ac.tcm.score.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoredSeriesRecordIterator implements RecordIterator, Progressable
{
	private TCMScoreSettings settings = null;
	private int valueFieldIndex = -1;

	//a variable used to tell whether the result is the output of forecasting with confidence interval
	private boolean hasForecastInterval = false;
	
	//a variable used to tell whether the result is the output of fitting
	private boolean isFit = false;
	//a variable used to tell whether the result is the output of fitting and from reducer
	private boolean isFitFromReducer = false;
	//a variable used to tell whether to output original values
	private boolean isOutOrignalVal = false;
	//a variable used to tell whether to output input data;
	private boolean isOutputInputData = false;
	//a variable used to tell that it is time to output input data following the forecasted data ;
	private boolean isBeginOutputInputData = false;
	//a variable used to tell whether to output FUTURE flag.
	private boolean isOutFutureFlag = false;
	//a value used to tell the confidence level.
	private double prob = 0.95;
	//a map used to store the computed values.
	private Map<FieldID, double[]> scoredVals = null;
	//The multiple scored results
	Traversable<Map<FieldID, double[]>> scoredValsIter = null;
	//A iterator of the scored results.
	private Iterator<FieldID> iter = null;

	//a data set iterator of the original data.
	private SeriesRecordIterator seriesRecordIterator = null;

	//the varlist of the input data
    private VarList inputVarList = null;
    //the varlist of the output
    private VarList outputVarList = null;
    private VarList builtModelVarList = null;
	
    boolean isEncoded = true;

    //the dimension index of the whole input data set.
    private int[] dimMetricFieldIndex = null;
    private List<Integer> dimFieldIndex = null;
    
    private ScoredSeriesRecord curRecord = null;

    //the length of the original data.
    private int orgDataLen = -1;

    //the dimension value of the original data.
    private int[] orgDimMetricValue = null;
    
    private double[] orgVal = null;
    private double[] predictedVal = null;
    private double[] lowerCIVal = null;
    private double[] upperCIVal = null;
    
	//the series type of the current output
	private OutputSeriesType curSeriesType = OutputSeriesType.PREDICTED;
	
	//the list to target to output.
	private List<FieldID> outputTargetList = null;

	/**
	 * Get a new ScoredSeriesRecordIterator object
	 * @param settings
	 * 		the settings 
	 * @param outputTargetList
	 * 		The series ID list to target to output.
	 * @param inputVarList
	 * 		The variable list of input
	 * @param builtModelVarList
	 * 		The variable list of model
	 * @param outputVarList
	 * 		The variable list of output
	 * @param scoredVals
	 * 		The scored results
	 * @param rawRecordIterator
	 * 		The input data set
	 */
	public ScoredSeriesRecordIterator(TCMScoreSettings settings, List<String> outputTargetList,
			VarList inputVarList, VarList builtModelVarList, VarList outputVarList,
			Map<FieldID, double[]> scoredVals, RecordIterator rawRecordIterator)
	{
		this.settings = settings;
		
		if(outputTargetList != null)
		{
			this.outputTargetList = new ArrayList<FieldID>();
			for (String name: outputTargetList)
			{
				this.outputTargetList.add(getSeriesID(name));
			}
		}
		dimMetricFieldIndex = this.settings.getDimensionMetricFieldIndex();
		// All but the last entry are dimension fields. The last entry is the metric field and is
		// passed to SeriesRecordIterator on its own. With a single entry dimFieldIndex stays null.
		if(dimMetricFieldIndex.length > 1)
		{
			dimFieldIndex = new ArrayList<Integer>();
			for(int i=0; i<dimMetricFieldIndex.length-1; i++)
			{
				dimFieldIndex.add(dimMetricFieldIndex[i]);
			}
		}
		valueFieldIndex = this.settings.getValueFieldIndex();
		this.seriesRecordIterator = new SeriesRecordIterator(rawRecordIterator, dimFieldIndex, 
				dimMetricFieldIndex[dimMetricFieldIndex.length-1], valueFieldIndex, null);
		
		this.scoredVals = scoredVals;
		this.inputVarList = inputVarList;
		this.builtModelVarList = builtModelVarList;
		this.outputVarList = outputVarList;
		this.isEncoded = this.settings.isDataEncoded();
		this.dimMetricFieldIndex = this.settings.getDimensionMetricFieldIndex();
		orgDataLen = Utility.getListVariableElementCount(this.inputVarList, valueFieldIndex);
		
		// Converts the two-sided confidence level to a one-sided probability for the interval
		// bounds. For example, a level of 0.95 gives 0.5 + 0.95/2 = 0.975.
		prob = 0.5 + this.settings.getConfidenLevel()/2.0;
		if (this.settings.isForecast())
		{
			hasForecastInterval = this.settings.getForecastInterval();
		}
		Set<FieldID> keySet = this.scoredVals.keySet();
		
		iter = keySet.iterator();
		
		isOutOrignalVal = this.settings.isOutOriginalVal();
		isOutFutureFlag = this.settings.isOutFutureFlag();
		isOutputInputData = this.settings.isOutputInputData();
		// Outputting input data takes the place of original values, so the two are never both
		// active.
		if (isOutputInputData)
		{
			isOutOrignalVal = false;
		}
		// The first state is chosen so that the first record built below matches the enabled
		// series kinds. Fit output always uses the fit path instead.
		if(isOutOrignalVal && this.settings.isForecast() && (!this.settings.isFit()))
		{
			curSeriesType = OutputSeriesType.ORIGINAL;
		}else if (!isOutOrignalVal && isOutFutureFlag && this.settings.isForecast() && (!this.settings.isFit()))
		{
			curSeriesType = OutputSeriesType.FUTURE_FLAG;
		}
		isFit = this.settings.isFit();
		if(isFit)
		{
			// The first record is built eagerly, so hasNext() is correct straight after
			// construction.
			this.getNextRecordFromFitRes();
		}else
		{	
			this.getNextRecordFromForecastRes();
		}
	}
	
	/**
	 * Get a new ScoredSeriesRecordIterator object, and it uses a second input.
	 * This constructor should only be used when we need output input data, for example,
	 * our model is fitting, and we need to output input data;or output input data before 
	 * our forecasted data
	 * @param settings
	 * 		the settings 
	 * @param inputVarList
	 * 		The variable list of input
	 * @param builtModelVarList
	 * 		The variable list of model
	 * @param outputVarList
	 * 		The variable list of output
	 * @param rawRecordIterator
	 * 		The input data set
	 * @param onlyOutputInputData
	 * 		A boolean value that indicates whether only to output input data or not.
	 * 		If it is true, then only to output input data; otherwise, it is used to 
	 * 		output both input data and forecasting result.
	 */
	public ScoredSeriesRecordIterator(TCMScoreSettings settings,
			VarList inputVarList, VarList builtModelVarList, VarList outputVarList,
			RecordIterator rawRecordIterator, boolean onlyOutputInputData)
	{
		// When true and fitting, only input data is produced. Otherwise the flag turns on later,
		// in next(), after the forecast output is exhausted.
		isBeginOutputInputData = onlyOutputInputData;
		this.settings = settings;
		dimMetricFieldIndex = this.settings.getDimensionMetricFieldIndex();
		if(dimMetricFieldIndex.length > 1)
		{
			dimFieldIndex = new ArrayList<Integer>();
			for(int i=0; i<dimMetricFieldIndex.length-1; i++)
			{
				dimFieldIndex.add(dimMetricFieldIndex[i]);
			}
		}
		valueFieldIndex = this.settings.getValueFieldIndex();
		this.seriesRecordIterator = new SeriesRecordIterator(rawRecordIterator, dimFieldIndex, 
				dimMetricFieldIndex[dimMetricFieldIndex.length-1], valueFieldIndex, null);
		this.inputVarList = inputVarList;
		this.builtModelVarList = builtModelVarList;
		this.outputVarList = outputVarList;
		this.isEncoded = this.settings.isDataEncoded();
		this.dimMetricFieldIndex = this.settings.getDimensionMetricFieldIndex();
		orgDataLen = Utility.getListVariableElementCount(this.inputVarList, valueFieldIndex);	
		isOutputInputData = this.settings.isOutputInputData();
		if (isOutputInputData)
		{
			isOutOrignalVal = false;
		}
		if(isOutOrignalVal && this.settings.isForecast() && (!this.settings.isFit()))
		{
			//!!this is dead code!! this case should be handled in the other contructor
			curSeriesType = OutputSeriesType.ORIGINAL;
		}else if (!isOutOrignalVal && isOutFutureFlag && this.settings.isForecast() && (!this.settings.isFit()))
		{
			//!!this is dead code!! this case should be handled in the other contructor
			curSeriesType = OutputSeriesType.FUTURE_FLAG;
		}
		isFit = this.settings.isFit();
		// Only this case prepares a first record. In other cases curRecord stays null until next()
		// is called.
		if(isFit &&  isBeginOutputInputData)
		{
			//the original time series data will be output in this case.
			this.getNextRecordFromInputData();
		}
	}
	
	/**
	 * Get a new ScoredSeriesRecordIterator object that is used to output the fitting result
	 * from distributed engine
	 * @param settings
	 * 		the settings 
	 * @param outputVarList
	 * 		The variable list of output
	 * @param scoredValsIter
	 * 		The multiple scored results
	 */
	public ScoredSeriesRecordIterator(TCMScoreSettings settings, VarList outputVarList,
			Traversable<Map<FieldID, double[]>> scoredValsIter)
	{
		this.settings = settings;
		this.outputVarList = outputVarList;
		this.isEncoded = this.settings.isDataEncoded();
		this.dimMetricFieldIndex = this.settings.getDimensionMetricFieldIndex();
		valueFieldIndex = this.settings.getValueFieldIndex();
		this.scoredValsIter = scoredValsIter;
		isFitFromReducer = true;
		// The first result map is taken at once, so scoredValsIter must yield at least one map.
		this.scoredVals = this.scoredValsIter.next();
		Set<FieldID> keySet = this.scoredVals.keySet();
		
		iter = keySet.iterator();
		
		this.getNextRecordFromFitRes();
	}
	
	@Override
	public boolean hasNext()
	{
		// next() always prepares the following record ahead of time, so a non-null curRecord is
		// the only signal that more output exists.
		return this.curRecord != null;
	}

	@Override
	public Record next()
	{
		// The current record is saved before the fields are advanced, because advancing overwrites
		// curRecord.
		ScoredSeriesRecord record = this.curRecord;
		if(isFitFromReducer)
		{
			this.getNextRecordFromFitRes();
			// When the current scored map is used up, the next map from the reducer results is
			// taken and its first record fetched.
			if(this.curRecord == null && this.scoredValsIter.hasNext())
			{
				this.scoredVals = this.scoredValsIter.next();
				Set<FieldID> keySet = this.scoredVals.keySet();
				iter = keySet.iterator();
				
				this.getNextRecordFromFitRes();
			}
		}else 
		{
			if(isFit && (!isBeginOutputInputData))
			{
				this.getNextRecordFromFitRes();
			}else if(isFit && isBeginOutputInputData)
			{
				this.getNextRecordFromInputData();
			}else if(isOutputInputData)
			{
				this.getNextRecordFromForecastRes();
				// Once the forecast records run out, output switches to the raw input series. From
				// then on only input data is produced.
				if (!this.hasNext() && (!this.isBeginOutputInputData))
				{
					isBeginOutputInputData = true;
					this.getNextRecordFromInputData();
				}else if (this.isBeginOutputInputData)
				{
					this.getNextRecordFromInputData();
				}
			}else
			{
				this.getNextRecordFromForecastRes();
			}
		}
		return record;
	}

	@Override
	public float getProgress()
	{
		// Progress is not tracked and is always reported as 0.
		return 0;
	}
	
	/**
	 * Forecast output is a state machine driven by curSeriesType. For each series it emits, in
	 * order, ORIGINAL (if enabled), FUTURE_FLAG (if enabled), PREDICTED, then LCI and UCI (if
	 * intervals are on), and then moves to the next series. curRecord stays null when no series
	 * remains, which ends the iteration.
	 */
	private void getNextRecordFromForecastRes()
	{
		curRecord = null;
		// The ORIGINAL state is the one that fetches the next series when original values are
		// output. PREDICTED then reuses the arrays this fetch filled.
		if(curSeriesType.equals(OutputSeriesType.fromString("ORIGINAL")))
		{
			getNextRecordFromForecastRes2();
			if (orgVal != null)
			{		
				int[] orgoutputIndex = TCMScoreUtils.createOutputFieldIndex(inputVarList, builtModelVarList, outputVarList,
						dimMetricFieldIndex, orgDimMetricValue);
		        orgoutputIndex[dimMetricFieldIndex.length-1] = TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputVarList,
		        		dimMetricFieldIndex[dimMetricFieldIndex.length-1], 
		        		orgDimMetricValue[dimMetricFieldIndex.length-1], null);
				curRecord = new ScoredSeriesRecord(getSeriesID(orgoutputIndex, outputVarList, dimMetricFieldIndex, isEncoded),
	        			dimMetricFieldIndex, orgVal, valueFieldIndex);
	        	if(isOutFutureFlag)
				{
	        		curSeriesType = OutputSeriesType.FUTURE_FLAG;
	        	}else
	        	{
	        		curSeriesType = OutputSeriesType.PREDICTED;
	        	}
			}
		}else if(curSeriesType.equals(OutputSeriesType.fromString("FUTURE_FLAG")))
		{
			// Without original values this state is the one that fetches the next series.
			if(!isOutOrignalVal)
			{
				getNextRecordFromForecastRes2();
				if (predictedVal == null)
				{
					return;
				}
			}
        	int[] flagoutputIndex = TCMScoreUtils.createOutputFieldIndex(inputVarList, builtModelVarList,
					outputVarList, dimMetricFieldIndex, orgDimMetricValue);
        	flagoutputIndex[dimMetricFieldIndex.length-1] = TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputVarList,
        			dimMetricFieldIndex[dimMetricFieldIndex.length-1],
        			orgDimMetricValue[dimMetricFieldIndex.length-1], "Future");
        	// The flag series covers history plus forecast: 0 marks an observed period and 1 marks
        	// a forecast period. With orgDataLen 10 and a span of 3 the series has 13 values, the
        	// last 3 set to 1.
        	int valLen = orgDataLen + settings.getForecastSpan();
        	double[] futureFlag = new double[valLen];
        	for(int i=0; i<orgDataLen; i++)
        	{
        		futureFlag[i] = 0;
        	}
        	for(int i=orgDataLen; i<valLen; i++)
        	{
        		futureFlag[i] = 1;
        	}
        	curRecord = new ScoredSeriesRecord(getSeriesID(flagoutputIndex, outputVarList, dimMetricFieldIndex, isEncoded),
        			dimMetricFieldIndex, futureFlag, valueFieldIndex);
			curSeriesType = OutputSeriesType.PREDICTED;
		}else if(curSeriesType.equals(OutputSeriesType.fromString("PREDICTED")))
		{
			// When ORIGINAL or FUTURE_FLAG is enabled it has already advanced to this series.
			// Fetching again here would skip a series.
			if(!isOutOrignalVal && !isOutFutureFlag)
			{
				getNextRecordFromForecastRes2();
			}
			
			// A null here means no target series is left, so curRecord stays null and output ends.
			if (predictedVal != null)
			{
				int[] predoutputIndex = TCMScoreUtils.createOutputFieldIndex(inputVarList, builtModelVarList,
						outputVarList, dimMetricFieldIndex, orgDimMetricValue);
	        	predoutputIndex[dimMetricFieldIndex.length-1] = TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputVarList,
	        			dimMetricFieldIndex[dimMetricFieldIndex.length-1],
	        			orgDimMetricValue[dimMetricFieldIndex.length-1], "predicted");
	        	curRecord = new ScoredSeriesRecord(getSeriesID(predoutputIndex, outputVarList, dimMetricFieldIndex, isEncoded),
	        			dimMetricFieldIndex, predictedVal, valueFieldIndex);
	        	
	        	// The next state picks the interval bounds first, otherwise loops back to the
	        	// state that fetches the next series.
	        	if (hasForecastInterval)
	        	{
	        		curSeriesType = OutputSeriesType.LCI;
	        	}else if(isOutOrignalVal)
	        	{
	        		curSeriesType = OutputSeriesType.ORIGINAL;
	        	}else if(isOutFutureFlag)
	        	{
	        		curSeriesType = OutputSeriesType.FUTURE_FLAG;
	        	}else
	        	{
	        		curSeriesType = OutputSeriesType.PREDICTED;
	        	}
			}
		}else if(curSeriesType.equals(OutputSeriesType.fromString("LCI")))
		{
			if (lowerCIVal != null)
			{
				int[] lowerIndex = TCMScoreUtils.createOutputFieldIndex(inputVarList, builtModelVarList,
						outputVarList, dimMetricFieldIndex, orgDimMetricValue);
		    	lowerIndex[dimMetricFieldIndex.length-1] = 
		    			TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputVarList,
		    					dimMetricFieldIndex[dimMetricFieldIndex.length-1],
		    					orgDimMetricValue[dimMetricFieldIndex.length-1], "LCI");
		    	curRecord = new ScoredSeriesRecord(getSeriesID(lowerIndex, outputVarList, dimMetricFieldIndex, isEncoded),
		    			dimMetricFieldIndex, lowerCIVal, valueFieldIndex);
				curSeriesType = OutputSeriesType.UCI;
			}
		}else if(curSeriesType.equals(OutputSeriesType.fromString("UCI")))
		{
			if (upperCIVal != null)
			{
				int[] upperIndex = TCMScoreUtils.createOutputFieldIndex(inputVarList, builtModelVarList, outputVarList,
						dimMetricFieldIndex, orgDimMetricValue);
				upperIndex[dimMetricFieldIndex.length-1] = TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputVarList,
						dimMetricFieldIndex[dimMetricFieldIndex.length-1],
						orgDimMetricValue[dimMetricFieldIndex.length-1], "UCI");
				curRecord = new ScoredSeriesRecord(getSeriesID(upperIndex, outputVarList, dimMetricFieldIndex, isEncoded),
						dimMetricFieldIndex, upperCIVal, valueFieldIndex);
				// After the upper bound this series is finished, so the next state is the one that
				// starts the following series.
				if(isOutOrignalVal)
				{
					curSeriesType = OutputSeriesType.ORIGINAL;
				}else if(isOutFutureFlag)
				{
					curSeriesType = OutputSeriesType.FUTURE_FLAG;
				}else
				{
					curSeriesType = OutputSeriesType.PREDICTED;
				}
			}
		}
	}
	
	/**
	 * Fills orgVal, predictedVal, lowerCIVal and upperCIVal for the next target series, or leaves
	 * them all null when none is left. History positions are set to missing and forecast positions
	 * carry the scored values.
	 */
	private void getNextRecordFromForecastRes2()
	{
		orgVal = null;
        predictedVal = null;
        lowerCIVal = null;
        upperCIVal = null;
			if(isOutOrignalVal)
			{
				// Walks the raw input so that the observed values can be copied. Series with no
				// scored result, or not in the target list, are passed over.
				while(seriesRecordIterator.hasNext())
				{
					SeriesRecord record = seriesRecordIterator.next();
					
					FieldID seriesID = TCMScoreUtils.getFieldID(inputVarList, record, isEncoded, dimMetricFieldIndex, builtModelVarList);
					if(this.scoredVals.get(seriesID) == null)
					{
						continue;
					}else
					{
						if(this.outputTargetList.contains(seriesID))
						{
							//TODO : check if the original data can be modified in other place which will affect the ouput.
							orgDimMetricValue = seriesID.getDimMetricValue();
	        				double[] orignalVal = record.getSeriesData();
	        				int orignalValLen = orignalVal.length;
	        				int valLen = orignalValLen + settings.getForecastSpan();
	        				double[] forecastedValue = this.scoredVals.get(seriesID);
	        				
	        				// The original values are padded with missing values over the forecast
	        				// span, so every output series has the same length.
	        				orgVal = new double[valLen];
	        				System.arraycopy(orignalVal, 0,
	        						orgVal, 0, orignalValLen);
	        				for(int i=orignalValLen; i<valLen;i++)
	        				{
	        					orgVal[i] = MissingValue.getMissing();
	        				}
	        				
	        				predictedVal= new double[valLen];
	        				for(int i=0; i<orignalValLen; i++)
	        				{
	        					predictedVal[i] = MissingValue.getMissing();
	        				}
	        				for(int i=orignalValLen; i<valLen; i++)
	        				{
	        					if (hasForecastInterval)
	        					{
	        						// With an interval the scored array is laid out as [df, a0,
	        						// b0, a1, b1, ...]. Forecast step k reads its point value at
	        						// 1+2k and the second value of its pair at 2+2k. For a span of
	        						// 3 the array holds 7 values and step 2 reads indexes 5 and 6.
	        						predictedVal[i] = forecastedValue[1+(i-orignalValLen)*2];
	        					}else
	        					{
	        						predictedVal[i] = forecastedValue[i-orignalValLen];
	        					}
	        				}
	        				
	        				if (hasForecastInterval)
	        				{
		        				double df = forecastedValue[0];
		        				lowerCIVal= new double[valLen];
		        				upperCIVal= new double[valLen];
		        				for(int i=0; i<orignalValLen; i++)
		        				{
		        					lowerCIVal[i] = MissingValue.getMissing();
		        					upperCIVal[i] = MissingValue.getMissing();	
		        				}
		        				
		        				for(int i=orignalValLen; i<valLen; i++)
		        				{
		        					// Each bound is computed from the same pair used for the
		        					// predicted value, with the shared df taken from index 0.
		        					lowerCIVal[i] = TCMScoreUtils.computeLowerInterVal(forecastedValue[1+(i-orignalValLen)*2], 
		        							forecastedValue[1+(i-orignalValLen)*2+1], prob, df);
		        					upperCIVal[i] = TCMScoreUtils.computeUpperInterVal(forecastedValue[1+(i-orignalValLen)*2], 
		        							forecastedValue[1+(i-orignalValLen)*2+1], prob, df);
		        				}
	        				}
	        				break;
						}
					}
				}
			}else
			{
				// Without original values only the scored map is walked. History length then comes
				// from the input variable list instead of the record.
				while(iter.hasNext())
		        {
					FieldID name = iter.next();
					if(this.outputTargetList.contains(name))
					{
						double[] forecastedValue = this.scoredVals.get(name);
						
						orgDimMetricValue = name.getDimMetricValue();
						
						
						int valLen = orgDataLen + settings.getForecastSpan();
						predictedVal= new double[valLen];
	    				for(int i=0; i<orgDataLen; i++)
	    				{
	    					predictedVal[i] = MissingValue.getMissing();
	    				}
						
						if (hasForecastInterval)
						{
			        		double df = forecastedValue[0];
			        		lowerCIVal= new double[valLen];
		    				upperCIVal= new double[valLen];
		    				for(int i=0; i<orgDataLen; i++)
		    				{
		    					lowerCIVal[i] = MissingValue.getMissing();
		    					upperCIVal[i] = MissingValue.getMissing();	
		    				}
		    				for(int i=orgDataLen; i<valLen; i++)
		    				{
		        				// Same layout as the original-value branch, [df, a0, b0, a1, b1,
		        				// ...], but the offset counts from orgDataLen instead of the
		        				// length of the fetched record.
		        				predictedVal[i] = forecastedValue[1+(i-orgDataLen)*2];
		        				lowerCIVal[i] = TCMScoreUtils.computeLowerInterVal(forecastedValue[1+(i-orgDataLen)*2], 
		        						forecastedValue[1+(i-orgDataLen)*2+1], prob, df);		        				
		        				upperCIVal[i] = TCMScoreUtils.computeUpperInterVal(forecastedValue[1+(i-orgDataLen)*2], 
		        						forecastedValue[1+(i-orgDataLen)*2+1], prob, df);
	        				}
						}else
						{
							for(int i=orgDataLen; i<valLen; i++)
		    				{
		        				// Without an interval the scored array holds only the forecast
		        				// values, one per step, starting at index 0.
		        				predictedVal[i] = forecastedValue[i-orgDataLen];
		    				}
						}
						break;
					}
		        }
			}
	}
	
	private void getNextRecordFromFitRes()
	{
		curRecord = null;
		// Each fit record is the scored array for one series, written as it is with the output
		// ids.
		if(iter.hasNext())
		{
			FieldID name = iter.next();
			double[] fitVals = this.scoredVals.get(name);
			curRecord = new ScoredSeriesRecord(this.getSeriesID(name, this.outputVarList, dimMetricFieldIndex, isEncoded),
					dimMetricFieldIndex, fitVals, valueFieldIndex);
		}
	}
	
	private void getNextRecordFromInputData()
	{
		curRecord = null;
		if(seriesRecordIterator.hasNext())
		{
			SeriesRecord record = seriesRecordIterator.next();
			// Every input series is emitted, whether or not it was scored.
			FieldID seriesID = Utility.getFieldID(inputVarList, record, isEncoded, dimMetricFieldIndex);
			orgDimMetricValue = seriesID.getDimMetricValue();
			double[] orignalVal = record.getSeriesData();
			int orignalValLen = orignalVal.length;
			int valLen = orignalValLen;
			// For a forecast the input values are padded with missing values over the span, to
			// line up with the forecast series.
			if(settings.isForecast())
			{
				valLen = valLen + settings.getForecastSpan();
			}
			orgVal = new double[valLen];
			System.arraycopy(orignalVal, 0,
					orgVal, 0, orignalValLen);
			for(int i=orignalValLen; i<valLen;i++)
			{
				orgVal[i] = MissingValue.getMissing();
			}
	        int[] orgoutputIndex = TCMScoreUtils.createOutputFieldIndex(inputVarList, builtModelVarList, outputVarList,
	        		dimMetricFieldIndex, orgDimMetricValue);
	        // A null label keeps the series' own metric value for raw values. Derived series pass
	        // labels such as "predicted" or "LCI" to get their own metric values.
	        orgoutputIndex[dimMetricFieldIndex.length-1] = TCMScoreUtils.getNewMetricEncodedValue(builtModelVarList, outputVarList,
	        		dimMetricFieldIndex[dimMetricFieldIndex.length-1], 
	        		orgDimMetricValue[dimMetricFieldIndex.length-1], null);
			curRecord = new ScoredSeriesRecord(getSeriesID(orgoutputIndex, outputVarList, dimMetricFieldIndex, isEncoded),
        			dimMetricFieldIndex, orgVal, valueFieldIndex);
		}
	}
	
	private DataVal[] getSeriesID(FieldID name, VarList varList, int[] dimMetricFieldIndex,
			boolean isEncoded)
	{
		int[] dimMetricValue = name.getDimMetricValue();
		return getSeriesID(dimMetricValue, varList, dimMetricFieldIndex, isEncoded);
	}
	private static DataVal[] getSeriesID(int[] dimMetricValue, VarList varList, int[] dimMetricFieldIndex,
			boolean isEncoded)
	{
		// The id values must match the dimension-and-metric field list one to one, otherwise this
		// is an internal error.
		if(dimMetricFieldIndex.length != dimMetricValue.length)
		{
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
        DataVal[] seriesID = new DataVal[dimMetricFieldIndex.length];
        for (int i=0; i<seriesID.length; i++)
        {
        	Variable var = varList.getVar(dimMetricFieldIndex[i]);
        	// Encoded data keeps the integer codes as integer values. Otherwise each code is
        	// decoded through the variable's encoder.
        	if (isEncoded)
			{
        		seriesID[i] = VarListHelper.toDataVal(Integer.toString(dimMetricValue[i]),
        				VariableStorage.Integer);
			}else
			{
				seriesID[i] = var.getEncoder().decode(dimMetricValue[i]);
			}
        }
        return seriesID;
	}
	
	/**
	 * Parses a target name such as "3-1-0.xml" into the id values [3, 1, 0]. The ".xml" suffix is
	 * optional, and a part that is not an integer throws NumberFormatException.
	 */
	private static FieldID getSeriesID(String name)
	{
		String paserName = name;
		if(name.endsWith(".xml"))
		{
			// The name is cut at the first ".xml", which is the suffix when it appears only once.
			int index = name.indexOf(".xml");
			paserName = name.substring(0, index);
		}

		String[] strValues = paserName.split("-");
		int[] fieldValues = new int[strValues.length];
		for(int i=0; i<strValues.length; i++)
		{
			fieldValues[i] = Integer.parseInt(strValues[i]);
		}
		FieldID fieldID = new FieldID(fieldValues);
		return fieldID;
	}
}
