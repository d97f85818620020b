/*
 * Holds the app's permission name as a compile-time string constant.
 */
package in.ticketdate.ticketdatecalc;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "in.ticketdate.ticketdatecalc.permission.C2D_MESSAGE";
    }
}
