/*
 * Type-safe enumeration of two sort orders, each a shared constant pairing an int code with a
 * lowercase name. valueOf maps a name back to its constant through a table built at class load,
 * and readResolve uses the same lookup so a deserialized copy becomes the shared instance.
 */
package com.qualara.repository.schema.types;

/**
 * Class PageSelectorSortOrderType.
 */
@Deprecated
public class PageSelectorSortOrderType implements java.io.Serializable {

    public static final int ASCENDING_TYPE = 0;
    public static final PageSelectorSortOrderType ASCENDING 
        = new PageSelectorSortOrderType(ASCENDING_TYPE, "ascending"); 

    public static final int DESCENDING_TYPE = 1;
    public static final PageSelectorSortOrderType DESCENDING 
        = new PageSelectorSortOrderType(DESCENDING_TYPE, "descending"); 

    private final int type;
    private String stringValue = null;
    private PageSelectorSortOrderType(int type, String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Must stay below both constants: static initializers run in text order, so an earlier init()
     * would store nulls.
     */
    private static java.util.Hashtable _memberTable = init();

    public static java.util.Enumeration enumerate() {
        // Hashtable gives no guaranteed order, so elements need not come back in declaration
        // order.
        return _memberTable.elements();
    }

    public int getType() { return this.type; }

    private static java.util.Hashtable init() {
        java.util.Hashtable members = new java.util.Hashtable();
        members.put("ascending", ASCENDING);
        members.put("descending", DESCENDING);
        return members;
    }

    private java.lang.Object readResolve() 
    {
        // Returning the existing constant keeps identity comparison working after deserialization.
        return valueOf(this.stringValue);
    }

    @Override
    public java.lang.String toString() {
        return stringValue;
    }

    public static PageSelectorSortOrderType valueOf(String string) {
        java.lang.Object obj = null;
        // The lookup is exact and case sensitive, so "Ascending" throws.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = string + " is not a valid PageSelectorSortOrderType";
            throw new IllegalArgumentException(err);
        }
        return (PageSelectorSortOrderType) obj;
    }
}
