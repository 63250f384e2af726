/*
 * Tells Castor how a CT_Color object maps to XML. The constructor registers one field descriptor
 * per attribute (auto, indexed, rgb, theme, tint), each paired with an anonymous handler that
 * reads and writes the matching CT_Color property. When marshalling, Castor calls each handler's
 * getValue to get the attribute value. When unmarshalling, it calls setValue with the parsed
 * value. Optional primitive attributes use the object's has and delete methods, so an unset value
 * travels as null rather than as a default zero or false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_Color: binds each attribute and child element to its accessors.
 */
public class CT_ColorDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False here, so this descriptor stands for the named type CT_Color rather than an element;
     * isElementDefinition returns it.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    /**
     * Namespace URI of the SpreadsheetML main schema, set in the constructor and reported by
     * getNameSpaceURI.
     */
    private java.lang.String _nsURI;

    /**
     * Set by the constructor to the type name, not an element name, which matches
     * _elementDefinition being false.
     */
    private java.lang.String _xmlName;

    /**
     * Builds the field list once per descriptor instance, registering fields in the order of the
     * addFieldDescriptor calls below.
     */
    public CT_ColorDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Color";
        _elementDefinition = false;
        // Declares the content a sequence, so child elements would be expected in registration
        // order; CT_Color registers only attributes, which XML leaves unordered.
        setCompositorAsSequence();
        // desc and handler are reused for every field below; each block replaces both before it
        // registers.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _auto
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_auto", "auto", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the optional auto attribute. The descriptor type is the primitive boolean,
        // so values cross the handler boxed as Boolean.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object;
                // Without this check, an unset auto would read as the primitive default false and
                // be written out; returning null marks the attribute as absent instead.
                if (!target.hasAuto()) {
                    return null;
                }
                return Boolean.valueOf(target.getAuto());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object;
                // A null value clears the attribute through deleteAuto; unboxing null would throw
                // a NullPointerException.
                if (value == null) {
                    target.deleteAuto();
                    return;
                }
                // Unboxes the parsed value; a value that is not a Boolean throws
                // ClassCastException, which the catch below turns into IllegalStateException.
                target.setAuto(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // Any failure while setting surfaces as IllegalStateException whose message is
                    // the original exception's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // An attribute holds a simple value, so there is no child object to create and null is
            // returned.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: a color carries at most one auto attribute.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _indexed
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_indexed", "indexed", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object;
                if (!target.hasIndexed()) {
                    return null;
                }
                // Example: a stored indexed of 64 comes back as Long 64; an unset one already
                // returned null above, so the default 0 is not written.
                return Long.valueOf(target.getIndexed());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object;
                // Null clears indexed via deleteIndexed, mirroring the has-check in getValue so
                // that an unset value stays unset across a round trip.
                if (value == null) {
                    target.deleteIndexed();
                    return;
                }
                target.setIndexed(((Long) value).longValue());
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

        //-- _rgb
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(byte[].class, "_rgb", "rgb", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for rgb, held as a byte array with no has or delete pair: getValue hands the
        // array through as is, and setValue stores whatever array Castor passes, null included.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object).getRgb();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object).setRgb((byte[]) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // The hexBinary schema type writes the byte array as hex text, two hex digits per byte, so
        // a three-byte array becomes a six-character attribute value.
        desc.setSchemaType("hexBinary");
        desc.setComponentType("hexBinary");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _theme
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_theme", "theme", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object;
                // Same pattern as indexed: an unset theme returns null, so no theme attribute is
                // written in place of the default 0.
                if (!target.hasTheme()) {
                    return null;
                }
                return Long.valueOf(target.getTheme());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object;
                // Null clears theme via deleteTheme instead of unboxing.
                if (value == null) {
                    target.deleteTheme();
                    return;
                }
                target.setTheme(((Long) value).longValue());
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

        //-- _tint
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_tint", "tint", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for tint, a primitive double boxed as Double when it crosses the handler.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object;
                // An unset tint returns null; otherwise a stored value such as -0.25 is returned
                // as Double -0.25.
                if (!target.hasTint()) {
                    return null;
                }
                return Double.valueOf(target.getTint());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color) object;
                // Null clears tint via deleteTint rather than storing 0.0.
                if (value == null) {
                    target.deleteTint();
                    return;
                }
                target.setTint(((Double) value).doubleValue());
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

    /**
     * Returns null: this descriptor declares no access mode.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Returns null: no field of CT_Color is designated as identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * The class every handler above casts its object to.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Color.class;
    }

    /**
     * Null, because _nsPrefix is never assigned.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor serves as its own validator, so validation uses the field descriptors
     * registered above.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * False: the name from getXMLName is a type name.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
