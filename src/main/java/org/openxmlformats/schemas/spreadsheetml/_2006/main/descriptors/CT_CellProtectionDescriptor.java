/*
 * Describes to the Castor XML framework how a CT_CellProtection object maps to XML: two optional
 * boolean attributes, locked and hidden, each bound to the object's accessors through its own
 * field handler. The constructor builds and registers both field descriptors in order, and the
 * getters below return the fixed type name, namespace and Java class. When marshalling, Castor
 * reads each attribute through getValue. When unmarshalling, it writes each attribute through
 * setValue. Unset booleans travel as null in both directions, so an absent attribute stays absent.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_CellProtection: binds each attribute and child element to its accessors.
 */
public class CT_CellProtectionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set to false in the constructor, so the descriptor describes the type itself rather than a
     * standalone element definition.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null and no particular prefix is
     * requested.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_CellProtectionDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_CellProtection";
        _elementDefinition = false;
        // Child content is treated as an ordered sequence; this class has only attributes, so the
        // order of registration does not affect the output.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _locked
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_locked", "locked", org.exolab.castor.xml.NodeType.Attribute);
        // Maps the primitive locked flag to a nullable Boolean so that "not set" can be told apart
        // from false.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection) object;
                // Without this check, an unset flag would read back as false and be written out as
                // locked="false" instead of being omitted.
                if (!target.hasLocked()) {
                    return null;
                }
                return Boolean.valueOf(target.getLocked());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection) object;
                // A null value clears the flag rather than storing false, which keeps the object's
                // set/unset state in step with whether the attribute is present.
                if (value == null) {
                    target.deleteLocked();
                    return;
                }
                target.setLocked(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // Any failure, including a ClassCastException from a non-Boolean value, is
                    // rethrown as IllegalStateException carrying only the original exception's
                    // text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Attributes hold simple values, so there is no child object for Castor to create.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // The flag holds one value, so a single locked attribute is read or written.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _hidden
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_hidden", "hidden", org.exolab.castor.xml.NodeType.Attribute);
        // Same null-means-unset mapping as locked: null from getValue when hidden is unset, and
        // deleteHidden when null is passed in.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection) object;
                if (!target.hasHidden()) {
                    return null;
                }
                return Boolean.valueOf(target.getHidden());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection) object;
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
    }

    /**
     * Returning null supplies no access mode of its own to Castor.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellProtection.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor serves as its own type validator.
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
