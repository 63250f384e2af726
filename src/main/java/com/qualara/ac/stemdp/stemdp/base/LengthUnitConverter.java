/*
 * Maps a length unit name, in any letter case, to the factor that turns one of that unit into
 * metres; for example "ft" becomes FT and gives 0.3048.
 */
package com.qualara.ac.stemdp.stemdp.base;

/**
 * Converts the other units into the meter unit
 *
 */
public class LengthUnitConverter {

    enum LengthUnit {
        MILLIMETRE, MILLIMETER, CENTIMETRE, CENTIMETER, METRE, METER, KILOMETRE, KILOMETER, MILE, INCH, IN, FOOT, FEET, FT, DEGREE
    }

    //convert to standard unit
    //if return value is 1, it's already in the standard unit
    public static double convertToStdUnit(String unitStr) throws Exception{
        String u = unitStr.toUpperCase();
        LengthUnit unit;
        try{
            // valueOf rejects names outside the enum, and that IllegalArgumentException is
            // rethrown as a checked Exception naming the input.
            unit = LengthUnit.valueOf(u);
        }catch(IllegalArgumentException e){
            throw new Exception("Not supported length unit:" + unitStr);
        }

        // Empty cases fall through to their spelling variant, so MILLIMETER and MILLIMETRE both
        // give 1.0e-3.
        switch(unit){
        case MILLIMETER:
            ;
        case MILLIMETRE:
            return 1.0e-3;
        case CENTIMETER:
            ;
        case CENTIMETRE:
            return 1.0e-2;
        case METER:
            ;
        case METRE:
            return 1.0;
        case KILOMETER:
            ;
        case KILOMETRE:
            return 1.0e3;
        case MILE:
            return 1609.344;
        case INCH:
            ;
        case IN:
            return 2.54e-2;
        case FOOT:
            ;
        case FEET:
            ;
        case FT:
            return 3.048e-1;
        case DEGREE:
            // pi/180, the number of radians in one degree.
            return 0.0174532925199433;
        default:
            throw new Exception("Not supported length unit:" + unitStr);
        }
    }
}
