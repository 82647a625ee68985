// Stand-in for appcompat ActionMenuPresenter.
package i;

public final class m_2 {
    public h.o_2 n;
    public Object s;
    public h_2 D;
    public Object F;
}
