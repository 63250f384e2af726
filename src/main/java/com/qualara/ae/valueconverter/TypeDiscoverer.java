package com.qualara.ae.valueconverter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Finds the narrowest type that a run of text values can all be read as, one value at a time, and
 * remembers the formats that date and time values were read with.
 */
public class TypeDiscoverer extends ValueConverter {

    /**
     * Orders types from the narrowest to the widest.
     */
    public static final Comparator<ValueType> TYPE_COMPARATOR = new Comparator<ValueType>() {
        @Override
        public int compare(ValueType t1, ValueType t2) {
            // Ranks types by ValueType declaration order, which runs from narrowest to widest;
            // reordering the enum changes this ranking.
            return t1.ordinal() - t2.ordinal();
        }
    };

    /**
     * Insertion order keeps the patterns in the order they were first seen.
     */
    private final Set<Discovery.Pattern> patterns = new LinkedHashSet<Discovery.Pattern>();

    public TypeDiscoverer(Properties properties) {
        super(properties);
    }

    /**
     * The narrowest type that both the values seen before (of type previous) and this value can
     * be read as. An empty value changes nothing.
     */
    public ValueType discoverType(String value, ValueType previous) {
        ValueType prev = previous == null ? ValueType.UNKNOWN : previous;
        String v = trim(value);
        // A blank value leaves the type unchanged, even when trimming is set to none.
        if (v == null || v.trim().isEmpty()) {
            return prev;
        }
        ValueType found = typeOf(v);
        // The first non-blank value sets the type.
        if (prev == ValueType.UNKNOWN || prev == found) {
            return found;
        }
        // Mixed LONG and DOUBLE values widen to DOUBLE; for example, 1 followed by 2.5 gives
        // DOUBLE.
        if (isNumber(prev) && isNumber(found)) {
            return ValueType.DOUBLE;
        }
        // A mix of DATE and TIMESTAMP widens to TIMESTAMP.
        if ((prev == ValueType.DATE || prev == ValueType.TIMESTAMP) && (found == ValueType.DATE || found == ValueType.TIMESTAMP)) {
            return ValueType.TIMESTAMP;
        }
        // a value that fits the earlier type better than the type it shows
        if (prev != ValueType.STRING && !toDouble(v, prev).isError()) {
            return prev;
        }
        return ValueType.STRING;
    }

    private static boolean isNumber(ValueType t) {
        return t == ValueType.LONG || t == ValueType.DOUBLE;
    }

    private ValueType typeOf(String v) {
        // LONG is tried before DOUBLE, so "3" reads as LONG and "3.5" as DOUBLE.
        if (!toLong(v, ValueType.LONG).isError()) {
            return ValueType.LONG;
        }
        if (!toDouble(v, ValueType.DOUBLE).isError()) {
            return ValueType.DOUBLE;
        }
        // The types are tried in this order and the first one that reads the value wins. Its
        // matching set format, if there is one, is recorded.
        for (ValueType t : new ValueType[] { ValueType.DATE, ValueType.TIME, ValueType.TIMESTAMP }) {
            if (handleDatetime && !toDouble(v, t).isError()) {
                String f = matchingFormat(v.trim());
                if (f != null) {
                    patterns.add(new Discovery.Pattern(t, f));
                }
                return t;
            }
        }
        return ValueType.STRING;
    }

    /**
     * The formats that values of the type were read with.
     */
    public Discovery.Pattern[] getDiscoveredPatterns(ValueType type) {
        List<Discovery.Pattern> l = new ArrayList<Discovery.Pattern>();
        for (Discovery.Pattern p : patterns) {
            if (p.getType() == type) {
                l.add(p);
            }
        }
        return l.toArray(new Discovery.Pattern[l.size()]);
    }
}
