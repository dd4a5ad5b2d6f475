package callback;

/**
 * Called with the position of the item the user tapped in a row or suggestion strip.
 */
public interface ItemSelectListener {
    void selectItem(int position);
}
