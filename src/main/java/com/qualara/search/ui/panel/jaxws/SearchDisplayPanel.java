/*
 * Shows repository search results in a sortable table above a scrollable details pane, and reports
 * the chosen item's version URI both through getSelectedURI and to the dialog that owns the parent
 * tab. Mouse clicks and table selection events both lead to updateDocumentDetails or
 * resetDocumentDetail, which fill or blank seven value labels and keep the enclosing
 * RetrieveFileDialog's buttons in step with the selection. The parent tab and its dialog decide
 * three things at build time: whether the table allows only single selection, whether a shared
 * Retrieve/Paste button panel is placed under the table, and which dialog receives the selected
 * URI. Every button update is guarded by a null check, so the panel also works with no button
 * panel. The constructor must store the parent tab before calling init, because building the
 * results panel inspects it.
 */
package com.qualara.search.ui.panel.jaxws;

import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.ButtonPanel;
import com.qualara.pes.ui.component.jaxws.FolderChooserTab;
import com.qualara.pes.ui.component.jaxws.SearchTab;
import com.qualara.pes.ui.dialog.jaxws.RetrieveFileDialog;
import com.qualara.pes.ui.dialog.jaxws.RetrieveSearchDialog;
import com.qualara.pes.ui.dialog.jaxws.SearchDialog;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.RepositoryFileRow;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.RepositoryVersionRow;
import com.qualara.search.ui.model.DisplayResultsTableModel;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URI;
import java.text.DateFormat;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is responsible for displaying the search results and allows user to select the desired
 * search items. It is used with folder chooser and search tabs, and in RetrieveFileDialog to retrieve
 * search items.
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Corp SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SearchDisplayPanel extends JPanel implements MouseListener, ListSelectionListener
{
   // button panel placed below the search results table
   private ButtonPanel mButtonPanel = null;

   /**
    * Top half of the split pane, holding the results table and, when present, the button panel
    * below it.
    */
   private JPanel mResultsPanel;

   /**
    * Details grid shown in the lower, scrollable half of the split pane.
    */
   private JPanel mDetailsPanel;

   public SearchDisplayPanel(BaseSpssTab parentTab)
   {
      super();

      // Must be assigned before init(), since buildResultsPanel reads mBaseTab to choose the
      // selection mode and the button panel.
      mBaseTab = parentTab;

      init();
   }

   /**
    * Update the search results.
    * 
    * @param results search results to be updated
    */
   public void setResults(RepositoryResults results)
   {
      // New results invalidate the old selection, so Retrieve and Paste are disabled and the
      // details are blanked. resetDocumentDetail also re-syncs a RetrieveFileDialog's buttons with
      // the table's current selection.
      fResultsTableModel.setResults(results);

      if (mButtonPanel != null)
      {
         mButtonPanel.getRetrieveButton().setEnabled(false);
         mButtonPanel.getPasteButton().setEnabled(false);
         mButtonPanel.getRetrieveButton().repaint();
         mButtonPanel.getPasteButton().repaint();
      }

      resetDocumentDetail();
   }

   /**
    * Set the repository file.
    * 
    * @param uri
    */
   public void setCurrentFolder(URI uri)
   {
      // Sends the URI to the parent tab's dialog. A FolderChooserTab's dialog is always cast to
      // SearchDialog, while a SearchTab's dialog is tested against RetrieveSearchDialog first and
      // then SearchDialog. Any other tab or dialog type receives nothing.
      if (mBaseTab instanceof FolderChooserTab)
      {
         FolderChooserTab folderChooserTab = (FolderChooserTab) mBaseTab;
         ((SearchDialog) folderChooserTab.getParentDialog()).setCurrentRepositoryFile(uri);
      }
      else if (mBaseTab instanceof SearchTab)
      {
         SearchTab searchTab = (SearchTab) mBaseTab;
         BaseDialog baseDialog = searchTab.getParentDialog();
         if (baseDialog instanceof RetrieveSearchDialog)
         {
            ((RetrieveSearchDialog) baseDialog).setCurrentRepositoryFile(uri);
         }
         else if (baseDialog instanceof SearchDialog)
         {
            ((SearchDialog) baseDialog).setCurrentRepositoryFile(uri);
         }
      }
   }

   /**
    * Retrieve the selected file row when double clicked. If the user selects multiple files, double
    * click won't do anything.
    */
   public void mouseClicked(MouseEvent e)
   {
      // The cast holds because this listener is registered only on fResultsTable in
      // buildResultsPanel.
      JTable target = (JTable) e.getSource();
      
      // Exactly one selected row is required; for example, after ctrl-selecting three rows, a
      // double-click only clears the details and retrieves nothing.
      if(target.getSelectedRowCount() > 1 || target.getSelectedRowCount() < 1)
      {
         resetDocumentDetail();
         return;
      }

      if (e.getClickCount() == 2)
      {
         // A null version row means the URI is not updated, but the Retrieve button is still
         // clicked below.
         RepositoryVersionRow versionRow = fResultsTableModel.getVersionRow(target.getSelectedRow());
         if (versionRow != null)
         {
            // The URI is stored and passed to the dialog before the Retrieve button is clicked, so
            // it is already set when that button's action runs.
            fSelectedURI = versionRow.getUri();
            setCurrentFolder(versionRow.getUri());
         }

         if (mButtonPanel != null)
         {
            mButtonPanel.getRetrieveButton().doClick();
         }
      }
      else
      {
         // A single click on an already selected row fires no selection event, so the details are
         // refreshed here as well as in valueChanged.
         updateDocumentDetails();
      }
   }

   /**
    * Mouse pressed.
    */
   public void mousePressed(MouseEvent e)
   {
   }

   /**
    * Mouse released.
    */
   public void mouseReleased(MouseEvent e)
   {
   }

   /**
    * Mouse entered.
    */
   public void mouseEntered(MouseEvent e)
   {
   }

   /**
    * Mouse exited.
    */
   public void mouseExited(MouseEvent e)
   {
   }

   /**
    * Resetting the previous search document details when the search panel is updated with new
    * search items.
    */
   public void resetDocumentDetail()
   {
      // The dialog buttons are synced first; the seven labels are then blanked in any order, since
      // none depends on another.
      updateState();

      fDocumentName.setText("");
      fLabel.setText("");
      fDescription.setText("");
      fKeywords.setText("");
      fVersion.setText("");
      fCreatedBy.setText("");
      fModifiedDate.setText("");
   }

   /**
    * Return the selected URI
    * 
    * @return the selected URI
    */
   public URI getSelectedURI()
   {
      return fSelectedURI;
   }

   /**
    * Select a new row. Update the panel of the information corresponding to the selected row.
    */
   public void valueChanged(ListSelectionEvent e)
   {
      // Events fired while the user is still dragging a selection are ignored, so the details and
      // buttons are updated once, when the selection settles.
      if (e.getValueIsAdjusting())
      {
         return;
      }

      // An empty table selection disables Retrieve and Paste and clears the details.
      if (fResultsTable.getSelectionModel().isSelectionEmpty())
      {
         if (mButtonPanel != null)
         {
            mButtonPanel.getRetrieveButton().setEnabled(false);
            mButtonPanel.getPasteButton().setEnabled(false);
            mButtonPanel.getRetrieveButton().repaint();
            mButtonPanel.getPasteButton().repaint();
         }

         resetDocumentDetail();
      }
      else
      {
         // Any non-empty selection, single or multiple, enables Retrieve and Paste.
         if (mButtonPanel != null)
         {
            mButtonPanel.getRetrieveButton().setEnabled(true);
            mButtonPanel.getPasteButton().setEnabled(true);
         }

         updateDocumentDetails();
      }
   }

   private void updateState()
   {
      // Special case below. This only applies when used with a RetrieveFileDialog. In this case, the buttons on the
      // dialog
      // should only be enabled when there is a selection. If used in a 'paste' mode, this does not apply. A better
      // design would be
      // to enable/disable the buttons in the dialog, and not the panel.
      Window win = SwingUtilities.windowForComponent(this);
      // windowForComponent gives null when the panel is not yet in a window, and instanceof is
      // false for null, so nothing happens then. The dialog's buttons are enabled exactly when
      // getSelectedRow is not -1.
      if ((win instanceof RetrieveFileDialog))
      {
         RetrieveFileDialog dialog = (RetrieveFileDialog) win;
         dialog.setButtonState(fResultsTable.getSelectedRow() >= 0);
      }
   }

   /**
    * Display the details of the document that is currently selected
    */
   public void updateDocumentDetails()
   {
      // The dialog button state is synced even when nothing is selected, before the early return
      // below.
      updateState();

      if (fResultsTable.getSelectedRow() < 0)
      {
         return;
      }

      // set file row details to panel
      RepositoryFileRow fileRow = fResultsTableModel.getFileRow(fResultsTable.getSelectedRow());
      if (fileRow != null)
      {
         fDocumentName.setText(fileRow.getTitle());
      }

      // set version row details to panel
      RepositoryVersionRow versionRow = fResultsTableModel.getVersionRow(fResultsTable.getSelectedRow());
      if (versionRow != null)
      {
         fLabel.setText(versionRow.getLabel());
         fDescription.setText(versionRow.getDescription());
         fKeywords.setText(versionRow.getKeywords());
         // The version number is derived from the version URI by RetrieveSearchDialog rather than
         // read from the row.
         fVersion.setText(RetrieveSearchDialog.getVersionNumber(versionRow.getUri()));
         fCreatedBy.setText(versionRow.getModifiedBy());
         // DATE_FORMAT is a MEDIUM date-only style, so the time of day is not shown.
         fModifiedDate.setText(DATE_FORMAT.format(versionRow.getModifiedOn()));

         // pass the selected file to the parent dialog
         setCurrentFolder(versionRow.getUri());
         fSelectedURI = versionRow.getUri();
      }
   }

   /**
    * merge the component order.
    * 
    * @param componentOrder
    */
   public void addComponentOrder(Vector<Object> componentOrder)
   {
      // Appends Retrieve, Paste, Cancel and Help in that order for the caller's focus ordering;
      // without a button panel the vector is left unchanged.
      if (mButtonPanel != null)
      {
         componentOrder.add(mButtonPanel.getRetrieveButton());
         componentOrder.add(mButtonPanel.getPasteButton());

         componentOrder.add(mButtonPanel.getCancelButton());
         componentOrder.add(mButtonPanel.getHelpButton());
      }
   }

   private void init()
   {
      mResultsPanel = buildResultsPanel();
      mDetailsPanel = buildDocumentDetailsPanel();

      // In a VERTICAL_SPLIT pane, the left component is drawn on top and the right component below
      // it.
      JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
      splitPane.setOneTouchExpandable(false);
      splitPane.setContinuousLayout(true);
      splitPane.setLeftComponent(mResultsPanel);

      JScrollPane scrollPane = new JScrollPane(mDetailsPanel);
      splitPane.setRightComponent(scrollPane);
      // The results get 80% of any extra height; for example, growing the window by 100 pixels
      // gives 80 to the table and 20 to the details.
      splitPane.setResizeWeight(0.8);
      splitPane.setDividerSize(5);

      setLayout(new BorderLayout());
      add(splitPane, BorderLayout.CENTER);
   }

   private JPanel buildResultsPanel()
   {
      JPanel resultsPanel = new JPanel();
      resultsPanel.setLayout(new GridBagLayout());

      // The model and table are created here, before the listeners are registered and before any
      // setResults call can use them.
      fResultsTableModel = new DisplayResultsTableModel();
      fResultsTable = new JTable(fResultsTableModel);
      fResultsTableModel.setSortingHeader(fResultsTable.getTableHeader());
      fResultsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      fResultsTable.addMouseListener(this);
      fResultsTable.getSelectionModel().addListSelectionListener(this);

      // The table keeps JTable's default multiple-interval selection unless the parent tab's
      // dialog reports that multiple selection is not allowed.
      if (mBaseTab instanceof FolderChooserTab)
      {
         FolderChooserTab folderChooserTab = (FolderChooserTab) mBaseTab;
         if (!((SearchDialog) folderChooserTab.getParentDialog()).isMultipleSelectionAllowed())
         {
            fResultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         }
      }
      else if (mBaseTab instanceof SearchTab)
      {
         SearchTab searchTab = (SearchTab) mBaseTab;
         BaseDialog baseDialog = searchTab.getParentDialog();
         if (baseDialog instanceof RetrieveSearchDialog)
         {
            if (!((RetrieveSearchDialog) searchTab.getParentDialog()).isMultipleSelectionAllowed())
            {
               fResultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            }
         }
         else if (baseDialog instanceof SearchDialog)
         {
            if (!((SearchDialog) searchTab.getParentDialog()).isMultipleSelectionAllowed())
            {
               fResultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            }
         }
      }

      JScrollPane scrollPane = new JScrollPane(fResultsTable);
      scrollPane.setDoubleBuffered(true);

      GridBagConstraints gbc = new GridBagConstraints();
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      gbc.fill = GridBagConstraints.BOTH;
      int anchor = GridBagConstraints.LINE_START;
      Insets dlgInset = new Insets(0, 0, 0, 0);
      Insets insets = new Insets(dlgInset.top, dlgInset.left, dlgInset.bottom, 0);
      // The table's scroll pane fills grid cell (0,0) and takes all extra space in both
      // directions.
      LayoutHelper.addUsingGBL(resultsPanel, scrollPane, gbc, 0, 0, 1, 1, anchor, insets);

      FolderChooserTab folderTab;
      if (mBaseTab instanceof FolderChooserTab)
      {
         folderTab = (FolderChooserTab) mBaseTab;
      }
      else if (mBaseTab instanceof SearchTab)
      {
         SearchTab searchTab = (SearchTab) mBaseTab;
         BaseDialog baseDialog = searchTab.getParentDialog();
         if (baseDialog instanceof RetrieveSearchDialog)
         {
            // Only a SearchTab whose dialog is a RetrieveSearchDialog supplies a button panel; in
            // every other case mButtonPanel stays null and all button handling is skipped.
            mButtonPanel = ((RetrieveSearchDialog) searchTab.getParentDialog()).getSearchButtonPanel();
         }
      }

      if (mButtonPanel != null)
      {
         GridBagConstraints buttonGbc = new GridBagConstraints();
         gbc.weightx = 1.0;
         gbc.weighty = 1.0;
         gbc.fill = GridBagConstraints.BOTH;
         int buttonAnchor = GridBagConstraints.LAST_LINE_START;
         Insets buttonInset = new Insets(0, 0, 0, 0);
         Insets buttonInsets = new Insets(buttonInset.top, buttonInset.left, buttonInset.bottom, 0);
         // The button panel is placed in grid row 1, directly under the table.
         LayoutHelper.addUsingGBL(resultsPanel, mButtonPanel, buttonGbc, 0, 1, 1, 1, buttonAnchor, buttonInsets);
         // The buttons start disabled because the new table has no selection yet.
         mButtonPanel.setEnabledForOkPaste(false);
         mButtonPanel.getRetrieveButton().setEnabled(false);
      }

      return resultsPanel;
   }

   private JPanel buildDocumentDetailsPanel()
   {
      // Each caption sits in column 0 and its value label in column 1 on the same row; row is
      // incremented only after the value is added, giving seven rows, 0 to 6.
      int row = 0;
      JPanel documentPanel = new JPanel();
      documentPanel.setLayout(new GridBagLayout());
      documentPanel.setBackground(Color.WHITE);

      GridBagConstraints gbc = new GridBagConstraints();
      gbc.weightx = 0.0;
      gbc.weighty = 0.0;
      gbc.fill = GridBagConstraints.NONE;
      int anchor = GridBagConstraints.LINE_START;
      GridBagConstraints valueGbc = new GridBagConstraints();
      gbc.weightx = 0.0;
      gbc.weighty = 0.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      int valueAnchor = GridBagConstraints.NORTHWEST;
      Insets insets = new Insets(0, 5, 0, 5);

      // Display name
      JLabel nameLabel = new JLabel(UILocale.getLabel("SearchDetailsPanel.name"));
      LayoutHelper.addUsingGBL(documentPanel, nameLabel, gbc, 0, row, 1, 1, anchor, insets);
      fDocumentName = new JLabel("");
      LayoutHelper.addUsingGBL(documentPanel, fDocumentName, valueGbc, 1, row++, 1, 1, valueAnchor, insets);

      // Version
      JLabel versionLabel = new JLabel(UILocale.getLabel("SearchDetailsPanel.version"));
      LayoutHelper.addUsingGBL(documentPanel, versionLabel, gbc, 0, row, 1, 1, anchor, insets);
      fVersion = new JLabel("");
      LayoutHelper.addUsingGBL(documentPanel, fVersion, valueGbc, 1, row++, 1, 1, valueAnchor, insets);

      // Label
      JLabel labelLabel = new JLabel(UILocale.getLabel("SearchDetailsPanel.label"));
      LayoutHelper.addUsingGBL(documentPanel, labelLabel, gbc, 0, row, 1, 1, anchor, insets);
      fLabel = new JLabel("");
      LayoutHelper.addUsingGBL(documentPanel, fLabel, valueGbc, 1, row++, 1, 1, valueAnchor, insets);

      // Created by
      JLabel createdByLabel = new JLabel(UILocale.getLabel("SearchDetailsPanel.createdBy"));
      LayoutHelper.addUsingGBL(documentPanel, createdByLabel, gbc, 0, row, 1, 1, anchor, insets);
      fCreatedBy = new JLabel("");
      LayoutHelper.addUsingGBL(documentPanel, fCreatedBy, valueGbc, 1, row++, 1, 1, valueAnchor, insets);

      // Modified date
      JLabel modifiedDateLabel = new JLabel(UILocale.getLabel("SearchDetailsPanel.modifiedDate"));
      LayoutHelper.addUsingGBL(documentPanel, modifiedDateLabel, gbc, 0, row, 1, 1, anchor, insets);
      fModifiedDate = new JLabel("");
      LayoutHelper.addUsingGBL(documentPanel, fModifiedDate, valueGbc, 1, row++, 1, 1, valueAnchor, insets);

      // Keywords
      JLabel keywordsLabel = new JLabel(UILocale.getLabel("SearchDetailsPanel.keywords"));
      LayoutHelper.addUsingGBL(documentPanel, keywordsLabel, gbc, 0, row, 1, 1, anchor, insets);
      fKeywords = new JLabel("");
      LayoutHelper.addUsingGBL(documentPanel, fKeywords, valueGbc, 1, row++, 1, 1, valueAnchor, insets);

      // Description
      JLabel descriptionLabel = new JLabel(UILocale.getLabel("SearchDetailsPanel.description"));
      LayoutHelper.addUsingGBL(documentPanel, descriptionLabel, gbc, 0, row, 1, 1, anchor, insets);
      fDescription = new JLabel("");
      LayoutHelper.addUsingGBL(documentPanel, fDescription, valueGbc, 1, row++, 1, 1, valueAnchor, insets);

      JPanel panel = new JPanel();
      panel.setLayout(new BorderLayout());
      // Placing the grid in WEST keeps it at its preferred width against the left edge instead of
      // stretching it across the white background.
      panel.add(documentPanel, BorderLayout.WEST);
      panel.setBackground(Color.WHITE);

      return panel;
   }

   public void setShowMostRecent(boolean showMostRecent)
   {
      // Passed straight to the model; how the flag filters or orders rows is decided there.
      fResultsTableModel.setShowMostRecent(showMostRecent);
   }

   private JTable fResultsTable;

   private DisplayResultsTableModel fResultsTableModel;

   private JLabel fDocumentName;

   private JLabel fVersion;

   private JLabel fLabel;

   private JLabel fCreatedBy;

   private JLabel fModifiedDate;

   private JLabel fKeywords;

   private JLabel fDescription;

   /**
    * Last version URI chosen by a single or double click; resetDocumentDetail does not change it.
    */
   private URI fSelectedURI = null;

   /**
    * One shared formatter for the modified-date label, created once for the class.
    */
   private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);

   /**
    * Parent tab whose type, together with its dialog's type, controls selection mode, button panel
    * presence and where the URI is sent.
    */
   private BaseSpssTab mBaseTab;
}
