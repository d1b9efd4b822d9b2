/*
 * Provider that returns a new JobExecutor on every get; create returns one shared factory, and
 * newInstance builds an executor directly.
 */
package cat.ccma.news.data.executor;

import javax.inject.Provider;

public final class JobExecutor_Factory implements Provider {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  public static JobExecutor_Factory create() {
    return INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }
}
