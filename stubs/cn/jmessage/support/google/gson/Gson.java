/*
 * Stand-in for the Gson copy bundled in the JMessage IM SDK: hands on to com.google.gson.Gson.
 */
package cn.jmessage.support.google.gson;

public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    /** Null for null or empty input. */
    public <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, classOfT);
    }
}
