package com.qualara.ac.tsc.model.garch;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acpmml.model.timeseries.Garch;
import com.qualara.ac.acpmml.model.timeseries.TimeSeriesModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.GARCHForecastState;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.score.model.AMScoreModel;
import com.qualara.ac.tsc.spec.GARCHModelSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that build a TSFModel from PMML, plus List<double[]> serialization.
 */
public class GARCHUtils {
	/**
	 * Load the TSFModel from pmml file
	 * @param filePath	The path of pmml file
	 * @return	The TSForecastModel instance
	 */
	public static TSFModel loadTSFModel(String filePath) {
		ScoreSettings settings = new ScoreSettings();
		TimeSeriesModel timeSeriesModel;
		TSFModel tsfModel = null;
		try {
			// Only FileNotFoundException is caught; on it the stack trace is printed and null is
			// returned.
			timeSeriesModel = (TimeSeriesModel) ModelFactory.createModel(filePath,
			        settings);
			tsfModel = loadTSFModel(timeSeriesModel);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return tsfModel;
	}

	/**
	 * Load the TSFModel from pmml file
	 * @param stream	The stream of pmml file
	 * @return	The TSForecastModel instance
	 */
	public static TSFModel loadTSFModel(InputStream stream) {
		ScoreSettings settings = new ScoreSettings();
		TimeSeriesModel timeSeriesModel;
		// Unlike the path overload, nothing is caught here, so failures propagate to the caller.
		timeSeriesModel = (TimeSeriesModel) ModelFactory.createModel(stream,
		        settings);
		return loadTSFModel(timeSeriesModel);
	}

	/**
	 * Load the TSForecastModel instance from TimeSeriesModel
	 * @param timeSeriesModel the TimeSeriesModel
	 * @return	The TSForecastModel
	 */
	private static TSFModel loadTSFModel(TimeSeriesModel timeSeriesModel) {
	    // A model with a Garch element becomes a GARCHTSFModel; otherwise it is scored as ARMA.
	    Garch garch = timeSeriesModel.getGarch();
	    TSFModel tsfModel = null;
	    if (garch != null) {
	    	// construct GARCHModelSpec
	    	GARCHModelSpec modelSpec = new GARCHModelSpec(garch.getAr_P(),
	    			garch.getMa_Q(),garch.getGarch_p(),garch.getGarch_q());
	    	
	    	// construct GARCHEstimates
	    	int parmLen = 1 + garch.getGarch_p() + garch.getGarch_q() + 1 + 
	    					garch.getAr_P() + garch.getMa_Q();
	    	// The parameter layout is [garch constant, p variance coeffs, q squared-residual
	    	// coeffs, mean constant, AR coeffs, MA coeffs]. For example, with AR 1, MA 1 and
	    	// GARCH(1,1), the length is 1+1+1+1+1+1 = 6, and the offsets are 0, 1, 2, 3, 4, 5.
	    	double[] parmVector = new double[parmLen];
	    	parmVector[0] = garch.getGarchConstant();
	    	// Each coefficient array must hold at least its order's count of values, or arraycopy
	    	// throws.
	    	System.arraycopy(garch.getVarCoeffs(), 0, parmVector, 1, garch.getGarch_p());
	    	System.arraycopy(garch.getResSquareCoeffs(), 0, parmVector, 1 + garch.getGarch_p(), garch.getGarch_q());
	    	parmVector[1+garch.getGarch_p() + garch.getGarch_q()] = garch.getConstant();
	    	System.arraycopy(garch.getArCoeffs(), 0, parmVector, 1 + garch.getGarch_p() + garch.getGarch_q() + 1, garch.getAr_P());
	    	System.arraycopy(garch.getMaCoeffs(), 0, parmVector, 1 + garch.getGarch_p() + garch.getGarch_q() + 1 + garch.getAr_P(), garch.getMa_Q());
	    	
	    	// use maResiduals instead of garchResiduals when the MA order
	    	// is larger than the GARCH q order
	    	double[] residual = garch.getMa_Q() > garch.getGarch_q() ? garch.getMaResiduals() :
	    						garch.getGarchResiduals();
	    	// The residual history is taken from whichever of the MA and GARCH orders is longer,
	    	// so the state has enough past residuals for either recursion.
	    	GARCHState garchState = new GARCHState(timeSeriesModel.getTimeSeries().getTimeValues(),
	    			residual, garch.getPastVars());
	    	// construct GARCHForecastState
	    	GARCHForecastState forecastState = new GARCHForecastState(modelSpec, parmVector, null, garchState);
	    	// construct estimation info 
	    	EstimationInfo estimationInfo = new EstimationInfo();
	    	// construct the TSFModel
	    	tsfModel = new GARCHTSFModel(estimationInfo, forecastState);
	    } else {
	    	// no GARCH part in the pmml, build an ARMA model
	    	ScoreSettings settings = new ScoreSettings();
	    	// The ARMA model is built through the score model; only its estimation info and
	    	// forecast state are reused.
	    	AMScoreModel amScoreModel = new AMScoreModel(timeSeriesModel, settings, "");
	    	tsfModel = new ARMATSFModel(amScoreModel.getTSFModel().GetEstimationInfo(), amScoreModel.getTSFModel().GetForecastState());
	    }
	    
	    return tsfModel;
	}
	
	/**
	 * Write the List<double[]> object
	 * 
	 * @param dataOutput	The data output
	 * @param obj	The List<double[]> object for writing
	 */
	public static void writeListArrayObject(DataOutput dataOutput, List<double[]> obj ) throws IOException{
		// A leading flag distinguishes a null list from an empty one; readListArrayObject expects
		// this same layout of flag, size, then arrays.
		dataOutput.writeBoolean(obj != null);
		if (obj != null) {
			dataOutput.writeInt(obj.size());
			for(int i =0 ;i < obj.size(); ++i){
				ACSerializationUtils.writeDoubleArray(obj.get(i), dataOutput);
			}
		}
	}
	
	/**
	 * Read the List<double[]> object
	 * 
	 * @param dataInput	the data input
	 * @param obj	The List<double[]> object to read
	 */
	public static void readListArrayObject( DataInput dataInput, List<double[]>  obj) throws IOException{
		// When the flag is false nothing more is read and obj is left untouched. When obj is null,
		// the arrays are read into a local list that the caller never sees, but they are still
		// consumed from the input.
		if (dataInput.readBoolean()){
			List<double[]> result = obj != null ? obj : new ArrayList< double[] >();
			// Existing contents are replaced, not appended to.
			result.clear();
			int size = dataInput.readInt();
			
			for (int i = 0; i < size; ++i){
				double[] values = ACSerializationUtils.readDoubleArray(dataInput);
				result.add(values);
			}
		}
	}
}
