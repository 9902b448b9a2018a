package com.obverel.juice.service.metadata;

/** Facts about the installed app; the screens hold it but read nothing from it yet. */
public interface MetaData {
}
