/*
 * Locates a report for the Reporting calls by a URI held as an Axis URI object, not as the plain
 * string the JAXB UriLocation keeps.
 */
package com.qualara.reporting.ws.schema;

/**
 * A report located by its repository URI.
 */
public class UriLocation extends LocationType implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private org.apache.axis.types.URI uri;

    public UriLocation() {
    }

    public org.apache.axis.types.URI getUri() {
        return uri;
    }

    public void setUri(org.apache.axis.types.URI uri) {
        this.uri = uri;
    }
}
