package com.qualara.ae.client.meta;

/**
 * Where a data model is built from: a data source, or a file with the specification of how to
 * read it.
 */
public abstract class DataModelSpec {

	/**
	 * Built from the named data source.
	 */
	public static class DSSpec extends DataModelSpec {

		private final String dataSourceName;

		public DSSpec(String dataSourceName) {
			this.dataSourceName = dataSourceName;
		}

		public String getDataSourceName() {
			return dataSourceName;
		}
	}

	public static class FileSpec extends DataModelSpec {

		private final String path;
		/**
		 * inputSpec says how to read the file at path; both are held as given.
		 */
		private final String inputSpec;

		public FileSpec(String path, String inputSpec) {
			this.path = path;
			this.inputSpec = inputSpec;
		}

		public String getPath() {
			return path;
		}

		public String getInputSpec() {
			return inputSpec;
		}
	}
}
