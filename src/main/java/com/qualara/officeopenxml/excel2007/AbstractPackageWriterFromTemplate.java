package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

/**
 * The abstract used to write out existing resources a new archive.  The 
 * resources are used as template files when a data file write is used
 * as sometimes we need to write out more than just the source data file.
 * <p>
 * The abstract contains some methods that should be common but might be
 * overridden if necessary.  To use this class the abstract methods need
 * to be implemented based on the the resource file name within the JAR 
 * file as well as the location of the individual files within the archive.
 * <p>
 * The order of the package file entries IS important, it is the order of
 * the files as they will be written to the package.
 *
 */
public abstract class AbstractPackageWriterFromTemplate
{
    //
    //  Name is common to all children.
    //
    protected String RESOURCE_ROOT;
    protected PackageFileEntry[] PACKAGE_FILES;

    protected OOXMLPackageOutputStream fPackageWriter = null;
    protected File fFile = null;

    /**
     * Initialize the resources for use by the writer.
     * 
     */
    public void initResources()
    {
        // Called on every write, so the abstract getters must be safe to call repeatedly.
        RESOURCE_ROOT = getResourceRootLocation();
        PACKAGE_FILES = getResourcePackageFiles();
    }

    /**
     * Initializes the resources, lets the subclass modify its XML files,
     * writes out the template entries and closes the package writer.
     * <p>
     * The order of the package file entries IS important, it is the order of
     * the files as they will be written to the package.
     */
    public void writeMGOFile()
    {
        initResources();

        try {
            modifyXMLFiles();
            // Without a package writer no entries are written, but close() below still runs and
            // throws a NullPointerException, which the catch passes on to the caller.
            if (fPackageWriter != null) {
                writeTemplateEntries();
            }
            // Writing and closing happen here, so calling close() afterwards would write the
            // entries again.
            fPackageWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the resource package entries from the resources location.
     * This should be overridden by any subclass as all the resources should
     * be embedded within the JAR file that contains the super class.
     *
     * @return array of entries containing the resource name within the JAR
     *         file as well as the location within the package resource.
     */
    public abstract PackageFileEntry[] getResourcePackageFiles();

    /**
     * Returns the location within the JAR file where this class is used
     * from.  The location starts from the root of the JAR file and contains
     * the name of the folder where the resource files are store.
     *
     * @return String representing the root path of the resource files within
     *         the hosting JAR file with which this Object.
     */
    public abstract String getResourceRootLocation();

    /**
     * Modification callback used to modifying internal XML files that have been
     * already defined in the resource source files.  Any changes to the file
     * need to occur in this callback.
     * <p>
     * Also any new resources that need to contain files dependent on
     * user provided data need to be constructed and connected with the
     * existing structure at this time.
     */
    public abstract void modifyXMLFiles();

    /**
     * This is the method that writes out all the template entries of the
     * package file array.  The files need to embedded in the JAR file that
     * contains these class files.
     *
     * It is the extender's responsibility to ensure that the array of
     * PackageFileEntries reflects the contained content, based on the
     * getResourcePackageFiles() method.
     */
    protected void writeTemplateEntries() throws TemplateEntryException, IOException, Exception
    {
        InputStream iStream;
        int readBytes = 0;

        //  Create the various entries and add them to the package
        //
        byte[] byteArray = new byte[1024];
        
        for (int x=0; x<PACKAGE_FILES.length; x++) {

            // Only the resource path is used for loading; this entry name is built but not used
            // afterwards.
            String entryFilename = RESOURCE_ROOT + '/' +
                                   PACKAGE_FILES[x].getPackageFileEntryName();

            // Resources are looked up under their Windows-compliant names, while the zip entries
            // keep the package names.
            String resourceFilename = RESOURCE_ROOT + '/' +
                                   PACKAGE_FILES[x].getWindowsCompliantPackageFileEntryName();
                        
            //  The template resources are loaded through the context class loader.
            //
            Thread.currentThread().getContextClassLoader().getResource(resourceFilename);
            // Returns null if the resource is absent, and iStream.read or close then throws a
            // NullPointerException.
            iStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceFilename);

                        
            PackageFileEntryHandler handler = PACKAGE_FILES[x].getCallBackHandler();
            // A handler takes charge of writing the whole entry, including putNextEntry; the
            // stream opened above is still closed below without being read.
            if (handler != null) {
                handler.packageFileEntryCallback(PACKAGE_FILES[x].getPackageFileEntryName());
            }
            else {
                
                int numRead = 0;
                                       
                //  Handle standard OOXML ZIP folder
                //
                String packageFilename = PACKAGE_FILES[x].getPackageFileEntryName();
                ZipEntry zEntry = new ZipEntry(packageFilename);
                fPackageWriter.putNextEntry(zEntry);
                // Copies in 1 KB chunks; the loop ends on end of stream (-1), and a read of 0 also
                // ends it.
                while( (readBytes = iStream.read(byteArray) ) > 0)
                {
                    fPackageWriter.write(byteArray, 0, readBytes);
                }
            }
            
            //  Close the entry and the input file.
            //
            fPackageWriter.closeEntry();
            iStream.close();
        }

        // After all the items have been written to the package, the
        // final record info needs to be written.
        //
        fPackageWriter.finish();
        
    }

    /**
     * Closes the file and saves the results to the disk.
     * <p>
     * Throws exceptions if there is a file IO issue.
     *
     * @throws TemplateEntryException
     *         Thrown if a template file entry cannot be retrieved from the
     *         JAR file contents.  If this is thrown then IOException and
     *         Exception will probably also be thrown.
     * @throws IOException
     *         Thrown if there if an initialization issue with the FileOStream
     *         / zip package.  If this happens the file that is opened is
     *         possibly locked as the  output stream did not make it's way to
     *         be open for writing.
     * @throws Exception
     *         This thrown when there is an exception reading and consuming
     *         the source file.
     */
    public void close() throws TemplateEntryException, IOException, Exception
    {
        // Write out the template items before closing the package.
        //
        if (fPackageWriter != null) {
            // Writes every template entry, so this must be called only once per writer and not
            // after writeMGOFile().
            writeTemplateEntries();
        }
        // Throws a NullPointerException when no writer exists.
        fPackageWriter.close();
    }

    /**
     * Close the pipe to the file that is receiving individual pieces and
     * remove the actual file from the disk.
     */
    public void delete() throws IOException
    {
        if (fPackageWriter != null) {
        	fPackageWriter.close();
            // The package is closed first so the file is no longer held open when it is deleted.
            fFile.delete();
        }
    }

}
