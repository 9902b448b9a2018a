package com.obverel.showtime.common.builder;

/** Builder of SHOW_LIST. */
public interface CardListBuilder extends ModuleBuilder {
}
