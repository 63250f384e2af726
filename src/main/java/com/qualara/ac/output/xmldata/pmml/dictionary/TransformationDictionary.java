/*
 * Keeps the derived fields both as the given list and in a name-keyed map filled by the setter, so
 * get finds a field by name.
 */
package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class TransformationDictionary {
    private List<DerivedField> derivedFieldList;

    private Map<String, DerivedField> derivedFieldMap;

    /**
     * The map exists from construction, so get returns null rather than failing before any list is
     * set.
     */
    public TransformationDictionary() {
        this.derivedFieldMap = new HashMap<String, DerivedField>();
    }

    public List<DerivedField> getDerivedFieldList() {
        return derivedFieldList;
    }

    /**
     * The map is not cleared, so names from an earlier list remain; with duplicate names the last
     * field wins.
     */
    public void setDerivedFieldList(List<DerivedField> derivedFieldList) {
        this.derivedFieldList = derivedFieldList;
        for (DerivedField df : derivedFieldList) {
            derivedFieldMap.put(df.getName(), df);
        }
    }

    public DerivedField get(String fieldName) {
        return derivedFieldMap.get(fieldName);
    }
}
