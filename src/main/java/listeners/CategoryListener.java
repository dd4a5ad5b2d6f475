package listeners;

/**
 * Marks the object CategoryLoadTask reports to (CategoryFragmentArgs).
 */
public interface CategoryListener {
}
