/*
 * Describes to Castor how a CT_Drawing object maps to and from XML of the CT_Drawing complex type
 * in the spreadsheetDrawing namespace. The constructor registers a single repeating field for the
 * anchor list, and each field is paired with an anonymous handler that reads or changes the
 * CT_Drawing through its own accessors. When Castor unmarshals, it asks the handler for a new
 * EG_Anchor, fills it, and passes it back to setValue to be appended. When it marshals, it reads
 * the whole list back through getValue.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Castor descriptor for CT_Drawing: binds each attribute and child element to its accessors.
 */
public class CT_DrawingDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_DrawingDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "CT_Drawing";
        _elementDefinition = false;
        // Child elements are matched as an ordered sequence, so any field added later must be
        // registered in its schema position.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _EG_AnchorList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor.class, "_EG_AnchorList", "EG_Anchor", org.exolab.castor.xml.NodeType.Element);
        // Marking the field as a container means no wrapper element named EG_Anchor is written or
        // expected. The elements described by EG_AnchorDescriptor appear directly inside the
        // drawing.
        desc.setContainer(true);
        desc.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors.EG_AnchorDescriptor());
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Drawing) object).getEG_Anchor();
            }

            // Castor calls this once per unmarshalled anchor, so anchors build up in document
            // order through addEG_Anchor rather than replacing one another. Any failure, including
            // a value of the wrong class, is rethrown as IllegalStateException with the original
            // exception's text.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Drawing) object).addEG_Anchor((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Clears every anchor so the list can be rebuilt from scratch.
            public void resetValue(java.lang.Object object) throws IllegalStateException, IllegalArgumentException {
                ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Drawing) object).removeAllEG_Anchor();
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_Anchor();
            }
        };
        desc.setHandler(handler);
        // Multivalued tells Castor that getValue yields a collection and that setValue receives
        // one element at a time.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Drawing.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
