/*
 * Names the job service class that handles custom notifications.
 */
package com.obverel.juice.app;

import com.firebase.jobdispatcher.JobService;

public interface CustomNotificationApplicationComponent {

    Class<? extends JobService> getCustomNotificationService();
}
