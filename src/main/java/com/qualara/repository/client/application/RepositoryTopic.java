package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;

/**
 * RepositoryTopic represents the "actual" information associated
 * with a repository folder.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public interface RepositoryTopic extends RepositoryResourceObject
{
    /**
     * Character used in full display path names to serve as a separator character.
     */
    static final char DISPLAY_PATH_SEPARATOR_CHAR = '>';
    /**
     * String used in full display path names to serve as a separator string.
     * It distinguishes itself from path separator because path separator will mean something
     * to the service disposition while this path separator will be used by this client driver for presentation.
     */
    static final String DISPLAY_PATH_SEPARATOR = " > ";

    /**
     * Returns the full repository display path name of this folder. The path
     * is a list of names separated by DISPLAY_PATH_SEPARATOR strings. The last
     * name in the returned path is the name of this folder, which is used for
     * presentation. A full path is created by naming the hierachy of folder names from top
     * to bottom. For example, a folder at the third level of hierarchy could look like
     * Top > Second >Third.
     * @return full path
     */
    public String getFullDisplayPath();

    /**
     * Returns the ID that is used internally by the repository. This is NOT
     * used by the server to show products.
     * @return repository resource ID
     */
    public String getRepositoryResourceID();

}
