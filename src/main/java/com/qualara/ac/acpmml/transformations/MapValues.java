/*
 * Maps a record to an output value through an InlineTable. The table's infoCode picks the result:
 * a matched row value, mapMissingTo for missing input, or defaultValue when no row matches. The
 * result starts as a null value of the configured storage, so a missing table, a null match, or an
 * unset replacement leaves it null.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.Map;

public class MapValues extends BaseExpression implements Expression {
	protected DataVal mapMissingTo = null;
	protected DataVal defaultValue = null;
	protected String outputColumn = null;
	protected VariableStorage storage = null;
	/**
	 * Only stored and returned here, and not read when computing values.
	 */
	Map<String, String> fieldColumnPair = null;

	protected InlineTable inlineTable = null;
	protected VarList dataDic;

	public MapValues(String mapMissingTo, String defaultValue,
			String outputColumn, VariableStorage storage) {
		// Both replacement values are converted from text into the output storage type once, at
		// construction.
		this.mapMissingTo = VarListHelper.toDataVal(mapMissingTo, storage);
		this.defaultValue = VarListHelper.toDataVal(defaultValue, storage);
		this.outputColumn = outputColumn;
		this.storage = storage;
	}

	@Override
	public DataVal getValue(Record record) {
		// This typed null is returned whenever no branch below replaces it.
		DataVal result = ScoreUtils.makeNullVal(storage);
		if (null != inlineTable) {
			// The data dictionary is passed through to the lookup, and the status is read right
			// after it, since the table overwrites infoCode on each call.
			DataVal val = inlineTable.getOutputColumnVal(record, dataDic);
			InlineTable.InfoCode infoCode = inlineTable.getInfoCode();
			switch (infoCode) {
			case OK:
				if (val != null) {
					result = val;
				}
				break;
			case InputMissing:
				if (mapMissingTo != null) {
					result = mapMissingTo;
				}
				break;
			case NoMatches:
				if (defaultValue != null) {
					result = defaultValue;
				}
				break;
			default:
				break;
			}
		}
		return result;
	}

	@Override
	public ExpressionType getType() {
		return ExpressionType.MapValues;
	}

	public String getOutputColumn() {
		return outputColumn;
	}

	public void setOutputColumn(String outputColumn) {
		this.outputColumn = outputColumn;
	}

	public VariableStorage getStorage() {
		return storage;
	}

	public void setStorage(VariableStorage storage) {
		this.storage = storage;
	}

	public InlineTable getInlineTable() {
		return inlineTable;
	}

	public void setInlineTable(InlineTable inlineTable) {
		this.inlineTable = inlineTable;
	}

	public Map<String, String> getFieldColumnPair() {
		return fieldColumnPair;
	}

	public void setFieldColumnPair(Map<String, String> fieldColumnPair) {
		this.fieldColumnPair = fieldColumnPair;
	}

	public VarList getDataDic() {
		return dataDic;
	}

	public void setDataDic(VarList dataDic) {
		this.dataDic = dataDic;
	}
}
