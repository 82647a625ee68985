// Stand-in for Firebase's merged component-factory lambda.
package d4;

public final class d_2 {
    public final int type;
    public final Object a;
    public final Object b;

    public d_2(int type, Object a, Object b) {
        this.type = type;
        this.a = a;
        this.b = b;
    }
}
