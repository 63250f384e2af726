/*
 * Reads the observed-by-predicted diagnostic of PMML model 0 from StatXML and renders it, through
 * a Velocity template, as a JavaScript-visualization JSON leaf. extract has to run before
 * generate. extract fills the observed, predicted and frequency arrays and the target field name,
 * and it can also fill the nested InfluentialOutliers holder with observed, predicted, studentized
 * deleted residual and Cook's distance series. The three main series are required, and any gap
 * makes extract return false. The outlier series are optional and stay empty arrays when absent.
 * generate renders only when all three main arrays are non-empty and passes this object to the
 * template renderer.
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
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.List;

public class ObservedByPredictedJS implements GeneratorBase {

	private Double[] observedValues = null;
	private Double[] predictedValues = null;
	private Double[] frequencies = null;
	private String targetFieldName;
	/**
	 * Created eagerly so the influential getters return empty arrays, not null, when no outlier
	 * data was found.
	 */
	private InfluentialOutliers mInfluentialOutliers = new InfluentialOutliers();
	private static final String NAME = "Observed by Predicted";

	@Override
	public Boolean extract(final String outputWidgetName, final OutputSettingBase outputSettings,
			final InputContainer inputContainer) {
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
		// Always reports valid; all checking happens in extract.
		boolean isValid = true;
		return isValid;
	}

	@Override
	public NodeBase generate(final OutputSettingBase outputSettings) {
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(
				outputSettings.getClientLocale());
		OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());

		String json = null;

		// Only the three main arrays gate rendering; empty outlier series do not stop it. When
		// rendering is skipped, the leaf carries null JSON.
		if( 	predictedValues != null && predictedValues.length > 0 &&
				observedValues != null && observedValues.length > 0 &&
				frequencies != null && frequencies.length > 0){
			json = generator.Generator("com/qualara/ac/outputcommon/vm/ObservedByPredictedJSON.vm", this);
		}

		// Leaf typed visualizationJS, with the ObservedByPredictedJS id and the NAME display name.
		return new LeafJson("ObservedByPredictedJS", LeafJson.JSON_TYPE.visualizationJS,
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

		// The first bivariate entry whose description is either spelling wins. Without model
		// diagnostics nothing is searched, and extraction fails at the null check below.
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

		// Exactly one coordinate is required per feature; none or several fail extraction. Each
		// array is stored as soon as it is read, so a later failure leaves the earlier arrays on
		// this object.
		if (coordinates != null && !coordinates.isEmpty()) {
			// there only 1 coordinate
			if(coordinates.size() == 1){

				// get array value
				Array rawArray = coordinates.get(0).getArray();
				setObservedValues(rawArray.asDoubleArray());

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
				setPredictedValues(rawArray.asDoubleArray());				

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
				setFrequencies(rawArray.asDoubleArray());				
			}else{
				return false;
			}
		}else{
			return false;
		}
		
		// influential outliers are optional
		if (null != md) {
			List<MultivariateData> multivariateDatas = md.getMultivariateData();
			if (null != multivariateDatas) {
				for (MultivariateData multivariateData : multivariateDatas) {
					if (multivariateData.getDescription().equals("InfluentialOutliers")) {
						List<Coordinates> observed = multivariateData.getCoordinateByFeature("observed");
						// The observed outlier series is taken only when exactly one observed
						// coordinate exists; otherwise the holder keeps its empty array.
						if (null != observed && 1 == observed.size()) {
							Coordinates obsC = observed.get(0);
							mInfluentialOutliers.setObserved(obsC);
						}
						List<Coordinates>statistics = multivariateData.getCoordinateByFeature("statistic");
						// Statistic coordinates are routed by their statistic name, and unmatched
						// names are ignored. If two coordinates carry the same name, the later one
						// overwrites the earlier.
						for (Coordinates coord : statistics) {
							if (coord.getStatistic().equals("predicted")) {
								mInfluentialOutliers.setPredicted(coord);
							} else if (coord.getStatistic().equals("studentizedDeletedResidual")) {
								mInfluentialOutliers.setResiduals(coord);
							} else if (coord.getStatistic().equals("Cook's distance")) {
								mInfluentialOutliers.setInfluence(coord);
							}
						}
						// Only the first multivariate entry described as InfluentialOutliers is
						// read.
						break;
					}
				}
			}
		}
		
		return true;
	}


	public Double[] getObservedValues() {
		return observedValues;
	}

	public void setObservedValues(final Double[] observed) {
		this.observedValues = observed;
	}

	public Double[] getPredictedValues() {
		return predictedValues;
	}

	public void setPredictedValues(final Double[] predicted) {
		this.predictedValues = predicted;
	}

	public Double[] getFrequencies() {
		return frequencies;
	}

	public void setFrequencies(final Double[] frequency) {
		this.frequencies = frequency;
	}

	/**
	 * Returns an empty string instead of null when no target field was read.
	 */
	public String getFieldName() {
		if (targetFieldName != null) {
			return targetFieldName;
		}
		return "";
	}
	/**
	 * The four influential getters return the holder's current arrays, which are empty unless
	 * extract found matching outlier coordinates.
	 */
	public Double[] getInfluentialObservedValues() {
		return mInfluentialOutliers.getObserved();
	}

	public Double[] getInfluentialPredictedValues() {
		return mInfluentialOutliers.getPredicted();
	}
	
	public Double[] getInfluentialInfluenceValues() {
		return mInfluentialOutliers.getInfluence();
	}
	
	public Double[] getInfluentialResidualValues() {
		return mInfluentialOutliers.getResiduals();
	}
	
	
	/**
	 * Holds the four optional outlier series. Each series starts as an empty array and is replaced
	 * only by the values of a non-null coordinate.
	 */
	private class InfluentialOutliers {
		private Double[] mObserved = new Double [0], mPredicted = new Double[0],
				mInfluence = new Double[0], mResiduals = new Double[0];

		public InfluentialOutliers() { }
		public Double[] getObserved() {
			return mObserved;
		}
		public Double[] getPredicted() {
			return mPredicted;
		}
		public Double[] getInfluence() {
			return mInfluence;
		}
		public Double[] getResiduals() {
			return mResiduals;
		}
		/**
		 * Each setter ignores null and keeps the previous series, and it returns this so calls can
		 * be chained.
		 */
		public InfluentialOutliers setObserved(final Coordinates observed) {
			if (null != observed) {
				mObserved = observed.getArray().asDoubleArray();
			}
			return this;
		}
		public InfluentialOutliers setPredicted(final Coordinates predicted) {
			if (null != predicted) {
				mPredicted = predicted.getArray().asDoubleArray();
			}
			return this;
		}
		public InfluentialOutliers setInfluence(final Coordinates influence) {
			if (null != influence) {
				mInfluence = influence.getArray().asDoubleArray();
			}
			return this;
		}
		public InfluentialOutliers setResiduals(final Coordinates residuals) {
			if (null != residuals) {
				mResiduals = residuals.getArray().asDoubleArray();
			}
			return this;
		}
	}
}
