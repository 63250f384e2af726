/*
 * Keeps the ordered fields of a stratification key and maps each field's data model position to
 * its offset in the key. add assigns offsets 0, 1, 2 in call order, so a field's list index and
 * its mapped offset agree while each position is added once.
 */
package com.qualara.ac.complexSampling.stratified;

import com.qualara.datamodel.Field;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StratificationKeyFields {

    private List<Field> keyFields;
    // maps a field's data model position to its offset within the key
    private Map<Integer, Integer> dmPosToKeyPos;

    public StratificationKeyFields () {
        keyFields = new ArrayList<Field>();
        dmPosToKeyPos = new LinkedHashMap<Integer, Integer>();
    }

    public void add(Field keyField, Integer dataModelPosition) {
        keyFields.add(keyField);
        // The offset is the map size before the put, so a repeated data model position replaces
        // its entry and the map stays smaller than the field list.
        int keyOffset = dmPosToKeyPos.size();
        dmPosToKeyPos.put(dataModelPosition, (Integer) keyOffset);
    }

    public List<Field> getFields() {
        return keyFields;
    }

    public Field getField(int pos) {
        return keyFields.get(pos);
    }

    public Set<Integer> getDataModelPositions() {
        return dmPosToKeyPos.keySet();
    }

    public int size() {
        return keyFields.size();
    }

    public boolean containsDataModelPosition(int pos) {
        return dmPosToKeyPos.containsKey(pos);
    }

    public int keyPositionByDataModelPosition(int pos) {
        // Unboxing throws NullPointerException for a position that is not mapped, so check
        // containsDataModelPosition first.
        return dmPosToKeyPos.get(pos);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < keyFields.size(); ++i) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(keyFields.get(i).getName());
        }

        return sb.toString();
    }
    
}
