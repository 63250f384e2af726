/*
 * Maps CT_FileRecoveryPr for Castor as four optional boolean attributes, autoRecover, crashSave,
 * dataExtractLoad and repairLoad, with no child elements. The constructor registers them in that
 * order, each with its own anonymous handler of the same shape. getValue returns null while the
 * matching has-method is false and the boxed value otherwise, and setValue treats null as a delete
 * and any Boolean as a set. That shape keeps an attribute that was never present distinct from one
 * explicitly set to false, so reading and then writing an object does not add attributes.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_FileRecoveryPr: binds each attribute and child element to its accessors.
 */
public class CT_FileRecoveryPrDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_FileRecoveryPrDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_FileRecoveryPr";
        _elementDefinition = false;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _autoRecover
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_autoRecover", "autoRecover", org.exolab.castor.xml.NodeType.Attribute);
        // Boolean.TYPE makes the field a primitive boolean, so values pass through the handler
        // boxed as Boolean.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr) object;
                // An unset autoRecover yields null and so nothing to write, while an autoRecover
                // explicitly set to false yields Boolean.FALSE and is written.
                if (!target.hasAutoRecover()) {
                    return null;
                }
                return Boolean.valueOf(target.getAutoRecover());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr) object;
                // Null has to be caught before the unboxing below, which would throw
                // NullPointerException, so it calls deleteAutoRecover instead; Boolean.TRUE is
                // unboxed to true and passed to setAutoRecover.
                if (value == null) {
                    target.deleteAutoRecover();
                    return;
                }
                target.setAutoRecover(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // Wraps any failure, such as a ClassCastException when the value is the String
                    // "true", as an IllegalStateException whose message is the cause's toString().
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // An attribute of primitive type needs no created object.
                return null;
            }
        };
        desc.setHandler(handler);
        // Single-valued: a later setValue replaces the stored boolean rather than adding to it.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _crashSave
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_crashSave", "crashSave", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr) object;
                // Same presence check as for autoRecover: an unset crashSave gives null, and a
                // crashSave set to false gives Boolean.FALSE.
                if (!target.hasCrashSave()) {
                    return null;
                }
                return Boolean.valueOf(target.getCrashSave());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr) object;
                // Null clears crashSave through deleteCrashSave; any other value is cast to
                // Boolean, unboxed and stored.
                if (value == null) {
                    target.deleteCrashSave();
                    return;
                }
                target.setCrashSave(((Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    // Same wrapping as in the other handlers of this constructor.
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

        //-- _dataExtractLoad
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_dataExtractLoad", "dataExtractLoad", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr) object;
                // hasDataExtractLoad decides between returning null and returning the boxed value,
                // so only attributes that are present come back.
                if (!target.hasDataExtractLoad()) {
                    return null;
                }
                return Boolean.valueOf(target.getDataExtractLoad());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr) object;
                // deleteDataExtractLoad handles null; a Boolean.FALSE value, for example, becomes
                // setDataExtractLoad(false).
                if (value == null) {
                    target.deleteDataExtractLoad();
                    return;
                }
                target.setDataExtractLoad(((Boolean) value).booleanValue());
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

        //-- _repairLoad
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_repairLoad", "repairLoad", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr) object;
                // The last of the four checks; repairLoad follows the same rule of returning null
                // while unset.
                if (!target.hasRepairLoad()) {
                    return null;
                }
                return Boolean.valueOf(target.getRepairLoad());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr) object;
                // Null goes to deleteRepairLoad; anything else is cast to Boolean, unboxed and
                // given to setRepairLoad.
                if (value == null) {
                    target.deleteRepairLoad();
                    return;
                }
                target.setRepairLoad(((Boolean) value).booleanValue());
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
        // Registers the fourth and final field; since no element fields are added,
        // CT_FileRecoveryPr is mapped with attributes only.
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field is declared, so none of the four attributes serves as an object key
        // for Castor.
        return null;
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileRecoveryPr.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        // False because _xmlName holds the type name CT_FileRecoveryPr, not the name of an
        // element.
        return _elementDefinition;
    }
}
