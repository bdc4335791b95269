// Stand-in for the game's MutableComponent: a text in English from assets/gama/lang/en_us.json.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class MutableComponent implements Component {
    /**
     * Reads only English; Minecraft uses the chosen language.
     */
    private static final JsonObject ENGLISH = JsonParser.parseReader(new InputStreamReader(
            MutableComponent.class.getResourceAsStream("/assets/gama/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (!ENGLISH.has(key)) {
            return key;
        }
        return String.format(ENGLISH.get(key).getAsString(),
                Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }
}
