/*
 * Pulls the observed-by-predicted diagnostic of PMML model 0 out of StatXML and renders it as
 * visualization JSON through a Velocity template. extract has to run before generate. extract
 * fills the observed, predicted and frequency arrays and the target field name. generate renders
 * only when all three arrays are non-empty; otherwise it still returns a leaf, but with null JSON.
 * generate hands this object to the template renderer, and the public getters, including
 * getFieldName and getMaxValue, read the extracted state.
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
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Array;
import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.List;

public class ObservedByPredicted implements GeneratorBase {

	private Double[] observed = null;
	private Double[] predicted = null;
	private Double[] frequency = null;
	private String targetFieldName;
	/**
	 * Display name passed to the returned leaf.
	 */
	private static final String NAME = "Predicted by Observed";

	/**
	 *  to get observed and predicted values from StateXML
	 */
	@Override
	public Boolean extract(final String outputWidgetName, final OutputSettingBase outputSettings,
			final InputContainer inputContainer) {
		// A missing StatXML container yields false rather than an exception.
		StatXML statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);

		if (statXML == null) {
			return false;
		}
	
		// extract target and predicted value
		boolean retValue = extractTargetAndPredictValue(statXML);
		if(!retValue)
		{
			return false;
		}
		return true;
	}

	@Override
	public Boolean validate() {
		boolean isValid = true;
		return isValid;
	}

	/**
	 * to generate json data and leaf
	 */
	@Override
	public NodeBase generate(final OutputSettingBase outputSettings) {
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(
				outputSettings.getClientLocale());
		OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());

		String json = null;

		// A null or empty array skips rendering, and the leaf is then returned with null JSON.
		if( 	predicted != null && predicted.length > 0 &&
				observed != null && observed.length > 0 &&
				frequency != null && frequency.length > 0){
			json = generator.Generator("com/qualara/ac/outputcommon/vm/ObservedByPredicted.vm", this);
		}

		return new LeafJson("observedByPredicted", LeafJson.JSON_TYPE.visualization,
				NAME, json, null);
	}

	/**
	 * to get the predicted and observed value from stateXML
	 */
	private boolean extractTargetAndPredictValue(final StatXML statXML) {

		// get PMMLModelByID 0
		PMMLModel pmmlModel = statXML.getPMMLModelByID("0");
		if (pmmlModel == null) {
			return false;
		}

		// Only the first bivariate entry whose description matches either spelling is used.
		// Without model diagnostics the search is skipped, and the method fails at the null check
		// below.
		BivariateData observedByPredictedBvData = null;

		// get modelDiagnostics
		ModelDiagnostics md = pmmlModel.getModelDiagnostics();

		if (md != null) {
			targetFieldName = md.getTargetField();

			// get list of BivariateData
			List<BivariateData> bivariateDatas = md.getBivariateDataList();

			// loop and find the one which description is observedByPredicted or PredictedByObserved and break
			for (BivariateData bivariateData : bivariateDatas) {
				if (bivariateData.getDescription().equals("observedByPredicted")
						|| bivariateData.getDescription().equals("PredictedByObserved")) {
					observedByPredictedBvData = bivariateData;
					break;
				}
			}
		}

		// if not exist, return false
		if (observedByPredictedBvData == null) {
			return false;
		}

		// get list of observed Coordinate
		List<Coordinates> coordinates = observedByPredictedBvData.getCoordinateByFeature("observed");

		// Each feature must have exactly one coordinate; none or several make extraction fail.
		// Arrays are stored as soon as they are read, so a failure on a later feature leaves the
		// earlier arrays set on this object.
		if (coordinates != null && !coordinates.isEmpty()) {
			// there only 1 coordinate
			if(coordinates.size() == 1){

				// get array value
				Array rawArray = coordinates.get(0).getArray();
				setObserved(rawArray.asDoubleArray());

			}else{
				return false;
			}
		}else{
			return false;
		}

		// get list of predicted Coordinate
		coordinates = observedByPredictedBvData.getCoordinateByFeature("statistic");

		if (coordinates != null && !coordinates.isEmpty()) {
			// there only 1 coordinate
			if(coordinates.size() == 1){
				// get array value
				Array rawArray = coordinates.get(0).getArray();
				setPredicted(rawArray.asDoubleArray());				

			}else{
				return false;
			}
		}else{
			return false;
		}

		// get list of frequency Coordinate
		coordinates = observedByPredictedBvData.getCoordinateByFeature("frequency");

		if (coordinates != null && !coordinates.isEmpty()) {
			// there only 1 coordinate
			if(coordinates.size() == 1){
				// get array value
				Array rawArray = coordinates.get(0).getArray();
				setFrequency(rawArray.asDoubleArray());				
			}else{
				return false;
			}
		}else{
			return false;
		}
			
		return true;
	}


	public Double[] getObserved() {
		return observed;
	}

	public void setObserved(final Double[] observed) {
		this.observed = observed;
	}

	public Double[] getPredicted() {
		return predicted;
	}

	public void setPredicted(final Double[] predicted) {
		this.predicted = predicted;
	}

	public Double[] getFrequency() {
		return frequency;
	}

	public void setFrequency(final Double[] frequency) {
		this.frequency = frequency;
	}

	/**
	 * Returns an empty string instead of null when extract found no model diagnostics or no target
	 * field.
	 */
	public String getFieldName() {
		if (targetFieldName != null) {
			return targetFieldName;
		}
		return "";
	}

	/**
	 * Largest value across observed and predicted; frequencies are not considered. Both maxima
	 * start at 0.0, so all-negative data gives 0.0. For example, observed {-2, -1} with predicted
	 * {3, 1} gives 3.0, while observed {-2} with predicted {-5} gives 0.0.
	 */
	public Double getMaxValue() {
		
		Double maxObserved = 0.0;
		Double maxPredicted = 0.0;
		if(observed != null){
			for(int i=0 ;i< observed.length; i++){
				if(observed[i] > maxObserved){
					maxObserved = observed[i];
				}
			}
		}

		if(predicted != null){
			for(int i=0 ;i< predicted.length; i++){
				if(predicted[i] > maxPredicted){
					maxPredicted = predicted[i];
				}
			}
		}		
		return Math.max(maxObserved, maxPredicted);
	}
	
}
