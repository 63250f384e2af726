/*
 * Describes to the Castor XML framework how a CT_Pane object maps to and from the CT_Pane type in
 * the spreadsheetml main namespace. The constructor builds one field descriptor for each of five
 * XML attributes: xSplit, ySplit, topLeftCell, activePane and state. Each descriptor has an
 * anonymous handler that reads or writes the CT_Pane through its accessors. The marshaller and
 * unmarshaller look up these descriptors and call getValue or setValue on them. The getters at the
 * end report the class, namespace and XML name fixed in the constructor.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Pane: binds each attribute and child element to its accessors.
 */
public class CT_PaneDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to false in the constructor and returned by isElementDefinition, so CT_Pane is described
     * as a named type rather than as an element declaration.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_PaneDescriptor() {
        super();
        // The namespace URI and XML name set here are what getNameSpaceURI and getXMLName return;
        // nothing changes them afterwards.
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Pane";
        _elementDefinition = false;
        // Marks the content model as a sequence. Every field registered below is an attribute, so
        // there is no child element order to keep.
        setCompositorAsSequence();
        // desc and handler are reused for each field in turn. Each block replaces both before
        // calling addFieldDescriptor, so a block must register its descriptor before the next
        // block starts.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _xSplit
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_xSplit", "xSplit", org.exolab.castor.xml.NodeType.Attribute);
        // xSplit is a primitive double, so presence is tracked by hasXSplit and deleteXSplit
        // rather than by a null field. getValue yields null when xSplit was never set, instead of
        // 0.0, and setValue with null clears it. For example, setValue(pane, Double.valueOf(2.5))
        // calls setXSplit(2.5), after which getValue returns 2.5.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object;
                if (!target.hasXSplit()) {
                    return null;
                }
                return Double.valueOf(target.getXSplit());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object;
                if (value == null) {
                    target.deleteXSplit();
                    return;
                }
                // The value must be a Double. A Long or a String fails the cast, and the resulting
                // ClassCastException is rethrown below as IllegalStateException.
                target.setXSplit(((Double) value).doubleValue());
                } catch (java.lang.Exception ex) {
                    // Only the exception's text is kept; the caught exception is not attached as a
                    // cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // An attribute holds a simple value, so there is no child object for the unmarshaller
            // to create and null is returned.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Each pane carries at most one xSplit; a multivalued descriptor would be treated as a
        // collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _ySplit
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_ySplit", "ySplit", org.exolab.castor.xml.NodeType.Attribute);
        // Uses the same presence handling as xSplit, through hasYSplit, getYSplit and
        // deleteYSplit.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object;
                if (!target.hasYSplit()) {
                    return null;
                }
                return Double.valueOf(target.getYSplit());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object;
                if (value == null) {
                    target.deleteYSplit();
                    return;
                }
                target.setYSplit(((Double) value).doubleValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _topLeftCell
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_topLeftCell", "topLeftCell", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the field immutable, so a change is made by setting a new String through the
        // handler rather than by altering the existing value.
        desc.setImmutable(true);
        // Unlike the split handlers, there is no presence check here. getValue returns whatever
        // getTopLeftCell returns, and a null value is passed straight to setTopLeftCell instead of
        // calling a delete method.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object).getTopLeftCell();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object).setTopLeftCell((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _activePane
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane.class, "_activePane", "activePane", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object).getActivePane();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object).setActivePane((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The plain handler works on ST_Pane objects. Wrapping it in EnumFieldHandler lets Castor
        // convert between the attribute text and an ST_Pane value before that handler is called.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Pane.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _state
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PaneState.class, "_state", "state", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object).getState();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane) object).setState((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PaneState) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Same wrapping as activePane, here converting between the state text and ST_PaneState.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PaneState.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    /**
     * No access mode is declared for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No field of CT_Pane serves as its identity, so null is returned.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Binds this descriptor to CT_Pane. The cast in every handler above relies on the object being
     * of this class.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Pane.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor acts as its own validator, so validation works from the field descriptors
     * registered in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Returns the false set in the constructor.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
