// Stand-in for Thrift's SchemeFactory, giving the IScheme stand-in.
package scheme;

public interface SchemeFactory {
    IScheme getScheme();
}
