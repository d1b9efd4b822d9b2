/*
 * Exposes the Divider attribute array and the index of its dividerColor entry.
 */
package res;

/**
 * The Divider view's attributes.
 */
public final class Styleables {
    public static final int[] divider = R.styleable.Divider;
    public static final int dividerColor = R.styleable.Divider_dividerColor;
}
