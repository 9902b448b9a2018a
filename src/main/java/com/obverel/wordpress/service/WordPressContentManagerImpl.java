/*
 * Fetches one page of posts over HTTP from the base URL read from resources at construction. It
 * reads the reply as a JSON tree and maps each element to a Post through toPost.
 */
package com.obverel.wordpress.service;

import android.content.Context;
import android.text.Html;

import com.fasterxml.jackson.databind.JsonNode;
import com.obverel.juice.service.JsonClient;
import com.obverel.showtime.R;
import com.obverel.wordpress.model.Post;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** WordPress REST v2 (base URL @string/news_base_url): /posts?page=&per_page=. */
public class WordPressContentManagerImpl implements WordPressContentManager {

    private static final int PER_PAGE = 10;

    private String mBaseUrl;

    public WordPressContentManagerImpl(Context context) {
        mBaseUrl = context.getString(R.string.news_base_url);
    }

    @Override
    public List<Post> loadPosts(int page) throws IOException {
        List<Post> posts = new ArrayList<>();
        HttpURLConnection connection = (HttpURLConnection)
                new URL(mBaseUrl + "posts?page=" + page + "&per_page=" + PER_PAGE).openConnection();
        // A page past the last one answers 400: no more posts.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_BAD_REQUEST) {
            // Statuses other than 400 reach here; for an error status getInputStream throws
            // IOException, which goes to the caller.
            try (InputStream in = connection.getInputStream()) {
                for (JsonNode node : JsonClient.MAPPER.readTree(in)) {
                    posts.add(toPost(node));
                }
            }
        }
        return posts;
    }

    private static Post toPost(JsonNode node) {
        Post post = new Post();
        try {
            // The formatter is created per call and reads the text in the device's default time
            // zone; a missing or malformed date makes parse throw and leaves date at 0.
            post.date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(node.path("date").asText()).getTime();
        } catch (ParseException e) {
            post.date = 0;
        }
        // fromHtml turns markup and entities into text, and trim drops the whitespace and line
        // breaks left around it.
        post.title = Html.fromHtml(node.path("title").path("rendered").asText()).toString().trim();
        post.excerpt = Html.fromHtml(node.path("excerpt").path("rendered").asText()).toString().trim();
        post.link = node.path("link").asText();
        // asText(null) yields null when the field is absent, instead of an empty string.
        post.imageUrl = node.path("jetpack_featured_media_url").asText(null);
        return post;
    }
}
