/*
 * Stores the API catalogue on the device as JSON text in a private SharedPreferences file.
 * saveApiCatalogue serialises the model with Gson and writes it, and getApiCatalogue reads it back
 * and wraps it in an Observable. Both methods share the preferences opened in the constructor.
 */
package cat.ccma.news.data.apidefinition.repository.datasource.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cat.ccma.news.data.apidefinition.repository.datasource.ApiCatalogueDataStore;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;

import com.google.gson.Gson;

import rx.Observable;

public class LocalApiCatalogueDataSource implements ApiCatalogueDataStore {
    /**
     * Shared by all instances, so the same serialisation settings apply on save and on read.
     */
    private static Gson gson = new Gson();
    private static final String API_CATALOGUE_JSON_PREFERENCES =
            "cat.ccma.tv3.api_catalogue_json_preferences";
    private static final String API_CATALOGUE_JSON_KEY =
            "cat.ccma.tv3.api_catalogue_json_key";
    private SharedPreferences preferences;

    public LocalApiCatalogueDataSource(Context context) {
        // MODE_PRIVATE limits the file to this application.
        preferences = context.getSharedPreferences(API_CATALOGUE_JSON_PREFERENCES,
                Context.MODE_PRIVATE);
    }

    // Emits null when no catalogue has been stored yet.
    @Override
    public Observable<ApiCatalogue> getApiCatalogue() {
        String json = preferences.getString(API_CATALOGUE_JSON_KEY, null);
        ApiCatalogue apiCatalogue = null;
        // TextUtils.isEmpty treats a missing key and an empty stored string the same way, so
        // neither one reaches Gson.
        if (!TextUtils.isEmpty(json)) {
            // Malformed JSON makes Gson throw right here, from the method call itself, not through
            // the Observable.
            apiCatalogue = gson.fromJson(json, ApiCatalogue.class);
        }
        // The value is read when the method is called, so a later subscription gets the catalogue
        // as it was at that moment.
        return Observable.just(apiCatalogue);
    }

    public void saveApiCatalogue(ApiCatalogue apiCatalogue) {
        // commit writes synchronously and blocks the caller. Saving null stores the text "null",
        // which Gson reads back as null.
        preferences.edit().putString(API_CATALOGUE_JSON_KEY, gson.toJson(apiCatalogue))
                .commit();
    }

    /**
     * Gives callers the backing preferences, so they can watch or clear the stored catalogue
     * directly.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
