/*
 * Shows a collapsible section: row 0 holds a fixed-size toggle button and an underlined title, and
 * row 1 holds either an italic summary label (collapsed) or the model's content panel (expanded).
 * setCollapsed and setExpanded swap the row-1 child, tell the model through collapsing() or
 * expanding(), and schedule a revalidate and repaint on the event thread. setExpanded first runs
 * the optional onBeforeExpand listener, which may call setEventConsumed to cancel that one
 * expansion. The eventConsumed flag is cleared at the end of every setExpanded call. The inner
 * SwitchAction drives the button and chooses the direction from the model's isCollapsed state.
 */
package com.qualara.search.ui.component;

import com.qualara.repository.Copyright;
import com.qualara.search.ui.model.CollapsableComponentModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\n")
public class CollapsableComponent extends JPanel
{
	/**
	 * Button text while expanded, meaning a click collapses; EXPAND_TEXT is shown while collapsed.
	 */
	public static final String COLLAPSE_TEXT = "-";
	public static final String EXPAND_TEXT = "+";

	/**
	 * Supplies the title, mnemonic, summary and content panel, and decides whether collapsing is
	 * allowed.
	 */
	private CollapsableComponentModel collapsablePanel;

	private JButton collapseButton;
	private SwitchAction switchAction;
	private JLabel summaryLabel;
	private JLabel label;

	/**
	 * Placement of the row-1 child: collapsed puts the summary in column 1 under the title without
	 * stretching; expanded spans both columns from column 0, fills horizontally and indents 10
	 * pixels on the left.
	 */
	private GridBagConstraints COLLAPSED_CONSTRAINTS;
	private GridBagConstraints EXPANDED_CONSTRAINTS;

	/**
	 * Hook run at the start of each setExpanded; it may veto the expansion by calling
	 * setEventConsumed on this component.
	 */
	private ActionListener onBeforeExpand = null;

	public ActionListener getOnBeforeExpand() {
		return onBeforeExpand;
	}

	public void setOnBeforeExpand(ActionListener onBeforeExpand) {
		this.onBeforeExpand = onBeforeExpand;
	}

	public CollapsableComponent(CollapsableComponentModel collapsablePanel) {
		this.collapsablePanel = collapsablePanel;

		init();
	}

	/**
	 * Creates the immutable components for this instance.
	 */
	private void init() {
		// The action must exist before setCollapsed runs at the end of init, because setCollapsed
		// renames it.
		switchAction = new SwitchAction();
		collapseButton = new JButton(switchAction);
		collapseButton.setMargin(new Insets(1, 2, 1, 2));

		label = new JLabel("<html><u>" + collapsablePanel.getTitle() + "</u></html>"); //$NON-NLS-1$ //$NON-NLS-2$
		// Takes the first character of the model's mnemonic text, so that text must not be empty
		// or charAt throws.
		label.setDisplayedMnemonic(collapsablePanel.getTitleMnemonic().charAt(0));
		// Pressing the label's mnemonic moves focus to the toggle button.
		label.setLabelFor(collapseButton);
		label.setHorizontalAlignment(SwingConstants.LEADING);

		label.getFontMetrics(label.getFont());
		int width = 30;
		// The button is fixed at 30 pixels wide and 4 pixels taller than the title label, e.g. a
		// 16-pixel label gives a 30x20 button; min, max and preferred are equal so GridBagLayout
		// never resizes it.
		int height = label.getPreferredSize().height + 4;

		collapseButton.setPreferredSize(new Dimension(width, height));
		collapseButton.setMinimumSize(collapseButton.getPreferredSize());
		collapseButton.setMaximumSize(collapseButton.getPreferredSize());

		summaryLabel = new JLabel(collapsablePanel.getSummary());
		summaryLabel.setFont(summaryLabel.getFont().deriveFont(Font.ITALIC));

		setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();

		// One constraint object is reused for row 0: the button goes in column 0, then gridx is
		// moved to 1 for the title.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 0, 2, 5);

		COLLAPSED_CONSTRAINTS = new GridBagConstraints();
		COLLAPSED_CONSTRAINTS.fill = GridBagConstraints.NONE;
		COLLAPSED_CONSTRAINTS.weightx = 1f;
		COLLAPSED_CONSTRAINTS.weighty = 1f;
		COLLAPSED_CONSTRAINTS.gridx = 1;
		COLLAPSED_CONSTRAINTS.gridy = 1;
		COLLAPSED_CONSTRAINTS.anchor = GridBagConstraints.NORTHWEST;

		EXPANDED_CONSTRAINTS = new GridBagConstraints();
		EXPANDED_CONSTRAINTS.fill = GridBagConstraints.HORIZONTAL;
		EXPANDED_CONSTRAINTS.gridx = 0;
		EXPANDED_CONSTRAINTS.weightx = 1f;
		EXPANDED_CONSTRAINTS.weighty = 1f;
		EXPANDED_CONSTRAINTS.gridy = 1;
		EXPANDED_CONSTRAINTS.gridwidth = 2;
		EXPANDED_CONSTRAINTS.anchor = GridBagConstraints.NORTHWEST;
		EXPANDED_CONSTRAINTS.insets = new Insets(2, 10, 2, 5);

		add(collapseButton, gbc);

		gbc.gridx = 1;
		add(label, gbc);

		// Every instance starts in the collapsed view, whatever the model's initial state, and the
		// button reads "+".
		setCollapsed();
	}

	public boolean canCollapse() {
		// The model decides using the top-most ancestor, found by walking getParent; an unparented
		// component passes itself.
		return collapsablePanel.canCollapse(getRootParent(this));
	}

	private static Component getRootParent(Component component) {
		if (component == null)
		{
			return null;
		}

		if (component.getParent() == null)
		{
			return component;
		}
		else
		{
			return getRootParent(component.getParent());
		}
	}

	/**
	 * Collapses the panel by switching the button text options.
	 */
	public void setCollapsed() {
		switchAction.setName(EXPAND_TEXT);
		// Removing a panel that is not currently a child does nothing, so this is harmless when
		// already collapsed. The summary text is read after collapsing() so it reflects what the
		// model updated.
		remove(collapsablePanel.getPanel());
		collapsablePanel.collapsing();
		summaryLabel.setText(collapsablePanel.getSummary());
		add(summaryLabel, COLLAPSED_CONSTRAINTS);

		updateDisplay();
	}

	/**
	 * Veto flag set by the before-expand hook; read and cleared within a single setExpanded call.
	 */
	private boolean eventConsumed = false;

	void setEventConsumed() {
		eventConsumed = true;
	}

	/**
	 * Expands the panel by switching the button text options.
	 */
	public void setExpanded() {
		// The hook runs synchronously, so any veto it sets is visible to the check below.
		if (getOnBeforeExpand() != null)
		{
			getOnBeforeExpand().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Expanding")); //$NON-NLS-1$
		}

		if (!eventConsumed)
		{
			switchAction.setName(COLLAPSE_TEXT);
			remove(summaryLabel);
			collapsablePanel.expanding();
			add(collapsablePanel.getPanel(), EXPANDED_CONSTRAINTS);

			updateDisplay();
		}
		else
		{
			// Deferred with invokeLater so it runs after SwitchAction.actionPerformed sets the
			// button to "-", leaving "+" showing for the cancelled expansion.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					switchAction.setName(EXPAND_TEXT);
				}
			});
		}

		eventConsumed = false;
	}

	private void updateDisplay() {
		// validate and repaint are queued on the event thread so they run after the child swap has
		// completed.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				validate();
				repaint();
			}
		});
	}

	public void reset() {
		collapsablePanel.reset();
	}

	/**
	 * Handles the expansion and collapsing.
	 */
	private class SwitchAction extends AbstractAction
	{
		/**
		 * Sets the button's name
		 * 
		 * @param name
		 */
		public void setName(String name) {
			putValue(NAME, name);
		}

		/**
		 * The constructor.
		 */
		public SwitchAction() {
			setName(collapsablePanel.isCollapsed() ? EXPAND_TEXT : COLLAPSE_TEXT);
		}

		/**
		 * A collapsed model expands; an expanded one collapses only when canCollapse agrees,
		 * otherwise the click does nothing.
		 */
		public void actionPerformed(ActionEvent e) {
			if (collapsablePanel.isCollapsed())
			{
				setExpanded();

				setName(COLLAPSE_TEXT);
			}
			else if (canCollapse())
			{
				setCollapsed();

				setName(EXPAND_TEXT);
			}
		}
	}

}
