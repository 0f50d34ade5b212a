package app.dispatch;

public final class TransitionRegistry {
    public static final TransitionHelper platformHelper = new EpicenterTransition();
}
