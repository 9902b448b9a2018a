/*
 * Marker type for the news list builder; it adds no methods.
 */
package com.obverel.showtime.module.newslist.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface NewsListBuilder extends ModuleBuilder {
}
