/*
 * Maps CT_PivotCacheRecords objects to and from XML for Castor. The XML form is an optional count
 * attribute, then any number of r elements, then at most one extLst element, all in the
 * spreadsheetml main namespace. The constructor registers three field descriptors in that order,
 * and the order matters because the compositor is a sequence. Each descriptor pairs a handler,
 * which reads or writes the CT_PivotCacheRecords object and creates child objects during
 * unmarshaling, with a validator that carries the schema limits. The getters below report the
 * fixed namespace, type name and target class.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCacheRecords;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCacheRecordsExtLst;
import org.openxmlformats.schemas.spreadsheetml._2006.main.R;

/**
 * Class CT_PivotCacheRecordsDescriptor.
 */
public class CT_PivotCacheRecordsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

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

    public CT_PivotCacheRecordsDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_PivotCacheRecords";
        _elementDefinition = false;
        // Child elements are matched as a sequence, so r must come before extLst, the same order
        // in which their descriptors are added below.
        setCompositorAsSequence();
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        org.exolab.castor.xml.TypeValidator typeValidator;

        //-- initialize attribute descriptors
        
        //-- _count
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = 
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    long.class, "_count", "count", 
                    org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_PivotCacheRecords target = (CT_PivotCacheRecords) object;
                // An unset count yields null, so the attribute is omitted on output instead of
                // appearing as 0.
                if(!target.hasCount()) { return null; }
                return new java.lang.Long(target.getCount());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // A null or non-Long value fails inside the try and surfaces as
                // IllegalStateException carrying the original exception's text.
                try {
                    ((CT_PivotCacheRecords) object).setCount(
                        ((java.lang.Long) value).longValue());
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Default value of 0 for when Castor needs a fresh instance of the primitive count.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.Long( (long) 0 );
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
            //-- validation code for: _count
            org.exolab.castor.xml.FieldValidator _countFieldValidator = new org.exolab.castor.xml.FieldValidator();
            // count must lie between 0 and 4294967295 inclusive; for example, 4294967296 or -5
            // fails validation. The upper limit is above the int range, hence the long type.
            org.exolab.castor.xml.validators.LongValidator typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
            _countFieldValidator.setValidator(typeValidator2);
            typeValidator2.setMinInclusive(0L);
            typeValidator2.setMaxInclusive(4294967295L);
            desc.setValidator(_countFieldValidator);

        //-- initialize element descriptors

        //-- _rList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                R.class, "_rList", "r", 
                org.exolab.castor.xml.NodeType.Element);
        // Handler for r: unmarshaling calls setValue once per r element and appends it with addR,
        // so records keep their document order.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_PivotCacheRecords target = (CT_PivotCacheRecords) object;
                // Returns the whole r collection; marshaling writes one r element per entry and
                // none if it is empty.
                return target.getR();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    ((CT_PivotCacheRecords) object).addR( (R) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Called when Castor resets the field; removes every r record.
            public void resetValue(Object object) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException 
            {
                try {
                    ((CT_PivotCacheRecords) object).removeAllR();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Blank R that Castor populates from an r element before passing it to setValue.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new R();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
            //-- validation code for: _rList
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // Zero r elements is valid, unlike pivotField in CT_PivotFields; no upper bound is
            // set.
            fieldValidator.setMinOccurs(0);
            desc.setValidator(fieldValidator);
        //-- _CT_PivotCacheRecordsExtLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                CT_PivotCacheRecordsExtLst.class, "_CT_PivotCacheRecordsExtLst", "extLst", 
                org.exolab.castor.xml.NodeType.Element);
        // Handler for the single optional extLst child: setValue replaces the held extension list
        // rather than appending to it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                CT_PivotCacheRecords target = (CT_PivotCacheRecords) object;
                return target.getCT_PivotCacheRecordsExtLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    ((CT_PivotCacheRecords) object).setCT_PivotCacheRecordsExtLst( (CT_PivotCacheRecordsExtLst) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Empty extension list that Castor fills from the extLst element.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new CT_PivotCacheRecordsExtLst();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // At most one extLst, held as a single object.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
            //-- validation code for: _CT_PivotCacheRecordsExtLst
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            // Not marked required and given no minimum, so extLst may be absent.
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
        // Returns null, so no access mode is specified.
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
        // The class that every handler above casts its object to and fills.
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotCacheRecords.class;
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
        // The descriptor itself acts as the type validator, applying the field validators
        // registered in the constructor when a CT_PivotCacheRecords is validated.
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
        // False: this descriptor maps the named complex type CT_PivotCacheRecords, not a global
        // element.
        return _elementDefinition;
    }

}
