package drawer;

/**
 * Receives the position of the drawer row the user picked.
 */
public interface ItemClickListener {
    void onNavigationDrawerItemSelected(int position);
}
