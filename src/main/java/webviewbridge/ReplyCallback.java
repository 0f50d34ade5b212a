package webviewbridge;

import java.util.function.Consumer;

/** The answer to requestLoading carries nothing and is dropped. */
public class ReplyCallback implements Consumer<Object> {
    public ReplyCallback(int kind) {
    }

    @Override
    public void accept(Object reply) {
    }
}
