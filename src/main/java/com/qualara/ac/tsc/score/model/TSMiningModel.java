/*
 * Loads a segmentation mining model from a stream and turns each segment into a time series
 * scoring model keyed by the segment ID. Segments with exponential smoothing become ESScoreModel
 * entries, and segments with ARIMA become AMScoreModel entries; both also record the segment
 * weight under the same ID. All of this happens in the constructor, so the getters only expose
 * maps that are already filled.
 */
package com.qualara.ac.tsc.score.model;

import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acpmml.model.miningmodel.Segment;
import com.qualara.ac.acpmml.model.miningmodel.SegmentationMiningModel;
import com.qualara.ac.acpmml.model.timeseries.TimeSeriesModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 这个类代表时间序列建模结果中的模型，
 * 只考虑segmentID 作为模型ID，各模型按segmentID索引.
 */
public class TSMiningModel {

	private static Logger log = Logger.getLogger(TSMiningModel.class);

	/**
	 * 这个模型属于的setting
	 */
	private ScoreSettings inputSettings = null;

	/**
	 * 模型目标字段名
	 */
	private String targetName = null;

	/**
	 * 各模型对象列表,无序操作
	 */
	private Map<String, ESScoreModel> esModels = new HashMap<String, ESScoreModel>();

	private Map<String, AMScoreModel> arimaModels = new HashMap<String, AMScoreModel>();

	private Map<String, Double> modelWeight = new HashMap<String, Double>();

	private VADouble lowerLimits = null;

	private VADouble upperLimits = null;

	public TSMiningModel(InputStream xmlFile, ScoreSettings settings, String targetName) {
		// Defaults isApplyModel to false. The flag reaches only the exponential smoothing models,
		// because ARIMA models are built with true.
		this(xmlFile,settings,targetName,false);
	}

	public TSMiningModel(InputStream xmlFile, ScoreSettings settings, String targetName,
			boolean isApplyModel) {
		// inputSettings must be set before createModel runs, because ModelFactory.createModel
		// reads this field and not the settings parameter.
		inputSettings = settings;

		this.targetName = targetName;

		createModel(xmlFile, settings, targetName, isApplyModel);
	}
	
	/**
	 * Sum of both map sizes. Segments with neither model kind are skipped in createModel, so they
	 * are not counted.
	 */
	public int getMingModelNum() {
		return esModels.size() + arimaModels.size();
	}

	/**
	 * 得到目标字段名
	 * 
	 * @return
	 */
	public String getTargetName() {
		return targetName;
	}

	public Map<String, ESScoreModel> getESMOdels() {
		return esModels;
	}

	public Map<String, AMScoreModel> getAMScoreModels() {
		return arimaModels;
	}

	public Map<String, Double> getModelsWeight() {
		return modelWeight;
	}

	/**
	 * 从模型文件创建模型集合
	 * 
	 * @param settings
	 * @param xmlFile
	 * @param targetName
	 * @param isApplyModel
	 */
	private void createModel(InputStream xmlFile, ScoreSettings settings, String targetName,
			boolean isApplyModel) {
		SegmentationMiningModel miningModel = (SegmentationMiningModel)ModelFactory.createModel(xmlFile, inputSettings);
        List<Segment> segmentList = miningModel.getSegmentation().getSegments();
        for(Segment segment : segmentList) {
        	String strID = segment.getId();
        	TimeSeriesModel tsModel = (TimeSeriesModel)segment.getModelElement();
        	// Exponential smoothing is tested first, so a segment that carries both kinds becomes
        	// only an ESScoreModel.
        	if(tsModel.getExponentialSmoothing() != null) {
        		try {
					ESScoreModel esScoreModel = new ESScoreModel(tsModel, settings, isApplyModel);
					esModels.put(strID, esScoreModel);
					modelWeight.put(strID, segment.getWeight());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
        	} else if(tsModel.getARIMA() != null) {
        		AMScoreModel amScoreModel = new AMScoreModel(tsModel, settings, targetName, true);
        		arimaModels.put(strID, amScoreModel);
				modelWeight.put(strID, segment.getWeight());
        	}
        }
        
	}

}
