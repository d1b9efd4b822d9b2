/*
 * Shared integer position values and image size strings, as public static final constants for
 * reuse.
 */
package cat.ccma.news.domain.base.model;

public class UiConstants {
  public static final int ROBAPLANES_POSITION = 2;
  public static final int NO_POSITION = -1;

  //OTHER
  public static final String IMAGE_HD_SIZE = "670x378";
  public static final String IMAGE_TABLET_SIZE = "670x378";
  public static final String IMAGE_LD_SIZE = "326x184";
}
