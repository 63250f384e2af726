package com.qualara.shared.syntaxeditor;

import javax.swing.JPanel;

/**
 * The base of the syntax editor's option panels: a double-buffered panel whose layout (a
 * MyTableLayout) the panel sets and whose components are added with table constraints.
 */
public class BaseLayoutPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    public BaseLayoutPanel()
    {
        // True makes the panel double-buffered, and every option panel built on it inherits that.
        super(true);
    }
}
