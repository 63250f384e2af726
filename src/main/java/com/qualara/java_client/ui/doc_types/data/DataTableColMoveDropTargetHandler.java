package com.qualara.java_client.ui.doc_types.data;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.ui.doc_types.data.undo.DataUndoManager;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.SwingUtilities;

/**
 * Takes the data grid's columns dropped on its header or cells: the dragged variables move to
 * stand before the column they are dropped on (after the last one where dropped past it). The
 * move is done by the back end (ADD FILES /KEEP in the new order), so it is in the data set's
 * own history of changes.
 */
public class DataTableColMoveDropTargetHandler extends DropTargetAdapter {

    private final DataUndoManager mUndoManager;
    private final DataViewTable mTable;

    public DataTableColMoveDropTargetHandler(DataUndoManager undoManager, DataViewTable table) {
        mUndoManager = undoManager;
        mTable = table;
    }

    public DataUndoManager getUndoManager() {
        return mUndoManager;
    }

    @Override
    public void dragOver(DropTargetDragEvent e) {
        // Only text drags are taken, since the dragged columns travel as a string that
        // TableColMoveTransferHandler parses.
        if (e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            e.acceptDrag(DnDConstants.ACTION_MOVE);
            // The event's location is in the drop target component's coordinates (header or
            // cells), so it is converted to the table's before autoscrolling.
            Point p = SwingUtilities.convertPoint(e.getDropTargetContext().getComponent(), e.getLocation(), mTable);
            mTable.autoscroll(p);
        }
        else {
            e.rejectDrag();
        }
    }

    @Override
    public void drop(DropTargetDropEvent e) {
        try {
            if (!e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                e.rejectDrop();
                return;
            }
            // The drop is accepted before the transfer data is read, as AWT requires inside drop.
            e.acceptDrop(DnDConstants.ACTION_MOVE);
            String text = (String) e.getTransferable().getTransferData(DataFlavor.stringFlavor);
            int[] cols = TableColMoveTransferHandler.parseColumns(text);
            // Text that does not parse into columns ends the drop as failed, and nothing moves.
            if (cols == null) {
                e.dropComplete(false);
                return;
            }
            Point p = SwingUtilities.convertPoint(e.getDropTargetContext().getComponent(), e.getLocation(), mTable);
            // y is set to 0 so only the horizontal position counts. A drop on the header or on any
            // row picks the same column.
            int viewCol = mTable.columnAtPoint(new Point(p.x, 0));
            // Past the last column, columnAtPoint gives -1, and MAX_VALUE then means after the
            // last variable. Otherwise the view index is turned into a model index, because views
            // may reorder columns.
            int target = viewCol < 0 ? Integer.MAX_VALUE : mTable.convertColumnIndexToModel(viewCol);
            e.dropComplete(moveColumns(cols, target));
        }
        catch (Exception ex) {
            // Any failure ends the drop as failed, so the drag session is always completed.
            e.dropComplete(false);
        }
    }

    /** Moves the variables of the model columns given before the target column; false where nothing moved. */
    boolean moveColumns(int[] cols, int target) {
        ISpssDataSrc src = mTable.getDataView() == null ? null : mTable.getDataView().getDataSrc();
        if (src == null) {
            return false;
        }
        String syntax = TableColMoveTransferHandler.moveSyntax(src, cols, target);
        if (syntax == null) {
            return false;
        }
        SyntaxMgr.getSyntaxMgr().executeSyntax(syntax);
        // true here means only that the move syntax was handed to the syntax manager.
        return true;
    }
}
