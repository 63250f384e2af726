/*
 * Tells Castor how to map the CT_Rst complex type: a t text element, any number of r and rPh child
 * elements, and a single phoneticPr element, in that order. The constructor creates one
 * XMLFieldDescriptorImpl per child and attaches an anonymous XMLFieldHandler that reads and writes
 * the CT_Rst object through its accessors. It then adds a FieldValidator holding the occurrence or
 * text rules. If setting a value raises an exception, the handler rethrows it as an
 * IllegalStateException with the cause's text. The overridden getters report the fixed namespace,
 * type name and mapped class.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main.descriptors;

public class CT_RstDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private java.lang.String _nsPrefix;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;
    public CT_RstDescriptor() {
        super();
        _nsURI = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
        _xmlName = "CT_Rst";
        // This is false because the descriptor names a complex type, not an element, so _xmlName
        // holds the type name CT_Rst.
        _elementDefinition = false;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // Sequence compositor: children are expected in the order their descriptors are added,
        // with t first and phoneticPr last.
        setCompositorAsSequence();
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_t", "t", org.exolab.castor.xml.NodeType.Element);
        // A String cannot be changed in place, so Castor builds the value and passes it whole to
        // setValue instead of filling an instance.
        desc.setImmutable(true);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                return target.getT();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                    // Replaces any earlier text. A value that is not a String fails the cast and
                    // is rethrown as an IllegalStateException.
                    target.setT( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // No object is created ahead of time for this String field; the value arrives
                // complete through setValue.
                return null;
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(false);
        // The xml:space=preserve property is set only when this instance is also an IsDescriptor,
        // so a plain CT_RstDescriptor leaves it unset.
        if (this instanceof IsDescriptor) {
                    ((org.exolab.castor.xml.util.XMLFieldDescriptorImpl) desc).setProperty("xml:space", "preserve");
        }
        addFieldDescriptor(desc);
        
        //-- validation code for: _t
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            org.exolab.castor.xml.validators.StringValidator typeValidator;
            typeValidator = new org.exolab.castor.xml.validators.StringValidator();
            fieldValidator.setValidator(typeValidator);
            // Whitespace in t is kept as written, so leading and trailing spaces, as in ' a ', are
            // not normalized away.
            typeValidator.setWhiteSpace("preserve");
        }
        desc.setValidator(fieldValidator);
        // r children are bound to instances of R. The field is multivalued, so each parsed element
        // is added by its own setValue call.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.R.class, "_rList", "r", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                // Hands back all r entries at once for writing, unlike setValue, which takes one.
                return target.getR();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                    target.addR( (org.openxmlformats.schemas.spreadsheetml._2006.main.R) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                    // Empties the whole r collection when Castor resets the field.
                    target.removeAllR();
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // Castor gets a new R to populate for each r element it reads.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.R();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _rList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With minOccurs 0, a CT_Rst with no r children is valid.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        // rPh children follow the same pattern as r: multivalued, added one at a time, cleared
        // together and optional.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.RPh.class, "_rPhList", "rPh", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                return target.getRPh();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                    // Appends one RPh per call, and earlier entries stay in place.
                    target.addRPh( (org.openxmlformats.schemas.spreadsheetml._2006.main.RPh) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                    // Empties the whole rPh collection on reset.
                    target.removeAllRPh();
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.RPh();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _rPhList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // As with r, zero rPh elements are allowed.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        // Last child: at most one phoneticPr element, held as a single CT_RstPhoneticPr object
        // that setValue replaces rather than appends to.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RstPhoneticPr.class, "_CT_RstPhoneticPr", "phoneticPr", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                return target.getCT_RstPhoneticPr();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst target = (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst) object;
                    target.setCT_RstPhoneticPr( (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RstPhoneticPr) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance( java.lang.Object parent ) {
                // A fresh CT_RstPhoneticPr is created for Castor to fill from the element's
                // content.
                return new org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RstPhoneticPr();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // The field is single-valued and never marked required, so phoneticPr may be omitted.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _CT_RstPhoneticPr
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No type validator or occurrence bounds are set on this validator.
        desc.setValidator(fieldValidator);
    }
    public java.lang.Class getJavaClass() {
        return org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Rst.class;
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
        // CT_Rst has no identity field, so this stays null.
        return _identity;
    }
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor itself serves as the type validator for CT_Rst objects.
        return this;
    }
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }
}
