/*
 * Picks, for each target, an ordered list of modeling fields from its input fields, then
 * optionally trims the combined set to a total cap. selection runs relevanceRedundancyRanking once
 * per target, pairing inputFieldList and corrFieldsVSTarget by the same position, then passes all
 * the ranked lists to modelingFieldPruning. Ranking is greedy: it starts from the field most
 * correlated with the target, then keeps adding the field with the best weighted relevance minus
 * average redundancy, drawn only from fields that pass a correlation and significance filter.
 * getNum and resetList support the round-by-round pruning.
 */
package com.qualara.ac.sdp.analysis.rra;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CorrStat;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This is a Class to get the predictive modeling fields.
 *
 */
public class PredictiveModelingFieldsSelection
{
	private static final Logger log = Logger.getLogger(PredictiveModelingFieldsSelection.class);
	/**
	 * Supplies the name-to-index mapping, the two weights, the correlation threshold, the
	 * significance level and the per-target and total field limits.
	 */
	protected SDPSettings settings;
	protected DataSummarySettings dsSettings;
	protected VarList varList;
	protected List<List<String>> inputFieldList; //the input fields. A list of field list.
	/**
	 * Read by the same positions as inputFieldList, so corrFieldsVSTarget.get(t).get(i) is the
	 * target correlation of inputFieldList.get(t).get(i).
	 */
	protected List<List<CorrStat>> corrFieldsVSTarget; //The correlation between input fields and target.
	/**
	 * Holds the field-to-field statistics matrix, addressed through positions in
	 * dsSettings.getNewCatIndexList().
	 */
	protected DataDescriptiveRedResult ddResult;
	
	/**
	 * @param settings
	 * @param dsSettings
	 * @param varList
	 * @param inputFieldList
	 * @param corrFieldsVSTarget
	 * @param ddResult
	 */
	public PredictiveModelingFieldsSelection(SDPSettings settings,
								DataSummarySettings dsSettings,
								VarList varList,
								List<List<String>> inputFieldList,
								List<List<CorrStat>>corrFieldsVSTarget,
								DataDescriptiveRedResult ddResult)
	{
		this.settings=settings;
		this.dsSettings = dsSettings;
		this.varList=varList;
		this.corrFieldsVSTarget = corrFieldsVSTarget;
		this.inputFieldList = inputFieldList;
		this.ddResult=ddResult;
	}
	
	/**
	 * Select the modeling fields.
	 * @return  A list of modeling fields for all targets.
	 */
	public List<List<String>> selection()
	{
		List<List<String>> candidateFieldsList = new ArrayList<List<String>>();
		
		//modeling fields for each target.
		for(int i=0; i<inputFieldList.size(); i++)
		{	
			//Relevance-redundancy ranking based on the important score.
			List<String> candidateFields = relevanceRedundancyRanking(inputFieldList.get(i), corrFieldsVSTarget.get(i));
			candidateFieldsList.add(candidateFields);
		}
		
		// The lists stay in target order, so output position i belongs to the target at
		// inputFieldList position i.
		List<List<String>> modelFieldsForEachTarget = modelingFieldPruning(candidateFieldsList);
		return modelFieldsForEachTarget;
	}

	/**
	 * Returns field names in selection order, or an empty list when the target has no input fields
	 * or every correlation with the target is missing.
	 */
	private List<String> relevanceRedundancyRanking(List<String> fieldsList, List<CorrStat> corrFT)
	{
		List<Integer> fieldsIndexList = new ArrayList<Integer>();
		List<Integer> candidateFieldsIndex = new ArrayList<Integer>();
		//Just for the targets with input fields.
		if(fieldsList.size() > 0)
		{
			//Find the field with max correlation with the target.
			double rIH = MissingValue.getMissing();
			int indexWithMaxCorr =-1;
			int iPos = -1;
			List<Integer> fieldsIndexLeft = new ArrayList<Integer>();
			for(int i=0; i<fieldsList.size(); i++)
			{
				// Translates the name into the field index used by varList and the statistics
				// matrix; fieldsIndexList keeps fieldsList order, so indexOf on it maps an index
				// back to its name and its target correlation.
				int index = settings.getInputFieldList().indexOf(fieldsList.get(i));
				int ffIndex = (Integer) settings.getInputIndexList().get(index); //Field index 
				fieldsIndexLeft.add(ffIndex);
				fieldsIndexList.add(ffIndex);
				double corr = corrFT.get(i).getCorrelation();
				if(!MissingValue.isMissing(corr))
				{
					if(MissingValue.isMissing(rIH) )
					{
						rIH = corr;
						iPos = i;
						indexWithMaxCorr = ffIndex;
					}
					else if(Math.abs(rIH - corr)< 1e-14)
					{
						// Correlations within 1e-14 count as equal, and the tie goes to the field
						// earlier in varList, so the pick does not depend on input order.
						int vIndex1 = varList.indexOf(varList.getVar(ffIndex).getName());
						int vIndex2 = varList.indexOf(varList.getVar(indexWithMaxCorr).getName());
						if(vIndex1<vIndex2) //The field order in the original field list is before the candidate one.
						{
							iPos = i;
							indexWithMaxCorr = ffIndex;
						}
					}
					else if(rIH < corr)
					{
						// The comparison is signed, so a strong negative correlation such as -0.9
						// loses to 0.1.
						rIH = corr;
						iPos = i;
						indexWithMaxCorr = ffIndex;
					}
				}
			}
			
			if(indexWithMaxCorr == -1)
			{
				return new ArrayList<String>();
			}
			candidateFieldsIndex.add(indexWithMaxCorr);
			
			// iPos is a position in fieldsList and fieldsIndexLeft was filled in the same order,
			// so removing by position drops the first pick.
			fieldsIndexLeft.remove(iPos);
			
			double w1 = settings.getRelevanceWeight();
			double w2 = settings.getRedundancyWeight();
			// Stops at the per-target cap or when no fields remain to consider.
			while(candidateFieldsIndex.size() < settings.getMaxNumOfModelingFields() && fieldsIndexLeft.size()>0)
			{
				//Fields that are weakly correlated with the latest selected field and significant for the target.
				List<Integer> omegaS = new ArrayList<Integer>();
				// A remaining field qualifies only if its correlation with the most recently
				// selected field is below the correlation threshold and its p-value against the
				// target is below the significance level; a missing value excludes it.
				for(int i=0; i<fieldsIndexLeft.size(); i++)
				{
					int fIndex = fieldsIndexLeft.get(i);
					int cIndex = fieldsIndexList.indexOf(fIndex);
					double pValue = corrFT.get(cIndex).getpValue();
					
					int ctIndex = candidateFieldsIndex.get(candidateFieldsIndex.size()-1);
					// Row and column are the positions of the two field indices in
					// dsSettings.getNewCatIndexList(), and each matrix entry is cast to
					// CatCatBivStat.
					double corr =(double) ((CatCatBivStat)ddResult.getCatBivStatMatrix().get(dsSettings.getNewCatIndexList().indexOf(fIndex), dsSettings.getNewCatIndexList().indexOf(ctIndex))).
							getCorrStat().getCorrelation();
					
					int ctInIndex = fieldsIndexList.indexOf(ctIndex);
					log.debug("The correlation between fields <" + fieldsList.get(cIndex) +", "+fieldsList.get(ctInIndex)+"> is "+ corr);
					if(!MissingValue.isMissing(corr) && !MissingValue.isMissing(pValue))
					{
						if(corr<settings.getCorrelationThreshold() && pValue<settings.getSigLevel())
						{
							if(!omegaS.contains(fIndex))
							{
								omegaS.add(fIndex);
							}
						}
					}
				}
				
				//The process of relevance-redundancy ranking should be stopped.
				int selectFieldIndex = -1;
				// No remaining field passes the filter, so ranking ends with the fields chosen so
				// far.
				if(omegaS.size() == 0)
				{		
					selectFieldIndex = 0;
					break;
				}
				else
				{	
					double maxValue = MissingValue.getMissing();
					for(int i=0; i<omegaS.size(); i++)
					{
						int fIndex = omegaS.get(i);
						int cIndex = fieldsIndexList.indexOf(fIndex);
						CorrStat corrStat = corrFT.get(cIndex);
						// Score is relevance minus mean redundancy: with w1 = 1, w2 = 1, a target
						// correlation of 0.6 and correlations of 0.2 and 0.4 with two selected
						// fields, value2 = 1 * 0.6 / 2 = 0.3 and the score is 0.6 - 0.3 = 0.3.
						double value1 = w1 * corrStat.getCorrelation();
				
						double corr;
						double corrSum = 0;
						for(int j=0; j < candidateFieldsIndex.size(); j++)
						{	
							int cfIndex = candidateFieldsIndex.get(j);
							
							corr =(double)( (CatCatBivStat) ddResult.getCatBivStatMatrix().get(dsSettings.getNewCatIndexList().indexOf(fIndex), dsSettings.getNewCatIndexList().indexOf(cfIndex))).
									getCorrStat().getCorrelation();
							
							//Higher correlation means less important.
							corrSum += corr;
						}
						double value2 = w2*corrSum/candidateFieldsIndex.size();		
						
						double value = value1-value2;
												
						
						if(MissingValue.isMissing(maxValue))
						{
							maxValue = value;
							selectFieldIndex = fIndex;
						}
						else if(Math.abs(maxValue - value)<1e-14)
						{
							// Same tie rule as the first pick: the field earlier in varList wins.
							int vIndex1 = varList.indexOf(varList.getVar(selectFieldIndex).getName());
							int vIndex2 = varList.indexOf(varList.getVar(fIndex).getName());
							if(vIndex2 < vIndex1)
							{
								selectFieldIndex = fIndex;
							}
						}
						else if(maxValue < value)
						{
							maxValue = value;
							selectFieldIndex = fIndex;
						}
					}
				}
				
				candidateFieldsIndex.add(selectFieldIndex);
				// omegaS.indexOf returns an int, so this calls remove by position rather than
				// removing the Integer value.
				omegaS.remove(omegaS.indexOf(selectFieldIndex));
				
				// Only fields that passed this round's filter stay; a field that failed against
				// the latest selected field is never considered again.
				fieldsIndexLeft.clear();
				for(Integer index:omegaS)
				{
					fieldsIndexLeft.add(index);
				}
			}
		}

		//Generate the candidate fields with candidateFieldsIndex.
		List<String> candidateFields = new ArrayList<String>();
		// Maps the selected indices back to names through their positions in fieldsIndexList.
		for(int i=0; i<candidateFieldsIndex.size(); i++)
		{
			int cdIndex = candidateFieldsIndex.get(i);
			int pos = fieldsIndexList.indexOf(cdIndex);
			candidateFields.add(fieldsList.get(pos));
		}
		return candidateFields;
	}
	
	
	/**
	 * The modeling field pruning process.
	 * @param candidateFieldsList
	 */
	private List<List<String>> modelingFieldPruning(List<List<String>> candidateFieldsList)
	{
		//Pruning modeling fields.
		List<List<String>> modelFieldsForEachTarget = new ArrayList<List<String>>();
		// Counts distinct names across all targets, so a field ranked for several targets counts
		// once toward the cap check.
		int totalCandidateNum = 0; //The total candidate number. 

		List<String> totalCandidateFieldList = new ArrayList<String>();
		for(int i=0; i<candidateFieldsList.size(); i++)
		{
			List<String> modelFields = new ArrayList<String>();
			modelFieldsForEachTarget.add(modelFields);
			for(String field : candidateFieldsList.get(i)) //add filed name (in order)
			{
				if(!totalCandidateFieldList.contains(field)) // field is not repeat
				{
					totalCandidateFieldList.add(field);
				}
			}
		}
		totalCandidateNum = totalCandidateFieldList.size();
		
		//Only the total number of modeling fields is requested to be limited.		
		if(totalCandidateNum > settings.getMaxNumOfTotalModelingFields() && settings.isLimitTotalModelingFields())
		{
			int totalNum = 0;
			while(totalNum < settings.getMaxNumOfTotalModelingFields())
			{
				int rest = settings.getMaxNumOfTotalModelingFields() - totalNum; //the number of fields left.
				int nonEmptyNum = getNum(candidateFieldsList, 1);
				// Each round gives every target with fields left an equal share, rounded up, of
				// the remaining budget. Example: cap 5 with lists [a,b,c], [d,e], [f,g,h,i]: rest
				// 5, nonEmptyNum 3, delta = ceil(5/3) = 2, adding a,b, d,e and f,g; getNum then
				// returns 6, the loop ends, and the result holds 6 names.
				int delta = (int)Math.ceil((double)rest/nonEmptyNum);
				for(int i=0; i<candidateFieldsList.size(); i++)
				{
					List<String> candidateFields = candidateFieldsList.get(i);
					for(int j = 0; j<delta && j<candidateFields.size(); j++)
					{
						modelFieldsForEachTarget.get(i).add(candidateFields.get(j));
					}
				}
				// Drops the first delta entries of each list so the next round continues where
				// this one stopped.
				candidateFieldsList = resetList(candidateFieldsList, delta);
				// Counts with repeats, unlike totalCandidateNum.
				totalNum = getNum(modelFieldsForEachTarget, 0);
			}
		}
		else
		{
			//No pruning is needed.
			modelFieldsForEachTarget = candidateFieldsList;
		}

		// When no pruning happens, the returned object is the candidate list passed in.
		return modelFieldsForEachTarget;
	}
	
	/**
	 * Flag 0 sums the list sizes; any other flag counts the non-empty lists.
	 */
	private int getNum(List<List<String>> fieldsList, int flag)
	{
		int totalNum = 0;
		
		if(flag == 0)
		{
			for(List<String> list : fieldsList)
			{
				totalNum += list.size(); 
			}
		}
		else
		{
			for(List<String> list : fieldsList)
			{
				if(list.size()>0)
				{
					totalNum ++;
				}
			}
		}
		return totalNum;
	}
	
	/**
	 * Returns each list without its first subLen entries, or an empty list when subLen reaches its
	 * size; the kept part is a subList view backed by the input list.
	 */
	private List<List<String>> resetList(List<List<String>> fieldsList, int subLen)
	{
		List<List<String>> newList = new ArrayList<List<String>>();
		for(int i=0; i<fieldsList.size(); i++)
		{
			List<String> subList = new ArrayList<String>();
			if(subLen < fieldsList.get(i).size())
			{
				subList = fieldsList.get(i).subList(subLen, fieldsList.get(i).size());
			}
			newList.add(subList);
		}
		return newList;
	}
}
