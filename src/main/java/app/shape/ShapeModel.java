package app.shape;

/**
 * The shape a ShapeDrawableState draws.
 */
public class ShapeModel {
}
