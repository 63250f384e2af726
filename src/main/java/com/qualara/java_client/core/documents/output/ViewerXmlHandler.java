package com.qualara.java_client.core.documents.output;

import com.qualara.bagpipe.factory.BPFactory;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.output.chart.ChartItem;
import com.qualara.java_client.core.documents.output.chart.GraphServiceItem;
import com.qualara.java_client.core.documents.output.chart.JsonChartItem;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.interactive.JsonInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.RulesMapInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.RulesWordCloudInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.STPClustersMapInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.STPCorrelationsHeatMapInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.STPCorrelationsMapInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.TCMImpactDiagramInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.TCMModelQualityInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.TCMModelSystemInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.TCMOutlierDistributionInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.TCMOutlierRootCauseAnalysisInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.TCMScenarioAnalysisInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.TCMScenarioAnalysisSeriesPlotInteractiveItem;
import com.qualara.java_client.core.documents.output.lighttable.JsonTableItem;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.java_client.core.documents.output.modelviewer.ModelItem;
import com.qualara.java_client.core.documents.output.rgraph.ImageItem;
import com.qualara.java_client.core.documents.output.table.NotesItem;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.java_client.core.documents.output.table.WarningItem;
import com.qualara.java_client.core.documents.output.text.PageTitleItem;
import com.qualara.java_client.core.documents.output.text.TextItem;
import com.qualara.java_client.core.documents.output.text.TitleItem;
import com.qualara.java_client.core.documents.output.treemodel.TreeModelItem;
import com.qualara.java_client.core.resources.ComponentResBundle;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.shared.core_tools.utils.ZipUtil;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.uitools.util.IOptionConstants;
import com.qualara.uitools.util.TraceSettings;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.UUID;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This is an extension of DefaultHandler to parse the Viewer XML stream from the
 * server.  It is not thread-safe.
 */
public class ViewerXmlHandler extends DefaultHandler
{
	/** The current header item, to which all new items are added */
	private HeaderItem mCurrentHeader = null;
	
	/** The top of the header hierarchy */
	private HeaderItem mTopHeader = null;
	
	/** The level of heading we are under */
	private int mHeadingLevel = -1;
	
	/** Which area of the document we are in */
	private AreaType mAreaType = AreaType.unknown;
	
	/** The object we are currently adding children to */
	private IOutputItem mCurrentItem = null;
	
	/** StringBuffer for collecting XML that is not to be edited */
	private StringBuffer mXmlOutBuffer = new StringBuffer();
	
	/** Flag to collect XML */
	private boolean mCollectingXml = false;
	
	/** StringBuffer for collecting text items */
	private StringBuffer mTextOutBuffer = new StringBuffer();
	
	/** Flag to collect text */
	private boolean mCollectingText = false;
	
	/** The page setup info for the document */
	private PageSetupInfo mPageSetup = null;
	
	/** The type of item we are processing */
	private ItemType mItemType = ItemType.unknown;
	
	/** The current label text */
	private String mCurrentLabel = "";
	
	/** The current alignment for the item being processed */
	private OutputItemAlignment mAlignment = null;
	
	/** The visibility of the current item */
	private boolean mItemVisible = true;
	
	/** The page break setting for the item being processed */
	private boolean mPageBreak = false;
	
	/** The string for a log */
	private String mLogString = "";
	
	/** Flag to indicate whether the output text is a log */
	private boolean mProcessingLog = false;
	
	/** Flag to indicate label text parsing in process */
	private boolean mProcessingLabel = false;
	
	/** flag to indicate we are in a cellFormatProperties element */
	private boolean mProcessingCellFormatProps = false;
	
	/** flag to indicate we are in a borderProperties element */
	private boolean mProcessingBorderProps = false;
	
	/** The cellFormatProperties area currently being processed */
	private CellFormatArea mCellFormatArea = CellFormatArea.none;
	
	/** The interface to issue log flush requests */
	private ILogFlusher mLogFlusher;
	
	/** The olang value of the current heading */
	private String mOLang;
	
	/** The locale value of the current heading */
	private String mOLocale;
	
	/** The TCM impact diagrams processed so far, keyed by label **/
	private Hashtable<String, JsonInteractiveItem> mImpactDiagramsProcessed = new Hashtable<>();
	
	/** Chart options for a chart item **/
	private String mChartOptions;
	
	private boolean mProcessingChartOptions = false;
	
	/** 
	 * Constructor
	 * @param topHeader	the top-level header item
	 * @param logFlusher the interface to access the log flusher
	 */
	
	public ViewerXmlHandler(HeaderItem topHeader, ILogFlusher logFlusher)
	{
		super();
		mTopHeader = topHeader;
		mLogFlusher = logFlusher;
	}
	
	/**
	 * Return the page setup info acquired during parsing
	 * @return	the PageSetupInfo object
	 */
	
	public PageSetupInfo acquirePageSetupInfo()
	{
		return mPageSetup;
	}
	
	/**
	 * Obtain the current log string and clear the log
	 * @return	the log string
	 */
	
	public String acquireCurrentLog()
	{
		String logOut = mLogString;
		mLogString = "";
		return logOut;
	}
	
	/**
	 * Release all locally held objects on dispose
	 */
	
	public void dispose()
	{
		mTopHeader = null;
		mCurrentHeader = null;
		mAreaType = null;
		mCurrentItem = null;
		mXmlOutBuffer = null;
		mTextOutBuffer = null;
		mPageSetup = null;
		mItemType = null;
		mCurrentLabel = null;
		mAlignment = null;
		mLogString = null;
		mCellFormatArea = null;
		mLogFlusher = null;
	}

	/**
	 * Process the opening tag of an element
	 */
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		String useUri = "";
		
		if (qName.equals("heading") == true)
		{
			// A log is only handed on when the next heading starts, so the last log in a stream
			// stays in mLogString until acquireCurrentLog takes it.
			if (mLogString.length() > 0)				// log has completed
			{
				mLogFlusher.flushLog(mLogString);
				mLogString = "";	// and log is handled
			}
			
			mItemType = ItemType.heading;
			processHeading(attributes);
		}
		else if (qName.equals("container") == true)
		{
			mAreaType = AreaType.container;
			processContainerAttributes(attributes);
		}
		else if (qName.equals("vps:pageSetup") == true)
		{
			mAreaType = AreaType.page_setup;
			mPageSetup = new PageSetupInfo();
			processPageSetupAttributes(attributes);
		}
		else if (mAreaType == AreaType.container && qName.equals("vtx:text") == true)
		{
			// Only text inside a container counts as an item; vtx:text seen elsewhere falls
			// through to the later branches.
			mItemType = ItemType.text;		// this will be a log, page-title, title, or text
			useUri = uri;
			processNewText(attributes);
		}
		else if (qName.equals("vtb:table") == true)
		{
			mItemType = ItemType.table;
			useUri = uri;
			String vizSource = attributes.getValue("ViZmlSource");
			String tableId = attributes.getValue("tableId");
			// A non-empty tableId selects the light table path even when ViZmlSource is also set;
			// a table with neither attribute creates no item.
			boolean lightTable = tableId != null && tableId.length() > 0;

			if (vizSource != null && vizSource.length() > 0 && !lightTable)
				processNewTable(attributes);
			else if (lightTable)
				processLightTable(attributes);
		}
		else if (qName.equals("vtb:jsontable") == true)
		{
			mItemType = ItemType.table;
			useUri = uri;
			processJsonTable(attributes);
		}
		else if (qName.equals("vgr:graph") == true)
		{
			mItemType = ItemType.chart;
			useUri = uri;
			processNewGraph(attributes);
		}
		else if (qName.equals("graphService") == true)
		{
			mItemType = ItemType.graphService;
			useUri = uri;
			processGraphService(attributes);
		}
		else if (qName.equals("chartOptions") == true)
		{
			mProcessingChartOptions = true;
			mChartOptions = "";
			useUri = uri;
		}
		else if (qName.equals("sourceVariable") == true)
		{
			useUri = uri;
			processGraphServiceVariables(attributes);
		}
		else if (qName.equals("vizJSON") == true)
		{
			mItemType = ItemType.chart;
			useUri = uri;
			processNewJsonChart(attributes);
		}
		else if (qName.equals("vizJSONTemplate") == true)
		{
			mItemType = ItemType.chart;
			useUri = uri;
			processNewJsonChartTemplate(attributes);
		}
		else if (qName.equals("interactiveJSON") == true)
		{
			mItemType = ItemType.model;
			useUri = uri;
			processNewJsonInteractiveItem(attributes);
		}
		else if (qName.equals("geoJSONFile") == true)
		{
			mItemType = ItemType.chart;
			processGeoJsonFile(attributes);
		}
		else if (qName.equals("vtt:tree") == true)
		{
			mItemType = ItemType.treeModel;
			useUri = uri;
			processNewTreeModel(attributes);
		}
		else if (qName.equals("object") == true)
		{
			mItemType = ItemType.generic;
			processGenericObject(attributes);
		}
		else if (qName.equals("image") == true)
		{
			mItemType = ItemType.image;
			processNewImage(attributes);
		}
		else if (qName.equals("vmd:model") == true)
		{
			mItemType = ItemType.model;
			processNewModel(attributes);
		}
		else if ((mAreaType == AreaType.container || mItemType == ItemType.heading) && qName.equals("label") == true)
		{
			mProcessingLabel = true;
			mCurrentLabel = "";
		}
		else if (mAreaType == AreaType.page_setup && qName.equals("html") == true)
		{
			mCollectingXml = true;
			useUri = uri;
		}
		else if (mItemType == ItemType.treeModel && qName.equals("displaySettings") == true)
		{
			mCollectingXml = true;	// collect the <displaySettings> as plain XML
			useUri = uri;
		}
		else if (mItemType == ItemType.treeModel && qName.equals("PMML") == true)
		{
			mCollectingXml = true;
			useUri = uri;
		}
		else if (attributes.getValue("creator-version") != null && attributes.getValue("creator-version").length() > 0)
		{
			// assume any other tag containing a creator version is an unknown object
			mItemType = ItemType.unknown;
			processUnknownObject(attributes);
		}
		
		// Runs after the branch dispatch so an element that has just switched on XML or text
		// collection is also written into its own buffer, opening tag included.
		processCurrentElement(useUri, qName, attributes);  // process any marked up text
	}
	
	/**
	 * Process the closing of an element
	 */
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		// Closing tags are written to the buffers before the state below is reset, so the end tag
		// of a collected element such as html, displaySettings or PMML still lands in its buffer.
		closeCurrentElement(qName);  // complete any markup text
		
		if (qName.equals("heading") == true)
		{
			// Only nested headings take a procedure name from their first child; the top header
			// keeps its own.
			if( mHeadingLevel > 0 )
			{
				int iChildren = mCurrentHeader.getChildCount();
				if( iChildren > 0 ) 
				{
					IOutputItem firstItem = mCurrentHeader.getChildItem(0);
					mCurrentHeader.setProcedureName(firstItem.getProcedureName());
				}
			}
			
			// pop to the next header level up
			IOutputItem uppa = mCurrentHeader.getParentItem();
			// Falls back to the top header when the parent is not a HeaderItem, so an unbalanced
			// close never leaves mCurrentHeader null.
			if (uppa instanceof HeaderItem)
				mCurrentHeader = (HeaderItem)uppa;
			else
				mCurrentHeader = mTopHeader;
			mHeadingLevel--;
		}
		else if (qName.equals("container") == true)
		{
			mAreaType = AreaType.unknown;
		}
		else if (qName.equals("vps:pageSetup") == true)
		{
			mAreaType = AreaType.unknown;
		}
		else if (mAreaType == AreaType.container && qName.equals("vtx:text") == true)
		{
			processContainerText();
		}
		else if (qName.equals("vtb:table") == true)
		{
			mItemType = ItemType.unknown;
			mCurrentItem = null;
		}
		else if (qName.equals("vgr:graph") == true)
		{
			mItemType = ItemType.unknown;
			mCurrentItem = null;
		}
		else if (qName.equals("vtt:tree") == true)
		{
			mItemType = ItemType.unknown;
			mCurrentItem = null;
		}
		else if (qName.equals("vmd:model") == true)
		{
			mItemType = ItemType.unknown;
			mCurrentItem = null;
		}
		else if (qName.equals("image") == true)
		{
			mItemType = ItemType.unknown;
			mCurrentItem = null;
		}
		else if (qName.equals("object") == true)
		{
			// Generic objects keep mCurrentItem, so later elements can still attach to the object
			// after it closes.
			mItemType = ItemType.unknown;  // leave mCurrentItem alone
		}
		else if ((mAreaType == AreaType.container || mItemType == ItemType.heading) && qName.equals("label") == true)
		{
			mProcessingLabel = false;
			
			// Inside a container the label belongs to the next item and is kept for it; outside
			// one it describes the current heading, except at the top level where it is kept in
			// mCurrentLabel.
			if (mItemType == ItemType.heading && mAreaType != AreaType.container)
			{
				if( mHeadingLevel > 0 )
				{
					mCurrentHeader.setDescription(mCurrentLabel);
					mCurrentLabel = "";
				}
			}
		}
		else if (mAreaType == AreaType.page_setup)
		{
			if (qName.equals("vps:pageHeader") == true)
			{
				// replace empty <span></span> markup
				String pageHeader = mXmlOutBuffer.toString().replace("></span>", "/>");
				mPageSetup.setHeaderHTML(pageHeader);
				mXmlOutBuffer.setLength(0);
			}
			else if (qName.equals("vps:pageFooter") == true)
			{
				// replace empty <span></span> markup
				String footnote = mXmlOutBuffer.toString().replace("></span>", "/>");
				mPageSetup.setFootnoteHTML(footnote);
				mXmlOutBuffer.setLength(0);
			}
			else if (qName.equals("html") == true)
			{
				// stop collecting only when the <html> element itself is closed
				mCollectingXml = false;
			}
		}
		else if (mItemType == ItemType.treeModel && qName.equals("displaySettings") == true)
		{
			// set aside the contents of the <displaySettings> element as is
			mCollectingXml = false;
			extractTreeDisplayXml();
		}
		else if (mItemType == ItemType.treeModel && qName.equals("PMML") == true)
		{
			mCollectingXml = false;
			saveXmlToCurrentItem();
		}
		 else if (qName.equals("vizJSONTemplate") == true)
		{
			completeJsonChartTemplate();
		}
		 else if (qName.equals("interactiveJSON") == true ) {
			 // the element is overloaded, so check whether we are closing a chart or
			 // another interactive template
			 if ( mCurrentItem instanceof JsonChartItem ) {
				 completeJsonChartTemplate();
			 }
			 else {
				 completeJsonInteractiveTemplate();
			 }
		}
		else if (qName.equals("graphService") == true )
		{
			mItemType = ItemType.unknown;
			mCurrentItem = null;
		}
		else if (qName.equals("chartOptions") == true ) {
			// Chart options are applied when the element closes, after characters() has gathered
			// the whole text; mProcessingChartOptions is never cleared, so text from later
			// elements keeps being appended to mChartOptions.
			if (mCurrentItem instanceof GraphServiceItem)
				((GraphServiceItem)mCurrentItem).setChartOptions(mChartOptions);
		}
		
	}
	
	/**
	 * Process character data found inside an element
	 */
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException 
	{
		String charDataStr = new String(ch, start, length);
		
		// look for HTML markup in a text object near the start of the character data
		int headPos = charDataStr.indexOf("<head>");
		int htmlPos = charDataStr.indexOf("<html ");
		
		// Markup is detected only when "<head>" or "<html " starts within the first 10 characters
		// of one character chunk, so escaped HTML that the parser delivers in a later chunk or at
		// a larger offset does not switch on text collection.
		if( (headPos > -1 && headPos < 10) || (htmlPos > -1 && htmlPos < 10) )
		{
			if (mAreaType == AreaType.container && mItemType == ItemType.text)
				mCollectingText = true;
		}
		
		// fill in the text label
		if (mProcessingLabel == true)
			mCurrentLabel += charDataStr;
		
		// collect text
		if (mCollectingText == true)
		{
			// Only whole chunks equal to a single ">" or "<" are re-escaped, because the parser
			// can deliver an entity-decoded angle bracket as a chunk of its own; a bracket inside
			// a longer chunk passes through unchanged.
			charDataStr = charDataStr.replace("&amp;", "&");
			
			// don't let HTML convert > or <
			if (charDataStr.equals(">") == true)
				charDataStr = charDataStr.replace(">", "&gt;");
			else if (charDataStr.equals("<") == true)
				charDataStr = charDataStr.replace("<", "&lt;");
			
			mTextOutBuffer.append(charDataStr);
		}
		
		// collect XML
		if (mCollectingXml == true)
			mXmlOutBuffer.append(charDataStr);
		//Collect options for charts 
		if (mProcessingChartOptions == true)
			mChartOptions += charDataStr;
	}
	
	/**
	 * Process the opening of a heading element
	 * @param attribs
	 */
	
	private void processHeading(Attributes attribs)
	{
		HeaderItem headItem;
		// Levels 0 and below reuse the caller's top header rather than creating a node, so the
		// outermost heading fills in mTopHeader itself and only nested headings become children.
		if (mHeadingLevel <= 0)		// top level
			headItem = mTopHeader;
		else						// subsequent level
		{
			headItem = new HeaderItem();
			mCurrentHeader.insertChildItem(headItem, -1);  // append to current header and make the current header
		}

		String attr = attribs.getValue("olang");
		if (attr != null && attr.length() != 0)
		{
			mOLang = attr;
			headItem.setOLang(attr);
		}
		else
			mOLang = null;
		attr = attribs.getValue("locale");
		if (attr != null && attr.length() != 0)
		{
			mOLocale = attr;
			headItem.setOLocale(attr);
		}
		else
			mOLocale = null;
		
		attr = attribs.getValue("creator-version");
		if (attr != null && attr.length() > 0)
			headItem.setCreatorVersion(attr);
		
		mCurrentHeader = headItem;
		mHeadingLevel++;
	}
	
	/**
	 * Set the attributes for a container
	 * @param attribs
	 */
	
	private void processContainerAttributes(Attributes attribs)
	{
		// set default attributes
		mAlignment = OutputItemAlignment.Left;
		
		String attr = attribs.getValue("text-align");
		if (attr != null && attr.length() > 0)
		{
			if (attr.equals("center") == true)
				mAlignment = OutputItemAlignment.Center;
			else if (attr.equals("right") == true)
				mAlignment = OutputItemAlignment.Right;
		}
		
		mItemVisible = true;
		attr = attribs.getValue("visibility");
		if (attr != null && attr.length() > 0)
		{
			mItemVisible = (attr.equals("hidden") == false);
		}
		
		mPageBreak = false;
		attr = attribs.getValue("page-break-before");
		if (attr != null && attr.equals("always") == true)
			mPageBreak = true;
	}
	
	/**
	 * Process the text of a container
	 */
	
	private void processContainerText()
	{
		// Handing control back to the heading lets a following label be taken as a heading label
		// again.
		mItemType = ItemType.heading;	// reset back from the text item type
		
		// handle log and text object cases here, where the closing </vtx:text> tag is found
		if (mProcessingLog == true)		// output stored in mLogString and not output here
		{
			mLogString = mTextOutBuffer.toString();
			// Example: "<p>a</p><p>b</p>" becomes "<BR>a<BR>b".
			mLogString = mLogString.replace("<p>", "<BR>")
									.replace("</p>", "")
									.replace("<BR></BR>", "<BR>");
			mTextOutBuffer.setLength(0);
			mProcessingLog = false;
		}
		else if (mCurrentItem instanceof TextItem)
		{
			// Replace the <p> tags with a line break and collapse empty <BR></BR> pairs into a single break.
			String textString = mTextOutBuffer.toString().replace("<p>", "<BR>")
															  .replace("</p>", "")
															  .replace("<BR></BR>", "<BR>");
			((TextItem)mCurrentItem).setContents(textString);
			mTextOutBuffer.setLength(0);
		}
		
		// Dropping the item and the XML buffer here keeps collected markup from leaking into the
		// next container.
		mCurrentItem = null;
		mCollectingXml = false;
		mXmlOutBuffer.setLength(0);
	}
	
	/**
	 * Process an element that may contain text
	 * @param namespace	the namespace to define
	 * @param qName		the element name
	 * @param attributes the element attributes
	 */
	
	private void processCurrentElement(String namespace, String qName, Attributes attributes)
	{
		// body and html wrappers are left out of the text buffer, so only their contents are
		// collected.
		if (mCollectingText == true && (qName.equals("body") == false && qName.equals("html") == false))
		{
			writeElement(mTextOutBuffer, namespace, qName, attributes);  // let the HTML come through natively
		}
		
		// XML does not need to be parsed, so just write it out
		if (mCollectingXml == true)
			writeElement(mXmlOutBuffer, namespace, qName, attributes);
		
		// feed in the TableLookAttributes 
		if (mItemType == ItemType.table) 
			processTableLookAttributes(qName, attributes);

		/* 
		 * check for mAreaType == AreaType.container so that if HTML is placed at a different location, such 
		 * as within the heading or labels area, it won't mess up the body collection 
		 */
		if (mAreaType == AreaType.container && mItemType == ItemType.text && qName.equals("head"))
		{
			writeElement(mTextOutBuffer, namespace, qName, attributes);
			mCollectingText = true;
		}
	}
	
	/**
	 * Scan for and process cellFormatProperties elements
	 * @param qName			the element name
	 * @param attributes	the element attributes
	 */
	
	private void processTableLookAttributes(String qName, Attributes attributes)
	{
		// keep track of changes to what subpart of cellFormatProperties is being processed
		// specifically, only process subparts of the properties element
		if (qName.equals("cellFormatProperties") == true)
			mProcessingCellFormatProps = true;
		else if (qName.equals("borderProperties") == true)
			mProcessingBorderProps = true;
		else if (mProcessingCellFormatProps == true)
		{
			if (qName.equals("caption") == true)
				mCellFormatArea = CellFormatArea.caption;
			else if (qName.equals("columnLabels") == true)
				mCellFormatArea = CellFormatArea.columnLabels;
			else if (qName.equals("cornerLabels") == true)
				mCellFormatArea = CellFormatArea.cornerLabels;
			else if (qName.equals("data") == true)
				mCellFormatArea = CellFormatArea.data;
			else if (qName.equals("footnotes") == true)
				mCellFormatArea = CellFormatArea.footnotes;
			else if (qName.equals("layers") == true)
				mCellFormatArea = CellFormatArea.layers;
			else if (qName.equals("rowLabels") == true)
				mCellFormatArea = CellFormatArea.rowLabels;
			else if (qName.equals("title") == true)
				mCellFormatArea = CellFormatArea.title;
		}
		
		if (qName.equals("generalProperties") == true)
			processGeneralProperties(attributes);
		
		if (qName.equals("footnoteProperties") == true)
			processFootnoteProperties(attributes);
		
		if (mProcessingCellFormatProps == true && qName.equals("vizml:style") == true)
			processCellFormatProperties(attributes);

		/* 
		 * process all of the border properties elements as a group, since the rowHeader etc. subvalues
		 * are important too, not just the borderAreaValue
		 */
		if (mProcessingBorderProps == true)
			processBorderProperties(qName, attributes);
		
		if (qName.equals("printingProperties") == true)
			processPrintingProperties(attributes);
	}

	/**
	 * Process the closing of an element that may contain text
	 * @param qName		the element name
	 */
	
	private void closeCurrentElement(String qName)
	{
		if (mCollectingText == true && (qName.equals("body") == false && qName.equals("html") == false))
		{
			mTextOutBuffer.append("</" + qName + ">");
		}
		
		// XML does not need to be parsed, so just write it out
		if (mCollectingXml == true)
			mXmlOutBuffer.append("</").append(qName).append(">");
		
		// check for mAreaType == AreaType.container so if HTML is placed at a different location, such 
		// as within the heading or labels area, it won't mess up the body collection
		if (mAreaType == AreaType.container && mItemType == ItemType.text && (qName.equals("html") == true || qName.equals("body") == true))
			mCollectingText = false;
		
		if (mItemType == ItemType.table)
		{
			if (qName.equals("cellFormatProperties") == true)
			{
				mProcessingCellFormatProps = false;
				mCellFormatArea = CellFormatArea.none;
			}
			else if (qName.equals("borderProperties") == true)
				mProcessingBorderProps = false;
		}
	}
	
	/**
	 * Process attributes in the opening vps:pagesetup tag
	 * @param attribs
	 */
	
	private void processPageSetupAttributes(Attributes attribs)
	{
		String attr = attribs.getValue("initial-page-number");
		// Only a leading digit is checked; a value such as "3a" still passes and makes
		// Integer.valueOf throw NumberFormatException out of the parser.
		if (attr != null && attr.length() > 0 && Character.isDigit(attr.charAt(0)))
			mPageSetup.setInitPageNumber(Integer.valueOf(attr));
		
		attr = attribs.getValue("margin-bottom");
		if (attr != null && attr.length() > 0)
			mPageSetup.setMarginBottom(attr);
		
		attr = attribs.getValue("margin-left");
		if (attr != null && attr.length() > 0)
			mPageSetup.setMarginLeft(attr);
		
		attr = attribs.getValue("margin-top");
		if (attr != null && attr.length() > 0)
			mPageSetup.setMarginTop(attr);
		
		attr = attribs.getValue("margin-right");
		if (attr != null && attr.length() > 0)
			mPageSetup.setMarginRight(attr);
		
		attr = attribs.getValue("reference-orientation");
		if (attr != null && attr.length() > 0)
			mPageSetup.setReferenceOrientation(attr);
		
		attr = attribs.getValue("space-after");
		if (attr != null && attr.length() > 0)
			mPageSetup.setSpaceAfter(attr);
		
		attr = attribs.getValue("chart-size");
		if (attr != null && attr.length() > 0)
			mPageSetup.setChartSize(attr);
		
		attr = attribs.getValue("paper-width");
		if (attr != null && attr.length() > 0)
			mPageSetup.setPaperWidth(attr);
		
		attr = attribs.getValue("paper-height");
		if (attr != null && attr.length() > 0)
			mPageSetup.setPaperHeight(attr);
	}
	
	/**
	 * Process a vtx:text element
	 * @param attribs
	 */
	
	private void processNewText(Attributes attribs)
	{
		TextItem textItem = null;
		
		String type = attribs.getValue("type");
		String subType = attribs.getValue("subType");
		String command = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		
		// type is required; a vtx:text without it throws a NullPointerException here. Unrecognised
		// types create no item but still clear the label.
		if (type.equals("log") == true)
		{
			mProcessingLog = true;
		}
		else if (type.equals("title") == true)
		{
			textItem = new TitleItem();
			
			// The title preference overrides the container visibility for titles only.
			mItemVisible = isItemVisiblePreference("title_contents", PrefDefaults.DEF_TITLE_CONTENTS);
		}
		else if (type.equals("page-title") == true)
		{
			textItem = new PageTitleItem();
		}
		else if (type.equals("text") == true)
		{
			textItem = new TextItem();
		}
		
		if (textItem != null)
		{
			textItem.setSubType(subType);
			textItem.setProcedureName(command);
			if (version != null && version.length() > 0)
				textItem.setCreatorVersion(version);
			
			if (mCurrentLabel.length() > 0)
				textItem.setDescription(mCurrentLabel);
			
			textItem.setAlignment(mAlignment);
			textItem.setVisible(mItemVisible);
			// Page titles always start a new page.
			textItem.setPageBreak(mPageBreak || type.equals("page-title"));
			
			mCurrentHeader.insertChildItem(textItem, -1);
			mCurrentItem = textItem;
		}
		
		// don't let the label carry over to the next item
		mCurrentLabel = "";
	}
	
	/**
	 * Process a note, warning or standard table
	 * @param attribs
	 * @return true if the table has a table look id
	 */
	
	private boolean processNewTable(Attributes attribs)	
	{
		boolean hasTableLook = false;
		
		String type = attribs.getValue("type");			// note, warning, table
		String subType = attribs.getValue("subType");
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String vdpId = attribs.getValue("VDPId");
		String vizSource = attribs.getValue("ViZmlSource");
		
		TableItem tableItem = null;
		
		if (isNote(type))
			tableItem = new NotesItem();
		else if (isWarning(type))
			tableItem = new WarningItem();
		else if (isTable(type))
			tableItem = new TableItem();
		
		// optional table look
		String lookId = attribs.getValue("tableLookId");
		if (lookId != null && lookId.length() > 0)
		{
			hasTableLook = true;
		}
		
		if (tableItem != null)
		{
			tableItem.setSubType(subType);
			
			if (hasTableLook)
			{
				 tableItem.setTableLookId(lookId);
				 // A table look's properties are only applied when a designated document exists.
				 if( OutputManager.getOutputManager().getDesignatedDocument() != null )
				 {
					 // with a designated document, apply the table property if one exists for this look
					  TableProperties props = OutputDocument.getTableProperty(lookId);
					  if( props != null )
						  tableItem.setDisplayedTableProperties(props);
			     }
			}

			tableItem.setProcedureName(commandName);
			if (version != null && version.length() > 0)
				tableItem.setCreatorVersion(version);

			if (mCurrentLabel.length() > 0)
				tableItem.setDescription(mCurrentLabel);
			
			tableItem.setAlignment(mAlignment);
			tableItem.setVisible(mItemVisible);
			
			if (vizSource != null && vizSource.length() > 0)
			{
				try
				{
					tableItem.setVizSourceId(vizSource);
					// Both the ViZml and VDP ids must be decimal longs; a malformed id only logs,
					// and the item is still added.
					Long vizId = new Long(vizSource);
					OutputManager.getOutputManager().getViZml(vizId).addViZmlListener(tableItem);
				}
				catch (NumberFormatException nfe)
				{
					nfe.printStackTrace();
				}
			}
			
			if (vdpId != null && vdpId.length() > 0)
			{
				try
				{
					Long vdpl = Long.valueOf(vdpId);
					tableItem.setVDPid(vdpl);
					OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(tableItem);
				}
				catch (NumberFormatException nfe)
				{
					nfe.printStackTrace();
				}
			}
			
			mCurrentHeader.insertChildItem(tableItem, -1);
			mCurrentItem = tableItem;
		}
		
		// don't let the label carry over to the next item
		mCurrentLabel = "";
		
		return hasTableLook;
	}
	
	/**
	 * Determine if the item is a note by the type string
	 * @param type the type attribute
	 * @return true if the type string represents a note
	 */
	
	private boolean isNote(String type)
	{
		return type.equals("note") || type.equals("lightweightNote");
	}
	
	/**
	 * Determine if the item is a warning by the type string
	 * @param type the type attribute
	 * @return true if the type string represents a warning
	 */
	
	private boolean isWarning(String type)
	{
		return type.equals("warning") || type.equals("lightweightWarning");
	}
	
	/**
	 * Determine if the item is a table by the type string
	 * @param type the type attribute
	 * @return true if the type string represents a table
	 */
	
	private boolean isTable(String type)
	{
		return type.equals("table") || type.equals("lightweightTable");
	}

	/**
	 * Determine the visibility of an output item from stored preferences.
	 * If no corresponding value is found, then default to "true" unless the value "hidden" is found
	 * @param preferenceKey		the output item preference key
	 * @param defaultValue		the default preference if it can't be found
	 * @return	false if the preference equals "hidden", otherwise true
	 */
	
	private boolean isItemVisiblePreference(String preferenceKey, String defaultValue)
	{
		boolean itemVisible = true;
		
		// The default is returned when the preference is absent; an empty stored value counts as
		// visible.
		String vizPrefValue = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("viewer").get(preferenceKey, defaultValue);
		if (vizPrefValue != null && vizPrefValue.length() > 0)
			itemVisible = (vizPrefValue.equals("hidden") == false);
	
		return itemVisible;
	}
	
	/**
	 * Process a light table
	 * @param attribs
	 * @return true if the table has a table look id
	 */
	
	private boolean processLightTable(Attributes attribs)
	{
		boolean hasTableLook = false;
		
		String type = attribs.getValue("type");			// note, warning, table
		String subType = attribs.getValue("subType");
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String tableId = attribs.getValue("tableId");
		
		LightTableItem ltItem = null;
		
		// switch on the type attribute rather than the existence of the tableId
		if (isNote(type))
		{
			ltItem = new LightTableItem(OutputItemType.NOTE);
			// For light tables, the preference for the table's type replaces the container's
			// visibility.
			mItemVisible = isItemVisiblePreference("notes_contents", PrefDefaults.DEF_NOTES_CONTENTS);
		}
		else if (isWarning(type))
		{
			ltItem = new LightTableItem(OutputItemType.WARNING);
			mItemVisible = isItemVisiblePreference("warnings_contents", PrefDefaults.DEF_WARNINGS_CONTENTS);
		}
		else if (isTable(type))
		{
			ltItem = new LightTableItem(OutputItemType.PIVOT);
			mItemVisible = isItemVisiblePreference("pivot_table_contents", PrefDefaults.DEF_PIVOT_TABLE_CONTENTS);
		}
		
		if (ltItem != null)
		{
			// tableId has already been checked as non-empty by the caller, but a non-numeric value
			// throws NumberFormatException here, and that is not caught.
			ltItem.setTableId(Long.valueOf(tableId));
			ltItem.setSubType(subType);
			ltItem.setProcedureName(commandName);
			if (version != null && version.length() > 0)
				ltItem.setCreatorVersion(version);
			
			if (mCurrentLabel.length() > 0)
				ltItem.setDescription(mCurrentLabel);
			
			ltItem.setAlignment(mAlignment);
			ltItem.setVisible(mItemVisible);
			
			String lookId = attribs.getValue("tableLookId");
			hasTableLook = lookId != null && lookId.length() > 0;
			if (hasTableLook && OutputManager.getOutputManager().getDesignatedDocument() != null) {
				TableProperties props = OutputDocument.getTableProperty(lookId);
				if( props != null ) ltItem.setDisplayedTableProperties( props );
			}
			
			mCurrentHeader.insertChildItem(ltItem, -1);
			mCurrentItem = ltItem;

			// register as a table listener unless running as server admin
			if( DataServerProxy.isServerAdmin() == false )
				BPFactory.get().addTableListener(Long.valueOf(tableId), ltItem);
		}
		
		// don't let the label carry over to the next item
		mCurrentLabel = "";
		
		return hasTableLook;
	}
	
	/**
	 * Process a jsontable element
	 * @param attribs
	 */
	
	private void processJsonTable(Attributes attribs)
	{
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String vdpId = attribs.getValue("VDPId");
		
		JsonTableItem jsonItem = new JsonTableItem(convertLocale(mCurrentHeader.getOLocale()));
		
		jsonItem.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			jsonItem.setCreatorVersion(version);
		
		if (mCurrentLabel.length() > 0)
			jsonItem.setDescription(mCurrentLabel);
		
		jsonItem.setAlignment(mAlignment);
		jsonItem.setVisible(mItemVisible);
		
		if (vdpId != null && vdpId.length() > 0)
		{
			try
			{
				Long vdpl = Long.valueOf(vdpId);
				jsonItem.setVDPid(vdpl);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(jsonItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		mCurrentHeader.insertChildItem(jsonItem, -1);
		mCurrentItem = jsonItem;

		mCurrentLabel = "";
	}
	
	/**
	 * Process a vgr:graph element
	 * @param attribs
	 */
	
	private void processNewGraph(Attributes attribs)
	{
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String vdpId = attribs.getValue("VDPId");
		String vizSource = attribs.getValue("ViZmlSource");
		String editable = attribs.getValue("editable");
		
		/* a "no" value means that a chart can't be edited at all; a "stylesOnly" value means only the
		 * graph settings and not the chart data can be customized; both are handled identically
		 */
		boolean canEdit = true;
		// Both "no" and "stylesOnly" make the chart non-editable; the check ignores case.
		if (editable != null && (editable.equalsIgnoreCase("no") || editable.equalsIgnoreCase("stylesOnly")))
			canEdit = false;
		
		ChartItem graphItem = new ChartItem();
		
		graphItem.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			graphItem.setCreatorVersion(version);
		
		if (mCurrentLabel.length() > 0)
			graphItem.setDescription(mCurrentLabel);
		
		graphItem.setAlignment(mAlignment);
		graphItem.setEditable(canEdit);
		graphItem.setVisible(mItemVisible);
		
		String editor = attribs.getValue("editor");
		if (editor != null && editor.length() > 0)
			graphItem.setChartType(editor.equalsIgnoreCase("ChartEditor"));
		
		if (vizSource != null && vizSource.length() > 0)
		{
			try
			{
				graphItem.setVizSourceId(vizSource);
				Long vdpl = new Long(vizSource);
				OutputManager.getOutputManager().getViZml(vdpl).addViZmlListener(graphItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		if (vdpId != null && vdpId.length() > 0)
		{
			try
			{
				Long vdpl = Long.valueOf(vdpId);
				graphItem.setVDPid(vdpl);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(graphItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		// Check for map attributes.  If not present pass null to the chart object
		String mainMapId = attribs.getValue("dataMapId");
		String mainMapURI = attribs.getValue("dataMapURI");
		if ( mainMapId != null && mainMapId.length() > 0 ) {
			try
			{				
				Long vdpl = Long.valueOf(mainMapId);
				graphItem.setDataMapId(vdpl);
				graphItem.setDataMapURI(mainMapURI);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(graphItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
			
		}
		else
			graphItem.setMainMapData(null);
			
		// Reference map attributes 
		String refMapId = attribs.getValue("refMapId");
		String refMapURI = attribs.getValue("refMapURI");
		if ( refMapId != null && refMapId.length() > 0 ) {
			try
			{				
				Long vdpl = Long.valueOf(refMapId);
				graphItem.setRefMapId(vdpl);
				graphItem.setRefMapURI(refMapURI);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(graphItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		else
			graphItem.setRefMapData(null);
		
		String csvFileIds = attribs.getValue("csvFileIds");
		String csvFileNames = attribs.getValue("csvFileNames");
		if ( csvFileIds != null && csvFileIds.length() > 0 && csvFileNames != null && csvFileNames.length() > 0)
		{
			graphItem.setCsvFileIdsStr(csvFileIds);
			graphItem.setCsvFileNamesStr(csvFileNames);
			// Example: "12;34" registers VDP ids 12 and 34 and renders once after each
			// registration. A bad entry is skipped without stopping the rest.
			String[] strArray = csvFileIds.split(";");
			for (int i=0; i<strArray.length; i++)
			{
				try
				{
					Long vdpl = Long.valueOf(strArray[i]);
					OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(graphItem);
					graphItem.render();
				}
				catch (NumberFormatException nfe)
				{
					nfe.printStackTrace();
				}
			}
		}
		else
		{
			graphItem.setCsvFileIdsStr(null);
			graphItem.setCsvFileNamesStr(null);
		}
		
		mCurrentHeader.insertChildItem(graphItem, -1);
		mCurrentItem = graphItem;
		
		mCurrentLabel = "";
	}

	/**
	 * The graph service counterpart of processNewGraph; it adds the item under the current header
	 * and keeps it current so later sourceVariable and chartOptions elements can attach to it.
	 */
	private void processGraphService(Attributes attribs)
	{
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String vdpId = attribs.getValue("VDPId");

		String vizSource = attribs.getValue("ViZmlSource");
		
		GraphServiceItem graphItem = new GraphServiceItem();

		// the image is a jpeg
		graphItem.setImageType("jpg");
		
		// Prime the GraphServiceItem with the most significant bits of a random UUID
		// to represent the image data's identity
		graphItem.setImageDataId( UUID.randomUUID().getMostSignificantBits() );

		graphItem.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			graphItem.setCreatorVersion(version);

		if (mCurrentLabel.length() > 0)
			graphItem.setDescription(mCurrentLabel);

		graphItem.setAlignment(mAlignment);
		graphItem.setVisible(mItemVisible);

		if (vizSource != null && vizSource.length() > 0)
		{
			try
			{
				graphItem.setVizSourceId(vizSource);
				Long vdpl = new Long(vizSource);
				OutputManager.getOutputManager().getViZml(vdpl).addViZmlListener(graphItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		if (vdpId != null && vdpId.length() > 0)
		{
			try
			{
				Long vdpl = Long.valueOf(vdpId);
				graphItem.setVDPid(vdpl);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(graphItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		mCurrentHeader.insertChildItem(graphItem, -1);
		mCurrentItem = graphItem;

		mCurrentLabel = "";
	}
	/**
	 * A missing or non-numeric index attribute throws NumberFormatException from the parser; the
	 * variable is dropped if the current item is not a GraphServiceItem.
	 */
	private void processGraphServiceVariables(Attributes attribs)
	{
		int varIndex = Integer.parseInt(attribs.getValue("index"));
		
		if ( mCurrentItem instanceof GraphServiceItem ) {
			((GraphServiceItem)mCurrentItem).addSourceVariable(varIndex);
		}
	}
	
	
	/**
	 * Process a vizJSON element
	 * @param attribs
	 */
	
	private void processNewJsonChart(Attributes attribs)
	{
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String vdpId = attribs.getValue("JSONId");
		
		JsonChartItem jsonItem = new JsonChartItem(convertLocale(mCurrentHeader.getOLocale()));
		
		jsonItem.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			jsonItem.setCreatorVersion(version);
		
		if (mCurrentLabel.length() > 0)
			jsonItem.setDescription(mCurrentLabel);
		
		jsonItem.setAlignment(mAlignment);
		jsonItem.setVisible(mItemVisible);
		
		if (vdpId != null && vdpId.length() > 0)
		{
			try
			{
				Long vdpl = Long.valueOf(vdpId);
				jsonItem.setVDPid(vdpl);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(jsonItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		mCurrentHeader.insertChildItem(jsonItem, -1);
		mCurrentItem = jsonItem;

		mCurrentLabel = "";
	}
	
	/**
	 * Process the opening of a vizJSONTemplate element
	 * @param attribs
	 */
	
	private void processNewJsonChartTemplate(Attributes attribs)
	{
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String templateId = attribs.getValue("templateId");
		
		JsonChartItem jsonItem = new JsonChartItem(convertLocale(mCurrentHeader.getOLocale()));
		
		jsonItem.setTemplate(true);
		jsonItem.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			jsonItem.setCreatorVersion(version);
		
		if (mCurrentLabel.length() > 0)
			jsonItem.setDescription(mCurrentLabel);
		
		jsonItem.setAlignment(mAlignment);
		jsonItem.setVisible(mItemVisible);
		
		if (templateId != null && templateId.length() > 0)
		{
			try
			{
				// A template id is only recorded here; the item is registered for its VDP when the
				// element closes.
				jsonItem.setVDPid(Long.valueOf(templateId));
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		mCurrentHeader.insertChildItem(jsonItem, -1);
		mCurrentItem = jsonItem;

		mCurrentLabel = "";
	}
	
	/**
	 * Process the opening of a interactiveJSON element
	 * @param attribs
	 */
	
	private void processNewJsonInteractiveItem(Attributes attribs)
	{
		// Any exception thrown while building the item is caught at the end of this method, so a
		// bad interactive item is left out instead of stopping the parse.
		try {
		String name = attribs.getValue("name");
		String version = attribs.getValue("creator-version");
		String interactiveId = attribs.getValue("interactiveId");
		// Example: name "tcm" and path "x.json" give "tcm.x.json". A missing path gives
		// "tcm.null".
		String path = name + "." + attribs.getValue("path");
		String oLocale = convertLocale(mCurrentHeader.getOLocale());
		ResourceBundle resBundle = CoreResUtil.getBundle( ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale() );
		
		JsonInteractiveItem jsonInteractiveItem;
		String description = "";
		
		//GSAR
		if (name.equals("gsar"))
		{
			String initialView = attribs.getValue("criterion");
			description = initialGSARViewToOutlineTitle(initialView);
			String viewItemId = initialGSARViewToTemplateId(initialView);
			// Returning early for unmatched paths leaves the label in place for the next item and
			// adds nothing.
			if (path.contains("mostInterestingRules")) {
				jsonInteractiveItem = new RulesMapInteractiveItem(oLocale, viewItemId);
			}
			else if (path.contains("rulesWordCloud")) {
				jsonInteractiveItem = new RulesWordCloudInteractiveItem(oLocale, viewItemId);
			}
			else
		{
				// only the STEM rules charts are recognized as GSAR interactive items
				return;
			}
			if (jsonInteractiveItem != null)
				jsonInteractiveItem.setDescription(description);
		}
		// STP
		else if (name.equals("stp"))
		{
			if (path.contains("ssMapWithRelatedTable"))
			{
				jsonInteractiveItem = new STPCorrelationsHeatMapInteractiveItem(oLocale);
				description = resBundle.getString("IDS_STP_CORRELATIONS_HEAT_MAP");
			}
			else if (path.contains("msMapWithRelatedTSPLotAndTable"))
			{
				jsonInteractiveItem = new STPCorrelationsMapInteractiveItem(oLocale);
				description = resBundle.getString("IDS_STP_CORRELATIONS_MAP");
			}
			else if (path.contains("locationClusterMap"))
			{
				boolean orderByCloseness = path.contains("orderByCloseness");
				jsonInteractiveItem = new STPClustersMapInteractiveItem(oLocale, orderByCloseness);
				description = resBundle.getString(orderByCloseness ? "IDS_STP_CLUSTERS_MAP_BY_CLOSENESS" : 
										"IDS_STP_CLUSTERS_MAP_BY_SIZE");
			}
			else
			{
				// only the STP map and cluster charts are recognized as STP interactive items
				return;
			}
		}
		// TCM
		else if (name.equals("tcm"))
		{
			if (path.contains("overallModelQualityHistogram")) {
				String comparer = attribs.getValue("type");
				if (comparer.equals("AIC")) {
					jsonInteractiveItem = new TCMModelQualityInteractiveItem(oLocale, mCurrentLabel, TCMModelQualityInteractiveItem.Type.AIC);
				} else if (comparer.equals("BIC")) {
					jsonInteractiveItem = new TCMModelQualityInteractiveItem(oLocale, mCurrentLabel, TCMModelQualityInteractiveItem.Type.BIC);
				} else if (comparer.equals("NBIC")) {
					jsonInteractiveItem = new TCMModelQualityInteractiveItem(oLocale, mCurrentLabel, TCMModelQualityInteractiveItem.Type.NBIC);
				} else if (comparer.equals("RMSE")) {
					jsonInteractiveItem = new TCMModelQualityInteractiveItem(oLocale, mCurrentLabel, TCMModelQualityInteractiveItem.Type.RMSE);
				} else if (comparer.equals("RMSPE")) {
					jsonInteractiveItem = new TCMModelQualityInteractiveItem(oLocale, mCurrentLabel, TCMModelQualityInteractiveItem.Type.RMSPE);
				} else if (comparer.equals("r-Squared")) {
					jsonInteractiveItem = new TCMModelQualityInteractiveItem(oLocale, mCurrentLabel, TCMModelQualityInteractiveItem.Type.R_SQUARED);
				} else {
					jsonInteractiveItem = new TCMModelQualityInteractiveItem(oLocale, mCurrentLabel);
				} 	
				description = mCurrentLabel;
			} else if (path.contains("outlierDistributionHistogram")) {
				jsonInteractiveItem = new TCMOutlierDistributionInteractiveItem(oLocale);
			 	description = resBundle.getString("IDS_TCM_OUTLIER_DISTRIBUTION");
			} else if (path.contains("overallModelSystem")) {
				String numModels = attribs.getValue("topModels");
				String display = attribs.getValue("display");
				int highlightModelsType = initialTCMHighlightModelsTypeToId(display);				
				
				jsonInteractiveItem = new TCMModelSystemInteractiveItem(oLocale, highlightModelsType, Integer.valueOf(numModels).intValue());
				String singleSeriesName = attribs.getValue("series");
				if (singleSeriesName != null && singleSeriesName.length() > 0) {
					((TCMModelSystemInteractiveItem)jsonInteractiveItem).setSingleSeriesName(singleSeriesName);
				}
				description = mCurrentLabel;
				jsonInteractiveItem.setModelSystemFilePath(attribs.getValue("modelSystemFilePath"));
				String sigLevel = attribs.getValue("sigLevel");
				((TCMModelSystemInteractiveItem)jsonInteractiveItem).setSigValue(sigLevel);
			} else if (path.contains("outlierRootCauseAnalysis")) {
				String reloadOutlierRootCauseAnalysis = attribs.getValue("showMessage");
				if (reloadOutlierRootCauseAnalysis != null && reloadOutlierRootCauseAnalysis.equalsIgnoreCase("true")) {
					jsonInteractiveItem = new TCMOutlierRootCauseAnalysisInteractiveItem(oLocale, mCurrentLabel, false);
					((TCMOutlierRootCauseAnalysisInteractiveItem)jsonInteractiveItem).setSeriesName(mCurrentLabel);
				} else {
					jsonInteractiveItem = new TCMOutlierRootCauseAnalysisInteractiveItem(oLocale, true);
				}
				description = mCurrentLabel;
				jsonInteractiveItem.setModelSystemFilePath(attribs.getValue("modelSystemFilePath"));
			} else if (path.contains("impactDiagramCauses")) {
				String seriesOfInterest = attribs.getValue("seriesFullName");
				if (seriesOfInterest == null) {
					// derive the series from the label
					seriesOfInterest = mCurrentLabel.substring(0, mCurrentLabel.lastIndexOf(':'));
				} else {
					String derivedseriesOfInterest = mCurrentLabel.substring(0, mCurrentLabel.lastIndexOf(':'));
					// A seriesFullName that differs from the series taken from the label is
					// replaced by the label's series, so in effect the label always wins.
					if (!seriesOfInterest.equals(derivedseriesOfInterest)) {
						seriesOfInterest = mCurrentLabel.substring(0, mCurrentLabel.lastIndexOf(':'));
					}
				}
				String initialDiagramState = attribs.getValue("initial");
				//look for an existing impact diagram for this series and remove it if it exists
				if (mImpactDiagramsProcessed.containsKey(mCurrentLabel)) {
					JsonInteractiveItem oldDiagram = mImpactDiagramsProcessed.get(mCurrentLabel);
					for (int i = 0; i < mCurrentHeader.getChildCount(); i++) {
						if (mCurrentHeader.getChildItem(i) == oldDiagram) {
							mCurrentHeader.removeChildItem(i);
							mImpactDiagramsProcessed.remove(mCurrentLabel);
							break;
						}
					}
				}
				description = mCurrentLabel;
				jsonInteractiveItem = new TCMImpactDiagramInteractiveItem(oLocale);
				((TCMImpactDiagramInteractiveItem)jsonInteractiveItem).setInitialSeriesOfInterest(seriesOfInterest);
				if (initialDiagramState != null) {
					((TCMImpactDiagramInteractiveItem)jsonInteractiveItem).setInitialImpactDiagramState(initialDiagramState.equalsIgnoreCase("effects") ? TCMImpactDiagramInteractiveItem.InitialImpactDiagramState.EFFECTS :TCMImpactDiagramInteractiveItem.InitialImpactDiagramState.CAUSES);
				} else {
					((TCMImpactDiagramInteractiveItem)jsonInteractiveItem).setInitialImpactDiagramState(TCMImpactDiagramInteractiveItem.InitialImpactDiagramState.EFFECTS);
				}
				jsonInteractiveItem.setModelSystemFilePath(attribs.getValue("modelSystemFilePath"));
				// The new diagram is recorded under its label so a later diagram with the same
				// label will replace it.
				mImpactDiagramsProcessed.put(mCurrentLabel, jsonInteractiveItem);
			} else if (path.contains("scenarioAnalysisforSeries")) {
				jsonInteractiveItem = new TCMScenarioAnalysisInteractiveItem(oLocale);
				description = mCurrentLabel;				
			} else if (path.contains("scenarioAnalysisSeriesPlotforSeries")) {
				String seriesOfInterest = attribs.getValue("series");
				jsonInteractiveItem = new TCMScenarioAnalysisSeriesPlotInteractiveItem(oLocale);
				((TCMScenarioAnalysisSeriesPlotInteractiveItem)jsonInteractiveItem).setSeriesOfInterest(seriesOfInterest);
				description = mCurrentLabel;				
			} else {
				// only the TCM charts above are recognized as TCM interactive items
				return;
			}
		}
		else if (name.equals("tse"))
		{
			// nothing supported yet
			return;
		}
		else
		{
			return;
		}

		// general/common setup
		jsonInteractiveItem.setDescription(description);
		jsonInteractiveItem.setJsonPath(path);

		// All interactive items are templates, and their VDP is registered when interactiveJSON
		// closes.
		jsonInteractiveItem.setTemplate(true);
		jsonInteractiveItem.setProcedureName(name);
		if (version != null && version.length() > 0)
			jsonInteractiveItem.setCreatorVersion(version);
		
		jsonInteractiveItem.setAlignment(mAlignment);
		jsonInteractiveItem.setVisible(mItemVisible);
		
		if (interactiveId != null && interactiveId.length() > 0)
		{
			try
			{
				jsonInteractiveItem.setVDPid(Long.valueOf(interactiveId));
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		mCurrentHeader.insertChildItem(jsonInteractiveItem, -1);
			mCurrentItem = jsonInteractiveItem;

		mCurrentLabel = "";
		} catch (Exception e) { e.printStackTrace();}
	}
	
	
	/**
	 * Convert a Java-style locale to an absolute locale
	 * @param locale	the locale to convert
	 * @return			the locale with a "_" in place of "-" if found; other unchanged
	 */
	
	private String convertLocale(String locale)
	{
		String cvtLocale = locale;
		if (locale != null && locale.length() > 0)
		{
			int pos = locale.indexOf('-');
			// Example: "en-US" becomes "en_US". Only the first dash changes, and a leading or
			// trailing dash leaves the value as it is.
			if (pos > 0 && locale.length() > pos + 1)
				cvtLocale = locale.substring(0, pos) + "_" + locale.substring(pos + 1);
		}
		return cvtLocale;
	}

	/**
	 * Returns the template ID corresponding to the given attribute value from an 
	 * <interactiveJSON> output item for a GSAR chart.
	 * 
	 * @param initialviewAttribute the <interactiveJSON>'s criterion attribute that specifies the initial view to use when
	 * 							   opening the interactive TE view
	 * 
	 * @return the output item ID corresponding to the given initial view; the deployability ID if no other match is found
	 */
	private String initialGSARViewToTemplateId(String initialviewAttribute)
	{
		// Any unrecognised criterion, including a missing one, falls back to deployability; null
		// throws a NullPointerException.
		String templateID;
		
		// resolve the GSAR chart template name
		if (initialviewAttribute.equals("confidence")) {
			templateID = RulesMapInteractiveItem.ID_TOP_RULES_CONFIDENCE;
		} else if (initialviewAttribute.equals("rulesSupport")) {
			templateID = RulesMapInteractiveItem.ID_TOP_RULES_SUPPORT;
		} else if (initialviewAttribute.equals("lift")) {
			templateID = RulesMapInteractiveItem.ID_TOP_RULES_LIFT;
		} else if (initialviewAttribute.equals("antSupport")) {
			templateID = RulesMapInteractiveItem.ID_TOP_RULES_ANT_SUPPORT;
		} else {
			templateID = RulesMapInteractiveItem.ID_TOP_RULES_DEPLOYABILITY;
		}
		
		return templateID;
	}
	
	/**
	 * Returns the outline output item title corresponding to the given attribute value from an 
	 * <interactiveJSON> output item for a GSAR chart.
	 * 
	 * @param initialviewAttribute the <interactiveJSON>'s criterion attribute that specifies the initial view to use when
	 * 							   opening the interactive TE view
	 * 
	 * @return the outline output item title corresponding to the given initial view; the deployability title if no
	 * 		   other match is found
	 */
	private String initialGSARViewToOutlineTitle(String initialviewAttribute)
	{
		String outlineTitle;
		ResourceBundle resBundle = CoreResUtil.getBundle(
				ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		
		if (initialviewAttribute.equals("confidence"))
		{
			outlineTitle = resBundle.getString("IDS_STEM_RULES_CONFIDENCE");
		}
		else if (initialviewAttribute.equals("rulesSupport"))
		{
			outlineTitle = resBundle.getString("IDS_STEM_RULES_SUPPORT");
		}
		else if (initialviewAttribute.equals("lift"))
		{
			outlineTitle = resBundle.getString("IDS_STEM_RULES_LIFT");
		}
		else if (initialviewAttribute.equals("antSupport"))
		{
			outlineTitle = resBundle.getString("IDS_STEM_RULES_ANT_SUPPORT");
		}
		else
		{
			outlineTitle = resBundle.getString("IDS_STEM_RULES_DEPLOYABILITY");
		}
		
		return outlineTitle;
	}
	
	/**
	 * 
	 * @param initialHighlightModes the value of the "display" attribute on a TCM Overall Model System output item
	 * @return an integer value representing the type of highlighting to use
	 */
	private int initialTCMHighlightModelsTypeToId(String initialHighlightModes) {
		int type;
		// Values must match exactly, including case and spaces; anything else selects the
		// models-with-no-inputs highlight.
		if (initialHighlightModes.equals("Top models")) {
			type = TCMModelSystemInteractiveItem.ID_HIGHLIGHT_TOP_MODELS;
		} else if (initialHighlightModes.equals("All series")) {
			type = TCMModelSystemInteractiveItem.ID_HIGHLIGHT_ALL_SERIES;
		} else if (initialHighlightModes.equals("Single series")) {
			type = TCMModelSystemInteractiveItem.ID_HIGHLIGHT_SINGLE_SERIES;
		} else {
			type = TCMModelSystemInteractiveItem.ID_HIGHLIGHT_MODELS_WITH_NO_INPUTS;
		}
		
		return type;
	}
	
	/**
	 * Register the current JSON interactive item as a VDP listener
	 */
	private void completeJsonInteractiveTemplate()
	{
		if (mCurrentItem instanceof JsonInteractiveItem)
		{
			JsonInteractiveItem jsonInteractiveItem = (JsonInteractiveItem)mCurrentItem;
			
			long vdpl = jsonInteractiveItem.getVDPid();
			// A VDP id of zero means no id was set, so no listener is registered.
			if (vdpl != 0L)
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(jsonInteractiveItem);
		}
	}
	
	/**
	 * Register the current JSON chart item as a VDP listener
	 */
	private void completeJsonChartTemplate()
	{
		if (mCurrentItem instanceof JsonChartItem)
		{
			JsonChartItem jsonItem = (JsonChartItem)mCurrentItem;
			
			long vdpl = jsonItem.getVDPid();
			if (vdpl != 0L)
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(jsonItem);
		}
	}
	
	/**
	 * Add a geoJSON file id to the current JSON item
	 * @param attribs
	 */
	
	private void processGeoJsonFile(Attributes attribs)
	{
		// A geoJSON id is added only to a JSON chart or JSON interactive item; for any other
		// current item it is dropped.
		String geoJsonId = attribs.getValue("id");
		if (geoJsonId != null && geoJsonId.length() > 0)
		{
			try
			{
				Long vdpl = Long.valueOf(geoJsonId);
				
				if (mCurrentItem instanceof JsonChartItem)
				{
					JsonChartItem jsonItem = (JsonChartItem)mCurrentItem;
					
					jsonItem.getGeoJsonIDs().add(vdpl);
				}
				else if (mCurrentItem instanceof JsonInteractiveItem)
				{
					JsonInteractiveItem jsonInteractiveItem = (JsonInteractiveItem)mCurrentItem;
					
					jsonInteractiveItem.getGeoJsonIDs().add(vdpl);
				}
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
	}
	
	/**
	 * Process an image element
	 * @param attribs
	 */
	
	private void processNewImage(Attributes attribs)
	{
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String imageType = attribs.getValue("type");
		String vdpId = attribs.getValue("VDPId");
		
		ImageItem imageItem = new ImageItem();
		
		imageItem.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			imageItem.setCreatorVersion(version);
		
		imageItem.setImageType(imageType);
		
		if (mCurrentLabel.length() > 0)
			imageItem.setDescription(mCurrentLabel);
		
		imageItem.setAlignment(mAlignment);
		imageItem.setVisible(mItemVisible);
		
		if (vdpId != null && vdpId.length() > 0)
		{
			try
			{
				Long vdpl = Long.valueOf(vdpId);
				imageItem.setVDPid(vdpl);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(imageItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		mCurrentHeader.insertChildItem(imageItem, -1);
		mCurrentItem = imageItem;
		
		mCurrentLabel = "";
	}
	
	/**
	 * Process a model viewer element
	 * @param attribs
	 */
	
	private void processNewModel(Attributes attribs)
	{
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		
		String vdpId = attribs.getValue("VDPId");
		String pmmlId = attribs.getValue("PMMLId");
		String pmmlContainerId = attribs.getValue("PMMLContainerId");
		String statXMLContainerId = attribs.getValue("StatXMLContainerId");
		String printSetting = attribs.getValue("printSetting");
		
		ModelItem modelItem = new ModelItem();
		
		modelItem.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			modelItem.setCreatorVersion(version);
		
		if (mCurrentLabel.length() > 0)
			modelItem.setDescription(mCurrentLabel);
		
		modelItem.setAlignment(mAlignment);
		modelItem.setVisible(mItemVisible);
		modelItem.setOLang(mOLang);
		modelItem.setOLocale(mOLocale);
		if( printSetting != null && printSetting.length() > 0 )
			modelItem.setPrintSetting(printSetting);
		
		if (pmmlId != null && pmmlId.length() > 0)
		{
			try
			{
				modelItem.setPMMid(pmmlId);
				Long vdpl = Long.valueOf(pmmlId);
				OutputManager.getOutputManager().getViZml(vdpl).addViZmlListener(modelItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		if (vdpId != null && vdpId.length() > 0)
		{
			try
			{
				Long vdpl = Long.valueOf(vdpId);
				modelItem.setVDPid(vdpl);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(modelItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}

		if (pmmlContainerId != null && pmmlContainerId.length() > 0)
		{
			try
			{
				Long pmmlContainerIdL = Long.valueOf(pmmlContainerId);
				modelItem.setPMMLContainerId(pmmlContainerId);
				OutputManager.getOutputManager().getPMMLContainer(pmmlContainerIdL).addPMMLContainerListener(modelItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}

		}
		
		if (statXMLContainerId != null && statXMLContainerId.length() > 0)
		{
			try
			{
				Long statXMLContainerIdL = Long.valueOf(statXMLContainerId);
				modelItem.setStatXMLContainerId(statXMLContainerId);
				OutputManager.getOutputManager().getStatXMLContainer(statXMLContainerIdL).addStatXMLContainerListener(modelItem);
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		mCurrentHeader.insertChildItem(modelItem, -1);
		mCurrentItem = modelItem;
		
		mCurrentLabel = "";
	}
	
	/**
	 * Process a tree model element
	 * @param attribs
	 */
	
	private void processNewTreeModel(Attributes attribs)
	{
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		String treeType = attribs.getValue("subType");
		
		TreeModelItem treeModel = new TreeModelItem();
		
		treeModel.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			treeModel.setCreatorVersion(version);
		
		treeModel.setSubType(treeType);
		
		if (mCurrentLabel.length() > 0)
			treeModel.setDescription(mCurrentLabel);
		
		treeModel.setAlignment(mAlignment);
		treeModel.setVisible(mItemVisible);
		
		mCurrentHeader.insertChildItem(treeModel, -1);
		mCurrentItem = treeModel;
		
		mCurrentLabel = "";
	}
	
	/**
	 * Process a generic object
	 * @param attribs
	 */
	
	private void processGenericObject(Attributes attribs)
	{
		String type = attribs.getValue("type");
		String uri = attribs.getValue("uri");
		// Both type and uri are required; without either the object is traced and skipped, and the
		// label is kept for the next item.
		if( type == null || type.length() == 0 || uri == null || uri.length() == 0 )
		{
			TraceSettings.trace1( "!!!Bad object type in ViewerXml" , 512 );
			return;
		}
		
		GenericItem genObj = new GenericItem( null );
		
		if (mCurrentLabel.length() > 0)
			genObj.setDescription(mCurrentLabel);
		
		if( type.equals( "tree-model" ) )
			genObj.setTreeImage( true ); 
		
		if (uri != null && uri.length() > 0)
		{
			try
			{
				Long vdpl = Long.valueOf(uri);
				OutputManager.getOutputManager().getVDP(vdpl).addVDPListener(genObj);
				TraceSettings.trace1( "Generic VDPId: " + Long.toString(vdpl) , 512 );
			}
			catch (NumberFormatException nfe)
			{
				nfe.printStackTrace();
			}
		}
		
		mCurrentHeader.insertChildItem(genObj, -1);
		mCurrentItem = genObj;
		
		mCurrentLabel = "";
	}
	
	
	/**
	 * Pass the attributeList to the TableProperties#setGeneralPropertyFor(Attributes)
	 * @param attribs
	 */
	
	private void processGeneralProperties( Attributes attribs )
	{
		if( ( mCurrentItem instanceof TableItem ) == false ) return;
		
		( (TableItem)mCurrentItem ).getDisplayedTableProperties().setGeneralPropertyFor( attribs );
	}
	
	
	/**
	 * Pass the attributeList to the TableProperties#setFootnotePropertyFor(Attributes)
	 * @param attribs
	 */
	
	private void processFootnoteProperties( Attributes attribs )
	{
		if( ( mCurrentItem instanceof TableItem ) == false ) return;
		
		((TableItem) mCurrentItem ).getDisplayedTableProperties().setFootnotePropertyFor( attribs );
	}

	
	/**
	 * Pass the attributeList to the TableProperties#setCellFormatPropertyFor(Attributes, String)
	 * @param attribs
	 */
	
	private void processCellFormatProperties( Attributes attribs )
	{
		if( ( mCurrentItem instanceof TableItem ) == false ) return;
		// Style elements that come before any recognised area name are ignored.
		if( mCellFormatArea == CellFormatArea.none ) return;
		
		// Pass the area name as a string
		((TableItem)mCurrentItem ).getDisplayedTableProperties().setCellFormatPropertyFor( attribs, mCellFormatArea.name());
	}
	
	
	
	/**
	 * Pass the attribute list and the attrib. qname to the TableProperties#setBorderPropertyFor
	 * Since there may be multiple areas in the table border, pass the qname to help 
	 * keep the properties straight here.
	 * @param qname
	 * @param attribs
	 */
	
	private void processBorderProperties( String qname, Attributes attribs )
	{
		if( ( mCurrentItem instanceof TableItem ) == false ) return;
		
		((TableItem) mCurrentItem ).getDisplayedTableProperties().setBorderPropertyFor( attribs, qname );
	}
	
	
	/**
	 * Pass the attributeList to the TableProperties#setPrintPropertyFor(Attributes)
	 * @param attribs
	 */
	
	private void processPrintingProperties( Attributes attribs )
	{
		if( ( mCurrentItem instanceof TableItem ) == false ) return;
		
		( (TableItem)mCurrentItem ).getDisplayedTableProperties().setPrintPropertyFor( attribs );
	}
	
	
	/**
	 * Process a unknown object encountered in the xml stream
	 * 
	 * @param attribs
	 */
	
	private void processUnknownObject(Attributes attribs)
	{
		UnknownItem uo = new UnknownItem();
		
		String commandName = attribs.getValue("commandName");
		String version = attribs.getValue("creator-version");
		
		uo.setProcedureName(commandName);
		if (version != null && version.length() > 0)
			uo.setCreatorVersion(version);
		
		uo.setAlignment(mAlignment);
		
		if (mCurrentLabel.length() > 0)
			uo.setDescription(mCurrentLabel);
		
		// get viewer visibility preference
		String vizPrefValue = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("viewer").get("unknown_contents", PrefDefaults.DEF_UNKNOWN_CONTENTS);
		// Unknown items are visible only when the preference equals the first
		// VIEWER_CONTENTS_VALUES entry.
		uo.setVisible(IOptionConstants.VIEWER_CONTENTS_VALUES[0].equals(vizPrefValue));
			
		mCurrentHeader.insertChildItem(uo, -1);
		mCurrentItem = uo;
		
		mCurrentLabel = "";
	}
	
	/**
	 * Write an element and its attributes to a buffer
	 * @param buffer	the buffer holding the output
	 * @param namespace	the XML namespace
	 * @param name		the element name
	 * @param attribs	the attributes associated with the element
	 */
	
	private void writeElement(StringBuffer buffer, String namespace, String name, Attributes attribs)
	{
		buffer.append("<").append(name);
		
		// add a namespace to the html tag in order to generate the correct HTML report
		if (name.equals("html") == true && namespace.length() > 0)
		{
			buffer.append(" xmlns=\"").append(namespace).append("\"");
		}
		else if ( (name.equals("displaySettings") || name.equals("PMML")) && namespace.length() > 0)
		{
			/*
			 *  a <PMML> enclosed tree (e.g. in other trees) must have the XML schema and instance
			 *  namespaces declared
			 */
			buffer.append(" xmlns=\"").append(namespace).append("\"");
			// Tree XML is stored on its own and parsed again later, so it carries its own default
			// and xsi namespace declarations.
			buffer.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
		}
		
		int count = attribs.getLength();
		for (int i = 0; i < count; i++)
		{
			buffer.append(" ").append(attribs.getQName(i));
			
			// escape the XML characters &, >, < and " in the attribute value
			String escapedValue = attribs.getValue(i).replace("&", "&amp;").replace(">", "&gt;").replace("<", "&lt;").replace("\"", "&quot;");
			buffer.append("=\"").append(escapedValue).append("\"");
		}
		
		buffer.append(">");
	}

	
	/**
	 * Internal routine to extract and save the display settings for a new tree item as a compressed byte array.
	 */
	
	private void extractTreeDisplayXml()
	{
		if ( (mCurrentItem instanceof TreeModelItem) == false) return;
		
		TreeModelItem model = (TreeModelItem)mCurrentItem;
		byte[] displayXmlBytes;
		try
		{
			// UTF-8 is always supported, so the catch is never reached in practice.
			displayXmlBytes = mXmlOutBuffer.toString().getBytes("UTF-8");
			model.setDisplayData(ZipUtil.compressBytes(displayXmlBytes));  
		} 
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// The buffer is cleared even when the item is not a tree, so leftover XML does not carry
		// into the next item.
		mXmlOutBuffer.setLength(0);
	}
	
	/**
	 * Take the current XML data as a byte array and store it compressed in whatever item object is current.
	 */
	
	private void saveXmlToCurrentItem()
	{
		// With no current item the collected PMML is not cleared and stays in the buffer.
		if (mCurrentItem == null) return;
		
		try
		{
			byte[] bytes = mXmlOutBuffer.toString().getBytes("UTF-8");
			mCurrentItem.replaceCompressedXML(ZipUtil.compressBytes(bytes));
		}
		catch (UnsupportedEncodingException ignore)
		{
			ignore.printStackTrace();
		}
		mXmlOutBuffer.setLength(0);
	}
	
	/**
	 * Enum to distinguish the different item types
	 */
	
	private enum ItemType
	{
		unknown,
		heading,
		text,
		table,
		chart,
		treeModel,
		generic,
		image,
		model,
		graphService
	}
	
	/**
	 * Enum to distinguish the different areas to be processed
	 */
	
	private enum AreaType
	{
		unknown,
		container,
		page_setup,
		/**
		 * table_look and appearance are never assigned in this handler.
		 */
		table_look,
		appearance
	}
	
	/**
	 * Enum to indicate which subpart of cell formatting the parser is in; name must match value in the XML 
	 */
	
	private enum CellFormatArea
	{
		none,
		caption,
		columnLabels,
		cornerLabels,
		data,
		footnotes,
		layers,
		rowLabels,
		title
	}	
}
