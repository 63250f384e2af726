package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JComponent;

/**
 * This is meant to be a grab bag of layout convenience methods.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\n"
        +"Examplesoft Analytics Products: Collaboration and Deployment Services\r\n\r\n"
        +"© Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted "
        +"Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        +"Schedule Contract with Examplesoft Inc.\r\n\r\n")
public class LayoutHelper {

  /**
   * The supplied constraints object is changed in place and reused, so values such as fill,
   * weights and padding from an earlier call carry over.
   */
  public static void addUsingGBL(
      Container container
  ,   JComponent component
  ,   GridBagConstraints gbc
  ,   int x
  ,   int y
  ,   int w
  ,   int h
  ,   int alignment
  ,   Insets insets
  ){
     gbc.gridx = x;
     gbc.gridy = y;
     gbc.gridwidth = w;
     gbc.gridheight = h;
     gbc.anchor = alignment;
     if ( insets == null){
        // Null insets means no gap on any side.
        gbc.insets = new Insets(0,0,0,0);
     } else {
        gbc.insets = insets;
     }
     container.add( component , gbc );

  }
  public static void addUsingGBL(
      Container container
  ,   JComponent component
  ,   GridBagConstraints gbc
  ,   int x
  ,   int y
  ,   int w
  ,   int h
  ,   int alignment
  ,   Insets insets
  ,   int ix , int iy
  ){
     gbc.gridx = x;
     gbc.gridy = y;
     gbc.gridwidth = w;
     gbc.gridheight = h;
     gbc.anchor = alignment;
     if ( insets == null){
        gbc.insets = new Insets(0,0,0,0);
     } else {
        gbc.insets = insets;
     }
     // Internal padding is also left on gbc for the next component that reuses it.
     gbc.ipadx = ix; gbc.ipady = iy;
     container.add( component , gbc );

  }

  /**
   * Put a component into a cell. Use the defaults for everything else
   * except those set in this method into the container's layout manager
   * which is <b>assumed</b> to be a GridBagLayout. If it's not a GridBagLayout,
   * this method is a no-op.
   *
   * @param  container REQUIRED, the parent container to add component into.
   * @param  comp REQUIRED, the component to add.
   * @param  row GridBagConstraint.gridx value
   * @param  col GridBagConstraint.gridy value
   * @param  width the number of colums to occupy
   * @param  height the number of rows to occupy
   * @param  weightx GridBagConstraint.weightx value
   * @param  weighty GridBagConstraint.weighty value
   * @param  fill  GridBagConstraint.fill value
   * @param  anchor  GridBagConstraint.anchor value
   */
  public static void addUsingGBL(Container container, JComponent comp
      , int row, int col
      , int width, int height
      , double weightx, double weighty
      , int fill, int anchor
  ) {
    // Defaults to a one pixel gap on every side.
    addUsingGBL(container, comp, row, col, width, height,
                  weightx, weighty,
                  fill, anchor, new Insets(1, 1, 1, 1));
  }
  /**
   * Put a component into a cell. Use the defaults for everything else
   * except those set in this method into the container's layout manager
   * which is <b>assumed</b> to be a GridBagLayout. If it's not a GridBagLayout,
   * this method is a no-op.
   *
   * @param  container REQUIRED, the parent container to add component into.
   * @param  comp REQUIRED, the component to add.
   * @param  row GridBagConstraint.gridx value
   * @param  col GridBagConstraint.gridy value
   * @param  width the number of colummns to occupy
   * @param  height the number of rows to occupy
   * @param  weightx GridBagConstraint.weightx value
   * @param  weighty GridBagConstraint.weighty value
   * @param  fill  GridBagConstraint.fill value
   * @param  anchor  GridBagConstraint.anchor value
   * @param  ins the insets to use.
   */
  public static void addUsingGBL(Container container, JComponent comp
      , int row, int col
      , int width, int height
      , double weightx, double weighty
      , int fill, int anchor
      , Insets ins
  ) {
    GridBagLayout gbl = null;

    LayoutManager osLayout = container.getLayout();
    if (osLayout instanceof GridBagLayout) {
      // Any other layout returns before the component is added, so the component silently does not
      // appear.
      gbl = (GridBagLayout) osLayout;
    } else {
      // we can't do anything if the container doesn't have a GBL
      return;
    }
    GridBagConstraints cons = new GridBagConstraints();

    // pick out the information that we wish to set explicitly
    container.add(comp);
    // The row argument becomes gridx and col becomes gridy, so row is the horizontal cell index.
    cons.gridx = row;
    cons.gridy = col;
    cons.gridwidth = width;
    cons.gridheight = height;
    cons.fill = fill;
    cons.anchor = anchor;
    cons.weightx = weightx;
    cons.weighty = weighty;

    // The fresh constraints start with zero insets; the values are copied in so the caller's
    // Insets object is not shared.
    if (ins != null) {
      cons.insets.top = ins.top;
      cons.insets.left = ins.left;
      cons.insets.bottom = ins.bottom;
      cons.insets.right = ins.right;
    }

    gbl.setConstraints(comp, cons);
  }

}
