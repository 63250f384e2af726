/*
 * Describes the extLst element of a chartsheet to Castor. It reuses the fields that
 * CT_ExtensionListDescriptor registers and overrides the identifying data: the Java class
 * CT_ChartsheetExtLst, the element name extLst and the main namespace. As an element definition,
 * it stands for the named element rather than for the extension-list type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

@SuppressWarnings("rawtypes")
public class CT_ChartsheetExtLstDescriptor extends CT_ExtensionListDescriptor
{

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";


    private java.lang.String _xmlName = "extLst";


    /**
     * True, unlike CT_ChartsheetDescriptor, since this descriptor stands for the extLst element
     * itself.
     */
    private boolean _elementDefinition = true;


    private java.lang.String _nsPrefix;


    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    
    public CT_ChartsheetExtLstDescriptor() {
        super();
        // super() already supplies the base fields; this records a separate
        // CT_ExtensionListDescriptor as the extended type without copying those fields again.
        this.setExtendsWithoutFlatten(new CT_ExtensionListDescriptor());
    }



    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }


    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never set in this class, so the identity always comes from
        // CT_ExtensionListDescriptor.
        if (_identity == null)
            return super.getIdentity();
            else return _identity;
    }


    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ChartsheetExtLst.class;
    }


    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }


    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }


    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        return this;
    }


    public java.lang.String getXMLName()
    {
        return _xmlName;
    }


    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }


}
