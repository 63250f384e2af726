/*
 * Builds the XML execution request text for a component by filling placeholders in the
 * execution-template.xml classpath resource. translate loads the template and substitutes the
 * component id and a mapped module id. It also fills four container fragments built from the
 * descriptor's input and output ContainerInfo lists, used only when the descriptor is a
 * ContainersDescriptor. A Parameters fragment is written with a StAX XMLStreamWriter by walking
 * the parameter tree recursively. Container fragments are concatenated as plain strings, and any
 * failure surfaces as TranslationException.
 */
package com.qualara.ac.afcfbridge.translators.execution;

import com.qualara.ac.afcfbridge.ContainerInfo;
import com.qualara.ac.afcfbridge.ContainersDescriptor;
import com.qualara.ac.afcfbridge.exception.TranslationException;
import com.qualara.ac.afcfbridge.translators.AFCFTranslator2;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.parameters.values.TypedParamValue;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.utilities.io.IOUtils;
import com.qualara.xml.XmlUtils;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.Iterator;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class AFToCFExecutionTranslator implements AFCFTranslator2<ComponentDescriptor, Parameters, String> {

	
	public  String translate(ComponentDescriptor componentDescriptor, Parameters parameters, Object... args) throws TranslationException {
		
		// The template is looked up through the thread's context class loader; if it is absent,
		// the null stream fails inside the try and is wrapped.
		InputStream inputStream = Thread.currentThread()
				.getContextClassLoader().getResourceAsStream("execution-template.xml");
		
		
		try {
			// String.replace substitutes every occurrence of a placeholder and leaves the text
			// unchanged if the placeholder is missing.
			String template = new String(IOUtils.toRawBytes(inputStream,1024),"UTF-8");
			template = template.replace("$componentId$", componentDescriptor.getComponentId());
			// map the AF module id onto the "pasw." module namespace
			if (componentDescriptor.getModuleId().startsWith("cf_")) {
				// substring(3) drops the three-character prefix, so a module id of cf_demo becomes
				// pasw.demo.
				template = template.replace("$moduleId$", "pasw." + componentDescriptor.getModuleId().substring(3));
			}else if (componentDescriptor.getModuleId().equals("legacy") && componentDescriptor.getComponentId().equals("scoring")) {
				// Only the legacy module's scoring component is remapped; other legacy components
				// fall through to pasw.legacy.
				template = template.replace("$moduleId$", "pasw." + "scoring");
			} else {
				template = template.replace("$moduleId$", "pasw." + componentDescriptor.getModuleId());
			}
			template = template.replace("$ContainerOutputs$", getContainerOutputs(componentDescriptor));
			// Both output fragments come from the same getOutputContainers list, so
			// ContainerOutput ids match Container ids; the input pair works the same way.
			template = template.replace("$OutputContainers$", getOutputContainers(componentDescriptor));
			template = template.replace("$ContainerInputs$", getContainerInputs(componentDescriptor));
			template = template.replace("$InputContainers$", getInputContainers(componentDescriptor));
			template = template.replace("$Parameters$", getParameters(parameters));
			return template;
		} catch (Exception e) {
			throw new TranslationException(e);
		}
	}
	
	
	/**
	 * Writes one parameter node into the open writer. A null value, or a typed value holding null,
	 * writes nothing. A Parameter opens an Attribute element inside a structure and a Parameter
	 * element elsewhere, then recurses on its value. A typed value adds a value attribute to that
	 * open element, so a Parameter n holding 5 yields <Parameter name="n" value="5"/>. Lists
	 * become ListValue elements and structures become StructuredValue elements.
	 */
	private void toCFParamterString(ParamValue value, XMLStreamWriter xmlWriter, boolean isStructure) {
		
		 if (value==null||(value instanceof TypedParamValue)&&(((TypedParamValue<?>) value).getValue()==null)) return;
		try {
			 if (value instanceof Parameter) {
					Parameter p = (Parameter) value;
					if (isStructure) {
						xmlWriter.writeStartElement("Attribute");
					} else {
						xmlWriter.writeStartElement("Parameter");
					}
					xmlWriter.writeAttribute("name", p.getName());
					toCFParamterString(p.getValue(), xmlWriter, false);
					xmlWriter.writeEndElement();
				} else if (value instanceof TypedParamValue) {
					String str = ((TypedParamValue<?>) value).getValue().toString();
					// writeAttribute is valid only right after a start element, which the
					// Parameter branch has just opened.
					xmlWriter.writeAttribute("value",str);
				}  else if (value instanceof ListParamValue) {
					ListParamValue list = ((ListParamValue) value);
					xmlWriter.writeStartElement("ListValue");
					for (ParamValue paramValue : list) {
						// Non-null typed list items become Value children, because ListValue
						// cannot carry a value attribute per item; null items recurse and are
						// dropped by the guard.
						if (paramValue instanceof TypedParamValue && ((TypedParamValue<?>) paramValue).getValue() != null) {
							writeValue(xmlWriter, paramValue);
						}
						else {
							toCFParamterString(paramValue, xmlWriter, false);
						}
					}
					xmlWriter.writeEndElement();
				} else if (value instanceof StructParamValue) {
					
					StructParamValue struct = (StructParamValue)value;
					xmlWriter.writeStartElement("StructuredValue");
					for (Parameter parameter : struct) {
						toCFParamterString(parameter, xmlWriter, true);	
					}
					xmlWriter.writeEndElement();
				}
			 
		} catch (XMLStreamException e) {
			// TranslationException must be unchecked to be thrown without a throws clause;
			// translate's catch wraps it again.
			throw new TranslationException(e);
		}
		
	}


	/**
	 * Writes a Value element carrying the item's string form; callers ensure the typed value is
	 * non-null.
	 */
	private void writeValue(XMLStreamWriter xmlWriter, ParamValue paramValue)
			throws XMLStreamException {
		xmlWriter.writeStartElement("Value");
		xmlWriter.writeAttribute("value", ((TypedParamValue<?>) paramValue).getValue().toString());
		xmlWriter.writeEndElement();
	}
	

	/**
	 * Wraps each top-level parameter, in iteration order, inside a Parameters root element and
	 * returns the writer's text for the $Parameters$ placeholder.
	 */
	private String getParameters(Parameters parameters) {
		StringWriter strWriter = XmlUtils.newXMLStringWriter();
		XMLOutputFactory factory = XMLOutputFactory.newInstance();
		XMLStreamWriter xmlWriter = null;
		try {
			xmlWriter = factory.createXMLStreamWriter(strWriter);
			xmlWriter.writeStartElement("Parameters");	
		} catch (XMLStreamException e) {
			throw new TranslationException(e);
		}
		Iterator<Parameter> it = parameters.iterator();
		while (it.hasNext()) {
			Parameter pa = it.next();
			toCFParamterString(pa, xmlWriter, false);
		}
		try {
			xmlWriter.writeEndElement();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new TranslationException(e);
		}
		return strWriter.toString();
	}


	/**
	 * Emits one ContainerOutput element per output container. A descriptor that is not a
	 * ContainersDescriptor, or a null list, gives an empty string, which blanks the placeholder.
	 */
	private String getContainerOutputs(ComponentDescriptor componentDescriptor) {
		StringBuilder sb = new StringBuilder();
		if (componentDescriptor instanceof ContainersDescriptor) {
			Iterable<ContainerInfo> outputContainers = ((ContainersDescriptor)componentDescriptor).getOutputContainers();
			if (outputContainers!=null) {
				for(ContainerInfo contInfo : outputContainers) {
					sb.append("<ContainerOutput id=\"").append(contInfo.getId())
					  .append("\"/>");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Same list as getContainerOutputs, but each element also carries the container name.
	 */
	private String getOutputContainers(ComponentDescriptor componentDescriptor) {
		StringBuilder sb = new StringBuilder();
		if (componentDescriptor instanceof ContainersDescriptor) {
			Iterable<ContainerInfo> outputContainers = ((ContainersDescriptor)componentDescriptor).getOutputContainers();
			if (outputContainers!=null) {
				for(ContainerInfo contInfo : outputContainers) {
						sb.append("<Container id=\"")
						  .append(contInfo.getId())
						  .append("\" name=\"")
						  .append(contInfo.getName())
						  .append("\"/>");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Input-side counterpart of getContainerOutputs, with the same empty-string cases.
	 */
	private String getContainerInputs(ComponentDescriptor componentDescriptor) {
		StringBuilder sb = new StringBuilder();
		if (componentDescriptor instanceof ContainersDescriptor) {
			Iterable<ContainerInfo> inputContainers = ((ContainersDescriptor)componentDescriptor).getInputContainers();
			if (inputContainers!=null) {
				for(ContainerInfo contInfo : inputContainers) {
					sb.append("<ContainerInput id=\"").append(contInfo.getId())
					  .append("\"/>");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Input-side counterpart of getOutputContainers, pairing each id with its name.
	 */
	private String getInputContainers(ComponentDescriptor componentDescriptor) {
		StringBuilder sb = new StringBuilder();
		if (componentDescriptor instanceof ContainersDescriptor) {
			Iterable<ContainerInfo> inputContainers = ((ContainersDescriptor)componentDescriptor).getInputContainers();
			if (inputContainers!=null) {
				for(ContainerInfo contInfo : inputContainers) {
						sb.append("<Container id=\"")
						  .append(contInfo.getId())
						  .append("\" name=\"")
						  .append(contInfo.getName())
						  .append("\"/>");
				}
			}
		}
		return sb.toString();
	}

}
