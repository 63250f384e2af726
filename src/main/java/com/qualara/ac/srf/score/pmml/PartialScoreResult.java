package com.qualara.ac.srf.score.pmml;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.ac.srf.score.utils.CountValueMerger;
import com.qualara.ac.srf.score.utils.MergeableUtil;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores local score result merge all local score results
 * to a global one.
 * 
 */

public class PartialScoreResult implements ACSerializable, Mergeable<PartialScoreResult> {

	private static final long serialVersionUID = 1L;
	/**
	 * A key of the map stores the class value index of the corresponding
	 * record, a value stores how many local predictions predict the class.
	 */
	protected Map<Integer, Integer> classificationResult = new HashMap<Integer, Integer>();

	/**
	 * Store local estimation for regression.
	 */
	protected List<Double> regressionResult = new ArrayList<Double>();

	/**
	 * Stores how many times this object has been merged.
	 */
	protected int nMerged;

	/**
	 * the record ID
	 */
	protected long recordID = 0;

	/**
	 * Stores record data of input score record.
	 */
	protected List<DataVal> inputRecord = null;

	/**
	 * Stores whether this is regression.
	 */
	protected boolean isRegression;

	/**
	 * Stores predictor contribution statistics.
	 */
	protected PredictorContributionStat pcStat;
	
	/**
	 * Constructor.
	 * @param recordID the record id
	 */
	public PartialScoreResult(long recordID) {
		this.recordID = recordID;
	}
	
	/**
	 * Constructor.
	 */
	public PartialScoreResult() {
	}

	/**
	 * Serializes itself.
	 * 
	 * @param dataOutput
	 *            DataOutput
	 * @throws IOException
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		// write record ID
		dataOutput.writeLong(recordID);
		// write regression
		{
			// The regression list is written as a count followed by that many doubles; readObject
			// must read the fields back in exactly this order: record ID, regression,
			// classification, input record, isRegression, pcStat.
			int size = regressionResult.size();
			dataOutput.writeInt(size);
			for (int i = 0; i < size; i++) {
				dataOutput.writeDouble(regressionResult.get(i));
			}
		}

		// write classification result
		{
			// Each entry is written as a key int followed by a count int. Map iteration order is
			// not fixed, so the byte stream can differ between runs that hold equal maps.
			int size = classificationResult.size();
			dataOutput.writeInt(size);
			for (Map.Entry<Integer, Integer> entry : classificationResult
					.entrySet()) {
				dataOutput.writeInt(entry.getKey());
				dataOutput.writeInt(entry.getValue());
			}
		}

		// write input record
		if (null != inputRecord) {
			dataOutput.writeBoolean(true);
			int size = inputRecord.size();
			dataOutput.writeInt(size);
			for (int i = 0; i < size; i++) {
				DataVal val = inputRecord.get(i);
				DataVal.DataType dataType = val.getDataType();
				int type = dataType.toInt();
				// Only the type code is written for a null value. readObject uses the type to
				// build the matching null object and then skips reading its payload, so both sides
				// must test isNull the same way.
				dataOutput.writeInt(type);
				if (!val.isNull()) {
					val.write(dataOutput);
				}
			}
		} else {
			dataOutput.writeBoolean(false);
		}

		// write isRegression
		dataOutput.writeBoolean(isRegression);

		// write pc stat
		if (null == pcStat) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			pcStat.writeObject(dataOutput);
		}
	}

	/**
	 * Makes a DataVal object of desired datatype.
	 * @param intType
	 * @return a DataVal object of desired datatype
	 */
	private static DataVal makeADataValObjBy(int intType) {
		// Maps a type code written by writeObject back to an empty instance of that type. An
		// unknown code throws an internal-error ACException instead of returning null.
		DataVal.DataType type = DataVal.DataType.fromInt(intType);
		DataVal val = null;

		switch (type) {
		case INT:
			val = new IntVal();
			break;
		case REAL:
			val = new RealVal();
			break;
		case STRING:
			val = new StringVal();
			break;
		case NULL_INT:
			val = IntVal.makeNull();
			break;
		case NULL_REAL:
			val = RealVal.makeNull();
			break;
		case NULL_STRING:
			val = StringVal.makeNull();
			break;
		case DATE:
			val = new DateVal();
			break;
		case NULL_DATE:
			val = DateVal.makeNull();
			break;
		case TIME:
			val = new TimeVal();
			break;
		case NULL_TIME:
			val = TimeVal.makeNull();
			break;
		case TIMESTAMP:
			val = new TimestampVal();
			break;
		case NULL_TIMESTAMP:
			val = TimestampVal.makeNull();
			break;
		case OPAQUE:
			val = new OpaqueVal();
			break;
		case NULL_OPAQUE:
			val = OpaqueVal.makeNull();
			break;
		case LIST:
			val = new ListVal();
			break;
		case NULL_LIST:
			val = ListVal.makeNull();
			break;
		default:
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		return val;
	}

	/**
	 * Reads fields in the same order writeObject wrote them. The collections are replaced, not
	 * appended to, so reading into a reused object discards its earlier contents.
	 */
	public Object readObject(DataInput dataInput) throws IOException {
		// read record ID
		recordID = dataInput.readLong();
		
		// read regression
		{
			int size = dataInput.readInt();
			regressionResult = new ArrayList<Double>();
			for (int i = 0; i < size; i++) {
				regressionResult.add(dataInput.readDouble());
			}
		}

		// read classification
		{
			int size = dataInput.readInt();
			classificationResult = new HashMap<Integer, Integer>();
			for (int i = 0; i < size; i++) {
				Integer key = dataInput.readInt();
				Integer val = dataInput.readInt();
				classificationResult.put(key, val);
			}
		}

		// read input record
		boolean hasInputRecord = dataInput.readBoolean();
		// When the flag is false, inputRecord keeps whatever value it already had on this object.
		if (hasInputRecord) {
			int size = dataInput.readInt();
			inputRecord = new ArrayList<DataVal>();
			for (int i = 0; i < size; i++) {
				int type = dataInput.readInt();
				DataVal val = makeADataValObjBy(type);
				if (!val.isNull()) {
					val.read(dataInput);
				}
				inputRecord.add(val);
			}
		}

		// read isRegression
		isRegression = dataInput.readBoolean();

		// read pc stat
		boolean pcStatTag = dataInput.readBoolean();
		// pcStat is only replaced when the stream carries one, so an absent stat leaves any
		// existing pcStat in place.
		if (pcStatTag) {
			pcStat = new PredictorContributionStat();
			pcStat.readObject(dataInput);
		}

		return this;
	}

	/**
	 * Merges data.
	 * 
	 * @param other
	 *            merge data
	 */
	public void merge(PartialScoreResult other) {
		// Merging with null is a no-op and does not count toward nMerged.
		if (null == other) {
			return;
		}

		// Only partial results for the same record may be combined; a mismatched ID is treated as
		// an internal error.
		if (recordID != other.recordID) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		MergeableUtil.Merge(classificationResult, other.classificationResult,
				new CountValueMerger());
		MergeableUtil.Merge(regressionResult, other.regressionResult);

		// pcStat is dereferenced without a null check, so both objects are expected to carry a
		// stat before merging.
		pcStat.merge(other.pcStat);

		++nMerged;

		return;
	}

	/**
	 * Gets nMerged value.
	 * 
	 * @return nMerged
	 */
	public int getNMerged() {
		return nMerged;
	}

	public Map<Integer, Integer> getClassificationResult() {
		return classificationResult;
	}

	/**
	 * Sets classificationResult.
	 * 
	 * @param classificationResult
	 *            classificationResult
	 */
	public void setClassificationResult(
			Map<Integer, Integer> classificationResult) {
		this.classificationResult = classificationResult;
	}

	/**
	 * Gets regressionResult.
	 * 
	 * @return regressionResult
	 */
	public List<Double> getRegressionResult() {
		return regressionResult;
	}

	/**
	 * Sets regressionResult.
	 * 
	 * @param regressionResult
	 *            regressionResult
	 */
	public void setRegressionResult(List<Double> regressionResult) {
		this.regressionResult = regressionResult;
	}

	/**
	 * Gets inputRecord.
	 * 
	 * @return inputRecord
	 */
	public Record getInputRecord() {
		// Builds a new ScoreRecord with one field per stored value, in the same order. A null
		// inputRecord throws NullPointerException here.
		int size = inputRecord.size();
		ScoreRecord record = new ScoreRecord(size);
		for (int i = 0; i < size; i++) {
			record.setField(i, inputRecord.get(i));
		}

		return record;
	}

	/**
	 * Sets inputRecord.
	 * 
	 * @param inputRecord
	 *            inputRecord
	 */
	public void setInputRecord(Record inputRecord) {
		int size = inputRecord.getNumFields();
		// The fields are copied into a fresh list, so later changes to the Record's field layout
		// do not resize this list. The DataVal objects themselves are shared, not copied.
		this.inputRecord = new ArrayList<DataVal>();
		for (int i = 0; i < size; i++) {
			this.inputRecord.add(inputRecord.getField(i));
		}
	}

	/**
	 * Gets the recordID
	 * @return the recordID
	 */
	public long getRecordID() {
		return recordID;
	}

	/**
	 * Sets the recordID
	 * @param recordID the recordID to set
	 */
	public void setRecordID(long recordID) {
		this.recordID = recordID;
	}

	/**
	 * Gets is regression.
	 * 
	 * @return is regression
	 */
	public boolean isRegression() {
		return isRegression;
	}

	/**
	 * Sets is regression.
	 * 
	 * @param isRegression
	 *            is regression
	 */
	public void setRegression(boolean isRegression) {
		this.isRegression = isRegression;
	}

	/**
	 * Gets pcStat
	 * 
	 * @return pcStat
	 */
	public PredictorContributionStat getPCStat() {
		return pcStat;
	}

	/**
	 * Sets PCStat.
	 * 
	 * @param pcStat
	 */
	public void setPCStat(PredictorContributionStat pcStat) {
		this.pcStat = pcStat;
	}

	@Override
	public String toString() {
		return "PartialScoreResult [classificationResult="
				+ classificationResult + ", regressionResult="
				+ regressionResult + ", nMerged=" + nMerged + ", recordID="
				+ recordID + ", inputRecord=" + inputRecord + ", isRegression="
				+ isRegression + ", pcStat=" + pcStat + "]";
	}

	
	
}
