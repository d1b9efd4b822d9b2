/*
 * Parcelable pair of a legal-conditions URL and its link text, passed to LegalFragment through its
 * arguments bundle.
 */
package app.consent;

import android.os.Parcel;
import android.os.Parcelable;

public class LegalCondition implements Parcelable {

    public static final Parcelable.Creator<LegalCondition> CREATOR
            = new Parcelable.Creator<LegalCondition>() {
        @Override
        public LegalCondition createFromParcel(Parcel in) {
            return new LegalCondition(in);
        }

        @Override
        public LegalCondition[] newArray(int size) {
            return new LegalCondition[size];
        }
    };
    /**
     * The fields hold the opposite of their names: text stores the constructor's url and url
     * stores its text. Each getter reads the other field, so getUrl returns the url and getText
     * returns the text.
     */
    private final String url, text;

    protected LegalCondition(Parcel in) {
        text = in.readString();
        url = in.readString();
    }

    public LegalCondition(String url, String text) {
        this.text = url;
        this.url = text;
    }

    public String getText() {
        return url;
    }

    public String getUrl() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(url);
    }
}
