package com.qualara.search.client;

/**
 * Holds a display string and the raw value behind it. Subclasses set both, and callers can only
 * read them.
 */
public abstract class AbstractDataValue implements DataValue {
    /*
     * The field 'display' in Value represents a formatted
     * string value, as it is to be shown to the user.
     */
    private String display;
    
    /*
     * The unformatted value behind the display string.
     */
    private Object rawValue;
    
    public AbstractDataValue() {
        // Both values stay null until a subclass sets them, so toString can return null.
        this.display = null;
        this.rawValue = null;
    }
    
    protected void setDisplay(String display) {
        this.display = display;
    }
    
    protected void setRawValue(Object rawValue) {
        this.rawValue = rawValue;
    }
    
    @Override
    public String getDisplay() {
        return this.display;
    }
    
    /**
     * Returned as stored, so its runtime type depends on the subclass that set it.
     */
    @Override
    public Object getRawValue() {
        return this.rawValue;
    }
    
    @Override
    public String toString() {
        // Returns the display text, which may be null.
        return getDisplay();
    }
}
