/*
 * Serializes the runtime subclass instance to JSON with Gson, writing null fields as explicit
 * nulls.
 */
package brasania.lazzaso.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JSONModel
{
    public String getAsJSONString()
    {
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(this);
    }
}
