/*
 * Wraps a decision-rules table as an interactive output item. A template holding two JSON parts
 * (data model under key "0", table under key "1") is parsed into a JsonTableItem, which renders
 * the images and serves as the export source. The interaction state (content mode, page, sort
 * column and direction, selected category, search/sort permissions, highlighted row) is written
 * both to binary streams and to XML attributes. That state also drives two generated JSON
 * documents handed to the table: an action JSON (top-N sort or a page range) and a filter JSON
 * (title, caption, category filter). Changing the mode through setTableContentMode(int) rebuilds
 * the action JSON, but plain setters such as setCurrentPage only store values until the JSON is
 * regenerated.
 */
package com.qualara.java_client.core.documents.output.interactive;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.qualara.java_client.core.documents.output.OneServerOutputUtils;
import com.qualara.java_client.core.documents.output.ProcedureAggregator;
import com.qualara.java_client.core.documents.output.lighttable.JsonTableItem;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.java_client.core.server.InputDataStream;
import com.qualara.java_client.core.server.OutputDataStream;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.table_export.TableImager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DecisionRulesTableInteractiveItem extends JsonInteractiveItem implements InteractiveTableProvider{

	/**
	 * Built in the no-argument constructor and refilled from the template in
	 * initializeItemComponents; it renders every image and is the export source.
	 */
	protected JsonTableItem mTableItem;
	/**
	 * The table part of the template (key "1"); getTargetName reads the target field from its
	 * "field_meta" entry.
	 */
	protected JSONObject mTableJson;
	protected JSONObject mTableFilterJson;

	//supported table modes
	public enum TableContentMode { 
		/**
		 * Stored and restored by name(), so renaming a constant changes the persisted text; an
		 * unrecognised name is read back as ALL_RULES.
		 */
		TOP_RULES,
		TOP_RULES_BY_CAT,
		ALL_RULES}

	//persisted interaction data
	private String mSelectedCategory; //selected category in the left panel
	/**
	 * A 1-based page number kept as text; the range helpers parse it, so it must hold digits
	 * whenever ALL_RULES mode builds its action JSON.
	 */
	private String mCurrentPage; //current page in the left panel
	private TableContentMode mTableContentMode = TableContentMode.TOP_RULES; //mode
	/**
	 * Overwritten with the table's row-header count on every getTableActionJson call; it caps the
	 * upper end of the page range.
	 */
	private int mNumberOfRows; 
	private boolean mSortAscending; //asc/desc
	private boolean mAllowSorting; //whether user can sort the table
	private boolean mAllowSearching; //whether user can search
	/**
	 * Used only by the ALL_RULES action; the top-rules modes always sort on
	 * DEFAULT_SORT_COLUMN_INDEX.
	 */
	private int mSortColumnIndex; 
	private int mHighlightedRow; 

	/**
	 * These are public, static and not final, so assigning one changes the top-N size, page size
	 * or default sort column for every instance.
	 */
	public static int NUM_TOP_ROWS = 5;
	public static int NUM_ROWS_PER_PAGE = 20;
	public static int DEFAULT_SORT_COLUMN_INDEX = 4;

	/**
	 * this() runs first, so the JsonTableItem is created with the mLocale value from before this
	 * assignment; serialize passes mLocale to the table only when reading.
	 */
	public DecisionRulesTableInteractiveItem(String locale) {
		this();
		mLocale = locale;
	}

	public DecisionRulesTableInteractiveItem() {
		setSubType("DecisionRulesTableInteractiveItem");
		mPreferredMainHeight = 700;
		mPreferredMainWidth = 700;
		mCurrentPage = "1";
		mNumberOfRows = 0;
		mSortAscending = false;
		mAllowSorting = true;
		mAllowSearching = true;
		mHighlightedRow = -1;
		mSortColumnIndex = DEFAULT_SORT_COLUMN_INDEX;
		// A resource key, not display text.
		setDescription("IDS_TREES_TOP_DECISION_RULES");
		mTableItem = new JsonTableItem(mLocale);
	}

	/**
	 * Returns a item-type string for this item.
	 * 
	 * @return the item-type string for this item
	 * @see IOutputItem.getItemTypeString()
	 */
	public String getItemTypeString() {
		return "DecisionRulesTableInteractive";
	}

	/**
	 * Initializes the item components from the template.
	 * 
	 * @param template
	 *            the template
	 * @return the template wrapped in a buffer, or null on failure
	 */
	@Override
	protected ByteBuffer convertTemplate(byte[] template) {
		return initializeItemComponents(template);
	}

	/**
	 * Falls back to the 700-pixel preferred size when no explicit width or height is set. On
	 * success it returns the unchanged template bytes wrapped in a buffer; on any exception it
	 * prints the trace, leaves mIsTemplateConverted unchanged and returns null.
	 */
	private ByteBuffer initializeItemComponents(byte[] template) {

		int preferred_width = (mWidth > 0) ? mWidth : mPreferredMainWidth;
		int preferred_height = (mHeight > 0) ? mHeight : mPreferredMainHeight;

		// data
		InputStream jsonStrm = TableImager.getProperInputStream(template);

		try {
			JSONObject jsonTemp = JSONObject.parse(jsonStrm);
			// The template is a JSON object whose "0" entry is the data model and whose "1" entry
			// is the table definition.
			mDataModelJson = (JSONObject) BasicFactory.getItem(jsonTemp, "0");
			mTableJson = (JSONObject) BasicFactory.getItem(jsonTemp, "1");

			ByteArrayOutputStream outstream = new ByteArrayOutputStream();
			// The table JSON is serialized back to bytes because the table item takes its VDP data
			// as a byte buffer.
			mTableJson.serialize(outstream);

			mTableItem.setDataModelJson(mDataModelJson);
			mTableItem.setVDPData(ByteBuffer.wrap(outstream.toByteArray()));
			OneServerOutputUtils.applyTableLook(mTableItem);
			// Disables empty-row hiding in the properties of the table look that applyTableLook
			// has just set.
			OneServerOutputUtils.getTableProperties(mTableItem.getTableLookPath()).getGeneralProperties()
					.put("hideEmptyRows", false);

			mTableItem.setWidth(preferred_width);
			mTableItem.setHeight(preferred_height);

			// The action JSON is built only after the data and look are in place, since
			// getTableActionJson reads the row count from the table's pivot table. The filter
			// update then refreshes that pivot table.
			mTableItem.setActionJson(getTableActionJson());
			updateTableFilterData();

			mIsTemplateConverted = true;
			jsonStrm.close();
			return ByteBuffer.wrap(template);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * If rendering throws, the image from the previous successful render, possibly null, is
	 * returned.
	 */
	@Override
	public BufferedImage getMainImage() {
		try {
			mMainImage = mTableItem.render();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mMainImage;
	}

	@Override
	public boolean isComplete() {
		// Needs both the raw template data and a successful conversion of it into the table.
		return ((mOriginalVDPData != null) && mIsTemplateConverted);
	}

	@Override
	protected void updateMainVDPData() {

	}

	/**
	 * Transfers the data from this item to a data stream; In the case of a output
	 * data stream, the base class function is called, followed by the serialization 
	 * of the interaction data, the template length and the template if one exists;
	 * in the case of an input data stream, the call is passed on to the base class
	 * before reading back the interaction data, template length and template.
	 * Returns true if the process is successfully completed; false otherwise.
	 * 
	 * @return true if the transfer is successfully completed; false otherwise
	 * 
	 * @see com.qualara.java_client.core.documents.output.IOutputItem#serialize(com.qualara.java_client.core.server.IDataStream)
	 */
	@Override
	public boolean serialize(IDataStream iData_stream) {
		if (!super.serialize(iData_stream))
			return false;

		if (iData_stream.isStoring()) {
			OutputDataStream lOut = (OutputDataStream) iData_stream;
			if (mOriginalVDPData != null) {
				// When the template data is present, these fields are written in the same order
				// the reading branch retrieves them, so a new field must go at the same position
				// in both branches.
				lOut.process(mSelectedCategory);
				lOut.process(mCurrentPage);
				lOut.process(mTableContentMode.name());
				lOut.process(mNumberOfRows);
				lOut.process(mSortColumnIndex);
				lOut.process(mSortAscending);
				lOut.process(mAllowSorting);
				lOut.process(mAllowSearching);
				lOut.process(mHighlightedRow);
				// The length is written before the bytes so the reader knows how many bytes to
				// retrieve.
				lOut.process(mOriginalVDPData.limit());
				lOut.process(mOriginalVDPData.array());

			} else {
				lOut.process(0);
			}
		} else {
			InputDataStream lIn = (InputDataStream) iData_stream;

			mSelectedCategory = lIn.retrieveString();
			mCurrentPage = lIn.retrieveString();
			// The private String overload sets the mode from its enum name without rebuilding the
			// action JSON, because the table is rebuilt further down.
			setTableContentMode(lIn.retrieveString()); 
			mNumberOfRows = lIn.retrieveInt();
			mSortColumnIndex = lIn.retrieveInt();
			mSortAscending = lIn.retrieveBoolean();
			mAllowSorting = lIn.retrieveBoolean();
			mAllowSearching = lIn.retrieveBoolean();
			mHighlightedRow = lIn.retrieveInt();
			int lLen = lIn.retrieveInt();
			// Rebuilding from the stored template regenerates the action and filter JSON from the
			// state restored above. That rebuild also replaces mNumberOfRows with the table's
			// actual row count.
			if (lLen > 0) {
				mOriginalVDPData = ByteBuffer.wrap(lIn.retrieveBytes(lLen));
				initializeItemComponents(mOriginalVDPData.array());
			} else {
				mOriginalVDPData = null;
			}
			mTableItem.setLocale(mLocale);
		}

		return true;
	}

	/**
	 * Create an XML element for this item.
	 * 
	 * @param parentElement
	 *            the parent element for the resulting Element
	 * @return the XML element resulting from this call
	 * @see com.qualara.java_client.core.documents.output.IOutputItem#createXMLElement(org.w3c.dom.Element)
	 */
	@Override
	public Element createXMLElement(Element parentElement) {
		// A null parent yields null before the base class is called.
		if (parentElement == null)
			return null;
		Element xmlElement = super.createXMLElement(parentElement);
		// The state goes onto the first "interactiveJSON" element built by the base class; if
		// there is none, the interaction state is not written to XML.
		NodeList nodesForInteractiveJSON = xmlElement.getElementsByTagName("interactiveJSON");
		if (nodesForInteractiveJSON.getLength() > 0) {
			Element interactiveJSONElement = (Element) nodesForInteractiveJSON.item(0);
			interactiveJSONElement.setAttribute("selectedCategory", mSelectedCategory);
			interactiveJSONElement.setAttribute("currentPage", mCurrentPage);
			interactiveJSONElement.setAttribute("tableContentMode", mTableContentMode.name());
			interactiveJSONElement.setAttribute("numberOfRows", Integer.toString(mNumberOfRows));
			interactiveJSONElement.setAttribute("sortColumnIndex", Integer.toString(mSortColumnIndex));
			// Booleans are written as "true"/"false" because restoreFromXMLElement tests them with
			// equals("true").
			interactiveJSONElement.setAttribute("sortAscending", (mSortAscending) ? "true" : "false");
			interactiveJSONElement.setAttribute("allowSorting", (mAllowSorting) ? "true" : "false");
			interactiveJSONElement.setAttribute("allowSearching", (mAllowSearching) ? "true" : "false");
			interactiveJSONElement.setAttribute("highlightedRow", Integer.toString(mHighlightedRow));
		}
		parentElement.appendChild(xmlElement);
		return xmlElement;
	}

	/**
	 * Restores the information from an XML element.
	 * 
	 * @param elementsToRestore
	 *            the XML element to be restored
	 * @param restoreDelegate
	 *            the delegate for this restoration
	 * @see com.qualara.java_client.core.documents.output.IOutputItem#restoreFromXMLElement(org.w3c.dom.Element,
	 *      com.qualara.java_client.core.documents.output.ProcedureAggregator)
	 */
	@Override
	public void restoreFromXMLElement(Element elementsToRestore, ProcedureAggregator restoreDelegate) {
		// A missing DOM attribute reads as an empty string. Numbers and the mode keep their
		// current values in that case, but a missing boolean becomes false: for example, no
		// allowSorting attribute turns sorting off even though it defaults to true. Category and
		// page become "".
		Element interactiveJSONElement = restoreDelegate.getChildByTag(elementsToRestore, "interactiveJSON");
		if (interactiveJSONElement != null) {
			mSelectedCategory = interactiveJSONElement.getAttribute("selectedCategory");
			mCurrentPage = interactiveJSONElement.getAttribute("currentPage");
			String tableContentMode = interactiveJSONElement.getAttribute("tableContentMode");
			if (tableContentMode.length() != 0) 
				setTableContentMode(tableContentMode);

			String numberOfRows = interactiveJSONElement.getAttribute("numberOfRows");
			if (numberOfRows.length() != 0) 
				mNumberOfRows = Integer.valueOf(numberOfRows);

			String sortColumnIndex = interactiveJSONElement.getAttribute("sortColumnIndex");
			if (sortColumnIndex.length() != 0) 
				mSortColumnIndex = Integer.valueOf(sortColumnIndex);

			String sortAscending = interactiveJSONElement.getAttribute("sortAscending");
			mSortAscending = sortAscending.equals("true");

			String allowSorting = interactiveJSONElement.getAttribute("allowSorting");
			mAllowSorting = allowSorting.equals("true");

			String allowSearching = interactiveJSONElement.getAttribute("allowSearching");
			mAllowSearching = allowSearching.equals("true");

			String highlightedRow = interactiveJSONElement.getAttribute("highlightedRow");
			if (highlightedRow.length() != 0) 
				mHighlightedRow = Integer.valueOf(highlightedRow);
		}
		super.restoreFromXMLElement(elementsToRestore, restoreDelegate);
	}

	@Override
	public List<BufferedImage> getVisibleViews() {
		// Only one view is visible, the current rendering.
		List<BufferedImage> visibleViews = new ArrayList<BufferedImage>();
		visibleViews.add(render());
		return visibleViews;
	} 

	@Override
	public List<AView> getAllViews() {
		List<AView> allViews = new ArrayList<AView>();
		// Pairs the table JSON with its rendered image.
		allViews.add(new AView(mTableJson, render()));
		return allViews;
	}

	@Override
	public JsonTableItem getTableItem() {
		return this.mTableItem;
	}

	public JSONObject getTableJson() {
		return this.mTableJson;
	}

	/** 
	 * update the table with table filter
	 */
	public void updateTableFilterData() {
		// When getTableFilterJson returns null, nothing is applied. Otherwise the filter JSON is
		// serialized to bytes, set as the table's filter data, and the pivot table is refreshed so
		// the new title, caption or category filter shows.
		try {
			JSONObject filterData = getTableFilterJson();
			if(filterData != null) {
				ByteArrayOutputStream outstream = new ByteArrayOutputStream();
				filterData.serialize(outstream);
				ByteBuffer filterVDP = ByteBuffer.wrap(outstream.toByteArray());
				mTableItem.setTableFilterVDPData(filterVDP);
				mTableItem.refreshLightPivotTable();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Table action JSON for table component
	 * Do sort operation for top 5 versus multiple pages
	 * @return the action JSON, or null if it could not be parsed
	 */
	public JSONObject getTableActionJson() {
		// As a side effect this stores the table's current row-header count in mNumberOfRows. Both
		// top-rules modes sort descending on the default column and keep the top NUM_TOP_ROWS
		// rows. ALL_RULES sorts on the chosen column and direction over the current page's row
		// range, for example page "3" with 45 rows gives 41 to 45. A parse failure prints the
		// trace and returns null.
		String template = "";
		
		int numberOfRows = mTableItem.getLightPivotTable().getCurrentLayer().getRowHeaderRowCount();
		setNumberOfRows(numberOfRows);	


		if(getTableContentMode() == TableContentMode.TOP_RULES || getTableContentMode() == TableContentMode.TOP_RULES_BY_CAT) {
			template = "{\n" + 
				"\"action\": {\n" + 
				"\"sortAction\": {\n" + 
				"\"columnIndex\":" + DecisionRulesTableInteractiveItem.DEFAULT_SORT_COLUMN_INDEX + ",\n" + 
				"\"isIncrease\": false,\n" + 
				"\"topNumber\":" + DecisionRulesTableInteractiveItem.NUM_TOP_ROWS + "\n" + 
				"}\n" + 
				"}\n" + 
			"}";
		}
		else {	
			template = "{\n" + 
				"\"action\": {\n" + 
				"\"sortAction\": {\n" + 
				"\"columnIndex\":" + mSortColumnIndex + ",\n" + 
				"\"isIncrease\":" + getSortAscendingString() + ",\n" + 
				"\"rangeLower\":" + getLowerRangeForPage() + ",\n" + 
				"\"rangeUpper\":" + getUpperRangeForPage() + "\n" + 
				"}\n" + 
				"}\n" + 
			"}";	
		}

		JSONObject actionData = null;
		try {
			actionData = JSONObject.parse(template);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return actionData;
	}

	private String getSortAscendingString() {
		return mSortAscending ? "true" : "false";
	}

	public boolean getSortAscending() {
		return mSortAscending;
	}
	
	public boolean getAllowSorting() {
		return mAllowSorting;
	}
	
	public void setAllowSorting(boolean newAllowSorting ) {
		mAllowSorting = newAllowSorting;
	}
	
	public boolean getAllowSearching() {
		return mAllowSearching;
	}
	
	public void setAllowSearching(boolean newAllowSearching) {
		mAllowSearching = newAllowSearching;
	}
	
	public void setSortAscending(boolean sortAscending) {
		mSortAscending = sortAscending;
	}

	public int getSortColumnIndex() {
		return mSortColumnIndex;
	}

	public void setSortColumnIndex(int index) {
		mSortColumnIndex = index;
	}
	
	private int getLowerRangeForPage() {
		// First row of the page, 1-based: page "1" gives 1 and page "3" gives (3-1)*20+1 = 41. new
		// Integer throws NumberFormatException on non-numeric text, including "".
		return (new Integer(getCurrentPage()).intValue() - 1) * NUM_ROWS_PER_PAGE + 1;
	}

	private int getUpperRangeForPage() {
		// Last row of the page, inclusive and capped at the row count: page 3 of 45 rows gives
		// min(60, 45) = 45.
		return Math.min((new Integer(getCurrentPage()).intValue() - 1) * NUM_ROWS_PER_PAGE + NUM_ROWS_PER_PAGE, mNumberOfRows);
	}

	/**
	 * Escapes a value for use inside a JSON string literal; null becomes "null".
	 */
	private static String escapeJson(String value) {
		// Only backslashes and double quotes are escaped, and backslashes go first so the ones
		// added before quotes are not doubled. A null value becomes the text null inside the
		// quotes.
		if (value == null)
			return "null";
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Get table filter info JSON for caption, title and footer
	 * @return the filter JSON, or null if it could not be parsed
	 */
	public JSONObject getTableFilterJson() {
		// The title joins a resource string with the target name or selected category in single
		// quotes. TOP_RULES_BY_CAT also adds a dataFilter that limits rows to the selected
		// category, and ALL_RULES adds a "page N" caption. A parse failure prints the trace and
		// returns null.
		String template = "";
		if(getTableContentMode() == TableContentMode.TOP_RULES) {
			String title = mResBundle.getString("IDS_TREES_TOP_DECISION_RULES_FOR") + " '" 
			+ getTargetName() + "'";	
			template = "{\"title\": {\"value\": \""+ escapeJson(title) +"\"}}";
			
		} else if(getTableContentMode() == TableContentMode.TOP_RULES_BY_CAT) {
			String title = mResBundle.getString("IDS_TREES_TOP_DECISION_RULES_CAT") + " '" 
			+ getSelectedCategory() + "'";	
			template = "{\"title\": {\"value\": \""+ escapeJson(title) +"\"}," +
				"\"dataFilter\":{\"rowMeta\":[\"" + escapeJson(getSelectedCategory()) + "\"]}}";
						
		} else {
			String title =  mResBundle.getString("IDS_TREES_DECISION_RULES_FOR") + " '" 
			+ getTargetName() + "'";
			String footerCaption = mResBundle.getString("IDS_TABLE_PAGE") + " " + getCurrentPage();
			template = "{\"title\": {\"value\": \"" + escapeJson(title) + 
					"\"}, \"caption\": {\"value\": \"" + escapeJson(footerCaption) + "\"}}";					
		}
		
		JSONObject tableFilter = null;
		try {
			tableFilter = JSONObject.parse(template);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return tableFilter;
	}

	/**
	 * This should be the variable name
	 * @return the target field name
	 */
	public String getTargetName() {
		// Reads the target field's name from the "field_meta" entry of the table JSON, so the
		// template must already be converted.
		return (String) BasicFactory.getItem(mTableJson, "field_meta");
	}

	public boolean isTargetCategorical() {
		// Looks up the field whose id matches the target name in the data model's "fields" array.
		// Any measurement level other than "continuous" counts as categorical, and no matching
		// field gives false.
		boolean isCategorical = false;
		String targetName = getTargetName();
		JSONArray fields = (JSONArray) BasicFactory.getItem(getDataModelJson(), "fields");
		for (int i = 0; i < fields.size(); i++) {
			JSONObject field = (JSONObject) BasicFactory.getArrayItem(fields, i);
			String fieldId = (String) BasicFactory.getItem(field, "id");
			if(fieldId.equals(targetName)) {
				String measurementLevel =  (String) BasicFactory.getItem(field, "measurementLevel");
				isCategorical = !measurementLevel.equals("continuous"); 
				break;
			}		
		}	
		return  isCategorical;
	}

	public TableContentMode getTableContentMode() {
		return  this.mTableContentMode;
	}

	public void setTableContentMode(int currentIndex) {
		// 0 - top 5 mode
		if(currentIndex == 0) {
			mTableContentMode = TableContentMode.TOP_RULES;
			
		// 1 - by category
		} else if(isTargetCategorical() && currentIndex == 1) {
			mTableContentMode = TableContentMode.TOP_RULES_BY_CAT;
			
		// 2 - all rules mode
		} else {
			mTableContentMode = TableContentMode.ALL_RULES;
		}	
		// Only the action JSON is pushed to the table here; the title and caption change only when
		// updateTableFilterData runs.
		mTableItem.setActionJson(getTableActionJson());
	}

	/**
	 * Restore the table content mode after reopening the document
	 * @param index
	 */
	private void setTableContentMode(String index) {
		// Matches exact enum names; any other text, including "", falls to ALL_RULES.
		if(index.equals(TableContentMode.TOP_RULES.name())) {
			mTableContentMode = TableContentMode.TOP_RULES;
		} else if (index.equals(TableContentMode.TOP_RULES_BY_CAT.name())) {
			mTableContentMode = TableContentMode.TOP_RULES_BY_CAT;
		} else {
			mTableContentMode = TableContentMode.ALL_RULES;
		}	
	}

	public String getSelectedCategory() {
		return mSelectedCategory;
	}

	public void setSelectedCategory(String selectedCategory) {
		mSelectedCategory = selectedCategory;
	}

	public String getCurrentPage() {
		return mCurrentPage;
	}

	public void setCurrentPage(String currentPage) {
		mCurrentPage = currentPage;
	}

	public void setNumberOfRows(int numberOfRows) {
		mNumberOfRows = numberOfRows;
	}
	
	public int getHighlightedRow() {
		return mHighlightedRow;
	}
	
	public void setHighlightedRow(int row) {
		mHighlightedRow = row;
	}
	
	@Override
	public ISpssExportable.ExportItemType getExportItemType() {
		// Exported as a light table whose source is the pivot table behind mTableItem.
		return ISpssExportable.ExportItemType.eLtTable;
	}

	@Override
	public LightPivotTable getExportSource() {
		return this.mTableItem.getLightPivotTable();
	}
}
