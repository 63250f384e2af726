/*
 * Describes to Castor's XML binding how a CT_SchemeColor object maps to XML: a required val
 * attribute holding an ST_SchemeColorVal, followed by an ordered list of EG_ColorTransform child
 * elements. The constructor builds one field descriptor for each of these two fields. Each
 * descriptor gets an anonymous handler that reads and writes the CT_SchemeColor through its
 * accessors, and a FieldValidator that sets its minimum count. The getters then report the Java
 * class, namespace URI and XML name used to match this descriptor during marshalling and
 * unmarshalling.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.drawingml._2006.main.CT_SchemeColor;

@SuppressWarnings({"serial","unused"})
public class CT_SchemeColorDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    // Not assigned in this class, so getNameSpacePrefix returns null and no fixed prefix is
    // imposed.
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_SchemeColor";
    // False because this describes the CT_SchemeColor type rather than a named top-level element.
    private boolean _elementDefinition = false;
    private XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

public CT_SchemeColorDescriptor() {
    super();
    // Declares the children as a sequence, so element descriptors registered with
    // addSequenceElement are expected in the order they are added.
    setCompositorAsSequence();
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
    org.exolab.castor.mapping.FieldHandler             handler        = null;
    org.exolab.castor.xml.FieldValidator               descValidator  = null;
    //-- initialize attribute descriptors
    
    //-- _val
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_SchemeColorVal.class, "_val", "val", org.exolab.castor.xml.NodeType.Attribute);
    desc.setImmutable(true);
    // Any failure in setValue, including a bad cast, is rethrown as IllegalStateException carrying
    // only the original exception's text, not the exception itself.
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_SchemeColor target = (CT_SchemeColor) object;
            return target.getVal();
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_SchemeColor target = (CT_SchemeColor) object;
                 target.setVal( (org.openxmlformats.schemas.drawingml._2006.main.types.ST_SchemeColorVal) value);
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    // The plain handler is wrapped in an EnumFieldHandler for ST_SchemeColorVal, and the cast in
    // the inner setValue relies on values reaching it already being of that type.
    org.exolab.castor.mapping.FieldHandler exceptionHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_SchemeColorVal.class, handler);
    desc.setHandler(exceptionHandler);
    desc.setSchemaType("ST_SchemeColorVal");
    // val must be present, and with minOccurs 1 set below, a scheme colour without it fails
    // validation.
    desc.setRequired(true);
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    
    //-- validation code for: _val
    descValidator = new org.exolab.castor.xml.FieldValidator();
    { //-- local scope
      descValidator.setMinOccurs(1);
    }
    desc.setValidator(descValidator);
    //-- initialize element descriptors
    
    //-- _EG_ColorTransformList
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform.class, "_EG_ColorTransformList", "-error-if-this-is-used-", org.exolab.castor.xml.NodeType.Element);
    // setValue appends one EG_ColorTransform per call instead of replacing the list, and
    // resetValue removes every entry, so the list is rebuilt by a reset followed by one setValue
    // per item.
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_SchemeColor target = (CT_SchemeColor) object;
            return target.getEG_ColorTransform();
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_SchemeColor target = (CT_SchemeColor) object;
                 target.addEG_ColorTransform( (org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform) value);
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
             try {
                 CT_SchemeColor target = (CT_SchemeColor) object;
                 target.removeAllEG_ColorTransform();
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         // Unlike the attribute handler, this creates a fresh EG_ColorTransform for each list item
         // being read.
         public java.lang.Object newInstance(java.lang.Object parent) {
             return new org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform();
         }
     };
    desc.setSchemaType("list");
    desc.setComponentType("org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform");
    desc.setHandler(handler);
    // Container and multivalued together: each item is described by the
    // EG_ColorTransformDescriptor attached on the next line.
    desc.setContainer(true);
    desc.setClassDescriptor(new org.openxmlformats.schemas.drawingml._2006.main.descriptors.EG_ColorTransformDescriptor());
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
    desc.setMultivalued(true);
    addFieldDescriptor(desc);
    addSequenceElement(desc);
    
    //-- validation code for: _EG_ColorTransformList
    descValidator = new org.exolab.castor.xml.FieldValidator();
    { //-- local scope
      // minOccurs 0 lets a scheme colour carry no transforms at all.
      descValidator.setMinOccurs(0);
    }
    desc.setValidator(descValidator);
}

@SuppressWarnings("unchecked")
public org.exolab.castor.mapping.AccessMode getAccessMode(
) {
    // No access mode is specified for this type.
    return null;
}

@SuppressWarnings("unchecked")
public org.exolab.castor.mapping.FieldDescriptor getIdentity(
) {
    // _identity is never set in this class, so no identity field is reported.
    return _identity;
}

@SuppressWarnings("unchecked")
public java.lang.Class getJavaClass(
) {
    return org.openxmlformats.schemas.drawingml._2006.main.CT_SchemeColor.class;
}

@SuppressWarnings("unchecked")
public java.lang.String getNameSpacePrefix(
) {
    return _nsPrefix;
}

@SuppressWarnings("unchecked")
public java.lang.String getNameSpaceURI(
) {
    return _nsURI;
}

@SuppressWarnings("unchecked")
public org.exolab.castor.xml.TypeValidator getValidator(
) {
    // The descriptor itself serves as the type validator for the field validators registered in
    // the constructor.
    return this;
}

@SuppressWarnings("unchecked")
public java.lang.String getXMLName(
) {
    return _xmlName;
}

@SuppressWarnings("unchecked")
public boolean isElementDefinition(
) {
    return _elementDefinition;
}

}
