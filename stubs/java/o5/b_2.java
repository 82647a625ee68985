// Stand-in for the shrunk Thrift runtime's SchemeFactory (a = getScheme).
package o5;

public interface b_2 extends scheme.SchemeFactory, schemes.SchemeProvider {
    a_2 a();

    @Override
    default a_2 getScheme() {
        return a();
    }
}
