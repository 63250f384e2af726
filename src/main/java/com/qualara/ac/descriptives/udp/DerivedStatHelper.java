/*
 * Derives descriptive statistics for fields produced by transformation rules from statistics
 * already computed for their source fields, without reading the data again. Per-field lists of
 * scale map results are gathered by addDataSummaryMapResult and keyed by full variable index. The
 * zero-inflation methods that take a DEVarList read those lists, so every map result must be added
 * first, and setStatCalcSettings must be called before the ordinal variant. Date-time rules
 * rescale values as (x - r) / k. Binning, blank-trimming and missing-as-category rules build a new
 * categorical encoder and add the category weights again through MRCatUniStat.
 */
package com.qualara.ac.descriptives.udp;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.datasummary.DataSummaryMapResult;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.StatCalcSettings;
import com.qualara.ac.descriptives.statistics.univariate.ArrScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.FieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.FileScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.InterQuartMean;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStatEx;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRFieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.MRScaUniStat;
import com.qualara.ac.descriptives.statistics.univariate.Outlier;
import com.qualara.ac.descriptives.statistics.univariate.Percentile;
import com.qualara.ac.descriptives.statistics.univariate.PercentileList;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.ac.descriptives.transformationrules.BinningRule;
import com.qualara.ac.descriptives.transformationrules.DateTimeRule;
import com.qualara.ac.descriptives.transformationrules.TimeVarTransRule;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.TreatMissingAsCategoryRule;
import com.qualara.ac.descriptives.transformationrules.TrimBlankRule;
import com.qualara.ac.descriptives.transformationrules.ZeroInflationRule;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DerivedStatHelper
{
	/**
	 * Supplies the ordinal-statistic settings used when merging map results in the DEVarList form
	 * of getDerivdScaOrdStat, so it must be set before that method runs.
	 */
	StatCalcSettings statCalcSettings;
	
	/**
	 * Map results per full variable index, appended in the order addDataSummaryMapResult receives
	 * them; both maps stay null until the first such call.
	 */
	Map<Integer,List<MRApprOrdStat>> scaOrdMapResultList;
	Map<Integer,List<MRScaUniStat>> scaUniMapResultList;
	
	public void setStatCalcSettings(StatCalcSettings statCalcSettings)
	{
		this.statCalcSettings = statCalcSettings;
	}
	
	
	/**
	 * Splits one data summary's scale result lists across fields: the i-th entry of each list goes
	 * to the i-th index in scaIndexList. A list that is null, or whose size differs from the
	 * number of scale fields, is skipped whole, so a field's list can hold fewer entries than
	 * there were calls.
	 */
	public void addDataSummaryMapResult(DataSummaryMapResult mapResult, FieldSettings fieldSettings)
	{
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		int numScaVars = scaIndexList.size();
		
		// The maps are created lazily, with a capacity sized by the scale-field count seen on the
		// first call.
		if (scaOrdMapResultList == null)
			scaOrdMapResultList = new HashMap<Integer, List<MRApprOrdStat>>(numScaVars);
		
		if (scaUniMapResultList == null)
			scaUniMapResultList = new HashMap<Integer, List<MRScaUniStat>>(numScaVars);
		
		List<MRApprOrdStat> dsOrdMapResult = mapResult.getMrScaOrdStatList();
		if (null != dsOrdMapResult && dsOrdMapResult.size() == numScaVars)
		{
			int i = 0;
			for (Integer fullIndex : scaIndexList)
			{
				if (!scaOrdMapResultList.containsKey(fullIndex))
					scaOrdMapResultList.put(fullIndex, new ArrayList<MRApprOrdStat>());
				
				scaOrdMapResultList.get(fullIndex).add(dsOrdMapResult.get(i));
				++i;
			}
		}
		
		List<MRScaUniStat> dsUniMapResult = mapResult.getMrScaUniStatList();
		if (null != dsUniMapResult && dsUniMapResult.size() == numScaVars)
		{
			int i = 0;
			for (Integer fullIndex : scaIndexList)
			{
				if (!scaUniMapResultList.containsKey(fullIndex))
					scaUniMapResultList.put(fullIndex, new ArrayList<MRScaUniStat>());
				
				scaUniMapResultList.get(fullIndex).add(dsUniMapResult.get(i));
				++i;
			}
			
		}
		
	}

	/**
	 * Turns a discrete bin list into a categorical statistic, treating each bin's lower bound as
	 * one category value carrying the bin's weight. Returns null unless the encoder is categorical
	 * and the bins are discrete. With Integer storage the bound is cast to long, so a lower bound
	 * of 3.0 is encoded as IntVal 3.
	 */
	public CatUniStat getDerivedCatUniStat(ScaBinList binList,Encoder encoder,VariableStorage storage)
	{
		CatUniStat uniStat = null;
		if(encoder.getEncoderType() == EncoderType.Categorical && binList.isDiscrete())
		{
			MRCatUniStat mrCatUniStat = new MRCatUniStat();
			for(ScaBin bin : binList)
			{
			    DataVal dataVal = null;
			    if(storage == VariableStorage.Integer)
			    {
    			    dataVal = new IntVal((long)bin.getLower());
			    }
			    else
			    {
			        dataVal = new RealVal(bin.getLower());
			    }
			    
			    mrCatUniStat.update(encoder.encode(dataVal), bin.getWeight());
			}
			uniStat = mrCatUniStat.getDerivedStatistics();
		}
		
		return uniStat;
	}
	
	/**
	 * Applies a date-time rescaling x -> (x - r) / k to univariate statistics. Location values are
	 * shifted and divided, spread values are divided by k (variance by k squared), and skewness,
	 * kurtosis and their errors are copied unchanged. Example with r = 10, k = 2: mean 30 becomes
	 * 10, min 14 becomes 2, and variance 16 becomes 4.
	 */
	public ScaUniStat getDerivedScaUniStat(final ScaUniStat uniStat,final DateTimeRule dateTimeRule)
	{
		final double r = dateTimeRule.getReferValue();
		final double k = dateTimeRule.getDivisorValue();

		ScaUniStat result = new ScaUniStat()
		{
			private static final long serialVersionUID = 3570542601643514355L;

			{
				// Dividing by k scales the harmonic mean by 1/k, but a shift by r cannot be
				// derived from the old harmonic mean, so it is only kept when r is exactly zero.
				if (Double.compare(0d, r) == 0) {
					this.harmonicMean = uniStat.getHarmonicMean()/ k;
				} else {
					this.harmonicMean = MissingValue.getMissing();
				}
				this.weight = uniStat.getWeight();
				this.mean = (uniStat.getMean()-r) / k;
				this.min = (uniStat.getMin()-r) / k;
				this.max = (uniStat.getMax()-r) / k;
				this.range = this.max - this.min;
				this.variance = uniStat.getVariance() / k / k ;
				this.stdDev = uniStat.getStdDev() / k;
				this.stdErrMean = uniStat.getStdErrMean() / k;
				// Recomputed from the new values because a shift changes the mean but not the
				// standard deviation, e.g. stdDev 4 and mean 30 become 2 and 10, giving 0.2
				// instead of about 0.133.
				this.coefVariance = this.stdDev / this.mean;
				this.skewness = uniStat.getSkewness();
				this.stdErrSkew = uniStat.getStdErrSkew();
				this.kurtosis = uniStat.getKurtosis();
				this.stdErrKurt = uniStat.getStdErrKurt();
				// Cloned so the derived statistic does not share the array with the source.
				this.dAgostinoK2 = uniStat.getdAgostinoK2() == null ? null : uniStat.getdAgostinoK2().clone();
				Outlier lowOut = uniStat.getLowerOutlier();
				// Only the outlier boundary moves on the new scale; the counts carry over as they
				// are.
				this.lowerOutlier = lowOut == null ? null : new Outlier((lowOut.getBoundary()-r)/k,lowOut.getCount(),lowOut.getLowerCount(),lowOut.getUpperCount());
				Outlier uppOut = uniStat.getUpperOutlier();
				this.upperOutlier = uppOut == null ? null : new Outlier((uppOut.getBoundary() - r)/k,uppOut.getCount(),uppOut.getLowerCount(),uppOut.getUpperCount());
			}
		};
		
		return result;
	}
	
	/**
	 * Applies the same (x - r) / k mapping to ordinal statistics: every bin bound and mean, every
	 * percentile value and bound, and the interquartile mean are moved, while all weights stay.
	 * The interquartile range is only divided by k because it is a difference of two values and r
	 * cancels out.
	 */
	public ScaOrdStat getDerivedScaOrdStat(final ScaOrdStat ordStat,final DateTimeRule dateTimeRule)
	{
		final double r = dateTimeRule.getReferValue();
		final double k = dateTimeRule.getDivisorValue();
		ScaOrdStat result = new ScaOrdStat()
		{
			private static final long serialVersionUID = -1499897639781506781L;
			
			{
				this.totalWeight = ordStat.getTotalWeight();
				
				this.binList = new ArrScaBinList();
				for(ScaBin bin:ordStat.getBinList())
				{
					double lower = (bin.getLower()-r) / k;
					double upper = (bin.getUpper()-r) / k;
					double mean = (bin.getMean()-r) / k;
					double weight = bin.getWeight();
					this.binList.pushBack(new ScaBin(lower, upper, mean, weight));
				}
				this.percentileList = new PercentileList(ordStat.getPercentileList().size());
				this.maxDecimalNum = ordStat.getMaxDecimalNum();
				
				for(Percentile perct : ordStat.getPercentileList())
				{
					double lower = (perct.getLower() - r) / k;
					double upper = (perct.getUpper() - r)  / k;
					double value = (perct.getValue()-r)  / k;
					double percentage = perct.getPercentage();
					this.percentileList.add(new Percentile(percentage, value, lower, upper));
				}
				
				this.interQuartMean = new InterQuartMean((ordStat.getInterQuartMean().getMean() - r) / k,ordStat.getInterQuartMean().getWeight());
				this.interQuartRange = ordStat.getInterQuartRange()  / k;
				
			}

		};
		
		return result;
	}
	
	/**
	 * Builds a continuous encoder on the rule's scale, or returns null when the given encoder is
	 * not continuous. The flags are copied, and the valid interval, each missing value and each
	 * missing interval are mapped through the rule. Missing-value labels are paired by position,
	 * with empty labels when there is no label list; null intervals are skipped.
	 */
	public Encoder getDerivedEncoder(Encoder contEncoder,DateTimeRule rule)
	{
		Encoder newEncoder = null;
		if(contEncoder.getEncoderType() == EncoderType.Continuous)
		{
			newEncoder = new ContinuousEncoder();
			newEncoder.setIncludeNotValid(contEncoder.isIncludeNotValid());
			newEncoder.setIncludeUMissing(contEncoder.isIncludeUMissing());
			newEncoder.setValidInterval(rule.applyToInterval(contEncoder.getValidInterval()));
			
			List<DataVal> missValues = contEncoder.getMissingValues();
			List<String> valueLabels = contEncoder.getMissingValueLabels();
			if(missValues != null)
			{
				int i = 0;
				for(DataVal dataVal : missValues)
				{
					String newLabel = valueLabels != null ? valueLabels.get(i) : "";
					newEncoder.addMissingValue(rule.apply(dataVal), newLabel);
					i++;
				}
			}
			
			List<Interval> missIntervals = contEncoder.getMissingIntervals();
			if(missIntervals != null)
			{
				for(Interval interval : missIntervals)
				{
					if (interval != null) 
					{
						newEncoder.addMissingInterval(rule.applyToInterval(interval));
					}
				}
			}
		}
		
		return newEncoder;
	}
	
	/**
	 * Bins a scale field into one category per gap between cut points, giving n + 1 categories
	 * named "0" to "n" for n cut points. Each bin's weight goes whole to the category picked by
	 * its upper bound. Example with cut points [10, 20] and bins of upper bounds 5, 15, 25 and
	 * weights 1, 2, 3: the result is [1, 2, 3]. Bin 5 stays under 10. Bin 15 closes category 0
	 * with weight 1 and moves the limit to 20. Bin 25 closes category 1 with weight 2, passes the
	 * last cut point and sets the limit to infinity, and the final flush stores 3.
	 */
	public Tuple2<CatUniStat, Encoder> getDerivedCatUniStat(BinningRule rule, FieldStatistics stat)
	{
		int catNum = rule.getCutPoints().size();
		List<Double> cutPoints = rule.getCutPoints();
		Encoder newEncoder = new CategoricalEncoder();
		double[] distributions = new double[catNum+1];
		for (int i = 0; i <= catNum; i++) 
		{
			// Category names are registered in index order before any weights, so the encoder
			// holds one category for every slot of distributions.
			newEncoder.encode(new StringVal(i+""));
		}
		MRCatUniStat mrCatUniStat = new MRCatUniStat(catNum+1,false);
		// The missing weight comes from the source's count statistic and is set both on the
		// reducer and on the finished statistic.
		double missingCount = stat.getScaCountStat().getWeightedMissingCount();
		mrCatUniStat.setWeightOfMissing(missingCount);
		double binListSize = stat.getScaOrdStat().getBinList().size();
		ScaBinList binList = stat.getScaOrdStat().getBinList();
		int cutPointCount = 0 ;
		double weightCount = 0 ;
		// At least one cut point is required, since the first one is read before the loop.
		double upper = cutPoints.get(cutPointCount);
		for (int i = 0; i < binListSize; i++) 
		{
			ScaBin bin = binList.get(i);
			if (bin.getUpper() <= upper) 
			{
				weightCount += bin.getWeight();
			}
			else 
			{
				// A bin is assigned whole to one category by its upper bound and is never split.
				// Every cut point below the bin's upper bound is passed, and the categories skipped
				// on the way keep a weight of zero.
				distributions[cutPointCount] = weightCount;
				weightCount = bin.getWeight();
				while (cutPointCount + 1 < cutPoints.size() && bin.getUpper() > cutPoints.get(cutPointCount + 1))
				{
					cutPointCount ++ ;
				}
				cutPointCount ++ ;
				// Once every cut point has been passed, the last category has no upper limit, so
				// all remaining bins fall into it.
				if (cutPointCount == cutPoints.size()) 
				{
			        upper = Double.POSITIVE_INFINITY;
				}
				else 
				{
				    upper = cutPoints.get(cutPointCount);
				}
				
			}
		}
		
		// The loop only stores a category when a bin crosses its limit, so the weight still
		// gathered for the current category is stored here.
		distributions[cutPointCount] = weightCount;
		
		mrCatUniStat.setDistributions(distributions);
		CatUniStat newCatUniStat =  mrCatUniStat.getDerivedStatistics();
		newCatUniStat.setWeightOfMissingCategory(missingCount);
		
		return new Tuple2<CatUniStat, Encoder>(newCatUniStat, newEncoder);

	}
	
	/**
	 * Trims blanks from string category values and rebuilds the categorical statistic. Trimming
	 * can merge categories, for example "a" and "a " both becoming "a", so the new encoder may
	 * have fewer categories than the old one. When uniStat is null, the new encoder is still built
	 * and returned with a null statistic.
	 */
	public Tuple2<CatUniStat, Encoder> getDerivedCatUniStat(CatUniStat uniStat, Encoder encoder,TrimBlankRule rule)
	{
		int numCats = encoder.getNumOfCategories();
		Encoder newEncoder = new CategoricalEncoder();
		
		for(int i=0;i<numCats;i++)
		{
			DataVal dataVal = encoder.decode(i);
			if(dataVal.getDataType() == DataVal.DataType.STRING)
			{
				String strVal = (String)dataVal.getUnderlyingValue();
				dataVal = new StringVal(DEUtility.trimBlanks(strVal, rule.getTrimType()));
			}
			
			newEncoder.encode(dataVal);
		}
		
		List<Double> distributions = uniStat != null ? uniStat.getDistributions() : null;
		
		MRCatUniStat mrStat = uniStat!=null?new MRCatUniStat(newEncoder.getNumOfCategories(),true):null;
		
		// The second pass encodes each trimmed value again to find its new code and adds the old
		// category's weight there, so merged categories get the sum of their weights.
		for(int i=0;i<numCats;i++)
		{
			DataVal dataVal = encoder.decode(i);
			if(dataVal.getDataType() == DataVal.DataType.STRING)
			{
				String strVal = (String)dataVal.getUnderlyingValue();
				dataVal = new StringVal(DEUtility.trimBlanks(strVal, rule.getTrimType()));
			}
			
			double encVal = newEncoder.encode(dataVal);
			if((!MissingValue.isMissing(encVal)) && (encVal >= 0) && (mrStat != null) && (distributions != null))
			{
				mrStat.update(encVal, distributions.get(i));
			}
		}
		if(uniStat != null)
		{
			mrStat.setWeightOfMissing(uniStat.getWeightOfMissingCategory());
		}
		CatUniStat newStat = mrStat != null ? mrStat.getDerivedStatistics():null;
		
		return new Tuple2<CatUniStat, Encoder>(newStat,newEncoder);
	}
	
	/**
	 * Zero inflation moves the rule's zero weight from the valid count to the missing count, e.g.
	 * 100 valid and 5 missing with a zero weight of 20 become 80 and 25. Unweighted valid and
	 * missing counts are set missing, and null input gives null.
	 */
	public CountStat getDerivdScaCountStat(CountStat countStat,ZeroInflationRule rule)
	{
		final double zeroWeight = rule.getZeroWeight();
		
		CountStat result = null;
		if(countStat != null)
		{
			result = new CountStat()
			{
				private static final long serialVersionUID = -2612218083683566556L;

				{
					this.weightedInvalidCount = countStat.getWeightedInvalidCount();
					this.weightedMissingCount = countStat.getWeightedMissingCount() + zeroWeight;
					this.weightedValidCount = countStat.getWeightedValidCount() - zeroWeight;
					
					this.unweightedInvalidCount = countStat.getUnweightedInvalidCount();
					this.unweightedMissingCount = MissingValue.getMissing();
					this.unweightedValidCount = MissingValue.getMissing();
					
				}
			};
		}
		
		return result;
	}
	
	/**
	 * Takes ordinal statistics already built without zeros, then applies the field's UDP rules in
	 * list order. Only date-time rules are accepted there, and any other rule type throws.
	 */
	public ScaOrdStat getDerivdScaOrdStat(DEVariable var,MRFieldStatistics mrFieldStats,ZeroInflationRule rule)
	{
		MRApprOrdStatEx red = mrFieldStats.getScaApprOrdStatWithoutZero();
		
		ScaOrdStat result = red.getDerivedStatistics();
		
		if(var.isDerivedField())
		{
			List<TransformRule> udpRules = var.getTransformRules().getUDPRules();
			for(TransformRule subRule : udpRules)
			{
				switch (subRule.getType())
				{
					case DATE_TIME:
						result = getDerivedScaOrdStat(result, (DateTimeRule)subRule);
						break;
					default:
						throw new ACException("Invalid transformation rule before zero inflation", ACMessages.INTERNAL_ERROR);
				}
			}
		}
		return result;
	}
	
	/**
	 * Rebuilds ordinal statistics without zeros from the stored map results of the field, or of
	 * its referenced field when it is derived. The bin at 0.0 is removed from each map result, and
	 * those stored results are changed in place.
	 */
	public ScaOrdStat getDerivdScaOrdStat(DEVarList varList,Integer fullIndex,ZeroInflationRule rule)
	{
		int mapResultIndex = getMapperResultIndex(varList, fullIndex);
		
		List<MRApprOrdStat> mapResults = this.scaOrdMapResultList.get(mapResultIndex);
		
		final double zeroWeight = rule.getZeroWeight();
		int i = 0;
		for (MRApprOrdStat mapResult : mapResults) 
		{
			mapResult.getBinList().removeBin(0.0);
			
			// the zero weight is taken off the total only once, on the first map result
			if (i == 0) 
			{
				double newTotalWeight = mapResult.getTotalWeight() - zeroWeight;
				mapResult.setTotalWeight(newTotalWeight);
			}
			i++;
		}
		MRApprOrdStat red = new MRApprOrdStat(this.statCalcSettings.getOrdStatSettings());
		red.merge(mapResults);
		
		ScaOrdStat result = red.getDerivedStatistics();
		
		DEVariable curVar = varList.getVar(fullIndex);
		
		if(curVar.isDerivedField())
		{
			List<TransformRule> udpRules = curVar.getTransformRules().getUDPRules();
			for(TransformRule subRule : udpRules)
			{
				switch (subRule.getType())
				{
					case DATE_TIME:
						result = getDerivedScaOrdStat(result, (DateTimeRule)subRule);
						break;
					default:
						throw new ACException("Invalid transformation rule before zero inflation", ACMessages.INTERNAL_ERROR);
				}
			}
		}
		
		return result;
	}

	/**
	 * Works on a clone so the source reducer keeps its zeros. After the zero weight is removed,
	 * min is replaced by the smallest nonzero value, or by missing when no zero-free ordinal data
	 * exists; date-time rules are then applied as in the ordinal variant.
	 */
	public ScaUniStat getDerivdScaUniStat(DEVariable var,MRFieldStatistics mrFieldStats,ZeroInflationRule rule)
	{
		ScaUniStat result = null;
		MRScaUniStat red = mrFieldStats.getScaUniStat().clone();
		red.upateByRemoveValue(0d, rule.getZeroWeight());
		double minValue = MissingValue.getMissing();
		if (mrFieldStats.getScaApprOrdStatWithoutZero() != null) 
		{
			minValue = mrFieldStats.getScaApprOrdStatWithoutZero().getMinValueWithoutZero();
		}
		red.setMin(minValue);
		result = red.getDerivedStatistics();
		
		if(var.isDerivedField())
		{
			List<TransformRule> udpRules = var.getTransformRules().getUDPRules();
			for(TransformRule subRule : udpRules)
			{
				switch (subRule.getType())
				{
					case DATE_TIME:
						result = getDerivedScaUniStat(result, (DateTimeRule)subRule);
						break;
					default:
						throw new ACException("Invalid transformation rule before zero inflation", ACMessages.INTERNAL_ERROR);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Merges the stored univariate map results, removes the zero weight, and takes the minimum
	 * from the ordinal map results, because the merged min may be the removed zero. Throws when
	 * either list is absent for the resolved index.
	 */
	public ScaUniStat getDerivdScaUniStat(DEVarList varList,Integer fullIndex,ZeroInflationRule rule)
	{
		int mapResultIndex = getMapperResultIndex(varList, fullIndex);
		
		List<MRScaUniStat> mapResults = this.scaUniMapResultList.get(mapResultIndex);
		List<MRApprOrdStat> ordMapResults = this.scaOrdMapResultList.get(mapResultIndex);
        
		if(mapResults == null || ordMapResults == null)
		{
			throw new ACException("Unable to derive statistics for variable:"+mapResultIndex, ACMessages.INTERNAL_ERROR);
		}
		
		ScaUniStat result = null;

		MRScaUniStat red = new MRScaUniStat();

		red.merge(mapResults);
		red.upateByRemoveValue(0d, rule.getZeroWeight());
		
        // If no map result has a usable nonzero bin, the minimum stays positive infinity.
        double minValue = Double.POSITIVE_INFINITY;
        for(MRApprOrdStat ordMapResult :ordMapResults)
        {
        	
        	ScaBinList binList = ordMapResult.getBinList();
        	if(binList instanceof FileScaBinList)
        	{
        		((FileScaBinList)binList).reset();
        	}
        	// An empty bin list adds nothing. A first bin holding only zero is skipped in favour
        	// of the second bin's lower bound, and when that zero bin is the only bin the list
        	// adds nothing either.
        	if(binList.size() > 0)
        	{	
        		double curMinValue = MissingValue.getMissing();
        		ScaBin bin = binList.get(0);
        		
        		// skip a leading bin that holds only zeros
        		if(bin.containOneValue() && Double.compare(bin.getMean(), 0d) == 0)
        		{
        			if(binList.size()>1)
        			{
        				curMinValue = binList.get(1).getLower();
        			}
        		}
        		else
        		{
        			curMinValue = bin.getLower();
        		}
        		
        		if(!MissingValue.isMissing(curMinValue) && curMinValue<minValue)
        		{
        			minValue = curMinValue;
        		}
        	}
        }
			
		red.setMin(minValue);
		result = red.getDerivedStatistics();
		
		DEVariable curVar = varList.getVar(fullIndex);
		if(curVar.isDerivedField())
		{
			List<TransformRule> udpRules = curVar.getTransformRules().getUDPRules();
			for(TransformRule subRule : udpRules)
			{
				switch (subRule.getType())
				{
					case DATE_TIME:
						result = getDerivedScaUniStat(result, (DateTimeRule)subRule);
						break;
					default:
						throw new ACException("Invalid transformation rule before zero inflation", ACMessages.INTERNAL_ERROR);
				}
			}
		}
		
		return result;		
	}
	
	/**
	 * Counts each time-variable bin once as a valid value, so the weighted and unweighted valid
	 * counts both equal the bin count, with no missing or invalid values.
	 */
	public CountStat getDerivedCatCountStat(TimeVarTransRule rule)
	{
		
		CountStat result = new CountStat()
		{
			private static final long serialVersionUID = -2612218083683566556L;

			{
				this.weightedInvalidCount = 0;
				this.weightedMissingCount = 0;
				this.weightedValidCount = rule.getTimeVarBinList().size();
				
				this.unweightedInvalidCount = 0;
				this.unweightedMissingCount = 0;
				this.unweightedValidCount = rule.getTimeVarBinList().size();
				
			}
		};
		
		return result;
	}


	/**
	 * Builds a categorical statistic with one category per time-variable bin, encoded from IntVal
	 * 0 to n - 1, each with weight 1.0.
	 */
	public CatUniStat getDerivedCatUniStat(TimeVarTransRule rule)
	{
		CatUniStat uniStat = null;
		Encoder encoder = new CategoricalEncoder();
		MRCatUniStat mrCatUniStat = new MRCatUniStat();
		for(int i=0;i<rule.getTimeVarBinList().size();i++)
		{
		    DataVal dataVal = new IntVal(i);
		    mrCatUniStat.update(encoder.encode(dataVal), 1.0);
		}
		uniStat = mrCatUniStat.getDerivedStatistics();
		return uniStat;
	}
	/**
	 * Resolves which index holds the map results: the field's own index, or, for a derived field,
	 * the index of its referenced field. Only one level is allowed, and it throws when the
	 * referenced field is derived too.
	 */
	private int getMapperResultIndex(DEVarList varList, Integer fullIndex)
	{
		int mapResultIndex = -1;
		DEVariable curVar = varList.getVar(fullIndex);
		
		if(curVar.isDerivedField())
		{
			int referIndex = curVar.getReferVarIndex();
			DEVariable refVar = varList.getVar(referIndex);
			if(refVar.isDerivedField())
			{
				throw new ACException("The reference field of zero inflation should not be a reference field",ACMessages.INTERNAL_ERROR);
			}
			else
			{
				mapResultIndex= referIndex;
			}
		}
		else
		{
			mapResultIndex = fullIndex;
		}
		return mapResultIndex;
	}
	/**
	 * Adds a category for missing values after the existing ones and moves the missing-category
	 * weight into it. For String storage the name is "__MISSING_VALUE__", or that name with a
	 * counter 1, 2, ... appended until it is not used. Otherwise it is one more than the largest
	 * integer value among the categories, e.g. values 1, 3.7 and 5 give 6, since 3.7 is floored to
	 * 3.
	 */
	public Tuple2<CatUniStat, Encoder> getDerivedCatUniStat(CatUniStat uniStat, Encoder encoder,VariableStorage storage, TreatMissingAsCategoryRule rule) 
	{
		int numCats = encoder.getNumOfCategories();
		Encoder newEncoder = new CategoricalEncoder();
		
		List<DataVal> valuesList = new ArrayList<DataVal>();
		for(int i=0;i<numCats;i++)
		{
			DataVal dataVal = encoder.decode(i);

			valuesList.add(dataVal);
			
			newEncoder.encode(dataVal);
		}
		
		if(storage.equals(VariableStorage.String))
		{
			String surfix = "__MISSING_VALUE__" ; 
			String newCatName = surfix;
			int temp = 0;
			while(valuesList.contains(new StringVal(newCatName)))
			{
			    temp++;
				newCatName = surfix+temp;
			}
			
			newEncoder.encode(new StringVal(newCatName));
		}
		else
		{
			int newNextBin = Integer.MIN_VALUE;
			for(int i=0;i<numCats;i++)
			{
			    DataVal dataVal = encoder.decode(i);
			    
			    int temp = Integer.MIN_VALUE;
			    if(dataVal instanceof StringVal)
			    {
				// String categories must hold integer text here, because Integer.parseInt throws
				// NumberFormatException on anything else.
				temp = Integer.parseInt(((StringVal)dataVal).getVal());
			    }
			    else if(dataVal instanceof RealVal)
			    {
				temp = (int)Math.floor(((RealVal)dataVal).getVal());
			    
			    }
			    else if(dataVal instanceof IntVal)
			    {
				temp = (int)((IntVal)dataVal).getVal();
			    
			    }
			    
			    if(temp > newNextBin)
			    {
			    	newNextBin = temp;
			    }
			}
			
			// With no categories newNextBin stays at Integer.MIN_VALUE, so the new category value
			// is Integer.MIN_VALUE + 1.
			newEncoder.encode(new IntVal(newNextBin+1));
		}
		
		
		List<Double> distributions = uniStat != null ? uniStat.getDistributions() : null;
		
		MRCatUniStat mrStat = uniStat!=null?new MRCatUniStat(newEncoder.getNumOfCategories(),true):null;
		
		for(int i=0;i<numCats;i++)
		{
			DataVal dataVal = encoder.decode(i);
			double encVal = newEncoder.encode(dataVal);
			if((!MissingValue.isMissing(encVal)) && (encVal >= 0) && (mrStat != null) && (distributions != null))
			{
				mrStat.update(encVal, distributions.get(i));
			}
		}
		
		if(uniStat != null)
		{	
			// The missing weight is added at code numCats, which is the position just after the
			// copied categories where the new category was encoded.
			mrStat.update(numCats, uniStat.getWeightOfMissingCategory());
		}
		
		CatUniStat newStat = mrStat != null ? mrStat.getDerivedStatistics():null;
		
		return new Tuple2<CatUniStat, Encoder>(newStat,newEncoder);
	}
}
