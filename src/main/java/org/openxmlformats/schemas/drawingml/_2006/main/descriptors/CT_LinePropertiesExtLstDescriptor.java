/*
 * Describes CT_LinePropertiesExtLst, bound as the extLst child of line properties, by reusing the
 * Office Art extension-list descriptor. It subclasses CT_OfficeArtExtensionListDescriptor and also
 * registers a fresh instance of that class as its base through setExtendsWithoutFlatten. It then
 * sets its own namespace, XML name and element flag. Each getter here reads the private fields
 * declared in this class, so the values set in the constructor are what Castor sees.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class CT_LinePropertiesExtLstDescriptor.
 */
@SuppressWarnings("all")
public class CT_LinePropertiesExtLstDescriptor extends org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_OfficeArtExtensionListDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private XMLFieldDescriptor _identity;

      //-----------------/
     //- Constructors -/
    //-----------------/

    public CT_LinePropertiesExtLstDescriptor() {
        super();
        // The base descriptor is linked rather than flattened into this one, so the inherited
        // extension-list fields are reached through that parent link.
        setExtendsWithoutFlatten(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.CT_OfficeArtExtensionListDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        // Must stay "extLst" to match the XML name used for this field in
        // CT_LinePropertiesDescriptor.
        _xmlName = "extLst";
        // Set to true, unlike the other descriptors in this package, because this descriptor
        // stands for the named extLst element.
        _elementDefinition = true;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getAccessMode()
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getIdentity()
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
      // This class never assigns _identity, so the call always falls back to the parent
      // descriptor's identity.
      if (_identity == null)
        return super.getIdentity();
      return _identity;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getJavaClass()
     */
    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_LinePropertiesExtLst.class;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpacePrefix()
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpaceURI()
     */
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getValidator()
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns itself, so validation uses the inherited logic together with whatever the linked
        // base descriptor supplies.
        return this;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getXMLName()
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#isElementDefinition()
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

}
