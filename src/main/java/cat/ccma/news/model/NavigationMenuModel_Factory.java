/*
 * Supplies NavigationMenuModel through a javax.inject Provider; create returns one shared factory,
 * while get and newInstance build a new model on each call.
 */
package cat.ccma.news.model;

import javax.inject.Provider;

public final class NavigationMenuModel_Factory implements Provider<NavigationMenuModel> {
  private static final NavigationMenuModel_Factory INSTANCE = new NavigationMenuModel_Factory();

  public static NavigationMenuModel_Factory create() {
    return INSTANCE;
  }

  public static NavigationMenuModel newInstance() {
    return new NavigationMenuModel();
  }

  @Override
  public NavigationMenuModel get() {
    return new NavigationMenuModel();
  }
}
