package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.Parameters;

import org.apache.log4j.Logger;

/**
 * Holds settings shared by categorical and continuous targets. Every field starts at a default and
 * keeps it unless the matching parameter is present, so a partial parameter set is valid.
 */
public class BaseSettings {
    
    private static Logger log = Logger.getLogger(BaseSettings.class);
    
    /**
     * Set only by parseAndValidateParameters; the private parse helpers rely on it being assigned
     * first.
     */
    private ParamParser  paramParser = null;    //the parser used to parse parameters from parameters
    
    // significance level
    protected double sigLevel = 0.05;
    
    // search threshold K
    protected int thresholdK = 100;
    
    // search threshold L
    protected int thresholdL = 50;
    
    // produce top N rows given any measure, default N = 50
    protected int topN = 50;
    
    // produce top Q reports from the one-way report set
    protected int topQOneWay = 50;
    
    // produce top P reports from the two-way categorical report set
    protected int topPTwoWayReports = 50;
    
    // produce top R reports from the two-way continuous report set
    protected int topRTwoWayReports = 50;
    
    // whether to produce 3 groups of results
    protected boolean produce3Groups = false;
    
    // whether to output partial results
    protected boolean outputPartialResult = false;
    
    // computational tolerance
    protected double computeTol = 1.0e-12;
    
    // proportional value for the proportion rank measure
    protected double proportionalValue = 0.0;
    
    // sample size for PI
    protected int sampleSizePI = 1000;
    
    // random seed used to do sampling for PI
    protected int randomSeedPI = 293847;
    
    // Whether to exclude reports containing missing values when do the report compute and report tabulation. 
    // Missing values include system missing values and user missing values.
    protected boolean useListwiseDelete = true;
    
    // max memory in one mapper in terms of # of reports
    protected double maxMemInOneMapper = 300;
    

    /**
     * get significance level
     */
    public double getSigLevel() {
        return sigLevel;
    }
    
    /**
     * get search threshold K
     */
    public int getThresholdK() {
        return thresholdK;
    }
    
    /**
     * get search threshold L
     */
    public int getThresholdL() {
        return thresholdL;
    }
    
    /**
     * get top N
     * @return the topN
     */
    public int getTopN() {
        return topN;
    }

    /**
     * get top Q of one-way reports
     * @return the topQOneWay
     */
    public int getTopQOneWay() {
        return topQOneWay;
    }
    
    /**
     * get top P of two-way categorical
     * @return the topPTwoWayReports
     */
    public int getTopPTwoWayReports() {
        return topPTwoWayReports;
    }

    /**
     * get top R of two-way continuous
     * @return the topRTwoWayReports
     */
    public int getTopRTwoWayReports() {
        return topRTwoWayReports;
    }

    /**
     * @return the produce3Groups
     */
    public boolean isProduce3Groups() {
        return produce3Groups;
    }

    /**
     * @return the outputPartialResult
     */
    public boolean isOutputPartialResult() {
        return outputPartialResult;
    }

    /**
     * get computational tolerance
     */
    public double getComputeTol() {
        return computeTol;
    }
    
    /**
     * get proportional value 'a' for the proportion rank
     */
    public double getA() {
        // Returns the proportional value; the supported range is 0 to 1 with a default of 0.
        return proportionalValue;
    }
    
    public int getSampleSizePI() {
        return sampleSizePI;
    }
    
    public int getRandomSeedPI() {
        return randomSeedPI;
    }
    
    /**
     * @return the useListwiseDelete
     */
    public boolean isUseListwiseDelete() {
        return useListwiseDelete;
    }
    
    /**
     * @return the maxMemInOneMapper
     */
    public double getMaxMemInOneMapper() {
        // Counted in reports rather than bytes; the supported range is 1 to 600 with a default of
        // 300.
        return maxMemInOneMapper;
    }


    /**
     * parseAndValidateParameters parameters
     * @param parameters parameters
     */
    public void parseAndValidateParameters(Parameters parameters) {
        // Each helper overwrites one field only when its parameter is present, so the order of
        // calls does not change the result.
        log.debug("parseAndValidateParameters");
        try {
            // Must run before any helper, which all read through this parser.
            this.paramParser = ParamParser.getParser(parameters);
            
            this.parseAndValidateSigLevel();
            
            this.parseAndValidateThresholdK();
            
            this.parseAndValidateThresholdL();
            
            this.parseAndValidateTopN();
            
            this.parseAndValidateComputationalTol();
            
            this.parseAndValidatePISampleSize();
            
            this.parseAndValidatePIRandomSeed();
            
            this.parseAndValidateProportionRankParam();
            
            this.parseAndValidateUseListwiseDelete();
            
            this.parseAndValidateMaxMemInOneMapper();
            
            this.parseAndValidateTopQOneWay();
            
            this.parseAndValidateTopPTwoWay();
            
            this.parseAndValidateTopRTwoWay();
            
            this.parseAndValidateProduce3Groups();
            
            this.parseAndValidateOutputPartialResult();
            
        } catch (ACException e) {
            // ACException is rethrown as is so its specific message survives; only other
            // exceptions are wrapped below.
            log.debug("Parsing parameters failed" + e);
            throw e;
        } catch (Exception e) {
            log.debug("Parsing parameters failed" + e);
            // Any other failure, such as a value of the wrong type, is reported as a generic
            // settings error with the cause kept.
            throw new ACException(e, ACMessages.SETTINGS_ERROR);
        }
    }
    
    /**
     * parseAndValidateSigLevel
     */
    private void parseAndValidateSigLevel() {
        // Without this check an absent parameter would not leave the default of 0.05 in place.
        if (this.paramParser.hasParam(SRSettingTags.ParName_SigLevel))
            this.sigLevel = this.paramParser.getDouble(SRSettingTags.ParName_SigLevel);
    }
    
    /**
     * parseAndValidateThresholdK
     */
    private void parseAndValidateThresholdK() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_TwoWayThreshold_K))
            this.thresholdK = this.paramParser.getInt(SRSettingTags.ParName_TwoWayThreshold_K);
    }
    
    /**
     * parseAndValidateThresholdL
     */
    private void parseAndValidateThresholdL() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_TwoWayThreshold_L))
            this.thresholdL = this.paramParser.getInt(SRSettingTags.ParName_TwoWayThreshold_L);
    }
    
    /**
     * parseAndValidateTopN
     */
    private void parseAndValidateTopN() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_TopN))
            this.topN = this.paramParser.getInt(SRSettingTags.ParName_TopN);
    }
    
    /**
     * parseAndValidateTopQOneWay
     */
    private void parseAndValidateTopQOneWay() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_TopQOneWay))
            this.topQOneWay = this.paramParser.getInt(SRSettingTags.ParName_TopQOneWay);
    }
    
    /**
     * parseAndValidateTopPTwoWay
     */
    private void parseAndValidateTopPTwoWay() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_TopPTwoWayReports))
            this.topPTwoWayReports = this.paramParser.getInt(SRSettingTags.ParName_TopPTwoWayReports);
    }

    /**
     * parseAndValidateTopRTwoWay
     */
    private void parseAndValidateTopRTwoWay() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_TopRTwoWayReports))
            this.topRTwoWayReports = this.paramParser.getInt(SRSettingTags.ParName_TopRTwoWayReports);
    }
    
    /**
     * parseAndValidateComputationalTol
     */
    private void parseAndValidateComputationalTol() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_ComputeTol))
            this.computeTol = this.paramParser.getDouble(SRSettingTags.ParName_ComputeTol);
    }

    /**
     * parseAndValidateProportionRankParam
     */
    private void parseAndValidateProportionRankParam() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_a))
            this.proportionalValue = this.paramParser.getDouble(SRSettingTags.ParName_a);
    }
    
    /**
     * parseAndValidatePISampleSize
     */
    private void parseAndValidatePISampleSize() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_PISampleSize))
            this.sampleSizePI = this.paramParser.getInt(SRSettingTags.ParName_PISampleSize);
    }
    
    /**
     * parseAndValidatePIRandomSeed
     */
    private void parseAndValidatePIRandomSeed() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_RandomSeed))
            this.randomSeedPI = this.paramParser.getInt(SRSettingTags.ParName_RandomSeed);
    }
    
    /**
     * parseAndValidateUseListwiseDelete
     */
    private void parseAndValidateUseListwiseDelete() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_ListwiseDelete))
            this.useListwiseDelete = this.paramParser.getBool(SRSettingTags.ParName_ListwiseDelete);
    }

    /**
     * parseAndValidateProduce3Groups
     */
    private void parseAndValidateProduce3Groups() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_Produce3Groups))
            this.produce3Groups = this.paramParser.getBool(SRSettingTags.ParName_Produce3Groups);
    }
    
    /**
     * parseAndValidateOutputPartialResult
     */
    private void parseAndValidateOutputPartialResult() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_OutputPartialResult))
            this.outputPartialResult = this.paramParser.getBool(SRSettingTags.ParName_OutputPartialResult);
    }
    
    /**
     * parseAndValidateMaxMemInOneMapper
     */
    private void parseAndValidateMaxMemInOneMapper() {
        if (this.paramParser.hasParam(SRSettingTags.ParName_MaxReportsMemInMapper))
            this.maxMemInOneMapper = this.paramParser.getDouble(SRSettingTags.ParName_MaxReportsMemInMapper);
    }
    
}
