package com.qualara.vis.modelviewer.interactivity;

import com.qualara.vis.component.VisualizationComponent;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.interaction.SelectionModeType;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.GeneralPath;

/**
 * Mouse listener to recognize user selections
 */
@Copyright
class ShapeSelectionHandler extends MouseAdapter implements MouseListener, MouseMotionListener {

  // parameters controlling size of selections
  private static final int LARGE_MINIMUM_SIZE=4; // large minimum
  private static final int MINIMUM_SIZE=2;       // small minimum

  //default selection mode type
  private static final SelectionModeType DEFAULT_SELECTION_MODE = SelectionModeType.RECTANGLE;

  private VisualizationComponent component;

  /**
   * Finished rectangle, in visualization coordinates. It is set by a rectangle drag, and also by a
   * click or hover in any mode.
   */
  private Rectangle selectionRectangleShape = null;
  /**
   * Rectangle being dragged, in screen coordinates. It is null when no press started one, and also
   * after release.
   */
  private Rectangle selectionRectanglePreviewShape = null;
  /**
   * Press point of the rectangle being dragged, in screen coordinates.
   */
  private Point selectionRectangleAnchor = null;
  /**
   * Lasso path being drawn, in screen coordinates.
   */
  private GeneralPath selectionPreviewShape;
  /**
   * Closed lasso, converted to visualization coordinates on release.
   */
  private Shape selectionShape;
  private SelectionModeType selectionMode = SelectionModeType.RECTANGLE;
  /**
   * A drag whose width and height are both below this counts as no drag.
   */
  private int minimumSelectionSize = MINIMUM_SIZE;

  /**
   * Create a shape selection listener.
   *
   * @param component the component to which this listener is attached
   */
  ShapeSelectionHandler( VisualizationComponent component ) {
    this.component = component;
  }

  /**
   * If <code>true</code>, the large minimum selection size is used,
   * otherwise the small one.
   *
   * @param allow selects the large minimum selection size
   */
  public void setAllowTinyShapes( boolean allow ) {
    if (allow)
    { minimumSelectionSize = LARGE_MINIMUM_SIZE;
    } else
    { minimumSelectionSize = MINIMUM_SIZE;
    };
  }

  /**
   * Set selection mode of this handler
   *
   * @param mode the selection mode
   */
  public void setSelectionMode( SelectionModeType mode ) {
    if ( mode == null)
      mode = DEFAULT_SELECTION_MODE;    
    selectionMode = mode;
    // Drops shapes built under the old mode, so the getters never return a shape from another
    // mode.
    clearAll();
  }

  /**
   * Gets current selection mode type
   *
   * @return selection mode type
   */
  public SelectionModeType getSelectionMode() {
    return selectionMode;
  }

  /**
   * Return the most recent selected shape
   *
   * @return most recently selected shape
   */
  public Shape getSelectedShape() {
    // Every mode except LASSO returns the rectangle field, which clicks and hover also fill.
    return SelectionModeType.LASSO == selectionMode?selectionShape: selectionRectangleShape;
  }

  /**
   * Return an active and incomplete selection shape
   *
   * @return active and incomplete shape, if any, else <code>null</code>
   */
  public Shape getSelectionPreviewShape() {
    return (SelectionModeType.LASSO == selectionMode?selectionPreviewShape:selectionRectanglePreviewShape);
  }


  /**
   * Consumes mouse movements and updates the selection shape
   *
   * @param event the mouse event
   */
  public void mouseDragged( MouseEvent event ) {
    // Only first-button drags extend the lasso. If the press did not start a path, the first drag
    // point starts it.
    if (selectionMode == SelectionModeType.LASSO && ( event.getModifiers() & InputEvent.BUTTON1_MASK ) > 0  ) {
      Point point = event.getPoint();
      if ( point == null )
        return;
      if ( selectionPreviewShape == null) {
        selectionPreviewShape = new GeneralPath();
        selectionPreviewShape.moveTo( point.x, point.y );
      } else
      { selectionPreviewShape.lineTo( point.x, point.y );
      };
      component.repaintOverlay();
      event.consume();
    } else if (selectionMode == SelectionModeType.RECTANGLE) {
      Point point = event.getPoint();
      if ( point == null )
        return;
      // No preview means the press was ignored, so there is nothing to resize.
      if ( selectionRectanglePreviewShape == null )
        return;
      int width = Math.abs( point.x - selectionRectangleAnchor.x );
      int height = Math.abs( point.y - selectionRectangleAnchor.y );
      // Both sides must stay small to be ignored. With minimum 2, a move of 1 right and 1 down
      // keeps the 1x1 start rectangle. Sizes are measured from the press point in either
      // direction.
      if ( width < minimumSelectionSize && height < minimumSelectionSize )
        return;

      selectionRectanglePreviewShape.setBounds( Math.min( point.x, selectionRectangleAnchor.x ),
          Math.min( point.y, selectionRectangleAnchor.y ), width, height );
      component.repaintOverlay();
      event.consume();
    } else
    { selectionRectangleShape = null;
      selectionRectanglePreviewShape = null;
    };
  }

  /**
   * Consumes mouse movements
   *
   * @param event  the mouse event
   */
  public void mouseMoved( MouseEvent event ) {
    // Hover rebuilds a 2x2 point rectangle on every move, without repainting.
    if (selectionMode == SelectionModeType.HOVER)
    { Point point = event.getPoint();
      if ( point == null )
        return;
      selectionRectangleShape = makeSelectionShapeAtPoint( point );
      event.consume();
    } else
    { selectionRectangleShape = null;
      selectionPreviewShape = null;
    };
  }

  /**
   * Make a selection rectangle around a point.
   *
   * @param point the point used to bounding rectangle
   * @return a rectangle around the specified point
   */
  public Rectangle makeSelectionShapeAtPoint( Point point ) {
    //make 2x2 rectangle in screen coordinates
    Rectangle rect = new Rectangle(( point.x - 1 ), ( point.y - 1 ), 2, 2 );
    //transform into visualization coordinates
    return component.getNavigation().fromScreenToVis( rect );
  }

  /**
   * Consumes mouse clicks
   *
   * @param event the mouse event
   */
  public void mouseClicked( MouseEvent event ) {
    // Clicks are ignored until the component is ready.
    if ( !component.ready() )
      return;
    Point point = event.getPoint();
    if ( point == null )
      return;
    // Set in every mode, but in LASSO mode getSelectedShape does not return it.
    selectionRectangleShape = makeSelectionShapeAtPoint( point );
    event.consume();
  }

  /**
   * Clears any current selection when mouse exits
   *
   * @param event the mouse event
   */
  public void mouseExited( MouseEvent event ) {
    // Leaving the component drops every shape. Only the modes that draw an overlay repaint.
    clearAll();
    if ( selectionMode == SelectionModeType.RECTANGLE || selectionMode == SelectionModeType.LASSO ) {
      component.repaintOverlay();
      event.consume();
    }
  }

  /**
   * Initializes an active but incomplete selection shape
   *
   * @param event the mouse event
   */
  public void mousePressed( MouseEvent event ) {
    // Cleared before the ready check, so a press always drops the previous selection.
    clearAll();
    if ( !component.ready() )
      return;
    Point point = event.getPoint();
    if ( point == null )
      return;

    if (selectionMode == SelectionModeType.RECTANGLE)
    { selectionRectanglePreviewShape = new Rectangle( point.x, point.y, 1, 1 );
      selectionRectangleAnchor = new Point( point );
      event.consume();
    } else if (selectionMode == SelectionModeType.LASSO)
    { selectionPreviewShape = new GeneralPath();
      selectionPreviewShape.moveTo( point.x, point.y );
      event.consume();
    };
  }

  /**
   * Finalizes the selection shape on mouse release
   *
   * @param event the mouse event
   */
  public void mouseReleased( MouseEvent event ) {
    if ( !component.ready() )
      return;
    if (selectionMode == SelectionModeType.RECTANGLE)
    { if ( selectionRectanglePreviewShape == null )
        return;

      // A click without a drag leaves the 1x1 preview. Everything is cleared here, so the click
      // handler that follows can set the point rectangle.
      if ( selectionRectanglePreviewShape.width < minimumSelectionSize && selectionRectanglePreviewShape.height < minimumSelectionSize ) {
        clearAll();
        return;
      }

      // The preview is dropped after conversion, so the overlay stops drawing it.
      selectionRectangleShape = component.getNavigation().fromScreenToVis( selectionRectanglePreviewShape );
      selectionRectanglePreviewShape = null;
      component.repaintOverlay();
      event.consume();
    } else if (selectionMode == SelectionModeType.LASSO)
    { if ( selectionPreviewShape == null )
        return;
      Point point = event.getPoint();
      // The release point becomes the last vertex; closePath then joins it back to the start.
      if ( point != null)
      { selectionPreviewShape.lineTo( point.x, point.y );
      };
      selectionPreviewShape.closePath();
      selectionShape = component.getNavigation().fromScreenToVis( selectionPreviewShape );
      selectionPreviewShape = null;
      component.repaintOverlay();
      event.consume();
    };
  }

  /**
   * Clears all current selection shapes.
   */
  private void clearAll() {
    selectionRectanglePreviewShape = null;
    selectionShape = null;
    selectionRectangleShape = null;
    selectionPreviewShape = null;
  }
}
