package com.obverel.juice.service.history;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.model.Rerun;

import java.util.List;

/** Recently viewed cards. */
public interface HistoryManager {

    void push(Item item);

    void push(Rerun rerun);

    void push(Poi poi);

    /** Items, Reruns and Pois, most recent first, without duplicates. */
    List<Object> loadHistory();
}
