/*
 * Immutable wallpaper record whose four strings together form the unique key of a row in
 * WallpaperDao. isCollection is the row's collected flag as read at query time and is never
 * updated afterwards. Being Serializable lets it travel whole as an Intent extra, as
 * CollectionActivity reads it.
 */
package com.prilania.vtbwallpaperfour.entitys;

import java.io.Serializable;

public class WallpaperEntity implements Serializable {
    private final String vtbType, name, classes, url;
    private final boolean isCollection;

    public WallpaperEntity(String vtbType, String name, String classes, String url, boolean isCollection) {
        this.vtbType = vtbType;
        this.name = name;
        this.classes = classes;
        this.url = url;
        this.isCollection = isCollection;
    }

    public String getVtbType() { return vtbType; }
    public String getName() { return name; }
    public String getClasses() { return classes; }
    public String getUrl() { return url; }
    public boolean getIsCollection() { return isCollection; }
}
