package com.qualara.shared.syntaxeditor;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * The editor kit of the syntax editor's text pane: each line is a SyntaxParagraphView, which
 * keeps the line's state (bookmark, errors, level ...) for the editor and its gutter.
 */
class NumberedEditorKit extends StyledEditorKit
{
	private static final long serialVersionUID = 1L;

	private final SyntaxMasterPanel mSyntaxMasterPanel;

	NumberedEditorKit(SyntaxMasterPanel syntaxMasterPanel)
	{
		mSyntaxMasterPanel = syntaxMasterPanel;
	}

	SyntaxMasterPanel getSyntaxMasterPanel()
	{
		return mSyntaxMasterPanel;
	}

	public ViewFactory getViewFactory()
	{
		// A new factory on each call; it keeps no state of its own.
		return new ViewFactory()
		{
			public View create(Element elem)
			{
				String kind = elem.getName();
				if (AbstractDocument.ParagraphElementName.equals(kind))
					return new SyntaxParagraphView(elem);
				if (AbstractDocument.SectionElementName.equals(kind))
					return new BoxView(elem, View.Y_AXIS);
				if (StyleConstants.ComponentElementName.equals(kind))
					return new ComponentView(elem);
				if (StyleConstants.IconElementName.equals(kind))
					return new IconView(elem);
				// Content runs and any other element kind fall back to LabelView.
				return new LabelView(elem);
			}
		};
	}
}
