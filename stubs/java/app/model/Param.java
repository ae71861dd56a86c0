// Stand-in for the parameter type of the unknown library that app.model.ParamBundle comes from.
package app.model;

public interface Param {
}
