/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package elnenix.ieee.ifest;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="elnenix.ieee.ifest.ifest2016.permission.C2D_MESSAGE";
    }
}
