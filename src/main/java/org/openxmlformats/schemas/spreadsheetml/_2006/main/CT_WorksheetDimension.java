/*
 * Adds Castor marshalling and unmarshalling to CT_SheetDimension, whose ref string and validate
 * method it inherits unchanged; the methods only delegate to Castor's static Marshaller and
 * Unmarshaller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The dimension element, of type CT_SheetDimension, with Castor marshalling.
 */
public class CT_WorksheetDimension extends CT_SheetDimension implements java.io.Serializable {

    public CT_WorksheetDimension() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Passing this class makes Castor instantiate a CT_WorksheetDimension, which is then returned
     * under the parent type CT_SheetDimension.
     */
    public static CT_SheetDimension unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_SheetDimension) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetDimension.class, reader);
    }
}
