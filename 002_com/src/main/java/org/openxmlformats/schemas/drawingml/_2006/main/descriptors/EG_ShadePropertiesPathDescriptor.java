/*
 * Tells Castor XML how an EG_ShadePropertiesPath object maps to the path element in the DrawingML
 * main namespace; EG_ShadePropertiesDescriptor uses that class for its path branch. The path shade
 * content comes from subclassing CT_PathShadePropertiesDescriptor, and a separate instance of it
 * is linked as the extended type.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;

public class EG_ShadePropertiesPathDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PathShadePropertiesDescriptor {
    private XMLFieldDescriptor _identity;
    private java.lang.String _xmlName;
    private java.lang.String _nsURI;
    private java.lang.String _nsPrefix;
    private boolean _elementDefinition;
    
    
    public EG_ShadePropertiesPathDescriptor() {
        super();
        org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PathShadePropertiesDescriptor temp = new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PathShadePropertiesDescriptor();
        // Records temp as the extended type without copying its field descriptors into this
        // descriptor.
        setExtendsWithoutFlatten(temp);
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "path";
        // true marks this as the descriptor of the named path element, unlike
        // EG_ShadePropertiesDescriptor, which describes a group.
        _elementDefinition = true;
    }
    
    
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }
    
    
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Falls back to the path shade parent's identity when this class holds none of its own.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }
    
    
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_ShadePropertiesPath.class;
    }
    
    
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }
    
    
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }
    
    
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }
    
    
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }
    
    
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }
    
}
