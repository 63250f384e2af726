/*
 * Tells Castor how to read and write a CT_FileVersion object as XML. The constructor builds one
 * field descriptor per attribute and attaches an anonymous handler that casts the target to
 * CT_FileVersion and calls the matching getter or setter. Every field here is a single String
 * attribute, so no value is parsed or converted on the way in or out. Marshalling reads through
 * getValue and unmarshalling writes through setValue. The trailing getters report the namespace,
 * type name and bound class that tie the descriptor to the object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_FileVersion: binds each attribute and child element to its accessors.
 */
public class CT_FileVersionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * False: the descriptor names the complex type CT_FileVersion rather than an element.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned here, so the prefix getter yields null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_FileVersionDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_FileVersion";
        _elementDefinition = false;
        // A sequence compositor orders child elements. Every field registered below is an
        // attribute, and XML attributes carry no order, so the sequence does not constrain them.
        setCompositorAsSequence();
        // desc and handler are overwritten by each block, so every block must call setHandler and
        // addFieldDescriptor before the next one starts; moving those calls would attach a handler
        // to the wrong field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _appName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_appName", "appName", org.exolab.castor.xml.NodeType.Attribute);
        // The String is marked immutable, so Castor replaces the whole value on the target rather
        // than altering it in place.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            // No has-check is needed, unlike primitive fields: a String can be null, and a null
            // result already means the attribute is absent.
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).getAppName();
            }

            // Any failure, such as a non-String value making the cast throw ClassCastException, is
            // rethrown as IllegalStateException carrying only the text of the original exception.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).setAppName((String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // A String attribute has no child object to create, so this returns null.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _lastEdited
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_lastEdited", "lastEdited", org.exolab.castor.xml.NodeType.Attribute);
        // lastEdited stays text. An attribute lastEdited="4" reaches setLastEdited as the String
        // "4", not as a number, so any numeric meaning is left to the caller.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).getLastEdited();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).setLastEdited((String) value);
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

        //-- _lowestEdited
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_lowestEdited", "lowestEdited", org.exolab.castor.xml.NodeType.Attribute);
        // lowestEdited is set on its own. No comparison with lastEdited is made here, and each
        // attribute is stored independently of the others.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).getLowestEdited();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).setLowestEdited((String) value);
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

        //-- _rupBuild
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_rupBuild", "rupBuild", org.exolab.castor.xml.NodeType.Attribute);
        // Each handler is a separate anonymous class, so a change to how rupBuild is read or
        // written belongs in this block alone.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).getRupBuild();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).setRupBuild((String) value);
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

        //-- _codeName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(String.class, "_codeName", "codeName", org.exolab.castor.xml.NodeType.Attribute);
        // _codeName is the name Castor uses for the Java field, while codeName is the XML
        // attribute name it matches on input and writes on output.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).getCodeName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion) object).setCodeName((String) value);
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

    /**
     * Null, since none of the five attributes serves as an identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * The handlers cast to this class. Another type makes every getValue throw ClassCastException
     * and every setValue throw IllegalStateException.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FileVersion.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor is its own TypeValidator through XMLClassDescriptorImpl.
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
