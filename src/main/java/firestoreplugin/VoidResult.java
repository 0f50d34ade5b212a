package firestoreplugin;

public interface VoidResult {
    void error(Throwable error);
}
