package elevation;

/**
 * The shadow overlay a ShapeDrawableState may carry.
 */
public class ElevationOverlay {
}
