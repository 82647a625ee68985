/*
 * Lists mobile network types, each with an int value equal to its ordinal plus one.
 */
package app.route;

public enum NetworkType {
    UNKNOWN(1),
    CDMA(2),
    EDGE(3),
    EVDO_0(4),
    EVDO_A(5),
    GPRS(6),
    HSDPA(7),
    HSPA(8),
    HSUPA(9),
    UMTS(10),
    CDMA2000_1X(11);

    public final int value;

    private NetworkType(int value) {
        this.value = value;
    }
}
