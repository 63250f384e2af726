/*
 * Reads the inference options for a linear model (confidence level, significance level,
 * homogeneity test, robust estimator, effect size types and, when marginal means are enabled,
 * contrast and p-value adjustment) from a Parameters object into fields read through getters. Each
 * parseParameters call first restores the defaults, then overrides only the options whose keys are
 * present, so a value never carries over from an earlier call. The marginal-means flag is the one
 * exception: it is fixed by the constructor and is not touched by the reset.
 */
package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.RegConstants;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * Parses user settings related to statistical inference
 *
 */
public class InferenceSettings {
	
	/**
	 * Effect size choices, set separately for model effects and for coefficients; None is the
	 * default for both.
	 */
	public enum EffectSizeType {
		None,
		PartialEtaSquared,
		EtaSquared,
		All
	}

	/**
	 * The initializer value is always replaced by the constructor argument, and resetAllSettings
	 * leaves this field alone.
	 */
	private boolean isComputeEMMEANS=true;
	/**
	 * Confidence level for confidence intervals, default 0.95
	 */
	private double CIn = 0.95;
	private ContrastType eConstractType= ContrastType.NONE;
	private PAdjustType ePAdjustType= PAdjustType.LSD;
	private boolean homoTest = true;
	private double sigLevel = 0.05;
	private RegConstants.RobustType eRobustEstimator = RegConstants.RobustType.RobustHC0;
	private EffectSizeType eESTForModelEffects = EffectSizeType.None;
	private EffectSizeType eESTForCoefficients = EffectSizeType.None;

	
	/**
	 * Package-private, so instances are created from within this package; the flag decides whether
	 * parseParameters reads the contrast and p-adjustment keys.
	 */
	InferenceSettings(boolean isComputeEMMEANS){
		this.isComputeEMMEANS= isComputeEMMEANS;
	}
	
	/**
	 * Parses inference parameters from user settings and metadata
	 * @param parameters
	 */
	public void parseParameters(Parameters parameters, VarList varList){
		// Resetting first means a key that is absent in this call falls back to its default rather
		// than keeping the value parsed last time.
		resetAllSettings();
		try{
			ParamParser parser= ParamParser.getParser(parameters);
			
			if ( parser.hasParam("CIn") ) {
				this.CIn = parser.getDouble("CIn");
		 	}			

			// When the flag is false, contrast and p-adjustment keep the NONE and LSD values set
			// by the reset just above.
			if(isComputeEMMEANS){
				this.eConstractType= parseContrastType(parser);
				
				this.ePAdjustType= parsePAdjustType(parser);
			}

			// homo test
			if ( parser.hasParam("homoTest") ) {
				this.homoTest = parser.getBool("homoTest");	    
			}

			// sigLevel test
			if ( parser.hasParam("sigLevel") ) {
				this.sigLevel = parser.getDouble("sigLevel");	    
			}
			
			// Each helper returns its default when the key is absent or the string matches none of
			// its names, so these fields always hold a non-null constant.
			this.eRobustEstimator= parseRobustEstimator(parser);

			this.eESTForModelEffects= parseEffectSizeTypeForModelEffects(parser);
			
			this.eESTForCoefficients= parseEffectSizeTypeForCoeffients(parser);
			
		} catch(ACException e) {
			throw e;
		}
	}
		
	private void resetAllSettings(){
		this.CIn= 0.95;
		this.eConstractType= ContrastType.NONE;
		this.ePAdjustType= PAdjustType.LSD;
		this.homoTest = true;
		this.sigLevel= 0.05;
		this.eRobustEstimator= RegConstants.RobustType.RobustHC0;
		this.eESTForModelEffects = EffectSizeType.None;
		this.eESTForCoefficients = EffectSizeType.None;

	}
	
	private ContrastType parseContrastType(ParamParser parser){
		// contrast type
		ContrastType etype= ContrastType.NONE;	
		if ( parser.hasParam("contrastType") ) {
		    String type = parser.getString("contrastType");
		    if ( type.compareTo("none") == 0  ) {
		    	etype = ContrastType.NONE;
		    } 
		 }	
		return etype;
	}
	
	private PAdjustType parsePAdjustType(ParamParser parser){
		PAdjustType etype= PAdjustType.LSD;
		if ( parser.hasParam("pAdjustment") ) {
		    String type = parser.getString("pAdjustment");
		    if ( type.compareTo("LSD") == 0  ) {
		    	etype = PAdjustType.LSD;
		    } 
		} 
	    return etype;
	}
	
	/**
	 * Matching uses compareTo with exact, case-sensitive text, so "HC2" gives RobustHC2, while
	 * "hc2", "HC4" or a missing key all give RobustHC0.
	 */
	private RegConstants.RobustType parseRobustEstimator(ParamParser parser) {
	    RegConstants.RobustType etype = RegConstants.RobustType.RobustHC0;
		if ( parser.hasParam("robustEstimator") ) {
		    String type = parser.getString("robustEstimator");
		    if ( type.compareTo("HC1") == 0  ) {
		    	etype = RegConstants.RobustType.RobustHC1;
		    }
		    else if ( type.compareTo("HC2") == 0  ) {
		    	etype = RegConstants.RobustType.RobustHC2;
		    }
		    else if ( type.compareTo("HC3") == 0  ) {
		    	etype = RegConstants.RobustType.RobustHC3;
		    }		
		}
		return etype;
	}
	
	/**
	 * Accepts three names; "EtaSquared" gives EtaSquared, while any other text, including "None",
	 * leaves the result at None.
	 */
	private EffectSizeType  parseEffectSizeTypeForModelEffects(ParamParser parser) {
		EffectSizeType etype= EffectSizeType.None;
		if ( parser.hasParam("effectSizeTypeForModelEffects") ) {
		    String eModelEffects = parser.getString("effectSizeTypeForModelEffects");
		    if ( eModelEffects.compareTo("PartialEtaSquared") == 0  ) {
		    	etype = EffectSizeType.PartialEtaSquared;
		    }
		    else if ( eModelEffects.compareTo("EtaSquared") == 0  ) {
		    	etype = EffectSizeType.EtaSquared;
		    }
		    else if ( eModelEffects.compareTo("All") == 0  ) {
		    	etype = EffectSizeType.All;
		    }		
		}
		return etype;
	}
	
	/**
	 * Only "PartialEtaSquared" is recognized here, so for example "EtaSquared" or "All" gives None
	 * for coefficients even though the model-effects parser accepts them.
	 */
	private EffectSizeType  parseEffectSizeTypeForCoeffients(ParamParser parser) {
		EffectSizeType etype= EffectSizeType.None;
		if ( parser.hasParam("effectSizeTypeForCoefficients") ) {
		    String eCoefficients = parser.getString("effectSizeTypeForCoefficients");
		    if ( eCoefficients.compareTo("PartialEtaSquared") == 0  ) {
		    	etype = EffectSizeType.PartialEtaSquared;
		    }	
		}
		return etype;
	}
	
	
	
	/**
	 * @return the confidence level for computing confidence interval of coefficients
	 */
	public double getConfidenceLevel() {
		// Holds the parsed CIn value as given, or 0.95 when the key was absent in the last parse.
		return this.CIn ;
	}
	
	/**
	 * @return the significant test level for coefficients
	 */
	public double getSigLevelForTest() {
		return this.sigLevel ;
	}
	
	/**
	 * @return whether to do homogenious variance test
	 */
	public boolean isHomoTest() {
		return this.homoTest ;
	}
	
	/**
	 * @return the constract for multiple comparison
	 */
	public ContrastType getConstractType() {
		return this.eConstractType ;
	}
	
	/**
	 * @return the adjust type for multiple comparison
	 */
	public PAdjustType getPAdjustType() {
		return this.ePAdjustType ;
	}
	
	/**
	 * @return the type of robust estimator
	 */
	public RegConstants.RobustType getRobustEstimatorType() {
		return this.eRobustEstimator ;
	}
	
	/**
	 * @return the type of effect size for model effects
	 */
	public EffectSizeType getModelEffectSizeType() {
		return this.eESTForModelEffects ;
	}
	
	/**
	 * @return the type of effect size for model coefficients
	 */
	public EffectSizeType getCoeffEffectSizeType() {
		return this.eESTForCoefficients ;
	}

	
	/**
	 * Lists every field, including the fixed marginal-means flag, for logging and debugging.
	 */
	@Override
	public String toString() {
		return "LEInferenceSettings [isComputeEMMEANS=" + isComputeEMMEANS
				+ ", CIn=" + CIn + ", eConstractType=" + eConstractType
				+ ", ePAdjustType=" + ePAdjustType + ", homoTest=" + homoTest
				+ ", sigLevel=" + sigLevel + ", eRobustEstimator="
				+ eRobustEstimator + ", eESTForModelEffects="
				+ eESTForModelEffects + ", eESTForCoefficients="
				+ eESTForCoefficients + "]";
	}


}
