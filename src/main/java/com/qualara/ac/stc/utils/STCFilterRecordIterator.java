/*
 * Wraps a RecordIterator and passes on only records whose location, time and target are present
 * (neither system- nor user-missing) and whose time lies within the configured start and end,
 * reshaped into a compact record of x, y, time, target and an optional label. From the settings,
 * the constructor decides whether coordinates come straight from two fields or from STCGeoParser,
 * and whether time is one field or several combined by STCCyclicTimeConverter, inventing unused
 * field names where new fields are needed. hasNext and next share a one-record lookahead: accept
 * fills the shared dataVals buffer and recordContentReady marks it pending until next copies it
 * out. Counters of examined and rejected records grow as the wrapped iterator is consumed.
 */
package com.qualara.ac.stc.utils;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stc.geoparser.STCGeoParser;
import com.qualara.ac.stc.nonstandardtime.STCCyclicTimeConverter;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STCFilterRecordIterator implements RecordIterator {

	private static final Logger log = LogManager.getLogger(STCFilterRecordIterator.class);
	private DataModel dataModel = null;
	private RecordIterator recordIterator = null;

	private List<Integer> timeVarIndex = null;
	private List<Integer> locationIndex = null;
	private int targetIndex = -1;
	private int locationLabelIndex = -1;

	/**
	 * Slot layout is 0 x, 1 y, 2 time, 3 target, 4 label when configured; the array is reused for
	 * every record, which is why STCRecord copies it.
	 */
	private DataVal[] dataVals = null;
	private double [] timesVal = null;
	/**
	 * True while accept has filled dataVals with a record that next has not yet returned.
	 */
	private boolean recordContentReady = false;

	private long totalRecord = 0L;
	private long missingRecord = 0L;

	private STCCyclicTimeConverter timeConverter = null;

	private boolean newTime = false;
	private boolean newLocation = false;

	private List<Field> outFields = null;
	private STCGeoParser geoParser = null;
	private STCSettings setting = null;

	public STCFilterRecordIterator(RecordIterator iterator, DataModel dataModel, STCSettings settings) {
		this.setting = settings;
		recordIterator = iterator;
		this.dataModel = dataModel;
		locationLabelIndex = settings.getLocationLabelIndex();
		locationIndex = settings.getLocationFieldList();

		outFields = new ArrayList<>();
		// Exactly two location fields are used directly as x and y; any other count sends records
		// through the geo parser and adds generated coor_x and coor_y fields.
		if (locationIndex.size() == 2) {
			outFields.add(this.dataModel.getFields().getField(locationIndex.get(0)));
			outFields.add(this.dataModel.getFields().getField(locationIndex.get(1)));
		} else {
			geoParser = new STCGeoParser(settings, dataModel);
			newLocation = true;
			String coor_x = "coor_x";
			coor_x = genFieldName(coor_x);
			Field field_x = new Field(coor_x, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
			outFields.add(field_x);
			String coor_y = "coor_y";
			coor_y = genFieldName(coor_y);
			Field field_y = new Field(coor_y, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
			outFields.add(field_y);
		}

		targetIndex = settings.getTargetFieldIndex();
		// A negative target index fails construction with ACException before time is set up.
		if (targetIndex < 0) {
			log.error("STC Target variable not found in the data model!");
			throw new ACException(ACMessages.METADATA_NO_TARGET);
		}
		outFields.add(this.dataModel.getFields().getField(targetIndex));

		timeVarIndex = settings.getTimeIndexField();
		timesVal = new double [timeVarIndex.size()];
		timeConverter = new STCCyclicTimeConverter(timeVarIndex.size() == 1, settings.getCycPeriodList(), settings.getCycOffsetList(), settings.getIncrease());

		// Several time fields are combined into one generated REAL time field; a single field is
		// passed through.
		newTime = timeVarIndex.size() == 1 ? false : true;
		if (newTime) {
			String timeVarName = "$_time";
			timeVarName = genFieldName(timeVarName);
			Field timeField = new Field(timeVarName, Measure.CONTINUOUS, Storage.REAL, Role.INPUT);
			// Inserting at index 2 pushes the target, added earlier, to index 3 so the output
			// fields match the slot order in dataVals.
			outFields.add(2, timeField);
		} else {
			outFields.add(2, this.dataModel.getFields().getField(timeVarIndex.get(0)));
		}

		// The label, when present, adds a fifth slot and a last output field.
		if (locationLabelIndex == -1)
			dataVals = new DataVal[4];
		else {
			Field locationLabel = this.dataModel.getFields().getField(locationLabelIndex);
			dataVals = new DataVal[5];
			outFields.add(locationLabel);
		} 
	}

	/**
	 * Consumes wrapped records until one is accepted and leaves it pending; further calls before
	 * next return true without reading more. Rejected records are consumed and counted.
	 */
	@Override
	public boolean hasNext() {
		Record rec = null;
		boolean hasNext = false;
		if (!recordContentReady) {
			while (recordIterator.hasNext()) {
				rec = recordIterator.next();
				if (accept(rec)) {
					recordContentReady = true;
					hasNext = true;
					break;
				}
			}
		} else
			hasNext = true;
		return hasNext;
	}
	/**
	 * Returns the pending record if there is one; otherwise searches as hasNext does and returns
	 * null, rather than throwing, when the input runs out.
	 */
	@Override
	public Record next() {
		Record rec = null;
		if (recordContentReady) {
			recordContentReady = false;
			rec = new STCRecord(dataVals);
		} else {
			boolean hasNext = false;
			while (recordIterator.hasNext()) {
				rec = recordIterator.next();
				if (accept(rec)) {
					recordContentReady = true;
					hasNext = true;
					break;
				}
			}
			if (!hasNext)
				return null;
			else {
				recordContentReady = false;
				rec = new STCRecord(dataVals);
			}
		}
		return rec;
	}

	@Override
	public float getProgress()
	{
		float f = recordIterator.getProgress();
		return f;
	}

	/**
	 * Checks location, then target, then time. A missing x skips reading y, and a missing target
	 * skips reading and range-checking time; slots not reached keep the previous record's values,
	 * but they are copied out only for valid records.
	 */
	private boolean accept(Record rec) {
		boolean valid = true;
		totalRecord++;
		if (newLocation) {
			DataVal[] centerID = geoParser.genCoordinate(rec);
			dataVals[0] = centerID[0];
			if (MissingValue.isMissing(ACUtils.doubleValue(dataVals[0])))
				valid = false;
			else {
				dataVals[1] = centerID[1];
				if (MissingValue.isMissing(ACUtils.doubleValue(dataVals[1])))
					valid = false;
			}
		} else {
			dataVals[0] = rec.getField(locationIndex.get(0));
			if (isUserMissing(dataVals[0], locationIndex.get(0)) || MissingValue.isMissing(ACUtils.doubleValue(dataVals[0])))
				valid = false;
			else {
				dataVals[1] = rec.getField(locationIndex.get(1));
				if (isUserMissing(dataVals[1], locationIndex.get(1)) || MissingValue.isMissing(ACUtils.doubleValue(dataVals[1])))
					valid = false;
			}
		}

		dataVals[3] = rec.getField(targetIndex);
		if (isUserMissing(dataVals[3], targetIndex)|| MissingValue.isMissing(ACUtils.doubleValue(dataVals[3]))) {
			valid = false;
		} else {
			if (!newTime) {
				dataVals[2] = rec.getField(timeVarIndex.get(0));
				if (isUserMissing(dataVals[2], timeVarIndex.get(0)) || MissingValue.isMissing(ACUtils.doubleValue(dataVals[2]))) {
					valid = false;
				}
			} else {
				fillTimeRec(rec);
				// User-missing parts reach the converter as NaN through fillTimeRec.
				dataVals[2] = new RealVal(timeConverter.getTime(timesVal));
				if (MissingValue.isMissing(ACUtils.doubleValue(dataVals[2]))) {
					valid = false;
				}
			}

			// The start/end range is checked only on a time that is present.
			if (valid)
				valid = checkTime(ACUtils.doubleValue(dataVals[2]));
		}

		if (locationLabelIndex != -1) {
			dataVals[4] = rec.getField(locationLabelIndex);
		}

		// On success every INT slot becomes a RealVal (IntVal 7 becomes 7.0) so that the numeric
		// slots are REAL, while the label slot keeps its own type.
		if (!valid)
			missingRecord ++;
		else {
			for (int i = 0; i < dataVals.length; i++) {
				if (locationLabelIndex != -1 && i == dataVals.length - 1) 
					continue;
				if (dataVals[i].getDataType() == DataVal.DataType.INT) {
					dataVals[i] = new RealVal(((IntVal)dataVals[i]).getVal());
				}	
			}
		}
		return valid;
	}

	/**
	 * Fills timesVal in the same order as timeVarIndex, using NaN for user-missing values and
	 * ACUtils.doubleValue for all others.
	 */
	private void fillTimeRec(Record rec) {
		for (int i = 0; i < timeVarIndex.size(); i++) {
			if (isUserMissing(rec.getField(timeVarIndex.get(i)), timeVarIndex.get(i)))
				timesVal[i] = Double.NaN;
			else
				timesVal[i] = ACUtils.doubleValue(rec.getField(timeVarIndex.get(i)));
		}
	}

	/**
	 * Copies the buffer on construction so later accept calls cannot change a record already
	 * handed out; getField returns null for out-of-range positions.
	 */
	public class STCRecord implements Record {

		private DataVal[] dataValues = null;
		public STCRecord(DataVal [] dataVals) {
			dataValues = new DataVal[dataVals.length];
			System.arraycopy(dataVals, 0, dataValues, 0, dataValues.length);
		}

		@Override
		public DataVal getField(int pos)
		{	
			DataVal val = null;
			if( pos >= 0 && pos < dataValues.length ){
				val = dataValues[pos];
			}
			return val;
		}

		@Override
		public int getNumFields() {
			return dataValues.length;
		}
	}

	/**
	 * Counts every record passed to accept; getMissingRecord counts those rejected, including
	 * those outside the time range.
	 */
	public long getTotalRecord() {
		return totalRecord;
	}
	public long getMissingRecord() {
		return missingRecord;
	}

	/**
	 * Output fields appear in this order: x, y, time, target, then the optional label, the same as
	 * the slot order in STCRecord.
	 */
	public DataModel getOutputDataModel() {
		// Builds a new model on each call through instance initializers of anonymous subclasses
		// that set the inherited fields member from the current outFields.
		return new DataModel() {
			{
				fields = new Fields() {	
					{
						for(Field f : outFields) {
							this.addField(f);
						}
					}
				};
			}
		};   
	}

	/**
	 * Appends "_$" until the input model has no field by that name, so if "coor_x" is taken and
	 * "coor_x_$" is free the result is "coor_x_$". Only the input model is checked, not names
	 * generated earlier.
	 */
	private String genFieldName(String base) {
		String ret = base;

		while(dataModel.getFields().getField(ret) != null) {
			ret += "_$";
		}
		return ret;
	}

	/**
	 * Dispatches on the value type to the field's user-missing test, and any type other than INT,
	 * REAL, DATE, TIME or TIMESTAMP is treated as a StringVal.
	 */
	private boolean isUserMissing(DataVal val, int index){
		// If value is system missing do not check for user missing.  
		if( val.isNull()) {
			return false;
		}

		DataVal.DataType type = val.getDataType();
		if( type == DataVal.DataType.INT ){
			return this.dataModel.getFields().getField(index).isUserMissing(((IntVal)val).getVal());
		}
		else if( type == DataVal.DataType.DATE || type == DataVal.DataType.TIME || type == DataVal.DataType.TIMESTAMP ||
				type == DataVal.DataType.REAL){
			return this.dataModel.getFields().getField(index).isUserMissing((((RealVal)val).getVal()));
		}
		return this.dataModel.getFields().getField(index).isUserMissing(((StringVal)val).getVal());
	}
	/**
	 * Both bounds are inclusive and each applies only when the settings define it.
	 */
	private boolean checkTime(double time) {
		boolean ret = true;
		if (setting.hasStartTime())
			ret = time >= setting.getStartTime();

		if (ret && setting.hasEndTime())
			ret = time <= setting.getEndTime();

		return ret;
	}
}
