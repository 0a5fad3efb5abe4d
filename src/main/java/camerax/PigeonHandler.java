package camerax;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import p4.la;
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;
import io.flutter.plugin.common.BasicMessageChannel.Reply;

/**
 * What every camera channel handler shares. The message is the list of the method's arguments; the answer is
 * [result] ([null] for none), or the wrapped error when the api throws. An api method that answers later returns
 * a CompletableFuture, and the answer goes when it completes.
 */
public abstract class PigeonHandler implements MessageHandler {
    protected final int index;

    protected PigeonHandler(int index) {
        this.index = index;
    }

    /** Calls the api method of the channel at index with the message's arguments, in order. */
    protected abstract Object call(List args);

    @Override
    public final void onMessage(Object message, Reply reply) {
        List args = (List) message;
        Object result;
        try {
            result = call(args);
        } catch (Throwable t) {
            reply.reply(la.a(t));
            return;
        }
        if (result instanceof CompletableFuture) {
            ((CompletableFuture<?>) result).whenComplete((value, t) -> reply.reply(t == null ? wrap(value)
                    : la.a(t instanceof CompletionException && t.getCause() != null ? t.getCause() : t)));
        } else {
            reply.reply(wrap(result));
        }
    }

    private static ArrayList wrap(Object value) {
        ArrayList out = new ArrayList();
        out.add(value);
        return out;
    }

    /** A constructor-like method: its instance is registered under the identifier the message starts with. */
    protected static Object register(ProxyApiRegistrar registrar, List args, Object instance) {
        registrar.addDartCreatedInstance(instance, number(args.get(0)));
        return null;
    }

    /** An integer argument, which the codec may give as Integer or Long. */
    protected static Long number(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }
}
