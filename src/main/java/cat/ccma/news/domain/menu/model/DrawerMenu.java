/*
 * Data holder pairing the drawer's section list with its deeplink menu item.
 */
package cat.ccma.news.domain.menu.model;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data @ToString
public class DrawerMenu {

  private List<MenuItemSection> sectionList;
  private MenuItem menuItem ;

}
