// Stand-in for an R8-merged Kotlin lambda (Function1). Compile gap: nothing in the tree runs it yet.
package b8;

public final class e3_2 implements u8.l_2 {
    public final Object target;
    public final int kind;

    public e3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object g(Object argument) {
        return h8.m_2.a;
    }
}
