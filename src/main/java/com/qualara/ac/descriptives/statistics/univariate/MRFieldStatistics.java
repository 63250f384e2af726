/*
 * Accumulates per-field univariate statistics, split into scale (numeric) accumulators and
 * categorical accumulators, in a map-reduce style. init decides which accumulators exist; a null
 * accumulator means that statistic is not computed, and every later step skips nulls. update feeds
 * each record value into the accumulators, expanding list values element by element. merge folds
 * in another instance's accumulators, the post-operation hooks are forwarded to each accumulator,
 * and getDerivedStatistics packages the results. writeObject and readObject carry the
 * non-transient accumulators between instances.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.settings.OrdStatSettings;
import com.qualara.ac.descriptives.settings.StatCalcSettings;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.MRUnivariateStatistics;
import com.qualara.ac.descriptives.statistics.MapPostOperation;
import com.qualara.ac.descriptives.statistics.ReducePostOperation;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.ListVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class MRFieldStatistics implements MRUnivariateStatistics, MapPostOperation, ReducePostOperation, ACSerializable
{
	private static final long serialVersionUID = 5177473924067736404L;

	/** field on which statistics calculation will be performed */
	private DEVariable var;
	private CountStat scaCountStat;
	//approximate order statistics
	private MRApprOrdStatEx scaApprOrdStat;
	//summary statistics
	private MRScaUniStat scaUniStat;
	private CountStat catCountStat;
	private MRCatUniStat catUniStat;
	//ZeroInf follow
	private transient MRApprOrdStatEx scaApprOrdStatWithoutZero;
	private transient boolean useConstEncoding = false; // use encoder.encodeConst() or encoder.encode() 
	
	public enum StatType {SCA, CAT, BOTH};


	public void init(DEVariable var, StatCalcSettings statCalcSettings, UDPSettings udpSettings, StatType type)
	{
		this.var = var;

		if(type == StatType.CAT || type == StatType.BOTH)
		{
			// The category limit is set before catUniStat is created, because catUniStat is sized
			// from the encoder's category count at that moment.
			var.getEncoder().setMaxNumOfCategories(statCalcSettings.getMaxNOfDistinctStrings());
			catCountStat = new CountStat();
			if(statCalcSettings.isComputeDistSummaryForString())
			{
				catUniStat = new MRCatUniStat(var.getEncoder().getNumOfCategories(), udpSettings.isTreatMissingAsCategory());
			}
		}

		if(type == StatType.SCA || type == StatType.BOTH)
		{
			scaCountStat = new CountStat();

			if (statCalcSettings.isComputeSummaryStats())
			{
				scaUniStat = new MRScaUniStat();
			}
			
			//calculate order statistics
			OrdStatSettings ordSettings = statCalcSettings.getOrdStatSettings();
			// The zero-excluding order statistic is created only when ordinary order statistics
			// are on and zero-inflation handling is requested.
			if(ordSettings.isComputeOrdStat())
			{
				scaApprOrdStat = new MRApprOrdStatEx(ordSettings);
				
				// zeroInflation follow
				if (udpSettings.isZeroInflationHandling()) 
				{
					scaApprOrdStatWithoutZero = new MRApprOrdStatEx(ordSettings);
					scaApprOrdStatWithoutZero.setTreatZeroAsMissing();
				}
			}
		}
	}

	public void update(DataVal dataVal, double weight)
	{
		DataType dtType = dataVal.getDataType();
		if (dtType == DataType.LIST)
		{
			// A LIST value requires the variable's encoder to be a ListEncoder; each element is
			// encoded with its sub-encoder and receives the full record weight, so a three-element
			// list with weight 2 makes three updates of weight 2.
			ListEncoder listEncoder = (ListEncoder) var.getEncoder();
			ListVal listVal = (ListVal) dataVal;
			for (DataVal val : listVal)
			{
				updateNonListVal(listEncoder.getSubEncoder(), val, weight);
			}
		}
		else if (dtType == DataType.NULL_LIST)
		{
			// A null list counts once as missing, with the record weight, in both count
			// statistics.
			if (scaCountStat != null)
				scaCountStat.updateMissingCount(weight);
			if (catCountStat != null)
				catCountStat.updateMissingCount(weight);
		}
		else
		{
			updateNonListVal(var.getEncoder(), dataVal, weight);
		}
	}
	
	
	private void updateNonListVal(Encoder encoder, DataVal dataVal, double weight)
	{
		DataType dtType = dataVal.getDataType();

		// Nested lists reach this check only through the list branch of update, where an element
		// that is itself a list is rejected.
		if (dtType == DataType.LIST ||
				dtType == DataType.NULL_LIST)
		{
			throw new ACException(Messages.METADATA_VAR_NOT_SUPPORT_COMPLEX_LIST_FIELD, var.getName());
		}
		
		// check the control characters
		if (ACUtils.containsCtrlChar(dataVal))
		{
			throw new ACException(ACMessages.RECORD_UNSUPPORTED_CTRL_CHARS, var.getName());
		}

		// Example: a weight of 0.5 takes the else branch and adds 1, not 0.5, to each missing
		// count.
		if (weight >= 1.0)
		{
			double encVal = MissingValue.getMissing();
			if (encoder.isValidValue(dataVal))
			{
				if (scaCountStat != null)
				{
					encVal = DEUtility.parseNumericValue(dataVal);
					// A value that the encoder accepts but that parses to missing counts as
					// missing for the scale side, while the categorical block below may still
					// count it as valid.
					if (MissingValue.isMissing(encVal))
					{
						scaCountStat.updateMissingCount(weight);
					}
					else
					{
						scaCountStat.updateValidCount(weight);
						updateStat(scaUniStat, encVal, weight);
						updateStat(scaApprOrdStat, encVal, weight);
					}
				}

				if (catCountStat != null)
				{
					if (useConstEncoding)
					{
						encVal = encoder.encodeConst(dataVal);
					}
					else
					{
						encVal = encoder.encode(dataVal);
					}
					// The categorical valid count rises even when the encoding is missing; only
					// catUniStat skips that value.
					catCountStat.updateValidCount(weight);
					if (!MissingValue.isMissing(encVal))
						updateStat(catUniStat, encVal, weight);
				}

			}
			else if (encoder.isMissingValue(dataVal))
			{
				if (scaCountStat != null)
				{
					scaCountStat.updateMissingCount(weight);
				}
				
				if (catCountStat != null)
				{
					catCountStat.updateMissingCount(weight);
				}
				// This call sits outside the catCountStat check, but catUniStat exists only when
				// catCountStat was created in init, so NaN reaches catUniStat only for categorical
				// fields.
				updateStat(catUniStat, Double.NaN, weight);
			}
			else // Invalid 
			{
				if (scaCountStat != null)
				{
					scaCountStat.updateInvalidCount(weight);
				}
				
				if (catCountStat != null)
				{
					catCountStat.updateInvalidCount(weight);
				}
			}
		}
		else
		{
			// a weight below 1 counts as one missing case
			if (scaCountStat != null)
			{
				scaCountStat.updateMissingCount(1);
			}
			if (catCountStat != null)
			{
				catCountStat.updateMissingCount(1);
			}
		}
	}

	@Override
	public void update(double value, double weight)
	{
		// Scalar updates are rejected; values must arrive as DataVal through update(DataVal,
		// double) so that they can be encoded and classified.
		throw new ACException(ACMessages.INTERNAL_ERROR);
	}

	private void updateStat(MRUnivariateStatistics uniStat, double value, double weight)
	{
		if (uniStat != null)
		{
			// The valid was updated in caller
			uniStat.update(value, weight);
		}
	}

	@Override
	public void merge(MRUnivariateStatistics other1)
	{
		// The other instance must be an MRFieldStatistics; any other type throws
		// ClassCastException.
		MRFieldStatistics other = (MRFieldStatistics) other1;

		mergeStat(scaCountStat, other.scaCountStat);
		mergeStat(scaUniStat, other.scaUniStat);
		mergeStat(scaApprOrdStat, other.scaApprOrdStat);
		
		// Zero inflation handling
		mergeStat(scaApprOrdStatWithoutZero, other.scaApprOrdStat);
		
		mergeStat(catCountStat, other.catCountStat);
		mergeCatUniStat(catUniStat, var, other.catUniStat, other.var);
	}

	private void mergeStat(MRUnivariateStatistics uniStat, MRUnivariateStatistics mapStat)
	{
		// A null on either side skips the merge, so only accumulators present in both instances
		// are combined.
		if (uniStat == null || mapStat == null)
			return;

		uniStat.merge(mapStat);
	}

	/**
	 * Category indexes come from each side's own encoder and can differ, so map-side counts are
	 * re-keyed through the raw values rather than added by position.
	 */
	private void mergeCatUniStat(MRCatUniStat redStat, DEVariable redVar, MRCatUniStat mapStat, DEVariable mapVar)
	{
		if (redStat == null || mapStat == null || redVar == null || mapVar == null)
		{
			return;
		}
		
		Encoder redEncoder = redVar.getEncoder();
		Encoder mapEncoder = mapVar.getEncoder();
		
		// re-encode each mapped category with the reducer's encoder
		for (int j = 0; j < mapEncoder.getNumOfCategories(); ++j) 
		{
			// Example: if the map encoder holds "B" at index 0 and the reducer holds it at index
			// 1, the weight at map index 0 is added to reducer index 1.
			double newEncVal = redEncoder.encode(mapEncoder.decode(j));
			double newWeight = mapStat.getDistributions()[j];
			redStat.update(newEncVal, newWeight);
		}
		
		// missing weights are added directly
		redStat.weightOfMissing += mapStat.weightOfMissing;
	}

	@Override
	public void merge(List<? extends MRUnivariateStatistics> mapResults)
	{
		// Only the pairwise merge is supported; combine several results by calling
		// merge(MRUnivariateStatistics) for each one.
		throw new UnsupportedOperationException();
	}

	@Override
	public void doReducePostOp()
	{
		doReducePostOp(scaCountStat);
		doReducePostOp(scaUniStat);
		doReducePostOp(scaApprOrdStat);
		
		// zero inflation
		doReducePostOp(scaApprOrdStatWithoutZero);
		
		doReducePostOp(catCountStat);
		
		doReducePostOp(catUniStat);
	}
	
	private void doReducePostOp(MRUnivariateStatistics uniStat)
	{
		// Only accumulators that implement ReducePostOperation are forwarded; the others are left
		// as they are.
		if(uniStat != null && uniStat instanceof ReducePostOperation)
		{
			((ReducePostOperation)uniStat).doReducePostOp();
		}
	}

	@Override
	public void doMapPostOp()
	{
		doMapPostOp(scaCountStat);
		doMapPostOp(scaUniStat);
		
		doMapPostOp(scaApprOrdStat);
		doMapPostOp(catCountStat);
		doMapPostOp(catUniStat);
	}
	
	private void doMapPostOp(MRUnivariateStatistics uniStat)
	{
		if(uniStat != null && uniStat instanceof MapPostOperation)
		{
			((MapPostOperation)uniStat).doMapPostOp();
		}
	}
	
	/**
	 * Builds the derived FieldStatistics from the collected statistics
	 */
	@Override
	public FieldStatistics getDerivedStatistics()
	{
		// The result keeps a reference to this instance, and the count statistics are passed by
		// reference; the summary, order and categorical statistics are passed in their derived
		// form. The zero-excluding statistic is not included and is available only through
		// getScaApprOrdStatWithoutZero.
		FieldStatistics result = new FieldStatistics();
		result.setMrFieldStat(this);
		result.setVar(var);
		
		//scale/numeric
		result.setScaCountStat(scaCountStat);
		result.setScaUniStat(scaUniStat == null ? null : scaUniStat.getDerivedStatistics());
		result.setScaOrdStat(scaApprOrdStat == null ? null : scaApprOrdStat.getDerivedStatistics()); 
		
		// categorical
		result.setCatCountStat(catCountStat);
		result.setCatUniStat(catUniStat == null ? null : catUniStat.getDerivedStatistics());
		
		return result;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException 
	{
		// The write order of the variable, then the scale count, summary and order statistics,
		// then the categorical count and distribution, must stay identical in readObject.
		DESerializationUtils.writeObject(DEVariable.class, var, dataOutput);

		//scale
		DESerializationUtils.writeObject(CountStat.class, scaCountStat, dataOutput);
		DESerializationUtils.writeObject(MRScaUniStat.class, scaUniStat, dataOutput);	
		DESerializationUtils.writeObject(MRApprOrdStatEx.class, scaApprOrdStat, dataOutput);

		//Categorical
		DESerializationUtils.writeObject(CountStat.class, catCountStat, dataOutput);
		DESerializationUtils.writeObject(MRCatUniStat.class, catUniStat, dataOutput);	
	}

	@Override
	public Object  readObject(DataInput dataInput) throws IOException 
	{
		// Fields are read back in writeObject's order; the transient fields are not restored, so
		// the zero-excluding statistic stays null and useConstEncoding keeps its initial value of
		// false.
		this.var = DESerializationUtils.readObject(DEVariable.class, dataInput);
		this.scaCountStat = DESerializationUtils.readObject(CountStat.class, dataInput);
		this.scaUniStat = DESerializationUtils.readObject(MRScaUniStat.class, dataInput);
		this.scaApprOrdStat = DESerializationUtils.readObject(MRApprOrdStatEx.class, dataInput);
		
		//Categorical
		this.catCountStat = DESerializationUtils.readObject(CountStat.class, dataInput);
		this.catUniStat = DESerializationUtils.readObject(MRCatUniStat.class, dataInput);	

		return this;
		
	}

	public DEVariable getVar()
	{
		return var;
	}

	public CountStat getScaCountStat() {
		return scaCountStat;
	}

	public MRApprOrdStatEx getScaApprOrdStat() {
		return scaApprOrdStat;
	}

	public void setScaApprOrdStat(MRApprOrdStatEx scaApprOrdStat) {
		this.scaApprOrdStat = scaApprOrdStat;
	}

	public MRScaUniStat getScaUniStat() {
		return scaUniStat;
	}

	public CountStat getCatCountStat() {
		return catCountStat;
	}

	public MRCatUniStat getCatUniStat()
	{
		return catUniStat;
	}

	public MRApprOrdStatEx getScaApprOrdStatWithoutZero() 
	{
		// The zero-excluding statistic is returned only when it exists and reports itself valid
		// through isValidStatAfterZeroInf; otherwise callers get null.
		if (scaApprOrdStatWithoutZero != null && scaApprOrdStatWithoutZero.isValidStatAfterZeroInf())
		{
			return scaApprOrdStatWithoutZero;
		}
		else
		{
			return null;
		}
	}
	
	@Override
	public String toString() {
		return "MRFieldStatistics [var=" + this.var + ", " +
			"scaCountStat=" + scaCountStat + ", " +
			"scaApprOrdStat=" + scaApprOrdStat + ", " +
			"scaUniStat=" + scaUniStat + ", " +
			"catCountStat=" + catCountStat + ", catUniStat=" + catUniStat + "]";
	}
}
