package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlAdapter extends ki2 {

    @Override
    public final Object b(y01 in) throws MalformedURLException {
        if (in.F() == z01.NULL) {
            in.B();
            return null;
        }
        String url = in.D();
        if (url.equals("null")) return null;
        return new URL(url);
    }

    @Override
    public final void c(g11 out, Object value) throws IOException {
        URL url = (URL) value;
        out.z(url == null ? null : url.toExternalForm());
    }
}
