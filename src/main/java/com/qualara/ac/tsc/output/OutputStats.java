/*
 * Collects the results of one fitted time series model into a flat record that can be written out
 * and read back. The constructor copies the predictor list without the target and calls
 * setTSFModel. That method reads the fit statistics, then branches on the model type to unpack
 * GARCH, Croston, ARIMA or exponential smoothing parameters into fields and into ParameterStats
 * entries. computeACFAndPACF, computeLjungBox, setScoreResults and the iteration-history setters
 * add results afterwards. writeObject and readObject move every field in one fixed order; settings
 * is transient, so a read object needs setSettings before any method that consults it.
 */
package com.qualara.ac.tsc.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.base.ACLocMessages;
import com.qualara.ac.tsc.forecast.ARMACLSForecastState;
import com.qualara.ac.tsc.forecast.ARMAForecastState;
import com.qualara.ac.tsc.forecast.ARMAMLForecastState;
import com.qualara.ac.tsc.forecast.ARMAMLSpForecastState;
import com.qualara.ac.tsc.forecast.ESForecastState;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.GARCHForecastState;
import com.qualara.ac.tsc.forecast.MCForecastState;
import com.qualara.ac.tsc.forecast.TSFESModelProp;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSFModelProp;
import com.qualara.ac.tsc.model.BFSharedConst.GOFStatType;
import com.qualara.ac.tsc.model.BFSharedConst.MLMethodType;
import com.qualara.ac.tsc.model.BFSharedConst.OutlierType;
import com.qualara.ac.tsc.model.BFSharedConst.TSEModelType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFESParmType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFModelType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.ac.tsc.model.DSymMat;
import com.qualara.ac.tsc.model.LBStat;
import com.qualara.ac.tsc.model.TSAcf;
import com.qualara.ac.tsc.model.TSAutocorrelation;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.TSTransformation;
import com.qualara.ac.tsc.model.arima.AMPowers;
import com.qualara.ac.tsc.model.croston.MCSettings.CrostonType;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.ac.tsc.model.garch.GARCHState;
import com.qualara.ac.tsc.model.garch.GARCHUtils;
import com.qualara.ac.tsc.outlier.TSOutlierSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.ac.tsc.spec.GARCHModelSpec;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.utilities.i18n.LocMsg;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Fields start at NaN, -1, null or a default enum so that a reader can tell which values the
 * branch in setTSFModel filled in; fields that a branch does not touch keep these defaults.
 */
public class OutputStats implements ACSerializable{
	/**
	 * Not written by writeObject, so after readObject it is null until setSettings is called;
	 * setTSFModel, computeParameterStats, computeInterval and computeACFAndPACF all dereference
	 * it.
	 */
	private transient Settings settings=null;
	/**
	 * Created on first use, either from the settings' message service at the end of setTSFModel or
	 * from an ACException caught in computeACFAndPACF; getWarningMessages returns an empty set
	 * while it is null.
	 */
	private ACLocMessages messages=null;
	/**
	 * Set by the branch of setTSFModel that ran and serialized by ordinal, so reordering the
	 * TSEModelType constants changes how stored records are read.
	 */
	private TSEModelType modelType=TSEModelType.ES;
	private FieldID target=null;
	/**
	 * Null when no list was given and the model is not ARIMA; the ARIMA branch creates it if
	 * needed and resizes it to the spec's predictor count, so position xIndex names predictor
	 * xIndex.
	 */
	private List<FieldID> predictorList=null;
	/**
	 * Only the exponential smoothing branch replaces this default, using the settings' original
	 * date-time field, and only when that name is non-empty.
	 */
	private String orderName="TS";
	/**
	 * Storage type of the ordering field, turned into a text label by getOrderType.
	 */
	private VariableStorage orderType=VariableStorage.Timestamp;
	/**
	 * The ARIMA branch takes this from the spec, while the exponential smoothing branch sets it
	 * only when the cycle length exceeds 1, so 0 means no season was recorded.
	 */
	private int period=0;
	private int secondPeriod=0;

	/**
	 * History values of the series as returned by the model; an empty array until setTSFModel
	 * runs.
	 */
	private double[] timeSeriesValueList=ArrayUtils.ZERO_DOUBLE_ARRAY; 
	
	/**
	 * Like the other fit statistics further down, NaN until setTSFModel copies it from the model's
	 * GOF statistics.
	 */
	private double RMSE=Double.NaN;
		
	//model-expert model: series transformation method
	private TransformationType transformation=TransformationType.none;	//series transformation method
	

	//model-expert model: smoothing weight value for level.
	private double alpha=Double.NaN;

	//model-expert model: smoothing level 
	private double levelSmoothedValue=Double.NaN;

	//model-expert model: initial smoothing level 
	private double levelInitSmoothedValue=Double.NaN;

	//model-expert model: smoothing weight value for trend magnitude.
	private double beta=Double.NaN;

	//model-expert model: second smoothing level 
	private double secondLevelSmoothedValue=Double.NaN;

	//model-expert model: second initial smoothing level 
	private double secondLevelInitSmoothedValue=Double.NaN;

	//model-expert model: Croston type
	private CrostonType crostonType=CrostonType.regular; 
	
	//model-expert model: Croston variance value
	private double dsVariance=Double.NaN;
	
	//model-expert model: trend type
	private TrendSeasonType trendType=TrendSeasonType.none;	
	
	//model-expert model: smoothing weight value for trend magnitude.
	private double gamma=Double.NaN;
	
	//model-expert model: trend damping 
	private double phi=Double.NaN;
	
	//model-expert model: smoothing trend 
	private double trendSmoothedValue=Double.NaN;
	
	//model-expert model: initial smoothing trend 
	private double trendInitSmoothedValue=Double.NaN;
	
	//model-expert model: seasonal variation
	private double[] seasonalArray=null;	
	
	//model-expert model: initial seasonal variation
	private double[] seasonalInitArray=null;
	
	//model-expert model: seasonal type
	private TrendSeasonType seasonType=TrendSeasonType.none;
	
	//model-expert model: seasonal unit, as a time-related unit of the seasonality or seasonal variation
	private String unit="MONTH";
	
	//model-expert model: phase, as a position within the season for the first observation
	private int phase=-1;
	
	//model-expert model: smoothing season value.
	private double delta=Double.NaN;
	
	//model-expert model: second seasonal variation
	private double[] secondSeasonalArray=null;	

	//model-expert model: second initial seasonal variation
	private double[] secondSeasonalInitArray=null;

	//model-expert model: second seasonal type
	private TrendSeasonType secondSeasonType=TrendSeasonType.none;
	
	//model-expert model: second seasonal unit, as a time-related unit of the second seasonality or second seasonal 
	//                     variation
	private String secondUnit="MONTH";
	
	//model-expert model: second phase, as a position within the second season for the first observation
	private int secondPhase=-1;
	
	//model-expert model: smoothing weight value for second season.
	private double omega=Double.NaN;
	
	//model-expert model: Outlier Index Array, only for ES model
	private int[] outlierIndexArray=null;
	
	//model-expert model: Outlier value in the original time series, only for ES model
	private double[] outlierOrgValues=null;
	
	//model-expert model: predicted value of the Outlier value, only for ES model
	private double[] outlierPredictedValues=null;
	
	//model-expert model: Probabilities of the outliers, only for ES model
	private double[] outlierProbabilities=null;

	//model-expert-model: disturbance variance of Model
	private double errVariance=Double.NaN;
	
	//model-expert model: the degrees of freedom for Model
	private int degreesOfFreedom=-1;
	
	//model-expert model: start index of the model span
	private int periodStartIndex=-1;
	
	//model-expert model: length of the model span
	private int periodLength=-1;
	
	
	//model-zed model: constant term
	private double constantTerm=0.0;

	//model-zed model: Autoregressive order
	private int non_p=0;

	//model-zed model: nonseasonal difference order 
	private int non_d=0;

	//model-zed model: Moving-Average order
	private int non_q=0;

	//model-zed model: Autoregressive parameter
	private double[] non_AR=null;

	//model-zed model: Moving-Average parameter
	private double[] non_MA=null;
	
	//model-zed model: order of the non_AR .
	private int orderN_P=0;
	
	//model-zed model: order of the non_MA.
	private int orderN_q=0;

	
	//model-zed model: seasonal autoregressive order
	private int s_P=0;

	//model-zed model: seasonal difference order 
	private int s_D=0;

	//model-zed model: seasonal Moving-Average order
	private int s_Q=0;

	//model-zed model: Seasonal Autoregressive parameter
	private double[] s_AR=null;

	//model-zed model: Seasonal Moving-Average parameter
	private double[] s_MA=null;
	
	//model-zed model: order of the s_AR.
	private int orderS_P=0;
	
	//model-zed model: order of the s_MA.
	private int orderS_Q=0;
	
	//model-zed model: second-seasonal autoregressive order
	private int ss_P=0;

	//model-zed model: second-seasonal difference order 
	private int ss_D=0;

	//model-zed model: second-seasonal Moving-Average order
	private int ss_Q=0;

	//model-zed model: second-seasonal Autoregressive parameter
	private double[] ss_AR=null;

	//model-zed model: second-seasonal Moving-Average parameter
	private double[] ss_MA=null;
	
	//model-zed model: order of the ss_AR.
	private int orderSS_P=0;
	
	//model-zed model: order of the ss_MA.
	private int orderSS_Q=0;
	
	//only used by ARIMA model: difference coefficients of the target
	private double[] targetDiffCoeffs=null;
	
	
	//model-zed model: the history data of the PI sequence for ARIMA model
	private double[] pi=null; 



	//model-garch model: order of Autoregressive for Garch 
	private int garchOrder_p=0;

	//model-garch model: order of Moving-Average for Garch 
	private int garchOrder_q=0;

	//model-garch model: constant term
	private double garchConstantTerm=0.0;
	
	
	//model-garch model: Autoregressive parameter for garch model
	private double[] garchPCoffs=null;
	
	//model-garch model: Moving-Average parameter for garch model
	private double[] garchQCoffs=null;

	//model-garch model: last residuals used by the GARCH Moving-Average terms
	private double[] garchResiduals=null;
	
	//model-garch model: Past Variances generated by GARCH model 
	private double[] garchPastVariances=null;
	
	//model-garch model: Actual residuals from the ARMA model
	private double[] amResiduals=null;
	
	
	//model-expert model: Weight for each model
	private double weight=1.0;

	//model-expert model: Criterion value for each model
	private double criterionVal=Double.NaN;

	//model-expert model: history values
	private double[] hisVals=null;
	
	//model-expert model: fit values
	private double[] fitVals=null;
	
	//model-scored model: scoring results
	double[] forecastedVals=null;
	
	//model-scored model: scoring results
	double[] lowerLimits=null;
	
	//model-scored model: scoring results
	double[] upperLimits=null;

	//model-scored model: scoring results
	double[] fittedVals=null;
	
	//model-scored model: scoring results
	double[] fittedLowerLimits=null;

	//model-scored model: scoring results
	double[] fittedUpperLimits=null;

	//model-scored model: scoring results
	double[] residual=null;

	/**
	 * Count passed to setScoreResults; -1 means no scoring results were stored.
	 */
	private int numTimePoints=-1;
	
	//model-expert model: Predictor Effect
	public static class PolyFactors implements ACSerializable{
		/**
		 * Copied from the spec by the ARIMA branch after addLagPolyFactors has built the factor,
		 * so both factors of one side carry the same differencing orders.
		 */
		public int difference =0; 	
		/**
		 * Holds the length of arr rather than the highest lag: a numerator with lags 0 to 2 gets
		 * arr of length 3 and maximumOrder 3.
		 */
		public int maximumOrder=0;
		public double[] arr=ArrayUtils.ZERO_DOUBLE_ARRAY;
		/**
		 * Reads the three fields in the order writeObject writes them; the two methods must change
		 * together to keep stored records readable.
		 */
		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			this.difference=dataInput.readInt();
			this.maximumOrder=dataInput.readInt();
			this.arr=ACSerializationUtils.readDoubleArray(dataInput);
			return this;
		}
		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			dataOutput.writeInt(this.difference);
			dataOutput.writeInt(this.maximumOrder);
			ACSerializationUtils.writeDoubleArray(this.arr, dataOutput);
		}
	}
	/**
	 * Pairs the nonseasonal and seasonal lag polynomials of one side of a transfer function;
	 * addLagPolyFactors always fills both, using an empty PolyFactors when a side has no lags.
	 */
	public static class PolyFactorPair implements ACSerializable{
		public PolyFactors nonSeasonFactor=null;
		public PolyFactors seasonFactor=null;
		
		public PolyFactorPair() {
		}
		
		public PolyFactorPair( PolyFactors nonSeasonFactor, PolyFactors seasonFactor ) {
			this.nonSeasonFactor=nonSeasonFactor;
			this.seasonFactor=seasonFactor;
		}
		
		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			this.nonSeasonFactor=ACSerializationUtils.readObject(PolyFactors.class, dataInput);
			this.seasonFactor=ACSerializationUtils.readObject(PolyFactors.class, dataInput);
			return this;
		}
		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			ACSerializationUtils.writeObject(PolyFactors.class, this.nonSeasonFactor, dataOutput);
			ACSerializationUtils.writeObject(PolyFactors.class, this.seasonFactor, dataOutput);
		}
	}
	/**
	 * Describes how one predictor enters an ARIMA model: the numerator and denominator lag
	 * polynomials, the predictor's field name, its transformation and its delay.
	 */
	public static class PredictorEffect implements ACSerializable{
		public PolyFactorPair numerator=null;
		public PolyFactorPair denominator=null;
		public String fieldName="";
		public TSFunctionType trans=TSFunctionType.kNone;
		public int delay=0;
		public PredictorEffect() {
		}
		public PredictorEffect( PolyFactorPair Nu, PolyFactorPair De, String field, TSFunctionType trans, int delay ){
			this.numerator=Nu;
			this.denominator=De;
			this.fieldName=field;
			this.trans=trans;
			this.delay=delay;
		}
		/**
		 * trans is stored as its text form and rebuilt with TSFunctionType.fromString, so its
		 * toString output must round-trip through fromString.
		 */
		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			this.numerator=ACSerializationUtils.readObject(PolyFactorPair.class, dataInput);
			this.denominator=ACSerializationUtils.readObject(PolyFactorPair.class, dataInput);
			this.fieldName=ACSerializationUtils.readString(dataInput);
			this.trans=TSFunctionType.fromString(ACSerializationUtils.readString(dataInput));
			this.delay=dataInput.readInt();
			return this;
		}
		@Override											
		public void writeObject(DataOutput dataOutput) throws IOException {
			ACSerializationUtils.writeObject(PolyFactorPair.class, this.numerator,dataOutput);
			ACSerializationUtils.writeObject(PolyFactorPair.class, this.denominator,dataOutput);
			ACSerializationUtils.writeString(this.fieldName, dataOutput);
			ACSerializationUtils.writeString(this.trans.toString(), dataOutput);
			dataOutput.writeInt(this.delay);
		}
	}
	private PredictorEffect[] predEff=	null;
	
	
	//model-expert model: each outlier specification
	//parameterVector= (magnitude); 
	//                 (magnitude, dampingCoeffidient)
	//parameterSEVector= (stderr);
	//                   (stderr, dampStderr)
	//parameterTVector= (tValue);
	//                  (tValue, dampTValue)
	//parameterSigVector= (sig);
	//                    (sig, dampSig)
	public static class OutlierEffect implements ACSerializable{
		/**
		 * Starts as kOUndefined; addOutliers skips specs of that type, so the effects it builds
		 * carry a defined type.
		 */
		public OutlierType type=OutlierType.kOUndefined;
		/**
		 * Holds the outlier's start index from the spec, widened to double.
		 */
		public double startTime=0.0;
		public double magnitude=0.0;
		public double dampingCoeffidient=0.0;
		public double stderr=0.0;
		public double tValue=0.0;
		public double sig=0.0;
		public double dampStderr=0.0;
		public double dampTValue=0.0;
		public double dampSig=0.0;
		
		public OutlierEffect() {
		}
		
		public OutlierEffect(OutlierType type, double startTime, double magnitude, double damp, 
				double stderr, double tValue, double sig, 
				double dampStderr, double dampTValue, double dampSig ){
			this.type=type;
			this.startTime=startTime;
			this.magnitude=magnitude;
			this.stderr=stderr;
			this.tValue=tValue;
			this.sig=sig;
			// Damping values are kept only for transient outliers; for any other type they stay
			// 0.0 whatever was passed in, and those zeros are what gets serialized.
			if(  this.type.equals(OutlierType.kOTransient)){
				this.dampingCoeffidient=damp;
				this.dampStderr=dampStderr;
				this.dampTValue=dampTValue;
				this.dampSig=dampSig;
			}
		}
		
		@Override
		public Object readObject(DataInput dataInput) throws IOException {
			// Reads all ten values in the order writeObject writes them, the damping fields
			// included, even for outliers whose damping fields are zero.
			this.type=OutlierType.fromString(ACSerializationUtils.readString(dataInput));
			this.startTime=dataInput.readDouble();
			this.magnitude=dataInput.readDouble();
			this.dampingCoeffidient=dataInput.readDouble();
			this.stderr=dataInput.readDouble();
			this.tValue=dataInput.readDouble();
			this.sig=dataInput.readDouble();
			this.dampStderr=dataInput.readDouble();
			this.dampTValue=dataInput.readDouble();
			this.dampSig=dataInput.readDouble();
			return this;
		}

		@Override
		public void writeObject(DataOutput dataOutput) throws IOException {
			ACSerializationUtils.writeString(this.type.toString(), dataOutput);
			dataOutput.writeDouble(this.startTime);
			dataOutput.writeDouble(this.magnitude);
			dataOutput.writeDouble(this.dampingCoeffidient);
			dataOutput.writeDouble(this.stderr);
			dataOutput.writeDouble(this.tValue);
			dataOutput.writeDouble(this.sig);
			dataOutput.writeDouble(this.dampStderr);
			dataOutput.writeDouble(this.dampTValue);
			dataOutput.writeDouble(this.dampSig);
		}
		
	}
	/**
	 * Built by addOutliers for ARIMA models; null when the spec lists no outliers.
	 */
	private OutlierEffect[] outEff=null;
	
	/**
	 * interestingness of fit model
	 */
	private double interOfModelFit=MissingValue.getMissing();
	/**
	 * interestingness of complexity
	 */
	private double interOfCompl=MissingValue.getMissing();
	/**
	 * interestingness of level shift
	 */
	private double interOfLS=MissingValue.getMissing();    
	/**
	 * interestingness of additive outliers
	 */
	private double interOfAO=MissingValue.getMissing();
	/**
	 * overall interestingness
	 */
	private double overallInterestingness=MissingValue.getMissing();

	
	//all 
	private int periodDeficit=0;
	/**
	 * Chosen in the ARIMA branch from the class of the forecast state; stays unknown for other
	 * models and is serialized by ordinal.
	 */
	private MLMethodType method=MLMethodType.unknown;
	/**
	 * The five lists here are parallel: entry i of each holds the history of predictor i, and
	 * addPredictorStates fills them together.
	 */
	private List<double[]> finalPredictorValues = new ArrayList<double[]>();    /* final predictors values in the expanded model */
	private List<double[]> finalTFvalues        = new ArrayList<double[]>();    /* final transfer function input values of the predictors */
	/**
	 * Per-predictor histories returned by GetXHistory alongside the transfer function inputs; the
	 * name is used as it stands.
	 */
	private List<double[]> omagaValues          = new ArrayList<double[]>();    
	private List<double[]> deltaValues          = new ArrayList<double[]>();    
	private List<double[]> diffCoffs            = new ArrayList<double[]>();    
	
	/**
	 * Set to the target name only when both z-state arrays were returned, so an empty name means
	 * no z-state was recorded.
	 */
	private String zStateFieldName="";
	private double[] zState_FinalZ=null;  		     /* final vector of observed values history for the response */
	private double[] zState_FinalPredictedZ=null;    /* final vector of predicted observed values history for the response.
												   using the One-Step-Ahead Predictions */

	//ML only
	private DSymMat finalOmega=null;/* final Omega matrix obtained if 'kalman' algorithm was used */
	private double[] finalStateVector=null;/* final state vector V obtained if 'kalman' algorithm was used */
	private double[] hVector=null;
	private DSymMat piMatrix=null;
	private int PiMatrix_timeIndex=0;
	private DSymMat psiMatrix=null;
	private int PsiMatrix_timeIndex=0;

	//theta recursion states
	private int finalIterationNumber=0;
	private double[] finalNoise=null; 			 /* final noise vector N */
	private double[] finalPredictedNoise=null; 	 /* final predicted vector of the noise series */

	//ARMAMLSpForecastState class only
	private double[][] finalTheta=null;  	 /* final vector of theta values */
	private double[] finalNu=null;       	 /* final vector of Nu values */

	//global stats
	private double MSE = Double.NaN;
	private double RMSPE = Double.NaN;
	private double MAPE = Double.NaN;
	private double MaxAPE = Double.NaN;
	private double MAE = Double.NaN;
	private double MaxAE = Double.NaN;
	private double NBIC = Double.NaN;
	private double BIC = Double.NaN;
	private double AIC = Double.NaN;			//value of the Akaike's Information Criterion
	private double ASE = Double.NaN;
	private double RSquared = Double.NaN;
	private double StationaryRSquared = Double.NaN;

	//Auto-correlation function 'ACF' statistics
	private double[] ACF=null;					
	private double[] ACF_StdErr=null;			
	private double[] ACF_ConfIntervalLower=null;
	private double[] ACF_ConfIntervalUpper=null;

	//Partial Auto-correlation function 'PACF' statistics
	private double[] PACF=null;					
	private double[] PACF_StdErr=null;			
	private double[] PACF_ConfIntervalLower=null;
	private double[] PACF_ConfIntervalUpper=null;

	//Ljung-Box statistics for ARMA and Garch model
	private double LjungBoxQTest=Double.NaN;
	private double LjungBoxQTest_sig=Double.NaN;
	private double LjungBoxQTest_df=Double.NaN;
	private double LjungBoxQTest4Garch=Double.NaN;
	private double LjungBoxQTest_sig4Garch=Double.NaN;
	private double LjungBoxQTest_df4Garch=Double.NaN;
	//parameter estimates: (estimate, stderr, ttest, Sig.level, confintlow, confintup)
	private List<ParameterStats> paramStats=new ArrayList<ParameterStats>();

	//history for non-expert model: the iteration history for accumulated LL and estimated parameters.   
	private double[] itrHis4NonExpertLL=null;
	/**
	 * Parallel to itrHis4NonExpertLL: entry i holds the parameter estimates of iteration i.
	 */
	private List<double[]> itrHis4NonExpertEstParams=null;

	//history for expert model: iteration history for accumulated LL and tValue history and estimated parameters. 
	private double[] itrHis4ExpertLL=null;
	/**
	 * Entry i of the expert LL array, of this list and of the t-value list all come from the same
	 * iteration tuple.
	 */
	private List<double[]> itrHis4ExpertEstParams=null;
	private List<double[]> itrHis4ExperttValue=null;
 
	/**
	 * Empty instance for deserialization; readObject fills every field except settings.
	 */
	public OutputStats(){
		
	}
	
	/**
	 * constructor function for no predictor situation
	 * @param settings
	 * @param target
	 * @param model
	 */
	public OutputStats(Settings settings, FieldID target, TSFModel model){
		// Passes a null predictor list, which leaves predictorList null unless the ARIMA branch
		// later creates it.
		this(settings,target,model,null);
	}
	/**
	 * constructor function for with predictors situation
	 * @param settings
	 * @param target
	 * @param model
	 * @param predictorList
	 */
	public OutputStats(Settings settings, FieldID target, TSFModel model, List<FieldID> predictorList){
		// settings must be assigned before setTSFModel runs, because the model branches and the
		// final warning step read it.
		this.settings=settings;
		this.target=target;
		
		//copy the predictor
		if( predictorList!=null ){
			//
			// The predictor list may contain the target field.
			// the following loop removes it from the predictor list
			// 
			this.predictorList=new ArrayList<FieldID>();
			// Builds a new list, skipping any entry equal to the target; other entries are kept in
			// their order, duplicates included.
			for( FieldID one : predictorList){
				if( one.equals(target)==true ){
					continue;
				}
				this.predictorList.add(one);
			}
		}
		
		//set the model
		setTSFModel(model);
	}

	public Settings getSettings() {
		return settings;
	}
	/**
	 * Needed after readObject, because settings is transient and is not restored.
	 */
	public void setSettings(Settings settings) {
		this.settings = settings;
	}
	
	/**
	 * reads the statistics from the model.
	 * @param model
	 */
	public void setTSFModel(TSFModel model){
		
		// Copies the history and GOF statistics first; the model branches then fill their own
		// fields and append to paramStats, which is not cleared here, so a second call on one
		// object adds a second set of entries.
		this.timeSeriesValueList = model.GetHistoryData();	
		this.RMSE = model.GetGOFStat(GOFStatType.kGOFRMSE);

		this.MSE = model.GetGOFStat(GOFStatType.kGOFMSE);
		this.RMSPE = model.GetGOFStat(GOFStatType.kGOFRMSPE);
		this.MAPE = model.GetGOFStat(GOFStatType.kGOFMAPE);
		this.MaxAPE = model.GetGOFStat(GOFStatType.kGOFMAXAPE);
		this.MAE = model.GetGOFStat(GOFStatType.kGOFMAE);
		this.MaxAE = model.GetGOFStat(GOFStatType.kGOFMAXAE);
		this.AIC=model.GetGOFStat(GOFStatType.kGOFAIC);
		this.BIC=model.GetGOFStat(GOFStatType.kGOFBIC);
		this.NBIC=model.GetGOFStat(GOFStatType.kGOFNRMBIC);
		this.RSquared=model.GetGOFStat(GOFStatType.kGOFRSQ);
		this.StationaryRSquared=model.GetGOFStat(GOFStatType.kGOFSRSQ);
		// Must be set before any branch runs, because computeParameterStats and addOutliers use
		// this value for the t distribution; it is overwritten from the estimation info at the end
		// of this method.
		this.degreesOfFreedom=model.GetDegreesOfFreedom();

		TSFModelProp modelProp=model.GetModelProperties();
		EstimationInfo estimationInfo=model.GetEstimationInfo();
		// transformation keeps its default of none when the model has no dependent transformation.
		TSTransformation tsTransformation = modelProp.GetDependentTransformation();
		if( tsTransformation!=null ){
			this.transformation = TransformationType.fromTSFunctionType(tsTransformation.GetFunctionType());
		}	
		// pi is later serialized behind a presence flag, so a null value here round-trips as null.
		this.pi=estimationInfo.getArimaPI();
		this.weight=estimationInfo.getWeight();
		this.criterionVal=estimationInfo.getCriterionVal();
		this.ASE=estimationInfo.getAse();
		// History and fit values are kept only for expert settings that run exhaustive ARIMA with
		// task parallelism; in every other case both fields stay null.
		if((this.settings instanceof ExpertSettings) && ((ExpertSettings)this.settings).isOnlyExaustiveArima()==true && this.settings.isUseTaskParallel()==true){
			this.hisVals = estimationInfo.getHistotyValues();
			this.fitVals =estimationInfo.getFitValues();
		}
		// Ljung-Box values from the estimation; computeLjungBox can replace them later.
		LBStat lb = new LBStat();
		estimationInfo.GetLBStat(lb);
		this.LjungBoxQTest=lb.fLBValue;
		this.LjungBoxQTest_sig=lb.fPLevel;
		this.LjungBoxQTest_df=lb.fDoF;
		TSFModelType tsfModelType = modelProp.GetModelType();
		// GARCH: the variance part and the mean part are unpacked from one flat parameter vector,
		// and a label is built for each entry.
		if( tsfModelType==TSFModelType.kGarch){

			double[] parmVector=null;
			ParameterStats parameterStats=null;
			String targetPrefix=null;
			String[] paramNames=null;
			double[] params=null;
			double[] stdErr=null;

			this.modelType=TSEModelType.Garch;

			GARCHForecastState forecastState=(GARCHForecastState)model.GetForecastState();
			GARCHModelSpec garchModelSpec = (GARCHModelSpec)forecastState.GetModelSpec();
			parmVector=forecastState.GetParmVector();
			
			// Orders are read only when both the spec and the vector exist; otherwise all four
			// orders stay 0.
			if(garchModelSpec!=null && parmVector!=null ){
				this.orderN_P=garchModelSpec.getArOrder();
				this.orderN_q=garchModelSpec.getMaOrder();
				this.garchOrder_p=garchModelSpec.getGarchArOrder();
				this.garchOrder_q=garchModelSpec.getGarchMaOrder();

				// The vector is unpacked only when its length matches the orders exactly: for AR
				// order 1, MA order 0 and GARCH orders p = 1, q = 1 it must hold 1+0+1+1+2 = 5
				// values, read as GARCH constant, q coefficients, p coefficients, mean constant,
				// then AR and MA coefficients.
				if( parmVector.length==this.orderN_P+this.orderN_q+this.garchOrder_p+this.garchOrder_q+2 ){
					
					int index=0;
					this.garchConstantTerm=parmVector[index++];
					
					
					this.garchQCoffs=new double[this.garchOrder_q];
					for(int i=0;i<this.garchOrder_q;i++){
						this.garchQCoffs[i]=parmVector[index++];
					}
					this.garchPCoffs=new double[this.garchOrder_p];
					for(int i=0;i<this.garchOrder_p;i++){
						this.garchPCoffs[i]=parmVector[index++];
					}
					this.constantTerm=parmVector[index++];
					
					
					this.non_AR=new double[this.orderN_P];
					for(int i=0;i<this.orderN_P;i++){
						this.non_AR[i]=parmVector[index++];
					}
					this.non_MA=new double[this.orderN_q];
					for(int i=0;i<this.orderN_q;i++){
						this.non_MA[i]=parmVector[index++];
					}
				}
			}
			// The residual history is sliced only when it is at least as long as both the MA order
			// and the GARCH q order.
			GARCHState garchState=forecastState.getGarchStats();
			if(garchState!=null ){
				double[] residuals=garchState.getResidual();
				// Both slices come from the end of the residuals: with 50 residuals and MA order
				// 2, amResiduals takes indices 48 and 49; with GARCH q = 1, garchResiduals takes
				// index 49.
				if( residuals!=null && residuals.length>=this.orderN_q && residuals.length>=this.garchOrder_q ){
					
					this.amResiduals=new double[this.orderN_q];
					int index=residuals.length-this.orderN_q;
					for(int i=0;i<this.orderN_q;i++){
						this.amResiduals[i]=residuals[index++];
					}
					this.garchResiduals=new double[this.garchOrder_q];
					index=residuals.length-this.garchOrder_q;
					for(int i=0;i<this.garchOrder_q;i++){
						this.garchResiduals[i]=residuals[index++];
					}
				}				
				this.garchPastVariances=garchState.getPastVariance();
			}
			
			// display estimates for each parameter
			// should include GARCH constant term+ GARCH AR+ GARCH MA+ AR constant + AR + MA  lags
			int parmCount=1+this.garchOrder_p+this.garchOrder_q+1+this.orderN_P+this.orderN_q;

			// Every label starts with the target name and a space, so a target named sales gives
			// labels such as sales GARCH Constant.
			targetPrefix=this.target.toString()+" ";
			paramNames=new String[parmCount];
				
			// Labels are laid out as GARCH constant at 0, GARCH AR lags from 1, GARCH MA lags
			// after them, then the mean constant, AR lags and MA lags; with p = 1, q = 1, AR order
			// 1 and MA order 0 the five slots read GARCH Constant, GARCH AR Lag 1, GARCH MA Lag 1,
			// Constant, AR Lag 1.
			int paramIndex=0;
			paramNames[paramIndex]=targetPrefix+"GARCH Constant";
			
			paramIndex=1+this.garchOrder_p+this.garchOrder_q ;
			paramNames[paramIndex]=targetPrefix+"Constant";
			
			
			
			paramIndex=1;// in location paramIndex, list GARCH AR lags
			for(int i=0; i< this.garchOrder_p; i++){
				paramNames[paramIndex+i]=targetPrefix+"GARCH AR Lag "+(i+1);
			}

			paramIndex=1+this.garchOrder_p;// in location paramIndex, list GARCH MA lags
			for(int i=0; i< this.garchOrder_q; i++){
				paramNames[paramIndex+i]=targetPrefix+"GARCH MA Lag "+(i+1);
			}

			paramIndex=1+this.garchOrder_p+this.garchOrder_q+1;// in location paramIndex, list nonseasonal AR lags
			for(int i=0; i< this.orderN_P; i++){
				paramNames[paramIndex+i]=targetPrefix+"AR Lag "+(i+1);
			}

			paramIndex=1+this.garchOrder_p+this.garchOrder_q+1+this.orderN_P;// in location paramIndex, list nonseasonal MA lags
			for(int i=0; i< this.orderN_q; i++){
				paramNames[paramIndex+i]=targetPrefix+"MA Lag "+(i+1);
			}
			
			params=forecastState.GetParmVector();
			stdErr=forecastState.GetParmSEVector();
			// One ParameterStats per entry of the parameter vector, paired with the label and
			// standard error at the same index.
			for(paramIndex=0;paramIndex<params.length;paramIndex++){
				beta=parmVector[paramIndex];
				parameterStats=new ParameterStats(paramNames[paramIndex]);
				computeParameterStats(params[paramIndex], stdErr[paramIndex], parameterStats);
				this.paramStats.add(parameterStats);
			}

			// Interestingness scores are computed only when the settings ask for them; otherwise
			// these fields keep the missing value.
			if(this.settings.isInterestingness()){
				InterestingnessScore intrScore=new InterestingnessScore();
				intrScore.computeInter4Garch(parmCount,this.RSquared,this.settings.getInterestingnessWeight());
				this.interOfModelFit=intrScore.getInterOfModelFit();
				this.interOfCompl=intrScore.getInterOfCompl();
				this.overallInterestingness=intrScore.getOverallInter();
			}
			
		}else if( tsfModelType==TSFModelType.kARIMA || tsfModelType==TSFModelType.kCroson ){//Arima or Croston
			// Croston: reads the smoothing weights and the final and initial states of the two
			// smoothed series.
			if( tsfModelType==TSFModelType.kCroson ){//Croston
				double[] parmVector=null;
				double[] parmSEVector=null;
				boolean isAlphaEqualBeta=false;
				ParameterStats parameterStats=null;
				int parmIndex=0;
				WIESSmState smState=null;
				WIESSmState smInitState=null;
				
				this.modelType=TSEModelType.Croston;

				MCForecastState forecastState=(MCForecastState)model.GetForecastState();
				this.crostonType=forecastState.GetMCModelSpec().GetCrostonType();
				this.dsVariance=forecastState.getDsVariance();
				parmVector=forecastState.GetParmVector();
				parmSEVector=forecastState.GetParmSEVector();
				// With exactly two entries in the parameter vector, beta is read from index 0, the
				// same slot as alpha; otherwise from index 1. Each weight is skipped when its
				// index lies past the end of the vector.
				isAlphaEqualBeta=(forecastState.GetParmVector().length==2)?true:false;
				
				parmIndex=0;
				if(parmIndex<parmVector.length){
					this.alpha=parmVector[parmIndex];
					parameterStats=new ParameterStats("alpha");
					computeParameterStats(this.alpha, parmSEVector[parmIndex], parameterStats);
					this.paramStats.add(parameterStats);
				}
				parmIndex=(isAlphaEqualBeta==true)?0:1;
				if(parmIndex<parmVector.length){
					this.beta=parmVector[parmIndex];
					parameterStats=new ParameterStats("beta");
					computeParameterStats(this.beta, parmSEVector[parmIndex], parameterStats);
					this.paramStats.add(parameterStats);
				}
				
				// The DS states supply the first level pair and the TI states the second.
				smState=forecastState.GetDSState();
				smInitState=forecastState.GetDSInitState();
				this.levelSmoothedValue=smState.Level();
				this.levelInitSmoothedValue=smInitState.Level();
				
				smState=forecastState.GetTIState();
				smInitState=forecastState.GetTIInitState();
				this.secondLevelSmoothedValue=smState.Level();
				this.secondLevelInitSmoothedValue=smInitState.Level();
			}else{//Arima

				double[] parmVector=null;
				double[] parmSEVector=null;
				String targetPrefix=null;
				ParameterStats parameterStats=null;
				boolean haveParms=false;
				boolean haveParms1=false;
				int[] powerList=null;
				int xCount=0;
				
				int parmCount=0;
				int parmIndex1=0;	//AR
				int parmIndex2=0;	//MA
				int parmIndex3=0;	//Lag
				
				String field="";
				int nonSeasonalDiff[]={0};
				int seasonalDiff[]={0};
				int secondSeasonalDiff[]={0};
				boolean estimatesPresent;
				boolean stdErrsPresent;
				AMModelSpec amModelSpec=null;
				
				// ARIMA: unpacks orders, coefficients, predictor transfer functions and outliers
				// from the spec, then stores the forecast state for the estimation method that was
				// used.
				this.modelType=TSEModelType.Arima;
				
				ARMAForecastState forecastState=(ARMAForecastState)model.GetForecastState();
				amModelSpec = forecastState.GetAMModelSpec();
				parmVector=forecastState.GetParmVector();
				parmSEVector=forecastState.GetParmSEVector();
				this.targetDiffCoeffs=forecastState.getTargetDiffCoeffs();

				// estimatesPresent gates only the constant below, while stdErrsPresent decides
				// throughout this branch whether each ParameterStats gets a standard error or NaN.
				parmCount = amModelSpec.ParmCount(true);
				estimatesPresent=(parmVector.length>=parmCount)?true:false;
				stdErrsPresent=(parmSEVector.length>=parmCount)?true:false;
				
				this.period=amModelSpec.GetSeasonLength();
				this.secondPeriod=amModelSpec.GetSecondSeasonLength();
				targetPrefix = this.target.toString()+" ";

				// The spec returns results through one-element arrays, the pattern used for every
				// out parameter in this branch.
				amModelSpec.GetYDiff(nonSeasonalDiff, seasonalDiff, secondSeasonalDiff);
				this.non_d = nonSeasonalDiff[0];
				this.s_D = seasonalDiff[0];
				this.ss_D = secondSeasonalDiff[0];

				boolean[] meanYPresent={false};
				// handle constant term if present
				parmIndex1 = amModelSpec.GetMeanYPresent(meanYPresent);

				// The value returned above is the constant's slot in the parameter vector; the
				// constant is recorded only when the spec has one and the vector is long enough.
				if(meanYPresent[0]==true && estimatesPresent==true){
					this.constantTerm=parmVector[parmIndex1];
					parameterStats=new ParameterStats(targetPrefix+"Constant");
					computeParameterStats(this.constantTerm,(stdErrsPresent==true)?parmSEVector[parmIndex1]:Double.NaN,parameterStats);
					this.paramStats.add(parameterStats);
				}
				
				AMPowers[] pNonSeasonal={null};
				AMPowers[] pSeasonal={null};
				AMPowers[] pSecondSeasonal={null};
				// GetARStruct returns the slot of the first AR parameter. PowerCount gives the
				// number of estimated lags and MaxPower the array size, and the two differ when
				// lags are skipped.
				parmIndex1 = amModelSpec.GetARStruct(pNonSeasonal, pSeasonal, pSecondSeasonal);
				this.non_p = pNonSeasonal[0].PowerCount();
				this.s_P = pSeasonal[0].PowerCount();
				this.ss_P = pSecondSeasonal[0].PowerCount();
				this.orderN_P=pNonSeasonal[0].MaxPower();
				this.orderS_P=pSeasonal[0].MaxPower();
				this.orderSS_P=pSecondSeasonal[0].MaxPower();

				haveParms=false;
				// One check covers all three AR groups: if the vector cannot hold every AR
				// parameter from parmIndex1 on, each coefficient becomes NaN and no ParameterStats
				// are added.
				parmCount = this.non_p+this.s_P+this.ss_P;
				if((parmIndex1+parmCount)<=parmVector.length){
					haveParms=true;
				}

				// nonseasonal AR
				if(this.non_p>0){
					// Coefficients are placed by lag with the sign flipped: powers {1, 3} with
					// estimates 0.5 and 0.2 give non_AR = {-0.5, 0.0, -0.2}, and the unlisted lag
					// 2 stays 0.0.
					this.non_AR=new double[this.orderN_P];
					Arrays.fill(this.non_AR,0.0);
					powerList = pNonSeasonal[0].PowerList();
					for(int i=0;i<powerList.length;i++){
						this.non_AR[powerList[i]-1] = (haveParms==true) ? -parmVector[parmIndex1+i]:Double.NaN; 
						if(haveParms==true){
							parameterStats=new ParameterStats(targetPrefix+"AR Lag "+powerList[i]);
							computeParameterStats(this.non_AR[powerList[i]-1],(stdErrsPresent==true)?parmSEVector[parmIndex1+i]:Double.NaN,parameterStats);
							this.paramStats.add(parameterStats);
						}
					}
				}
				// Advances past the nonseasonal AR block even when it was empty, so the seasonal
				// and second seasonal parameters are read from the slots that follow.
				parmIndex1 += this.non_p;
				// seasonal AR
				if(this.s_P>0){
					this.s_AR=new double[this.orderS_P];
					Arrays.fill(this.s_AR,0.0);
					powerList = pSeasonal[0].PowerList();
					for(int i=0;i<powerList.length;i++){
						this.s_AR[powerList[i]-1] = (haveParms==true) ? -parmVector[parmIndex1+i]:Double.NaN;
						if(haveParms==true){
							parameterStats=new ParameterStats(targetPrefix+"AR, Seasonal Lag "+powerList[i]);
							computeParameterStats(this.s_AR[powerList[i]-1],(stdErrsPresent==true)?parmSEVector[parmIndex1+i]:Double.NaN,parameterStats);
							this.paramStats.add(parameterStats);
						}
					}
				}
	            // second seasonal AR
				parmIndex1 += this.s_P;
				if(this.ss_P>0){
					// Same placement and sign flip as the other AR groups, read from the slots
					// after the nonseasonal and seasonal AR parameters.
					this.ss_AR=new double[this.orderSS_P];
					Arrays.fill(this.ss_AR,0.0);
					powerList=pSecondSeasonal[0].PowerList();
					for(int i=0;i<powerList.length;i++){
						this.ss_AR[powerList[i]-1] = (haveParms==true) ? -parmVector[parmIndex1+i]:Double.NaN; 
						if(haveParms==true){
							parameterStats=new ParameterStats(targetPrefix+"AR, Second Seasonal Lag "+powerList[i]);
							computeParameterStats(this.ss_AR[powerList[i]-1],(stdErrsPresent==true)?parmSEVector[parmIndex1+i]:Double.NaN,parameterStats);
							this.paramStats.add(parameterStats);
						}
					}
				}
	
				AMPowers[] pNonSeasonal1={null};
				AMPowers[] pSeasonal1={null};
				AMPowers[] pSecondSeasonal1={null};			
				// MA parameters start at their own slot from GetMAStruct and are placed and
				// sign-flipped like the AR ones; haveParms1 checks the combined count of the three
				// MA groups.
				parmIndex2 = amModelSpec.GetMAStruct(pNonSeasonal1, pSeasonal1, pSecondSeasonal1);
				this.non_q = pNonSeasonal1[0].PowerCount();
				this.s_Q = pSeasonal1[0].PowerCount();
				this.ss_Q = pSecondSeasonal1[0].PowerCount();
				this.orderN_q=pNonSeasonal1[0].MaxPower();
				this.orderS_Q=pSeasonal1[0].MaxPower();
				this.orderSS_Q=pSecondSeasonal1[0].MaxPower();

				haveParms1=false;
				parmCount = this.non_q+this.s_Q+this.ss_Q;
				if(parmIndex2+parmCount<=parmVector.length){
					haveParms1=true;
				}

				// nonseasonal MA
				if(this.non_q>0){
					this.non_MA=new double[this.orderN_q];
					Arrays.fill(this.non_MA,0.0);
					powerList = pNonSeasonal1[0].PowerList();
					for(int i=0;i<powerList.length;i++){
						this.non_MA[powerList[i]-1] = (haveParms1==true) ? -parmVector[parmIndex2+i]:Double.NaN;
						if(haveParms1==true){
							parameterStats=new ParameterStats(targetPrefix+"MA Lag "+powerList[i]);
							computeParameterStats(this.non_MA[powerList[i]-1],(stdErrsPresent==true)?parmSEVector[parmIndex2+i]:Double.NaN,parameterStats);
							this.paramStats.add(parameterStats);
						}
					}
				}

				parmIndex2 += this.non_q;
			    // seasonal MA
				if(this.s_Q>0){
					this.s_MA=new double[this.orderS_Q];
					Arrays.fill(this.s_MA,0.0);
					powerList = pSeasonal1[0].PowerList();
					for(int i=0;i<powerList.length;i++){
						this.s_MA[powerList[i]-1] = (haveParms1==true) ? -parmVector[parmIndex2+i]:Double.NaN;
						if(haveParms1==true){
							parameterStats=new ParameterStats(targetPrefix+"MA, Seasonal Lag "+powerList[i]);
							computeParameterStats(this.s_MA[powerList[i]-1],(stdErrsPresent==true)?parmSEVector[parmIndex2+i]:Double.NaN,parameterStats);
							this.paramStats.add(parameterStats);
						}
					}	
				}

				parmIndex2 += this.s_Q;
			    // second seasonal MA
				if(this.ss_Q>0){
					this.ss_MA=new double[this.orderSS_Q];
					Arrays.fill(this.ss_MA,0.0);
					powerList=pSecondSeasonal1[0].PowerList();
					for(int i=0;i<powerList.length;i++){
						this.ss_MA[powerList[i]-1] = (haveParms1==true) ? -parmVector[parmIndex2+i]:Double.NaN; 
						if(haveParms1==true){
							parameterStats=new ParameterStats(targetPrefix+"MA, Second Seasonal Lag "+powerList[i]);
							computeParameterStats(this.ss_MA[powerList[i]-1],(stdErrsPresent==true)?parmSEVector[parmIndex2+i]:Double.NaN,parameterStats);
							this.paramStats.add(parameterStats);
						}
					}
				}

				// predEff stays null when the spec has no predictors.
				xCount = amModelSpec.GetXCount(); // get the number of predictors 
				if(xCount>0){
					predEff=new PredictorEffect[xCount];
				}
				// The predictor list is resized to the spec's predictor count so that get(xIndex)
				// below has an entry for every predictor; a model built without predictors starts it empty.
				if(this.predictorList==null){
					this.predictorList=new ArrayList<FieldID>();
				}
				ACUtils.resize(this.predictorList, xCount);		
				PolyFactorPair numerator=null;
				PolyFactorPair denominator=null;

				// For each predictor the numerator starts at the regression coefficient slot and
				// the denominator at the slot GetXDenominator returns; both sides receive the same
				// differencing orders.
				for(int xIndex=0;xIndex<xCount;xIndex++) { //for each predictor field
					TSFunctionType funcType =amModelSpec.GetXTransformSpec(xIndex).GetFunctionType();
					int[] nonSeasonalDiff1={0};
					int[] seasonalDiff1={0};
					int[] delay={0};
					amModelSpec.GetXDiffNDelay(xIndex, nonSeasonalDiff1, seasonalDiff1, delay);
					
					AMPowers[] pNonSeasonal2={null};
					AMPowers[] pSeasonal2={null};
					// The numerator's first slot holds the lag-0 coefficient that
					// addLagPolyFactors reads first.
					parmIndex3 = amModelSpec.GetXRegressionCoeff(xIndex);

					//fetch numerator
					amModelSpec.GetXNumerator(xIndex, pNonSeasonal2, pSeasonal2);
					// Uses the name stored at the same position in predictorList, which is why the
					// list was resized to xCount above.
					field=this.predictorList.get(xIndex).toString();
					numerator=addLagPolyFactors(field, pNonSeasonal2[0], pSeasonal2[0], true, parmIndex3, parmVector, parmSEVector);
					numerator.nonSeasonFactor.difference=nonSeasonalDiff1[0];
					numerator.seasonFactor.difference=seasonalDiff1[0];

					//fetch denominator
					parmIndex3 = amModelSpec.GetXDenominator(xIndex, pNonSeasonal2, pSeasonal2);
					// pNonSeasonal2 and pSeasonal2 were refilled by GetXDenominator just before,
					// so the numerator had to be built from them before that call.
					denominator=addLagPolyFactors(field, pNonSeasonal2[0], pSeasonal2[0], false, parmIndex3, parmVector, parmSEVector);
					denominator.nonSeasonFactor.difference=nonSeasonalDiff1[0];
					denominator.seasonFactor.difference=seasonalDiff1[0];

					// Each PredictorEffect keeps the function type and delay the spec gives for
					// this predictor.
					this.predEff[xIndex]=new PredictorEffect(numerator,denominator,field,funcType,delay[0]);
				}
				
				// addOutliers finds its own parameter slots through the spec and adds no
				// ParameterStats entries.
				addOutliers(amModelSpec, parmVector, parmSEVector);
	            
				// paramStats.size() at this point counts every coefficient recorded so far, and
				// the score receives it together with the total differencing order.
				if(this.settings.isInterestingness()){
					InterestingnessScore intrScore=new InterestingnessScore();
					intrScore.computeInter4Arima(amModelSpec,parmVector,parmSEVector,this.non_d+this.s_D+this.ss_D,this.paramStats.size(),this.RSquared,this.settings.getInterestingnessWeight());
					this.interOfModelFit=intrScore.getInterOfModelFit();
					this.interOfCompl=intrScore.getInterOfCompl();
					this.interOfLS=intrScore.getInterOfLS();
					this.interOfAO=intrScore.getInterOfAO();
					this.overallInterestingness=intrScore.getOverallInter();
				}
				
				// The horizon of the estimation span is stored as periodDeficit.
				this.periodDeficit=forecastState.GetEstimationSpan().Horizon();
				
				// An ARMAMLForecastState gives kalman; any other ARMA state is treated as theta
				// recursion.
				if(forecastState instanceof ARMAMLForecastState){
					this.method=MLMethodType.kalman;
				}else{
					this.method=MLMethodType.thetaRecursion;
				}

				// Predictor and z states are stored for every ARIMA method; the method-specific
				// state follows.
				addPredictorStates(forecastState);
				addZState(forecastState);
				
				if(this.method==MLMethodType.kalman) {
					ARMAMLForecastState armaMLForecastState=(ARMAMLForecastState)forecastState;
					addKalmanState(armaMLForecastState);
				}else {
					// A CLS state supplies only the noise vectors, while any other non-Kalman
					// state is cast to ARMAMLSpForecastState and also supplies thetas, nu and the
					// iteration count.
					if(forecastState instanceof ARMACLSForecastState ){
						ARMACLSForecastState armaClsForecastState=(ARMACLSForecastState)forecastState;
						addNoiseState(armaClsForecastState.GetActualN(),armaClsForecastState.GetPredN());
					}else{
						ARMAMLSpForecastState armaMLSpForecastState=(ARMAMLSpForecastState)forecastState;
						addNoiseState(armaMLSpForecastState.GetActualN(),armaMLSpForecastState.GetPredN());
						addThetaRecursionState(armaMLSpForecastState);
					}
				}
			}//end of else
		}else { //Exponential Smoothing
			// Exponential smoothing is the branch for every model type other than GARCH, ARIMA and
			// Croston; the model properties and forecast state are cast to their ES types.
			this.modelType=TSEModelType.ES;

			//set time scale name and type
			String dateTimeField=this.settings.getOriginDataTimeField();
			// Keeps the default name TS and the Timestamp type when no date-time field is
			// configured.
			if(dateTimeField!=null && dateTimeField.length()>0){
				this.orderName=dateTimeField;
				this.orderType=this.settings.getTimeFormat();
			}

			ESForecastState esForecastState=null;
			TSFESModelProp esProp = null; 
			WIESSmState smState=null;
			WIESSmState smInitState=null;
			
			esProp = (TSFESModelProp) modelProp;
			esForecastState =(ESForecastState)model.GetForecastState();

			//set smoothing values
			smState=esForecastState.GetSmState();
			smInitState=esForecastState.GetSmInitState();
			// Both the final and the initial smoothing states supply level and trend.
			this.levelSmoothedValue=smState.Level();
			this.trendSmoothedValue=smState.Trend();
			this.levelInitSmoothedValue=smInitState.Level();
			this.trendInitSmoothedValue=smInitState.Trend();

			//set time interval
			readTimeInterval();//need settings
			
			//first seasonality
			int seasonLength=smState.CycleLength();
			// Seasonal values are recorded only for cycles longer than 1, and the second season is
			// examined only when a first season exists.
			if(seasonLength >1){
				this.period=seasonLength;

				// are the season values present?
				boolean stateOK=true;
				double[] seasonState=smState.Season();
				double[] seasonInitState=smInitState.Season();
				// A single missing value in the final season state drops the whole season: phase
				// and both arrays then keep their defaults of -1 and null. The initial state is
				// not checked.
				for(int i=0;i<seasonState.length;i++){
					if(MissingValue.isMissing(seasonState[i])==true){
						stateOK=false;
						break;
					}
				}
				if(stateOK==true){
					this.phase=smState.Phase();
					this.seasonalArray=seasonState;
					this.seasonalInitArray=seasonInitState;					
				}
				
				//second seasonality
				int secondSeasonLength=smState.SecondCycleLength();
				// The second season follows the same missing-value rule and records its own phase.
				if(secondSeasonLength>1){
					this.secondPeriod=secondSeasonLength;

					// are the season values present?
					stateOK=true;
					seasonState=smState.SecondSeason();
					seasonInitState=smInitState.SecondSeason();
					for(int i=0;i<seasonState.length;i++){
						if(MissingValue.isMissing(seasonState[i])==true){
							stateOK=false;
							break;
						}
					}
					if(stateOK==true){
						this.secondPhase=smState.SecondPhase();
						this.secondSeasonalArray=seasonState;
						this.secondSeasonalInitArray=seasonInitState;					
					}
				}
			}				
			
			// Each model type sets its trend and season kinds and lists the smoothing weights it
			// estimates; kinds not set stay none, and types not listed record neither kinds nor
			// weights.
			switch(tsfModelType){
			case kESAWinters:			
				this.trendType=TrendSeasonType.additive;
				this.seasonType=TrendSeasonType.additive;
				readESValues(esProp, 
					         new TSFESParmType[]{
							 	 TSFESParmType.kParmLevel, 
							 	 TSFESParmType.kParmTrend, 
								 TSFESParmType.kParmSeason});
				break;
			case kESMWinters:
				this.trendType=TrendSeasonType.additive;
				this.seasonType=TrendSeasonType.multiplicative;
				readESValues(esProp, 
					         new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel, 
						 	 TSFESParmType.kParmTrend,
						 	 TSFESParmType.kParmSeason});
				break;
			case kESATrendDoubleASeason:
				this.trendType=TrendSeasonType.additive;
				this.seasonType=TrendSeasonType.additive;
				this.secondSeasonType=TrendSeasonType.additive;
				readESValues(esProp, 
					         new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel, 
						 	 TSFESParmType.kParmTrend,
						 	 TSFESParmType.kParmSeason,
						 	 TSFESParmType.kParmSecondSeason});
				break;
			case kESATrendDoubleMSeason:
				this.trendType=TrendSeasonType.additive;
				this.seasonType=TrendSeasonType.multiplicative;
				this.secondSeasonType=TrendSeasonType.multiplicative;
				readESValues(esProp, 
					         new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel, 
						 	 TSFESParmType.kParmTrend,
						 	 TSFESParmType.kParmSeason,
						 	 TSFESParmType.kParmSecondSeason});
				break;				
			case kESDamped:
				// Damped trend adds the damping weight phi to the level and trend weights.
				this.trendType=TrendSeasonType.damped_additive;
				readESValues(esProp, 
					         new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel, 
						 	 TSFESParmType.kParmTrend,
						 	 TSFESParmType.kParmDamping});
				break;
			case kESHolt:
				this.trendType=TrendSeasonType.additive;
				readESValues(esProp, 
					         new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel, 
						 	 TSFESParmType.kParmTrend});
				break;
			case kESSeasonal:
				this.seasonType=TrendSeasonType.additive;
				readESValues(esProp, 
					         new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel, 
						 	 TSFESParmType.kParmSeason});
				break;
			case kESBrown:
				// Recorded with a polynomial-exponential trend, yet only the level weight is read.
				this.trendType=TrendSeasonType.polynomial_exponential;				
				readESValues(esProp, 
					         new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel});
				break;
			// Simple smoothing leaves the trend and season kinds at none.
			case kESSimple:
				readESValues(esProp, 
					         new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel});
				break;
			case kESMSeason:
				this.seasonType=TrendSeasonType.multiplicative;
				readESValues(esProp, 
						  		new TSFESParmType[]{
						  	 TSFESParmType.kParmLevel, 
						  	 TSFESParmType.kParmSeason});
			     break;
			case kESDampedMSeason:
				this.trendType=TrendSeasonType.damped_additive;
				this.seasonType=TrendSeasonType.multiplicative;
				readESValues(esProp, 
						  		new TSFESParmType[]{
						  	 TSFESParmType.kParmLevel, 
						  	 TSFESParmType.kParmTrend,
						  	 TSFESParmType.kParmSeason,
						  	 TSFESParmType.kParmDamping});
				break;
			case kESDampedASeason:
				this.trendType=TrendSeasonType.damped_additive;
				this.seasonType=TrendSeasonType.additive;
				readESValues(esProp, 
						  		new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel, 
						 	 TSFESParmType.kParmTrend, 
						 	 TSFESParmType.kParmSeason,
						 	 TSFESParmType.kParmDamping}); 
				break;
			case kESMTrend:
				this.trendType=TrendSeasonType.multiplicative;
				readESValues(esProp, 
						  		new TSFESParmType[]{
						 	 TSFESParmType.kParmLevel, 
						 	 TSFESParmType.kParmTrend});
				break;
			case kESMTrendMSeason:
				this.trendType=TrendSeasonType.multiplicative;
				this.seasonType=TrendSeasonType.multiplicative;
				readESValues(esProp, 
			  		new TSFESParmType[]{
			 	 TSFESParmType.kParmLevel, 
			 	 TSFESParmType.kParmTrend,
			 	 TSFESParmType.kParmSeason});
				break;
			case kESMTrendASeason:	
				this.trendType=TrendSeasonType.multiplicative;
				this.seasonType=TrendSeasonType.additive;
				readESValues(esProp, 
					  		new TSFESParmType[]{
					 	 TSFESParmType.kParmLevel, 
					 	 TSFESParmType.kParmTrend,
					 	 TSFESParmType.kParmSeason});
				break;
			default:
				break;
			}			

			//set outlier attributes
			if( esForecastState.getOutliers()!=null ){
				// ES outlier details arrive as four arrays from the forecast state's outliers and
				// are stored as returned.
				this.outlierIndexArray =
					esForecastState.getOutliers().getOutlierIndexArray();
				this.outlierOrgValues =
					esForecastState.getOutliers().getOrgValues();
				this.outlierPredictedValues =
					esForecastState.getOutliers().getPredictedValues();
				this.outlierProbabilities = 
					esForecastState.getOutliers().getProbalities();
			}
			
			// The p and season inputs of the ES score are derived from the trend and season kinds
			// and from both cycle lengths.
			if(this.settings.isInterestingness()){
				InterestingnessScore intrScore=new InterestingnessScore();
				int p=intrScore.getPValue4ESModel(this.trendType,this.seasonType,this.secondSeasonType,
						smState.CycleLength(),smState.SecondCycleLength());
				int season=intrScore.getSeason4ESModel(this.trendType,this.seasonType,this.secondSeasonType,
						smState.CycleLength(),smState.SecondCycleLength());
				intrScore.computeInter4ES(season,this.outlierOrgValues,this.outlierPredictedValues,this.MSE,p,this.RSquared,this.settings.getInterestingnessWeight());
				this.interOfModelFit=intrScore.getInterOfModelFit();
				this.interOfCompl=intrScore.getInterOfCompl();
				this.interOfAO=intrScore.getInterOfAO();
				this.overallInterestingness=intrScore.getOverallInter();
			}
		}
		// Replaces the degrees of freedom read at the start; the parameter statistics above were
		// computed with the earlier value, while getters and serialization see this one.
		this.errVariance = estimationInfo.GetErrorVariance();
		this.degreesOfFreedom = estimationInfo.GetDegreesOfFreedom();

		// The model span gives the first index and length of the fitted period.
		TSSpan span = model.GetSpan();
		this.periodStartIndex = span.Begin();
		this.periodLength = span.Length();
		
		//add warning messages
		ACMessageService msgService = this.settings.getMessageService();
		// Warnings are collected only when the settings supply a message service.
		if(msgService!=null){
			if(this.messages==null){
				this.messages = new ACLocMessages();
			}
			this.messages.add(msgService.getWarningMessages());
		}
	}

	//non-Kalman methods: noise states
	private void addNoiseState(double[] actualN, double[] predN) {
		// Stores the two arrays by reference as the state returned them.
		finalNoise           = actualN;
		finalPredictedNoise= predN; 
	}

	//ARMAMLSpForecastState only: theta recursion states
	private void addThetaRecursionState(ARMAMLSpForecastState armaMLSpForecastState) {
		// Called only for ARMAMLSpForecastState, after addNoiseState has stored the noise vectors.
		finalTheta           = armaMLSpForecastState.GetFinalThetas();
		finalNu              = armaMLSpForecastState.GetFinalNu();
		finalIterationNumber = armaMLSpForecastState.GetFinalIterCount();
	}

	//ML only
	private void addKalmanState(ARMAMLForecastState armaMLForecastState) {
		// Called only when the method is kalman; keeps the final Omega matrix and state vector.
		finalOmega=armaMLForecastState.GetFinalOmega();
		finalStateVector=armaMLForecastState.GetFinalStateV();
	}

	private void addZState(ARMAForecastState armaForecastState) {
		zState_FinalZ=armaForecastState.GetActualZ();
		zState_FinalPredictedZ=armaForecastState.GetPredZ();
		if( zState_FinalZ!=null && zState_FinalPredictedZ!=null ){
			zStateFieldName = this.target.toString();
		}
	}

	private void addPredictorStates( ARMAForecastState armaForecastState ){
		int xCount;

		// Clears all five lists first so a repeated call does not append a second history for the
		// same predictor, keeping the lists aligned by index.
		this.finalPredictorValues.clear();
		this.finalTFvalues.clear();
		this.omagaValues.clear();
		this.deltaValues.clear();
		this.diffCoffs.clear();

		// add predictor field states
		xCount = armaForecastState.GetAMModelSpec().GetXCount();
		for(int xIndex=0;xIndex<xCount;xIndex++){
			VADouble pFinalX = new VADouble();
			VADouble pFinalTFInput = new VADouble();
			VADouble	pOmage         =new VADouble();
			VADouble	pDelta         = new VADouble();
			VADouble	pDiffCoffs     = new VADouble();
			// GetXHistory fills the five buffers for predictor xIndex; each is converted to an
			// array and appended, so entry xIndex lines up across all lists.
			armaForecastState.GetXHistory(xIndex, pFinalX, pFinalTFInput, pOmage, pDelta, pDiffCoffs);
			this.finalPredictorValues.add( pFinalX.toArray());
			this.finalTFvalues.add( pFinalTFInput.toArray());
			this.omagaValues.add(pOmage.toArray());
			this.deltaValues.add(pDelta.toArray());
			this.diffCoffs.add(pDiffCoffs.toArray());
		}
	}

	private void addOutliers(AMModelSpec amModelSpec, double[] parmVector, double[] parmSEVector){
		// Builds one OutlierEffect per spec with a defined type, taking the magnitude from its
		// first parameter slot and the damping from any later slot, each with a two-sided
		// significance from the t distribution.
		int oCount=0;
		int parmIndex=0;
		int parmCount=0;
		OutlierType outType=OutlierType.kOUndefined;
		int startIndex=0;
		double magnitude=0.0;
		double dampingCoeffidient=0.0;
		double stdErr=0.0;
		double tValue=0.0;
		double sig=0.0;
		double dampStdErr=0.0;
		double dampTValue=0.0;
		double dampSig=0.0;
		
		
		TSOutlierSpecList outliers = amModelSpec.GetOutliers();
		oCount = outliers.GetOutlierSpecCount();
		if(oCount>0){
			this.outEff=new OutlierEffect[oCount];
		}
		// result collects the effects; when at least one outlier has a defined type, it replaces
		// outEff.
		ArrayList<OutlierEffect> result=new ArrayList<OutlierEffect>(oCount);

		for(int oIndex = 0; oIndex < oCount; oIndex++) { // fetch the outlier effects
			TSOutlierSpec outlierSpec = outliers.GetOutlierSpec(oIndex);
			// The outlier block starts at GetOutlierParmIndex, and each spec's offset within that
			// block gives its first slot.
			parmIndex = amModelSpec.GetOutlierParmIndex();
			int parmOffset = outliers.ParameterVectorIndex(oIndex, 0);
			parmIndex += parmOffset; // cumulative parameter index

			outType = outlierSpec.GetType();
			if(outType==OutlierType.kOUndefined){
				continue;
			}
			
			startIndex = outlierSpec.GetStartIndex();
			// Values are reset for each outlier, so an outlier whose parameters are absent from
			// the vector is still stored, with zeros.
			magnitude=0.0;
			dampingCoeffidient=0.0;
			stdErr=0.0;
			tValue=0.0;
			sig=0.0;
			dampStdErr=0.0;
			dampTValue=0.0;
			dampSig=0.0;
			
			parmCount = outlierSpec.GetParameterCount(); // get number of parameters for current outlier
			// Reads only if every slot of this outlier fits in the estimate vector; the standard
			// error vector is indexed the same way.
			if((parmIndex+parmCount)<=parmVector.length ){/* do the parameters exist in the output array ? */
				for(int j=0;j<parmCount;j++){
					// Slot 0 is the magnitude, with t = estimate / stderr and sig = 2(1 -
					// cdfT(|t|, df)); magnitude 3.0 with stderr 1.5 gives t = 2.0. Slots after 0
					// are damping values, and a later slot overwrites an earlier one.
					if(j==0){
						magnitude=parmVector[parmIndex+j];
						stdErr=parmSEVector[parmIndex+j];
						tValue=parmVector[parmIndex+j]/stdErr;
						sig=2.0*(1.0-DistributionFunctions.cdfT(Math.abs(tValue), this.degreesOfFreedom));	
					}else{
						dampingCoeffidient=parmVector[parmIndex+j];
						dampStdErr=parmSEVector[parmIndex+j];
						dampTValue=parmVector[parmIndex+j]/dampStdErr;
						dampSig=2.0*(1.0-DistributionFunctions.cdfT(Math.abs(dampTValue), this.degreesOfFreedom));
					}
				}
			}
			// startIndex is passed as a double into startTime.
			result.add(new OutlierEffect(outType, startIndex, magnitude, dampingCoeffidient, 
										stdErr, tValue, sig, 
										dampStdErr, dampTValue, dampSig));
		}

		if(result.size()>0){
			this.outEff=result.toArray(new OutlierEffect[result.size()]);
						
		}
	}
	
	/*
	 * add predictor stat.
	 *
	*/
	private PolyFactorPair 
	addLagPolyFactors( String field, 
					   AMPowers nonSeasonal, 
					   AMPowers seasonal, 
					   boolean isNumerator,
					   int parmIndex,
					   double[] parmVector, 
					   double[] parmSEVector ){
		// Builds the lag polynomials for one side of a predictor's transfer function, reading
		// consecutive parameters from parmIndex and adding a ParameterStats for each; nonseasonal
		// parameters come first, then seasonal ones.
		String fieldPrefix = field+" ";
		PolyFactors nonSeasonFactor = new PolyFactors();
		PolyFactors seasonFactor = new PolyFactors();

		int[] nsPowers=nonSeasonal.PowerList();
		int[] sPowers=seasonal.PowerList();
		
		int nsPowerCount = nsPowers.length;
    	int sPowerCount = sPowers.length;
    	// The last power is taken as the largest, so PowerList must be in ascending order; no
    	// powers gives 0.
    	int nsMaxPower =  nsPowers.length>0 ? nsPowers[nsPowers.length-1] : 0;
    	int sMaxPower =   sPowers.length>0 ? sPowers[sPowers.length-1] : 0;

		int numOfValidLags = 0;
		int indexOfLag = 0;
		int parmCount = 0;

		//
		// determine how many predictor lag parameters we have
		//

		parmCount = nsPowerCount+sPowerCount;	            
		// A numerator has an extra lag-0 coefficient ahead of its listed powers, so powers {1, 2}
		// need 3 slots.
		if(isNumerator==true){
			parmCount++;
		}

		boolean haveParms=false;
		boolean haveSEs=false;
		// Standard errors are checked only once the estimates fit: missing estimates give NaN
		// coefficients and no ParameterStats, and missing standard errors give NaN standard
		// errors.
		if((parmIndex+parmCount)<=parmVector.length ){/* do the parameters exist in the output array ? */
			haveParms=true;
			if((parmIndex+parmCount)<=parmSEVector.length ){/* do the parameters exist ?*/
				haveSEs=true;
			}
		}


		// A denominator with no nonseasonal powers skips this block and keeps an empty nonseasonal
		// factor.
		if(isNumerator==true || nsPowerCount>0 ){
			numOfValidLags = (isNumerator==true)?nsPowerCount+1:nsPowerCount;
			
			double[] nonSeason = null;
			// Numerators index the array by lag (0 to max) and denominators by lag minus 1:
			// numerator powers {1, 2} give length 3, and denominator powers {1, 3} give length 3
			// with slots 0 and 2 filled.
			nonSeason = (isNumerator) ? (new double[nsMaxPower+1]) : (new double[nsMaxPower]);
			Arrays.fill( nonSeason, 0.0 );
			
			for( int i=0; i<numOfValidLags; i++ ){
				indexOfLag = 0;
				if( isNumerator==true ){
					if( 0 == i )//When it is the first lag, i.e. it is 0 originally 
						indexOfLag=0;
					else
						indexOfLag = nsPowers[i-1]; 
				}else{
					indexOfLag = nsPowers[i]-1;
				}
				// Only the numerator's lag-0 term keeps its sign and every other coefficient is
				// negated; numerator powers {1} with estimates 2.0 and 0.4 give {2.0, -0.4}.
				nonSeason[indexOfLag] = (haveParms==true) ? (((isNumerator==true && i==0) ? parmVector[parmIndex] : -parmVector[parmIndex]) ): Double.NaN; 
				if(haveParms==true){
					// Numerator labels use the array index, which equals the lag, while
					// denominator labels add 1 back to it, so both show the actual lag.
					ParameterStats parameterStats=new ParameterStats(( isNumerator ? fieldPrefix+"Numerator Lag "+indexOfLag				: fieldPrefix+"Denominator Lag "+(indexOfLag+1) ));
					computeParameterStats(nonSeason[indexOfLag],(haveSEs==true)?parmSEVector[parmIndex]:Double.NaN,parameterStats);
					this.paramStats.add(parameterStats);
				}
				parmIndex++;
			}
			nonSeasonFactor.maximumOrder=nonSeason.length;
			nonSeasonFactor.arr = nonSeason;
	    }

		// seasonal factor
		if(sPowerCount>0){
			// Seasonal lags continue reading at parmIndex where the nonseasonal loop stopped, and
			// are placed at power minus 1 with the sign flipped on both sides.
			numOfValidLags = sPowerCount;
			
			double[] season = new double[sMaxPower];
			Arrays.fill( season, 0.0 );
			for(int i=0;i<numOfValidLags;i++){
				indexOfLag = sPowers[i]-1;
				season[indexOfLag] = (haveParms==true) ? -parmVector[parmIndex] : Double.NaN; 
				if(haveParms==true){
					ParameterStats parameterStats=new ParameterStats(( isNumerator ? fieldPrefix+"Numerator, Seasonal Lag "+(indexOfLag+1)		: fieldPrefix+"Denominator, Seasonal Lag "+(indexOfLag+1) ));
					computeParameterStats(season[indexOfLag],(haveSEs==true)?parmSEVector[parmIndex]:Double.NaN,parameterStats);
					this.paramStats.add(parameterStats);
				}
				parmIndex++;
			}
			seasonFactor.maximumOrder=season.length;
			seasonFactor.arr = season;
		}
		// Both factors are always non-null, which the caller relies on when it sets their
		// difference fields.
		return new PolyFactorPair(nonSeasonFactor, seasonFactor);
	}
	
	/*
	 * read ES model parameter estimates
	 */	
	private void readESValues(TSFESModelProp esProp, TSFESParmType[] types){
		// For each requested kind, looks up its slot with GetWeight, stores the value in the
		// matching field and adds a ParameterStats named after that field: level to alpha, trend
		// to gamma, season to delta, damping to phi, second season to omega.
		for(TSFESParmType type : types){
			int index = esProp.GetWeight(type);
			ParameterStats parameterStats=null;
			switch(type){
				case kParmLevel:
					this.alpha = esProp.GetParameterValue(index);
					parameterStats=new ParameterStats("alpha");
					computeParameterStats(this.alpha, esProp.GetParameterStdErr(index), parameterStats);
					break;
				case kParmTrend:
					this.gamma = esProp.GetParameterValue(index);
					parameterStats=new ParameterStats("gamma");
					computeParameterStats(this.gamma, esProp.GetParameterStdErr(index), parameterStats);
					break;
				case kParmSeason:
					this.delta = esProp.GetParameterValue(index);
					parameterStats=new ParameterStats("delta");
					computeParameterStats(this.delta, esProp.GetParameterStdErr(index), parameterStats);
					
					break;
				case kParmDamping:
					this.phi = esProp.GetParameterValue(index);
					parameterStats=new ParameterStats("phi");
					computeParameterStats(this.phi, esProp.GetParameterStdErr(index), parameterStats);
					break;
				case kParmSecondSeason:
					this.omega = esProp.GetParameterValue(index);
					parameterStats=new ParameterStats("omega");
					computeParameterStats(this.omega, esProp.GetParameterStdErr(index), parameterStats);					
					break;
				default:
					break;
			}
			// Kinds outside these five add nothing.
			if( parameterStats!=null ){
				this.paramStats.add(parameterStats);
			}
		}	
	}
	
	/*
	 *	read time interval for either ES model or observed history data
	 */
	private void readTimeInterval(){
		// Without a configured interval, unit keeps its default of MONTH.
		TimeInterval timeInterval =this.settings.getTimeInterval();
		
		if(timeInterval!=null){
			this.unit=timeInterval.toString();
			
			switch(timeInterval){
			default:
				break;
			}
		}
	}
	
	/*
	 *	compute parameter statistics.
	 */
	private void computeParameterStats(double estimate, double stdErr, ParameterStats parameterStats){
		// Fills one ParameterStats using this.degreesOfFreedom and the configured confidence
		// level. For estimate 0.4, stderr 0.1 and confidence 0.95: t = 4, sig = 2(1 - cdfT(4,
		// df)), and the interval is 0.4 ± 0.1 × idfT(0.975, df), about 0.204 to 0.596 for large
		// df. A NaN stderr makes t, sig and both bounds NaN.
		parameterStats.setEstimate(estimate);
		parameterStats.setStdErr( stdErr );
		parameterStats.setTTest( estimate/stdErr );
		parameterStats.setSig(2.0*
				(1.0-DistributionFunctions.cdfT(Math.abs(estimate/stdErr), this.degreesOfFreedom)));
		//calculate parameter confidence interval
		double percentile=0.0;
		// A confidence level c maps to the upper quantile 0.5 + c/2, so the two tails together
		// hold 1 - c.
		percentile=DistributionFunctions.idfT(0.5+this.settings.getConfidenceLevel()*0.5, this.degreesOfFreedom);
		parameterStats.setConfIntLower(estimate - stdErr*percentile);
		parameterStats.setConfIntUpper(estimate + stdErr*percentile);				
	}

	/**
	 * Computes confidence intervals.
	 * 
	 * @param estimates
	 * @param se
	 * @param lower
	 * @param upper
	 */
	private void computeInterval(double[] estimates,double[] se,double[] lower,double[] upper){
		// Fills lower and upper with a band of ±z·se centred on zero, using the standard normal:
		// confidence 0.95 gives z = idfStdNorm(0.975), about 1.96, so se 0.1 yields ±0.196.
		// Missing standard errors give missing bounds, and all four arrays need at least
		// estimates.length entries.
		double sigLevel = 1-this.settings.getConfidenceLevel();
		double value = DistributionFunctions.idfStdNorm(1 - sigLevel/2);
		double tmpVal;
		for (int i=0; i<estimates.length; i++) {
			if(!MissingValue.isMissing(se[i])){
				tmpVal = value*se[i];
				upper[i] = tmpVal;
				lower[i] = -tmpVal;
			} else {
				upper[i] = MissingValue.getMissing();
				lower[i] = MissingValue.getMissing();
			}
		}
	}
	
	public boolean computeACFAndPACF(double[] dataSeries, TSFModel model){

		// Nothing is computed when only a scoring model is built or when the series is empty.
		if(this.settings.isBuildScoringModelOnly()==true){
			return false;
		}
		
		boolean result=false;
		
		if(dataSeries.length>0){
			final TSSpan dataSpan = new TSSpan(0,dataSeries.length);
			TSTransformation transformSpec = new TSTransformation();

			// Season length falls back to 1 when the model has no properties.
			int seasonLength = 1;
			TSFModelProp modelProp = model.GetModelProperties();
			if(modelProp!=null){
				seasonLength = modelProp.GetSeasonLength();
			}

			int maximumLag=this.settings.getMaximumLags();
			
			try{
				VADouble theACF=new VADouble();
				VADouble seOfACF=new VADouble();
				// The ACF fields are assigned before PACF is computed, so if ComputePACF throws,
				// the ACF results are kept and the PACF fields keep their earlier values.
				TSAutocorrelation.ComputeACF(dataSpan,transformSpec,seasonLength,maximumLag, dataSeries, theACF, seOfACF);
				this.ACF = theACF.toArray();
				this.ACF_StdErr=seOfACF.toArray();
				this.ACF_ConfIntervalLower = new double[this.ACF.length];
				this.ACF_ConfIntervalUpper = new double[this.ACF.length];
				computeInterval(this.ACF,this.ACF_StdErr,this.ACF_ConfIntervalLower,this.ACF_ConfIntervalUpper);

				VADouble thePACF=new VADouble();
				// ComputePACF returns one standard error for all lags, which is repeated to the
				// length of the PACF array.
				double[] seOfPACF={0.0};
				TSAutocorrelation.ComputePACF(dataSpan,transformSpec,seasonLength,maximumLag, dataSeries, thePACF, seOfPACF);
				this.PACF = thePACF.toArray();
				this.PACF_StdErr=ArrayUtils.newArray(seOfPACF[0], this.PACF.length);
				this.PACF_ConfIntervalLower = new double[this.PACF.length];
				this.PACF_ConfIntervalUpper = new double[this.PACF.length];
				computeInterval(this.PACF,this.PACF_StdErr,this.PACF_ConfIntervalLower,this.PACF_ConfIntervalUpper);
			}catch(ACException e){
				// A computation failure is recorded as a message instead of reaching the caller.
				if(this.messages==null){
					this.messages = new ACLocMessages();
				}
				this.messages.add(e.getLocMsg());				
			}
		
		}
		
		return (result);
	}
	
	/**
	 * Compute Ljung-Box statistics for both ARIMA and Garch models
	 * @param useSpan
	 * @param residuals
	 */
	public void computeLjungBox(TSSpan useSpan, TSDataSeries residuals){
    	// Runs the Ljung-Box test twice over the same span: on the residuals for the ARMA part and
    	// on the squared residuals for the GARCH part.
    	final int kMinLjungBoxK = 7;
    	final int kDesiredLjungBoxK = 18;
        // This local array hides the field of the same name, so the test leaves
        // this.degreesOfFreedom unchanged.
        int[] degreesOfFreedom={0};
        double[] theStat={0.0};
        double[] pValue={0.0};
        int k=kDesiredLjungBoxK;	
		
		//compute for ARMA model
		int m=0;
		int fn=0;
		
		// m is the number of ARMA lag orders and fn the floor of the square root of the span
		// length.
		m=this.orderN_P+this.orderN_q;
		fn=(int)(Math.floor(Math.sqrt(useSpan.Length())));
		
		// Chooses the number of lags k: with a span of 100, fn = 10, so m = 2 gives k = 10, m = 12
		// gives k = 18 and m = 20 gives k = 21.
		if(m<fn){
			k=fn;
		}else if(m<kDesiredLjungBoxK && m>=fn){
			k=kDesiredLjungBoxK;
		}else if(m>=kDesiredLjungBoxK){
			k=m+1;
		}
		
		// LjungBox returns the k it used; fewer than 7 lags sets the ARMA results to NaN.
		k=TSAcf.LjungBox(residuals, useSpan, m, k, degreesOfFreedom, theStat, pValue);
		if(k>=kMinLjungBoxK){
			this.LjungBoxQTest=theStat[0];
			this.LjungBoxQTest_sig=pValue[0];
			this.LjungBoxQTest_df=degreesOfFreedom[0];
		}else{
			this.LjungBoxQTest=Double.NaN;
			this.LjungBoxQTest_sig=Double.NaN;
			this.LjungBoxQTest_df=Double.NaN;
		}

		//compute for garch model on the squared residuals
		m=this.garchOrder_p+this.garchOrder_q;
		// The same lag choice for the GARCH orders, reusing fn.
		if(m<fn){
			k=fn;
		}else if(m<kDesiredLjungBoxK && m>=fn){
			k=kDesiredLjungBoxK;
		}else if(m>=kDesiredLjungBoxK){
			k=m+1;
		}
		// The squared residuals form a new series from the element-wise product of the residuals
		// with themselves.
		k=TSAcf.LjungBox(new TSDataSeries(ArrayUtils.mul(residuals.toArray(),residuals.toArray(),false)),
				useSpan, m, k, degreesOfFreedom, theStat, pValue);
		// When fewer than 7 lags were used, the GARCH fields are not reset and keep what they held
		// before.
		if(k>=kMinLjungBoxK){
			this.LjungBoxQTest4Garch=theStat[0];
			this.LjungBoxQTest_sig4Garch=pValue[0];
			this.LjungBoxQTest_df4Garch=degreesOfFreedom[0];
		}
	}

	
	//Following are getter/setter functions.
	public TSEModelType getModelType() {
		return modelType;
	}

	public double getRMSE() {
		return RMSE;
	}

	public void setRMSE(double rMSE) {
		RMSE = rMSE;
	}

	public TransformationType getTransformation() {
		return transformation;
	}

	public void setTransformation(TransformationType transformation) {
		this.transformation = transformation;
	}

	/**
	 * alpha holds the level weight for ES models and the first weight for Croston models.
	 */
	public double getLevelAlpha() {
		return alpha;
	}

	public void setLevelAlpha(double levelAlpha) {
		this.alpha = levelAlpha;
	}

	public double getBeta() {
		return beta;
	}

	public double getSecondLevelSmoothedValue() {
		return secondLevelSmoothedValue;
	}
	
	public double getSecondLevelInitSmoothedValue() {
		return secondLevelInitSmoothedValue;
	}

	public CrostonType getCrostonType() {
		return crostonType;
	}

	public double getDsVariance() {
		return dsVariance;
	}

	public double getLevelSmoothedValue() {
		return levelSmoothedValue;
	}

	public void setLevelSmoothedValue(double levelSmoothedValue) {
		this.levelSmoothedValue = levelSmoothedValue;
	}

	public double getLevelInitSmoothedValue() {
		return levelInitSmoothedValue;
	}

	public void setLevelInitSmoothedValue(double levelInitSmoothedValue) {
		this.levelInitSmoothedValue = levelInitSmoothedValue;
	}

	public double getTrendInitSmoothedValue() {
		return trendInitSmoothedValue;
	}

	public void setTrendInitSmoothedValue(double trendInitSmoothedValue) {
		this.trendInitSmoothedValue = trendInitSmoothedValue;
	}

	public double[] getSeasonalInitArray() {
		return seasonalInitArray;
	}

	public void setSeasonalInitArray(double[] seasonalInitArray) {
		this.seasonalInitArray = seasonalInitArray;
	}

	public double[] getSecondSeasonalInitArray() {
		return secondSeasonalInitArray;
	}

	public void setSecondSeasonalInitArray(double[] secondSeasonalInitArray) {
		this.secondSeasonalInitArray = secondSeasonalInitArray;
	}

	public TrendSeasonType getTrendType() {
		return trendType;
	}

	public void setTrendType(TrendSeasonType trendType) {
		this.trendType = trendType;
	}

	public double getGamma() {
		return gamma;
	}

	public void setGamma(double gamma) {
		this.gamma = gamma;
	}

	public double getPhi() {
		return phi;
	}

	public void setPhi(double phi) {
		this.phi = phi;
	}

	/**
	 * Returns the smoothed trend value, not the level.
	 */
	public double getSmoothedValue() {
		return this.trendSmoothedValue;
	}

	public void setSmoothedValue(double smoothedValue) {
		this.trendSmoothedValue = smoothedValue;
	}

	public double[] getSeasonalArray() {
		return seasonalArray;
	}

	public void setSeasonalArray(double[] seasonalArray) {
		this.seasonalArray = seasonalArray;
	}

	public TrendSeasonType getSeasonType() {
		return seasonType;
	}

	public void setSeasonType(TrendSeasonType seasonType) {
		this.seasonType = seasonType;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getPhase() {
		return phase;
	}

	public void setPhase(int phase) {
		this.phase = phase;
	}

	public double getDelta() {
		return delta;
	}

	public void setDelta(double delta) {
		this.delta = delta;
	}

	public int getSecondPeriod() {
		return secondPeriod;
	}

	public void setSecondPeriod(int secondPeriod) {
		this.secondPeriod = secondPeriod;
	}

	public double[] getSecondSeasonalArray() {
		return secondSeasonalArray;
	}

	public void setSecondSeasonalArray(double[] secondSeasonalArray) {
		this.secondSeasonalArray = secondSeasonalArray;
	}

	public TrendSeasonType getSecondSeasonType() {
		return secondSeasonType;
	}

	public void setSecondSeasonType(TrendSeasonType secondSeasonType) {
		this.secondSeasonType = secondSeasonType;
	}

	public String getSecondUnit() {
		return secondUnit;
	}

	public void setSecondUnit(String secondUnit) {
		this.secondUnit = secondUnit;
	}

	public int getSecondPhase() {
		return secondPhase;
	}

	public void setSecondPhase(int secondPhase) {
		this.secondPhase = secondPhase;
	}

	public double getOmega() {
		return omega;
	}

	public void setOmega(double omega) {
		this.omega = omega;
	}

	public double getErrVariance() {
		return errVariance;
	}

	public void setErrVariance(double errVariance) {
		this.errVariance = errVariance;
	}

	public int getDegreesOfFreedom() {
		return degreesOfFreedom;
	}

	public void setDegreesOfFreedom(int degreesOfFreedom) {
		this.degreesOfFreedom = degreesOfFreedom;
	}

	public int getPeriodStartIndex() {
		return periodStartIndex;
	}

	public void setPeriodStartIndex(int periodStartIndex) {
		this.periodStartIndex = periodStartIndex;
	}

	public int getPeriodLength() {
		return periodLength;
	}

	public void setPeriodLength(int periodLength) {
		this.periodLength = periodLength;
	}
	
	public double getMSE() {
		return MSE;
	}
	public void setMSE(double mSE) {
		MSE = mSE;
	}
	public double getRMSPE() {
		return RMSPE;
	}
	public void setRMSPE(double rMSPE) {
		RMSPE = rMSPE;
	}
	public double getMAPE() {
		return MAPE;
	}
	public void setMAPE(double mAPE) {
		MAPE = mAPE;
	}
	public double getMaxAPE() {
		return MaxAPE;
	}
	public void setMaxAPE(double maxAPE) {
		MaxAPE = maxAPE;
	}
	public double getMAE() {
		return MAE;
	}
	public void setMAE(double mAE) {
		MAE = mAE;
	}
	public double getMaxAE() {
		return MaxAE;
	}
	public void setMaxAE(double maxAE) {
		MaxAE = maxAE;
	}
	public double getBIC() {
		return BIC;
	}
	public void setBIC(double bIC) {
		BIC = bIC;
	}
	public double getNBIC() {
		return NBIC;
	}
	public void setNBIC(double nBIC) {
		NBIC = nBIC;
	}
	public double getAIC() {
		return AIC;
	}
	public void setAIC(double aIC) {
		AIC = aIC;
	}
	public double getASE() {
		return ASE;
	}
	public void setASE(double aSE) {
		ASE = aSE;
	}
	public double getRSquared() {
		return RSquared;
	}
	public void setRSquared(double rSquared) {
		RSquared = rSquared;
	}
	public double getStationaryRSquared() {
		return StationaryRSquared;
	}
	public void setStationaryRSquared(double stationaryRSquared) {
		StationaryRSquared = stationaryRSquared;
	}
	public double getCriterionVal() {
		return criterionVal;
	}
	public void setCriterionVal(double criterionVal) {
		this.criterionVal = criterionVal;
	}
	public double[] getACF() {
		return ACF;
	}
	public void setACF(double[] aCF) {
		ACF = aCF;
	}
	public double[] getACF_StdErr() {
		return ACF_StdErr;
	}
	public void setACF_StdErr(double[] aCF_StdErr) {
		ACF_StdErr = aCF_StdErr;
	}
	public double[] getACF_ConfIntervalLower() {
		return ACF_ConfIntervalLower;
	}
	public void setACF_ConfIntervalLower(double[] aCF_ConfIntervalLower) {
		ACF_ConfIntervalLower = aCF_ConfIntervalLower;
	}
	public double[] getACF_ConfIntervalUpper() {
		return ACF_ConfIntervalUpper;
	}
	public void setACF_ConfIntervalUpper(double[] aCF_ConfIntervalUpper) {
		ACF_ConfIntervalUpper = aCF_ConfIntervalUpper;
	}
	public double[] getPACF() {
		return PACF;
	}
	public void setPACF(double[] pACF) {
		PACF = pACF;
	}
	public double[] getPACF_StdErr() {
		return PACF_StdErr;
	}
	public void setPACF_StdErr(double[] pACF_StdErr) {
		PACF_StdErr = pACF_StdErr;
	}
	public double[] getPACF_ConfIntervalLower() {
		return PACF_ConfIntervalLower;
	}
	public void setPACF_ConfIntervalLower(double[] pACF_ConfIntervalLower) {
		PACF_ConfIntervalLower = pACF_ConfIntervalLower;
	}
	public double[] getPACF_ConfIntervalUpper() {
		return PACF_ConfIntervalUpper;
	}
	public void setPACF_ConfIntervalUpper(double[] pACF_ConfIntervalUpper) {
		PACF_ConfIntervalUpper = pACF_ConfIntervalUpper;
	}
	public double getLjungBoxQTest() {
		return LjungBoxQTest;
	}
	public double getLjungBoxQTest_sig() {
		return LjungBoxQTest_sig;
	}
	public double getLjungBoxQTest_df() {
		return LjungBoxQTest_df;
	}
	public double getLjungBoxQTest4Garch() {
		return LjungBoxQTest4Garch;
	}
	public double getLjungBoxQTest_sig4Garch() {
		return LjungBoxQTest_sig4Garch;
	}
	public double getLjungBoxQTest_df4Garch() {
		return LjungBoxQTest_df4Garch;
	}
	
	/**
	 * Returns an empty set when no messages were ever recorded.
	 */
	public Set<LocMsg> getWarningMessages(){
		Set<LocMsg> result = Collections.emptySet();
		if(this.messages!=null){
			result=this.messages.getLocMsg();
		}

		return result;
	}
	public List<ParameterStats> getParamStats() {
		return paramStats;
	}
	public void setParamStats(List<ParameterStats> paramStats) {
		this.paramStats = paramStats;
	}

	/**
	 * Throws NullPointerException when target is null.
	 */
	public String getTargetName(){
		return this.target.toString();
	}
	
	public void setTarget(FieldID targetName){
		this.target=targetName;
	}
	public FieldID getTarget(){
		return this.target;
	}
	public String getOrderName() {
		return orderName;
	}
	/**
	 * Maps the storage type to a label; Timestamp and any type not listed give dateTime.
	 */
	public String getOrderType() {
		String result="dateTime";
		switch(this.orderType){
		case String:
			result="string";
			break;
		case Integer:
			result="integer";
			break;
		case Real:
			result="double";
			break;
		case Date:
			result="date";
			break;
		case Time:
			result="time";
			break;
		case Timestamp:  //"dateTime"
			break;
		default:
			break;
		}
		return result;
	}
	public double[] getTimeSeriesValueList() {
		return timeSeriesValueList;
	}
	
	public double getConstantTerm() {
		return constantTerm;
	}
	public int getNon_p() {
		return non_p;
	}
	public int getNon_d() {
		return non_d;
	}
	public int getNon_q() {
		return non_q;
	}
	public double[] getNon_AR() {
		return non_AR;
	}
	public double[] getNon_MA() {
		return non_MA;
	}
	public int getS_P() {
		return s_P;
	}
	public int getS_D() {
		return s_D;
	}
	public int getS_Q() {
		return s_Q;
	}
	public double[] getS_AR() {
		return s_AR;
	}
	public double[] getS_MA() {
		return s_MA;
	}
	//PredictorEffect; OutlierEffect;
	public PredictorEffect[] getPredEff() {
		return predEff;
	}
	public OutlierEffect[] getOutEff() {
		return outEff;
	}
	public int getPeriodDeficit() {
		return periodDeficit;
	}
	public MLMethodType getMethod() {
		return method;
	}
	public String getzStateFieldName() {
		return zStateFieldName;
	}
	public double[] getzState_FinalZ() {
		return zState_FinalZ;
	}
	public double[] getzState_FinalPredictedZ() {
		return zState_FinalPredictedZ;
	}
	public DSymMat getFinalOmega() {
		return finalOmega;
	}
	public double[] getFinalStateVector() {
		return finalStateVector;
	}
	public double[] getHVector() {
		return hVector;
	}
	public DSymMat getPiMatrix() {
		return piMatrix;
	}
	public int getPiMatrix_timeIndex() {
		return PiMatrix_timeIndex;
	}
	public DSymMat getPsiMatrix() {
		return psiMatrix;
	}
	public int getPsiMatrix_timeIndex() {
		return PsiMatrix_timeIndex;
	}
	public int getFinalIterationNumber() {
		return finalIterationNumber;
	}
	public double[] getFinalNoise() {
		return finalNoise;
	}
	public double[] getFinalPredictedNoise() {
		return finalPredictedNoise;
	}
	public double[][] getFinalTheta() {
		return finalTheta;
	}
	public double[] getFinalNu() {
		return finalNu;
	}
	public List<FieldID> getPredictorList() {
		return predictorList;
	}
	/**
	 * Throws when predictorList is null or the index is out of range, whereas getPredictorCount
	 * returns 0 for a null list.
	 */
	public FieldID getPredictor(int index){
		return this.predictorList.get(index);
	}
	public int getPredictorCount(){
		return this.predictorList!=null?this.predictorList.size():0;
	}
	public List<double[]> getFinalPredictorValues() {
		return finalPredictorValues;
	}
	public List<double[]> getFinalTFvalues() {
		return finalTFvalues;
	}
	public List<double[]> getOmagaValues() {
		return omagaValues;
	}
	public List<double[]> getDeltaValues() {
		return deltaValues;
	}
	public List<double[]> getDiffCoffs() {
		return diffCoffs;
	}

	public int getOrderN_P() {
		return orderN_P;
	}

	public void setOrderN_P(int orderN_P) {
		this.orderN_P = orderN_P;
	}

	public int getOrderN_q() {
		return orderN_q;
	}

	public void setOrderN_q(int orderN_q) {
		this.orderN_q = orderN_q;
	}

	public int getOrderS_P() {
		return orderS_P;
	}

	public void setOrderS_P(int orderS_P) {
		this.orderS_P = orderS_P;
	}

	public int getOrderS_Q() {
		return orderS_Q;
	}

	public void setOrderS_Q(int orderS_Q) {
		this.orderS_Q = orderS_Q;
	}

	public int getOrderSS_P() {
		return orderSS_P;
	}

	public int getOrderSS_Q() {
		return orderSS_Q;
	}

	public double[] getPi() {
		return pi;
	}


	public int getSS_P() {
		return ss_P;
	}

	public int getSS_D() {
		return ss_D;
	}

	public int getSS_Q() {
		return ss_Q;
	}

	public double[] getSS_AR() {
		return ss_AR;
	}

	public double[] getSS_MA() {
		return ss_MA;
	}

	/**
	 * Difference coefficients of the target, set only by the ARIMA branch.
	 */
	public double[] getTargstDiffCoeffs() {
		return targetDiffCoeffs;
	}

	/**
	 * Reads every field in the order writeObject writes them; a field added to one method must be
	 * added at the same position in the other, or every later value is misread.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.messages=ACSerializationUtils.readObject(ACLocMessages.class, dataInput);
		// The ordinal indexes values(), so an ordinal beyond the current constants throws
		// ArrayIndexOutOfBoundsException.
		this.modelType=TSEModelType.values()[dataInput.readInt()];
		this.target=ACSerializationUtils.readObject(FieldID.class, dataInput);
		this.predictorList=ACSerializationUtils.readObjectArrayList(FieldID.class, dataInput);
		this.orderName=ACSerializationUtils.readString(dataInput);
		this.orderType=VariableStorage.fromString(ACSerializationUtils.readString(dataInput));
		this.period=dataInput.readInt();
		this.secondPeriod=dataInput.readInt();
		this.timeSeriesValueList=ACSerializationUtils.readDoubleArray(dataInput);
		this.RMSE=dataInput.readDouble();
		this.transformation=TransformationType.fromString(ACSerializationUtils.readString(dataInput));
		this.alpha=dataInput.readDouble();
		this.levelSmoothedValue=dataInput.readDouble();
		this.levelInitSmoothedValue=dataInput.readDouble();
		this.beta=dataInput.readDouble();
		this.secondLevelSmoothedValue=dataInput.readDouble();
		this.secondLevelInitSmoothedValue=dataInput.readDouble();
		this.crostonType=CrostonType.fromString(ACSerializationUtils.readString(dataInput));
		this.dsVariance=dataInput.readDouble();
		this.trendType=TrendSeasonType.fromString(ACSerializationUtils.readString(dataInput));
		this.gamma=dataInput.readDouble();
		this.phi=dataInput.readDouble();
		this.trendSmoothedValue=dataInput.readDouble();
		this.trendInitSmoothedValue=dataInput.readDouble();
		this.seasonalArray=ACSerializationUtils.readDoubleArray(dataInput);
		this.seasonalInitArray=ACSerializationUtils.readDoubleArray(dataInput);
		this.seasonType=TrendSeasonType.fromString(ACSerializationUtils.readString(dataInput));
		this.unit=ACSerializationUtils.readString(dataInput);
		this.phase=dataInput.readInt();
		this.delta=dataInput.readDouble();
		this.secondSeasonalArray=ACSerializationUtils.readDoubleArray(dataInput);
		this.secondSeasonalInitArray=ACSerializationUtils.readDoubleArray(dataInput);
		this.secondSeasonType=TrendSeasonType.fromString(ACSerializationUtils.readString(dataInput));
		this.secondUnit=ACSerializationUtils.readString(dataInput);
		this.secondPhase=dataInput.readInt();
		this.omega=dataInput.readDouble();
		this.outlierIndexArray=ACSerializationUtils.readIntArray(dataInput);
		this.outlierOrgValues=ACSerializationUtils.readDoubleArray(dataInput);
		this.outlierPredictedValues=ACSerializationUtils.readDoubleArray(dataInput);
		this.outlierProbabilities=ACSerializationUtils.readDoubleArray(dataInput);
		this.errVariance=dataInput.readDouble();
		this.degreesOfFreedom=dataInput.readInt();
		this.periodStartIndex=dataInput.readInt();
		this.periodLength=dataInput.readInt();
		this.constantTerm=dataInput.readDouble();
		this.non_p=dataInput.readInt();
		this.non_d=dataInput.readInt();
		this.non_q=dataInput.readInt();
		this.orderN_P=dataInput.readInt();
		this.orderN_q=dataInput.readInt();
		this.non_AR=ACSerializationUtils.readDoubleArray(dataInput);
		this.non_MA=ACSerializationUtils.readDoubleArray(dataInput);
		this.s_P=dataInput.readInt();
		this.s_D=dataInput.readInt();
		this.s_Q=dataInput.readInt();
		this.orderS_P=dataInput.readInt();
		this.orderS_Q=dataInput.readInt();
		this.s_AR=ACSerializationUtils.readDoubleArray(dataInput);
		this.s_MA=ACSerializationUtils.readDoubleArray(dataInput);
		this.ss_P=dataInput.readInt();
		this.ss_D=dataInput.readInt();
		this.ss_Q=dataInput.readInt();
		this.orderSS_P=dataInput.readInt();
		this.orderSS_Q=dataInput.readInt();
		this.ss_AR=ACSerializationUtils.readDoubleArray(dataInput);
		this.ss_MA=ACSerializationUtils.readDoubleArray(dataInput);
		this.targetDiffCoeffs=ACSerializationUtils.readDoubleArray(dataInput);
		this.predEff=ACSerializationUtils.readObjectArray(PredictorEffect.class, dataInput);
		this.outEff=ACSerializationUtils.readObjectArray(OutlierEffect.class, dataInput);
		this.periodDeficit=dataInput.readInt();
		this.method=MLMethodType.values()[dataInput.readInt()];
		// Each of these lists comes back null when it was written as null, not as an empty list.
		this.finalPredictorValues=readListDoubleArray(dataInput);
		this.finalTFvalues=readListDoubleArray(dataInput);
		this.omagaValues=readListDoubleArray(dataInput);
		this.deltaValues=readListDoubleArray(dataInput);
		this.diffCoffs=readListDoubleArray(dataInput);
		this.zStateFieldName=ACSerializationUtils.readString(dataInput);
		this.zState_FinalZ=ACSerializationUtils.readDoubleArray(dataInput);
		this.zState_FinalPredictedZ=ACSerializationUtils.readDoubleArray(dataInput);
		this.finalOmega=ACSerializationUtils.readObject(DSymMat.class, dataInput);
		this.finalStateVector=ACSerializationUtils.readDoubleArray(dataInput);
		this.hVector=ACSerializationUtils.readDoubleArray(dataInput);
		this.piMatrix=ACSerializationUtils.readObject(DSymMat.class, dataInput);
		this.PiMatrix_timeIndex=dataInput.readInt();
		this.psiMatrix=ACSerializationUtils.readObject(DSymMat.class, dataInput);
		this.PsiMatrix_timeIndex=dataInput.readInt();
		this.finalIterationNumber=dataInput.readInt();
		this.finalNoise=ACSerializationUtils.readDoubleArray(dataInput);
		this.finalPredictedNoise=ACSerializationUtils.readDoubleArray(dataInput);
		this.finalTheta=readDoubleArrayArray(dataInput);
		this.finalNu=ACSerializationUtils.readDoubleArray(dataInput);
		this.MSE=dataInput.readDouble();
		this.RMSPE=dataInput.readDouble();
		this.MAPE=dataInput.readDouble();
		this.MaxAPE=dataInput.readDouble();
		this.MAE=dataInput.readDouble();
		this.MaxAE=dataInput.readDouble();
		this.NBIC=dataInput.readDouble();
		this.BIC=dataInput.readDouble();
		this.AIC=dataInput.readDouble();
		this.ASE=dataInput.readDouble();
		this.RSquared=dataInput.readDouble();
		this.StationaryRSquared=dataInput.readDouble();
		this.ACF=ACSerializationUtils.readDoubleArray(dataInput);
		this.ACF_StdErr=ACSerializationUtils.readDoubleArray(dataInput);
		this.ACF_ConfIntervalLower=ACSerializationUtils.readDoubleArray(dataInput);
		this.ACF_ConfIntervalUpper=ACSerializationUtils.readDoubleArray(dataInput);
		this.PACF=ACSerializationUtils.readDoubleArray(dataInput);
		this.PACF_StdErr=ACSerializationUtils.readDoubleArray(dataInput);
		this.PACF_ConfIntervalLower=ACSerializationUtils.readDoubleArray(dataInput);
		this.PACF_ConfIntervalUpper=ACSerializationUtils.readDoubleArray(dataInput);
		this.LjungBoxQTest=dataInput.readDouble();
		this.LjungBoxQTest_sig=dataInput.readDouble();
		this.LjungBoxQTest_df=dataInput.readDouble();
		this.garchOrder_p=dataInput.readInt();
		this.garchOrder_q=dataInput.readInt();
		this.garchConstantTerm=dataInput.readDouble();
		this.garchPCoffs=ACSerializationUtils.readDoubleArray(dataInput);
		this.garchQCoffs=ACSerializationUtils.readDoubleArray(dataInput);
		this.garchResiduals=ACSerializationUtils.readDoubleArray(dataInput);
		this.garchPastVariances=ACSerializationUtils.readDoubleArray(dataInput);
		this.amResiduals=ACSerializationUtils.readDoubleArray(dataInput);
		this.LjungBoxQTest4Garch=dataInput.readDouble();
		this.LjungBoxQTest_sig4Garch=dataInput.readDouble();
		this.LjungBoxQTest_df4Garch=dataInput.readDouble();
		this.paramStats=ACSerializationUtils.readObjectArrayList(ParameterStats.class, dataInput);
		// pi is preceded by a presence flag and stays null when the flag is false.
		boolean hasArimaPI=dataInput.readBoolean();
		if(hasArimaPI){
			this.pi=ACSerializationUtils.readDoubleArray(dataInput);
		}
		this.weight=dataInput.readDouble();
		this.criterionVal=dataInput.readDouble();
		this.hisVals=ACSerializationUtils.readDoubleArray(dataInput);
		this.fitVals=ACSerializationUtils.readDoubleArray(dataInput);
		this.forecastedVals=ACSerializationUtils.readDoubleArray(dataInput);
		this.lowerLimits=ACSerializationUtils.readDoubleArray(dataInput);
		this.upperLimits=ACSerializationUtils.readDoubleArray(dataInput);
		this.fittedVals=ACSerializationUtils.readDoubleArray(dataInput);
		this.fittedLowerLimits=ACSerializationUtils.readDoubleArray(dataInput);
		this.fittedUpperLimits=ACSerializationUtils.readDoubleArray(dataInput);
		this.residual=ACSerializationUtils.readDoubleArray(dataInput);
		this.numTimePoints=dataInput.readInt();
		if(dataInput.readBoolean()){
			this.itrHis4NonExpertLL=ACSerializationUtils.readDoubleArray(dataInput);
		}
		// The iteration-history lists are always recreated, so they are non-null after a read even
		// when no history was set.
		this.itrHis4NonExpertEstParams=new ArrayList<double[]>();
		GARCHUtils.readListArrayObject(dataInput, this.itrHis4NonExpertEstParams);
		if(dataInput.readBoolean()){
			this.itrHis4ExpertLL=ACSerializationUtils.readDoubleArray(dataInput);
		}
		this.itrHis4ExperttValue=new ArrayList<double[]>();
		GARCHUtils.readListArrayObject(dataInput, this.itrHis4ExperttValue);
		this.itrHis4ExpertEstParams=new ArrayList<double[]>();
		GARCHUtils.readListArrayObject(dataInput, this.itrHis4ExpertEstParams);
		this.interOfModelFit=dataInput.readDouble();
		this.interOfCompl=dataInput.readDouble();
		this.interOfLS=dataInput.readDouble();
		this.interOfAO=dataInput.readDouble();
		this.overallInterestingness=dataInput.readDouble();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Writes the fields in the order readObject expects; settings is left out.
		ACSerializationUtils.writeObject(ACLocMessages.class, this.messages, dataOutput);
		// Ordinals are written, so the order of the enum constants is part of the stored format.
		dataOutput.writeInt(this.modelType.ordinal());
		ACSerializationUtils.writeObject(FieldID.class, this.target, dataOutput);
		ACSerializationUtils.writeObjectList(FieldID.class, this.predictorList, dataOutput);
		ACSerializationUtils.writeString(this.orderName, dataOutput);
		ACSerializationUtils.writeString(this.orderType.toString(), dataOutput);
		dataOutput.writeInt(this.period);
		dataOutput.writeInt(this.secondPeriod);
		ACSerializationUtils.writeDoubleArray(this.timeSeriesValueList, dataOutput);
		dataOutput.writeDouble(this.RMSE);
		ACSerializationUtils.writeString(this.transformation.toString(), dataOutput);
		dataOutput.writeDouble(this.alpha);
		dataOutput.writeDouble(this.levelSmoothedValue);
		dataOutput.writeDouble(this.levelInitSmoothedValue);
		dataOutput.writeDouble(this.beta);
		dataOutput.writeDouble(this.secondLevelSmoothedValue);
		dataOutput.writeDouble(this.secondLevelInitSmoothedValue);
		ACSerializationUtils.writeString(this.crostonType.toString(), dataOutput);
		dataOutput.writeDouble(this.dsVariance);
		ACSerializationUtils.writeString(this.trendType.toString(), dataOutput);
		dataOutput.writeDouble(this.gamma);
		dataOutput.writeDouble(this.phi);
		dataOutput.writeDouble(this.trendSmoothedValue);
		dataOutput.writeDouble(this.trendInitSmoothedValue);
		ACSerializationUtils.writeDoubleArray(this.seasonalArray, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.seasonalInitArray, dataOutput);
		ACSerializationUtils.writeString(this.seasonType.toString(), dataOutput);
		ACSerializationUtils.writeString(this.unit, dataOutput);
		dataOutput.writeInt(this.phase);
		dataOutput.writeDouble(this.delta);
		ACSerializationUtils.writeDoubleArray(this.secondSeasonalArray, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.secondSeasonalInitArray, dataOutput);
		ACSerializationUtils.writeString(this.secondSeasonType.toString(), dataOutput);
		ACSerializationUtils.writeString(this.secondUnit, dataOutput);
		dataOutput.writeInt(this.secondPhase);
		dataOutput.writeDouble(this.omega);
		ACSerializationUtils.writeIntArray(this.outlierIndexArray, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.outlierOrgValues, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.outlierPredictedValues, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.outlierProbabilities, dataOutput);
		dataOutput.writeDouble(this.errVariance);
		dataOutput.writeInt(this.degreesOfFreedom);
		dataOutput.writeInt(this.periodStartIndex);
		dataOutput.writeInt(this.periodLength);
		dataOutput.writeDouble(this.constantTerm);
		dataOutput.writeInt(this.non_p);
		dataOutput.writeInt(this.non_d);
		dataOutput.writeInt(this.non_q);
		dataOutput.writeInt(this.orderN_P);
		dataOutput.writeInt(this.orderN_q);
		ACSerializationUtils.writeDoubleArray(this.non_AR, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.non_MA, dataOutput);
		dataOutput.writeInt(this.s_P);
		dataOutput.writeInt(this.s_D);
		dataOutput.writeInt(this.s_Q);
		dataOutput.writeInt(this.orderS_P);
		dataOutput.writeInt(this.orderS_Q);
		ACSerializationUtils.writeDoubleArray(this.s_AR, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.s_MA, dataOutput);
		dataOutput.writeInt(this.ss_P);
		dataOutput.writeInt(this.ss_D);
		dataOutput.writeInt(this.ss_Q);
		dataOutput.writeInt(this.orderSS_P);
		dataOutput.writeInt(this.orderSS_Q);
		ACSerializationUtils.writeDoubleArray(this.ss_AR, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.ss_MA, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.targetDiffCoeffs, dataOutput);
		ACSerializationUtils.writeObjectArray(PredictorEffect.class, this.predEff, dataOutput);
		ACSerializationUtils.writeObjectArray(OutlierEffect.class, this.outEff, dataOutput);
		dataOutput.writeInt(this.periodDeficit);
		dataOutput.writeInt(this.method.ordinal());
		writeListDoubleArray(this.finalPredictorValues, dataOutput);
		writeListDoubleArray(this.finalTFvalues, dataOutput);
		writeListDoubleArray(this.omagaValues, dataOutput);
		writeListDoubleArray(this.deltaValues, dataOutput);
		writeListDoubleArray(this.diffCoffs, dataOutput);
		ACSerializationUtils.writeString(this.zStateFieldName, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.zState_FinalZ, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.zState_FinalPredictedZ, dataOutput);
		ACSerializationUtils.writeObject(DSymMat.class, this.finalOmega, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.finalStateVector, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.hVector, dataOutput);
		ACSerializationUtils.writeObject(DSymMat.class, this.piMatrix, dataOutput);
		dataOutput.writeInt(this.PiMatrix_timeIndex);
		ACSerializationUtils.writeObject(DSymMat.class, this.psiMatrix, dataOutput);
		dataOutput.writeInt(this.PsiMatrix_timeIndex);
		dataOutput.writeInt(this.finalIterationNumber);
		ACSerializationUtils.writeDoubleArray(this.finalNoise, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.finalPredictedNoise, dataOutput);
		writeDoubleArrayArray(this.finalTheta, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.finalNu, dataOutput);
		dataOutput.writeDouble(this.MSE);
		dataOutput.writeDouble(this.RMSPE);
		dataOutput.writeDouble(this.MAPE);
		dataOutput.writeDouble(this.MaxAPE);
		dataOutput.writeDouble(this.MAE);
		dataOutput.writeDouble(this.MaxAE);
		dataOutput.writeDouble(this.NBIC);
		dataOutput.writeDouble(this.BIC);
		dataOutput.writeDouble(this.AIC);
		dataOutput.writeDouble(this.ASE);
		dataOutput.writeDouble(this.RSquared);
		dataOutput.writeDouble(this.StationaryRSquared);
		ACSerializationUtils.writeDoubleArray(this.ACF, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.ACF_StdErr, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.ACF_ConfIntervalLower, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.ACF_ConfIntervalUpper, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.PACF, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.PACF_StdErr, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.PACF_ConfIntervalLower, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.PACF_ConfIntervalUpper, dataOutput);
		dataOutput.writeDouble(this.LjungBoxQTest);
		dataOutput.writeDouble(this.LjungBoxQTest_sig);
		dataOutput.writeDouble(this.LjungBoxQTest_df);
		dataOutput.writeInt(this.garchOrder_p);
		dataOutput.writeInt(this.garchOrder_q);
		dataOutput.writeDouble(this.garchConstantTerm);
		ACSerializationUtils.writeDoubleArray(this.garchPCoffs, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.garchQCoffs, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.garchResiduals, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.garchPastVariances, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.amResiduals, dataOutput);
		dataOutput.writeDouble(this.LjungBoxQTest4Garch);
		dataOutput.writeDouble(this.LjungBoxQTest_sig4Garch);
		dataOutput.writeDouble(this.LjungBoxQTest_df4Garch);
		ACSerializationUtils.writeObjectList(ParameterStats.class, this.paramStats, dataOutput);
		// Presence flags guard pi and the two LL arrays; the other arrays go straight through
		// writeDoubleArray.
		dataOutput.writeBoolean(this.pi!=null);
		if(this.pi!=null){
			ACSerializationUtils.writeDoubleArray(this.pi, dataOutput);
		}
		dataOutput.writeDouble(this.weight);
		dataOutput.writeDouble(this.criterionVal);
		ACSerializationUtils.writeDoubleArray(this.hisVals, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.fitVals, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.forecastedVals, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.lowerLimits, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.upperLimits, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.fittedVals, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.fittedLowerLimits, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.fittedUpperLimits, dataOutput);
		ACSerializationUtils.writeDoubleArray(this.residual, dataOutput);
		dataOutput.writeInt(this.numTimePoints);
		dataOutput.writeBoolean(this.itrHis4NonExpertLL!=null);
		if(this.itrHis4NonExpertLL!=null){
			ACSerializationUtils.writeDoubleArray(this.itrHis4NonExpertLL, dataOutput);
		}
		GARCHUtils.writeListArrayObject(dataOutput, this.itrHis4NonExpertEstParams);
		dataOutput.writeBoolean(this.itrHis4ExpertLL!=null);
		if(this.itrHis4ExpertLL!=null){
			ACSerializationUtils.writeDoubleArray(this.itrHis4ExpertLL, dataOutput);
		}
		GARCHUtils.writeListArrayObject(dataOutput, this.itrHis4ExperttValue);
		GARCHUtils.writeListArrayObject(dataOutput, this.itrHis4ExpertEstParams);
		dataOutput.writeDouble(this.interOfModelFit);
		dataOutput.writeDouble(this.interOfCompl);
		dataOutput.writeDouble(this.interOfLS);
		dataOutput.writeDouble(this.interOfAO);
		dataOutput.writeDouble(this.overallInterestingness);
	}

	/**
	 * Writes a presence flag, then the row count and each row; readDoubleArrayArray reads the same
	 * layout back and returns null when the flag is false.
	 */
	public void writeDoubleArrayArray(double[][] dArrArr, DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObjectExistFlag("dArrArr", dArrArr!=null, dataOutput);
		if(dArrArr!=null){
			dataOutput.writeInt(dArrArr.length);
			for(double[] dArr : dArrArr){
				ACSerializationUtils.writeDoubleArray(dArr, dataOutput);
			}
		}
	}

	public double[][] readDoubleArrayArray(DataInput dataInput) throws IOException {
		double[][] dArrArr=null;
		if(ACSerializationUtils.readObjectExistFlag("dArrArr", dataInput)){
			int length=dataInput.readInt();
			dArrArr=new double[length][];
			for(int i=0;i<length;i++){
				dArrArr[i]=ACSerializationUtils.readDoubleArray(dataInput);
			}
		}
		return dArrArr;
	}

	/**
	 * Mirrors writeListDoubleArray: presence flag, size, then each array in order.
	 */
	private List<double[]> readListDoubleArray(DataInput dataInput) throws IOException {
		List<double[]> result=null;
		if(ACSerializationUtils.readObjectExistFlag("dArrList", dataInput)){
			int size=dataInput.readInt();
			result=new ArrayList<double[]>(size);
			for(int i=0;i<size;i++){
				result.add(ACSerializationUtils.readDoubleArray(dataInput));
			}
		}
		return result;
	}

	private void writeListDoubleArray(List<double[]> list, DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObjectExistFlag("dArrList", list!=null, dataOutput);
		if(list!=null){
			dataOutput.writeInt(list.size());
			for(double[] dArr : list){
				ACSerializationUtils.writeDoubleArray(dArr, dataOutput);
			}
		}
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public double[] getHistotyValues() {
		return hisVals;
	}

	public double[] getFitValues() {
		return fitVals;
	}

	public int[] getOutlierIndexArray() {
		return outlierIndexArray;
	}

	public void setOutlierIndexArray(int[] outlierIndexArray) {
		this.outlierIndexArray = outlierIndexArray;
	}

	public double[] getOutlierOrgValues() {
		return outlierOrgValues;
	}

	public double[] getOutlierPredictedValues() {
		return outlierPredictedValues;
	}

	public double[] getOutlierProbabilities() {
		return outlierProbabilities;
	}

	/**
	 * Stores the scoring arrays by reference; numTimePoints is kept separately and is not checked
	 * against the arrays' lengths.
	 */
	public void setScoreResults(double[] forecastedVals, double[] lowerLimits, double[] upperLimits,
			double[] fittedVals, double[] fittedLowerLimits, double[] fittedUpperLimits, double[] residual,
			int numTimePoints){
		this.forecastedVals=forecastedVals;
		this.lowerLimits=lowerLimits;
		this.upperLimits=upperLimits;
		this.fittedVals=fittedVals;
		this.fittedLowerLimits=fittedLowerLimits;
		this.fittedUpperLimits=fittedUpperLimits;
		this.residual=residual;
		this.numTimePoints=numTimePoints;
	}

	public int getNumberOfTimePoints() {
		return numTimePoints;
	}

	public double[] getForecastedVals() {
		return forecastedVals;
	}

	public double[] getLowerLimits() {
		return lowerLimits;
	}

	public double[] getUpperLimits() {
		return upperLimits;
	}

	public double[] getFittedVals() {
		return fittedVals;
	}

	public double[] getFittedLowerLimits() {
		return fittedLowerLimits;
	}

	public double[] getFittedUpperLimits() {
		return fittedUpperLimits;
	}

	public double[] getResidual() {
		return residual;
	}

	public int getGarchOrder_P() {
		return garchOrder_p;
	}

	public int getGarchOrder_Q() {
		return garchOrder_q;
	}

	public double getGarchConstant() {
		return garchConstantTerm;
	}

	public double[] getAmResiduals() {
		return amResiduals;
	}

	public double[] getGarchResiduals() {
		return garchResiduals;
	}

	/**
	 * Returns the coefficients read from the q block of the GARCH parameter vector.
	 */
	public double[] getCoeff4ResidualSqr() {
		return garchQCoffs;
	}

	public double[] getGarchPastVariances() {
		return garchPastVariances;
	}

	/**
	 * Returns the coefficients read from the p block of the GARCH parameter vector.
	 */
	public double[] getCoeff4Var() {
		return garchPCoffs;
	}

	/**
	 * Splits each tuple into two aligned sequences: the LL of tuple i goes to
	 * itrHis4NonExpertLL[i] and its parameter array to entry i of the list. A null history leaves
	 * the previous values, and a null LL in a tuple throws NullPointerException on unboxing.
	 */
	public void setItrHist4NonExpert(List<Tuple2<Double, double[]>> iterationHist){
		if(iterationHist!=null){
			this.itrHis4NonExpertLL=new double[iterationHist.size()];
			this.itrHis4NonExpertEstParams=new ArrayList<double[]>();
			Iterator<Tuple2<Double, double[]>> itr=iterationHist.iterator();
			int i=0;
			while(itr.hasNext()){
				Tuple2<Double, double[]> item=itr.next();
				this.itrHis4NonExpertLL[i]=item.first.doubleValue();
				this.itrHis4NonExpertEstParams.add(item.second);
				i++;
			}
		}
	}

	/**
	 * Performs the same split for expert histories, which carry three parts per tuple: LL,
	 * estimated parameters and t values.
	 */
	public void setItrHist4Expert(List<Tuple3<Double, double[], double[]>> iterationHist){
		if(iterationHist!=null){
			this.itrHis4ExpertLL=new double[iterationHist.size()];
			this.itrHis4ExperttValue=new ArrayList<double[]>();
			this.itrHis4ExpertEstParams=new ArrayList<double[]>();
			Iterator<Tuple3<Double, double[], double[]>> itr=iterationHist.iterator();
			int i=0;
			while(itr.hasNext()){
				Tuple3<Double, double[], double[]> item=itr.next();
				this.itrHis4ExpertLL[i]=item.first.doubleValue();
				this.itrHis4ExpertEstParams.add(item.second);
				this.itrHis4ExperttValue.add(item.third);
				i++;
			}
		}
	}

	public double[] getItrHis4NonExpertLL() {
		return itrHis4NonExpertLL;
	}

	public List<double[]> getItrHis4NonExpertEstParams() {
		return itrHis4NonExpertEstParams;
	}

	public double[] getItrHis4ExpertLL() {
		return itrHis4ExpertLL;
	}

	public List<double[]> getItrHis4ExpertEstParams() {
		return itrHis4ExpertEstParams;
	}

	public List<double[]> getItrHis4ExperttValue() {
		return itrHis4ExperttValue;
	}

	public double getInterOfModelFit() {
		return interOfModelFit;
	}

	public double getInterOfCompl() {
		return interOfCompl;
	}

	public double getInterOfLS() {
		return interOfLS;
	}

	public double getInterOfAO() {
		return interOfAO;
	}

	public double getOverallInterestingness() {
		return overallInterestingness;
	}
}
