package com.obverel.showtime.module.listmap.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

/** Builder of LIST_MAP and LIST_MAP_MODAL. */
public interface ListMapBuilder extends ModuleBuilder {
}
