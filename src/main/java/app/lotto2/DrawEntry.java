/*
 * Mutable holder grouping a string value, a string label and an integer count.
 */
package app.lotto2;

public final class DrawEntry {
    public String value;
    public String label;
    public int count;
}
