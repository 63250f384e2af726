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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class scores time series mining model.
 *
 */
public class TSMiningModel {

    /** Log. */
    private static Logger log = LogManager.getLogger(TSMiningModel.class);

    /** Input settings. */
    private ScoreSettings inputSettings = null;

    /** Taget name. */
    private String targetName = null;

    /** ES score models. */
    private Map<String, ESScoreModel> esModels = new HashMap<String, ESScoreModel>();

    /** ARIMA score models. */
    private Map<String, AMScoreModel> arimaModels = new HashMap<String, AMScoreModel>();

    /** Segments Weight. */
    private Map<String, Double> modelWeight = new HashMap<String, Double>();

    /** Lower confidence. */
    private VADouble lowerLimits = null;

    /** Upper confidence. */
    private VADouble upperLimits = null;

    /**
     * Constructor.
     * 
     * @param xmlFile
     *        Model file input stream.
     * @param settings
     *        ScoreSettings
     * @param targetName
     *        Target name
     */
    public TSMiningModel(InputStream xmlFile, ScoreSettings settings, String targetName) {
        // This constructor does not build the ES estimators, so forecast(TSDataSeries, ...) on its
        // ES submodels returns null.
        this(xmlFile, settings, targetName, false);
    }

    /**
     * Constructor.
     * 
     * @param xmlFile
     *        Model file input stream.
     * @param settings
     *        ScoreSettings
     * @param targetName
     *        Target name
     * @param isApplyModel
     *        Whether it is used for applying model.
     */
    public TSMiningModel(InputStream xmlFile, ScoreSettings settings, String targetName, boolean isApplyModel) {
        this.inputSettings = settings;
        this.targetName = targetName;
        createModel(xmlFile, settings, targetName, isApplyModel);
    }

    /**
     * Get the number of mining models included in this time series mining model.
     * 
     * @return Number of mining models.
     */
    public int getMingModelNum() {
        // Segments that are neither ES nor ARIMA are not counted.
        return esModels.size() + arimaModels.size();
    }

    /**
     * Get taget name.
     * 
     * @return Target name.
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * Get ES Score model.
     * 
     * @return ES score model.
     */
    public Map<String, ESScoreModel> getESMOdels() {
        return esModels;
    }

    /**
     * Get ARIMA Score model.
     * 
     * @return ARIMA score model.
     */
    public Map<String, AMScoreModel> getAMScoreModels() {
        return arimaModels;
    }

    /**
     * Get model weight.
     * 
     * @return Model weight.
     */
    public Map<String, Double> getModelsWeight() {
        return modelWeight;
    }

    /**
     * Helper method for constructor, creates the submodels.
     * 
     * @param xmlFile
     *        Model file input stream.
     * @param settings
     *        Detailed score settings.
     * @param targetName
     *        Target name
     * @param isApplyModel
     *        Whether is applying model?
     */
    private void createModel(InputStream xmlFile, ScoreSettings settings, String targetName, boolean isApplyModel) {
        SegmentationMiningModel miningModel =
                (SegmentationMiningModel) ModelFactory.createModel(xmlFile, inputSettings);

        // The segment id is the key into all three maps, so duplicate ids keep only the last
        // segment.
        List<Segment> segmentList = miningModel.getSegmentation().getSegments();
        for (Segment segment : segmentList) {
            String segmentId = segment.getId();
            // Each segment's model element must be a TimeSeriesModel, or the cast throws
            // ClassCastException.
            TimeSeriesModel tsModel = (TimeSeriesModel) segment.getModelElement();

            if (tsModel.getExponentialSmoothing() != null) {
                try {
                    // A FileNotFoundException here is printed and the segment is skipped, leaving
                    // no entry in esModels or modelWeight.
                    ESScoreModel esScoreModel = new ESScoreModel(tsModel, settings, isApplyModel);
                    esModels.put(segmentId, esScoreModel);
                    modelWeight.put(segmentId, segment.getWeight());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (tsModel.getARIMA() != null) {
                // ARIMA submodels are always built for applying, whatever isApplyModel says.
                AMScoreModel amScoreModel = new AMScoreModel(tsModel, settings, targetName, true);
                arimaModels.put(segmentId, amScoreModel);
                // A weight is recorded only for segments that produced a submodel, so modelWeight
                // keys match the union of both model maps.
                modelWeight.put(segmentId, segment.getWeight());
            }
        }
    }
}
