// Stand-in for com.pasw.core.condition.ConditionOperators (the maker's extension framework: the operators of an extension's enabling conditions).
package com.pasw.core.condition;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pasw.core.property.descriptor.DefaultStructure;
import com.pasw.framework.common.core.ValueDescriptor;
import com.pasw.framework.common.core.ValueType;

public class ConditionOperators {

    /** One operator: tests a property value against an operand. */
    public interface ConditionOperator {
        boolean evaluate(Object value, Object operand, Object context, Object extra);
    }

    private static final ConditionOperators INSTANCE = new ConditionOperators();

    private final Map<String, ConditionOperator> operators = new HashMap<String, ConditionOperator>();

    private ConditionOperators() {
        // true when the value holds more items than the operand says
        operators.put("countGreaterThan", new ConditionOperator() {
            public boolean evaluate(Object value, Object operand, Object context, Object extra) {
                if (operand == null) {
                    return false;
                }
                try {
                    return count(value) > Integer.parseInt(operand.toString().trim());
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        });
    }

    public static ConditionOperators getInstance() {
        return INSTANCE;
    }

    public ConditionOperator getConditionOperator(String name) {
        return operators.get(name);
    }

    static int count(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).size();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).size();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value);
        }
        return 1;
    }

    /** The field names that a structure's field-name attributes hold, in order. */
    public static List getFieldsInStructure(DefaultStructure structure) {
        if (structure == null) {
            return Collections.EMPTY_LIST;
        }
        List<Object> fields = new ArrayList<Object>();
        for (String name : structure.getAttributeNames()) {
            ValueDescriptor d = structure.getStructureDefinition() == null ? null
                : structure.getStructureDefinition().getAttributeDescriptor(name);
            if (d == null || d.getValueType() != ValueType.FIELD_NAME) {
                continue;
            }
            Object v = structure.getAttributeValue(name);
            if (v instanceof Collection) {
                fields.addAll((Collection<?>) v);
            } else if (v != null) {
                fields.add(v);
            }
        }
        return fields;
    }
}
