// Stand-in for the source type of the unknown library that app.model.ParamBundle comes from.
package core;

public class Source {
}
