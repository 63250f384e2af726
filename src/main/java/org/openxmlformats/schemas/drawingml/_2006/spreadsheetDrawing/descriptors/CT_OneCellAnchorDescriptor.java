/*
 * Describes to Castor how a CT_OneCellAnchor maps to XML as a sequence. A from marker comes first,
 * then the drawing-object choice group, then clientData. The from and clientData fields are
 * ordinary namespaced child elements. The object choices are a container field, so their element
 * comes straight from EG_ObjectChoicesDescriptor. Every field is single-valued and is set through
 * the anchor's setter, so a second occurrence in the input replaces the first.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

/**
 * Castor descriptor for CT_OneCellAnchor: binds each attribute and child element to its accessors.
 */
public class CT_OneCellAnchorDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_OneCellAnchorDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
        _xmlName = "CT_OneCellAnchor";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _from
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker.class, "_from", "from", org.exolab.castor.xml.NodeType.Element);
        // The from element is qualified with the spreadsheetDrawing namespace.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_OneCellAnchor) object).getFrom();
            }

            // Replaces the anchor's from marker with the unmarshalled CT_Marker. Exceptions,
            // including a wrong value type, are rethrown as IllegalStateException carrying the
            // original's text.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_OneCellAnchor) object).setFrom((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Hands Castor an empty CT_Marker, whose col, colOff, row and rowOff children are then
            // filled in by CT_MarkerDescriptor before setValue is called.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_Marker();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _EG_ObjectChoices
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoices.class, "_EG_ObjectChoices", "EG_ObjectChoices", org.exolab.castor.xml.NodeType.Element);
        // As a container, EG_ObjectChoices has no element of its own. Whichever object element the
        // choice descriptor recognises is read directly inside the anchor.
        desc.setContainer(true);
        // The explicit class descriptor tells Castor which elements belong to the group. Without
        // it, the group's members could not be matched by name.
        desc.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors.EG_ObjectChoicesDescriptor());
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_OneCellAnchor) object).getEG_ObjectChoices();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_OneCellAnchor) object).setEG_ObjectChoices((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoices) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.EG_ObjectChoices();
            }
        };
        desc.setHandler(handler);
        // Only one object choice is held per anchor, stored through setEG_ObjectChoices.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _clientData
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.ClientData.class, "_clientData", "clientData", org.exolab.castor.xml.NodeType.Element);
        // clientData is registered last, matching its position at the end of the sequence.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_OneCellAnchor) object).getClientData();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_OneCellAnchor) object).setClientData((org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.ClientData) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // A fresh ClientData is created for each clientData element before it is passed to
            // setClientData.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.ClientData();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No identity field is declared, so anchors are not referenced by ID.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_OneCellAnchor.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returning this makes the descriptor validate anchors against its own registered fields.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
