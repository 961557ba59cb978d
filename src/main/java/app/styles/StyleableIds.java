/*
 * Five public static int arrays of constant values; because they are arrays, any caller can still
 * change their elements despite the final modifier.
 */
package app.styles;

public final class StyleableIds {
    public static final int[] themeAttrs = {16842960, 2130969007, 2130969077, 2130969090, 2130969316, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969711};
    public static final int[] buttonAttrs = {16842755, 16843245, 2130968654, 2130969575};
    public static final int[] switchAttrs = {16844014, 2130968578, 2130969502, 2130970125};
    public static final int[] indicatorAttrs = {2130969873};
    public static final int[] toolbarAttrs = {16842753, 16842960, 2130969735};
}
