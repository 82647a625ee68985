// Stand-in for Firebase datatransport's JobInfoSchedulerService.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/**
 * Declares no onStartJob or onStopJob here, while the datatransport service implements both.
 */
public abstract class JobInfoSchedulerService extends JobService {
}
