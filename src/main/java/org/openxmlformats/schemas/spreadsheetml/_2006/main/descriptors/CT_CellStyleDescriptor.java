/*
 * Tells Castor how a CT_CellStyle object maps to XML: a string name, three optional unsigned
 * numbers (xfId, builtinId, iLevel), two optional flags (hidden, customBuiltin) and one optional
 * extLst child element. The constructor creates one field descriptor per item and registers them
 * in order, each with its own field handler. The numeric and boolean handlers turn the object's
 * has/get/set/delete methods into a nullable value, so an unset field reads as null and writing
 * null unsets it. The extLst handler also creates a new child object when Castor meets that
 * element during unmarshalling.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_CellStyle: binds each attribute and child element to its accessors.
 */
public class CT_CellStyleDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_CellStyleDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_CellStyle";
        _elementDefinition = false;
        // Because the content is a sequence, registration order matters; extLst is the only
        // element here, so the attributes before it do not affect element order.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _name
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_name", "name", org.exolab.castor.xml.NodeType.Attribute);
        // The style name is a String that is replaced whole through setValue rather than changed
        // in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // No presence check is made: whatever getName returns, including null, is handed
                // to Castor.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object).getName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object).setName((String) value);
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

        //-- _xfId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_xfId", "xfId", org.exolab.castor.xml.NodeType.Attribute);
        // Uses the primitive long type for xfId but lets the handler carry a nullable Long, so "no
        // xfId" differs from xfId 0.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                // Returning null for an unset xfId leaves the attribute out; otherwise xfId 0
                // would be written for every style that has none.
                if (!target.hasXfId()) {
                    return null;
                }
                return Long.valueOf(target.getXfId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                // Example: null calls deleteXfId and returns at once, while Long.valueOf(5)
                // unboxes to 5 and is passed to setXfId.
                if (value == null) {
                    target.deleteXfId();
                    return;
                }
                // The value must be a Long; an Integer or a String fails this cast and is rethrown
                // from the catch as IllegalStateException.
                target.setXfId(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    // Only the exception's text is carried into the new IllegalStateException.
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

        //-- _builtinId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_builtinId", "builtinId", org.exolab.castor.xml.NodeType.Attribute);
        // builtinId follows the same nullable-Long pattern as xfId: null when unset on read,
        // deleteBuiltinId when null is written.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                if (!target.hasBuiltinId()) {
                    return null;
                }
                return Long.valueOf(target.getBuiltinId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                if (value == null) {
                    target.deleteBuiltinId();
                    return;
                }
                target.setBuiltinId(((Long) value).longValue());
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

        //-- _iLevel
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_iLevel", "iLevel", org.exolab.castor.xml.NodeType.Attribute);
        // iLevel uses the same has/get/set/delete mapping, so an unset level neither appears as 0
        // nor overwrites a stored value.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                if (!target.hasILevel()) {
                    return null;
                }
                return Long.valueOf(target.getILevel());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                if (value == null) {
                    target.deleteILevel();
                    return;
                }
                target.setILevel(((Long) value).longValue());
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

        //-- _hidden
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_hidden", "hidden", org.exolab.castor.xml.NodeType.Attribute);
        // hidden is a primitive boolean exposed as a nullable Boolean, so that unset and false
        // stay distinct.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                if (!target.hasHidden()) {
                    return null;
                }
                return Boolean.valueOf(target.getHidden());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                if (value == null) {
                    target.deleteHidden();
                    return;
                }
                target.setHidden(((Boolean) value).booleanValue());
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

        //-- _customBuiltin
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_customBuiltin", "customBuiltin", org.exolab.castor.xml.NodeType.Attribute);
        // customBuiltin follows the same Boolean pattern as hidden, with null clearing the flag
        // through deleteCustomBuiltin.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                if (!target.hasCustomBuiltin()) {
                    return null;
                }
                return Boolean.valueOf(target.getCustomBuiltin());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object;
                if (value == null) {
                    target.deleteCustomBuiltin();
                    return;
                }
                target.setCustomBuiltin(((Boolean) value).booleanValue());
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

        //-- _CT_CellStyleExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyleExtLst.class, "_CT_CellStyleExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
        // Unlike the attributes, the extLst child element is qualified with the spreadsheetml
        // namespace, so it is matched only in that namespace.
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Returns the child object, or whatever the object holds when no extLst is
                // present; there is no has-check here.
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object).getCT_CellStyleExtLst();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                // Stores the whole child object; passing null hands null to the setter without a
                // separate delete call.
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle) object).setCT_CellStyleExtLst((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyleExtLst) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // When Castor meets an extLst element, it calls this to get an empty
            // CT_CellStyleExtLst, fills it from the element's content, then passes it to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyleExtLst();
            }
        };
        desc.setHandler(handler);
        // At most one extLst child is bound; it is set, not appended.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No identity field is declared for this type.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyle.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    /**
     * Every CT_CellStyle is bound in the spreadsheetml main namespace.
     */
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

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
