package com.qualara.vis.modelviewer.undo;

import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.util.Log;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * An implementation of javax.swing.undo.UndoableEdit that 
 * undoes/redoes changes made to a Graphboard.
 * 
 */
@Copyright
public class GraphboardUndoableEdit extends AbstractUndoableEdit {

  /** The graphboard whose edits are being managed. */
  private Graphboard graphBoard;

  /**
   * Constructs an edit for the given graphboard.
   */
  public GraphboardUndoableEdit(Graphboard graphboard) {
    super();
    this.graphBoard = graphboard;
  }

  /**
   * Undoes all changes to the Graphboard.
   * 
   * @exception javax.swing.undo.CannotUndoException
   *            if the edit cannot be undone
   */
  public void undo() throws CannotUndoException {
    // AbstractUndoableEdit.undo consults the overridden canUndo, so this throws unless the
    // graphboard model can undo.
    super.undo();
    // undo changes to the graphboard
    if (this.graphBoard.getModel().canUndo()) {
      // Model failures are logged, not rethrown, so the undo manager still treats the step as
      // undone.
      try {
        this.graphBoard.getModel().undo();
      } catch (Exception e) {
        Log.warning("Undo Exception: " + e);
      }
    }
  }

  /**
   * Redoes all changes to the Graphboard.
   * 
   * @exception javax.swing.undo.CannotRedoException
   *            if the edit cannot be redone
   */
  public void redo() throws CannotRedoException {
    // AbstractUndoableEdit.redo consults the overridden canRedo, so this throws unless the model
    // can redo.
    super.redo();
    // redo changes to the graphboard
    if (this.graphBoard.getModel().canRedo()) {
      try {
        this.graphBoard.getModel().redo();
      } catch (Exception e) {
        Log.warning("Undo Exception: " + e);
      }
    }
  }

  /**
   * <p>
   * Determine whether it is possible to undo.
   * </p>
   * 
   * @return <code>true</code> if it is possible to undo,
   *         otherwise <code>false</code>.
   */
  public boolean canUndo() {
    // The answer comes only from the graphboard model, not from this edit's own done state.
    return this.graphBoard.getModel().canUndo();
  }

  /**
   * <p>
   * Determine whether it is possible to redo.
   * </p>
   * 
   * @return <code>true</code> if it is possible to redo
   *         otherwise <code>false</code>.
   */
  public boolean canRedo() {
    return this.graphBoard.getModel().canRedo();
  }

  /**
   * <p>
   * Called when this edit is closed.
   * </p>
   */
  public void die() {
    super.die();
    // Releases the graphboard so a dead edit does not hold it.
    this.graphBoard = null;
  }
}
