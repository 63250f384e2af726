/*
 * Tells Castor that CT_TextBulletTypefaceFollowText is a DrawingML main-namespace type carrying no
 * mapped data. The constructor adds no field descriptors, so neither attributes nor child content
 * are read or written for it. The overrides return only the fixed namespace, name and Java class.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_TextBulletTypefaceFollowTextDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_TextBulletTypefaceFollowText";
    private boolean _elementDefinition = false;
    /**
     * Left unassigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public CT_TextBulletTypefaceFollowTextDescriptor() {
        super();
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
        return org.openxmlformats.schemas.drawingml._2006.main.CT_TextBulletTypefaceFollowText.class;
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
        // Returns this, so validation relies on the inherited class-descriptor checks over an
        // empty field list.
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
