package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

/**
 * Class CT_PivotCachesDescriptor.
 */
public class CT_PivotCachesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Field _nsURI
     */
    private java.lang.String _nsURI;

    /**
     * Field _xmlName
     */
    private java.lang.String _xmlName;

    /**
     * Field _elementDefinition
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix
     */
    private java.lang.String _nsPrefix;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotCachesDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PivotCaches";
        _elementDefinition = false;
        // Sequence compositor: pivotCache children are read and written in declaration order.
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator;

        //-- initialize element descriptors

        //-- _pivotCacheList
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCache.class, "_pivotCacheList", "pivotCache",
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
                    {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCaches target =
                    (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCaches) object;
                return target.getPivotCache();
                    }
            public void setValue( java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCaches target =
                        (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCaches) object;
                    // Each pivotCache element read is appended, keeping document order.
                    target.addPivotCache( (org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCache) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            // Empties the list before it is refilled so stale entries from an earlier unmarshal
            // are dropped.
            public void resetValue(Object object)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
                    {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCaches target =
                        (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCaches) object;
                       target.removeAllPivotCache();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
                    }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.PivotCache();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Required plus a minimum of 1 below means a pivotCaches element with no pivotCache child
        // fails validation.
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _pivotCacheList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     * 
     * @return the access mode specified for this class.
     */
    @Override
	public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getIdentity
     * 
     * @return the identity field, null if this class has no
     *         identity.
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    }

    /**
     * Method getJavaClass
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCaches.class;
    }

    /**
     * Method getNameSpacePrefix
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     * 
     * @return the namespace URI used when marshaling and
     *         unmarshaling as XML.
     */
    @Override
	public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator
     * 
     * @return a specific validator for the class described by this
     *         ClassDescriptor.
     */
    @Override
	public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

    /**
     * Method getXMLName
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
	public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition
     * 
     * @return true if XML schema definition of this Class is that
     *         of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}
