package animated;

/**
 * Marks a drawable that animates.
 */
public interface AnimatedDrawable {
}
