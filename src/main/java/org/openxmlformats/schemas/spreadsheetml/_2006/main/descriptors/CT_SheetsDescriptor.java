package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_SheetsDescriptor.
 *
 */
@SuppressWarnings("serial")
public class CT_SheetsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Field _nsURI.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /**
     * Field _xmlName.
     */
    private java.lang.String _xmlName = "CT_Sheets";

    /**
     * Field _elementDefinition.
     */
    private boolean _elementDefinition = false;

    /**
     * Field _nsPrefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_SheetsDescriptor() {
        super();
        // Children are described as a sequence, with a single repeating "sheet" child.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  _xmlFieldDescriptor = null;
        org.exolab.castor.xml.FieldValidator      _fieldValidator     = null;


        //-- initialize element descriptors

        //-- _sheetList
        _xmlFieldDescriptor = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet.class, "_sheetList", "sheet", org.exolab.castor.xml.NodeType.Element);
        _xmlFieldDescriptor.setHandler( new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheets target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheets) object;
                    return target.getSheet();
                }

                public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheets target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheets) object;
                        // Each sheet element is appended in document order, so sheet order is
                        // preserved.
                        target.addSheet( (org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet) value);
                    } catch (java.lang.Exception ex) {
                        // Any failure is rethrown as IllegalStateException carrying only the
                        // message text of the original exception.
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                public void resetValue( java.lang.Object object)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                {
                    try {
                        org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheets target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheets) object;
                        // A reset clears all sheets at once.
                        target.removeAllSheet();
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }

                public java.lang.Object newInstance( java.lang.Object parent ) {
                    // A new Sheet is created for each sheet element before its content is
                    // unmarshalled.
                    return new org.openxmlformats.schemas.spreadsheetml._2006.main.Sheet();
                }
            } );
        _xmlFieldDescriptor.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // The sheet element is required and may repeat.
        _xmlFieldDescriptor.setRequired(true);
        _xmlFieldDescriptor.setMultivalued(true);
        addFieldDescriptor(_xmlFieldDescriptor);

        //-- validation code for: _sheetList
        _fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // A minimum of one means a CT_Sheets with no sheet fails validation.
            _fieldValidator.setMinOccurs(1);
        }
        _xmlFieldDescriptor.setValidator(_fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // No identity is assigned, so this returns null.
        return _identity;
    }

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Sheets.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     *
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}
