package com.qualara.ac.output.gsar.handlers;

import com.ibm.json.java.JSONArray;
import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.gsar.helper.FieldHistoryInfo;
import com.qualara.ac.output.gsar.output.GSAROutput;
import com.qualara.ac.output.gsar.settings.GSAROutputSettings;
import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.ac.output.xmlhelper.exception.XMLParserException;
import com.qualara.ac.outputdeprecated.aobase.OutputDataObject;
import com.qualara.ac.outputdeprecated.aobase.OutputHandler;
import com.qualara.ac.outputdeprecated.common.Notification;
import com.qualara.ac.outputdeprecated.common.OutputContainerWriter;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GSARModelOutputHandler extends OutputHandler {
	private static final Logger log = LoggerFactory.getLogger(GSARModelOutputHandler.class);

	/** The pmml XML object */
	private PMML pmml = null;

	/** The statxml XML object */
	private StatXML statxml = null;

	/** The field history infos read from the gsar history container */
	private List<FieldHistoryInfo> fieldHistoryInfos;

	/** The object of user settings */
	private GSAROutputSettings settings;

	/** The GSAR global fields */
	private GSARGlobalFields globalFields;

	/** The object for notifications */
	private Notification notification;

	/** The GSAR fields */
	private List<GSARField> fields;

	/** The named container for feeding the stat JSON to the output. */
	public final static String STATJSON_CONTAINER = "gsarStatJSON";

	/** The named container for reading the input PMML. */
	private final String PMMLNAME = "GSARPMML";

	/** The named container for read to the input statxml */
	private final String STATXMLNAME = "GSARSTATXML";

	private final String GTTHISTORY = "GTTHISTORY";

	/** The name entry in the PMML model container. */
	private final String PMMLENTRYNAME = "PMML.xml";

	/** The name entry in the statxml model container. */
	private final String STATXMLENTRYNAME = "StatXML.xml";

	/**
	 * Constructor - using a list of containers for gathering the PMML and
	 * StatXML models.
	 * 
	 * @param containerList
	 *            the container list
	 * @param settings
	 *            the settings
	 */
	public GSARModelOutputHandler(List<ReadableContainer> containerList, GSAROutputSettings settings) {
		super(containerList);
		this.settings = settings;
		notification = new Notification();
	}

	public GSARModelOutputHandler(List<ReadableContainer> container) {
		super(container);
	}

	/**
	 * Parses the XML data from the container list (PMML part and Statxml part).
	 * 
	 * @see com.qualara.ac.outputdeprecated.aobase.OutputHandler#parseXML()
	 */
	@Override public void parseXML() {
		try {

			boolean statContainerFound = false;

			// Every container in the list is opened and read; if several share one of the known
			// names, the later one replaces the earlier result.
			for (int i = 0; i < containerList.size(); ++i) {

				ReadableContainer container = containerList.get(i);
				container.open();

				// Container names are matched ignoring case, so "gsarpmml" is read as the PMML
				// container too.
				if (0 == container.getName().compareToIgnoreCase(PMMLNAME)) {
					// create PMML object
					pmml = (PMML) ParserFactory.make().getSaxParser().process(newReader(container.getEntry(PMMLENTRYNAME).getData()), PMML.class);
				} else if (0 == container.getName().compareToIgnoreCase(STATXMLNAME)) {
					// Only the StatXML container is required; a missing PMML or history container
					// is not reported here and leaves that field null.
					statContainerFound = true;
					// create statXML object
					statxml = (StatXML) ParserFactory.make().getSaxParser().process(newReader(container.getEntry(STATXMLENTRYNAME).getData()),
							StatXML.class);
				} else if (0 == container.getName().compareToIgnoreCase(GTTHISTORY)) {
					Set<String> entries = container.getEntriesSet();
					// A history container without entries is an error, unlike a missing history
					// container.
					if (null == entries || entries.isEmpty()) {
						throw new OutputMessageException(OutputMessages.Entry_Missing);
					}

					// Only the first entry of the history container is read; the set's iteration
					// order decides which one that is when there are several.
					Iterator<String> iterator = entries.iterator();
					if (iterator.hasNext()) {
						String historyFile = iterator.next();
						JSONArray json = JSONArray.parse(container.getEntry(historyFile).getData());
						JsonReader reader = new JsonReader(Persistence.PersistenceProfile.storage);
						fieldHistoryInfos = reader.readJsonArray(FieldHistoryInfo.class, json);
					}

				}

				// The container is closed only on the normal path; an exception thrown while
				// reading leaves it open.
				container.close();
			}

			if (!statContainerFound) {
				throw new OutputMessageException(OutputMessages.Container_Missing, "GSAR");
			}
		} catch (XMLParserException e) {
			// Parse and IO failures are rethrown as OutputMessageException, so callers see a
			// message code rather than the original exception.
			log.trace("Parse GSAR error");
			throw new OutputMessageException(OutputMessages.Bad_XML_File);
		} catch (IOException e) {
			log.trace("Parse GSAR error");
			throw new OutputMessageException(OutputMessages.Entry_Missing);
		}

	}

	/**
	 * Prepare an GSAROutput object using the data from the PMML and the stat
	 * models.
	 */
	@Override public OutputDataObject buildAnalyticObject() {

		// Relies on parseXML having run first; pmml and statxml are null until then. notification
		// is only created by the two-argument constructor.
		notification.Extract(pmml, statxml);
		
		// create extractor for GSAR
		GSAROutput extractor = new GSAROutput();
		// provide needed parameters
		Map<ParametersType, Object> parameters = new HashMap<>();
		parameters.put(ParametersType.SETTINGS, settings);
		// globalFields is set by handleFields, so that method must run before this one or FIELDS
		// is passed as null.
		parameters.put(ParametersType.FIELDS, globalFields);
		parameters.put(ParametersType.NOTIFICATE, notification);

		extractor.Extract(pmml, statxml, parameters);

		return extractor;
	}

	/**
	 * Defines the info container.
	 */
	@Override public void writeOutput(OutputContainerWriter outputWriter) {

		/*
		 * Send the stat JSON to the output container (plain text)
		 */
		outputWriter.buildOutputContainer(STATJSON_CONTAINER);
		// settings is only set by the two-argument constructor; the one-argument constructor
		// leaves it null and this call would fail.
		String statJson = getOutputObject().getStatsJson(settings.getClientLocale(), settings.getParameters(), "GSARDescription.vm");
		outputWriter.writeOutput(STATJSON_CONTAINER, statJson, "statJson.json");

		// The writer is closed here, so no further containers can be written after this method.
		outputWriter.close();
	}

	/**
	 * Handles the fields based on the PMML and the StatXML.
	 * 
	 * @see com.qualara.ac.outputdeprecated.aobase.OutputHandler#handleFields()
	 */
	@Override public void handleFields() {
		GSARFieldsHandler handler = new GSARFieldsHandler();

		// A null fieldHistoryInfos, when no history container was present, makes every field use
		// its own name as the original name.
		fields = handler.handle(pmml, statxml, fieldHistoryInfos);
		globalFields = new GSARGlobalFields(fields);
	}
}
