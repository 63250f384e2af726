package com.qualara.ac.sdp.analysis.ra;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.InputUniStatDeriver;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.UniStat;
import com.qualara.ac.sdp.stat.core.CatUniStat;
import com.qualara.ac.sdp.stat.core.VarianceStat;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CatConBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.ac.sdp.stat.corr.CorrStat;
import com.qualara.ac.sdp.stat.uni.DataQualityResults;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @ClassName:  RemoveLowQualityFields   
 * @Description: Remove low quality fields checked by quality rules
 * 
 */
public class RemoveLowQualityFields {

	private static final Logger log = Logger.getLogger(RemoveLowQualityFields.class);
	
	protected List<String> inputFieldList;
	protected List<Integer> inputIndexList;
	protected String target;
	protected List<SDPBivStat> bivStatList;
	protected SDPSettings settings;
	protected VarList varList;
	
	public RemoveLowQualityFields(List<String> inputFieldList,
			List<Integer> inputIndexList, String target, List<SDPBivStat> bivStatList,
			SDPSettings settings, VarList varList) {
		super();
		this.inputFieldList = inputFieldList;
		this.inputIndexList = inputIndexList;
		this.target = target;
		this.bivStatList = bivStatList;
		this.settings = settings;
		this.varList = varList;
	}
	
	/**
	 * Get the input fields that remain after checking the quality rules.
	 */
	public List<String> getRemainedFields(){
		//The bivariate statistics list is required
		if(bivStatList ==  null){
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		List<String> remainedFields = new ArrayList<String>();
		//Start with all of the input fields
		for(int i = 0; i < inputFieldList.size(); i++){
			remainedFields.add(inputFieldList.get(i));
		}
		
		//Check rules for each field's bivariate stats
		for(int i = 0; i < bivStatList.size(); i++){
			//The bivariate stats can not be null
			if(bivStatList.get(i) == null){
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			
			int inputIndex = inputIndexList.get(i);
			int targetIndex = varList.indexOf(target);			
			
			CorrStat.CorrType type = bivStatList.get(i).getCorrStat().getCorrType();
			SDPBivStat bivStat = bivStatList.get(i);
			InputUniStatDeriver uniStatDerived = (InputUniStatDeriver)bivStat;
			DataQualityResults dqInfo = uniStatDerived.getDataQualityInfo();
			
			//If any of the rules fails, remove this field
			boolean isRemove = false;
			
			log.debug("The current field pair is <" + inputFieldList.get(i) + ", " + target + ">");
			
			//Rule1. Percentage of invalid input pairs
			if(settings.isPercentInvalidPairsEnabled()){
				double invalidPairsPert = dqInfo.getInvalidPairsPert();
				log.debug("The result of Rule1 is " + invalidPairsPert);
				
				if(!MissingValue.isMissing(invalidPairsPert) && 
						invalidPairsPert > settings.getPercentInvalidPairs()){
					isRemove = true;
				}
			}

			//Rule4. Number of categories
			if(!isRemove && settings.isCatNumThresholdEnabled()){
				Variable inputVar = varList.getVar(inputIndex);
				//Fields in the map index list are not removed by this rule
				if(!settings.getMapIndexList().contains(inputIndex) && inputVar.isCategorical()){
					if(inputVar.getEncoder().getNumOfCategories() > settings.getCatNumThreshold()){
						isRemove = true;
					}
				}				
			}
			
			//Rule2,3. Rule2(RMSSE) and Rule3(CoeOfVariation) are applied to different field pairs and not 
			//be checked for one field.
			if(!isRemove){
				switch (type) {
				case CONT_CONT:
					if(settings.isCoeOfVarThresholdEnabled()){
						ConConBivStat conBivStat = (ConConBivStat)bivStat;
						double variate = MissingValue.getMissing();
						//Rule3.Coefficient of Variation
						if(inputIndex > targetIndex){
							variate = SDPUtils.getAbsoluteCoefVariation(conBivStat.getFirstVariance(), 
									conBivStat.getFirstMean());
						}else{
							variate = SDPUtils.getAbsoluteCoefVariation(conBivStat.getSecondVariance(), 
									conBivStat.getSecondMean());
						}						
						log.debug("The result of Rule3 is " + variate);

						if( !MissingValue.isMissing(variate) && 
								variate < settings.getCoeOfVarThreshold()){
							isRemove = true;
						}
					}
					break;
				case CAT_CAT:
					if(settings.isRMESSThresholdEnabled()){
						CatCatBivStat catBivStat = (CatCatBivStat)bivStat;
						
						//Rule2.RMSSE
						UniStat uniStat = null;
						// The same ordering decides whether the input's statistics are derived
						// from the pair or taken from the pairwise categorical stat.
						if(inputIndex > targetIndex){
							uniStat = catBivStat.deriveUniStat();
						}else{
							uniStat = catBivStat.getPairwisedCatStat();
						}
						double effectSize = SDPUtils.getEffectSize((CatUniStat)uniStat, 
								dqInfo.getTotalWeight());
						log.debug("The result of Rule2 is " + effectSize);
						
						if( !MissingValue.isMissing(effectSize) && 
								effectSize > settings.getRMSSEThreshold()){
							isRemove = true;
						}
					}
					break;	
				case MIXED:
					Variable inputVar = varList.getVar(inputIndexList.get(i));
					Variable targetVar = varList.getVar(targetIndex);
					
					/** 
					 *  Mixed case is checked by Rule2 or Rule3. Rule2 is used for categorical inputs and Rule3
					 *  for continuous inputs; when RRA runs, the target's type decides instead.
					 */
					VarianceStat vStat = null;
					CatUniStat cStat = null;
					// Any mixed statistic that is not a ConCatBivStat is cast to CatConBivStat.
					if(bivStat instanceof ConCatBivStat){
						ConCatBivStat conCatBivStat = (ConCatBivStat)bivStat;
						vStat = conCatBivStat.getPairwisedConStat();
						cStat = (CatUniStat)conCatBivStat.deriveUniStat();
					}else{
						CatConBivStat catConBivStat = (CatConBivStat)bivStat;
						vStat = catConBivStat.getPairwisedConStat();
						cStat = (CatUniStat)catConBivStat.deriveUniStat();
					}
					
					boolean isConInput = false;					
					// With RRA, a categorical target sends the pair to Rule3; otherwise the
					// input's own type decides.
					if(settings.isRunRRA()){
						if(targetVar.isCategorical()){
							isConInput = true;
						}
					}else{
						if(inputVar.isContinuous()){
							isConInput = true;
						}
					}
						
					if(isConInput){
						//Rule3. Continuous inputs
						if(settings.isCoeOfVarThresholdEnabled()){
							double variate = SDPUtils.getAbsoluteCoefVariation(vStat.getVariance(), 
									vStat.getMean());
							
							log.debug("The result of Rule3 is " + variate);
							
							if( !MissingValue.isMissing(variate) && 
									variate < settings.getCoeOfVarThreshold()){
								isRemove = true;
							}
						}						
					}else{
						//Rule2.Categorical inputs
						if(settings.isRMESSThresholdEnabled()){					
							double effectSize = SDPUtils.getEffectSize(cStat, 
									dqInfo.getTotalWeight());
							log.debug("The result of Rule2 is " + effectSize);
							
							if( !MissingValue.isMissing(effectSize) && 
									effectSize > settings.getRMSSEThreshold()){
								isRemove = true;
							}
						}
					}
					
					break;
				default:
					break;
				}
			}
			
			//Remove low quality fields		
			if(isRemove && remainedFields.contains(inputFieldList.get(i))){
				remainedFields.remove(inputFieldList.get(i));
			}
		}
		
		return remainedFields;
	}	
}
