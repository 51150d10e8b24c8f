// Stand-in for Minecraft's built-in registries: each public static field of a holder gets a plain object named after the field.
package net.minecraft.core.registries;

import java.lang.reflect.Field;
import java.util.function.Function;

public class BuiltInRegistries {
    public static void fill(Class<?> holder, Function<String, ?> make) {
        try {
            for (Field field : holder.getFields()) if (field.get(null) == null) field.set(null, make.apply(field.getName()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
