/*
 * Gives CT_SortCondition XML output and input through Castor's static Marshaller and Unmarshaller.
 * Writing uses this instance's inherited fields, and reading needs no instance, returning a newly
 * parsed object typed as CT_SortCondition.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The sortCondition element, of type CT_SortCondition, with Castor marshalling.
 */
public class SortCondition extends CT_SortCondition implements java.io.Serializable {

    public SortCondition() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_SortCondition unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // SortCondition.class tells Castor which mapping and class to use; the cast narrows the
        // plain Object it returns.
        return (CT_SortCondition) org.exolab.castor.xml.Unmarshaller.unmarshal(SortCondition.class, reader);
    }
}
