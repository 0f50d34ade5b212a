/*
 * A new effect records its operation and joins that operation's effect set, which completeEffect
 * later drains.
 */
package app.dispatch;

public class AnimationEffect {
    public final Info animationInfo = new Info();

    public static class Info {
        public EffectOperation operation;
    }

    public AnimationEffect(EffectOperation operation) {
        animationInfo.operation = operation;
        operation.effects.add(this);
    }
}
