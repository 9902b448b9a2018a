/*
 * Plain data for a news post, filled field by field by WordPressContentManagerImpl.toPost; date is
 * epoch milliseconds and is 0 when the date could not be parsed, and imageUrl is null when the
 * field is missing.
 */
package com.obverel.wordpress.model;

/** A post of the news site. */
public class Post {
    public long date;
    public String title;
    public String excerpt;
    public String link;
    public String imageUrl;

    public long getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    /** Plain text. */
    public String getExcerpt() {
        return excerpt;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
