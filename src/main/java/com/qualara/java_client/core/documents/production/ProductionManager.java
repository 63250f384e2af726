/*
 * Runs a production job file on its own thread, so the job file must be set with setJob before the
 * thread starts. In background mode the job is handed to a remote production server using the
 * server, user and password command-line switches. Otherwise run builds one syntax stream from the
 * job's symbols, a unicode setting and each listed syntax file, and may wrap that stream in
 * repository connection and output capture commands. It then writes the stream to a temporary
 * file, executes it through an INSERT command, and exports or prints the designated output
 * document. A single static error handler echoes dispatched errors to standard error, and the
 * finally block of run always ends the session.
 */
package com.qualara.java_client.core.documents.production;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.CommandLineKeyword;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.prefs.ExecStartupPreferences;
import com.qualara.java_client.core.comp_util.LocalFileSysUtil;
import com.qualara.java_client.core.comp_util.PES_Repository;
import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.comp_util.PesFile;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.documents.syntax.ISyntaxDocument;
import com.qualara.java_client.core.documents.syntax.SyntaxEncodingMarkerUtils;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.error_handler.ErrorDispatcher;
import com.qualara.java_client.core.error_handler.ErrorEventMsg;
import com.qualara.java_client.core.error_handler.ICoreErrorHandler;
import com.qualara.java_client.core.error_handler.IErrorHandler;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.engine.ScriptEngine;
import com.qualara.java_client.core.server.ClusterObject;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.IServerComm;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.packages.BackendPkg;
import com.qualara.java_client.core.server.packages.PackageMgr;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.shared.core_tools.file.SpssFile;
import com.qualara.shared.export.BMPGraphExportOptions;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.EMFGraphExportOptions;
import com.qualara.shared.export.EPSGraphExportOptions;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.JPGGraphExportOptions;
import com.qualara.shared.export.PDFDocumentExportOptions;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.qualara.shared.export.PPTDocumentExportOptions;
import com.qualara.shared.export.TIFFGraphExportOptions;
import com.qualara.shared.export.TextDocumentExportOptions;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.PASWFileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * The ProductionManager class is used to run a production job file.
 */
public class ProductionManager extends Thread
{
	/**
	 * Job file read by run, runInBatchMode and openProductionDocument; each of them opens it
	 * again, so it must be set before any of them is used.
	 */
	private File					mFile;
	/**
	 * Shared by all instances and created by the first constructor, so only one listener is ever
	 * added to the dispatcher from here.
	 */
	private static IErrorHandler	sErrorHandler;

	/**
	 * Construct the production manager.
	 */
	public ProductionManager()
	{
		// Without this check every new manager would add another listener, and each dispatched
		// error would be printed once per instance.
		if (sErrorHandler == null)
		{
			sErrorHandler = new ProductionJobErrorHandler();
			ErrorDispatcher.getErrorDispatcher().addListener(sErrorHandler);
		}
	}

	/**
	 * Puts a job file into the production manager.
	 * 
	 * @param jobFile
	 *            the job file.
	 */
	public void setJob(File jobFile)
	{
		mFile = jobFile;
	}

	/**
	 * Does nothing unless the server, user and password switches are all present. It reopens the
	 * job file as a separate document, builds the server object, submits the job, and disconnects
	 * in the finally block; the returned code is only traced.
	 */
	void runInBatchMode()
	{
		if (CommandLine.isServer() && CommandLine.isUser() && CommandLine.isPassword())
		{
			ProductionJobClient prodJobClient = null;
			ProductionDocument prodDoc = new ProductionDocument();
			if (prodDoc.openDocument(mFile))
			{
				int rt = ProductionJobErrorCodes.PRODUCTIONJOB_NOERROR;
				boolean discRet;
				try
				{
					// Only the first parameter of each switch is used.
					String server = CommandLine.getSwitch(CommandLineKeyword.SERVER).getParameters()[0];
					String userId = CommandLine.getSwitch(CommandLineKeyword.USER).getParameters()[0];
					String password = CommandLine.getSwitch(CommandLineKeyword.PASSWORD).getParameters()[0];

					ServerObject server2connect;
					// Without an "ssl:" or "inet:" prefix the text before the last colon names a
					// cluster with port 0, so "hostA:3022" gives "hostA". With a prefix, the host
					// sits between the first and last colons and the port follows the last one, so
					// "ssl:hostA:2023" gives host "hostA" and port 2023.
					if (!server.startsWith("ssl:") && !server.startsWith("inet:"))
					{
						String servername = server.substring(0, server.lastIndexOf(':'));
						server2connect = new ClusterObject(servername, "", 0);
					}
					else
					{
						String servername = server.substring(server.indexOf(':') + 1, server.lastIndexOf(':'));
						int port = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
						server2connect = new ServerObject(servername, "", port);
					}
					// Only the "ssl:" prefix sets the TLS protocol; "inet:" keeps the object's
					// default.
					if (server.startsWith("ssl:"))
					{
						server2connect.setSslProtocolType(ServerObject.SslProtocolType.TLSv1);
					}
					server2connect.setUserID(userId);
					server2connect.setPassword(password);
					// An empty password turns credential use off, although the user id is still
					// stored.
					server2connect.setUseCredentials(password.length() > 0);

					prodJobClient = ProductionJobClient.getProductionJobClient(server2connect);
					rt = prodJobClient.createServerProductionJob(prodDoc);
					ComponentState.trace1("createServerProductionJob result:" + rt, 3840);
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				finally
				{
					// The client stays null if getProductionJobClient threw, and in that case
					// there is nothing to disconnect.
					if (prodJobClient != null)
					{
						discRet = prodJobClient.disconnect();
						ComponentState.trace1("disconnect :" + discRet, 3840);
					}
				}
			}
		}
	}

	/**
	 * Run the job specified in the production manager.
	 */
	public void run()
	{
		try
		{
			// If the job file cannot be opened nothing is executed, but the finally block still
			// ends the session.
			ProductionDocument prodDoc = openProductionDocument();
			if (prodDoc != null)
			{
				ComponentState.trace("ProductionManager.runJob(): " + mFile.getCanonicalPath());
				final ProductionJob job = prodDoc.getJob();
				if (CommandLine.isBackground())
				{
					// Batch mode reopens the file itself, so the symbol, syntax and export steps
					// below are skipped entirely.
					runInBatchMode();
				}
				else
				{

					// Command-line symbols override defaults only for symbols the job already
					// declares; others are ignored. For example, a job symbol "region" with
					// default "east" and a command-line value region=west ends with default
					// "west".
					LinkedHashMap<String, ProductionSymbol> map = job.getSymbols();
					for (Map.Entry<String, String> cmdLineSymbol : CommandLine.getSymbols().entrySet())
					{
						ProductionSymbol jobFileSymbol = map.get(cmdLineSymbol.getKey());
						if (jobFileSymbol != null)
						{
							jobFileSymbol.setDefault(cmdLineSymbol.getValue());
						}
					}

					// Show prompt symbols dialog
					if (!map.isEmpty() && CommandLine.promptForSymbols())
					{
						// The dialog may return a different map, and a null return means it was
						// cancelled. The job then stops before anything executes, and finally
						// still shuts down.
						map = AppMgr.getAppMgr().promptForSymbols(mFile.getName(), map);
						// status from dialog
						if (map == null)
						{
							return;
						}
					}

					// Accumulates, in order, the DEFINE blocks, the _SET UNICODE command, and the
					// contents of each syntax file in job order.
					StringBuffer syntax = new StringBuffer();
					// define symbols referenced from command line syntax
					for (Iterator<Map.Entry<String, ProductionSymbol>> it = map.entrySet().iterator(); it.hasNext();)
					{
						ProductionSymbol symbol = it.next().getValue();
						// define command to create symbol
						if (symbol.validateName())
						{
							// For a symbol "n" with the unquoted value 5 this emits "DEFINE @n
							// ()", then "    5.", then "!ENDDEFINE." followed by a blank line.
							syntax.append("DEFINE @").append(symbol.getName()).append(" ()");
							syntax.append("\n    ");
							if (symbol.quoteValue())
							{
								syntax.append(CharacterUtil.smartQuote(symbol.getDefault()));
							}
							else
							{
								syntax.append(symbol.getDefault());
							}
							syntax.append(".\n");
							syntax.append("!ENDDEFINE.\n\n");
						}
						else
						{
							// A single invalid symbol name abandons the whole job, including any
							// blocks already built.
							return;
						}
					}

					// Set unicode setting before executing the files
					syntax.append(String.format(Locale.US, "_SET UNICODE=%1$s.\n\n",
							job.getUnicode() ? "ON" : "OFF"));

					String filePath;
					for (Iterator<String> it = job.getSyntaxFilenames().iterator(); it.hasNext();)
					{
						String fileName = it.next();
						// Environment variables are expanded for each name, but the error message
						// below reports the name as written in the job.
						filePath = LocalFileSysUtil.getLocalFileSysUtil().ExpandEnvVars(fileName);
						final File syntaxFile = new File(filePath);
						//guard against missing file
						if (!syntaxFile.exists() || !syntaxFile.isFile())
						{
							// A missing file is reported and skipped; the remaining files still
							// run, and no separator is appended for it.
							String errorStr = String.format(
									CoreResUtil.getString("ERR_PRODUCTION_SYNTAX_FILE_NOT_FOUND"), fileName);
							ErrorDispatcher.getErrorDispatcher().dispatchError(errorStr, null);
							ComponentState.trace1(errorStr, 3840);
						}
						else
						{
							try
							{
								// The file is read on the Swing event thread while this thread
								// waits, so each file's text is appended before the next file is
								// handled. If an exception is only printed, that file's text may
								// be absent, but the separator is still added.
								SwingUtilities.invokeAndWait(new Runnable()
									{
										public void run()
										{

											String encoding = null;
											SyntaxEncodingMarkerUtils utils = new SyntaxEncodingMarkerUtils();
											// An encoding marker inside the file takes precedence;
											// otherwise UTF-8 is used in unicode mode, or the
											// current charset when unicode is off.
											encoding = utils.getDocumentEncodingMarkerValue(syntaxFile);
											if (encoding == null)
											{
												encoding = job.getUnicode()
														? "UTF-8"
														: ComponentState.getCurrentCharsetName();
											}
											Charset encodingCharset = Charset.forName(encoding);
											ISyntaxDocument document = SyntaxMgr.getSyntaxMgr().openSyntaxDocument(
													syntaxFile, encodingCharset, false);
											// If the document could not be opened, the file
											// contributes only the blank-line separator.
											if (document != null)
											{
												syntax.append(document.getSyntax());
												SyntaxMgr.getSyntaxMgr().closeSyntaxDocument(document);
											}
										}
									});
							}
							catch (InterruptedException e)
							{
								e.printStackTrace();
							}
							catch (InvocationTargetException e)
							{
								e.printStackTrace();
							}
							syntax.append("\n\n");
						}
					}

					// Set only when OMS sends the output to a repository file, in which case the
					// export and print steps at the end are skipped.
					boolean disableDirectOutput = false;
					RepositoryConnectionDescriptor repositoryConnectionDescriptor = job.getRepositoryConnectionDescriptor();
					if (repositoryConnectionDescriptor != null)
					{
						StringBuffer prependSyntax = new StringBuffer();
						// The repository settings take effect only with a non-null host and a
						// positive port; otherwise no connect command is built.
						if (repositoryConnectionDescriptor.getHostName() != null
								&& repositoryConnectionDescriptor.getPortNumber() > 0)
						{
							String useSSL = repositoryConnectionDescriptor.getUseSSL() ? "YES" : "NO";
							prependSyntax.append("REPOSITORY CONNECT");
							prependSyntax.append("\n    /SERVER HOST='");
							prependSyntax.append(repositoryConnectionDescriptor.getHostName());
							prependSyntax.append(":");
							prependSyntax.append(repositoryConnectionDescriptor.getPortNumber());
							// A context root "reports" becomes "host:8080/reports", while
							// "/reports" is appended as given.
							String contextRoot = repositoryConnectionDescriptor.getContextRoot();
							//Append context root to path, if it exists.
							if (contextRoot.length() > 0)
							{
								//add forward slash before context root?
								String firstChar = contextRoot.substring(0, 1);
								if (!"/".equals(firstChar))
								{
									prependSyntax.append("/");
								}
								prependSyntax.append(contextRoot);
							}
							prependSyntax.append("' SSL=");
							prependSyntax.append(useSSL);

							// Credentials
							String userName = repositoryConnectionDescriptor.getUserName();
							String password = repositoryConnectionDescriptor.getPassword();
							// The LOGIN subcommand is written only when both the user name and the
							// password are non-null. The password is written in encrypted form and
							// flagged with ENCRYPTEDPWD=YES, and PROVIDER is inserted between them
							// when provider info exists.
							if (userName != null && password != null)
							{
								PassEncrypt passEncrypt = new PassEncrypt();
								String encryptedPassword = passEncrypt.encryptString(password, "'");
								prependSyntax.append("\n    /LOGIN USER='");
								prependSyntax.append(userName);
								prependSyntax.append("' PASSWORD='");
								prependSyntax.append(encryptedPassword);
								if (repositoryConnectionDescriptor.getProviderInfo() != null)
								{
									prependSyntax.append("' PROVIDER='");
									prependSyntax.append(repositoryConnectionDescriptor.getProviderInfo()
											.getProviderKey());
								}
								prependSyntax.append("' ENCRYPTEDPWD=YES");
							}

							// Let's check to see if the destination is to the repository.
							prependSyntax.append(".\n");
							// The REPOSITORY CONNECT text built above reaches the syntax only when
							// the output path is a repository URI; otherwise it is dropped.
							ProductionOutput jobOutput = job.getOutput();
							String outputUri = jobOutput.getPath();
							if (PES_Repository.isPesUri(outputUri))
							{
								PesFile pesFile = new PesFile(outputUri);
								String formatKey;
								// WEB_REPORTS selects the SPW key; every other output format
								// selects SPV.
								if (jobOutput.getOutputFormat() == OutputFormat.WEB_REPORTS)
								{
									formatKey = "SPW";
								}
								else
								{
									formatKey = "SPV";
								}
								String destSyntax = String
										.format(Locale.US,
												"OMS\n  /SELECT ALL\n  /DESTINATION FORMAT=%1$s\n  OUTFILE=%2$s VIEWER=NO.\n",
												formatKey, CharacterUtil.smartQuote(pesFile.getUri()));
								// The final order is connect, OMS destination, job syntax, then
								// OMSEND, so all output produced by the job is captured into the
								// repository file.
								StringBuffer newSyntax = new StringBuffer();
								newSyntax.append(prependSyntax);
								newSyntax.append(destSyntax);
								newSyntax.append(syntax);
								newSyntax.append("\nOMSEND.\n");
								// The buffer is cleared and refilled in place, so later steps keep
								// using the same syntax object.
								syntax.delete(0, syntax.length());
								syntax.append(newSyntax);
								disableDirectOutput = true;
							}
						}
					}

					// create a temporary syntax file for the concatenated syntax. Include the base name
					// of the input job file name.
					SpssFile jobFile = new SpssFile(mFile.getCanonicalPath());
					String prefix = jobFile.getBasename();
					// Keeps the prefix at least three characters long: basename "ab" becomes
					// "ab_", and an empty basename becomes "___".
					while (prefix.length() < 3)
					{
						prefix = prefix + "_";
					}

					File tempSyntaxFile = PASWFileUtil.createTempFile(prefix, ".sps",
							ExecStartupPreferences.getTempDirectory());

					// Write the syntax file out with the specified encoding.
					Charset charset;
					// The temporary file uses UTF-8 or the codepage charset, which is not
					// necessarily the same charset that was used to read a syntax file without a
					// marker.
					if (job.getUnicode())
					{
						charset = Charset.forName("UTF-8");
					}
					else
					{
						charset = Charset.forName(ComponentState.getCodepageCharsetName());
					}
					// The temporary file is opened as a syntax document, its text is replaced, and
					// it is saved with the chosen charset and then closed.
					ISyntaxDocument document = SyntaxMgr.getSyntaxMgr().openSyntaxDocument(tempSyntaxFile, charset,
							false);
					document.setSyntax(syntax.toString());
					document.saveDocument(tempSyntaxFile, charset);
					SyntaxMgr.getSyntaxMgr().closeSyntaxDocument(document);

					// Execute the temporary syntax file
					String INSERT_SyntaxFileName;
					// A local server reads the temporary file directly. A remote server gets a
					// copy through the package's sendFile and is given the returned path; a null
					// or empty path is only traced, and execution still proceeds.
					if (DataServerProxy.getDataProxy().getServerObject().isLocalServer())
					{
						INSERT_SyntaxFileName = tempSyntaxFile.getCanonicalPath();
					}
					else
					{
						IServerComm conn = DataServerProxy.getDataProxy().getServerConnection();
						BackendPkg spsswPkg = (BackendPkg) PackageMgr.getPkgMgr().getPackage(conn, "SpsswPackage");
						INSERT_SyntaxFileName = spsswPkg.sendFile(tempSyntaxFile);
						if ((INSERT_SyntaxFileName == null) || INSERT_SyntaxFileName.length() == 0)
						{
							ComponentState.trace("ProductionManager.runJob(): remote syntax file not found.");
						}
					}
					// Produces "INSERT", then "    FILE=" with the quoted path, then "    SYNTAX="
					// and "    ERROR=" with the job's values in upper case. Locale.ENGLISH keeps
					// the upper-casing independent of the default locale.
					StringBuffer INSERT_SyntaxBuf = new StringBuffer("INSERT");
					INSERT_SyntaxBuf.append("\n    ");
					INSERT_SyntaxBuf.append("FILE=").append(CharacterUtil.smartQuote(INSERT_SyntaxFileName));
					INSERT_SyntaxBuf.append("\n    ");
					INSERT_SyntaxBuf.append("SYNTAX=").append(
							job.getSyntaxFormat().getValue().toUpperCase(Locale.ENGLISH));
					INSERT_SyntaxBuf.append("\n    ");
					INSERT_SyntaxBuf.append("ERROR=").append(
							job.getSyntaxErrorHandling().getValue().toUpperCase(Locale.ENGLISH));
					INSERT_SyntaxBuf.append(".\n\n");

					// The temporary file is deleted once this call returns; a copy sent to a
					// remote server is not deleted here.
					SyntaxMgr.getSyntaxMgr().executeSynchronousSyntax(INSERT_SyntaxBuf.toString(), 300000);
					tempSyntaxFile.delete();

					// Wait until the processor is idle (done syntaxing).
					ComponentState.waitUntilProcessorIdle(1000L * 60 * 5); // wait for up to 5 mins.

					// ////////////////////////////////////////////////////////////
					// Export the designated output document to the specified path
					if (!disableDirectOutput)
					{
						// The designated document is exported first, and then printed without a
						// dialog when the job asks for printing and a UI agent exists.
						IOutputDocument outputDoc = OutputManager.getOutputManager().getDesignatedDocument();
						output(outputDoc, job.getOutput());

						// print the designated output document
						if (job.print())
						{
							ICoreDocumentUIAgent agent = outputDoc.getUIAgent();
							if (agent != null)
							{
								agent.printDocNoDialog();
							}
						}
					}
				}
			}
		}
		catch (IOException e)
		{
			// Covers failures of the canonical path, temporary file and save steps; the finally
			// block still runs.
			e.printStackTrace();
		}
		finally
		{
			// trigger shutdown even if error
			if (CommandLine.isBackground())
			{
				// this is part of background mode, so close session data
				AppMgr.getAppMgr().closeSessionData(false);
			}
			else
			{
				// The foreground path polls every 10 ms until no script process is alive, ignoring
				// interrupts, and then runs syntax that suppresses errors and finishes the
				// session.
				while (ScriptEngine.getScriptEngine().isAnyScriptProcessAlive())
				{
					try
					{
						Thread.sleep(10);
					}
					catch (InterruptedException e)
					{
					}
				}
				SyntaxMgr.getSyntaxMgr().executeSyntax("_SET ERRORS=NONE. \n_FIN.");
			}
		}
	}

	/**
	 * Open a production document.
	 * 
	 * @return a production document.
	 */
	public ProductionDocument openProductionDocument()
	{
		// A fresh document is created on each call, and null is returned when the file cannot be
		// opened.
		ProductionDocument prodDoc = new ProductionDocument();
		if (prodDoc.openDocument(mFile))
		{
			return prodDoc;
		}
		return null;
	}

	/**
	 * Export the input document to the specified format and destination. Failures are reported through the
	 * error dispatcher.
	 */
	public void output(IOutputDocument outputDocument, ProductionOutput prodOutput)
	{
		// Both option sets are built from the same settings. Either set may be null, and the
		// decision below uses both of them.
		GraphExportOptions graphOptions = getGraphOptions(prodOutput);
		DocumentExportOptions docOptions = getDocumentOptions(prodOutput);

		//see if we can write to the file
		String outPath = prodOutput.getPath();
		File outFile = new File(outPath);
		File dir = outFile.getParentFile();
		File tmpFile;
		try
		{
			// Creating a temporary file in the target folder serves as a writability probe. The
			// probe file is removed at once, and deleteOnExit acts as a fallback.
			tmpFile = PASWFileUtil.createTempFile("prod", ".spv", dir);
			tmpFile.deleteOnExit();
		}
		catch (IOException e)
		{
			tmpFile = null;
		}
		// A failed probe, or an existing output file that cannot be written, is reported and the
		// export is skipped.
		if (tmpFile == null || (outFile.exists() && !outFile.canWrite()))
		{
			String errMessage = String.format(
					CoreResUtil.getString("ERR_PRODUCTION_OUTPUT_FILE_NOT_WRITABLE"), outPath);
			ErrorDispatcher.getErrorDispatcher().dispatchError(errMessage, null);
			ComponentState.trace1(errMessage, 3840);
		}
		else
		{
			tmpFile.delete();
			try
			{
				// The VIEWER format, or a format with neither option set, saves the document
				// natively; every other format goes through export.
				if (prodOutput.getOutputFormat() == OutputFormat.VIEWER
						|| (docOptions == null && graphOptions == null))
				{
					// only save document
					outputDocument.saveDocument(outFile, false);
				}
				else
				{
					outputDocument.export(docOptions, graphOptions, outPath, IExportOptions.ObjectToExport.All);
				}
			}
			catch (Throwable t)
			{
				//output failed
				outFile = null;
			}
			// Any throwable from saving or exporting, or a zero-length output file, is reported as
			// a write failure.
			if (outFile == null || outFile.length() == 0)
			{
				String errMessage = String.format(
						CoreResUtil.getString("ERR_PRODUCTION_OUTPUT_FILE_WRITE_FAILED"), outPath);
				ErrorDispatcher.getErrorDispatcher().dispatchError(errMessage, null);
				ComponentState.trace1(errMessage, 3840);
			}
		}
	}

	/**
	 * Maps the image format to its graph options, leaving null for any other value. POWER_POINT
	 * output always uses JPG options whatever image format is set, so PDF with PNG gives PNG
	 * options, while PowerPoint with PNG gives JPG.
	 */
	private GraphExportOptions getGraphOptions(ProductionOutput prodOutput)
	{
		GraphExportOptions graphOptions = null;
		switch (prodOutput.getImageFormat())
		{
		case BMP:
			graphOptions = new BMPGraphExportOptions();
			break;
		case EMF:
			graphOptions = new EMFGraphExportOptions();
			break;
		case EPS:
			graphOptions = new EPSGraphExportOptions();
			break;
		case JPG:
			graphOptions = new JPGGraphExportOptions();
			break;
		case PNG:
			graphOptions = new PNGGraphExportOptions();
			break;
		case TIF:
			graphOptions = new TIFFGraphExportOptions();
			break;
		}
		if (prodOutput.getOutputFormat() == OutputFormat.POWER_POINT)
		{
			graphOptions = new JPGGraphExportOptions();
		}

		if (graphOptions != null)
		{
			// The image size is applied only when some graph options were chosen.
			graphOptions.setGraphImageSize(prodOutput.getImageSize());
		}

		return graphOptions;
	}

	/**
	 * Returns null for VIEWER and for any format not listed, which makes output() save natively
	 * when no graph options exist either. Every listed format uses the print-layer pivot setting.
	 */
	private DocumentExportOptions getDocumentOptions(ProductionOutput prodOutput)
	{
		DocumentExportOptions docOptions = null;
		// Create document options unless the output is going to the viewer.
		switch (prodOutput.getOutputFormat())
		{
		case HTML:
			docOptions = new DocumentExportOptions();
			docOptions.setDocumentType(IExportOptions.ExportDocumentType.HTML);
			docOptions.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
			break;

		case EXCEL:
			docOptions = new DocumentExportOptions();
			docOptions.setDocumentType(IExportOptions.ExportDocumentType.Excel);
			docOptions.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
			// The Excel formats always create a new workbook rather than modifying an existing
			// one.
			docOptions.setExcelOperationOption(IExportOptions.ExcelOperationOptions.CreateWorkbook);
			break;
		case EXCELX:
			docOptions = new DocumentExportOptions();
			docOptions.setDocumentType(IExportOptions.ExportDocumentType.Excelx);
			docOptions.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
			docOptions.setExcelOperationOption(IExportOptions.ExcelOperationOptions.CreateWorkbook);
			break;
		case EXCELM:
			docOptions = new DocumentExportOptions();
			docOptions.setDocumentType(IExportOptions.ExportDocumentType.Excelm);
			docOptions.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
			docOptions.setExcelOperationOption(IExportOptions.ExcelOperationOptions.CreateWorkbook);
			break;
		case TEXT_CODEPAGE:
		case TEXT_UTF8:
		case TEXT_UTF16:
			TextDocumentExportOptions txtOptions = new TextDocumentExportOptions();
			docOptions = txtOptions;
			// Only the SPACE separator applies the border characters, autofit and column width; a
			// null width keeps the default width.
			if (prodOutput.getTableColumnSeparator() == ProductionOutput.TableColumnSeparator.TAB)
			{
				txtOptions.setTextDocOption(IExportOptions.TextOptions.TxtUseTabs);
			}
			else if (prodOutput.getTableColumnSeparator() == ProductionOutput.TableColumnSeparator.SPACE)
			{
				txtOptions.setTextDocOption(IExportOptions.TextOptions.TxtUseSpaces);
				txtOptions.setRowTxtBorderCharacter(prodOutput.getTableRowBorder());
				txtOptions.setColTxtBorderCharacter(prodOutput.getTableColumnBorder());
				txtOptions.setTextWidthAutofit(prodOutput.getTableColumnAutofit());
				Integer colWidth = prodOutput.getTableColumnWidth();
				if (colWidth != null)
					txtOptions.setTxtColumnWidth(colWidth);
			}

			// The inner switch picks the text encoding type for the three text formats that share
			// the setup above.
			switch (prodOutput.getOutputFormat())
			{
			case TEXT_CODEPAGE:
				docOptions.setDocumentType(IExportOptions.ExportDocumentType.Text);
				break;
			case TEXT_UTF8:
				docOptions.setDocumentType(IExportOptions.ExportDocumentType.UTF8);
				break;
			case TEXT_UTF16:
				docOptions.setDocumentType(IExportOptions.ExportDocumentType.UTF16);
				break;
			}
			docOptions.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
			break;

		case WORD:
			docOptions = new DocumentExportOptions();
			docOptions.setDocumentType(IExportOptions.ExportDocumentType.WordRTF);
			docOptions.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
			break;

		case POWER_POINT:
			PPTDocumentExportOptions pptOptions = new PPTDocumentExportOptions();
			docOptions = pptOptions;
			pptOptions.setPPTUseViewerOutlines(prodOutput.getTableSlideTitle());
			docOptions.setDocumentType(IExportOptions.ExportDocumentType.PPT);
			docOptions.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
			// Only PowerPoint export sets the model view option.
			docOptions.setModelViewOption(IExportOptions.ModelViewOptions.MVPrintSetting);
			break;

		case PDF:
			PDFDocumentExportOptions pdfOptions = new PDFDocumentExportOptions();
			docOptions = pdfOptions;
			pdfOptions.setPDFEmbedBookmarks(prodOutput.getTableEmbedBookmark());
			pdfOptions.setPDFEmbedFonts(prodOutput.getTableEmbedFont());
			docOptions.setDocumentType(IExportOptions.ExportDocumentType.PDF);
			docOptions.setPivotTableOption(IExportOptions.PivotTableOptions.PTUsePrintLayerSetting);
			break;
		}
		// Any non-null document options, whatever their format, include footnotes and captions.
		if (docOptions != null)
		{
			// the above document formats should also display captions and footnotes
			docOptions.setIncludeFootnotesAndCaptions(true);
		}

		return docOptions;
	}

	/**
	 * Writes only the error string of each dispatched message to standard error.
	 */
	private class ProductionJobErrorHandler implements ICoreErrorHandler
	{
		public void handleError(ErrorEventMsg msg)
		{
			System.err.println(msg.getErrorString());
		}
	}

}
