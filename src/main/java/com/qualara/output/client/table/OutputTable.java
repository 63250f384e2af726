/*
 * Wraps a pivot table described by JSON in an interactive table component and translates between
 * user interaction and JSON action messages. Construction builds a PivotTable2d through the
 * builder, renders it as a LightPivotTable with a table look, and wraps that in a TableComponent.
 * The component's overridden event hooks turn hover, lock, unlock and sort events into nested
 * {"action": {actionId: ...}} objects sent to the callback. Rows are identified across that
 * boundary by row meta, the meta strings of the major and minor row header items, resolved to and
 * from row indices through header cell handles. applyTableAction works the other way, applying
 * incoming actions to highlight, lock, sort or hide rows.
 */
package com.qualara.output.client.table;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.ExCellData;
import com.ibm.statistics.lighttable.table2d.CellTextJson;
import com.ibm.statistics.lighttable.table2d.Dimension2d;
import com.ibm.statistics.lighttable.table2d.DisplayHeadingsJson;
import com.ibm.statistics.lighttable.table2d.HeaderItem;
import com.ibm.statistics.lighttable.table2d.PivotTable2d;
import com.ibm.statistics.lighttable.table2d.PivotTableJson;
import com.ibm.statistics.lighttable.table2d.StateJsonCallback;
import com.ibm.statistics.lighttable.tablecomponent.TableComponent;
import com.ibm.statistics.lighttable.tablecomponent.TableEditHandler;
import com.ibm.statistics.lighttable.ui.util.LtEditorUtil;
import com.qualara.output.client.table.util.PivotTable2dBuilder;
import com.qualara.output.spec.generated.Action;
import com.qualara.output.spec.generated.DataFilterAction;
import com.qualara.output.spec.generated.DefaultHighLight;
import com.qualara.output.spec.generated.DeselectAction;
import com.qualara.output.spec.generated.DeselectActionContent;
import com.qualara.output.spec.generated.HoverAction;
import com.qualara.output.spec.generated.HoverActionContent;
import com.qualara.output.spec.generated.PivotTable;
import com.qualara.output.spec.generated.SelectAction;
import com.qualara.output.spec.generated.SelectActionContent;
import com.qualara.output.spec.generated.SortAction;
import com.qualara.output.spec.generated.SortActionContent;
import com.qualara.output.spec.generated.TableAdditionalData;
import com.qualara.output.spec.generated.UnhoverAction;
import com.qualara.shared.core_tools.format.CommonState;
import com.qualara.shared.export.table_look.SysDefaultTableProperties;
import com.qualara.shared.export.table_look.TableProperties;

import java.awt.Color;
import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.prefs.Preferences;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class OutputTable {
	/**
	 * Built once from the JSON by the builder and used as the source for the LightPivotTable's
	 * JSON adapters.
	 */
	private PivotTable2d pivotTable2d;
	private TableComponent tableComponent;
	private OutputTableCallback callback;
	/**
	 * Kept after construction because row-meta lookups need its major and minor row dimensions and
	 * its last-level row header list.
	 */
	private PivotTable2dBuilder pivotTableBuilder;
	private LightPivotTable lightPivotTable;
	/**
	 * Meta of the currently locked row, in major-then-minor order, so the same logical row can be
	 * locked again after a sort moves it; null when nothing is locked.
	 */
	private JSONArray lockedRowMeta;
	
	/**
	 * Key of the outer wrapper object in every message sent to the callback.
	 */
	public static final String Action_ = "action";

	public static final String Row_Meta = "rowMeta";
	public static final String Hover_Action = "hoverAction";
	public static final String Unhover_Action = "unhoverAction";
	public static final String Select_Action = "selectAction";
	public static final String Deselect_Action = "deselectAction";
	public static final String Sort_Action = "sortAction";
	public static final String Sort_Ascending = "sortAscending";
	public static final String Sort_Column = "sortColumn";
					
	/**
	 * Events fired while no callback is set are dropped, and lock changes then leave lockedRowMeta
	 * untouched.
	 */
	public void setCallback(OutputTableCallback callback) {
		this.callback = callback;
	}
	
	public OutputTable(JSONObject tableJsonObject) {
		this(tableJsonObject, null, null);
	}
	
	public OutputTable(JSONObject tableJsonObject, JSONObject dataModel) {
		this(tableJsonObject, dataModel, null);
	}
	
	/**
	 * Without explicit table properties, the look comes from the bundled resource, or from the
	 * system default if that cannot be read.
	 */
	public OutputTable(JSONObject tableJsonObject, JSONObject dataModel, JSONObject additionalData) {
		buildTableComponent(tableJsonObject, dataModel, additionalData, null);
	}
	
	public OutputTable(JSONObject tableJsonObject, JSONObject dataModel, JSONObject additionalData, TableProperties tableProperties) {
		buildTableComponent(tableJsonObject, dataModel, additionalData, tableProperties);
	}
	
	public PivotTable2d getPivotTable2d() {
		return pivotTable2d;
	}
	
	public TableComponent getTableComponent() {
		return tableComponent;
	}
	
	public LightPivotTable getLightPivotTable() {
		return lightPivotTable;
	}
	
	/**
	 * Steps depend on order: pivotTable2d must exist before buildLightPivotTable, which wraps it,
	 * and tableComponent must exist before handleTableInteraction configures it.
	 */
	private void buildTableComponent(JSONObject tableJsonObject, JSONObject dataModel, JSONObject additionalData, TableProperties tableProperties) {
		// CommonState is shared state, so each construction sets its preferences and callback
		// again before anything is built.
		CommonState.setUIUserPrefs(Preferences.userRoot());
		CommonState.setCallback(new StateJsonCallback());
		pivotTableBuilder = new PivotTable2dBuilder(tableJsonObject, dataModel, additionalData);
		pivotTable2d = pivotTableBuilder.buildPivotTable2d();
		pivotTable2d.getFormatSettings().setLeadZero(true);
		lightPivotTable = buildLightPivotTable(tableProperties);
		// The anonymous subclass's overrides read and write fields of the enclosing OutputTable,
		// including tableComponent itself and lockedRowMeta.
		tableComponent = new TableComponent(lightPivotTable, null) {
			private static final long serialVersionUID = 1L;

			@Override
			public void tableRowOrColumnSelected(int[] rows, int[] columns) {
				if (callback != null) {
					if (rows != null && rows.length > 0) {
					}
					if (columns != null && columns.length > 0) {
					}
				}
			}
			
			@Override
			public void tableSorted(boolean isAscending, int columnIndex) {
				// Sorting moves rows, so the stored meta is resolved to the row's new index and
				// the lock is reapplied there; if no row matches (-1), no lock is restored.
				if (lockedRowMeta != null && lockedRowMeta.size() > 0) {
					String[] rowMeta = new String[lockedRowMeta.size()];
					for (int i = 0; i < lockedRowMeta.size(); i++) {
						rowMeta[i] = (String)lockedRowMeta.get(i);
					}
					int lockedRowNo = getRowNoFromRowMeta(rowMeta);
					if (lockedRowNo != -1) {
						tableComponent.lockOrUnlockRowHL(lockedRowNo, true);
						tableComponent.repaint();
					}
				}
				if (callback != null) {
					callback.takeAction(buildSortCallbackObject(isAscending, columnIndex, Sort_Action));
				}
			}

			@Override
			public void mouseOverRowChanged(int row) {
				if (callback != null) {
					// A row of -1 means the pointer left the rows; the unhover message then
					// carries an empty object without rowMeta, since buildCallbackObject skips -1.
					if (row != -1) {
						callback.takeAction(buildCallbackObject(row, Hover_Action));
					} else {
						callback.takeAction(buildCallbackObject(row, Unhover_Action));
					}
				}
			}
			
			@Override
			public void rowHLLockedOrUnlocked(int row, boolean isLock) {
				if (callback != null) {
					if (isLock) {
						// Meta is captured at lock time, while the row index still matches it.
						lockedRowMeta = getRowMetaData(row);
						callback.takeAction(buildCallbackObject(row, Select_Action));
					} else {
						lockedRowMeta = null;
						callback.takeAction(buildCallbackObject(row, Deselect_Action));
					}
				}
			}
        };
        
		// Constructed only for its effect on the component's editor info; the instance is not
		// kept.
		new TableEditHandler(tableComponent.getEditorInfo());
		handleTableInteraction(tableJsonObject, additionalData);
	}
	
	/**
	 * Hover and select settings start from built-in colors and tooltips and may be overridden by
	 * actions listed in the table JSON. Tooltip slot 0 is for hover and slot 1 for the locked
	 * state. The default highlight from additionalData is applied whether or not any actions
	 * exist.
	 */
	private void handleTableInteraction(JSONObject tableJsonObject, JSONObject additionalData) {
		if (tableJsonObject != null && tableJsonObject.get("actions") != null) {
			PivotTable pivotTableData =  PivotTable.makeSpec(tableJsonObject, PivotTable.class);
			Action[] interactions = pivotTableData.actions;
			String[] tool = new String[]{"Click to lock selection", "Click to unlock selection"};
			Color  hoverColor = new Color(131, 209, 245);
			Color selectedcolor =  new Color(0, 178, 239);
			if (interactions != null && interactions.length > 0) {
				for (Action interaction : interactions) {
					if (interaction.action instanceof HoverAction) {
						tableComponent.setInteractJsonTable(true);
						tableComponent.setMouseoverEnabled(true);
			            HoverActionContent hoverAction = ((HoverAction) interaction.action).hoverAction;
			            Number[] hoverColors = hoverAction.hoverColor;
						// Only a three-element array is read as red, green, blue; e.g. [255, 200,
						// 0] gives Color(255, 200, 0), while any other length keeps the default.
						if (hoverColors.length == 3) {
							hoverColor = new Color(hoverColors[0].intValue(), hoverColors[1].intValue(), hoverColors[2].intValue());
						}
						tool[0] = hoverAction.hoverTooltip;
			        } else if (interaction.action instanceof SelectAction) {
			        	tableComponent.setInteractJsonTable(true);
			            SelectActionContent selectAction = ((SelectAction) interaction.action).selectAction;
			            Number[] selectedcolors = selectAction.selectedColor;
						if (selectedcolors.length == 3) {
							selectedcolor = new Color(selectedcolors[0].intValue(), selectedcolors[1].intValue(), selectedcolors[2].intValue());
						}
						tool[1] = selectAction.selectedTooltip;
			        }
				}
				
				// Set once after the loop so that hover and select overrides from separate actions
				// combine.
				tableComponent.setRowHighlightValues(hoverColor, selectedcolor, tool);
			}
		}
		
		// If the default highlight's meta matches no row, nothing is highlighted.
		if (additionalData != null && additionalData.get("defaultHighLight") != null) {
			TableAdditionalData tableAdditionalData = TableAdditionalData.makeSpec(additionalData, TableAdditionalData.class);
			DefaultHighLight defaultHighLight = tableAdditionalData.defaultHighLight;
			int rowNo = getRowNoFromRowMeta(defaultHighLight.rowMeta);
			if (rowNo != -1) {
				tableComponent.highlightingRow(rowNo);
                tableComponent.repaint();
			}
		}
	}
	
	/**
	 * Returns up to two meta strings, major first, then minor, read through the row header's cell
	 * handles (index 0 for the major header cell, index 1 for the minor). The result is empty when
	 * the row has no handles or no item carries meta. When the major meta is not on this row, the
	 * upward scan takes it from the first earlier row whose major handle has meta.
	 */
	private JSONArray getRowMetaData(int row) {		
		JSONArray valueList = new JSONArray();
		
		 TableLayer layer = lightPivotTable.getCurrentLayer();
	     RowHeader rowHeader = layer.getRowHeader();

         long[] rowHeaderHandles = rowHeader.getCellHandleRow(row);
         boolean hasMajorRowMeta = false;
        if (rowHeaderHandles != null) {
        	Dimension2d majorRowDimensionData2d = pivotTableBuilder.getMajorRowDimensionData2d();
        	if (majorRowDimensionData2d != null) {
        		HeaderItem headerItem = majorRowDimensionData2d.findOffspringWithHandle((int) rowHeaderHandles[0]);
        		if (headerItem != null && headerItem.getMeta() != null) {
        			valueList.add(headerItem.getMeta());
        			hasMajorRowMeta = true;
        		}
            }
        	
        	Dimension2d minorRowDimension = pivotTableBuilder.getMinorRowDimensionData2d();
        	if (minorRowDimension != null) {
        		HeaderItem headerItem = minorRowDimension.findOffspringWithHandle((int) rowHeaderHandles[1]);
        		if (headerItem != null && headerItem.getMeta() != null) {
        			valueList.add(headerItem.getMeta());
        		}
        		
        		// the major header spans several rows; take its meta from the nearest row above
        		if (!hasMajorRowMeta) {
        			for (int i = row - 1; i >= 0; i--) {
        				rowHeaderHandles = rowHeader.getCellHandleRow(i);
        				if (rowHeaderHandles != null) {
        					headerItem = majorRowDimensionData2d.findOffspringWithHandle((int) rowHeaderHandles[0]);
        	        		if (headerItem != null && headerItem.getMeta() != null) {
        	        			// Inserted at index 0 so the array keeps the major-then-minor
        	        			// order that getRowNoFromRowMeta expects.
        	        			valueList.add(0, headerItem.getMeta());
        	        			break;
        	        		}
        				}
        			}
        		}
        	}
        }
		
		return valueList;
	}
	
	/**
	 * For a locked row the result looks like {"action": {"selectAction": {"rowMeta": [major,
	 * minor]}}}; for row -1 the inner object is empty.
	 */
	private JSONObject buildCallbackObject(int row, String actionId) {
		JSONObject rowMetaJson = new JSONObject();
		
		if (row != -1) {
			rowMetaJson.put(Row_Meta, getRowMetaData(row));
		}
		
		JSONObject selectAction = new JSONObject();
		selectAction.put(actionId, rowMetaJson);
	
		JSONObject action = new JSONObject();
		action.put(Action_, selectAction);
		return action;
	}
	
	/**
	 * For example, descending on column 2 gives {"action": {"sortAction": {"sortAscending":
	 * "false", "sortColumn": 2}}}; the flag is sent as a string, the column as a number.
	 */
	private JSONObject buildSortCallbackObject(boolean isAscending, int columnIndex, String actionId) {
		JSONObject columnJson = new JSONObject();
		columnJson.put(Sort_Ascending, isAscending ? "true" : "false");
		columnJson.put(Sort_Column, columnIndex);
		
		JSONObject sortAction = new JSONObject();
		sortAction.put(actionId, columnJson);
		
		JSONObject action = new JSONObject();
		action.put(Action_, sortAction);
		return action;
	}
	
	/**
	 * The FontRenderContext has no transform, antialiasing on and fractional metrics off. Borders
	 * are turned off for an empty table. The pivot table's layer index is clamped into the layer
	 * range: with 3 layers an index of 5 becomes 2, and with no layers the -1 that follows is
	 * raised to 0.
	 */
	private LightPivotTable buildLightPivotTable(TableProperties tableProperties) {
		LightPivotTable lightPivotTable = new LightPivotTable(0, 0, new FontRenderContext(null, true, false), 
				new PivotTableJson(pivotTable2d), new CellTextJson(pivotTable2d), new DisplayHeadingsJson(pivotTable2d));
		if (pivotTableBuilder.isEmptyTable()) {
			lightPivotTable.turnOffBorderFlag();
		} else {
			lightPivotTable.turnOnBorderFlag();
		}
		// Explicit table properties take precedence over the configured resource look.
		lightPivotTable.applyTableLook(tableProperties != null ? tableProperties : getTableLookConfigured(), lightPivotTable.isShowGridlines());
		int layerIndex = lightPivotTable.getPivotTable().GetLayerLoc(lightPivotTable.getTableHandle());
		if(layerIndex >= lightPivotTable.getLayerCount()) {
			layerIndex =  lightPivotTable.getLayerCount() - 1;
		}
		if (layerIndex < 0) {
			layerIndex = 0;
		}
		lightPivotTable.setCurrentLayerIndex(layerIndex);
		return lightPivotTable;
	}
	
    /**
     * Parses the bundled XML table look into TableProperties; on a parser configuration, SAX or IO
     * failure it prints the stack trace and falls back to the system default properties.
     */
    private TableProperties getTableLookConfigured() {
        try {
            ClassLoader loader = this.getClass().getClassLoader();
            InputStream inputStream = loader.getResourceAsStream("com/qualara/output/client/table/OutputTableLook.stt");
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(inputStream);
            Element el = doc.getDocumentElement();
            return new TableProperties(el);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return SysDefaultTableProperties.getSysDefaultTableProp();
    }
    
	/**
	 * Applies an action received as JSON; it does nothing if the component was not built or the
	 * JSON is null, and only the branch matching the action's type runs.
	 */
	public void applyTableAction(JSONObject actionJson) {
		if (tableComponent != null && actionJson != null) {
			Action action =  Action.makeSpec(actionJson, Action.class);
			if (action.action instanceof HoverAction) {
				HoverActionContent hoverAction = ((HoverAction) action.action).hoverAction;
				int rowNo = getRowNoFromRowMeta(hoverAction.rowMeta);
				if (rowNo != -1) {
					tableComponent.highlightingRow(rowNo);
	                tableComponent.repaint();
				}
	        } else if (action.action instanceof SelectAction) {
	            SelectActionContent selectAction = ((SelectAction) action.action).selectAction;
	            int rowNo = getRowNoFromRowMeta(selectAction.rowMeta);
				if (rowNo != -1) {
					tableComponent.lockOrUnlockRowHL(rowNo, true);
					tableComponent.repaint();
				}
	        } else if (action.action instanceof DeselectAction) {
	            DeselectActionContent deselectAction = ((DeselectAction) action.action).deselectAction;
	            int rowNo = getRowNoFromRowMeta(deselectAction.rowMeta);
				if (rowNo != -1) {
					tableComponent.lockOrUnlockRowHL(rowNo, false);
	                tableComponent.repaint();
				}
	        } else if (action.action instanceof SortAction) {
	        	SortActionContent sortAction = ((SortAction) action.action).sortAction;
	        	if (sortAction != null) {
	        		if (sortAction.columnIndex != null) {
	        			tableComponent.sortDataColumn(sortAction.columnIndex.intValue(), sortAction.isIncrease);
	        		}
	        		
	        		// A top count takes precedence over a range. All rows are shown first, then
	        		// last-level positions topN through rowCount are converted to absolute rows
	        		// and hidden; e.g. topN 3 with 10 rows hides positions 3 to 10, leaving the
	        		// first three. If topN is at least rowCount, every row stays visible.
	        		if (sortAction.topNumber != null) {
	        			int topN = sortAction.topNumber.intValue();
	        			int rowCount = pivotTableBuilder.getLastLevelRowHeaderItemList().size();
	        			tableComponent.showHiddenRows();
	        			tableComponent.repaint();
	        			
	        			if (topN < rowCount) {
	        				int startIndex = LtEditorUtil.convertToAbsoluteRow(lightPivotTable, topN);
	        				int endIndex = LtEditorUtil.convertToAbsoluteRow(lightPivotTable, rowCount);
	        				
	        				tableComponent.hideRows(startIndex, endIndex);
		        			tableComponent.repaint();
	        			}
	        			
	        		} else if (sortAction.rangeLower != null && sortAction.rangeUpper != null) {
	        			int rangeLower = sortAction.rangeLower.intValue();
	        			int rangeUpper = sortAction.rangeUpper.intValue();
	        			int rowCount = pivotTableBuilder.getLastLevelRowHeaderItemList().size();
	        			tableComponent.showHiddenRows();
	        			tableComponent.repaint();
	        			
	        			// Two spans are hidden: from position 0 to one before the absolute row of
	        			// position rangeLower - 1, and from position rangeUpper to rowCount. Each
	        			// is skipped if its start is negative or its end precedes its start; e.g.
	        			// rangeLower 1 ends before position 0's row, so the first span is skipped.
	        			if (rangeLower < rowCount && rangeLower < rangeUpper) {
	        				int startIndex = LtEditorUtil.convertToAbsoluteRow(lightPivotTable, 0);
	        				int endIndex = LtEditorUtil.convertToAbsoluteRow(lightPivotTable, rangeLower - 1) -1;
	        				if (startIndex >= 0 && endIndex >= startIndex) {
	        					tableComponent.hideRows(startIndex, endIndex);
	        				}
	        				startIndex = LtEditorUtil.convertToAbsoluteRow(lightPivotTable, rangeUpper);
	        				endIndex = LtEditorUtil.convertToAbsoluteRow(lightPivotTable, rowCount);
	        				if (startIndex >= 0 && endIndex >= startIndex) {
	        					tableComponent.hideRows(startIndex, endIndex);
	        				}
		        			tableComponent.repaint();
	        			}
	        		}
	        	}
	        } else if (action.action instanceof DataFilterAction) {
			} else if (action.action instanceof UnhoverAction) {
				// -1 clears the hover highlight.
				tableComponent.highlightingRow(-1);
                tableComponent.repaint();
			}
			
		}
	}
	
	/**
	 * Returns -1 for null or empty meta, for more than two entries, or when no row matches. With
	 * two entries it first finds the major row, then scans downward from it for the first row
	 * whose minor meta equals the second entry; e.g. for [A, z] with A found at row 4, rows 4, 5
	 * and on are checked until z matches.
	 */
	private int getRowNoFromRowMeta(String[] rowMeta) {
		int row = -1;
		if (rowMeta != null && rowMeta.length > 0) {
			ArrayList<ArrayList<ExCellData>> allRowExCells = tableComponent.getAllRowExCells();
			TableLayer layer = lightPivotTable.getCurrentLayer();
			RowHeader rowHeader = layer.getRowHeader();
			if (rowMeta.length == 1) {
				row = getRowNumFromMajorRowDimension(rowMeta, row, allRowExCells, rowHeader);
			} else if (rowMeta.length == 2) {
				row = getRowNumFromMajorRowDimension(rowMeta, row, allRowExCells, rowHeader);	
				for (int i = row; i >= 0 && i < allRowExCells.size(); i++) {
					long[] rowHeaderHandles = rowHeader.getCellHandleRow(i);
	                if (rowHeaderHandles != null && rowHeaderHandles.length > 0) {
	                	Dimension2d minorRowDimensionData = pivotTableBuilder.getMinorRowDimensionData2d();
	                	HeaderItem headerItem = minorRowDimensionData.findOffspringWithHandle((int) rowHeaderHandles[1]);
	                	if (headerItem != null && headerItem.getMeta() != null &&  headerItem.getMeta().equals(rowMeta[1])) {
	                		row = i;
	                		break;
	                	}
	                }
				}
			}
		}
		return row;
	}
	
	/**
	 * Linear scan from row 0 for the first row whose major header item (handle index 0) has meta
	 * equal to rowMeta[0]; if none matches, the passed-in row is returned unchanged.
	 */
	private int getRowNumFromMajorRowDimension(String[] rowMeta, int row,
			ArrayList<ArrayList<ExCellData>> allRowExCells, RowHeader rowHeader) {
		for (int i = 0; i < allRowExCells.size(); i++) {
			long[] rowHeaderHandles = rowHeader.getCellHandleRow(i);
            if (rowHeaderHandles != null && rowHeaderHandles.length > 0) {
            	Dimension2d majorRowDimensionData = pivotTableBuilder.getMajorRowDimensionData2d();
            	HeaderItem headerItem = majorRowDimensionData.findOffspringWithHandle((int) rowHeaderHandles[0]);
            	if (headerItem != null && headerItem.getMeta() != null &&  headerItem.getMeta().equals(rowMeta[0])) {
            		row = i;
            		break;
            	}
            }
		}
		return row;
	}
}
