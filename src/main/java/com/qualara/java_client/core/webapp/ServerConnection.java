/*
 * Wraps one data server connection: it keeps a connected flag under a lock, on top of the comm
 * object's own link state, lists remote directories and runs syntax. sendSyntax asks
 * getFullOMSSyntax for a server temp file name and builds a command block. The block puts session
 * SET commands first, then wraps the caller's syntax in an OMS/OMSEND pair tagged with the
 * connection ID, so output lands in that temp file. After synchronous execution the file is copied
 * to a local file and/or a stream and then deleted on the server. HTML goes through helpers that
 * also move the sibling _files image directory. SyntaxExecutionContainer carries the built syntax
 * and the output file name between these steps.
 */
package com.qualara.java_client.core.webapp;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.fopen.RefFile;
import com.qualara.java_client.core.comp_util.UtilityProxy;
import com.qualara.java_client.core.server.DataServerProxy;
import com.qualara.java_client.core.server.RemoteServerComm;
import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.core.server.messages.fopenmsg.DirEntryNode;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.TraceSettings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * The ServerConnection class handles a connection to the spss data server
 *
 */
public class ServerConnection 
{
	/**
	 * Set once in the constructor; used for disconnect and for looking up the server object.
	 */
	private DataServerProxy dataServerProxy;
	/**
	 * Comm object taken from the proxy; it runs syntax and supplies the remote file system view
	 * and the utility proxy used for temp files.
	 */
	private RemoteServerComm remoteServerComm;
	/**
	 * Read and written only while holding connectedLock, so disconnect and the checks in
	 * isConnected, getServerFileList and setUnicodeOn see one value.
	 */
	private boolean          connected = false;
	private final Object     connectedLock = new Object();
	/**
	 * Static and read once; used only to lay out trace output.
	 */
	private	static	String	LINE_SEPERATOR = System.getProperty("line.separator");
	/**
	 * Argument for the OMS /SELECT subcommand in non-SAV output; starts as ALL and is changed only
	 * through setSelectOMSOptions.
	 */
	private String selectOMSOptions = "ALL";	
	
	/**
	 * Held for callers through the accessors below; nothing else in this class reads them.
	 */
	private Socket dataInputSocket  = null;
	private Socket dataOutputSocket = null;

	/**
	 * Constructor.
	 * @param comm reference to comm proxy which handles connection to data server.
	 */
	public ServerConnection(DataServerProxy comm)
	{
		synchronized (connectedLock) 
		{
			connected = true;
		}
		dataServerProxy = comm;	// save off and get jni server object reference
		// The cast requires the proxy's connection to be a RemoteServerComm; any other type throws
		// ClassCastException here.
		remoteServerComm = (RemoteServerComm )comm.getServerConnection();	
	}
	
	/**
	 * Return true if connected to server.
	 * @return true if connected to server
	 */
	public boolean isConnected()
	{
		synchronized (connectedLock) {
			// Both must hold: after disconnect the local flag is false whatever the comm reports,
			// and a link lost on the comm side reads as false even while the flag is still true.
			return connected && remoteServerComm.isConnected();
		}
	}

	/**
	 * Disconnect from the server.
	 */
	public void disconnect()
	{
		synchronized (connectedLock) 
		{
			// The flag is cleared and the proxy is disconnected under the same lock, so
			// isConnected callers block until the disconnect call returns.
			connected = false; 
			dataServerProxy.disconnectServerMulti();
		}
	}
	
	/**
	 * Gets a list of File(s) within a directory.
	 * @param remotePath is a String representing the path of the directory 
	 * @return File[] is an array of RefFile objects 
	 */
	public File [] getServerFileList(String remotePath)
	{
		synchronized (connectedLock) 
		{
			// Returns null, not an empty array, when disconnected; the lock is released before the
			// remote listing.
			if (! connected) return null;
		}
		RefFile hostPathFile = new RefFile(remotePath);
		remoteServerComm.getRemoteFileSystemView().getDefaultDirectory();
		// Entries come back as RefFile objects, which the HTML helpers cast back to reach their
		// path nodes.
		return remoteServerComm.getRemoteFileSystemView().getFiles(hostPathFile, false); 
	}
    
    /**
     * Executes the syntax
     * @param syntax - String representing syntax to execute
     * @param syntaxParms - SyntaxExecutionParameters object representing the information needed to execute and 
     * return output 
     * @return success - true if the syntax was executed successfully
     */
	public boolean sendSyntax(String syntax, SyntaxExecutionParameters syntaxParms) 
	{
		// Goes through isConnected, so both the local flag and the comm link must be up.
		if (!isConnected()) 
		{
			TraceSettings.trace1("No valid Statistics Server connection", 16777216);
			return false;
		}

		// Null means no server temp file name was obtained, even after the retries in
		// getFullOMSSyntax.
		SyntaxExecutionContainer container = getFullOMSSyntax(syntax, syntaxParms);
		if (container ==  null) 
		{
			TraceSettings.trace1("failed to execute syntax :\n" + syntax, 16777216);
			return false;
		}

		String fullSyntax = container.getExecutionSyntax();		
		String serverTempFile = container.getServerTempFile();
		boolean success;
		TraceSettings.trace1("About to send syntax, connectionId:"+remoteServerComm.getConnectionID(),16777216);
		// Output is copied only when this returns true; on failure the temp file is neither copied
		// nor deleted.
		success = remoteServerComm.getSyntaxMgr().executeSynchronousSyntax(fullSyntax, syntaxParms.getWaitTime());					
		
		if (success) 
		{
			UtilityProxy utProxy  = remoteServerComm.getUtilityProxy();
			
			// A null or empty output filename skips the local copy; the output type is compared
			// without regard to case.
			if (syntaxParms.getOutputFilename() != null && syntaxParms.getOutputFilename().length() > 0) 
			{
				// client side
				if (syntaxParms.getOutputType().equalsIgnoreCase("HTML")) 
				{
					success = copyHTMLFileFromServer(utProxy, serverTempFile, syntaxParms.getOutputFilename());
				}
				else 
				{
					success = utProxy.copyServerFile(serverTempFile, syntaxParms.getOutputFilename(), false);
				}
			} 

			// Runs independently of the file copy; when both targets are set, the returned success
			// is the stream copy's result, since it overwrites the earlier one.
			if (syntaxParms.getOutputStream() != null) 
			{
				// server side
				if (syntaxParms.getOutputType().equalsIgnoreCase("HTML")) 
				{
					success = copyHTMLStreamFromServer(utProxy, serverTempFile, syntaxParms.getOutputStream());
				}
				else 
				{
					success = utProxy.copyServerFile(serverTempFile, "", syntaxParms.getOutputStream(), false);
				}
			}
			
			// Runs after both copies, whether they succeeded or not.
			utProxy.deleteServerFile(serverTempFile);
		}								
		TraceSettings.trace1(LINE_SEPERATOR +"ConnectionId:"+ remoteServerComm.getConnectionID()+ " Syntax:" + LINE_SEPERATOR + fullSyntax + LINE_SEPERATOR + "success is " +success+ LINE_SEPERATOR, 16777216);
		return success;
	}

	public void setSelectOMSOptions(String options)
	{
		// Null or empty input is ignored, so the last accepted value, initially ALL, stays in use.
		if (options != null && options.length() > 0)
		{
			selectOMSOptions = options;
		}
	}

	/**
	 * Used to generate the full syntax which needs to be executed based on the input syntax and the syntax parameters
	 * @param syntax
	 * @param syntaxParms
	 * @return full syntax to execute
	 */
	private SyntaxExecutionContainer getFullOMSSyntax(String syntax, SyntaxExecutionParameters syntaxParms) 
	{
		UtilityProxy utility = remoteServerComm.getUtilityProxy();
		// The name has no extension yet; the output type is appended below.
		String serverFileName = utility.getServerTemporaryFileName();

		int cnt = 0;
	    
	    // While the name is null or empty, it pauses 50 ms and asks again. With cnt running from 0
	    // to 4 that makes up to five retries, six requests in all, and about 250 ms of sleeping.
	    while ((serverFileName == null || serverFileName.length() <= 0) && cnt < 5) 
		{
	    	try 
			{
	    		Thread.sleep(50);						
			} 
			catch (Exception e) 
			{
				// An interruption of the pause is only printed, and the retry goes on.
				e.printStackTrace();
			}
	    	
			TraceSettings.trace1("Get server temp file attempt "+ cnt +"\n", 16777216);
			serverFileName = utility.getServerTemporaryFileName();
			cnt++;
	    } 

		if (serverFileName == null || serverFileName.length() == 0) 
		{
			TraceSettings.trace1("Failed to get server temp file for OMS command\n", 16777216);
			return null;	
		}
		
		// Example: temp name /tmp/abc with output type HTML gives /tmp/abc.html; sendSyntax copies
		// and deletes this name, not the bare temp name.
		String outputFileName = serverFileName + "." + syntaxParms.getOutputType().toLowerCase();

		String omsSyntaxString;
		// SAV output selects tables only and leaves out Notes subtypes; every other type uses
		// selectOMSOptions.
		if (syntaxParms.getOutputType().equalsIgnoreCase("SAV")) 
		{
			// The tag is the connection ID, matching the OMSEND appended below so that only this
			// block is closed.
			omsSyntaxString  = "OMS\n" +
			"  /SELECT TABLES\n" +
			"  /EXCEPTIF SUBTYPES = ['Notes']\n" +
			"  /DESTINATION FORMAT=%1$s\n" +
			"  OUTFILE=%2$s VIEWER=NO " +
			" /TAG=\"" + remoteServerComm.getConnectionID() + "\"" +
			".\n"; 
		}
		else 
		{
			omsSyntaxString = 
			"OMS\n" +
			"  /SELECT " + selectOMSOptions + "\n" +
			"  /DESTINATION FORMAT=%1$s\n" +
			"  OUTFILE=%2$s VIEWER=NO " +
			" /TAG=\"" + remoteServerComm.getConnectionID() + "\"" +
			".\n"; 
		}
		// %1$s receives the output type as given and %2$s the quoted output file name; Locale.US
		// keeps formatting independent of the default locale.
		String omsSyntax = String.format(Locale.US, omsSyntaxString, syntaxParms.getOutputType(),
		CharacterUtil.smartQuote(outputFileName));

		String stemplateSyntax = String.format(Locale.US, "_SET _STEMPLATE=%1$s.\n", 
			"'template/chart_style.sgt'");
				
		// The Unicode setting comes from the parameters as YES or NO.
		String unicodeSyntax = String.format(Locale.US, "_SET UNICODE=%1$s.\n", 
			(syntaxParms.isUnicode() ? "YES" : "NO"));
		
		String localeSyntax = String.format(Locale.US, "_SET LOCALE=%1$s.\n",
			CharacterUtil.smartQuote(syntaxParms.getLocale()));		
		
		String olanguageSyntax = String.format(Locale.US, "_SET OLANG=%1$s.\n",
			syntaxParms.getOutputLanguage());
		
		// Order is template, Unicode, locale, output language, OMS, caller syntax, OMSEND, so the
		// SET commands run before the caller's syntax.
		StringBuffer fullSyntax = new StringBuffer();
		fullSyntax.append(stemplateSyntax);		
		fullSyntax.append(unicodeSyntax);		
		fullSyntax.append(localeSyntax);		
		fullSyntax.append(olanguageSyntax);		
		fullSyntax.append(omsSyntax);
		// The leading newline puts OMSEND on its own line even when the caller's syntax has no
		// trailing newline.
		fullSyntax.append(syntax + "\nOMSEND TAG=[\"" + remoteServerComm.getConnectionID() + "\"].\n");
		SyntaxExecutionContainer container = this.new SyntaxExecutionContainer(fullSyntax.toString(), outputFileName);
		return container;
	}

	/**
	 * Switches the server session to Unicode mode.
	 * @return true if UNICODE was set properly
	 */
	public boolean setUnicodeOn() 
	{
		synchronized (connectedLock) 
		{
			if ( ! connected) 
				return false;
		}
		// UTF-8 is recorded in ComponentState and on the comm object before the server runs SET
		// UNICODE, so the client side is switched even if that command fails.
		Charset charset = Charset.forName("UTF-8");
		ComponentState.setCharsetName("UTF-8");
		ComponentState.setUnicodeServer(true);
		remoteServerComm.setCharsetName(charset.name());
        
		// Uses a fixed 60000 wait; its result is the method's result.
		return remoteServerComm.getSyntaxMgr().
		executeSynchronousSyntax("SET UNICODE=ON.", 60000);
	}
	
	 /**
     * Obtains a ServerObject object representing the connected server or null if there is no server connection.
     * @return ServerObject or null if there is no connected server
     */
    public ServerObject getConnectedServerObject()
    {
    	// Null only when no proxy was passed to the constructor; otherwise the proxy's answer is
    	// returned as is.
    	if (dataServerProxy != null)
    	{
    		return dataServerProxy.getServerObject();
    	}
    	else
    	{
    		return null;
    	}
    }

	/**
	 * @return the dataInputSocket
	 */
	public Socket getDataInputSocket() {
		return dataInputSocket;
	}

	/**
	 * @param dataInputSocket the dataInputSocket to set
	 */
	public void setDataInputSocket(Socket dataInputSocket) {
		this.dataInputSocket = dataInputSocket;
	}

	/**
	 * @return the dataOutputSocket
	 */
	public Socket getDataOutputSocket() {
		return dataOutputSocket;
	}

	/**
	 * @param dataOutputSocket the dataOutputSocket to set
	 */
	public void setDataOutputSocket(Socket dataOutputSocket) {
		this.dataOutputSocket = dataOutputSocket;
	}
	
	// Create a container to allow the fullsyntax and serverfilename to be 
	// returned on this function and cleaned.
	class SyntaxExecutionContainer
	{
		/**
		 * Full syntax to run, and the server output file name, which already carries the
		 * output-type extension.
		 */
		private String executionSyntax;
	 	private String serverTempFile;
	 	
	 	SyntaxExecutionContainer(String syntax, String tempFile)
		{
	 		executionSyntax = syntax;
	 		serverTempFile = tempFile;
		}
		
	 	public String getExecutionSyntax()
	 	{
	 			return executionSyntax;
	 	}

	 	public String getServerTempFile()
	 	{
	 			return serverTempFile;
	 	}

	}

	/**
	 * Used to copy HTML output to a local directory
	 * @param utProxy
	 * @param serverFile
	 * @param outputFile
	 * @return true
	 */
	private boolean copyHTMLFileFromServer(UtilityProxy utProxy, String serverFile, String outputFile) 
	{
		// The image directory is the output file's name minus its extension, plus _files;
		// /tmp/abc.html gives /tmp/abc_files.
		int pos = serverFile.lastIndexOf(".");
		String serverImageDir = serverFile.substring(0, pos)+"_files";
		File[] fileList = this.getServerFileList(serverImageDir);
		// A non-empty listing means images exist, so they are copied beside outputFile and the
		// HTML is rewritten; otherwise the file is copied unchanged.
		if (fileList.length > 0) 
		{
			
			String localImageDir = "";
			pos = outputFile.lastIndexOf(".");
			// If outputFile has no dot after position 0, images are not copied and localImageDir
			// stays empty.
			if (pos > 0)
			{
				localImageDir = outputFile.substring(0, pos) + "_files";				
				File localDir =  new File(localImageDir);
				if (!localDir.exists())
					localDir.mkdir();
				
				for (File file : fileList)
				{ 
					if (!file.getName().equals(".") && !file.getName().equals(".."))
					{	
						String serverImageFileName = file.getAbsolutePath();
						// The local name is the server path from its last "image" onward; each
						// image is deleted on the server after its copy, and the directory after
						// the loop.
						utProxy.copyServerFile(serverImageFileName, localDir.getAbsolutePath() + File.separatorChar + serverImageFileName.substring(serverImageFileName.lastIndexOf("image")), false);
						utProxy.deleteServerFile(serverImageFileName);
					}
				}
				utProxy.deleteServerFile(serverImageDir);
			}
			
			try 
			{				 
				 // The HTML is first copied to a local temp file so that its lines can be
				 // rewritten into outputFile.
				 File tempDataFile= File.createTempFile("spss", "tmp");
				 String sourceFilePath = tempDataFile.getAbsolutePath();
										 
				 utProxy.copyServerFile(serverFile, sourceFilePath, false);
				 
			     File sourceFile=  new File(sourceFilePath);
			     FileReader fileInputStream = new FileReader(sourceFile);
			     BufferedReader bufferedReader = new BufferedReader(fileInputStream);
	
			     FileWriter fileOutputStream = new FileWriter(outputFile);
				 BufferedWriter bufferedWriter = new BufferedWriter(fileOutputStream);
				 
				 RefFile file = (RefFile)fileList[0];				 
 				 // The text to replace is the last path node name of the first listed entry; the
 				 // replacement is the last segment of the local image directory, so
 				 // C:\out\report_files gives report_files.
 				 String serverImageDirToReplace = ((DirEntryNode) file.getPathNodes().get(file.getPathNodes().size()-1)).getNodeName();
 				 String replacementStr = localImageDir.substring(localImageDir.lastIndexOf(File.separatorChar) + 1);
				 String newLine;
			     String line;
				 while((line=bufferedReader.readLine())!=null)
				 {
					 // replaceAll reads the server name as a regular expression; every line ends
					 // with \n whatever the platform separator.
					 newLine = line.replaceAll(serverImageDirToReplace, replacementStr);
					 bufferedWriter.write(newLine + "\n");
					 bufferedWriter.flush();
				 }
				 
				 fileInputStream.close();
				 fileOutputStream.close();
				 sourceFile.delete();
				 
			} 
			catch (Exception e) 
			{
				// Failures here are only printed; the method still returns true.
				e.printStackTrace();
			}
		}
		else
		{
			utProxy.copyServerFile(serverFile, outputFile, false);
		}
		
		return true;
	}

	/**
	 * Used to copy HTML output to a jar output stream
	 * @param utProxy
	 * @param serverFile
	 * @param outputStream
	 * @return true
	 */
	private boolean copyHTMLStreamFromServer(UtilityProxy utProxy, String serverFile, OutputStream outputStream) 
	{
		// The entry name is the text after the last backslash, or after the last slash if there is
		// none; /tmp/abc.html gives abc.html.
		int pos = serverFile.lastIndexOf("\\");
		if (pos == -1) 
		{
			pos = serverFile.lastIndexOf("/");
		}
		String zipEntryName = serverFile.substring(pos + 1);

		byte[] buffer = new byte[10240];
		int pos1 = serverFile.lastIndexOf(".");
		String serverImageDir = serverFile.substring(0, pos1)+"_files";
		File[] fileList = this.getServerFileList(serverImageDir);
		if (fileList.length > 0) 
		{
			try 
			{
				Manifest manifest = new Manifest();
				// Wraps the caller's stream with an empty manifest; the HTML goes in first as a
				// top-level entry, then each image.
				JarOutputStream jarOutputStream = new JarOutputStream(outputStream, manifest);

				 File tempDataFile= File.createTempFile("spss", "tmp");
				 String sourceFilePath = tempDataFile.getAbsolutePath();
	
				 utProxy.copyServerFile(serverFile, sourceFilePath, false);
	
				 // Write HTML to Jar Stream.
				 JarEntry jarEntry = new JarEntry(zipEntryName);
	
				 // Sizes and time come from the local temp copy, not from the server file.
				 jarEntry.setSize(tempDataFile.length());
				 jarEntry.setCompressedSize(tempDataFile.length());
				 jarEntry.setTime(tempDataFile.lastModified());
				 jarOutputStream.putNextEntry(jarEntry);
				 FileInputStream in = new FileInputStream(tempDataFile);

				 while (true) 
				 {
					 int nRead = in.read(buffer, 0, buffer.length);
					 if (nRead <= 0) 
					 {
						 break;
					 }
					 jarOutputStream.write(buffer, 0, nRead);
				 }
				 in.close();
				 tempDataFile.delete();		
				
				 // Write any image files to the jar stream.
				 for (int i = 0; i < fileList.length; i++) 
				 {
					 // Skips the . and .. directory entries.
					 if (!fileList[i].getName().equals(".") && !fileList[i].getName().equals(".."))
					 {						
						 File tempFile = null;						
						 RefFile file = (RefFile)fileList[i];
						 String serverImageDirToReplace = ((DirEntryNode) file.getPathNodes().get(file.getPathNodes().size()-1)).getNodeName();	
		
						 String serverImageFileName = fileList[i].getAbsolutePath();
						 tempFile= File.createTempFile("spss", "tmp");
						 String localImageFileName = tempFile.getAbsolutePath();
	
						 utProxy.copyServerFile(serverImageFileName, localImageFileName, false);
						 utProxy.deleteServerFile(serverImageFileName);
						 String localImageDir = serverImageDirToReplace;
						 // The entry path puts the image under a folder named after its last path
						 // node.
						 jarEntry = new JarEntry(localImageDir + "/" + fileList[i].getName());
	
						 jarEntry.setTime(tempFile.lastModified());
						 jarEntry.setSize(tempFile.length());
						 jarOutputStream.putNextEntry(jarEntry);
	
						 if (tempFile != null && tempFile.isFile()) 
						 {
							 in = new FileInputStream(tempFile);
							 while (true) 
							 {
								 int nRead = in.read(buffer, 0, buffer.length);
								 if (nRead <= 0) 
								 {
									 break;
								 }
								 jarOutputStream.write(buffer, 0, nRead);
							 }
							 in.close();
						}
						tempFile.delete();						
					}
				}
				// Closes the caller's stream as well, so nothing more can be written to it; the
				// server image directory is deleted only after all entries are written.
				jarOutputStream.close();
				outputStream.close();     	
				utProxy.deleteServerFile(serverImageDir);
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
		}
		else 
		{
			// Without images, the server file is copied straight to the stream with no jar
			// wrapping.
			utProxy.copyServerFile(serverFile, "", outputStream, false);
		}
		return true;
	}
}
