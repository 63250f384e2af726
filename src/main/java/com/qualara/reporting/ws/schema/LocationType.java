package com.qualara.reporting.ws.schema;

/**
 * Where a report is: the base of the location kinds.
 */
public abstract class LocationType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The class is abstract, so calls must pass a concrete location subclass.
     */
    public LocationType() {
    }
}
