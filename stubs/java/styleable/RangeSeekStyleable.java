// Stand-in for CrystalRangeSeekbar's R.styleable.CrystalRangeSeekbar (library not served by any registry).
package styleable;

/**
 * The attribute ids of the range slider, in the library's index order (alphabetical). The ids are
 * those of the app's own attr resources of the same names; a name the resources do not declare
 * gets 0, so its read falls back to the default the caller passes.
 */
public final class RangeSeekStyleable {
    public static final int[] attrs = ids("bar_color", "bar_color_mode", "bar_gradient_end",
            "bar_gradient_start", "bar_height", "bar_highlight_color", "bar_highlight_color_mode",
            "bar_highlight_gradient_end", "bar_highlight_gradient_start", "corner_radius", "data_type",
            "fix_gap", "gap", "left_thumb_color", "left_thumb_color_pressed", "left_thumb_image",
            "left_thumb_image_pressed", "max_start_value", "max_value", "min_start_value", "min_value",
            "position", "right_thumb_color", "right_thumb_color_pressed", "right_thumb_image",
            "right_thumb_image_pressed", "seek_bar_touch_enabled", "steps", "thumb_diameter");

    private RangeSeekStyleable() {
    }

    private static int[] ids(String... names) {
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            try {
                ids[i] = Class.forName("com.elroro.ailotto.R$attr").getField(names[i]).getInt(null);
            } catch (ReflectiveOperationException e) {
                ids[i] = 0;
            }
        }
        return ids;
    }
}
