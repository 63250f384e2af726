package com.qualara.vis.graphboard.styleSheet;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.VisualizationSpecification;

/**
 * The stylesheets of a folder: each .xml file, in name order, read as a stylesheet named after
 * the file without extension. A folder that does not exist holds none.
 */
public class StylesheetLoader {

	private final File directory;

	public StylesheetLoader(File directory) {
		this.directory = directory;
	}

	public List<StyleSheet> getAllStyleSheets() throws StyleSheetLoaderException {
		List<StyleSheet> sheets = new ArrayList<StyleSheet>();
		// listFiles gives null for a missing folder or a path that is not a folder, and both give
		// an empty list.
		File[] files = directory == null ? null : directory.listFiles();
		if (files == null) {
			return sheets;
		}
		// Sorted so the order is by name whatever order the file system lists them in.
		Arrays.sort(files);
		for (File f : files) {
			// The extension matches in any case, folded with an English locale so the result is
			// the same under every default locale.
			if (!f.isFile() || !f.getName().toLowerCase(Locale.ENGLISH).endsWith(".xml")) {
				continue;
			}
			try {
				InputStream in = new FileInputStream(f);
				try {
					// Dropping four characters removes the extension: dark.XML gives dark.
					sheets.add(new StyleSheet(f.getName().substring(0, f.getName().length() - 4),
							new VisualizationSpecification(in)));
				} finally {
					in.close();
				}
			} catch (IOException e) {
				// The first file that cannot be read stops the loading; no partial list is
				// returned.
				throw new StyleSheetLoaderException("cannot read the stylesheet " + f, e);
			} catch (VisualizationException e) {
				throw new StyleSheetLoaderException("cannot read the stylesheet " + f, e);
			}
		}
		return sheets;
	}
}
