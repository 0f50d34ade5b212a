package corebridge;

/** Keeps its reply, as no Flutter engine is here to read it. */
public class ReplyResult implements firestoreplugin.VoidResult {
    public boolean replied;
    public Object value;
    public Throwable error;

    @Override
    public void success(Object result) {
        replied = true;
        value = result;
    }

    @Override
    public void error(Throwable failure) {
        replied = true;
        error = failure;
    }
}
