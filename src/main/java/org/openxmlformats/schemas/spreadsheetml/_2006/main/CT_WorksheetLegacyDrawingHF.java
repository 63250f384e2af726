/*
 * Second Castor-marshallable wrapper around CT_LegacyDrawing, separate from
 * CT_WorksheetLegacyDrawing so Castor can map each through its own class; all methods delegate to
 * the static Marshaller or Unmarshaller.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The legacyDrawingHF element, of type CT_LegacyDrawing, with Castor marshalling.
 */
public class CT_WorksheetLegacyDrawingHF extends CT_LegacyDrawing implements java.io.Serializable {

    public CT_WorksheetLegacyDrawingHF() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Because this class, not CT_WorksheetLegacyDrawing, is handed to Castor, the returned object
     * is a CT_WorksheetLegacyDrawingHF typed as CT_LegacyDrawing.
     */
    public static CT_LegacyDrawing unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_LegacyDrawing) org.exolab.castor.xml.Unmarshaller.unmarshal(CT_WorksheetLegacyDrawingHF.class, reader);
    }
}
