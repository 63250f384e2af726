/*
 * Carries one keyed set of summary results through binary serialization: scale and categorical
 * variable indices, multiple-response count, univariate and order statistics, categorical
 * encoders, and datetime sample and sort information. writeObject and readObject handle the same
 * fields in the same fixed sequence. Any field added, removed or moved must be changed in both
 * methods together, or every later field is read from the wrong bytes. The encoder list is
 * narrowed to CategoricalEncoder for writing and widened back to Encoder on reading, because the
 * list helpers are given one element class.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.datetime.detect.TimeVarSortType;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRScaUniStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data Summary Map result
 */
public class DataSummaryMapResult implements ACSerializable{

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -1168980967833559506L;

	/**
	 * key
	 */
	String key;
	
	/**
	 * scale variable index list
	 */
	List<Integer> scaIndexList = null;
	
	/**
	 * categorical variable index list
	 */
	List<Integer> catIndexList = null;
	
	/**
	 * Multiple Response scale count statistics
	 */
	List<CountStat> mrScaCountStatList = null;
	
	/**
	 * Multiple Response scale univariate statistics
	 */
	List<MRScaUniStat> mrScaUniStatList = null;
	
	/**
	 * Multiple Response scale order statistics
	 */
	List<MRApprOrdStat> mrScaOrdStatList = null;
	
	/**
	 * Multiple Response cataegorical count statistics
	 */
	List<CountStat> mrCatCountStatList = null;
	
	/**
	 * Multiple Response cataegorical univariate statistics
	 */
	List<MRCatUniStat> mrCatUniStatList = null;
	
	/**
	 * Multuple Response cataegorical encoder List
	 */
	List<Encoder> mrCatEncoderList = null;
	
	/**
	 * Datetime variable minimum number of samples List
	 */
	List<MinNSamples> timeMinNSamplesList = null;
	
	/**
	 * Datetime variable sorting type List
	 */
	List<TimeVarSortType> timeVarSortTypeList = null;
	

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The key leads the stream, and readObject reads it back first, followed by the lists in
		// the same order as written here.
		ACSerializationUtils.writeString(key, dataOutput);
		ACSerializationUtils.writeIntList(scaIndexList, dataOutput);
		ACSerializationUtils.writeIntList(catIndexList, dataOutput);
		// The scale and categorical count lists share the CountStat element class, so only their
		// position in the stream tells them apart. Swapping these calls would quietly exchange the
		// two lists on read.
		DESerializationUtils.writeObjectList(CountStat.class, mrScaCountStatList, dataOutput);
		DESerializationUtils.writeObjectList(MRScaUniStat.class, mrScaUniStatList, dataOutput);
		DESerializationUtils.writeObjectList(MRApprOrdStat.class, mrScaOrdStatList, dataOutput);
		DESerializationUtils.writeObjectList(CountStat.class, mrCatCountStatList, dataOutput);
		DESerializationUtils.writeObjectList(MRCatUniStat.class, mrCatUniStatList, dataOutput);
		
		// Every element must be a CategoricalEncoder, or the cast below throws ClassCastException.
		// A null list stays null and is passed on as null, while an empty list yields an empty
		// copy.
		List<CategoricalEncoder> catEncoderList = null;
		if (mrCatEncoderList != null ) {
			catEncoderList = new  ArrayList<CategoricalEncoder>();
			for (Encoder encoder : mrCatEncoderList) {
				catEncoderList.add((CategoricalEncoder)encoder);
			}
		}
		// CategoricalEncoder.class here matches the element class that readObject asks for when
		// reading this list back.
		DESerializationUtils.writeObjectList(CategoricalEncoder.class, catEncoderList, dataOutput);
		
		DESerializationUtils.writeObjectList(MinNSamples.class, timeMinNSamplesList, dataOutput);
		DESerializationUtils.writeObjectList(TimeVarSortType.class, timeVarSortTypeList, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fills this instance in place and returns it, so each read replaces whatever the fields
		// held before.
		key = ACSerializationUtils.readString(dataInput);
		scaIndexList = ACSerializationUtils.readIntArrayList(dataInput);
		catIndexList = ACSerializationUtils.readIntArrayList(dataInput);
		mrScaCountStatList = DESerializationUtils.readObjectArrayList(CountStat.class, dataInput);
		mrScaUniStatList = DESerializationUtils.readObjectArrayList(MRScaUniStat.class, dataInput);
		mrScaOrdStatList = DESerializationUtils.readObjectArrayList(MRApprOrdStat.class, dataInput);
		mrCatCountStatList = DESerializationUtils.readObjectArrayList(CountStat.class, dataInput);
		mrCatUniStatList = DESerializationUtils.readObjectArrayList(MRCatUniStat.class, dataInput);
		
		// The list is read as CategoricalEncoder to match writeObject. It is then copied into a
		// new Encoder list, because a List<CategoricalEncoder> cannot be assigned to the
		// List<Encoder> field. A null result leaves the field null rather than an empty list.
		List<CategoricalEncoder> catEncoderList = DESerializationUtils.readObjectArrayList(CategoricalEncoder.class, dataInput);
		if (catEncoderList != null) {
			mrCatEncoderList = new  ArrayList<Encoder>();
			for (CategoricalEncoder encoder : catEncoderList) {
				mrCatEncoderList.add(encoder);
			}	
		} else {
			mrCatEncoderList = null;
		}
		
		// The datetime lists come last, mirroring the end of writeObject.
		timeMinNSamplesList = DESerializationUtils.readObjectArrayList(MinNSamples.class, dataInput);
		timeVarSortTypeList = DESerializationUtils.readObjectArrayList(TimeVarSortType.class, dataInput);
		return this;
	}

	
	////////////////////////////////////////
	///////////// Getters //////////////////
	////////////////////////////////////////
	public String getKey() {
		// The getters return the fields themselves, so changes made through a returned list alter
		// this result.
		return key;
	}

	public List<Integer> getScaIndexList() {
		return scaIndexList;
	}

	public List<Integer> getCatIndexList() {
		return catIndexList;
	}

	public List<CountStat> getMrScaCountStatList() {
		return mrScaCountStatList;
	}

	public List<MRScaUniStat> getMrScaUniStatList() {
		return mrScaUniStatList;
	}

	public List<MRApprOrdStat> getMrScaOrdStatList() {
		return mrScaOrdStatList;
	}

	public List<CountStat> getMrCatCountStatList() {
		return mrCatCountStatList;
	}

	public List<MRCatUniStat> getMrCatUniStatList() {
		return mrCatUniStatList;
	}

	public List<Encoder> getMrCatEncoderList() {
		return mrCatEncoderList;
	}

	public List<MinNSamples> getTimeMinNSamplesList() {
		return timeMinNSamplesList;
	}

	public List<TimeVarSortType> getTimeVarSortTypeList() {
		return timeVarSortTypeList;
	}

	
}
