package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.ResourcePath;
import com.qualara.repository.schema.Version;
import com.qualara.repository.schema.types.HierarchyType;

import java.net.URI;

@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DefaultIdentifier implements RepositoryIdentifier
{
	private final String id;
	private String version = "";
	private String label = "";
	private IdentificationSpecifier identificationSpecifier;
    
    
    public DefaultIdentifier(URI uri)
    {
    	
    	id = uri.getPath();
    	String fragment = uri.getFragment();
		// The fragment carries either a version after "m." or a label after "l.", never both. For
		// example, "#m.3" gives version "3" and an empty label.
		version = (fragment != null && fragment.startsWith("m.")) ? fragment.substring(2) : "";
		label = (fragment != null && fragment.startsWith("l.")) ? fragment.substring(2) : "";
		identificationSpecifier = Repository.getIdentificationSpecifier(uri);        		
    }
    
    /**
     * Construct a new ID with no version.
     * By default, assumes this ID represents a folder hierarchy identifier.
     * @param id the hierarchy ID
     */
    public DefaultIdentifier(String id)
    {
        this(id, "", HierarchyType.FOLDER);
    }

    /**
     * Construct a new ID with no version.
     * @param id the hierarchy ID
     * @param hierarchyType the type of hierarchy the ID is defined in.
     */
    public DefaultIdentifier(String id, HierarchyType hierarchyType)
    {
        this(id, "", hierarchyType);
    }

    /**
     * Construct a new ID with the given version.
     * By default, assumes this ID represents a folder hierarchy identifier.
     * @param id the hierarchy ID
     * @param version the version ID
     */
    public DefaultIdentifier(String id, String version)
    {
        this(id, version, HierarchyType.FOLDER);
    }    
    
    /**
     * Construct a new ID defined in the given type of hierarchy.
     * @param id the hierarchy ID
     * @param version the version ID
     * @param hierarchyType the type of hierarchy the ID is defined in.
     */    
    protected DefaultIdentifier(String id, String version, HierarchyType hierarchyType)
    {
        this.id = id;
        this.version = (version == null) ? "" : version;
        // The label is always empty here. The original version value is passed on, and
        // createIdentificationSpecifier itself turns null into an empty string.
        identificationSpecifier = createIdentificationSpecifier(id, version, "", hierarchyType);
    }

    /**
     * Builds the schema specifier for the given path, version and hierarchy type.
     * The version is only set when it is not empty.
     */
    private static IdentificationSpecifier createIdentificationSpecifier(String id, String version, String label, HierarchyType hierarchyType)
    {
        version = (version == null) ? "" : version;
        IdentificationSpecifier identificationSpecifier = new IdentificationSpecifier();
        ResourcePath resourcePath = new ResourcePath();
        resourcePath.setValue(id);
        resourcePath.setHierarchyType(hierarchyType);
        identificationSpecifier.setIdentifier(resourcePath);
        // An empty version leaves the specifier's version null, which equals() treats as "no
        // version".
        if (version.length() > 0)
        {
            Version schemaVersion = new Version();
            schemaVersion.setMarker(version);
            identificationSpecifier.setVersion(schemaVersion);
        }
        return identificationSpecifier;
    }  
      
	@Override
	public String toString()
	{
		// The hash uses id plus version. Identifiers that are equal have the same path and
		// version, so they hash alike.
		return id + version;	
	}
	
    @Override
    public boolean equals(Object object)
    {
        if (object instanceof DefaultIdentifier)
        {
            DefaultIdentifier other = (DefaultIdentifier) object;
            // Equality compares only the specifiers. The label and the hierarchy type are ignored,
            // so identifiers from different hierarchies with the same path are equal.
            return identifierSpecifiersEqual(getIdentifierSpecifier(),
                    other.getIdentifierSpecifier());
        }
        else
        {
            return false;
        }
    }


	/**
	 * Get a hash code based on the toString return.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
	    return toString().hashCode();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.qualara.repository.client.application.RepositoryIdentifier#getIdentifier()
	 */
	@Override
	public String getIdentifier()
	{
		return id;
	}	

	/*
	 * (non-Javadoc)
	 * @see com.qualara.repository.client.application.RepositoryIdentifier#getVersion()
	 */
	@Override
	public String getVersion()
	{
		return version;
	}
	
	@Override
	public String getLabel()
	{
	    return label;
	}
	
    public IdentificationSpecifier getIdentifierSpecifier()
    {
        return identificationSpecifier;
    }

    /**
     * Compare two identifier specs for equality.
     * @param spec1 identifier one to compare
     * @param spec2 identifier two to compare.
     * @return true if the paths, the versions and the show-expired flags are equal
     */
    private boolean identifierSpecifiersEqual(IdentificationSpecifier spec1,
            IdentificationSpecifier spec2)
    {
        boolean areEqual = true;

        if (areEqual)
        {
            areEqual = spec1.getIdentifier().getValue()
                    .equals(spec2.getIdentifier().getValue());
        }

        // Two null versions count as equal; a null version never equals a non-null one.
        if (areEqual
                && (spec1.getVersion() != null || spec2.getVersion() != null))
        {
            areEqual = (spec1.getVersion() != null)
                    && (spec2.getVersion() != null)
                    && spec1.getVersion().equals(spec2.getVersion());
        }

        if (areEqual)
        {
            areEqual = (spec1.getShowexpired() == spec2.getShowexpired());
        }

        return areEqual;
  
    }	
	
	
}
