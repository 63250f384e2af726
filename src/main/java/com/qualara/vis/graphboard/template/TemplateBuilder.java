/*
 * Reads each .xml file of a folder into a chart specification in the constructor. Each is keyed by
 * its file name without the four-character extension. The map folder and locale are only kept for
 * callers. The LinkedHashMap keeps the sorted file order. A missing folder gives no templates,
 * while one unreadable file fails the whole construction.
 */
package com.qualara.vis.graphboard.template;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.VisualizationSpecification;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The chart templates a graphboard offers: each .xml file of the template folder read as a chart
 * specification, by file name without extension, in name order. A folder that does not exist
 * holds no templates.
 */
public class TemplateBuilder {

	private final Map<String, VisualizationSpecification> templates = new LinkedHashMap<String, VisualizationSpecification>();
	private final File mapDirectory;
	private final Locale locale;

	public TemplateBuilder(File templateDirectory, File mapDirectory, PasswordAuthentication credentials,
			Authenticator credentialHelper, Locale locale) throws VisualizationException {
		this.mapDirectory = mapDirectory;
		this.locale = locale;
		// listFiles returns null when the path is not an existing folder.
		File[] files = templateDirectory == null ? null : templateDirectory.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File f : files) {
			if (f.isFile() && f.getName().toLowerCase(Locale.ENGLISH).endsWith(".xml")) {
				// The extension check ignores case, so a.xml and a.XML both give the key "a", and
				// the later one in sort order replaces the earlier.
				templates.put(f.getName().substring(0, f.getName().length() - 4), read(f));
			}
		}
	}

	private static VisualizationSpecification read(File f) throws VisualizationException {
		try {
			InputStream in = new FileInputStream(f);
			try {
				return new VisualizationSpecification(in);
			} finally {
				// The stream is closed even when parsing throws; only an IOException is wrapped.
				in.close();
			}
		} catch (IOException e) {
			throw new VisualizationException("cannot read the template " + f, e);
		}
	}

	public Map<String, VisualizationSpecification> getTemplates() {
		// The view is read-only but tracks this builder's map.
		return Collections.unmodifiableMap(templates);
	}

	public File getMapDirectory() {
		return mapDirectory;
	}

	public Locale getLocale() {
		return locale;
	}
}
