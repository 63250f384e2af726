/*
 * A selection for a custom sheet view that marshals itself to XML and back through Castor, with
 * fields inherited from CT_Selection.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The selection element, of type CT_Selection, with Castor marshalling.
 */
public class CT_CustomSheetViewSelection extends CT_Selection implements java.io.Serializable {

    public CT_CustomSheetViewSelection() {
        super();
    }

    /**
     * Marshals this object into the writer using Castor's static Marshaller, with no handling of
     * the Castor exceptions.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Unmarshals the reader into this subclass through Castor and returns it typed as
     * CT_Selection; a cast is needed for the subclass type.
     */
    public static CT_Selection unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_Selection) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_CustomSheetViewSelection.class, reader);
    }
}
