/*
 * Tells the Castor XML binding how the EG_EffectProperties group maps to XML in the DrawingML main
 * namespace. The constructor registers two child-element fields, effectLst and effectDag. Each
 * field gets a handler that reads and writes the matching property on an EG_EffectProperties
 * object, and the group is marked as a choice between them. Castor then reads the namespace, name,
 * validator and identity through the accessor methods when it marshals and unmarshals. Unlike the
 * per-effect descriptors in this package, this class extends the base implementation directly and
 * builds its own field list instead of inheriting one.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class EG_EffectPropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _nsPrefix;
    /**
     * The same URI string is also set, as a literal, on each field descriptor in the constructor.
     */
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;

    /**
     * The constructor does not assign this, so getIdentity returns null unless other code in the
     * class sets it.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public EG_EffectPropertiesDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
        _xmlName = "EG_EffectProperties";
        _elementDefinition = false;
        
        //-- set grouping compositor
        setCompositorAsChoice();
        // These three locals are reassigned for every field, so each field must be fully
        // configured and added before the next block overwrites them.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        
        //-- initialize element descriptors
        
        //-- _effectLst
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EffectLst.class, "_effectLst", "effectLst", org.exolab.castor.xml.NodeType.Element);
        // The anonymous handler bridges Castor's untyped Object calls to typed accessors. getValue
        // casts straight to EG_EffectProperties. setValue catches any failure, including a bad
        // cast of object or value, and rethrows it as IllegalStateException carrying only
        // ex.toString().
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties target = (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties) object;
                return target.getEffectLst();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties target = (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties) object;
                    target.setEffectLst( (org.openxmlformats.schemas.drawingml._2006.main.EffectLst) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Returns null, so this handler never creates an EffectLst instance itself.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EffectLst");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Both fields are flagged required with minOccurs 1, and the choice compositor set earlier
        // decides how those flags combine across the two alternatives.
        desc.setRequired(true);
        desc.setMultivalued(false);
        // addFieldDescriptor makes the field available to lookups. addSequenceElement also appends
        // it to the group's ordered element list, so effectLst is recorded before effectDag.
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        
        //-- validation code for: _effectLst
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _effectDag
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EffectDag.class, "_effectDag", "effectDag", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as the effectLst handler, bound to getEffectDag and setEffectDag with an
        // EffectDag cast on the value.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties target = (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties) object;
                return target.getEffectDag();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties target = (org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties) object;
                    target.setEffectDag( (org.openxmlformats.schemas.drawingml._2006.main.EffectDag) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return null;
            }
        } );
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.EffectDag");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        
        //-- validation code for: _effectDag
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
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
        // Returns the stored field directly, with no fallback to a superclass identity as the
        // per-effect descriptors have.
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return org.openxmlformats.schemas.drawingml._2006.main.EG_EffectProperties.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // Null unless set, because the constructor never assigns _nsPrefix.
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
        // The descriptor is its own type validator, and it holds the field validators registered
        // in the constructor.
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
