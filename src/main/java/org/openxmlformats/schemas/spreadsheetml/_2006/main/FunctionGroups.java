/*
 * Binds CT_FunctionGroups data to XML with Castor, writing an instance through marshal and reading
 * one back through the static unmarshal.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The functionGroups element, of type CT_FunctionGroups, with Castor marshalling.
 */
public class FunctionGroups extends CT_FunctionGroups implements java.io.Serializable {

    public FunctionGroups() {
        super();
    }

    /**
     * Writes this object's content to out as XML text.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Sends the same XML as SAX events to handler.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a FunctionGroups instance from reader; it is returned typed as the base type.
     */
    public static CT_FunctionGroups unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_FunctionGroups) org.exolab.castor.xml.Unmarshaller.unmarshal(FunctionGroups.class, reader);
    }
}
