/*
 * Holds the data grid's background colour, text colour and bold formatting as three cell property
 * managers found by name. getFormatInfo resolves each kind for a cell into a colour or a bold
 * flag. Copies of the formatting of the whole table, or of given columns, rows or cells, are made
 * into new instances and merged back with restoreSavedProperties. The same values are written to a
 * DOM document, one manager element per kind, and read back by doRestore, which replaces the
 * present formatting; initFromXML parses text into a new instance.
 */
package com.qualara.java_client.ui.doc_types.data;

import java.awt.Color;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The cell formatting of the data grid: background colour, text colour and bold, each kept by a
 * TableCellPropertyManager; copies of the formatting of a selection are saved (for undo and
 * copy) and restored, and the formatting is written to and read from XML (with the data set).
 */
public class TablePropertyManager {
    /**
     * These names find each manager in byName and are written as the manager's name attribute in
     * the XML, so changing one leaves saved XML with the old name unread.
     */
    private static final String BK_COLOR = "bkcolor";
    private static final String FG_COLOR = "fgcolor";
    private static final String BOLD = "bold";

    /**
     * Filled by initiateDefaultPropertyManagers; byName returns the first manager with a matching
     * name.
     */
    private final List<TableCellPropertyManager> mManagers = new ArrayList<TableCellPropertyManager>();
    private int mSaveMethod = 0;

    public TablePropertyManager() {
        initiateDefaultPropertyManagers();
    }

    /** Starts with empty background colour, text colour and bold formatting. */
    public void initiateDefaultPropertyManagers() {
        // Cleared first so repeated calls, as doRestore and initFromXML make, replace the managers
        // rather than add more.
        mManagers.clear();
        mManagers.add(new TableCellPropertyManager(BK_COLOR));
        mManagers.add(new TableCellPropertyManager(FG_COLOR));
        // Bold must be the boolean kind: getFontBoldManager casts to it and getFormatInfo calls
        // isOn.
        mManagers.add(new TableBooleanCellPropertyManager(BOLD));
    }

    public List<TableCellPropertyManager> getTableCellPropertyManagers() {
        return mManagers;
    }

    private TableCellPropertyManager byName(String name) {
        for (TableCellPropertyManager m : mManagers) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        // Null where no manager has the name; doRestore and restoreSavedProperties skip such
        // names.
        return null;
    }

    public TableCellPropertyManager getBKColorManager() {
        return byName(BK_COLOR);
    }

    public TableCellPropertyManager getForegroundColorManager() {
        return byName(FG_COLOR);
    }

    public TableBooleanCellPropertyManager getFontBoldManager() {
        return (TableBooleanCellPropertyManager) byName(BOLD);
    }

    /** How a save was asked for (0 by the user; others by procedures), written with the XML. */
    public void setSaveMethod(int method) {
        mSaveMethod = method;
    }

    private static Color color(String value) {
        // The value is the decimal form of an ARGB int with alpha kept, so "-16777216"
        // (0xFF000000) gives opaque black; a value that is no integer throws
        // NumberFormatException.
        return value == null ? null : new Color(Integer.parseInt(value), true);
    }

    /** How the cell shows. */
    public FormatInfo getFormatInfo(int row, int col) {
        // Each kind resolves through the cell's own, row, column, then table value; no value gives
        // a null colour, and bold is on only where its value is "true".
        return new FormatInfo(color(getBKColorManager().getCellProperty(row, col)),
                color(getForegroundColorManager().getCellProperty(row, col)), null,
                getFontBoldManager().isOn(row, col), false);
    }

    public void clearCellProperties(int[] rows, int[] cols) {
        // Only single-cell values go; row, column and table values stay, so the cells may still
        // show formatting.
        for (TableCellPropertyManager m : mManagers) {
            m.clearCells(rows, cols);
        }
    }

    /** Columns are kept by variable, so a new order of the variables changes nothing here. */
    public void updateVariableOrder(ArrayList<Integer> newVarOrder) {
    }

    private TableCellPropertyManager target(TablePropertyManager target, TableCellPropertyManager source) {
        // Managers are matched by name, so a manager from another TablePropertyManager finds its
        // counterpart in the target.
        return target.byName(source.getName());
    }

    public void createCopyWholeTableBased(TablePropertyManager target, TableCellPropertyManager source) {
        target(target, source).restoreFrom(source);
    }

    public void createCopyColumnBased(int[] varIds, TablePropertyManager target, TableCellPropertyManager source) {
        // Only the whole-column values of the given ids are copied; cell values in those columns
        // are not.
        TableCellPropertyManager t = target(target, source);
        for (int id : varIds) {
            String v = source.getWholeColumnProperty(id);
            if (v != null) {
                t.setWholeColumnToValue(new int[] { id }, v);
            }
        }
    }

    public void createCopyRowBased(int[] caseIds, TablePropertyManager target, TableCellPropertyManager source) {
        // As with columns, a row with no whole-row value of its own copies nothing.
        TableCellPropertyManager t = target(target, source);
        for (int id : caseIds) {
            String v = source.getWholeRowProperty(id);
            if (v != null) {
                t.setWholeRowsToValue(new int[] { id }, v);
            }
        }
    }

    public void createCopyCellBased(int[] caseIds, int[] cols, TablePropertyManager target,
            TableCellPropertyManager source) {
        TableCellPropertyManager t = target(target, source);
        if (caseIds == null || cols == null) {
            return;
        }
        for (int r : caseIds) {
            for (int c : cols) {
                // Read from the cell map itself, not getCellProperty, so values a cell takes from
                // its row, column or table are not copied as its own.
                String v = source.getCellValues().get(TableCellPropertyManager.key(r, c));
                if (v != null) {
                    t.turnCellPropertyON(r, c, v);
                }
            }
        }
    }

    /** A copy of the formatting of the whole table. */
    public TablePropertyManager savePropertyStateWholeTableBased(int whichTable) {
        // The new instance starts with three empty managers, and each present manager is merged
        // into its namesake, table value included where set.
        TablePropertyManager saved = new TablePropertyManager();
        for (TableCellPropertyManager m : mManagers) {
            createCopyWholeTableBased(saved, m);
        }
        return saved;
    }

    public TablePropertyManager savePropertyStateColumnBased(int whichTable, int[] cols) {
        return savePropertyStateColumnBased(cols);
    }

    public TablePropertyManager savePropertyStateColumnBased(int[] cols) {
        TablePropertyManager saved = new TablePropertyManager();
        for (TableCellPropertyManager m : mManagers) {
            createCopyColumnBased(cols, saved, m);
        }
        return saved;
    }

    public TablePropertyManager savePropertySateRowBased(int whichTable, int[] rows) {
        return savePropertySateRowBased(rows);
    }

    public TablePropertyManager savePropertySateRowBased(int[] rows) {
        TablePropertyManager saved = new TablePropertyManager();
        for (TableCellPropertyManager m : mManagers) {
            createCopyRowBased(rows, saved, m);
        }
        return saved;
    }

    public TablePropertyManager savePropertySateCellBased(int whichTable, int[] rows, int[] cols) {
        return savePropertySateCellBased(rows, cols);
    }

    public TablePropertyManager savePropertySateCellBased(int[] rows, int[] cols) {
        TablePropertyManager saved = new TablePropertyManager();
        for (TableCellPropertyManager m : mManagers) {
            createCopyCellBased(rows, cols, saved, m);
        }
        return saved;
    }

    /** Puts saved formatting back over the present one. */
    public void restoreSavedProperties(TablePropertyManager saved) {
        if (saved == null) {
            return;
        }
        // Merging, not replacing: saved values overwrite the same keys, while formatting set since
        // the save on keys the saved copy lacks stays in place.
        for (TableCellPropertyManager s : saved.mManagers) {
            TableCellPropertyManager m = byName(s.getName());
            if (m != null) {
                m.restoreFrom(s);
            }
        }
    }

    /** Rows given as offsets become the case ids at those offsets, columns the variables' ids. */
    @SuppressWarnings("rawtypes")
    public void updateFromOffsetsToIDS(int[] caseOffsets, int[] caseIds, ArrayList<Integer> varOffsets, ArrayList varIds) {
        Map<Integer, Integer> rowMap = new HashMap<Integer, Integer>();
        // Offsets pair with ids by position, up to the shorter array: offsets {0,1} and ids
        // {40,41} map row 0 to 40 and row 1 to 41.
        for (int i = 0; caseOffsets != null && caseIds != null && i < caseOffsets.length && i < caseIds.length; i++) {
            rowMap.put(caseOffsets[i], caseIds[i]);
        }
        Map<Integer, Integer> colMap = new HashMap<Integer, Integer>();
        for (int i = 0; varOffsets != null && varIds != null && i < varOffsets.size(); i++) {
            int offset = varOffsets.get(i);
            if (offset >= 0 && offset < varIds.size()) {
                // The new column number is the hashCode of varIds' element at that offset (an
                // Integer's own value); offsets outside varIds keep their number.
                colMap.put(offset, varIds.get(offset).hashCode());
            }
        }
        for (TableCellPropertyManager m : mManagers) {
            m.renumber(rowMap, colMap);
        }
    }

    /**
     * The formatting as XML: under parentNodeName a "manager" element per kind with its "table",
     * "column", "row" and "cell" values (only of the rows and columns given where given).
     */
    public Document createPropertiesXML(String parentNodeName, int[] rows, int[] cols) {
        Document doc;
        try {
            // A failed builder setup returns null rather than a document.
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            return null;
        }
        Element root = doc.createElement(parentNodeName);
        // Records setSaveMethod's value on the root.
        root.setAttribute("saveMethod", String.valueOf(mSaveMethod));
        doc.appendChild(root);
        for (TableCellPropertyManager m : mManagers) {
            Element me = doc.createElement("manager");
            me.setAttribute("name", m.getName());
            if (m.getWholeTableProperty() != null) {
                Element t = doc.createElement("table");
                t.setAttribute("value", m.getWholeTableProperty());
                me.appendChild(t);
            }
            for (Map.Entry<Integer, String> e : m.getColumnValues().entrySet()) {
                // A null cols or rows array writes every column or row value.
                if (cols == null || contains(cols, e.getKey())) {
                    Element c = doc.createElement("column");
                    c.setAttribute("id", String.valueOf(e.getKey()));
                    c.setAttribute("value", e.getValue());
                    me.appendChild(c);
                }
            }
            for (Map.Entry<Integer, String> e : m.getRowValues().entrySet()) {
                if (rows == null || contains(rows, e.getKey())) {
                    Element r = doc.createElement("row");
                    r.setAttribute("id", String.valueOf(e.getKey()));
                    r.setAttribute("value", e.getValue());
                    me.appendChild(r);
                }
            }
            for (Map.Entry<Long, String> e : m.getCellValues().entrySet()) {
                // The high 32 bits of the key hold the row and the low 32 the column: row 2,
                // column 5 gives (2<<32)|5, and the shift and the int cast get 2 and 5 back.
                int row = (int) (e.getKey() >> 32);
                int col = (int) (long) e.getKey();
                // A cell is written only where both its row and its column pass the filters.
                if ((rows == null || contains(rows, row)) && (cols == null || contains(cols, col))) {
                    Element c = doc.createElement("cell");
                    c.setAttribute("row", String.valueOf(row));
                    c.setAttribute("col", String.valueOf(col));
                    c.setAttribute("value", e.getValue());
                    me.appendChild(c);
                }
            }
            root.appendChild(me);
        }
        return doc;
    }

    private static boolean contains(int[] values, int v) {
        for (int x : values) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }

    /** Takes the formatting written by createPropertiesXML in place of the present one. */
    public void doRestore(Document doc) {
        // The reset makes the read replace the present formatting rather than merge with it; a
        // null document leaves it all empty.
        initiateDefaultPropertyManagers();
        if (doc == null) {
            return;
        }
        // Manager elements are found at any depth, so the root's name is not checked.
        NodeList managers = doc.getElementsByTagName("manager");
        for (int i = 0; i < managers.getLength(); i++) {
            Element me = (Element) managers.item(i);
            TableCellPropertyManager m = byName(me.getAttribute("name"));
            if (m == null) {
                continue;
            }
            NodeList children = me.getChildNodes();
            for (int j = 0; j < children.getLength(); j++) {
                Node n = children.item(j);
                // Text nodes, such as whitespace between elements, are skipped.
                if (!(n instanceof Element)) {
                    continue;
                }
                Element e = (Element) n;
                String value = e.getAttribute("value");
                switch (e.getTagName()) {
                case "table":
                    m.setWholeTableToValue(value, false);
                    break;
                case "column":
                    // An id that is no integer throws NumberFormatException, which initFromXML
                    // catches.
                    m.setWholeColumnToValue(new int[] { Integer.parseInt(e.getAttribute("id")) }, value);
                    break;
                case "row":
                    m.setWholeRowsToValue(new int[] { Integer.parseInt(e.getAttribute("id")) }, value);
                    break;
                case "cell":
                    m.turnCellPropertyON(Integer.parseInt(e.getAttribute("row")), Integer.parseInt(e.getAttribute("col")),
                            value);
                    break;
                default:
                    break;
                }
            }
        }
    }

    /** The formatting read from XML text (empty where the text can't be read). */
    public static TablePropertyManager initFromXML(String xml) {
        TablePropertyManager m = new TablePropertyManager();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Any DOCTYPE makes parsing fail, and a parser without this feature throws from
            // setFeature; both end in the catch below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            m.doRestore(factory.newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))));
        } catch (Exception e) {
            // The reset drops whatever doRestore had read before it failed, so bad text gives
            // empty formatting, not a partial one.
            m.initiateDefaultPropertyManagers();
        }
        return m;
    }
}
