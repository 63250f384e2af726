/*
 * Describes to the Castor XML framework how a CT_GraphicalObjectFrameNonVisual object maps to XML
 * in the spreadsheetDrawing namespace, so Castor can read and write it. The constructor builds two
 * element field descriptors, cNvPr and then cNvGraphicFramePr, and registers them in that sequence
 * order. Each one gets an anonymous handler that reads or writes the matching property on the
 * target object. Both fields are required and single-valued, and each is validated with a minimum
 * of one occurrence. The overridden getters report the fixed Java class, namespace and XML name,
 * and return this descriptor as its own validator.
 */
package org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.descriptors;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvGraphicFramePr;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GraphicalObjectFrameNonVisual;
import org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GraphicalObjectFrameNonVisualCNvPr;

public class CT_GraphicalObjectFrameNonVisualDescriptor extends XMLClassDescriptorImpl {

    /**
     * Never assigned, so getNameSpacePrefix returns null and this descriptor fixes no prefix.
     */
    private String _nsPrefix;
    private String _nsURI = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
    private String _xmlName = "CT_GraphicalObjectFrameNonVisual";
    /**
     * False because this descriptor names the complex type CT_GraphicalObjectFrameNonVisual rather
     * than declaring a top-level element.
     */
    private boolean _elementDefinition = false;
    /**
     * Never assigned in this class, so getIdentity reports no identity field.
     */
    private XMLFieldDescriptor _identity;

    public CT_GraphicalObjectFrameNonVisualDescriptor() {
        // Sequence compositor: the child elements are expected in the order they are registered
        // below, cNvPr before cNvGraphicFramePr, so the two addSequenceElement calls must keep
        // that order.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
   
        // Field _CT_GraphicalObjectFrameNonVisualCNvPr maps to child element cNvPr, and the
        // handler below moves its value between the XML and the target object.
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GraphicalObjectFrameNonVisualCNvPr.class, "_CT_GraphicalObjectFrameNonVisualCNvPr", "cNvPr", NodeType.Element);
        handler = new XMLFieldHandler() {
            
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
              // The object passed in must be a CT_GraphicalObjectFrameNonVisual; any other type
              // fails the cast with ClassCastException.
              CT_GraphicalObjectFrameNonVisual target = (CT_GraphicalObjectFrameNonVisual) object;
              return target.getCT_GraphicalObjectFrameNonVisualCNvPr();
            }
            
            public void setValue(java.lang.Object object, Object object2) throws IllegalStateException, IllegalArgumentException
            {
              // Any failure, including a value of the wrong type failing the cast, is rethrown as
              // IllegalStateException carrying only the original exception's text.
              try {
                CT_GraphicalObjectFrameNonVisual target = (CT_GraphicalObjectFrameNonVisual) object;
                target.setCT_GraphicalObjectFrameNonVisualCNvPr( (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GraphicalObjectFrameNonVisualCNvPr) object2);
              } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
              }
            }
            
            // Returns null, so this handler does not create the child object itself.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GraphicalObjectFrameNonVisualCNvPr");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        // Required, together with minOccurs 1 below, so a frame with no cNvPr value is reported as
        // invalid when validated.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        addSequenceElement(desc);

        
        fieldValidator = new FieldValidator();
        { //-- local scope
            
            fieldValidator.setMinOccurs(1);
            
          }
          desc.setValidator(fieldValidator);
        
        // The second child, cNvGraphicFramePr, is set up the same way as cNvPr. Reusing the desc,
        // handler and fieldValidator locals works because each is fully registered before it is
        // replaced.
        desc = new XMLFieldDescriptorImpl(org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvGraphicFramePr.class, "_cNvGraphicFramePr", "cNvGraphicFramePr", NodeType.Element);
        handler = new XMLFieldHandler() {
            
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
              CT_GraphicalObjectFrameNonVisual target = (CT_GraphicalObjectFrameNonVisual) object;
              return target.getCNvGraphicFramePr();
            }
            
            public void setValue(java.lang.Object object, Object object2) throws IllegalStateException, IllegalArgumentException
            {
              try {
                CT_GraphicalObjectFrameNonVisual target = (CT_GraphicalObjectFrameNonVisual) object;
                target.setCNvGraphicFramePr( (org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvGraphicFramePr) object2);
              } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
              }
            }
            
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setSchemaType("org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CNvGraphicFramePr");
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        addSequenceElement(desc);

        
        fieldValidator = new FieldValidator();
        { //-- local scope
            
            fieldValidator.setMinOccurs(1);
            
          }
          desc.setValidator(fieldValidator);
        
    }

    @Override()
    public AccessMode getAccessMode() {
        // No access mode is declared for this type.
        return null;
    }

    @Override()
    public FieldDescriptor getIdentity() {
        return _identity;
    }

    @Override()
    public Class getJavaClass() {
        return org.openxmlformats.schemas.drawingml._2006.spreadsheetDrawing.CT_GraphicalObjectFrameNonVisual.class;
    }

    @Override()
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    @Override()
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    @Override()
    public TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator, so validating a
        // CT_GraphicalObjectFrameNonVisual checks the minOccurs validators attached in the
        // constructor.
        return this;
    }

    @Override()
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    @Override()
    public boolean isElementDefinition() {
        return _elementDefinition;
    }

}
