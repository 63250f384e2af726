/*
 * Describes to Castor's XML binding how a CT_Shape3D object maps to XML: four optional attributes
 * (z, extrusionH, contourW, prstMaterial) and an ordered sequence of five optional child elements
 * (bevelT, bevelB, extrusionClr, contourClr, extLst). The constructor registers one field
 * descriptor per member. Each gets an anonymous handler that reads and writes the target through
 * its accessors, plus a FieldValidator, and the three long attributes also get inclusive range
 * checks. The long attributes use has/delete methods, so an unset value reads as null and writing
 * null clears it. The getters report the Java class, namespace and XML name used to match this
 * descriptor.
 */
package org.openxmlformats.schemas.drawingml._2006.main.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;
import org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3D;

@SuppressWarnings({"serial","unused"})
public class CT_Shape3DDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    // Not assigned in this class, so getNameSpacePrefix returns null.
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private java.lang.String _xmlName = "CT_Shape3D";
    // False because this describes the CT_Shape3D type, not a named top-level element.
    private boolean _elementDefinition = false;
    private XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

public CT_Shape3DDescriptor() {
    super();
    // Sequence compositor: the five element descriptors below are expected in the order they are
    // passed to addSequenceElement, bevelT first and extLst last.
    setCompositorAsSequence();
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
    org.exolab.castor.mapping.FieldHandler             handler        = null;
    org.exolab.castor.xml.FieldValidator               descValidator  = null;
    //-- initialize attribute descriptors
    
    //-- _z
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_z", "z", org.exolab.castor.xml.NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            // An unset z is reported as null instead of 0, so a missing attribute stays
            // distinguishable from an explicit z of 0.
            if(!target.hasZ()) {
                return null;
            }
            return new java.lang.Long(target.getZ());
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 // Null clears the value through deleteZ, making hasZ false again. Any other value
                 // must be a Long, or the cast fails and is rethrown as IllegalStateException with
                 // only the original message.
                 if (value == null) {
                     target.deleteZ();
                     return;
                 }
                 target.setZ( ((java.lang.Long) value).longValue());
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    desc.setHandler(handler);
    desc.setSchemaType("long");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    
    //-- validation code for: _z
    descValidator = new org.exolab.castor.xml.FieldValidator();
    { //-- local scope
      org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
      descValidator.setValidator(typeValidator);
      // The bounds are inclusive at both ends and not mirror images of each other: the minimum is
      // -27273042329600 and the maximum is 27273042316900. For example, z = -5 passes here, while
      // the same value fails extrusionH and contourW, whose minimum is 0.
      typeValidator.setMinInclusive(-27273042329600L);
      typeValidator.setMaxInclusive(27273042316900L);
    }
    desc.setValidator(descValidator);
    //-- _extrusionH
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_extrusionH", "extrusionH", org.exolab.castor.xml.NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            if(!target.hasExtrusionH()) {
                return null;
            }
            return new java.lang.Long(target.getExtrusionH());
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 if (value == null) {
                     target.deleteExtrusionH();
                     return;
                 }
                 target.setExtrusionH( ((java.lang.Long) value).longValue());
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    desc.setHandler(handler);
    desc.setSchemaType("long");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    
    //-- validation code for: _extrusionH
    descValidator = new org.exolab.castor.xml.FieldValidator();
    { //-- local scope
      org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
      descValidator.setValidator(typeValidator);
      // A minimum of 0 makes negative extrusion heights invalid: -1 fails, while 0 and
      // 27273042316900 both pass.
      typeValidator.setMinInclusive(0);
      typeValidator.setMaxInclusive(27273042316900L);
    }
    desc.setValidator(descValidator);
    //-- _contourW
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_contourW", "contourW", org.exolab.castor.xml.NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            if(!target.hasContourW()) {
                return null;
            }
            return new java.lang.Long(target.getContourW());
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 if (value == null) {
                     target.deleteContourW();
                     return;
                 }
                 target.setContourW( ((java.lang.Long) value).longValue());
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    desc.setHandler(handler);
    desc.setSchemaType("long");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    
    //-- validation code for: _contourW
    descValidator = new org.exolab.castor.xml.FieldValidator();
    { //-- local scope
      org.exolab.castor.xml.validators.LongValidator typeValidator = new org.exolab.castor.xml.validators.LongValidator();
      descValidator.setValidator(typeValidator);
      typeValidator.setMinInclusive(0);
      typeValidator.setMaxInclusive(27273042316900L);
    }
    desc.setValidator(descValidator);
    //-- _prstMaterial
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetMaterialType.class, "_prstMaterial", "prstMaterial", org.exolab.castor.xml.NodeType.Attribute);
    // prstMaterial holds an enum value object and has no has/delete pair. So getValue returns
    // whatever getPrstMaterial holds, including null, and setValue passes null straight to
    // setPrstMaterial.
    desc.setImmutable(true);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            return target.getPrstMaterial();
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 target.setPrstMaterial( (org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetMaterialType) value);
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    // Wrapped in an EnumFieldHandler for ST_PresetMaterialType; the cast in the inner setValue
    // relies on values reaching it already being of that type.
    org.exolab.castor.mapping.FieldHandler exceptionHandler = new org.exolab.castor.xml.handlers.EnumFieldHandler(org.openxmlformats.schemas.drawingml._2006.main.types.ST_PresetMaterialType.class, handler);
    desc.setHandler(exceptionHandler);
    desc.setSchemaType("ST_PresetMaterialType");
    // It is not marked required, and its FieldValidator below sets no minimum, so the attribute
    // may be absent.
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    
    
    //-- validation code for: _prstMaterial
    descValidator = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(descValidator);
    //-- initialize element descriptors
    
    //-- _bevelT
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BevelT.class, "_bevelT", "bevelT", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            return target.getBevelT();
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 target.setBevelT( (org.openxmlformats.schemas.drawingml._2006.main.BevelT) value);
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BevelT");
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    // Added to the sequence first, so bevelT must come before bevelB and the later children.
    addSequenceElement(desc);
    
    //-- validation code for: _bevelT
    descValidator = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(descValidator);
    //-- _bevelB
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.BevelB.class, "_bevelB", "bevelB", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            return target.getBevelB();
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 target.setBevelB( (org.openxmlformats.schemas.drawingml._2006.main.BevelB) value);
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.BevelB");
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    addSequenceElement(desc);
    
    //-- validation code for: _bevelB
    descValidator = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(descValidator);
    //-- _extrusionClr
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.ExtrusionClr.class, "_extrusionClr", "extrusionClr", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            return target.getExtrusionClr();
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 target.setExtrusionClr( (org.openxmlformats.schemas.drawingml._2006.main.ExtrusionClr) value);
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.ExtrusionClr");
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    addSequenceElement(desc);
    
    //-- validation code for: _extrusionClr
    descValidator = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(descValidator);
    //-- _contourClr
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.ContourClr.class, "_contourClr", "contourClr", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            return target.getContourClr();
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 target.setContourClr( (org.openxmlformats.schemas.drawingml._2006.main.ContourClr) value);
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.ContourClr");
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    addSequenceElement(desc);
    
    //-- validation code for: _contourClr
    descValidator = new org.exolab.castor.xml.FieldValidator();
    desc.setValidator(descValidator);
    //-- _CT_Shape3DExtLst
    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3DExtLst.class, "_CT_Shape3DExtLst", "extLst", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
         public java.lang.Object getValue( java.lang.Object object ) 
             throws IllegalStateException
         {
            CT_Shape3D target = (CT_Shape3D) object;
            return target.getCT_Shape3DExtLst();
         }
         public void setValue( java.lang.Object object, java.lang.Object value) 
             throws IllegalStateException, IllegalArgumentException
         {
             try {
                 CT_Shape3D target = (CT_Shape3D) object;
                 target.setCT_Shape3DExtLst( (org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3DExtLst) value);
             } catch (java.lang.Exception ex) {
                 throw new IllegalStateException(ex.toString());
             }
         }
         public java.lang.Object newInstance(java.lang.Object parent) {
             return null;
         }
     };
    desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3DExtLst");
    desc.setHandler(handler);
    desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/main");
    desc.setMultivalued(false);
    addFieldDescriptor(desc);
    // Added last, so extLst closes the sequence after the other four children.
    addSequenceElement(desc);
    
    //-- validation code for: _CT_Shape3DExtLst
    descValidator = new org.exolab.castor.xml.FieldValidator();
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
    return org.openxmlformats.schemas.drawingml._2006.main.CT_Shape3D.class;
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
    // The descriptor itself acts as the type validator, using the field validators and ranges set
    // up in the constructor.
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
    // Reports false, the value set on _elementDefinition.
    return _elementDefinition;
}

}
