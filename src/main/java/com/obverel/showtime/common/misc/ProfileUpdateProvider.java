/*
 * Single-method interface for requesting a profile update.
 */
package com.obverel.showtime.common.misc;

public interface ProfileUpdateProvider {

    void updateProfile();
}
