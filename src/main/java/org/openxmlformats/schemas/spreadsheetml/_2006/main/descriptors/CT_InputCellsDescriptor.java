/*
 * Maps CT_InputCells objects to XML for Castor as a type with five attributes, r, deleted, undone,
 * val and numFmtId, and no child elements. The constructor adds one field descriptor per
 * attribute, each with an anonymous handler that casts the target and calls its accessors. The
 * String attributes pass straight through getR/setR and getVal/setVal, while the boolean and long
 * attributes are optional: their handlers consult hasDeleted, hasUndone or hasNumFmtId before
 * reading and call the matching delete method when given null. Any handler failure surfaces as
 * IllegalStateException with the original exception's toString as message.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_InputCells: binds each attribute and child element to its accessors.
 */
public class CT_InputCellsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Left false, so isElementDefinition reports this descriptor is not for an element
     * declaration.
     */
    private boolean _elementDefinition;

    /**
     * Nothing assigns this field, so getNameSpacePrefix yields null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_InputCellsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_InputCells";
        _elementDefinition = false;
        // The sequence compositor governs child element order; this type registers attributes
        // only, so no element order comes into play.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _r
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_r", "r", org.exolab.castor.xml.NodeType.Attribute);
        // Marks the String field immutable, so Castor replaces the value through setValue instead
        // of altering an existing instance.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object).getR();
            }

            // Casts straight to String with no null check, so setR receives the value as given; a
            // value of another type fails the cast and is rethrown as IllegalStateException.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object).setR((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null because an attribute value is a simple type, not an object Castor must
            // create and fill.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: each read passes one value to setValue instead of adding to a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _deleted
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_deleted", "deleted", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object;
                // Reports an unset flag as null so no deleted attribute is written; with
                // hasDeleted true and getDeleted false the attribute is still written with the
                // value false, because presence is decided by hasDeleted, not by the value.
                if (!target.hasDeleted()) {
                    return null;
                }
                return Boolean.valueOf(target.getDeleted());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object;
                // A null value goes to deleteDeleted before the unboxing below, which would throw
                // NullPointerException on null.
                if (value == null) {
                    target.deleteDeleted();
                    return;
                }
                // Unboxes the parsed Boolean; a deleted attribute read as true ends in
                // setDeleted(true).
                target.setDeleted(((Boolean) value).booleanValue());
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

        //-- _undone
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_undone", "undone", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object;
                // Same presence test as for deleted: an undone flag that was never set stays out
                // of the output instead of appearing as false.
                if (!target.hasUndone()) {
                    return null;
                }
                return Boolean.valueOf(target.getUndone());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object;
                // The null check precedes the cast for the same reason as with deleted: unboxing
                // null would fail.
                if (value == null) {
                    target.deleteUndone();
                    return;
                }
                target.setUndone(((Boolean) value).booleanValue());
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

        //-- _val
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_val", "val", org.exolab.castor.xml.NodeType.Attribute);
        // Same immutable String treatment as r.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object).getVal();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object).setVal((String) value);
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

        //-- _numFmtId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_numFmtId", "numFmtId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object;
                // Returns null while numFmtId is unset; once it is set to 164, Long.valueOf(164)
                // is returned and the attribute is written with that number.
                if (!target.hasNumFmtId()) {
                    return null;
                }
                return Long.valueOf(target.getNumFmtId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells) object;
                // null is routed to deleteNumFmtId rather than the Long unboxing below.
                if (value == null) {
                    target.deleteNumFmtId();
                    return;
                }
                // The cast needs a Long exactly; a value of another Number type such as Integer
                // fails the cast and ends up as IllegalStateException.
                target.setNumFmtId(((Long) value).longValue());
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
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_InputCells.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor acts as its own TypeValidator, checking objects against the five field
     * descriptors registered in the constructor.
     */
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
