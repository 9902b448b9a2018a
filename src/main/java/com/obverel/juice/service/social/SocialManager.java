package com.obverel.juice.service.social;

/** Opens a social channel: a web URL, or a mailto: / e-mail address in the mail app. */
public interface SocialManager {

    boolean open(String url);
}
