// Stand-in for Minecraft's MutableComponent: resolves translation keys through the English texts
// (assets/<namespace>/lang/en_us.json on the class path) of the game and of the loaded mods, and
// fills %s and %n$s with the arguments; an unknown key reads as the key itself, as in the game.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.neoforged.fml.ModList;

public final class MutableComponent implements Component {
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> language;

    private final String key;
    private final String literal;
    private final Object[] args;

    MutableComponent(final String key, final String literal, final Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    @Override
    public String getString() {
        if (key == null)
            return literal;
        String pattern = getLanguage().get(key);
        return pattern == null ? key : format(pattern);
    }

    private String format(final String pattern) {
        Matcher matcher = PLACEHOLDER.matcher(pattern);
        StringBuilder text = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            String value = "%";
            if (matcher.group(2).equals("s")) {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                value = index < args.length ? getArgumentText(args[index]) : "";
            }
            matcher.appendReplacement(text, Matcher.quoteReplacement(value));
        }
        return matcher.appendTail(text).toString();
    }

    private static String getArgumentText(final Object argument) {
        return argument instanceof Component component ? component.getString() : String.valueOf(argument);
    }

    /** Read once, on the first text resolved, from the game's and each loaded mod's file. */
    private static synchronized Map<String, String> getLanguage() {
        // Only English is read, and only once; the game reloads texts with its resources and uses
        // the chosen language.
        if (language != null)
            return language;
        language = new HashMap<>();
        // Files are read in alphabetical order, so a key in two files takes the later namespace's
        // text; the game orders files by resource pack instead.
        TreeSet<String> namespaces = new TreeSet<>(ModList.get().getModIds());
        namespaces.add("minecraft");
        for (String namespace : namespaces) {
            InputStream stream = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            if (stream == null)
                continue;
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet())
                    language.put(entry.getKey(), entry.getValue().getAsString());
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return language;
    }
}
