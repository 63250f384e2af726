/*
 * Keeps a tree of output items under one RootItem and keeps listeners, autoscripts and the log in
 * step with it. The insert, move and delete methods change the tree first and then notify
 * listeners, while log text is buffered and attached to a current LogItem that any non-log
 * insertion closes. Saving writes the tree as a jar of per-item XML and binary entries, or pastes
 * equivalent syntax, or exports a web report. Opening reads such a jar, usually on a worker
 * thread, and rebuilds items through a ProcedureAggregator. Export walks the tree in preorder and
 * hands the chosen items to an exporter. The flags mIsFromOpen and mIsOpenFile, together with
 * mModifyLock, let log handling and modifyOutput behave differently while an open is still
 * running.
 */
package com.qualara.java_client.core.documents.output;

import com.pasw.core.container.DefaultContainer;
import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.OutputCrypt;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.CoreDocument;
import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;
import com.qualara.java_client.core.documents.MRUMgr;
import com.qualara.java_client.core.documents.data.SaveSyntaxGenerator;
import com.qualara.java_client.core.documents.output.chart.ChartItem;
import com.qualara.java_client.core.documents.output.chart.GraphServiceItem;
import com.qualara.java_client.core.documents.output.chart.JsonChartItem;
import com.qualara.java_client.core.documents.output.export.CorePdfExporter;
import com.qualara.java_client.core.documents.output.export.ExportOutputMgr;
import com.qualara.java_client.core.documents.output.export.IOutputExporter;
import com.qualara.java_client.core.documents.output.export.OutputExporter;
import com.qualara.java_client.core.documents.output.export.cloudclient.CloudClientExporter;
import com.qualara.java_client.core.documents.output.export.cloudclient.CloudClientOption;
import com.qualara.java_client.core.documents.output.export.thinclient.ThinClientExporter;
import com.qualara.java_client.core.documents.output.export.thinclient.ThinClientOption;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.header.RootItem;
import com.qualara.java_client.core.documents.output.interactive.JsonInteractiveItem;
import com.qualara.java_client.core.documents.output.lighttable.JsonTableItem;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.java_client.core.documents.output.modelviewer.ModelItem;
import com.qualara.java_client.core.documents.output.modify.ModifyOutputMgr;
import com.qualara.java_client.core.documents.output.modify.specification.ModifyEventSpecification;
import com.qualara.java_client.core.documents.output.rgraph.ImageItem;
import com.qualara.java_client.core.documents.output.table.NotesItem;
import com.qualara.java_client.core.documents.output.table.TableItem;
import com.qualara.java_client.core.documents.output.table.WarningItem;
import com.qualara.java_client.core.documents.output.text.LogItem;
import com.qualara.java_client.core.documents.output.text.PageTitleItem;
import com.qualara.java_client.core.documents.output.text.TextItem;
import com.qualara.java_client.core.documents.output.treemodel.TreeModelItem;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.autoscripts.AutoscriptEvent;
import com.qualara.java_client.core.script.autoscripts.AutoscriptMgr;
import com.qualara.java_client.core.script.autoscripts.IAutoscriptEvent;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.messages.spsswmsg.ipc.ViewerXmlMsg;
import com.qualara.java_client.core.template.viewer.ViewerUserOptions;
import com.qualara.java_client.core.webapp.ServerConnectionMgr;
import com.qualara.pes.util.io.FileUtil;
import com.qualara.shared.core_tools.utils.ZipUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ExportError;
import com.qualara.shared.export.ExportOutputData;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions.ExcelLocationOptions;
import com.qualara.shared.export.IExportOptions.ExcelOperationOptions;
import com.qualara.shared.export.IExportOptions.ExportDocumentType;
import com.qualara.shared.export.IExportOptions.MeasurementUnits;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.IExportOptions.PivotTableOptions;
import com.qualara.shared.export.IExportOptions.WideTablesOptions;
import com.qualara.shared.export.PDFDocumentExportOptions;
import com.qualara.shared.export.PPTDocumentExportOptions;
import com.qualara.shared.export.PageSetupExportOptions;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.uitools.dialogs.IProgressUIAgent;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.IOptionConstants;
import com.qualara.uitools.util.OutOfMemoryErrorHandler;
import com.qualara.uitools.util.PASWFileUtil;
import com.qualara.uitools.util.TraceSettings;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.prefs.Preferences;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Also serves as the ILogFlusher whose flushLog(String) feeds text into the current log item
 * through notifyOutputLog.
 */
public class OutputDocument extends CoreDocument implements IOutputDocument, ILogFlusher {
	/**
	 * Root of the item tree; it is never replaced. Every index, path and preorder method counts
	 * from it, and its lock state and page setup stand for the whole document.
	 */
	private final RootItem mRoot = new RootItem();
	private final Vector<IOutputItemListener> mOutputItemListeners = new Vector<IOutputItemListener>();
	private final Vector<IOutputLogListener> mLogListeners = new Vector<IOutputLogListener>();
	/**
	 * Log item that incoming log text is appended to; null means the next notifyOutputLog creates
	 * a new one. Every non-log notification resets it, so log text that follows a table starts a
	 * fresh log item.
	 */
	private LogItem mCurrentLog = null;
	/**
	 * Created lazily by cacheLogLine to run LogTask every second, and cancelled and dropped by
	 * flushLog once the buffer is emptied.
	 */
	private Timer mLogTimer = null;
	/**
	 * Guards mCurrentLogLines and mLogTimer between the threads that post log text and the timer
	 * thread that flushes it.
	 */
	private final Object LOG_LOCK = new Object();
	/**
	 * Log text waiting to be appended to mCurrentLog; closeDocument sets it to null, which is why
	 * flushLog checks for null first.
	 */
	private StringBuffer mCurrentLogLines = new StringBuffer("");
	protected DocumentExportOptions mdocExportOptions = new DocumentExportOptions();
	private PageSetupExportOptions mPageOptions = new PageSetupExportOptions();
	/**
	 * Names of map and CSV entries already written during the current save, so shared data is
	 * stored once per file; cleared at the start of each jar save.
	 */
	private ArrayList<String> mSavedMapFiles;
	/**
	 * Maps a model system file path to the jar entry that first stored it, so later items in the
	 * same save can point at that entry instead of storing the file again.
	 */
	private Hashtable<String, String> mSavedModelSystemFiles;
	private IProgressUIAgent mProgressBarDlg = null;

	// This is set to true while processing a document open event
	private boolean mIsFromOpen = false;
	/**
	 * Monitor that deferred modifyOutput threads wait on; doOpenDocument notifies it when an open
	 * completes.
	 */
	private final Object mModifyLock = new Object();
	private IVersionCheckListener mVersionCheckListener;
	private OutputDocType mType = OutputDocType.VIEWER_SPV;
	private boolean mIsOpenFile; // handle when document is still opening, we wait until it is finished
	private OutputManager mOutputManager;
	/**
	 * Only stored and returned by this class; callers set it through
	 * setOutputItemsCountForLastSyntax.
	 */
	private int mOutputItemsCountForLastSyntax = 0;
	private boolean isThinClient;

	/**
	 * Binds the document to the process-wide OutputManager, with model storing off and empty save
	 * caches; under multiple server connections the only extra effect is the message on stderr.
	 */
	public OutputDocument() {
		super();

		if (ServerConnectionMgr.isMultipleConnectionsRunning()) {
			System.err.println("Should not be calling OutputDocument() from ServerConnection sessions");
			mOutputManager = null;
		}

		mOutputManager = OutputManager.getOutputManager();
		mStoreModel = StoreModel.NO;
		mSavedMapFiles = new ArrayList<String>();
		mSavedModelSystemFiles = new Hashtable<String, String>();
		isThinClient = VersionInfo.IsApplicationOnThinClient();
	}

	/**
	 * Same set-up as the default constructor, but with a caller-supplied OutputManager and no
	 * check for server connection sessions.
	 */
	public OutputDocument(OutputManager outputManager) {
		super();

		mOutputManager = outputManager;
		mStoreModel = StoreModel.NO;
		mSavedMapFiles = new ArrayList<String>();
		mSavedModelSystemFiles = new Hashtable<String, String>();
		isThinClient = VersionInfo.IsApplicationOnThinClient();
	}

	/**
	 * Counts every item in preorder, including the root itself, because countItems counts a
	 * heading as one; a root holding one heading with two tables gives 4.
	 */
	public synchronized long getItemCount() {
		return countItems(mRoot);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#equals(com.qualara.spv.IOutputDocument)
	 */
	public boolean equals(IOutputDocument odoc) {
		return (odoc != null && this.getDocName().equals(odoc.getDocName()));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#addProcedure(com.qualara.spv .HeaderItem)
	 */
	public synchronized boolean addProcedure(HeaderItem head, boolean autoscript) {
		// Page titles are moved out to the root before the heading is inserted, so they end up as
		// root-level items and not inside the procedure.
		boolean ok = extractPageTitles(head);

		// If there are no children, no point in notifying
		// This also prevents messing up the contents indexes
		if (head.getChildCount() > 0) {
			ok = mRoot.insertChildItem(head, -1);

			if (ok) {
				notifyNewItems(head, null, autoscript);
			}
		}

		// If page titles were extracted but no procedure was inserted
		// then the document is only modified in the sense that the
		// the root child array was changed, ie. no new output items
		// were added.
		if (ok) {
			// Set when either titles were moved or the heading was inserted; a heading insert that
			// fails after titles were moved still returns false here, because ok is overwritten.
			setModifiedFlag(true);
		}

		return ok;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#insertItem(com.qualara.spv. IOutputItem, com.qualara.spv.IOutputItem)
	 */
	public boolean insertItem(IOutputItem newItem, IOutputItem afterItem) {
		return insertItem(newItem, afterItem, false);
	}

	/**
	 * Chooses the receiving heading from afterItem. A null afterItem uses the last top-level
	 * heading. A heading afterItem becomes the receiver, with the new item as its first child,
	 * unless isIncludePPT is set; then the new item becomes a sibling of that heading. Any other
	 * afterItem makes the new item a sibling placed after it.
	 */
	public boolean insertItem(IOutputItem newItem, IOutputItem afterItem, boolean isIncludePPT) {
		boolean ok = true;
		HeaderItem headItem;

		// Ensure that a root-level item can be the receiver
		// of a new item
		if (afterItem == null) {
			headItem = getLastHeaderItem();
		} else {
			if (afterItem instanceof HeaderItem) {
				if (isIncludePPT == true)
					headItem = (HeaderItem) afterItem.getParentItem();
				else
					headItem = (HeaderItem) afterItem;
			} else {
				headItem = (HeaderItem) afterItem.getParentItem();
			}
		}
		// A receiver that cannot be found, for example because afterItem is detached, falls back
		// to the last heading; false is returned only when even that lookup yields null.
		if (headItem == null) {
			headItem = getLastHeaderItem();
			if (headItem == null) {
				return false;
			}
		}
		// pos stays 0 when afterItem is not a direct child of headItem, including the null case.
		// For example, inserting with afterItem null into a last heading with three children puts
		// the new item first, not last.
		int pos = 0;
		boolean isLog = (newItem instanceof LogItem);
		// isBefore covers the case where afterItem is a heading and isIncludePPT is off; the item
		// then goes to index 0 of that heading instead of to pos.
		boolean isBefore = (!isIncludePPT && afterItem instanceof HeaderItem);
		// Do not include parent in calculation
		for (int i = 0; i < headItem.getChildCount(); i++) {
			if (headItem.getChildItem(i) == afterItem) {
				pos = i + 1;
				break;
			}
		}

		if (isBefore == true) {
			// An item already present under the receiver is not inserted again, but ok stays true,
			// so listeners are still notified and the modified flag is still set.
			if (((HeaderItem) afterItem).getItemIndex(newItem) < 0) {
				ok = ((HeaderItem) afterItem).insertChildItem(newItem, 0);
			}
		} else {
			if (headItem.getItemIndex(newItem) < 0) {
				ok = headItem.insertChildItem(newItem, pos);
			}
		}

		if (ok) {
			// While adding all the output items
			if (isLog) {
				flushLog();
				mCurrentLog = (LogItem) newItem;

				for (IOutputLogListener listener : mLogListeners) {
					listener.notifyOutputLog(mCurrentLog, mCurrentLog.getContents(), mCurrentLog.getVisible(),
							afterItem == null ? headItem : afterItem, mIsFromOpen);
				}

				mCurrentLog = null;
			} else {
				// Listeners are anchored to afterItem, or to the receiving heading when no
				// afterItem was given.
				notifyNewOutputItem(newItem, afterItem == null ? headItem : afterItem, true);
			}

			setModifiedFlag(true);
		}
		return ok;
	}

	/**
	 * Clamps the offset as insertItemAt does but notifies no listener and sends no autoscript
	 * event. It returns true whenever item and parent are non-null, whatever insertChildItem
	 * reported.
	 */
	public boolean insertItemSilentlyAt(IOutputItem item, HeaderItem parent, int offset) {
		boolean ok = false;

		if (item != null && parent != null) {
			int nKids = parent.getChildCount();

			if (offset < 0 || offset > nKids) {
				offset = nKids;
			}

			ok = parent.insertChildItem(item, offset);

			// Silently don't notify anyone of the new item
			setModifiedFlag(true);
			ok = true;
		}

		return ok;
	}

	/**
	 * An offset outside 0..childCount is treated as append; with three children, -1 or 5 both
	 * become 3. The result is true whenever item and parent are non-null.
	 */
	public boolean insertItemAt(IOutputItem item, HeaderItem parent, int offset) {
		if (item != null && parent != null) {
			int nKids = parent.getChildCount();

			if (offset < 0 || offset > nKids) {
				offset = nKids;
			}

			parent.insertChildItem(item, offset);

			boolean isLog = (item instanceof LogItem);
			int index = parent.getItemIndex(item);

			// The item that should become the notification parent
			// item is the one before the output item being inserted
			IOutputItem prevItem = index == 0 ? parent : parent.getChildItem(index - 1);

			// While adding all the output items
			if (isLog) {
				flushLog();
				mCurrentLog = (LogItem) item;

				for (IOutputLogListener listener : mLogListeners) {
					listener.notifyOutputLog(mCurrentLog, mCurrentLog.getContents(), mCurrentLog.getVisible(),
							prevItem, mIsFromOpen);
				}

				mCurrentLog = null;
			} else {
				notifyNewOutputItem(item, prevItem, false);
			}

			setModifiedFlag(true);
			return true;
		}

		return false;
	}

	/**
	 * Moves the items so that they follow afterItem inside afterItem's parent, returning false for
	 * a null or empty input or a detached afterItem. Whole procedures are rebuilt through getItems
	 * and insertProcedureAsChildOf; other items are deleted and reinserted one by one at
	 * increasing offsets, each with its own notification.
	 */
	public boolean moveItemsTo(Vector<IOutputItem> outputItems, IOutputItem afterItem) {
		if (afterItem == null || outputItems == null || outputItems.size() == 0) {
			return false;
		}

		// Get the parent item; this can be a root item too
		HeaderItem parent = (HeaderItem) afterItem.getParentItem();
		// Collects the child headings of afterItem when afterItem is itself a heading; these are
		// the headings that getItems may match at the front of outputItems.
		Vector<HeaderItem> changed_loop = new Vector<HeaderItem>();

		if (parent == null) {
			return false; // This doc has become obsolete, exit
		}

		int offset = -1;

		// The index of the new item is one beyond that
		// of the item it is supposed to follow
		for (int i = 0; i < parent.getChildCount(); ++i) {
			if (parent.getChildItem(i) == afterItem) {

				// When afterItem is itself a heading, its child headings become
				// candidates for whole-procedure moves.
				if (afterItem instanceof HeaderItem) {
					HeaderItem afterParent = (HeaderItem) parent.getChildItem(i);
					for (int ak = 0; ak < afterParent.getChildCount(); ak++) {
						if (afterParent.getChildItem(ak) instanceof HeaderItem) {
							changed_loop.add((HeaderItem) afterParent.getChildItem(ak));
						}
					}
				}

				offset = i + 1;
				break;
			}
		}

		// afterItem has to be a member of its own parent
		// and cannot be returning -1. In that case, just
		// append the new items as the last
		if (offset == -1) {
			offset = parent.getChildCount();
		}

		// When the first item is a heading followed by its own child,
		// move the whole procedures
		if (outputItems.size() > 1 && outputItems.get(0) instanceof HeaderItem
				&& outputItems.get(1).getParentItem() == outputItems.get(0)) {
			for (IOutputItem itemh : changed_loop) {
				// These fields carry the running counts through getItems' recursion, so they must
				// be reset before each top-level call.
				mChildLoopCounter = -1;
				mLoopCounter = 0;
				Vector<IOutputItem> newloop = new Vector<IOutputItem>();

				Vector<IOutputItem> ITs = getItems(outputItems, (HeaderItem) itemh, newloop);
				if (ITs == null || ITs.size() <= 0)
					continue;

				insertProcedureAsChildOf(ITs, afterItem, parent, offset++);
			}
		}
		Vector<IOutputItem> newloop = new Vector<IOutputItem>();
		// When the list starts with a LogItem, non-log items are gathered into newloop and rebuilt
		// as one procedure when the next log item or the end of the list is reached;
		// insertProcedureAsChildOf takes the first gathered item as the heading.
		for (IOutputItem oi : outputItems) {
			if (oi.getType() != OutputItemType.LOG && outputItems.get(0) instanceof LogItem) {
				newloop.add(oi);
				continue;
			}

			// for procedure
			if (newloop.size() > 0) {
				insertProcedureAsChildOf(newloop, afterItem, parent, offset++);
				newloop.clear();
			}

			// Remove the item from its former parent
			deleteItem(oi);

			// Add the item as a new child of its new owner
			// at the index one beyond that of the item
			// it has to follow
			parent.insertChildItem(oi, offset++);

			// While adding all the output items
			if (oi.getType() == OutputItemType.LOG) {
				flushLog();
				mCurrentLog = (LogItem) oi;

				for (IOutputLogListener listener : mLogListeners) {
					listener.notifyOutputLog(mCurrentLog, mCurrentLog.getContents(), mCurrentLog.getVisible(),
							afterItem, mIsFromOpen);
				}

				mCurrentLog = null;
			} else {
				notifyNewOutputItem(oi, afterItem, true);
			}

			setModifiedFlag(true);
		}

		// for procedure
		if (newloop.size() > 0) {
			insertProcedureAsChildOf(newloop, afterItem, parent, offset);
			newloop.clear();
		}

		return true;
	}

	/**
	 * State shared by the recursive calls of getItems: mLoopCounter is the number of list
	 * positions the matched subtree may take, and mChildLoopCounter is the number of positions
	 * already used.
	 */
	int mLoopCounter = 0;
	int mChildLoopCounter = -1;

	/**
	 * Removes from the front of newv the items that make up checkChild's subtree, in preorder, and
	 * adds them to out; it returns null when newv does not start with checkChild. For example,
	 * with H holding T1 and T2 and newv = [H, T1, T2, X], the budget is 2 and positions 0, 1 and 2
	 * take H, T1 and T2, so out is [H, T1, T2] and newv is left as [X]. Nested headings are
	 * matched by the recursive call, which adds their child count to the budget.
	 */
	private Vector<IOutputItem> getItems(Vector<IOutputItem> newv, HeaderItem checkChild, Vector<IOutputItem> out) {

		if (newv.size() <= 0 || newv.get(0) != checkChild)
			return null;
		mLoopCounter += checkChild.getChildCount();

		// The loop runs childCount + 1 times: one pass for the heading's own position and one for
		// each child.
		for (int i = 0; i <= checkChild.getChildCount(); i++) {
			mChildLoopCounter++;
			if (mChildLoopCounter <= mLoopCounter && newv.size() > 0) {
				out.add(newv.get(0));
				newv.remove(0);
			}
			if (i < checkChild.getChildCount() && checkChild.getChildItem(i) instanceof HeaderItem) {
				getItems(newv, (HeaderItem) checkChild.getChildItem(i), out);
			}
		}
		return out;
	}

	/**
	 * Rebuilds a procedure from a preorder list whose first element is the heading. Items are
	 * deleted last to first, the heading is inserted into parent at offset, and the rest are
	 * reinserted in order. A heading met in the list receives the items after it: [H, T1, S, A]
	 * puts T1 and S into H and then A into S.
	 */
	private boolean insertProcedureAsChildOf(Vector<IOutputItem> ITs, IOutputItem afterItem, HeaderItem parent,
			int offset) {

		// remove old header items and it's child items
		int cc = ITs.size();
		HeaderItem procedure = (HeaderItem) ITs.get(0);
		// Deleting in reverse removes children before the headings that hold them.
		for (int i = cc - 1; i >= 0; i--)
			deleteItem(ITs.get(i));
		parent.insertChildItem(procedure, offset);
		notifyNewOutputItem(procedure, afterItem, true);

		int dd = 0;
		for (int i = 1; i < cc; i++) {

			IOutputItem value = ITs.get(i);
			// The item is inserted into the current receiver before the check below, so a nested
			// heading lands inside the previous heading and only the items after it go into the
			// nested one.
			procedure.insertChildItem(value, dd++);

			// The item the inserted one follows
			IOutputItem TIt;
			// The notification anchor is the heading for the first child, and otherwise the list
			// element just before, so listeners see the items in list order.
			if (i == 1)
				TIt = procedure;
			else
				TIt = ITs.get(i - 1);
			if (value instanceof HeaderItem) {
				procedure = (HeaderItem) value;
				dd = 0;
			}
			if (value instanceof LogItem) {
				flushLog();
				mCurrentLog = (LogItem) value;

				for (IOutputLogListener listener : mLogListeners) {
					listener.notifyOutputLog(mCurrentLog, mCurrentLog.getContents(), mCurrentLog.getVisible(), TIt,
							mIsFromOpen);
				}

				mCurrentLog = null;
			} else {
				notifyNewOutputItem(value, TIt, true);
			}
		}
		setModifiedFlag(true);
		return true;
	}

	/**
	 * Moves the list of selected output items under the specified HeaderItem.
	 */
	public boolean moveItemsUnder(Vector<IOutputItem> outputItems, HeaderItem parent) {
		if (parent == null || outputItems == null) {
			return false;
		}

		// Get the parent item; this can be a root item too
		HeaderItem grParent = (HeaderItem) parent.getParentItem();
		Vector<HeaderItem> changed_loop = new Vector<HeaderItem>();
		for (int i = 0; grParent != null && i < grParent.getChildCount(); i++) {
			if (grParent.getChildItem(i) instanceof HeaderItem)
				changed_loop.add((HeaderItem) grParent.getChildItem(i));
		}
		// When the first item is a heading followed by its own child,
		// move the whole procedures
		if (outputItems.size() > 1 && outputItems.get(0) instanceof HeaderItem
				&& outputItems.get(1).getParentItem() == outputItems.get(0)) {
			for (IOutputItem item : changed_loop) {
				mChildLoopCounter = -1;
				mLoopCounter = 0;
				Vector<IOutputItem> newloop = new Vector<IOutputItem>();

				Vector<IOutputItem> ITs = getItems(outputItems, (HeaderItem) item, newloop);
				if (ITs == null || ITs.size() <= 0)
					continue;

				// get number of children in parent
				int offset = parent.getChildCount();
				insertProcedureAsChildOf(ITs, parent.getChildItem(offset - 1), parent, offset++);
			}
		}

		Vector<IOutputItem> newloop = new Vector<IOutputItem>();
		for (IOutputItem oi : outputItems) {

			if (oi.getType() != OutputItemType.LOG && outputItems.get(0) instanceof LogItem) {
				newloop.add(oi);
				continue;
			}

			// for procedure
			if (newloop.size() > 0) {
				int offset = parent.getChildCount();
				insertProcedureAsChildOf(newloop, parent.getChildItem(offset - 1), parent, offset++);
				newloop.clear();
			}

			// Remove the item from its former parent
			deleteItem(oi);

			// Add the item as the last child of its new owner
			if (parent.insertChildItem(oi, parent.getChildCount())) {
				// While adding all the output items
				if (oi.getType() == OutputItemType.LOG) {
					flushLog();
					mCurrentLog = (LogItem) oi;

					for (IOutputLogListener listener : mLogListeners) {
						listener.notifyOutputLog(mCurrentLog, mCurrentLog.getContents(), mCurrentLog.getVisible(),
								parent, mIsFromOpen);
					}

					mCurrentLog = null;
				} else {
					// A moved item that is not a log is announced with a null anchor.
					notifyNewOutputItem(oi, null, true);
				}

				setModifiedFlag(true);
			}
		}

		// for procedure
		if (newloop.size() > 0) {
			int offset = parent.getChildCount();
			insertProcedureAsChildOf(newloop, parent.getChildItem(offset - 1), parent, offset++);
			newloop.clear();
		}

		return true;
	}

	/**
	 * Wraps the image in a GenericItem. A null or root afterItem appends the item to the root;
	 * otherwise it goes right after afterItem in afterItem's parent, or at the end when afterItem
	 * is not found there.
	 */
	public synchronized void insertImageAfter(Image img, IOutputItem afterItem) {
		boolean ok;
		GenericItem item = new GenericItem(img);

		if (afterItem == null || afterItem instanceof RootItem) {
			ok = mRoot.insertChildItem(item, -1);
		} else {
			HeaderItem parent = (HeaderItem) afterItem.getParentItem();

			// The index of the new item is one beyond that
			// of the item it is supposed to follow
			int offset = parent.getItemIndex(afterItem);

			if (offset < 0 || offset >= parent.getChildCount()) {
				offset = parent.getChildCount();
			} else {
				offset++;
			}

			ok = parent.insertChildItem(item, offset);
		}

		if (ok) {
			notifyNewOutputItem(item, afterItem, true);
			setModifiedFlag(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#deleteItem(com.qualara.spv.IOutputItem)
	 */
	public boolean deleteItem(IOutputItem item) {
		// Only an item whose parent is a heading (the root included) can be removed; a detached
		// item returns false and nothing changes.
		IOutputItem parent = item.getParentItem();

		if (parent instanceof HeaderItem) {
			// If this is a currently selected log, we have to
			// remove the pointer. Failure to do so results in
			// a problem with subsequent inserts of other log
			// items in other truly currently selected procedure
			// headers.
			if (item == mCurrentLog) {
				flushLog();
				mCurrentLog = null;
			}
			// Listeners are told while the item is still in the tree, before it is removed.
			notifyRemoveItem(item);
			HeaderItem hparent = (HeaderItem) parent;
			hparent.removeChildItem(hparent.getItemIndex(item));
			setModifiedFlag(true);
			return true;
		}

		return false;
	}

	/** Get the index of a given item among the root's children - it does not go into procedures **/
	public synchronized int getItemIndex(IOutputItem item) {
		return mRoot.getItemIndex(item);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#getPreviousSiblingItem(com .spss.spv.IOutputItem)
	 */
	public IOutputItem getPreviousSiblingItem(IOutputItem item) {
		// Returns null for a first child, for a detached item, and for an item whose parent is
		// neither a heading nor the root.
		IOutputItem parent = item.getParentItem();

		if (parent == null || (parent.getType() != OutputItemType.HEAD && parent.getType() != OutputItemType.ROOT)) {
			return null;
		}

		int index = ((HeaderItem) parent).getItemIndex(item);

		if (index <= 0) {
			return null;
		}

		return ((HeaderItem) parent).getChildItem(index - 1);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#addChart(com.qualara.spv. ChartItem)
	 */
	public boolean addChart(IOutputItem item) {
		// Appends to the last top-level heading, or to the root when there is none, and announces
		// the item with a null anchor.
		HeaderItem afterItem = getLastHeaderItem();

		boolean ok = afterItem.insertChildItem(item, -1);

		if (ok) {
			notifyNewOutputItem(item, null, true);
			setModifiedFlag(true);
			ok = true;
		}

		return ok;
	}

	/**
	 * Written into the saved jar's manifest as allowPivoting=true or allowPivoting=false.
	 */
	private boolean mAllowPivoting = true;

	public void setAllowSpvPivoting(boolean allow) {
		mAllowPivoting = allow;
	}

	public boolean getAllowSpvPivoting() {
		return mAllowPivoting;
	}

	/**
	 * Opens the specified filespec and displays the contents in this document
	 */
	public boolean openDocument(final File fs) {
		return openDocument(fs, fs);
	}

	/**
	 * fs is checked for readability and becomes mFileSpec, while origFs is the file actually read.
	 * The return value only says that the open started; a failure on the worker thread later
	 * clears mFileSpec.
	 */
	public boolean openDocument(File fs, final File origFs) {
		if (fs == null || !fs.canRead()) {
			ExportOutputMgr.setResultCode((short) 10);
			return false;
		}

		mFileSpec = fs;

		// Open synchronously for server connection sessions and server admin, else on a separate thread
		if (ServerConnectionMgr.isMultipleConnectionsRunning() || DataServerProxy.isServerAdmin()) {
			doOpenDocument(origFs);
		} else {
			Thread openThread = new Thread(new Runnable() {
				public void run() {
					doOpenDocument(origFs);
				}
			}, "SPV Open");
			openThread.start();
		}

		return true;
	}

	/**
	 * Saves in one of three ways. viaSyntax pastes an OUTPUT SAVE or OUTPUT EXPORT command and
	 * writes nothing here. A web report outside a repository is exported straight to fs. Anything
	 * else is written as a jar to a temporary file, which is then copied to the target or stored
	 * in the repository.
	 */
	public synchronized boolean saveDocument(File fs, boolean viaSyntax) {
		if (fs == null)
			return false;

		// Buffered log text has to reach its LogItem before the items are serialized.
		flushLog();

		String ext = FileUtil.getExtension(fs.getPath(), true);
		DocumentExportOptions options = new DocumentExportOptions();

		// The extension decides the web report kind; any other extension, such as that of a normal
		// viewer file, leaves both flags unset and leads to the jar path.
		if (ext.equalsIgnoreCase(CoreResUtil.getString("IDS_OUTPUT_SAVE_WREPORT_FILTER_EXTENSION"))) {
			options.setIsWebReport(true);
			options.setIsSpssFormat(true);
		} else if (ext.equalsIgnoreCase(CoreResUtil.getString("IDS_OUTPUT_SAVE_AREPORT_FILTER_EXTENSION"))) {
			options.setIsWebReport(true);
			options.setIsSpssFormat(false);
		}

		JarOutputStream fout = null;
		boolean success = true;
		PesFile pesFile = null;
		try {
			// Keep the original file spec; the output is first written to a temporary file
			File origSpec = fs;
			boolean isTempFile = false;
			// A path known to the repository is named by its URI in syntax and in the MRU list;
			// otherwise the canonical path is used.
			pesFile = PES_Repository.getPesFile(fs.getAbsolutePath());
			String fname;
			if (pesFile == null) {
				fname = fs.getCanonicalPath();
			} else {
				fname = pesFile.getUri();
			}

			// SYNTAX
			if (viaSyntax) {
				// Save the document by pasting the equivalent syntax
				if (options.isWebReport()) {
					StringBuilder cmd = new StringBuilder();
					cmd.append("\nOUTPUT EXPORT NAME=");
					cmd.append(mOutputManager.getOutputDocumentUniqueName(this));
					cmd.append("\n  /CONTENTS  EXPORT=ALL LAYERS=ALL MODELVIEWS=ALL");

					cmd.append(ExportOutputData.getWebReportSyntax(options,
							"  DOCUMENTFILE=" + CharacterUtil.smartQuote(fname)));
					cmd.append(".");
					return (SyntaxMgr.getSyntaxMgr().pasteSyntax(cmd.toString()));
				} else {
					StringBuilder cmd = new StringBuilder("\nOUTPUT SAVE NAME=");
					cmd.append(mOutputManager.getOutputDocumentUniqueName(this));
					cmd.append("\n OUTFILE=");
					cmd.append(CharacterUtil.smartQuote(fname));
					cmd.append("\n LOCK=");
					// LOCK follows the root's lock state, so a locked document is saved locked.
					if (mRoot.lock() == Lock.ON) {
						cmd.append("YES");
					} else {
						cmd.append("NO");
					}
					// STOREMODEL is written only when the option was made available through
					// setStoreModelOptionAvailable.
					if (true == mStoreModelSystemFileOptionAvailable) {
						cmd.append("\n STOREMODEL=");
						if (getStoreModel() == StoreModel.YES) {
							cmd.append("YES");
						} else {
							cmd.append("NO");
						}
					}
					if (getPassword() != null && getPassword().length() > 0) {
						String password = getPassword();
						// The password is mangled with PassEncrypt unless it already is, the same
						// mangling that setPassword applies for the root item.
						if (!getPasswordMangled()) {
							PassEncrypt pe = new PassEncrypt();
							byte[] passwordBytes = pe.encryptPrintableString(password.getBytes(), "'\"");
							password = new String(passwordBytes);
						}
						String passwdSyntax = SaveSyntaxGenerator.getEncryptFileSyntax(password, true);
						if (passwdSyntax != null) {
							cmd.append(passwdSyntax);
						}
					}
					cmd.append(".");

					// A repository target also gets a REPOSITORY ATTRIBUTES command after the save
					// command, when the PesFile supplies attribute syntax.
					if (pesFile != null) {
						String attribSavingsSyntax = pesFile.getResourceAttributesSyntax();
						if (attribSavingsSyntax != null) {
							cmd.append("\nREPOSITORY ATTRIBUTES");
							cmd.append("\n  FILE=");
							cmd.append(CharacterUtil.smartQuote(pesFile.getUri()));
							cmd.append(attribSavingsSyntax);
							cmd.append(".");
						}
					}
					return (SyntaxMgr.getSyntaxMgr().pasteSyntax(cmd.toString()));
				}
			} else

			// a web report outside the repository is exported directly
			if (options.isWebReport() && pesFile == null) {
				if (isThinClient == true) {
					exprotCloudReport(options, fs.getAbsolutePath(), ObjectToExport.AllVisible);
				} else {
					exportWebReport(options, fs.getAbsolutePath(), ObjectToExport.AllVisible);
				}
				return true;
			} else
			// SPV or SPW create a jar file
			{
				// An empty temp-path preference falls back to the JVM's java.io.tmpdir.
				String tempDir = PrefsMgr.getPrefsMgr().getTempPath();
				if (tempDir == null || tempDir.length() == 0)
					tempDir = System.getProperty("java.io.tmpdir");
				File tempdir = new File(tempDir);
				if (!(tempdir.exists())) {
					tempdir.mkdirs();
					tempdir.deleteOnExit();
				}

				// If saving to a repository, we'll need to use a temp
				// file for the output file
				if (pesFile != null) {
					// Unless saving to the file that is currently open,
					// change so that the outfile points to a temporary file
					if (mFileSpec == null || fs.compareTo(mFileSpec) != 0) {
						try {
							// if no file open, create a temp file with the same name
							if (mFileSpec == null) {
								File tempPesFile = new File(tempdir, fs.getName());
								if (tempPesFile.createNewFile()) {
									fs = tempPesFile;
								} else {
									fs = PASWFileUtil.createTempFile("pes", "", tempdir);
								}
							} else {
								fs = PASWFileUtil.createTempFile("pes", "", tempdir);
								isTempFile = true; // mark for deletion after outputting
							}
							fs.deleteOnExit();// delete after the viewer closes
						} catch (IOException e) {
							// If no temp file can be made, the repository is skipped and the
							// document is written straight to the original path.
							fs = origSpec; // Restore filespec
							pesFile = null; // use existing filespec to save to
						}
					}
				} else {
					try {
						// If not using a repository, change so that the
						// outfile always points to a temporary file
						// regardless of whether or not we saved from
						// the original location
						fs = PASWFileUtil.createTempFile("temp_output", "", tempdir);
						fs.deleteOnExit();
						isTempFile = true;
					} catch (IOException e) {
						fs = origSpec;
					}
				}

				if (!options.isWebReport()) {

					// Each top-level child becomes its own XML entry, and entries are deflated by
					// default; individual writers may switch the method per entry.
					FileOutputStream fout_t = new FileOutputStream(fs, false);
					fout = new JarOutputStream(fout_t);
					fout.setMethod(JarOutputStream.DEFLATED);
					int childcount = mRoot.getChildCount(); // How many units we have to output

					Element el = mRoot.createRootHeading();
					if (mRoot.getPageSetupInfo() != null) {
						mRoot.createPagesetupElement(el);
					}

					// An empty document still gets one entry, outputViewer0000000000.xml, holding
					// the root heading, because openDocument returns false when a jar has no
					// entries.
					if (childcount == 0) {
						// no item exist, output root with entry 0
						String intname = String.format("%010d", 0);
						String filename = "outputViewer" + intname + ".xml";
						processOneProcedure(el, tempDir + filename, filename, fout);
					}
					mSavedMapFiles.clear();
					mSavedModelSystemFiles.clear();
					for (int i = 0; i < childcount; i++) {
						boolean isHeading = false;

						// Zero-padding to ten digits keeps names sorting in document order in the
						// TreeMap used by readEntries; item 7 becomes 0000000007, which sorts
						// before 0000000012.
						String intname = String.format("%010d", i);
						IOutputItem item = mRoot.getChildItem(i);

						if (item instanceof HeaderItem) {
							isHeading = true;
							success = processOneHeading((HeaderItem) item, el, fout, intname);
						} else if (getType() == OutputDocType.WEB_SPW) {

							processOneOutputItemforSPW(item, el, fout, intname, mSavedMapFiles);

						} else {
							processOneOutputItem(item, el, fout, intname);
						}

						// Headings get a _heading suffix, such as
						// outputViewer0000000003_heading.xml, which openDocument uses to choose
						// between addProcedure and inserting a single item.
						String filename = "outputViewer" + intname;
						if (isHeading)
							filename += "_heading";
						filename += ".xml";
						// Each output item will one root with different group id
						el = processOneProcedure(el, tempDir + filename, filename, fout);

					} // end of for loop
						// Manifest entry
					JarEntry e = new JarEntry("META-INF/MANIFEST.MF");
					String manifestStr = String.format("allowPivoting=%s", (getAllowSpvPivoting()) ? "true" : "false");
					byte[] bytes = manifestStr.getBytes("UTF-8");
					CRC32 crc = new CRC32();
					crc.update(bytes);
					e.setSize(bytes.length);
					e.setCrc(crc.getValue());
					fout.putNextEntry(e);
					fout.write(bytes);
					fout.closeEntry();
					fout.close();
					fout = null;
				} else {
					if (isThinClient == true) {
						exprotCloudReport(options, fs.getAbsolutePath(), ObjectToExport.AllVisible);
					} else {
						exportWebReport(options, fs.getAbsolutePath(), ObjectToExport.AllVisible);
					}
				}

				// Copy temp output file to the file being saved to, or store it to the repository
				if (pesFile == null) {
					FileInputStream fis = null;
					FileOutputStream fos;
					try {
						fos = new FileOutputStream(origSpec);
					} catch (FileNotFoundException fnfex) {
						TraceSettings.trace1("==> Cannot write to file: " + origSpec.getAbsolutePath(), 3840);
						return false;
					}
					try {
						fis = new FileInputStream(fs);
						byte[] buffer = new byte[2048];
						int numBytesRead;
						while ((numBytesRead = fis.read(buffer)) > 0) {
							fos.write(buffer, 0, numBytesRead);
						}
					} catch (IOException ioe) {
						TraceSettings.trace1("==> Copying file:" + fs.getAbsolutePath() + " to file:"
								+ origSpec.getAbsolutePath() + "failed.", 3840);
						return false;
					} finally {
						if (fis != null) {
							fis.close();
						}
						if (fos != null) {
							fos.close();
						}
						// Delete the temporary file
						if (isTempFile) {
							fs.delete();
						}
					}
					// Only after a completed copy does the document take the target as its file
					// and name.
					mFileSpec = origSpec;
					this.setDocName(mFileSpec.getName());
				} else {
					// Without resource attributes, the MIME type is chosen from the SPW filter for
					// web documents or a .spw extension, and from the SPV filter otherwise.
					String error = null;
					if (pesFile.getResourceAtrributes() == null) {
						if (this.getType() == OutputDocType.WEB_SPW || ext.equals(".spw")) {
							error = PES_Repository.StoreToPES(fs, pesFile,
									PES_Repository.MapFilterToMimeType("(*.spw)"),
									ComponentState.getCurrentCharset().displayName());
						} else {
							error = PES_Repository.StoreToPES(fs, pesFile,
									PES_Repository.MapFilterToMimeType("(*.spv)"),
									ComponentState.getCurrentCharset().displayName());
						}
					} else {
						error = PES_Repository.StoreToPES(fs, pesFile);
					}

					// cleanup
					if (isTempFile) {
						fs.delete();
						PES_Repository.removeFromPesCache(fs);
					} else {
						mFileSpec = fs;
						this.setDocName(mFileSpec.getName());
					}

					if (error != null) {
						mOutputManager.processUserAlert(error, true, false);
						return false;
					}

				}
			}

			// Reached only on success; the modified flag is cleared, and the path goes into the
			// MRU list unless the document is password-protected.
			setModifiedFlag(false);
			String uri;
			if (pesFile != null) {
				uri = pesFile.getUri();
			} else {
				uri = mFileSpec.getCanonicalPath();
			}
			if (!isPasswordProtected()) {
				MRUMgr.getMRUMgr().addOtherDocumentPath(uri);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		} finally {
			if (fout != null) {
				try {
					fout.flush();
					fout.finish();
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return success;
	}

	/**
	 * Closes this document
	 */
	public synchronized void closeDocument() {
		// Remove the current PES file from the cache.
		PES_Repository.removeFromPesCache(mFileSpec);

		initialize();
		mCurrentLog = null;
		mLogTimer = null;
		mCurrentLogLines = null;

		mdocExportOptions = null;
		mPageOptions = null;

		mProgressBarDlg = null;
		mVersionCheckListener = null;
		// Destroy all output items including the root
		destroyItems(mRoot);
	}

	/**
	 * Helper method to recursively destroy all items under the specified heading.
	 */
	private void destroyItems(HeaderItem head) {
		// This will be invoked only as part of closing the document.
		for (int i = head.getChildCount() - 1; i >= 0; i--) {
			IOutputItem item = head.getChildItem(i);

			if (item instanceof HeaderItem) {
				destroyItems((HeaderItem) item);
			}

			head.removeChildItem(i);
			item.destroy();
		}
	}

	public synchronized boolean isDocumentEmpty() {
		return (mRoot.getChildCount() == 0);
	}

	/**
	 * Recursively checks the specified heading and its child headings/items to see if all items there-under are
	 * currently hidden
	 *
	 * @return true if all items are currently hidden, false otherwise
	 */
	public boolean isAllItemsHidden(HeaderItem head) {
		int length = head.getChildCount();

		for (int i = 0; i < length; i++) {
			IOutputItem item = head.getChildItem(i);

			if (item instanceof HeaderItem) {
				if (!isAllItemsHidden((HeaderItem) item)) {
					return false;
				}
			} else {
				if (item.getVisible()) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Returns false as soon as one chosen non-heading item is of a graphic type. An ObjectToExport
	 * other than AllVisible or Selected counts every item as chosen.
	 */
	public boolean isNoImages(HeaderItem head, ObjectToExport objType) {
		int length = head.getChildCount();
		for (int i = 0; i < length; i++) {
			IOutputItem item = head.getChildItem(i);

			if (item instanceof HeaderItem) {
				if (!isNoImages((HeaderItem) item, objType)) {
					return false;
				}
			} else {
				boolean selected = false;

				if (objType == ObjectToExport.AllVisible) {
					selected = item.getVisible();
				} else if (objType == ObjectToExport.Selected) {
					selected = item.isSelected();
				} else // All visible and hidden
				{
					selected = true;
				}

				if (selected) {
					OutputItemType type = item.getType();
					if (type == OutputItemType.CHART || type == OutputItemType.GRAPHBOARD
							|| type == OutputItemType.JSONCHART || type == OutputItemType.IMAGE
							|| type == OutputItemType.MODEL || type == OutputItemType.TREEMODEL
							|| type == OutputItemType.GENERIC || type == OutputItemType.GRAPHSERVICE) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#setModifiedFlag(boolean)
	 */
	public void setModifiedFlag(boolean bIsModifed) {
		// Listeners hear notifyChangedModifiedFlag only when the value actually changes; setting
		// true twice notifies once.
		boolean notify = (bIsModifed != getModifiedFlag());

		super.setModifiedFlag(bIsModifed);
		// Notify all document item listeners
		if (notify) {
			for (IOutputItemListener listener : mOutputItemListeners) {
				listener.notifyChangedModifiedFlag();
			}
		}
	}

	/** Get the preorder index for a given item with respect to the entire document **/
	public synchronized long getPreorderItemIndex(IOutputItem item) {
		// The root does not count as an item per se
		if (item.equals(mRoot)) {
			return 0;
		}

		return retrievePreorderItemIndex(mRoot, item, 0);
	}

	/**
	 * Notifies all document item listeners of new output items added to the document starting at the specified
	 * heading.
	 *
	 * @param head       The heading being inserted
	 * @param afterItem  The item the heading has to follow
	 * @param autoscript A flag indicating whether an autoscript event has to be posted as part of the notification
	 */
	public void notifyNewItems(HeaderItem head, IOutputItem afterItem, boolean autoscript) {
		setIsAddingItems(true);
		notifyNewOutputItem(head, afterItem, autoscript);
		IOutputItem prevItem = null;
		int length = head.getChildCount();

		for (int i = 0; i < length; i++) {
			IOutputItem item = head.getChildItem(i);

			// Notify single child headings using this same method, else
			// notify individual child items using basic notification
			if (item instanceof HeaderItem) {
				if (prevItem == null) {
					notifyNewItems((HeaderItem) item, head, autoscript);
				} else {
					notifyNewItems((HeaderItem) item, prevItem, autoscript);
				}
			} else {
				notifyNewOutputItem(item, null, autoscript);
			}

			prevItem = item;
		}

		// If this header is currently collapsed, notify it
		if (head.isCollapsed()) {
			for (IOutputItemListener listener : mOutputItemListeners) {
				listener.notifyHeaderCollapsed(head);
			}
		}

		setIsAddingItems(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#notifyNewOutputItem(com.qualara.spv.IOutputItem, com.qualara.spv.IOutputItem,
	 * boolean)
	 */
	public void notifyNewOutputItem(IOutputItem item, IOutputItem afterItem, boolean autoscript) {
		setIsAddingItems(true);

		// Some output items may come in without log items.
		// When that happens, flush the current log.
		synchronized (this) {
			flushLog();
			mCurrentLog = null;

			// Notify all document item listeners
			for (IOutputItemListener listener : mOutputItemListeners) {
				listener.notifyNewOutputItem(item, afterItem, item.getVisible(), mIsFromOpen);
			}

			// Notify any listening autoscripts if requested
			if (autoscript) {
				// Autoscripts receive one event per announced item when requested; openDocument
				// asks for this for each single top-level item it restores but not inside
				// procedures it adds.
				AutoscriptEvent event = new AutoscriptEvent(this, item);
				AutoscriptMgr.getInstance().handleAutoscriptEvent(event);
			}
		}

		setIsAddingItems(false);
	}

	public void notifyRemoveItem(IOutputItem item) {
		synchronized (this) {
			for (IOutputItemListener listener : mOutputItemListeners) {
				listener.notifyRemoveItem(item);
			}
		}
	}

	public void notifyDocumentLoaded() {
		// The UI agent, when present, is assumed to be an IOutputDocumentUIAgent.
		ICoreDocumentUIAgent uiAgent = getUIAgent();

		if (uiAgent != null) {
			((IOutputDocumentUIAgent) uiAgent).notifyDocumentLoadComplete();
		}
	}

	// Notification API
	public void addOutputItemListener(IOutputItemListener listener) {
		// Adding the same listener twice has no effect, so each listener gets each notification
		// once.
		if (!mOutputItemListeners.contains(listener)) {
			mOutputItemListeners.add(listener);
		}
	}

	public void removeOutputItemListener(IOutputItemListener listener) {
		mOutputItemListeners.remove(listener);
	}

	public void addOutputLogListener(IOutputLogListener listener) {
		if (!mLogListeners.contains(listener)) {
			mLogListeners.add(listener);
		}
	}

	public void removeOutputLogListener(IOutputLogListener listener) {
		mLogListeners.remove(listener);
	}

	/**
	 * Adds log contents to the current log item, creating a new log item when there is none or the document is being
	 * opened.
	 *
	 * @param contents The log to flush
	 */
	public synchronized void notifyOutputLog(String contents) {
		boolean sameLog = true;

		if (mCurrentLog == null || mIsFromOpen) {
			mCurrentLog = new LogItem();
			sameLog = false;

			// If we're opening, then this is the only notifying of log
			if (mIsFromOpen) {
				mCurrentLog.setVisible(getLogVisible());
				setLogVisible(true);
				if (mInitialLogWidth > 0) {
					mCurrentLog.setWidth(mInitialLogWidth);
					mInitialLogWidth = 0;
				}
				if (mInitialLogTitle != null && mInitialLogTitle.length() > 0) {
					mCurrentLog.setDescription(mInitialLogTitle);
					mInitialLogTitle = "";
				}
			}

			// Plain text gets a style header from the text output font preferences before it
			// becomes the log's first contents.
			contents = processNewLog(contents);

			// Do not set visible property if it is loaded from an open
			// since it has been set above
			if (!mIsFromOpen) {
				// set visible property of log item based on the active preferences
				Preferences interfacePrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs();
				Preferences optionsPrefs = interfacePrefs.node("options");
				Preferences viewerPrefs = optionsPrefs.node("viewer");
				String logContentsPref = viewerPrefs.get("log_contents", PrefDefaults.DEF_LOG_CONTENTS);

				// The first option value forces the log visible and the second hides it; any other
				// value keeps the LogItem's own default.
				if (logContentsPref.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0])) {
					mCurrentLog.setVisible(true);
				} else if (logContentsPref.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[1])) {
					mCurrentLog.setVisible(false);
				}
			}

			mCurrentLog.setProcedureName("log");
			// New log items always go to the end of the root, not under the last heading.
			mRoot.insertChildItem(mCurrentLog, -1);
		}

		// If a new log item is being created, we need to
		// notify the listeners
		if (sameLog) {
			cacheLogLine("\n" + contents);
		} else {
			processNewLogData(contents);
		}
	}

	/**
	 * Background export runs internalExport on its own thread, and the progress dialog, if set,
	 * gets that thread so it can interrupt it. Export errors are passed to the error dispatcher
	 * and memory errors to the out-of-memory handler. The foreground path only prints exceptions.
	 */
	public void export(DocumentExportOptions exportOptions, GraphExportOptions chartOptions, String path,
			ObjectToExport objects, boolean background) {
		if (background) {
			Runnable r = new Runnable() {
				public void run() {
					try {
						internalExport(exportOptions, chartOptions, path, objects, false);
					} catch (ExportError e) {
						e.printStackTrace();
						ErrorDispatcher.getErrorDispatcher().dispatchError((short) -16, e.getMessage());
					} catch (OutOfMemoryError oome) {
						oome.printStackTrace();
						OutOfMemoryErrorHandler.showErrorMessage();
					} finally {
						removeProgressWindow();
					}
				}

			};
			Thread t = new Thread(r, "Output Export");
			t.start();
			if (mProgressBarDlg != null) {
				mProgressBarDlg.setInterruptThread(t);
				mProgressBarDlg.setVisible(true);
			}
		} else {
			try {
				internalExport(exportOptions, chartOptions, path, objects, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same as the overload above, but isPublishPdf is passed through to the PDF export path.
	 */
	public void export(DocumentExportOptions exportOptions, GraphExportOptions chartOptions, String path,
			ObjectToExport objects, boolean background, final boolean isPublishPdf) {
		if (background) {
			Runnable r = new Runnable() {
				public void run() {
					try {
						internalExport(exportOptions, chartOptions, path, objects, isPublishPdf);
					} catch (ExportError e) {
						e.printStackTrace();
						ErrorDispatcher.getErrorDispatcher().dispatchError((short) -16, e.getMessage());
					} catch (OutOfMemoryError oome) {
						oome.printStackTrace();
						OutOfMemoryErrorHandler.showErrorMessage();
					} finally {
						removeProgressWindow();
					}
				}

			};
			Thread t = new Thread(r, "Output Export");
			t.start();

			if (mProgressBarDlg != null) {
				mProgressBarDlg.setInterruptThread(t);
				mProgressBarDlg.setVisible(true);
			}
		} else {
			try {
				internalExport(exportOptions, chartOptions, path, objects, isPublishPdf);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs the same checks as internalExport and then always hands the work to the UI agent's PPT
	 * export with the autoscript event; exportOptions is cast to PPTDocumentExportOptions, so it
	 * needs that type or null.
	 */
	public synchronized void export(DocumentExportOptions exportOptions, GraphExportOptions chartOptions, String path,
			ObjectToExport objects, IAutoscriptEvent event) {
		try {
			if (exportOptions == null && chartOptions == null) {
				ExportOutputMgr.setResultCode((short) 1);// INVALID_OPTIONS);
				return;
			}
			if (isDocumentEmpty()) {
				ExportOutputMgr.setResultCode((short) 4);// EMPTY_OUTPUT);
				return;
			}
			if (objects == ObjectToExport.AllVisible && isAllItemsHidden(mRoot)) {
				ExportOutputMgr.setResultCode((short) 5);// VISIBLE_OUTOFRANGE);
				return;
			}

			boolean bFulldoc = (exportOptions != null);
			boolean bGraphs = (chartOptions != null);
			if (!bFulldoc && bGraphs && isNoImages(mRoot, objects)) {
				ExportOutputMgr.setResultCode((short) 6);// IMAGE_OUTOFRANGE);
				return;
			}

			flushLog(); // This is needed to dump any residual log output
			ICoreDocumentUIAgent uiAgent = (ICoreDocumentUIAgent) getUIAgent();
			if (uiAgent != null) {
				PPTDocumentExportOptions pptopt = (PPTDocumentExportOptions) exportOptions;
				((IOutputDocumentUIAgent) uiAgent).doPptExport(pptopt, path, objects, event);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#export(com.qualara.spv.DocumentExportOptions, com.qualara.spv.GraphExportOptions,
	 * java.lang.String, int)
	 */
	public void export(DocumentExportOptions exportOptions, GraphExportOptions chartOptions, String path,
			ObjectToExport objects) {
		export(exportOptions, chartOptions, path, objects, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.spv.IOutputDocument#getOutputDocumentName()
	 */
	public String getOutputDocumentName() {
		return mOutputManager.getOutputDocumentUniqueName(this);
	}

	public synchronized void setPageSetupInfo(IPageSetupInfo info) {
		// Page setup is held on the root item, where the jar save writes it as a page setup
		// element.
		mRoot.setPageSetupInfo(info);
	}

	public synchronized IPageSetupInfo getPageSetupInfo() {
		return mRoot.getPageSetupInfo();
	}

	/**
	 * Flag to specify if HTML headers should be exported or not(used only for the HTML export format).
	 */
	private boolean mExportHTMLHeaders = true;

	public boolean getExportHTMLHeaders() {
		return mExportHTMLHeaders;
	}

	public void setExportHTMLHeaders(boolean exportHTMLHeaders) {
		mExportHTMLHeaders = exportHTMLHeaders;
	}

	/**
	 * Get the item located at the given index(document index) with respect to the entire document
	 **/
	public synchronized IOutputItem getItemAtIndex(long oix) {
		// The root does not count as an item per se
		if (oix == 0) {
			return mRoot;
		}

		return retrieveItemAtIndex(mRoot, 1, oix);
	}

	public synchronized RootItem getRootItem() {
		return mRoot;
	}

	/**
	 * Table properties cached by a unique key consisting of a table ID or filename
	 */
	private static Hashtable<String, TableProperties> sTableLooks = new Hashtable<String, TableProperties>();

	public static void addTableProperty(String key, TableProperties prop) {
		// A null or empty key, or a null property, is ignored; an existing key is overwritten.
		if (key == null || key.length() == 0 || prop == null)
			return;
		sTableLooks.put(key, prop);
	}

	public static TableProperties getTableProperty(String key) {
		if (key == null || key.length() == 0)
			return null;
		return (TableProperties) sTableLooks.get(key);
	}

	public synchronized boolean isLocked() {
		return mRoot.lock() == Lock.ON;
	}

	public void notifyDocumentNameChanged() {

		// Reuses the modified-flag callback so listeners refresh whatever shows the document's
		// name.
		for (IOutputItemListener listener : mOutputItemListeners) {

			listener.notifyChangedModifiedFlag();

		}

	}

	/**
	 * Entry point for ILogFlusher; it behaves exactly like notifyOutputLog.
	 */
	public void flushLog(String contents) {
		notifyOutputLog(contents);
	}

	/**
	 * Width and title for the next log item created during an open; notifyOutputLog consumes them
	 * and resets them to 0 and empty.
	 */
	private int mInitialLogWidth = 0;
	private String mInitialLogTitle = "";

	public void setLogItemWidth(int width) {
		mInitialLogWidth = width;
	}

	public void setLogTitle(String title) {
		mInitialLogTitle = title;
	}

	// Visibility applied to the log item created while a document is being opened.
	private boolean mIsLogVisible = true;

	public void setLogVisible(boolean visible) {
		mIsLogVisible = visible;
	}

	public boolean getLogVisible() {
		return mIsLogVisible;
	}

	public void setProgressUIAgent(IProgressUIAgent progressBarDlg) {
		mProgressBarDlg = progressBarDlg;
	}

	public IProgressUIAgent getProgressUIAgent() {
		return mProgressBarDlg;
	}

	/**
	 * Set the VersionCheckListener for the document.
	 * 
	 * @param listener
	 */
	public void setVersionCheckListener(IVersionCheckListener listener) {
		mVersionCheckListener = listener;
	}

	public boolean isInDocumentOpen() {
		return mIsFromOpen;
	}

	public synchronized void lock(Lock lockvalue) {
		mRoot.lock(lockvalue);
	}

	public synchronized Lock lock() {
		return mRoot.lock();
	}

	public void setPassword(String password, boolean passwordMangled) {
		// The base class keeps the password as given, while the root item gets the
		// PassEncrypt-mangled form unless the password is already mangled or empty.
		super.setPassword(password, passwordMangled);
		String rootPassword = password;
		// If its already mangled don't mangle it again
		if (password != null && password.length() > 0 && !super.getPasswordMangled()) {
			// Mangle it when it is saved to the root item
			PassEncrypt pe = new PassEncrypt();
			byte[] passwordBytes = pe.encryptPrintableString(password.getBytes(), "'\"");
			rootPassword = new String(passwordBytes);
		}
		mRoot.setEncryptFilePassword(rootPassword);
	}

	public void setType(OutputDocType type) {
		mType = type;
	}

	public OutputDocType getType() {
		return mType;
	}

	// Excel options
	public void setExportExcelSheetname(String name) {
		mdocExportOptions.setExcelSheetname(name);
	}

	public void setExportExcelStartingCellRef(String startingcell) {
		mdocExportOptions.setExcelStartingCellRef(startingcell);
	}

	public void setExportExcelOperationOptions(ExcelOperationOptions option) {
		mdocExportOptions.setExcelOperationOption(option);
	}

	public void setExportExcelLocationOption(ExcelLocationOptions option) {
		mdocExportOptions.setExcelLocationOption(option);
	}

	public void setExportWideTablesOption(WideTablesOptions option) {
		mdocExportOptions.setWideTablesOption(option);
	}

	public void setExportHeight(Double height) {
		mPageOptions.setHeight(height);
	}

	public void setExportWidth(Double width) {
		mPageOptions.setWidth(width);
	}

	public void setExportTopMargin(Double topmargin) {
		mPageOptions.setTopMargin(topmargin);
	}

	public void setExportBottomMargin(Double bottommargin) {
		mPageOptions.setBottomMargin(bottommargin);
	}

	public void setExportRightMargin(Double rightmargin) {
		mPageOptions.setRightMargin(rightmargin);
	}

	public void setExportLeftMargin(Double leftmargin) {
		mPageOptions.setLeftMargin(leftmargin);
	}

	public void setExportUnits(MeasurementUnits units) {
		mPageOptions.setUnits(units);
	}

	public String getExportExcelSheetname() {
		return mdocExportOptions.getExcelSheetname();
	}

	public String getExportExcelStartingCellRef() {
		return mdocExportOptions.getExcelStartingCellRef();
	}

	public ExcelOperationOptions getExportExcelOperationOptions() {
		return mdocExportOptions.getExcelOperationOption();
	}

	public ExcelLocationOptions getExportExcelLocationOption() {
		return mdocExportOptions.getExcelLocationOption();
	}

	public WideTablesOptions getExportWideTablesOption() {
		return mdocExportOptions.getWideTablesOption();
	}

	public Double getExportHeight() {
		return mPageOptions.getHeight();
	}

	public Double getExportWidth() {
		return mPageOptions.getWidth();
	}

	public Double getExportTopMargin() {
		return mPageOptions.getTopMargin();
	}

	public Double getExportBottomMargin() {
		return mPageOptions.getBottomMargin();
	}

	public Double getExportRightMargin() {
		return mPageOptions.getRightMargin();
	}

	public Double getExportLeftMargin() {
		return mPageOptions.getLeftMargin();
	}

	public MeasurementUnits getExportUnits() {
		return mPageOptions.getUnits();
	}

	/**
	 * Page options set through the setters above reach the document export options only when this
	 * is called.
	 */
	public void mergeExportPageOptions() {
		mdocExportOptions.setPageSetup(mPageOptions);
	}

	/**
	 * Used to propagate the document export options forward after the user has set them in the dialog.
	 *
	 * @return the DocumentExportOptions object for the document.
	 */
	public DocumentExportOptions getExportOption() {
		return mdocExportOptions;
	}

	public void setExportPivotTableOption(PivotTableOptions pivottableoptions) {
		mdocExportOptions.setPivotTableOption(pivottableoptions);
	}

	public void setExportIncludeFootnotesAndCaptions(Boolean includefootcap) {
		mdocExportOptions.setIncludeFootnotesAndCaptions(includefootcap);
	}

	public void setExportDocumentType(ExportDocumentType doctype) {
		mdocExportOptions.setDocumentType(doctype);
	}

	// -------------------
	/**
	 * Internal export method shared by the background and foreground export paths
	 */
	private synchronized void internalExport(DocumentExportOptions exportOptions, GraphExportOptions chartOptions,
			String path, ObjectToExport objects, boolean isPublishPdf) {

		// Web reports return before any of the checks below, so an empty document is still
		// exported.
		if (exportOptions != null && exportOptions.isWebReport()) {
			if (isThinClient == true) {
				exprotCloudReport(exportOptions, path, objects);
			} else {
				exportWebReport(exportOptions, path, objects);
			}
			return;
		}
		boolean bFulldoc = false;
		IOutputExporter exporter = new OutputExporter();
		try {
			if (exportOptions == null && chartOptions == null) {
				ExportOutputMgr.setResultCode((short) 1);// INVALID_OPTIONS);
				return;
			}
			if (isDocumentEmpty()) {
				ExportOutputMgr.setResultCode((short) 4);// EMPTY_OUTPUT);
				return;
			}
			if (objects == ObjectToExport.AllVisible && isAllItemsHidden(mRoot)) {
				ExportOutputMgr.setResultCode((short) 5);// VISIBLE_OUTOFRANGE);
				return;
			}

			bFulldoc = (exportOptions != null);
			boolean bGraphs = (chartOptions != null);
			if (!bFulldoc && bGraphs && isNoImages(mRoot, objects)) {
				ExportOutputMgr.setResultCode((short) 6);// IMAGE_OUTOFRANGE);
				return;
			}

			flushLog(); // This is needed to dump any residual log output

			TraceSettings.tracePerformance("OutputDocument.internalExport( START )");
			// PDF goes to the UI agent when one exists and to CorePdfExporter otherwise; PPT goes
			// only to the UI agent, and without one nothing is written.
			if (exportOptions instanceof PDFDocumentExportOptions) {
				ICoreDocumentUIAgent uiAgent = (ICoreDocumentUIAgent) getUIAgent();
				if (uiAgent != null) {
					((IOutputDocumentUIAgent) uiAgent).doPdfExport((PDFDocumentExportOptions) exportOptions, path,
							objects, mProgressBarDlg, isPublishPdf);
				} else {
					new CorePdfExporter((PDFDocumentExportOptions) exportOptions, path, objects).export(this);
				}
				return; // for PDF return from here
			} else if (exportOptions instanceof PPTDocumentExportOptions) {
				ICoreDocumentUIAgent uiAgent = (ICoreDocumentUIAgent) getUIAgent();
				if (uiAgent != null) {
					((IOutputDocumentUIAgent) uiAgent).doPptExport((PPTDocumentExportOptions) exportOptions, path,
							objects);
				}
				return;
			}

			boolean objectsAll = false, objectsVisible = false, objectsSelected = false;

			if (objects == ObjectToExport.All) {
				objectsAll = true;
			} else if (objects == ObjectToExport.AllVisible) {
				objectsVisible = true;
			} else if (objects == ObjectToExport.Selected) {
				objectsSelected = true;
			}

			if (exportOptions != null) {
				exportOptions.setExportHTMLHeaders(mExportHTMLHeaders);
			}

			// Tell the exporter whether the export was not started from the GUI
			exporter.setFromBackendCall(!ExportOutputMgr.isExportFromGui());

			// Setup/Preparation for export
			boolean isOkToProceed = exporter.prepareExport(path, exportOptions, chartOptions);

			// A failed preparation returns through the finally block; endDocumentExport still runs
			// there when document options were given.
			if (!isOkToProceed) // fatal error - return
			{
				return;
			}

			int length = mRoot.getChildCount();

			for (int i = 0; i < length; i++) {
				IOutputItem item = mRoot.getChildItem(i);
				if (item instanceof HeaderItem) {
					exportOneHeading((HeaderItem) item, bGraphs, exporter, objectsAll, objectsVisible,
							objectsSelected);
				} else {
					exportOneItem(item, bGraphs, exporter, objectsAll, objectsVisible, objectsSelected);
				}
			}
			// The exporter is cast to OutputExporter, the class created above, to read the image
			// count.
			ExportOutputMgr.setImageCount(((OutputExporter) exporter).getImageCount());

		} finally // assure we clean-up if an exception occurs
		{
			// Only document exports need endDocumentExport; graph-only exports end per item in
			// exportOneItem.
			if (bFulldoc) {
				if (mProgressBarDlg != null) {
					mProgressBarDlg.setMessage(CoreResUtil.getString("IDS_END_EXPORTING_MSG"));
				}
				exporter.endDocumentExport();
			}
			if (exporter.getExportWarnings() != null) {
				ExportOutputMgr.addResultWarningItems(new ArrayList<>(exporter.getExportWarnings()));
			}
			TraceSettings.tracePerformance("OutputDocument.internalExport( END )");
			removeProgressWindow();

		}
	}

	public void removeProgressWindow() {
		if (mProgressBarDlg != null) {
			mProgressBarDlg.dispose();
		}
		mProgressBarDlg = null;
	}

	/**
	 * Builds HTML with ThinClientExporter. The HTML is written to the file unless the options ask
	 * for a web report that is not in SPSS format; in that case nothing is written here. Errors
	 * are printed and the progress window is always removed.
	 */
	private void exportWebReport(DocumentExportOptions options, String path, ObjectToExport object) {
		try {
			options.setIncludeFootnotesAndCaptions(true);

			ThinClientOption webreportOpt = new ThinClientOption(options, object);
			File file = new File(path);
			ThinClientExporter webexp = new ThinClientExporter(webreportOpt, this, file);
			String html = webexp.doHtmlExport();

			boolean onlysave = webreportOpt.getDocExportOption().isWebReport()
					&& !webreportOpt.getDocExportOption().isSpssFormat();

			if (!onlysave) {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(html.getBytes("UTF-8"));
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError oome) {
			oome.printStackTrace();
			OutOfMemoryErrorHandler.showErrorMessage();
		} finally {
			// Release the temporary objects on exit.
			removeProgressWindow();
		}
	}

	/**
	 * Like exportWebReport but uses CloudClientExporter and always writes the HTML; any exception
	 * is dropped without a trace.
	 */
	private void exprotCloudReport(DocumentExportOptions options, String path, ObjectToExport object) {
		try {
			options.setIncludeFootnotesAndCaptions(true);
			File file = new File(path);
			CloudClientOption option = new CloudClientOption(options, object);
			CloudClientExporter webexp = new CloudClientExporter(option, this, file);
			String html = webexp.doHtmlExport();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(html.getBytes("UTF-8"));
			fos.close();
		} catch (Exception e) {

		} finally {
			removeProgressWindow();
		}
	}

	/**
	 * A heading is exported before its children, so the exporter receives items in preorder.
	 */
	private void exportOneHeading(HeaderItem heading, boolean bGraphs, IOutputExporter exporter, boolean objectsAll,
			boolean objectsVisible, boolean objectsSelected) {
		exportOneItem(heading, bGraphs, exporter, objectsAll, objectsVisible, objectsSelected);

		int length = heading.getChildCount();

		for (int i = 0; i < length; i++) {
			IOutputItem item = heading.getChildItem(i);

			if (item instanceof HeaderItem) {
				exportOneHeading((HeaderItem) item, bGraphs, exporter, objectsAll, objectsVisible, objectsSelected);
			} else {
				exportOneItem(item, bGraphs, exporter, objectsAll, objectsVisible, objectsSelected);
			}
		}
	}

	/**
	 * Checks the progress dialog's abort flag before each item, so a cancel stops the rest of the
	 * walk. An item is exported when all objects were asked for, or when it is visible or selected
	 * as the mode requires.
	 */
	private void exportOneItem(IOutputItem item, boolean bGraphs, IOutputExporter exporter, boolean objectsAll,
			boolean objectsVisible, boolean objectsSelected) {
		// stop when the export was cancelled
		if (this.isCancel()) {
			return;
		}
		OutputItemType type = item.getType();
		boolean raster = false;

		if (type == OutputItemType.CHART || type == OutputItemType.GRAPHBOARD || type == OutputItemType.IMAGE
				|| type == OutputItemType.TREEMODEL || type == OutputItemType.JSONCHART || type == OutputItemType.GENERIC
				|| type == OutputItemType.GRAPHSERVICE) {
			raster = true;
		}

		if (objectsAll || (objectsVisible && item.getVisible()) || (objectsSelected && item.isSelected())) {
			// progress bar measurement item
			showProgessBarMeasureMsg(item);
			exporter.doExport(item);
			// In a graphics export, every graphic item and every JsonInteractiveItem closes its
			// own graph export right after doExport.
			if (bGraphs && raster) // use appropriate exporter
			{
				exporter.endGraphExport();
			}

			else if (bGraphs && item instanceof JsonInteractiveItem) {
				exporter.endGraphExport();
			}

		}
	}

	/**
	 * Get the last header item in the document(after the root heading), or the root itself if no such item exists
	 **/
	protected synchronized HeaderItem getLastHeaderItem() {
		// Only the root's direct children are searched, from the end, so a heading nested inside
		// another is never returned.
		HeaderItem lastHeader = null;

		for (int i = mRoot.getChildCount() - 1; i >= 0; i--) {
			IOutputItem item = mRoot.getChildItem(i);

			if (item instanceof HeaderItem) {
				lastHeader = (HeaderItem) item;
				break;
			}
		}

		// Take to be the root header
		if (lastHeader == null) {
			lastHeader = mRoot;
		}

		return lastHeader;
	}

	/**
	 * Only the heading's direct children are checked; charts in nested headings keep their
	 * data-link state.
	 */
	private void clearChartDataLinks(HeaderItem head) {
		for (int i = 0; i < head.getChildCount(); i++) {
			IOutputItem item = head.getChildItem(i);
			if (item instanceof ChartItem) {
				((ChartItem) item).setDataLinkState(false);
			}
		}
	}

	/**
	 * Buffers log lines; a timer flushes them to the current log item once a second.
	 */
	private void cacheLogLine(String line) {
		synchronized (LOG_LOCK) {
			if (mCurrentLogLines.length() > 0) {
				// Drop the style header of appended chunks
				if (line.contains("<head")) {
					// The 7 added to the index skips the characters of the closing head tag
					// itself.
					line = line.substring(line.indexOf("</head>") + 7);
				}
				mCurrentLogLines.append(line);
			} else {
				mCurrentLogLines = new StringBuffer(line);
			}
			if (mLogTimer == null) {
				mLogTimer = new Timer("logtimer");
				mLogTimer.schedule(new LogTask(), 1000L, 1000L);
			}
		}
	}

	private void flushLog() {
		// The length is checked outside the lock to avoid locking when there is nothing to flush,
		// and again inside it because the timer thread may have flushed in between.
		if (mCurrentLogLines != null && mCurrentLogLines.length() > 0) {
			synchronized (LOG_LOCK) {
				if (mCurrentLogLines.length() > 0) {
					// The timer is cancelled on every flush and restarted by the next
					// cacheLogLine, so it only runs while text is waiting.
					mLogTimer.cancel();
					mLogTimer = null;
					processNewLogData(mCurrentLogLines.toString());
					mCurrentLogLines = new StringBuffer("");
				}
			}
		}
	}

	/**
	 * Needs a non-null mCurrentLog; it appends to the log's contents, starting from empty when
	 * there were none, and tells log listeners with a null anchor.
	 */
	private void processNewLogData(String contents) {
		if (contents != null) {
			if (mCurrentLog.getContents() == null) {
				mCurrentLog.setContents("");
			}
			mCurrentLog.append(contents);
		}
		for (IOutputLogListener listener : mLogListeners) {
			listener.notifyOutputLog(mCurrentLog, contents, mCurrentLog.getVisible(), null, mIsFromOpen);
		}
	}

	@Override
	protected void initialize() {
		super.initialize();
	}

	/**
	 * Prefixes plain log text with a style header built from the viewer text output font preferences.
	 */
	private String processNewLog(String contents) {
		if (!contents.contains("<html") && !contents.contains("<head")) {
			String styleFormat = "<head><style type=\"text/css\">p{color:%s;font-family:%s;font-size:%spt;font-style:%s;font-weight:%s;text-decoration:%s}</style></head><BR>";
			Preferences viewerPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("viewer");
			String fontName = ViewerUserOptions.getFontNameForTextOutput();
			String fontSize = viewerPrefs.get("output_font_size",
					String.valueOf(PrefDefaults.DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE));
			String fontWeight = viewerPrefs.getBoolean("output_font_bold", false) ? "bold" : "normal";
			String fontStyle = viewerPrefs.getBoolean("output_font_italic", false) ? "italic" : "normal";
			String decoration = viewerPrefs.getBoolean("output_font_underline", false) ? "underline" : "none";
			String color = Integer.toHexString(viewerPrefs.getInt("output_font_color", 0));
			String style = String.format(styleFormat, color, fontName, fontSize, fontStyle, fontWeight, decoration);
			return style + contents;
		}
		return contents;
	}

	/**
	 * Writes the XML of the given procedure element as a jar entry and returns a new heading element for the next
	 * procedure, or null on failure.
	 */
	private Element processOneProcedure(Element el, String path, String entryName, JarOutputStream fout) {
		Element nextEl = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
			mRoot.writeXML(el, bos);
			bos.close();
			byte[] bytes = bos.toByteArray();
			if (bytes != null && bytes.length > 0) {
				CRC32 crc = new CRC32();
				crc.update(bytes);
				JarEntry entry = new JarEntry(entryName);
				entry.setSize(bytes.length);
				entry.setCrc(crc.getValue());
				fout.putNextEntry(entry);
				fout.write(bytes);
				fout.closeEntry();
			}
			nextEl = mRoot.createHeading();
		} catch (Exception e) {
			ComponentState.trace1("Error processing " + path, 15);
		}
		return nextEl;
	}

	/**
	 * Child names append the child's position to the parent's name: child 2 of heading 0000000003
	 * is 00000000032, and its child 1 is 000000000321. Only the last child's result is returned.
	 */
	private boolean processOneHeading(HeaderItem head, Element el, JarOutputStream fout, String intname) {
		boolean success = true;
		Element headEl = head.createXMLElement(el);
		int length = head.getChildCount();
		for (int i = 0; i < length; i++) {
			IOutputItem item = head.getChildItem(i);
			String childName = intname + i;
			if (item instanceof HeaderItem) {
				success = processOneHeading((HeaderItem) item, headEl, fout, childName);
			} else if (getType() == OutputDocType.WEB_SPW) {
				success = processOneOutputItemforSPW(item, headEl, fout, childName, mSavedMapFiles);
			} else {
				success = processOneOutputItem(item, headEl, fout, childName);
			}
		}
		return success;
	}

	/**
	 * Writes a jar entry holding the decompressed form of the given bytes; an empty array gives an empty entry.
	 */
	private static void writeCompressedEntry(JarOutputStream fout, String name, byte[] compressed) throws IOException {
		JarEntry entry = new JarEntry(name);
		CRC32 crc = new CRC32();
		if (compressed.length > 0) {
			byte[] bytes = ZipUtil.decompressBytes(compressed);
			crc.update(bytes);
			entry.setSize(bytes.length);
			entry.setCrc(crc.getValue());
			fout.putNextEntry(entry);
			fout.write(bytes);
		} else {
			entry.setSize(0L);
			entry.setCrc(crc.getValue());
			fout.putNextEntry(entry);
		}
		fout.closeEntry();
	}

	/**
	 * Builds the item's XML element, writes its binary data entries named from the saved-file
	 * prefix plus a type suffix, and then writes the item's XML as its own entry. Generic and
	 * image items return before any XML entry is written. Types outside the list get an XML
	 * element and no entries.
	 */
	private boolean processOneOutputItem(IOutputItem item, Element el, JarOutputStream fout, String intname) {
		boolean success = true;
		item.setSavedFilePref(intname);
		OutputItemType type = item.getType();
		Element itemEl = null;
		if (type == OutputItemType.MODEL && item instanceof ModelItem) {
			((ModelItem) item).createXMLElement(el, true);
		} else {
			itemEl = item.createXMLElement(el);
		}
		if (type == OutputItemType.NOTE || type == OutputItemType.PIVOT || type == OutputItemType.WARNING
				|| type == OutputItemType.CHART || type == OutputItemType.MODEL || type == OutputItemType.GRAPHBOARD
				|| type == OutputItemType.IMAGE || type == OutputItemType.GENERIC || type == OutputItemType.TREEMODEL
				|| type == OutputItemType.JSONCHART || type == OutputItemType.JSONTABLE
				|| type == OutputItemType.GRAPHSERVICE) {
			try {
				String entryName = item.getSavedFilePref();
				if (type == OutputItemType.TREEMODEL) {
					// A tree model writes its diagram data as a separate XML entry and its own XML
					// under a _Diagram.xml name.
					byte[] diagramData = ZipUtil.decompressBytes(((TreeModelItem) item).getDisplayData());
					JarEntry entry = new JarEntry(entryName + "_DiagramData.xml");
					CRC32 crc = new CRC32();
					crc.update(diagramData);
					entry.setSize(diagramData.length);
					entry.setCrc(crc.getValue());
					fout.putNextEntry(entry);
					fout.write(diagramData);
					fout.closeEntry();
					entryName = entryName + "_Diagram.xml";
				} else if (type == OutputItemType.GENERIC) {
					Image image = ((GenericItem) item).getImage();
					JarEntry entry = new JarEntry(entryName + "generic.png");
					// The PNG is deflated, and the method is then left as STORED, so every later
					// entry needs its size and CRC set before putNextEntry, which every writer in
					// this class does.
					fout.setMethod(JarOutputStream.DEFLATED);
					fout.putNextEntry(entry);
					ImageIO.write((BufferedImage) image, "png", fout);
					fout.closeEntry();
					fout.setMethod(JarOutputStream.STORED);
					return true;
				} else {
					ByteBuffer data = null;
					String suffix = "";
					Hashtable<Long, ByteBuffer> geoJsonData = new Hashtable<Long, ByteBuffer>();
					HashMap<String, ByteBuffer> extraData = new HashMap<String, ByteBuffer>();
					if (item instanceof LightTableItem) {
						if (type != OutputItemType.JSONTABLE && item.getSubType() != "JsonWarning") {
							data = ByteBuffer.wrap(((LightTableItem) item).serialize());
							if (type == OutputItemType.NOTE) {
								suffix = "_lightNotesData.bin";
							} else if (type == OutputItemType.WARNING) {
								suffix = "_lightWarningData.bin";
							} else {
								suffix = "_lightTableData.bin";
							}
						} else {
							data = ((JsonTableItem) item).getVDPData();
							suffix = "_jsontableData.bin";
						}
					} else if (type == OutputItemType.CHART || type == OutputItemType.GRAPHBOARD) {
						// A chart with a VDP id of 0 has no data entry, only its XML.
						if (((ChartItem) item).getVDPid() != 0L) {
							data = ((ChartItem) item).getVDPData();
							suffix = "_chartData.bin";
						}
					} else if (type == OutputItemType.IMAGE) {
						data = ((ImageItem) item).getVDPData();
						suffix = "_imageData.bin";
					} else if (type == OutputItemType.GRAPHSERVICE) {
						extraData.put("_chartData.bin", ((GraphServiceItem) item).getVDPData());
						extraData.put("_imageData.bin", ((GraphServiceItem) item).getImageData());
					} else if (type == OutputItemType.PIVOT) {
						data = ((TableItem) item).getVDPData();
						suffix = "_tableData.bin";
					} else if (type == OutputItemType.NOTE) {
						data = ((NotesItem) item).getVDPData();
						suffix = "_notesData.bin";
					} else if (type == OutputItemType.MODEL) {
						if (item instanceof ModelItem) {
							data = ((ModelItem) item).getVDPData();
							suffix = "_modelData.bin";
						} else if (item instanceof JsonInteractiveItem) {
							JsonInteractiveItem interactive = (JsonInteractiveItem) item;
							// JSON interactive and JSON chart entries include the VDP id in their
							// names, so several of them from the same item prefix do not collide.
							entryName = entryName + "_" + interactive.getVDPid();
							data = interactive.getVDPData();
							suffix = "_jsoninteractiveData.bin";
							for (Long id : interactive.getGeoJsonIDs()) {
								geoJsonData.put(id, (ByteBuffer) OutputManager.getOutputManager().getVDP(id).getData());
							}
							String modelPath = interactive.getModelSystemFilePath();
							// The model system file is stored only when models are saved, and only
							// for the first item using that path; later items get their XML path
							// node rewritten to the stored entry name. When models are not saved,
							// the path text node is removed.
							if (modelPath != null && modelPath.length() > 0
									&& getStoreModel() == StoreModel.YES) {
								if (mSavedModelSystemFiles.get(modelPath) == null) {
									// Store the model system file once per document
									String modelEntryName = item.getSavedFilePref() + "_" + interactive.getVDPid()
											+ "_jsoninteractiveModelSystemFile.bin";
									ByteBuffer modelData = interactive.getModelSystemFileData();
									if (modelData != null && modelData.hasArray()) {
										writeCompressedEntry(fout, modelEntryName, modelData.array());
									}
									mSavedModelSystemFiles.put(modelPath, modelEntryName);
								} else {
									// Point to the model system file that was already stored
									NodeList nodes = itemEl.getElementsByTagName("vtb:modelSystemFilePath");
									if (nodes.getLength() > 0) {
										nodes.item(0).getFirstChild().setNodeValue(mSavedModelSystemFiles.get(modelPath));
									}
								}
							} else {
								NodeList nodes = itemEl.getElementsByTagName("vtb:modelSystemFilePath");
								if (nodes.getLength() > 0) {
									Node node = nodes.item(0);
									node.removeChild(node.getFirstChild());
								}
							}
						}
					} else if (type == OutputItemType.WARNING) {
						data = ((WarningItem) item).getVDPData();
						suffix = "_warningData.bin";
					} else if (type == OutputItemType.JSONCHART) {
						JsonChartItem jsonChart = (JsonChartItem) item;
						entryName = entryName + "_" + jsonChart.getVDPid();
						data = jsonChart.getVDPData();
						suffix = "_jsonchartData.bin";
						for (Long id : jsonChart.getGeoJsonIDs()) {
							geoJsonData.put(id, (ByteBuffer) OutputManager.getOutputManager().getVDP(id).getData());
						}
					}
					if (data != null && data.hasArray()) {
						writeCompressedEntry(fout, entryName + suffix, data.array());
					}
					// A graph service item stores both its chart data and its image data, each
					// under its own suffix.
					for (String extraSuffix : extraData.keySet()) {
						ByteBuffer extra = extraData.get(extraSuffix);
						if (extra != null) {
							writeCompressedEntry(fout, entryName + extraSuffix, extra.array());
						}
					}
					Enumeration<Long> ids = geoJsonData.keys();
					while (ids.hasMoreElements()) {
						Long id = ids.nextElement();
						ByteBuffer geoJson = geoJsonData.get(id);
						if (geoJson != null && geoJson.hasArray()) {
							writeCompressedEntry(fout, item.getSavedFilePref() + "_" + id + "_geoJsonData.bin",
									geoJson.array());
						}
					}
					// The item's XML entry suffix follows the type; image items end here because
					// their content is fully in the data entry.
					if (type == OutputItemType.CHART || type == OutputItemType.GRAPHBOARD) {
						entryName = entryName + "_chart.xml";
					} else if (type == OutputItemType.IMAGE) {
						return true;
					} else if (type != OutputItemType.GRAPHSERVICE) {
						if (type == OutputItemType.PIVOT) {
							entryName = entryName + "_table.xml";
						} else if (type == OutputItemType.NOTE) {
							entryName = entryName + "_notes.xml";
						} else if (type == OutputItemType.MODEL) {
							entryName = entryName + "_model.xml";
						} else {
							entryName = entryName + "_warning.xml";
						}
					}
				}
				// Only a trace: a table whose table look was not applied is still saved.
				if (item instanceof TableItem && !((TableItem) item).isTableLookApplied()) {
					ComponentState.trace1("TL NOT APPLIED: " + ((TableItem) item).getTableLookId(), 15);
				}
				ByteBuffer compressedXML = item.getCompressedXML();
				if (compressedXML != null && compressedXML.array().length > 0) {
					byte[] xml = ZipUtil.decompressBytes(compressedXML.array());
					saveToJarFile(fout, entryName, xml, xml.length);
				}
				// Graph service items also store their chart options and metadata as JSON entries
				// next to the XML.
				if (item instanceof GraphServiceItem) {
					String chartEntry = entryName + "_chart.json";
					byte[] chartBytes = ((GraphServiceItem) item).getChartOptions().getBytes();
					saveToJarFile(fout, chartEntry, chartBytes, chartBytes.length);
					String metaEntry = entryName + "_metaData.json";
					byte[] metaBytes = ((GraphServiceItem) item).itemMetaData2JSON().toString().getBytes();
					saveToJarFile(fout, metaEntry, metaBytes, metaBytes.length);
				}
				// PMML and statistics containers of a model are written as .scf entries under the
				// saved-file prefix.
				if (item instanceof ModelItem) {
					ModelItem modelItem = (ModelItem) item;
					DefaultContainer pmmlContainer = (DefaultContainer) modelItem.getPMMLContainer();
					DefaultContainer statXMLContainer = (DefaultContainer) modelItem.getStatXMLContainer();
					if (pmmlContainer != null) {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						pmmlContainer.writeContainer(bos);
						saveToJarFile(fout, item.getSavedFilePref() + "_pmml.scf", bos.toByteArray(), bos.size());
					}
					if (statXMLContainer != null) {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						statXMLContainer.writeContainer(bos);
						saveToJarFile(fout, item.getSavedFilePref() + "_stats.scf", bos.toByteArray(), bos.size());
					}
				}
				// Map data is stored under a name built from the map URI, so charts sharing a map
				// write it once per save.
				if (type == OutputItemType.GRAPHBOARD) {
					ChartItem chart = (ChartItem) item;
					// Map files are stored once per document
					if (chart.getMainMapData() != null) {
						byte[] mapBytes = chart.getMainMapData().array();
						String mapEntry = ChartItem.stripTemplateName(chart.getDataMapURI()) + "_map.bin";
						if (!mSavedMapFiles.contains(mapEntry)) {
							saveToJarFile(fout, mapEntry, mapBytes, mapBytes.length);
							mSavedMapFiles.add(mapEntry);
						}
					}
					if (chart.getRefMapData() != null) {
						byte[] mapBytes = chart.getRefMapData().array();
						String mapEntry = ChartItem.stripTemplateName(chart.getRefMapURI()) + "_map.bin";
						if (!mSavedMapFiles.contains(mapEntry)) {
							saveToJarFile(fout, mapEntry, mapBytes, mapBytes.length);
							mSavedMapFiles.add(mapEntry);
						}
					}
				}
				// CSV data is keyed by its id and stored once per save, using the same name list
				// as the map files.
				if (item instanceof ChartItem) {
					Map<?, ?> csvData = ((ChartItem) item).getCsvFileDataMap();
					if (csvData.size() > 0) {
						for (Object csvId : csvData.keySet()) {
							String csvEntry = csvId + "_csv.bin";
							if (!mSavedMapFiles.contains(csvEntry)) {
								byte[] csvBytes = ((ByteBuffer) csvData.get(csvId)).array();
								saveToJarFile(fout, csvEntry, csvBytes, csvBytes.length);
								mSavedMapFiles.add(csvEntry);
							}
						}
						return success;
					}
				}
				return success;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return success;
	}

	/**
	 * IO errors are printed and swallowed, so one failed entry does not stop the rest of the save.
	 */
	private static void saveToJarFile(JarOutputStream fout, String entryName, byte[] bytes, int size) {
		JarEntry entry = new JarEntry(entryName);
		CRC32 crc = new CRC32();
		crc.update(bytes);
		entry.setSize(size);
		entry.setCrc(crc.getValue());
		try {
			fout.putNextEntry(entry);
			fout.write(bytes);
			fout.closeEntry();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Variant used for SPW documents; it is static and takes the shared map-file list from the
	 * caller. Tree models, JSON interactive models and JSON charts are stored only as rendered PNG
	 * images. Tables get their table look applied and a layer controller added before their XML is
	 * written.
	 */
	public static boolean processOneOutputItemforSPW(IOutputItem item, Element el, JarOutputStream fout,
			String intname, ArrayList<String> savedMapFiles) {
		boolean success = true;
		item.setSavedFilePref(intname);
		OutputItemType type = item.getType();
		if (type == OutputItemType.TREEMODEL) {
			((TreeModelItem) item).createXMLElement(el, true);
		} else if (type == OutputItemType.MODEL) {
			if (item instanceof ModelItem) {
				((ModelItem) item).createXMLElement(el, true);
			} else if (item instanceof JsonInteractiveItem) {
				((JsonInteractiveItem) item).createXMLElement(el, true);
			}
		} else if (item instanceof TextItem) {
			((TextItem) item).createXMLElement(el, true);
		} else if (type == OutputItemType.JSONCHART) {
			((JsonChartItem) item).createXMLElement(el, true);
		} else {
			item.createXMLElement(el);
		}
		if (type == OutputItemType.NOTE || type == OutputItemType.PIVOT || type == OutputItemType.WARNING
				|| type == OutputItemType.CHART || type == OutputItemType.JSONCHART
				|| type == OutputItemType.GRAPHBOARD || type == OutputItemType.TREEMODEL
				|| type == OutputItemType.MODEL || type == OutputItemType.IMAGE || type == OutputItemType.GENERIC) {
			try {
				String entryName = item.getSavedFilePref();
				if (type == OutputItemType.TREEMODEL
						|| (type == OutputItemType.MODEL && item instanceof JsonInteractiveItem)
						|| type == OutputItemType.JSONCHART) {
					// These items are stored as rendered images
					BufferedImage image = item.render();
					JarEntry entry = new JarEntry(entryName + ".png");
					fout.setMethod(JarOutputStream.DEFLATED);
					fout.putNextEntry(entry);
					ImageIO.write(image, "png", fout);
					fout.closeEntry();
					fout.setMethod(JarOutputStream.STORED);
					return true;
				}
				if (type == OutputItemType.CHART || type == OutputItemType.JSONTABLE || type == OutputItemType.PIVOT
						|| type == OutputItemType.GRAPHBOARD || type == OutputItemType.NOTE
						|| type == OutputItemType.MODEL || type == OutputItemType.IMAGE
						|| type == OutputItemType.WARNING) {
					ByteBuffer data = null;
					String suffix = "";
					// Nothing in this method fills the map, so the geo-JSON loop below writes
					// nothing.
					Hashtable<Long, ByteBuffer> geoJsonData = new Hashtable<Long, ByteBuffer>();
					if (item instanceof LightTableItem) {
						if (type != OutputItemType.JSONTABLE && item.getSubType() != "JsonWarning") {
							data = ByteBuffer.wrap(((LightTableItem) item).serialize());
							if (type == OutputItemType.NOTE) {
								suffix = "_lightNotesData.bin";
							} else if (type == OutputItemType.WARNING) {
								suffix = "_lightWarningData.bin";
							} else {
								suffix = "_lightTableData.bin";
							}
						} else {
							data = ((JsonTableItem) item).getVDPData();
							suffix = "_jsontableData.bin";
						}
					} else if (type == OutputItemType.CHART || type == OutputItemType.GRAPHBOARD) {
						if (((ChartItem) item).getVDPid() != 0L) {
							data = ((ChartItem) item).getVDPData();
							suffix = "_chartData.bin";
						}
					} else if (type == OutputItemType.IMAGE) {
						data = ((ImageItem) item).getVDPData();
						suffix = "_imageData.bin";
					} else if (type == OutputItemType.PIVOT) {
						((TableItem) item).applyTableLook();
						data = ((TableItem) item).getVDPData();
						suffix = "_tableData.bin";
					} else if (type == OutputItemType.NOTE) {
						data = ((NotesItem) item).getVDPData();
						suffix = "_notesData.bin";
					} else if (type == OutputItemType.MODEL) {
						if (item instanceof ModelItem) {
							data = ((ModelItem) item).getVDPData();
							suffix = "_modelData.bin";
						}
					} else {
						data = ((WarningItem) item).getVDPData();
						suffix = "_warningData.bin";
					}
					if (data != null && data.hasArray()) {
						writeCompressedEntry(fout, entryName + suffix, data.array());
					}
					Enumeration<Long> ids = geoJsonData.keys();
					while (ids.hasMoreElements()) {
						Long id = ids.nextElement();
						ByteBuffer geoJson = geoJsonData.get(id);
						if (geoJson != null && geoJson.hasArray()) {
							writeCompressedEntry(fout, item.getSavedFilePref() + "_" + id + "_geoJsonData.bin",
									geoJson.array());
						}
					}
					if (type == OutputItemType.CHART || type == OutputItemType.GRAPHBOARD) {
						entryName = entryName + "_chart.xml";
					} else if (type == OutputItemType.IMAGE) {
						return true;
					} else if (type == OutputItemType.PIVOT) {
						updateWithLabelController(item);
						entryName = entryName + "_table.xml";
					} else if (type == OutputItemType.NOTE) {
						entryName = entryName + "_notes.xml";
					} else if (type == OutputItemType.MODEL) {
						entryName = entryName + "_model.xml";
					} else {
						entryName = entryName + "_warning.xml";
					}
				} else if (type == OutputItemType.GENERIC) {
					Image image = ((GenericItem) item).getImage();
					JarEntry entry = new JarEntry(entryName + "generic.png");
					fout.setMethod(JarOutputStream.DEFLATED);
					fout.putNextEntry(entry);
					ImageIO.write((BufferedImage) image, "png", fout);
					fout.closeEntry();
					fout.setMethod(JarOutputStream.STORED);
					return true;
				}
				ByteBuffer compressedXML = item.getCompressedXML();
				if (compressedXML != null && compressedXML.array().length > 0) {
					byte[] xml = ZipUtil.decompressBytes(compressedXML.array());
					saveToJarFile(fout, entryName, xml, xml.length);
				}
				if (type == OutputItemType.GRAPHBOARD) {
					ChartItem chart = (ChartItem) item;
					// Map files are stored once per document
					if (chart.getMainMapData() != null) {
						byte[] mapBytes = chart.getMainMapData().array();
						String mapEntry = ChartItem.stripTemplateName(chart.getDataMapURI()) + "_map.bin";
						if (!savedMapFiles.contains(mapEntry)) {
							saveToJarFile(fout, mapEntry, mapBytes, mapBytes.length);
							savedMapFiles.add(mapEntry);
						}
					}
					if (chart.getRefMapData() != null) {
						byte[] mapBytes = chart.getRefMapData().array();
						String mapEntry = ChartItem.stripTemplateName(chart.getRefMapURI()) + "_map.bin";
						if (!savedMapFiles.contains(mapEntry)) {
							saveToJarFile(fout, mapEntry, mapBytes, mapBytes.length);
							savedMapFiles.add(mapEntry);
						}
						// Returns early only when a reference map exists; both paths give the same
						// result.
						return success;
					}
				}
				return success;
			} catch (Exception e) {
				return false;
			}
		}
		return success;
	}

	/**
	 * Adds a label layer controller to table XML that has layers but no layer controller.
	 */
	private static void updateWithLabelController(IOutputItem item) {
		byte[] xmlBytes = ZipUtil.decompressBytes(item.getCompressedXML().array());
		String xml;
		try {
			xml = new String(xmlBytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		if (xml.contains("<layer") && !xml.contains("<layerController")) {
			int endIndex = xml.lastIndexOf("</visualization>");
			if (endIndex > 0) {
				String head = xml.substring(0, endIndex);
				String withController = head + "<layerController source=\"tableData\" target=\"label\"/>\n";
				String updated = withController + xml.substring(endIndex);
				try {
					item.replaceCompressedXML(updated.getBytes("UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Splits on forward and back slashes and rejects a name with any part equal to ".."; "a/../b"
	 * fails while "a..b" passes.
	 */
	private static boolean isSafeEntryName(String name) {
		for (String part : name.split("[/\\\\]")) {
			if (part.equals("..")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the entries of an output document; procedure XML is returned by entry name, other entries are written to
	 * the temp folder.
	 */
	private TreeMap<String, byte[]> readEntries(JarInputStream jin) {
		TreeMap<String, byte[]> entries = new TreeMap<String, byte[]>();
		String tempPath = PrefsMgr.getPrefsMgr().getTempPath();
		try {
			for (JarEntry entry = jin.getNextJarEntry(); entry != null; entry = jin.getNextJarEntry()) {
				try {
					String name = entry.getName();
					if (name.endsWith("generic.png")) {
						if (!isSafeEntryName(name)) {
							throw new IOException("Invalid entry name: " + name);
						}
						BufferedImage image = ImageIO.read(jin);
						File file = new File(tempPath + name);
						file.deleteOnExit();
						ImageIO.write(image, "png", new FileOutputStream(file));
					} else {
						ByteBuffer buffer = readEntry(jin);
						if (name.contains("outputViewer")) {
							entries.put(name, buffer.array());
						} else if (!name.equals("META-INF/MANIFEST.MF")) {
							if (!isSafeEntryName(name)) {
								throw new IOException("Invalid entry name: " + name);
							}
							File file = new File(tempPath + name);
							file.deleteOnExit();
							OutputStream fos = new FileOutputStream(file);
							fos.write(buffer.array());
							fos.flush();
							fos.close();
						}
					}
				} catch (Exception e) {
					ComponentState.trace1("Error reading entry", 15);
				}
				jin.closeEntry();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entries;
	}

	/**
	 * Moves page titles out of the given heading to the end of the root.
	 */
	private boolean extractPageTitles(HeaderItem head) {
		// Walks backwards so removing by index does not shift unvisited children; because each
		// title is appended to the root, titles A then B in the heading reach the root as B then
		// A.
		boolean extracted = false;
		for (int i = head.getChildCount() - 1; i >= 0; i--) {
			IOutputItem item = head.getChildItem(i);
			if (item instanceof PageTitleItem) {
				head.removeChildItem(i);
				if (mRoot.insertChildItem(item, -1)) {
					notifyNewOutputItem(item, null, true);
					extracted = true;
				}
			}
		}
		return extracted;
	}

	/**
	 * Numbers items in preorder from startIndex; after a heading without a match, the index skips
	 * its whole subtree. With root[H[T1,T2],L] and target L, H is 1, the subtree search finds
	 * nothing, the index moves to 3, and L gets 4.
	 */
	private long retrievePreorderItemIndex(IOutputItem head, IOutputItem target, long startIndex) {
		long index = startIndex;
		int length = ((HeaderItem) head).getChildCount();
		for (int i = 0; i < length; i++) {
			index += 1L;
			IOutputItem item = ((HeaderItem) head).getChildItem(i);
			if (item.equals(target)) {
				return index;
			}
			if (item instanceof HeaderItem) {
				long found = retrievePreorderItemIndex(item, target, index);
				if (found != -1L) {
					return found;
				}
				index = index + countItems(item) - 1L;
			}
		}
		return -1L;
	}

	/**
	 * Inverse of retrievePreorderItemIndex. With root[H[T1,T2],L] and target 3, H is at 1, the
	 * search inside H starts at 2 with T1, and T2 at 3 is returned.
	 */
	private IOutputItem retrieveItemAtIndex(IOutputItem head, long startIndex, long targetIndex) {
		long index = startIndex;
		int length = ((HeaderItem) head).getChildCount();
		for (int i = 0; i < length; i++) {
			IOutputItem item = ((HeaderItem) head).getChildItem(i);
			if (index == targetIndex) {
				return item;
			}
			if (item instanceof HeaderItem) {
				IOutputItem found = retrieveItemAtIndex(item, index + 1L, targetIndex);
				if (found != null) {
					return found;
				}
				index += countItems(item);
			} else {
				index += 1L;
			}
		}
		return null;
	}

	/** Counts the item and all items under it **/
	private long countItems(IOutputItem item) {
		// Counts the item itself plus all its descendants, so a heading holding two tables gives
		// 3.
		if (item instanceof HeaderItem) {
			long count = 1L;
			int length = ((HeaderItem) item).getChildCount();
			for (int i = 0; i < length; i++) {
				count += countItems(((HeaderItem) item).getChildItem(i));
			}
			return count;
		}
		return 1L;
	}

	public void visitItems(IOutputItemVisitor outputItemVisitor) {
		visitItem(getRootItem(), outputItemVisitor);
	}

	/**
	 * Visits the item including children for headers.
	 *
	 * @param item
	 * @param visitor
	 */
	private void visitItem(final IOutputItem item, final IOutputItemVisitor visitor) {
		// Visits in preorder, the item before its children, starting with the root.
		visitor.visit(item);

		if (item instanceof HeaderItem) {
			final HeaderItem header = (HeaderItem) item;
			final int itemCount = header.getChildCount();

			for (int i = 0; i < itemCount; i++) {
				visitItem(header.getChildItem(i), visitor);
			}
		}
	}

	/**
	 * Retrieves the item given its path(i.e, the path from the root item to the item located at the last index).
	 *
	 * @param path
	 * @return null if such an item could not be found, matching item if it could be found
	 */
	public IOutputItem getItemFromPath(final int[] path) {
		// Each path element indexes the children of the item reached so far; an empty path gives
		// the root, and {0, 1} gives the second child of the first top-level item. A path that
		// passes through a non-heading gives null.
		IOutputItem item = getRootItem();

		for (final int index : path) {
			if (!(item instanceof HeaderItem)) {
				return null;
			}

			item = ((HeaderItem) item).getChildItem(index);
		}

		return item;
	}

	public int getOutputItemsCountForLastSyntax() {
		return mOutputItemsCountForLastSyntax;
	}

	public synchronized void setOutputItemsCountForLastSyntax(int count) {
		mOutputItemsCountForLastSyntax = count;
	}

	/**
	 * Reads the current entry to its end in 2048-byte chunks; an IO error resets the buffer, so
	 * the caller gets an empty array.
	 */
	private ByteBuffer readEntry(JarInputStream jin) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[2048];
		try {
			for (int read = jin.read(buffer, 0, 2048); read != -1; read = jin.read(buffer, 0, 2048)) {
				bos.write(buffer, 0, read);
			}
		} catch (IOException e) {
			bos.reset();
			e.printStackTrace();
		}
		return ByteBuffer.wrap(bos.toByteArray());
	}

	private void showProgessBarMeasureMsg(IOutputItem item) {
		if (item != null && mProgressBarDlg != null) {
			mProgressBarDlg.setMessage(CoreResUtil.getString("IDS_EXPORTING_MSG") + item.getDescription());
		}
	}

	private boolean isCancel() {
		// Cancellation is known only through the progress dialog; with no dialog, an export cannot
		// be cancelled.
		return mProgressBarDlg != null && mProgressBarDlg.abort();
	}

	/**
	 * Holds the manager's document lock for the whole open. mIsFromOpen makes each log
	 * notification create its own log item. Any failure clears mFileSpec; out-of-memory conditions
	 * go to the app manager and other throwables to the error dispatcher.
	 */
	private void doOpenDocument(File file) {
		InputStream in = null;
		synchronized (mOutputManager.getDocumentLock()) {
			try {
				mIsFromOpen = true;
				mOutputManager.notifyStatusEvent("OPENING>");
				in = new FileInputStream(file);
				mIsOpenFile = true;
				if (openDocument(in) && mFileSpec != null) {
					setDocName(mFileSpec.getName());
				} else {
					mFileSpec = null;
				}
			} catch (Exception e) {
				mFileSpec = null;
				ExportOutputMgr.setResultCode((short) 10);
				e.printStackTrace();
			} catch (Throwable t) {
				mFileSpec = null;
				if (!(t instanceof OutOfMemoryError) && !(t.getCause() instanceof OutOfMemoryError)) {
					ErrorDispatcher.getErrorDispatcher().dispatchError((short) 30, t.toString());
				} else {
					AppMgr.getAppMgr().handleOutOfMemoryCondition();
				}
				t.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				mOutputManager.notifyStatusEvent("STATISTICS>");
			}
			mIsFromOpen = false;
			// Finishing on the event thread clears the modified flag set by the inserts, reports
			// the load, and wakes any modifyOutput waiting on mModifyLock.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					setModifiedFlag(false);
					notifyDocumentLoaded();
					// release any modification waiting for the open to finish
					synchronized (mModifyLock) {
						mIsOpenFile = false;
						mModifyLock.notifyAll();
					}
				}
			});
		}
	}

	/**
	 * Feeds each procedure entry, in name order, to the aggregator. The first procedure supplies
	 * page setup and the lock state, and table-look messages only register their properties.
	 * Heading entries are added as procedures. Other entries add the first child of the built
	 * heading to the root, anchored to the previous root child. An entry that throws is skipped.
	 */
	private boolean openDocument(InputStream in) throws IOException {
		TreeMap<String, byte[]> entries = readEntries(new JarInputStream(in));
		Iterator<String> names = entries.keySet().iterator();
		if (!names.hasNext()) {
			return false;
		}
		ProcedureAggregator aggregator = new ProcedureAggregator(this);
		aggregator.setUseSax(false);
		boolean versionUnchecked = true;
		boolean firstProcedure = true;
		while (names.hasNext()) {
			try {
				String name = names.next();
				boolean isHeading = name.contains("_heading");
				byte[] bytes = entries.get(name);
				if (!CommandLine.isProduction()) {
					// Only the first entry is checked: checkVersion returns true on that call,
					// which turns versionUnchecked false, and later calls with false return false
					// and leave it false.
					versionUnchecked &= !checkVersion(bytes, versionUnchecked);
				}
				ByteBuffer buffer = ByteBuffer.wrap(bytes);
				ViewerXmlMsg msg = new ViewerXmlMsg(buffer, bytes.length);
				if (aggregator.processMsg(msg)) {
					HeaderItem head = aggregator.buildProcHeader();
					if (head != null) {
						clearChartDataLinks(head);
						if (firstProcedure) {
							IPageSetupInfo info = aggregator.acquirePageSetupInfo();
							if (info != null) {
								info.setModified(true);
								setPageSetupInfo(info);
							}
							mRoot.lock(aggregator.lockReader());
							firstProcedure = false;
						}
						if (msg.isTableLookMessage()) {
							TableProperties tableProperties = aggregator.getTableProperties();
							addTableProperty("" + msg.getTableLookID(), tableProperties);
							continue;
						}
						if (head.getChildCount() > 0) {
							if (isHeading) {
								addProcedure(head, false);
								continue;
							}
							// The aggregator wraps a single item in a heading, so only that first
							// child goes to the root.
							mRoot.insertChildItem(head.getChildItem(0), mRoot.getChildCount());
							notifyNewOutputItem(head.getChildItem(0),
									mRoot.getChildCount() < 2 ? null : mRoot.getChildItem(mRoot.getChildCount() - 2),
									true);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Passes the bytes to the version check listener only when doCheck is true; the result tells
	 * the caller that the check ran.
	 */
	private boolean checkVersion(byte[] bytes, boolean doCheck) {
		if (doCheck) {
			if (mVersionCheckListener != null) {
				mVersionCheckListener.checkVersion(bytes);
			}
			return true;
		}
		return false;
	}

	private boolean mIsAddingOutputItems = false;

	public synchronized boolean isAddingItems() {
		return mIsAddingOutputItems;
	}

	/**
	 * Set around notifications; nested calls set it false on their way out, so after a nested
	 * notification it reads false even while the outer call is still running.
	 */
	private synchronized void setIsAddingItems(boolean isAddingItems) {
		mIsAddingOutputItems = isAddingItems;
	}

	public OutputManager getOutputManager() {
		return mOutputManager;
	}

	private boolean mStoreModelSystemFileOptionAvailable = false;

	/**
	 * Needs a password-protected document and both files. The document takes outputFS as its file
	 * and name before encrypting; a mangled password is turned back to plain text first, and the
	 * output path goes into the MRU list.
	 */
	public boolean encryptDocument(File outputFS, File inputFS) {
		boolean success = false;
		String passwd = getPassword();
		if (isPasswordProtected() && outputFS != null && inputFS != null) {
			mFileSpec = outputFS;

			this.setDocName(mFileSpec.getName());
			try {
				if (getPasswordMangled()) {
					PassEncrypt pe = new PassEncrypt();
					byte[] dpasswd = (pe.decryptPrintableString(passwd.getBytes()));
					passwd = new String(dpasswd, "UTF-8");
				}
				success = OutputCrypt.encrypt(passwd, inputFS.getCanonicalPath(), outputFS.getCanonicalPath());
				MRUMgr.getMRUMgr().addOtherDocumentPath(outputFS.getCanonicalPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return success;
	}

	public boolean modifyOutput(final IModifySpecification selSpec, final ArrayList<IModifySpecification> modifySpecs) {
		// While an open is running, the work moves to a thread that waits on mModifyLock, and true
		// is returned at once, so the caller never sees that thread's result.
		if (mIsOpenFile) {
			// need to wait for opening progress to finish
			new Thread() {
				@Override
				public void run() {
					try {
						synchronized (mModifyLock) {
							// wait for any opening in progress
							while (mIsOpenFile) {
								mModifyLock.wait();
							}
						}
						doModifyOutput(selSpec, modifySpecs);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			return doModifyOutput(selSpec, modifySpecs);
		}
		return true;
	}

	/**
	 * Returns false unless the selection spec selects at least one item and specs are given. Each
	 * item gets its selection position as its index, and every spec is applied to it. A second
	 * pass runs each spec's cleanup. In each pass an item adds one to the modified count when any
	 * spec reported a change.
	 */
	public boolean doModifyOutput(final IModifySpecification selSpec, final ArrayList<IModifySpecification> modifySpecs) {

		ArrayList<IOutputItem> selection = null;
		if (selSpec instanceof ModifyEventSpecification) {
			selection = ((ModifyEventSpecification) selSpec).selectItems(this);
		}

		if (selection != null && selection.size() > 0 && modifySpecs != null && modifySpecs.size() > 0) {
			if (selection.size() > 0) {
				int index = 0;
				for (IOutputItem item : selection) {
					// doModify on all items
					boolean modified = false;
					for (IModifySpecification spec : modifySpecs) {
						try {
							item.setIndex(index);
							modified |= spec.doModify(this, item);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					index++;
					if (modified) {
						ModifyOutputMgr.addObjectModifiedCount(1);
						setModifiedFlag(true);
					}
				}
				// cleanup all items
				for (IOutputItem item : selection) {
					boolean modified = false;
					for (IModifySpecification spec : modifySpecs) {
						try {
							modified |= spec.cleanup(this, item);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					index++;
					if (modified) {
						ModifyOutputMgr.addObjectModifiedCount(1);
						setModifiedFlag(true);
					}
				}
			}
		} else {
			return false;
		}
		return true;
	}

	public void notifyObjectPropertyChange(IOutputItem item) {
		synchronized (this) {
			for (IOutputItemListener listener : mOutputItemListeners) {
				listener.notifyObjectPropertyChange(item);
			}
		}
	}

	private Minimized mMinimized = Minimized.OFF;

	public Minimized getMinimized() {
		return mMinimized;
	}

	public void setMinimized(Minimized streams) {
		mMinimized = streams;
	}

	private StoreModel mStoreModel;

	public StoreModel getStoreModel() {
		return mStoreModel;
	}

	public void setStoreModel(StoreModel storeModel) {
		mStoreModel = storeModel;
	}

	public void setStoreModelOptionAvailable(boolean available) {
		mStoreModelSystemFileOptionAvailable = available;
	}

	/**
	 * Marks every non-heading item whose type string equals typeName as selected; selections
	 * already made on other items are kept.
	 */
	public void selectAllByTypeName(final String typeName) {
		selectAllItemsByTypeName(getRootItem(), typeName);
	}

	private void selectAllItemsByTypeName(final IOutputItem item, final String typeName) {
		final int itemCount = ((HeaderItem) item).getChildCount();

		for (int i = 0; i < itemCount; i++) {
			final IOutputItem childItem = ((HeaderItem) item).getChildItem(i);

			if (childItem instanceof HeaderItem) {
				selectAllItemsByTypeName(childItem, typeName);
			} else {
				if (childItem.getItemTypeString().equals(typeName)) {
					childItem.setSelected(true);
				}
			}
		}
	}

	@Override
	public int getChildNodeCount(IOutputItem item) {
		int nodeCount = 0;
		if (item instanceof HeaderItem) {
			for (int ix = 0; ix < ((HeaderItem) item).getChildCount(); ix++) {
				IOutputItem child = ((HeaderItem) item).getChildItem(ix);
				nodeCount++;
				if (child instanceof HeaderItem) {
					nodeCount += getChildNodeCount(child);
				}
			}
		} else
			return 0;
		return nodeCount;
	}

	@Override
	public IOutputItem getNodeByBFS(List<Integer> idList) {
		IOutputItem parent = getRootItem();

		for (int index : idList) {
			if (!(parent instanceof HeaderItem))
				break;
			if (index >= ((HeaderItem) parent).getChildCount())
				return null;
			parent = ((HeaderItem) parent).getChildItem(index);
		}
		return parent;
	}

	@Override
	public IOutputItem getNodeByDFS(IOutputItem item, int current, int falselastIndex) {

		IOutputItem result = null;
		if (falselastIndex == current)
			return item;
		if (!(item instanceof HeaderItem))
			return result;
		// Number of nodes under the current node
		int jumpValue = getChildNodeCount(item);
		int cIndex = current; // check with this index
		if (!(((jumpValue + current) >= falselastIndex)))
			return result;

		for (int ix = 0; ix < ((HeaderItem) item).getChildCount(); ix++) {
			IOutputItem child = ((HeaderItem) item).getChildItem(ix);

			int jumpIndex = cIndex + 1 + getChildNodeCount(child);
			if (jumpIndex >= falselastIndex) { // found under;
				result = getNodeByDFS(child, cIndex + 1, falselastIndex);
			}
			if (result != null) {
				return result;
			}
			cIndex = jumpIndex;
		}
		return result;
	}

	/**
	 * Periodically flushes the buffered log lines.
	 */
	class LogTask extends TimerTask {
		public LogTask() {
		}

		@Override
		public void run() {
			flushLog();
		}
	}

}
