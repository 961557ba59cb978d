package app.attrs;

/**
 * Holds a single id, so its styleable index is 0.
 */
public final class AttrIds {

    // Styleable array of framework attribute ids.
    public static final int[] attributeIds = {0x010100c4};
}
