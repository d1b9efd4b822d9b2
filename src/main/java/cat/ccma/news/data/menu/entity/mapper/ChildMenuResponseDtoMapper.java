/*
 * Converts a drawer-menu response read from the network into the domain DrawerMenu. dataToModel
 * builds the result from the nested menu item, whose two deeplink objects are each copied by an
 * overloaded transform, and from the section list, which transformList maps element by element
 * through the section overload of transform. The overloads call one another, so one mapper
 * instance handles the whole tree.
 */
package cat.ccma.news.data.menu.entity.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.menu.entity.dto.DrawerMenuDto;
import cat.ccma.news.data.menu.entity.dto.ElTempsDeeplinkDto;
import cat.ccma.news.data.menu.entity.dto.MenuItemDto;
import cat.ccma.news.data.menu.entity.dto.MenuItemSectionDto;
import cat.ccma.news.data.menu.entity.dto.TelenoticiesDeeplinkDto;
import cat.ccma.news.domain.menu.model.DrawerMenu;
import cat.ccma.news.domain.menu.model.ElTempsDeeplink;
import cat.ccma.news.domain.menu.model.MenuItem;
import cat.ccma.news.domain.menu.model.MenuItemSection;
import cat.ccma.news.domain.menu.model.TelenoticiesDeeplink;

import java.util.ArrayList;
import java.util.List;

public class ChildMenuResponseDtoMapper implements Mapper<DrawerMenu, DrawerMenuDto> {
    @Override
    public List<DrawerMenu> dataListToModelList(List<DrawerMenuDto> list) {
        return null;
    }

    @Override
    public DrawerMenu dataToModel(DrawerMenuDto data) {
        // A non-null DrawerMenu is returned even for null input; a null dto just means neither
        // setter is called.
        DrawerMenu model = new DrawerMenu();
        if (data != null) {
            // A null menu still yields a new MenuItem with nothing copied, because transform never
            // returns null.
            model.setMenuItem(transform(data.getMenu()));
            model.setSectionList(transformList(data.getSectionList()));
        }

        return model;
    }

    @Override
    public List<DrawerMenuDto> modelLisToDataList(List<DrawerMenu> list) {
        return null;
    }

    @Override
    public DrawerMenuDto modelToData(DrawerMenu drawerMenu) {
        return null;
    }

    public ElTempsDeeplink transform(ElTempsDeeplinkDto data) {
        // Each single-object transform follows the same rule: it always returns a new model, and
        // copies fields only when the dto is non-null.
        ElTempsDeeplink menuItem = new ElTempsDeeplink();
        if (data != null) {
            menuItem.setProgramId(data.getProgramId());
            menuItem.setDeepLink(data.getDeepLink());
        }

        return menuItem;
    }

    public MenuItem transform(MenuItemDto data) {
        MenuItem menuItem = new MenuItem();
        if (data != null) {
            // Both deeplinks are converted even when absent, so a MenuItem built from a non-null
            // dto always holds two non-null deeplink objects.
            menuItem.setElTempsDeeplink(transform(data.getElTempsDeeplinkDto()));
            menuItem.setTelenoticiesDeeplink(transform(data.getTelenoticiesDeeplinkDto()));
        }

        return menuItem;
    }

    public MenuItemSection transform(MenuItemSectionDto data) {
        MenuItemSection menuItemSection = new MenuItemSection();
        if (data != null) {
            menuItemSection.setId(data.getId());
            menuItemSection.setTitle(data.getTitle());
            menuItemSection.setDeeplink(data.getDeeplink());
        }
        return menuItemSection;
    }

    public TelenoticiesDeeplink transform(TelenoticiesDeeplinkDto data) {
        TelenoticiesDeeplink menuItem = new TelenoticiesDeeplink();
        if (data != null) {
            menuItem.setProgramId(data.getProgramId());
            menuItem.setDeepLink(data.getDeepLink());
        }

        return menuItem;
    }

    public List<MenuItemSection> transformList(List<MenuItemSectionDto> dtoList) {
        // Unlike the single transforms, a null or empty list gives null rather than an empty list.
        // For example, three dtos give a three-element ArrayList in the same order, and a null
        // element becomes an empty section.
        List<MenuItemSection> modelList = null;
        if (dtoList != null && !dtoList.isEmpty()) {
            modelList = new ArrayList<>();
            for (MenuItemSectionDto dto : dtoList) {
                modelList.add(transform(dto));
            }
        }

        return modelList;
    }

}
