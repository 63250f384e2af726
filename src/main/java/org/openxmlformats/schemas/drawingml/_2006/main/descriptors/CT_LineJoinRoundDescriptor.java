/*
 * Describes the CT_LineJoinRound type to Castor with no fields of its own. The constructor
 * registers nothing, so only the class, namespace and XML name reported below identify the type.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class CT_LineJoinRoundDescriptor.
 */
@SuppressWarnings("all")
public class CT_LineJoinRoundDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private java.lang.String _xmlName = "CT_LineJoinRound";

    /**
     * Left false by the constructor. Compare CT_LinePropertiesExtLstDescriptor, which sets its
     * flag to true.
     */
    private boolean _elementDefinition;

    /**
     * Never assigned, so getIdentity yields null.
     */
    private XMLFieldDescriptor _identity;

      //-----------------/
     //- Constructors -/
    //-----------------/

    public CT_LineJoinRoundDescriptor() {
        super();
        _elementDefinition = false;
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
        return _identity;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getJavaClass()
     */
    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.drawingml._2006.main.CT_LineJoinRound.class;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpacePrefix()
     */
    public java.lang.String getNameSpacePrefix()
    {
        // The prefix field is never assigned, so this returns null.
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
        // The descriptor doubles as its own type validator, and with no registered fields there is
        // nothing per field to check.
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
