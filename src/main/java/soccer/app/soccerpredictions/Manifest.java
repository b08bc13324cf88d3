/*
 * Exposes this package's C2D_MESSAGE permission name as a string constant.
 */
package soccer.app.soccerpredictions;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "soccer.app.soccerpredictions.permission.C2D_MESSAGE";
    }
}
