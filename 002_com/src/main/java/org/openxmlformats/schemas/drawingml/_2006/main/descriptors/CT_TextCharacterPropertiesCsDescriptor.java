/*
 * Tells Castor about the cs element in the DrawingML main namespace, bound to
 * CT_TextCharacterPropertiesCs. Its content layout comes from CT_TextFontDescriptor. The
 * constructor runs the parent constructor and then names a fresh CT_TextFontDescriptor as the
 * extended type without flattening. After that it sets its own namespace, the XML name cs and the
 * element flag, which the overridden getters report in place of the parent's.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_TextCharacterPropertiesCsDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_TextFontDescriptor {

    /**
     * These shadow the parent's private fields of the same names, and the getters below read these
     * copies.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextCharacterPropertiesCsDescriptor() {
        super();
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_TextFontDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "cs";
        // True because this descriptor stands for an element, unlike the type descriptor it
        // extends.
        _elementDefinition = true;
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Nothing here assigns _identity, so identity always comes from CT_TextFontDescriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterPropertiesCs.class;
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
