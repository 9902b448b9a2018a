package com.obverel.showtime.app.navigation;

import android.os.Bundle;

public interface ModuleManager {

    void activateModule(Module module, ViewAnimation animation, Bundle args);

    void deactivateModule(Module module, boolean animated);

    /** Closes every open instance of the module (all pop-ups of a kind). */
    void deactivateAllModulesByExample(Module module, boolean animated);

    void showModuleView(ModuleView moduleView, ViewAnimation animation, Bundle args);
}
