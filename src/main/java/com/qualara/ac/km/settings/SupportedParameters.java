/*
 * Declares, in one shared generator, every parameter a caller may pass, with its default, its
 * allowed values or numeric range, and whether it is optional. A static block fills the generator
 * once when the class is first used, and getSupportedParameters reads from it. Enum-backed choices
 * are registered as upper-cased enum names, so an accepted string is the upper-case form of a
 * constant's name. The definedStatus entry is a nested structure built from smaller struct
 * descriptions. The static helper methods at the end build single ExpectParam objects for callers
 * to use elsewhere.
 */
package com.qualara.ac.km.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.IntervalTreatment;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.km.enums.ConsecutiveEstimatesMethods;
import com.qualara.ac.km.enums.ConvergenceChangeType;
import com.qualara.ac.km.enums.ConvergenceCriteria;
import com.qualara.ac.km.enums.FitAlgorithmType;
import com.qualara.ac.km.enums.TestType;
import com.qualara.ac.km.enums.VarianceEstimationMethod;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SupportedParameters
{
    /**
     * One generator shared by every caller; it is filled only once, in the static block below.
     */
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();
    /**
     * Each name() is upper-cased before registration, so FitAlgorithmType.Hybrid is accepted as
     * "HYBRID" and VarianceEstimationMethod.GeneralizedGreenwood as "GENERALIZEDGREENWOOD".
     */
    static 
    {
        // algorithm : [KM LEFTCENSORED LIFETABLE INTERVALCENSORED RECURRENT AUTO]
    	supportParams.addStringParam(
    		"algorithm", 
    		AlgorithmType.LIFETABLE.name().toUpperCase(),
    		new String[]{
    			AlgorithmType.KM.name().toUpperCase(),
    			AlgorithmType.LEFTCENSORED.name().toUpperCase(),
    			AlgorithmType.LIFETABLE.name().toUpperCase(), 
    			AlgorithmType.INTERVALCENSORED.name().toUpperCase(),
    			AlgorithmType.RECURRENT.name().toUpperCase(),
    			AlgorithmType.AUTO.name().toUpperCase()
    		}
   		);
    	
        // status conflict treatment : [DISCARDCONFLICTRECORD DERIVATION CONFORMANCE]
        supportParams.addStringParam(
        	"statusConflictTreatment", 
        	StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase(), 
        	new String[]{
        		StatusTreatment.DERIVATION.name().toUpperCase(),
        		StatusTreatment.CONFORMANCE.name().toUpperCase(),
        		StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase()
        	}
        );
        
        // group missing treatment : [DISCARD TREATASNEW]
        supportParams.addStringParam(
        	"groupMissingTreatment", 
        	MissingTreatment.DISCARD.name().toUpperCase(), 
        	new String[]{
        		MissingTreatment.DISCARD.name().toUpperCase(),
        		MissingTreatment.TREATASNEW.name().toUpperCase()
        	}
        );
        
        // strata missing treatment : [DISCARD TREATASNEW]
        supportParams.addStringParam(
        	"strataMissingTreatment", 
        	MissingTreatment.DISCARD.name().toUpperCase(), 
        	new String[]{
        		MissingTreatment.DISCARD.name().toUpperCase(),
        		MissingTreatment.TREATASNEW.name().toUpperCase()
        	}
        );
	    
	    // interval conflict treatment : [DISCARDCONFLICTRECORD DISCOVER]
        supportParams.addStringParam(
        	"intervalConflictTreatment", 
        	IntervalTreatment.DISCARDCONFLICTRECORD.name().toUpperCase(), 
        	new String[]{
        		IntervalTreatment.DISCOVER.name().toUpperCase(),
        		IntervalTreatment.DISCARDCONFLICTRECORD.name().toUpperCase()
        	}
        );
        
        // consecutive estimates : [SUMOFPARAMETERDIFF MAXOFPARAMETERDIFF]
        supportParams.addStringParam(
        	"consecutiveEstimates", 
        	ConsecutiveEstimatesMethods.MAXOFPARAMETERDIFF.name().toUpperCase(), 
        	new String[]{
        		ConsecutiveEstimatesMethods.SUMOFPARAMETERDIFF.name().toUpperCase(),
        		ConsecutiveEstimatesMethods.MAXOFPARAMETERDIFF.name().toUpperCase()
        	}
        );
         
        // group comparison adjustment [SEQ_BONFERRONI LSD SEQ_SIDAK] 
        supportParams.addStringParam(
        	"groupComparisonAdjustment", 
        	PAdjustType.SEQ_BONFERRONI.name().toUpperCase(), 
        	new String[]{
        		PAdjustType.SEQ_BONFERRONI.name().toUpperCase(),
        		PAdjustType.LSD.name().toUpperCase(),
        		PAdjustType.SEQ_SIDAK.name().toUpperCase()
        	}
        );

        	
        // convergenge change type : [ABSOLUTE RELATIVE] 
        supportParams.addStringParam(
        	"convergChangeType", 
        	ConvergenceChangeType.RELATIVE.name().toUpperCase(), 
        	new String[]{
        		ConvergenceChangeType.ABSOLUTE.name().toUpperCase(),
        		ConvergenceChangeType.RELATIVE.name().toUpperCase(),
        	}
        );
        
        // begin field
        supportParams.addStringParam("beginField", "");
        
        // end field
        supportParams.addStringParam("endField", "");
        
        // status field
        supportParams.addStringParam("statusField", "");
        
        // frequency field
        supportParams.addStringParam("freqField", "");
        
        // struct params definition for definedStatus
        {
            // define
            ExpectStructParam structParamFT = new ExpectStructParam(
                new Parameter[] {
                    new ExpectParam("from", new ExpectRealParam()),
                    new ExpectParam("to", new ExpectRealParam()) 
                }
            );
            
            // One status rule: an optional from/to "range" of reals and an optional "points" list
            // of strings; either one may be given, or both.
            ExpectStructParam structParamItem = new ExpectStructParam(
                new Parameter[]{
                    new ExpectParam("range", structParamFT, true),			// FT
                    new ExpectParam("points", new ExpectListParam(new ParamValue[] {new ExpectStringParam("", new String[0])}), true)
                }
            );
            
            // The four status kinds share the same rule shape, and each of them is optional.
            ExpectStructParam structParamDefStatus = new ExpectStructParam(
                new Parameter[]{
                    new ExpectParam("failure", structParamItem, true),
                    new ExpectParam("leftCensored", structParamItem, true),
                    new ExpectParam("rightCensored", structParamItem, true),
                    new ExpectParam("intervalCensored", structParamItem, true)
                }
            );
            
            // Registered as an optional struct, so input shaped like failure: {range: {from: 0,
            // to: 1}} passes, as does input that leaves definedStatus out entirely.
            supportParams.addExpectParam(new ExpectParam("definedStatus", structParamDefStatus, true));
        }
        
        // status undefined, one of the none Failure|Left|Right|Interval, optional
        supportParams.addStringParam(
        	"undefinedStatus", 
        	StatusType.None.name().toUpperCase(),
            new String[]{
        		StatusType.Failure.name().toUpperCase(), 
                StatusType.LeftCensored.name().toUpperCase(),
                StatusType.RightCensored.name().toUpperCase(),
                StatusType.IntervalCensored.name().toUpperCase(),
                StatusType.None.name().toUpperCase()
            }
        );
        
        supportParams.addStringParam(
            	"statusConflictTreatment", 
            	StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase(), 
            	new String[]{
            		StatusTreatment.DERIVATION.name().toUpperCase(),
            		StatusTreatment.CONFORMANCE.name().toUpperCase(),
            		StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase()
            	}
            );
        
        // list of cutpoints
        ExpectListParam listParam = new ExpectListParam(
			new ParamValue[] {
				new ExpectRealParam()
			}
		);
        // An optional list whose elements are reals, described by the ExpectListParam built just
        // above.
        supportParams.addExpectParam(new ExpectParam("binCutpoints", listParam, true));
            
        // Default 20, bounded between 1 and 10000.
        supportParams.addIntParam("numCutpoints", 20, 1, 10000, false, true);
        supportParams.addRealParam("maxTime", Double.NaN, 0.0, Double.MAX_VALUE, false, true);
        supportParams.addRealParam("timeStepLength", Double.NaN, 0.0, Double.MAX_VALUE, false, true);
    

        // significance
        supportParams.addRealParam("significance", 0.05, 0.0, 1.0, false, false);
        
        // The variable is given a new list description; groupFields and strataFields then share
        // this same string-list instance.
        listParam = new ExpectListParam(
			new ParamValue[] {
				new ExpectStringParam("", new String[0])
			}
		);
        
        // group fields, optional
        supportParams.addExpectParam(new ExpectParam("groupFields", listParam, true));
        
        // strata fields, optional
        supportParams.addExpectParam(new ExpectParam("strataFields", listParam, true));
        
        // truncation field
        supportParams.addStringParam("truncationField", "");
        
        // subject field
        supportParams.addStringParam("subjectField", "");
        
        // interval field
        supportParams.addStringParam("intervalField", "");
        
        // Each percentile must lie from 0 to 100; the defaults are 25, 50 and 75.
        supportParams.addRealListParam(
    		"percentileList", 
    		0.0, 100.0,
			25.0, 50.0, 75.0
		);
        
        // The defaults here equal the defaults of the matching Settings fields, for example 1e-4
        // for the Turnbull factor and 0.1 for the Lagrange multiplier factor.
        supportParams.addRealParam("turnbullIntervalFactor", 1E-4, 0.0, 1.0, false, false);
        supportParams.addRealParam("lagrangeMultiplierFactor", 0.1, 0.0, Double.MAX_VALUE, false, false);
        supportParams.addRealParam("logLikelihoodEpsilon", 1e-5, 0.0, 1.0, false, false);
        supportParams.addRealParam("relLogLikelihoodEpsilon", 0.001, 0.0, 1.0, false, false);
        // Registered with the four-argument overload, without the two trailing flags that the
        // neighbouring entries pass.
        supportParams.addRealParam("parameterEpsilon", 1e-5, 0.0, 1.0);
        supportParams.addRealParam("relParameterEpsilon", 0.001, 0.0, 1.0, false, false);
        supportParams.addRealParam("fenchelEpsilon", 1e-5, 0.0, 1.0, false, false);
        // At least one iteration; the default of 50 matches the Settings maxIteration field.
        supportParams.addIntParam("maxIter", 50, 1, Integer.MAX_VALUE);
        supportParams.addStringParam(
    		"fitAlgorithm", 
    		FitAlgorithmType.Hybrid.name().toUpperCase(),
    		new String[]{
	    		FitAlgorithmType.EM.name().toUpperCase(),
	    		FitAlgorithmType.ICM.name().toUpperCase(),
	    		FitAlgorithmType.Hybrid.name().toUpperCase() 
    		}	
   		);
        // A list whose elements must each be one of three criterion names; PARAMETER is the
        // element default. This matches Settings, where only the parameter-estimates criterion
        // starts enabled.
        listParam = new ExpectListParam(
            new ParamValue[]{
                new ExpectStringParam(
                    ConvergenceCriteria.PARAMETER.name().toUpperCase(),
                    new String[]{
                        ConvergenceCriteria.LOGLIKELIHOOD.name().toUpperCase(),
                        ConvergenceCriteria.PARAMETER.name().toUpperCase(),
                        ConvergenceCriteria.FENCHEL.name().toUpperCase()
                    }
                )
            }
        );
        supportParams.addExpectParam(new ExpectParam("convergCriterion", listParam, true));
        
        supportParams.addStringParam(
            	"varianceEstimation", 
            	VarianceEstimationMethod.GeneralizedGreenwood.name().toUpperCase(), 
            	new String[]{
            		VarianceEstimationMethod.HessianMaxtrixInversion.name().toUpperCase(),
            		VarianceEstimationMethod.GeneralizedGreenwood.name().toUpperCase()	
            	}
            );
        
        // Defaults to true, like the groupComparison field in Settings.
        supportParams.addBoolParam("pairwiseComparison", true);
        supportParams.addIntParam("numResamples", Integer.valueOf(5));
        // Given as a fraction from 0 to 1 with default 1. Settings stores whole percents, so a
        // fraction passed through setSamplingProbability, such as 0.333, ends up as 33.
        supportParams.addRealParam("sampleRate", Double.valueOf(1), Double.valueOf(0), Double.valueOf(1), false, true);
        // Default 10 halving steps, bounded between 2 and 20.
        supportParams.addIntParam("maxStepHalving", Integer.valueOf(10), Integer.valueOf(2), Integer.valueOf(20), true, true);
        supportParams.addRealParam("lineSearchEpsilon", Double.valueOf(0.25), Double.valueOf(0), Double.valueOf(1), false, true);
        supportParams.addBoolParam("outMeanSurvivalTime", false);
        supportParams.addBoolParam("outProbabilityDensity", false);
        supportParams.addBoolParam("weightSpecified", false);
        
        supportParams.addStringParam(
    		"testType", 
    		TestType.MI.name().toUpperCase(),
    	    new String[]{
    		    TestType.MIDPOINT.name().toUpperCase(),
                TestType.MI.name().toUpperCase()
    	    }    
        );
        // Default seed 123, the same as in Settings, with a lower bound of 1.
        supportParams.addIntParam("randomSeed", Integer.valueOf(123), Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE));
        
		supportParams.addStringParam("namePMMLTime", true);

        // These four caps carry defaults of 1000, 1000, 10000 and 5000000, each with a lower bound
        // of 1.
        supportParams.addIntParam("maxNumFailureTimePoints", Integer.valueOf(1000), Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE), true, true);
        supportParams.addIntParam("maxNumTurnbullIntervals", Integer.valueOf(1000), Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE), true, true);
        supportParams.addIntParam("maxNumObservedTimePoints", Integer.valueOf(10000), Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE), true, true);
        supportParams.addIntParam("maxNumDistinctIntervals", Integer.valueOf(5000000), Integer.valueOf(1), Integer.valueOf(Integer.MAX_VALUE), true, true);
    }
    
    /**
     * Every call reads the same static generator filled in the static block above.
     */
    public static Parameters getSupportedParameters()
    {
        return supportParams.getParameters();
    }
    
    /**
     * The third ExpectParam argument is the optional flag, passed through from the caller as
     * given.
     */
    public static ExpectParam newBooleanParameter(String name, boolean optional) {
    	return new ExpectParam(name, new ExpectBoolParam(), optional);
    }
    
    /**
     * The anonymous subclass sets minValue and maxValue in an instance initializer, which runs
     * after the ExpectIntParam constructor; the int bounds are widened to long for those fields.
     */
    public static ExpectParam newIntParameter(final String name, final int defaultValue, final int min, final int max, boolean optional) {
    	return new ExpectParam(name, new ExpectIntParam(defaultValue) { { this.minValue = (long) min; this.maxValue = (long) max; } }, optional);
	}
    
    /**
     * Same pattern as the int version, with the double bounds assigned unchanged.
     */
    public static ExpectParam newRealParameter(final String name, final double defaultValue, final double min, final double max, boolean optional) {
    	return new ExpectParam(name, new ExpectRealParam(defaultValue) { { this.minValue = min; this.maxValue = max; } }, optional);
    }
    
    /**
     * Like the int builder above, but it uses the no-argument ExpectIntParam constructor, so it
     * sets no explicit default.
     */
    public static ExpectParam newIntParameter(final String name, final int min, final int max, boolean optional) {
    	return new ExpectParam(name, 
    		new ExpectIntParam() {
                { this.minValue = (long) min; this.maxValue = (long) max; } 
            }, optional);
    }
}
