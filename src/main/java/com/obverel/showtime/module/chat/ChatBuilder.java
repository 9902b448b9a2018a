/*
 * Marker type for the builder that makes the chat module.
 */
package com.obverel.showtime.module.chat;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface ChatBuilder extends ModuleBuilder {
}
