package javax.vecmath;

import java.io.Serializable;

public class Vector4f extends Tuple4f
implements Serializable 
{

    static final long serialVersionUID = 8749319902347760659L;


    /**
       * Constructs a vector with the same values as the x, y, z, and w
       * of the input parameter.
       * @param v1 the source vector
       */
    public Vector4f(Vector4f v1) {
        super(v1);
    }
    
           
    
    private static boolean isNegative(int n){
    	return (n<0);
    }
    
    private static int compareDoubles(double d1,double d2) {
    	return (d1>d2)?1: ((d1==d2)?0:-1);
    }
    
    private static boolean isPositive(int n){
    	return (n>0);
    }
    
    private static int compareDoublesNaNGreater(double d1,double d2) {
    	return (d1<d2)?-1: ((d1==d2)?0:1);
    }
    /**
       * Sets this vector to the normalized value of v1.
       * @param v1 the vector to normalize
       */
       
    public final void normalize(Vector4f v1) {

        float norm;
        
        // The norm is worked out in double and cast to float. A zero vector gives 1/0 = Infinity,
        // so every component becomes NaN.
        norm = (float)(1.0/Math.sqrt(v1.x*v1.x + v1.y*v1.y + v1.z*v1.z +
                v1.w*v1.w));
        // The norm is read from v1 before any field is written, so passing this as v1 still works.
        x = v1.x*norm;
        y = v1.y*norm;
        z = v1.z*norm;
        w = v1.w*norm;
    }

    /**
       * Normalizes this vector in place.
       */
    public final void normalize() {

        // Same rule as normalize(Vector4f): a zero vector turns into all NaN components.
        float norm;

        norm = (float)(1.0/Math.sqrt(x*x + y*y + z*z + w*w));
        x *= norm;
        y *= norm;
        z *= norm;
        w *= norm;
    }


    /**
       * Returns the length of the vector.
       * @return length of the vector
       */
    public final float length() {
        return (float)Math.sqrt(x*x + y*y + z*z + w*w);
    }

     /**
       *	Returns the squared length of this vector
       * @return the squared length of this vector
       */
    public final float lengthSquared() {
        // No square root, so this is cheaper than length() when comparing magnitudes.
        return (x*x + y*y + z*z + w*w);
    }

    
    /**
       * Constructs a and intializes a Vector4f from the specified xyzw coordinates.
       * @param x the x coordinate 
       * @param y the y coordinate
       * @param z the z coordinate
       * @param w the w coordinate
       */
    public Vector4f(float x, float y, float z, float w) {
        super(x,y,z,w);
    }
         /**
       * Creates a new Vector4f and initializes it to (x,y,z,0).
       * @param v1 the source tuple
       */
    public Vector4f(Tuple3f v1)
    {
        // The tuple's xyz are copied and w is always 0.
        super(v1.x,v1.y,v1.z,0);
    }

    /**
       * Constructs a and initializes a Vector4f to (0,0,0,0).
       */
    public Vector4f()
    {
        super();
    }
    
    /**
       * Sets this vector to (x,y,z,0) of the given tuple.
       * @param t1 the source tuple
       */
    public final void set(Tuple3f t1) {
        x = t1.x;
        y = t1.y;
        z = t1.z;
        // w is set to 0 and not taken from t1.
        w = 0;
    }

    /**
       * Constructs and initializes a Vector4f from the specified Vector4d.
       * @param v1 the Vector4d containing the initialization x y z w data
       */
    public Vector4f(Vector4d v1) {
        super(v1);
    }

    /**
       * Returns the dot product of this vector and v1. 
       * @param v1 the other vector
       * @return the dot product of this vector and v1
       */
    public final float dot(Vector4f v1) {
        return (x*v1.x + y*v1.y + z*v1.z + w*v1.w);
    }


     /**
       * Returns the angle in radians between this vector and the vector
       * parameter; the return value is constrained to the range [0,PI].
       * @param v1 the other vector
       * @return the angle in radians in the range [0,PI]
       */
    public final float angle(Vector4f v1) {
        // If either vector has length 0, this is 0/0 = NaN. NaN fails both clamps below, so acos
        // returns NaN.
        double vDot = this.dot(v1) / ( this.length()*v1.length() );
        // Rounding can push the ratio slightly past -1 or 1, where acos gives NaN, so it is
        // clamped. compareDoublesNaNGreater returns -1 only when vDot < -1.
        if(isNegative(compareDoublesNaNGreater(vDot,-1.0))) vDot = -1.0;
        // compareDoubles returns 1 only when vDot > 1.
        if(isPositive(compareDoubles(vDot,1.0))) vDot =  1.0;
        return((float) (Math.acos( vDot )));
    }

    public Vector4f(float[] vecData) {
		super(vecData);
	}


    public Vector4f(Tuple4d t1) {
        super(t1);
    }


    public Vector4f(Tuple4f t1) {
        super(t1);
    }



}
