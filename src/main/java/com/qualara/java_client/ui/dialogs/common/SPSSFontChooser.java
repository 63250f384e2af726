/*
 * Builds a three-row panel of combo boxes (installed font families, the four styles, and an
 * editable list of sizes), presets it to the font given, and shows it in an OK/Cancel JOptionPane
 * from inside the constructor, which blocks until the box closes. Only when OK is pressed is the
 * font replaced by the one chosen; otherwise getSelectedFont gives the font built from the
 * constructor's arguments.
 */
package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Lets the user pick a font (family, style, size), starting from the one given; the dialog shows
 * when it is made, and getReturnValue tells whether the user chose OK.
 */
public class SPSSFontChooser {
    private static final Integer[] SIZES = { 8, 9, 10, 11, 12, 14, 16, 18, 20, 24, 28, 36 };

    private int mReturnValue = JOptionPane.CANCEL_OPTION;
    private Font mFont;

    public SPSSFontChooser(Frame owner, boolean modal, String family, int style, int size) {
        mFont = new Font(family, style, size);
        JComboBox<String> families = new JComboBox<String>(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
        families.setSelectedItem(family);
        JComboBox<String> styles = new JComboBox<String>(new String[] { "Plain", "Bold", "Italic", "Bold Italic" });
        // Font.PLAIN, BOLD and ITALIC are 0, 1 and 2, so style & 3 is the index of the matching
        // label, e.g. Font.BOLD | Font.ITALIC = 3 selects Bold Italic; the chosen index is later
        // passed back unchanged as the new font's style.
        styles.setSelectedIndex(style & 3);
        JComboBox<Integer> sizes = new JComboBox<Integer>(SIZES);
        sizes.setEditable(true);
        sizes.setSelectedItem(size);
        JPanel panel = new JPanel(new GridLayout(3, 2, 4, 4));
        panel.add(new JLabel(ResUtil.getCommonDlgString("IDS_FONT_FAMILY")));
        panel.add(families);
        panel.add(new JLabel(ResUtil.getCommonDlgString("IDS_FONT_STYLE")));
        panel.add(styles);
        panel.add(new JLabel(ResUtil.getCommonDlgString("IDS_FONT_SIZE")));
        panel.add(sizes);
        mReturnValue = JOptionPane.showConfirmDialog(owner, panel, ResUtil.getString("view_fonts"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (mReturnValue == JOptionPane.OK_OPTION) {
            Object s = sizes.getSelectedItem();
            int newSize = size;
            try {
                // A typed size reaches here as text, so it is parsed: " 14 " gives 14, while "big"
                // throws and keeps the size passed in.
                newSize = Integer.parseInt(String.valueOf(s).trim());
            } catch (NumberFormatException e) {
                newSize = size;
            }
            mFont = new Font((String) families.getSelectedItem(), styles.getSelectedIndex(), newSize);
        }
    }

    /** JOptionPane.OK_OPTION where the user chose OK. */
    public int getReturnValue() {
        return mReturnValue;
    }

    public Font getSelectedFont() {
        return mFont;
    }
}
