package catalog;

/**
 * One category of the category list: name, server id, image path (below baseUrl) and type.
 */
public class Category {
    public String name;
    public String id;
    public String url;
    public String type;
}
