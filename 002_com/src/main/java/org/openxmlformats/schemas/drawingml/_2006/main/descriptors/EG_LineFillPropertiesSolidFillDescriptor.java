/*
 * Tells Castor XML how an EG_LineFillPropertiesSolidFill object maps to the solidFill element of
 * the DrawingML main namespace. The solid color fill content comes from subclassing
 * CT_SolidColorFillPropertiesDescriptor, and a separate instance of it is linked as the extended
 * type. The lookups for class, element name and namespace read fields that are set once in the
 * constructor.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;

public class EG_LineFillPropertiesSolidFillDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_SolidColorFillPropertiesDescriptor {
    private XMLFieldDescriptor _identity;
    private java.lang.String _xmlName;
    private java.lang.String _nsURI;
    private java.lang.String _nsPrefix;
    private boolean _elementDefinition;
    
    
    public EG_LineFillPropertiesSolidFillDescriptor() {
        super();
        org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_SolidColorFillPropertiesDescriptor temp = new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_SolidColorFillPropertiesDescriptor();
        // The without-flatten form records temp as the extended type but does not copy its field
        // descriptors into this descriptor.
        setExtendsWithoutFlatten(temp);
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "solidFill";
        // true marks this as the descriptor of the named solidFill element, not of a group.
        _elementDefinition = true;
    }
    
    
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }
    
    
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Returns the solid fill parent's identity when this class holds none of its own.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }
    
    
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillPropertiesSolidFill.class;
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
