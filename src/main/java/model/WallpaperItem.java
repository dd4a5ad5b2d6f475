/*
 * Holds one wallpaper's id, name, paths, type and four counters, all set by the constructor in
 * parameter order. Serializable lets the whole object be written with Java serialization.
 */
package model;

import java.io.Serializable;

/**
 * A 4K wallpaper (image or GIF) with its counters. wallpaperType 1 is a VIP item.
 */
public class WallpaperItem implements Serializable {
    public String id, name, path, thumb, type;
    public int viewCount, downloadCount, setCount, shareCount, wallpaperType;
    /**
     * Not a constructor argument, so every new item starts with unlocked false until something
     * sets it.
     */
    public boolean unlocked;

    public WallpaperItem(String id, String name, String path, String thumb, String type, int viewCount,
            int downloadCount, int setCount, int shareCount, int wallpaperType) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.thumb = thumb;
        this.type = type;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
        this.setCount = setCount;
        this.shareCount = shareCount;
        this.wallpaperType = wallpaperType;
    }
}
