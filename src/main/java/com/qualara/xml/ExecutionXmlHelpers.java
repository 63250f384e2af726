/*
 * Builds and reads back Execution documents made of Parameter, ListValue, StructuredValue and
 * Attribute elements. The add methods assemble a subtree from the make factories and attach it to
 * the given parent; extractStructuredList walks the same shape with path queries and streams each
 * structure's name/value pairs to an AttributeConsumer.
 */
package com.qualara.xml;

import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.path.Path;

import java.util.List;

public class ExecutionXmlHelpers {

	public static void addParameter(String name, String value, XmlElem parent) {
		parent.addChilds(makeParameter(name, value));
	}

	/**
	 * Produces a Parameter with the given name holding one ListValue with a Value child per entry,
	 * in list order; an empty list still yields an empty ListValue.
	 */
	public static void addListParameter(String name, List<String> values, XmlElem parent) {
		XmlElem parameter = makeParameter(name);
		XmlElem list = makeListValue();
		for (String value : values) {
			list.addChilds(makeValue(value));
		}
		parameter.addChilds(list);
		parent.addChilds(parameter);
	}

	/**
	 * Each inner list becomes one StructuredValue whose Attribute children carry the tuple's first
	 * item as name and second as value; e.g. [[("a","1")],[("b","2")]] gives a ListValue with two
	 * StructuredValue elements of one Attribute each.
	 */
	public static void addListOfStructureValueParameter(String name, XmlElem parent, List<List<Tuple2<String, String>>> values) {

		XmlElem parameter = makeParameter(name);
		XmlElem list = makeListValue();

		for (List<Tuple2<String, String>> value : values) {

			XmlElem structuredValue = makeStructuredValue();

			for (Tuple2<String, String> attr : value) {
				XmlElem attrElem = makeAttribute(attr._1(), attr._2());
				structuredValue.addChilds(attrElem);
			}
			list.addChilds(structuredValue);
		}
		parameter.addChilds(list);
		parent.addChilds(parameter);
	}

	public static XmlElem makeOperation(XmlAttr... attrs) {
		return new XmlElem("Operation", attrs);
	}

	public static XmlElem makeParameter(String name, String value) {
		return new XmlElem("Parameter", XmlHelpers.makeAttr("name", name), XmlHelpers.makeAttr("value", value));
	}

	public static XmlElem makeParameters() {
		return new XmlElem("Parameters");
	}

	public static XmlElem makeParameter(String name) {
		return new XmlElem("Parameter", XmlHelpers.makeAttr("name", name));
	}

	public static XmlElem makeContainerOutput(String id, String path) {
		return new XmlElem("ContainerOutput", XmlHelpers.makeAttr("id", id), XmlHelpers.makeAttr("path", path));
	}

	public static XmlElem makeContainerOutputs() {
		return new XmlElem("ContainerOutputs");
	}

	public static XmlElem makeContainerInputs() {
		return new XmlElem("ContainerInputs");
	}

	public static XmlElem makeContainerInput(String id) {
		return new XmlElem("ContainerInput", XmlHelpers.makeAttr("id", id));
	}

	public static XmlElem makeContainerInput(String id, String path) {
		return new XmlElem("ContainerInput", XmlHelpers.makeAttr("id", id), XmlHelpers.makeAttr("path", path));
	}

	public static XmlElem makeAttribute(String name, String value) {
		return new XmlElem("Attribute", XmlHelpers.makeAttr("name", name), XmlHelpers.makeAttr("value", value));
	}

	public static XmlElem makeContainer(String id, String name) {
		return new XmlElem("Container", XmlHelpers.makeAttr("id", id), XmlHelpers.makeAttr("name", name));
	}

	public static XmlElem makeInputContainers() {
		return new XmlElem("InputContainers");
	}

	public static XmlElem makeOutputContainers() {
		return new XmlElem("OutputContainers");
	}

	public static XmlElem makeStructuredValue() {
		return new XmlElem("StructuredValue");
	}

	public static XmlElem makeListValue() {
		return new XmlElem("ListValue");
	}

	public static XmlElem makeValue(String value) {
		return new XmlElem("Value", XmlHelpers.makeAttr("value", value));
	}

	public static XmlElem makeExecution() {
		// Namespace declarations are plain attributes here: the default namespace as "xmlns", the
		// xsi prefix as prefix "xmlns" with name "xsi", matching how fromReader stores parsed
		// declarations.
		return new XmlElem("Execution", XmlHelpers.makeAttr("xmlns", "http://xml.qualara.com/pasw/extension"), XmlHelpers.makeAttr("xmlns", "xsi",
				"http://www.w3.org/2001/XMLSchema-instance"), XmlHelpers.makeAttr("xsi", "schemaLocation",
				"http://xml.qualara.com/pasw/extension http://xml.qualara.com/pasw/extension/Execution.xsd"));
	}

	public static void extractStructuredList(XmlElem param, AttributeConsumer consumer) {
		// The path starts with "Parameter" because findBy tests its first part against param
		// itself, so param must be the Parameter element.
		XmlElemSeq structuredValues = param.findBy(new Path("/Parameter/ListValue/StructuredValue"));
		for (XmlElem structuredValue : structuredValues) {
			XmlElemSeq attributes = structuredValue.findBy(new Path("/StructuredValue/Attribute"));
			consumer.startStructure();
			for (XmlElem attribute : attributes) {
				// An Attribute element lacking name or value passes null for it, since getAttr
				// defaults to null.
				consumer.consumer(attribute.getAttr("name"), attribute.getAttr("value"));
			}
			consumer.endStructure();
		}
	}
	
	public static void extractStructuredList(XmlElem param, String parent, AttributeConsumer consumer) {
		// The parent string is prepended, so param must be the element named by the path's first
		// part, with the Parameter below it.
		XmlElemSeq structuredValues = param.findBy(new Path(parent + "/Parameter/ListValue/StructuredValue"));
		for (XmlElem structuredValue : structuredValues) {
			XmlElemSeq attributes = structuredValue.findBy(new Path("/StructuredValue/Attribute"));
			consumer.startStructure();
			for (XmlElem attribute : attributes) {
				consumer.consumer(attribute.getAttr("name"), attribute.getAttr("value"));
			}
			consumer.endStructure();
		}
	}

	/**
	 * Empty hooks let callers override only the callbacks they need; startStructure and
	 * endStructure bracket each StructuredValue, and consumer runs once per Attribute in between.
	 */
	public static class AttributeConsumer {
		public void startStructure() {
		}

		public void endStructure() {
		}

		public void consumer(String name, String value) {

		}
	}

}
