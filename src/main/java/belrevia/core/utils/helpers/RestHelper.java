/*
 * Static helpers for building and reading request parameter maps. Indexed lists become key[i]
 * entries in order, form-style strings split into key/value maps, and OkHttp request bodies are
 * read back into such maps.
 */
package belrevia.core.utils.helpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import okio.Buffer;

public class RestHelper {

    /**
     * Example: key "ids" with ["a","b"] gives {"ids[0]":"a","ids[1]":"b"}; LinkedHashMap keeps
     * that index order, and an empty list gives an empty map.
     */
    public static Map<String, String> buildIndexedParams(String key, List<String> value){
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < value.size(); i++)
            params.put(key + "[" + i +"]", value.get(i));
        return params;
    }

    /**
     * The whole string is split on "&" with no URL decoding, and a repeated key keeps its last
     * value.
     */
    public static Map<String,String> parseQuery(String url) {
        Map <String,String> params = new HashMap<>();
        for(String param : url.split("&")){
            String pair[] = param.split("=");
            // Only exact key=value pairs are kept: "a=" splits to one part and "a=b=c" to three,
            // so both are dropped.
            if(pair.length == 2) {
                params.put(pair[0], pair[1]);
            }
        }
        return params;
    }

    public static Map<String,String> getRequestBodyParams(Request request) {
        Map <String,String> params = new HashMap<>();
        try {
            // The request body is read through a rebuilt request, then written into an okio Buffer
            // and decoded as UTF-8.
            Request copy = request.newBuilder().build();
            if (copy.body() == null) {
                return params;
            }
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            String body = buffer.readUtf8();
            // This works only for form-encoded bodies; if writeTo throws IOException, the catch
            // below leaves the map empty.
            params = parseQuery(body);
        } catch (IOException e) {
        }
        return params;
    }


    /**
     * Returns a mutable HashMap holding only the service and task entries, so callers can add more
     * parameters.
     */
    public static Map<String,String> buildServiceTaskParams(
            String service,
            String task,
            boolean old
    ) {
        Map <String,String> params = new HashMap<>();
        params.put("service", service);
        params.put("task", task);
        return params;
    }
}
