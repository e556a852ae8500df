// Stand-in for the RSS parser's article (library not served): one RSS item as Parser reads it.
package com.prof.rssparser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Article {
    String title;
    String link;
    String description;
    Date pubDate;
    String image;
    final List<String> categories = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    /** The item's pubDate, or null when it has none or it can't be read. */
    public Date getPubDate() {
        return pubDate;
    }

    /** The image URL from an enclosure or media tag, or null when the item has none. */
    public String getImage() {
        return image;
    }

    public List<String> getCategories() {
        return categories;
    }
}
