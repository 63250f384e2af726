package com.qualara.ae.componentframework.iterators;

import com.qualara.ae.componentframework.analytic.Record;

/**
 * This class uses for mapping input data.
 *
 */
public class MappedRecord implements Record {
    
    private Record originalRecord = null;
    private int[] fieldsMapping = null;
    
    /**
     * MappedRecord constructor 
     * 
     * @param rec original record
     * @param fieldsMapping mapping
     */
    public MappedRecord(Record rec, int[] fieldsMapping) {
        originalRecord = rec;
        this.fieldsMapping = fieldsMapping;
    }
    
    
    @Override
    public Double getDoubleValue(int position) {
        // Position is an index into fieldsMapping; the mapped value picks the field in the
        // original record, e.g. mapping {2,0} makes position 0 read field 2.
        return originalRecord.getDoubleValue(fieldsMapping[position]);
    }

    @Override
    public Long getLongValue(int position) {
        return originalRecord.getLongValue(fieldsMapping[position]);
    }

    @Override
    public String getStringValue(int position) {
        return originalRecord.getStringValue(fieldsMapping[position]);
    }

    @Override
    public String asString(int position) {
        return originalRecord.asString(fieldsMapping[position]);
    }

    @Override
    public int getFieldsNumber() {
        // Counts mapping entries, the positions this record exposes.
        return fieldsMapping.length;
    }

}
