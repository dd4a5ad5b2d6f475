package anim;

public final class Interpolation {
    // fraction 0 gives start, 1 gives end.
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
