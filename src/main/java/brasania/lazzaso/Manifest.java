/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package brasania.lazzaso;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "brasania.lazzaso.permission.C2D_MESSAGE";
    }
}
