/*
 * Empty implementation; the constructor accepts a Context and keeps no state.
 */
package com.obverel.showtime.service.viewmodel;

import android.content.Context;

public class ViewModelConfigurationManagerImpl implements ViewModelConfigurationManager {

    public ViewModelConfigurationManagerImpl(Context context) {
    }
}
