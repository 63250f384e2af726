/*
 * Groups the parts of a 3D scene, a Camera, a LightRig, a Backdrop and a CT_Scene3DExtLst, as four
 * independent references. Each starts null, is replaced wholesale by its setter and is returned as
 * stored, so a caller that changes a returned object also changes that part of the scene. validate
 * runs Castor's Validator over the object, and isValid turns a ValidationException into false.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

public abstract class CT_Scene3D implements java.io.Serializable
{

    private org.openxmlformats.schemas.drawingml._2006.main.Camera _camera;

    private org.openxmlformats.schemas.drawingml._2006.main.LightRig _lightRig;

    private org.openxmlformats.schemas.drawingml._2006.main.Backdrop _backdrop;

    private org.openxmlformats.schemas.drawingml._2006.main.CT_Scene3DExtLst _CT_Scene3DExtLst;

    public CT_Scene3D ( )
    {
        super();

    }

    public org.openxmlformats.schemas.drawingml._2006.main.Backdrop getBackdrop()
    {
        return this._backdrop;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.CT_Scene3DExtLst getCT_Scene3DExtLst()
    {
        return this._CT_Scene3DExtLst;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.Camera getCamera()
    {
        return this._camera;
    }

    public org.openxmlformats.schemas.drawingml._2006.main.LightRig getLightRig()
    {
        return this._lightRig;
    }

    /**
     * Only a ValidationException is caught; any other exception thrown during validation reaches
     * the caller.
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Passing null removes the backdrop; the getter then returns null, as for a scene never given
     * one.
     */
    public void setBackdrop(final org.openxmlformats.schemas.drawingml._2006.main.Backdrop backdrop)
    {
        this._backdrop = backdrop;
    }

    public void setCT_Scene3DExtLst(final org.openxmlformats.schemas.drawingml._2006.main.CT_Scene3DExtLst CT_Scene3DExtLst)
    {
        this._CT_Scene3DExtLst = CT_Scene3DExtLst;
    }

    public void setCamera(final org.openxmlformats.schemas.drawingml._2006.main.Camera camera)
    {
        this._camera = camera;
    }

    public void setLightRig(final org.openxmlformats.schemas.drawingml._2006.main.LightRig lightRig)
    {
        this._lightRig = lightRig;
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
