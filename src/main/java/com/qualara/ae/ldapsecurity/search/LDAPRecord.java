package com.qualara.ae.ldapsecurity.search;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * <p>Container class that stores the result of a search on an LDAP server.</p>
 */
public class LDAPRecord {

    private static final Logger log = Logger.getLogger(LDAPRecord.class);

    /** map containing the record attribute names and values. */
    private final Map<String, Set<String>> recordEntries = new HashMap<String, Set<String>>();

    /** the LDAP entry name space name (CN=, OU=, DC=) assigned to the record */
    private final String namespaceName;

    /**
     * Creates a new instance initialised with the supplied namespace name.
     *
     * @param inNamespaceName the LDAP entry name space name.
     */
    public LDAPRecord(String inNamespaceName) {

        if( log.isEnabledFor(Level.DEBUG) ) {
            log.debug("New record for [" + inNamespaceName + "]");
        }

        this.namespaceName = inNamespaceName;
    }

    public String getNamespaceName() {
        return namespaceName;
    }

    /**
     * Adds an attribute value pair for the record.
     *
     * @param inAttribtute the record attribute.
     * @param inValue the attribute value.
     */
    public void addValue(String inAttribtute, String inValue) {

        // A set per attribute makes repeated values collapse: adding "a" twice to one attribute
        // keeps a single "a".
        Set<String> attributeSet = recordEntries.get(inAttribtute);
        if( attributeSet == null ) {
            attributeSet = new HashSet<String>();
            recordEntries.put(inAttribtute, attributeSet);
        }

        // A null value is kept like any other, since HashSet accepts null.
        attributeSet.add(inValue);
    }

    /**
     * Adds a set of values to the corresponding attribute.
     *
     * @param inAttribtute the record attribute.
     * @param inValues the attribute values.
     */
    public void addValues(String inAttribtute, Set<String> inValues) {

        // Same lazy creation as addValue, so both methods share one set per attribute.
        Set<String> attributeSet = recordEntries.get(inAttribtute);
        if( attributeSet == null ) {
            attributeSet = new HashSet<String>();
            recordEntries.put(inAttribtute, attributeSet);
        }

        // Values are copied into the record's own set, so later changes to inValues do not reach
        // the record; a null inValues throws NullPointerException.
        attributeSet.addAll(inValues);
    }

    /**
     * Returns a set of the attributes contained in the record.
     *
     * @return a set of the attributes contained in the record.
     */
    public Set<String> getAttributes() {
        // The view is read-only but live: attributes added later show up in a set already
        // returned.
        return Collections.unmodifiableSet(recordEntries.keySet());
    }

    /**
     * Returns the values for the requested attribute. Returns an empty set if the underlying attribute
     * does not exist.
     *
     * @param inAttribute the attribute name.
     * @return the values for the requested attribute.
     */
    public Set<String> getValues(String inAttribute) {
        Set<String> values = recordEntries.get(inAttribute);
        if( values == null ) {
            // A missing attribute gives a fresh empty set, never null, so callers can iterate
            // without checks.
            values = new HashSet<String>();
        }
        return Collections.unmodifiableSet(values);
    }

    /**
     * Returns the attributes in the record as a map where the attribute is the map's key and the
     * value as a concatenated string using <code>, </code> as the delimiter
     * for multi-valued attributes.
     * @return the attributes in the record as a single map.
     */
    public Map<String, String> getAttributeMap() {

        Map<String, String> attributeMap = new HashMap<String, String>();

        Set<String> keys = getAttributes();
        for(String key : keys) {

            Set<String> values = getValues(key);

            // Value order follows HashSet iteration, so the joined string has no fixed order; two
            // values "x" and "y" give "x, y" or "y, x".
            Iterator<String> valueIterator = values.iterator();
            StringBuffer valueBuffer = new StringBuffer();
            while( valueIterator.hasNext() ) {
                valueBuffer.append(valueIterator.next());

                if( valueIterator.hasNext() ) {
                    valueBuffer.append(", ");
                }
            }

            attributeMap.put(key, valueBuffer.toString());
        }

        return attributeMap;
    }

    /**
     * Returns the first value from a single-value or multi-value attribute. The value
     * returned is the same as the first value on the iterator for the attributes values.
     * @param inAttribute the name of the attribute to get a value from.
     * @return the first single attribute value.
     */
    public String getValue(String inAttribute) {
        // Throws ArrayIndexOutOfBoundsException when the attribute has no values, since the array
        // is empty. With several values the one returned is whichever the HashSet yields first,
        // not the first one added.
        return (String)(getValues(inAttribute).toArray())[0];
    }

    /**
     * Returns formatted string the record.
     */
    @Override
    public String toString() {

        StringBuilder buffer = new StringBuilder();
        buffer.append("namespaceName: [");
        buffer.append(namespaceName);
        buffer.append("]");

        for(String attribute : recordEntries.keySet()) {
            buffer.append(", attribute: [");
            buffer.append(attribute);
            buffer.append("]");

            for(String value : recordEntries.get(attribute)) {
                buffer.append(", value: [");
                buffer.append(value);
                buffer.append("]");
            }
        }

        return buffer.toString();
    }
}
