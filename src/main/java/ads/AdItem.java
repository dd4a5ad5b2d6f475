package ads;

/**
 * An affiliate entry from the server (HDAff): title, description, button text, target URL and
 * icon URL.
 */
public class AdItem {
    public String title, desc, button, url, icon;

    public AdItem(String title, String desc, String button, String url, String icon) {
        this.title = title;
        this.desc = desc;
        this.button = button;
        this.url = url;
        this.icon = icon;
    }
}
