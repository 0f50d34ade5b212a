package app.dispatch;

public abstract class TransitionHelper {
}
