package com.qualara.ae.dataconverterstore;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.persistence.DataConverterStore;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Access to Data Converters stored in the File System.
 * <pre>
 * /Root_Folder/
 *     		[Consumer_Name]/
 *    					.datasource/[DataSourceName]/.internal/f-[file_id].json content of data converter for this file id.
 *    					.datasource/[DataSourceName]/.internal/f-[file_id_1].json content of data converter for this file id.
 * </pre>
 * For each consumer and for each file id where a converter is defined there is a file created with data converter JSON object as content.
 */
public class FileSystemDataConverterStore implements DataConverterStore {

	// Logger
	private static final Logger log = Logger
			.getLogger(FileSystemDataConverterStore.class);
	// Config key of the folder in which data source converters are stored
	private static final String DATASOURCES_CONVERTER_PATH = "datasources.converter.path";
	// Config key of the root folder path
	private static final String ROOT_FOLDER_PATH = "root.folder.path";
	// Used when write and read JSON strings as bytes to/from file system
	private static final String UTF8 = "UTF8";
	private static final String DEFAULT_CONSUMER = "ibm";
	// The read buffer size in characters
	private static final int BUFFER_SIZE = 1024;
	
	private static final String PARSER = "parser";
	private static final String CONFIG = "config";
	
	private static final String CRYPTO_PREFIX = "crypto:";
	private static final String PASSWORD = "password";
	
	private static final Logger LOG = Logger.getLogger(FileSystemDataConverterStore.class);
	
	/**
	 * Deprecated default folder name containing data source converters.
	 */
	@Deprecated
	private static final String CONVERTER_PATH_DEFAULT = ".converter";

	/**
	 * <pre>
	 * Names of the folders and files that contain data sources files for this instance.
	 * For example: 
	 * - data source ID=9876544 will be stored into "ds-9876544"
	 * - file ID=9876544 will be stored into "f-9876544.json" under .internal folder
	 * </pre>
	 */
	public enum PathPart {

		// A part of the name representing a data source
		DATASOURCE("ds-", ""),
		// A part of a name of file representing the file association for a data source
		FILE("f-", ".json");

		private String prefix;

		private String suffix;

		private String pattern;

		private PathPart(String prefix, String suffix) {
			pattern = prefix + "{0}" + suffix;
			this.prefix = prefix;
			this.suffix = suffix;
		}

		/**
		 * Builds the name from the pattern, e.g. FILE with 42 gives "f-42.json"; Long.toString
		 * keeps MessageFormat from adding digit grouping such as "1,234".
		 */
		public String getPathPart(long identifier) {
			return MessageFormat.format(pattern, Long.toString(identifier));
		}

		/**
		 * Reverses getPathPart by stripping the prefix and suffix, e.g. "f-42.json" gives 42; a
		 * name that does not match the pattern throws NumberFormatException or
		 * StringIndexOutOfBoundsException.
		 */
		public long getIdentifier(String pathPart) {
			return Long.parseLong(pathPart.substring(prefix.length(),
					pathPart.length() - suffix.length()));
		}
	}

	
	private Path getDataSourceConverterFolderPath(String dsName,
			 String consumerName) {
		// Resolves to <root>/<consumer>/.datasource/<dsName>/.internal, with root defaulting to
		// the current folder when the config key is unset.
		Path folderPath = new Path(
				Config.getString(ROOT_FOLDER_PATH, "."))
				.appendPart(consumerName)
				.appendPart(".datasource").appendPart(dsName).appendPart(".internal");

		return folderPath;
	}
	
	/**
	 * For a given data source name, file ID and consumer name, stores the input
	 * data converter. The file is named using this input file id as: f-[file_id].json
	 * If the data converter input content is <b>null</b> or empty then the data
	 * converter item that may exists will be removed.
	 * @param dsName
	 *            the data source name
	 * @param fileID
	 *            the file or table ID
	 * @param jsonContent
	 *            data converter as JSON String
	 * @param consumerName
	 *            the consumer name
	 * @throws ApiException
	 *             Error accessing file system to save the data converter.
	 */
	public void storeDataConverter(String dsName, long fileID,
			String jsonContent, String consumerName)  {
		// Null or blank content means "no converter", so any existing file is deleted rather than
		// an empty file written.
		if (isEmpty(jsonContent)) {
			removeDataConverter(dsName, fileID, consumerName);
		} else {
			OutputStreamWriter outputStreamWriter = null;
			Path folder = getDataSourceConverterFolderPath(
					dsName, consumerName);
			try {
				// Password values are encrypted before anything touches the file system, so plain
				// passwords are never written.
				jsonContent = encrypt(jsonContent);
				
				FileSystemProvider fileSystemProvider = (FileSystemProvider) ServiceRegistrar
						.get().getService(FileSystemProvider.class);

				// Creates the whole folder chain, because the first converter for a data source
				// has no folder yet.
				fileSystemProvider.createFolder(folder, true);
				
				outputStreamWriter = new OutputStreamWriter(
						new BufferedOutputStream(
								fileSystemProvider.createFile(
										folder.appendPart(
												PathPart.FILE.getPathPart(fileID)), true)), UTF8);
				
				outputStreamWriter.write(jsonContent);
				// Flush before close so buffered bytes reach the file; other failures are logged
				// and rethrown to the caller.
				outputStreamWriter.flush();
			} catch (ApiException e) {
				throw e;
			} catch (FileSystemException e) {
				throw new ApiException(e.getError());
			} catch (Exception e) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Cannot create converter at: " + folder, e);
				}
				throw new IllegalStateException("Cannot create converter at: " + folder, e);
			} finally {
				IOUtils.close(outputStreamWriter);
			}
		}

	}

	/**
	 * Determines if content is null or empty after trimming it.
	 * @param content String
	 * @return boolean
	 */
	private static boolean isEmpty(String content) {
		// Whitespace-only content counts as empty, so "  " removes the converter.
		return content == null ? true : StringUtils.isEmpty(content.trim());
	}

	/**
	 * For a given data source name, file ID and consumer name, builds the file
	 * name that stores data converter. If the file exists, reads data converter
	 * file content and returns its content as JSON string. If not file found
	 * returns null.
	 * 
	 * @param dsName
	 *            the data source name
	 * @param fileID
	 *            the file or table ID
	 * @param consumerName
	 *            the consumer name
	 * @return String which represents the data converter content as JSON
	 *         (actual content of file)
	 * @throws ApiException
	 *             Error accessing file system
	 */
	public String getDataConverter(String dsName, long fileID,
			 String consumerName) {
		String result = null;

		InputStreamReader inputStreamReader = null;
		Path folder = getDataSourceConverterFolderPath(
				dsName, consumerName);
		FileSystemProvider fileSystemProvider = (FileSystemProvider) ServiceRegistrar
				.get().getService(FileSystemProvider.class);
		Path file = folder.appendPart(PathPart.FILE.getPathPart(fileID));

		// A missing file returns null; a read failure other than ApiException or
		// FileSystemException also returns null after logging.
		if (fileSystemProvider.exists(file)) {
			try {
				inputStreamReader = new InputStreamReader(
						new BufferedInputStream(
								fileSystemProvider.readFile(file)), UTF8);

				char[] buffer = new char[BUFFER_SIZE];
				int bytesRead = 0;

				StringBuilder stringBuilder = new StringBuilder();

				// Counts chars, not bytes, because the reader has already decoded UTF-8.
				while ((bytesRead = inputStreamReader.read(buffer, 0,
						BUFFER_SIZE)) != -1) {
					stringBuilder.append(buffer, 0, bytesRead);
				}

				result = stringBuilder.toString();

				// Decrypting after the full read restores the plain passwords that
				// storeDataConverter encrypted.
				result = decrypt(result);

			} catch (ApiException e) {
				throw e;
			} catch (FileSystemException e) {
				throw new ApiException(e.getError());
			} catch (Exception e) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Cannot read converter at: " + folder, e);
				}
			} finally {
				IOUtils.close(inputStreamReader);
			}
		}

		return result;
	}

	/**
	 * For a given data source name, file ID and consumer name, builds the file
	 * name that stores data converter. If the file exists then deletes it.
	 * Returns false if the deletion failed, otherwise true.
	 * 
	 * @param dsName
	 *            the data source name
	 * @param fileID
	 *            the file or table ID
	 * @param consumerName
	 *            the consumer name
	 * @return boolean If the operation succeeded
	 */
	public boolean removeDataConverter(String dsName, long fileID,
			 String consumerName) {
		Path folder = getDataSourceConverterFolderPath(
				dsName, consumerName);

		Path file = folder.appendPart(PathPart.FILE.getPathPart(fileID));
		FileSystemProvider fileSystemProvider = (FileSystemProvider) ServiceRegistrar
				.get().getService(FileSystemProvider.class);
		if (fileSystemProvider.exists(file)) {
			try {
				fileSystemProvider.delete(file);
			} catch (ApiException e) {
				throw e;
			} catch (FileSystemException e) {
				throw new ApiException(e.getError());
			} catch (Exception e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Cannot delete converter file " + file
							+ ". Reason: " + e.getMessage());
				}
				// Only unexpected exceptions return false; ApiException and FileSystemException
				// propagate instead.
				return false;
			}
		}
		return true;
	}

	/**
	 * For a given data source ID, builds the folder name that stores the data
	 * source files. If the folder exists then deletes it. Returns false if the
	 * deletion failed, otherwise true.
	 * 
	 * @param dataSourceID
	 *            the data source ID
	 * @param consumerName
	 *            the consumer name
	 * @return boolean If the operation succeeded
	 */
	public boolean removeDataSource(long dataSourceID, String consumerName) {
		// Uses the converter-path key under root and a "ds-<id>" folder, so this is a different
		// tree from the per-consumer .datasource folders used by the other methods.
		Path folder = new Path(Config.getString(ROOT_FOLDER_PATH, "."))
		.appendPart(
				Config.getString(
						DATASOURCES_CONVERTER_PATH,
						CONVERTER_PATH_DEFAULT)).appendPart(
						PathPart.DATASOURCE.getPathPart(dataSourceID));

		FileSystemProvider fileSystemProvider = (FileSystemProvider) ServiceRegistrar
				.get().getService(FileSystemProvider.class);
		if (fileSystemProvider.exists(folder)) {
			try {
				fileSystemProvider.delete(folder);
			} catch (ApiException e) {
				throw e;
			} catch (FileSystemException e) {
				throw new ApiException(e.getError());
			} catch (Exception e) {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Cannot delete data source files " + folder
							+ ". Reason: " + e.getMessage());
				}
				return false;
			}
		}
		return true;
	}
	
	// **************
	// Encryption
	// **************
	
	// Encrypts the password attributes of parser.config that are not encrypted yet
	private static String encrypt(String content) throws IOException {
		
		String resultStr = content;
		boolean encrypting = false;
		
		try {
			EncryptionProvider enc = (EncryptionProvider)ServiceRegistrar.get().getService(EncryptionProvider.class);
					
			if (content != null) {
				
				// Content that is not JSON, or where parser or config is not an object, throws
				// here. That is caught below and the content is returned unchanged.
				JSONObject jsonObject = (JSONObject)JSON.parse(new StringReader(content));
				JSONObject parser = (JSONObject)jsonObject.get(PARSER);
				
				 if (parser != null) {
					 
					 JSONObject config = (JSONObject)parser.get(CONFIG);
					 
					 if (config != null) {
						 Set<String> attrs = config.keySet();
						 
						 if (attrs != null) {
							 
							 for (String attr : attrs) {
								
								 if (attr.toLowerCase().contains(PASSWORD)) {
									 
									 String passwd = (String)config.get(attr);
									 
									 // A non-string value throws ClassCastException before this
									 // check, so the content is returned unchanged.
									 if (passwd != null && !passwd.startsWith(CRYPTO_PREFIX)) {
										
										 // The flag marks a failure inside the encryption call
										 // itself, which must stop the store rather than save a
										 // plain password.
										 encrypting = true;
										 String encrypted = enc.encryptAsBase64(passwd.getBytes(UTF8));
										 encrypting = false;
										 config.put(attr, CRYPTO_PREFIX + encrypted);
									 }
								 }
							 }
							 
							 // The content is re-serialized only when config exists, so key order
							 // and formatting may differ from the input.
							 resultStr = jsonObject.toString();
						 }
						 
					 }
				 }
				 
				
			}
			
		}
		catch(Throwable t) {
			LOG.error("Cannot encrypt: " + t.getLocalizedMessage());
			// Parse or shape failures leave content as is, but encryption failures throw so
			// storeDataConverter does not write.
			if (encrypting) {
				throw new IOException("Cannot encrypt: " + t.getLocalizedMessage(), t);
			}
		}
		
		return resultStr;
	}
	
	// Decrypts the encrypted password attributes of parser.config
	private static String decrypt(String content) throws IOException {
		
		// Decryption failures are logged and swallowed, so the caller may get the stored text with
		// "crypto:" values still in it.
		String resultStr = content;
		
		try {
			EncryptionProvider enc = (EncryptionProvider)ServiceRegistrar.get().getService(EncryptionProvider.class);
					
			if (content != null) {
				
				JSONObject jsonObject = (JSONObject)JSON.parse(new StringReader(content));
				JSONObject parser = (JSONObject)jsonObject.get(PARSER);
				
				 if (parser != null) {
					 
					 JSONObject config = (JSONObject)parser.get(CONFIG);
					 
					 if (config != null) {
						 Set<String> attrs = config.keySet();
						 
						 if (attrs != null) {
							 
							 for (String attr : attrs) {
								
								 if (attr.toLowerCase().contains(PASSWORD)) {
									 
									 String passwd = (String)config.get(attr);
									 
									 if (passwd != null && passwd.startsWith(CRYPTO_PREFIX)) {
										 // Strips "crypto:" and decrypts the rest, the reverse of
										 // encryptAsBase64 in encrypt.
										 byte[] decryptedPass = enc.decrypt(passwd.substring(CRYPTO_PREFIX.length()));
										 config.put(attr, new String(decryptedPass, UTF8));
									 }
								 }
							 }
							 
							 resultStr = jsonObject.toString();
						 }
						 
					 }
				 }
				 
				
			}
			
		}
		catch(Throwable t) {
			LOG.error("Cannot decrypt: " + t.getLocalizedMessage());
		}
		
		return resultStr;
	}
	
}
