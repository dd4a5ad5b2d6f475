package model;

/**
 * A greeting image or message from the server (or the Favorite table). autoImage "N" is a plain
 * image; any other value is an image with the headline and message drawn over it, placed by
 * style and pattern, with the given colours and fonts.
 */
public class ImageItem {
    public String url, category, autoImage, title, type;
    public String message, headline, style, headlineFont, borderFont;
    public String text, author, note;
    public int vip, pattern, headlineColor, borderColor;
}
