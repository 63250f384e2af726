/*
 * Reads the text of a .prj file through the given file-system provider. It returns the trimmed
 * content, or null when the path is empty, the file is missing, or the read gives null or empty
 * text.
 */
package com.qualara.ae.shapefile.parser;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.strings.StringUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
	 * Reads the well-known text (WKT) content of a .prj file.
	 */
	public class WKTFileReader {
		public static final Logger log = Logger.getLogger(WKTFileReader.class);
		private FileSystemProvider fs = null;
		private String prjFilePath;

		public WKTFileReader(FileSystemProvider fs, String prjFilePath) {
			this.fs = fs;
			this.prjFilePath = prjFilePath;
		}

		public String readWKTConent() {

			if (!StringUtils.isEmpty(prjFilePath)) {
				Path projectFilePath = new Path(prjFilePath);
				// A missing file is only logged at debug level, and the method returns null.
				if(fs.exists(projectFilePath)){
					FsInputStream is = fs.readFile(projectFilePath);
					String wktContent = IOUtils.stringify(is);
					// The emptiness check runs before trim, so whitespace-only content such as "
					// \n" returns "" rather than null.
					if(wktContent!=null && !wktContent.isEmpty()){
						return wktContent.trim();
					}
				}else if(log.isEnabledFor(Level.DEBUG)){
					log.debug(".prj file does not exist");
				}
			}
			return null;

		}
	}
