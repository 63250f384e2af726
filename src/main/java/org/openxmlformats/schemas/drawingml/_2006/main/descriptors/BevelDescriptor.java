/*
 * Gives Castor the bevel element binding for the Bevel class. It is built on the CT_LineJoinBevel
 * type descriptor, not on the CT_Bevel descriptor that bevelB and bevelT use, and this subclass
 * sets the element name, namespace and Java class.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

/**
 * Descriptor for the bevel element, bound to Bevel; its fields come from the CT_LineJoinBevel type
 * descriptor.
 */
public class BevelDescriptor extends CT_LineJoinBevelDescriptor {

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public BevelDescriptor() {
        super();
        // Records a fresh CT_LineJoinBevel descriptor as the parent without copying its field
        // descriptors into this one.
        setExtendsWithoutFlatten(new CT_LineJoinBevelDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "bevel";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.main.Bevel.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // _nsPrefix is never assigned, so this returns null.
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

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
