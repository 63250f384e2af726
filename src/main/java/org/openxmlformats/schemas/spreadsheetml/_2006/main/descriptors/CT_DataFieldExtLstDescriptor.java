/*
 * Describes the extLst element that carries a CT_DataFieldExtLst, reusing the field layout of the
 * extension-list type it extends. The constructor links a CT_ExtensionListDescriptor as its base
 * and then sets the element name and namespace on this class's own private fields. The overriding
 * getters read those fields rather than the base class's.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.xml.TypeValidator;

public class CT_DataFieldExtLstDescriptor extends CT_ExtensionListDescriptor
{

    public CT_DataFieldExtLstDescriptor()
    {
        // The base is linked without flattening, so its fields are reached through the base
        // descriptor rather than copied into this one.
        setExtendsWithoutFlatten(new CT_ExtensionListDescriptor());
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "extLst";
        // True because this descriptor names the extLst element itself rather than a type.
        _elementDefinition = true;
    }

    public AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // No identity is assigned in this class, so the base descriptor's identity is returned.
        if(_identity == null)
            return super.getIdentity();
        else
            return (org.exolab.castor.mapping.FieldDescriptor)_identity;
    }

    public Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DataFieldExtLst.class;
    }

    public String getNameSpacePrefix()
    {
        return _nsPrefix;
    }

    public String getNameSpaceURI()
    {
        return _nsURI;
    }

    public TypeValidator getValidator()
    {
        return this;
    }

    public String getXMLName()
    {
        return _xmlName;
    }

    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }

    private boolean _elementDefinition;
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

}
