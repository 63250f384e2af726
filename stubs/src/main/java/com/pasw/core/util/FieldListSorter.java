// Stand-in for com.pasw.core.util.FieldListSorter (the maker's extension framework: sorts the field list of a data model).
package com.pasw.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.FieldSortDirection;
import com.pasw.framework.common.data.FieldSortMode;

/**
 * Orders fields. With no sort mode the data model's own order is kept; when asked, fields with
 * no measurement level go to the bottom, keeping their order.
 */
public class FieldListSorter {

    public Iterator<Field> fieldIterator(DataModel model, Vector<Field> fields, FieldSortMode mode,
            FieldSortDirection direction, boolean missingMeasureToBottom) {
        List<Field> result = new ArrayList<Field>(fields.size());
        List<Field> bottom = new ArrayList<Field>();
        for (Field f : fields) {
            if (missingMeasureToBottom && f.getFieldMeasurement() == null) {
                bottom.add(f);
            } else {
                result.add(f);
            }
        }
        result.addAll(bottom);
        return result.iterator();
    }
}
