/*
 * Maps a code string given at construction to a drawable resource id for its badge, with the
 * lookup done on each getResourceId call. Six codes each have their own drawable, while CE_TP, any
 * other string and null all give -1, meaning no drawable.
 */
package cat.ccma.news.util;

import cat.ccma.news.R;

public class EthicalCode {

  private static final String CE_07 = "CE_07";
  private static final String CE_10 = "CE_10";
  private static final String CE_12 = "CE_12";
  private static final String CE_13 = "CE_13";
  private static final String CE_16 = "CE_16";
  private static final String CE_18 = "CE_18";
  private static final String CE_TP = "CE_TP";

  private final String value;

  public EthicalCode(String value) {
    this.value = value;
  }

  private int getResourceIdFromCE(String ce) {
    // -1 is the default, and null returns it without entering the switch, since switching on a
    // null String would throw.
    int id = -1;
    if (ce != null) {
      switch (ce) {
        case CE_07:
          id = R.drawable.ic_code_7;
          break;
        case CE_10:
          id = R.drawable.ic_code_10;
          break;
        case CE_12:
          id = R.drawable.ic_code_12;
          break;
        case CE_13:
          id = R.drawable.ic_code_13;
          break;
        case CE_16:
          id = R.drawable.ic_code_16;
          break;
        case CE_18:
          id = R.drawable.ic_code_18;
          break;
        // CE_TP is listed but gives -1, the same as an unknown code.
        case CE_TP:
          id = -1;
          break;
        default:
          id = -1;
          break;
      }
    }
    return id;
  }


  public int getResourceId() {
    return getResourceIdFromCE(value);
  }
}
