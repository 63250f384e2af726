package org.openxmlformats.schemas.drawingml._2006.main;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class EG_ColorTransform.
 */
public class EG_ColorTransform implements Serializable {
	
	
	/**
	 * Records the transform set most recently. Every setter writes both its typed field and this
	 * field, and none resets the other fields, so earlier transforms stay readable through their
	 * getters while this reflects only the last one.
	 */
	private Object _choiceValue;
	
	private EG_ColorTransformTint _EG_ColorTransformTint;

	private Shade _shade;

	private Comp _comp;

	private Inv _inv;

	private Gray _gray;

	private Alpha _alpha;

	private AlphaOff _alphaOff;

	private AlphaMod _alphaMod;

	private Hue _hue;

	private HueOff _hueOff;

	private HueMod _hueMod;

	private Sat _sat;

	private SatOff _satOff;

	private SatMod _satMod;

	private Lum _lum;

	private LumOff _lumOff;

	private LumMod _lumMod;

	private Red _red;

	private RedOff _redOff;

	private RedMod _redMod;

	private Green _green;

	private GreenOff _greenOff;
	
	private GreenMod _greenMod;

	private Blue _blue;

	private BlueOff _blueOff;

	private BlueMod _blueMod;

	private Gamma _gamma;

	private InvGamma _invGamma;

	
	
	//-----------/
	//- Methods -/
	//-----------/

	/**
	* Returns the value of field 'alpha'.
	* 
	* @return the value of field 'alpha'.
	*/
	public Alpha getAlpha()
	{
		return this._alpha;
	}
	
	/**
	* Returns the value of field 'alphaMod'.
	* 
	* @return the value of field 'alphaMod'.
	*/
	public AlphaMod getAlphaMod()
	{
		return this._alphaMod;
	}
	
	/**
	* Returns the value of field 'alphaOff'.
	* 
	* @return the value of field 'alphaOff'.
	*/
	public AlphaOff getAlphaOff()
	{
		return this._alphaOff;
	}
	
	/**
	* Returns the value of field 'blue'.
	* 
	* @return the value of field 'blue'.
	*/
	public Blue getBlue()
	{
		return this._blue;
	}
	
	/**
	* Returns the value of field 'blueMod'.
	* 
	* @return the value of field 'blueMod'.
	*/
	public BlueMod getBlueMod()
	{
		return this._blueMod;
	}
	
	/**
	* Returns the value of field 'blueOff'.
	* 
	* @return the value of field 'blueOff'.
	*/
	public BlueOff getBlueOff()
	{
		return this._blueOff;
	}
	
	/**
	* Returns the value of field 'choiceValue'. 
	* 
	* @return the value of field 'choiceValue'.
	*/
	public java.lang.Object getChoiceValue()
	{
		// Gives the last transform set, or null if none was set or the last setter was called with
		// null.
		return this._choiceValue;
	}
	
	/**
	* Returns the value of field 'comp'.
	* 
	* @return the value of field 'comp'.
	*/
	public Comp getComp()
	{
		return this._comp;
	}
	
	/**
	* Returns the value of field 'EG_ColorTransformTint'.
	* 
	* @return the value of field 'EG_ColorTransformTint'.
	*/
	public EG_ColorTransformTint getEG_ColorTransformTint()
	{
		return this._EG_ColorTransformTint;
	}
	
	/**
	* Returns the value of field 'gamma'.
	* 
	* @return the value of field 'gamma'.
	*/
	public Gamma getGamma()
	{
		return this._gamma;
	}
	
	/**
	* Returns the value of field 'gray'.
	* 
	* @return the value of field 'gray'.
	*/
	public Gray getGray()
	{
		return this._gray;
	}
	
	/**
	* Returns the value of field 'green'.
	* 
	* @return the value of field 'green'.
	*/
	public Green getGreen()
	{
		return this._green;
	}
	
	/**
	* Returns the value of field 'greenMod'.
	* 
	* @return the value of field 'greenMod'.
	*/
	public GreenMod getGreenMod()
	{
		return this._greenMod;
	}
	
	/**
	* Returns the value of field 'greenOff'.
	* 
	* @return the value of field 'greenOff'.
	*/
	public GreenOff getGreenOff()
	{
		return this._greenOff;
	}
	
	/**
	* Returns the value of field 'hue'.
	* 
	* @return the value of field 'hue'.
	*/
	public Hue getHue()
	{
		return this._hue;
	}
	
	/**
	* Returns the value of field 'hueMod'.
	* 
	* @return the value of field 'hueMod'.
	*/
	public HueMod getHueMod()
	{
		return this._hueMod;
	}
	
	/**
	* Returns the value of field 'hueOff'.
	* 
	* @return the value of field 'hueOff'.
	*/
	public HueOff getHueOff()
	{
		return this._hueOff;
	}
	
	/**
	* Returns the value of field 'inv'.
	* 
	* @return the value of field 'inv'.
	*/
	public Inv getInv()
	{
		return this._inv;
	}
	
	/**
	* Returns the value of field 'invGamma'.
	* 
	* @return the value of field 'invGamma'.
	*/
	public InvGamma getInvGamma()
	{
		return this._invGamma;
	}
	
	
	/**
	* Returns the value of field 'lum'.
	* 
	* @return the value of field 'lum'.
	*/
	public Lum getLum()
	{
		return this._lum;
	}
	
	/**
	* Returns the value of field 'lumMod'.
	* 
	* @return the value of field 'lumMod'.
	*/
	public LumMod getLumMod()
	{
		return this._lumMod;
	}
	
	/**
	* Returns the value of field 'lumOff'.
	* 
	* @return the value of field 'lumOff'.
	*/
	public LumOff getLumOff()
	{
		return this._lumOff;
	}
	
	/**
	* Returns the value of field 'red'.
	* 
	* @return the value of field 'red'.
	*/
	public Red getRed()
	{
		return this._red;
	}
	
	/**
	* Returns the value of field 'redMod'.
	* 
	* @return the value of field 'redMod'.
	*/
	public RedMod getRedMod()
	{
		return this._redMod;
	}
	
	/**
	* Returns the value of field 'redOff'.
	* 
	* @return the value of field 'redOff'.
	*/
	public RedOff getRedOff()
	{
		return this._redOff;
	}
	
	/**
	* Returns the value of field 'sat'.
	* 
	* @return the value of field 'sat'.
	*/
	public Sat getSat()
	{
		return this._sat;
	}
	
	/**
	* Returns the value of field 'satMod'.
	* 
	* @return the value of field 'satMod'.
	*/
	public SatMod getSatMod()
	{
		return this._satMod;
	}
	
	/**
	* Returns the value of field 'satOff'.
	* 
	* @return the value of field 'satOff'.
	*/
	public SatOff getSatOff()
	{
		return this._satOff;
	}
	
	/**
	* Returns the value of field 'shade'.
	* 
	* @return the value of field 'shade'.
	*/
	public Shade getShade()
	{
		return this._shade;
	}
	
	/**
	* 
	* 
	* @return true if this object is valid according
	* to the schema
	*/
	public boolean isValid()
	{
		// Maps a schema failure to false; unchecked exceptions still propagate.
		try {
			validate();
		}
		catch (final ValidationException vex) {
			return false;
		}
		return true;
	}
	
	/**
	* 
	* 
	* @param out
	* @throws MarshalException if object is
	* null or if any SAXException is thrown during marshaling
	* @throws ValidationException if this
	* object is an invalid instance according to the schema
	*/
	public void marshal(final java.io.Writer out)
	throws MarshalException, ValidationException
	{
		// Castor maps this object by its class; the element content comes from the typed fields as
		// Castor reads them.
		Marshaller.marshal(this, out);
	}
	
	/**
	* 
	* 
	* @param handler
	* @throws IOException if an IOException occurs during
	* marshaling
	* @throws ValidationException if this
	* object is an invalid instance according to the schema
	* @throws MarshalException if object is
	* null or if any SAXException is thrown during marshaling
	*/
	public void marshal(final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, handler);
	}
	
	/**
	* Sets the value of field 'alpha'.
	* 
	* @param alpha the value of field 'alpha'.
	*/
	public void setAlpha(final Alpha alpha)
	{
		// Both assignments must stay together, so the choice value never refers to a transform
		// other than the last one set.
		this._alpha = alpha;
		// A null argument also resets the choice value to null, even if another transform was set
		// before.
		this._choiceValue = alpha;
	
	}
	
	/**
	* Sets the value of field 'alphaMod'.
	* 
	* @param alphaMod the value of field 'alphaMod'.
	*/
	public void setAlphaMod(final AlphaMod alphaMod)
	{
		this._alphaMod = alphaMod;
		this._choiceValue = alphaMod;
	
	}
	
	/**
	* Sets the value of field 'alphaOff'.
	* 
	* @param alphaOff the value of field 'alphaOff'.
	*/
	public void setAlphaOff(final AlphaOff alphaOff)
	{
		this._alphaOff = alphaOff;
		this._choiceValue = alphaOff;
	}
	
	/**
	* Sets the value of field 'blue'.
	* 
	* @param blue the value of field 'blue'.
	*/
	public void setBlue(final Blue blue)
	{
		this._blue = blue;
		this._choiceValue = blue;
	
	}
	
	/**
	* Sets the value of field 'blueMod'.
	* 
	* @param blueMod the value of field 'blueMod'.
	*/
	public void setBlueMod(final BlueMod blueMod)
	{
		this._blueMod = blueMod;
		this._choiceValue = blueMod;
	
	}
	
	/**
	* Sets the value of field 'blueOff'.
	* 
	* @param blueOff the value of field 'blueOff'.
	*/
	public void setBlueOff(final BlueOff blueOff)
	{
		this._blueOff = blueOff;
		this._choiceValue = blueOff;
	
	}
	
	/**
	* Sets the value of field 'comp'.
	* 
	* @param comp the value of field 'comp'.
	*/
	public void setComp(final Comp comp)
	{
		this._comp = comp;
		this._choiceValue = comp;
	
	}
	
	/**
	* Sets the value of field 'EG_ColorTransformTint'.
	* 
	* @param EG_ColorTransformTint the value of field
	* 'EG_ColorTransformTint'.
	*/
	public void setEG_ColorTransformTint(final EG_ColorTransformTint EG_ColorTransformTint)
	{
		// The field and parameter share the type name EG_ColorTransformTint, so the this prefix is
		// what selects the field.
		this._EG_ColorTransformTint = EG_ColorTransformTint;
		this._choiceValue = EG_ColorTransformTint;
	
	}
	
	/**
	* Sets the value of field 'gamma'.
	* 
	* @param gamma the value of field 'gamma'.
	*/
	public void setGamma(final Gamma gamma)
	{
		this._gamma = gamma;
		this._choiceValue = gamma;
	
	}
	
	/**
	* Sets the value of field 'gray'.
	* 
	* @param gray the value of field 'gray'.
	*/
	public void setGray(final Gray gray)
	{
		this._gray = gray;
		this._choiceValue = gray;
	
	}
	
	
	/**
	* Sets the value of field 'green'.
	* 
	* @param green the value of field 'green'.
	*/
	public void setGreen(final Green green)
	{
		this._green = green;
		this._choiceValue = green;
	
	}
	
	/**
	* Sets the value of field 'greenMod'.
	* 
	* @param greenMod the value of field 'greenMod'.
	*/
	public void setGreenMod(final GreenMod greenMod)
	{
		this._greenMod = greenMod;
		this._choiceValue = greenMod;
	
	}
	
	/**
	* Sets the value of field 'greenOff'.
	* 
	* @param greenOff the value of field 'greenOff'.
	*/
	public void setGreenOff(final GreenOff greenOff)
	{
		this._greenOff = greenOff;
		this._choiceValue = greenOff;
	
	}
	
	/**
	* Sets the value of field 'hue'.
	* 
	* @param hue the value of field 'hue'.
	*/
	public void setHue(final Hue hue)
	{
		this._hue = hue;
		this._choiceValue = hue;
	
	}
	
	/**
	* Sets the value of field 'hueMod'.
	* 
	* @param hueMod the value of field 'hueMod'.
	*/
	public void setHueMod(final HueMod hueMod)
	{
		this._hueMod = hueMod;
		this._choiceValue = hueMod;
	
	}
	
	/**
	* Sets the value of field 'hueOff'.
	* 
	* @param hueOff the value of field 'hueOff'.
	*/
	public void setHueOff(final HueOff hueOff)
	{
		this._hueOff = hueOff;
		this._choiceValue = hueOff;
	
	}
	
	/**
	* Sets the value of field 'inv'.
	* 
	* @param inv the value of field 'inv'.
	*/
	public void setInv(final Inv inv)
	{
		this._inv = inv;
		this._choiceValue = inv;
	
	}
	
	/**
	* Sets the value of field 'invGamma'.
	* 
	* @param invGamma the value of field 'invGamma'.
	*/
	public void setInvGamma(final InvGamma invGamma)
	{
		this._invGamma = invGamma;
		this._choiceValue = invGamma;
	
	}
	
	/**
	* Sets the value of field 'lum'.
	* 
	* @param lum the value of field 'lum'.
	*/
	public void setLum(final Lum lum)
	{
		this._lum = lum;
		this._choiceValue = lum;
	
	}
	
	/**
	* Sets the value of field 'lumMod'.
	* 
	* @param lumMod the value of field 'lumMod'.
	*/
	public void setLumMod(final LumMod lumMod)
	{
		this._lumMod = lumMod;
		this._choiceValue = lumMod;
	
	}
	
	/**
	* Sets the value of field 'lumOff'.
	* 
	* @param lumOff the value of field 'lumOff'.
	*/
	public void setLumOff(final LumOff lumOff)
	{
		this._lumOff = lumOff;
		this._choiceValue = lumOff;
	
	}
	
	/**
	* Sets the value of field 'red'.
	* 
	* @param red the value of field 'red'.
	*/
	public void setRed(final Red red)
	{
		this._red = red;
		this._choiceValue = red;
	
	}
	
	/**
	* Sets the value of field 'redMod'.
	* 
	* @param redMod the value of field 'redMod'.
	*/
	public void setRedMod(final RedMod redMod)
	{
		this._redMod = redMod;
		this._choiceValue = redMod;
	
	}
	
	/**
	* Sets the value of field 'redOff'.
	* 
	* @param redOff the value of field 'redOff'.
	*/
	public void setRedOff(final RedOff redOff)
	{
		this._redOff = redOff;
		this._choiceValue = redOff;
	
	}
	
	/**
	* Sets the value of field 'sat'.
	* 
	* @param sat the value of field 'sat'.
	*/
	public void setSat(final Sat sat)
	{
		this._sat = sat;
		this._choiceValue = sat;
	
	}
	
	/**
	* Sets the value of field 'satMod'.
	* 
	* @param satMod the value of field 'satMod'.
	*/
	public void setSatMod(final SatMod satMod)
	{
		this._satMod = satMod;
		this._choiceValue = satMod;
	
	}
	
	/**
	* Sets the value of field 'satOff'.
	* 
	* @param satOff the value of field 'satOff'.
	*/
	public void setSatOff(final SatOff satOff)
	{
		this._satOff = satOff;
		this._choiceValue = satOff;
	
	}
	
	/**
	* Sets the value of field 'shade'.
	* 
	* @param shade the value of field 'shade'.
	*/
	public void setShade(final Shade shade)
	{
		this._shade = shade;
		this._choiceValue = shade;
	}
	
	/**
	* 
	* 
	* @param reader
	* @throws MarshalException if object is
	* null or if any SAXException is thrown during marshaling
	* @throws ValidationException if this
	* object is an invalid instance according to the schema
	*/
	public static EG_ColorTransform unmarshal(final java.io.Reader reader)
	throws MarshalException, ValidationException
	{
		// Unmarshalling targets EG_ColorTransform.class, so the cast matches the returned type.
		return (EG_ColorTransform) Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.EG_ColorTransform.class, reader);
	}
	
	/**
	* 
	* 
	* @throws ValidationException if this object
	* is an invalid instance according to the schema
	*/
	public void validate()
	throws ValidationException
	{
		// A fresh Validator is built for each call and then discarded.
		Validator validator = new Validator();
		validator.validate(this);
	}
	
}
