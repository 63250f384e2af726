/*
 * Shows a file or folder browser control as a read-only path field with a browse button beside it;
 * each repaint copies the definition's default value into the field.
 */
package com.qualara.java_client.ui.dialogs.base.custom_gui.ui_builder.canvas;

import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** A file or folder browser on the canvas: a path field and its browse button. */
@SuppressWarnings("serial")
public class FileSystemBrowserObject extends CanvasObject {
    private final JTextField mPath = new JTextField(16);

    public FileSystemBrowserObject(FileSystemBrowserDefinition ctrlDef) {
        super(ctrlDef);
        JPanel panel = new JPanel(new BorderLayout(2, 0));
        panel.setOpaque(false);
        mPath.setEditable(false);
        panel.add(mPath, BorderLayout.CENTER);
        // No listener is added, so on the canvas the button only shows the look.
        panel.add(new JButton("..."), BorderLayout.EAST);
        setControl(panel);
    }

    public FileSystemBrowserDefinition getBrowserDef() {
        return (FileSystemBrowserDefinition) getCtrlDef();
    }

    @Override
    public void repaint() {
        // Skipped if repaint runs in the superclass constructor, before the path field is
        // assigned.
        if (mPath != null && getCtrlDef() != null) {
            mPath.setText(getBrowserDef().getDefaultValue());
        }
        super.repaint();
    }
}
