/*
 * Tells the Castor XML framework how to marshal and unmarshal CT_DiscretePr objects: an optional
 * unsigned count attribute and a list of x child elements in the spreadsheetml main namespace. The
 * constructor builds one field descriptor per XML node. Each descriptor gets an anonymous handler
 * that reads values from, writes values to or creates values for the CT_DiscretePr instance, and a
 * validator that holds the range or occurrence rules. The getters then report the fixed Java
 * class, namespace and XML name that describe this type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DiscretePr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.X;

/**
 * Class CT_DiscretePrDescriptor.
 */
public class CT_DiscretePrDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;

    /**
     * Returned by getNameSpaceURI. It matches the URI set on the x element descriptor below, so
     * the type and its children share one namespace.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

    /**
     * Names the schema type rather than an element, which fits the false element-definition flag
     * set in the constructor.
     */
    private java.lang.String _xmlName = "CT_DiscretePr";

    private boolean _elementDefinition;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_DiscretePrDescriptor() {
        super();
        _elementDefinition = false;
        // Child elements are described as a sequence, so the x entries are treated as ordered
        // content of this type.
        setCompositorAsSequence();
        org.exolab.castor.xml.XMLFieldDescriptor temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize attribute descriptors

        //-- _count
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc =
            new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    java.lang.Long.TYPE, "_count",
                    "count", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_DiscretePr target = (CT_DiscretePr) object;
                // Returning null rather than 0 when no count was set keeps an absent attribute
                // distinct from an explicit count of 0.
                if(!target.hasCount())
                    return null;
                // Boxes the primitive count so the generic handler can hand it back as an Object.
                return Long.valueOf(target.getCount());
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_DiscretePr target = (CT_DiscretePr) object;
                    // The value arrives boxed. A non-Long value throws ClassCastException and a
                    // null throws NullPointerException on unboxing; either is rethrown as
                    // IllegalStateException carrying only the original's toString text.
                    target.setCount( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a boxed zero as the starting value for the attribute field.
                return Long.valueOf(0);
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _count
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        org.exolab.castor.xml.validators.LongValidator longValidator = new org.exolab.castor.xml.validators.LongValidator();
        fieldValidator.setValidator(longValidator);
        longValidator.setMinInclusive(0);
        // Bounds count to 0 through 4294967295, which is 2^32 − 1, the unsigned 32-bit range; -1
        // or 4294967296 fail validation even though both fit in a long.
        longValidator.setMaxInclusive(4294967295L);
        desc.setValidator(fieldValidator);
            // desc and handler are reused for the second field, so the count validator must
            // already be attached above before this reassignment.
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                    X.class, "_xList",
                    "x", org.exolab.castor.xml.NodeType.Element);
            handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object )
                    throws java.lang.IllegalStateException
            {
                CT_DiscretePr target = (CT_DiscretePr) object;
                return target.getX();
            }
            public void setValue( java.lang.Object object, java.lang.Object value)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_DiscretePr target = (CT_DiscretePr) object;
                    // Each unmarshaled x element is appended in turn, so three x children mean
                    // three calls here.
                    target.addX( (org.openxmlformats.schemas.spreadsheetml._2006.main.X) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public void resetValue( java.lang.Object object)
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    CT_DiscretePr target = (CT_DiscretePr) object;
                    // Removes every collected x, so a reset leaves an empty list rather than stale
                    // entries.
                    target.removeAllX();
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.X();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _xList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Together with setRequired above, at least one x element must be present, and an empty
        // list fails validation.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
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
        // Null means no access mode is specified for this class.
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
        // _identity is never assigned in this class, so this always returns null.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_DiscretePr.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // _nsPrefix is never assigned in this class, so this returns null and no prefix is
        // specified.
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
        // The descriptor itself serves as the type validator; returning this compiles because
        // XMLClassDescriptorImpl implements TypeValidator.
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
