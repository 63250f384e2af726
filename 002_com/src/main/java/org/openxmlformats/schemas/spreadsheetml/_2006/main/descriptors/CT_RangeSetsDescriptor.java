/*
 * Describes to Castor XML how a CT_RangeSets object maps to and from XML: one optional unsigned
 * count attribute and a sequence of one or more rangeSet child elements. The constructor builds
 * one field descriptor for each mapped part. Each descriptor gets an anonymous handler, which
 * Castor calls to read a value when marshalling and to store one when unmarshalling, plus a
 * validator that holds the range or occurrence limits. The remaining methods report the fixed type
 * facts Castor asks for: the bound Java class, the namespace and the schema type name.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RangeSets;

public class CT_RangeSetsDescriptor extends XMLClassDescriptorImpl
{

    /**
     * Namespace returned by getNameSpaceURI; the rangeSet element descriptor below is given the
     * same URI explicitly.
     */
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    private java.lang.String _xmlName = "CT_RangeSets";
    /**
     * False because CT_RangeSets is described here as a schema type, not as a top-level element.
     */
    private boolean _elementDefinition = false;
    private java.lang.String _nsPrefix;
    /**
     * Never assigned in this class, so getIdentity returns null and the type declares no identity
     * field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    public CT_RangeSetsDescriptor()
    {


        // Sequence compositor: child elements are expected in declared order, and rangeSet is the
        // only element declared here.
        this.setCompositorAsSequence();
        org.exolab.castor.mapping.FieldDescriptor desc = null;
        XMLFieldDescriptorImpl xmlFieldDesc = null;
        org.exolab.castor.xml.FieldValidator fieldVal = null;


        //-- _count

        xmlFieldDesc = new XMLFieldDescriptorImpl(long.class, "_count", "count",
                org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the count attribute, which is held as a primitive long on the target, so
        // presence has to be tracked separately through hasCount.
        org.exolab.castor.xml.XMLFieldHandler handler = (new XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RangeSets target = (CT_RangeSets) object;
                // An unset count yields null, so the attribute is omitted when marshalling rather
                // than written as a default 0.
                if(!target.hasCount()) { return null; }
                return new Long(target.getCount());
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RangeSets target = (CT_RangeSets) object;
                    // Unboxes the Long that Castor parsed from the attribute text; a value of any
                    // other class fails the cast and is rethrown as IllegalStateException carrying
                    // only the exception's text.
                    target.setCount( ((Long) value).longValue());
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object object)
            {
                // Seed value Castor can use when it needs a fresh instance for this field; it is
                // not the value written for an unset count.
                return new Long(0);
            }

        });
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setMultivalued(false);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _count
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldVal.setValidator(typeValidator);
            // Limits count to 0..4294967295, the unsigned 32-bit range; for example 4294967296
            // fits in a long but fails validation.
            typeValidator.setMinInclusive(0);
            typeValidator.setMaxInclusive(4294967295L);
        }
        xmlFieldDesc.setValidator(fieldVal);
        //-- _rangeSetList

        xmlFieldDesc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet.class, "_rangeSetList", "rangeSet",
                org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler()
        {

            public java.lang.Object getValue(java.lang.Object object)
                    throws IllegalStateException
            {
                CT_RangeSets target = (CT_RangeSets) object;
                // Returns the range set collection as the target exposes it; Castor walks it to
                // write one rangeSet element per entry.
                return target.getRangeSet();
            }

            public void setValue(java.lang.Object object, java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RangeSets target = (CT_RangeSets) object;
                    // Called once per rangeSet element read, so it appends rather than replaces;
                    // three rangeSet children give three add calls in document order.
                    target.addRangeSet( (org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet) value);
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    CT_RangeSets target = (CT_RangeSets) object;
                    // Clears every collected range set, so a reset field starts empty before new
                    // values are added.
                    target.removeAllRangeSet();
                }
                catch(Exception ex)
                {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent)
            {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.RangeSet();
            }

        });
        xmlFieldDesc.setHandler(handler);
        xmlFieldDesc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Together with the minimum of 1 set below, a CT_RangeSets with no rangeSet child fails
        // validation.
        xmlFieldDesc.setRequired(true);
        xmlFieldDesc.setMultivalued(true);
        addFieldDescriptor(xmlFieldDesc);

        //-- validation code for: _rangeSetList
        fieldVal = new org.exolab.castor.xml.FieldValidator();
        fieldVal.setMinOccurs(1);
        xmlFieldDesc.setValidator(fieldVal);
    }


    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Null access mode: no mapping-level access rule is declared for this class.
        return null;
    }


    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return _identity;
    }


    public java.lang.Class getJavaClass()
    {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RangeSets.class;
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
        // The descriptor serves as its own type validator, so validating a CT_RangeSets applies
        // the field validators registered in the constructor.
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
