/*
 * Builds an edge path by passing interpolation × length, 180 and 90 to reset, then drawing one
 * line to an endpoint derived from sines.
 */
package app.shape;

import edge.EdgeTreatment;

public final class ArcEdgeTreatment extends EdgeTreatment {

	@Override
	public final void getEdgePath(float length, float interpolation, ShapePath shapePath) {
		shapePath.reset(interpolation * length, 180.0F, 90.0F);
		// sin 90° is 1 and sin 0° is 0, so the line ends at (interpolation × length, 0). With
		// length 10 and interpolation 0.5 that is (5, 0).
		double endX = Math.sin(Math.toRadians(90.0F));
		double endY = Math.sin(Math.toRadians(0.0F));
		endX = endX * interpolation * length;
		endY = endY * interpolation * length;
		shapePath.lineTo((float)endX, (float)endY);
	}
}
