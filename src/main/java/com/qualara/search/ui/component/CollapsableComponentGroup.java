/*
 * Stacks one CollapsableComponent per model vertically in a single column, each row stretched
 * across the width. All members share one BeforeExpansionListener: before any member expands, it
 * tries to collapse every member in order, including the one being expanded. If a member refuses,
 * the listener marks the expanding component as consumed and stops, so that expansion is cancelled
 * and members already visited stay collapsed. reset resets every model and returns every member to
 * its collapsed view.
 */
package com.qualara.search.ui.component;

import com.qualara.repository.Copyright;
import com.qualara.search.ui.model.CollapsableComponentModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\n")
public class CollapsableComponentGroup extends JPanel
{
	/**
	 * Kept in insertion order, which matches the top-to-bottom rows.
	 */
	private List<CollapsableComponent> components;

	public CollapsableComponentGroup(CollapsableComponentModel... panels) {
		components = new ArrayList<CollapsableComponent>();

		init(panels);
	}

	private void init(CollapsableComponentModel[] panels) {
		setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(2, 0, 2, 0);

		BeforeExpansionListener listener = new BeforeExpansionListener();

		for (CollapsableComponentModel panel : panels)
		{
			CollapsableComponent component = new CollapsableComponent(panel);
			components.add(component);
			component.setOnBeforeExpand(listener);
			add(component, gbc);

			// Each model gets the next row, so rows follow the order of the constructor arguments.
			gbc.gridy++;
		}
	}

	public void reset() {
		for (CollapsableComponent component : components)
		{
			component.reset();
			component.setCollapsed();
		}
	}

	private class BeforeExpansionListener implements ActionListener
	{
		/**
		 * The event source is the component calling setExpanded, so the veto lands on the one
		 * trying to expand.
		 */
		public void actionPerformed(ActionEvent e) {
			// Collapse every component; if one refuses, cancel the expansion.
			for (CollapsableComponent component : components)
			{
				if (component.canCollapse())
				{
					component.setCollapsed();
				}
				else
				{
					((CollapsableComponent) e.getSource()).setEventConsumed();
					return;
				}
			}
		}
	}

}
