/*
 * Exposes attributeIds, one public static array of twelve int values kept in a fixed order.
 */
package app.styles2;

public final class StyleableAttrs {
  public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969122, 2130969123, 2130969124,
      2130969125, 2130969126, 2130969320, 2130969714, 2130969854, 2130969871};
}
