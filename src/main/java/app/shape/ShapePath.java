package app.shape;

/**
 * The path of one edge: where it starts and where the last line ends.
 */
public class ShapePath {
    public float startX, startY, endX, endY, startAngle;

    public void reset(float startX, float startY, float startAngle) {
        this.startX = this.endX = startX;
        this.startY = this.endY = startY;
        this.startAngle = startAngle;
    }

    public void lineTo(float x, float y) {
        endX = x;
        endY = y;
    }
}
