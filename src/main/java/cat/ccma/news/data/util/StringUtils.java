package cat.ccma.news.data.util;

import android.util.Patterns;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class StringUtils {

    /**
     * One shared Gson with default settings serves every method here.
     */
    private static Gson gson = new GsonBuilder().create();

    /**
     * Copies by round-tripping through JSON, so only fields that Gson serialises carry over.
     */
    public static <T> T copy(T object, Class<T> clazz) {
        String serialize = serialize(object, clazz);
        return deserializeObject(serialize, clazz);
    }

    /**
     * Deserialize a list of objects
     *
     * @param json     and object with json in a string
     * @param lassType type of the object
     * @return list of objects deserialized
     */
    public static <T> List<T> deserializeList(String json, Class<T> lassType) {
        // The element type is passed through ListOfSomething so that entries come back as
        // lassType.
        return gson.fromJson(json, new ListOfSomething<>(lassType));
    }

    /**
     * This method deserializes the Json read from the specified string into an object of the
     * specified class
     *
     * @param value     to parse, in json format
     * @param classType related class
     * @return a valid {@code <T>} object OR null
     */
    public static <T> T deserializeObject(String value, Class<T> classType) {
        return gson.fromJson(value, classType);
    }

    /**
     * Both checks must pass. Any exception, such as one from null input, counts as invalid.
     */
    public static boolean isValidUrl(String inputString) {
        try {
            return URLUtil.isValidUrl(inputString) && Patterns.WEB_URL.matcher(inputString).matches();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses object and converts it into a JSON string
     *
     * @param value Object or List<Object>
     * @return valid json string
     */
    public static <T> String serialize(T value, Class<T> classType) {
        return gson.toJson(value, classType);
    }

    /**
     * List overload: the element type is passed because the list's generic type is erased at
     * runtime.
     */
    public static <T> String serialize(List<T> value, Class<T> classType) {
        return gson.toJson(value, new ListOfSomething<>(classType));
    }
}
