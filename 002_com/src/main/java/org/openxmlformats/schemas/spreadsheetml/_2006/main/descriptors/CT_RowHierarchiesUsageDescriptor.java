/*
 * Tells Castor how to read and write the CT_RowHierarchiesUsage complex type: an unsigned 32-bit
 * count attribute and one or more rowHierarchyUsage child elements. The constructor builds one
 * field descriptor per member and gives each an anonymous handler that reaches the
 * CT_RowHierarchiesUsage object through its accessors. It then attaches a FieldValidator to each
 * descriptor. The getters below only report the fixed namespace, name and mapped class. If setting
 * a value fails, the handler wraps the failure in an IllegalStateException that carries the
 * cause's text.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_RowHierarchiesUsageDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_RowHierarchiesUsageDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_RowHierarchiesUsage";
        // This is false because the descriptor names a complex type rather than an element, which
        // is why _xmlName holds the type name.
        _elementDefinition = false;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // Child elements are treated as a sequence, in the order their descriptors are added
        // below.
        setCompositorAsSequence();
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_count", "count", org.exolab.castor.xml.NodeType.Attribute);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage) object;
                // An unset count is reported as null, so it counts as absent rather than as 0.
                if(!target.hasCount()) { return null; }
                return new java.lang.Long(target.getCount());
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage) object;
                    // A null or non-Long value fails the cast or the unboxing here and surfaces as
                    // an IllegalStateException.
                    target.setCount( ((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Gives Castor a Long of 0 when it asks for a new instance of this attribute's
                // type.
                return new java.lang.Long( 0 );
            }
        } );
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _count
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.LongValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.LongValidator();
            fieldValidator.setValidator(typeValidator);
            // The bounds are 0 to 4294967295 (2^32 - 1), the unsigned 32-bit range. For example,
            // count=4294967296 and count=-1 both fail validation even though both fit in a long.
            typeValidator.setMinInclusive(0);
            typeValidator.setMaxInclusive(4294967295L);
        }
        desc.setValidator(fieldValidator);
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.RowHierarchyUsage.class, "_rowHierarchyUsageList", "rowHierarchyUsage", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage) object;
                // Returns everything held for this multivalued field at once, while setValue
                // receives one item at a time.
                return target.getRowHierarchyUsage();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage) object;
                    // Called once per rowHierarchyUsage element, so each call appends to the list
                    // rather than replacing it.
                    target.addRowHierarchyUsage( (org.openxmlformats.schemas.spreadsheetml._2006.main.RowHierarchyUsage) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage) object;
                    // Clears every collected entry when Castor resets this field.
                    target.removeAllRowHierarchyUsage();
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.RowHierarchyUsage();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Together with minOccurs 1 below, this means a CT_RowHierarchiesUsage with no
        // rowHierarchyUsage child fails validation.
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _rowHierarchyUsageList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowHierarchiesUsage.class;
    }
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }
    public java.lang.String getXMLName() {
        return _xmlName;
    }
    public boolean isElementDefinition() {
        return _elementDefinition;
    }
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity field is defined for this type, so _identity stays null.
        return _identity;
    }
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }
}
