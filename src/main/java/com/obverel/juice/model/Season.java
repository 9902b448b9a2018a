/*
 * Holds a season's id, name, description and the ids of its shows as a plain bean that Jackson
 * reads through its getters and setters. Unknown JSON properties are skipped on reading, and the
 * class is Serializable so a season can pass through Java serialization whole.
 */
package com.obverel.juice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A season on offer: its shows are showIds (Item pks).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Season implements Serializable {

    private int mId;
    private String mName;
    private String mDescription;
    /**
     * Starts as an empty mutable list, so a season read from JSON without showIds has no shows
     * rather than null. getShowIds hands out this list itself, and setShowIds replaces it, null
     * included.
     */
    private List<Integer> mShowIds = new ArrayList<>();

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public List<Integer> getShowIds() {
        return mShowIds;
    }

    public void setShowIds(List<Integer> showIds) {
        mShowIds = showIds;
    }
}
