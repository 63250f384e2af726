/*
 * Tells Castor XML how an EG_LineFillPropertiesPattFill object maps to the pattFill element of the
 * DrawingML main namespace. The pattern fill content comes from subclassing
 * CT_PatternFillPropertiesDescriptor, and a separate instance of it is linked as the extended
 * type. The lookups for class, element name and namespace read fields that are set once in the
 * constructor.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;

public class EG_LineFillPropertiesPattFillDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PatternFillPropertiesDescriptor {
    private XMLFieldDescriptor _identity;
    private java.lang.String _xmlName;
    private java.lang.String _nsURI;
    private java.lang.String _nsPrefix;
    private boolean _elementDefinition;
    
    
    public EG_LineFillPropertiesPattFillDescriptor() {
        super();
        org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PatternFillPropertiesDescriptor temp = new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_PatternFillPropertiesDescriptor();
        // Links temp as the extended type without copying its field descriptors into this
        // descriptor.
        setExtendsWithoutFlatten(temp);
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "pattFill";
        // Marks this as the descriptor of the named pattFill element rather than of a group.
        _elementDefinition = true;
    }
    
    
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }
    
    
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // With no identity of its own, this returns the pattern fill parent's identity.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }
    
    
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillPropertiesPattFill.class;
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
