/*
 * Tells Castor how a CT_FileSharing object is read from and written to XML. The constructor
 * registers one field descriptor per attribute, each paired with an anonymous handler that casts
 * the target to CT_FileSharing and calls its accessors. Marshalling reads values through getValue,
 * and unmarshalling stores parsed values through setValue. The getters at the end supply the
 * namespace, type name and Java class that link this descriptor to the objects it handles.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_FileSharing: binds each attribute and child element to its accessors.
 */
public class CT_FileSharingDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False because the descriptor names the complex type CT_FileSharing, not a top-level element.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_FileSharingDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_FileSharing";
        _elementDefinition = false;
        setCompositorAsSequence();
        // desc and handler are reused for each field in turn, so each pair must reach
        // addFieldDescriptor before the next block overwrites them.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _readOnlyRecommended
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_readOnlyRecommended", "readOnlyRecommended", org.exolab.castor.xml.NodeType.Attribute);
        // readOnlyRecommended is a primitive boolean, so getValue checks hasReadOnlyRecommended
        // first and returns null when the attribute was never set; without that check an absent
        // attribute would be reported as false.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing) object;
                if (!target.hasReadOnlyRecommended()) {
                    return null;
                }
                return Boolean.valueOf(target.getReadOnlyRecommended());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing) object;
                // A null value deletes the attribute instead of being unboxed, which would throw
                // NullPointerException. A non-Boolean value fails the cast and, like any other
                // exception in this block, is rethrown as IllegalStateException carrying only its
                // text.
                if (value == null) {
                    target.deleteReadOnlyRecommended();
                    return;
                }
                target.setReadOnlyRecommended(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Attribute values are simple, so there is no child object to construct.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _userName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_userName", "userName", org.exolab.castor.xml.NodeType.Attribute);
        // The String is marked immutable, so Castor sets a new value on the target instead of
        // changing one in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing) object).getUserName();
            }

            // Unlike the boolean field, null is passed straight to setUserName, since a String can
            // hold it.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing) object).setUserName((String) value);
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

        //-- _reservationPassword
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(byte[].class, "_reservationPassword", "reservationPassword", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing) object).getReservationPassword();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing) object).setReservationPassword((byte[]) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // The bytes are read and written as hexBinary text, two hex digits per byte; for example,
        // the bytes 0x1F and 0xA0 appear as 1FA0.
        desc.setSchemaType("hexBinary");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Returns null because no field acts as the identity of a CT_FileSharing.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * Each handler casts to this class. An object of another type makes the boolean getValue throw
     * ClassCastException, and makes every setValue throw IllegalStateException.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileSharing.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Returns the descriptor itself, which is a TypeValidator through XMLClassDescriptorImpl.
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
