package enums;

/** An enum travels as its ordinal + 1, with 0 standing for null. */
public final class IntEnums {
    public static int index(int value) {
        return value - 1;
    }
}
