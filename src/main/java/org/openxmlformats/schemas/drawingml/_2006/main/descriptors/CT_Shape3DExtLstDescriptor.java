/*
 * Describes the extLst element that carries CT_Shape3DExtLst objects by reusing the office-art
 * extension list descriptor. It subclasses CT_OfficeArtExtensionListDescriptor and also registers
 * a separate instance of it as its base type without flattening. It then reports its own class,
 * namespace and XML name through the getters below.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

@SuppressWarnings({"serial","unused"})
public class CT_Shape3DExtLstDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_OfficeArtExtensionListDescriptor {


    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "extLst";
    // True, unlike the type descriptors: this one describes the named extLst element itself.
    private boolean _elementDefinition = true;


      //----------------/
     //- Constructors -/
    //----------------/

public CT_Shape3DExtLstDescriptor() {
    super();
    // Links a fresh parent descriptor as the base type without copying its fields into this one.
    setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_OfficeArtExtensionListDescriptor());
}

@SuppressWarnings("unchecked")
public org.exolab.castor.mapping.AccessMode getAccessMode(
) {
    return null;
}

@SuppressWarnings("unchecked")
public org.exolab.castor.mapping.FieldDescriptor getIdentity(
) {
    // Identity comes from the parent descriptor rather than from a field of this class.
    return super.getIdentity();
}

@SuppressWarnings("unchecked")
public java.lang.Class getJavaClass(
) {
    return org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3DExtLst.class;
}

@SuppressWarnings("unchecked")
public java.lang.String getNameSpacePrefix(
) {
    return _nsPrefix;
}

@SuppressWarnings("unchecked")
public java.lang.String getNameSpaceURI(
) {
    return _nsURI;
}

@SuppressWarnings("unchecked")
public org.exolab.castor.xml.TypeValidator getValidator(
) {
    return this;
}

@SuppressWarnings("unchecked")
public java.lang.String getXMLName(
) {
    return _xmlName;
}

@SuppressWarnings("unchecked")
public boolean isElementDefinition(
) {
    return _elementDefinition;
}

}
