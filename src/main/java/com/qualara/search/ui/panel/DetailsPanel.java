/*
 * Read-only panel that shows a description and keywords side by side, each in a word-wrapping text
 * area under its own label; setDetails replaces both texts.
 */
package com.qualara.search.ui.panel;

import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.repository.Copyright;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class DetailsPanel extends JPanel {
	private JTextArea descriptionArea;
	private JTextArea keywordArea;
	
	public DetailsPanel() {
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 10));
		setPreferredSize(new Dimension(200, 75));
		setLayout(new GridBagLayout());
		
		descriptionArea = createTextArea();
		keywordArea = createTextArea();
		
		JLabel descLabel = ControlUtil.createLabelFor(descriptionArea, "BrowsePanel.desc");
		JLabel keywordLabel = ControlUtil.createLabelFor(keywordArea, "BrowsePanel.keyword");
		
		// The post-increments place the description label at (0,0), the keyword label at (1,0),
		// the description area at (0,1) and the keyword area at (1,1).
		int col = 0;
		int row = 0;
		int width = 1;
		int height = 1;
		
		LayoutHelper.addUsingGBL(this, descLabel, col++, row, width, height, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST);
		// The 10-pixel left inset separates the keyword column from the description column, here
		// and for the keyword area below.
		LayoutHelper.addUsingGBL(this, keywordLabel, col--, row++, width, height, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 10, 0, 0));
		// Only the text areas get weight 1 in both directions, so they take all extra space while
		// the labels keep their own height.
		LayoutHelper.addUsingGBL(this, descriptionArea, col++, row, width, height, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST);
		LayoutHelper.addUsingGBL(this, keywordArea, col++, row, width, height, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, new Insets(0, 10, 0, 0));
	}
	
	public void setDetails(String description, String keyword) {
		descriptionArea.setText(description);
		keywordArea.setText(keyword);
	}
	
	private static JTextArea createTextArea() {
		JTextArea textArea = new JTextArea();
		textArea.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		// The small preferred size leaves the grid weights, not the text, to decide how large each
		// area grows.
		textArea.setPreferredSize(new Dimension(75, 25));
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setEditable(false);
		return textArea;
	}
}
