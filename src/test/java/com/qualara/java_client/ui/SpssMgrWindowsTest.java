/*
 * Drives the desktop client's windows end to end against a running back end, with the shared data
 * set opened once before all tests. Each test reaches windows through the frame manager's open
 * documents or the AWT window list, and triggers menu commands by calling catalog actions with a
 * window as the event source. Tests that change the session restore DataSet1 in a finally block,
 * so later tests find the same start. Because windows, dialogs and output appear asynchronously,
 * the helpers poll in 50 ms steps and flush the event queue with empty invokeAndWait calls before
 * checking.
 */
package com.qualara.java_client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.qualara.java_client.core.server.BackEndDataAndOutputTest.connect;
import static com.qualara.java_client.core.server.BackEndDataAndOutputTest.open;
import static com.qualara.java_client.core.server.BackEndDataAndOutputTest.texts;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.data.cache.IDataCache;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.syntax.ISyntaxDocument;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.ui.dialogs.common.LogonDlg;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunAllAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.output.ViewerFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.syntaxeditor.SpssSyntaxTextPane;
import com.qualara.stubs.dataserver.DataServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.prefs.Preferences;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The desktop windows behind the licence check, under Xvfb: the core connected to its back end
 * (the data-server stand-in) holding a data set, and the UI agent joined to it as the application
 * manager joins it once the check has passed.
 */
public class SpssMgrWindowsTest
{
    /**
     * Worked from the start data score = 1, 2.5, 6: mean 9.5 / 3 = 3.1667, squared deviations sum
     * to 13.17, so the variance is 13.17 / 2 = 6.58 and the deviation is 2.57.
     */
    private static final String DESCRIPTIVES =
        "score: N = 3, Minimum = 1.00, Maximum = 6.00, Mean = 3.17, Std. Deviation = 2.57";

    /**
     * Holds every CSV file the tests write; JUnit creates it before the class and deletes it
     * after.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception
    {
        // Three rows and two columns (name, score), which the data window test checks cell by
        // cell.
        join("name,score\nann,1\nbob,2.5\ncid,6\n");
    }

    /** Connects the core, has the back end open the data (where given), then joins the UI agent. */
    static void join(String csv) throws Exception
    {
        // The core must be connected before open can hand the file to the back end.
        connect(tmp);
        if (csv != null)
            open(tmp, "scores.csv", csv);
        // what AppMgr.runClient does with its UI agent once startCore has passed the licence check
        SpssMgr agent = SpssMgr.getInstance();
        // The agent is installed before its listeners and UI start, as the comment above describes
        // for runClient.
        AppMgr.getAppMgr().setUIAgent(agent);
        agent.registerAsErrorListener(true);
        agent.registerAlertHandler();
        // Builds the windows for the documents the core already holds, such as the opened data
        // set.
        agent.startUI();
        agent.putDefaultStatusMessage();
    }

    @AfterClass
    public static void stop()
    {
        // Runs once after all tests and ends the core's back end connection.
        DataServerProxy.getDataProxy().disconnect();
    }

    /** The showing window of the type (of the document, where one is given). */
    static <T extends SpssFrame> T frame(Class<T> type, Object doc) throws Exception
    {
        // Up to 100 passes of 50 ms, about five seconds, before giving up with null, which callers
        // then assert against.
        for (int i = 0; i < 100; i++)
        {
            // Runs after every event already queued, so a window created by a posted task has been
            // shown before the search.
            EventQueue.invokeAndWait(() -> { });
            // A null doc matches any showing window of the type; otherwise the window's core
            // document must be that exact object.
            for (SpssFrame f : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments())
                if (type.isInstance(f) && f.isShowing() && (doc == null || f.getCoreDocument() == doc))
                    return type.cast(f);
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void mainDataWindowShowsTheBackEndsDataSetUnderItsMenus() throws Exception
    {
        DataFrame data = frame(DataFrame.class, null);
        assertNotNull(data);
        JMenuBar bar = data.getJMenuBar();
        StringBuilder menus = new StringBuilder();
        for (int i = 0; i < bar.getMenuCount(); i++)
            menus.append(bar.getMenu(i).getText()).append('|');
        // Each menu title is followed by a bar, so the expected string ends with one too.
        assertEquals("File|Edit|View|Data|Transform|Analyze|Graphs|Utilities|Extensions|Window|Help|", menus.toString());
        assertEquals("scores.csv [DataSet1] - Data Editor", data.getTitle());
        TableModel cells = data.getDataView().getDataTableModel();
        // The three CSV rows and two columns; row 2 column 0 is cid and row 1 column 1 is 2.5.
        assertEquals(3, cells.getRowCount());
        assertEquals(2, cells.getColumnCount());
        assertEquals("name", cells.getColumnName(0));
        assertEquals("cid", String.valueOf(cells.getValueAt(2, 0)));
        assertEquals("2.5", String.valueOf(cells.getValueAt(1, 1)));
    }

    @Test
    public void newViewerWindowShowsACommandsOutput() throws Exception
    {
        // File > New > Output: the new output document gets its viewer window and is designated
        IOutputDocument doc = OutputManager.getOutputManager().newDocument();
        // The new document is found by identity, so this fails if its viewer did not open within
        // the polling time.
        assertNotNull(frame(ViewerFrame.class, doc));

        // Synchronous execution returns once the command ran, so the output can be read straight
        // away without polling.
        assertTrue(SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("DESCRIPTIVES VARIABLES=score."));

        // The first argument puts the viewer's full text in the failure message.
        assertTrue(texts(doc), texts(doc).contains(DESCRIPTIVES));
    }

    @Test
    public void viewersCloseBoxTakesItOffTheScreen() throws Exception
    {
        ViewerFrame viewer = frame(ViewerFrame.class, OutputManager.getOutputManager().newDocument());
        assertNotNull(viewer);
        // The closing event is dispatched on the event thread and handled before invokeAndWait
        // returns, so the check below sees the result.
        EventQueue.invokeAndWait(() -> viewer.dispatchEvent(new WindowEvent(viewer, WindowEvent.WINDOW_CLOSING)));
        assertFalse(viewer.isShowing());
        // Closing a viewer leaves the data window showing.
        assertNotNull(frame(DataFrame.class, null));
    }

    @Test
    public void sessionCloseClosesTheDataWindowAndTheViewer() throws Exception
    {
        assertNotNull(frame(ViewerFrame.class, OutputManager.getOutputManager().newDocument()));
        assertNotNull(frame(DataFrame.class, null));
        try
        {
            // as the last data window's close box answered Yes does it, on the event thread
            boolean[] closed = new boolean[1];
            // The one-element array carries the result out of the lambda, which cannot assign to a
            // local.
            EventQueue.invokeAndWait(() -> closed[0] = AppMgr.getAppMgr().closeSessionData(false));
            assertTrue(closed[0]);
            // After the close no SpssFrame of any type may still be showing; the title names the
            // one that is.
            for (Frame f : Frame.getFrames())
                assertFalse(f.getTitle(), f instanceof SpssFrame && f.isShowing());
        }
        finally
        {
            // Runs even when an assertion fails, so the next test still finds DataSet1.
            reopenScores();
        }
    }

    /**
     * After a session close, the other tests find the class's start again: its data open as
     * DataSet1, its cells in the data window.
     */
    private static void reopenScores() throws Exception
    {
        // GET FILE opens the same CSV the class start wrote, and DATASET NAME gives it the start's
        // name on the back end.
        assertTrue(SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("GET FILE='"
            + new File(tmp.getRoot(), "scores.csv") + "'.\nDATASET NAME DataSet1."));
        // The core's document for the active back end data set is renamed too, so the window title
        // matches the start.
        DataMgr.getDataMgr().findDataDocument(DataMgr.getDataMgr().getActiveBackendDocumentId())
            .setDatasetName("DataSet1");
        // Opens a data window for the reloaded document.
        SpssMgr.getInstance().startUI();
        IDataCache cache = frame(DataFrame.class, null).getDataView().getDataSrc().getCacheMgr();
        // Cell (2, 1) is the last of the 3 by 2 cells, so once it is cached the window holds the
        // whole set; waits up to five seconds.
        for (int i = 0; i < 100 && !cache.isCellCached(2, 1); i++)
            Thread.sleep(50);
    }

    @Test
    public void dataWindowOfADataSetTheBackEndClosedGoesWhenActivated() throws Exception
    {
        // The window of the data set that is active before towns.csv is opened, which later must
        // stay on screen.
        DataFrame first = frame(DataFrame.class, DataMgr.getDataMgr().findDataDocument(DataMgr.getDataMgr().getActiveDocumentId()));
        IDataDocument doc = open(tmp, "towns.csv", "name,town\nEva,Oslo\nAnn,Bergen\n");
        SpssMgr.getInstance().startUI();
        DataFrame second = frame(DataFrame.class, doc);
        try
        {
            // Waits up to two seconds for the new window to become active.
            for (int i = 0; i < 40 && !second.isActive(); i++)
                Thread.sleep(50);
            // Makes the first window the last activated before the back end drops the second set.
            EventQueue.invokeAndWait(() -> first.dispatchEvent(new WindowEvent(first, WindowEvent.WINDOW_ACTIVATED)));
            // the back end drops the data set; the user then clicks its window, still on the screen
            assertTrue(SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("DATASET CLOSE " + doc.getDatasetName() + "."));
            // This activation is what makes the window notice its data set is gone.
            EventQueue.invokeAndWait(() -> second.dispatchEvent(new WindowEvent(second, WindowEvent.WINDOW_ACTIVATED)));
            assertFalse(second.isShowing());
            // The frame manager must also have forgotten the window, not just hidden it.
            assertFalse(Arrays.asList(SpssFrameMgr.getSpssFrameMgr().getOpenDocuments()).contains(second));
            assertTrue(first.isShowing());
            // The first window still holds its three rows of scores.
            assertEquals(3, first.getDataView().getDataTableModel().getRowCount());
        }
        finally
        {
            // Makes DataSet1 the active data set again whatever happened above.
            SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("DATASET ACTIVATE DataSet1.");
        }
    }

    @Test
    public void syntaxWindowRunsItsCommands() throws Exception
    {
        // Creating the document on the event thread also opens its window, which frame then finds.
        EventQueue.invokeAndWait(() -> SyntaxMgr.getSyntaxMgr().newSyntaxDocument(true));
        SyntaxFrame syntax = frame(SyntaxFrame.class, null);
        assertNotNull(syntax);
        EventQueue.invokeAndWait(() -> syntax.getSyntaxView().pasteSyntax("DESCRIPTIVES VARIABLES=score."));
        IOutputDocument out = OutputManager.getOutputManager().getDesignatedDocument();
        // Output already in the designated viewer is remembered so only what the run adds is
        // searched.
        String before = texts(out);
        // Run > All, the catalog's action acting on the window it is invoked from
        SpssAction runAll = ActionCatalog.getActionCatalog().getSpssAction("run_all");
        // Confirms the catalog id maps to the Run All action and not some other one.
        assertTrue(runAll instanceof RunAllAction);
        EventQueue.invokeAndWait(() -> runAll.actionPerformed(new ActionEvent(syntax, ActionEvent.ACTION_PERFORMED, "run_all")));
        // Polls up to five seconds, since the output is not yet there when actionPerformed
        // returns.
        for (int i = 0; i < 100 && !texts(out).substring(before.length()).contains(DESCRIPTIVES); i++)
            Thread.sleep(50);
        assertTrue(texts(out), texts(out).substring(before.length()).contains(DESCRIPTIVES));
    }

    @Test
    public void dataWindowShowsTheCellsThatArriveAfterItIsDrawn() throws Exception
    {
        // Five rows and three columns; the new file becomes the active data set.
        open(tmp, "people.csv", "name,town,age\nEva,Oslo,40\nAnn,Bergen,31\nBo,Lund,28\nCid,Umea,52\nDag,Malmo,39\n");
        // The renderer writes on the event thread while the test thread reads, hence the
        // concurrent map; keys are (column, row) points.
        Map<Point, Object> shown = new ConcurrentHashMap<Point, Object>();
        DataFrame[] data = new DataFrame[1];
        try
        {
            // the data window opens on the file as at the start; what its grid draws is noted from its first paint on
            EventQueue.invokeAndWait(() -> {
                SpssMgr.getInstance().startUI();
                for (SpssFrame f : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments())
                    if (f instanceof DataFrame && f.getCoreDocument() == DataMgr.getDataMgr().findDataDocument(
                        DataMgr.getDataMgr().getActiveDocumentId()))
                        data[0] = (DataFrame) f;
                JTable grid = data[0].getDataView().getDataTable(0);
                TableCellRenderer cell = grid.getDefaultRenderer(Object.class);
                // The wrapper records the value the grid asks to draw at each cell, then hands
                // drawing to the old renderer unchanged.
                grid.setDefaultRenderer(Object.class, (t, value, selected, focus, row, col) -> {
                    shown.put(new Point(col, row), value);
                    return cell.getTableCellRendererComponent(t, value, selected, focus, row, col);
                });
            });
            TableModel cells = data[0].getDataView().getDataTableModel();
            IDataCache cache = data[0].getDataView().getDataSrc().getCacheMgr();
            // Cells (0, 0) and (4, 2) are the first and last of the 5 by 3 set; waits up to five
            // seconds for both to arrive.
            for (int i = 0; i < 100 && !(cache.isCellCached(0, 0) && cache.isCellCached(4, 2)); i++)
                Thread.sleep(50);
            // Three empty tasks let the repaints that arriving cells queue run before the drawn
            // values are compared.
            for (int i = 0; i < 3; i++)
                EventQueue.invokeAndWait(() -> { });
            assertEquals(5, cells.getRowCount());
            assertEquals("Bergen", cells.getValueAt(1, 1));
            for (int row = 0; row < 5; row++)
                for (int col = 0; col < 3; col++)
                    assertEquals(row + "," + col, cells.getValueAt(row, col), shown.get(new Point(col, row)));
        }
        finally
        {
            if (data[0] != null)
                EventQueue.invokeAndWait(() -> data[0].dispose());
            SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("DATASET ACTIVATE DataSet1.");
        }
    }

    @Test
    public void extensionManagerOpensFromTheDataWindow() throws Exception
    {
        // the extension hub's address is refused, as in the manager's own tests
        System.setProperty("https.proxyHost", "127.0.0.1");
        // Both properties are set for the whole process and stay set after this test.
        System.setProperty("https.proxyPort", "9");
        DataFrame data = frame(DataFrame.class, null);
        SpssAction manage = ActionCatalog.getActionCatalog().getSpssAction("utilities_manage_extension_bundle");
        AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
        // the manager is modal: the action runs on the event thread until the dialog goes
        EventQueue.invokeLater(() -> {
            try
            {
                manage.actionPerformed(new ActionEvent(data, ActionEvent.ACTION_PERFORMED, "utilities_manage_extension_bundle"));
            }
            catch (Throwable t)
            {
                thrown.set(t);
            }
        });
        Window dialog = null;
        // Up to 400 passes of 50 ms, about 20 seconds, ending early when the dialog shows or the
        // action threw.
        for (int i = 0; i < 400 && dialog == null && thrown.get() == null; i++)
        {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof ExtensionsManageDialog && w.isShowing())
                    dialog = w;
        }
        if (dialog != null)
            EventQueue.invokeAndWait(dialog::dispose);
        // Lets the action return after the dialog went, so any throwable it raised is recorded
        // first.
        EventQueue.invokeAndWait(() -> { });
        assertNull(thrown.get());
        assertNotNull(dialog);
    }

    @Test
    public void syntaxWindowMovesAndTrimsLines() throws Exception
    {
        ISyntaxDocument[] doc = new ISyntaxDocument[1];
        // The array carries the new document out of the lambda so its window can be matched
        // exactly.
        EventQueue.invokeAndWait(() -> doc[0] = SyntaxMgr.getSyntaxMgr().newSyntaxDocument(true));
        SyntaxFrame syntax = frame(SyntaxFrame.class, doc[0]);
        assertNotNull(syntax);
        try
        {
            SpssSyntaxTextPane pane = syntax.getSyntaxView().getSyntaxMasterPanel().getActiveSpssTextPane();
            EventQueue.invokeAndWait(() -> {
                syntax.getSyntaxView().setSyntax("A1.\n  B2.  \nC3.");
                // Position 1 is inside the first line, A1.
                pane.setCaretPosition(1);
            });
            // Edit > Line Operations, the catalog's actions acting on the window they are invoked from
            syntaxEdit(syntax, "syntax_edit_move_lines_down");
            // Move down swaps the caret's line with the one below it.
            assertEquals("  B2.  \nA1.\nC3.", pane.getText());
            // The first line is now eight characters including its newline, so position 9 falls
            // inside A1. on the second line.
            EventQueue.invokeAndWait(() -> pane.setCaretPosition(9));
            syntaxEdit(syntax, "syntax_edit_move_lines_up");
            assertEquals("A1.\n  B2.  \nC3.", pane.getText());
            EventQueue.invokeAndWait(() -> {
                // Selecting 0 to 6 covers all of line one and the start of line two, so trimming
                // acts on both lines.
                pane.setCaretPosition(0);
                pane.moveCaretPosition(6);
            });
            syntaxEdit(syntax, "syntax_edit_trim_both");
            // Leading and trailing blanks of B2. are removed; the other lines had none.
            assertEquals("A1.\nB2.\nC3.", pane.getText());
            // Select All reaches the empty line after the final newline
            EventQueue.invokeAndWait(() -> syntax.getSyntaxView().setSyntax("A1.\n  B2.  \nC3.\n"));
            syntaxEdit(syntax, "edit_select_all");
            syntaxEdit(syntax, "syntax_edit_trim_both");
            // The trailing newline survives, so trimming the empty last line does not remove it.
            assertEquals("A1.\nB2.\nC3.\n", pane.getText());
        }
        finally
        {
            // Closes the syntax window even when an assertion fails.
            EventQueue.invokeAndWait(syntax::performClose);
        }
    }

    private static void syntaxEdit(SyntaxFrame syntax, String id) throws Exception
    {
        SpssAction action = ActionCatalog.getActionCatalog().getSpssAction(id);
        // The frame is the event source, so the action acts on that window; invokeAndWait means
        // the edit is done when this returns.
        EventQueue.invokeAndWait(() -> action.actionPerformed(new ActionEvent(syntax, ActionEvent.ACTION_PERFORMED, id)));
    }

    @Test
    public void descriptivesActionShowsItsDialogWhoseOkRunsTheMovedVariables() throws Exception
    {
        open(tmp, "body.csv", "name,city,age,height,weight\nAnn,Oslo,25,170,62\nBob,Bergen,31,182,75\n"
            + "Cid,Lund,42,175,80\nDag,Umea,38,160,58\nEva,Malmo,29,168,71\nFin,Turku,51,185,90\n"
            + "Gro,Bodo,33,158,55\nHal,Vaasa,46,172,65\n");
        DataFrame[] data = new DataFrame[1];
        try
        {
            EventQueue.invokeAndWait(() -> {
                SpssMgr.getInstance().startUI();
                for (SpssFrame f : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments())
                    if (f instanceof DataFrame && f.getCoreDocument() == DataMgr.getDataMgr().findDataDocument(
                        DataMgr.getDataMgr().getActiveDocumentId()))
                        data[0] = (DataFrame) f;
            });
            IOutputDocument out = OutputManager.getOutputManager().getDesignatedDocument();
            int before = texts(out).length();
            // Analyze > Descriptive Statistics > Descriptives, invoked from the data window as its menu item invokes it
            SpssAction descriptives = ActionCatalog.getActionCatalog().getSpssAction("analyze_desc_stat_descriptive");
            // invokeLater because the procedure dialog may block the event thread while it shows.
            EventQueue.invokeLater(() -> descriptives.actionPerformed(
                new ActionEvent(data[0], ActionEvent.ACTION_PERFORMED, "analyze_desc_stat_descriptive")));
            BaseProcedureDialog dlg = null;
            for (int i = 0; i < 100 && (dlg == null || !dlg.isShowing()); i++)
            {
                Thread.sleep(50);
                // The dialog manager is asked each pass, since the dialog may be created before it
                // is showing.
                dlg = ProcedureDlgMgr.getMgr().getProcedureDialog("analyze_desc_stat_descriptive");
            }
            assertNotNull(dlg);
            BaseProcedureDialog shown = dlg;
            EventQueue.invokeAndWait(() -> {
                SrcVariableList source = component(shown, SrcVariableList.class);
                // Only the numeric variables are listed; name and city are strings.
                assertEquals("age height weight", source.getVariablesStringList());
                // OK stays disabled while no variable has been moved.
                assertFalse(shown.getOkButton().isEnabled());
                // Indices 0 and 2 are age and weight, so height stays behind.
                source.setSelectedIndices(new int[] { 0, 2 });
                component(shown, ArrowButton.class).doClick();
                // Both clicks run on the event thread inside this task, moving the variables
                // before OK runs the command.
                shown.getOkButton().doClick();
            });
            // age sums to 295 over 8 rows, mean 36.875 shown as 36.88; weight sums to 556, mean
            // 69.50.
            String age = "age: N = 8, Minimum = 25.00, Maximum = 51.00, Mean = 36.88, Std. Deviation = 8.97";
            String weight = "weight: N = 8, Minimum = 55.00, Maximum = 90.00, Mean = 69.50, Std. Deviation = 11.84";
            for (int i = 0; i < 100 && !texts(out).substring(before).contains(weight); i++)
                Thread.sleep(50);
            String added = texts(out).substring(before);
            // The two results must appear in order on adjacent lines, and height must not appear
            // at all.
            assertTrue(added, added.contains(age + "\n" + weight) && !added.contains("height:"));
            // Pressing OK also closes the dialog.
            assertFalse(shown.isShowing());
        }
        finally
        {
            if (data[0] != null)
                EventQueue.invokeAndWait(() -> data[0].dispose());
            SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("DATASET ACTIVATE DataSet1.");
        }
    }

    /** The first component of the type under root, depth first. */
    private static <T extends Component> T component(Container root, Class<T> type)
    {
        // Each component is tested before its children are searched, so the first match in
        // pre-order wins; null when nothing matches.
        for (Component c : root.getComponents())
        {
            if (type.isInstance(c))
                return type.cast(c);
            // Only containers are searched further; a plain component contributes nothing below
            // it.
            T found = c instanceof Container ? component((Container) c, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void fileCloseOnTheLastDataWindowAnsweredYesClosesTheSession() throws Exception
    {
        DataFrame data = frame(DataFrame.class, null);
        assertNotNull(frame(ViewerFrame.class, OutputManager.getOutputManager().newDocument()));
        // the data windows other tests left behind (disposed) close, so DataSet1's is the last
        EventQueue.invokeAndWait(() -> {
            // Closed on the event thread, the other windows' data sets go too, leaving DataSet1's
            // window as the last.
            for (SpssFrame f : SpssFrameMgr.getSpssFrameMgr().getOpenDocuments())
                if (f instanceof DataFrame && f != data)
                    f.performClose();
        });
        // Waits up to five seconds for the core to be down to one data document.
        for (int i = 0; i < 100 && DataMgr.getDataMgr().getDataDocumentCount() > 1; i++)
            Thread.sleep(50);
        SpssAction close = ActionCatalog.getActionCatalog().getSpssAction("file_close");
        AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
        try
        {
            // File > Close asks, as the close box does; the question is modal, so the action runs until it is answered
            EventQueue.invokeLater(() -> {
                try
                {
                    close.actionPerformed(new ActionEvent(data, ActionEvent.ACTION_PERFORMED, "file_close"));
                }
                catch (Throwable t)
                {
                    thrown.set(t);
                }
            });
            JOptionPane question = null;
            for (int i = 0; i < 100 && question == null; i++)
            {
                Thread.sleep(50);
                for (Window w : Window.getWindows())
                    if (question == null && w instanceof JDialog && w.isShowing())
                        question = component(w, JOptionPane.class);
            }
            assertNotNull(question);
            JOptionPane yes = question;
            // Setting the pane's value answers the question as if Yes was pressed.
            EventQueue.invokeAndWait(() -> yes.setValue(JOptionPane.OK_OPTION));
            // Lets the action finish the close after the answer before its result is checked.
            EventQueue.invokeAndWait(() -> { });
            assertNull(thrown.get());
            for (Frame f : Frame.getFrames())
                assertFalse(f.getTitle(), f instanceof SpssFrame && f.isShowing());
        }
        finally
        {
            // Reopens DataSet1 since the session close took it away.
            reopenScores();
        }
    }

    @Test
    public void univariatesListsShowARowAndItsDependentVariableRefusesAString() throws Exception
    {
        DataFrame data = frame(DataFrame.class, null);
        // Analyze > General Linear Model > Univariate, invoked from the data window as its menu item invokes it
        SpssAction univariate = ActionCatalog.getActionCatalog().getSpssAction("analyze_gen_linear_univariate");
        // invokeLater because the dialog may block the event thread while it shows.
        EventQueue.invokeLater(() -> univariate.actionPerformed(
            new ActionEvent(data, ActionEvent.ACTION_PERFORMED, "analyze_gen_linear_univariate")));
        BaseProcedureDialog dlg = null;
        for (int i = 0; i < 100 && (dlg == null || !dlg.isShowing()); i++)
        {
            Thread.sleep(50);
            dlg = ProcedureDlgMgr.getMgr().getProcedureDialog("analyze_gen_linear_univariate");
        }
        assertNotNull(dlg);
        BaseProcedureDialog shown = dlg;
        EventQueue.invokeAndWait(() -> {
            SrcVariableList source = component(shown, SrcVariableList.class);
            TargetVariableList dependent = component(shown, TargetVariableList.class);
            // The dependent list's parent must be at least one text line tall so a moved variable
            // can be seen.
            assertTrue(dependent.getParent().getHeight() >= dependent.getFontMetrics(dependent.getFont()).getHeight());
            source.setSelectedIndex(0);
            // Index 0 is the string variable name, which the dependent list does not accept.
            component(shown, ArrowButton.class).doClick();
            assertEquals("", dependent.getVariablesStringList());
            source.setSelectedIndex(1);
            component(shown, ArrowButton.class).doClick();
            // Index 1 is the numeric score, which is taken.
            assertEquals("score", dependent.getVariablesStringList());
            // Cancel closes the dialog without running anything.
            shown.getCancelButton().doClick();
        });
    }

    @Test
    public void switchServerLogsOnToTheChosenServerWhereDescriptivesRuns() throws Exception
    {
        DataServer second = new DataServer(0).start();
        // a server stored as the logon manager reads them, in this process's core user preferences; removed again
        Preferences servers = PrefsMgr.getPrefsMgr().getCoreUserPrefs().node("servers");
        servers.node("second").put("name", "localhost");
        // The port is read from the running server, and the logon dialog's table is matched on it.
        servers.node("second").putInt("port", second.getPort());
        try
        {
            switchServer(String.valueOf(second.getPort()), "ann", "secret");
            // The proxy now talks to the new server.
            assertEquals(second.getPort(), DataServerProxy.getDataProxy().getServerObject().getPort());
            IDataDocument doc = open(tmp, "measures.csv", "name,city,age,height,weight\nAnn,Oslo,25,170,62\n"
                + "Bob,Bergen,31,182,75\nCid,Lund,42,175,80\nDag,Umea,38,160,58\nEva,Malmo,29,168,71\n"
                + "Fin,Turku,51,185,90\nGro,Bodo,33,158,55\nHal,Vaasa,46,172,65\n");
            SpssMgr.getInstance().startUI();
            // The eight rows of measures.csv must reach the new server's data window.
            assertEquals(8, frame(DataFrame.class, doc).getDataView().getDataTableModel().getRowCount());
            IOutputDocument out = OutputManager.getOutputManager().getDesignatedDocument();
            int before = texts(out).length();
            // Sums as in the descriptives test: 556 over 8 gives a mean of 69.50.
            assertTrue(SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax("DESCRIPTIVES VARIABLES=weight."));
            String added = texts(out).substring(before);
            assertTrue(added, added.contains("weight: N = 8, Minimum = 55.00, Maximum = 90.00, Mean = 69.50"));
        }
        finally
        {
            // Removed first, so the stored entry does not outlive the test even if a later step
            // fails.
            servers.removeNode();
            // back on a local server, the class's start again: its data open as DataSet1 in the only data window
            switchServer("", "", "");
            second.stop();
            // Drops the data opened on the other server before DataSet1 is reopened.
            EventQueue.invokeAndWait(() -> AppMgr.getAppMgr().closeSessionData(false));
            reopenScores();
        }
    }

    /**
     * File > Switch Server from the data window: in Server Login, the server of the port (the
     * local one for ""), the user ID and password, then OK.
     */
    private static void switchServer(String port, String user, String password) throws Exception
    {
        DataFrame data = frame(DataFrame.class, null);
        SpssAction switchServer = ActionCatalog.getActionCatalog().getSpssAction("file_switch_server");
        // invokeLater since the logon dialog is awaited and filled from this thread.
        EventQueue.invokeLater(() -> switchServer.actionPerformed(
            new ActionEvent(data, ActionEvent.ACTION_PERFORMED, "file_switch_server")));
        LogonDlg dlg = null;
        // Up to 100 passes of 50 ms for a showing logon dialog.
        for (int i = 0; i < 100 && dlg == null; i++)
        {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof LogonDlg && w.isShowing())
                    dlg = (LogonDlg) w;
        }
        assertNotNull(dlg);
        LogonDlg shown = dlg;
        EventQueue.invokeAndWait(() -> {
            JTable servers = component(shown, JTable.class);
            for (int row = 0; row < servers.getRowCount(); row++)
                if (port.equals(servers.getValueAt(row, 1)))
                    servers.setRowSelectionInterval(row, row);
            // Fails here when no row held the requested port.
            assertEquals(port, servers.getValueAt(servers.getSelectedRow(), 1));
            // The first text field and the first password field found depth first are the user ID
            // and password.
            component(shown, JTextField.class).setText(user);
            component(shown, JPasswordField.class).setText(password);
            // The root pane's default button is the dialog's OK.
            shown.getRootPane().getDefaultButton().doClick();
        });
        // the action logs on once the dialog has gone, on the event thread
        EventQueue.invokeAndWait(() -> { });
    }
}
