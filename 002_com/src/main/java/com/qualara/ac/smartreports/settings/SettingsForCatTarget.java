/*
 * Holds the iteration limits, tolerances and measure thresholds used for a categorical target, and
 * overwrites them from a Parameters object. parseAndValidateParameters stores a parser in a field,
 * then runs one private reader per setting. Each reader assigns its value straight from the parser
 * with no presence check, so a field initializer only lasts until a parse reaches that reader. The
 * getters return the current values.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.log4j.Logger;

public class SettingsForCatTarget {
    private static Logger log = Logger.getLogger(SettingsForCatTarget.class);
    
    /**
     * Set at the start of each parse and read by every private reader, so those readers must not
     * run before it is assigned.
     */
    private ParamParser  paramParser = null;    //the parser used to parse parameters from parameters
    
    // maximum iteration number for inner iterations
    protected int maxIterCatInner = 100;
    
    // maximum iteration number for outer iterations
    protected int maxIterCatOuter = 100;
    
    // maximum step halving number
    protected int maxStepHalving = 5;
    
    // tolerance for inner iterations
    protected double tolCategInner = 1.0e-6;
    
    // tolerance for outer iterations
    protected double tolCategOuter = 1.0e-6;
    
    // measure threshold for categorical target
    protected double measureCat = -1;
    
    // adjusted measure threshold for one-way categorical reports
    protected double measureAdjM4OneWay = 0.005;
    
    // adjusted measure threshold for two-way categorical reports
    protected double measureAdjM4TwoWay = 0.001;
    
    // number of significant cells for each categorical two-way report
    protected int topKSigCells = 3;
    
    // number of influential categories for each categorical two-way report
    protected int topKInflCats = 1;

    
    /**
     * parseAndValidateParameters parameters
     * @param parameters parameters
     */
    public void parseAndValidateParameters(Parameters parameters) {
        log.debug("parseAndValidateParameters");
        try {
            this.paramParser = ParamParser.getParser(parameters);
            
            // The readers run in this order, and each assigns its field at once. If one throws,
            // the fields read before it keep their new values and the rest keep what they held
            // before.
            this.parseAndValidateMaxIterCatInner();
            
            this.parseAndValidateMaxIterCatOuter();
            
            this.parseAndValidateMaxStepHalving();
            
            this.parseAndValidateTolCatInner();
            
            this.parseAndValidateTolCatOuter();
            
            this.parseAndValidateMeasureForCat();
            
            this.parseAndValidateMeasureAdjM4OneWay();
            
            this.parseAndValidateMeasureAdjM4TwoWay();
            
            this.parseAndValidateTopKSigCells();
            
            this.parseAndValidateTopKInflCats();
            
        } catch (ACException e) {
            // An ACException raised while reading passes through unchanged. Anything else is
            // wrapped with SETTINGS_ERROR, with the original as its cause.
            log.debug("Parsing parameters failed" + e);
            throw e;
        } catch (Exception e) {
            log.debug("Parsing parameters failed\n" + e);
            throw new ACException(e, ACMessages.SETTINGS_ERROR);
        }
    }
    
    /**
     * parseAndValidateMaxIterCatInner
     */
    private void parseAndValidateMaxIterCatInner() {
        // Unlike the readers in BaseSettings, there is no hasParam check here, so the field takes
        // whatever the parser returns for this name.
        this.maxIterCatInner = this.paramParser.getInt(SRSettingTags.ParName_MaxIterCatInner);
    }
    
    /**
     * parseAndValidateMaxIterCatOuter
     */
    private void parseAndValidateMaxIterCatOuter() {
        this.maxIterCatOuter = this.paramParser.getInt(SRSettingTags.ParName_MaxIterCatOuter);
    }
    
    /**
     * parseAndValidateMaxStepHalving
     */
    private void parseAndValidateMaxStepHalving() {
        // Defaults to 5, and the lower bound declared in SRSupportedparameters is 0, so zero is
        // admitted.
        this.maxStepHalving = this.paramParser.getInt(SRSettingTags.ParName_MaxStepHalving);
    }

    /**
     * parseAndValidateTolCatInner
     */
    private void parseAndValidateTolCatInner() {
        // The inner and outer tolerances both start at 1.0e-6, and SRSupportedparameters declares
        // each of them between 0.0 and 0.01.
        this.tolCategInner = this.paramParser.getDouble(SRSettingTags.ParName_TolCategInner);
    }
    
    /**
     * parseAndValidateTolCatOuter
     */
    private void parseAndValidateTolCatOuter() {
        this.tolCategOuter = this.paramParser.getDouble(SRSettingTags.ParName_TolCategOuter);
    }
    
    /**
     * parseAndValidateMeasureForCat
     */
    private void parseAndValidateMeasureForCat() {
        // The default of -1 equals the lower bound declared for tMeasureCat in
        // SRSupportedparameters.
        this.measureCat = this.paramParser.getDouble(SRSettingTags.ParName_TMeasureCat);
    }

    /**
     * parseAndValidateMeasureAdjM4OneWay
     */
    private void parseAndValidateMeasureAdjM4OneWay() {
        // The one-way default of 0.005 and the two-way default of 0.001 match the defaults
        // declared in SRSupportedparameters.
        this.measureAdjM4OneWay = this.paramParser.getDouble(SRSettingTags.ParName_TAdjMForOneWayCat);
    }
    
    /**
     * parseAndValidateMeasureAdjM4TwoWay
     */
    private void parseAndValidateMeasureAdjM4TwoWay() {
        this.measureAdjM4TwoWay = this.paramParser.getDouble(SRSettingTags.ParName_TAdjMForTwoWayCat);
    }
    
    /**
     * parseAndValidateTopKSigCells
     */
    private void parseAndValidateTopKSigCells() {
        // The default of 3 matches the declared default, and the declared range starts at 0.
        this.topKSigCells = this.paramParser.getInt(SRSettingTags.ParName_TopKSigCells);
    }
    
    /**
     * parseAndValidateTopKInflCats
     */
    private void parseAndValidateTopKInflCats() {
        this.topKInflCats = this.paramParser.getInt(SRSettingTags.ParName_TopKInflCats);
    }
    
    /**
     * maxIterCatInner
     */
    public int getMaxIterCatInner() {
        // Returns the value set by the last reader that reached this field, or the initializer if
        // no parse has reached it.
        return this.maxIterCatInner;
    }
    
    /**
     * maxIterCatOuter
     */
    public int getMaxIterCatOuter() {
        return this.maxIterCatOuter;
    }
    
    /**
     * maxStepHalving
     */
    public int getMaxStepHalving() {
        return this.maxStepHalving;
    }

    /**
     * tolCatInner
     */
    public double getTolCategInner() {
        return this.tolCategInner;
    }
    
    /**
     * getTolCategOuter
     */
    public double getTolCategOuter() {
        return this.tolCategOuter;
    }
    
    /**
     * getMeasureCat
     */
    public double getMeasureCat() {
        return this.measureCat;
    }
    
    /**
     * getMeasureAdjM4OneWay
     */
    public double getMeasureAdjM4OneWay() {
        return this.measureAdjM4OneWay;
    }
    
    /**
     * getMeasureAdjM4TwoWay
     */
    public double getMeasureAdjM4TwoWay() {
        return this.measureAdjM4TwoWay;
    }
    
    /**
     * getTopKSigCells
     */
    public int getTopKSigCells() {
        return this.topKSigCells;
    }
    
    /**
     * getTopKInflCats
     */
    public int getTopKInflCats() {
        return topKInflCats;
    }
}
