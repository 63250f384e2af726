/*
 * Converts data summaries to and from flat seven-field records, so they can be sorted by key and
 * stat type and then read back in that order. Each record holds an int key, the StatType ordinal,
 * an opaque serialized payload and four reals. The key is a field index, or TIME_SAMPLE_KEY or
 * TIME_ORDER_TRANS_KEY for the time lists, and the reals are filled only by bin records.
 * asRecordChannel writes a DataSummaries through toRecordList, which splits each field's bins out
 * of its statistics into separate records. The get* readers decode one record each for
 * DSMapResultParser. The positions read by getField must match the field order in
 * getDataModelForDataSumMap.
 */
package com.qualara.ac.descriptives.datasummary;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.datetime.detect.TimeVarSortType;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStatEx;
import com.qualara.ac.descriptives.statistics.univariate.MRFieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * all bin records of one variable are put together
 */
public abstract class DSMultikeySortHelper {

	public static final String VAR_NAME = "varName";
	public static final String STAT_TYPE = "statType";
	public static final String APPR_ORDER_LOWER = "apprOrdLower";
	public static final String APPR_ORDER_UPPER = "apprOrdUpper";
	public static final String APPR_ORDER_MEAN = "apprOrdMean";
	public static final String APPR_ORDER_WEIGHT = "apprOrdWeight";
	public static final String OPAQUE_VAR = "opaque";
	/**
	 * Both time keys are negative, below every non-negative field index. An ascending sort on the
	 * key therefore puts the order-transition record (-2) first, then the sample record (-1), then
	 * the fields.
	 */
	public static final int TIME_SAMPLE_KEY=-1;
	public static final int TIME_ORDER_TRANS_KEY=-2;

	/**
	 * The ordinal is the encoded value and sets the order within a key. FIELD_STAT_WITHOUT_BIN (3)
	 * sorts before ORDER_BIN (4), so a field's statistics come before its bins. Reordering the
	 * constants changes both the encoding and the order.
	 */
	public static enum StatType {
		NONE, TIME_ORDER_TRANS, TIME_SAMPLE, FIELD_STAT_WITHOUT_BIN, ORDER_BIN;
		public int intVal() {
			return ordinal();
		}

		/**
		 * Scans the constants in turn; a value with no matching ordinal, such as 7, yields null.
		 */
		public static StatType fromInt(long val) {
			StatType result = null;
			for (StatType type : StatType.values()) {
				if (type.ordinal() == val) {
					result = type;
					break;
				}
			}

			return result;
		}
	}

	/**
	 * The primary sort groups records by their int key, in ascending order.
	 */
	public static Set<Tuple2<String, SortSpec.Direction>> getSortingFieldsForDataSumMap() {
		Set<Tuple2<String, SortSpec.Direction>> sortFields = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
		
		sortFields.add(new Tuple2<String, SortSpec.Direction>(VAR_NAME, SortSpec.Direction.ASC));
		return sortFields;
	}
	
	/**
	 * Within a key, records sort by stat type, and bins then sort by lower bound, upper bound and
	 * weight. The mean is not a sort key.
	 */
	public static Set<Tuple2<String, SortSpec.Direction>> getSecSortingFieldsForDataSumMap() {
	  Set<Tuple2<String, SortSpec.Direction>> sortFields = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>();
	  sortFields.add(new Tuple2<String, SortSpec.Direction>(STAT_TYPE, SortSpec.Direction.ASC));
	  sortFields.add(new Tuple2<String, SortSpec.Direction>(APPR_ORDER_LOWER, SortSpec.Direction.ASC));
	  sortFields.add(new Tuple2<String, SortSpec.Direction>(APPR_ORDER_UPPER, SortSpec.Direction.ASC));
	  sortFields.add(new Tuple2<String, SortSpec.Direction>(APPR_ORDER_WEIGHT, SortSpec.Direction.ASC));
    return sortFields;
	}

	/**
	 * The field order here fixes positions 0 to 6, which the record builders fill and the readers
	 * index. The anonymous subclasses fill in the fields from their instance initializers.
	 */
	public static DataModel getDataModelForDataSumMap() {

		DataModel dataModell = new DataModel() {
			{
				fields = new Fields() {
					{
						addField(new Field(VAR_NAME, Measure.CONTINUOUS,
								Storage.INT, Role.NONE));
						addField(new Field(STAT_TYPE, Measure.CONTINUOUS,
								Storage.INT, Role.NONE));
						addField(new Field(OPAQUE_VAR, Measure.TYPELESS,
								Storage.UNKNOWN, Role.NONE));
						addField(new Field(APPR_ORDER_LOWER, Measure.CONTINUOUS,
			          Storage.REAL, Role.NONE));
						addField(new Field(APPR_ORDER_UPPER, Measure.CONTINUOUS,
                  Storage.REAL, Role.NONE));
						addField(new Field(APPR_ORDER_MEAN, Measure.CONTINUOUS,
                  Storage.REAL, Role.NONE));
						addField(new Field(APPR_ORDER_WEIGHT, Measure.CONTINUOUS,
                  Storage.REAL, Role.NONE));
					}
				};

			}

		};
		return dataModell;

	}

	/**
	 * Reads position 1. A non-INT value raises an internal error, and an unknown ordinal returns
	 * null.
	 */
	public static StatType getStatType(Record record) {
		StatType result = null;
		DataVal val = record.getField(1);
		if (val.getDataType() == DataVal.DataType.INT) {
			result = StatType.fromInt(((IntVal) val).getVal());
		} else {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		return result;
	}
	
	/**
	 * Deserializes the opaque payload at position 2 as a list. Both I/O failures and non-opaque
	 * values become an internal ACException.
	 */
	public static List<TimeVarSortType> getTimeVarSortTransList(Record record){
	   List<TimeVarSortType> result = null;
	   DataVal val = record.getField(2);
       if (val.getDataType() == DataVal.DataType.OPAQUE) {
	     OpaqueVal opVal = (OpaqueVal) val;
	     InputStream inStream = opVal.asInputStream();
	     DataInput dataInput = new DataInputStream(inStream);
	     try {
		   result = DESerializationUtils.readObjectArrayList(TimeVarSortType.class, dataInput);
	     } catch (IOException e) {
		   throw new ACException(e, ACMessages.INTERNAL_ERROR);
	     }
        } else {
             throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    	
        return result;
	}

	/**
	 * Decodes the sample list written by toRecord, in the same way as getTimeVarSortTransList.
	 */
	public static List<MinNSamples> getSampleValueList(Record record) {
		List<MinNSamples> result = null;
		DataVal val = record.getField(2);
	       if (val.getDataType() == DataVal.DataType.OPAQUE) {
	      	         OpaqueVal opVal = (OpaqueVal) val;
                 InputStream inStream = opVal.asInputStream();
                 DataInput dataInput = new DataInputStream(inStream);
                 try {
                	result = DESerializationUtils.readObjectArrayList(MinNSamples.class, dataInput);
                 } catch (IOException e) {
                	throw new ACException(e, ACMessages.INTERNAL_ERROR);
                  }
             } else {
                  throw new ACException(ACMessages.INTERNAL_ERROR);
             }
	    
		 return result;
	}
	/**
	 * Decodes the statistics that toRecordList serialized after removing their bin list.
	 */
	public static MRFieldStatistics getMRFieldStatistics(Record record){
       MRFieldStatistics result=null;
       DataVal val = record.getField(2);
	   if (val.getDataType() == DataVal.DataType.OPAQUE) {
		    result=ComponentUtils.readOjbect(
				MRFieldStatistics.class,
	                       (OpaqueVal) val);
	   }
	   else {
         throw new ACException(ACMessages.INTERNAL_ERROR);
       }
	   return result;
	}
	/**
	 * Bin values sit in positions 3 to 6; a bin record's opaque slot holds a null value.
	 */
	public static ScaBin getScaBin(Record record){
	   double lower=ACUtils.doubleValue(record.getField(3));
	   double upper=ACUtils.doubleValue(record.getField(4));
	   double mean=ACUtils.doubleValue(record.getField(5));
	   double weight=ACUtils.doubleValue(record.getField(6));
	   return new ScaBin(lower,upper,mean,weight);
	}
	

	/**
	 * Encodes the data summaries as records of a RecordChannel.
	 * 
	 * @param dataSummaries
	 * @return the record channel
	 */
	public static RecordChannel asRecordChannel(
			final DataSummaries dataSummaries) {

		// The record list is built once, here, and every iterator from this channel walks that
		// same list.
		final List<Record> recordList = toRecordList(dataSummaries);

		return new CustomRecordChannel() {
			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					private Iterator<Record> recordIt = recordList.iterator();

					public boolean hasNext() {
						return recordIt.hasNext();
					}

					public Record next() {
						return recordIt.next();
					}

					public float getProgress() {
						// Progress is not tracked and always reports 0.
						return 0;
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				return getDataModelForDataSumMap();
			}
		};
	}

	private static List<Record> toRecordList(
			DataSummaries dataSummeries) {
		// Output order is order transitions, then samples, then each field; parts that are null
		// are skipped.
		List<Record> result = new ArrayList<Record>();
		if(dataSummeries.getTimeVarSortTypeList()!=null){
		  result.add(toRecordOrderList(dataSummeries.getTimeVarSortTypeList()));
		}
		if (dataSummeries.getTimeMinNSamplesList() != null) {
			result.add(toRecord(dataSummeries.getTimeMinNSamplesList()));
		}
		if (dataSummeries.getFieldStatisticsMap() != null) {
			for (Map.Entry<Integer, MRFieldStatistics> entry : dataSummeries
					.getFieldStatisticsMap().entrySet()) {
				result.addAll(toRecordList(entry.getValue(), dataSummeries.getVarList()));
			}
		}
		return result;
	}
	private static List<Record> toRecordList(MRFieldStatistics fieldStats,DEVarList varList) {
		List<Record> result = new ArrayList<Record>();
		// The key is the field's position in varList, looked up by variable name.
		int index = varList.indexOf(fieldStats.getVar().getName());
		ScaBinList binList = null;
		MRApprOrdStatEx ordStat=fieldStats.getScaApprOrdStat();
		if (ordStat != null) {
			binList = ordStat.getBinList();
			// Detaches the bins before serializing, so they travel as separate sortable records
			// rather than inside the payload. This leaves the caller's statistics object without
			// its bin list.
			ordStat.setBinList(null);
		}
		List<DataVal> valList = createDefaultValues();
		valList.set(0, new IntVal(index));
		valList.set(1, new IntVal(StatType.FIELD_STAT_WITHOUT_BIN.intVal()));
	    OpaqueVal opVal = ComponentUtils
				.asOpaqueVal(fieldStats);
		valList.set(2, opVal);
		// The statistics record is added before its bins and, because of its stat type, stays
		// before them after sorting.
		result.add(new MultikeyRecord(valList));
		if (binList != null) {
			for (int i = 0; i < binList.size(); i++) {
				ScaBin bin = binList.get(i);
				result.add(createBinRecord(index, bin));
			}
		}
		return result;
	}

	private static Record toRecord(List<MinNSamples> sampleValueList) {
		List<DataVal> valList = createDefaultValues();
		valList.set(0, new IntVal(TIME_SAMPLE_KEY));
		valList.set(1, new IntVal(StatType.TIME_SAMPLE.intVal()));
		OpaqueVal opVal = asOpaqueVal(MinNSamples.class,
				sampleValueList);
		valList.set(2, opVal);
		return new MultikeyRecord(valList);
	}
	
	private static Record toRecordOrderList(List<TimeVarSortType> sampleValueList){
	   List<DataVal> valList=createDefaultOrderValues();
	   valList.set(0, new IntVal(TIME_ORDER_TRANS_KEY));
	   valList.set(1, new IntVal(StatType.TIME_ORDER_TRANS.intVal()));
	   OpaqueVal opVal=asOpaqueVal(TimeVarSortType.class,sampleValueList);
	   valList.set(2, opVal);
	   return new MultikeyRecord(valList);
	}

	/**
	 * Serializes the list through a write callback, rethrowing any IOException as an ACException.
	 */
	@SuppressWarnings("serial")
	private static <T extends ACSerializable> OpaqueVal asOpaqueVal(
			final Class<T> clazz,final List<T> objList) {
		return ComponentUtils
				.asOpaqueVal(new Function1Unit<DataOutput>() {

					@Override
					public void apply(DataOutput t) {
						try {
							DESerializationUtils.writeObjectList(clazz, objList,t);
						} catch (IOException e) {
							throw new ACException(e, ACMessages.INTERNAL_ERROR);
						}

					}
				});
	}

	/**
	 * The seven slots match the data model. The key TIME_SAMPLE_KEY and the stat NONE are defaults
	 * that callers overwrite at positions 0 to 2.
	 */
	private static List<DataVal> createDefaultValues() {
		List<DataVal> result = new ArrayList<DataVal>(7);
		result.add(new IntVal(TIME_SAMPLE_KEY));
		result.add(new IntVal(StatType.NONE.intVal()));
		result.add(OpaqueVal.makeNull());
		result.add(new RealVal(0.0));
		result.add(new RealVal(0.0));
		result.add(new RealVal(0.0));
		result.add(new RealVal(0.0));
		return result;
	}
	
	/**
	 * Same as createDefaultValues except for the key; toRecordOrderList overwrites the first three
	 * slots as well.
	 */
	private static List<DataVal> createDefaultOrderValues(){
	  List<DataVal> result = new ArrayList<DataVal>(7);
	  result.add(new IntVal(TIME_ORDER_TRANS_KEY));
	  result.add(new IntVal(StatType.NONE.intVal()));
	  result.add(OpaqueVal.makeNull());
	  result.add(new RealVal(0.0));
	  result.add(new RealVal(0.0));
	  result.add(new RealVal(0.0));
	  result.add(new RealVal(0.0));
	  return result;
	}

	/**
	 * A bin record reuses its field's key, so it sorts next to that field's statistics record.
	 */
	private static Record createBinRecord(int key, ScaBin bin) {
		List<DataVal> result = new ArrayList<DataVal>(7);
		result.add(new IntVal(key));
		result.add(new IntVal(StatType.ORDER_BIN.intVal()));
		result.add(OpaqueVal.makeNull());
		result.add(new RealVal(bin.getLower()));
		result.add(new RealVal(bin.getUpper()));
		result.add(new RealVal(bin.getMean()));
		result.add(new RealVal(bin.getWeight()));
		return new MultikeyRecord(result);
	}

	/**
	 * Wraps the given list without copying it. getField outside 0 to size-1 throws
	 * IndexOutOfBoundsException from List.get.
	 */
	private static class MultikeyRecord implements Record {

		private List<DataVal> valueList;

		public MultikeyRecord(List<DataVal> valueList) {
			this.valueList = valueList;
		}

		@Override
		public DataVal getField(int pos) {
			return valueList.get(pos);
		}

		@Override
		public int getNumFields() {
			return valueList.size();
		}

	}

}
