package com.qualara.java_client.core.documents.output.modify;

import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.OutputDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.output.modify.specification.DeleteObjectSpecification;
import com.qualara.java_client.core.documents.output.modify.specification.ModifyEventSpecification;
import com.qualara.java_client.core.documents.output.modify.specification.ModifyGraphSpecification;
import com.qualara.java_client.core.documents.output.modify.specification.ModifyIndexingSpecification;
import com.qualara.java_client.core.documents.output.modify.specification.ModifyTableSpecification;
import com.qualara.java_client.core.documents.output.modify.specification.ModifyTextSpecification;
import com.qualara.java_client.core.documents.output.modify.specification.ObjectPropertiesSpecification;
import com.qualara.java_client.core.documents.output.modify.specification.TableCellsSpecification;
import com.qualara.java_client.core.script.engine.IScriptCompletionResult;
import com.qualara.java_client.core.xml.DOMFactory;
import com.qualara.java_client.core.xml.SchemaType;
import com.qualara.shared.export.IExportOutputResultItem;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The modify output manager provides the entry point for parsing a modify
 * request and calling appropriate methods to modify the output.
 * <p>
 */
public class ModifyOutputMgr {
	// counters for response message
	private static int sObjectSelectedCount = 0;
	private static int sObjectModifiedCount = 0;
	private static int sObjectDeletedCount = 0;
	private static Set<String> sErrorMessages = new LinkedHashSet<String>();

	private static Vector<IExportOutputResultItem> sResultWarnings;
	private static short sResultCode;

	public ModifyOutputMgr() {
		reset();
	}
	
	/* IDS resource keys mapping to error codes */
	private String getErrorCode(short code){
		
		if(code == 1){
			return "generalError";
		} else if (code == 2){
			return "noViewer";
		} else if (code == 3){
			return "viewerNotExist";
		} else if (code == 4){
			return "viewerEmpty";
		} else if (code == 5){
			return "noVisible";
		} else if (code == 6){
			return "noImages";
		} else if (code == 7){
			return "emfNotSupported";
		} else if (code == 8){
			return "pptNotSupported";
		} else if (code == 9){
			return "pptNotInstalled";
		} else if (code == 10){
			return "invalidDocumentFile";
		} else if (code == 11){
			return "invalidImageRoot";
		} else if (code == 12){
			return "maxSheetNameCharacterLimitExceeded";
		} else if (code == 13){
			return "xlsSheetNameInvalid";
		} else if (code == -2){
			return "cellCharacterLimitExceeded";
		} else if (code == -1){
			return "maxColLimitExceeded";
		} else {
			return "generalError";
		} 
	}
	
	/** 
	 * main entry point for modifying output items via XML, returns a handler code.
	 * <p>
	 * @param xml The XML describing the modify request.
	 * @return 3 when the request was processed, 4 when it is empty or
	 * could not be parsed
	 */
	public short processModifyRequest(String xml){
		// reset the overall counts
		reset();

		// 4 means nothing to process; null or empty input skips parsing entirely.
		short result = 4;

		if (xml != null && xml.length() > 0) {
			result = process(xml, false);
		}
		
		return result;
	}
	
	/**
	 * @return The XML response message that a modify output operation is complete.
	 */
	public String getResponseXml(boolean errorCounts){
		// Produces plain text such as Stats(2,1,0), Errors(a,b) despite the XML name; the flag
		// argument is not used.
		String outputResponseXml = "Stats" + '(' + 
				sObjectSelectedCount + ',' + 
				sObjectModifiedCount + ',' + 
				sObjectDeletedCount + ')';
		
		if (sErrorMessages.size() > 0) {
			boolean fFirst = true;
			StringBuffer sbErr = new StringBuffer(", " + "Errors" + '(');
			
			// Insertion order and de-duplication come from the LinkedHashSet, so repeated messages
			// appear once.
			for (String strErrMsg : sErrorMessages) {
				if (fFirst) {
					fFirst = false;
				} else {
					sbErr.append(",");
				}
				sbErr.append(strErrMsg);
			}
			sbErr.append(')');
			
			outputResponseXml = outputResponseXml + ", " + sbErr.toString();
		}
		
		return outputResponseXml;
	}

	/**
	 * Parses and processes the XML request.
	 * <p>
	 * @param xml The XML describing the modify request.
	 * @param noSchema parse without schema validation
	 * @return 3 when the request was processed, 4 when it could not be
	 * parsed or no output document was found
	 */
	private short process(String xml, boolean noSchema) {
		short result;

		Document xmlDOM = null;
		DOMFactory factory = new DOMFactory();
		try {
			if (noSchema)
				xmlDOM = factory.createDOM(new InputSource(new StringReader(xml)), SchemaType.SCHEMA_NONE);
			else
				xmlDOM = factory.createDOM(new InputSource(new StringReader(xml)), SchemaType.SCHEMA_OUTPUT_EXPORT_V1);
				
			if (xmlDOM == null) {
				result = 4;
				return result;
			}
		} catch (Exception ex) {
			result = 4;
			return result;
		}
		
		Element documentElement = xmlDOM.getDocumentElement();
		// Child nodes may include text nodes; the cast below assumes every child is an element.
		NodeList modifyEventList = documentElement.getChildNodes();
		String documentName = documentElement.getAttribute("documentName");
		// documentName wildcard check if xmlpath need to execute the
		// operation on all document
		IOutputDocument[] outputDocs = getOutputDocuments(documentName);
		// Even when documents are found, they are processed and 3 is returned whatever each
		// modification does.
		if (outputDocs == null)
			result = 4;
		else {
			for (IOutputDocument outputDoc : outputDocs) {
				// A named document that is missing gives a one-element array holding null, which
				// is skipped here.
				if (outputDoc != null) {
					for (int i = 0; i < modifyEventList.getLength(); i++) {
						Element modifyEvent = (Element) modifyEventList.item(i);
						processModifyEvent(modifyEvent, outputDoc);
					}
				}
			}

			result = 3;
		}

		return result;
	}
	
	/**
	 * Process the xml specifications for modifying an output event.
	 * <p>
	 * @param modifyEvent The modify event to process
	 * @param outputDoc The OutputDocument being modified
	 */
	private void processModifyEvent(Element modifyEvent, IOutputDocument outputDoc) {
		if (modifyEvent.getNodeName().equals("modifyEvent")) {
			// Unknown child elements are ignored, but the event is still passed on, possibly with
			// an empty spec list.
			ArrayList specs = new ArrayList();
			ModifyEventSpecification modifyEventSpec = new ModifyEventSpecification(modifyEvent);
			NodeList objNodeList = modifyEvent.getChildNodes();
			for (int i = 0; i < objNodeList.getLength(); i++) {
				Node objSpecNode = objNodeList.item(i);
				if ("deleteObject".equals(objSpecNode.getNodeName())) {
					specs.add(new DeleteObjectSpecification((Element) objSpecNode));
				} else if ("modifyGraph".equals(objSpecNode.getNodeName())) {
					specs.add(new ModifyGraphSpecification((Element) objSpecNode));
				} else if ("modifyText".equals(objSpecNode.getNodeName())) {
					specs.add(new ModifyTextSpecification((Element) objSpecNode));
				} else if ("modifyTable".equals(objSpecNode.getNodeName())) {
					specs.add(new ModifyTableSpecification((Element) objSpecNode));
				} else if ("objectProperties".equals(objSpecNode.getNodeName())) {
					specs.add(new ObjectPropertiesSpecification((Element) objSpecNode));
				} else if ("tableCells".equals(objSpecNode.getNodeName())) {
					specs.add(new TableCellsSpecification((Element) objSpecNode));
				} else if ("indexObject".equals(objSpecNode.getNodeName())) {
					specs.add(new ModifyIndexingSpecification((Element) objSpecNode));
				}
			}

			outputDoc.modifyOutput(modifyEventSpec, specs);
		}
	}

	/**
	 * Get OutputDocument by document name
	 * <p>
	 * @param documentName The name of the output document
	 * @return An array of OutputDocuments
	 */
	private IOutputDocument[] getOutputDocuments(String documentName) {
		IOutputDocument[] outputDocs = null;
		// An empty name or "*" selects every open document.
		if (documentName != null && documentName.length() > 0 && !documentName.equals("*")) {
			// Get OutputDocument by documentName
			OutputDocument outputDoc = (OutputDocument) OutputManager.getOutputManager().getOutputDocumentFromName(
					documentName);
			outputDocs = new OutputDocument[] { outputDoc };
			if (outputDoc == null) {
				// Code 3 marks a named document that was not found; code 2 below marks that no
				// documents are open.
				setResultCode((short) 3);
			}
		} else
		// documentName = "*"
		if (OutputManager.getOutputManager().getOutputDocumentCount() < 1) {
			setResultCode((short) 2);
		} else {
			// Get all OutputDocument in the output manager.
			OutputDocument[] outputDocArray = new OutputDocument[OutputManager.getOutputManager()
					.getOutputDocumentCount()];
			for (int i = 0; i < outputDocArray.length; i++) {
				outputDocArray[i] = (OutputDocument) OutputManager.getOutputManager().getOutputDocument(i);
			}

			outputDocs = outputDocArray;
		}

		return outputDocs;
	}
	
	/**
	 * Set modify result code
	 * <p>
	 * @param code The error code to set result for
	 */
	public static void setResultCode(short code) {
		sResultCode = code;
	}


	/**
	 * reset
	 *  clears the statistics counters and the error messages
	 */
	public static void reset() {
		sObjectSelectedCount = 0;
		sObjectModifiedCount = 0;
		sObjectDeletedCount = 0;
		sErrorMessages.clear();
	}

	/**
	 * addObjectSelectedCount
	 * 	increments count of output objects selected using viewer filter
	 * @param nAdd	offset
	 */
	public static void addObjectSelectedCount(int nAdd) {
		sObjectSelectedCount += nAdd;
	}

	/**
	 * addObjectModifiedCount
	 *  increments count of output objects modified
	 * @param nAdd	offset
	 */
	public static void addObjectModifiedCount(int nAdd) {
		sObjectModifiedCount += nAdd;
	}

	/**
	 * addObjectDeletedCount
	 *  increments count of deleted output objects
	 * @param nAdd offset
	 */
	public static void addObjectDeletedCount(int nAdd) {
		sObjectDeletedCount += nAdd;
	}

	/**
	 * addErrorMessage
	 * 	adds a message to the set of errors
	 * @param strErrorMessage		error message
	 */
	public static void addErrorMessage(String strErrorMessage) {
		sErrorMessages.add(strErrorMessage);
	}

	/**
	 * addResultWarningItem
	 * 	adds result item at end of list
	 * @param item		result item
	 */
	public static void addResultWarningItem(IExportOutputResultItem item) {
		// Throws if called before addResultWarningItems has created the list, since only that
		// method creates it.
		sResultWarnings.add(item);
	}

	/**
	 * addResultWarningItem
	 * 	adds result item at specified position
	 * @param index		list position
	 * @param item		result item
	 */
	public static void addResultWarningItem(int index, IExportOutputResultItem item) {
		sResultWarnings.add(index, item);
	}

	public static boolean addResultWarningItems(ArrayList<IExportOutputResultItem> items) {
		if (sResultWarnings == null) {
			// The first call also clears the counters and errors before creating the warning list.
			reset();
			sResultWarnings = new Vector<IExportOutputResultItem>();
		}

		return sResultWarnings.addAll(items);
	}
	
	/**
	 * getResultWarningItems
	 * 	gives access to list of result warning items
	 * @return		list
	 */
	public static Vector<IExportOutputResultItem> getResultWarningItems() {
		return sResultWarnings;
	}
	
	public String processOmsExportRequest(IOutputDocument outputDocument, String filePath){
		return "";
	}

	public void processScriptCompletion(IScriptCompletionResult result) {
	}

}
