// Stand-in for appcompat MenuBuilder.
package h;

public final class o_2 {
    public m_2 e;
}
