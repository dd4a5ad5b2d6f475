package edge;

import app.shape.ShapePath;

/**
 * Draws one edge of a shape into a ShapePath. The plain treatment draws nothing.
 */
public class EdgeTreatment {
    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
    }
}
