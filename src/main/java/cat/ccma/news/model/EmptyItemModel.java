/*
 * Adds nothing to HomeItemModel, so only its type sets it apart from other items.
 */
package cat.ccma.news.model;

public class EmptyItemModel extends HomeItemModel {

}
