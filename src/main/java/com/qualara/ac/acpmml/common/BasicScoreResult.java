package com.qualara.ac.acpmml.common;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Basic score result contains predicted value and confidence information
 */
public class BasicScoreResult implements Cloneable {
    /**
     * Every map is keyed by target or field name, so one result can hold outputs for several
     * targets at once.
     */
    private Map<String, DataVal> predictedValue = new HashMap<String, DataVal>();
    private Map<String, Double> confidence = new HashMap<String, Double>();
    private Map<String, double[]> probability = new HashMap<String, double[]>();
    private Map<String, Double> standardError = new HashMap<String, Double>();
    private Map<String, Double> propensity = new HashMap<String, Double>();

    private Map<String, String> entityId = new HashMap<String, String>();

    private Map<String, List<String>> reasonCode = new HashMap<String, List<String>>();

    // Cumulative hazard; kept for a single target only.
    private double cumHazard = MissingValue.getMissing();

    /**
     * Store field's standard error.
     * @param name  Field's name.
     * @param stdErr    Standard Error
     */
    public void setStandardError(String name, double stdErr) {
        standardError.put(name, stdErr);
    }

    /**Return standard error.
     * @param name  Field's name.
     */
    public double getStandardError(String name) {
        // A name with no stored standard error returns missing.
        Double stdErr = standardError.get(name);
        return null == stdErr ? MissingValue.getMissing() : stdErr.doubleValue();
    }

    /**Store field's propensity.
     * @param name  Field's name.
     * @param stdErr    Propensity
     */
    public void setPropensity(String name, double stdErr) {
        propensity.put(name, stdErr);
    }

    /**Return propensity.
     * @param name  Field's name.
     */
    public double getPropensity(String name) {
        // Same as the standard error getter: an unset name returns missing.
        Double prop = propensity.get(name);
        return null == prop ? MissingValue.getMissing() : prop.doubleValue();
    }

    /**Store entity id.
     * @param name  Field's name.
     * @param id    Entity id.
     */
    public void setEntityId(String name, String id) {
        entityId.put(name, id);
    }

    /**Return entity id.
     * @param name  Field's name.
     */
    public String getEntityId(String name) {
        return entityId.get(name);
    }

    /**Set predicted value
     * @param dv    Predicted value of target or field.
     */
    public void setPredictedValueOfTarget(String targetName, DataVal dv) {
        predictedValue.put(targetName, dv);
    }

    /**Return predicted value of target or field.
     * @return Predicted value.
     */
    public DataVal getPredictedValueOfTarget(String targetName) {
        return predictedValue.get(targetName);
    }

    /**Set confidence information
     * @param conf  confidence value.
     */
    public void setPredictedConfidenceOfTarget(String targetName, double conf) {
        confidence.put(targetName, conf);
    }

    /**Return confidence information
     * @return  Double.NaN if there is no confidence output defined or confidence value
     */
    public double getPredictedConfidenceOfTarget(String targetName) {
        // Like the other numeric getters, an unset target yields the missing value rather than
        // throwing.
        Double conf = confidence.get(targetName);
        if (null == conf) {
            return MissingValue.getMissing();
        }

        return conf.doubleValue();
    }

    /**Set result of predicted probability of each categorical value
     * @param probability   probability of each value
     */
    public void setCategoryProbabilityOfTarget(String targetName, double[] probability) {
        // The array is stored by reference, so later changes by the caller show up here until
        // clone copies it.
        this.probability.put(targetName, probability);
    }

    /**Return result of predicted probability of each categorical value
     * @return probability of each value
     */
    public double[] getCategoryProbabilityOfTarget(String targetName) {
        return probability.get(targetName);
    }

    /**
     * Not support multiple-target currently.
     * @return the cumHazard
     */
    public double getCumHazard() {
        return cumHazard;
    }

    /**
     * @param cumHazard the cumHazard to set
     */
    public void setCumHazard(double cumHazard) {
        this.cumHazard = cumHazard;
    }

    /**
     * Reason Code for model.
     * @param reasonCodes Reason Code strings for model.
     */
    public void setReasonCodes(String targetName, List<String> reasonCodes) {
        reasonCode.put(targetName, reasonCodes);
    }

    /**
     * @return Reason Code strings for model.
     */
    public List<String> getReasonCodes(String targetName) {
        return reasonCode.get(targetName);
    }

    /**
     * Clear basic score result for current data
     */
    public void clear() {
        // Resets every per-target map and the hazard so the instance can be reused for the next
        // record.
        predictedValue.clear();
        confidence.clear();
        probability.clear();
        standardError.clear();
        propensity.clear();
        entityId.clear();
        // Cleared to NaN directly, while the field starts from MissingValue.getMissing().
        cumHazard = Double.NaN;
        reasonCode.clear();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public BasicScoreResult clone() {
        try {
            BasicScoreResult result = (BasicScoreResult) super.clone();
            // The map is copied but the DataVal values inside it are shared with the original.
            result.predictedValue = (HashMap<String, DataVal>) ((HashMap<String, DataVal>) this.predictedValue).clone();
            result.confidence = (HashMap<String, Double>) ((HashMap<String, Double>) this.confidence).clone();
            // Probability arrays are copied one by one so that changing one clone's array cannot
            // alter another's.
            if (null != probability) {
                result.probability = new HashMap<String, double[]>();
                Iterator<Map.Entry<String, double[]>> iter = probability.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, double[]> entry = iter.next();
                    // A null array stored for a target would throw NullPointerException here.
                    result.probability.put(entry.getKey(), entry.getValue().clone());
                }
            }
            result.standardError = (HashMap<String, Double>) ((HashMap<String, Double>) this.standardError).clone();
            result.propensity = (HashMap<String, Double>) ((HashMap<String, Double>) this.propensity).clone();

            result.entityId = (HashMap<String, String>) ((HashMap<String, String>) this.entityId).clone();
            // Reason code lists are shared between the original and the clone, not copied.
            result.reasonCode = (HashMap<String, List<String>>) ((HashMap<String, List<String>>) this.reasonCode).clone();
            return result;
        } catch (CloneNotSupportedException ex) {
            throw new ACException(ex, ACMessages.INTERNAL_ERROR);
        }
    }

}
