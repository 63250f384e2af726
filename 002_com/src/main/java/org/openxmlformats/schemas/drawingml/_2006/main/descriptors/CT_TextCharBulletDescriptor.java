/*
 * Tells Castor how CT_TextCharBullet maps to XML. It is a DrawingML main-namespace type with one
 * required String attribute, char. The constructor registers a field descriptor whose anonymous
 * handler passes values straight to getChar and setChar. A FieldValidator demands one occurrence
 * and wraps a StringValidator that keeps whitespace as written. The overrides supply the constant
 * namespace, XML name and Java class.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharBullet;

public class CT_TextCharBulletDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_TextCharBullet";
    private boolean _elementDefinition = false;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextCharBulletDescriptor() {
        super();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // Binds the String field _char to an attribute named char instead of a child element.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_char", "char", org.exolab.castor.xml.NodeType.Attribute);
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                CT_TextCharBullet target = (CT_TextCharBullet) object;
                // There is no has-check here, unlike the int handlers: whatever getChar returns,
                // null included, is handed to Castor.
                return target.getChar();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    CT_TextCharBullet target = (CT_TextCharBullet) object;
                    // Null is not special-cased here; it goes straight to setChar. Any exception,
                    // such as a cast failure, is rethrown as IllegalStateException with
                    // ex.toString() as its message.
                    target.setChar((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // setRequired here and setMinOccurs(1) below together make validation fail when char is
        // missing.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        {
            org.exolab.castor.xml.TypeValidator v = new org.exolab.castor.xml.validators.StringValidator();
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = (org.exolab.castor.xml.validators.StringValidator) v;
            // "preserve" leaves whitespace untouched, so a bullet given as a single space or tab
            // is kept rather than collapsed or trimmed.
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharBullet.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns the descriptor itself as the TypeValidator used for CT_TextCharBullet objects.
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    @Override
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
