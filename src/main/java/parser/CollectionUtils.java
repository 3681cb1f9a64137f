/*
 * Turns a JSON array's text into FeedbackItem objects with Gson.
 */
package parser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;

import feedback.FeedbackItem;

public class CollectionUtils {

    /** The feedback items of a JSON array. */
    public static Collection<FeedbackItem> parseFeedback(String json) {
        // The TypeToken keeps the element type so Gson builds FeedbackItem objects.
        return new Gson().fromJson(json, new TypeToken<ArrayList<FeedbackItem>>() {}.getType());
    }
}
