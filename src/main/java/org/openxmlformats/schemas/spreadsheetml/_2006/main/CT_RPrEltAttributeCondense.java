/*
 * Adds Castor input and output to the inherited CT_BooleanProperty state: either marshal overload
 * passes this object to Castor's Marshaller, and the static unmarshal asks Castor to build an
 * instance of this subclass from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The condense element, of type CT_BooleanProperty, with Castor marshalling.
 */
public class CT_RPrEltAttributeCondense extends CT_BooleanProperty implements java.io.Serializable {

    public CT_RPrEltAttributeCondense() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Declared as CT_BooleanProperty even though Castor is asked for this subclass, so callers
     * must cast; errors from Castor propagate unchanged.
     */
    public static CT_BooleanProperty unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_BooleanProperty) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_RPrEltAttributeCondense.class, reader);
    }
}
