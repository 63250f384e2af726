/*
 * Opens a window that shows a tree model as an image, which TreeImager renders from the raw bytes
 * given at construction, and renders it again whenever the zoom menu picks another percentage. The
 * constructor loads the resource bundle first, because every menu text, tooltip and mnemonic is
 * looked up through it; it then builds the menus, draws the tree and sizes the window to it. The
 * File menu copies the model bytes, inflated where compressed, to a file the user chooses.
 */
package com.qualara.treemodeleditor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * The tree editor: a window showing a tree output item's tree model at a scale the user
 * chooses, from which the model can be exported as PMML. Its texts come from TreeEditorRes.
 */
public class TreeEditor extends JFrame
{
	private static final Logger logger = Logger.getLogger(TreeEditor.class);

	private static final String RES = "com.qualara.treemodeleditor.res.TreeEditorRes";
	/**
	 * The zoom percentages the Options menu offers; each needs Percent_<n>_Menu_Item keys in the
	 * resource bundle, otherwise the key itself is shown.
	 */
	private static final int[] SCALES = { 25, 50, 100, 150, 200 };

	private final byte[] mXml;
	private final byte[] mDisplayData;
	private final ResourceBundle mRes;
	private final JLabel mTreeLabel = new JLabel();
	/**
	 * Starts at 100, so the 100 radio item is the one selected when the menus are built.
	 */
	private int mScale = 100;

	/**
	 * @param xml the tree model, zlib-compressed or plain
	 * @param displayData the display settings, zlib-compressed or plain; may be null
	 */
	public TreeEditor(byte[] xml, byte[] displayData, Locale locale) throws Exception
	{
		mXml = xml;
		mDisplayData = displayData;
		// This must come before setTitle and buildMenus, because text and mnemonic read this
		// bundle.
		mRes = ResourceBundle.getBundle(RES, locale);
		setTitle(text("Editor_Title"));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setJMenuBar(buildMenus());
		mTreeLabel.setVerticalAlignment(SwingConstants.TOP);
		getContentPane().add(new JScrollPane(mTreeLabel), BorderLayout.CENTER);
		// Drawing before pack lets pack size the window to the image; if the render fails, the
		// exception leaves the constructor.
		showTree();
		pack();
	}

	private JMenuBar buildMenus()
	{
		JMenuBar bar = new JMenuBar();
		JMenu file = menu("File_Menu");
		JMenuItem export = item("Export_Pmml_Menu_Item");
		export.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JFileChooser chooser = new JFileChooser();
				if (chooser.showDialog(TreeEditor.this, text("File_Browse_Save")) == JFileChooser.APPROVE_OPTION)
				{
					try
					{
						exportPmml(chooser.getSelectedFile());
					}
					catch (Exception ex)
					{
						// A failed export is logged and reported in a dialog, and the window stays
						// open.
						logger.error("PMML export failed", ex);
						JOptionPane.showMessageDialog(TreeEditor.this, text("File_Write_Error"), getTitle(),
								JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
		file.add(export);
		JMenuItem close = item("Exit_Menu_Item");
		close.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		file.add(close);
		bar.add(file);

		JMenu options = menu("Options_Menu");
		JMenu zoom = menu("Zoom_Menu_Item");
		ButtonGroup group = new ButtonGroup();
		// The loop variable is final so that each listener keeps its own percentage; the button
		// group keeps a single item selected.
		for (final int scale : SCALES)
		{
			JRadioButtonMenuItem item = new JRadioButtonMenuItem(text("Percent_" + scale + "_Menu_Item"), scale == mScale);
			item.setToolTipText(text("Percent_" + scale + "_Menu_Item_TOOLTIP"));
			item.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					setScale(scale);
				}
			});
			group.add(item);
			zoom.add(item);
		}
		options.add(zoom);
		bar.add(options);
		return bar;
	}

	/** Shows the tree at the percentage of its display size. */
	public void setScale(int scale)
	{
		mScale = scale;
		try
		{
			// On failure the error is only logged: mScale holds the new value while the label
			// keeps the previous image.
			showTree();
		}
		catch (Exception e)
		{
			logger.error("The tree cannot be drawn", e);
		}
	}

	public int getScale()
	{
		return mScale;
	}

	private void showTree() throws Exception
	{
		// Parses and draws again from the stored bytes on every call; renderToMemory ignores the
		// format argument 0.
		BufferedImage img = new TreeImager().renderToMemory(mXml, mDisplayData, 0, mScale);
		mTreeLabel.setIcon(new ImageIcon(img));
		// Lets the scroll pane update its scroll bars for the new image size.
		mTreeLabel.revalidate();
	}

	public JLabel getTreeLabel()
	{
		return mTreeLabel;
	}

	/** Writes the tree model, uncompressed, to the file. */
	public void exportPmml(File file) throws Exception
	{
		// openXml inflates compressed data, so the file receives plain XML.
		InputStream in = TreeImager.openXml(mXml);
		OutputStream out = new FileOutputStream(file);
		try
		{
			byte[] buf = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buf)) > 0;)
			{
				out.write(buf, 0, n);
			}
		}
		finally
		{
			out.close();
			in.close();
		}
	}

	private JMenu menu(String key)
	{
		JMenu m = new JMenu(text(key));
		m.setToolTipText(text(key + "_TOOLTIP"));
		m.setMnemonic(mnemonic(key));
		return m;
	}

	private JMenuItem item(String key)
	{
		JMenuItem m = new JMenuItem(text(key));
		m.setToolTipText(text(key + "_TOOLTIP"));
		m.setMnemonic(mnemonic(key));
		return m;
	}

	private String text(String key)
	{
		try
		{
			return mRes.getString(key);
		}
		catch (MissingResourceException e)
		{
			// A missing key shows as the key itself instead of failing.
			return key;
		}
	}

	private int mnemonic(String key)
	{
		try
		{
			// The _KEY entry must hold an Integer key code; a value of any other type makes the
			// cast throw.
			return ((Integer) mRes.getObject(key + "_KEY")).intValue();
		}
		catch (MissingResourceException e)
		{
			return KeyEvent.VK_UNDEFINED;
		}
	}
}
