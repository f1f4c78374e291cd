package belrevia.core.utils.helpers;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TextHelper {

    /**
     * Server texts carry simple html (b, i, br, font); a null text gives an empty one.
     */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Like fromHtml, but line breaks of the text are kept.
     */
    public static Spanned formatText(String text) {
        return fromHtml(text == null ? null : text.replace("\n", "<br>"));
    }

    /**
     * Groups the digits in threes with a non-breaking space: "12500" gives "12 500". Anything but
     * an optional minus and digits is returned as it is.
     */
    public static String formatNumber(String number) {
        if (number == null || !number.matches("-?\\d+")) return number;
        boolean negative = number.startsWith("-");
        String digits = negative ? number.substring(1) : number;
        StringBuilder result = new StringBuilder();
        int firstGroup = digits.length() % 3;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (i - firstGroup) % 3 == 0) result.append('\u00a0');
            result.append(digits.charAt(i));
        }
        return negative ? "-" + result : result.toString();
    }

    /**
     * The query of a url (or a bare query) as decoded names with all their values, in order.
     */
    public static Map<String, List<String>> splitQuery(String url) throws UnsupportedEncodingException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (url == null) return params;
        int start = url.indexOf('?');
        String query = start >= 0 ? url.substring(start + 1) : url;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int idx = pair.indexOf('=');
            String key = URLDecoder.decode(idx > 0 ? pair.substring(0, idx) : pair, "UTF-8");
            String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            if (!params.containsKey(key)) params.put(key, new ArrayList<>());
            params.get(key).add(value);
        }
        return params;
    }
}
