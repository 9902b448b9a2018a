package com.obverel.wordpress.service;

import com.obverel.wordpress.model.Post;

import java.io.IOException;
import java.util.List;

/** Posts from the news site (WordPress REST). Blocking: call off the main thread. */
public interface WordPressContentManager {

    /** Newest first; page starts at 1. */
    List<Post> loadPosts(int page) throws IOException;
}
