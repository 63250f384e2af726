/*
 * Describes to Castor how a CT_PhoneticPr object maps to XML: three attributes, fontId, type and
 * alignment, in the spreadsheetml main namespace. The constructor registers one field descriptor
 * per attribute. The fontId handler tracks presence through hasFontId and deleteFontId because the
 * value is a primitive long. The two enum handlers are wrapped so that Castor converts between the
 * attribute text and ST_PhoneticType or ST_PhoneticAlignment values.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Castor descriptor for CT_PhoneticPr: binds each attribute and child element to its accessors.
 */
public class CT_PhoneticPrDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Returned by isElementDefinition; left false, as for the other type descriptors.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public CT_PhoneticPrDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PhoneticPr";
        _elementDefinition = false;
        // All three fields are attributes, so the sequence compositor has no child elements to
        // order.
        setCompositorAsSequence();
        // Reused for every field; each block replaces both before calling addFieldDescriptor.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _fontId
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_fontId", "fontId", org.exolab.castor.xml.NodeType.Attribute);
        // getValue yields null, not 0, when no fontId was set, and setValue with null calls
        // deleteFontId. For example, setValue(pr, Long.valueOf(3)) stores 3 through setFontId, and
        // a later getValue returns Long 3.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr) object;
                if (!target.hasFontId()) {
                    return null;
                }
                return Long.valueOf(target.getFontId());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr) object;
                if (value == null) {
                    target.deleteFontId();
                    return;
                }
                // Only a Long is accepted. An Integer 3 fails the cast and surfaces as an
                // IllegalStateException that carries only the exception's text.
                target.setFontId(((Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // An attribute needs no child object, so nothing is created.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // A phonetic property holds a single fontId, so the field is not a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticType.class, "_type", "type", org.exolab.castor.xml.NodeType.Attribute);
        // Enum values are replaced whole, so the field is marked immutable.
        desc.setImmutable(true);
        // No presence check here: a null type goes straight to setType.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr) object).getType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr) object).setType((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // EnumFieldHandler converts the attribute text to ST_PhoneticType before the handler above
        // receives it.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticType.class, handler));
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _alignment
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticAlignment.class, "_alignment", "alignment", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        // Like type, this handler passes null through to setAlignment unchanged.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                return ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr) object).getAlignment();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr) object).setAlignment((org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticAlignment) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Same wrapping as type, converting between the text and ST_PhoneticAlignment.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PhoneticAlignment.class, handler));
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
     * No field of CT_PhoneticPr serves as its identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return null;
    }

    /**
     * The casts in all three handlers rely on the object being of this class.
     */
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * The descriptor validates instances itself, using the field descriptors registered in the
     * constructor.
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
