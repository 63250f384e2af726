package com.qualara.ac.paramdistfit.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.MedianRankEstimation;
import com.qualara.ac.paramdistfit.enums.MethodToObtainMedianRank;
import com.qualara.ac.paramdistfit.enums.ModelSelectionCriterion;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;
import com.qualara.ac.paramdistfit.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Reads the component-specific PDF settings from the parameters on top of the common settings that
 * DPSettingParser parses.
 */
public class PDFParameterParser extends DPSettingParser 
{
	// log4j logger
	private static final Logger log = Logger.getLogger(PDFParameterParser.class);
	// message service
	private SingletonMessageService messgeServ= SingletonMessageService.getInstance();
	
    public PDFParameterParser()
    {
    }
    
    /**
     * This method parses a given @see {@link Parameters} object and updates the given 
     * PDF and DP settings. 
     * 
     * @param pdfSettings
     * 		@see PDFSettings Object that contains PDF component settings and values.
     * @param params
     * 		@see Parameters SPSS parameter object.
     * @param varList 
     * 		Variables from the active dataset
     */
    public void parsePDF(PDFSettings pdfSettings,Parameters params, VarList varList) {
        // Common settings are parsed before any PDF-specific key is read, so the checks in
        // verifyPDFSettings can use fields such as the truncation and group field indexes.
        log.trace("+");

        // Build the parser for component-specific settings
        ParamParser par=ParamParser.getParser(params);
        
        pdfSettings.setComponentType(ComponentType.PDF);
        parse(pdfSettings, params, varList);
        
        // Distribution Type
        String distType = par.getString(PDFParameterNames.PARAM_DISTRIBUTION); 
        // A missing key falls back to its documented default. A value that is present but does not
        // name a constant is still passed on to fromString.
        if (distType==null) 
        {
        	distType = PDFParameterNames.PARAMVAL_DIST_WEIBULL;
        }
        pdfSettings.setDistributionType(DistributionType.fromString(distType.toUpperCase()));
        
        // Parameter Estimation Technique: MRR (median rank regression) is used as default.
        String paramEstMethod =par.getString(PDFParameterNames.PARAM_PARAM_EST_METHOD); 
        if (paramEstMethod==null) 
        {
        	paramEstMethod = PDFParameterNames.PARAMVAL_PARAM_EST_METHOD_MRR;
        }
        pdfSettings.setParamEstimationMethod(ParamEstimationMethod.fromString(paramEstMethod.toUpperCase()));
        
        // Method to obtain Median Rank for performing Median Rank Regression: 
        // 'BetaFDistribution', which utilizes the Beta F distribution to solve for Q for computing Median Rank values
        // is chosen as default method.
        String obtainMedianRankMethod = par.getString(PDFParameterNames.PARAM_METHOD_OBTAIN_MEDIAN_RANK); 
        if (obtainMedianRankMethod==null) 
        {
            obtainMedianRankMethod = PDFParameterNames.PARAMVAL_METHOD_OBTAIN_MEDIAN_RANK_BETA_F_DIST;
        }
        pdfSettings.setObtainMedianRankMethod(
        		MethodToObtainMedianRank.fromString(obtainMedianRankMethod.toUpperCase()));
        //  Median Rank Estimation Technique: RRY (rank regression on Y) is used as default.
        String medianRankEstMethod = par.getString(PDFParameterNames.PARAM_MEDIAN_RANK_ESTIMATION); 
        if (medianRankEstMethod==null) 
        {
        	medianRankEstMethod = PDFParameterNames.PARAMVAL_MEDIAN_RANK_ESTIMATION_RRY;
        }
        pdfSettings.setMedianRankEstimationMethod(
        		MedianRankEstimation.fromString(medianRankEstMethod.toUpperCase()));
        
        // Model Selection Criteria
        if(par.hasParam(PDFParameterNames.PARMA_MODELSELECTIONCRITERION))
        {
            // Unlike the keys above, this value is passed to fromString without being upper-cased,
            // so its case must match whatever fromString accepts.
            String modelSelectCrit = par.getString(PDFParameterNames.PARMA_MODELSELECTIONCRITERION);
            pdfSettings.setModelSelectionCriterion(ModelSelectionCriterion.fromString(modelSelectCrit));
        }
        
        // value of stop_tol of ReliaSoft routines
        if(par.hasParam(PDFParameterNames.PARAM_STOP_TOL_RELIASOFT)) 
        {
        	pdfSettings.setStopTol4ReliaSoft(par.getDouble(PDFParameterNames.PARAM_STOP_TOL_RELIASOFT));
        }
        
        // maximum iterations 
        if(par.hasParam(PDFParameterNames.PARMA_MAXITERATIONS)) 
        {
        	pdfSettings.setMaxIterations(par.getInt(PDFParameterNames.PARMA_MAXITERATIONS));
        }
        
        // parameter convergence value for MLE
        if(par.hasParam(PDFParameterNames.PARMA_PARAMCONV_MLE)) 
        {
        	pdfSettings.setParamConvMLE(par.getDouble(PDFParameterNames.PARMA_PARAMCONV_MLE));
        }
        
        // objective function convergence value for MLE
        if(par.hasParam(PDFParameterNames.PARMA_OBJCONV_MLE)) 
        {
        	pdfSettings.setObjConvMLE(par.getDouble(PDFParameterNames.PARMA_OBJCONV_MLE));
        }
        
        // Hessian convergence value for MLE
        if(par.hasParam(PDFParameterNames.PARMA_HESSCONV_MLE)) 
        {
        	pdfSettings.setHessConvMLE(par.getDouble(PDFParameterNames.PARMA_HESSCONV_MLE));
        }
        
        // flag indicating whether relative change should be used for the parameters
        if(par.hasParam(PDFParameterNames.PARMA_IS_RELATIVE_PARAM)) 
        {
        	pdfSettings.setFlagOfRelativeParam(
        			par.getBool(PDFParameterNames.PARMA_IS_RELATIVE_PARAM));
        }        
        
        // flag indicating whether relative change should be used for objective function
        if(par.hasParam(PDFParameterNames.PARMA_IS_RELATIVE_OBJ_FUN)) 
        {
        	pdfSettings.setFlagOfRelativeObjFun(
        			par.getBool(PDFParameterNames.PARMA_IS_RELATIVE_OBJ_FUN));
        }  
        
        // flag indicating whether relative change should be used for Hessian
        if(par.hasParam(PDFParameterNames.PARMA_IS_RELATIVE_HESS)) 
        {
        	pdfSettings.setFlagOfRelativeHess(
        			par.getBool(PDFParameterNames.PARMA_IS_RELATIVE_HESS));
        }
                
        // Significance Level for Goodness of Fit
        if(par.hasParam(PDFParameterNames.PARMA_SIG_LEVEL_GOODNESS)) 
        {
            pdfSettings.setSigLevel4Goodness(par.getDouble(
            		PDFParameterNames.PARMA_SIG_LEVEL_GOODNESS));
        }

        // Initial Parameter Values
        if(par.hasParam(PDFParameterNames.PARMA_INITIALVALUES)) 
        {
        	List<Double> initValues = par.getDoubleList(PDFParameterNames.PARMA_INITIALVALUES);
        	
        	// An empty list is ignored, which leaves the initial values already held in the
        	// settings unchanged.
        	if (initValues!=null && initValues.size()>0)
        	{
        		pdfSettings.setInitialValues(initValues);
        	}
        }
        
        // Confidence Interval Level of Parameter
        if(par.hasParam(PDFParameterNames.PARAM_CONF_LEVEL)) 
        {
        	pdfSettings.setConfidenceLevel(par.getDouble(PDFParameterNames.PARAM_CONF_LEVEL));
        }

        // Export Probability Density Function
        if(par.hasParam(PDFParameterNames.PARAM_EXPORT_PROBABILITY_DENSITY_FUN)) 
        {
        	pdfSettings.setFlagOfExportProbabilityDensityFun(
        			par.getBool(PDFParameterNames.PARAM_EXPORT_PROBABILITY_DENSITY_FUN));
        }
        
        // Export Cumulative Distribution Function
        if(par.hasParam(PDFParameterNames.PARAM_EXPORT_CUMULATIVE_DISTRIBUTION_FUN)) 
        {
        	pdfSettings.setFlagOfExportCumulativeDistributionFun(
        			par.getBool(PDFParameterNames.PARAM_EXPORT_CUMULATIVE_DISTRIBUTION_FUN));
        }
        
        // Export Survivor Function
        if(par.hasParam(PDFParameterNames.PARAM_EXPORT_SURVIVOR_FUN)) 
        {
        	pdfSettings.setFlagOfExportSurvivorFunction(
        			par.getBool(PDFParameterNames.PARAM_EXPORT_SURVIVOR_FUN));
        }
        
        // Export Hazard Function
        if(par.hasParam(PDFParameterNames.PARAM_EXPORT_HAZARD_FUN)) 
        {
        	pdfSettings.setFlagOfExportHazardFun(
        			par.getBool(PDFParameterNames.PARAM_EXPORT_HAZARD_FUN));
        }
        
        // Export Regression Plot
        if(par.hasParam(PDFParameterNames.PARAM_EXPORT_REGRESSION_PLOT)) 
        {
        	pdfSettings.setFlagOfExportRegressionPlot(
        			par.getBool(PDFParameterNames.PARAM_EXPORT_REGRESSION_PLOT));
        }
        
        // Export Media Rank Regression Plot
        if(par.hasParam(PDFParameterNames.PARAM_EXPORT_MEDIA_RANK_PLOT)) 
        {
        	pdfSettings.setFlagOfExportMediaRankRegPlot(
        			par.getBool(PDFParameterNames.PARAM_EXPORT_MEDIA_RANK_PLOT));
        }
        
        // Export Goodness of Fit Statistics
        if(par.hasParam(PDFParameterNames.PARAM_EXPORT_GOODNESS_OF_FIT)) 
        {
        	pdfSettings.setFlagOfExportGoodnessOfFit(
        			par.getBool(PDFParameterNames.PARAM_EXPORT_GOODNESS_OF_FIT));
        }
       
        // Compare Groups
        if(par.hasParam(PDFParameterNames.PARAM_COMPARE_GROUPS)) 
        {
        	pdfSettings.setFlagOfCompareGroups(par.getBool(PDFParameterNames.PARAM_COMPARE_GROUPS));
        }

        // maximum number of groups for comparison
        if(par.hasParam(PDFParameterNames.PARAM_MAXGROUPSFORCOMPARISON)) 
        {
        	pdfSettings.setMaxGroupsForComparison(
        			par.getInt(PDFParameterNames.PARAM_MAXGROUPSFORCOMPARISON));
        }
        
        // debug
        if(par.hasParam("debug")) 
        {
        	pdfSettings.setDebug(par.getBool("debug"));
        }
        
        // printScreen
        if(par.hasParam("printScreen")) 
        {
        	pdfSettings.setPrintScreen(par.getBool("printScreen"));
        }
        
        // Initial Parameter Values for Goodness of Fit
        if(par.hasParam("debugInitValuesGoodness")) 
        {
        	List<Double> initValues = par.getDoubleList("debugInitValuesGoodness");
        	
        	if (initValues!=null && initValues.size()>0)
        	{
        		pdfSettings.setDebugInitValues(initValues);
        	}
        }
        
        
        if (par.hasParam(PDFParameterNames.PARAM_NAME_PMML_TIME))
        {
            // Names are trimmed, and an empty name skips the clash checks. The value is stored
            // even when it is empty.
            String name = par.getString(PDFParameterNames.PARAM_NAME_PMML_TIME).trim();
            // check whether the name is already used and does not have continuous measure level.
            if( varList!=null && !name.isEmpty() )
            {
                int pos = varList.indexOf(name);
                // A time name may reuse an existing field name only if that field is continuous.
                // The survival, hazard and cumulative hazard names may not match any field at all.
                if( pos>=0 && varList.getVar(pos).getMeasureLevel()!=MeasureLevel.Continuous )
                {
                    log.error("\nThe name specified for time in PMML is used " +
                             "in Data Model for a non-continuous field.");
                    throw new ACException(Messages.PMML_TIME_NAME);
                }
            }
            pdfSettings.setNamePMMLTime(name); 
        }
        
        // These blocks must stay in this order, because each one compares its name with the names
        // stored by the blocks before it.
        if (par.hasParam(PDFParameterNames.PARAM_NAME_PMML_SURVIVAL))
        {
            String name = par.getString(PDFParameterNames.PARAM_NAME_PMML_SURVIVAL).trim();
            // check whether the name is already used.
            if( varList!=null && !name.isEmpty() && varList.contains(name) )
            {
                log.error("\nThe name specified for survival in PMML is already used in Data Model.");
                throw new ACException(Messages.PMML_SURVIVAL_NAME); 
            }
            else if( !name.isEmpty() && name.equals(pdfSettings.getNamePMMLTime()) )
            {
                log.error("\nThe name specified for survival in PMML is already used for time.");
                throw new ACException(Messages.PMML_SURVIVAL_TIME);
            }
            pdfSettings.setNamePMMLSurvival(name);
        }
        
        if (par.hasParam(PDFParameterNames.PARAM_NAME_PMML_HAZARD_RATE))
        {
            String name = par.getString(PDFParameterNames.PARAM_NAME_PMML_HAZARD_RATE).trim();
            // check whether the name is already used.
            if( varList!=null && !name.isEmpty() && varList.contains(name) )
            {
                log.error("\nThe name specified for hazard rate in PMML is already used in Data Model.");
                throw new ACException(Messages.PMML_HAZARD_NAME); 
            }
            else if( !name.isEmpty() && name.equals(pdfSettings.getNamePMMLTime()) )
            {
                log.error("\nThe name specified for hazard rate in PMML is already used for time.");
                throw new ACException(Messages.PMML_HAZARD_TIME);
            }
            else if( !name.isEmpty() && name.equals(pdfSettings.getNamePMMLSurvival()) )
            {
                log.error("\nThe name specified for hazard rate in PMML is already used for survival.");
                throw new ACException(Messages.PMML_HAZARD_SURVIVAL);
            }
            pdfSettings.setNamePMMLHazard(name);
        }
        
        if (par.hasParam(PDFParameterNames.PARAM_NAME_PMML_CUMULATIVE_HAZARD))
        {
            String name = par.getString(PDFParameterNames.PARAM_NAME_PMML_CUMULATIVE_HAZARD).trim();
            // check whether the name is already used.
            if( varList!=null && !name.isEmpty() && varList.contains(name) )
            {
                log.error("\nThe name specified for cumulate hazard in PMML is already used in Data Model.");
                throw new ACException(Messages.PMML_CUM_HAZARD_NAME); 
            }
            else if( !name.isEmpty() && name.equals(pdfSettings.getNamePMMLTime()) )
            {
                log.error("\nThe name specified for cumulate hazard in PMML is already used for time.");
                throw new ACException(Messages.PMML_CUM_HAZARD_TIME);
            }
            else if( !name.isEmpty() && name.equals(pdfSettings.getNamePMMLSurvival()) )
            {
                log.error("\nThe name specified for cumulate hazard in PMML is already used for survival.");
                throw new ACException(Messages.PMML_CUM_HAZARD_SURVIVAL);
            }
            else if( !name.isEmpty() && name.equals(pdfSettings.getNamePMMLHazard()) )
            {
                log.error("\nThe name specified for cumulate hazard in PMML is already used for hazard rate.");
                throw new ACException(Messages.PMML_CUM_HAZARD_HAZARD);
            }
            pdfSettings.setNamePMMLCumulativeHazard(name);
        }
        
        
        // verify and adjust some values according to the settings
        verifyPDFSettings( pdfSettings, varList!=null );
    }
    
    /**
     * Verify and adjust some values based on PDF component-specific settings 
     * and global settings. The valid initial values are verified for
     * each PDF type. The settings for truncation field, plots, group comparison
     * and goodness of fit are also verified based on the estimation method.
     * @param pdfSettings the PDF settings to verify and adjust.
     * @param isValidField true if the fields are not missing.
     */
    private void verifyPDFSettings(PDFSettings pdfSettings, boolean isValidField)
    {
    	// One flag is shared by all cases of the switch, but each case throws as soon as it is
    	// set, so a value never carries over from one case to another.
    	boolean hasError = false;
        //-- initial values --
        List<Double> initValues = pdfSettings.getInitialValues();
        if( initValues!=null && initValues.size()>0 )
        {
        	DistributionType distType = pdfSettings.getDistributionType();
        	switch( distType )
        	{
            	case WEIBULL:  
            	{ 
            		// Weibull needs exactly two initial values, and both must be greater than
            		// zero.
            		if( initValues.size()!=2 )
            		{
            			hasError = true;
            		}
            		else
            		{
            			for( int i=0; i<initValues.size(); i++ )
                		{
                			if( initValues.get(i) <= 0 )
                			{
                				hasError = true;
                			}
                		}
            		}
            		if( hasError )
            		{
            			throw new ACException(Messages.WEIBULL_INITIAL_VALUE_ERR);
            		}
            		break; 
            	}
            	case EXPONENTIAL:
            	{ 
            		if( initValues.size()!=1 || initValues.get(0) <= 0 )
            		{
            			hasError = true;
            		}
            		if( hasError )
            		{
            			throw new ACException(Messages.EXP_INITIAL_VALUE_ERR);
            		}
            		break; 
            	}
            	case LOGNORMAL:    
            	{ 
            		// Only the second log-normal value must be positive; the first value may be
            		// any number.
            		if( initValues.size()!=2 || initValues.get(1) <= 0 )
            		{
            			hasError = true;
            		}
            		if( hasError )
            		{
            			throw new ACException(Messages.LOG_NORMAL_INITIAL_VALUE_ERR);
            		}
            		break; 
            	}
            	case LOGLOGISTIC:
            	{
            		// The list is changed in place, so the settings afterwards hold (mu, sigma)
            		// instead of the user's values. For example, alpha=e and beta=2 become mu=1.0
            		// and sigma=0.5. Running this verification twice would convert the values a
            		// second time.
            		if( initValues.size()!=2 || initValues.get(0) <= 0 || initValues.get(1) <= 0 )
            		{
            			hasError = true;
            		}
            		else
            		{
            			// convert (alpha, beta) to (mu, sigma)
            			double alpha = initValues.get(0);
            			double beta = initValues.get(1);
            			
                        double mu=Math.log(alpha);
                        double sigma=1.0/beta;
                        initValues.clear();
                        
                        initValues.add(mu);
                        initValues.add(sigma);
            		}
            		if( hasError )
            		{
            			throw new ACException(Messages.LOG_LOGISTIC_INITIAL_VALUE_ERR);
            		}
            		break; 
            	}
            	// Initial values are discarded in auto mode: the list is cleared and the setting
            	// is set to null, then a warning is sent.
            	case AUTO:
            	{ 
            		pdfSettings.getInitialValues().clear();
            		pdfSettings.setInitialValues(null);
            		// initial value are ignored in auto mode
            		messgeServ.sendWarningMessage(Messages.AUTO_INIT_VALUES, null); 
            		break; 
            	}
            	default:
            	{}
        	}
        }
        //-- estimation method and truncation field --
        ParamEstimationMethod estMethod = pdfSettings.getParamEstimationMethod();
        int truncField = pdfSettings.getTruncationFieldIndex();
        if( estMethod != null )
        {
            // For MRR, a set truncation field (index 0 or above) is a hard error. For MLE, the
            // settings that do not apply only produce warnings and are left as they are.
            if( estMethod == ParamEstimationMethod.MRR && truncField >= 0 )
            {
                // truncation field is not supported by the median rank regression estimation method
                throw new ACException(Messages.INVALID_FIELD_SETTING_MRR);
            }
            else if( estMethod == ParamEstimationMethod.MLE )
            {
                // plots from the descriptive statistics will not be exported if MLE is used
                if( pdfSettings.getFlagOfExportRegressionPlot() )
                {
                    messgeServ.sendWarningMessage(Messages.SETTING_PARAM_REGRESSIONPLOT);
                }
                if( pdfSettings.getFlagOfExportMediaRankRegPlot() )
                {
                    messgeServ.sendWarningMessage(Messages.SETTING_PARAM_MRRPLOT);
                }
            }
        }
        
        //-- group comparison --
       if( isValidField && pdfSettings.getFlagCompareGroups() && 
    		   (pdfSettings.getGroupFieldIndexes()==null
                || pdfSettings.getGroupFieldIndexes().length==0) )
       {
    	   // at least one factor has to be specified
    	   messgeServ.sendWarningMessage(Messages.SETTING_PARAM_GROUP_COMPARE);
       }
       else if( pdfSettings.getFlagCompareGroups() &&
                estMethod == ParamEstimationMethod.MRR )
       {
    	   messgeServ.sendWarningMessage(Messages.SETTING_MRR_GROUP_COMPARE); 
       }

       //-- export goodness of fit --
       if( pdfSettings.getFlagOfExportGoodnessOfFit() &&
           estMethod == ParamEstimationMethod.MRR )
       {
    	   // method does not support goodness of fit exports
    	   messgeServ.sendWarningMessage(Messages.SETTING_MRR_GOODNESS);
       }
       // This check is independent of the MRR check above, so both warnings can be sent for the
       // same settings.
       if( pdfSettings.getFlagOfExportGoodnessOfFit() && pdfSettings.getDistributionType()==DistributionType.AUTO )
       {
    	   // goodness of fit not supported for distribution selection
    	   messgeServ.sendWarningMessage(Messages.AUTO_NO_GOODNESS);
       }
    }
}
