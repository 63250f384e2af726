/*
 * Resolves the predictor, target and frequency-weight field names from the parameters into column
 * indexes of a VarList and checks them against the metadata. Only categorical predictors are kept,
 * and continuous ones are skipped with a warning. No usable predictor, a missing target name, a
 * constant target, a categorical predictor with no categories or a non-numeric weight ends the
 * parse with an ACException. A target or weight name that is absent from the metadata only logs a
 * warning. Call parseAndValidateParameters before reading the getters.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.SRMessageService;
import com.qualara.ac.smartreports.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class FieldSettings {
    private static Logger log = Logger.getLogger(FieldSettings.class);
    
    /**
     * -1 means unset. The weight index stays -1 when no weight field is named, and the target
     * index stays -1 until parsing sets it from indexOf.
     */
    protected int freWeightIndex = -1;
    protected int targetIndex = -1;
    protected List<Integer> inputIndexList = null;


    /**
     * Constructor
     */
    public FieldSettings() {
        inputIndexList = new ArrayList<Integer>();
    }
    
    /**
     * get freWeightIndex
     */
    public int getFreWeightIndex() {
        return freWeightIndex;
    }
    
    /**
     * get targetIndex
     */
    public int getTargetIndex() {
        return targetIndex;
    }
    
    /**
     * get inputIndexList
     */
    public List<Integer> getInputIndexList() {
        // Returns the list held by this object, not a copy, so the caller shares any later
        // additions.
        return inputIndexList;
    }

    /**
     * parseUsedFieldIndexes
     * @param parameters parameters
     * @param varList VarList
     */
    public void parseAndValidateParameters(Parameters parameters, VarList varList) {
        log.debug("parseUsedFieldIndexes");
        
        // Recorded so that a single warning message is sent after the loop, rather than one for
        // each continuous predictor.
        Boolean hadContPredictors = false;
        
        try {
            ParamParser paramParser = ParamParser.getParser(parameters);
            
            List<String> inputNames = paramParser.getStringList("inputFieldList");
            for (String inputName : inputNames) {
                // Null or empty names are skipped without a warning. Duplicates are not removed,
                // so a name listed twice adds its index twice.
                if (inputName == null || inputName.isEmpty())
                    continue;
                
                int varIndex = varList.indexOf(inputName);
                if (varIndex >= 0) {
                    Boolean isCateg = varList.getVar(varIndex).isCategorical();
                    if (isCateg) {
                        // The index is added before the category check. If that check throws, the
                        // whole parse stops anyway.
                        this.inputIndexList.add(varIndex);
                        
                        // for categorical variable, number of categories should be larger than 0
                        if (varList.getVar(varIndex).getEncoder().getNumOfCategories() <= 0)
                            throw new ACException(ACMessages.METADATA_ERROR);
                    } else {
                        hadContPredictors = true;
                        log.warn("A continuous predictor " + inputName + " was specified. It is ignored.\n");
                                    
                    }
                } else {
                    log.warn("Predictor " + inputName + "not found in metadata.\n");
                }
            }
            // This check runs before the continuous-predictor message is sent. If every input is
            // continuous, for example [age, income], the call throws SR_NoCatPredictors and no
            // continuous-predictor message goes out.
            if (this.inputIndexList.isEmpty()) {
                log.warn("No categorical predictors found.\n");
                throw new ACException(Messages.SR_NoCatPredictors);
            }
            
            if (hadContPredictors)  {  // report this as a warning message
                SRMessageService.getIntance().sendWarningMessage(Messages.SR_ContinuousPredictor);
            }
            
            String targetName = paramParser.getString("targetField");
            if (targetName == null || targetName.isEmpty()) {
                log.warn("Target name not specified.\n");
                throw new ACException(Messages.SR_NoTarget);
            }
            
            // A target that is absent from the metadata only logs a warning and leaves targetIndex
            // negative for callers to handle. The constant check runs only for a target that was
            // found.
            this.targetIndex = varList.indexOf(targetName);
            if (this.targetIndex < 0) {
                log.warn("Target name " + targetName + " not found in metadata.\n");
            } else {
                if (varList.getVar(this.targetIndex).isConstant()) {
                    log.warn("The target variable is constant.\n");
                    throw new ACException(Messages.SR_ConstantTargetField);
                }
                    
            }
            
            String frqWgtName = paramParser.getString("frequencyWeightField");
            if (frqWgtName != null && !frqWgtName.isEmpty()) {
                this.freWeightIndex = varList.indexOf(frqWgtName);
                if (this.freWeightIndex < 0) {
                    log.warn("Frequency weight variable name " + frqWgtName + " not found in metadata.\n");
                } else {
                    if (!varList.getVar(frqWgtName).isNumeric()) {
                        log.warn("Frequency weight variable " + frqWgtName + " is not numeric.\n");    
                        throw new ACException(ACMessages.METADATA_FREQUENCY_WEIGHT_NOT_NUMERIC);
                    }
                }
            }
            
        } catch (ACException e) {
            log.debug("Parsing parameters failed\n" + e);
            throw e;
        } catch (Exception e) {
            log.debug("Parsing parameters failed\n" + e);
            throw new ACException(e, ACMessages.SETTINGS_ERROR);
        }
    }
}
