/*
 * Shows an output document as a split window: on the left, an outline tree built from the
 * document's flat list of items, each tagged with a tree level; on the right, a column with a view
 * of each visible item, rendered as a picture where possible and as text otherwise. refreshItems
 * rebuilds both sides from the document every time. The menu actions read the outline's selection,
 * change those items, then call changed() to flag the document as modified and rebuild. New
 * titles, new texts and pasted text do not go into the model directly: they are run through the
 * syntax manager as TITLE or ECHO commands. Closing hands the document to the output manager and
 * clears mDocument.
 */
package com.qualara.java_client.ui.doc_types.output;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.CoreDocument;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputDocumentUIAgent;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.output.export.CorePdfExporter;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.nps_feedless.CheckForNpsFeedless;
import com.qualara.java_client.core.script.autoscripts.IAutoscriptEvent;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.doc_util.MenuCache;
import com.qualara.java_client.ui.doc_types.doc_util.MenuItemCache;
import com.qualara.java_client.ui.doc_types.doc_util.MenuMgr;
import com.qualara.java_client.ui.print.SpssPrintable;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.PDFDocumentExportOptions;
import com.qualara.shared.export.PPTDocumentExportOptions;
import com.qualara.uitools.dialogs.IProgressUIAgent;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The viewer: the window of an output document, with the outline of its items (headings and
 * items by their tree level) on the left and the visible items (text as text, tables and charts
 * as they render) on the right. The output menus and context menus act on the items selected in
 * the outline.
 */
public class ViewerFrame extends SpssFrame implements IViewerWindow, IOutputDocumentUIAgent {
    private static final long serialVersionUID = 1L;

    /** Shows the feedback survey once the viewer has the focus, where it is due. */
    public static class npsDisplayThread extends Thread {
        /**
         * The thread is a daemon, so a survey check that is still running does not keep the JVM
         * from exiting.
         */
        public npsDisplayThread(ViewerFrame frame) {
            super("ViewerFrame.npsDisplayThread");
            setDaemon(true);
        }

        @Override
        public void run() {
            // All the work is in CheckForNpsFeedless, so starting this thread runs it away from
            // the caller's thread.
            new CheckForNpsFeedless().run();
        }
    }

    /**
     * The menu cache is static, so every viewer window shares it; setMenuTreeCache replaces it for
     * all of them at once.
     */
    private static MenuCache sMenuTreeCache = new MenuCache(null);
    /**
     * Add-on menu items the user deleted, shared by every viewer window; Vector's methods are
     * synchronized.
     */
    private static final Vector<String> sDeletedAddOnItems = new Vector<String>();

    private IOutputDocument mDocument;
    /**
     * The outline's root; refreshItems sets its user object to the document's name, which the tree
     * shows as its top label.
     */
    private final DefaultMutableTreeNode mRoot = new DefaultMutableTreeNode();
    /**
     * The tree pane's JTree is built on this model, so mOutline.reload() is what makes the tree
     * show a rebuilt outline.
     */
    private final DefaultTreeModel mOutline = new DefaultTreeModel(mRoot);
    private final ViewerTreePane mTreePane = new ViewerTreePane(mOutline);
    private final ViewerPanel mViewerPanel = new ViewerPanel();
    private final ViewerDocument mViewerDocument;
    /**
     * Kept per window and returned by isTableDisplayedByRows and getRowsPerSection; rows per
     * section starts at 100.
     */
    private boolean mByRows = false;
    private int mRowsPerSection = 100;
    /**
     * Null until pageSetup is first used; from then on it holds the format the page dialog
     * returned.
     */
    private PageFormat mPageFormat = null;

    /** An item of the outline: shown by its description, else its kind. */
    private static class ItemNode extends DefaultMutableTreeNode {
        private static final long serialVersionUID = 1L;

        ItemNode(IOutputItem item) {
            super(item);
        }

        /**
         * Returns the item given to the constructor, which DefaultMutableTreeNode holds as its
         * user object.
         */
        IOutputItem item() {
            return (IOutputItem) getUserObject();
        }

        @Override
        public String toString() {
            IOutputItem item = item();
            String text = item.getDescription();
            // The JTree labels each node with toString, so a null or empty description falls back
            // to the kind; a table whose description is "" shows its type string.
            return text == null || text.length() == 0 ? item.getItemTypeString() : text;
        }
    }

    /** Makes the window of an output document (which the output manager made) and shows it where asked. */
    public static ViewerFrame createViewerFrame(IOutputDocument document, boolean visible) {
        ViewerFrame frame = new ViewerFrame(document);
        // The frame is positioned before it is made visible, so it first appears at its assigned
        // place.
        SpssFrameMgr.getSpssFrameMgr().positionNewFrame(frame);
        if (visible) {
            frame.setVisible(true);
        }
        return frame;
    }

    protected ViewerFrame(IOutputDocument document) {
        // The title resource is a format pattern, filled in with the product nickname in the
        // application's locale.
        super(String.format(ComponentState.getSPSSLocale(), ResUtil.getString("IDS_SPSS_VIEWER"),
                VersionInfo.getProductNickName()), "output");
        // The system close action does nothing by itself; the window only goes away where code
        // disposes it, as performClose does.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        mDocument = document;
        mViewerDocument = new ViewerDocument(document);
        // Only a CoreDocument takes a UI agent; with this frame as the agent, load-complete and
        // export calls come back to notifyDocumentLoadComplete and the doPdfExport and doPptExport
        // methods.
        if (document instanceof CoreDocument) {
            ((CoreDocument) document).setUIAgent(this);
        }
        // The outline on the left and the scrollable content on the right, with the divider 220
        // pixels from the left.
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, mTreePane, new JScrollPane(mViewerPanel));
        split.setDividerLocation(220);
        getContentPane().add(split, BorderLayout.CENTER);
        setPreferredSize(new Dimension(900, 650));
        // The preferred size was fixed to 900 by 650 just above, so pack gives that size whatever
        // the loaded items would want.
        refreshItems();
        pack();
    }

    /** Builds the outline and the content again from the document's items. */
    public void refreshItems() {
        // Everything is cleared and rebuilt on each call, so the outline's expansion and selection
        // do not survive a refresh.
        mRoot.removeAllChildren();
        mRoot.setUserObject(mDocument == null ? "" : mDocument.getOutputDocumentName());
        mViewerPanel.removeAll();
        // A stack of open nodes: index k holds the latest node at depth k, and the root sits at
        // index 0.
        List<DefaultMutableTreeNode> levels = new ArrayList<DefaultMutableTreeNode>();
        levels.add(mRoot);
        long count = mDocument == null ? 0 : mDocument.getItemCount();
        for (long i = 0; i < count; i++) {
            IOutputItem item = mDocument.getItemAtIndex(i);
            if (item == null) {
                continue;
            }
            // Levels below 1 count as 1. Trace: [root]; an item at level 1 goes under root, giving
            // [root,A]; level 2 goes under A, giving [root,A,B]; another level 1 pops back to
            // [root] and goes under root; a level 3 right after [root,A] pops nothing and goes
            // under A.
            int level = Math.max(1, item.getTreeLevel());
            while (levels.size() > level) {
                levels.remove(levels.size() - 1);
            }
            ItemNode node = new ItemNode(item);
            levels.get(levels.size() - 1).add(node);
            levels.add(node);
            // Hidden items keep their outline node but get no view on the right.
            if (item.getVisible()) {
                mViewerPanel.add(viewOf(item));
            }
        }
        // reload tells the JTree the whole model changed; revalidate and repaint are needed
        // because the panel's children changed after it was laid out.
        mOutline.reload();
        mViewerPanel.revalidate();
        mViewerPanel.repaint();
    }

    /** The view of an item: its picture where it renders, else its text. */
    private Component viewOf(IOutputItem item) {
        // Center and Right map to the same SwingConstants; any other alignment shows on the left.
        int align = item.getAlignment() == OutputItemAlignment.Center ? SwingConstants.CENTER
                : item.getAlignment() == OutputItemAlignment.Right ? SwingConstants.RIGHT : SwingConstants.LEFT;
        try {
            // A null image or a thrown exception both fall back to the text view; the exception is
            // only traced, at level 15.
            BufferedImage image = item.render();
            if (image != null) {
                return new JLabel(new ImageIcon(image), align);
            }
        } catch (Exception e) {
            ComponentState.trace1("Item not rendered: " + e, 15);
        }
        // A read-only text area in a monospaced font, so fixed-width text keeps its columns.
        JTextArea text = new JTextArea(item.getContentAsText());
        text.setEditable(false);
        text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        return text;
    }

    /** The items selected in the outline. */
    private List<IOutputItem> selectedItems() {
        List<IOutputItem> items = new ArrayList<IOutputItem>();
        // JTree returns null when nothing is selected. Only ItemNode paths count, so a selected
        // root adds nothing, and an empty selection makes the actions below only refresh.
        TreePath[] paths = mTreePane.getTree().getSelectionPaths();
        if (paths != null) {
            for (TreePath p : paths) {
                if (p.getLastPathComponent() instanceof ItemNode) {
                    items.add(((ItemNode) p.getLastPathComponent()).item());
                }
            }
        }
        return items;
    }

    /**
     * Every action that changes items ends here: the modified flag is set while a document is
     * open, then the window is rebuilt.
     */
    private void changed() {
        if (mDocument != null) {
            mDocument.setModifiedFlag(true);
        }
        refreshItems();
    }

    public IOutputDocument getOutputDocument() {
        return mDocument;
    }

    public ICoreDocument getCoreDocument() {
        return mDocument;
    }

    public DocType docType() {
        return DocType.OUTPUT_DOC;
    }

    // ---- IViewerWindow ----

    public void expandCollapse(boolean expand) {
        // Acts only on the selected paths themselves, not on their descendants.
        TreePath[] paths = mTreePane.getTree().getSelectionPaths();
        if (paths == null) {
            return;
        }
        for (TreePath p : paths) {
            if (expand) {
                mTreePane.getTree().expandPath(p);
            } else {
                mTreePane.getTree().collapsePath(p);
            }
        }
    }

    public void showHide(boolean show) {
        // A hidden item disappears from the right-hand pane at the next refresh but stays in the
        // document; doDelete and cutItems use this, so deleting hides.
        for (IOutputItem item : selectedItems()) {
            item.setVisible(show);
        }
        changed();
    }

    public void setOutlineSize(int size) {
        Font f = mTreePane.getTree().getFont();
        // 0 gives 10 pt, 1 gives 12 pt, and any other value, 2 or out of range, gives 16 pt;
        // deriveFont keeps the family and style.
        mTreePane.getTree().setFont(f.deriveFont(size == 0 ? 10f : size == 1 ? 12f : 16f));
    }

    public void changeOutlineFont() {
        Font f = mTreePane.getTree().getFont();
        // The dialog is pre-filled with the current family. Cancel returns null and a blank entry
        // is ignored; Java substitutes its default font for a family name it does not know.
        String family = JOptionPane.showInputDialog(this, ResUtil.getString("view_outline_font"), f.getFamily());
        if (family != null && family.trim().length() > 0) {
            mTreePane.getTree().setFont(new Font(family.trim(), f.getStyle(), f.getSize()));
        }
    }

    /** Puts the selected items one level up (under their heading's heading) or down (under the item before). */
    public void promoteDemote(boolean promote) {
        // Promote moves an item under its grandparent; an item with no parent, or whose parent has
        // no parent, stays put. Demote makes the item before it in the document its parent: in [H,
        // T1, T2], demoting T2 puts it under T1. The item at index 0 has no item before it, so it
        // is never demoted.
        for (IOutputItem item : selectedItems()) {
            IOutputItem parent = item.getParentItem();
            if (promote) {
                if (parent != null && parent.getParentItem() != null) {
                    item.setParentItem(parent.getParentItem());
                }
            } else {
                for (long i = 1; i < mDocument.getItemCount(); i++) {
                    if (mDocument.getItemAtIndex(i) == item) {
                        item.setParentItem(mDocument.getItemAtIndex(i - 1));
                        break;
                    }
                }
            }
        }
        changed();
    }

    public void selectItems(String itemType) {
        // Clears the selection, then walks every node below the root in preorder.
        mTreePane.getTree().clearSelection();
        List<TreePath> paths = new ArrayList<TreePath>();
        for (DefaultMutableTreeNode n = mRoot.getNextNode(); n != null; n = n.getNextNode()) {
            IOutputItem item = ((ItemNode) n).item();
            String kind = item.getItemTypeString() == null ? "" : item.getItemTypeString().toLowerCase();
            // "all_pivot_tables" becomes "pivot tables" and "warnings" stays as is. A kind of
            // "pivot table" does not contain "pivot tables", but "pivot tables" starts with "pivot
            // table", so it matches. An item with no type string has kind "", which any wanted
            // text starts with.
            String wanted = itemType == null ? null : itemType.replace("all_", "").replace("_", " ");
            boolean match = wanted == null || kind.replace("_", " ").contains(wanted)
                    || wanted.startsWith(kind.replace("_", " "));
            // The item's own selected flag is set as well as the tree selection, so the model
            // matches what the outline shows.
            item.setSelected(match);
            if (match) {
                paths.add(new TreePath(n.getPath()));
            }
        }
        mTreePane.getTree().setSelectionPaths(paths.toArray(new TreePath[paths.size()]));
    }

    /** Selects the last top-level heading and all under it (the last procedure's output). */
    public void selectLastOutput() {
        // With no items there is nothing to select.
        if (mRoot.getChildCount() == 0) {
            return;
        }
        DefaultMutableTreeNode last = (DefaultMutableTreeNode) mRoot.getLastChild();
        List<TreePath> paths = new ArrayList<TreePath>();
        // In preorder, isNodeAncestor(last) is true for last itself and every node below it, so
        // the loop collects exactly that subtree.
        for (DefaultMutableTreeNode n = last; n != null && n.isNodeAncestor(last); n = n.getNextNode()) {
            paths.add(new TreePath(n.getPath()));
        }
        mTreePane.getTree().setSelectionPaths(paths.toArray(new TreePath[paths.size()]));
        // Scrolls to the heading, not to the subtree's last item.
        mTreePane.getTree().scrollPathToVisible(new TreePath(last.getPath()));
    }

    public void setPageBreak(boolean set) {
        for (IOutputItem item : selectedItems()) {
            item.setPageBreak(set);
        }
        changed();
    }

    public void alignItems(int alignment) {
        // The reverse of the mapping in viewOf; any value other than CENTER or RIGHT gives Left.
        OutputItemAlignment a = alignment == SwingConstants.CENTER ? OutputItemAlignment.Center
                : alignment == SwingConstants.RIGHT ? OutputItemAlignment.Right : OutputItemAlignment.Left;
        for (IOutputItem item : selectedItems()) {
            item.setAlignment(a);
        }
        changed();
    }

    /** New titles and texts come from the back end (TITLE, ECHO) with the text the user types. */
    public void insertItem(String kind) {
        // The prompt's resource key is "insert_" plus the kind, for example "insert_new_title".
        // Cancel or an empty entry does nothing.
        String text = JOptionPane.showInputDialog(this, ResUtil.getString("insert_" + kind));
        if (text == null || text.length() == 0) {
            return;
        }
        // "new_title" and "new_page_title" run TITLE; every other kind runs ECHO with the typed
        // text. The new item comes back from the back end, so changed() is not called here.
        if (kind.endsWith("title")) {
            SyntaxMgr.getSyntaxMgr().executeSyntax("TITLE " + CharacterUtil.smartQuote(text) + ".\n");
        } else {
            SyntaxMgr.getSyntaxMgr().executeSyntax("ECHO " + CharacterUtil.smartQuote(text) + ".\n");
        }
    }

    /** Shows the selected items' content in a window of its own. */
    public void editContent(String mode) {
        // The mode is not consulted. Each selected item opens its own modal dialog, one after
        // another, with a newly built view; String.valueOf turns a null description into "null".
        for (IOutputItem item : selectedItems()) {
            JOptionPane.showMessageDialog(this, new JScrollPane(viewOf(item)), String.valueOf(item.getDescription()),
                    JOptionPane.PLAIN_MESSAGE);
        }
    }

    public void copyItems(String format) {
        // Each item adds one line: its procedure name, its subtype or its description for the
        // three OMS forms, and its text content for any other format, including null, "special",
        // "image" and "rtf". An empty selection puts an empty string on the clipboard.
        StringBuilder text = new StringBuilder();
        for (IOutputItem item : selectedItems()) {
            if ("oms_command".equals(format)) {
                text.append(item.getProcedureName());
            } else if ("oms_table".equals(format)) {
                text.append(item.getSubType());
            } else if ("oms_label".equals(format)) {
                text.append(item.getDescription());
            } else {
                text.append(item.getContentAsText());
            }
            text.append('\n');
        }
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text.toString()), null);
    }

    /** Copies the selected items and hides them. */
    public void cutItems() {
        // The text is copied first, then the items are hidden; they stay in the document.
        copyItems(null);
        showHide(false);
    }

    /** Puts the text copied into the output after the last item (ECHO). */
    public void pasteAfter() {
        try {
            // Content that is not text throws UnsupportedFlavorException, which is only traced
            // below.
            Object text = Toolkit.getDefaultToolkit().getSystemClipboard()
                    .getData(java.awt.datatransfer.DataFlavor.stringFlavor);
            if (text != null) {
                // Each line runs as its own ECHO command, so "a\nb" adds two items; a '\r' from
                // Windows line ends stays on its line.
                for (String line : text.toString().split("\n")) {
                    SyntaxMgr.getSyntaxMgr().executeSyntax("ECHO " + CharacterUtil.smartQuote(line) + ".\n");
                }
            }
        } catch (Exception e) {
            ComponentState.trace1("Nothing to paste: " + e, 15);
        }
    }

    public void showItemHelp() {
        for (IOutputItem item : selectedItems()) {
            // Opens the BASE book's topic named by each item's subtype, so several selected items
            // open several topics.
            StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, item.getSubType());
        }
    }

    /** The selected items' texts are changed to the one the user types. */
    public void modifyItems() {
        for (IOutputItem item : selectedItems()) {
            // Each selected item gets its own prompt, pre-filled with its description. Cancel
            // leaves it unchanged; an empty answer is stored, and the outline then shows the
            // item's kind instead. The window refreshes even if every prompt was cancelled.
            String text = JOptionPane.showInputDialog(this, ResUtil.getString("context_output_modify"), item.getDescription());
            if (text != null) {
                item.setDescription(text);
            }
        }
        changed();
    }

    /** Light tables are shown as they render; there is nothing to convert in this viewer. */
    public void convertLightTable() {
        // Only rebuilds the window from the document.
        refreshItems();
    }

    public void displayTableByRows(boolean byRows) {
        mByRows = byRows;
    }

    public boolean isTableDisplayedByRows() {
        return mByRows;
    }

    public void setRowsPerSection(int rows) {
        // Stored as given, with no range check.
        mRowsPerSection = rows;
    }

    public int getRowsPerSection() {
        return mRowsPerSection;
    }

    public void pageSetup() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // The first call starts from the printer job's default page; pageDialog returns the format
        // it was given when cancelled, so mPageFormat is never null again after this.
        mPageFormat = job.pageDialog(mPageFormat == null ? job.defaultPage() : mPageFormat);
    }

    /** Headers, footers and numbering: the print shows the document's name and page numbers. */
    public void pageAttributes() {
        // Opens the same page dialog as pageSetup.
        pageSetup();
    }

    public void associateAutoscript(String scriptPath) {
        // One preference key per item subtype, so every selected item of one subtype shares a
        // single entry and a later call overwrites it; a null subtype becomes the key "null".
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("autoscripts");
        for (IOutputItem item : selectedItems()) {
            prefs.put(String.valueOf(item.getSubType()), scriptPath);
        }
    }

    // ---- IOutputDocumentUIAgent ----

    public void notifyDocumentLoadComplete() {
        // The outline and content are built again once the document has finished loading.
        refreshItems();
    }

    public void doPdfExport(PDFDocumentExportOptions options, String path, ObjectToExport objects,
            IProgressUIAgent progress, boolean publish) {
        // Exports with the options, path and choice of objects given; the progress agent and
        // publish flag are not passed to the exporter.
        new CorePdfExporter(options, path, objects).export(mDocument);
    }

    public void doPptExport(PPTDocumentExportOptions options, String path, ObjectToExport objects) {
        // Writes no file; only the target path is traced, at level 15.
        ComponentState.trace1("PowerPoint export is not available in this viewer: " + path, 15);
    }

    public void doPptExport(PPTDocumentExportOptions options, String path, ObjectToExport objects,
            IAutoscriptEvent event) {
        doPptExport(options, path, objects);
    }

    // ---- SpssFrame ----

    /** Closes the output document through the output manager, then the window. */
    public void performClose() {
        // The field is cleared before closing, so nothing that runs during or after the close sees
        // the document; then the output manager closes it, the base class closes the frame, and
        // dispose releases the window.
        IOutputDocument document = mDocument;
        mDocument = null;
        if (document != null) {
            OutputManager.getOutputManager().closeDocument(document);
        }
        super.performClose();
        dispose();
    }

    /**
     * The viewer holds no search dialog, so there is nothing to reset.
     */
    public void resetSearchDialog() {
    }

    public MenuItemCache getMenuTreeCache() {
        return sMenuTreeCache;
    }

    public void setMenuTreeCache(MenuCache menuTreeCache) {
        // Replaces the cache for every viewer window. A failure to save the preferences is only
        // printed, and the menu bar is rebuilt either way.
        sMenuTreeCache = menuTreeCache;
        try {
            saveMenuBarPreferences();
        } catch (BackingStoreException ex) {
            ex.printStackTrace();
        }
        refreshMenuBar();
    }

    /** Prints the visible items one below the other, as many to a page as fit. */
    public SpssPrintable getPrintable() {
        return new SpssPrintable() {
            private BufferedImage mImage;

            public void printInit() {
                // Paints the whole panel, at its preferred size, into one RGB image (at least 1 by
                // 1); setSize is needed because printAll paints at the component's current size.
                Dimension d = mViewerPanel.getPreferredSize();
                mImage = new BufferedImage(Math.max(1, d.width), Math.max(1, d.height), BufferedImage.TYPE_INT_RGB);
                Graphics2D g = mImage.createGraphics();
                mViewerPanel.setSize(d);
                mViewerPanel.printAll(g);
                g.dispose();
            }

            public int print(Graphics g, PageFormat format, int page) {
                if (mImage == null) {
                    // The image is made once, on the first page asked for, and reused for every
                    // later page of this printable.
                    printInit();
                }
                int pageHeight = (int) format.getImageableHeight();
                // Page n covers image rows n*h to (n+1)*h. With an image 1500 high and h = 700,
                // pages 0, 1 and 2 get 700, 700 and 100 rows; page 3 starts at 2100, past 1500, so
                // it does not exist.
                if (page * pageHeight >= mImage.getHeight()) {
                    return Printable.NO_SUCH_PAGE;
                }
                // Slices are cut at fixed pixel heights whatever the items' bounds are, and
                // anything wider than the imageable width is cut off on the right.
                Image part = mImage.getSubimage(0, page * pageHeight, Math.min(mImage.getWidth(),
                        (int) format.getImageableWidth()), Math.min(pageHeight, mImage.getHeight() - page * pageHeight));
                g.drawImage(part, (int) format.getImageableX(), (int) format.getImageableY(), null);
                return Printable.PAGE_EXISTS;
            }
        };
    }

    /**
     * Copy puts every selected item's text on the clipboard, the same as copyItems(null).
     */
    public void doCopy() {
        copyItems(null);
    }

    public void doPaste() {
        pasteAfter();
    }

    public void doCut() {
        cutItems();
    }

    public void doDelete() {
        // Delete hides the selected items, the same as cutItems does without copying.
        showHide(false);
    }

    public void doGridFont() {
        changeOutlineFont();
    }

    public void saveFrameSize() {
        // Only the width and height are saved, under this frame's preference path.
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node(mRootPrefPath);
        prefs.putInt("width", getWidth());
        prefs.putInt("height", getHeight());
    }

    protected void saveMenuBarDefaultPreferences() throws BackingStoreException {
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
        // Removing the node and recreating it leaves no entries from earlier saves under the menu
        // path.
        prefs.node(mRootMenuPrefPath).removeNode();
        Preferences root = prefs.node(mRootMenuPrefPath);
        MenuMgr.saveOutputFileMenuDefaultPreferences(root.node("0;File"));
        MenuMgr.saveOutputEditDefaultPreferences(root.node("1;Edit"));
        MenuMgr.saveOutputViewDefaultPreferences(root.node("2;View"));
        MenuMgr.saveViewerDataMenuDefaultPreferences(root.node("3;Data"));
        MenuMgr.saveTransformDefaultPreferences(root.node("4;Transform"));
        MenuMgr.saveInsertDefaultPreferences(root.node("5;Insert"));
        MenuMgr.saveFormatDefaultPreferences(root.node("6;Format"));
        MenuMgr.saveAnalyzeDefaultPreferences(root.node("7;Analyze"));
        MenuMgr.saveGraphsDefaultPreferences(root.node("8;Graphs"));
        MenuMgr.saveViewerUtilitiesDefaultPreferences(root.node("9;Utilities"));
        MenuMgr.saveExtensionPreferences(root.node("10;Extensions"));
        MenuMgr.saveOutputWindowDefaultPreferences(root.node("11;Window"));
        MenuMgr.saveHelpDefaultPreferences(root.node("14;Help"));
    }

    protected void addDeletedAddOnItem(String item) {
        // The list is static, so a deletion recorded in one viewer shows in every viewer.
        sDeletedAddOnItems.add(item);
    }

    protected Vector<String> getDeletedAddOnItem() {
        return sDeletedAddOnItems;
    }

    public void clearDeletedAddOnItems() {
        sDeletedAddOnItems.clear();
    }

    // ---- ITopWindow ----

    public ViewerTreePane getViewerTreePane() {
        return mTreePane;
    }

    public ViewerDocument getViewerDocument() {
        return mViewerDocument;
    }

    public IViewerWindow getIViewerWindow() {
        return this;
    }

    @Override
    public ViewerPanel getViewerPanel() {
        return mViewerPanel;
    }

    /**
     * Viewer windows take no ASL: canExecuteASL says so, and executeASL returns false without
     * acting.
     */
    public boolean canExecuteASL() {
        return false;
    }

    public boolean executeASL(JSONObject asl, Vector<JSONObject> currentSelection) {
        return false;
    }
}
