/*
 * Tells Castor about the hlinkClick element in the DrawingML main namespace, bound to
 * CT_TextCharacterPropertiesHlinkClick. Its content comes from CT_HyperlinkDescriptor. The
 * constructor calls the parent constructor and names a new CT_HyperlinkDescriptor as the extended
 * type without flattening. Afterwards it assigns its own namespace, the name hlinkClick and the
 * element flag. The overridden getters return these values rather than the parent's.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_TextCharacterPropertiesHlinkClickDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_HyperlinkDescriptor {

    /**
     * These shadow the hyperlink descriptor's private fields of the same names, and the getters
     * here read these copies.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextCharacterPropertiesHlinkClickDescriptor() {
        super();
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_HyperlinkDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "hlinkClick";
        // Set to true because this descriptor names an element, not the hyperlink type.
        _elementDefinition = true;
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // _identity is never assigned here, so identity always comes from CT_HyperlinkDescriptor.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextCharacterPropertiesHlinkClick.class;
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
