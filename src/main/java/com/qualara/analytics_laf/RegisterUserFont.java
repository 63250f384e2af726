package com.qualara.analytics_laf;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;

/**
 * Registers the fonts that the installer puts in the fonts folder of the application
 * (application.home/fonts) with the local graphics environment, so that the windows and the
 * output can use them by name. A folder that is missing or a file that is no font is skipped.
 */
public class RegisterUserFont
{
	public static final String FONTS_FOLDER = "fonts";

	/**
	 * Registers each TrueType and OpenType font file of the fonts folder.
	 * @return the number of fonts registered.
	 */
	public static int registerFont()
	{
		// Without this property there is no folder to look in, so nothing is registered.
		String applicationHome = System.getProperty( "application.home" );
		if ( applicationHome == null )
			return 0;
		// listFiles gives null when the folder is missing or is not a directory.
		File[] files = new File( applicationHome, FONTS_FOLDER ).listFiles();
		if ( files == null )
			return 0;
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		int registered = 0;
		for ( File file : files )
		{
			String name = file.getName().toLowerCase();
			// Only files ending in .ttf or .otf, in any case, are tried; folders are passed over.
			if ( !file.isFile() || !( name.endsWith( ".ttf" ) || name.endsWith( ".otf" ) ) )
				continue;
			try
			{
				// OpenType files are read as TRUETYPE_FONT too; registerFont gives false when a
				// font of that name is already known, and such a font is not counted.
				if ( ge.registerFont( Font.createFont( Font.TRUETYPE_FONT, file ) ) )
					registered++;
			}
			catch ( FontFormatException e )
			{
				// not a font the runtime reads: skipped
			}
			catch ( IOException e )
			{
				// unreadable file: skipped
			}
		}
		return registered;
	}
}
