/*
 * Castor XML descriptor whose constructor fixes the element name fileRecoveryPr, the SpreadsheetML
 * main namespace and the element-definition flag; the getters return these unchanged along with
 * the FileRecoveryPr class.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Descriptor for the fileRecoveryPr element, bound to FileRecoveryPr; its fields come from the CT_FileRecoveryPr type
 * descriptor.
 */
public class FileRecoveryPrDescriptor extends CT_FileRecoveryPrDescriptor {

    private boolean _elementDefinition;

    /**
     * Never assigned, so getNameSpacePrefix returns null and the prefix is left open.
     */
    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    public FileRecoveryPrDescriptor() {
        super();
        // Records a fresh CT_FileRecoveryPr descriptor as the extended type; the field mappings
        // themselves come from super().
        setExtendsWithoutFlatten(new CT_FileRecoveryPrDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "fileRecoveryPr";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return super.getIdentity();
    }

    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.FileRecoveryPr.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns itself, which compiles because the class inherits TypeValidator through its type
        // descriptor chain.
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
