/*
 * Builds the time-series stats JSON: a root holding a "timeseries" node with "common" and
 * "targets" children, then one generator result per artifact widget, then the data model and the
 * collected warnings. For each widget, getStatsJson sets containerKey and calls getInputContainer,
 * which uses that key to choose entries from the PMML and StatXML zips and adds the parsed TSDP
 * JSON. getGeneratorByOutputWidgetName then creates the widget's generator by reflection.
 * getMetricName is a separate static helper that turns hyphen-separated value indices into
 * readable labels.
 */
package com.qualara.ac.output.timeseries;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.outputdeprecated.base.impl.OutputParamUtil;
import com.qualara.ac.output.base.tree.LeafString;
import com.qualara.ac.output.base.tree.NodeImpl;
import com.qualara.ac.output.base.tree.NodeWithIDImpl;
import com.qualara.ac.output.base.tree.Root;
import com.qualara.ac.output.base.util.FileUtils;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.common.DataModelHelper;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.outputdeprecated.common.settings.ParameterNamesHelper;
import com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.timeseries.output.data.LocalizationProcessor;
import com.qualara.ac.output.timeseries.settings.TSOutputSettings;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;
import com.qualara.ac.output.xmldata.statxml.datamodel.Value;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.ac.outputcommon.timeseries.data.TSDPOutput;
import com.qualara.ac.outputcommon.timeseries.output.TemporalInformation;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class TSStatsJsonGenerator extends AbstractStatsJsonGenerator
{
	private static final String TEMPORAL_INFORMATION = "TemporalInformation";
	private static final String CLAZZPATH = "com.qualara.ac.output.timeseries.output.";
	private static final String COMMON_TS_CLAZZPATH = "com.qualara.ac.outputcommon.timeseries.output.";
	/**
	 * createStatsJsonTree compares this with the entry count minus one, treating one entry as the
	 * shared StatXML.xml, so at most 11 zip entries still get target nodes.
	 */
	public final static int MAX_NUM_MODELS = 10;
	/**
	 * Shared state between getStatsJson and getInputContainer: it names the per-target entry to
	 * read from both zips, so it must be set before each getInputContainer call.
	 */
	private String containerKey;

	public TSStatsJsonGenerator(StatsJsonGeneratorInput input) throws OutputMessageException
	{
		super(input);
	}

	@Override
	public OutputSettingBase generateSetting()
	{
		return new TSOutputSettings();
	}

	@Override
	public DataModel getOutputStatJsonDataModel(InputContainer container)
	{
		List<Field> statxmlFields = null;
		FieldFormats fieldFormats = null;

		// The data model comes from the DATAMODEL slot, which getInputContainer fills from
		// StatXML.xml; if that slot is empty, the field list and formats stay null.
		StatXML statXml = container.getContainerWhithoutException(ContainerType.DATAMODEL);

		if (statXml != null)
		{
			statxmlFields = statXml.getDataModel().getFieldList();
			fieldFormats = statXml.getDataModel().getFieldFormats();
		}
		return DataModelHelper.createDataModel(statxmlFields, fieldFormats, null, null, null);
	}

	@Override
	public LocalizationProcessorBase getLocalizationProcessor()
	{
		return new LocalizationProcessor(super.outputSettings.getClientLocale());
	}

	public String getStatsJson() throws OutputMessageException
	{
		NodeImpl rootTree = new Root("root");
		// Creating the tree also adds one ID node per target found in the StatXML zip, or records
		// a warning when there are too many.
		NodeImpl statsJsonTree = createStatsJsonTree();
		rootTree.addChildren(statsJsonTree);
		Map<String, JSONObject> artifacts = outputSettings.getArtifactMap();

		for (String outputWidgetName : artifacts.keySet())
		{
			final int idxFirstPeriod = outputWidgetName.indexOf('.');
			// This index is relative to the text after the first period. For "ts.Target1.Chart" it
			// is 7, so containerKey becomes "Target1.xml" and the widget name becomes
			// "Target1.Chart".
			final int idxSecondPeriod = outputWidgetName.substring(idxFirstPeriod + 1).indexOf('.');
			// Reset on every widget so that a name without a second period does not reuse the
			// previous widget's key.
			containerKey = "";
			if (idxSecondPeriod > 0)
			{
				containerKey = outputWidgetName.substring(idxFirstPeriod + 1, idxFirstPeriod + 1 + idxSecondPeriod) + ".xml";
				outputWidgetName = outputWidgetName.substring(idxFirstPeriod + 1);
			}
			// A fresh container is built for each widget, so both zips are reopened and reparsed
			// on every iteration.
			InputContainer inputContainer = getInputContainer();
			try
			{
				GeneratorBase generator = getGeneratorByOutputWidgetName(outputWidgetName);
				String clazzName = ParameterNamesHelper.parserVizClass(OutputParamUtil.getClassName(outputWidgetName));
				// TemporalInformation generators need the client locale and time zone before
				// extract runs.
				if (clazzName.equals(TEMPORAL_INFORMATION))
				{
					((TemporalInformation) generator).setLocale(outputSettings.getClientLocale());
					((TemporalInformation) generator).setTimeZone(outputSettings.getTimeZone());
				}

				// Output is added only when extract returns true and validate passes; otherwise
				// the widget is skipped without a warning.
				if (generator.extract(outputWidgetName, outputSettings, inputContainer))
				{
					if (generator.validate())
					{
						getStatsJsonChildren(statsJsonTree, outputWidgetName).addChildren(generator.generate(outputSettings));
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				pushWarningMessage(e.getMessage());
			}
		}
		// After the loop the key points at the shared StatXML.xml, so the final container is built
		// from the shared entries.
		containerKey = "StatXML.xml";
		InputContainer inputContainer = getInputContainer();
		DataModel dataModel = getOutputStatJsonDataModel(inputContainer);
		// A missing data model is written as an empty object.
		rootTree.addChildren(new LeafString("dataModel", dataModel == null ? "{}" : dataModel.generateDataModel()));
		rootTree.addChildren(new LeafString("warnings", getWarningMessage()));
		return rootTree.toString();
	}

	public InputContainer getInputContainer() throws OutputMessageException
	{
		if (statsJsonGeneratorInput == null)
		{
			return null;
		}
		InputContainer inputContainer = new InputContainer();
		// The PMML zip must be present, but an entry missing for the current key is not an error;
		// the container is then left without PMML.
		ReadableContainer pmmlZipContainer = statsJsonGeneratorInput.getPMMLZipContainer();
		if (pmmlZipContainer != null)
		{
			pmmlZipContainer.open();
			ContainerReadEntry entry = pmmlZipContainer.getEntry(containerKey);
			if (entry != null)
			{
				InputStream inputStream = entry.getData();
				String pmmlStr = FileUtils.readInputStreamAsText(inputStream);
				// The zip is closed only after the entry text has been read fully.
				try
				{
					pmmlZipContainer.close();
				}
				catch (IOException ex)
				{
					throw new OutputMessageException(OutputMessages.Bad_XML_File, "PMML");
				}
				// A null parse result is treated as malformed PMML.
				PMML pmml = parsePMMLStatXML(pmmlStr, "PMML.xml", PMML.class);
				if (pmml == null)
				{
					throw new OutputMessageException(OutputMessages.Bad_XML_File, "PMML");
				}
				inputContainer.push(ContainerType.PMML, pmml, PMML.class);
			}
			else
			{
				try
				{
					pmmlZipContainer.close();
				}
				catch (IOException ex)
				{
					throw new OutputMessageException(OutputMessages.Bad_XML_File, "PMML");
				}
			}
		}
		else
		{
			throw new OutputMessageException(OutputMessages.Container_Missing, "PMML");
		}

		ReadableContainer statXmlZipContainer = statsJsonGeneratorInput.getStatXmlZipContainer();
		if (statXmlZipContainer != null)
		{
			statXmlZipContainer.open();
			// The entry for the current key fills both the STATXML slot and a Notification
			// extracted from the same document.
			ContainerReadEntry statXmlEntry = statXmlZipContainer.getEntry(containerKey);
			if (statXmlEntry != null)
			{
				InputStream inputStream = statXmlEntry.getData();
				String statXmlStr = FileUtils.readInputStreamAsText(inputStream);
				StatXML statXml = parsePMMLStatXML(statXmlStr, "StatXML.xml", StatXML.class);
				if (statXml == null)
				{
					throw new OutputMessageException(OutputMessages.Bad_XML_File, "STATXML");
				}
				else
				{
					inputContainer.push(ContainerType.STATXML, statXml, StatXML.class);
					Notification notification = new Notification();
					notification.Extract(statXml);
					inputContainer.push(ContainerType.NOTIFICATION, notification, Notification.class);
				}
			}

			// StatXML.xml is always loaded into DATAMODEL, whatever the key. When the key is
			// itself "StatXML.xml", the same entry is parsed twice.
			statXmlEntry = statXmlZipContainer.getEntry("StatXML.xml");
			if (statXmlEntry != null)
			{
				InputStream inputStream = statXmlEntry.getData();
				String statXmlStr = FileUtils.readInputStreamAsText(inputStream);
				StatXML statXml = parsePMMLStatXML(statXmlStr, "StatXML.xml", StatXML.class);
				if (statXml == null)
				{
					throw new OutputMessageException(OutputMessages.Bad_XML_File, "STATXML");
				}
				else
				{
					inputContainer.push(ContainerType.DATAMODEL, statXml, StatXML.class);
				}
			}
			try
			{
				statXmlZipContainer.close();
			}
			catch (IOException ex)
			{
				throw new OutputMessageException(OutputMessages.Bad_XML_File, "STATXML");
			}
		}
		else
		{
			throw new OutputMessageException(OutputMessages.Container_Missing, "StatXML");
		}

		// TSDP arrives as a JSON string, not as a zip, and is required.
		if (statsJsonGeneratorInput.getTSDP() == null)
		{
			throw new OutputMessageException(OutputMessages.Container_Missing, "TSDP");
		}

		try
		{
			JSONObject jsonObject = JSONObject.parse(statsJsonGeneratorInput.getTSDP());
			// The JSON is mapped onto TSDPOutput using the storage persistence profile.
			TSDPOutput tsdpOutput = (TSDPOutput) new JsonReader(Persistence.PersistenceProfile.storage).readJson(TSDPOutput.class, jsonObject);
			inputContainer.push(ContainerType.TSDP, tsdpOutput, TSDPOutput.class);
		}
		catch (IOException e)
		{
			throw new OutputMessageException(OutputMessages.Bad_XML_File, "TSDP");
		}
		return inputContainer;
	}

	public GeneratorBase getGeneratorByOutputWidgetName(String outputWidgetName) throws Exception
	{
		String clazzName = ParameterNamesHelper.parserVizClass(OutputParamUtil.getClassName(outputWidgetName));
		// TemporalInformation is loaded from the common time-series package; every other widget
		// class is loaded from this module's output package.
		if (clazzName.equals(TEMPORAL_INFORMATION))
		{
			clazzName = COMMON_TS_CLAZZPATH + clazzName;
		}
		else
		{
			clazzName = CLAZZPATH + clazzName;
		}
		// The class must have an accessible no-argument constructor and extend GeneratorBase, or
		// this throws, and getStatsJson turns the error into a warning.
		GeneratorBase generator = (GeneratorBase) Class.forName(clazzName).getDeclaredConstructor().newInstance();
		return generator;
	}

	@Override
	protected NodeImpl createStatsJsonTree()
	{
		NodeImpl result = new NodeImpl(componentName());
		NodeImpl commonNodeImpl = new NodeImpl(Tree_Path_type.common.toString());
		NodeImpl targetsNodeImpl = new NodeImpl(Tree_Path_type.targets.toString());
		// Marked as an array so that the targets serialize as a JSON list.
		targetsNodeImpl.setIsArray(true);
		result.addChildren(commonNodeImpl);
		result.addChildren(targetsNodeImpl);
		ReadableContainer statXmlZipContainer = statsJsonGeneratorInput.getStatXmlZipContainer();

		// Add ID for each targets to statsJson;
		if (statXmlZipContainer != null)
		{
			statXmlZipContainer.open();
			Set<String> entriesSet = statXmlZipContainer.getEntriesSet();
			List<String> entriesList = new ArrayList<String>(entriesSet);

			// Example: 12 entries give 11, which exceeds 10, so no target IDs are added and a
			// localized warning is pushed instead.
			if (entriesList.size() - 1 <= MAX_NUM_MODELS)
			{
				// Sorting makes the target order alphabetical instead of depending on the Set's
				// iteration order.
				Collections.sort(entriesList);
				for (Iterator<String> entriesIt = entriesList.iterator(); entriesIt.hasNext();)
				{
					String entry = entriesIt.next();
					if (!entry.equals("StatXML.xml"))
					{
						// The target name is the entry name up to its first period, e.g.
						// "Sales.xml" becomes "Sales"; each non-shared entry is expected to
						// contain a period.
						String targetName = entry.substring(0, entry.indexOf('.'));
						targetsNodeImpl.addChildren(new NodeWithIDImpl(targetName));
					}
				}
				try
				{
					statXmlZipContainer.close();
				}
				catch (IOException e)
				{
					//ignore
				}
			}
			else
			{
				OutputJsonGenerator generator = new OutputJsonGenerator(getLocalizationProcessor(), new ResourceLoader());
				// The warning text is looked up by key through the localization processor for the
				// client locale.
				pushWarningMessage(generator.getProcessor().process("TS_TOO_MANY_TARGETS_WARNING"));
			}
		}
		return result;
	}

	@Override
	public String componentName()
	{
		return "timeseries";
	}

	public static String getMetricName(StatXML dataModelXML, String metricKey)
	{
		// Same lookup with no field names, giving values only, such as "East:Widget".
		return getMetricName(dataModelXML, metricKey, false);
	}

	public static String getMetricName(StatXML dataModelXML, String metricKey, boolean displayFieldname)
	{
		String metricName = "";

		List<Field> fieldsList = dataModelXML.getDataModel().getFieldList();
		//Since the key string contains indices for multiple fields separated by hyphen, we need to
		//get the N-th field (N-1 hyphen) to correctly get the field name.
		int indexOfField = 0;
		// Token i is an index into the value list of field i. With fields [Region, Product] and
		// key "2-0", the result is "East:Widget", or "Region East:Product Widget" when field names
		// are shown.
		StringTokenizer tokenizer = new StringTokenizer(metricKey, "-");
		while (tokenizer.hasMoreTokens())
		{
			try
			{
				String key = tokenizer.nextToken();
				int valueIndex = Integer.valueOf(key);

				// The number of numeric tokens must not exceed the number of fields, or this get
				// throws, since that exception is not caught here.
				Field field = fieldsList.get(indexOfField);
				if (field != null)
				{
					if (displayFieldname)
					{
						metricName += field.getName();
						metricName += " ";
					}

					List<Value> valuesList = field.getValueList();
					if (valuesList != null)
					{
						Value value = valuesList.get(valueIndex);
						if (value != null)
						{
							metricName += value.getValue();
							// The colon is added only while tokens remain, so the result never
							// ends with a separator.
							if (tokenizer.hasMoreTokens())
							{
								metricName += ":";
							}
						}
					}
				}
				// The field index moves forward even when the field or value is null, which keeps
				// later tokens aligned with their fields.
				indexOfField++;
			}
			catch (NumberFormatException e)
			{
				// A non-numeric token is skipped before the field index is incremented, so in
				// "a-1" the 1 still maps to the first field.
				continue;
			}
		}
		return metricName;
	}
}
