/*
 * Holds a source, width, height and label in final fields, set once by the constructor, for use
 * wherever a Param is expected.
 */
package app.model;

import core.Source;

public final class ParamBundle implements Param {
    public final Source source;
    public final int width;
    public final int height;
    public final String label;

    public ParamBundle(Source source, int w, int h, String label) {
        this.source = source;
        this.width = w;
        this.height = h;
        this.label = label;
    }
}
