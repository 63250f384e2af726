/*
 * Produces a derived value by looking a record's input fields up in an InlineTable and turning the
 * lookup status into a result. The constructor converts the missing-value and default strings into
 * DataVal of the given storage. getValue then calls InlineTable.getOutputColumnVal with dataDic
 * and picks the table value, mapMissingTo or defaultValue according to the returned status.
 * inlineTable must be set before getValue yields anything but a null value.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.Map;

/**
 * The MapValues element allows information from all fields to be combined into
 * unique values.
 * 
 *
 */

public class MapValues extends BaseExpression implements Expression {

	
	
    protected DataVal mapMissingTo = null;
    
    protected DataVal defaultValue = null;
    
    protected String outputColumn = null;
    
    protected VariableStorage storage = null;
    
    Map<String,String> fieldColumnPair = null;

    protected InlineTable inlineTable = null;
    
    protected VarList dataDic;

    public MapValues(String mapMissingTo, String defaultValue, String outputColumn,
    		VariableStorage storage) {
    	this.mapMissingTo = VarListHelper.toDataVal(mapMissingTo, storage);
    	this.defaultValue = VarListHelper.toDataVal(defaultValue, storage);
    	this.outputColumn = outputColumn;
    	this.storage = storage;
    }
    
    @Override
    public DataVal getValue(Record record) {
    	// Each path that finds no usable value returns this null value of the output storage, so
    	// callers get a typed null rather than a Java null.
    	DataVal retDataVal = ScoreUtils.makeNullVal(storage);
    	if (null != inlineTable) {
    		// One-element array that carries the lookup status back from the table.
    		InlineTable.InfoCode[] infoCode = new InlineTable.InfoCode[1];
    		infoCode[0] = InlineTable.InfoCode.OK;
    		DataVal val = inlineTable.getOutputColumnVal(record, dataDic, infoCode);

    		switch(infoCode[0]) {
    		case OK:
    			// parameter "val" may be null ??
    			if (val != null)
    				retDataVal = val;
    			break;
    		case InputMissing:
    			if (mapMissingTo != null)
    				retDataVal = mapMissingTo;
    			// mapMissingTo=missing results in return value of system missing
    			break;
    		// No matching row gives defaultValue; the table reports OK rather than NoMatches when
    		// it copies the input under recode-else-copy, so that case never lands here.
    		case NoMatches:
    			if (defaultValue != null)
    				retDataVal = defaultValue;
    			break;
    		}
    	}
    	return retDataVal;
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
