/*
 * Sends a URL-encoded form by POST through HttpURLConnection and reads the whole response as UTF-8
 * text. The constructor only stores the address and pairs; sendRequest does all the work on the
 * calling thread and blocks until the timeouts at most.
 */
package brasania.lazzaso.services;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * One form POST (UTF-8) to url, run synchronously; callers run it off the main thread.
 */
public class HttpsServerRequest {

    private final String url;
    private final List<NameValuePair> pairs;

    public HttpsServerRequest(String url, List<NameValuePair> pairs) {
        this.url = url;
        this.pairs = pairs;
    }

    /**
     * Returns the response body, or null when the request fails or the server answers with an
     * error status.
     */
    public String sendRequest() {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            // Pairs become name=value joined by &, both parts URL-encoded, and a null value is
            // sent as empty; an empty list sends an empty body.
            for (NameValuePair pair : pairs) {
                if (form.length() > 0)
                    form.append('&');
                String value = pair.getValue() == null ? "" : pair.getValue();
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and each read may take 15 s; going over either throws
            // SocketTimeoutException, an IOException, so the method returns null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream os = connection.getOutputStream();
            os.write(form.toString().getBytes("UTF-8"));
            os.close();

            // getInputStream throws IOException for an error status such as 404 or 500, which is
            // why such a response ends as null rather than as its body.
            InputStream is = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = is.read(buffer)) != -1)
                body.write(buffer, 0, read);
            is.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
