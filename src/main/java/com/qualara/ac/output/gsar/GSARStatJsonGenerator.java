/*
 * Builds the GSAR stat JSON string from a PMML model, a StatXML document and a list of field
 * history records. These inputs are either passed in directly or parsed out of an ordered list of
 * readable containers: container 0 holds the PMML, container 1 the StatXML, and an optional
 * container 2 a JSON array of field history. Both constructors also turn the settings string into
 * GSAROutputSettings. getStatJson extracts a notification and builds the GSAR fields from the
 * three inputs, puts them with the settings into a parameter map, and renders the result through
 * GSAROutput with the en_US locale and the GSARDescription.vm template.
 */
package com.qualara.ac.output.gsar;

import com.ibm.json.java.JSONArray;
import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.gsar.handlers.GSARFieldsHandler;
import com.qualara.ac.output.gsar.helper.FieldHistoryInfo;
import com.qualara.ac.output.gsar.helper.GSARParameterHelper;
import com.qualara.ac.output.gsar.output.GSAROutput;
import com.qualara.ac.output.gsar.settings.GSAROutputSettings;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.ac.output.xmlhelper.exception.XMLParserException;
import com.qualara.ac.outputdeprecated.aobase.OutputHandler;
import com.qualara.ac.outputdeprecated.common.Notification;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * GSAR Stat JSON Generator
 * Generates the stat JSON view data of GSAR from the PMML, the StatXML and the field history.
 */

public class GSARStatJsonGenerator
{
	/**
	 * Set only by the container constructor; it stays null when the parsed objects are passed in
	 * directly.
	 */
	private List<ReadableContainer> inputContainerList;
	private GSAROutputSettings settings;
	private PMML pmml;
	private StatXML statxml;
	/**
	 * Stays null when the container list has only two entries, and is passed to the fields handler
	 * as it is.
	 */
	private List<FieldHistoryInfo> fieldHistoryInfos;
	private final String PMMLNAME = "GSARPMML";
	private final String STATXMLNAME = "GSARSTATXML";
	private final String GTTHISTORY = "GTTHISTORY";
	private final String PMMLENTRYNAME = "PMML.xml";
	private final String STATXMLENTRYNAME = "StatXML.xml";
	public GSARStatJsonGenerator(PMML pmml,StatXML statxml,List<FieldHistoryInfo> fieldHistoryInfos,String settingString)
	{
		this.pmml = pmml;
		this.statxml = statxml;
		this.fieldHistoryInfos = fieldHistoryInfos;
		this.getSettings(settingString);
	}
	/**
	 * Containers are read by position, so the list order must be PMML, StatXML, then an optional
	 * field history container.
	 */
	public GSARStatJsonGenerator(List<ReadableContainer> inputContainerList,String settingString)
	{
		this.inputContainerList = inputContainerList;
		this.getPmmlAndStatxml();
		this.getSettings(settingString);
	}
	
	private void getSettings(String settingString)
	{
		settings=GSARParameterHelper.createGSARSettings(settingString);
	}
	
	private void getPmmlAndStatxml()
	{
		try 
		{
			// Cleared only when index 1 is reached, so a list with fewer than two containers
			// throws Container_Missing after the loop.
			boolean missingStatXMLContainer = true;
			for (int i = 0; i < this.inputContainerList.size(); i++) 
			{
				ReadableContainer readableContainer = this.inputContainerList.get(i);
				readableContainer.open();
				if (i==0) 					
				{
					pmml = (PMML)ParserFactory.make().getSaxParser().process(OutputHandler.newReader(readableContainer.getEntry(PMMLENTRYNAME).getData()), PMML.class);
				}		
				else if (i==1) 
				{
					missingStatXMLContainer = false;		
					statxml = (StatXML)ParserFactory.make().getSaxParser().process(OutputHandler.newReader(readableContainer.getEntry(STATXMLENTRYNAME).getData()), StatXML.class);
				}
				else if (i==2)
				{
					Set<String> entries = readableContainer.getEntriesSet();
					// A third container with no entries counts as an error, even though the third
					// container itself is optional.
					if(entries == null || entries.isEmpty())
					{
						throw new OutputMessageException(OutputMessages.Entry_Missing);
					}
					// only the first entry holds the field history
					Iterator<String> iterator = entries.iterator();
					if(iterator.hasNext())
					{
						String entry = iterator.next();
						// Parses the entry bytes as a JSON array and maps each element onto a
						// FieldHistoryInfo using the storage persistence profile.
						JSONArray array = JSONArray.parse(readableContainer.getEntry(entry).getData());
						fieldHistoryInfos = new JsonReader(Persistence.PersistenceProfile.storage).readJsonArray(FieldHistoryInfo.class, array);
					}
				}
				readableContainer.close();
			}
			if (missingStatXMLContainer) 
			{
				throw new  OutputMessageException(OutputMessages.Container_Missing,"GSAR");
			}
			
		} 
		catch (XMLParserException e) 
		{
			// A parse failure in the PMML or the StatXML entry is reported as Bad_XML_File, and an
			// IOException while reading any entry as Entry_Missing.
			throw new  OutputMessageException(OutputMessages.Bad_XML_File);
		} 
		catch (IOException e) 
		{
			throw new  OutputMessageException(OutputMessages.Entry_Missing);
		}
	}
	
	public String getStatJson()
	{		
		GSAROutput gsaroutput = new GSAROutput();
		HashMap<ParametersType, Object> parameters =  new HashMap<ParametersType,Object>();
		
		Notification notification = new Notification();
		// The notification is derived from the PMML and the StatXML alone and reaches the output
		// through the NOTIFICATE key.
		notification.Extract(pmml, statxml);	
		parameters.put(ParametersType.NOTIFICATE, notification);
		
		parameters.put(ParametersType.SETTINGS, settings);
		
		GSARFieldsHandler handler = new GSARFieldsHandler();
		// The handler combines the model, the statistics and the field history, which may be null
		// if no history container was given.
		List<GSARField> fields = handler.handle(pmml, statxml,fieldHistoryInfos);
		// Wrapping the list in GSARGlobalFields indexes the fields by name and groups their
		// original names by source.
		parameters.put(ParametersType.FIELDS, new GSARGlobalFields(fields));
		
		// Extract receives the filled parameter map and runs before getStatsJson, which renders
		// using the settings' parameters.
		gsaroutput.Extract(pmml, statxml, parameters);	
		
		return gsaroutput.getStatsJson("en_US", settings.getParameters(), "GSARDescription.vm");
	}
}
