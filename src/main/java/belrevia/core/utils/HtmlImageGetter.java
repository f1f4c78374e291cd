/*
 * Supplies inline images when Android's Html parser meets an img tag. Only a source whose last
 * path segment is exactly "whatsapp.png", on any host or directory, gets a drawable, sized to an
 * iconSize square. Every other source, a URI that fails to parse, or one with no path returns
 * null.
 */
package belrevia.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import java.net.URI;
import java.net.URISyntaxException;

public class HtmlImageGetter implements Html.ImageGetter {
    private Context context;
    private int iconSize;

    public HtmlImageGetter(Context context, int iconSize) {
        this.context = context;
        this.iconSize = iconSize;
    }

    @Override // android.text.Html.ImageGetter
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        try {
            String path = new URI(source).getPath();
            if (path == null) {
                return null;
            }
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            // Starts at a value other than 0, so only a matching file name selects the drawable
            // below.
            char imageIndex = 65535;
            if (fileName.hashCode() == 1242950605 && fileName.equals("whatsapp.png")) {
                imageIndex = 0;
            }
            if (imageIndex == 0) {
                drawable = ContextCompat.getDrawable(this.context, R.mipmap.w0);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (drawable != null) {
            // Bounds are set here so the drawable is laid out as an iconSize by iconSize square.
            drawable.setBounds(0, 0, this.iconSize, this.iconSize);
        }
        return drawable;
    }
}
