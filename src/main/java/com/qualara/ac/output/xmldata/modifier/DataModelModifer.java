package com.qualara.ac.output.xmldata.modifier;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.Value;
import com.qualara.ac.output.xmlhelper.XmlSerialization;
import com.qualara.ac.output.xmlhelper.xpath.XPath;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p><b>Description:</b></p>
 * Modifier for data model xml file.
 * 
 */
@Copyright
public class DataModelModifer
{
    private final Element dataModelElement;
    
	/**
	 * Parse the data model xml content
	 * @param dataModelStr the data model xml content
	 */
	public DataModelModifer(String dataModelStr)
	{
	    // If parsing throws, the constructor fails with an IllegalArgumentException carrying the cause.
	    Element ele = null;
	    try
	    {
	        ele = new XmlSerialization().parse(dataModelStr).getDocumentElement();
	    }
	    catch (Exception e)
	    {
	        throw new IllegalArgumentException("Unable to parse data model xml", e);
	    }
	    
	    dataModelElement = ele;
	}
	
	/**
	 * set data model element
	 * @param dataModelEle the data model xml element.
	 */
	public DataModelModifer(final Element dataModelEle)
	{
	    dataModelElement = dataModelEle;
	}
	
	/**
	 * Modify display label
	 * @param fieldName
	 * @param label
	 */
	public void modifyDisplayLabel(String fieldName, String label) {
	  setFieldAttribute(fieldName, "displayLabel", label);
	}
	
	/**
	 * Set attribute value for field.
	 * @param fieldName name of field 
	 * @param attribute name of attribute
	 * @param value value of attribute
	 */
	private void setFieldAttribute(String fieldName, String attribute, String value) {
	  // The field name is placed into the path as written, with no quotes added.
	  XPath xp = XPath.compile("Fields/Field[@name=" + fieldName + "]");
	  List<Element> elements = (List<Element>) xp.evaluate(dataModelElement);
	  // The attribute is set only when exactly one field matches; with no match or several
	  // matches, nothing changes.
	  if (null != elements && elements.size() == 1) {
	    Element ele = elements.get(0);	     
	    ele.setAttribute(attribute, value);	    
	  }
	}
	
	/**
	 * Modify filed role
	 * @param fieldName
	 * @param role
	 */
	public void modifyFieldRole(String fieldName, Field.Role_Type role) {
	  setFieldAttribute(fieldName, "role", role.name());
	}
	
	/**
	 * Modify filed measure level
	 * @param fieldName
	 * @param measure
	 */
	public void modifyMeasureLevel(String fieldName, Field.Field_Type measure) {
	  // Measure uses toString() while role uses name(), so the two may be written differently if
	  // the enum overrides toString().
	  setFieldAttribute(fieldName, "measure", measure.toString());
	}
	
	/**
	 * modify the properties of field.
	 * @param fieldName field name of field.
	 * @param field the instances of field which contains the definition.
	 */
	public void modifyFieldProperties(String fieldName, Field field)
	{	    
	  // try to find the data field node
	  NodeList fields = dataModelElement.getElementsByTagName("Field");
	  for (int i = 0; i < fields.getLength(); i++) {
	    Element f = (Element) fields.item(i);
	    // Only the first field whose name matches, ignoring case, is removed.
	    if (f.getAttribute("name").equalsIgnoreCase(fieldName)) {
	      f.getParentNode().removeChild(f);
	      break;
	    }
	  }

	  // regenerate the field
	  Element node = dataModelElement.getOwnerDocument().createElement("Field");
	  node.setAttribute("name", field.getName());
	  // With no display label, the field name is used, so the displayLabel attribute is always
	  // written.
	  String displayLabel = field.getDisplayLabel() == null? field.getName(): field.getDisplayLabel();
	  node.setAttribute("displayLabel", displayLabel);
	  node.setAttribute("measure", field.getMeasure().toString());
	  node.setAttribute("role", field.getRole().toString());
	  node.setAttribute("storage", field.getStorage().toString());

	  // setup the missing value for field
	  if (field.getMissingPlainValueCount() > 0) {
	    Element missingValues = node.getOwnerDocument().createElement("MissingValues");
	    Element values = missingValues.getOwnerDocument().createElement("Values");
	    values.setAttribute("count", Integer.toString(field.getMissingPlainValueCount()));
	    missingValues.appendChild(values);
	    node.appendChild(missingValues);
	    for (int i = 0; i < field.getMissingPlainValueCount(); i++) {
	      Element value = values.getOwnerDocument().createElement("Value");
	      value.setAttribute("value", ((Value) field.getMissingPlainValues().get(i)).getValue());
	      values.appendChild(value);
	    }
	  }
	      
	  if (field.getValueCount() > 0) {
	    Element values = node.getOwnerDocument().createElement("Values");
	    node.appendChild(values);
	    // The count attribute is taken from getValueCount(), and the loop writes the same number
	    // of Value elements.
	    values.setAttribute("count", Integer.toString(field.getValueCount()));
	    for (int i = 0; i < field.getValueCount(); i++) {
	      Element value = values.getOwnerDocument().createElement("Value");
	      value.setAttribute("value", ((Value) field.getValueList().get(i)).getValue());
	      // A value's displayLabel attribute is written only when it has a label.
	      if (((Value) field.getValueList().get(i)).getDisplayLabel() != null) {
	        value.setAttribute("displayLabel", ((Value) field.getValueList().get(i)).getDisplayLabel());
	      }
	      values.appendChild(value);
	    }
	  }
	  
	  // The regenerated field is appended to the first Fields element in document order, so it
	  // ends up last among its siblings.
	  NodeList nodelist = dataModelElement.getElementsByTagName("Fields");
	  nodelist.item(0).appendChild(node);
	}
	
	/**
	 * Get the element of data model.
	 * @return
	 */
	public Element asElement() {
	  return dataModelElement;
	}
	
	/**
	 * Get the string of data model.
	 * @return
	 */
	public String asString() {
	  // If the write fails with an IOException, the exception is dropped and whatever was written
	  // so far is returned, possibly an empty string.
	  StringWriter writer = new StringWriter();
	  try {
	    new XmlSerialization().write(dataModelElement, writer);
	  } catch (IOException e) {	    
	  }
	  return writer.toString();
	}
}
