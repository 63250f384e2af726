/*
 * Tells Castor XML how an EG_LineFillPropertiesNoFill object maps to the noFill element of the
 * DrawingML main namespace. The no-fill content comes from subclassing
 * CT_NoFillPropertiesDescriptor, and a separate instance of it is linked as the extended type. The
 * lookups for class, element name and namespace read fields that are set once in the constructor.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;

public class EG_LineFillPropertiesNoFillDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_NoFillPropertiesDescriptor {
    private XMLFieldDescriptor _identity;
    private java.lang.String _xmlName;
    private java.lang.String _nsURI;
    private java.lang.String _nsPrefix;
    private boolean _elementDefinition;
    
    
    public EG_LineFillPropertiesNoFillDescriptor() {
        super();
        org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_NoFillPropertiesDescriptor temp = new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_NoFillPropertiesDescriptor();
        // The without-flatten form records temp as the extended type but does not copy its field
        // descriptors into this descriptor.
        setExtendsWithoutFlatten(temp);
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "noFill";
        // true marks this as the descriptor of the named noFill element, not of a group.
        _elementDefinition = true;
    }
    
    
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }
    
    
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Returns the no-fill parent's identity when this class holds none of its own.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }
    
    
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_LineFillPropertiesNoFill.class;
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
