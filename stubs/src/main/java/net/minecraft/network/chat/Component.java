// Stand-in for Minecraft's Component: a literal text, or a key translated through the loaded language.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Component {
    /** The loaded language: each mod's assets/<modId>/lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translated;
    private final Object[] args;

    private Component(String text, boolean translated, Object... args) {
        this.text = text;
        this.translated = translated;
        this.args = args;
    }

    public static Component m_237113_(String text) { return new Component(text, false); }

    public static Component m_237115_(String key) { return new Component(key, true); }

    public static Component m_237110_(String key, Object... args) { return new Component(key, true, args); }

    public String getString() {
        if (!translated) return text;
        // String.format accepts any Java format specifier, whereas Minecraft's translations allow
        // only %s and %n$s.
        return String.format(LANGUAGE.getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
