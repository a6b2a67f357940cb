package androidx.core.app;

/**
 * The JobIntentService the app's background services extend (MyIntentService,
 * StudyPathUpLoadService): FixSecurityExceptionJobIntentService under the name they use, so taking
 * the next work item never crashes the service.
 */
public abstract class SafeJobIntentService extends FixSecurityExceptionJobIntentService {
}
