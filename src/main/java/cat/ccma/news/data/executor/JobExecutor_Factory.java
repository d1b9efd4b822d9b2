package cat.ccma.news.data.executor;

import ic.a_2;

public final class JobExecutor_Factory implements a_2 {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  public static JobExecutor_Factory create() {
    return INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }

  /**
   * Only the factory is shared; every get call builds a new JobExecutor.
   */
  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }
}
