package com.obverel.wordpress.model;

/** A post of the news site. */
public class Post {
    public int id;
    public long date;
    public String title;
    public String excerpt;
    public String content;
    public String link;
    public String imageUrl;

    public int getId() {
        return id;
    }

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

    /** HTML. */
    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
