package com.obverel.juice.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A season on offer: up to maxShows shows chosen among showIds (Item pks).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Season implements Serializable {

    private int mId;
    private String mName;
    private String mDescription;
    private int mMaxShows;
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

    public int getMaxShows() {
        return mMaxShows;
    }

    public void setMaxShows(int maxShows) {
        mMaxShows = maxShows;
    }

    public List<Integer> getShowIds() {
        return mShowIds;
    }

    public void setShowIds(List<Integer> showIds) {
        mShowIds = showIds;
    }
}
