/*
 * Carries one keyed partial summary: index lists for scale and categorical fields, their count,
 * univariate and order statistics, categorical encoders, and list-field index and element-count
 * lists. writeObject and readObject move the fields through a DataOutput/DataInput in one fixed
 * order. A change to the field set must be made in both methods at the same position, or every
 * later field will be read from the wrong bytes.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicScaUniStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BasicDataSummaryMapResult implements ACSerializable {
	private static final long serialVersionUID = -1168980967833559506L;

	/**
	 * The fields have package access and no setters, so only code in this package fills them.
	 */
	String key;
	List<Integer> scaIndexList = null;
	List<Integer> catIndexList = null;
	List<CountStat> mrScaCountStatList = null;
	List<MRBasicScaUniStat> mrScaUniStatList = null;
	List<MRBasicOrdStat> mrScaOrdStatList = null;
	List<CountStat> mrCatCountStatList = null;
	List<MRBasicCatUniStat> mrCatUniStatList = null;
	List<Encoder> mrCatEncoderList = null;
	List<Integer> listFieldIndexList = null;
	List<Integer> elemCountList = null;
	
	/**
	 * The stream order is key, the two index lists, the three scale statistic lists, the two
	 * categorical statistic lists, the encoders, then the list-field and element-count lists.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(key, dataOutput);
		ACSerializationUtils.writeIntList(scaIndexList, dataOutput);
		ACSerializationUtils.writeIntList(catIndexList, dataOutput);
		DESerializationUtils.writeObjectList(CountStat.class, mrScaCountStatList, dataOutput);
		DESerializationUtils.writeObjectList(MRBasicScaUniStat.class, mrScaUniStatList, dataOutput);
		DESerializationUtils.writeObjectList(MRBasicOrdStat.class, mrScaOrdStatList, dataOutput);
		
		DESerializationUtils.writeObjectList(CountStat.class, mrCatCountStatList, dataOutput);
		DESerializationUtils.writeObjectList(MRBasicCatUniStat.class, mrCatUniStatList, dataOutput);
		// The encoders are written as CategoricalEncoder, so every element of mrCatEncoderList
		// must be one; any other Encoder makes this cast throw ClassCastException. A null list
		// stays null and is passed on as null.
		List<CategoricalEncoder> catEncoderList = null;
		if (mrCatEncoderList != null) {
			catEncoderList = new ArrayList<CategoricalEncoder>();
			for (Encoder encoder : mrCatEncoderList)
				catEncoderList.add((CategoricalEncoder)encoder);
		}
		// The element class given here must match the one passed to readObjectArrayList in
		// readObject, which also uses CategoricalEncoder.
		DESerializationUtils.writeObjectList(CategoricalEncoder.class, catEncoderList, dataOutput);
		ACSerializationUtils.writeIntList(listFieldIndexList, dataOutput);
		ACSerializationUtils.writeIntList(elemCountList, dataOutput);
	}

	/**
	 * Refills this instance in place in the same order writeObject used, and returns this so the
	 * caller can use the result directly.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		key = ACSerializationUtils.readString(dataInput);
		scaIndexList = ACSerializationUtils.readIntArrayList(dataInput);
		catIndexList = ACSerializationUtils.readIntArrayList(dataInput);
		
		mrScaCountStatList = DESerializationUtils.readObjectArrayList(CountStat.class, dataInput);
		mrScaUniStatList = DESerializationUtils.readObjectArrayList(MRBasicScaUniStat.class, dataInput);
		mrScaOrdStatList = DESerializationUtils.readObjectArrayList(MRBasicOrdStat.class, dataInput);
		mrCatCountStatList = DESerializationUtils.readObjectArrayList(CountStat.class, dataInput);
		mrCatUniStatList = DESerializationUtils.readObjectArrayList(MRBasicCatUniStat.class, dataInput);
		// The encoders are read back as CategoricalEncoder and copied into a new list of the wider
		// Encoder type; if the reader yields null, mrCatEncoderList is set to null rather than to
		// an empty list.
		List<CategoricalEncoder> catEncoderList = DESerializationUtils.readObjectArrayList(CategoricalEncoder.class, dataInput);
		if (catEncoderList != null) {
			mrCatEncoderList = new ArrayList<Encoder>();
			for (CategoricalEncoder encoder : catEncoderList)
				mrCatEncoderList.add((Encoder)encoder);
		}
		else
			mrCatEncoderList = null;
		listFieldIndexList = ACSerializationUtils.readIntArrayList(dataInput);
		elemCountList = ACSerializationUtils.readIntArrayList(dataInput);
		
		return this;
	}
	
	/**
	 * Each getter returns the stored list itself, not a copy, so changes made by a caller alter
	 * this result.
	 */
	public String getKey() { return key; }
	public List<Integer> getScaIndexList() { return scaIndexList; }
	public List<Integer> getCatIndexList() { return catIndexList; }
	public List<CountStat> getMrScaCountStatList() { return mrScaCountStatList; }
	public List<MRBasicScaUniStat> getMrScaUniStatList() { return mrScaUniStatList; }
	public List<MRBasicOrdStat> getMrScaOrdStatList() { return mrScaOrdStatList; }
	public List<CountStat> getMrCatCountStatList() { return mrCatCountStatList; }
	public List<MRBasicCatUniStat> getMrCatUniStatList() { return mrCatUniStatList; }
	public List<Encoder> getMrCatEncoderList() { return mrCatEncoderList; }
	public List<Integer> getListFieldIndexList() { return listFieldIndexList; }
	public List<Integer> getElemCountList() { return elemCountList; }
}
