/*
 * Reads a PMML document from an input container and later writes a copy of it in which every
 * non-target MiningField carries an importance attribute. readPMML loads the whole PMML entry into
 * the shared PMML bytes, which getPMML hands to the scoring side. After setPIValues, writePMML
 * reopens the input container, streams the PMML through a StAX reader into a new container, and
 * appends that container to the caller's output list. The header part is copied with its namespace
 * declarations, and the remaining elements are copied with their attributes but without
 * namespaces.
 */
package com.qualara.ac.pi.pmml;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.pi.evaluation.PIValues;
import com.qualara.ac.pi.i18n.Messages;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PIPMMLHandler
{
    private static final Logger log = LogManager.getLogger(PIPMMLHandler.class);

	/**
	 * Each constructor sets only one of the two contexts; writePMML uses whichever one is non-null
	 * to build the output container.
	 */
	private ComponentContext context = null;
	private DirectorContext diContext = null;
	private ReadableContainer inputContainer = null;
	private List<ReadableContainer> outputContainers = null;
	/**
	 * This is created eagerly, so getPMML never returns null, but its bytes are only filled by
	 * readPMML.
	 */
	PISharedPMML sharedPMML = new PISharedPMML();
	/**
	 * This stays null until setPIValues is called, and writePMML needs it as soon as it reaches a
	 * MiningField that takes an importance.
	 */
	PIValues piValues = null;

	/**
	 * Reads the input PMML and writes the PMML carrying the PI result.
	 * @param context
	 *            component context used to build the output container
	 * @param inputContainer
	 *            input container containing the PMML
	 * @param outputContainers
	 *            output containers used to store the output PMML.
	 */
	public PIPMMLHandler(ComponentContext context, ReadableContainer inputContainer, List<ReadableContainer> outputContainers)
	{
		this.context = context;
		this.inputContainer = inputContainer;
		this.outputContainers = outputContainers;
	}

	/**
	 * This constructor is for callers that run with a director context; it leaves the component
	 * context null.
	 */
	public PIPMMLHandler(DirectorContext diContext, ReadableContainer inputContainer, List<ReadableContainer> outputContainers) {
		this.diContext = diContext;
		this.inputContainer = inputContainer;
		this.outputContainers = outputContainers;
	}

	/**
	 * Reads the input PMML into the shared PMML.
	 */
	public void readPMML() 
	{
	  log.debug("[pi pmmlhandler] readPMML() Enter");
		try
		{
			inputContainer.open();
			boolean found = false;
			ContainerReadEntry entry = inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
			if (null == entry)
			{
				entry = inputContainer.getEntryByMimeType("application/vnd.spss.pmml+xml");
			}
			else
			{
				found = true;
			}
			// The method stops here with PMML_NOT_EXISTING unless the first lookup by the PMML
			// MIME type returned an entry.
			if (false == found)
			{
			  log.error("PIPMMLHandler - the input PMML is not found.");
				throw new ACException(ACMessages.PMML_NOT_EXISTING);
			}
			InputStream inputStream = entry.getData();

			// The entry is copied one byte at a time until read returns -1, so the whole PMML is
			// held in memory as one array.
			int i = -1;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			while ((i = inputStream.read()) != -1)
			{
				baos.write(i);
			}
			sharedPMML.setBytesPMML(baos.toByteArray());

			inputContainer.close();
		}
		catch (IOException e)
		{
			// An I/O failure while reading or closing is reported as XML_EXPORT_ERROR with the
			// cause attached.
			throw new ACException(ACMessages.XML_EXPORT_ERROR, e);
		}
    log.debug("[pi pmmlhandler] readPMML() Exit");
	}

	public void writePMML() 
	{
    log.debug("[pi pmmlhandler] writePMML() Enter");
		try
		{
			// The PMML is read again from the container as a stream rather than from the shared
			// bytes.
			inputContainer.open();
			boolean found = false;
			ContainerReadEntry entry = inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
			if (null == entry)
			{
				entry = inputContainer.getEntryByMimeType("application/vnd.spss.pmml+xml");
			}
			else
			{
				found = true;
			}
			if (false == found)
			{
			  log.error("PIPMMLHandler - the input PMML is not found.");
				throw new ACException(ACMessages.PMML_NOT_EXISTING);
			}
			InputStream inputStream = entry.getData();

			// The same MIME-type metadata labels both the new container and its single entry.
			MetaData metaData =	new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()));
			WritableContainer writableContainer = null;
			// The component context is checked first; if neither context is set, the output cannot
			// be built and FailToExportPMML is thrown.
			if (context != null)
			{
				writableContainer = context.getContainerService().buildContainer("PMML", metaData);
			}
			else if (diContext != null)
			{
				writableContainer = diContext.getContainerService().buildContainer("PMML", metaData);
			}
			if (writableContainer == null)
			{
				throw new ACException(Messages.FailToExportPMML);
			}

			writableContainer.open();
			OutputStream PMML = writableContainer.createEntry(new ContainerEntry("PMML.xml", metaData));

			XMLStreamReader xmlReader = createPMMLReader(inputStream);
			XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(PMML);
			
			exportPIValuesToPMML(xmlReader, xmlWriter);
			// The writer is flushed and closed before its underlying entry stream, and the
			// container is closed before its readable view is handed to the output list.
			xmlWriter.flush();
			xmlWriter.close();
			PMML.close();
			inputContainer.close();
			writableContainer.close();
			outputContainers.add(writableContainer.asReadableContainer());
		}
		catch (FactoryConfigurationError e)
		{
			// A factory configuration error is only printed, so the caller gets no exception and
			// no output container.
			e.printStackTrace();
		}
		catch (ACException e)
		{
			// ACExceptions from the helpers are rethrown unchanged, so the generic handler below
			// does not rewrap them as XML_EXPORT_ERROR.
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
		log.debug("[pi pmmlhandler] writePMML() Exit");
	}

	public void setPIValues(PIValues piValues){
		this.piValues = piValues;
	}
	
	/**
	 * Get the PMML shared among mappers 
	 * @return share PMML
	 */
	public PISharedPMML getPMML() {
		return sharedPMML;
	}
	
	private XMLStreamReader createPMMLReader(InputStream is)
	{
		XMLStreamReader reader = null;
		try
		{
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// no DTDs or external entities in the input PMML
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			// The stream is decoded as UTF-8; any failure creating the reader is reported as
			// PMML_NOT_EXISTING.
			reader = factory.createXMLStreamReader(is, "UTF-8");
		}
		catch (Exception e)
		{
			throw new ACException(e, ACMessages.PMML_NOT_EXISTING);
		}
		return reader;
	}

	/**
	 * Both helpers share one reader: the header pass consumes events up to and including the
	 * Header end tag, and the second pass continues from that point.
	 */
	protected void exportPIValuesToPMML(XMLStreamReader reader, XMLStreamWriter writer)
	{
		try
		{
		  writer.writeStartDocument(reader.getEncoding(), reader.getVersion());
			rewritePMMLHeader(reader, writer);
			writePIValuesToPMML(reader,writer);
			writer.writeEndDocument();
		}
		catch (XMLStreamException e)
		{
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}
	
	/**
	 * Only start tags, end tags and non-whitespace text are copied; other events, such as
	 * comments, are not written. Elements are written by their local name alone.
	 */
	private void rewritePMMLHeader(XMLStreamReader reader, XMLStreamWriter writer)
	{
		int event = 0;
		boolean finish = false;
		try
		{
			while ((finish == false) && reader.hasNext())
			{
				event = reader.next();
				if (event == XMLStreamConstants.END_DOCUMENT)
				{
					finish = true;
				}
				else if (event == XMLStreamConstants.END_ELEMENT)
				{
					writer.writeEndElement();
					String name = reader.getLocalName();
					// The Header match ignores case, and the end tag is written before the pass
					// stops, so the second pass starts with balanced output.
					if (name.equalsIgnoreCase("Header"))
					{
						finish = true;
					}
				}
				else if (event == XMLStreamConstants.START_ELEMENT)
				{
					String name = reader.getLocalName();
					writer.writeStartElement(name);
					boolean writeURI = false;
					for (int i = 0; i < reader.getAttributeCount(); i++)
					{
						String local = reader.getAttributeName(i).getLocalPart();
						String URI = reader.getAttributeName(i).getNamespaceURI();
						String prefix = reader.getAttributeName(i).getPrefix();
						String value = reader.getAttributeValue(i);

						// For a prefixed attribute such as xsi:schemaLocation, the element's
						// namespace declarations are written first, and the attribute is then
						// written under the literal name prefix:local.
						if (!prefix.isEmpty() && !URI.isEmpty())
						{ 
							// A count of zero once the declarations are written keeps them from
							// being written twice on one element.
							int cnt = writeURI ? 0 : reader.getNamespaceCount();
							writeURI = true;
							for (int j = 0; j < cnt; j++)
							{
								String prefix2 = reader.getNamespacePrefix(j);
								String URI2 = reader.getNamespaceURI(j);
								writer.writeNamespace(prefix2, URI2);
							}

							writer.writeAttribute(prefix + ":" + local, value);
						}
						else
						{
							writer.writeAttribute(local, value);
						}
					}
					// An element with no prefixed attribute, such as the PMML root with only a
					// default namespace, gets its declarations after all of its plain attributes.
					if (writeURI == false)
					{ // not encounter the above case and haven't write namespaces
						int cnt = reader.getNamespaceCount();
						for (int j = 0; j < cnt; j++)
						{
							String prefix2 = reader.getNamespacePrefix(j);
							String URI2 = reader.getNamespaceURI(j);
							writer.writeNamespace(prefix2, URI2);
						}
					}
				}
				else if (event == XMLStreamConstants.CHARACTERS)
				{
					if (!reader.isWhiteSpace())
					{
						writer.writeCharacters(reader.getText());
					}
				}
			}
		}
		catch (XMLStreamException e)
		{
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}

	private void writePIValuesToPMML(XMLStreamReader reader, XMLStreamWriter writer)
	{
		int event = 0;
		boolean finish = false;
		try
		{
			while ((finish == false) && reader.hasNext())
			{
				event = reader.next();
				if (event == XMLStreamConstants.END_DOCUMENT)
				{
					finish = true;
				}
				else if (event == XMLStreamConstants.END_ELEMENT)
				{
					writer.writeEndElement();
				}
				else if (event == XMLStreamConstants.START_ELEMENT)
				{
					String name = reader.getLocalName();
					writer.writeStartElement(name);
					
					// For example, name="age" usageType="active" is written as name,
					// importance="0.23", usageType. With name="age" and no usageType, the
					// importance is appended last. A usageType of predicted leaves the target
					// without an importance.
					if(name.equalsIgnoreCase("MiningField")){
						String attName = null;
						String useageType = null;
						String varName = null;
						String strPIValue = null;
						for(int i = 0; i < reader.getAttributeCount(); i++){
							attName = reader.getAttributeName(i).toString();

							if(attName.equalsIgnoreCase("name")){
								varName = reader.getAttributeValue(i);
								writer.writeAttribute(reader.getAttributeName(i).toString(), reader.getAttributeValue(i));
							}else if(attName.equals("usageType")){
								useageType = reader.getAttributeValue(i);
								if((useageType == null) || (useageType.equals("predicted"))){
									writer.writeAttribute(reader.getAttributeName(i).toString(), reader.getAttributeValue(i));
									continue; 
								}
								// The lookup uses the name read so far, so it relies on name
								// appearing before usageType among the attributes. Double.toString
								// may give scientific notation, such as 1.0E-4.
								strPIValue = Double.toString(piValues.getImportanceValueByName(varName));
								writer.writeAttribute("importance", strPIValue);
								writer.writeAttribute(reader.getAttributeName(i).toString(), reader.getAttributeValue(i));
							}else if(attName.equals("importance")){
								// An existing importance is dropped so that only the newly
								// computed value is written.
								continue; // Do not write the importance attribute and value if existed.
							}else if(useageType != null && !useageType.equals("predicted")){ // attribute appearing after "usageType"
								writer.writeAttribute(reader.getAttributeName(i).toString(), reader.getAttributeValue(i));
							}else{
								writer.writeAttribute(reader.getAttributeName(i).toString(), reader.getAttributeValue(i));
								
							}
						}
						
						if(useageType == null){
							strPIValue = Double.toString(piValues.getImportanceValueByName(varName));
							writer.writeAttribute("importance", strPIValue);
							continue;
						}

					}else{
						// Elements other than MiningField keep all of their attributes unchanged,
						// but their namespace declarations are not copied in this pass.
						for (int i = 0; i < reader.getAttributeCount(); i++)
						{
							writer.writeAttribute(reader.getAttributeName(i).toString(), reader.getAttributeValue(i));
						}
					}
				}
				else if (event == XMLStreamConstants.CHARACTERS)
				{
					if (!reader.isWhiteSpace()){
						writer.writeCharacters(reader.getText());
					}
				}
			}
		}
		catch (XMLStreamException e)
		{
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
	}
}
