/*
 * Runs the tool from the command line. It parses the switches, then either prints help and exits 0
 * or builds a CFTool and loads the data model and parameter files. It then requests diagnostics,
 * parameter and execution XML for one extension feature and writes each result to its output file.
 * The exit code is 0 only when the data model file is non-empty and the parameter file, feature
 * and extension are all supplied.
 */
package com.qualara.cftool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/* note: when changing this class, update all help displays */

public class Driver {

	public static void main(String[] args) {
		CommandLine.initializeCommandLine(args);
		if (CommandLine.isHelp()) {
			displayCommandLineParamHelp();
			System.exit(0);
		}
		System.exit(processRequest());
	}

	private static int processRequest() {
		String charSetString;
		// Stays 1 unless every required input is present; exceptions, such as a missing
		// -indatamodel or -inparams switch, are printed and also leave it at 1.
		int returnCode = 1;
		CFTool cfTool;

		try {
			String rootPath = CommandLine.getRootPaths();
			// Passed to CFTool in order, as its output locale and its numeric locale.
			String inLocaleString = CommandLine.getOutputLocale();
			String outLocaleString = CommandLine.getSPSSLocale();
			charSetString = CommandLine.getCharacterSet();

			cfTool = new CFTool(rootPath, inLocaleString, outLocaleString, charSetString);

			// read data model to pass to tool
			String dataModelData = getFileAsString(CommandLine.getInputDataModel());
			if (dataModelData != null) {
				// The result is ignored: on failure getDiagnosticXml still returns the parse
				// diagnostics while the other two requests return null, so only the diagnostics
				// file is written.
				cfTool.setDataModel(dataModelData);

				// read input parameters file
				String inParams = getFileAsString(CommandLine.getInputParameters());

				// check for initialization
				String procName = CommandLine.getFeatureName();
				String extName = CommandLine.getExtensionName();
				if ((inParams != null) && (procName != null) && (extName != null)) {
					// The parameter file feeds the diagnostics and execution requests; the
					// parameter request does not use it.
					String diagnostics = cfTool.getDiagnosticXml(extName, procName, inParams);
					String params = cfTool.getParameterXml(extName, procName);
					String execution = cfTool.getExecutionXml(extName, procName, inParams);

					String execOutput = CommandLine.getOutputExecution();
					String paramOutput = CommandLine.getOutputParameters();
					String diagOutput = CommandLine.getOutputDiagnostics();

					// An output is written only when its switch was given and its request produced
					// XML; the exit code is 0 even if nothing is written.
					if ((execOutput != null) && (execution != null)) {
						saveTextFile(execution, execOutput);
					}
					if ((paramOutput != null) && (params != null)) {
						saveTextFile(params, paramOutput);
					}
					if ((diagOutput != null) && (diagnostics != null)) {
						saveTextFile(diagnostics, diagOutput);
					}

					returnCode = 0;
				}
			}
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}

		return returnCode;
	}

	private static String getFileAsString(String filespec) throws Exception {
		String dataModel = null;
		byte[] bytes;
		FileInputStream inStream;

		File iFile = new File(filespec);
		if (iFile.exists()) {
			// The whole file is read with one read call into a buffer of its length and decoded as
			// UTF-8 over that full length; a missing or empty file gives null.
			int nchar = (int)iFile.length();
			bytes = new byte[nchar];
			inStream = new FileInputStream(iFile);
			int nread = inStream.read(bytes, 0, nchar);
			inStream.close();

			if (nread > 0) {
				dataModel = new String(bytes, 0, nchar, "UTF8");
			}
		}

		return dataModel;
	}

	private static void saveTextFile(String text, String filename) {
		try {
			if ((filename != null) && (text != null)) {
				// Opening the stream truncates any existing file.
				FileOutputStream fstream = new FileOutputStream(filename);

				StringBuffer sbuf = new StringBuffer(text);
				String sout = sbuf.toString();
				
				// save as UTF-8 since XML file
				byte[] chbuf = sout.getBytes("UTF-8");
				fstream.write(chbuf);
				fstream.close();
			}
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	private static void displayCommandLineParamHelp() {
		System.out.println("");
		for(CommandLineKeyword keyword : CommandLineKeyword.values()) {
			System.out.print("-" + keyword.value() + " ");
		}
		System.out.println("\n");
		System.out.println("-rootpaths \"C:\\Program Files\\Acme\\SPSS\\Statistics\\19\\ext\\lib\\pasw.framework;C:\\Program Files\\Acme\\SPSS\\Statistics\\19\\ext\\lib\\pasw.glmm\"");
		System.out.println("-outlocale en");
		System.out.println("-spsslocale en");
		System.out.println("-indatamodel C:\\datamodel.xml");
		System.out.println("-inparams C:\\parameter.xml");
		System.out.println("-extension spss.glmm-extension");
		System.out.println("-feature GLMM");
		System.out.println("-outparams C:\\out-parameters.xml");
		System.out.println("-outdiags C:\\out-diagnostics.xml");
		System.out.println("-outexe C:\\out-execution.xml");
		System.out.println(CFTool.copyright());
	}
}
