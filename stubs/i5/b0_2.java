// Stand-in for a merged reply adapter. Compile gap: nothing in the tree runs it yet.
package i5;

public final class b0_2 implements io.flutter.plugin.common.BasicMessageChannel.Reply {
    public b0_2(Object callback, int kind) {
    }

    @Override
    public void reply(Object reply) {
    }
}
