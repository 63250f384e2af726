package com.qualara.vis.modelviewer.undo;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.Cluster;
import com.qualara.vis.modelviewer.view.ViewType;
import com.qualara.vis.modelviewer.view.cluster.ClustersMainView;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Provides undo support for the model cluster grid.
 * 
 */
@Copyright
public class ClusterTextUndoableEdit extends AbstractUndoableEdit {

  private ClustersMainView view;
  /**
   * Row "1" edits the label and "2" the custom description. Any other value sets nothing but still
   * refreshes and counts as found.
   */
  private String rowIndex;
  private String clusterName;
  private String oldTextStr;
  private String newTextStr;
  
  /**
   * Constructs the edit and applies the new text to the cluster.
   */
  public ClusterTextUndoableEdit(String newText, String oldText, String rowIndex,
      String colName, ClustersMainView view) {
    super();
    this.newTextStr = newText;
    this.oldTextStr = oldText;
    this.rowIndex = rowIndex;
    this.clusterName = colName;
    this.view = view;
    // The new text is applied as soon as the edit is built, not on a first redo.
    updateText(this.newTextStr);
  }

  /**
   * Undoes all changes to the model cluster text.
   *
   * @exception javax.swing.undo.CannotUndoException if the edit cannot be undone
   */
  public void undo() throws CannotUndoException {
    // super.undo throws if the edit was already undone or has died, so the text changes only on a
    // legal transition.
    super.undo();
    updateText(this.oldTextStr);
  }

  /**
   * Redoes all changes to the model cluster text.
   *
   * @exception javax.swing.undo.CannotRedoException if the edit cannot be redone
   */
  public void redo() throws CannotRedoException {
    super.redo();
    updateText(this.newTextStr);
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
    return super.canUndo();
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
    return super.canRedo();
  }

  /**
   * <p>
   * Called when this edit is closed.
   * </p>
   */
  public void die() {
    super.die();
    view = null;
    rowIndex = null;
    clusterName = null;
    oldTextStr = "";
    newTextStr = null;
  }

  /**
   * <p>
   * Updates the cluster text with the specified text.
   * </p>
   *
   */
  private boolean updateText(String text) {
    boolean found = false;
    // find the appropriate cluster and set the new text on the model
    // then update the view to reflect the change
    for (Cluster cluster : view.getDataModel().getClusteringModel().getClusters()) {
      // Only the first cluster with this name is changed. A null name matches nothing and the
      // method returns false.
      if (this.clusterName != null && this.clusterName.equals(cluster.getClusterName())) {
        if (this.rowIndex != null) {
          // row "1" holds the label, row "2" the custom description
          if("1".equals(this.rowIndex)) {
            cluster.setLabel(text);
          } else if("2".equals(this.rowIndex)) {
            cluster.setCustomDescription(text);
          }
        } else {
          // A null row stops the search without refreshing and returns false.
          break;
        }
        // Only the cluster comparison view is refreshed.
        view.getDataModel().refreshView(ViewType.CLUSTER_COMPARISON);
        found = true;
        break;
      }
    }
    return found;
  }
}
