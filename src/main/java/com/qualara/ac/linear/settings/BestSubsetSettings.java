package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * The settings for the variable selection mode.
 */
public class BestSubsetSettings {
		
	/**
	 * There is intercept in the model.
	 */
	private boolean isIntercept = true;
	
	/**
	 * The export n-th top best subset model. From 1 to 100.
	 * Default is export 10 models.
	 */
	private int numOfTopNModels = 10;
	
	/**
	 * The criteria for best subsets selection.
	 */
	private ModelSettings.SelectCriterion selectCriterion = ModelSettings.SelectCriterion.ARS;
	
	/**
	 * The identifier for detecting hybrid searching is on or not.
	 */
	private boolean bIsHybridSearching = false;
	
	/**
	 * Parse all parameters for best subset
	 * @param parameters
	 * @param varList
	 */
	public void parseParameters(Parameters parameters, VarList varList) {
		// Fields are not reset first, so values from an earlier parse persist when a parameter is
		// absent.
		ParamParser parser = ParamParser.getParser(parameters);
		try {
			if (parser.hasParam("intercept")) {
				isIntercept = parser.getBool("intercept");
			}
			if (parser.hasParam("numOfModelsToExport")) {
				numOfTopNModels = parser.getInt("numOfModelsToExport");
				// Out-of-range values fall back to the default
				if (numOfTopNModels < 1 || numOfTopNModels > 100) {
					numOfTopNModels = 10;
				}
			}
			
			String criteria = "";
			if (parser.hasParam("criteriaForBestSubsets")) {
				criteria = parser.getString("criteriaForBestSubsets");
			}
			
			// Unrecognised or absent criteria keep the current criterion, ARS unless an earlier
			// parse changed it.
			if (criteria.compareTo("adjustedRSquare") == 0) {
				selectCriterion = ModelSettings.SelectCriterion.ARS;
			} else if (criteria.compareTo("AICC") == 0) {
				selectCriterion = ModelSettings.SelectCriterion.AICC;
			} else if (criteria.compareTo("ASE") == 0) {
				selectCriterion = ModelSettings.SelectCriterion.ASE;
			}
			
			if (parser.hasParam("isHybridSearching")) {
				this.bIsHybridSearching = parser.getBool("isHybridSearching");
			}
		} catch(ACException e) {
			throw e;
		}		
	}
	
	public boolean isIntercept() {
		return isIntercept;
	}

	public int getNumOfTopNModels() {
		return numOfTopNModels;
	}

	public ModelSettings.SelectCriterion getSelectCriterion() {
		return selectCriterion;
	}

	public boolean isbIsHybridSearching() {
		return bIsHybridSearching;
	}
		
}
