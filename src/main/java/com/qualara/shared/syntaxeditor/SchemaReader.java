package com.qualara.shared.syntaxeditor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the commands of the syntax from their XML descriptions (a file, or every .xml file of a
 * folder). A description holds Command elements (under any root):
 * <pre>
 * &lt;Command name="DO IF" display="DO IF" arbitrary="false" closing="END IF" block="true"&gt;
 *   &lt;Alias name="..."/&gt;
 *   &lt;Parameter name="VARIABLES" equal="required|forbidden"&gt;&lt;Value name="ALL"/&gt;&lt;/Parameter&gt;
 *   &lt;Subcommand name="FORMAT" equal="..."&gt;&lt;Alias name="..."/&gt;&lt;Parameter .../&gt;&lt;/Subcommand&gt;
 *   &lt;Global&gt;&lt;Parameter .../&gt;&lt;/Global&gt;
 * &lt;/Command&gt;
 * </pre>
 * Parameters directly under a command are its keywords before the first subcommand; those under
 * Global are valid anywhere in it. A later description of a command replaces an earlier one.
 */
public class SchemaReader
{
	/** The commands of the descriptions in a file or folder. */
	public static ArrayList<SyntaxCommand> initSchema(File schema)
	{
		// A single file or folder is read as a list of one.
		return initSchema(new ArrayList<File>(Arrays.asList(schema)));
	}

	/** The commands of the descriptions in the files and folders, in their order. */
	public static ArrayList<SyntaxCommand> initSchema(ArrayList<File> schemas)
	{
		ArrayList<SyntaxCommand> commands = new ArrayList<SyntaxCommand>();
		if (schemas == null)
			return commands;
		for (File schema : schemas)
		{
			if (schema == null)
				continue;
			// A folder gives its entries and a file gives itself. listFiles returns null when the
			// folder cannot be listed, and such a folder is skipped.
			File[] files = schema.isDirectory() ? schema.listFiles() : new File[] { schema };
			if (files == null)
				continue;
			// Files sort by path name. Since a later description of a command replaces an earlier
			// one, the last file in name order wins.
			Arrays.sort(files);
			for (File file : files)
			{
				// Only regular files ending in .xml (any case) are read. Subfolders are not
				// searched.
				if (file.isFile() && file.getName().toLowerCase().endsWith(".xml"))
					read(file, commands);
			}
		}
		return commands;
	}

	private static void read(File file, ArrayList<SyntaxCommand> commands)
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// A description that declares a DOCTYPE fails to parse and is reported below. So does
			// a parser that lacks this feature.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Command elements are found at any depth, in document order.
			NodeList nodes = builder.parse(file).getElementsByTagName("Command");
			for (int i = 0; i < nodes.getLength(); i++)
			{
				SyntaxCommand command = readCommand((Element) nodes.item(i));
				// Removing first means the last description of an id is the one kept. Ids are
				// compared without regard to case.
				SyntaxCommandMaster.removeCommand(commands, command.getID());
				commands.add(command);
			}
		}
		catch (Exception e)
		{
			// A failure ends only this file. Commands already taken from it stay, and the
			// remaining files are still read.
			System.err.println("Syntax description " + file + " not read: " + e);
		}
	}

	private static SyntaxCommand readCommand(Element e)
	{
		// Missing attributes read as empty. So arbitrary and block are false, and an empty closing
		// means no closing command.
		SyntaxCommand command = new SyntaxCommand(e.getAttribute("name"), e.getAttribute("display"),
				Boolean.parseBoolean(e.getAttribute("arbitrary")), e.getAttribute("closing"),
				Boolean.parseBoolean(e.getAttribute("block")));
		// Only direct children are read, and tags other than these four are ignored.
		for (Element child : children(e))
		{
			String tag = child.getTagName();
			if (tag.equals("Alias"))
				command.addAlias(child.getAttribute("name"));
			else if (tag.equals("Parameter"))
				command.getSpecSubCommand().addParameter(readParameter(child));
			else if (tag.equals("Global"))
			{
				for (Element p : children(child))
				{
					if (p.getTagName().equals("Parameter"))
						command.getGlobalSubCommand().addParameter(readParameter(p));
				}
			}
			else if (tag.equals("Subcommand"))
			{
				// Any value other than required or forbidden sets neither flag.
				String equal = child.getAttribute("equal");
				SyntaxSubCommand sub = new SyntaxSubCommand(child.getAttribute("name"), equal.equals("required"),
						equal.equals("forbidden"));
				for (Element p : children(child))
				{
					if (p.getTagName().equals("Alias"))
						sub.addAlias(p.getAttribute("name"));
					else if (p.getTagName().equals("Parameter"))
						sub.addParameter(readParameter(p));
				}
				command.addSubCommand(sub);
			}
		}
		return command;
	}

	/**
	 * Values are read as parameters, so a value may hold values of its own.
	 */
	private static SyntaxParameter readParameter(Element e)
	{
		String equal = e.getAttribute("equal");
		SyntaxParameter parameter = new SyntaxParameter(e.getAttribute("id"), e.getAttribute("name"),
				equal.equals("required"), equal.equals("forbidden"));
		for (Element v : children(e))
		{
			if (v.getTagName().equals("Value"))
				parameter.addValue(readParameter(v));
		}
		return parameter;
	}

	/**
	 * Only element children are kept. Text, blanks and XML comments between them are skipped.
	 */
	private static ArrayList<Element> children(Element e)
	{
		ArrayList<Element> list = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Element)
				list.add((Element) n);
		}
		return list;
	}
}
