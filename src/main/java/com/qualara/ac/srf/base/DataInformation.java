/*
 * Holds the per-variable preparation data that later stages read: the imputing value and cut
 * points for continuous variables, the mode and category list for categorical ones, association
 * interestingness, the target's category counts, and the weighted and unweighted totals. It is
 * filled in one of three ways: by parse() after the stats-based constructor, by the value
 * constructor, or by readObject. writeObject and readObject share one fixed binary layout, so the
 * two must change together. parse() throws when either total is not positive.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.srf.extractstats.AbstractImputingMissingValue;
import com.qualara.ac.srf.extractstats.CategoricaImputingMissingValue;
import com.qualara.ac.srf.extractstats.ContinousImputingMissingValue;
import com.qualara.ac.srf.extractstats.StatsInfo;
import com.qualara.ac.srf.extractstats.saxhelper.DiscretizeBin;
import com.qualara.ac.srf.i18n.Messages;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.functional.Tuple2;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataInformation implements ACSerializable
{

	private static final long serialVersionUID = 6207757187847361528L;

	/**
	 * Source statistics, variable metadata and settings are set only by the second constructor,
	 * and parse() does nothing unless all three are non-null.
	 */
	private StatsInfo info;
	
	private VarList varList;
	
	private SRFSettings setting;
	// <Var name, Tuple2<mean/median, binnings>
	private Map<String, Tuple2<Double, double[]>> binInfos;
	// <Var name, Tuple2<mode value, the var category values>>
	private Map<String, Tuple2<DataVal, List<DataVal>>> catInfos;
	// association interestness index, <var name, index>
	private Map<String, Double> interestness = new HashMap<String, Double>();
	// target category distribution.
	private Map<DataVal, Long> targetCatFreq;

	/**
	 * Weighted total count, which validation requires to be positive after parse().
	 */
	private long totalFreq = 0;

	/**
	 * Number of cases, which must also be positive after parse().
	 */
	private long totalCase = 0;
	
	/**
	 * Smallest target category count; during parse() 0 means no category has been counted yet.
	 */
	private long targetMinCatCount = 0;

	/**
	 * Gives empty maps for readObject to fill; parse() does nothing on an instance built this way.
	 */
	public DataInformation()
	{
		super();
		binInfos = new HashMap<String, Tuple2<Double, double[]>>();
		catInfos = new HashMap<String, Tuple2<DataVal, List<DataVal>>>();
		interestness = new HashMap<String, Double>();
		targetCatFreq = new HashMap<DataVal, Long>();
	}

	public DataInformation(StatsInfo info, VarList varList, SRFSettings setting)
	{
		super();
		this.info = info;
		this.varList = varList;
		this.setting = setting;
		binInfos = new HashMap<String, Tuple2<Double, double[]>>();
		catInfos = new HashMap<String, Tuple2<DataVal, List<DataVal>>>();
		targetCatFreq = new HashMap<DataVal, Long>();
	}
	
	/**
	 * Stores the given maps by reference; parse() does nothing here because info, varList and
	 * setting stay null.
	 */
	public DataInformation(Map<String, Tuple2<Double, double[]>> binInfos,
			Map<String, Tuple2<DataVal, List<DataVal>>> catInfos,
			Map<DataVal, Long> targetCatFreq, Map<String, Double> interestness,
			long totalFreq, long totalCase, long targetMinCatCount)
	{
		super();
		this.binInfos = binInfos;
		this.catInfos = catInfos;
		this.targetCatFreq = targetCatFreq;
		this.interestness = interestness;
		this.totalFreq = totalFreq;
		this.totalCase = totalCase;
		this.targetMinCatCount = targetMinCatCount;
	}




	/**
	 * Builds the maps from info in this order: input list, interestingness, per-variable entries,
	 * target counts, totals, then validation. A target index below 0 means there is no target, so
	 * it is neither added to the inputs nor counted.
	 */
	public void parse(){
		if (info != null && varList != null && setting != null)
		{
			// The target variable is looked up only when a target field is set; otherwise it is null.
			Variable targetVar = setting.getTargetFieldIndex() >= 0 ? varList.getVar(setting.getTargetFieldIndex()) : null;
			
			List<Integer> inputs = new ArrayList<Integer>();
			inputs.addAll(setting.getInputFieldsIndexes());
			// Non-continuous targets join the inputs so their category lists and mode are stored
			// in catInfos.
			if (setting.getTargetFieldIndex() >= 0 && (targetVar.isCategorical() 
					|| targetVar.isOrdinal() || targetVar.isFlag()) )
				inputs.add(setting.getTargetFieldIndex());
			
			if (setting.isSelectVariablesByWeightedSamplingTag())
			{
				// Replaces the current interestingness map with the one from info rather than
				// merging the two.
				interestness = info.getAssociationInterestnessIndexes();
			}
			
			for (int i = 0; i < inputs.size(); i++) {
				Variable var = varList.getVar(inputs.get(i).intValue());
				String name = var.getName();
				MeasureLevel mLevel = var.getMeasureLevel();
				// Any measure level other than continuous, ordinal, nominal or flag throws a
				// metadata error.
				if (mLevel == MeasureLevel.Continuous) {
					List<DiscretizeBin> bins = info.getEqualFreqBinning(name);
					// Cut points are the right margins of every bin but the last, e.g. bins ending
					// at 10, 20, 30 and 40 give {10, 20, 30}.
					double[] cutPoints = new double[bins.size() - 1];
					for (int j = 0; j < bins.size() - 1; j++)
						cutPoints[j] = bins.get(j).getRightMargin();
					ContinousImputingMissingValue value = (ContinousImputingMissingValue) info
							.getMissingValue(name);
					// The median is the imputing value; the mean is used only when no median is
					// stored.
					Double median = value.getMedian();
					if (median == null) 
						median = value.getMean();
					binInfos.put(name, new Tuple2<Double, double[]>(median, cutPoints));
				} else if (mLevel == MeasureLevel.Ordinal
						|| mLevel == MeasureLevel.Nominal
						|| mLevel == MeasureLevel.Flag) {
					List<String> varValue = info.getVarCategories(name);
					
					List<DataVal> catVals = new ArrayList<DataVal>();
					
					// For these levels the stored missing-value entry is cast to the categorical
					// form, and the cast throws if it is not.
					AbstractImputingMissingValue modeValue = info
							.getMissingValue(name);
					CategoricaImputingMissingValue value = (CategoricaImputingMissingValue) modeValue;
					String mode = value.getMode();
					DataVal catMode = null;
					for (String key : varValue) 
					{
						// Categories and mode are converted using the variable's storage type.
						DataVal val = SRFUtility.toDataVal(key, var.getStorage(), false);
						catVals.add(val);
					}
					catMode = SRFUtility.toDataVal(mode, var.getStorage(), false);
					catInfos.put(name, new Tuple2<DataVal, List<DataVal>>(
							catMode, catVals));
				} else
					throw new ACException(ACMessages.METADATA_ERROR);
			}
			
			// Category strings that convert to the same DataVal have their counts summed under one
			// key; targetMinCatCount tracks the smallest count seen, with 0 meaning unset, e.g.
			// counts 5 and 3 leave it at 3.
			if (targetVar != null && !targetVar.isContinuous()){
				Map<String, Long> varValue = info.getTargetCategories();
				for (Map.Entry<String, Long> entry : varValue.entrySet())
				{
					String key = entry.getKey();
					DataVal val = SRFUtility.toDataVal(key, targetVar.getStorage(), false);
					Long count = entry.getValue();
					Long countVal = targetCatFreq.get(val);
					if (countVal != null)
						count = count + countVal;
					if (targetMinCatCount == 0)
						targetMinCatCount = count;
					else if (targetMinCatCount > count)
						targetMinCatCount = count;
					targetCatFreq.put(val, count);
				}
			}
			
			// Totals are read from info through intValue before validation checks that both are
			// positive.
			totalFreq = info.getTotalFreqCount().intValue();
			
			totalCase = info.getTotalNumOfCases().intValue();
			validation();
		}
		
	}

	/**
	 * Throws ACException when either total is zero or negative, so an instance that parse() has
	 * filled has positive totals.
	 */
	private void validation(){
		if (totalFreq <= 0)
		{
			throw new ACException(Messages.SRF_INVALID_TOTALFREQ);
		}
		
		if(totalCase <= 0)
		{
			throw new ACException(Messages.SRF_INVALID_TOTALCASE);
		}
		
	}

	/**
	 * The layout is totalFreq, totalCase and targetMinCatCount as longs, then binInfos, catInfos,
	 * targetCatFreq and interestness, each written as a presence flag followed, when present, by a
	 * size and its entries; readObject reads the same sequence.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		dataOutput.writeLong(totalFreq);
		dataOutput.writeLong(totalCase);
		dataOutput.writeLong(targetMinCatCount);
		
		boolean binExist = binInfos != null;
		dataOutput.writeBoolean(binExist);
		if(binExist)
		{
			dataOutput.writeInt(binInfos.size());
			// Each entry is written as the name in UTF, the imputing value as a double, then the
			// cut-point array.
			for(Map.Entry<String, Tuple2<Double, double[]>> entry : binInfos.entrySet())
			{
				//entry key, var name
				dataOutput.writeUTF(entry.getKey());
				
				//entry value
				//value tuple _1()
				dataOutput.writeDouble(entry.getValue()._1());
				//value tuple _2()
				ACSerializationUtils.writeDoubleArray(entry.getValue()._2(), dataOutput);
			}
		}
		
		boolean catExist = catInfos != null;
		dataOutput.writeBoolean(catExist);
		if(catExist)
		{
			dataOutput.writeInt(catInfos.size());
			// Each entry is written as the name, the mode, the category count, then each category.
			for(Map.Entry<String, Tuple2<DataVal, List<DataVal>>> entry : catInfos.entrySet())
			{
				//entry key, var name
				dataOutput.writeUTF(entry.getKey());
				
				//entry value
				//value tuple _1()
				ACSerializationUtils.writeDataVal(entry.getValue()._1(), dataOutput);
				
				//value typle _2()
				//list size
				dataOutput.writeInt(entry.getValue()._2().size());
				//list content
				for(DataVal val : entry.getValue()._2())
				{
					ACSerializationUtils.writeDataVal(val, dataOutput);
				}
			}
		}
		
		boolean targetCatExist = targetCatFreq!=null;
		dataOutput.writeBoolean(targetCatExist);
		if(targetCatExist)
		{
			dataOutput.writeInt(targetCatFreq.size());
			for(Map.Entry<DataVal, Long> entry : targetCatFreq.entrySet())
			{
				//entry key, DataVal
				ACSerializationUtils.writeDataVal(entry.getKey(), dataOutput);
				//entry value, Long
				dataOutput.writeLong(entry.getValue().longValue());
			}
		}
		
		boolean inteExist = interestness!=null;
		dataOutput.writeBoolean(inteExist);
		if(inteExist)
		{
			dataOutput.writeInt(interestness.size());
			for(Map.Entry<String, Double> entry: interestness.entrySet())
			{
				//entry key, String
				dataOutput.writeUTF(entry.getKey());
				//entry value, Double
				dataOutput.writeDouble(entry.getValue().doubleValue());
			}
		}
		
	}

	/**
	 * Reads the writeObject layout in the same order and returns this instance; when a map's
	 * presence flag is false, that map is left as it was rather than cleared.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		totalFreq = dataInput.readLong();
		totalCase = dataInput.readLong();
		targetMinCatCount = dataInput.readLong();
		
		boolean binExist = dataInput.readBoolean();
		if(binExist)
		{
			// An existing map is cleared and reused, so references already handed out by the
			// getters see the new content.
			if(binInfos != null)
				binInfos.clear();
			else
				binInfos = new HashMap<String, Tuple2<Double, double[]>>();
			
			int size = dataInput.readInt();
			for(int i = 0; i < size; i++)
			{
				//entry key, var name
				String key = dataInput.readUTF();
				
				//entry value
				//value tuple _1()
				Double vKey = dataInput.readDouble();
				//value tuple _2()
				double[] vVal = ACSerializationUtils.readDoubleArray(dataInput);
				
				binInfos.put(key, new Tuple2<Double, double[]>(vKey, vVal));
			}
		}
		
		
		boolean catExist = dataInput.readBoolean();
		if(catExist)
		{
			if(catInfos != null)
				catInfos.clear();
			else
				catInfos = new HashMap<String, Tuple2<DataVal, List<DataVal>>>();
			
			int size = dataInput.readInt();
			
			for(int i = 0; i < size; i++)
			{
				//entry key, var name
				String key = dataInput.readUTF();
				
				//entry value
				//value tuple _1()
				DataVal replaceModleVal = ACSerializationUtils.readDataVal(dataInput);
				
				//value typle _2()
				//list size
				int vSize = dataInput.readInt();
				List<DataVal> value = new ArrayList<DataVal>();
				
				//list content
				for(int j = 0; j < vSize; j++)
				{
					DataVal vKey = ACSerializationUtils.readDataVal(dataInput);
					value.add(vKey);
				}
				
				catInfos.put(key, new Tuple2<DataVal, List<DataVal>>(replaceModleVal, value));
			}
		}
		
		boolean targetCatExist = dataInput.readBoolean();
		if(targetCatExist)
		{
			if(targetCatFreq != null)
				targetCatFreq.clear();
			else
				targetCatFreq = new HashMap<DataVal, Long>();
			
			int size = dataInput.readInt();
			for(int i = 0; i < size; i++)
			{
				//entry key, DataVal
				DataVal key = ACSerializationUtils.readDataVal(dataInput);
				//entry value, Long
				Long value = dataInput.readLong();
				
				targetCatFreq.put(key, value);
			}
		}
		
		boolean inteExist = dataInput.readBoolean();
		if(inteExist)
		{
			if(interestness != null)
				interestness.clear();
			else
				interestness = new HashMap<String, Double>();
			
			int size = dataInput.readInt();
			for(int i=0; i<size; i++)
			{
				//entry key, String
				String key = dataInput.readUTF();
				//entry value, Double
				Double value = dataInput.readDouble();

				interestness.put(key, value);
			}
		}
		
		return this;
	}

	/**
	 * Getters return the live maps and setters store the given map; neither makes a copy.
	 */
	public Map<String, Tuple2<Double, double[]>> getBinInfos()
	{
		return binInfos;
	}

	public void setBinInfos(Map<String, Tuple2<Double, double[]>> binInfos)
	{
		this.binInfos = binInfos;
	}

	public Map<String, Tuple2<DataVal, List<DataVal>>> getCatInfos()
	{
		return catInfos;
	}

	public void setCatInfos(
			Map<String, Tuple2<DataVal, List<DataVal>>> catInfos)
	{
		this.catInfos = catInfos;
	}

	public Map<DataVal, Long> getTargetCatFreq()
	{
		return targetCatFreq;
	}

	public void setTargetCatFreq(Map<DataVal, Long> targetCatFreq)
	{
		this.targetCatFreq = targetCatFreq;
	}

	public long getTotalFreq()
	{
		return totalFreq;
	}
	
	public long getTargetMinCatCount()
	{
		return targetMinCatCount;
	}

	public Map<String, Double> getInterestness()
	{
		return interestness;
	}

	public void setInterestness(Map<String, Double> interestness)
	{
		this.interestness = interestness;
	}

	public long getTotalCase()
	{
		return totalCase;
	}

	public void setTotalCase(long totalCase)
	{
		this.totalCase = totalCase;
	}
}
