/*
 * Holds one public static table of integer attribute identifiers in a fixed order, as a plain
 * shared array with no lookup logic or other state.
 */
package maps.dynamic;

public abstract class MapAttributeIds {
  public static final int[] attributeIds = new int[]{
          2130968623,
          2130968685, 2130968686,
          2130968687, 2130968688,
          2130968689,
          2130968690, 2130968691,
          2130968899, 2130968900,
          2130968901,
          2130968902, 2130968988,
          2130968991,
          2130969192, 2130969193,
          2130969194, 2130969195,
          2130969196,
          2130969197, 2130969198,
          2130969199, 2130969202,
          2130969215};
}
