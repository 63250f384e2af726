package com.qualara.java_client.core.documents.output.modify;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Provides handling for modifyOutput request like modifyText, modifyTable, ect.
 * 
 */
public abstract class ModifyOutputHandler {
	
	private static ArrayList<String> sFontNames;
	private static Map<String, String> sFontLowerCaseToActualNameMap = new HashMap<String, String>();
	
	static{
		String fontNames[] = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		sFontNames = new ArrayList<String>(Arrays.asList(fontNames));
		for(String fontName : sFontNames){
			// Keyed by lower case, so families differing only in case collapse to the last one
			// listed.
			sFontLowerCaseToActualNameMap.put(fontName.toLowerCase(), fontName);
		}
		// The list is rebuilt from the lower-case keys so checkFontFamily can match
		// case-insensitively.
		sFontNames = new ArrayList<String>(sFontLowerCaseToActualNameMap.keySet());
	}

	/** Main entry point for modify an output item
	 * @param outputDocument
	 * @param item
	 * @return true if successful.
	 */
	public abstract boolean doModify(IOutputDocument outputDocument, IOutputItem item);
	
	/** Clean-up entry point for modify an output item.
	 * @param outputDocument
	 * @param item
	 * @return true if successful.
	 */
	public abstract boolean cleanup(IOutputDocument outputDocument, IOutputItem item);

	
	/** Force the table to reload itself and restore look
	 * @param lightItem the light pivot table item
	 */
	protected void refreshTable(LightTableItem lightItem) {
		synchronized (lightItem) {
			LightPivotTable lpt = lightItem.getLightPivotTable();
			// A negative index is taken as the first layer; after the reload it falls back to 0
			// again if the layer count shrank.
			int savedLayer = lpt.getCurrentLayerIndex();

			// make sure layer is valid.
			if (savedLayer < 0) {
				savedLayer = 0;
			}

			lpt.reloadTable();
			lpt.restoreSettings();

			// re-apply the table style and gridlines prefs
			lpt.applyTableLook(null, lpt.isShowGridlines());

			// restore layer, with correction if necessary
			lpt.setCurrentLayerIndex(savedLayer < lpt.getLayerCount() ? savedLayer : 0);

			lightItem.relayoutDisplay();
		}
	}
	
	public static boolean checkFontFamily(String fontFamilyName){
		if(fontFamilyName == null)
			return false;
		
		return sFontNames.contains(fontFamilyName.toLowerCase());
	}
	
	/**
	 * Returns null for an unknown font; a null name throws.
	 */
	public static String fontNameCaseConvert(String itemName){
		return sFontLowerCaseToActualNameMap.get(itemName.toLowerCase());
	}
}
