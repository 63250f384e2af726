/*
 * Describes to Castor how a CT_DuotoneEffect maps to XML: a sequence containing exactly two color
 * choices from the EG_ColorChoice group. The single field is a container whose contents are
 * described by its own EG_ColorChoiceDescriptor instead of by an element name. Its handler creates
 * a fresh EG_ColorChoice for each entry and reads the entries as a whole collection. It writes
 * them one at a time by appending, and can empty the collection.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

public class CT_DuotoneEffectDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_DuotoneEffect";
    private boolean _elementDefinition = false;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_DuotoneEffectDescriptor() {
        super();
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc          = null;
        org.exolab.castor.xml.XMLFieldHandler              handler       = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator= null;
        //-- _EG_ColorChoiceList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice.class, "_EG_ColorChoiceList", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
        // getValue returns whatever getEG_ColorChoice holds, while setValue adds a single
        // EG_ColorChoice per call through addEG_ColorChoice.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.drawingml._2006.main.CT_DuotoneEffect target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DuotoneEffect) object;
                return target.getEG_ColorChoice();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // A wrong type for object or value ends in IllegalStateException carrying only the
                // exception's text.
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_DuotoneEffect target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DuotoneEffect) object;
                    target.addEG_ColorChoice( (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Unlike the plain element handlers elsewhere, this handler builds a new
            // EG_ColorChoice, giving Castor a fresh group object for each entry it reads.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice();            }
            // Empties the collection through removeAllEG_ColorChoice, since setValue can only
            // append.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.drawingml._2006.main.CT_DuotoneEffect target = (org.openxmlformats.schemas.drawingml._2006.main.CT_DuotoneEffect) object;
                    target.removeAllEG_ColorChoice( );
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
        } );
        desc.setSchemaType("list");
        desc.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.EG_ColorChoice");
        desc.setHandler(handler);
        // As a container, this field is not an element of its own; its contents are matched
        // through the class descriptor set next, so the field's own XML name plays no part in
        // matching.
        desc.setContainer(true);
        
        // A new EG_ColorChoiceDescriptor is created each time this constructor runs.
        desc.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_ColorChoiceDescriptor());
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
        // Required: a duotone effect with no color choices fails validation.
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _EG_ColorChoiceList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Minimum and maximum are both 2, so exactly two entries pass; one or three color choices
        // fail validation.
        fieldValidator.setMinOccurs(2);
        fieldValidator.setMaxOccurs(2);
        desc.setValidator(fieldValidator);
        // The only member of the sequence.
        addSequenceElement(desc);
    } //-- CT_DuotoneEffectDescriptor()
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass(
    ) {
        // The handler casts every target to this class.
        return org.openxmlformats.schemas.drawingml._2006.main.CT_DuotoneEffect.class;
    } //-- java.lang.Class getJavaClass() 

    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Validation runs through this descriptor, including the exact-count check on the color
        // choices.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
