/*
 * An extension list for a custom sheet view that marshals itself to XML and back through Castor,
 * reusing the fields of CT_ExtensionList.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The extLst element, of type CT_ExtensionList, with Castor marshalling.
 */
public class CT_CustomSheetViewExtLst extends CT_ExtensionList implements java.io.Serializable {

    public CT_CustomSheetViewExtLst() {
        super();
    }

    /**
     * Writes this object as XML to the writer using Castor's static Marshaller; any Castor
     * exception passes straight to the caller.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Requests this subclass from Castor's Unmarshaller and casts the result to CT_ExtensionList,
     * so the declared return type hides the subclass.
     */
    public static CT_ExtensionList unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_ExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_CustomSheetViewExtLst.class, reader);
    }
}
