package com.qualara.vis.specification.data;

/**
 * Data read from a delimited text file, named by its URI (attribute filePath).
 */
public class DelimitedFileSourceSpecification extends DataSpecification {

	public String getFilePath() {
		// Kept as text; nothing here checks or resolves the path.
		return getAttribute("filePath");
	}

	public void setFilePath(String filePath) {
		setAttribute("filePath", filePath);
	}
}
