/*
 * Identifier backed by a repository resource ID. It holds a prebuilt IdentificationSpecifier
 * alongside the ID and version kept by DefaultIdentifier. The URI constructor takes its specifier
 * from Repository.getIdentificationSpecifier, while the ID constructors build one here.
 * getIdentifierSpecifier returns the stored object.
 */
package com.qualara.repository.client.application;

import com.qualara.repository.Copyright;
import com.qualara.repository.schema.IdentificationSpecifier;
import com.qualara.repository.schema.ResourceID;
import com.qualara.repository.schema.Version;

import java.net.URI;

/**
 * ResourceIDIdentifier provides an {@link Identifier} for ResourceIDs.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Analytics Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
class ResourceIDIdentifier extends DefaultIdentifier
{
    private IdentificationSpecifier identificationSpecifier;

    public ResourceIDIdentifier(URI uri)
    {
        super(uri);
        identificationSpecifier = Repository.getIdentificationSpecifier(uri);
    }

    public ResourceIDIdentifier(String id)
    {
        // An empty version means none, so the specifier carries only the ID.
        this(id, "");
    }

    public ResourceIDIdentifier(String id, String version)
    {
        super(id, version);
        identificationSpecifier = createIdentificationSpecifier(id, version);
    }

    private static IdentificationSpecifier createIdentificationSpecifier(String id, String version)
    {
        // A null version is treated as empty, so it also yields a specifier without a Version.
        version = version == null ? "" : version;

        IdentificationSpecifier identificationSpecifier = new IdentificationSpecifier();
        ResourceID resourceID = new ResourceID();
        resourceID.setValue(id);

        identificationSpecifier.setIdentifier(resourceID);

        // A Version is attached only for a non-empty marker. For example, ("abc", "2") sets marker
        // "2", while ("abc", "") leaves the version unset.
        if ( version.length() > 0 )
        {
            Version schemaVersion = new Version();
            schemaVersion.setMarker(version);

            identificationSpecifier.setVersion(schemaVersion);
        }

        return identificationSpecifier;
    }

    /*
     * @see com.qualara.repository.client.application.Identifier#getIdentifierSpecifier()
     */
    public IdentificationSpecifier getIdentifierSpecifier()
    {
        return identificationSpecifier;
    }
}
