package com.qualara.java_client.core.documents.data.data_access;

import com.qualara.java_client.core.server.packages.BasePkg;
import com.qualara.java_client.core.server.packages.IPackage;
import com.qualara.java_client.core.server.packages.IPkgMgrListener;
import com.qualara.java_client.core.server.packages.PackageMgr;

/**
 * The client side of a back-end data access (DAC) package: the package of the name the proxy
 * gives, kept while the package manager has it started and dropped when it closes. A subclass asks for the package on its first call (getPackage).
 */
public abstract class DacProxy implements IPkgMgrListener
{
    /** The name of the back-end package. */
    protected String mPackageId;

    /** The package once started; null before and after. */
    protected BasePkg mPackage = null;

    protected DacProxy(String packageId)
    {
        mPackageId = packageId;
        // Every proxy registers with the package manager, so each one hears of every package start
        // and close, whatever package it names.
        PackageMgr.getPkgMgr().addPkgMgrListener(this);
    }

    /** The package, started on the back end where it was not yet; null where it could not be. */
    protected abstract IPackage getPackage();

    /** The package manager started a package: the proxy takes its own. */
    public void initializePackage(String packageId)
    {
        // Only the proxy naming this package acts. A null package name throws a
        // NullPointerException here.
        if (packageId.equals(mPackageId))
        {
            // Set under the proxy's lock, the same lock closePackage takes, so a start and a close
            // never interleave on mPackage.
            synchronized (this)
            {
                IPackage pkg = PackageMgr.getPkgMgr().getPackage(null, packageId);
                // A package that is not a BasePkg leaves the proxy with none, as if it had not
                // started.
                mPackage = (pkg instanceof BasePkg) ? (BasePkg) pkg : null;
            }
        }
    }

    /** The package manager closed a package: the proxy drops its own. */
    public void closePackage(String packageId)
    {
        if (packageId.equals(mPackageId))
        {
            synchronized (this)
            {
                mPackage = null;
            }
        }
    }
}
