/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package gardaza.homelesslife;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "gardaza.homelesslife.permission.C2D_MESSAGE";
    }
}
