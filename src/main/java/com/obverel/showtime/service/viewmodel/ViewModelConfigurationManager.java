package com.obverel.showtime.service.viewmodel;

/** View-model switches per app; the factories hold it but read nothing from it yet. */
public interface ViewModelConfigurationManager {
}
